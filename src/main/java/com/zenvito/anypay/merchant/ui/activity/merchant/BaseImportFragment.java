/*
 * Base for the pages of a multi-step import flow hosted by NewImportActivity; it moves between
 * pages through that activity and captures or picks images for either an AddPhotoView or a plain
 * ImageView. takePhoto and choicePhoto record the target, the request code and whether this is a
 * pick, then launch the camera or the content picker from the activity once permissions allow;
 * onStorageGranted replays the same action from those saved fields. onActivityResult resolves the
 * returned image to a file path, shows it, and for codes 101 to 107 hands the path to an
 * ImportBaseInfoFragment setter. All capture state lives in shared fields, so only the most recent
 * request is remembered.
 */
package com.zenvito.anypay.merchant.ui.activity.merchant;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.bean.merchant.Picture;
import com.zenvito.anypay.merchant.ui.fragment.ImportBaseInfoFragment;
import com.zenvito.anypay.merchant.util.BitmapUtil;
import com.zenvito.anypay.merchant.widget.AddPhotoView;
import com.zenvito.component.date.DateTime;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.TimeZone;

public abstract class BaseImportFragment extends AnyPayFragment implements AddPhotoView.TakePhotoListener {

    /**
     * 录入的序列
     */
    protected int seralNum = 0;

    /**
     * Target of the current capture or pick on the AddPhotoView path; it is null on the ImageView
     * path, which uses tempPhotoView and tempPhotoUri instead.
     */
    private AddPhotoView addPhotoView;

    private File photoDirectory;    //拍照的文件夹
    /**
     * Relative to the external storage root.
     */
    protected String picDirecotry = "DCIM/Camera/";

    /**
     * Output file URI for a capture, or the picked image URI, on the ImageView path;
     * onActivityResult reads it back.
     */
    private Uri tempPhotoUri;
    private ImageView tempPhotoView;
    /**
     * Also reused as the permission request code in initPermission.
     */
    private int tempRequestCode = 68;//拍照的时候记录处理没有传过来的reqcode

    /**
     * Tells onStorageGranted which action to resume: true opens the picker, false starts the
     * camera.
     */
    private boolean isChoicePhoto = false;

    public BaseImportFragment() {
    }

    public BaseImportFragment(int seralNum) {
        this.seralNum = seralNum;
    }

    public int getSeralNum() {
        return seralNum;
    }

    public void setSeralNum(int seralNum) {
        this.seralNum = seralNum;
    }

    public void nextPage() {
        // The cast requires the host activity to be a NewImportActivity, or it throws
        // ClassCastException.
        NewImportActivity newImportActivity = (NewImportActivity) getActivity();
        newImportActivity.newImportNext();
    }

    public void previousPage() {
        NewImportActivity newImportActivity = (NewImportActivity) getActivity();
        newImportActivity.newImportPrevious();
    }

    /**
     * The view and code are stored before delegating, because the delegate receives a null
     * AddPhotoView and later steps fall back to these fields.
     */
    public void takePhoto(ImageView view, int requestCode) {
        tempRequestCode = requestCode;
        tempPhotoView = view;

        this.takePhoto(requestCode, null);
    }

    @Override
    public void init() {
        // Asks for the permissions up front, as soon as the page initialises.
        initPermission();
    }

    @Override
    public void takePhoto(int requestCode, AddPhotoView addPhotoView) {
        this.addPhotoView = addPhotoView;
        isChoicePhoto = false;

        // The camera launches here only when both calls return true; otherwise onStorageGranted
        // can resume it later from the saved fields.
        if (getAppActivity().requestCamraPermission()) {
            if (getAppActivity().requestStoragePermission()) {
                photoDirectory = new File(Environment.getExternalStorageDirectory(), picDirecotry);
                if (!photoDirectory.exists()) {
                    photoDirectory.mkdirs();
                }
                initPicFilesAndTakePhoto(requestCode);
            }
        }
    }

