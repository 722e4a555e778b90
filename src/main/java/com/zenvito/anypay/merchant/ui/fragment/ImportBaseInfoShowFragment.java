/*
 * Shows a read-only summary of the merchant in the session's settle record. init copies the text
 * fields of its Basic part into the bound views, loads six photos whose URLs are built from a
 * fixed file name plus the merchant id, and shows the account manager row only when a phone number
 * exists. Each photo click writes that same URL and a title into the app cache under two shared
 * keys, then forwards to PhotoViewActivity. The next button hands control back to the hosting
 * NewImportActivity. Photo clicks use merchantNo, which only init assigns, so init must run before
 * any of them.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.ui.activity.merchant.NewImportActivity;
import com.zenvito.anypay.merchant.ui.activity.merchant.PhotoViewActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.ui.bean.merchant.Basic;
import com.zenvito.anypay.merchant.ui.bean.merchant.Merchant;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.utils.TextHelper;

/**
 * The layout named here must contain every id used by the BindView fields below, because the
 * generated binding requires each one.
 */
@Layout(layoutId = R.layout.fragment_import_base_info_show)
public class ImportBaseInfoShowFragment extends AnyPayFragment {

    @BindView(R.id.merchantId)
    TextView merchantId;
    @BindView(R.id.merchantName)
    TextView merchantName;
    @BindView(R.id.merchantShortName)
    TextView merchantShortName;
    @BindView(R.id.mccType)
    TextView mccType;
    /**
     * This field is bound to the idcard_validate id even though its name differs, and init fills
     * it with the ID card validity value.
     */
    @BindView(R.id.idcard_validate)
    TextView validate_date;
    @BindView(R.id.merchantArea)
    TextView merchantArea;
    @BindView(R.id.merchantAddress)
    TextView merchantAddress;
    @BindView(R.id.merchantPhone)
    TextView merchantPhone;
    @BindView(R.id.bizLicenseId)
    TextView bizLicenseId;
    @BindView(R.id.bizLicenseIdEndDate)
    TextView bizLicenseIdEndDate;
    @BindView(R.id.taxRegId)
    TextView taxRegId;
    @BindView(R.id.orgId)
    TextView orgId;
    @BindView(R.id.capital)
    TextView capital;
    @BindView(R.id.corporate)
    TextView corporate;
    @BindView(R.id.corporateId)
    TextView corporateId;
    @BindView(R.id.corporateIdEndDate)
    TextView corporateIdEndDate;
    /**
     * The six ImageViews are also click targets, and each handler below rebuilds the same URL that
     * init loaded into that view.
     */
    @BindView(R.id.merchantPhoto)
    ImageView merchantPhoto;
    @BindView(R.id.casherPhoto)
    ImageView casherPhoto;
    @BindView(R.id.shopInnerPhoto)
    ImageView shopInnerPhoto;
    @BindView(R.id.licensePhoto)
    ImageView licensePhoto;
    @BindView(R.id.id_card_head)
    ImageView Id_card_head;
    @BindView(R.id.id_card_opposite)
    ImageView Id_card_opposite;

    @BindView(R.id.accManagerPhone)
    TextView accManagerPhone;
    /**
     * init hides or shows this whole layout, so the phone row disappears completely when there is
     * no number.
     */
    @BindView(R.id.accManagerPhoneLayout)
    LinearLayout accManagerPhoneLayout;

    /**
     * Holds the merchant id captured in init and reused by every photo click handler to rebuild
     * image URLs; it is null until init runs.
     */
    private String merchantNo;
    private Basic basic;

