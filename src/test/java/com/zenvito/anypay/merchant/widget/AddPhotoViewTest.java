/*
 * Runs the photo widget end to end. A host activity embeds an AddPhotoView and sends its
 * take-photo request to the permission-checked camera start. The test grants permissions, picks
 * the take-photo entry in two dialogs, and acts as the camera by writing a JPEG to the output uri
 * and returning RESULT_OK. It uploads the resulting file and checks that the bytes served back for
 * the returned id equal the file. Finally it makes the view non-choosable with that url and checks
 * that a click opens PhotoViewActivity titled with the photo's name.
 */
package com.zenvito.anypay.merchant.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.zenvito.anypay.merchant.PickerTestBase;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.ui.activity.PermissionCheckerActivity;
import com.zenvito.anypay.merchant.ui.activity.merchant.PhotoViewActivity;
import com.zenvito.anypay.merchant.util.callback.CallbackManager;
import com.zenvito.anypay.merchant.util.callback.CallbackType;
import com.zenvito.anypay.merchant.util.callback.IGlobalCallback;
import com.zenvito.component.network.net.impl.UploadFile;
import com.zenvito.component.network.service.TaskResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class AddPhotoViewTest extends PickerTestBase {

    /** 拍照页面: AddPhotoView 点"拍照"后经权限检查打开相机, 照片回到 AddPhotoView */
    public static class Host extends PermissionCheckerActivity implements AddPhotoView.TakePhotoListener {
        /**
         * Kept in a field so the test can reach the widget after setup.
         */
        AddPhotoView photoView;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            photoView = new AddPhotoView(this);
            photoView.setPhotoName("开户许可证");
            // Request code 1 is passed back to takePhoto and choicePhoto, which both ignore it
            // here.
            photoView.setTakePhotoListener(1, this);
            setContentView(photoView);
            // The TAKE_PHOTO callback gives the captured uri to the widget and shows it; this is
            // the path by which the photo reaches the view in this host.
            CallbackManager.getInstance().addCallback(CallbackType.TAKE_PHOTO, new IGlobalCallback<Uri>() {
                @Override
                public void executeCallback(Uri uri) {
                    photoView.setPhotoFileUri(uri);
                    photoView.showPhoto();
                }
            });
        }

        @Override
        public void takePhoto(int requestCode, AddPhotoView addPhotoView) {
            startCameraWithCheck();
        }

        @Override
        public void choicePhoto(int requestCode, AddPhotoView addPhotoView) {
        }
    }

    @Test
    public void takePhotoShowUploadAndView() throws Exception {
        login("13800000001", "123456");
        // Granting the camera and storage permissions up front keeps startCameraWithCheck from
        // stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.photoView.performClick();
        chooseFirstItem();   // AddPhotoView: 拍照
        chooseFirstItem();   // 相机对话框: 拍照

        // 相机: 把照片写进 EXTRA_OUTPUT 并返回 RESULT_OK
        Intent camera = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A small 40x30 JPEG is enough, since the photo is only checked for existence and compared
        // byte for byte after upload.
        try (OutputStream out = host.getContentResolver().openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivering the result runs the widget's photo handling, and getPhotoFile is checked
        // right after without idling.
        shadowOf(host).receiveResult(camera, Activity.RESULT_OK, null);
        assertNotNull(host.photoView.getPhotoFile());

        UploadFile file = new UploadFile();
        file.setParamKey("uploadFile1");
        file.setUploadFile(host.photoView.getPhotoFile());
        TaskResult upload = run(HttpService.getInstance().uploadMerchantPic(host, file));
        // The response JSON's result object maps each param key to a stored id, so the key set on
        // the UploadFile ("uploadFile1") reads it back.
        String id = JSON.parseObject((String) upload.getResult()).getJSONObject("result").getString("uploadFile1");
        String url = HttpService.getInstance().getBigImageLoadUrl(id);
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        // Comparing the raw bytes shows the upload stored the file unchanged.
        assertArrayEquals(Files.readAllBytes(host.photoView.getPhotoFile().toPath()), served);

        // Made non-choosable with the url, the view opens the viewer on click instead of the
        // chooser dialog.
        host.photoView.setChooseAble(false, url);
        host.photoView.performClick();
        Intent view = shadowOf(host).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), view.getComponent().getClassName());
        PhotoViewActivity photo = Robolectric.buildActivity(PhotoViewActivity.class, view).setup().get();
        assertEquals("开户许可证", photo.getSupportActionBar().getTitle());
    }

    /**
     * Idles the main looper so the latest MaterialDialog is showing, clicks the first row of its
     * list, and idles again so the click's work runs before the next step.
     */
    private static void chooseFirstItem() {
        ShadowLooper.idleMainLooper();
        RecyclerView list = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
    }
}
