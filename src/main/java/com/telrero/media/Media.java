/*
 * Holds one MediaPlayer loaded from a resource, the shutter sound by default. Each play starts it,
 * or restarts it from the beginning if it is already playing.
 */
package com.telrero.media;

import android.content.Context;
import android.media.MediaPlayer;

import com.guanxu.technology.ls_drone.R;

public class Media {
	
	private MediaPlayer player = null;

	public Media(Context context)
	{
		player = MediaPlayer.create(context, R.drawable.shutter);
	}
	
	public Media(Context context, int resID)
	{
		player = MediaPlayer.create(context, resID);
	}
	
	public void play()
	{
		try
		{
			// MediaPlayer.create returns null when the resource cannot be loaded; play then does
			// nothing.
			if (player != null)
			{
				if (player.isPlaying())
				{
					player.seekTo(0);
					player.start();
				}
				else
					player.start();
			}
		}
		catch (Exception e )
		{
			e.printStackTrace();
		}
	}
}
