/*
 * Shows a bottom dialog where the user types an email address and sends an exported statement file
 * through the system share chooser. The constructor does all the setup: a full-width window at the
 * bottom, a subject built from merchant name and date range, and cancel and send handlers. Send
 * checks the address, wraps the file in a content URI and dismisses before opening the chooser.
 * show only displays the prepared dialog.
 */
package com.zenvito.anypay.merchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.component.utils.TextHelper;

import java.io.File;

/**
 * 底部对话框: 填写邮箱, 把导出的账单文件以邮件 (ACTION_SEND) 发出
 */
public class PostEmailBottonDialog {

    private Dialog mDialog;

    public PostEmailBottonDialog(final Context context, final String merchantName, final String startTime,
                                 final String endTime, final String filePath) {
        mDialog = new Dialog(context, R.style.core_BottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_post_email, null);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.core_dialogStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // The same string serves as the on-screen file label, the mail subject and the mail body.
        final String subject = String.format("%s结算对账单(%s至%s)", merchantName, startTime, endTime);
        TextHelper.setText((TextView) view.findViewById(R.id.tv_bill_file), subject);
        final EditText edtEmail = (EditText) view.findViewById(R.id.edt_email);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = edtEmail.getText().toString().trim();
                // Trimming first keeps surrounding spaces from failing the pattern. An empty or
                // malformed address only shows a toast and leaves the dialog open.
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    ToastUtils.showToast(context, "请输入正确的邮箱地址");
                    return;
                }
                // getUriForFile throws IllegalArgumentException when no FileProvider has this
                // authority or the file lies outside its configured paths. The content URI lets
                // the receiving app read the file without a file path.
                Uri uri = FileProvider.getUriForFile(context, "com.zenvito.anypay.merchant.provider", new File(filePath));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/vnd.ms-excel");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, subject);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // The read grant travels with the intent to the chosen app; without it the mail
                // app cannot open the attachment URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                mDialog.dismiss();
                context.startActivity(Intent.createChooser(intent, "发送账单"));
            }
        });
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }
}
