/*
 * Lists the video recordings held on a connected Wi-Fi camera device and runs a select-and-delete
 * mode over them. loadRecordList logs in to the device in a way chosen by the detected device type
 * and fills recordFiles with the names it gets back. List entries are ChildViewHolder objects
 * grouped in groupedItems, with one name per group in groupNames. Clicks, dialogs, broadcasts and
 * handlers are separate classes built with this activity, and they work on its package-visible
 * fields such as selectMode, selectedCount, adapter and the buttons. The device session lives in
 * static fields of gxSelectUFOActivity, so pressing Back outside select mode logs out and clears
 * userID before the next screen opens.
 */
package com.milerix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.DhcpInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotra.DeviceModelConfig;
import com.telnotra.DeviceTypeConstants;
import com.telnotra.WiFiDeviceRecognition;
import com.guanxu.technology.ls_drone.R;
import com.util.media.ChildViewHolder;
import com.util.media.RemoteVideoAdapter;
import com.util.language.StringsFollowLanguage;

import java.io.File;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

public class RemoteVideoListActivity extends Activity {

	private final int initialMode = MODE_NORMAL;
	private final int alternateMode = 8;
	/**
	 * Runs in parallel with groupNames: index i in both lists refers to the same group, and
	 * addRecordGroup appends to both together.
	 */
	List<List<ChildViewHolder>> groupedItems = new ArrayList<List<ChildViewHolder>>();
	List<ChildViewHolder> items;
	List<String> groupNames = new ArrayList<String>();
	private Date date;
	ListView videoListView = null;
	/**
	 * Stays null until loadRecordList runs, and each call replaces it with a new list.
	 */
	List<String> recordFiles = null;
	RemoteVideoAdapter adapter = null;
	private RelativeLayout topBar = null;
	private TextView topBorderView = null;
	TextView cancelButton = null;
	TextView deleteButton = null;
	private ImageView backButtonImage = null;
	ImageView selectIcon = null;
	TextView countView = null;
	private int screenWidth = 0;
	private int screenHeight = 0;
	private TextView titleView;
	TextView noticeView = null;
	Activity hostActivity;

	public static final int MODE_NORMAL = 1;
	public static final int MODE_SELECT = 2;
	public static final String PLAY_REMOTE_RECORD = "PLAY_REMOTE_RECORD";
	public static final String FILE_NAME_FLAG = "FILE_NAME_FLAG";
	/**
	 * True while the user is picking files; Back leaves this mode. selectedCount holds the number
	 * of checked holders and is shown by updateCountText.
	 */
	boolean selectMode = false;
	int selectedCount = 0;

	/**
	 * This handler, the receivers and the listeners below are instance fields, so they already
	 * exist when onCreate registers or attaches them, even if they are declared further down.
	 */
	public Handler handler = new ListUpdateHandler(this);

	private BroadcastReceiver wifiReceiver = new WifiStateReceiver(this);

	private AdapterView.OnItemClickListener itemClickListener = new VideoItemClickListener(
			this);

	Handler refreshHandler = new RefreshHandler(this);

