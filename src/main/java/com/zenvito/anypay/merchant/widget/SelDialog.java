/*
 * Title-less dialog listing a SelAdapter's choices, with the title view hidden when the adapter's
 * title is null or empty. A row tap looks up the SelItem through the same adapter and passes it,
 * with the dialog and position, to the listener. The listener decides whether to dismiss.
 */
package com.zenvito.anypay.merchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;

/**
 * A list of choices. A tap reports the item; the dialog stays open until the listener dismisses
 * it.
 */
public class SelDialog extends Dialog {

    public interface OnItemClickListener {
        void onItemClick(SelDialog dialog, int position, SelItem item);
    }

    private SelAdapter adapter;
    private OnItemClickListener onItemClickListener;

    public SelDialog(Context context, SelAdapter adapter) {
        super(context);
        this.adapter = adapter;
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sel);
        TextView title = (TextView) findViewById(R.id.selTitle);
        if (TextUtils.isEmpty(adapter.getTitle())) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(adapter.getTitle());
        }
        ListView listView = (ListView) findViewById(R.id.selList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is read at tap time, so setOnItemClickListener works whether it is
                // called before or after show; taps with no listener are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(SelDialog.this, position, SelDialog.this.adapter.getItem(position));
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
