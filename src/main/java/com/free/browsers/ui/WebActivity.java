/*
 * Hosts a single WebView browser screen: openUrl passes a URL (or a search query built from plain
 * text) as the "URL" extra, initView wires the toolbar, and initWebView clears cookies and web
 * storage, configures the WebView and loads that URL. Each page title received triggers a history
 * save, grouped by day, into one of two cached lists chosen by the "IS_OPEN_PRIVATE" flag;
 * favorites use the same flag to pick between two lists. File chooser requests from pages are
 * parked in callback fields and answered in onActivityResult or, if still pending when the
 * activity resumes, with null. The cached flags "IS_OPEN_INCOGNITO" and "IS_OPEN_PRIVATE" are
 * shared state read by several methods, so icons are refreshed from the cache instead of from
 * local fields.
 */
package com.free.browsers.ui;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.app.App;
import com.base.app.base.BaseActivity;
import com.base.app.bean.ACacheUtil;
import com.base.app.chat.ChatActivity;
import com.base.app.http.BaseObserve;
import com.base.app.http.bean.BaseResult;
import com.base.app.http.bean.UserInfo;
import com.base.app.utils.ACache;
import com.base.app.utils.DeviceIdUtil;
import com.base.app.utils.FileUtils;
import com.base.app.utils.ImeUtil;
import com.base.app.utils.NoRepeatClick;
import com.base.app.utils.StringUtil;
import com.base.app.utils.TimeUtils;
import com.base.app.utils.ToastUtil;
import com.chatgpt.browser.R;
import com.free.browsers.bean.FavoriteBean;
import com.free.browsers.bean.HistoryBean;
import com.free.browsers.bean.HistoryDetailBean;
import com.free.browsers.bean.MCallBack;
import com.lanlavex.chatgpt.ui.aiChat.chat.ChatViewModel;
import com.gyf.immersionbar.ImmersionBar;

import app.databinding.ActivityWebBinding;
import app.databinding.WebMoreMenuBinding;

import dialog.ShareDialogFragment;
import dialog.PinSetDialog;
import dialog.PinVerifyDialog;

import permissions.PermissionRequester;
import permissions.PermissionResult;

import com.google.gson.reflect.TypeToken;

import download.CompleteListener;
import download.DownloadException;
import download.DownloadTask;
import download.Downloader;
import download.PauseListener;
import download.ProgressListener;
import download.StartListener;
import download.WaitListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Browser screen whose layout is the ActivityWebBinding returned by getBindView.
 */
public class WebActivity extends BaseActivity<ActivityWebBinding> {

    /**
     * Created in code by initWebView rather than taken from the layout; set back to null by
     * releaseWebView, so any later use after onDestroy would find no view.
     */
    public WebView webView;
    /**
     * Set only from the intent extra in initView. Links followed inside the page are loaded by the
     * WebViewClient without updating this field, so history, favorites, reload and download all
     * use the URL the screen was opened with.
     */
    public String url = "";
    /**
     * Updated on every onReceivedTitle; used as the label for favorites and navigation shortcuts.
     */
    public String title = "";
    /**
     * Single-Uri file chooser callback; onActivityResult answers it, or onResume answers it with
     * null, and either one clears it.
     */
    public ValueCallback<Uri> filePathCallback;

    /**
     * Multi-Uri callback stored by onShowFileChooser; cleared after each answer so the same
     * callback is never invoked twice.
     */
    public ValueCallback<Uri[]> filePathCallbackAboveL;

    /**
     * Reloaded from the cache at the start of updateFavoriteIcon and toggleFavorite, so it only
     * reflects the latest read.
     */
    public List<FavoriteBean> favoriteList;
    /**
     * Scratch flag set while scanning favoriteList for the current URL and reset to false after
     * each use, so a scan always starts from false.
     */
    public boolean isFavorite;
    /**
     * Request code passed to startActivityForResult by openImageChooserActivity and checked in
     * onActivityResult to recognise the chooser's reply.
     */
    public int fileChooserRequestCode = 6001;
    /**
     * Mirrors "IS_OPEN_INCOGNITO" as of the last read in onIncognitoClick or updateIncognitoIcon.
     */
    public boolean isIncognito;
    public ChatViewModel chatViewModel;

