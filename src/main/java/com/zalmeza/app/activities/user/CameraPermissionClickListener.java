/*
 * Opens the scanner on click. On API 23 and later it first asks for the camera permission when
 * that permission is not yet granted.
 */
package com.zalmeza.app.activities.user;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * 处理扫摄像头权限点击事件
 */
class CameraPermissionClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    CameraPermissionClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Below API 23 permissions are granted at install time, so the scanner opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(activity.context, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                // This branch does not open the scanner. Request code 2 identifies this request in
                // the activity's permission-result callback.
                ActivityCompat.requestPermissions(activity.self,
                        new String[] {Manifest.permission.CAMERA}, 2);

            } else {

                activity.openScanner();
            }
        } else {

            activity.openScanner();
        }
    }
}