    @Override
    public void init() {

        // The merchant comes from the session's settle record, not from fragment arguments, and
        // both merchant and its Basic are dereferenced without checks, so both must exist when
        // init runs.
        Merchant merchant = Session.load().getSettle();
        basic = merchant.getBasic();
        Log.d("TAG", "SHOW " + merchant.toString());
        TextHelper.setText(merchantId, merchant.getId());
        TextHelper.setText(merchantName, basic.getName());
        TextHelper.setText(merchantShortName, basic.getShortName());
        TextHelper.setText(mccType, basic.getCategory());
        // Province and city names are joined with no separator, so a province A and a city B
        // display as AB.
        TextHelper.setText(merchantArea, basic.getProvName() + basic.getCityName());
        TextHelper.setText(merchantAddress, basic.getBizAddr());
        TextHelper.setText(merchantPhone, basic.getContactPhone());
        TextHelper.setText(bizLicenseId, basic.getBizLicenseID());
        TextHelper.setText(bizLicenseIdEndDate, basic.getBizLicEndDate());
        TextHelper.setText(taxRegId, basic.getTaxRegID());
        TextHelper.setText(orgId, basic.getOrgID());
        TextHelper.setText(corporate, basic.getCorporate());
        TextHelper.setText(corporateId, basic.getCorporateID());
            TextHelper.setText(corporateIdEndDate, basic.getCorpIDEndDate());

        TextHelper.setText(validate_date, basic.getValidityOfIdCard());

        // Kept for the click handlers, which run later and must build the same URLs that are
        // loaded just below.
        merchantNo = merchant.getId();

        // Glide.with(this) ties each request to the fragment's lifecycle, fitCenter scales the
        // image to fit the view, and crossFade fades it in. These file names must match the ones
        // in the click handlers so that the full view opens the same picture.
        Glide.with(this).load(HttpService.getInstance().getOldImageLoadUrl("billboard.png", merchantNo)).fitCenter().crossFade().into(merchantPhoto);
        Glide.with(this).load(HttpService.getInstance().getOldImageLoadUrl("cashier.png", merchantNo)).fitCenter().crossFade().into(casherPhoto);
        Glide.with(this).load(HttpService.getInstance().getOldImageLoadUrl("instore.png", merchantNo)).fitCenter().crossFade().into(shopInnerPhoto);
        Glide.with(this).load(HttpService.getInstance().getOldImageLoadUrl("bizLicense.png", merchantNo)).fitCenter().crossFade().into(licensePhoto);
        Glide.with(this).load(HttpService.getInstance().getOldImageLoadUrl("idCardFront.png", merchantNo)).fitCenter().crossFade().into(Id_card_head);
        Glide.with(this).load(HttpService.getInstance().getOldImageLoadUrl("idCardOpposite.png", merchantNo)).fitCenter().crossFade().into(Id_card_opposite);

        // TextUtils.isEmpty treats null and the empty string alike, so either one hides the row
        // with GONE, which also removes its space; otherwise the row is made visible again and
        // filled in.
        if (TextUtils.isEmpty(basic.getAccManagerPhone())) {
            accManagerPhoneLayout.setVisibility(View.GONE);
        } else {
            accManagerPhoneLayout.setVisibility(View.VISIBLE);
            TextHelper.setText(accManagerPhone, basic.getAccManagerPhone());
        }
    }


    @OnClick(R.id.next)
    public void next() {
        // The host is cast to NewImportActivity, so this fragment only works when attached to that
        // activity; any other host throws ClassCastException here.
        NewImportActivity activity = (NewImportActivity) getAppActivity();
        activity.importSuccessNext();
    }

    @OnClick(R.id.merchantPhoto)
    public void merchantPhoto() {
        // The URL is written first, then the title, then the screen is forwarded. Every photo
        // handler in both fragments shares the keys photo_view_image_url and
        // photo_view_image_title, so each click overwrites the previous pair.
        getApp().saveCache("photo_view_image_url", HttpService.getInstance().getOldImageLoadUrl("billboard.png", merchantNo));
        getApp().saveCache("photo_view_image_title", "店铺门头");
        forward(PhotoViewActivity.class);
    }

    @OnClick(R.id.casherPhoto)
    public void casherPhoto() {
        getApp().saveCache("photo_view_image_url", HttpService.getInstance().getOldImageLoadUrl("cashier.png", merchantNo));
        getApp().saveCache("photo_view_image_title", "收银台照");
        forward(PhotoViewActivity.class);
    }

    @OnClick(R.id.licensePhoto)
    public void licensePhoto() {
        getApp().saveCache("photo_view_image_url", HttpService.getInstance().getOldImageLoadUrl("bizLicense.png", merchantNo));
        getApp().saveCache("photo_view_image_title", "营业执照");
        forward(PhotoViewActivity.class);
    }

    @OnClick(R.id.shopInnerPhoto)
    public void shopInnerPhoto() {
        getApp().saveCache("photo_view_image_url", HttpService.getInstance().getOldImageLoadUrl("instore.png", merchantNo));
        getApp().saveCache("photo_view_image_title", "经营场所照");
        forward(PhotoViewActivity.class);
    }

    @OnClick(R.id.id_card_head)
    public void id_card_head() {
        // Follows the same three steps as merchantPhoto, using the idCardFront.png name that init
        // loaded into Id_card_head.
        getApp().saveCache("photo_view_image_url", HttpService.getInstance().getOldImageLoadUrl("idCardFront.png", merchantNo));
        getApp().saveCache("photo_view_image_title", "身份证正面照");
        forward(PhotoViewActivity.class);
    }

    @OnClick(R.id.id_card_opposite)
    public void Id_card_opposite() {
        // Same pattern with idCardOpposite.png, so the full view matches the thumbnail in
        // Id_card_opposite.
        getApp().saveCache("photo_view_image_url", HttpService.getInstance().getOldImageLoadUrl("idCardOpposite.png", merchantNo));
        getApp().saveCache("photo_view_image_title", "身份证反面照");
        forward(PhotoViewActivity.class);
    }

    @Override
    public void onDestroyView() {
        // The base teardown runs first, then mUnbinder is unbound, which happens once for each
        // destroyed view.
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
