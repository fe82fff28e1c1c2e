/*
 * Shows a full-screen Wi-Fi setup form for a network name and password, and listens for Wi-Fi
 * broadcasts while the activity exists. onCreate inflates the layout and wires the back, confirm
 * and cancel controls to listener objects that hold this activity. It then registers
 * wifiStateReceiver for connection, scan, supplicant, signal and enable-state actions, and
 * onDestroy unregisters it. getSsid and getGatewayAddress query WifiManager on each call and keep
 * no state.
 */
package com.milerix;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.guanxu.technology.ls_drone.R;

public class SetWiFiActivity extends Activity {
  EditText ssidEditText;
  EditText passwordEditText;
  EditText ipEditText;
  Button confirmButton;
  Button cancelButton;
  private ImageView backImage;
  ProgressBar progressBar;
  private final boolean scanOnStart = true;
  private final boolean secureOnly = false;
  private final boolean autoConnect = true;
  /**
   * A no-argument Handler binds to the looper of the thread that creates it, which here is the
   * main thread.
   */
  Handler handler = new Handler();

  private android.view.View.OnClickListener backClickListener = new BackClickListener2(this);

  View.OnClickListener nextClickListener = new NextClickListener(this);

  View.OnClickListener skipClickListener = new SkipClickListener(this);

  /**
   * Kept in a field because unregisterReceiver must receive the same object that was registered.
   */
  private BroadcastReceiver wifiStateReceiver = new WifiStateReceiver2(this);

  final int minSsidLength = 1;
  final int minPasswordLength = 8;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // requestWindowFeature must run before setContentView, or the framework throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().addFlags(
        android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.set_wifi);
    // Must follow setContentView, because before inflation findViewById returns null and the
    // setters in initViews would throw.
    initViews();
    IntentFilter filter = new IntentFilter();
    filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
    filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
    filter.addAction("android.net.wifi.NETWORK_IDS_CHANGED");
    // This is a plain action string, not a platform constant, so it arrives only if app code
    // broadcasts exactly that action.
    filter.addAction("connected");
    filter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
    filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
    filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
    filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
    registerReceiver(wifiStateReceiver, filter);
  }

  private void initViews() {

    LinearLayout psGroup = (LinearLayout) findViewById(R.id.password_setting_group);
    psGroup.setVisibility(View.GONE);

    backImage = (ImageView) findViewById(R.id.back_button);
    backImage.setOnClickListener(backClickListener);

    progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    progressBar.setVisibility(View.VISIBLE);

    ssidEditText = (EditText) findViewById(R.id.edit_wifi_name);
    passwordEditText = (EditText) findViewById(R.id.edit_wifi_password);
    confirmButton = (Button) findViewById(R.id.confirm_button);
    confirmButton.setOnClickListener(nextClickListener);
    cancelButton = (Button) findViewById(R.id.cancel_button);
    cancelButton.setOnClickListener(skipClickListener);
  }
	
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    switch (keyCode) {
      // It calls logout with userID and finishes, and the key is still passed on to super.
      case KeyEvent.KEYCODE_BACK:
        gxSelectUFOActivity.logout(gxSelectUFOActivity.userID);
        finish();
    }
    return super.onKeyDown(keyCode, event);
  }

  public String getSsid() {
    WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
    return wifiInfo.getSSID();
  }

  /**
   * The low byte of the gateway int is the first octet, and each 8-bit shift yields the next one,
   * so 0x0101A8C0 gives 192, 168, 1, 1 and becomes 192.168.1.1. Widening to long sign-extends a
   * negative int, but the 0xFF mask keeps each octet in the range 0 to 255.
   */
  final String getGatewayAddress() {
    WifiManager localWifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
    DhcpInfo localDhcpInfo = localWifiManager.getDhcpInfo();
    long l = localDhcpInfo.gateway;
    StringBuffer localStringBuffer = new StringBuffer();
    return localStringBuffer.append(String.valueOf((int) (0xFF & l))).append('.').append(String.valueOf((int) (0xFF & l >> 8))).append('.').append(String.valueOf((int) (0xFF & l >> 16))).append('.').append(String.valueOf((int) (0xFF & l >> 24))).toString();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregistering a receiver that is not registered throws IllegalArgumentException.
    unregisterReceiver(wifiStateReceiver);
  }
}
