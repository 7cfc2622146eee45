// Stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project: the library is
// not served here. The settings a TimePickerBuilder collects for its TimePickerView.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    /** Which columns show: year, month, day, hour, minute, second. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public boolean cancelable = true;
    public boolean cyclic;
    public int titleBgColor = Color.WHITE;
    public int titleColor = Color.BLACK;
    public int titleSize = 18;
    public String titleText = "";
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    public int minutesInterval = 1;
    public int startHour = 0;
    public int endHour = 23;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = new String[]{"年", "月", "日", "时", "分", "秒"};
    public boolean centerLabel = true;
    public boolean isDialog;
}
