/*
 * Screen for adding a named link to the navigation list. launch passes an optional name and URL,
 * and onCreate prefills them into the two fields. When the add button is pressed, saveNavigation
 * checks both fields and appends a new entry to the list stored in ACache, using the private or
 * normal key according to the IS_OPEN_PRIVATE flag. It then shows a ConfirmDialog whose listener
 * finishes the activity with an OK result.
 */
package com.free.browsers.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.base.app.base.BaseActivity;
import com.base.app.http.bean.BrowserChangyongUrl;
import com.base.app.utils.ACache;
import com.base.app.utils.ImmersionBarUtil;
import com.base.app.utils.ToastUtil;
import com.chatgpt.browser.R;

import app.databinding.ActivityAddToNavigationBinding;

import dialog.ConfirmDialog;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AddToNavigationActivity extends BaseActivity<ActivityAddToNavigationBinding> {
    /**
     * Intent extra keys shared by launch, onCreate and finishWithResult.
     */
    public static String extraName = "EXTRA_NAME";
    public static String extraUrl = "EXTRA_URL";
    public static String extraData = "EXTRA_DATA";
    public String inputName;

    public String inputUrl;
    public List<BrowserChangyongUrl> navigationList = null;

    /**
     * Either value may be null; onCreate prefills a field only when its value is non-empty.
     */
    public static void launch(Context context, String name, String url) {
        Intent intent = new Intent(context, AddToNavigationActivity.class);
        intent.putExtra(extraName, name);
        intent.putExtra(extraUrl, url);
        context.startActivity(intent);
    }

    /**
     * The caller receives RESULT_OK with EXTRA_DATA set to "ok".
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra(AddToNavigationActivity.extraData, "ok");
        AddToNavigationActivity.this.setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    @NonNull
    public ActivityAddToNavigationBinding getBindView() {
        return ActivityAddToNavigationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initApi() {
    }

    @Override
    public void initImmersionBar() {
        ImmersionBarUtil.showWhiteBg(activity);
    }

    @Override
    public void initView() {

        mBinding.includId.ivBack.setOnClickListener(view -> finish());
        mBinding.includId.tvTitle.setText(R.string.add_to_nav);

        mBinding.btnAddNav.setOnClickListener(view -> {
            saveNavigation(view);
        });
    }

    /**
     * Reads both fields fresh, so a prefilled value can be edited before saving. An empty name or
     * URL only shows a toast and stores nothing.
     */
    private void saveNavigation(View view) {
        inputName = mBinding.etName.getText().toString();
        inputUrl = mBinding.etAddress.getText().toString();
        if (TextUtils.isEmpty(inputName) || TextUtils.isEmpty(inputUrl)) {
            ToastUtil.show(getString(R.string.enter_url_and_path));
        } else {

            BrowserChangyongUrl newData = new BrowserChangyongUrl();
            newData.setName(inputName);
            newData.setUrl(inputUrl);
            newData.setColor(Color.parseColor("#659EE9"));

            ACache aCache = ACache.get(this);
            // The private flag picks the key: PRIVATE_NAVIGATION_DATA in private mode,
            // NAVIGATION_DATA otherwise. The same check decides where the list is written back.
            if (ACache.get(this).getBoolean("IS_OPEN_PRIVATE")) {
                navigationList = aCache.getAsArrayList("PRIVATE_NAVIGATION_DATA", new TypeToken<ArrayList<BrowserChangyongUrl>>() {
                }.getType());
            } else {
                navigationList = aCache.getAsArrayList("NAVIGATION_DATA", new TypeToken<ArrayList<BrowserChangyongUrl>>() {
                }.getType());
            }
            // If the read returns null, a new list is started so the first entry can still be
            // appended.
            if (navigationList == null) {
                navigationList = new ArrayList<>();
            }
            // Appended at the end with no duplicate check, so saving the same name and URL twice
            // stores two entries.
            navigationList.add(newData);
            if (ACache.get(this).getBoolean("IS_OPEN_PRIVATE")) {
                ACache.get(this).put("PRIVATE_NAVIGATION_DATA", navigationList);
            } else {
                ACache.get(this).put("NAVIGATION_DATA", navigationList);
            }

            // The dialog appears only after the list is stored, and the activity finishes with
            // RESULT_OK only once the dialog's listener fires.
            ConfirmDialog dialog=new ConfirmDialog();
            dialog.show(getSupportFragmentManager());
            dialog.setListener(() -> finishWithResult());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null or empty extras leave the fields untouched, so launching without a name or URL
        // shows empty inputs.
        inputName = getIntent().getStringExtra(extraName);
        inputUrl = getIntent().getStringExtra(extraUrl);
        if (!TextUtils.isEmpty(inputName)) mBinding.etName.setText(inputName);
        if (!TextUtils.isEmpty(inputUrl)) mBinding.etAddress.setText(inputUrl);
    }
}
