// Stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project: the library is
// not served here. Hears the date and time confirmed in a TimePickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v is null: the picker is opened with show(), without a view to report. */
    void onTimeSelect(Date date, View v);
}
