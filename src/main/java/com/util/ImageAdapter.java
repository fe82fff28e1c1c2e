/*
 * List adapter that shows one drawable resource per row. It inflates viewflow_drawable_item only
 * when no view is recycled, and decodes the bitmap for the row's resource ID each time a row is
 * bound.
 */
package com.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.czy.BitmapUtil;
import com.guanxu.technology.ls_drone.R;

public class ImageAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private int[] imageIds = null;
	private int selectedPosition = -1;
	private Context context = null;

	public ImageAdapter(Context context, int[] imageIds)
	{
		this.inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.imageIds = imageIds;
		this.context = context;
	}

	public int getCount()
	{
		return imageIds.length;
	}

	public Object getItem(int position)
	{
		// Both the item and its ID are just the position; the resource ID stays inside imageIds.
		return position;
	}

	public long getItemId(int position)
	{
		return position;
	}

	public int getSelectedPosition()
	{
		return selectedPosition;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Holds the last position rendered rather than a user choice, so getSelectedPosition
		// reports whichever row was bound most recently.
		selectedPosition = position;
		if (convertView == null)
		{
			convertView = this.inflater.inflate(
					R.layout.viewflow_drawable_item, null);
		}

		Bitmap image = BitmapUtil.readBitMap(context, imageIds[position]);
		ImageView proView = (ImageView) convertView
				.findViewById(R.id.imgView);
		proView.setImageBitmap(image);

		return convertView;
	}
}
