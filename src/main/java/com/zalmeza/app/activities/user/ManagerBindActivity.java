/*
 * Lets the user enter or scan a manager invitation code and submit it as a binding for the
 * logged-in account. The scan button's listener leads, through a permission result with request
 * code 2, to openScanner, whose result returns in onActivityResult under request code 1 and fills
 * the input field. Submitting shows a progress dialog and sends either an update or a new bind.
 * The choice depends on whether the cached profile already holds a manager code, and both requests
 * share bindCallback and one tag string.
 */
package com.zalmeza.app.activities.user;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.zalmeza.app.R;
import com.zalmeza.app.activities.MipcaActivityCapture;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.utils.ButtonStyle;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.trade.InviteApi;
import com.welvirio.lib.util.CommonUtils;
import com.welvirio.lib.util.ToastUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

/**
 * 经理人身份绑定
 *
 */
public class ManagerBindActivity extends BaseActivity {


    EditText vipNumberEdit;


    ImageButton scanButton;

    Button saveButton;

    /**
     * One callback instance serves both the update request and the new-bind request in
     * submitBind.
     */
    VolleyCallback bindCallback=new ManagerBindCallback(this);

    /**
     * 打开二维码扫描
     */
    void openScanner(){
        // Request code 1 here must match the case in onActivityResult, or the scanned text is
        // ignored. FLAG_ACTIVITY_CLEAR_TOP brings an existing scanner instance in the task to the
        // front, closing activities above it, instead of stacking a new one.
        Intent intent=new Intent();
        intent.setClass(context, MipcaActivityCapture.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 1);
    }

    @Override
    public void initViews() {
        vipNumberEdit = (EditText) findViewCompat(R.id.et_amb_vip);
        scanButton = (ImageButton) findViewCompat(R.id.ib_amb_scan);
        saveButton = (Button) findViewCompat(R.id.btn_amb_save);
     scanButton.setOnClickListener(new CameraPermissionListener(this));
        vipNumberEdit.addTextChangedListener(new ManagerCodeWatcher(this));
        saveButton.setOnClickListener(new ManagerBindSubmitListener(this));
        // The initial button style depends on whether the field holds any text when the views are
        // set up.
        ButtonStyle.setRedButtonStyle(context,saveButton,vipNumberEdit.getText().toString().length() > 0);
    }



    /**
     * 提交经理人绑定
     */
    public void submitBind() {

        // The dialog and both requests below use the same tag string.
        CircleProgressDialog.getInstance().show(context, "tagManagerBind",getString(R.string.please_waiting), true);
        //已有经理人编号时更新绑定，否则新建绑定
        if(!CommonUtils.isEmpty(MyApplication.getInstance().getProfile().getManagerInviteCode())){
            // The stored code goes in as the old value and the field text as the new one.
            new InviteApi().updateInviteCode("tagManagerBind",bindCallback,
                    MyApplication.getInstance().getUserInfo().getLoginAccount(),
                    MyApplication.getInstance().getProfile().getManagerInviteCode(),
                    vipNumberEdit.getText().toString(),null,null
            );
        }else{
            // With no stored code, only the field text is sent with the login account.
            new InviteApi().bindInviteCode("tagManagerBind",bindCallback,
                    MyApplication.getInstance().getUserInfo().getLoginAccount(),
                    vipNumberEdit.getText().toString(),null,null
            );
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode){
            case 1:
                if(resultCode==RESULT_OK){
                    // Only a scan starting with the prefix is accepted, and any other scan leaves
                    // the field unchanged. replaceAll removes every occurrence of the prefix, so
                    // "wdyqm:AB12" becomes "AB12".
                    String result = data.getExtras().getString("result");
                    //扫描的结果
                    if(result.startsWith("wdyqm:")){
                        String code=result.replaceAll("wdyqm:","");
                        vipNumberEdit.setText(code);
                        // Moves the cursor to the end of the inserted code.
                        vipNumberEdit.setSelection(vipNumberEdit.getText().toString().length());
                    }
                }
                break;
            default:break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       showTitle(R.layout.activity_manager_bind, getString(R.string.title_activity_manager_bind), true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 2 opens the scanner when permission is granted. Only the first result is
        // checked. On denial, or an empty result from an interrupted request, a toast is shown and
        // nothing else happens.
        if(requestCode==2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openScanner();
            } else {
                ToastUtils.show(context, getString(R.string.please_camera));
            }
        }else{
            // Other request codes are passed to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
