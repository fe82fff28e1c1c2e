/*
 * Shows one image file full screen and, when Back is pressed, opens one of two screens depending
 * on how it was started. onCreate reads the image path, a caller name and a caller flag from
 * Intent extras and records the screen size. navigateBack uses callerName and fromSelectUfo to
 * pick the next activity, starts it and finishes this one.
 */
package com.milerix;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.guanxu.technology.ls_drone.R;
import com.util.WiFiHandler;

public class PictureViewActivity extends FragmentActivity {
	public static final String TAG = "PictureViewActivity";
	/**
	 * Static, so other classes can read the size without an instance; it is rewritten by
	 * updateScreenSize on every onCreate.
	 */
	public static int screenWidth;
	public static int screenHeight;
	/**
	 * Taken from the extra keyed "PictureViewActivity" and compared against
	 * MediaAlbumGridViewActivity.ACTIVITY_NAME in navigateBack.
	 */
	public String callerName;
	public boolean fromSelectUfo = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView; after content is set, Android
		// throws an AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		                     WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The path extra is decoded straight into the ImageView; if the file cannot be decoded,
		// decodeFile returns null and the view stays empty.
		setContentView(R.layout.picture_view_activity);
		((ImageView) findViewById(R.id.picture_view)).setImageBitmap(
				BitmapFactory.decodeFile(getIntent().getStringExtra("SELECTED_IMAGE_PATH_FLAG")));
		callerName = getIntent().getStringExtra("PictureViewActivity");
		this.updateScreenSize();
		String flag = getIntent().getStringExtra("CALL_FROM_ACTIVITY");
		// fromSelectUfo only changes when the extra is present; without it, the field keeps its
		// initial false.
		if (flag != null) {
			if (flag.equals("GXSELECTUFOACTIVITY_ACTIVITY_FLAG")) {
				fromSelectUfo = true;
			} else {
				fromSelectUfo = false;
			}
		}
	}

	private void updateScreenSize() {
		screenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back is always routed through navigateBack; every other key goes to the default
			// handling.
			return navigateBack();
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Checks in fixed order: an album caller name wins, then the select-UFO flag, and otherwise
	 * the album grid opens at external storage plus WiFiHandler.PHOTO_DIR_PATH. Each branch
	 * finishes this activity after starting the next one.
	 */
	public boolean navigateBack() {
		if (callerName != null
				&& callerName.equals(MediaAlbumGridViewActivity.ACTIVITY_NAME)) {
			Intent intent = new Intent(PictureViewActivity.this,
			                           MediaAlbumGridViewActivity.class);
			startActivity(intent);
			finish();
		} else if (fromSelectUfo) {
			Log.e("", "后退到视频界面");
			Intent intent = new Intent(this, gxSelectUFOActivity.class);
			// Passes on the same CALL_FROM_ACTIVITY value this activity was started with.
			intent.putExtra("CALL_FROM_ACTIVITY",
			                "GXSELECTUFOACTIVITY_ACTIVITY_FLAG");
			startActivity(intent);
			// Slide animations for the switch; overridePendingTransition has to follow
			// startActivity to apply to it.
			overridePendingTransition(R.anim.enter_left_to_right,
			                          R.anim.exit_left_to_right);
			finish();
		} else {
			Log.e("", "后退到图片列表界面");
			startActivity(new Intent(PictureViewActivity.this,
			                         MediaAlbumGridViewActivity.class).putExtra(
			                         MediaAlbumGridViewActivity.FILE_PATH_EXTRA,
			                         Environment.getExternalStorageDirectory().getPath() + WiFiHandler.PHOTO_DIR_PATH));
			finish();
		}
		return false;
	}
}
