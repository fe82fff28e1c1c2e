/*
 * Applies a finished thumbnail on the handler's thread. arg1 and arg2 carry the group and child
 * positions, and the bitmap is read back from the holder at that position; nothing happens if the
 * row, its thumbnail or its image view is missing.
 */
package com.util.media;

import android.os.Handler;
import android.os.Message;

class ImageLoadHandler extends Handler {

	final FileExpandableAdapter	owner;

	ImageLoadHandler(final FileExpandableAdapter owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(final Message message) {
		final int groupPos=message.arg1;
		final int childPos=message.arg2;
        ChildViewHolder child=(ChildViewHolder)owner.getChild(groupPos, childPos);
        if(child!=null
        		&&child.thumbnail!=null
        		&&child.imageView!=null)
        child.imageView.setImageBitmap(
        		child.thumbnail);
	}

}
