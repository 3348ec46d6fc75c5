/*
 * Collects a new four-digit PIN twice in eight one-character boxes and stores it once both entries
 * match. onViewCreated puts the boxes in a list, switches them to a phone keypad, and wires each
 * so that typing moves focus forward and deleting on an empty box moves it back. The confirm
 * button joins the first four boxes and the last four, and on a match writes the PIN to ACache
 * under "PRIVATE_PASSWORD", hides the keyboard and dismisses; any other case shows the error
 * label.
 */
package dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.ResetPasswordBinding;

import com.base.app.base.BaseDialogFragment;
import com.base.app.utils.ACache;
import com.base.app.utils.ImeUtil;
import com.base.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PinConfirmDialog extends BaseDialogFragment<ResetPasswordBinding> {


    public PinConfirmDialog() {
        setShowLocation(Companion.getCENTER());
    }


    @NonNull
    @Override
    public ResetPasswordBinding getBindView() {
        return ResetPasswordBinding.inflate(getLayoutInflater());
    }

    public final void setNumericInput() {
        // TYPE_CLASS_PHONE brings up the phone dial pad, so the boxes are filled from a digit
        // keypad.
        mBinding.passwordInput1.setInputType(InputType.TYPE_CLASS_PHONE);
        mBinding.passwordInput2.setInputType(InputType.TYPE_CLASS_PHONE);
        mBinding.passwordInput3.setInputType(InputType.TYPE_CLASS_PHONE);
        mBinding.passwordInput4.setInputType(InputType.TYPE_CLASS_PHONE);
        mBinding.passwordInput5.setInputType(InputType.TYPE_CLASS_PHONE);
        mBinding.passwordInput6.setInputType(InputType.TYPE_CLASS_PHONE);
        mBinding.passwordInput7.setInputType(InputType.TYPE_CLASS_PHONE);
        mBinding.passwordInput8.setInputType(InputType.TYPE_CLASS_PHONE);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the dialog pauses, so it does not stay on screen after the
        // dialog leaves.
        ImeUtil.hideIme(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImeUtil.hideIme(getActivity());
                dismiss();
            }
        });
        List<EditText> editTexts = new ArrayList<>();
        editTexts.add(mBinding.passwordInput1);
        editTexts.add(mBinding.passwordInput2);
        editTexts.add(mBinding.passwordInput3);
        editTexts.add(mBinding.passwordInput4);
        editTexts.add(mBinding.passwordInput5);
        editTexts.add(mBinding.passwordInput6);
        editTexts.add(mBinding.passwordInput7);
        editTexts.add(mBinding.passwordInput8);

        setNumericInput();
        for (int i = 0; i < editTexts.size(); i++) {
            // Copy of i that the anonymous listeners can capture, giving each listener its own
            // fixed box position.
            int index = i;
            // A typed digit moves focus to the next box
            editTexts.get(i).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Advances when a box goes from empty to one character; the eighth box has no
                    // next box, so focus stays there.
                    if (s.length() == 1) {
                        if (index + 1 < editTexts.size()) {
                            // The next box is made focusable in both modes before requestFocus,
                            // since requestFocus does nothing on a view that cannot take focus.
                            editTexts.get(index + 1).setFocusable(true);
                            editTexts.get(index + 1).setFocusableInTouchMode(true);
                            editTexts.get(index + 1).requestFocus();

                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // The first box has no box before it, so only boxes 2 to 8 get a key listener.
            if (i > 0) {
                // Delete on an empty box moves focus back
                editTexts.get(i).setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                            if (editTexts.get(index).getText().toString().trim().length() == 0) {
                                editTexts.get(index - 1).setFocusable(true);
                                editTexts.get(index - 1).setFocusableInTouchMode(true);
                                editTexts.get(index - 1).requestFocus();
                            }
                        }
                        // Returning false leaves the DEL event to the EditText's own handling, so
                        // deleting a character inside a box still works.
                        return false;
                    }
                });
            }


        }

        // First four boxes hold the new PIN, last four its repetition
        mBinding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: boxes holding 1, 2, 3, 4 give "1234"; trimming drops spaces, and an
                // empty box adds nothing.
                String password = editTexts.get(0).getText().toString().trim() +
                        editTexts.get(1).getText().toString().trim() +
                        editTexts.get(2).getText().toString().trim() +
                        editTexts.get(3).getText().toString().trim();


                String password2 = editTexts.get(4).getText().toString().trim() +
                        editTexts.get(5).getText().toString().trim() +
                        editTexts.get(6).getText().toString().trim() +
                        editTexts.get(7).getText().toString().trim();

                // Both halves need at least four characters and then must be equal; "1234" against
                // "1243" shows the error, "1234" twice passes.
                if (password2.length() >= 4) {
                    if (password.length() >= 4) {
                        if (password.equals(password2)) {
                            ImeUtil.hideIme(getActivity());
                            mBinding.inputError.setVisibility(View.INVISIBLE);
                            // Overwrites any PIN stored earlier under this key, which
                            // PinVerifyDialog reads when checking an entered PIN.
                            ACache.get(getActivity()).put("PRIVATE_PASSWORD", password);
                            ToastUtil.show("success！");
                            dismiss();
                        } else {
                            mBinding.inputError.setVisibility(View.VISIBLE);

                        }
                    }else{
                        mBinding.inputError.setVisibility(View.VISIBLE);
                    }
                }else{
                    mBinding.inputError.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
