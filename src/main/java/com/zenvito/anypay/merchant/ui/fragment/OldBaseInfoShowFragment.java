/*
 * Shows a read-only summary of a merchant's basic details loaded from local storage: names, type,
 * area, address, phone, business licence and legal representative, plus six thumbnail photos. init
 * fills the text views through TextHelper and starts a Glide load for each photo from a URL built
 * from the image key and the merchant number. Four of the photos open a full-size viewer when
 * tapped, passing the image URL and a title through the app cache. The next button asks the
 * hosting activity to move on. The merchant field set in init is shared with the photo click
 * handlers, so init has to run before any of them.
 */
package com.zenvito.anypay.merchant.ui.fragment;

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
import com.zenvito.anypay.merchant.ui.activity.ShowMechantInfoActivity;
import com.zenvito.anypay.merchant.ui.activity.merchant.PhotoViewActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.bean.common.OriginalMerchant;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.utils.TextHelper;

/**
 * 基本信息展示页面的业务逻辑处理
 */
@Layout(layoutId = R.layout.fragment_import_base_info_show)
public class OldBaseInfoShowFragment extends AnyPayFragment {

    @BindView(R.id.merchantId)
    TextView merchantId;//商户号
    @BindView(R.id.merchantName)
    TextView merchantName;//商户名称
    @BindView(R.id.merchantShortName)
    TextView merchantShortName;//商户简称
    @BindView(R.id.mccType)
    TextView mccType;//商户类型
    @BindView(R.id.merchantArea)
    TextView merchantArea;//商户区域
    @BindView(R.id.merchantAddress)
    TextView merchantAddress;//商户地址
    @BindView(R.id.merchantPhone)
    TextView merchantPhone;//商户电话
    @BindView(R.id.bizLicenseId)
    TextView bizLicenseId;//营业执照编号
    @BindView(R.id.bizLicenseIdEndDate)
    TextView bizLicenseIdEndDate;//营业执照有效期
    @BindView(R.id.taxRegId)
    TextView taxRegId;//税务登记证号
    @BindView(R.id.orgId)
    TextView orgId;//组织机构代码
    @BindView(R.id.capital)
    TextView capital;//实收注册资本
    @BindView(R.id.corporate)
    TextView corporate;//法人代表/负责人
    @BindView(R.id.corporateId)
    TextView corporateId;//证件号码
    @BindView(R.id.corporateIdEndDate)
    TextView corporateIdEndDate;//证件有效期
    @BindView(R.id.accManagerPhone)
    TextView accManagerPhone;//账户管理人手机号
    @BindView(R.id.merchantPhoto)
    ImageView merchantPhoto;//商户门头照
    @BindView(R.id.casherPhoto)
    ImageView casherPhoto;//收款台
    @BindView(R.id.shopInnerPhoto)
    ImageView shopInnerPhoto;//经营场所店内照
    @BindView(R.id.lencencePhoto)
    ImageView lencencePhoto; //营业照
    @BindView(R.id.Id_card_head)
    ImageView Id_card_head;//身份证正面
    @BindView(R.id.id_card_opposite)
    ImageView id_card_opposite;//身份证反面
    @BindView(R.id.idcard_validate)
    TextView validate_date;//证件有效期止
    @BindView(R.id.input_layout)
    LinearLayout input_layout;//输入内容的布局
    @BindView(R.id.img_bg)
    ImageView img_bg;//没有数据显示时加载的图片
    /**
     * Set in init from local storage and read again by the photo click handlers to get each image
     * key.
     */
    private OriginalMerchant merchant;

