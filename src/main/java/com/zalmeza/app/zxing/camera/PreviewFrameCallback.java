/*
 * One-shot preview callback created by CameraManager.requestPreviewFrame.
 */
package com.zalmeza.app.zxing.camera;

import android.hardware.Camera;
import android.os.Handler;

/**
 * Hands one preview frame to the handler as message what, with the frame's bytes as obj and its
 * width and height as arg1 and arg2.
 */
class PreviewFrameCallback implements Camera.PreviewCallback {
    private final Handler handler;
    private final int what;
    /**
     * The preview size captured when the frame was requested. It is not read from the camera
     * again.
     */
    private final Camera.Size size;

    PreviewFrameCallback(Handler handler, int what, Camera.Size size) {
        this.handler = handler;
        this.what = what;
        this.size = size;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The data array itself goes into the message. This line makes no copy.
        handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
    }
}
