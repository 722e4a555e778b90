/*
 * A tappable photo slot that shows either a saved image loaded by url or a photo taken or chosen
 * now. Taking and choosing are left to the TakePhotoListener, which receives the request code and
 * this view. showPhoto later reads the picture from the uri set through setPhotoFileUri, saves it
 * through BitmapUtil and makes that file the current image instead of the url. When choosing is
 * off, a tap only opens PhotoViewActivity, which gets its image and title through the app cache.
 */
package com.zenvito.anypay.merchant.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.orhanobut.logger.Logger;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.merchant.PhotoViewActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;
import com.zenvito.anypay.merchant.util.BitmapUtil;
import com.zenvito.anypay.merchant.util.GlideUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍照/选择照片控件:点击后由 TakePhotoListener 拍照或选择照片,已有照片时可查看大图
 */
public class AddPhotoView extends FrameLayout implements View.OnClickListener {

    private ImageView photoImage;
    private TextView photoNameText;
    private String photoName;
    private int requestCode;
    private TakePhotoListener takePhotoListener;
    /**
     * True by default, so a view that is never configured offers taking and choosing.
     */
    private boolean chooseAble = true;
    /**
     * 已上传到服务器的图片地址
     */
    private String imageUrl;
    /**
     * Content uri that showPhoto reads from; this view only stores it.
     */
    private Uri photoFileUri;
    /**
     * 本次拍照或选择的图片文件,showPhoto 之后才有
     */
    private File photoFile;

    public AddPhotoView(Context context) {
        this(context, null);
    }

    public AddPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The children are built in code: the photo fills the frame, and the name label, added
        // second, is drawn over it at the bottom centre.
        setBackgroundResource(R.drawable.bg_add_photo_view);
        photoImage = new ImageView(context);
        photoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(photoImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        photoNameText = new TextView(context);
        photoNameText.setTextColor(Color.parseColor("#666666"));
        photoNameText.setText(R.string.add_photo_hint);
        addView(photoNameText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        setOnClickListener(this);
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
        // The same name is also used as the dialog title and as the photo viewer's title.
        photoNameText.setText(photoName);
    }

    public void setTakePhotoListener(int requestCode, TakePhotoListener takePhotoListener) {
        // requestCode is handed unchanged to each listener call and is readable through
        // getRequestCode.
        this.requestCode = requestCode;
        this.takePhotoListener = takePhotoListener;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * editable 为 false 时只能查看;imageUrl 为已保存的图片
     */
    public void setChooseAble(boolean editable, String imageUrl) {
        this.chooseAble = editable;
        // An empty url keeps whatever image is already shown.
        if (!TextUtils.isEmpty(imageUrl)) {
            loadPhotoFileUri(imageUrl);
        }
    }

    public void loadPhotoFileUri(String url) {
        // photoFile is not cleared here, so a photo picked earlier still takes priority in
        // viewPhoto even though the url's image is now displayed.
        this.imageUrl = url;
        GlideUtils.loadImageView(getContext(), url, photoImage);
    }

    public void setPhotoFileUri(Uri photoFileUri) {
        this.photoFileUri = photoFileUri;
    }

    public Uri getPhotoFileUri() {
        return photoFileUri;
    }

    public File getPhotoFile() {
        return photoFile;
    }

    /**
     * 读取 photoFileUri 的图片保存为本地文件并显示
     */
    public void showPhoto() {
        try {
            InputStream inputStream = getContext().getContentResolver().openInputStream(photoFileUri);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            // When saveBitmap returns null nothing changes: the earlier image, file and url all
            // stay.
            String path = BitmapUtil.saveBitmap(getContext(), bitmap);
            if (path != null) {
                photoFile = new File(path);
                // Clearing the url makes the newly saved local file the only current image.
                imageUrl = null;
                photoImage.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            // Any failure while reading or saving is only logged, and the view keeps its previous
            // image.
            Logger.e(e, e.getMessage());
        }
    }

    private boolean hasPhoto() {
        // True for either a picked file or a non-empty saved url.
        return photoFile != null || !TextUtils.isEmpty(imageUrl);
    }

    private void viewPhoto() {
        AnyPayApplication app = AnyPayApplication.getAppContext();
        // A local file is passed as a file uri string, otherwise the url. The handoff goes through
        // the app cache instead of intent extras, so PhotoViewActivity has to read these two keys.
        app.saveCache(PhotoViewActivity.PHOTO_VIEW_IMAGE_URL,
                photoFile != null ? Uri.fromFile(photoFile).toString() : imageUrl);
        app.saveCache(PhotoViewActivity.PHOTO_VIEW_IMAGE_TITLE, photoName);
        getContext().startActivity(new Intent(getContext(), PhotoViewActivity.class));
    }

    @Override
    public void onClick(View v) {
        // View-only mode: a tap opens the viewer when there is an image and otherwise does
        // nothing.
        if (!chooseAble) {
            if (hasPhoto()) {
                viewPhoto();
            }
            return;
        }
        List<String> items = new ArrayList<>();
        items.add("拍照");
        items.add("选择照片");
        // The third item is added only when there is an image, so which == 2 can only mean viewing
        // it.
        if (hasPhoto()) {
            items.add("查看大图");
        }
        new MaterialDialog.Builder(getContext())
                .title(photoName == null ? "" : photoName)
                .items(items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        dialog.dismiss();
                        if (which == 2) {
                            viewPhoto();
                        } else if (takePhotoListener != null) {
                            if (which == 0) {
                                takePhotoListener.takePhoto(requestCode, AddPhotoView.this);
                            } else {
                                takePhotoListener.choicePhoto(requestCode, AddPhotoView.this);
                            }
                        }
                    }
                }).show();
    }

    public interface TakePhotoListener {
        void takePhoto(int requestCode, AddPhotoView addPhotoView);

        void choicePhoto(int requestCode, AddPhotoView addPhotoView);
    }
}
