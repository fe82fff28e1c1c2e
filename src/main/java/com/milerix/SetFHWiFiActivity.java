/*
 * Shows the connected device's Wi-Fi name and password and lets the user save new values.
 * initViews initialises the device API, logs in, stores the session in gxSelectUFOActivity.userID
 * and fills the two edit fields with the SSID and password read back through that session. The
 * save buttons and the back image are handled by separate listener classes built with this
 * activity; ssidEdit and pskEdit are package-visible, unlike the other views. Pressing Back logs
 * out, clears userID and returns to HomeActivity.
 */
package com.milerix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.guanxu.technology.ls_drone.R;

public class SetFHWiFiActivity extends Activity {

	EditText ssidEdit;
	EditText pskEdit;
	private Button saveWifiNameButton;
	private Button savePasswordButton;
	private Button saveNamePasswordButton;
	private ImageView backButton;
	private String ssid;
	private String psk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.set_wifi_dialog_view);
		initViews();
	}


	private void initViews() {
		// Order matters: the API is initialised before login, and the SSID and password reads
		// below use the userID that login returns.
		gxSelectUFOActivity.apiInit(0);
		gxSelectUFOActivity.userID=gxSelectUFOActivity.login("172.16.10.1", 8888, "vendoruser",
				"DEVICE_PASSWORD");

		this.saveWifiNameButton = (Button) findViewById(R.id.save_wifi_name);
		this.savePasswordButton = (Button) findViewById(R.id.save_wifi_password);
		this.saveNamePasswordButton = (Button) findViewById(R.id.save_name_password);

		this.saveWifiNameButton.setOnClickListener(saveWifiNameListener);
		this.savePasswordButton.setOnClickListener(savePasswordListener);
		this.saveNamePasswordButton.setOnClickListener(saveNamePasswordListener);

		this.ssidEdit = (EditText) findViewById(R.id.edit_wifi_name);
		this.pskEdit = (EditText) findViewById(R.id.edit_wifi_password);
		
		// Both values come from the device through the current session and are shown as returned.
		this.ssid = gxSelectUFOActivity.getWifiSSID(gxSelectUFOActivity.userID);
		psk = gxSelectUFOActivity.getWifiPSK(gxSelectUFOActivity.userID);
		
		
		this.ssidEdit.setText(ssid);
		this.pskEdit.setText(psk);

		this.backButton = (ImageView) this.findViewById(R.id.back_button);
		this.backButton.setOnClickListener(backListener);
	}


	/**
	 * The listeners exist from construction but are attached only in initViews.
	 */
	private View.OnClickListener backListener = new WifiBackClickListener(this);


	private View.OnClickListener savePasswordListener = new SavePasswordClickListener(this);

	private View.OnClickListener saveWifiNameListener = new SaveWifiNameClickListener(this);

	private View.OnClickListener saveNamePasswordListener = new SaveNamePasswordClickListener(
			this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Logs out and resets userID to 0 before leaving, so the next screen starts without a
		// session; the key is still passed on to super.onKeyDown afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			 gxSelectUFOActivity.logout(gxSelectUFOActivity.userID);
		     gxSelectUFOActivity.userID=0;
			finish();
			startActivity(new Intent(SetFHWiFiActivity.this, HomeActivity.class));
		}
		return super.onKeyDown(keyCode, event);
	} 

}
