/*
 * Walks the app from its launcher to the home screen against the local server and saves a PNG of
 * each screen along the way. NATIVE graphics mode makes drawing into a Bitmap produce real pixels,
 * which the snapshots depend on. The steps follow the app's own order: splash, then the main
 * screen with the first-open screen above it, the notice dialog, the ad overlay, and finally the
 * product list once the ad is closed.
 */
package com.zalmeza.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zalmeza.app.activities.FirstOpenActivity;
import com.zalmeza.app.activities.MainActivity;
import com.zalmeza.app.activities.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (see README): the local server, then the launcher activity run to the main
 * screen, with a PNG of each screen reached written to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppDriver {

    private static void shoot(View root, String name) throws IOException {
        // createBitmap rejects a zero width or height, so the view must be laid out first.
        waitFor(() -> root.getWidth() > 0);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screens/" + name + ".png");
    }

    private static void shoot(Activity activity, String name) throws IOException {
        shoot(activity.getWindow().getDecorView(), name);
    }

    @Test
    public void start() throws IOException {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        shoot(splash, "1-start");
        MainActivity main = next(MainActivity.class);
        // next finds each started activity by class, so the first-open screen can be followed
        // after the main screen whatever order they were started in.
        shoot(next(FirstOpenActivity.class), "2-first-open");
        // The notice dialog has its own window, so its decor view is drawn rather than the
        // activity's.
        shoot(dialog().getWindow().getDecorView(), "3-notice");
        click(dialog(), R.id.dialog_ok);
        View ad = main.findViewById(R.id.rl_am_ad_overflow);
        android.widget.ImageView adImage = main.findViewById(R.id.iv_am_ad);
        // The ad is shot only once its overlay is visible and its image has both loaded and been
        // laid out.
        waitFor(() -> ad.getVisibility() == View.VISIBLE && adImage.getDrawable() != null && adImage.getHeight() > 0);
        shoot(main, "4-ad");
        // Closing the ad uncovers the home list; a height above 100 px is taken to mean that rows
        // have been laid out.
        main.findViewById(R.id.ib_am_ad).performClick();
        View products = main.findViewById(R.id.lv_iip_product);
        waitFor(() -> products.getHeight() > 100);
        shoot(main, "5-home");
    }
}
