/*
 * Shows the help screens as a swipeable strip of images chosen by device model and the saved
 * language index. onCreate reads the language from preferences. loadHelpImages then fills the
 * eight-slot imageResIds, and initVisibleImages copies a model-dependent leading part of it into
 * visibleImageResIds. Finally setupViews hands that array to an ImageAdapter on the ViewFlow and
 * adjusts the buttons per model. These three calls must run in that order, because each reads what
 * the one before it wrote. Leaving through the back button or back key opens the screen named by
 * the INSTRUCTION_ACTIVITY intent extra and finishes this one.
 */
package com.milerix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotra.DeviceModelConfig;
import com.telnotra.DeviceTypeConstants;
import com.telnotra.WiFiDeviceRecognition;
import com.guanxu.technology.ls_drone.R;
import com.util.ImageAdapter;

import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

public class InstructionActivity extends Activity{
	/**
	 * Intent extra key whose value names the screen that opened this one; goBack compares the
	 * value against fixed strings to choose where to return.
	 */
	public static final String INSTRUCTION_ACTIVITY_EXTRA = "INSTRUCTION_ACTIVITY";

	private ImageView backButton = null;
	ImageView nextProduceButton = null;
	ImageView previousProduceButton = null;

	private ImageView prevButton = null;
	private ImageView nextButton = null;
	private int currentPage = 1;
	ViewFlow viewFlow;
	private ImageAdapter imageAdapter;
	static ImageView indicatorImage = null;
    private int languageIndex;
    private MySharedPreferences preferences;

	private ImageView qrCodeImage = null;
	private TextView versionText = null;
	private int tempIndexOne = 0;
	private int tempIndexTwo = 0;
	private int firstResId = 0;
	private int secondResId = 0;

	private String sourceExtra = "";
	private int defaultResId = 0;
	/**
	 * Slot count of imageResIds; the largest language branch fills all eight slots, and only
	 * BP_TECH shows all of them.
	 */
	private final int imageCount = 8;
	private int [] imageResIds = new int[imageCount];
	/**
	 * Starting value only; initVisibleImages always overwrites it before it is read.
	 */
	private int visibleCount = 3;
	private int visibleImageResIds[] = null;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView, so the title and fullscreen
		// flags are set first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// TW_UFO is locked to portrait; the same model later gets a rotated back button and opens
		// on its last image.
		if(DeviceModelConfig.deviceModel == "TW_UFO"){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
		}
		setContentView(R.layout.gx_info);
		preferences = new MySharedPreferences(InstructionActivity.this);
		languageIndex = preferences.getLanguageSwitch();
              
		// languageIndex has to be set before this call, and the image ids have to be filled before
		// initVisibleImages trims them.
		loadHelpImages();
		
		initVisibleImages();
		
