/*
 * Holds a group row's date and count views for reuse.
 */
package com.util.media;

import android.widget.TextView;

/**
 * Views of one date group row (layout group).
 */
class GroupViewHolder {
	TextView dateView;
	TextView countView;
}
