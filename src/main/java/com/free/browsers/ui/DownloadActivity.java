/*
 * Lists the files found in a FvBrowser folder under the download directory and lets the user
 * delete them by swiping. initView wires the adapter, the swipe menu and the click handlers, then
 * requests storage permissions. Only a granted result triggers reloadDownloads, which rescans the
 * folder into downloadList and redraws the list. downloadList is handed to the adapter once, and
 * afterwards it is only cleared and refilled in place, never reassigned.
 */
package com.free.browsers.ui;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.app.base.BaseActivity;
import com.base.app.utils.FileUtils;
import com.base.app.utils.ToastUtil;
import com.chatgpt.browser.R;
import com.free.browsers.adapter.DownloadAdapter;
import com.free.browsers.bean.DownloadBean;

import app.databinding.ActivityDownloadBinding;

import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import permissions.PermissionRequester;
import permissions.PermissionResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadActivity extends BaseActivity<ActivityDownloadBinding> {
    public DownloadAdapter adapter;
    /**
     * Passed to the adapter in initView; the code only changes its contents in place.
     */
    public List<DownloadBean> downloadList = new ArrayList<>();

    @Override
    @NonNull
    public ActivityDownloadBinding getBindView() {
        return ActivityDownloadBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initApi() {

    }

    /**
     * Files are listed only when result.granted is set; otherwise a toast is shown and the list stays empty.
     */
    private void handlePermission(PermissionResult result) {
        if (result.granted) {
            reloadDownloads();
        } else {
            ToastUtil.show("please open CAMERA permission！");
        }
    }

    @Override
    public void initView() {
        mBinding.includId.ivBack.setOnClickListener(v -> {
            finish();
        });
        mBinding.includId.tvTitle.setText(R.string.download);

        adapter = new DownloadAdapter(this, downloadList);
        mBinding.recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        // position indexes downloadList directly, so adapter positions must follow the order of
        // the list.
        mBinding.recyclerView.setOnItemMenuClickListener((menuBridge, position) -> {
            deleteDownload(menuBridge, position);

        });
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(DownloadActivity.this));
        // A click on an item in the adapter triggers a full rescan of the folder rather than a
        // local update.
        adapter.setOnItemClickLitener(() -> {
            reloadDownloads();
        });

        PermissionRequester requester = new PermissionRequester(getActivity());
        // Storage read and write permissions are requested once the list is set up, and the file
        // listing runs from the result handler.
        requester.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(it -> {
            handlePermission(it);
        });
    }


    /**
     * Closes the swipe menu and deletes the file through FileUtils, using the entry's name and
     * path. It then removes the entry at the same position and redraws the list.
     */
    private void deleteDownload(SwipeMenuBridge menuBridge, int position) {
        menuBridge.closeMenu();
        FileUtils.deleteFile(getActivity(), downloadList.get(position).getUrlName(), downloadList.get(position).getUrlAddress());
        downloadList.remove(position);
        adapter.notifyDataSetChanged();
    }


    /**
     * Builds the folder path from the download directory plus FvBrowser and creates the folder
     * when it is missing. Each file name found becomes an entry whose address is the folder path
     * joined with the name, so report.pdf becomes <folder>/report.pdf.
     */
    public final void loadDownloadFiles() {
        List<String> fileNames = new ArrayList<>();
        File file = new File(FileUtils.getDownLoadDirs().getAbsolutePath() + File.separator + "FvBrowser");
        if (!file.exists()) {
            file.mkdirs();
        }
        FileUtils.getFileNames(file, fileNames);

        // The adapter's list is refilled on every load.
        downloadList.clear();
        // With no files, the list stays cleared and the empty view replaces the RecyclerView.
        if (fileNames.size() <= 0) {
            showEmptyView();
            return;
        }
        for (String fileName : fileNames) {
            DownloadBean bean = new DownloadBean();
            bean.setUrlName(fileName);
            bean.setUrlAddress(file.getAbsolutePath() + File.separator + fileName);
            downloadList.add(bean);
        }
    }

    /**
     * Rescans the folder and redraws; called from the permission result and the adapter's item click listener.
     */
    private void reloadDownloads() {
        loadDownloadFiles();
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds a single delete item to the left swipe menu. viewType is not read, so every row gets
     * the same menu.
     */
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(@NonNull SwipeMenu swipeLeftMenu, @NonNull SwipeMenu swipeRightMenu, int viewType) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackgroundColorResource(R.color.E53233) // 背景颜色
                    .setImage(R.drawable.ic_delete) // 图标。
                    .setText(R.string.delete) // 标题。
                    .setTextColor(getActivity().getResources().getColor(R.color.white))
                    .setWidth(300) // 宽。
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 高。
            swipeLeftMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * Swaps the RecyclerView for the no-data container.
     */
    public final void showEmptyView() {
        mBinding.noData.container.setVisibility(View.VISIBLE);
        mBinding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
