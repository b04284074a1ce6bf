/*
 * Asks for an account name and password to activate the app. OK validates both fields, checks them
 * with HttpUtil.checkAccount on a worker thread and posts the result back to the owner activity's
 * UI thread. A success stores the pre_key_actived flag and closes the dialog. Cancel closes the
 * dialog and finishes every activity tracked by AppManager.
 */
package com.github.tvbox.osc.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.github.tvbox.osc.util.AppManager;
import com.ji.le.zb.R;
import com.lcstudio.commonsurport.util.NullUtil;
import com.lcstudio.commonsurport.util.SPDataUtil;
import com.lcstudio.commonsurport.util.UIUtil;
import com.uisupport.update.HttpUtil;
import com.uisupport.update.RspCheck;

public class ActiveDialog extends BaseDialog{
    private EditText mNameEt;
    private EditText mPwdEt;

    public ActiveDialog(Context context) {
        super(context);
        // The context is cast to Activity, so it must be one; checkAccount later relies on this
        // owner activity to get back onto the UI thread.
        setOwnerActivity((Activity) context);
        setContentView(R.layout.dialog_active);


        mNameEt = findViewById(R.id.input_name);
        mPwdEt = findViewById(R.id.input_password);
        findViewById(R.id.ok_btn).setOnClickListener(v->{
            checkAccount();
        });
        findViewById(R.id.cancel_btn).setOnClickListener(v->{
            dismiss();
            AppManager.getInstance().finishAllActivity();
        });
    }

    private void checkAccount() {
        String name = mNameEt.getText().toString();
        String pwd = mPwdEt.getText().toString();
        // If either field is empty, a toast is shown and no request is sent.
        if(NullUtil.isNull(name) || NullUtil.isNull(pwd)) {
            UIUtil.showToast(getContext(), "账号密码不能为空");
            return;
        }
        new Thread() {
            @Override
            public void run() {
                super.run();
              
                // The network call runs on this worker thread, off the main thread, and a null
                // result is handled on the UI thread below.
                RspCheck rspCheck = HttpUtil.checkAccount(getContext(), name, pwd);
                getOwnerActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(rspCheck == null || !rspCheck.resultStatus) {
                            UIUtil.showToast(getContext(), "网络或服务器错误，请检查网络");
                        } else {
                            // Activation counts only when resultStatus is true and errorCode is
                            // 200. Any other code shows the server's resultData as the toast.
                            if("200".equalsIgnoreCase(rspCheck.errorCode)) {
                                UIUtil.showToast(getContext(), "激活成功");
                                new SPDataUtil(getContext()).saveBooleanValue("pre_key_actived", true);
                                dismiss();
                            } else {
                                UIUtil.showToast(getContext(), rspCheck.resultData);
                            }
                        }
                    }
                });
            }
        }.start();
    }
}
