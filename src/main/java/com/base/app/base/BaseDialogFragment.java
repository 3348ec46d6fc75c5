/*
 * Base for dialogs built from a view binding. onCreate applies a titleless style, onCreateView
 * returns the root of the subclass's binding, and onStart positions the window and applies the
 * cancel rules before super.onStart shows the dialog. showLocation starts at centre and takes
 * effect only if set before onStart. show(manager) tags the fragment with the subclass name.
 */
package com.base.app.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.base.app.R;

/**
 * Dialog base: the view comes from getBindView(); setShowLocation picks where the window sits.
 */
public abstract class BaseDialogFragment<VB extends ViewBinding> extends DialogFragment {
    /**
     * Gives callers the centre gravity constant through a companion-style holder.
     */
    public static final Companion Companion = new Companion();

    public VB mBinding;
    /**
     * A Gravity value that is read only in onStart.
     */
    private int showLocation = Gravity.CENTER;

    public static final class Companion {
        private Companion() {
        }

        public final int getCENTER() {
            return Gravity.CENTER;
        }
    }

    @NonNull
    public abstract VB getBindView();

    /**
     * Whether a touch outside the dialog closes it.
     */
    public boolean getCancelOutside() {
        // Returning false keeps the dialog open when the user taps outside it.
        return true;
    }

    public void setShowLocation(int showLocation) {
        this.showLocation = showLocation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = getBindView();
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        // The window is positioned before super.onStart shows the dialog, so it appears in place
        // at once.
        dialog.getWindow().setGravity(showLocation);
        // setCanceledOnTouchOutside(true) also makes the dialog cancelable, so isCancelable() goes last.
        dialog.setCanceledOnTouchOutside(getCancelOutside());
        setCancelable(isCancelable());
        super.onStart();
    }

    public void show(FragmentManager manager) {
        // The tag is the simple class name, so two instances of one subclass share a tag.
        show(manager, getClass().getSimpleName());
    }
}
