// Stands in for the MJX camera client of the com.czy SDK used by UdpControlHandler: the same plain
// device as the client stand-in. The control bytes go through the handler's own socket, so this
// stand-in opens none.
package com.czy;

import android.content.Context;

public class clientMJX extends client {

    public clientMJX(Context context) {
        super(context);
    }
}