	/**
	 * The result is never null: recordFiles is always a new list, empty for unknown device types,
	 * a failed login or a null list from the device. For the two networked types it first closes
	 * any earlier session, logs in as device type 1, and on failure retries as type 8.
	 */
	public void loadRecordList() {
		String[] fileNames;
		int devType = WiFiDeviceRecognition.getCurrentDevType();
		String user = "moduleadmin";
		String password = "MODULE_PASSWORD";
		String ip = "172.16.10.1";
		int port = 8888;
		switch (devType) {
		case DeviceTypeConstants.DEV_TYPE_W60:
		case DeviceTypeConstants.DEV_TYPE_CX_SPY: {
			// A nonzero userID means a session from an earlier login is still open; it is closed
			// before a new one is opened.
			if (gxSelectUFOActivity.userID != 0) {
				gxSelectUFOActivity.logout(gxSelectUFOActivity.userID);
			}
			gxSelectUFOActivity.setFHDeviceType(1);
			// Models in this list log in with the user and password set above; every other model
			// uses the vendor account.
			if (DeviceModelConfig.currentModel == "CX_10WIFI"
					|| DeviceModelConfig.currentModel == "CX_37"
					|| DeviceModelConfig.currentModel == "TRND_LABS") {
				gxSelectUFOActivity.userID = gxSelectUFOActivity.login(ip, port,
						user, password);
			} else {
				gxSelectUFOActivity.userID = gxSelectUFOActivity.login(ip, port,
						"vendoruser", "DEVICE_PASSWORD");
			}
			// first login failed: retry as device type 8
			if (gxSelectUFOActivity.userID == 0) {
				gxSelectUFOActivity.setFHDeviceType(8);
				// This retry list has one more model name than the first check, so that model uses
				// the default credentials only on the type-8 retry.
				if (DeviceModelConfig.currentModel == "CX_10WIFI"
						|| DeviceModelConfig.currentModel == "CX_37"
						|| DeviceModelConfig.currentModel == "DARK_CAVALIER"
						|| DeviceModelConfig.currentModel == "TRND_LABS") {
					gxSelectUFOActivity.userID = gxSelectUFOActivity.login(ip, port,
							user, password);
				} else {
					gxSelectUFOActivity.userID = gxSelectUFOActivity.login(ip, port,
							"vendoruser", "DEVICE_PASSWORD");
					// For models outside the list, a second vendor account is tried if the first
					// one also fails.
					if (gxSelectUFOActivity.userID == 0) {
						gxSelectUFOActivity.userID = gxSelectUFOActivity.login(ip, port,
								"vendoruser2", "DEVICE_PASSWORD_2");
					}
				}
			}
			// setTime is called with whatever userID resulted, including 0 after every login
			// attempt failed.
			gxSelectUFOActivity.setTime(gxSelectUFOActivity.userID);
			if (gxSelectUFOActivity.userID == 0) {
				fileNames = new String[0];
			} else {
				fileNames = gxSelectUFOActivity.getSdRecordList(gxSelectUFOActivity.userID);
			}
			// A null reply from the device becomes an empty array, so the copy loop below has
			// something to iterate.
			if (fileNames == null) {
				fileNames = new String[0];
			}
			break;
		}
		case DeviceTypeConstants.DEV_TYPE_ANYKA: {
			// This type needs no login here; the array from the device is used as returned.
			fileNames = gxSelectUFOActivity.getRecordListANYKA();
			break;
		}
		case DeviceTypeConstants.DEV_TYPE_PHOTO: {
			// Goes straight to device type 8 and uses a different device address, with one login
			// attempt and no logout of an earlier session.
			gxSelectUFOActivity.setFHDeviceType(8);
			if (DeviceModelConfig.currentModel == "CX_10WIFI"
					|| DeviceModelConfig.currentModel == "CX_37"
					|| DeviceModelConfig.currentModel == "TRND_LABS") {
				gxSelectUFOActivity.userID = gxSelectUFOActivity.login("172.17.10.1", port,
						user, password);
			} else {
				gxSelectUFOActivity.userID = gxSelectUFOActivity.login("172.17.10.1", port,
						"vendoruser", "DEVICE_PASSWORD");
			}
			gxSelectUFOActivity.setTime(gxSelectUFOActivity.userID);
			if (gxSelectUFOActivity.userID == 0) {
				fileNames = new String[0];
			} else {
				fileNames = gxSelectUFOActivity.getSdRecordList(gxSelectUFOActivity.userID);
			}
			if (fileNames == null) {
				fileNames = new String[0];
			}
			break;
		}
		default:
			fileNames = new String[0];
		}

		// Copies the names in their original order; add(i, …) appends because i always equals the
		// current size.
		recordFiles = new ArrayList<String>();
		for (int i = 0; i < fileNames.length; i++) {
			recordFiles.add(i, fileNames[i]);
		}
	}

