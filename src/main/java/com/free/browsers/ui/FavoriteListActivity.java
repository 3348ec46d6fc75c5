/*
 * Shows the saved favorites and opens the tapped one in WebActivity. initView reads the list once
 * from ACache, using PRIVATE_FAVORITE_DATA in private mode and FAVORITE_DATA otherwise. A null or
 * empty result shows the empty view, and no adapter is created.
 */
package com.free.browsers.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.app.base.BaseActivity;
import com.base.app.utils.ACache;
import com.chatgpt.browser.R;
import com.free.browsers.adapter.FavoriteListAdapter;
import com.free.browsers.bean.FavoriteBean;
import com.google.gson.reflect.TypeToken;

import app.databinding.ActivityFavoriteListBinding;

import java.util.ArrayList;
import java.util.List;

public class FavoriteListActivity extends BaseActivity<ActivityFavoriteListBinding> {

    /**
     * Null when nothing is stored under the chosen key. It is read again only by openFavorite,
     * which the adapter calls with a position into this list.
     */
    public List<FavoriteBean> favoriteList;
    public FavoriteListAdapter adapter;

    @Override
    @NonNull
    public ActivityFavoriteListBinding getBindView() {
        return ActivityFavoriteListBinding.inflate(getLayoutInflater());
    }

    /**
     * pos indexes favoriteList, so it must come from the adapter built on that same list.
     */
    private void openFavorite(int pos) {
        WebActivity.openUrl(activity, favoriteList.get(pos).getWebUrlAddress());
    }

    @Override
    public void initApi() {

    }

    @Override
    public void initView() {

        mBinding.includId.ivBack.setOnClickListener(v -> {
            finish();
        });
        mBinding.includId.tvTitle.setText(R.string.favorite_list);

        if (ACache.get(this).getBoolean("IS_OPEN_PRIVATE")) {
            favoriteList = ACache.get(this).getAsArrayList("PRIVATE_FAVORITE_DATA", new TypeToken<ArrayList<FavoriteBean>>() {
            }.getType());
        } else {
            favoriteList = ACache.get(this).getAsArrayList("FAVORITE_DATA", new TypeToken<ArrayList<FavoriteBean>>() {
            }.getType());
        }

        // The layout manager and adapter are attached only when there is something to show; with
        // an empty list the adapter stays null.
        if (favoriteList != null && favoriteList.size() > 0) {
            adapter = new FavoriteListAdapter(this, favoriteList);
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            mBinding.recyclerView.setAdapter(adapter);
            adapter.setOnItemClickLitener((pos) -> openFavorite(pos));
        } else {
            showEmptyView();
        }
    }

    public final void showEmptyView() {
        mBinding.noData.container.setVisibility(View.VISIBLE);
        mBinding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
