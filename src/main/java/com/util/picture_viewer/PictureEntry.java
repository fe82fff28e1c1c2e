/*
 * Carries only the sort key by which pictures are ordered.
 */
package com.util.picture_viewer;

/**
 * One picture of the viewer. sortKey is the file's last-modified time, so ControlDataComparator
 * puts the newest picture first.
 */
class PictureEntry {
    long sortKey;
}
