package com.zenvito.anypay.merchant.ui.activity.merchant;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.util.GlideUtils;
import com.zenvito.component.annotation.Layout;

/**
 * 查看大图,图片地址和标题由调用方放在缓存 photo_view_image_url / photo_view_image_title 中
 */
@Layout(layoutId = R.layout.activity_photo_view)
public class PhotoViewActivity extends AnyPayActivity {

    public static final String PHOTO_VIEW_IMAGE_URL = "photo_view_image_url";
    public static final String PHOTO_VIEW_IMAGE_TITLE = "photo_view_image_title";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.photo_view_image)
    ImageView photoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        String title = (String) getApp().getCache(PHOTO_VIEW_IMAGE_TITLE);
        if (title != null) {
            setActTitle(title);
        }
        String url = (String) getApp().getCache(PHOTO_VIEW_IMAGE_URL);
        GlideUtils.loadImageView(this, url, photoView);
    }
}
