/*
 * Binds RateInformationActivity's view fields to views in its layout and clears them again,
 * implementing ButterKnife's Unbinder. The one-argument constructor looks views up in the
 * activity's window decor view and delegates to the two-argument constructor. That constructor
 * assigns each field by id with a type check. unbind then nulls every field and can succeed only
 * once per binding.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.anypay.merchant.R;

public class RateInformationActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks this binding as already cleared.
     */
    private RateInformationActivity target;

    @UiThread
    public RateInformationActivity_ViewBinding(RateInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RateInformationActivity_ViewBinding(RateInformationActivity target, View source) {
        this.target = target;

        // Each lookup uses Utils.findRequiredViewAsType, which fails with a message naming the
        // field when the id is absent from source or the view has another type. The layout must
        // therefore contain every id listed here.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textFeeTyp = Utils.findRequiredViewAsType(source, R.id.text_feeTyp, "field 'textFeeTyp'", TextView.class);
        target.etEffDate = Utils.findRequiredViewAsType(source, R.id.et_effDate, "field 'etEffDate'", TextView.class);
        target.etExpDate = Utils.findRequiredViewAsType(source, R.id.et_expDate, "field 'etExpDate'", TextView.class);
        target.etMercFeeMod = Utils.findRequiredViewAsType(source, R.id.et_mercFeeMod, "field 'etMercFeeMod'", TextView.class);
        target.etFeeCalMth = Utils.findRequiredViewAsType(source, R.id.et_feeCalMth, "field 'etFeeCalMth'", TextView.class);
        target.etFcdNm = Utils.findRequiredViewAsType(source, R.id.et_fcdNm, "field 'etFcdNm'", TextView.class);
        target.etMaxFeeAmt = Utils.findRequiredViewAsType(source, R.id.et_maxFeeAmt, "field 'etMaxFeeAmt'", TextView.class);
        target.etMinFeeAmt = Utils.findRequiredViewAsType(source, R.id.et_minFeeAmt, "field 'etMinFeeAmt'", TextView.class);
        target.etRfdMod = Utils.findRequiredViewAsType(source, R.id.et_rfdMod, "field 'etRfdMod'", TextView.class);
        target.etRfdFeePrcMod = Utils.findRequiredViewAsType(source, R.id.et_rfdFeePrcMod, "field 'etRfdFeePrcMod'", TextView.class);
        target.etFixFeeAmt1 = Utils.findRequiredViewAsType(source, R.id.et_fixFeeAmt1, "field 'etFixFeeAmt1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and nulls this.target before clearing fields. A second unbind
        // call then hits the null check and throws IllegalStateException instead of clearing
        // again.
        RateInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.textFeeTyp = null;
        target.etEffDate = null;
        target.etExpDate = null;
        target.etMercFeeMod = null;
        target.etFeeCalMth = null;
        target.etFcdNm = null;
        target.etMaxFeeAmt = null;
        target.etMinFeeAmt = null;
        target.etRfdMod = null;
        target.etRfdFeePrcMod = null;
        target.etFixFeeAmt1 = null;
    }
}