	/**
	 * Only creates a group: the name and a new empty list are added at the same index, and items
	 * have to be added to that list separately.
	 */
	public void addRecordGroup(String date, ChildViewHolder itemHolder) {
		groupNames.add(date);
		List<ChildViewHolder> videoList = new ArrayList<ChildViewHolder>();
		groupedItems.add(videoList);
	}

	public void addItemIfAbsent(ChildViewHolder itemHolder,
			List<ChildViewHolder> videoList) {
		// indexOf compares with equals, so a holder equal to one already in the list is not added
		// again.
		if (videoList.indexOf(itemHolder) == -1) {
			videoList.add(itemHolder);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.e("Remo", "onCreate RemoteActivity");
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.gx_list_remote_video);
		this.noticeView = (TextView) this.findViewById(R.id.mnotice);
		videoListView = (ListView) this.findViewById(R.id.video_list);
		videoListView.setOnItemClickListener(itemClickListener);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(StringsFollowLanguage
				.getString(R.string.video_text));

		// Every registerReceiver call in onCreate is matched by an unregisterReceiver in
		// onDestroy; removing one side would leak the receiver or make unregisterReceiver throw
		// IllegalArgumentException.
		WifiInitializer wifiIni = new WifiInitializer(this);
		wifiIni.start();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
		intentFilter.addAction(WifiManager.NETWORK_IDS_CHANGED_ACTION);
		// A custom "connected" action is received together with the system Wi-Fi state actions.
		intentFilter.addAction("connected");
		intentFilter
				.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
		intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
		intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
		intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		registerReceiver(wifiReceiver, intentFilter);

		initViews();
		// R.id.top is the same view that initViews stores as topBar, so the bar is hidden right
		// after it is set up, whatever this local is called.
		RelativeLayout bottomBar = (RelativeLayout) findViewById(R.id.top);
		bottomBar.setVisibility(View.GONE);
		IntentFilter filter = new IntentFilter();
		filter.addAction("CHECKED_AMOUNT_CHANGED_ACTION");
		// checkedAmountReceiver is registered for CHECKED_AMOUNT_CHANGED_ACTION only.
		registerReceiver(checkedAmountReceiver, filter);
	}

	public String getWifiSsid() {
		WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();

		return wifiInfo.getSSID();
	}

	// gateway is stored with the first octet in the lowest byte
	final String getGatewayAddress() {
		// Shifting and then masking with 255 keeps one octet at a time; because of the mask, the
		// sign extension from widening a negative int to long never reaches the result.
		final int cat = 255;
		WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		DhcpInfo wifiInfo = wifiManager.getDhcpInfo();
		long value = wifiInfo.gateway;
		final StringBuffer sb = new StringBuffer();
		sb.append(String.valueOf((int) (value & cat))).append('.')
				.append(String.valueOf((int) ((value >> 8) & cat))).append('.')
				.append(String.valueOf((int) ((value >> 16) & cat))).append('.')
				.append(String.valueOf((int) ((value >> 24) & cat)));
		return sb.toString();
	}

	private View.OnClickListener backListener = new BackClickListener(this);

	private View.OnClickListener reservedClickListener = new SelectClickListener(
			this);
	private View.OnClickListener selectAllListener = new SelectAllClickListener(
			this);

