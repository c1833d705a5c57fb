/*
 * Drives the app's user screens under Robolectric against the backend held by AppDriver's server:
 * binding to a customer manager by typing or scanning an invite code, the manager info and
 * invitation pages, WeChat sharing and the achievement totals. loggedIn seeds the backend user and
 * the app's saved login, so each test starts with a session. scan chains the bind screen, the
 * capture screen and a drawn camera frame, then hands the capture result back by hand. tap, type,
 * next, dialog and waitFor come from AppDriver.
 */
package com.zalmeza.app.activities.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalmeza.app.AppDriver;
import com.zalmeza.app.R;
import com.zalmeza.app.activities.MainActivity;
import com.zalmeza.app.activities.MipcaActivityCapture;
import com.zalmeza.app.activities.ShareActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.zxing.camera.CameraManager;
import com.zalmeza.stub.Backend;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PeopleTest extends AppDriver {
    /**
     * Reuses the backend's user for the number or adds one with password abc123, then saves a
     * login shaped like the server's login reply: the cljg code ResponseParserTest treats as
     * success, and one fhxx row with the number, an empty jyzh, the user's khjlbz flag and yqm
     * invite code. Both the saved info and the flag are set, so the app sees a session without the
     * login screen.
     */
    private Backend.User loggedIn(String phone) {
        Backend.User user = server.backend.user(phone) != null ? server.backend.user(phone) : server.backend.addUser(phone, "abc123");
        MyApplication.getInstance().saveLoginInfo("{\"cljg\":[{\"code\":\"MP1B000000\"}],\"fhxx\":[{\"dlzh\":\"" + phone
                + "\",\"jyzh\":\"\",\"khjlbz\":\"" + user.managerFlag + "\",\"yqm\":\"" + user.inviteCode + "\"}]}");
        MyApplication.getInstance().setLoggedIn(true);
        return user;
    }

    /** The text of the QR code an image view shows. */
    private static String qrText(ImageView view) throws Exception {
        // Reads the drawable's ARGB pixels row by row, with the stride equal to the width.
        // QRCodeReader then decodes them after luminance conversion and binarising. It throws,
        // failing the test, if the view holds no BitmapDrawable or no readable code.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** Shows the code to the scanner's camera as one NV21 preview frame. */
    private static void showToCamera(MipcaActivityCapture scanner, String text) throws Exception {
        // The preview surface is not created for real under Robolectric, so its registered
        // callbacks are run here by hand before the camera is read.
        SurfaceView preview = scanner.findViewById(R.id.preview_view);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // CameraManager keeps its camera in a private field named camera, so this reflection
        // breaks if that field is renamed.
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(CameraManager.getInstance());
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code takes three quarters of the shorter preview side and is centred. For a 640x480
        // preview, side is 360, left 140 and top 60. The NV21 frame is then 640*480*3/2 = 460800
        // bytes: a full-size luma plane followed by a half-size chroma plane.
        int side = Math.min(size.width, size.height) * 3 / 4;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 0xEB);
        int left = (size.width - side) / 2;
        int top = (size.height - side) / 2;
        // Only the luma plane is drawn on, at row top + y times the width plus column left + x.
        // Set modules become dark 16 and the rest stays light 235, the two ends of video-range
        // luma, which leaves a light margin round the code.
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                frame[(top + y) * size.width + left + x] = code.get(x, y) ? (byte) 16 : (byte) 235;
            }
        }
        // Hands the frame to whatever preview callback the scanner registered. The test then
        // relies on the scanner finishing once it has handled the frame.
        shadowOf(camera).invokePreviewCallback(frame);
        waitFor(scanner::isFinishing);
    }

    /** Scans a code from the bind screen and hands the scanner's answer back to it. */
    private static ManagerBindActivity scan(String text) throws Exception {
        // Grants the camera permission up front so the scanner can open the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The shadow media player plays what it is told is a 100 ms sound: the scanner's beep.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ManagerBindActivity bind = Robolectric.buildActivity(ManagerBindActivity.class).setup().get();
        tap(bind, R.id.ib_amb_scan);
        MipcaActivityCapture scanner = next(MipcaActivityCapture.class);
        showToCamera(scanner, text);
        // Activities built by Robolectric pass no result back on their own. The scanner's result
        // code and intent are therefore fed to the bind screen through receiveResult, matched by
        // the intent that started the scanner.
        shadowOf(bind).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        return bind;
    }

    @Test
    public void scannedInviteCodeFillsTheBindScreen() throws Exception {
        loggedIn(PHONE);
        // A code with the wdyqm: prefix puts only the six digits in the field. A code without it,
        // here a plain URL, leaves the field empty on a fresh bind screen.
        ManagerBindActivity bind = scan("wdyqm:888888");
        assertEquals("888888", text(bind.findViewById(R.id.et_amb_vip)));
        assertEquals("", text(scan("https://example.org/").findViewById(R.id.et_amb_vip)));
    }

    @Test
    public void boundManagerIsShownWithTheirCodeAndCanBeChanged() throws Exception {
        loggedIn(PHONE);
        ManagerBindActivity bind = Robolectric.buildActivity(ManagerBindActivity.class).setup().get();
        // An unknown code keeps the user on the bind screen behind an error dialog, which must be
        // dismissed before the next try.
        type(bind, R.id.et_amb_vip, "123456");
        tap(bind, R.id.btn_amb_save);
        assertEquals("邀请码不存在", text(dialog(), R.id.dialog_message));
        click(dialog(), R.id.dialog_ok);
        type(bind, R.id.et_amb_vip, "888888");
        tap(bind, R.id.btn_amb_save);
        // The info screen shows the manager's name and renders the code back as a QR with the
        // wdyqm: prefix.
        ManagerInfoActivity info = next(ManagerInfoActivity.class);
        assertEquals("王经理", text(info.findViewById(R.id.tv_ami_name)));
        assertEquals("wdyqm:888888", qrText(info.findViewById(R.id.iv_ami_code)));

        // Changing opens a new bind screen. Saving 666666 both shows the other manager and rebinds
        // the user in the backend.
        tap(info, R.id.btn_ami_change);
        ManagerBindActivity change = next(ManagerBindActivity.class);
        type(change, R.id.et_amb_vip, "666666");
        tap(change, R.id.btn_amb_save);
        assertEquals("李经理", text(next(ManagerInfoActivity.class).findViewById(R.id.tv_ami_name)));
        assertEquals("666666", server.backend.user(PHONE).managerCode);
    }

    @Test
    public void invitationShowsTheManagersOwnCodeAsAQrCode() throws Exception {
        // The page fills in after a server round trip, so the name is awaited before the QR is
        // read. It shows 王经理 with 888888, the code the binding test also uses.
        loggedIn("13900000000");
        MyInvitationActivity invitation = Robolectric.buildActivity(MyInvitationActivity.class).setup().get();
        waitFor(() -> text(invitation.findViewById(R.id.tv_ami_name)).equals("王经理"));
        assertEquals("wdyqm:888888", qrText(invitation.findViewById(R.id.iv_ami_code)));
    }

    @Test
    public void shareIsOfferedOnlyWithWeChatAndHandsItTheAppsPage() {
        loggedIn(PHONE);
        MainActivity main = launch();
        // The dialog from launch is dismissed before the dock is tapped. The share row stays
        // hidden while WeChat reports not installed.
        click(dialog(), R.id.dialog_ok);
        tap(main, R.id.rl_am_dock_person);
        assertEquals(android.view.View.GONE, main.findViewById(R.id.rl_fp_share).getVisibility());

        // The cast holds only because WXAPIFactory.createWXAPI returns a StandIn, which starts out
        // not installed. After marking it installed, a new MainActivity is built and the share row
        // is used there.
        WXAPIFactory.StandIn weChat = (WXAPIFactory.StandIn) MyApplication.getInstance().getWxApi();
        weChat.setInstalled(true);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(again, R.id.rl_am_dock_person);
        tap(again, R.id.rl_fp_share);
        ShareActivity share = next(ShareActivity.class);
        // The sent page URL is read back from the StandIn, which keeps the last request it was
        // given. The share screen finishes after sending.
        tap(share, R.id.btn_share_wechat);
        assertEquals("http://app.example/", weChat.getLastReq().message.mediaObject.webpageUrl);
        assertTrue(share.isFinishing());
    }

    @Test
    public void achievementCountsTheBoundUsersAndWhatTheyBuy() throws Exception {
        // Binds PHONE under code 888888 and places a 20000 order for P1002 on the customer's trade
        // account. The manager holding 888888 then has one invited user and one sale.
        Backend.User customer = customer("20000", null);
        server.backend.json("khjlbd", new JSONObject().put("dlzh", PHONE).put("yqm", "888888"));
        server.backend.json("xd", new JSONObject().put("jyzh", customer.tradeAccount).put("jymm", "135790")
                .put("cpdm", "P1002").put("sjje", "20000"));

        loggedIn("13900000000");
        MyAchievementActivity achievement = Robolectric.buildActivity(MyAchievementActivity.class).setup().get();
        waitFor(() -> text(achievement.findViewById(R.id.tv_ama_all_user)).equals("你已成功邀请1位好友"));
        // The commission of 100.00 on 20000.00 of sales is 0.5 percent, and both totals show two
        // decimals.
        assertEquals("销售总额20000.00（元）", text(achievement.findViewById(R.id.tv_ama_total_sell)));
        assertEquals("累计佣金100.00（元）", text(achievement.findViewById(R.id.tv_ama_total)));
        // The list of bound users loads on its own, so its single row is awaited separately.
        waitFor(() -> achievement.adapter.getCount() == 1);
    }
}