    @Override
    public void initApi() {

    }

    @NonNull
    @Override
    public ActivityWebBinding getBindView() {
        return ActivityWebBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).navigationBarColor(R.color.transparent).keyboardEnable(true).init();
    }

    public static void openUrl(Context context, String url) {
        Intent intent;
        if (StringUtil.isValidUrl(url)) {
            intent = new Intent(context, WebActivity.class);
        } else {
            intent = new Intent(context, WebActivity.class);
            url = "https://www.google.com/search?q=" + Uri.encode(url);
        }
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        chatViewModel = ChatViewModel.getModel(this);
        // Fires after the silent login started by the AI tab succeeds: stores the returned user
        // info, then opens the chat page, so the first tap on the AI tab reaches chat only once
        // login returns.
        chatViewModel.getUserInfo().observe(this, new BaseObserve<BaseResult<UserInfo>>() {
            @Override
            public void onSuccess(@Nullable BaseResult<UserInfo> response) {
                ACacheUtil.setUserInfo(getActivity(), response.getData());
                ChatActivity.goPage(getActivity(), 1);
            }
        });
        // May be null if the extra is missing; the text box is then left as laid out and
        // initWebView still loads this value.
        url = getIntent().getStringExtra("URL");
        if (!TextUtils.isEmpty(url)) {
            mBinding.content.setText(url);
        }
        // Must run after url is read, since initWebView ends by loading it.
        initWebView();

        bindIncognitoButton();
        updateIncognitoIcon(); // 初始化图标状态
        mBinding.moreBtn.setOnClickListener(view -> showMoreMenu());
        updateFavoriteIcon();
        // Favorite tab; the icon it toggles was set just above from the cached list.
        mBinding.tab3.setOnClickListener(this::onCollectClick);
        updatePrivateIcon();
        // Only the first tap lands here; onSetupPrivateClick rebinds tab4 so later taps go
        // straight to onPrivateToggleClick.
        mBinding.tab4.setOnClickListener(this::onSetupPrivateClick);
        mBinding.tab1.setOnClickListener(this::onBackClick);
        mBinding.tab5.setOnClickListener(this::onUnsupportedClick);
        // With no cached user, triggers a silent login keyed by device id and lets the observer
        // above open chat; otherwise opens chat directly.
        mBinding.tabAi.setOnClickListener(new NoRepeatClick() {
            @Override
            public void onRepeatClick(View view) {
                if (ACacheUtil.getUserInfo(activity) == null) {
                    chatViewModel.userSilentLogin(DeviceIdUtil.getDeviceId(activity));
                } else {
                    ChatActivity.goPage(getActivity(), 1);
                }
            }
        });

    }

    /**
     * Clears cookies and all web storage before anything loads, so each opening starts without
     * previous session data. The WebView is created only if absent and then added to webViewLayout
     * at full width and height.
     */
    public final void initWebView() {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        WebStorage.getInstance().deleteAllData();
        if (webView == null) {
            webView = new WebView(this);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setOnClickListener(WebActivity::onWebViewClick);
        webView.setOnLongClickListener(WebActivity::onWebViewLongClick);
        RelativeLayout webViewLayout = findViewById(R.id.webViewLayout);

        webViewLayout.setOnClickListener(null);
        webViewLayout.addView(webView, params);

        // clearCache plus LOAD_NO_CACHE makes every page come from the network instead of the disk
        // cache.
        webView.clearCache(true);
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // JavaScript and DOM storage are enabled so script-driven sites work; zoom is disabled
        // both by gesture and by built-in controls.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Every link is loaded into this same WebView rather than handed to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Loaded just above, so the WebView must not load it a second time.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onLoadResource(WebView view, String url) {

            }
        });
        // Forwards titles to history saving and file chooser requests to the image picker.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String aTitle) {
                super.onReceivedTitle(view, aTitle);
                // Stored before saving so the title is current for later favorite and shortcut
                // actions; each call appends a history entry.
                title = aTitle;
                WebActivity.onTitleReceived(WebActivity.this);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Stored before launching the chooser so onActivityResult can reach it; returning
                // true tells the WebView the request will be answered later.
                WebActivity.this.filePathCallbackAboveL = filePathCallback;
                WebActivity.launchFileChooser(WebActivity.this);
                return true; // 表示已处理
            }

        });
        // Hands every download request to onDownloadStart, which acts only on .apk URLs.
        webView.setDownloadListener((downloadUrl, userAgent, contentDisposition, mimetype, contentLength) -> {
            WebActivity.this.onDownloadStart(downloadUrl, userAgent, contentDisposition, mimetype, contentLength);
        });


        webView.loadUrl(url);

    }

    /**
     * Static trampoline used by the chrome client to reach the instance method.
     */
    public static void onTitleReceived(WebActivity activity) {
        activity.saveSearchHistory();
    }

    /**
     * 保存浏览历史
     */
    public final void saveSearchHistory() {
        // Skips saving whenever isOpenIncognitoType(false) reports true. Entries are grouped into
        // one HistoryBean per day, and the key is "SEARCH_HISTORY_DATA" when "IS_OPEN_PRIVATE" is
        // false and "PRIVATE_SEARCH_HISTORY_DATA" when it is true.
        if (isOpenIncognitoType(false)) {
            return;
        }
        //保存搜索历史
        List<HistoryBean> searchHistory = (List<HistoryBean>) ACache.get(getActivity()).getAsArrayList(!ACache.get(this).getBoolean("IS_OPEN_PRIVATE") ? "SEARCH_HISTORY_DATA" : "PRIVATE_SEARCH_HISTORY_DATA", new TypeToken<ArrayList<HistoryBean>>() {
        }.getType());

        // Null when nothing has been cached under the key yet.
        if (searchHistory == null) searchHistory = new ArrayList<>();
        // The current URL is passed in both the second and third positions; the title is not
        // stored.
        HistoryDetailBean historyDetailBean = new HistoryDetailBean(System.currentTimeMillis(), url, url);

        // Only the last bucket is compared, which works because new buckets are always appended at
        // the end. Example: if the last bucket is dated today, the entry joins it; if it is dated
        // yesterday, a new bucket stamped with the current time is added.
        if (searchHistory.size() > 0 && TimeUtils.isSameDay(searchHistory.get(searchHistory.size() - 1).getDate(), System.currentTimeMillis())) {
            searchHistory.get(searchHistory.size() - 1).getList().add(historyDetailBean);
            ACache.get(getActivity()).put(!ACache.get(this).getBoolean("IS_OPEN_PRIVATE") ? "SEARCH_HISTORY_DATA" : "PRIVATE_SEARCH_HISTORY_DATA", searchHistory);
        } else {
            List<HistoryDetailBean> list = new ArrayList<>();
            list.add(historyDetailBean);
            searchHistory.add(new HistoryBean(System.currentTimeMillis(), list));
            ACache.get(getActivity()).put(!ACache.get(this).getBoolean("IS_OPEN_PRIVATE") ? "SEARCH_HISTORY_DATA" : "PRIVATE_SEARCH_HISTORY_DATA", searchHistory);
        }
    }

    /**
     * Static trampoline that opens the image chooser on the given activity.
     */
    public static void launchFileChooser(WebActivity activity) {
        activity.openImageChooserActivity();
    }

    public static void closeFromStatic(WebActivity activity) {
        activity.closeActivity();
    }

    /**
     * Returning true consumes the long press, so the WebView's default long-press handling does
     * not run.
     */
    public static boolean onWebViewLongClick(View view) {
        return true;
    }

    public static void onWebViewClick(View view) {

    }

    private void onDownloadStart(String url, String userAgent, String contentDisposition, String
            mimetype, long contentLength) {
        // Only URLs ending in ".apk" are acted on, by opening them with ACTION_VIEW; other
        // downloads are ignored here and go through the menu's download button instead.
        if (url.endsWith(".apk")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Replies with another request code are ignored, and so is any reply when no callback is
        // pending.
        if (requestCode != fileChooserRequestCode) {
            return; // Exit if not the expected request code
        }
        if (this.filePathCallback == null && this.filePathCallbackAboveL == null) {
            return;
        }

        // Used only by the single-Uri path; the multi-Uri path rebuilds its result from the whole
        // intent.
        Uri result = (data != null && resultCode == Activity.RESULT_OK) ? data.getData() : null;

        // The multi-Uri callback takes priority if both are set.
        if (this.filePathCallbackAboveL != null) {
            onActivityResultAboveL(requestCode, resultCode, data);
        } else if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(result);
            this.filePathCallback = null;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)

    public final void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // A cancelled or empty reply sends null, which tells the WebView no file was picked. If
        // clip data holds 2 items the array has 2 Uris, but a non-null data string then replaces
        // it with a single Uri.
        if (requestCode != fileChooserRequestCode || filePathCallbackAboveL == null) {
            return; // Exit if not the expected request code or if callback is null
        }

        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }

        // Answered even when results is null, then cleared so onResume does not answer it again.
        filePathCallbackAboveL.onReceiveValue(results);
        filePathCallbackAboveL = null;
    }

    @Override
    public void onBackPressed() {

        // Walks back through the page history first and closes the screen only when there is
        // nothing left to go back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Removing and destroying the WebView here keeps it from outliving the activity.
        super.onDestroy();
        releaseWebView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Android delivers onActivityResult before onResume, so a callback already answered is
        // null here; any callback still pending, for example after a reply with another request
        // code, is answered with null so the page is not left waiting.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }

        if (filePathCallbackAboveL != null) {
            filePathCallbackAboveL.onReceiveValue(null);
            filePathCallbackAboveL = null;
        }
    }

    public final void openImageChooserActivity() {
        // Only openable image content is offered, and the system chooser is always shown instead
        // of a default app.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), fileChooserRequestCode);
    }

    /**
     * Detaches the view from its parent before destroying it and clears the field so later calls
     * skip the release.
     */
    public final void releaseWebView() {
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    public final void closeActivity() {
        finish();
    }

    /**
     * Reads the stored flag, then flips it: stored true shows the plain icon and the "turned off"
     * message and saves false; stored false shows the selected icon and the "turned on" message
     * and saves true.
     */
    private void onIncognitoClick(View view) {
        int message;
        if (isIncognito = ACache.get(this).getBoolean("IS_OPEN_INCOGNITO")) {
            mBinding.ivIncognito.setBackgroundResource(R.drawable.icon_web_toolbar_incognito);
            message = R.string.incognito_mode_turned_off;
        } else {
            mBinding.ivIncognito.setBackgroundResource(R.drawable.icon_web_toolbar_incognito_selected);
            message = R.string.incognito_mode_turned_on;

        }
        ToastUtil.show(this, getString(message), Toast.LENGTH_SHORT);

        ACache.get(this).put("IS_OPEN_INCOGNITO", !isIncognito);

    }


    /**
     * Builds a new popup on every call, wiring shortcut, share, favorite, reload and download,
     * then shows it under the more button.
     */
    public final void showMoreMenu() {
        PopupWindow popupWindow = new PopupWindow(this);
        WebMoreMenuBinding menuBinding = WebMoreMenuBinding.inflate(getLayoutInflater());

        popupWindow.setContentView(menuBinding.getRoot());
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        menuBinding.addNavButton.setOnClickListener(this::onAddShortcutClick);
        menuBinding.shareButton.setOnClickListener(this::onShareClick);
        menuBinding.collectionButton.setOnClickListener(this::onCollectMenuClick);
        menuBinding.refreshButton.setOnClickListener(this::onReloadClick);
        menuBinding.downloadButton.setOnClickListener(new View.OnClickListener() {

            // On grant, the file name is the text after the last '/', e.g. ".../files/report.pdf"
            // gives "report.pdf". If a copy already exists in the "FvBrowser" folder of the public
            // download directory, only a toast is shown; otherwise the file is downloaded to the
            // app's external files directory.
            private void onPermissionResult(PermissionResult result) {

                if (result.granted) {
                    String dirPath = App.instance.getExternalFilesDir(null).getAbsolutePath();
                    String fileName = url.substring(url.lastIndexOf('/') + 1);

                    File oldFile = new File(FileUtils.getDownLoadDirs().getAbsolutePath() + File.separator + "FvBrowser" + File.separator + fileName);
                    if (oldFile.exists()) {
                        ToastUtil.show("file has download");
                    } else {
                        Downloader.create(url, dirPath, fileName)
                                .build()
                                .setStartListener(new StartListener() {
                                    @Override
                                    public void onStart() {

                                    }
                                })
                                .setPauseListener(new PauseListener() {

                                    @Override
                                    public void onPause() {

                                    }
                                })
                                .setWaitListener(new WaitListener() {
                                })
                                .setProgressListener(new ProgressListener() {
                                    @Override
                                    public void onProgress(DownloadTask task) {


                                    }
                                })
                                .setCompleteListener(new CompleteListener() {
                                    @Override
                                    public void onDownloadComplete() {
                                        Log.e("WebActivity", "Successfully");
                                        ToastUtil.show("successful");
                                        // Copies the finished file from the app's private
                                        // directory into the public download location.
                                        FileUtils.copyPrivateToDownload(getActivity(), dirPath + File.separator + fileName, fileName);

                                    }

                                    @Override
                                    public void onError(DownloadException e) {
                                        ToastUtil.show("Download failed");

                                    }
                                });
                    }

                } else if (result.shouldShowRequestPermissionRationale) {
                    ToastUtil.show("please open CAMERA permission！");
                } else {
                    ToastUtil.show("please open CAMERA permission！");
                }
            }

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The popup closes first; storage permissions are requested only for file types
                // checkDownLoadFileType accepts.
                if (FileUtils.checkDownLoadFileType(url)) {
                    new PermissionRequester(getActivity())
                            .request(

                                    WRITE_EXTERNAL_STORAGE,
                                    READ_EXTERNAL_STORAGE
                            ).subscribe(this::onPermissionResult);
                } else {
                    ToastUtil.show("the format file does not support download");
                }


            }
        });

        //点击外部消失
        popupWindow.setAnimationStyle(R.style.BottomDialog);
        // Touchable, a transparent background and outside touches together let a tap outside close
        // the popup.
        popupWindow.setTouchable(true);
        // A background is set so outside touches can dismiss the popup on older platforms.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Being non-focusable, the popup does not take focus, so key events keep going to the
        // activity.
        popupWindow.setFocusable(false);

        //设置消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        //在控件下方显示
        if (!popupWindow.isShowing()) {
            // Anchored just below the more button.
            popupWindow.showAsDropDown(mBinding.moreBtn);
        }
    }

    /**
     * Shows the icon for the stored state itself, whereas onIncognitoClick shows the state it is
     * switching to.
     */
    public final void updateIncognitoIcon() {
        if (isIncognito = ACache.get(this).getBoolean("IS_OPEN_INCOGNITO")) {
            mBinding.ivIncognito.setBackgroundResource(R.drawable.icon_web_toolbar_incognito_selected);
        } else {
            mBinding.ivIncognito.setBackgroundResource(R.drawable.icon_web_toolbar_incognito);

        }
    }

    /**
     * Incognito toggling is handled by onIncognitoClick.
     */
    public final void bindIncognitoButton() {
        mBinding.fmIncognito.setOnClickListener(this::onIncognitoClick);
    }

    /**
     * Replaces tab4's first-click listener with the direct toggle.
     */
    public final void bindPrivateButton() {
        mBinding.tab4.setOnClickListener(view -> onPrivateToggleClick(view));

    }

    /**
     * Sets the favorite icon from whether the current URL is in the cached list for the current
     * mode. A null or empty list leaves the icon as it was, and isFavorite is reset afterwards so
     * toggleFavorite starts from false.
     */
    public final void updateFavoriteIcon() {
        favoriteList = (List<FavoriteBean>) ACache.get(this).getAsArrayList(ACache.get(this).getBoolean("IS_OPEN_PRIVATE") ? "PRIVATE_FAVORITE_DATA" : "FAVORITE_DATA", new TypeToken<ArrayList<FavoriteBean>>() {
        }.getType());
        if (favoriteList != null && favoriteList.size() > 0) {
            for (int i = 0; i < favoriteList.size(); i++) {
                if (favoriteList.get(i).getWebUrlAddress().equals(url)) {
                    isFavorite = true;
                }
            }
            if (isFavorite) {
                mBinding.ivTab3.setBackgroundResource(R.drawable.icon_home_tab_shoucang_selected);
            } else {
                mBinding.ivTab3.setBackgroundResource(R.drawable.icon_home_tab_shoucang);
            }
            isFavorite = false;
        }
    }

    /**
     * Open eye while "IS_OPEN_PRIVATE" is set, closed eye otherwise.
     */
    public final void updatePrivateIcon() {
        if (ACache.get(this).getBoolean("IS_OPEN_PRIVATE")) {
            mBinding.ivTab4.setBackgroundResource(R.drawable.icon_home_tab_eye_open);
        } else {
            mBinding.ivTab4.setBackgroundResource(R.drawable.icon_home_tab_eye_close);
        }
    }


    //绑定收藏按钮点击事件
    private void onCollectClick(View view) {
        toggleFavorite();
    }

    //绑定设置隐私按钮点击事件
    private void onSetupPrivateClick(View view) {
        // The first click on tab4 rebinds its listener to onPrivateToggleClick and runs the toggle
        // itself too.
        bindPrivateButton();
        onPrivateToggleClick(view);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onUnsupportedClick(View view) {
        ToastUtil.show(this, getString(R.string.this_func_is_not_act_yet));
    }

    /**
     * Requires a non-empty cached "GoogleSignInAccount". With no PIN stored it only shows
     * PinSetDialog and does not change the mode. With a PIN, private mode is turned off at once,
     * while turning it on needs a successful PinVerifyDialog; the screen closes after either
     * switch.
     */
    private void onPrivateToggleClick(View view) {
        if (TextUtils.isEmpty(ACache.get(getActivity()).getAsString("GoogleSignInAccount"))) {
            ToastUtil.show("Please Sign in With Google");
            return;
        }

        if (TextUtils.isEmpty(ACache.get(getActivity()).getAsString("PRIVATE_PASSWORD"))) {
            PinSetDialog setDialog = new PinSetDialog();
            setDialog.show(getSupportFragmentManager());
        } else {
            if (ACache.get(this).getBoolean("IS_OPEN_PRIVATE")) {
                mBinding.ivTab4.setBackgroundResource(R.drawable.icon_home_tab_eye_close);
                ACache.get(this).put("IS_OPEN_PRIVATE", false);
                ToastUtil.show(this, getString(R.string.exit_private_browsing), Toast.LENGTH_SHORT);
                closeActivity();
            } else {
                PinVerifyDialog pinVerifyDialog = new PinVerifyDialog();

                pinVerifyDialog.showWithCallback(getSupportFragmentManager(), new MCallBack() {
                    @Override
                    public void success() {
                        ImeUtil.hideIme(WebActivity.this);
                        mBinding.ivTab4.setBackgroundResource(R.drawable.icon_home_tab_eye_open);
                        ACache.get(getActivity()).put("IS_OPEN_PRIVATE", true);
                        ToastUtil.show(WebActivity.this, getString(R.string.switch_to_private_browsing), Toast.LENGTH_SHORT);
                        WebActivity.closeFromStatic(WebActivity.this);

                    }
                });

            }
        }
    }

    /**
     * Blocked when isOpenIncognitoType(true) reports true; otherwise opens AddToNavigationActivity
     * with the current title and URL.
     */
    private void onAddShortcutClick(View view) {

        if (isOpenIncognitoType(true)) return;
        AddToNavigationActivity.launch(getActivity(), title, url);
    }

    private void onShareClick(View view) {
        ShareDialogFragment shareDialog = new ShareDialogFragment();
        shareDialog.show(getSupportFragmentManager());

    }

    private void onCollectMenuClick(View view) {
        toggleFavorite();
    }

    private void onReloadClick(View view) {
        // Reloads the URL the screen was opened with, not a page reached by following links.
        webView.loadUrl(url);
    }

    /**
     * Blocked when isOpenIncognitoType(true) reports true. When the URL matches, the last matching
     * entry is removed, so with duplicates only one goes; otherwise a new entry is added. Example:
     * cached [A(url1), B(url2)] with url2 open removes B and stores [A]. A null or empty list
     * becomes a new one-entry list.
     */
    public final void toggleFavorite() {

        if (isOpenIncognitoType(true)) return;
        favoriteList = (List<FavoriteBean>) ACache.get(this).getAsArrayList(ACache.get(this).getBoolean("IS_OPEN_PRIVATE") ? "PRIVATE_FAVORITE_DATA" : "FAVORITE_DATA", new TypeToken<ArrayList<FavoriteBean>>() {
        }.getType());
        FavoriteBean addToFavorite = new FavoriteBean("", title, url);

        if (favoriteList != null && favoriteList.size() > 0) {
            for (int i = 0; i < favoriteList.size(); i++) {
                if (favoriteList.get(i).getWebUrlAddress().equals(url)) {
                    addToFavorite = favoriteList.get(i);
                    isFavorite = true;
                }
            }
            String toastMsg;
            if (isFavorite) {
                favoriteList.remove(addToFavorite);
                mBinding.ivTab3.setBackgroundResource(R.drawable.icon_home_tab_shoucang);
                toastMsg = getString(R.string.cancel_collection);

            } else {
                favoriteList.add(addToFavorite);
                mBinding.ivTab3.setBackgroundResource(R.drawable.icon_home_tab_shoucang_selected);
                toastMsg = getString(R.string.collection_success);

            }
            ToastUtil.show(WebActivity.this, toastMsg, Toast.LENGTH_SHORT);
            ACache.get(this).put(ACache.get(this).getBoolean("IS_OPEN_PRIVATE") ? "PRIVATE_FAVORITE_DATA" : "FAVORITE_DATA", favoriteList);
            isFavorite = false;
        } else {
            favoriteList = new ArrayList<>();
            favoriteList.add(addToFavorite);
            mBinding.ivTab3.setBackgroundResource(R.drawable.icon_home_tab_shoucang_selected);
            ACache.get(this).put(ACache.get(this).getBoolean("IS_OPEN_PRIVATE") ? "PRIVATE_FAVORITE_DATA" : "FAVORITE_DATA", favoriteList);
            ToastUtil.show(WebActivity.this, getString(R.string.collection_success), Toast.LENGTH_SHORT);

        }

    }
}
