/*
 * Shows a full-screen menu that sends the user to the local photo album, the local video album,
 * the remote video list, or back to the previous screen. Each of these routes starts the next
 * activity through startActivityAndFinish, which also finishes this one, so this screen does not
 * stay on the back stack. The way back depends on the "index" value that HomeActivity stores in
 * the "save" preferences: 2 returns to HomeActivity, and anything else goes to
 * gxSelectUFOActivity. A few device models, read from DeviceModelConfig.deviceModel, change the
 * background, the back icon and the remote-list button, and decide whether a Wi-Fi broadcast
 * receiver is registered.
 */
package com.milerix;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.telnotra.DeviceModelConfig;
import com.guanxu.technology.ls_drone.R;
import com.util.WiFiHandler;

public class AlbumSelectActivity extends Activity {

	/**
	 * Static, so the value outlives this instance and is shared with any code that reads
	 * AlbumSelectActivity.activityFlag. onCreate replaces it only when the launching intent
	 * carries the flag extra.
	 */
	public static int activityFlag = 4;
	/**
	 * Sentinel returned by getIntExtra when the extra is absent. For example, with no extra the
	 * call gives 888, so activityFlag keeps its last value (4 on first use). A sender that passes
	 * 888 itself is treated the same as no extra.
	 */
	private final int defaultActivityFlag = 888;
	private ImageView backButton = null;
	private ImageView photoButton = null;
	private ImageView mediaButton = null;
	private ImageView mediaAnykaButton = null;
	private int savedIndex = 0;

