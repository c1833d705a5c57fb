/*
 * Process-wide holder of one android.hardware.Camera. init must run before getInstance, which
 * otherwise returns null. openCamera binds the camera to a surface, startPreview and
 * requestPreviewFrame then work on it, and closeCamera releases it so that a later openCamera
 * opens a new one. The other methods do nothing while no camera is open.
 */
package com.zalmeza.app.zxing.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Opens the back camera on the scanner's surface, runs its preview and hands single preview
 * frames (NV21, preview size) to a handler on request.
 */
public class CameraManager {
    private static CameraManager instance;
    private Camera camera;

    private CameraManager() {
    }

    /**
     * The context is not kept. Repeated calls keep the first instance.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new CameraManager();
        }
    }

    public static CameraManager getInstance() {
        return instance;
    }

    public void openCamera(SurfaceHolder holder) throws IOException {
        // A second call while the camera is open is ignored, so the camera keeps its first
        // surface.
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setPreviewDisplay(holder);
        }
    }

    public void closeCamera() {
        if (camera != null) {
            // Clears any pending one-shot callback before the camera is stopped and released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    /**
     * The next frame reaches the handler as message what, with the frame's bytes as obj and its
     * width and height as arg1 and arg2.
     */
    public void requestPreviewFrame(Handler handler, int what) {
        if (camera == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        camera.setOneShotPreviewCallback(new PreviewFrameCallback(handler, what, size));
    }
}
