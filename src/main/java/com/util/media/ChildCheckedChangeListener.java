/*
 * Bound to one child by its group and child position. On each toggle it writes the new state into
 * that child's holder, then broadcasts ACTION_CHECKED_AMOUNT_CHANGED.
 */
package com.util.media;

import android.content.Intent;
import android.widget.CompoundButton;

/**
 * Keeps a child's checked state and tells the screen that the number of checked items changed.
 */
class ChildCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	final FileExpandableAdapter adapter;
	private final int groupPos;
	private final int childPos;

	ChildCheckedChangeListener(final FileExpandableAdapter adapter, final int groupPos,
			final int childPos) {
		this.adapter = adapter;
		this.groupPos = groupPos;
		this.childPos = childPos;
	}

	@Override
	public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		ChildViewHolder child = (ChildViewHolder) adapter.getChild(groupPos, childPos);
		child.checked = isChecked;
		// The intent carries no extras, so the new count is not in it.
		adapter.context.sendBroadcast(new Intent(FileExpandableAdapter.ACTION_CHECKED_AMOUNT_CHANGED));
	}
}
