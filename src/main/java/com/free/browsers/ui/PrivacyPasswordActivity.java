/*
 * Screen with one button whose label and action depend on whether a PRIVATE_PASSWORD string is
 * stored in ACache. With none stored, the button opens PinSetDialog. That dialog's success
 * callback reruns initView, so the label and action are decided again from the stored value.
 * Otherwise the button reads Reset and opens EmailCodeDialog.
 */
package com.free.browsers.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.base.app.base.BaseActivity;
import com.base.app.utils.ACache;
import com.chatgpt.browser.R;
import com.free.browsers.bean.MCallBack;

import app.databinding.ActivityPrivacyPasswordBinding;

import dialog.EmailCodeDialog;
import dialog.PinSetDialog;

public class PrivacyPasswordActivity extends BaseActivity<ActivityPrivacyPasswordBinding> {

    @Override
    @NonNull
    public ActivityPrivacyPasswordBinding getBindView() {
        return ActivityPrivacyPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initApi() {

    }

    @Override
    public void initView() {

        mBinding.includId.ivBack.setOnClickListener(v -> {
            finish();
        });
        mBinding.includId.tvTitle.setText(R.string.privacy_password);

        // initView can run more than once, and each run replaces the label and click listener, so
        // the check must read the cache fresh every time.
        if (TextUtils.isEmpty(ACache.get(getActivity()).getAsString("PRIVATE_PASSWORD"))) {
            mBinding.btnSetPwd.setText("Set a privacy password");
            mBinding.btnSetPwd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PinSetDialog pinSetDialog = new PinSetDialog();
                    pinSetDialog.showWithCallback(getSupportFragmentManager(), new MCallBack() {
                        @Override
                        public void success() {
                            initView();
                        }
                    });
                }
            });
        } else {
            mBinding.btnSetPwd.setText("Reset");
            mBinding.btnSetPwd.setOnClickListener(this::showPasswordDialog);
        }
    }

    private void showPasswordDialog(View view) {
        new EmailCodeDialog().show(getSupportFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