	/**
	 * Margins scale with the screen: on 1920×1080 pixels the side margin is 1920/60 = 32 and the
	 * vertical margin is 1080/100 = 10, with integer division truncating.
	 */
	private void initViews() {
		DisplayMetrics d = this.getResources().getDisplayMetrics();
		screenWidth = d.widthPixels;
		screenHeight = d.heightPixels;

		topBar = (RelativeLayout) this.findViewById(R.id.top);
		topBorderView = (TextView) this.findViewById(R.id.border1);
		cancelButton = (TextView) this.findViewById(R.id.cancle_button);
		deleteButton = (TextView) this.findViewById(R.id.delete_button);
		countView = (TextView) this.findViewById(R.id.count_view);
		selectIcon = (ImageView) this.findViewById(R.id.select_icon);

		cancelButton.setOnClickListener(cancelListener);
		deleteButton.setOnClickListener(deleteListener);

		cancelButton.setText(StringsFollowLanguage.getString(R.string.back_string));
		deleteButton.setText(StringsFollowLanguage.getString(R.string.select_string));

		RelativeLayout.LayoutParams params = null;
		int sideMargin = screenWidth / 60;
		int verticalMargin = screenHeight / 100;
		// The casts require both buttons to sit in a RelativeLayout; any other parent would throw
		// ClassCastException.
		params = (RelativeLayout.LayoutParams) cancelButton.getLayoutParams();
		params.setMargins(sideMargin, verticalMargin, 0, verticalMargin);
		cancelButton.setLayoutParams(params);
		// setTextSize with a single float uses scaled pixels (sp).
		cancelButton.setTextSize(25);
		params = (RelativeLayout.LayoutParams) deleteButton.getLayoutParams();
		params.setMargins(0, verticalMargin, sideMargin, verticalMargin);
		deleteButton.setLayoutParams(params);
		deleteButton.setTextSize(25);

		this.backButtonImage = (ImageView) this.findViewById(R.id.back);
		backButtonImage.setOnClickListener(backListener);
	}

	/**
	 * OK and Cancel are handled by DeleteConfirmListener and DeleteCancelListener, both built with
	 * this activity.
	 */
	private void showDeleteDialog(int position, int group) {
		AlertDialog.Builder builder = new AlertDialog.Builder(RemoteVideoListActivity.this);
		builder.setTitle("Prompt!")
				.setMessage(StringsFollowLanguage.getString(R.string.delete_file))
				.setNeutralButton("OK", new DeleteConfirmListener(this))
				.setNegativeButton(
						StringsFollowLanguage.getString(R.string.cancel_string),
 new DeleteCancelListener(this));
		AlertDialog alert = builder.create();
		alert.show();

	}



	private View.OnClickListener cancelListener = new CancelClickListener(this);
	private View.OnClickListener deleteListener = new DeleteClickListener(this);

	/**
	 * Same dialog pattern as showDeleteDialog, for deleting several files; its buttons go to the
	 * DeleteFiles listeners.
	 */
	final void showDeleteFilesDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(RemoteVideoListActivity.this);
		builder.setTitle("Prompt!").setMessage("Delete files ?")
				.setNeutralButton("OK", new DeleteFilesConfirmListener(this))
				.setNegativeButton("Cancle", new DeleteFilesCancelListener(this));
		AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * Asks the media scanner to scan the record folder path, with no MIME types and no completion
	 * callback.
	 */
	final void scanRecordFolder() {
		final String filePath = this.getRecordFolderPath();
		MediaScannerConnection
				.scanFile(this, new String[] { filePath }, null, null);
	}

	/**
	 * Builds external storage plus "/WiFiUFO/UFO_Video/"; passing it through File drops the
	 * trailing slash from the returned path.
	 */
	private String getRecordFolderPath() {
		String filePath = new StringBuilder(Environment.getExternalStorageDirectory()
				.getPath()).append("/WiFiUFO/UFO_Video/").toString();
		File file = new File(filePath);
		return file.getPath();
	}

	private void onFileChosen(File file) {
	}

