/*
 * Re-exports the generated PageIndex attribute array, so custom views read their declared
 * attributes through this class and not through the generated resource class.
 */
package com.base.app.ui.res;

import com.guanxu.technology.ls_drone.R;

/**
 * Attribute arrays read by the app's custom views. PageIndex holds the pageIndex attribute at
 * index 0; gx_Rudder reads it as its viewType.
 */
public class Styleable {
    public static final int[] PageIndex = R.styleable.PageIndex;
}
