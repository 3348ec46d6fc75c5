/*
 * Placeholder screen that only inflates ActivityTestJavaBinding; initApi and initView do nothing,
 * and onCreate just calls the base class.
 */
package com.free.browsers;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.app.base.BaseActivity;

import app.databinding.ActivityTestJavaBinding;

public class TestJavaActivity extends BaseActivity<ActivityTestJavaBinding> {
    @Override
    public void initApi() {

    }

    @Override
    public void initView() {

    }

    @NonNull
    @Override
    public ActivityTestJavaBinding getBindView() {
        return ActivityTestJavaBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }
}
