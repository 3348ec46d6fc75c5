/*
 * Shows a centered one-button confirmation dialog; pressing its close button dismisses the dialog
 * and then notifies the DismissListener given to setListener.
 */
package dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.AddToNavigationSuccessDialogBinding;

import com.base.app.base.BaseDialogFragment;

public class ConfirmDialog extends BaseDialogFragment<AddToNavigationSuccessDialogBinding> {
    public DismissListener listener;

    public ConfirmDialog() {
        setShowLocation(Companion.getCENTER());
    }

    /**
     * Requires setListener to have been called before the click, since onConfirm is called on the
     * field directly; the dialog is dismissed before onConfirm runs.
     */
    private void onOkClick(View view) {
        dismiss();
        listener.onConfirm();
    }

    @NonNull
    @Override
    public AddToNavigationSuccessDialogBinding getBindView() {
        return AddToNavigationSuccessDialogBinding.inflate(getLayoutInflater());
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.closeBtn.setOnClickListener(this::onOkClick);
    }

    public interface DismissListener {
        void onConfirm();
    }
}
