/*
 * Feeds an expandable list of local media files grouped under names the caller supplies, with one
 * ChildViewHolder per file. Each child row shows the name, the modification date, a readable size
 * and a checkbox whose state and visibility come from the holder. When a holder has no thumbnail
 * yet, getChildView shows a placeholder and starts a ThumbnailThread. That thread fills the holder
 * through createThumbnail and posts the positions to handler, which sets the bitmap on the
 * holder's current image view. Rows carry their group and child positions as keyed view tags.
 */
package com.util.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.guanxu.technology.ls_drone.R;

import java.io.File;
import java.sql.Date;
import java.text.DecimalFormat;
import java.util.List;

public class FileExpandableAdapter extends BaseExpandableListAdapter
{
	private LayoutInflater inflater = null;
	Context context = null;
	/**
	 * Scratch fields overwritten on each bind; they hold no state for any one row.
	 */
	private ChildViewHolder childHolder = null;
	private GroupViewHolder groupHolder = null;

	List<String> groupNames;
	/**
	 * Parallel to groupNames: childItems.get(g) lists the files of group g.
	 */
	List<List<ChildViewHolder>> childItems;
	private Date date = null;
	/**
	 * Chooses the decode path in createThumbnail: 2 takes a video frame, and any other value
	 * decodes the file as an image.
	 */
	private int mediaType = 0;

	private int screenWidth = 0;

	public static final String ACTION_CHECKED_CHANGED = "CHECKED_CHANGED";
	public static final String ACTION_CHECKED_AMOUNT_CHANGED = "CHECKED_AMOUNT_CHANGED_ACTION";

	public static final String ITEM_TYPE_KEY = "ITEM_TYPE";
	public static final String PHOTO_TYPE_KEY = "PHOTO_TYPE";
	public static final String MEDIA_TYPE_KEY = "MEDIA_TYPE";

	public FileExpandableAdapter(Context context, List<String> groupNames,
                                 List<List<ChildViewHolder>> childItems,int mediaType)
	{
		this.context = context;
		this.groupNames = groupNames;
		this.childItems = childItems;
		this.mediaType  =  mediaType;

		inflater = LayoutInflater.from(context);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
	}

	/**
	 * getNameTag returns the child position (-1 on group rows) and getDateTag the group position;
	 * a tag that was never set unboxes null and throws.
	 */
	public int getNameTag(View v){
		return (Integer)v.getTag(R.id.name);
	}
	public int getDateTag(View v){
		return (Integer)v.getTag(R.id.date);
	}
	public int getCheckTag(View v){
		return (Integer)v.getTag(R.id.check_box);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		// Out-of-range positions return null instead of throwing, so the thumbnail thread and
		// handler can check positions that no longer exist.
		if(childItems.size()-1 < groupPosition) return null;
		if(childItems.get(groupPosition).size()-1 < childPosition) return null;
		return childItems.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return childPosition;
	}

