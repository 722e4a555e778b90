/*
 * Shows a merchant's saved settlement bank account details and uploaded document photos,
 * read-only. init loads the merchant from Session and fills the text views from its Statements. It
 * then resolves the province and city names for the bank address and, depending on the account
 * type and flags in Basic, shows one group of photos loaded with Glide. Every photo URL is built
 * by HttpService from a fixed file name plus the merchant id. Each photo click handler stores that
 * same URL and a title in the app cache and then opens PhotoViewActivity, using the merchantNo
 * that init sets.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.ui.activity.merchant.PhotoViewActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.ui.bean.merchant.Basic;
import com.zenvito.anypay.merchant.ui.bean.merchant.Merchant;
import com.zenvito.anypay.merchant.ui.bean.merchant.Statements;
import com.zenvito.anypay.merchant.util.AddrUtil;
import com.zenvito.anypay.merchant.widget.SelItem;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.utils.TextHelper;
import com.orhanobut.logger.Logger;

@Layout(layoutId = R.layout.fragment_import_account_show)
public class ImportAccountShowFragment extends AnyPayFragment {
    /**
     * Set in init to checked when the settlement account name equals the corporate name and
     * unchecked in the authorized-holder case; it is left untouched in the other cases.
     */
    @BindView(R.id.switch_legal) Switch switch_legal;
    @BindView(R.id.bankBranchName) TextView bankBranchName;
    @BindView(R.id.bankAccount) TextView bankAccount;
    @BindView(R.id.legalPersonId) TextView legalPersonId;
    @BindView(R.id.bankName) TextView bankName;
    @BindView(R.id.accountType) TextView accountType;
    @BindView(R.id.accountTypeLayout) LinearLayout accountTypeLayout;
    @BindView(R.id.bankAddr) TextView bankAddr;
    @BindView(R.id.forPublic) LinearLayout forPublic;
    @BindView(R.id.forPrivate) LinearLayout forPrivate;
    @BindView(R.id.accountName) TextView accountName;
    @BindView(R.id.lincencePhoto) ImageView lincencePhoto;
    @BindView(R.id.personIDPic) ImageView personIDPic;
    @BindView(R.id.debit_head_layout) LinearLayout debit_head_layout;
    @BindView(R.id.debit_opposite_layout) LinearLayout debit_opposite_layout;
    @BindView(R.id.debit_card_head) ImageView debit_card_head;
    @BindView(R.id.debit_card_opposite) ImageView debit_card_opposite;
    @BindView(R.id.id_card_head) ImageView id_card_head;
    @BindView(R.id.id_card_opposite) ImageView id_card_opposite;
    @BindView(R.id.principalByHandImg) ImageView principalByHandImg;
    @BindView(R.id.principalImg) ImageView principalImg;
    @BindView(R.id.private_no_legal) LinearLayout private_no_legal;
    @BindView(R.id.layout_personId) LinearLayout layout_personId;
    @BindView(R.id.layout_legal_debit) LinearLayout layout_legal_debit;
    /**
     * Merchant id taken in init; it is combined with a fixed file name to build every image URL
     * here, both for the thumbnails and for the click handlers.
     */
    private String merchantNo;
    private Basic basic;


    @Override
    public void init() {

        // Requires a saved merchant with non-null Statements, since both are dereferenced
        // directly; only basic is checked for null below.
        final Merchant merchant = Session.load().getSettle();
        final Basic basic = merchant.getBasic();

        Log.d("TAG", "merchant " + merchant.toString());
        final Statements statements = merchant.getStatements();
        // Account type code: "0" selects the public-account label (对公) and photo group, and any
        // other value selects the private ones. equals is called on it, so it must not be null.
        final String accType = statements.getBankAccType();
        TextHelper.setText(bankName, statements.getBankName());
        TextHelper.setText(legalPersonId, statements.getLegalPersonId());
        TextHelper.setText(accountType, (accType.equals("0")) ? "对公" : "对私");
        TextHelper.setText(bankAccount, statements.getBankAcc());
        TextHelper.setText(bankBranchName, statements.getSubbranchName());
        TextHelper.setText(accountName, statements.getBankAccName());
        // Assigned before any image is loaded, because every URL below depends on it.
        merchantNo = merchant.getId();
        if (basic != null) {

            // A city name cached under baseinfo_cityitem takes precedence; basic's own city name
            // is used only when that cache entry is null or empty.
            String tempCityName = (String) getApp().getCache("baseinfo_cityitem");
            if (TextUtils.isEmpty(tempCityName)) {
                tempCityName = basic.getCityName();
            }

            Logger.d("tempCityName==>" + tempCityName);
            // The address appears only when both the province and city names are non-empty. The
            // lookup result is read as index 0 for province and index 1 for city. The two values
            // are joined with no separator, so province value A and city value B give AB.
            if (!(TextUtils.isEmpty(tempCityName) || TextUtils.isEmpty(basic.getProvName()))) {
                SelItem[] selItems = AddrUtil.findCityOrProvince(basic.getProvName(), tempCityName);
                if (selItems != null) {
                    SelItem province = selItems[0];
                    SelItem city = selItems[1];
                    TextHelper.setText(bankAddr, province.getValue() + city.getValue());
                }

            }
            //展示图片
            if (accType.equals("0")) {
                // Public account: only the licence group is visible, the non-legal section and
                // both debit card rows are hidden, and only the licence photo is loaded.
                private_no_legal.setVisibility(View.GONE);
                forPublic.setVisibility(View.VISIBLE);
                forPrivate.setVisibility(View.GONE);
                debit_head_layout.setVisibility(View.GONE);
                debit_opposite_layout.setVisibility(View.GONE);
                /*开户许可证照片*/
                Glide.with(this)
                        .load(HttpService.getInstance().getOldImageLoadUrl("accOpeningLicense.png", merchantNo))
                        .fitCenter()
                        .crossFade()
                        .into(lincencePhoto);
            } else {
                // Private account: both settlement card photos always load, and then basic's flags
                // choose which extra group is shown.
                forPublic.setVisibility(View.GONE);
                forPrivate.setVisibility(View.VISIBLE);
                /*结算卡正面照*/
                Glide.with(this)
                        .load(HttpService.getInstance().getOldImageLoadUrl("settleCardFront.png", merchantNo))
                        .fitCenter()
                        .crossFade()
                        .into(debit_card_head);
                /*结算卡反面照*/
                Glide.with(this)
                        .load(HttpService.getInstance().getOldImageLoadUrl("settleCardOppositeImg.png", merchantNo))
                        .fitCenter()
                        .crossFade()
                        .into(debit_card_opposite);

                // A getLittleMerchant value of "0" wins over the corporate-name check. It shows
                // the personal ID section, hides the legal debit section and loads the hand-held
                // ID photo. equals is called on the flag, so it must not be null.
                if (basic.getLittleMerchant().equals("0")) {
                    private_no_legal.setVisibility(View.GONE);
                    layout_legal_debit.setVisibility(View.GONE);
                    layout_personId.setVisibility(View.VISIBLE);
                    /*法人手持身份照*/
                    Glide.with(this)
                            .load(HttpService.getInstance().getOldImageLoadUrl("crpAboveImg.png", merchantNo))
                            .fitCenter()
                            .crossFade()
                            .into(personIDPic);
                } else if (basic.getCorporate().equals(statements.getBankAccName())) {
                    // Account holder equals the corporate name: no extra photos are loaded, and
                    // the debit card rows are shown with the switch checked.
                    debit_head_layout.setVisibility(View.VISIBLE);
                    debit_opposite_layout.setVisibility(View.VISIBLE);
                    private_no_legal.setVisibility(View.GONE);
                    switch_legal.setChecked(true);
                } else {
                    /*结算人授权书照片*/
                    Glide.with(this)
                            .load(HttpService.getInstance().getOldImageLoadUrl("principalImg.png", merchantNo))
                            .fitCenter()
                            .crossFade()
                            .into(principalImg);

                    /*授权人手持委托书*/
                    Glide.with(this)
                            .load(HttpService.getInstance().getOldImageLoadUrl("principalByHandImg.png", merchantNo))
                            .fitCenter()
                            .crossFade()
                            .into(principalByHandImg);

                    /*结算人身份证正面照*/
                    Glide.with(this)
                            .load(HttpService.getInstance().getOldImageLoadUrl("idCardFront.png", merchantNo))
                            .fitCenter()
                            .crossFade()
                            .into(id_card_head);
                    /*结算人身份证反面照*/
                    Glide.with(this)
                            .load(HttpService.getInstance().getOldImageLoadUrl("idCardOpposite.png", merchantNo))
                            .fitCenter()
                            .crossFade()
                            .into(id_card_opposite);

                    // In this branch no visibility is changed, so whether the four images just
                    // loaded are visible depends on the layout's defaults.
                    switch_legal.setChecked(false);
                }
            }
        }
    }

    /**
     * Each click handler repeats the thumbnail's URL and writes it, together with a title, to the
     * cache keys photo_view_image_url and photo_view_image_title before calling forward to open
     * PhotoViewActivity.
     */
    @OnClick(R.id.debit_card_head)
    public void debit_card_head() {
        /*结算卡正面*/
        getApp().saveCache("photo_view_image_url", HttpService.getInstance().getOldImageLoadUrl("settleCardFront.png", merchantNo));
        getApp().saveCache("photo_view_image_title", "结算卡正面照");
        forward(PhotoViewActivity.class);
    }

    /**
     * Same as the front-side handler but with the back-side file name; it must match the name init
     * loads into debit_card_opposite, or the viewer would show a different image from the
     * thumbnail.
     */
    @OnClick(R.id.debit_card_opposite)
    public void debit_card_opposite() {
        /*结算卡反面*/
        getApp().saveCache("photo_view_image_url", HttpService.getInstance().getOldImageLoadUrl("settleCardOppositeImg.png", merchantNo));
        getApp().saveCache("photo_view_image_title", "结算卡反面照");
        forward(PhotoViewActivity.class);
    }


    /**
     * init loads idCardFront.png only when the account holder differs from the corporate name, so
     * in the other cases this shows an image that was never displayed as a thumbnail.
     */
    @OnClick(R.id.id_card_head)
    public void id_card_head() {
        /*结算人身份证正面照*/
        getApp().saveCache("photo_view_image_url", HttpService.getInstance().getOldImageLoadUrl("idCardFront.png", merchantNo));
        getApp().saveCache("photo_view_image_title", "身份证正面照");
        forward(PhotoViewActivity.class);
    }

    /**
     * Back-side counterpart of id_card_head, using idCardOpposite.png as init does.
     */
    @OnClick(R.id.id_card_opposite)
    public void id_card_opposite() {
        /*结算人身份证反面照*/
        getApp().saveCache("photo_view_image_url", HttpService.getInstance().getOldImageLoadUrl("idCardOpposite.png", merchantNo));
        getApp().saveCache("photo_view_image_title", "身份证反面照");
        forward(PhotoViewActivity.class);
    }


    /**
     * Uses crpAboveImg.png, the image init loads only in the getLittleMerchant "0" branch.
     */
    @OnClick(R.id.personIDPic)
    public void personIDPic() {
        /*法人手持身份证照片*/
        getApp().saveCache("photo_view_image_url", HttpService.getInstance().getOldImageLoadUrl("crpAboveImg.png", merchantNo));
        getApp().saveCache("photo_view_image_title", "法人手持身份证照片");
        forward(PhotoViewActivity.class);
    }

    /**
     * principalImg.png is loaded into the thumbnail only in the authorized-holder branch of init.
     */
    @OnClick(R.id.principalImg)
    public void principalImg() {
        /*授权书照片*/
        getApp().saveCache("photo_view_image_url", HttpService.getInstance().getOldImageLoadUrl("principalImg.png", merchantNo));
        getApp().saveCache("photo_view_image_title", "授权书照片");
        forward(PhotoViewActivity.class);
    }

    /**
     * Same file name as the principalByHandImg thumbnail loaded in that authorized-holder branch.
     */
    @OnClick(R.id.principalByHandImg)
    public void principalByHandImg() {
        /*法人手持委托书照片*/
        getApp().saveCache("photo_view_image_url", HttpService.getInstance().getOldImageLoadUrl("principalByHandImg.png", merchantNo));
        getApp().saveCache("photo_view_image_title", "法人手持委托书照片");
        forward(PhotoViewActivity.class);
    }


    /**
     * The licence image is loaded into its thumbnail only for public accounts (type "0").
     */
    @OnClick(R.id.lincencePhoto)
    public void lincencePhoto() {
        /*开户许可证照片*/
        getApp().saveCache("photo_view_image_url", HttpService.getInstance().getOldImageLoadUrl("accOpeningLicense.png", merchantNo));
        getApp().saveCache("photo_view_image_title", "开户许可证照片");
        forward(PhotoViewActivity.class);
    }


}
