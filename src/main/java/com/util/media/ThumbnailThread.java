/*
 * Builds one 72 by 72 thumbnail off the UI thread from the .avi name that matches the given file.
 * It stores the thumbnail on the holder at the saved group and child positions, then posts those
 * positions to the adapter's handler so the image view is updated on the handler's thread. If that
 * position no longer exists, nothing is built or posted.
 */
package com.util.media;

import android.os.Message;

import java.io.File;

class ThumbnailThread extends Thread {

	final FileExpandableAdapter	owner;
	private final int childPos;
	private final int groupPos;

	private final File file;

	ThumbnailThread(final FileExpandableAdapter owner,
			final int groupPos,final int childPos,final File file) {
		super();
		this.owner = owner;
		this.groupPos=groupPos;
		this.childPos=childPos;
		this.file=file;
	}

	@Override
	public void run() {
        ChildViewHolder child=(ChildViewHolder)owner.getChild(groupPos, childPos);
        if(child!=null){
        child.thumbnail = owner.createThumbnail(
        		owner.convertToAvi(file.getPath()), 72, 72);
		  final Message message=Message.obtain();
		  message.arg1=groupPos;
		  message.arg2=childPos;
		  owner.handler.sendMessage(message);
        }
	}

}
