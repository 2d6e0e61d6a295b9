// Stand-in for SingleDateAndTimePicker (com.github.florent37:singledateandtimepicker, not
// served): a time picker for today, with wheels for the hour and the minute, and one for AM/PM
// in 12-hour mode. The selected row's band is drawn in the selector colour.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SingleDateAndTimePicker extends LinearLayout {
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final NumberPicker amPmPicker;
    private final Paint selectorPaint = new Paint();
    private boolean isAmPm = true;

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        selectorPaint.setColor(Color.TRANSPARENT);
        hourPicker = addWheel(context);
        minutePicker = addWheel(context);
        amPmPicker = addWheel(context);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setFormatter(value -> String.format(Locale.getDefault(), "%02d", value));
        amPmPicker.setMinValue(0);
        amPmPicker.setMaxValue(1);
        amPmPicker.setDisplayedValues(new DateFormatSymbols().getAmPmStrings());
        Calendar now = Calendar.getInstance();
        minutePicker.setValue(now.get(Calendar.MINUTE));
        showHour(now.get(Calendar.HOUR_OF_DAY));
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return wheel;
    }

    private int hourOfDay() {
        return isAmPm ? hourPicker.getValue() % 12 + 12 * amPmPicker.getValue() : hourPicker.getValue();
    }

    /**
     * 12-hour mode shows 12, 1 ... 11 and AM/PM; 24-hour mode shows 0 ... 23.
     */
    private void showHour(int hourOfDay) {
        if (isAmPm) {
            hourPicker.setMinValue(1);
            hourPicker.setMaxValue(12);
            hourPicker.setValue(hourOfDay % 12 == 0 ? 12 : hourOfDay % 12);
            amPmPicker.setValue(hourOfDay / 12);
            amPmPicker.setVisibility(VISIBLE);
        } else {
            hourPicker.setMinValue(0);
            hourPicker.setMaxValue(23);
            hourPicker.setValue(hourOfDay);
            amPmPicker.setVisibility(GONE);
        }
    }

    /**
     * Today at the chosen hour and minute, on the whole minute.
     */
    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay());
        calendar.set(Calendar.MINUTE, minutePicker.getValue());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Keeps the chosen time when the mode changes.
     */
    public void setIsAmPm(boolean isAmPm) {
        int hourOfDay = hourOfDay();
        this.isAmPm = isAmPm;
        showHour(hourOfDay);
    }

    public void setSelectedTextColor(int color) {
        // NumberPicker takes a text colour from API 29 on.
        if (Build.VERSION.SDK_INT >= 29) {
            hourPicker.setTextColor(color);
            minutePicker.setTextColor(color);
            amPmPicker.setTextColor(color);
        }
    }

    public void setSelectorColor(int color) {
        selectorPaint.setColor(color);
        invalidate();
    }

    /**
     * The band lies behind the middle of the three rows that a wheel shows.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        float row = hourPicker.getHeight() / 3f;
        canvas.drawRect(0, hourPicker.getTop() + row, getWidth(), hourPicker.getTop() + 2 * row, selectorPaint);
        super.dispatchDraw(canvas);
    }
}