    @Override
    public void init() {
        //初始化UI界面
        input_layout.setVisibility(View.GONE);//内容区域不显示
        img_bg.setVisibility(View.GONE);//背景图片不显示

        merchant = new OriginalMerchant();
        //获取商户的信息
        merchant = OriginalMerchant.load();
        Log.d("TAG", "SHOW " + merchant.toString());
        TextHelper.setText(merchantName, merchant.getName());
        TextHelper.setText(merchantShortName, merchant.getShortName());
        TextHelper.setText(mccType, merchant.getCategory());
        // Province and city are joined with no separator, e.g. "浙江省" and "杭州市" give "浙江省杭州市";
        // through string concatenation, a null part becomes the text "null".
        TextHelper.setText(merchantArea, merchant.getProvName() + merchant.getCityName());
        TextHelper.setText(merchantAddress, merchant.getBizAddr());
        TextHelper.setText(merchantPhone, merchant.getContactPhone());
        TextHelper.setText(bizLicenseId, merchant.getBizLicenseID());
        TextHelper.setText(bizLicenseIdEndDate, merchant.getBizLicEndDate());
        //法人的信息===========================================================
        TextHelper.setText(corporate, merchant.getCorporate());
        TextHelper.setText(corporateId, merchant.getCorporateID());
        TextHelper.setText(corporateIdEndDate, merchant.getCorpIDEndDate());
        TextHelper.setText(validate_date, merchant.getValidityOfIdCard());
        //获得加载的url
        String merchantNo = merchant.getId();
        TextHelper.setText(merchantId, merchantNo);
        // Glide.with(this) ties each request to the fragment's lifecycle, so loads are paused or
        // cleared along with it. fitCenter scales the image to fit inside the view while keeping
        // its aspect ratio, and crossFade fades it in once loaded.
        Glide.with(this)
                .load(HttpService.getInstance().getOldImageLoadUrl(merchant.getDoorHeadImg(), merchantNo))
                .fitCenter()
                .crossFade()
                .into(merchantPhoto);
        Glide.with(this)
                .load(HttpService.getInstance().getOldImageLoadUrl(merchant.getCashierImg(), merchantNo))
                .fitCenter()
                .crossFade()
                .into(casherPhoto);
        Glide.with(this)
                .load(HttpService.getInstance().getOldImageLoadUrl(merchant.getInStoreImg(), merchantNo))
                .fitCenter()
                .crossFade()
                .into(shopInnerPhoto);
        Glide.with(this)
                .load(HttpService.getInstance().getOldImageLoadUrl(merchant.getBusLtcImg(), merchantNo))
                .fitCenter()
                .crossFade()
                .into(lencencePhoto);
        // The identity card images are loaded the same way but have no click handler, so only the
        // four photos above open the large viewer.
        Glide.with(this)
                .load(HttpService.getInstance().getOldImageLoadUrl(merchant.getIdCardFrontImg(), merchantNo))
                .fitCenter()
                .crossFade()
                .into(Id_card_head);
        Glide.with(this)
                .load(HttpService.getInstance().getOldImageLoadUrl(merchant.getIdCardOppositeImg(), merchantNo))
                .fitCenter()
                .crossFade()
                .into(id_card_opposite);

    }

    /**
     * Asks the host to advance. getAppActivity is cast to ShowMechantInfoActivity, so if this
     * fragment is hosted in any other activity, this click throws ClassCastException.
     */
    @OnClick(R.id.next)
    public void next() {
        //导入下一页
        ShowMechantInfoActivity activity = (ShowMechantInfoActivity) getAppActivity();
        activity.importSuccessNext();

    }

    /**
     * Uses getBigImageLoadUrl, which unlike the thumbnail URLs takes no merchant number. Both
     * cache entries are written before forward starts PhotoViewActivity, so the image and title
     * reach the viewer through the app cache rather than through intent extras.
     */
    @OnClick(R.id.merchantPhoto)
    public void merchantPhoto() {
        //点击查看大图
        getApp().saveCache("photo_view_image_url", HttpService.getInstance().getBigImageLoadUrl(merchant.getDoorHeadImg()));
        getApp().saveCache("photo_view_image_title", "店铺门头");
        forward(PhotoViewActivity.class);
    }

    /**
     * Same hand-off as merchantPhoto; only the image key and title differ. The cache keys are
     * shared, so each tap overwrites the values left by the previous one.
     */
    @OnClick(R.id.casherPhoto)
    public void casherPhoto() {
        getApp().saveCache("photo_view_image_url", HttpService.getInstance().getBigImageLoadUrl(merchant.getCashierImg()));
        getApp().saveCache("photo_view_image_title", "收银台照");
        forward(PhotoViewActivity.class);
    }

    @OnClick(R.id.shopInnerPhoto)
    public void shopInnerPhoto() {
        getApp().saveCache("photo_view_image_url", HttpService.getInstance().getBigImageLoadUrl(merchant.getInStoreImg()));
        getApp().saveCache("photo_view_image_title", "经营场所照");
        forward(PhotoViewActivity.class);
    }

    @OnClick(R.id.lencencePhoto)
    public void lencencePhoto() {
        getApp().saveCache("photo_view_image_url", HttpService.getInstance().getBigImageLoadUrl(merchant.getBusLtcImg()));
        getApp().saveCache("photo_view_image_title", "营业执照");
        forward(PhotoViewActivity.class);
    }


    /**
     * Clears the view fields through mUnbinder after super.onDestroyView, so no field keeps a
     * destroyed view alive. The binding class's unbind throws IllegalStateException on a second
     * call, so this must be the only place it runs.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }


}