	private void playVideo(File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(file.getPath()), "video/*");
		startActivity(intent);

	}

	public void sendScanBroadcast(Context context, String filePath) {
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri uri = Uri.fromFile(new File(filePath));
		intent.setData(uri);
		context.sendBroadcast(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// In select mode, Back only leaves that mode: every holder is hidden and unchecked, the
		// count goes back to zero and the list is refreshed, and the key is consumed. Outside
		// select mode, the device session is closed and the album selection screen opens.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (this.isSelectMode()) {
				this.selectMode = false;
				// This model check picks between the count-and-icon style and the text-button
				// style; updateCountText uses the same check.
				if (DeviceModelConfig.currentModel == "SM_UFO")
				{
					this.countView.setVisibility(View.INVISIBLE);
					this.selectIcon.setImageResource(R.drawable.remove);
				} else {
					deleteButton.setTextColor(Color.BLUE);
					deleteButton.setText(StringsFollowLanguage.getString(R.string.select_string));
					cancelButton.setText(StringsFollowLanguage.getString(R.string.back_string));
				}
				for (int i = 0; i < this.groupedItems.size(); i++) {
					List<ChildViewHolder> holders = groupedItems.get(i);
					for (int j = 0; j < holders.size(); j++) {
						ChildViewHolder holder = holders.get(j);
						holder.visibility = View.GONE;
						holder.checked = false;
					}
				}
				this.selectedCount = 0;
				// adapter has to be set before select mode can be entered, or this call throws a
				// NullPointerException.
				this.adapter.notifyDataSetChanged();
				return true;
			}

			int devType = WiFiDeviceRecognition.getCurrentDevType();
			switch (devType) {
			case DeviceTypeConstants.DEV_TYPE_W60:
			case DeviceTypeConstants.DEV_TYPE_CX_SPY:
			case DeviceTypeConstants.DEV_TYPE_PHOTO: {
				// Resetting userID to 0 after logout keeps the next loadRecordList from trying to
				// log out a session that is already closed.
				gxSelectUFOActivity.logout(gxSelectUFOActivity.userID);
				gxSelectUFOActivity.apiCleanup();
				gxSelectUFOActivity.userID = 0;
				break;
			}
			case DeviceTypeConstants.DEV_TYPE_ANYKA: {
				gxSelectUFOActivity.closeNetworkANYKA();
				break;
			}
			default:
				break;
			}
			this.startActivityAndFinish(this, AlbumSelectActivity.class);
			this.finish();
			return super.onKeyDown(keyCode, event);
		}
		// Every key other than Back is consumed here and never reaches super.onKeyDown.
		return true;
	}

	private void startActivityAndFinish(Context activity, Class<?> to) {
		Intent intent = new Intent(activity, to);
		this.startActivity(intent);
		this.finish();
	}

	/**
	 * Returns the localized delete text followed by the count in parentheses, for example text +
	 * "(3)" when three files are checked.
	 */
	final String getDeleteButtonText() {
		String deleteText = StringsFollowLanguage.getString(R.string.delete_string);
		deleteText = StringsFollowLanguage.getString(R.string.delete_string);
		deleteText = deleteText + "(" + selectedCount + ")";
		return deleteText;
	}

	public BroadcastReceiver checkedAmountReceiver = new CheckedAmountReceiver(
			this);

	@Override
	protected void onDestroy() {
		// Both receivers registered in onCreate are removed here.
		super.onDestroy();
		Log.e("", "onDestroy RemoteVideoListActivity");
		unregisterReceiver(wifiReceiver);
		unregisterReceiver(checkedAmountReceiver);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.e("", "onStop RemoteVideoListActivity");
	}

	public boolean isSelectMode() {
		return this.selectMode;
	}

	/**
	 * One model shows the bare count in countView; all others put it into the delete button's
	 * label through getDeleteButtonText.
	 */
	final void updateCountText() {
		if (DeviceModelConfig.currentModel == "SM_UFO") {
			this.countView.setText(new StringBuilder().append(
					this.selectedCount).toString());
		} else {
			deleteButton.setText(getDeleteButtonText());
		}
	}

}
