/*
 * Shows the person-type merchant summary from the session's settle record. init fills in the id,
 * name and short name, then loads three photos whose URLs are built from image keys stored on the
 * Basic record rather than from fixed file names. A photo click builds a larger-image URL from the
 * same key with getBigImageLoadUrl, writes it and a title into the app cache under the shared
 * photo_view keys, and forwards to PhotoViewActivity. The handlers read basic, which only init
 * assigns, so they depend on init having run; next returns control to NewImportActivity.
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

@Layout(layoutId = R.layout.fragment_import_base_person_info_show)
public class ImportBasePersonInfoShowFragment extends AnyPayFragment {
    @BindView(R.id.merchantId)
    TextView merchantId;
    @BindView(R.id.merchantName)
    TextView merchantName;
    @BindView(R.id.merchantShortName)
    TextView merchantShortName;
    @BindView(R.id.merchantPhoto)
    ImageView merchantPhoto;
    @BindView(R.id.shopInnerPhoto)
    ImageView shopInnerPhoto;
    @BindView(R.id.lencencePhoto)
    ImageView lencencePhoto;

    @BindView(R.id.accManagerPhone)
    TextView accManagerPhone;
    @BindView(R.id.accManagerPhoneLayout)
    LinearLayout accManagerPhoneLayout;

    /**
     * Kept from init because every photo click handler reads its image key when the click happens.
     */
    private Basic basic;

    @Override
    public void init() {
        // The merchant and its Basic are used without null checks, so the session must already
        // hold a settle record with a Basic part.
        Merchant merchant = Session.load().getSettle();
        basic = merchant.getBasic();
        Log.d("TAG", "SHOW " + merchant.toString());

        TextHelper.setText(merchantId, merchant.getId());
        TextHelper.setText(merchantName, basic.getName());
        TextHelper.setText(merchantShortName, basic.getShortName());

        // Thumbnails use getImageLoadUrl, while the click handlers pass the same key to
        // getBigImageLoadUrl, so the list and the full view request different URLs for one
        // picture.
        Glide.with(this).load(HttpService.getInstance().getImageLoadUrl(basic.getDoorHeadImg())).fitCenter().crossFade().into(merchantPhoto);
        Glide.with(this).load(HttpService.getInstance().getImageLoadUrl(basic.getInStoreImg())).fitCenter().crossFade().into(shopInnerPhoto);
        Glide.with(this).load(HttpService.getInstance().getImageLoadUrl(basic.getBusLtcImg())).fitCenter().crossFade().into(lencencePhoto);

        // A null or empty phone hides the row entirely with GONE; otherwise the row is shown and
        // filled in.
        if(TextUtils.isEmpty(basic.getAccManagerPhone())) {
            accManagerPhoneLayout.setVisibility(View.GONE);
        } else {
            accManagerPhoneLayout.setVisibility(View.VISIBLE);
            TextHelper.setText(accManagerPhone, basic.getAccManagerPhone());
        }
    }

    @OnClick(R.id.next)
    public void next() {
        // The host is cast, so this fragment must be attached to NewImportActivity or a
        // ClassCastException is thrown.
        NewImportActivity activity = (NewImportActivity) getAppActivity();
        activity.importSuccessNext();
    }

    @OnClick(R.id.merchantPhoto)
    public void merchantPhoto() {
        getApp().saveCache("photo_view_image_url", HttpService.getInstance().getBigImageLoadUrl(basic.getDoorHeadImg()));
        getApp().saveCache("photo_view_image_title", "店铺门头");
        forward(PhotoViewActivity.class);
    }

    /**
     * This id is only a click target: the class has no field or thumbnail load for it, and its key
     * is read from getCashierImg when the click happens.
     */
    @OnClick(R.id.casherPhoto)
    public void casherPhoto() {
        getApp().saveCache("photo_view_image_url", HttpService.getInstance().getBigImageLoadUrl(basic.getCashierImg()));
        getApp().saveCache("photo_view_image_title", "收银台照");
        forward(PhotoViewActivity.class);
    }

    @OnClick(R.id.shopInnerPhoto)
    public void shopInnerPhoto() {
        getApp().saveCache("photo_view_image_url", HttpService.getInstance().getBigImageLoadUrl(basic.getInStoreImg()));
        getApp().saveCache("photo_view_image_title", "店内照片");
        forward(PhotoViewActivity.class);
    }

    @OnClick(R.id.lencencePhoto)
    public void lencencePhoto() {
        // Uses the getBusLtcImg key that init also loaded into lencencePhoto, so the full view
        // shows the same picture.
        getApp().saveCache("photo_view_image_url", HttpService.getInstance().getBigImageLoadUrl(basic.getBusLtcImg()));
        getApp().saveCache("photo_view_image_title", "营业执照");
        forward(PhotoViewActivity.class);
    }
}
