/*
 * Builds a title-less dialog from dialog_info with a title, a message and an optional success
 * image. The confirm and cancel buttons become visible only when configured. The setters return
 * the dialog, so calls can be chained before show. A click passes the dialog and the button to the
 * listener, and dismissing is left to that listener. Back presses and outside touches do nothing
 * until setDialogCancelable(true).
 */
package com.zenvito.anypay.merchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;

/**
 * Title and message with up to two buttons. A button appears once its text is set; clicking it
 * only calls its listener, which dismisses the dialog when it wants to. Not cancelable unless
 * setDialogCancelable(true).
 */
public class InfoDialog extends Dialog {

    public interface OnClickListener {
        void onClick(InfoDialog dialog, View button);
    }

    private Button cancelButton;
    private Button confirmButton;

    public InfoDialog(Context context, String title, String message) {
        this(context, false, title, message);
    }

    /**
     * @param success shows the success mark above the title
     */
    public InfoDialog(Context context, boolean success, String title, String message) {
        super(context);
        // Window features must be requested before setContentView; once content has been added,
        // Android throws an error for the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_info);
        setCancelable(false);
        ImageView successImage = (ImageView) findViewById(R.id.infoSuccess);
        successImage.setVisibility(success ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.infoTitle)).setText(title);
        ((TextView) findViewById(R.id.infoMessage)).setText(message);
        cancelButton = (Button) findViewById(R.id.infoCancel);
        confirmButton = (Button) findViewById(R.id.infoConfirm);
    }

    public InfoDialog setConfirm(String text, OnClickListener listener) {
        setButton(confirmButton, text, listener);
        return this;
    }

    public InfoDialog setCancel(String text, OnClickListener listener) {
        setButton(cancelButton, text, listener);
        return this;
    }

    public InfoDialog setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    private void setButton(Button button, String text, final OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener still makes the button visible, but its clicks then do nothing,
                // not even dismiss the dialog.
                if (listener != null) {
                    listener.onClick(InfoDialog.this, v);
                }
            }
        });
    }
}
