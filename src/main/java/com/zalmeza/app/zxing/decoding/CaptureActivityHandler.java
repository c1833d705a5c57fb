/*
 * Main-thread handler that runs the scan loop. The constructor configures the reader, starts the
 * preview and asks for one frame. Each FRAME message is decoded inside handleMessage, and it
 * either ends the loop with a result or asks for the next frame. Once decoding is false, whether
 * from a result or from stopDecoding, no more frames are requested.
 */
package com.zalmeza.app.zxing.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zalmeza.app.activities.MipcaActivityCapture;
import com.zalmeza.app.zxing.camera.CameraManager;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;

/**
 * Starts the preview and decodes preview frames one at a time until one holds a code, which goes
 * to the scanner's handleDecode.
 */
public class CaptureActivityHandler extends Handler {
    private static final int FRAME = 1;
    private final MipcaActivityCapture activity;
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean decoding = true;

    /**
     * Without formats it reads QR codes; without a character set zxing guesses one.
     */
    public CaptureActivityHandler(MipcaActivityCapture activity, Vector decodeFormats, String characterSet) {
        // Bound to the main looper, so frames are decoded on the UI thread no matter which thread
        // builds the handler.
        super(Looper.getMainLooper());
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats == null || decodeFormats.isEmpty()
                ? EnumSet.of(BarcodeFormat.QR_CODE) : decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        CameraManager.getInstance().startPreview();
        activity.drawViewfinder();
        // Only one frame request is pending at a time. The next request is made only after the
        // previous frame fails to decode.
        CameraManager.getInstance().requestPreviewFrame(this, FRAME);
    }

    @Override
    public void handleMessage(Message message) {
        // Frames that arrive after a result or after stopDecoding are dropped.
        if (!decoding || message.what != FRAME) {
            return;
        }
        Result result = decode((byte[]) message.obj, message.arg1, message.arg2);
        if (result != null) {
            decoding = false;
            activity.handleDecode(result, null);
        } else {
            CameraManager.getInstance().requestPreviewFrame(this, FRAME);
        }
    }

    private Result decode(byte[] data, int width, int height) {
        try {
            // The source reads the first width × height bytes, which are the luminance plane. The
            // crop covers the whole frame and is not mirrored.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            // The reader is reset after every attempt, success or failure, so no state from one
            // frame carries into the next.
            reader.reset();
        }
    }

    public void stopDecoding() {
        decoding = false;
        removeMessages(FRAME);
    }
}
