/*
 * Backs a single-choice list of durations stored in milliseconds, shown as whole seconds with
 * radio buttons in the same row layout as the count settings. A Boolean array parallel to values
 * marks the checked entry. The first value starts selected, and setSelectedValue clears every flag
 * before marking the matching index. Each bind attaches click listeners that receive this adapter
 * and the row's position.
 */
package com.util.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.guanxu.technology.ls_drone.R;

import java.util.List;

public class SecondsSettingAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    public Context context;
    List<Integer> values;
    Boolean selected[];
    int selectedValue;

    public SecondsSettingAdapter(Context context, List<Integer> values) {
        super();

        this.context = context;
        this.inflater = LayoutInflater.from(context);

        this.values = values;
        // One flag per value; index 0 is selected below, so values must not be empty.
        selected = new Boolean[values.size()];
        for (int i = 0; i < selected.length; i++) {
            selected[i] = false;
        }
        selected[0] = true;
        selectedValue = values.get(0);
    }

    @Override
    public int getCount() {
        return values == null ? 0 : values.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the stored duration.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SecondsItemHolder secondsItemHolder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.multiple_photo_settting_item, null);

            secondsItemHolder = new SecondsItemHolder();

            secondsItemHolder.countView = (TextView) convertView
                    .findViewById(R.id.multiple_count);
            secondsItemHolder.radioButton = (RadioButton) convertView
                    .findViewById(R.id.radio_button);

            convertView.setTag(secondsItemHolder);
        } else {
            secondsItemHolder = (SecondsItemHolder) convertView.getTag();
        }

        // Integer division truncates, so 1500 shows as 1s and 500 as 0s.
        secondsItemHolder.countView.setText(values.get(position)/1000 + "s");

        secondsItemHolder.radioButton.setChecked(selected[position]);
        // Listeners are recreated on every bind, so a recycled row reports its current position.
        secondsItemHolder.radioButton.setOnClickListener(new SecondsRadioClickListener(this,position));
        convertView.setOnClickListener(new SecondsItemClickListener(this,position));

        return convertView;
    }

    public Integer getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(Integer value) {
        // indexOf finds the first equal entry, so with duplicate values only that first one is
        // marked.
        int index = values.indexOf(value);
        for (int i = 0; i < selected.length; i++) {
            selected[i] = false;
        }
        selected[index] = true;
        selectedValue = value;
    }

    public final class SecondsItemHolder {
        public TextView countView;
        public RadioButton radioButton;
    }
}
