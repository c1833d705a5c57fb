/*
 * Opens the manager-number scanner. On API 23 and later, the camera permission is requested first
 * if it has not yet been granted.
 */
package com.zalmeza.app.activities.user;

import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * 绑定经理号时，打开相机监听事件
 *
 */
class CameraPermissionListener implements View.OnClickListener {
    final ManagerBindActivity activity;

    CameraPermissionListener(ManagerBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= 23) {
            // 0 is PackageManager.PERMISSION_GRANTED. When the permission is missing, the scanner
            // is not opened here, and the result arrives in the activity's
            // onRequestPermissionsResult with request code 2.
            if (ContextCompat.checkSelfPermission(this.activity.context, "android.permission.CAMERA") != 0) {
                ActivityCompat.requestPermissions(this.activity.self, new String[]{"android.permission.CAMERA"}, 2);
                return;
            }
            this.activity.openScanner();
            return;
        }
        this.activity.openScanner();
    }
}
