package com.util.picture_viewer;

/**
 * Loader of the viewer's pictures; ControlDataComparator, which orders them newest first, belongs
 * to it.
 */
class PictureLoader {
}
