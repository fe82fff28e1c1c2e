/*
 * Comparator that puts PictureEntry objects with a larger sortKey first; for example, keys 5 and 2
 * compare as -1, so 5 sorts ahead.
 */
package com.util.picture_viewer;

import java.util.Comparator;

class ControlDataComparator implements Comparator<PictureEntry> {
    
    final PictureLoader loader;
    
    ControlDataComparator(PictureLoader loader) {
        this.loader = loader;
    }

    // Orders entries by descending sortKey
    @Override
    public int compare(PictureEntry o1, PictureEntry o2) {
        return o1.sortKey < o2.sortKey ? 1 : (o1.sortKey > o2.sortKey ? -1 : 0);
    }
}