	private int languageIndex = -1;
	private int screenWidth = 0;
	private int screenHeight = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE); // 藏Activity标题栏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 保持屏幕一直亮着
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, // 全屏幕，影藏状态栏
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		int intentFlag = getIntent().getIntExtra(
				"GXSELECTUFOACTIVITY_ACTIVITY_FLAG",
				defaultActivityFlag);

		if (intentFlag != defaultActivityFlag) {
			activityFlag = intentFlag;
		}
		setContentView(R.layout.gx_select_list_sd);

		// PNJ_DRONE and PNJ_FLY replace the window background with the list background image;
		// other models keep the background from the layout.
		if (DeviceModelConfig.deviceModel == "PNJ_DRONE" || DeviceModelConfig.deviceModel == "PNJ_FLY") {
			getWindow().setBackgroundDrawableResource(
					R.drawable.list_select_background);
		}

		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		MySharedPreferences mySharedPreferences = new MySharedPreferences(
				getApplicationContext());
		languageIndex = mySharedPreferences.getLanguageSwitch();

		// initViews must run before setListeners, which calls setOnClickListener on the views that
		// initViews looks up.
		initViews();
		setListeners();

		// Reads "index" from the "gx_car_toy" preferences, with -1 as the default. This is a
		// different file from the "save" preferences that getHomeIndex reads under the same key.
		savedIndex = getSavedIndex();

		// The receiver is registered only for CX_36, and its onReceive does nothing; onDestroy
		// unregisters it.
		if (DeviceModelConfig.deviceModel == "CX_36") {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
			intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
			intentFilter.addAction(WifiManager.NETWORK_IDS_CHANGED_ACTION);
			intentFilter.addAction("connected");
			intentFilter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
			intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
			intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
			intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

			registerReceiver(wifiReceiver, intentFilter);
		}
	}

	@Override
	protected void onDestroy() {
		// Uses the same model test as the registration in onCreate, so the receiver is
		// unregistered only when it was registered.
		if (DeviceModelConfig.deviceModel == "CX_36") {
			unregisterReceiver(wifiReceiver);
		}
		super.onDestroy();
	}

	private void initViews() {
		// The remote-list button is made visible for every model, whatever visibility the layout
		// gives it.
		mediaAnykaButton = (ImageView) findViewById(R.id.lw_list_media_anyka);
		mediaAnykaButton.setVisibility(View.VISIBLE);

		backButton = (ImageView) findViewById(R.id.lw_list_back);
		photoButton = (ImageView) findViewById(R.id.lw_list_photo);
		mediaButton = (ImageView) findViewById(R.id.lw_list_media);
		if(DeviceModelConfig.deviceModel == "EXPLORATION_UFO" || DeviceModelConfig.deviceModel == "MINI_ORION"){
			backButton.setImageResource(R.drawable.backing_icon1_selector);
		}
	}

	private void setListeners() {
		// The three image buttons each get their own ButtonClickListener, which dispatches on view
		// id. The remote-list button uses the clickListener field, which is assigned when the
		// object is constructed and so is already set here.
		backButton.setOnClickListener(new ButtonClickListener());
		photoButton.setOnClickListener(new ButtonClickListener());
		mediaButton.setOnClickListener(new ButtonClickListener());
		mediaAnykaButton.setOnClickListener(clickListener);
	}

	private void goBack() {
		// HomeActivity's play and start buttons store 0 here before opening gxSelectUFOActivity.
		// Only a stored 2 sends the user to HomeActivity, and a missing value reads as 0.
		if (getHomeIndex() == 2 ) {
			startActivityAndFinish(AlbumSelectActivity.this,
					HomeActivity.class, null);
		} else {
			startActivityAndFinish(AlbumSelectActivity.this,
					gxSelectUFOActivity.class, null);
		}
		finish();
	}

	private void openPhotoAlbum() {
		startActivityAndFinish(AlbumSelectActivity.this,
				MediaAlbumGridViewActivity.class, folderExtra(WiFiHandler.PHOTO_DIR_PATH));
	}

	private void openVideoAlbum() {
		startActivityAndFinish(AlbumSelectActivity.this,
				MediaAlbumGridViewActivity.class, folderExtra(WiFiHandler.VIDEO_DIR_PATH));
	}

	/**
	 * The storage root path and dirPath are joined with no separator added. The result goes into
	 * the FILE_PATH_EXTRA entry passed to MediaAlbumGridViewActivity.
	 */
	private Bundle folderExtra(String dirPath) {
		Bundle b = new Bundle();
		b.putString(MediaAlbumGridViewActivity.FILE_PATH_EXTRA,
				Environment.getExternalStorageDirectory().getPath() + dirPath);
		return b;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The Back key follows the same routing as the back button; other keys go straight to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (getHomeIndex() == 2) {
				startActivityAndFinish(AlbumSelectActivity.this,
						HomeActivity.class, null);
			} else {
				startActivityAndFinish(AlbumSelectActivity.this,
						gxSelectUFOActivity.class, null);
			}
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	private class ButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Ids other than the three buttons fall through with no action.
			switch (v.getId()) {
			case R.id.lw_list_back:
				goBack();
				break;
			case R.id.lw_list_photo:
				openPhotoAlbum();
				break;
			case R.id.lw_list_media:
				openVideoAlbum();
				break;
			}
		}

	}

	/**
	 * b may be null, in which case the intent carries no extras. This activity is finished right
	 * after the new one is started.
	 */
	private void startActivityAndFinish(Context context, Class<?> theClass,
			Bundle b) {
		Intent intentGoToSelectionOrHome = new Intent(context, theClass);
		if (b != null) {
			intentGoToSelectionOrHome.putExtras(b);
		}
		startActivity(intentGoToSelectionOrHome);
		finish();
	}

	private int getSavedIndex() {
		SharedPreferences saved = getSharedPreferences("gx_car_toy", Context.MODE_PRIVATE);
		return saved.getInt("index", -1);
	}

	private int getHomeIndex() {
		SharedPreferences saved = getSharedPreferences("save", Context.MODE_PRIVATE);
		return saved.getInt("index", 0);
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
					case R.id.lw_list_media_anyka:
					// Only on AEROWING is the button disabled before the remote video list is
					// opened.
					if(DeviceModelConfig.deviceModel == "AEROWING"){
						mediaAnykaButton.setEnabled(false);
					}
						startActivityAndFinish(AlbumSelectActivity.this, RemoteVideoListActivity.class, null);
						break;
			}
		}
	};

	final String getGatewayIp() {
		WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		long gatewayIp = wifiManager.getDhcpInfo().gateway;
		StringBuffer sb = new StringBuffer();
		sb.append(String.valueOf((int) (gatewayIp & 255))).append('.')
				.append(String.valueOf((int) (gatewayIp >> 8 & 255))).append('.')
				.append(String.valueOf((int) (gatewayIp >> 16 & 255)))
				.append('.')
				.append(String.valueOf((int) (gatewayIp >> 24 & 255)));
		return sb.toString();
	}

	/**
	 * Returns the SSID exactly as WifiManager reports it for the current connection.
	 */
	public String getWifiSsid() {
		WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		return wifiInfo.getSSID();
	}

	BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
		}
	};
}