    @Override
    public void onStorageGranted() {
        photoDirectory = new File(Environment.getExternalStorageDirectory(), picDirecotry);
        if (!photoDirectory.exists()) {
            photoDirectory.mkdirs();
        }

        // Replays whichever action was requested last, using the AddPhotoView's request code when
        // one is set and tempRequestCode otherwise.
        if (!isChoicePhoto) {
            if (addPhotoView != null) {
                initPicFilesAndTakePhoto(addPhotoView.getRequestCode());
            } else {
                initPicFilesAndTakePhoto(tempRequestCode);
            }
        }else {
            if (addPhotoView != null) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                getActivity().startActivityForResult(intent, addPhotoView.getRequestCode());
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                getActivity().startActivityForResult(intent, tempRequestCode);
            }
        }
    }

    private void initPicFilesAndTakePhoto(int requestCode) {
        DateTime dateTime = DateTime.now(TimeZone.getDefault());
        // The file name comes from the nanosecond field of the current time; the empty file is
        // created before the camera writes into it.
        File temp = new File(photoDirectory, dateTime.getNanoseconds() + ".jpg");
        if (!temp.exists()) {
            try {
                temp.createNewFile();
            } catch (IOException e) {
                // A failure to create the file is only logged, and the camera is still launched
                // with its URI.
                e.printStackTrace();
            }
        }
        // From Android N on, a file URI handed to another app throws FileUriExposedException, so a
        // FileProvider content URI is built; its authority must match the provider declared in the
        // manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (addPhotoView != null) {
                Uri uri = FileProvider.getUriForFile(getActivity(), "com.zenvito.anypay.merchant.provider",
                        temp);
                addPhotoView.setPhotoFileUri(uri);
                takePhotoFunction(requestCode, addPhotoView.getPhotoFileUri());
            } else {
                tempPhotoUri = FileProvider.getUriForFile(getActivity(), "com.zenvito.anypay.merchant.provider",
                        temp);
                // tempRequestCode equals the requested code here, since the ImageView overload and
                // onStorageGranted both set or pass it.
                takePhotoFunction(tempRequestCode, tempPhotoUri);
            }
        } else {
            if (addPhotoView != null) {
                addPhotoView.setPhotoFileUri(Uri.fromFile(temp));
                takePhotoFunction(requestCode, addPhotoView.getPhotoFileUri());
            } else {
                tempPhotoUri = Uri.fromFile(temp);
                takePhotoFunction(tempRequestCode, tempPhotoUri);
            }
        }
    }

    private void takePhotoFunction(int requstCode, Uri photoFileUri) {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoFileUri);
        // The grant flags let the camera app write into the content URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getActivity().startActivityForResult(intent, requstCode);
        } else {
            getActivity().startActivityForResult(intent, requstCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request codes below 210 are handled here; any other code goes only to super.
        if (requestCode < 210) {
            if (resultCode == Activity.RESULT_OK) {
                Uri picUri = null;
                // The camera writes to EXTRA_OUTPUT and returns no data URI, so the URI saved
                // before launch is used; a picked URI is stored so the view can read it later.
                if (data == null || data.getData() == null) {  //拍照的时候
                    if (addPhotoView != null) {
                        picUri = addPhotoView.getPhotoFileUri();
                    } else {
                        picUri = tempPhotoUri;
                    }
                } else { //从相册选取的时候
                    picUri = data.getData();
                    if (addPhotoView != null) {
                        addPhotoView.setPhotoFileUri(picUri);
                    } else {
                        tempPhotoUri = picUri;
                    }
                }

                String filePath = null;
                // A content URI has no usable file path, so from N on the image is decoded from
                // the stream and saved as a copy through BitmapUtil; below N, Picture resolves the
                // real path. Any exception leaves filePath null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ContentResolver cr = getActivity().getContentResolver();
                    InputStream inputStream = null;
                    try {
                        inputStream = cr.openInputStream(picUri);
                        Bitmap b = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        filePath = BitmapUtil.saveBitmap(getActivity(), b);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    filePath = Picture.getRealFilePath(getContext(), picUri);
                }
                // An empty path or a file that does not exist shows a message asking the user to
                // choose the image again.
                if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
                    showSnackBar("图片加载失败,请重新选择");
                } else {
                    if (addPhotoView != null) {
                        addPhotoView.showPhoto();
                    } else if (tempPhotoView != null) {
                        // Padding is cleared so the image fills the view; Glide loads the original
                        // URI rather than the saved copy.
                        tempPhotoView.setPadding(0, 0, 0, 0);
                        Glide.with(getContext()).load(picUri).into(tempPhotoView);
                        // Codes 101 to 107 require this fragment to be an ImportBaseInfoFragment,
                        // or the cast throws.
                        if (requestCode == 101) {
                            ((ImportBaseInfoFragment) this).setLincencePhotoFilePath(filePath);
                        } else if (requestCode == 102) {
                            ((ImportBaseInfoFragment) this).setShopPhotoFilePath(filePath);
                        } else if (requestCode == 103) {
                            ((ImportBaseInfoFragment) this).setShopInnerFilePath(filePath);
                        } else if (requestCode == 104) {
                            ((ImportBaseInfoFragment) this).setShopCasherCodeFilePath(filePath);
                        } else if (requestCode == 105) {
                            ((ImportBaseInfoFragment) this).setThreePartsBillImgFilePath(filePath);
                        } else if (requestCode == 106) {
                            ((ImportBaseInfoFragment) this).setIdCardFrontImgPath(filePath);
                        } else if (requestCode == 107) {
                            ((ImportBaseInfoFragment) this).setIdCardOppositeImgPath(filePath);
                        }
                    }
                }
            }
        }

        // Called for every request code, after this fragment's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initPermission() {
        String[] params = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // All three permissions are requested together, but only when the camera permission is
        // missing.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), params, tempRequestCode);
        }
    }

    public void choicePhoto(ImageView imageView, int requstCode) {

        // Mirrors the ImageView overload of takePhoto, storing the view and code before delegating
        // with a null AddPhotoView.
        tempPhotoView = imageView;
        tempRequestCode = requstCode;

        this.choicePhoto(requstCode, null);

    }

    @Override
    public void choicePhoto(int requestCode, AddPhotoView addPhotoView) {
        this.addPhotoView = addPhotoView;

        // Makes onStorageGranted open the picker instead of the camera.
        isChoicePhoto = true;

        // Picking needs only storage permission; the openable category and image type limit the
        // picker to images that can be opened as streams.
        if (getAppActivity().requestStoragePermission()) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            getActivity().startActivityForResult(intent, requestCode);
        }

    }
}
