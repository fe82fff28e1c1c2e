/*
 * Adds nothing to RudderXYWD; it only gives that class a second name.
 */
package com.ui;

public class RudderXYWDControl extends RudderXYWD {
}
