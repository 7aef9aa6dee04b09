// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.TimePickerView): picks a date and time
// within a range on the wheels year, month, day, hour, min and second of the app's layout (those
// switched off by setType are hidden). Months and days follow the year and month and stay inside the
// range; returnData() reports the chosen moment to the listener. Only the members the app calls; title
// and button colours belong to the library's default layout, which the app never uses, so they are
// accepted and not applied, and the picker always shows as its own window (setDecorView is only ever
// given null).
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"", "", "", "", "", ""};
        private int textSize = 18;
        private int dividerColor;
        private int textColorCenter;
        private int bgColor = 0xFFFFFFFF;
        private boolean outSideCancelable = true;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        /** Which of year, month, day, hour, minute, second are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** The unit written after each value, per wheel. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** Labels are written after every value either way. */
        public Builder isCenterLabel(boolean isCenterLabel) {
            // The flag is ignored here, whereas in the library true writes each label only beside
            // the selected middle item and false writes it after every value.
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public Builder setContentSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            return this;
        }

        public Builder setTitleColor(int color) {
            return this;
        }

        public Builder setCancelColor(int color) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    private final OnTimeSelectListener listener;
    private final String[] labels;
    private final WheelView[] wheels = new WheelView[6];
    /** The chosen year, month (1-12), day, hour, minute, second. */
    private final int[] values = new int[6];
    /** The value of each wheel's first item. */
    private final int[] lows = new int[6];
    private final int[] start;
    private final int[] end;

    private TimePickerView(Builder builder) {
        super(builder.context, builder.layoutRes, builder.bgColor, builder.outSideCancelable,
                builder.textSize, builder.dividerColor, builder.textColorCenter);
        this.listener = builder.listener;
        this.labels = builder.labels;
        Calendar startDate = builder.startDate;
        if (startDate == null) {
            startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
        }
        Calendar endDate = builder.endDate;
        if (endDate == null) {
            endDate = Calendar.getInstance();
            endDate.set(2100, 11, 31);
        }
        start = fields(startDate);
        end = fields(endDate);
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        if (date.before(startDate)) {
            date = startDate;
        } else if (date.after(endDate)) {
            date = endDate;
        }
        int[] initial = fields(date);
        System.arraycopy(initial, 0, values, 0, 6);
        for (int i = 0; i < 6; i++) {
            wheels[i] = findWheel(WHEEL_IDS[i]);
            if (wheels[i] == null) {
                continue;
            }
            boolean shown = builder.type == null || i >= builder.type.length || builder.type[i];
            wheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            final int which = i;
            wheels[i].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    values[which] = lows[which] + index;
                    refresh();
                }
            });
        }
        refresh();
        callCustomListener(builder.customListener);
    }

    /** Keeps the values inside the range and refills the wheels for them. */
    private void refresh() {
        values[YEAR] = clamp(values[YEAR], start[YEAR], end[YEAR]);
        boolean startYear = values[YEAR] == start[YEAR];
        boolean endYear = values[YEAR] == end[YEAR];
        int minMonth = startYear ? start[MONTH] : 1;
        int maxMonth = endYear ? end[MONTH] : 12;
        values[MONTH] = clamp(values[MONTH], minMonth, maxMonth);
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(values[YEAR], values[MONTH] - 1, 1);
        int minDay = startYear && values[MONTH] == start[MONTH] ? start[DAY] : 1;
        int maxDay = endYear && values[MONTH] == end[MONTH]
                ? end[DAY] : month.getActualMaximum(Calendar.DAY_OF_MONTH);
        values[DAY] = clamp(values[DAY], minDay, maxDay);
        fill(YEAR, start[YEAR], end[YEAR]);
        fill(MONTH, minMonth, maxMonth);
        fill(DAY, minDay, maxDay);
        fill(HOUR, 0, 23);
        fill(MINUTE, 0, 59);
        fill(SECOND, 0, 59);
    }

    private void fill(int which, int low, int high) {
        lows[which] = low;
        WheelView wheel = wheels[which];
        if (wheel == null) {
            return;
        }
        String label = which < labels.length && labels[which] != null ? labels[which] : "";
        List<String> items = new ArrayList<>();
        for (int v = low; v <= high; v++) {
            items.add(v + label);
        }
        wheel.setItems(items);
        wheel.setCurrentItem(values[which] - low);
    }

    /** Reports the chosen date and time (milliseconds 0) to the select listener. */
    public void returnData() {
        if (listener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[YEAR], values[MONTH] - 1, values[DAY], values[HOUR], values[MINUTE], values[SECOND]);
        listener.onTimeSelect(calendar.getTime(), customView);
    }

    private static int[] fields(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    private static int clamp(int value, int low, int high) {
        return Math.max(low, Math.min(high, value));
    }
}
