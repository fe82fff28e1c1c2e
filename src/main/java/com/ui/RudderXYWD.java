package com.ui;

/**
 * Base type of RudderXYWDControl.
 */
public class RudderXYWD {
}
