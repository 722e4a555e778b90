/*
 * A bottom dialog with two system DatePickers for a start date and an end date, both limited to
 * beginTimestamp to endTimestamp. show loads the initial dates into the pickers. Confirm refuses a
 * start later than the end; otherwise it closes the dialog and passes both dates, formatted by
 * DateFormatUtils.long2Str, to the callback. onDestroy closes the dialog and drops the callback.
 */
package com.zenvito.anypay.merchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.anypay.merchant.util.DateFormatUtils;

import java.util.Calendar;

/**
 * 时间段选择器: 底部对话框里选开始和结束日期, 可选范围 beginTimestamp 到 endTimestamp,
 * 确定后回调 onTimeSelected("yyyy-MM-dd", "yyyy-MM-dd")
 */
public class CustomDatePicker {

    public interface Callback {
        void onTimeSelected(String startTime, String endTime);
    }

    /**
     * Kept for the toast shown on confirm.
     */
    private Context mContext;
    private Dialog mDialog;
    private DatePicker mStartPicker;
    private DatePicker mEndPicker;
    private Callback mCallback;
    /**
     * The initial range; show re-applies mStartTime on every call, so the start picker returns to
     * it each time the dialog opens.
     */
    private String mStartTime;
    private String mEndTime;
    /** 是否带时分 (回调的时间为 "yyyy-MM-dd HH:mm") */
    private boolean mCanShowPreciseTime;
    /** 系统的日期滚轮总是循环滚动, 此设置只记下 */
    private boolean mScrollLoop = true;

    /**
     * startTime / endTime 为初始选中的时间段 ("yyyy-MM-dd")
     */
    public CustomDatePicker(Context context, String startTime, String endTime, long beginTimestamp, long endTimestamp) {
        mContext = context;
        mStartTime = startTime;
        mEndTime = endTime;
        mDialog = new Dialog(context, R.style.core_BottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_range_picker, null);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        // Bottom gravity, zero decor padding and a MATCH_PARENT width make the dialog span the
        // full screen width at the bottom.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        mStartPicker = (DatePicker) view.findViewById(R.id.startPicker);
        mEndPicker = (DatePicker) view.findViewById(R.id.endPicker);
        for (DatePicker picker : new DatePicker[]{mStartPicker, mEndPicker}) {
            // Both pickers get the same limits, so neither can show a date outside the allowed
            // range.
            picker.setMinDate(beginTimestamp);
            picker.setMaxDate(endTimestamp);
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long start = getTime(mStartPicker);
                long end = getTime(mEndPicker);
                // Both values are local midnights from getTime, so this compares whole days; a
                // start and end on the same day are accepted.
                if (start > end) {
                    ToastUtils.showToast(mContext, "开始时间不能大于结束时间");
                    return;
                }
                mDialog.dismiss();
                if (mCallback != null) {
                    // The callback runs only after the dialog is dismissed; mCanShowPreciseTime
                    // decides the format of both strings.
                    mCallback.onTimeSelected(DateFormatUtils.long2Str(start, mCanShowPreciseTime),
                            DateFormatUtils.long2Str(end, mCanShowPreciseTime));
                }
            }
        });
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        mCanShowPreciseTime = canShowPreciseTime;
    }

    public void setScrollLoop(boolean scrollLoop) {
        mScrollLoop = scrollLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        // A value of 0 turns the window animation off.
        mDialog.getWindow().setWindowAnimations(canShowAnim ? R.style.core_dialogStyle : 0);
    }

    /**
     * 打开选择器: 开始日期为初始时间段的开始, 结束日期为 date ("yyyy-MM-dd" 或 "yyyy-MM-dd HH:mm"),
     * date 为空时为初始时间段的结束
     */
    public void show(String date) {
        // The strings are parsed as dates only, and setTime then clamps them into the pickers'
        // range.
        setTime(mStartPicker, DateFormatUtils.str2Long(mStartTime, false));
        setTime(mEndPicker, DateFormatUtils.str2Long(date == null ? mEndTime : date, false));
        mDialog.show();
    }

    public void onDestroy() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mCallback = null;
    }

    private static void setTime(DatePicker picker, long time) {
        Calendar calendar = Calendar.getInstance();
        // Clamps the time into the picker's range. Example: with limits Jan 1 to Jun 30, Aug 5
        // becomes Jun 30, and a date before Jan 1 becomes Jan 1.
        calendar.setTimeInMillis(Math.max(picker.getMinDate(), Math.min(picker.getMaxDate(), time)));
        picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    private static long getTime(DatePicker picker) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the hour, minute, second and millisecond, so the result is the chosen
        // day's local midnight rather than that day at the current time.
        calendar.clear();
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return calendar.getTimeInMillis();
    }
}
