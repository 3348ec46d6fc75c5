/*
 * Builds a centered message dialog with up to two buttons whose text, click listeners and optional
 * text colors come from public fields. Either show overload calls the base show and then stores
 * its arguments in those fields, and onViewCreated later copies only the non-empty ones onto the
 * bound views, so the layout's defaults stay for anything left empty.
 */
package dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.databinding.NormalDialogBinding;

import com.base.app.base.BaseDialogFragment;

public class MessageDialog extends BaseDialogFragment<NormalDialogBinding> {


    public MessageDialog() {
        setShowLocation(Companion.getCENTER());
    }

    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public String positiveColor;
    public String negativeColor;


    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;

    @NonNull
    @Override
    public NormalDialogBinding getBindView() {
        return NormalDialogBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null and empty strings both count as unset, since TextUtils.isEmpty is true for either.
        if (!TextUtils.isEmpty(message)) {
            mBinding.content.setText(message);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            mBinding.btn1.setText(positiveText);
            // A listener is attached only together with non-empty button text; a listener passed
            // with empty text is never attached.
            if (positiveListener != null) {
                mBinding.btn1.setOnClickListener(positiveListener);
            }
        }
        if (!TextUtils.isEmpty(negativeText)) {
            mBinding.btn2.setText(negativeText);
            if (negativeListener != null) {
                mBinding.btn2.setOnClickListener(negativeListener);
            }
        }else{
            // An empty negativeText turns this into a single-button dialog by hiding the second
            // button and its divider line.
            mBinding.cancelLine.setVisibility(View.GONE);
            mBinding.btn2.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(positiveColor)){
            // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for a string it cannot parse.
            mBinding.btn1.setTextColor(Color.parseColor(positiveColor));
        }
        if(!TextUtils.isEmpty(negativeColor)){
            mBinding.btn2.setTextColor(Color.parseColor(negativeColor));
        }
    }

    public void show(FragmentManager fm, String title, String message, String positiveText, String negativeText, View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        super.show(fm);
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }

    /**
     * Same as the seven-argument show, plus the text colors of the two buttons.
     */
    public void show(FragmentManager fm, String title, String message, String positiveText, String negativeText, View.OnClickListener positiveListener, View.OnClickListener negativeListener, String positiveColor, String negativeColor) {
        super.show(fm);
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
        this.positiveColor = positiveColor;
        this.negativeColor = negativeColor;
    }
}
