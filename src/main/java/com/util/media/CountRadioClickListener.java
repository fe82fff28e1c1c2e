/*
 * Adds nothing to CountItemClickListener, so the radio and the row share one click behaviour.
 */
package com.util.media;

/**
 * The row's radio button chooses its value the same way as a tap on the row.
 */
class CountRadioClickListener extends CountItemClickListener {

    CountRadioClickListener(final CountSettingAdapter adapter, final int position) {
        super(adapter, position);
    }
}
