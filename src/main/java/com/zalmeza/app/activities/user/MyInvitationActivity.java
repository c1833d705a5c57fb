/*
 * Fetches the user's invitation details through SoapClient and shows the invitation code as a QR
 * image beside the name, phone and avatar views. initViews computes the image size first, binds
 * the views and sends the request with a progress dialog open. InvitationCallback receives this
 * activity. showQrCode adds the same prefix that ManagerBindActivity strips from scans and renders
 * the code through createQrBitmap.
 */
package com.zalmeza.app.activities.user;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.net.SoapClient;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welvirio.lib.util.DisplayUtils;
import com.welvirio.lib.views.astiCircleImageView;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class MyInvitationActivity extends BaseActivity {



    /**二维码图片*/
    ImageView qrImage;


    /**邀请人头像*/
    astiCircleImageView headImage;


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
        // Returns null for empty content or a failed encode, and setImageBitmap(null) then leaves
        // the view blank.
        Bitmap bitmap = null;
        try {
            if (!TextUtils.isEmpty(qrContent)) {
                Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
                // 设置字符编码
                hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
                QRCodeWriter writer = new QRCodeWriter();
                // Reads the size fields set in initViews.
                BitMatrix matrix = writer.encode(qrContent, BarcodeFormat.QR_CODE, qrWidth,qrHeight, hst);
                int width = qrWidth;
                int height = qrHeight;
                // 二维矩阵转为一维像素数组，也就是一直横着排了
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (matrix.get(x, y)) {
                            // The index is row-major, so with width 864 the point (3, 2) maps to
                            // 2*864+3 = 1731.
                            pixels[y*width + x] = 0xff000000;
                        } else {
                            pixels[y*width + x] = 0xffffffff;
                        }
                    }
                }
                // 生成二维码图片的格式
                bitmap = Bitmap.createBitmap(width, height,Bitmap.Config.RGB_565);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void initViews() {
        // The size must be set before loadInvitation sends its request, because createQrBitmap
        // reads qrWidth and qrHeight. For example, a 1080 px screen gives 864.
        qrWidth = (int) (DisplayUtils.getScreenWidth(context) * 0.8);
        qrHeight = qrWidth;
        qrImage=(ImageView)findViewCompat(R.id.iv_ami_code);
        headImage=(astiCircleImageView)findViewCompat(R.id.iv_ami_head);
        nameText=(TextView)findViewCompat(R.id.tv_ami_name);
        numberText=(TextView)findViewCompat(R.id.tv_ami_number);
        loadInvitation();
    }

    /**
     * 显示二维码
     */
    public void showQrCode(String qrCode){
        // The prefix matches the check in ManagerBindActivity.onActivityResult, so scanned text
        // from this image passes it and fills that field with qrCode.
        Bitmap bitmap=createQrBitmap("wdyqm:"+qrCode);
        qrImage.setImageBitmap(bitmap);
    }

    /**
     * 加载邀请信息
     */
    public void loadInvitation(){
        // The dialog tag equals the activity name.
        CircleProgressDialog.getInstance().show(context, "MyInvitationActivity",getString(R.string.please_waiting), true);
        Map<String,String> params = new HashMap<String,String>();
        params.put("service","FX000001");
        params.put("CUSTOMER_ID",MyApplication.getInstance().getUserInfo().getLoginAccount());
        SoapClient.getInstance().send(params, new InvitationCallback(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       showTitle(R.layout.activity_my_invitation, getString(R.string.title_activity_my_invitation), true);
    }
}
