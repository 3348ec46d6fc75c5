/*
 * Shows one web page inside a WebView built in code, using a URL that goPage puts in the launching
 * intent. Each time the view is set up, cookies, web storage and the HTTP cache are wiped and
 * caching is turned off, so pages start with no saved state. When the page asks for a file, its
 * callback is kept in uploadMessage or uploadMessageAboveL and an image picker is launched with
 * REQUEST_SELECT_FILE. onActivityResult hands the picked URIs back, and onResume answers any
 * callback still pending with null.
 */
package com.base.app.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.base.app.databinding.ActivityNormalWebBinding;
import com.base.app.utils.StringUtil;
import com.base.app.utils.ToastUtil;

public class NormalWebActivity extends BaseActivity<ActivityNormalWebBinding> {

    public String url = "";
    public String title = "";
    /**
     * Pending file chooser callbacks: the openFileChooser overloads fill uploadMessage and
     * onShowFileChooser fills uploadMessageAboveL; each is set back to null once answered so it is
     * never invoked twice.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code used by openImageChooserActivity; onActivityResult ignores results that carry
     * any other code.
     */
    public int REQUEST_SELECT_FILE = 6001;
    public WebView mWebView;

    public static String URL = "";
    public static String TITLE = "";

    /**
     * Starts the page only when StringUtil.isValidUrl accepts the path; otherwise it shows a toast
     * and opens nothing. The path goes under the URL key that initWebView reads back.
     */
    public static void goPage(Activity activity, String path) {
        if (StringUtil.isValidUrl(path)) {
            Intent intent = new Intent(activity, NormalWebActivity.class);
            intent.putExtra(URL, path);
            intent.putExtra(TITLE, path);
            activity.startActivity(intent);
        } else {
            ToastUtil.show("the web address is invalid");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initApi() {

    }

    @Override
    public void initView() {
        mBinding.tvTitle.setText("");
        mBinding.ivBack.setOnClickListener(v -> finish());

        initWebView();
    }


    private void initWebView() {
        url = getIntent().getStringExtra(URL);

        // Cookies, web storage and the cache are cleared before every load, so no session from an
        // earlier visit reaches the page.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();

        WebStorage.getInstance().deleteAllData();

        // The WebView is created in code and added to webViewLayout rather than inflated; the null
        // check keeps an instance that already exists.
        if (mWebView == null) {
            mWebView = new WebView(this);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setBackgroundColor(Color.TRANSPARENT);

        mWebView.setOnClickListener(v -> {

        });

        // Returning true consumes long presses, so the WebView's own long-press handling does not
        // run.
        mWebView.setOnLongClickListener(v -> {
            return true;
        });

        mBinding.webViewLayout.setOnClickListener(null);
        mBinding.webViewLayout.addView(mWebView, layoutParams);

        mWebView.clearCache(true);
        WebSettings webSettings = mWebView.getSettings();
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true claims every navigation for the app, and nothing is loaded here,
                // so links followed inside the page do not open in this view.
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Keeps the callback for onActivityResult; returning true tells the WebView the
                // chooser is handled and the callback will be answered later.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            // These overloads carry no @Override; they store a single-URI callback in
            // uploadMessage, which onActivityResult answers with one URI.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }
        });
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            // Only links ending in .apk are acted on, by passing them to an app that can view the
            // URI; other downloads are ignored.
            if (url.endsWith(".apk")) {
                Uri uri = Uri.parse(url);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        });
        mWebView.loadUrl(url);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_SELECT_FILE || uploadMessageAboveL == null) {
            return;
        }

        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }

        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // Only image types are offered, whatever the page's chooser parameters asked for.
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"),
                REQUEST_SELECT_FILE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onActivityResult runs before onResume when the user returns from the picker, so any
        // callback it answered is already null here; one that is still pending is answered with
        // null so the page does not keep waiting.
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }

        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_SELECT_FILE) {
            if (uploadMessage == null && uploadMessageAboveL == null)
                return;
            // Single URI for the older callback: null when the picker was cancelled or returned no
            // intent.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    @NonNull
    @Override
    public ActivityNormalWebBinding getBindView() {
        return ActivityNormalWebBinding.inflate(getLayoutInflater());
    }

}
