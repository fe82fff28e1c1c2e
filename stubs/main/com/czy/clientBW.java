// Stands in for the BW camera client of the com.czy SDK used by WiFiHandlerBWDev. The handler only
// creates it (its video, recording and commands go through its own natives), so it has only the
// constructor.
package com.czy;

import android.content.Context;

public class clientBW {
    public clientBW(Context context) {
    }
}
