/*
 * Runs a settings screen whose toggles are loaded from MySharedPreferences and written straight
 * back to it. onCreate reads the language index, the settings array, the hand flag and four switch
 * booleans into fields, and captures from the Intent which screen to return to. It then calls
 * initViews to find views, draw each switch icon from the loaded state and fix which rows show,
 * bindClickListeners to route taps, and refreshTexts to fill the labels. Most taps go through one
 * SwitchClickListener that dispatches on view id to a toggle, the reset dialog, the language
 * dialog or goBack. Each toggle changes its field, swaps its icon and saves at once.
 */
package com.milerix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotra.DeviceModelConfig;
import com.guanxu.technology.ls_drone.R;
import com.util.language.StringsFollowLanguage;

public class SettingActivity extends Activity {
    /**
     * Intent extra key whose value goBack compares with a fixed string to choose the screen to
     * return to.
     */
    public static final String EXTRA_FLAG_KEY = "SETTING_ACTIVITY";
    /**
     * This is static, so it outlives the activity instance and is read from the Intent only while
     * it is null. goBack clears it, so the next entry reads its own extra.
     */
    public static String sourceActivityFlag;

    private TextView titleText = null;
    private TextView languageSettingText = null;
    private TextView flightText = null;
    private TextView autoSaveText = null;
    private TextView cleanParamsText = null;
    private TextView interfaceSettingText = null;
    private TextView gravitySensingText = null;
    private TextView rightHandText = null;
    private TextView extraText = null;
    private TextView hd720PreviewText = null;
    private TextView keepHighText = null;
    private TextView splitScreenText = null;
    private TextView autodyneModeText;
    private TextView instructionText;

    private ImageView backImage = null;
    private ImageView autoSaveImage = null;
    private ImageView manualImage = null;
    private ImageView replacementHandImage = null;

    ImageView hdPreviewSwitch = null;
    ImageView keepHighSwitch = null;
    ImageView twoScreenSwitch = null;

    /**
     * These are loaded from prefs in onCreate and used in this class only to pick each switch's
     * icon in initViews. They are package-private, so classes in this package that hold the
     * activity can read and change them.
     */
    boolean hdPreviewOn = false;
    boolean keepHighOn = false;
    boolean twoScreenOn = false;
    boolean autodyneOn = false;

    //图标切换
    int autoSaveCount = 0;
    int manualCount = 0;
    /**
     * The three trim values are never changed in this class; they are read from the settings array
     * and written back unchanged in every saveSettings call, so a toggle does not overwrite them.
     */
    int verticalTrim = 0;
    int levelTrim = 0;
    int leftLevelTrim = 0;
    /**
     * Replaced in onCreate by the array from prefs; initViews reads indices 0 to 4, so that array
     * needs at least five entries or an ArrayIndexOutOfBoundsException follows.
     */
    private int[] settings = new int[6];
    int languageIndex;
    /**
     * initViews shows the off icon only for 0 and the on icon for any other value, while
     * toggleReplacementHand stores the tap count modulo 2.
     */
    private int replacementHandState = 0;
    private RelativeLayout instructionLayout;
    ImageView autodyneModeSwitch;
    /**
     * Seeded from the loaded hand state so the parity carries on from it: with a loaded state of
     * 1, one tap makes the count 2 and the state 0.
     */
    private int replacementHandCount = 0;


    MySharedPreferences prefs;

