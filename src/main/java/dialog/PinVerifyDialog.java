/*
 * Asks for the four-digit PIN in four one-character boxes and checks it as soon as all four hold a
 * character. Every box's text watcher joins the four boxes after each entry and, when the result
 * has four characters, compares it with the value in ACache under "PRIVATE_PASSWORD"; a match
 * hides the keyboard, dismisses and calls the MCallBack from showWithCallback, a mismatch shows
 * the error label. The forgot link opens EmailCodeDialog, which leads through an e-mail code to
 * PinConfirmDialog for a new PIN.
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
import androidx.fragment.app.FragmentManager;

import app.databinding.PrivacyPasswordDialogBinding;

import com.base.app.base.BaseDialogFragment;
import com.base.app.utils.ACache;
import com.base.app.utils.ImeUtil;
import com.free.browsers.bean.MCallBack;

import java.util.ArrayList;
import java.util.List;

public class PinVerifyDialog extends BaseDialogFragment<PrivacyPasswordDialogBinding> {
    /**
     * Null is allowed; the success path checks it before calling.
     */
    public MCallBack callback;


    public PinVerifyDialog() {
        setShowLocation(Companion.getCENTER());
    }

    /**
     * Hides the keyboard before dismissing so it does not remain after the dialog closes.
     */
    private void onCancelClick(View view) {
        ImeUtil.hideIme(getActivity());
        dismiss();
    }


    @NonNull
    @Override
    public PrivacyPasswordDialogBinding getBindView() {
        return PrivacyPasswordDialogBinding.inflate(getLayoutInflater());
    }

    public final void setNumericInput() {
        mBinding.et1.setInputType(InputType.TYPE_CLASS_PHONE);
        mBinding.et2.setInputType(InputType.TYPE_CLASS_PHONE);
        mBinding.et3.setInputType(InputType.TYPE_CLASS_PHONE);
        mBinding.et4.setInputType(InputType.TYPE_CLASS_PHONE);
    }


    /**
     * Assigns the callback after super.show; it is used only once the user has typed a full PIN.
     */
    public void showWithCallback(FragmentManager fm, MCallBack callback) {
        super.show(fm);
        this.callback = callback;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the dialog pauses, not only on close.
        ImeUtil.hideIme(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.closeBtn.setOnClickListener(this::onCancelClick);
        mBinding.forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown on the activity's fragment manager without dismissing this dialog, so the
                // PIN prompt stays beneath the e-mail dialog.
                new EmailCodeDialog().show(getActivity().getSupportFragmentManager());
            }
        });
        setNumericInput();

        List<EditText> editTexts = new ArrayList<>();

        editTexts.add(mBinding.et1);
        editTexts.add(mBinding.et2);
        editTexts.add(mBinding.et3);
        editTexts.add(mBinding.et4);
        for (int i = 0; i < editTexts.size(); i++) {
            int index = i;
            // Index 3 is the last box and gets no focus advance, which also keeps index + 1 inside
            // the list in the other branch.
            if (i == 3) {
                // Last box: only checks the entered PIN
                editTexts.get(i).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Fires when the box gets its first character; deleting down to empty
                        // leaves the length at 0 and skips the check.
                        if (s.length() == 1) {
                            String password = editTexts.get(0).getText().toString().trim() +
                                    editTexts.get(1).getText().toString().trim() +
                                    editTexts.get(2).getText().toString().trim() +
                                    editTexts.get(3).getText().toString().trim();
                            if (password.length() == 4) {
                                // String.equals is false for a null cached value, so with no saved
                                // PIN every attempt shows the error.
                                boolean thesame = password.equals(ACache.get(getActivity()).getAsString("PRIVATE_PASSWORD"));
                                if (thesame) {
                                    ImeUtil.hideIme(getActivity());
                                    mBinding.inputError.setVisibility(View.INVISIBLE);
                                    // Dismissed before the callback runs, so the callback acts
                                    // once this dialog is already closing.
                                    dismiss();
                                    if (callback != null) {
                                        callback.success();
                                    }
                                } else {
                                    // The boxes are not cleared on a mismatch.
                                    mBinding.inputError.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            } else {
                // Other boxes: check a complete PIN, else move focus to the next box
                editTexts.get(i).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (s.length() == 1) {
                            // Checking here too covers boxes filled out of order: if the last box
                            // already holds a digit, filling an earlier one completes the PIN.
                            String password = editTexts.get(0).getText().toString().trim() +
                                    editTexts.get(1).getText().toString().trim() +
                                    editTexts.get(2).getText().toString().trim() +
                                    editTexts.get(3).getText().toString().trim();
                            if (password.length() == 4) {
                                boolean thesame = password.equals(ACache.get(getActivity()).getAsString("PRIVATE_PASSWORD"));
                                if (thesame) {
                                    ImeUtil.hideIme(getActivity());
                                    mBinding.inputError.setVisibility(View.INVISIBLE);
                                    dismiss();
                                    if (callback != null) {
                                        callback.success();
                                    }
                                } else {
                                    mBinding.inputError.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Example: boxes 1, empty, empty, empty and typing 2 in the second
                                // box give "12", length 2, so focus moves to the third box.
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

            }

            if (i > 0) {
                // Delete on an empty box moves focus back
                editTexts.get(i).setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Only a DEL press on an already empty box moves back; deleting the box's
                        // own character leaves focus where it is.
                        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                            if (editTexts.get(index).getText().toString().trim().length() == 0) {
                                editTexts.get(index - 1).setFocusable(true);
                                editTexts.get(index - 1).setFocusableInTouchMode(true);
                                editTexts.get(index - 1).requestFocus();
                            }
                        }
                        // False lets the EditText still handle the key itself.
                        return false;
                    }
                });


            }
        }
    }
}
