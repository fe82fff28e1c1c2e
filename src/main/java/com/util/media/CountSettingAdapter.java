/*
 * Backs a single-choice list of integer counts, each shown with a radio button. A Boolean array
 * parallel to values marks the checked entry. The constructor selects the first value, and
 * setSelectedValue clears every flag, then marks the matching index and records the value. getView
 * binds each row's text and radio state and attaches click listeners that receive this adapter and
 * the row's position.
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

public class CountSettingAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    public Context context;
    List<Integer> values;
    /**
     * One flag per entry of values, with the same length; after construction exactly one flag is
     * true.
     */
    Boolean selected[];
    int selectedValue;

    public CountSettingAdapter(Context context, List<Integer> values) {
        super();

        this.context = context;
        this.inflater = LayoutInflater.from(context);

        this.values = values;
        selected = new Boolean[values.size()];
        for (int i = 0; i < selected.length; i++) {
            selected[i] = false;
        }
        // Index 0 is selected by default, so values must be non-empty or this line throws.
        selected[0] = true;
        selectedValue = values.get(0);
    }

    @Override
    public int getCount() {
        return values == null ? 0 : values.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the stored integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CountItemHolder countItemHolder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.multiple_photo_settting_item, null);

            countItemHolder = new CountItemHolder();

            countItemHolder.countView = (TextView) convertView
                    .findViewById(R.id.multiple_count);
            countItemHolder.radioButton = (RadioButton) convertView
                    .findViewById(R.id.radio_button);

            convertView.setTag(countItemHolder);
        } else {
            countItemHolder = (CountItemHolder) convertView.getTag();
        }

        // Concatenating with an empty string turns the integer into its decimal text, e.g. 5 shows
        // as "5".
        countItemHolder.countView.setText("" + values.get(position));

        countItemHolder.radioButton.setChecked(selected[position]);
        // Listeners are recreated on every bind, so a recycled row always carries its current
        // position.
        countItemHolder.radioButton.setOnClickListener(new CountRadioClickListener(this,position));
        convertView.setOnClickListener(new CountItemClickListener(this,position));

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

    public final class CountItemHolder {
        public TextView countView;
        public RadioButton radioButton;
    }
}
