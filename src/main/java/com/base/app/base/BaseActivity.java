/*
 * Base for view-binding screens. A subclass supplies the binding and its setup hooks, and onCreate
 * calls them only after the root view is set, so initView can use mBinding at once. Each screen is
 * registered with ActivityMannager through a weak reference on create and unregistered with that
 * same reference on destroy. The incognito check reads a flag kept in ACache.
 */
package com.base.app.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.base.app.ActivityMannager;
import com.base.app.R;
import com.base.app.utils.ACache;
import com.base.app.utils.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * Screen base: inflates the binding, registers the screen with ActivityMannager, then runs
 * initImmersionBar, initView and initApi in that order.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    /**
     * Null until onCreate assigns it from getBindView.
     */
    public VB mBinding;
    public Activity activity;
    public String TAG = getClass().getSimpleName();
    /**
     * The same reference object is passed to removeActivity in onDestroy, so the manager can match
     * it.
     */
    private WeakReference<Activity> reference;

    @NonNull
    public abstract VB getBindView();

    public abstract void initView();

    public abstract void initApi();

    /**
     * Empty by default, and it runs before initView so system bar styling is applied before views
     * are set up.
     */
    public void initImmersionBar() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = getBindView();
        setContentView(mBinding.getRoot());
        activity = this;
        reference = new WeakReference<>(this);
        ActivityMannager.getInstance().addActivity(reference);
        initImmersionBar();
        initView();
        initApi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityMannager.getInstance().removeActivity(reference);
    }

    public AppCompatActivity getActivity() {
        return this;
    }

    /**
     * True while incognito mode is on; then also toasts that it is on when showToast is set.
     */
    public boolean isOpenIncognitoType(boolean showToast) {
        // A key that was never written reads as null, and parseBoolean(null) is false, so
        // incognito counts as off until the flag is stored.
        boolean open = ACache.get(this).getBoolean("IS_OPEN_INCOGNITO");
        if (open && showToast) {
            ToastUtil.show(getString(R.string.incognito_mode_is_turned_on));
        }
        return open;
    }
}
