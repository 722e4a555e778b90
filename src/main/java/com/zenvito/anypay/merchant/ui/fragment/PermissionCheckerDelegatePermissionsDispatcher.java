/*
 * For each of three permissions, decides whether to run the target's guarded method, show its
 * rationale, or ask the system, then maps the system's answer back to the target's handlers. Each
 * *WithPermissionCheck method and onRequestPermissionsResult are linked by a request code and a
 * one-element permission array per permission. The nested PermissionRequest classes let the
 * target's rationale dialog later resume the request or report a denial, while holding the
 * fragment only weakly. All members are static and the private constructor blocks instances.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.Manifest;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PermissionCheckerDelegatePermissionsDispatcher {
  /**
   * Request codes tie each requestPermissions call to its branch in onRequestPermissionsResult, so
   * the three must stay distinct from each other.
   */
  private static final int REQUEST_CHECKREAD = 3;

  private static final int REQUEST_CHECKWRITE = 4;

  private static final int REQUEST_STARTCAMERA = 5;

  private static final String[] PERMISSION_CHECKREAD = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE};

  private static final String[] PERMISSION_CHECKWRITE = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};

  private static final String[] PERMISSION_STARTCAMERA = new String[] {Manifest.permission.CAMERA};

  private PermissionCheckerDelegatePermissionsDispatcher() {
  }

  static void startCameraWithPermissionCheck(PermissionCheckerDelegate target) {
    // There are three outcomes. If already granted, startCamera runs at once. If a rationale is
    // wanted, a request object goes to onCameraRationale. Otherwise the system prompt is shown,
    // and the answer arrives later with code 5.
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTCAMERA)) {
      target.startCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCAMERA)) {
        target.onCameraRationale(new PermissionCheckerDelegateStartCameraPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
      }
    }
  }

  static void checkWriteWithPermissionCheck(PermissionCheckerDelegate target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CHECKWRITE)) {
      target.checkWrite();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKWRITE)) {
        target.onWriteRationale(new PermissionCheckerDelegateCheckWritePermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_CHECKWRITE, REQUEST_CHECKWRITE);
      }
    }
  }

  static void checkReadWithPermissionCheck(PermissionCheckerDelegate target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CHECKREAD)) {
      target.checkRead();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREAD)) {
        target.onReadRationale(new PermissionCheckerDelegateCheckReadPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_CHECKREAD, REQUEST_CHECKREAD);
      }
    }
  }

  static void onRequestPermissionsResult(PermissionCheckerDelegate target, int requestCode,
      int[] grantResults) {
    // After a refusal, Android reports that no rationale is needed when the user chose not to be
    // asked again, so that case goes to the never-ask handler. Example: a first CAMERA denial
    // gives grantResults [-1], verifyPermissions is false and rationale is true, so onCameraDenied
    // runs and then starts the write check.
    switch (requestCode) {
      case REQUEST_CHECKREAD:
        // verifyPermissions needs every entry to be granted, and an empty grantResults, as from an
        // interrupted request, counts as not granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.checkRead();
        } else {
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
      // Codes not issued by this class are ignored.
      default:
        break;
    }
  }

  private static final class PermissionCheckerDelegateCheckReadPermissionRequest implements PermissionRequest {
    /**
     * Weak so that a rationale dialog left open does not keep a destroyed fragment alive. Once the
     * fragment is collected, proceed and cancel both return without doing anything.
     */
    private final WeakReference<PermissionCheckerDelegate> weakTarget;

    private PermissionCheckerDelegateCheckReadPermissionRequest(PermissionCheckerDelegate target) {
      this.weakTarget = new WeakReference<PermissionCheckerDelegate>(target);
    }

    @Override
    public void proceed() {
      PermissionCheckerDelegate target = weakTarget.get();
      if (target == null) return;
      // proceed asks the system directly and skips the rationale check, so the dialog is not shown
      // a second time before the prompt.
      target.requestPermissions(PERMISSION_CHECKREAD, REQUEST_CHECKREAD);
    }

    @Override
    public void cancel() {
      PermissionCheckerDelegate target = weakTarget.get();
      if (target == null) return;
      // Cancel in the rationale dialog is treated as an ordinary denial, never as never-ask-again.
      target.onReadDenied();
    }
  }

  private static final class PermissionCheckerDelegateCheckWritePermissionRequest implements PermissionRequest {
    private final WeakReference<PermissionCheckerDelegate> weakTarget;

    private PermissionCheckerDelegateCheckWritePermissionRequest(PermissionCheckerDelegate target) {
      this.weakTarget = new WeakReference<PermissionCheckerDelegate>(target);
    }

    @Override
    public void proceed() {
      PermissionCheckerDelegate target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_CHECKWRITE, REQUEST_CHECKWRITE);
    }

    @Override
    public void cancel() {
      PermissionCheckerDelegate target = weakTarget.get();
      if (target == null) return;
      // Cancelling write still continues the chain, because onWriteaDenied starts the read check.
      target.onWriteaDenied();
    }
  }

  private static final class PermissionCheckerDelegateStartCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<PermissionCheckerDelegate> weakTarget;

    private PermissionCheckerDelegateStartCameraPermissionRequest(PermissionCheckerDelegate target) {
      this.weakTarget = new WeakReference<PermissionCheckerDelegate>(target);
    }

    @Override
    public void proceed() {
      PermissionCheckerDelegate target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
    }

    @Override
    public void cancel() {
      PermissionCheckerDelegate target = weakTarget.get();
      if (target == null) return;
      // Cancelling camera runs onCameraDenied, which shows its message and then starts the write
      // check.
      target.onCameraDenied();
    }
  }
}
