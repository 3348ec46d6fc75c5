/*
 * Builds a centred dialog from ShareDialogBinding. The close button dismisses it, and each other
 * row sends the app's share text to one fixed app package, falling back to the system chooser.
 */
package dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.ShareDialogBinding;

import com.base.app.base.BaseDialogFragment;
import com.chatgpt.browser.R;

/**
 * Share sheet of the more menus: each row sends the share line to one app.
 */
public class ShareDialogFragment extends BaseDialogFragment<ShareDialogBinding> {

    public ShareDialogFragment() {
        setShowLocation(Companion.getCENTER());
    }

    @NonNull
    @Override
    public ShareDialogBinding getBindView() {
        return ShareDialogBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.closeButton.setOnClickListener(v -> dismiss());
        mBinding.facebookLayout.setOnClickListener(v -> share("com.facebook.katana"));
        mBinding.twitterLayout.setOnClickListener(v -> share("com.twitter.android"));
        mBinding.whatsappLayout.setOnClickListener(v -> share("com.whatsapp"));
    }

    /**
     * ACTION_SEND with text/plain plus setPackage limits the target to that one app. The dialog
     * closes after either path.
     */
    private void share(String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
        intent.setPackage(packageName);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The app is not installed: let the user pick another one.
            intent.setPackage(null);
            // Clearing the package lets every text/plain receiver appear. A null title leaves the
            // chooser its default heading.
            startActivity(Intent.createChooser(intent, null));
        }
        dismiss();
    }
}
