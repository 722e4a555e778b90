/*
 * Confirmation screen shown after a POS application. It reads the application id "aplId" from the
 * intent extras. The complete button closes every activity except the one tagged
 * NewIndexActivity.INDEX_TAG. The detail button passes the id on to PayInfoDetailActivity.
 */
package com.zenvito.anypay.merchant.ui.activity.posapply;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.NewIndexActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.base.AppActManager;

@Layout(layoutId = R.layout.activity_pos_apply_result)
public class PosApplyResultActivity extends AnyPayActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.complete)
    Button complete;
    @BindView(R.id.detail)
    Button detail;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Starts as "", but onCreate overwrites it with the extra, which is null if "aplId" is absent.
     */
    String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        // getExtras() returns null when the activity is launched without any extras, so starting
        // this screen without a bundle throws here.
        id = getIntent().getExtras().getString("aplId");
    }

    @OnClick(R.id.complete)
    public void complete() {
        AppActManager.getInstance().finishExcept(NewIndexActivity.INDEX_TAG);
    }

    @OnClick(R.id.detail)
    public void showDetail() {
        Bundle bundle = new Bundle();
        bundle.putString("aplId",id);
        forward(PayInfoDetailActivity.class,bundle);
        // Finishing after forwarding means that pressing back on the detail screen skips this
        // confirmation screen.
        finish();
    }
}
