/*
 * Lets the user pick a start date and an end date with two date picker dialogs and shows each pick
 * as YYYY-MM-DD text. onDateSet tells the two dialogs apart by the fragment tags "StartDate" and
 * "EndDate". It also records the picked month numbers that the same-month check compares. On
 * confirm, checkInput runs its checks in order: both dates set, end after start, same month and
 * same year. Only when all of them pass does the activity show a toast and close.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.date.DateTime;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.TimeZone;

@Layout(layoutId = R.layout.custom_query_activity)
public class CustomQueryActivity extends AnyPayActivity implements DatePickerDialog.OnDateSetListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_select_start_time)
    TextView tv_select_start_time;//选择开始时间
    @BindView(R.id.tv_select_end_time)
    TextView tv_select_end_time;//选择结束时间
    /**
     * Formatted date text for each pick; the same text is put into the matching TextView.
     */
    private String startTimeStr;
    private String endTimeStr;

    /**
     * Set once in initViews to the current time in the default zone; each picker opens on this
     * date.
     */
    private DateTime nowDate;
    /**
     * The picker's zero-based month (0 for January) from the latest pick; it stays 0 until a date
     * is chosen.
     */
    private int month_start;
    private int month_end;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        initViews();
    }

    private void initViews() {
        nowDate= DateTime.now(TimeZone.getDefault());//nowDate当前时间
    }

    @OnClick(R.id.tv_select_start_time)
    public void tv_select_start_time(){
        //开始时间
        DatePickerDialog timePickerDialog= DatePickerDialog.newInstance(this,nowDate.getYear(),nowDate.getMonth()-1,nowDate.getDay());
        // The -1 here and the +1 in onDateSet convert between DateTime's months and the picker's
        // zero-based months.
        timePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimary));
        // The "StartDate" tag is how onDateSet knows to fill the start field.
        timePickerDialog.show(getFragmentManager(),"StartDate");
    }
    @OnClick(R.id.tv_select_end_time)
    public void tv_select_end_time(){
        //结束时间
        DatePickerDialog timePickerDialog= DatePickerDialog.newInstance(this,nowDate.getYear(),nowDate.getMonth()-1,nowDate.getDay());
        timePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimary));
        // The "EndDate" tag routes this dialog's result to the end field.
        timePickerDialog.show(getFragmentManager(),"EndDate");
    }

    //校验日期
    private boolean valid(){

        // Compares the displayed texts as strings. With fixed-width YYYY-MM-DD, string order
        // equals date order; for example, days "05" and "12" first differ at '0' < '1'. Equal
        // dates fail because the test is strictly less than zero.
        boolean islegal = tv_select_start_time.getText().toString().compareTo(tv_select_end_time.getText().toString())<0 ;
        return islegal ? true : false;
    }
    //判定是否跨月
    private boolean valid2(){
        // True only when the two picked month numbers and the years shown in the fields are equal.
        boolean cross_month = (month_end - month_start) == 0
                && tv_select_start_time.getText().toString().regionMatches(0, tv_select_end_time.getText().toString(), 0, 4);
        return cross_month ? true : false;
    }

    @OnClick(R.id.btn_confim)
    public void btn_confim(){

        // Only a fully valid pair leads to the toast and to finishing the activity; otherwise
        // checkInput has already shown why.
        if (checkInput()) {
            ToastUtils.showToast(this,"吊接口");
            finish();
        }
    }

    private boolean checkInput() {
        // Starts false and stays false in every failing branch, so only the first problem found is
        // reported; every snackbar is anchored on the start-time field.
        boolean valid = false;
        if (TextUtils.isEmpty(tv_select_start_time.getText().toString())){
            showSnackBar(tv_select_start_time, "请选择日期开始时间");
        }else if (TextUtils.isEmpty(tv_select_end_time.getText().toString())){
            showSnackBar(tv_select_start_time, "请选择日期结束时间");
        }else if (!(valid = valid())){
            showSnackBar(tv_select_start_time, "日期结束时间必须大于开始时间");
        }else if (!(valid = valid2())){
            showSnackBar(tv_select_start_time, "暂不支持跨月查询");
        }else {
            valid =true;
        }
        return valid;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so 1 is added before building the DateTime that gets
        // formatted.
        DateTime dateTime= DateTime.forDateOnly(year,monthOfYear+1,dayOfMonth);
        if ("StartDate".equals(view.getTag())){
            startTimeStr=dateTime.format("YYYY-MM-DD");
            // The raw zero-based month is kept; valid2 only compares the two month numbers, so the
            // offset does not affect the result.
            month_start = monthOfYear;
            tv_select_start_time.setText(startTimeStr);
        }else if ("EndDate".equals(view.getTag())){
            endTimeStr=dateTime.format("YYYY-MM-DD");
            month_end = monthOfYear;

            tv_select_end_time.setText(endTimeStr);
        }
    }
}