    private View.OnClickListener keepHighListener = new KeepHighClickListener(this);
    private View.OnClickListener twoScreenListener = new TwoScreenClickListener(this);
    private View.OnClickListener autodyneListener = new AutodyneClickListener(this);
    private View.OnClickListener instructionListener = new InstructionClickListener(this);
    private View.OnClickListener hdPreviewListener = new HdPreviewClickListener(this);

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gx_setting_custom);
        // Created first because every read below depends on it, and so does initViews, which
        // consumes settings.
        prefs = new MySharedPreferences(this);
        languageIndex = prefs.getLanguageSwitch();
        settings = prefs.getSettings();
        replacementHandState = prefs.getHandFlag();
        replacementHandCount = replacementHandState;
        hdPreviewOn = prefs.getHdPreview();
        keepHighOn = prefs.getKeepHigh();
        twoScreenOn = prefs.getTwoScreen();
        autodyneOn = prefs.getAutodyneMode();

        // The extra is read on entry. While the screen is open the static value takes precedence
        // over the incoming Intent.
        if (sourceActivityFlag == null) {
            Intent intent = getIntent();
            sourceActivityFlag = intent.getStringExtra(EXTRA_FLAG_KEY);
        }
        // Order matters: initViews assigns every view that bindClickListeners and refreshTexts
        // then use without null checks, so running either one first would throw
        // NullPointerException.
        initViews();
        bindClickListeners();
        refreshTexts();
    }


    private void initViews() {
        this.titleText = (TextView) findViewById(R.id.textview);
        this.languageSettingText = (TextView) findViewById(R.id.language_setting);
        // The title and the language label are hidden, yet they still receive text in
        // refreshTexts, and the language label still gets a click listener.
        this.titleText.setVisibility(View.GONE);
        this.languageSettingText.setVisibility(View.GONE);
        findViewById(R.id.relativelayout).setVisibility(View.GONE);
        findViewById(R.id.textview).setVisibility(View.GONE);

        this.flightText = (TextView) findViewById(R.id.textview1);
        this.autoSaveText = (TextView) findViewById(R.id.auto_save_text);

        this.interfaceSettingText = (TextView) findViewById(R.id.textview4);
        this.gravitySensingText = (TextView) findViewById(R.id.gra_sensing_text);

        this.rightHandText = (TextView) findViewById(R.id.right_hand_text);
        // On these two device models the hand row and its divider are hidden. The check near the
        // end of initViews shows them again only for other models, so the row appears exactly when
        // the model is neither of these two.
        if (DeviceModelConfig.deviceModel == "LRP_UFO" || DeviceModelConfig.deviceModel == "HD_UFO") {
            findViewById(R.id.relativelayout3).setVisibility(View.GONE);
            findViewById(R.id.text_edge3).setVisibility(View.GONE);
        }
        this.hd720PreviewText = (TextView) findViewById(R.id.hd_preview);
        this.keepHighText = (TextView) findViewById(R.id.keep_high);
        this.splitScreenText = (TextView) findViewById(R.id.two_screen);
        this.autodyneModeText = (TextView) findViewById(R.id.autodyne_mode);
        this.instructionText = (TextView) findViewById(R.id.instruction_text);
        //设置图标
        this.backImage = (ImageView) findViewById(R.id.lw_setting_back);
        this.autoSaveImage = (ImageView) findViewById(R.id.lw_auto_saveImage);
        this.cleanParamsText = (TextView) findViewById(R.id.lw_clean_parameters);
        this.manualImage = (ImageView) findViewById(R.id.lw_manual_image);
        this.replacementHandImage = (ImageView) findViewById(R.id.lw_replacement_hand_image);

        this.hdPreviewSwitch = (ImageView) findViewById(R.id.hd_preview_switch);
        this.keepHighSwitch = (ImageView) findViewById(R.id.keep_high_switch);
        this.twoScreenSwitch = (ImageView) findViewById(R.id.two_screen_setting_switch);
        this.autodyneModeSwitch = (ImageView) findViewById(R.id.autodyne_mode_switch);

        // The first two are tap counts whose parity is the state: odd means on and even means off.
        // For example, 3 shows open_icon and 4 shows close_icon.
        autoSaveCount = settings[0];
        manualCount = settings[1];
        verticalTrim = settings[2];
        levelTrim = settings[3];
        leftLevelTrim = settings[4];

        if (replacementHandState == 0) {
            replacementHandImage.setImageResource(R.drawable.close_icon);
        } else {
            replacementHandImage.setImageResource(R.drawable.open_icon);
        }

        if (autoSaveCount % 2 == 1) {
            autoSaveImage.setImageResource(R.drawable.open_icon);
        } else {
            autoSaveImage.setImageResource(R.drawable.close_icon);
        }
        if (manualCount % 2 == 1) {
            manualImage.setImageResource(R.drawable.open_icon);
        } else {
            manualImage.setImageResource(R.drawable.close_icon);
        }
        if (hdPreviewOn) {
            hdPreviewSwitch.setImageResource(R.drawable.open_icon);
        } else {
            hdPreviewSwitch.setImageResource(R.drawable.close_icon);
        }
        if (keepHighOn) {
            keepHighSwitch.setImageResource(R.drawable.open_icon);
        } else {
            keepHighSwitch.setImageResource(R.drawable.close_icon);
        }
        if (twoScreenOn) {
            twoScreenSwitch.setImageResource(R.drawable.open_icon);
        } else {
            twoScreenSwitch.setImageResource(R.drawable.close_icon);
        }

        // findViewById returns null when the layout lacks an id, so this switch and the autodyne
        // and instruction rows are guarded. The other views are used unchecked, so the layout must
        // contain them.
        if (autodyneModeSwitch != null) {
            if (autodyneOn) {
                autodyneModeSwitch.setImageResource(R.drawable.open_icon);
            } else {
                autodyneModeSwitch.setImageResource(R.drawable.close_icon);
            }
        }
        // Row visibility is fixed here regardless of the saved values. The HD preview and hand
        // rows are shown (the hand row not on the two models that hide it above), while the
        // keep-high, two-screen, autodyne and instruction rows are hidden.
        findViewById(R.id.relativelayout2).setVisibility(View.GONE);
        findViewById(R.id.textview5).setVisibility(View.GONE);

        findViewById(R.id.relativelayout5_hd_priview).setVisibility(View.VISIBLE);
        findViewById(R.id.text_edge6).setVisibility(View.VISIBLE);

        findViewById(R.id.relativelayout6_keep_high).setVisibility(View.GONE);
        findViewById(R.id.text_edge7).setVisibility(View.GONE);
        if (DeviceModelConfig.deviceModel != "LRP_UFO" && DeviceModelConfig.deviceModel != "HD_UFO") {
            findViewById(R.id.relativelayout3).setVisibility(View.VISIBLE);
            findViewById(R.id.text_edge3).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.relativelayout7_two_screen).setVisibility(View.GONE);
        findViewById(R.id.text_edge8).setVisibility(View.GONE);
        View relativeLayoutAutodyne = findViewById(R.id.relativelayout8_autodyne_mode);
        View textEdge9 = findViewById(R.id.text_edge9);
        if (relativeLayoutAutodyne != null && textEdge9 != null) {
            relativeLayoutAutodyne.setVisibility(View.GONE);
            textEdge9.setVisibility(View.GONE);
        }

        instructionLayout = (RelativeLayout) findViewById(R.id.relativelayout9_instruction);
        View textEdge10 = findViewById(R.id.text_edge10);
        if (instructionLayout != null && textEdge10 != null) {
            instructionLayout.setVisibility(View.GONE);
            textEdge10.setVisibility(View.GONE);
        }

        // On this model the HD preview switch is made invisible but keeps its space, and its row
        // is painted light grey.
        if (DeviceModelConfig.deviceModel == "KY_UFO") {
            hdPreviewSwitch.setVisibility(View.INVISIBLE);
            findViewById(R.id.relativelayout5_hd_priview).setBackgroundColor(Color.rgb(221, 221, 221));
        }
    }

    /**
     * Labels come from StringsFollowLanguage rather than the activity's resources, so they follow
     * the in-app language. This runs in onCreate and again after each language toggle saves a new
     * index.
     */
    final void refreshTexts() {
        this.titleText.setText(StringsFollowLanguage.getString(R.string.langeage_setting_text));
        this.languageSettingText.setText(StringsFollowLanguage.getString(R.string.language_text));
        this.flightText.setText(StringsFollowLanguage.getString(R.string.flight_text));
        this.autoSaveText.setText(StringsFollowLanguage.getString(R.string.auto_save_text));
        this.interfaceSettingText.setText(StringsFollowLanguage.getString(R.string.interface_setting_text));
        this.gravitySensingText.setText(StringsFollowLanguage.getString(R.string.gravity_sensing_text));
        this.rightHandText.setText(StringsFollowLanguage.getString(R.string.right_hand_text));
        this.cleanParamsText.setText(StringsFollowLanguage.getString(R.string.clean_param_text));
        hd720PreviewText.setText(StringsFollowLanguage.getString(R.string.hd720_preview));
        keepHighText.setText(StringsFollowLanguage.getString(R.string.keep_high));
        splitScreenText.setText(StringsFollowLanguage.getString(R.string.split_screen));
        // Null-checked for the same reason as the matching views in initViews.
        if (autodyneModeText != null) {
            autodyneModeText.setText(StringsFollowLanguage.getString(R.string.autodyne_mode));
        }
        if (instructionText != null) {
            instructionText.setText(StringsFollowLanguage.getString(R.string.instruction_text));
        }
    }

    private void bindClickListeners() {
        // One shared instance serves all six views because onClick tells them apart by view id.
        SwitchClickListener switchClickListener = new SwitchClickListener();
        autoSaveImage.setOnClickListener(switchClickListener);
        backImage.setOnClickListener(switchClickListener);
        cleanParamsText.setOnClickListener(switchClickListener);
        manualImage.setOnClickListener(switchClickListener);
        replacementHandImage.setOnClickListener(switchClickListener);
        languageSettingText.setOnClickListener(switchClickListener);

        // The HD preview switch has its own listener object instead of a case in
        // SwitchClickListener.
        hdPreviewSwitch.setOnClickListener(hdPreviewListener);
    }

    /**
     * Only the exact selection-screen flag returns there; null or any other value goes to
     * HomeActivity. The static flag is cleared after the launch so the next onCreate reads a fresh
     * extra from its Intent.
     */
    private void goBack() {
        if (sourceActivityFlag != null) {
            if (sourceActivityFlag.equals("GXSELECTUFOACTIVITY_ACTIVITY_FLAG")) {
                launchActivity(this, gxSelectUFOActivity.class);
            } else {
                launchActivity(this, HomeActivity.class);
            }
        } else {
            launchActivity(this, HomeActivity.class);
        }
        sourceActivityFlag = null;
    }

    private void resetParameters() {
        // The reset itself is left to the listeners of the dialog.
        showResetDialog();
    }

    /**
     * The counter only grows, and its parity decides the icon. All five settings are saved
     * together, so the other fields must hold their current values when this runs.
     */
    private void toggleAutoSave() {
        // Example: a loaded count of 4 shows the off icon; one tap makes it 5, which is odd, so
        // the on icon is shown and 5 is saved.
        this.autoSaveCount++;
        if (this.autoSaveCount % 2 == 1) {
            this.autoSaveImage.setImageResource(R.drawable.open_icon);
        } else {
            this.autoSaveImage.setImageResource(R.drawable.close_icon);
        }
        this.prefs.saveSettings(autoSaveCount, manualCount, verticalTrim, levelTrim, leftLevelTrim);
    }

    private void toggleManual() {
        // Follows the same parity rule as toggleAutoSave, and saves the full set of five values
        // again.
        this.manualCount++;
        if (this.manualCount % 2 == 1) {
            this.manualImage.setImageResource(R.drawable.open_icon);
        } else {
            this.manualImage.setImageResource(R.drawable.close_icon);
        }
        this.prefs.saveSettings(autoSaveCount, manualCount, verticalTrim, levelTrim, leftLevelTrim);
    }

    /**
     * The state comes from the tap count, which starts from the loaded replacementHandState, so
     * each tap flips the saved hand mode.
     */
    private void toggleReplacementHand() {
        replacementHandCount++;
        replacementHandState = replacementHandCount % 2;
        if (replacementHandState == 0) {
            replacementHandImage.setImageResource(R.drawable.close_icon);
        } else {
            replacementHandImage.setImageResource(R.drawable.open_icon);
        }
        this.prefs.setHandFlag(replacementHandState);
    }

    private void showResetDialog() {
        AlertDialog.Builder adBuilder = new AlertDialog.Builder(this);
        // The neutral OK button and the negative button each get a listener that holds this
        // activity; what the reset does depends on ResetOkListener.
        adBuilder.setTitle("                   Prompt").setMessage("Reset parameters!").setNeutralButton("OK", new ResetOkListener(this)).setNegativeButton("Cancle", new ResetCancelListener(this));
        adBuilder.create().show();
    }

    /**
     * Swaps index 0 and 1 only; any other index, such as 2, stays the same but is still saved and
     * the labels are refreshed.
     */
    private void toggleLanguageMode() {
        if (this.languageIndex == 1) {
            this.languageIndex = 0;
        } else if (this.languageIndex == 0) {
            this.languageIndex = 1;
        }
        this.prefs.setLanguageSwitch(this.languageIndex);

        refreshTexts();

    }

    /**
     * Swaps index 1 and 2 only; index 0 stays the same but is still saved and the labels are
     * refreshed.
     */
    private void toggleLanguageLevel() {
        if (languageIndex == 1) {
            languageIndex = 2;
        } else if (languageIndex == 2) {
            languageIndex = 1;
        }
        this.prefs.setLanguageSwitch(this.languageIndex);

        refreshTexts();
    }

    private void showLanguageDialog() {

        // Dialog items follow the order of languageCodes, and each code from 0 to 3 maps to its
        // label. An unknown code gets an empty label so item positions still match list positions.
        int size = DeviceModelConfig.languageCodes.size();
        String[] items = new String[size];
        for (int i = 0; i < size; i++) {
            switch (DeviceModelConfig.languageCodes.get(i)) {
                case 0:
                    items[i] = getString(R.string.language_text_cn);
                    break;
                case 1:
                    items[i] = getString(R.string.language_text_en);
                    break;
                case 2:
                    items[i] = getString(R.string.language_text_fre);
                    break;
                case 3:
                    items[i] = getString(R.string.language_text_spn);
                    break;
                default:
                    items[i] = "";
            }
        }
        String title = StringsFollowLanguage.getString(R.string.langeage_setting_text);
        // languageIndex is boxed and matched against the list's entries. With codes [1, 0] and
        // index 0 the checked item is 1, and an index not in the list gives -1, so no item starts
        // checked.
        int currentItem = DeviceModelConfig.languageCodes.indexOf(languageIndex);
        // LanguageChoiceListener receives the position tapped in items, which equals the position
        // in languageCodes, not the code itself.
        new AlertDialog.Builder(this).setTitle(title).setIcon(android.R.drawable.ic_dialog_info).setSingleChoiceItems(items, currentItem, new LanguageChoiceListener(this)).show();
    }

    @Override // android.app.Activity
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // goBack starts the next screen and finishes this one before super handles the key.
            case KeyEvent.KEYCODE_BACK:
                goBack();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishing right after the start removes this screen from the back stack, so returning does
     * not land on it again.
     */
    private void launchActivity(Context ctx, Class<?> cls) {
        startActivity(new Intent(ctx, cls));
        finish();
    }

    class SwitchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Views without a case fall through to default and do nothing.
            switch (v.getId()) {
                case R.id.lw_setting_back: // 返回
                    goBack();
                    break;

                case R.id.lw_auto_saveImage: // 自动保存
                    toggleAutoSave();
                    break;

                case R.id.lw_clean_parameters: // 恢复默认参数
                    resetParameters();
                    break;
                case R.id.lw_manual_image:
                    toggleManual();
                    break;
                case R.id.lw_replacement_hand_image:
                    toggleReplacementHand();
                    break;
                case R.id.language_setting:
                    showLanguageDialog();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void pauseActivity() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
