/*
 * Holds the state of one media file row: the file, its loaded thumbnail, its checked flag and
 * checkbox visibility, plus the views last bound to it by the list adapter.
 */
package com.util.media;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class ChildViewHolder{
	public  CheckBox checkBox=null;
	public  ImageView imageView=null;
	public  TextView nameView=null;
	public  TextView dateView=null;
	public  TextView sizeView=null;
	public  boolean checked=false;
	public  int visibility=View.GONE;
	
	
	public File file=null;
	public Bitmap thumbnail=null;
}
