/*
 * Shows grouped history and lets the user delete single entries or clear everything. initView
 * reads a list of HistoryBean groups from ACache, under a private or normal key chosen by
 * IS_OPEN_PRIVATE. It shows them in a reversed layout, so the last stored group is drawn at the
 * top. deleteItem takes a group index and a child index and edits historyList in place, and
 * saveHistory writes the whole list back under the same key choice. The clear icon opens a
 * MessageDialog that can remove the stored history.
 */
package com.free.browsers.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.app.base.BaseActivity;
import com.base.app.utils.ACache;
import com.chatgpt.browser.R;
import com.free.browsers.bean.HistoryBean;
import com.free.browsers.bean.HistoryDetailBean;
import com.google.gson.reflect.TypeToken;

import app.databinding.ActivityHistoryBinding;

import dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity<ActivityHistoryBinding> {

    /**
     * Null until initView reads the cache, and stays null when nothing is stored.
     */
    public List<HistoryBean> historyList = null;
    public com.free.browsers.adapter.HistoryAdapter adapter;

    public static void notifyEmpty(HistoryActivity activity) {
        activity.showEmptyView();
    }

    @Override
    @NonNull
    public ActivityHistoryBinding getBindView() {
        return ActivityHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initApi() {

    }

    /**
     * Removes the whole stored history for the current mode, then closes the screen rather than
     * refreshing the list.
     */
    private void clearHistory(MessageDialog messageDialog, View view) {
        String historyKey;
        if (ACache.get(this).getBoolean("IS_OPEN_PRIVATE")) {
            historyKey = "PRIVATE_SEARCH_HISTORY_DATA";
        } else {
            historyKey = "SEARCH_HISTORY_DATA";
        }
        ACache.get(this).remove(historyKey);
        messageDialog.dismiss();
        HistoryActivity.this.finish();
    }

    private void showClearDialog(View view) {
        MessageDialog messageDialog = new MessageDialog();
        // The first handler only dismisses the dialog; the second clears the stored history and
        // closes the screen.
        messageDialog.show(this.getSupportFragmentManager(), null, "Clear all records", "Cancel", "Confirm",
                v -> dismissDialog(messageDialog, v), v -> clearHistory(messageDialog, v), "#c1c1c1", "#3559CE");
    }

    public static void dismissDialog(MessageDialog messageDialog, View v) {
        messageDialog.dismiss();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void initView() {
        mBinding.includId.ivBack.setOnClickListener(v -> {
            finish();
        });
        mBinding.includId.tvTitle.setText(R.string.history);
        mBinding.includId.ivRightIcon.setVisibility(View.VISIBLE);
        mBinding.includId.ivRightIcon.setBackground(getResources().getDrawable(R.drawable.ic_clear_records));
        mBinding.includId.ivRightIcon.setOnClickListener(this::showClearDialog);

        if (ACache.get(this).getBoolean("IS_OPEN_PRIVATE")) {
            historyList = ACache.get(this).getAsArrayList("PRIVATE_SEARCH_HISTORY_DATA", new TypeToken<ArrayList<HistoryBean>>() {
            }.getType());
        } else {
            historyList = ACache.get(this).getAsArrayList("SEARCH_HISTORY_DATA", new TypeToken<ArrayList<HistoryBean>>() {
            }.getType());
        }

        // A missing or empty list shows the empty view, which also hides the clear icon, and no
        // adapter is created.
        if (historyList == null || historyList.size() == 0) {
            showEmptyView();
        } else {
            adapter = new com.free.browsers.adapter.HistoryAdapter(this, historyList, getSupportFragmentManager());
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setReverseLayout(true);
            layoutManager.setStackFromEnd(true);
            mBinding.recyclerView.setLayoutManager(layoutManager);
            mBinding.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setOnItemClickListener(new com.free.browsers.adapter.HistoryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int groupPosition, int childPosition) {
                    if (groupPosition == 1) {
                        notifyEmpty(HistoryActivity.this);
                    }
                }
            });
        }
    }

    /**
     * Finds group groupPosition, removes child childPosition from it, drops the group if its list
     * is now empty, then saves. For example, deleting child 0 from a group holding one entry
     * removes the whole group, so every later group position shifts down by one. Indexes outside
     * the lists match nothing, so nothing is removed or saved.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void deleteItem(int groupPosition, int childPosition) {
        Log.d("===", "OnClickListener的pos" + groupPosition + "-" + childPosition);
        List<HistoryBean> historyList = this.historyList;
        for (int i = 0; i < historyList.size(); i++) {
            if (i == groupPosition) {
                List<HistoryDetailBean> histories = historyList.get(i).getList();
                for (int j = 0; j < histories.size(); j++) {
                    if (j == childPosition) {
                        this.historyList.get(i).getList().remove(j);
                        if (this.historyList.get(i).getList().size() <= 0) {
                            this.historyList.remove(i);
                        }
                        // The local historyList is the same object as the field, so the saved list
                        // includes the removal.
                        saveHistory(historyList);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Redraws first, then stores the full list under the key for the current mode. It shows the
     * empty view when no groups remain and always ends with a deleted toast.
     */
    public final void saveHistory(List<HistoryBean> historyList) {
        adapter.notifyDataSetChanged();
        if (ACache.get(this).getBoolean("IS_OPEN_PRIVATE")) {
            ACache.get(this).put("PRIVATE_SEARCH_HISTORY_DATA", historyList);
        } else {
            ACache.get(this).put("SEARCH_HISTORY_DATA", historyList);
        }
        if (historyList.size() <= 0) {
            showEmptyView();
        }

        Toast.makeText(HistoryActivity.this, R.string.history_has_benn_deleted, Toast.LENGTH_SHORT).show();
    }

    /**
     * Besides swapping in the no-data container, it hides the clear icon so the clear action is no
     * longer offered.
     */
    public final void showEmptyView() {
        mBinding.noData.container.setVisibility(View.VISIBLE);
        mBinding.recyclerView.setVisibility(View.GONE);
        mBinding.includId.ivRightIcon.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