		setupViews();
		Intent in = getIntent();
		// May be null when the caller sent no extra; goBack treats null like an unknown source.
		sourceExtra = in.getStringExtra(INSTRUCTION_ACTIVITY_EXTRA);
		viewFlow.setSelection(0);
		// TW_UFO shows four images, so index 3 opens on the last one instead of the first.
		if(DeviceModelConfig.deviceModel == "TW_UFO")
			viewFlow.setSelection(3);
		
	}

	/**
	 * Chooses how many leading help images the current model shows and copies exactly that many
	 * ids from imageResIds. Models not listed keep seven, so help_info7 is left out. For example,
	 * SM_UFO gets 2 and shows images 0 and 1, while BP_TECH gets all 8. The count must not exceed
	 * what loadHelpImages filled, because unfilled slots hold 0; CX_36 fills only slots 0 to 2 and
	 * is given exactly 3.
	 */
	private void initVisibleImages(){
		visibleCount = 7;
		if(DeviceModelConfig.deviceModel == "SM_UFO" ||
		   DeviceModelConfig.deviceModel == "EXPLORATION_UFO" ||
			DeviceModelConfig.deviceModel == "MINI_ORION" ||
			DeviceModelConfig.deviceModel == "LRP_UFO"){
			visibleCount = 2;
		}else if(DeviceModelConfig.deviceModel == "TW_UFO"){
			visibleCount = 4;
		}else if(DeviceModelConfig.deviceModel == "BP_TECH"){
			visibleCount = 8;
		}
		else if(DeviceModelConfig.deviceModel == "HIMOTO"){
			visibleCount = 7;
		}else if(DeviceModelConfig.deviceModel == "ABE_720P_UFO"){
			visibleCount = 6;
		}else if(DeviceModelConfig.deviceModel == "CX_36"){
			visibleCount = 3;
		}

		visibleImageResIds = new int[visibleCount];
		for(int i = 0; i < visibleCount; i++){
			visibleImageResIds[i] = imageResIds[i];
		}
	}


	/**
	 * Picks drawable ids by model and languageIndex: 0 is Chinese, 2 French, 3 Spanish, 4 Polish,
	 * 5 Italian, and any other value English. CX_36 has its own three-image set, with a 720P
	 * variant when the connected device type is DEV_TYPE_PHOTO, and leaves slots 3 to 7 at 0.
	 * Every other model gets eight images.
	 */
	private void loadHelpImages(){
		if(DeviceModelConfig.deviceModel == "CX_36")
		{
			if(WiFiDeviceRecognition.getCurrentDevType() == DeviceTypeConstants.DEV_TYPE_PHOTO)//720P
			{
				if(languageIndex == 0)//zh
				{
					imageResIds[0] = R.drawable.help_info0_720p_cn;
					imageResIds[1] = R.drawable.help_info1_720p_cn;
					imageResIds[2] = R.drawable.help_info2_720p_cn;
				}
				else {
					imageResIds[0] = R.drawable.help_info0_720p;
					imageResIds[1] = R.drawable.help_info1_720p;
					imageResIds[2] = R.drawable.help_info2_720p;
				
				}
			}
			else
			{
				if(languageIndex == 0)//zh
				{
					imageResIds[0] = R.drawable.help_info0_cn;
					imageResIds[1] = R.drawable.help_info1_cn;
					imageResIds[2] = R.drawable.help_info2_cn;
				}
				else {//默认打开英文
					imageResIds[0] = R.drawable.help_info0;
					imageResIds[1] = R.drawable.help_info1;
					imageResIds[2] = R.drawable.help_info2;
				}
			}
		}
		else
		{
			if(languageIndex == 0) {//zh
				imageResIds[0] = R.drawable.help_info0_cn;
				imageResIds[1] = R.drawable.help_info1_cn;
				imageResIds[2] = R.drawable.help_info2_cn;
				imageResIds[3] = R.drawable.help_info3_cn;
				imageResIds[4] = R.drawable.help_info4_cn;
				imageResIds[5] = R.drawable.help_info5_cn;
				imageResIds[6] = R.drawable.help_info6_cn;
				imageResIds[7] = R.drawable.help_info7_cn;
			}else if(languageIndex == 2) {//French
				imageResIds[0] = R.drawable.help_info0_fre;
				imageResIds[1] = R.drawable.help_info1_fre;
				imageResIds[2] = R.drawable.help_info2_fre;
				imageResIds[3] = R.drawable.help_info3_fre;
				imageResIds[4] = R.drawable.help_info4_fre;
				imageResIds[5] = R.drawable.help_info5_fre;
				imageResIds[6] = R.drawable.help_info6_fre;
				// The French, Spanish, Polish and Italian sets reuse the English image for slot 7.
				imageResIds[7] = R.drawable.help_info7;
			}else if(languageIndex == 3){//Spanish
				imageResIds[0] = R.drawable.help_info0_spn;
				imageResIds[1] = R.drawable.help_info1_spn;
				imageResIds[2] = R.drawable.help_info2_spn;
				imageResIds[3] = R.drawable.help_info3_spn;
				imageResIds[4] = R.drawable.help_info4_spn;
				imageResIds[5] = R.drawable.help_info5_spn;
				imageResIds[6] = R.drawable.help_info6_spn;
				imageResIds[7] = R.drawable.help_info7;
			}else if(languageIndex == 4){//polish
				imageResIds[0] = R.drawable.help_info0_pl;
				imageResIds[1] = R.drawable.help_info1_pl;
				imageResIds[2] = R.drawable.help_info2_pl;
				imageResIds[3] = R.drawable.help_info3_pl;
				imageResIds[4] = R.drawable.help_info4_pl;
				imageResIds[5] = R.drawable.help_info5_pl;
				imageResIds[6] = R.drawable.help_info6_pl;
				imageResIds[7] = R.drawable.help_info7;
			}else if(languageIndex == 5){//Italian
				imageResIds[0] = R.drawable.help_info0_ita;
				imageResIds[1] = R.drawable.help_info1_ita;
				imageResIds[2] = R.drawable.help_info2_ita;
				imageResIds[3] = R.drawable.help_info3_ita;
				imageResIds[4] = R.drawable.help_info4_ita;
				imageResIds[5] = R.drawable.help_info5_ita;
				imageResIds[6] = R.drawable.help_info6_ita;
				imageResIds[7] = R.drawable.help_info7;
			}else {//默认打开英文
				imageResIds[0] = R.drawable.help_info0;
				imageResIds[1] = R.drawable.help_info1;
				imageResIds[2] = R.drawable.help_info2;
				imageResIds[3] = R.drawable.help_info3;
				imageResIds[4] = R.drawable.help_info4;
				imageResIds[5] = R.drawable.help_info5;
				imageResIds[6] = R.drawable.help_info6;
				imageResIds[7] = R.drawable.help_info7;
			}
		}
	}

	/**
	 * Binds the ViewFlow to its circle indicator and page-switch listener, wires the arrow and
	 * back buttons, applies per-model layout tweaks and writes the app version into versionText.
	 * visibleImageResIds must already be built, because the adapter is created from it.
	 */
	private void setupViews(){
		viewFlow = (ViewFlow) findViewById(R.id.viewflow);
		imageAdapter = new ImageAdapter(this, visibleImageResIds);
		viewFlow.setAdapter(imageAdapter, 0);
		CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
		viewFlow.setFlowIndicator(indic);
		viewFlow.setOnViewSwitchListener(switchListener);

		nextProduceButton = (ImageView)findViewById(R.id.next_produce);
		nextProduceButton.setOnClickListener(nextClickListener);
		previousProduceButton = (ImageView)findViewById(R.id.previous_produce);
		previousProduceButton.setOnClickListener(previousClickListener);
		// These models replace the previous and next arrow images with the trim arrow drawables.
		if(DeviceModelConfig.deviceModel == "PNJ_DRONE" ||
			 DeviceModelConfig.deviceModel == "PNJ_FLY" ||
			DeviceModelConfig.deviceModel == "E_DRONE" ||
			 DeviceModelConfig.deviceModel == "GD_WIFIUFO"){
			previousProduceButton.setImageResource(R.drawable.help_trim_left);
			nextProduceButton.setImageResource(R.drawable.help_trim_right);
		}
		backButton = (ImageView) findViewById(R.id.info_back);
		if(DeviceModelConfig.deviceModel == "MINI_ORION" || DeviceModelConfig.deviceModel == "EXPLORATION_UFO")
			backButton.setImageResource(R.drawable.backing_icon1_selector);
		backButton.setOnClickListener(new BackClickListener());

		qrCodeImage = (ImageView) findViewById(R.id.erweima_img);
		versionText = (TextView) findViewById(R.id.version_textview);

		// TW_UFO runs in portrait, so the page-switch listener and both arrows are removed. The
		// back button is turned 90 degrees and pinned to the parent's right edge, 20 px from the
		// top.
		if(DeviceModelConfig.deviceModel == "TW_UFO"){
			viewFlow.setOnViewSwitchListener(null);
			previousProduceButton.setVisibility(View.GONE);
			nextProduceButton.setVisibility(View.GONE);
			backButton.setRotation(90);
			RelativeLayout.LayoutParams theParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
			theParams.topMargin = 20;
			theParams.rightMargin = 0;
			theParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			backButton.setLayoutParams(theParams);

		}

		if(DeviceModelConfig.deviceModel == "NERF_DRONE"){
			RelativeLayout.LayoutParams theParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
			theParams.topMargin = 10;
			theParams.rightMargin = 20;
			theParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		}

		// Reads this package's own versionName for the label; versionName 1.2, for example, is
		// shown as "    GX_R1.2", leading spaces included.
		PackageManager packageManager = getPackageManager();
		PackageInfo packInfo = null;
		try {
			packInfo = packageManager.getPackageInfo(getPackageName(),0);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		String version = "    GX_R"+packInfo.versionName;
		versionText.setText(version);
	}
	
	/**
	 * Reacts only to clicks from the info_back view; a click from any other view id that used this
	 * listener does nothing.
	 */
	private class BackClickListener implements View.OnClickListener{
		
		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.info_back:
				goBack();
				break;
			}
		}
		
	}
	
	private class PrevClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			currentPage--;
			if(currentPage <= 1){
				currentPage = 1;
				prevButton.setVisibility(View.INVISIBLE);
				nextButton.setVisibility(View.VISIBLE);
			}else{
				prevButton.setVisibility(View.VISIBLE);
				nextButton.setVisibility(View.VISIBLE);
				versionText.setVisibility(View.INVISIBLE);
				qrCodeImage.setVisibility(View.INVISIBLE);
			}
			showIndicator(currentPage);
		}	
	}
	
	private class NextClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			currentPage++;
			int maxPages = 3;
			if(DeviceModelConfig.deviceModel == "SM_UFO"){
				maxPages = 2;
			}
			if(currentPage >= maxPages){
				currentPage = maxPages;
				prevButton.setVisibility(View.VISIBLE);
				nextButton.setVisibility(View.INVISIBLE);
				if(DeviceModelConfig.deviceModel == "GX_UFO" || 
					DeviceModelConfig.deviceModel == "HD_UFO"|| 
					DeviceModelConfig.deviceModel == "HQ_FPV"|| 
					DeviceModelConfig.deviceModel == "GX_SD_UFO"){
					versionText.setVisibility(View.VISIBLE);
					qrCodeImage.setVisibility(View.VISIBLE);
				}
			}else{
				prevButton.setVisibility(View.VISIBLE);
				nextButton.setVisibility(View.VISIBLE);
			}
			showIndicator(currentPage);			
		}
	}
	
	private void showIndicator(int page){
		if(page == 1){
			indicatorImage.setImageResource(firstResId);
		}else if(page == 2){
			indicatorImage.setImageResource(secondResId);
		}else{
			indicatorImage.setImageResource(defaultResId);
		}
	}
	
	/**
	 * Returns to the screen named in sourceExtra: SETTING_ACTIVITY goes to SettingActivity,
	 * GXSELECTUFOACTIVITY_ACTIVITY_FLAG goes to gxSelectUFOActivity, and null or any other value
	 * goes to HomeActivity.
	 */
	private void goBack(){
		if(sourceExtra != null){
			if(sourceExtra.equals("SETTING_ACTIVITY")){
				startActivityAndFinish(InstructionActivity.this, SettingActivity.class);
			}else if(sourceExtra.equals("GXSELECTUFOACTIVITY_ACTIVITY_FLAG")){
				startActivityAndFinish(InstructionActivity.this, gxSelectUFOActivity.class);
			}
			else{
				startActivityAndFinish(InstructionActivity.this, HomeActivity.class);
			}
		}else{
			startActivityAndFinish(InstructionActivity.this, HomeActivity.class);
		}
	}

	/**
	 * Starts the target and finishes this activity, so the help screen does not stay on the back
	 * stack beneath it.
	 */
	private void startActivityAndFinish(Context context, Class<?> cls) {
		Intent intent = new Intent(context, cls);
		startActivity(intent);
		finish();
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back navigates explicitly through goBack and then still passes the event on to the
        // superclass; the home key finishes the activity, ends the whole process and consumes the
        // event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        if(keyCode == KeyEvent.KEYCODE_HOME)
		{
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
			return true;
		}
        return super.onKeyDown(keyCode, event);
    }
    
	private int getSavedIndex() {
		SharedPreferences mySharePreferences = getSharedPreferences("save",
				Activity.MODE_PRIVATE);
		return mySharePreferences.getInt("index", 0);
	}
	
	/**
	 * Field initializers run while the object is constructed, before onCreate, so these listeners
	 * already exist when setupViews registers them; each one receives this activity.
	 */
	private View.OnClickListener previousClickListener = new PrevPageClickListener(this);
	private View.OnClickListener nextClickListener = new NextPageClickListener(this);
	private ViewFlow.ViewSwitchListener switchListener = new PageChangeListener(this);
}
