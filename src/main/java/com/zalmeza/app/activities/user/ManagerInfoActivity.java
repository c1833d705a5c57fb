/*
 * Shows the bound manager's invitation code as a QR image, with the manager's name and phone read
 * from the cached profile. initViews sizes the image from the screen width and encodes the code
 * with the same prefix that ManagerBindActivity strips from scans. The encoded matrix is then
 * converted into a black-and-white bitmap. The call row is hidden when no phone number is stored.
 */
package com.zalmeza.app.activities.user;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welvirio.lib.util.CommonUtils;
import com.welvirio.lib.util.DisplayUtils;

import java.util.Hashtable;

/**
 * 经理人信息页
 *
 */
public class ManagerInfoActivity extends BaseActivity {

    ImageView qrCodeImage;


    Button changeButton;

    LinearLayout callLayout;

    /**邀请人电话*/
    TextView numberText;

    /**邀请人姓名*/
    TextView nameText;

    /** 显示二维码的宽度*/
    private int qrWidth = 0;
    /** 显示二维码的高度*/
    private int qrHeight = 0;


    /**
     * 根据字符串生成二维码图片
     */
    private Bitmap createQrBitmap(String qrContent) {
        // Returns null when the content is empty or encoding fails, and the ImageView then shows
        // no image.
        Bitmap bitmap = null;
        try {
            if (!TextUtils.isEmpty(qrContent)) {
                Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
                // 设置字符编码
                hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
                QRCodeWriter writer = new QRCodeWriter();
                // Reads the size fields, so they must be set before this is called.
                BitMatrix matrix = writer.encode(qrContent, BarcodeFormat.QR_CODE, qrWidth,
                        qrHeight, hst);
                int width = qrWidth;
                int height = qrHeight;
                // 二维矩阵转为一维像素数组，也就是一直横着排了
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (matrix.get(x, y)) {
                            // The layout is row-major: pixel (x, y) goes to index y*width+x, so
                            // with width 576 the point (3, 2) lands at index 1155. Set modules
                            // become opaque black and all others opaque white.
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }
                // 生成二维码图片的格式
                bitmap = Bitmap.createBitmap(width, height,
                        Bitmap.Config.RGB_565);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void initViews() {
        qrCodeImage = (ImageView) findViewCompat(R.id.iv_ami_code);
        changeButton = (Button) findViewCompat(R.id.btn_ami_change);
        changeButton.setOnClickListener(new ManagerInfoBindListener(this));
        // The image is square at 80% of the screen width, so a 720 px wide screen gives 576. This
        // must come before createQrBitmap, which reads both fields.
        qrWidth = (int) (DisplayUtils.getScreenWidth(context) * 0.8);
        qrHeight = qrWidth;
        Bitmap bitmap=createQrBitmap("wdyqm:"+MyApplication.getInstance().getProfile().getManagerInviteCode());
        qrCodeImage.setImageBitmap(bitmap);
        nameText = (TextView) findViewCompat(R.id.tv_ami_name);
        numberText = (TextView) findViewCompat(R.id.tv_ami_number);
        callLayout = (LinearLayout) findViewCompat(R.id.ll_ami_call);
        nameText.setText(MyApplication.getInstance().getProfile().getManagerName());
        numberText.setText(MyApplication.getInstance().getProfile().getManagerPhone());
        callLayout.setOnClickListener(new CallManagerClickListener(this));
        // The call row is shown only when a phone number is stored.
        if(CommonUtils.isEmpty(MyApplication.getInstance().getProfile().getManagerPhone())){
            callLayout.setVisibility(View.GONE);
        }else{
            callLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       showTitle(R.layout.activity_manager_info, getString(R.string.title_activity_manager_info), true);
    }
}
