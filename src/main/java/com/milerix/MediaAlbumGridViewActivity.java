/*
 * Lists the photos and videos of one album folder as a grid of thumbnails and opens the one that
 * is tapped. onCreate takes the folder from the FILE_PATH_FLAG extra, measures the screen to size
 * thumbnails, scans the folder into mediaItems and only then builds the grid. The scan has to come
 * first because MediaAdapter reads mediaItems directly. Each MediaItem carries a selected flag,
 * and selection marks are shown only while selectButton is in its selected state. Back returns to
 * AlbumSelectActivity.
 */
package com.milerix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.guanxu.technology.ls_drone.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaAlbumGridViewActivity extends Activity {
	public static final String FILE_PATH_EXTRA = "FILE_PATH_FLAG";
	/**
	 * Static, so the folder outlives a single instance; an intent without a usable path reuses the
	 * previous value.
	 */
	public static String filePath = "";
	public static final String ACTIVITY_NAME = "MediaAlbumGridViewActivity";
	private int screenWidth;//屏幕的宽度
	private int screenHeight;//屏幕的高度
	private float density;//屏幕密度
	private int densityDpi;//屏幕密度
	private GridView gridView;
	/**
	 * Edge length in pixels of each square thumbnail, one sixth of the screen width.
	 */
	private int thumbnailSize;
	MediaAdapter adapter;
	List<MediaItem> mediaItems;
	ImageButton selectButton;
    private String defaultUrl = "http://upload-images.jianshu.io/upload_images/531570-eac4c042ab9aeef6.png?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240/format/jpg";

	@Override
    protected void onCreate(Bundle savedInstanceState) { // 此处是活动的初始化操作
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏
        setContentView(R.layout.media_scanner_gridview);

        Intent in = getIntent();
        String path = in.getStringExtra(FILE_PATH_EXTRA);
        // A null or empty extra leaves filePath unchanged instead of clearing it.
        if(null != path && ! path.equals("")){
        	filePath = path;
        }
        
        readDisplayMetrics();
        // Glide's memory cache is cleared here on the UI thread, and ClearGlideCacheRunnable runs
        // on a new thread so its work stays off the UI thread.
        clearCacheAndStartScan();
        // Needs screenWidth from readDisplayMetrics; a 1080-pixel-wide screen, for example, gives
        // 180-pixel thumbnails.
        thumbnailSize = screenWidth/6;

        // Must come before setupButtons so that mediaItems is non-null when the adapter is
        // attached.
        scanMediaFiles();
        setupButtons();
    }

	private void clearCacheAndStartScan(){
		Glide.get(this).clearMemory();
		new Thread(new ClearGlideCacheRunnable(MediaAlbumGridViewActivity.this)).start();//线程清除缓存
	}

    private void setupButtons(){
    	gridView = (GridView)findViewById(R.id.mGridView);
        adapter = new MediaAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new MediaItemClickListener(this));
        selectButton = (ImageButton)findViewById(R.id.ablum_select);
        selectButton.setOnClickListener(new SelectAllClickListener2(this));
        ImageButton takeActionPhotoButton = (ImageButton)findViewById(R.id.ablum_takeAction_photo);
        // The camera or video icon depends on whether the folder path contains the UFO_Photo
        // segment.
        if(filePath.contains("/WiFiUFO/UFO_Photo/"))
        	takeActionPhotoButton.setImageResource(R.drawable.cameradis);
        else
        	takeActionPhotoButton.setImageResource(R.drawable.videodis);
        ImageButton discardButton = (ImageButton)findViewById(R.id.ablum_discard);
        discardButton.setOnClickListener(new DeleteSelectedClickListener(this));
        ImageButton backForwardButton = (ImageButton)findViewById(R.id.ablum_backForward);
        backForwardButton.setOnClickListener(new BackForwardClickListener(this));
    }

    //扫描多媒体文件
    private void scanMediaFiles(){
    	// Rebuilds the list from scratch. A path that is not yet a directory is created, and a
    	// null listing leaves the list empty. Only names ending in lowercase .jpg, .avi or .mp4
    	// are kept, each unselected and in the order listFiles returns, which File does not
    	// guarantee.
    	mediaItems = new ArrayList<MediaItem>();
        if(null != filePath && !filePath.equals("")){
        	File contentParent = new File(filePath);
        	if(!contentParent.isDirectory()){
        		contentParent.mkdirs();
        	}
            Log.e("test",filePath);
        	File itemBuf[] = contentParent.listFiles();
        	if(itemBuf == null){
        		return;
        	}
        	String path;
        	for(File fileItem : itemBuf){
        		path = fileItem.getAbsolutePath();
				if(path.endsWith(".jpg") || path.endsWith(".avi") || path.endsWith(".mp4")){
					mediaItems.add(new MediaItem(path, false));
					
				}
        	}
        }
    }
    
    /**
     * Stores the screen size and density; of these, only screenWidth is read here, for thumbnail
     * sizing.
     */
    private void readDisplayMetrics(){
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;  // 屏幕宽度（像素）
        screenHeight = metric.heightPixels;  // 屏幕高度（像素）
        density = metric.density;  // 屏幕密度（0.75 / 1.0 / 1.5）
        densityDpi = metric.densityDpi;  // 屏幕密度DPI（120 / 160 / 240）
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens AlbumSelectActivity with a left-to-right slide and finishes this screen; the
        // event still goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	returnToAlbumSelect();
        }
        
        return super.onKeyDown(keyCode, event);
    }

	//返回AlbumSelectActivity
	final void returnToAlbumSelect(){
		Intent it = new Intent(MediaAlbumGridViewActivity.this, AlbumSelectActivity.class);
		startActivity(it);
		overridePendingTransition(R.anim.enter_left_to_right, R.anim.exit_left_to_right);
    	MediaAlbumGridViewActivity.this.finish();
	}

    final void openMedia(String itemPath) {//播放或显示用户选择的图片或视频
    	String correspondH264File = "";
		if(itemPath.endsWith(".avi")){
			correspondH264File = itemPath.replace(".avi", ".h264");
			if(new File(correspondH264File).exists()){
				Intent in = new Intent(MediaAlbumGridViewActivity.this, gxSelectUFOActivity.class);
				gxSelectUFOActivity.apiInit(0);
				gxSelectUFOActivity.playRecFile = correspondH264File;
				gxSelectUFOActivity.isPlayBack = 1;
				startActivity(in);
			}else{
				Intent intent = new Intent(Intent.ACTION_VIEW);
				Uri uri = Uri.parse("file://" + itemPath);
				intent.setDataAndType(uri, "video/*");
				startActivity(intent);
			}
		}else if(itemPath.endsWith(".mp4")){
			Intent it = new Intent(Intent.ACTION_VIEW);
	    	Uri uri = Uri.parse("file://" + itemPath);
	    	it.setDataAndType(uri, "video/*");
	    	startActivity(it);
		}
		else if (itemPath.endsWith(".jpg")) {
			Intent intent = new Intent(MediaAlbumGridViewActivity.this,PictureViewActivity.class);
			intent.putExtra("SELECTED_IMAGE_PATH_FLAG", itemPath);
			intent.putExtra("PictureViewActivity", ACTIVITY_NAME);
			startActivity(intent);
			MediaAlbumGridViewActivity.this.finish();
		}
	}
    
	/**
	 * One grid entry: the file's absolute path plus whether it is marked as selected.
	 */
	class MediaItem {//图片或视频类
		String path;
		private boolean selected;
		public String getPath() {
			return path;
		}
		public void setPath(String path) {
			this.path = path;
		}
		public boolean isSelected() {
			return selected;
		}
		public void setSelected(boolean selected) {
			this.selected = selected;
		}
		public MediaItem(String path, boolean selected) {
			super();
			this.path = path;
			this.selected = selected;
		}	
	}
	
	class MediaAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return mediaItems.size();
		}

		@Override
		public Object getItem(int position) {
			return mediaItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses recycled cells through ViewHolder, so every part of a cell is reset on each call;
		 * otherwise a recycled cell would keep the previous item's image or mark. Glide loads the
		 * file as a centre-cropped thumbnailSize square, shows the launcher icon until it arrives,
		 * and caches the resized result on disk.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if(convertView == null){
				convertView = View.inflate(MediaAlbumGridViewActivity.this, R.layout.media_scanner_gridview_item, null);
				holder = new ViewHolder();
				holder.thumbImage = (ImageView)convertView.findViewById(R.id.mIV_gridview);
				holder.selectedTag = (ImageView)convertView.findViewById(R.id.mIVselectedTag_gridView);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder)convertView.getTag();
			}
			MediaItem item = mediaItems.get(position);
            Log.e("testfdsfds",item.getPath());
            Glide//加载图片到imageview
					.with(MediaAlbumGridViewActivity.this)
					.load(Uri.fromFile(new File(item.getPath())))
					.placeholder(R.drawable.ic_launcher)
					.centerCrop()
					.crossFade()
					.override(thumbnailSize, thumbnailSize)
					.diskCacheStrategy(DiskCacheStrategy.RESULT)//缓存加载后的图片，
					.into(holder.thumbImage);

			// Marks appear only while selectButton is selected, and each mark's checked look
			// mirrors the item's own flag.
			if(selectButton.isSelected()){
				holder.selectedTag.setVisibility(View.VISIBLE);
			}else{
				holder.selectedTag.setVisibility(View.INVISIBLE);
			}
			holder.selectedTag.setSelected(item.isSelected());
			return convertView;
		}		
	}
	
	class ViewHolder {
		public ImageView thumbImage;
		public ImageView selectedTag;
	}
}
