/*
 * Lets the user request an e-mail verification code and enter it, as a step toward setting a new
 * PIN. The code button calls BrowserViewModel.sendEmail and starts a 60-second countdown that a
 * Handler ticks once per second on the button itself; the e-mail text watcher and the countdown
 * both decide the button's enabled state through the shared countdown field. Confirm sends the
 * e-mail and a four-character code to the view model's code check, and a successful result
 * dismisses this dialog and opens PinConfirmDialog.
 */
package dialog;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.EmailDialogBinding;

import com.base.app.base.BaseDialogFragment;
import com.base.app.http.BaseObserve;
import com.base.app.http.bean.BaseResult;
import com.base.app.utils.StringUtil;
import com.base.app.utils.ToastUtil;
import com.chatgpt.browser.R;
import com.free.browsers.BrowserViewModel;

public class EmailCodeDialog extends BaseDialogFragment<EmailDialogBinding> {
    public BrowserViewModel viewModel;
    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that builds the
     * dialog; countdownTask changes views, so that has to be the UI thread.
     */
    public Handler handler = new Handler();
    /**
     * Seconds left; 0 means no countdown is running, which is also its value before the first
     * request.
     */
    public int countdown;
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Pre-decrement: starting from 60, the first tick shows "59(s)" and the sixtieth tick
            // reaches 0, restoring the blue enabled button with its "get code" label and posting
            // nothing further.
            if (--countdown == 0) {
                mBinding.btnCode.setBackground(getResources().getDrawable(R.drawable.shape_gradient_blue));
                mBinding.btnCode.setEnabled(true);
                mBinding.btnCode.setText("get code");
            } else {
                mBinding.btnCode.setText(countdown + "(s)");
                mBinding.btnCode.setBackground(getResources().getDrawable(R.drawable.shape_gradient_gray));
                mBinding.btnCode.setEnabled(false);
                handler.postDelayed(this, 1000); // 每隔1秒减1继续执行

            }
        }
    };

    public EmailCodeDialog() {
        setShowLocation(Companion.getCENTER());
    }

    @NonNull
    @Override
    public EmailDialogBinding getBindView() {
        return EmailDialogBinding.inflate(getLayoutInflater());
    }

    /**
     * Resetting to 60 and removing any pending task first keeps a repeated call from running two
     * countdowns at once.
     */
    public void startCountdown() {
        countdown = 60; // 从60开始倒计时
        handler.removeCallbacks(countdownTask); // 清除之前的倒计时任务
        handler.postDelayed(countdownTask, 1000); // 延迟1秒开始执行任务
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the task does not touch mBinding or resources after the fragment
        // is destroyed.
        handler.removeCallbacks(countdownTask);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The code button is only enabled for a valid e-mail address, once no countdown runs
        mBinding.email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checked on every edit; while a countdown runs, countdown is nonzero, so editing
                // the address cannot re-enable the button before the countdown ends.
                if (StringUtil.isEmail(s.toString().trim()) && countdown == 0) {
                    mBinding.btnCode.setBackground(getResources().getDrawable(R.drawable.shape_gradient_blue));
                    mBinding.btnCode.setEnabled(true);
                } else {
                    mBinding.btnCode.setBackground(getResources().getDrawable(R.drawable.shape_gradient_gray));
                    mBinding.btnCode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.sendEmail(mBinding.email.getText().toString().trim());
                startCountdown();
            }
        });
        mBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a code of exactly four characters after trimming is sent for checking;
                // anything else just shows a toast.
                if (mBinding.code.getText().toString().trim().length() == 4) {
                    viewModel.checkEmailCode(mBinding.email.getText().toString().trim(), mBinding.code.getText().toString().trim());
                }else{
                    ToastUtil.show("invalide verification code");
                }
            }
        });
        // Scoped to this dialog, so a dialog opened again starts with no earlier result and its
        // observers go with it.
        viewModel = new ViewModelProvider(this).get(BrowserViewModel.class);
        viewModel.getSendEmailResult().observe(this, new BaseObserve<BaseResult<Integer>>() {
            @Override
            public void onSuccess(@Nullable BaseResult<Integer> result) {
                ToastUtil.show("The verification code was sent successfully");
            }
        });
        viewModel.getCheckEmaiCodeResult().observe(this, new BaseObserve<BaseResult<Integer>>() {
            @Override
            public void onSuccess(@Nullable BaseResult<Integer> result) {
                // Dismisses first, then shows PinConfirmDialog on the fragment manager this dialog
                // belongs to, so the PIN form takes this dialog's place.
                dismiss();
                new PinConfirmDialog().show(getParentFragmentManager());
            }

            @Override
            public void onApiError(@Nullable BaseResult<Integer> result) {
                ToastUtil.show("verify failed");
            }
        });
    }
}
