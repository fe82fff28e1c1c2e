/*
 * Builds a popup with three panels from one inflated layout: single shot, burst count and delay.
 * Only the single-shot panel is visible at first. Separate click-listener classes, each given this
 * window, switch panels through the package-visible layout fields and set photographMode and
 * multipleEnabled. Callers then read getPhotographMode, getCount and getDelayValue. The
 * constructor casts its context to Activity, so it needs an Activity.
 */
package com.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.guanxu.technology.ls_drone.R;
import com.util.media.CountSettingAdapter;
import com.util.media.SecondsSettingAdapter;

import java.util.ArrayList;

public class PhotographSettingPopupWindow extends PopupWindow 
{
	private View contentView;
	private Context context;
	private ListView countList;
	private CheckBox multipleCheckBox;
	private CountSettingAdapter countAdapter;
	
	private SecondsSettingAdapter delayAdapter;
	
	LinearLayout singleSettingLayout;
	LinearLayout photographButton;
	LinearLayout multipleButton;
	LinearLayout multipleSettingLayout;
	private LinearLayout backMultipleButton;
	LinearLayout delayButton;
	LinearLayout delaySettingLayout;
	private LinearLayout backDelayButton;
	private ListView delayList;
	
	/**
	 * Starts as single shot; the click listeners change it through package access.
	 */
	PhotographMode photographMode = PhotographMode.SINGLE_PHOTOGRAPH;
	/**
	 * Decides whether getCount returns the burst list's selection or a fixed 1.
	 */
	boolean multipleEnabled = false;
	
	private int photographCount = 1;
	
	/**
	 * Burst choices shown in the count list, so a burst takes 2 to 10 shots across 9 entries.
	 */
	private final Integer[] countValues = new Integer[] {
		2, 3, 4, 5, 6, 7, 8, 9, 10
	};
	
	/**
	 * Passed unchanged to SecondsSettingAdapter; getDelayValue returns whichever entry it has
	 * selected.
	 */
	private Integer[] delayValues = new Integer[] {
		3000, 6000, 10000
	};
	
	private int delayIndex = 0;
	private PopupWindow.OnDismissListener dismissListener = new PhotoSettingDismissListener(this);
	
	private View.OnClickListener photographClickListener = new SinglePhotoClickListener(this);
	private View.OnClickListener delayClickListener = new DelayPhotoClickListener(this);
	private View.OnClickListener multipleClickListener = new MultiplePhotoClickListener(this);
	/**
	 * The same listener serves both back buttons, so leaving either the burst or the delay panel
	 * goes back to normal mode.
	 */
	private View.OnClickListener backClickListener = new NormalModeClickListener(this);
	
	public enum PhotographMode {
		SINGLE_PHOTOGRAPH,
		MULTIPLE_PHOTOGRAPH,
		DELAY_PHOTOGRAPH
	}
	
	/**
	 * Must run after the views have been looked up in initViews; otherwise the buttons are still
	 * null.
	 */
	private void initListeners() {
		photographButton.setOnClickListener(photographClickListener);
		multipleButton.setOnClickListener(multipleClickListener);
		backMultipleButton.setOnClickListener(backClickListener);
		delayButton.setOnClickListener(delayClickListener);
		backDelayButton.setOnClickListener(backClickListener);
	}

	public PhotographSettingPopupWindow(Context context, int width, int height, boolean isFocus) 
	{
		super();
		this.context = context;
		// The cast fails for a context that is not an Activity.
		LayoutInflater inflater = ((Activity)context).getLayoutInflater();
		contentView = inflater.inflate(R.layout.photograph_setting, null);
		setContentView(contentView);
		
		setWidth(width);
		setHeight(height);
		setFocusable(isFocus);
		setOnDismissListener(dismissListener);
		// initViews runs before initLists because the lists need countList and delayList to be
		// found first.
		initViews();
		initLists();
	}
	
	private void initViews()
	{
		
		singleSettingLayout = (LinearLayout) contentView.findViewById(R.id.photograph_setting1);
		photographButton = (LinearLayout) contentView.findViewById(R.id.photograph);
		multipleButton = (LinearLayout) contentView.findViewById(R.id.multiple_photograph_setting);
		multipleSettingLayout = (LinearLayout) contentView.findViewById(R.id.photograph_setting2);
		
		backMultipleButton = (LinearLayout) contentView.findViewById(R.id.back_multiple_photograph);
		countList = (ListView) contentView.findViewById(R.id.photograph_count_list);
		
		
		delayButton = (LinearLayout) contentView.findViewById(R.id.delay_photograph_setting);
		delaySettingLayout = (LinearLayout) contentView.findViewById(R.id.photograph_setting3);
		backDelayButton = (LinearLayout) contentView.findViewById(R.id.back_delay_photograph);
		delayList = (ListView) contentView.findViewById(R.id.photograph_delay_list);
		
		
		initListeners();
		// Hides the burst and delay panels so the popup opens on the single-shot panel.
		delaySettingLayout.setVisibility(View.GONE);
		multipleSettingLayout.setVisibility(View.GONE);
		singleSettingLayout.setVisibility(View.VISIBLE);
	}
	
	private void initLists() {
		// count
		ArrayList<Integer> countIntValues = new ArrayList<Integer>();
		// Copies the values in order, so each adapter position matches the array index.
		for (int i = 0; i < countValues.length; i++) {
			countIntValues.add(i, countValues[i]);
		}
		countAdapter = new CountSettingAdapter(context, countIntValues);
		countList.setAdapter(countAdapter);
		
		ArrayList<Integer> delayIntValues = new ArrayList<Integer>();
		for (int i = 0; i < delayValues.length; i++) {
			delayIntValues.add(i, delayValues[i]);
		}
		
		delayAdapter = new SecondsSettingAdapter(context, delayIntValues);
		delayList.setAdapter(delayAdapter);
	}
	
	private void setPhotographCount(int count)
	{
		photographCount = count;
	}
	
	/**
	 * 获取当前拍摄次数
	 * @return 非多连拍情况下返回1
	 */
	public int getCount()
	{
		// Outside burst mode this returns 1 without reading the adapter; in burst mode it returns
		// the selected value, for example 5.
		return multipleEnabled ? countAdapter.getSelectedValue() : 1;
	}
	
	public PhotographMode getPhotographMode()
	{
		return photographMode;
	}
	
	/**
	 * Get selected delay value
	 */
	public int getDelayValue() {
		// Reads the adapter's selection in every mode, not only in delay mode.
		return delayAdapter.getSelectedValue();
	}
}
