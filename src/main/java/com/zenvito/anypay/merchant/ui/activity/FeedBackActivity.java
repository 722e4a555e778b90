/*
 * Feedback form with a type spinner and a text box, submitted to the server. The text watcher
 * keeps a remaining-character label in step with the text, and the spinner listener maps the
 * chosen position to the feedback type code. On submit, checkParams blocks empty text, then
 * HttpService.submitAdvice sends the type and text under a loading dialog. A successful response's
 * message is shown as a toast and the screen closes; a failure is passed to RequestFailedHandler
 * and the screen stays open.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.LogUtils;

@Layout(layoutId = R.layout.activity_add_feedback)
public class FeedBackActivity extends AnyPayActivity {
    /**
     * Used only to compute the remaining-count label.
     */
    private static final int MAX_COUNT = 255;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.text_count)
    TextView text_count;
    @BindView(R.id.toolbar)        Toolbar         toolbar;
    @BindView(R.id.feed_spinner)   Spinner         feed_pinner;
    /**
     * Static, so the value is shared by every instance and keeps the last selection until the
     * spinner listener sets it again.
     */
    private static String type = "ADVICE";
    /**
     * Position 0 maps to ADVICE and any other position to COOPERATION in onItemSelected, so the
     * order of these labels matters.
     */
    final String[] spinnerItems = {"建议","合作"};
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        initWidget();
    }

    private void initWidget(){
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Counts down from MAX_COUNT: after 10 characters the label shows 245.
                text_count.setText("剩余字数："+(MAX_COUNT-s.length()));
            }
        });
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, R.layout.item_drop, spinnerItems);
        spinnerAdapter.setDropDownViewResource(R.layout.item_drop);
        feed_pinner.setAdapter(spinnerAdapter);
        feed_pinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position==0){
                type = "ADVICE";
                }
                else{
                type = "COOPERATION";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void submit_advice(){
        // Nothing is sent unless checkParams passes; it shows its own toast when the text is
        // empty.
        if(checkParams()){
            String advice_content = et_content.getText().toString();
            HttpTask rateInformation = HttpService.getInstance().submitAdvice(type,advice_content);
            NetTools.excute(rateInformation, new LoadingDialog(FeedBackActivity.this), new NetTools.CallBack() {
                @Override
                public void onComplete(TaskResult taskResult) {
                    if(taskResult.isSuccess()){

                        // On success the result is read as a String and shown as the toast message
                        // before the screen closes.
                        String message = (String) taskResult.getResult();
                        ToastUtils.showToast(FeedBackActivity.this, message);
                        finish();
                    }
                    else{
                        RequestFailedHandler.handleFailed(getRootView(), taskResult);
                    }
                    // The result is logged whether or not the request succeeded.
                    String resultJson = taskResult.toString();
                    LogUtils.e(resultJson);
                    }
            });
        }
    }
    private boolean checkParams(){
       boolean isValue = false;
       // Only a completely empty field is rejected; text made only of spaces passes.
       if(TextUtils.isEmpty(et_content.getText().toString())){
           ToastUtils.showToast(this,"请填写反馈内容");
        }
       else{
           isValue =  true;
       }
       return isValue;
    }
}
