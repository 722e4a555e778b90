/*
 * Guards three actions of a PermissionCheckerActivity (read storage, write storage and the camera)
 * with runtime permission checks. If the permission is held, the action runs at once. Otherwise
 * the activity's rationale callback receives a PermissionRequest, or the system is asked directly.
 * The activity must pass its permission results to onRequestPermissionsResult here, which uses the
 * request code to run the action on a grant or to choose the never or denied callback on a
 * refusal. Rationale requests hold the activity weakly, so their proceed and cancel do nothing
 * once it has been collected.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PermissionCheckerActivityPermissionsDispatcher {
  /**
   * The three request codes must differ, because the result handler uses them to tell the flows
   * apart.
   */
  private static final int REQUEST_CHECKREAD = 0;

  private static final int REQUEST_CHECKWRITE = 1;

  private static final int REQUEST_STARTCAMERA = 2;

  /**
   * Each flow checks exactly one permission, held in its own one-element array.
   */
  private static final String[] PERMISSION_CHECKREAD = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_CHECKWRITE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_STARTCAMERA = new String[] {"android.permission.CAMERA"};

  private PermissionCheckerActivityPermissionsDispatcher() {
  }

  /**
   * There are three outcomes: run now, explain first, or prompt the system.
   */
  static void startCameraWithPermissionCheck(PermissionCheckerActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTCAMERA)) {
      target.startCamera();
    } else {
      // Android reports true here when the user has denied before without choosing not to be asked
      // again. The activity must then call proceed or cancel on the request it receives.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCAMERA)) {
        target.onCameraRationale(new PermissionCheckerActivityStartCameraPermissionRequest(target));
      } else {
        // The answer comes back through onRequestPermissionsResult with code 2.
        ActivityCompat.requestPermissions(target, PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
      }
    }
  }

  /**
   * Same pattern as the camera flow, for write storage with code 1.
   */
  static void checkWriteWithPermissionCheck(PermissionCheckerActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKWRITE)) {
      target.checkWrite();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKWRITE)) {
        target.onWriteRationale(new PermissionCheckerActivityCheckWritePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHECKWRITE, REQUEST_CHECKWRITE);
      }
    }
  }

  /**
   * Same pattern again, for read storage with code 0.
   */
  static void checkReadWithPermissionCheck(PermissionCheckerActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREAD)) {
      target.checkRead();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREAD)) {
        target.onReadRationale(new PermissionCheckerActivityCheckReadPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHECKREAD, REQUEST_CHECKREAD);
      }
    }
  }

  /**
   * Only the grant results are needed, since each code maps to one fixed permission array.
   */
  static void onRequestPermissionsResult(PermissionCheckerActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHECKREAD:
      // An empty results array, as when the request is interrupted, counts as not granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.checkRead();
      } else {
          // A denial with the rationale flag now false means the user chose not to be asked again,
          // so the never callback runs instead of the denied one.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREAD)) {
          target.onReadNever();
        } else {
        target.onReadDenied();
        }
      }
        break;
      case REQUEST_CHECKWRITE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.checkWrite();
      } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKWRITE)) {
          target.onWriteNever();
        } else {
        target.onWriteaDenied();
        }
      }
        break;
      case REQUEST_STARTCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startCamera();
      } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCAMERA)) {
          target.onCameraNever();
        } else {
        target.onCameraDenied();
        }
      }
        break;
      // Codes from other requests the activity makes are ignored here.
      default:
        break;
    }
  }

  /**
   * Handed to the read rationale callback so that the activity can continue or abandon the request
   * after explaining it.
   */
  private static final class PermissionCheckerActivityCheckReadPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so that a pending rationale does not keep a finished activity in memory.
     */
    private final WeakReference<PermissionCheckerActivity> weakTarget;

    private PermissionCheckerActivityCheckReadPermissionRequest(PermissionCheckerActivity target) {
      this.weakTarget = new WeakReference<PermissionCheckerActivity>(target);
    }

    @Override
    public void proceed() {
      PermissionCheckerActivity target = weakTarget.get();
      // If the activity is already gone, there is nothing to prompt.
      if (target == null) return;
      // Reuses the same request code, so the answer goes through the read branch of the result
      // handler.
      ActivityCompat.requestPermissions(target, PERMISSION_CHECKREAD, REQUEST_CHECKREAD);
    }

    @Override
    public void cancel() {
      PermissionCheckerActivity target = weakTarget.get();
      if (target == null) return;
      // Declining the rationale is treated as an ordinary denial, not as never asking again.
      target.onReadDenied();
    }
  }

  /**
   * Same as the read request, for write storage. Cancel calls onWriteaDenied.
   */
  private static final class PermissionCheckerActivityCheckWritePermissionRequest implements PermissionRequest {
    private final WeakReference<PermissionCheckerActivity> weakTarget;

    private PermissionCheckerActivityCheckWritePermissionRequest(PermissionCheckerActivity target) {
      this.weakTarget = new WeakReference<PermissionCheckerActivity>(target);
    }

    @Override
    public void proceed() {
      PermissionCheckerActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CHECKWRITE, REQUEST_CHECKWRITE);
    }

    @Override
    public void cancel() {
      PermissionCheckerActivity target = weakTarget.get();
      if (target == null) return;
      target.onWriteaDenied();
    }
  }

  /**
   * Same as the read request, for the camera. Cancel calls onCameraDenied.
   */
  private static final class PermissionCheckerActivityStartCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<PermissionCheckerActivity> weakTarget;

    private PermissionCheckerActivityStartCameraPermissionRequest(PermissionCheckerActivity target) {
      this.weakTarget = new WeakReference<PermissionCheckerActivity>(target);
    }

    @Override
    public void proceed() {
      PermissionCheckerActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
    }

    @Override
    public void cancel() {
      PermissionCheckerActivity target = weakTarget.get();
      if (target == null) return;
      target.onCameraDenied();
    }
  }
}
