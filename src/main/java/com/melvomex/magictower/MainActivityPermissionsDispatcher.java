/*
 * Runs MainActivity's requestPermission only once both storage-write and phone-state permissions
 * are held, otherwise asks the system for them. onRequestPermissionsResult routes the answer,
 * matched by request code 0, to requestPermission, multiDenied or multiNeverAsk.
 */
package com.melvomex.magictower;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
  private static final int REQUEST_REQUESTPERMISSION = 0;

  private static final String[] PERMISSION_REQUESTPERMISSION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};

  private MainActivityPermissionsDispatcher() {
  }

  static void requestPermissionWithCheck(MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTPERMISSION)) {
      target.requestPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPERMISSION, REQUEST_REQUESTPERMISSION);
    }
  }

  static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTPERMISSION:
      // Below target SDK M, grantResults cannot be relied on, so the permissions actually held are
      // checked instead.
      if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTPERMISSION)) {
        target.multiDenied();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestPermission();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTPERMISSION)) {
        target.multiNeverAsk();
      } else {
        target.multiDenied();
      }
      break;
      default:
      break;
    }
  }
}