	public List<ChildViewHolder> getChildren(int groupPosition){

		return childItems.get(groupPosition);
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		 return childItems.get(groupPosition).size();
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent)
	{

		if (convertView == null)
		{
		    childHolder = new ChildViewHolder();
		}
		else
		{
		    childHolder = (ChildViewHolder)convertView.getTag();
		}
		 // The stored holder for this position replaces whatever came from the recycled view, so
		 // row state lives in childItems and not in the view.
		 childHolder = childItems.get(groupPosition ).get(childPosition);

		 // A fresh row is inflated on every call and its views are written into the holder, so the
		 // holder always points at the latest row bound for this file, which is the one
		 // ImageLoadHandler updates.
		 convertView = inflater.inflate(R.layout.child, null);
		 childHolder.imageView = (ImageView)convertView.findViewById(R.id.imgView);
		 childHolder.nameView = (TextView)convertView.findViewById(R.id.name);
		 childHolder.dateView = (TextView)convertView.findViewById(R.id.date);
		 childHolder.sizeView = (TextView)convertView.findViewById(R.id.size);
		 childHolder.checkBox = (CheckBox)convertView.findViewById(R.id.check_box);

		 RelativeLayout.LayoutParams checkBoxLp = (RelativeLayout.LayoutParams) childHolder.checkBox.getLayoutParams();
		 // The checkbox width is one eleventh of the screen width, e.g. 1080 px gives 98 px.
		 checkBoxLp.width = screenWidth/11;
		 childHolder.checkBox.setLayoutParams(checkBoxLp);
		 childHolder.checkBox.setChecked(childHolder.checked);
		 childHolder.checkBox.setVisibility(childHolder.visibility);
		 childHolder.checkBox.setOnCheckedChangeListener(new ChildCheckedChangeListener(
				 this,groupPosition,childPosition));
		 // The holder goes in the unkeyed tag slot; the keyed tags below hold positions.
		 convertView.setTag(childHolder);
		 File file  =  childItems.get(groupPosition ).get(childPosition).file;
		 childHolder.nameView.setText(file.getName());
		 long time = file.lastModified();
		 // java.sql.Date.toString prints only the date as yyyy-mm-dd and drops the time of day.
		 date  = new Date(time);
		 childHolder.dateView.setText(date.toString());
		 convertView.setTag(R.id.date, groupPosition);
		 convertView.setTag(R.id.name, childPosition);
		 Log.e("", "file name  = "+file.getName());
		 // A cached thumbnail is reused; otherwise the placeholder stays until the worker thread
		 // posts back.
		 if(childHolder.thumbnail!=null){
			 childHolder.imageView.setImageBitmap(childHolder.thumbnail);
		 }else{
			 childHolder.imageView.setImageResource(R.drawable.mediabg);
			 new ThumbnailThread(this,groupPosition,childPosition,file).start();
		 }

		 // Sizes use binary units with two decimals: 1572864 bytes shows as 1.50MB and 2048 as
		 // 2.00KB; below 1024 the float prints raw, e.g. 512.0B.
		 float length = file.length();
	        if ( length >= 1024 * 1024){
	        	childHolder.sizeView.setText(new StringBuilder(
	        			String.valueOf(new DecimalFormat("#.00").format(
	        					length / (1024 * 1024)))).append("MB").toString());

	        }else if (length >= 1024){
	        	childHolder.sizeView.setText(new StringBuilder(
	        			String.valueOf(new DecimalFormat("#.00").format(length / 1024.0F))).append("KB").toString());
	        }else{
	        	childHolder.sizeView.setText(new StringBuilder(
	        			String.valueOf(length)).append("B").toString());
	        }

		return convertView;
	}

	@Override
	public Object getGroup(int groupPosition)
	{
		return groupNames.get(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return groupPosition;
	}

	@Override
	public int getGroupCount()
	{
		return groupNames.size();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{

		    groupHolder =  new GroupViewHolder();
		    convertView = inflater.inflate(R.layout.group, null);
		    groupHolder.dateView = (TextView)convertView.findViewById(R.id.gdate);
		    groupHolder.countView = (TextView)convertView.findViewById(R.id.gcount);

		    convertView.setTag(groupHolder);
		}
		else
		{
		    groupHolder = (GroupViewHolder)convertView.getTag();
		}
		convertView.setTag(R.id.date, groupPosition);
		// Group rows set the name tag to -1 so that tag readers can tell them from child rows.
		convertView.setTag(R.id.name, -1);
		groupHolder.dateView.setText(groupNames.get(groupPosition));
		return convertView;
	}

	@Override
	public boolean hasStableIds()
	{
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return true;
	}



    /**
     * 創建縮略圖
     */
    @SuppressWarnings("deprecation")
    final Bitmap createThumbnail(String path, int width, int height)
    {
        // 獲取Options對象
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int outH = options.outHeight;
        // The requested sample size is the smaller of the width and height ratios: a 4000x3000
        // image at 72x72 gives 55 and 41, so 41 is requested.
        int w = options.outWidth/width;
        int h = outH / height;
        int be = (w < h ? w : h);
        // Images smaller than the target give a ratio of 0, which is raised to 1 so they decode at
        // full size.
        if (be <= 0)
        {
            be = 1;
        }
        options.inSampleSize = be;
        Bitmap bitmap = null;
        if(mediaType == 1){
        	bitmap = BitmapFactory.decodeFile(path,  options);
        	// extractThumbnail center-crops to exactly width by height, and the recycle flag frees
        	// the decoded input bitmap.
        	bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
        			ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }else if(mediaType == 2){
        	// Videos ignore the sample options; a frame is taken through the media framework
        	// instead.
        	bitmap = ThumbnailUtils.createVideoThumbnail(path,
        			MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
        	bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height);
        }else{
        	bitmap = BitmapFactory.decodeFile(path,  options);
        	bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
        			ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    int itemIndex = 0;

	/**
	 * Bound to the thread that builds the adapter, so thumbnail messages are handled there.
	 */
	Handler handler = new ImageLoadHandler(this);

	/**
	 * Thumbnails are read from the .avi name that matches an .h264 file; replace changes every
	 * occurrence, not just the extension.
	 */
	String convertToAvi(String path){
		return path.replace(".h264", ".avi");
	}
}
