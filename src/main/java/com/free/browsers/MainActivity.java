/*
 * Home screen of a browser. A search box opens typed text, or a scanned QR result, in WebActivity.
 * A drawer shows Google sign-in state and menu items that launch other screens, alongside a
 * four-column grid of saved shortcuts, four category tabs backed by fragments, and buttons for
 * private browsing and AI chat. State moves through ACache keys: the sign-in callback writes
 * "GoogleSignInAccount", which gates private mode and the privacy password page; "IS_OPEN_PRIVATE"
 * picks both the eye icon and which shortcut list is shown; VPN keys drive auto-connect in
 * onResume. setupNavigationDrawer runs before initGoogleSignIn because the sign-in callback uses
 * the header views that bindNavigationHeader assigns.
 */
package com.free.browsers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import encoding.ByteUtil;

import com.base.app.base.BaseActivity;
import com.base.app.base.NormalWebActivity;
import com.base.app.bean.ACacheUtil;
import com.base.app.chat.ChatActivity;
import com.base.app.http.BaseObserve;
import com.base.app.http.bean.BaseResult;
import com.base.app.http.bean.BrowserChangyongUrl;
import com.base.app.http.bean.UserInfo;
import com.base.app.utils.ACache;
import com.base.app.utils.DeviceIdUtil;
import com.base.app.utils.FileUtils;
import com.base.app.utils.ImeUtil;
import com.base.app.utils.NoRepeatClick;
import com.base.app.utils.ToastUtil;
import com.chatgpt.browser.R;
import com.free.browsers.base.Constant;
import com.free.browsers.adapter.ChangYongAdapter;
import com.free.browsers.adapter.MainActivityFragmentPagerAdapter;
import com.free.browsers.bean.MCallBack;
import com.base.app.google.UpdateGoogleLoginState;
import com.free.browsers.ui.AddToNavigationActivity;
import com.free.browsers.ui.DownloadActivity;
import com.free.browsers.ui.FavoriteListActivity;
import com.free.browsers.ui.HistoryActivity;
import com.free.browsers.ui.PrivacyPasswordActivity;
import com.free.browsers.ui.VpnActivity;
import com.free.browsers.ui.WebActivity;
import com.lanlavex.chatgpt.ui.aiChat.chat.ChatViewModel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.yzq.zxinglibrary.android.CaptureActivity;

import crypto.CipherUtil;

import app.databinding.ActivityMainBinding;

import de.blinkt.openvpn.core.k_2;

import dialog.MessageDialog;
import dialog.PinSetDialog;
import dialog.PinVerifyDialog;

import fragment.TabTitleUtil;

import com.base.app.google.GoogleLoginUtil;
import helper.TabLayoutHelper;

import permissions.PermissionRequester;
import permissions.PermissionResult;

import com.chad.library.adapter.base.BaseBinderAdapter;

import com.google.gson.reflect.TypeToken;

import vpn.VpnConfigLauncher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * One adapter instance for the whole screen; refreshNavigationList replaces its list each time
     * it runs.
     */
    public BaseBinderAdapter navigationAdapter = new BaseBinderAdapter();
    public List<String> tabTitles = new ArrayList<>();
    /**
     * Created on first use in showSignOutDialog and reused for every later sign-out prompt.
     */
    public MessageDialog signOutDialog;
    public GoogleLoginUtil googleSignInHelper;
    /**
     * Header views are assigned in bindNavigationHeader and stay null until setupNavigationDrawer
     * has run.
     */
    public RelativeLayout googleLoginLayout;
    public TextView signInText;
    public ImageView avatarImage;
    public TextView avatarLetterText;
    public ChatViewModel chatViewModel;
    /**
     * Set to 1 or 2 by the two chat buttons; the user-info observer reads it to choose which
     * ChatActivity.goPage overload to call.
     */
    public int chatMode = 1;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).navigationBarColor(R.color.transparent).keyboardEnable(true).init();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initView()
    {

        chatViewModel = ChatViewModel.getModel(this);

        // When user info arrives, the observer caches it and then opens chat in whatever chatMode
        // the last chat button set.
        chatViewModel.getUserInfo().observe(this, new BaseObserve<BaseResult<UserInfo>>() {
            @Override
            public void onSuccess(@Nullable BaseResult<UserInfo> userInfoBaseResult) {
                ACacheUtil.setUserInfo(getActivity(), userInfoBaseResult.getData());
                if (chatMode == 1) {
                    ChatActivity.goPage(getActivity(), chatMode);
                } else if (chatMode == 2) {
                    ChatActivity.goPage(getActivity(), chatMode, true);
                }
            }
        });

        mBinding.headLayout.setOnClickListener(this::toggleDrawer);

        mBinding.search.setOnClickListener(this::onGoClick);
        mBinding.searchText.setOnEditorActionListener(this::onSearchEditorAction);

        setupNavigationDrawer();

        initGoogleSignIn();

        // Clicks on a grid cell go to onAddNavigationClick. With four columns, the at most seven
        // saved shortcuts plus the trailing empty item from refreshNavigationList fill two rows of
        // four.
        navigationAdapter.addItemBinder(BrowserChangyongUrl.class,new ChangYongAdapter(view -> onAddNavigationClick(view),true));
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mBinding.recyclerView.setAdapter(navigationAdapter);

        setupTabs();

        bindScanButton();
        updatePrivateModeIcon();
        bindPrivateModeButton();
        bindUnavailableFeature();
        // chatMode is set before the cache check because, when no user is cached, chat opens later
        // from the observer, which reads chatMode then.
        mBinding.tabAi.setOnClickListener(new NoRepeatClick() {
            @Override
            public void onRepeatClick(View v) {
                chatMode = 1;
                UserInfo userInfo = ACacheUtil.getUserInfo(activity);
                if (userInfo == null){
                    chatViewModel.userSilentLogin(DeviceIdUtil.getDeviceId(activity));

                } else {
                    ChatActivity.goPage(getActivity(), chatMode);
                }

            }
        });

        // Same flow as the tabAi button, but with mode 2 and the three-argument goPage.
        mBinding.ivChatAi.setOnClickListener(new NoRepeatClick() {
            @Override
            public void onRepeatClick(View v) {
                chatMode = 2;
                UserInfo userInfo = ACacheUtil.getUserInfo(activity);
                if (userInfo == null){
                    chatViewModel.userSilentLogin(DeviceIdUtil.getDeviceId(activity));
                } else {
                    ChatActivity.goPage(getActivity(), chatMode, true);
                }
            }
        });
    }

    private void toggleDrawer(View v) {
        if (mBinding.drawer.isDrawerOpen(Gravity.START)) {
            mBinding.drawer.closeDrawer(Gravity.START);
        } else {
            mBinding.drawer.openDrawer(Gravity.START);
        }
    }

    private void onGoClick(View v) {
        openSearchPage();
        ImeUtil.hideIme(this);
    }



    /**
     * Passes the raw text, empty text included, to WebActivity.openUrl.
     */
    public final void openSearchPage() {
        WebActivity.openUrl(activity, mBinding.searchText.getText().toString());
    }

    /**
     * Returns true only for the search action, marking it handled; other editor actions return
     * false and get default handling.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            openSearchPage();
            ImeUtil.hideIme(this);
            return true;
        }
        return false;
    }

    /**
     * Request code 1001 is the one onActivityResult checks to read the scan result. A denial shows
     * the toast whether or not a rationale should be shown.
     */
    private void onCameraPermissionResult(PermissionResult result) {
        if (result.granted) {
            startActivityForResult(new Intent(this, CaptureActivity.class), 1001);
        } else {
            if (result.shouldShowRequestPermissionRationale) {

            }
            ToastUtil.show("please open CAMERA permission！");
        }
    }

    /**
     * Opens the add screen with two empty strings.
     */
    private void onAddNavigationClick(View v) {
        AddToNavigationActivity.launch(getActivity(), "", "");
    }

    private void onUnavailableFeatureClick(View v) {
        ToastUtil.show(this, getString(R.string.this_func_is_not_act_yet));
    }

    /**
     * Three checks run in order: no cached Google name shows a toast, no stored PIN opens the
     * set-PIN dialog, and otherwise private mode toggles. Turning it off needs no PIN; turning it
     * on takes effect only when PinVerifyDialog calls success(). Both branches refresh the grid,
     * which then reads the other cache key.
     */
    private void onPrivateModeToggle(View v) {
        if (TextUtils.isEmpty(ACache.get(getActivity()).getAsString("GoogleSignInAccount"))) {
            ToastUtil.show("Please Sign in With Google");
            return;
        }
        if (TextUtils.isEmpty(ACache.get(getActivity()).getAsString("PRIVATE_PASSWORD"))){
            new PinSetDialog().show(getSupportFragmentManager());
            return;
        }
        if (ACache.get(this).getBoolean("IS_OPEN_PRIVATE")) {
            ImeUtil.hideIme(getActivity());
            ToastUtil.show(this, getString(R.string.exit_private_browsing), Toast.LENGTH_SHORT);
            mBinding.ivTab4.setBackgroundResource(R.drawable.icon_home_tab_eye_close);
            ACache.get(this).put("IS_OPEN_PRIVATE", false);
            refreshNavigationList();
        } else {
            new PinVerifyDialog().showWithCallback(getSupportFragmentManager(), new MCallBack() {
                @Override
                public void success() {
                    ToastUtil.show(MainActivity.this,getString(R.string.switch_to_private_browsing), Toast.LENGTH_SHORT);
                    mBinding.ivTab4.setBackgroundResource(R.drawable.icon_home_tab_eye_open);
                    ACache.get(getActivity()).put("IS_OPEN_PRIVATE", true);
                    ImeUtil.hideIme(getActivity());
                    refreshNavigationList();
                }
            });
        }
    }

    private void initGoogleSignIn() {
        // 4400 and the state callback go to GoogleLoginUtil; onActivityResult forwards every
        // result to googleSignInHelper.result.
        googleSignInHelper = new GoogleLoginUtil(getActivity(), 4400, new UpdateGoogleLoginState() {
            @Override
            public void update(GoogleSignInAccount account) {
                // Signed out: the header click starts sign-in, and the cached name is set to empty
                // so the TextUtils.isEmpty checks block private mode and the privacy password
                // page.
                if (account == null) {
                    signInText.setText("Sign in");
                    googleLoginLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            googleSignInHelper.signIn();
                        }
                    });

                    updateAccountDisplay(false, null);
                    ACache.get(getActivity()).put("GoogleSignInAccount", "");
                } else {
                    // The value of account.getDisplayName() is used as the label, the avatar letter source and
                    // the cached sign-in value.
                    signInText.setText(account.getDisplayName());
                    // Signed in: the header click asks to confirm sign-out instead of signing in
                    // again.
                    googleLoginLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestSignOut(MainActivity.this);
                        }
                    });

                    updateAccountDisplay(true, account.getDisplayName());
                    ACache.get(getActivity()).put("GoogleSignInAccount", account.getDisplayName());
                }
            }
        });
    }

    public final void setupNavigationDrawer() {
        ViewGroup.LayoutParams params = mBinding.navigationView.getLayoutParams();
        // Two thirds of the screen width, using integer arithmetic: a 1080 px wide display gives
        // 1080 * 2 / 3 = 720 px.
        params.width = getResources().getDisplayMetrics().widthPixels * 2 / 3;
        mBinding.navigationView.setLayoutParams(params);
        // Passing null turns off NavigationView's icon tint, so menu icons keep their own colours.
        mBinding.navigationView.setItemIconTintList(null);
        bindNavigationHeader(mBinding.navigationView);
        mBinding.navigationView.setNavigationItemSelectedListener(this);
    }

    public final void updatePrivateModeIcon() {
        if(ACache.get(this).getBoolean("IS_OPEN_PRIVATE")){
            mBinding.ivTab4.setBackgroundResource(R.drawable.icon_home_tab_eye_open);
        }else {
            mBinding.ivTab4.setBackgroundResource(R.drawable.icon_home_tab_eye_close);
        }
    }

    /**
     * Expects a single call: tabTitles is never cleared, so a second call would append duplicate
     * titles and tabs.
     */
    public final void setupTabs() {
        tabTitles.add("Socializing");
        tabTitles.add("Short video");
        tabTitles.add("Shopping");
        tabTitles.add("Other");

        List<Fragment> fragments = new ArrayList<>();

        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = mBinding.tabLayout.newTab();
            tab.setText(tabTitles.get(i));
            mBinding.tabLayout.addTab(tab);
            // Each fragment gets its title and a 1-based position string; "Shopping", at index 2,
            // gets "3".
            fragments.add(TabTitleUtil.newInstance( "" + tabTitles.get(i), "" + (i + 1)));
        }

        MainActivityFragmentPagerAdapter pagerAdapter = new MainActivityFragmentPagerAdapter(getSupportFragmentManager(), fragments, this.tabTitles);
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        TabLayoutHelper.of(mBinding.tabLayout)
                .setTextSizes(13, 11)
                .init()
                .setListener(null);
    }

    /**
     * Only caches header views; avatarImage and menuButton both resolve R.id.img1, so they are the
     * same view.
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    public final void bindNavigationHeader(NavigationView view) {
        View headerView = view.getHeaderView(0);
        ImageView menuButton = headerView.findViewById(R.id.img1);
        googleLoginLayout = headerView.findViewById(R.id.ll_google_login);
        signInText = headerView.findViewById(R.id.tv_sign_in);
        avatarImage = headerView.findViewById(R.id.img1);
        avatarLetterText = headerView.findViewById(R.id.txt1);
    }

    /**
     * When isLoggedIn is true, displayName must be non-null and non-empty, since substring(0, 1)
     * takes its first character; "Alice" shows "A" both in the toolbar and in the drawer header.
     */
    public void updateAccountDisplay(boolean isLoggedIn, String displayName) {
        if (isLoggedIn) {
            mBinding.headImg.setVisibility(View.GONE);
            mBinding.headTxt.setVisibility(View.VISIBLE);
            avatarImage.setVisibility(View.GONE);
            avatarLetterText.setVisibility(View.VISIBLE);
            mBinding.headTxt.setText(displayName.substring(0, 1));
            avatarLetterText.setText(displayName.substring(0, 1));
        } else {
            mBinding.headImg.setVisibility(View.VISIBLE);
            mBinding.headTxt.setVisibility(View.GONE);
            avatarImage.setVisibility(View.VISIBLE);
            avatarLetterText.setVisibility(View.GONE);
        }
    }

    public final void bindPrivateModeButton() {
        mBinding.tab4.setOnClickListener(this::onPrivateModeToggle);
    }

    public final void bindScanButton() {
        mBinding.zxing.setOnClickListener(this::onCameraPermissionRequest);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void bindUnavailableFeature() {
        mBinding.tab5.setOnClickListener(this::onUnavailableFeatureClick);
    }

    /**
     * Static entry point used by the header click listener in initGoogleSignIn.
     */
    public static void requestSignOut(MainActivity activity) {
        activity.showSignOutDialog();
    }

    /**
     * synchronized so the lazy creation of the shared dialog runs for one caller at a time. Cancel
     * only dismisses; confirm signs out through googleSignInHelper and then dismisses.
     */
    public final synchronized void showSignOutDialog() {
        if (signOutDialog == null) {
            signOutDialog = new MessageDialog();
        }
        signOutDialog.show(
                getSupportFragmentManager(),
                null,
                "do you want to sign out of google",
                "cancel",
                "confirm",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signOutDialog.dismiss();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        googleSignInHelper.signOut();
                        signOutDialog.dismiss();
                    }
                });
    }

    @Override
    public void initApi() {

    }


    @NonNull
    @Override
    public ActivityMainBinding getBindView() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    private void onCameraPermissionRequest(View v) {
        // Each camera permission result is delivered to onCameraPermissionResult.
        new PermissionRequester(getActivity())
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(this::onCameraPermissionResult);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan result is read from the "codedContent" extra only for request 1001 with
        // RESULT_OK and non-null data.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            String codedContent = data.getStringExtra("codedContent");
            WebActivity.openUrl(activity, codedContent);
        }
        // Runs for every result, whatever the request code, so the sign-in helper gets to handle
        // its own request.
        googleSignInHelper.result(requestCode, data);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
        ImeUtil.hideIme(this);
    }


    @Override
    public void onResume() {
        // Rebuilds the grid and tries VPN auto-connect each time the screen comes to the front,
        // before the base class's onResume.
        refreshNavigationList();
        autoConnectVpn();
        super.onResume();
    }

    public final void autoConnectVpn() {
        if (!ACache.get(this).getBoolean("IS_AUTO_CONNECT_VPN")) {
            return;
        }
        if(k_2.l()){
            return;
        }
        try {
            File file = new File(ACache.get(this).getAsString("/data/user/0/com.free.browsers/files/browser/"));
            String currentFileName = ACache.get(this).getAsString("CURRENT_FILE_NAME");
            if (!file.isDirectory()) {
                ToastUtil.show(getResources().getString(R.string.file_not_exist));
                return;
            }
            if (TextUtils.isEmpty(currentFileName)) {
                ToastUtil.show(getResources().getString(R.string.file_not_exist));
                return;
            }
            // The stored profile is encoded and encrypted; decode and decrypt it before starting the VPN
            String fileContent = FileUtils.readFileContent(this, currentFileName);
            String decodedString = ByteUtil.decode(fileContent);
            byte[] decryptedBytes = CipherUtil.decrypt(decodedString, Constant.OVPN_KEY, Constant.OVPN_IV);
            fileContent = CipherUtil.bytesToString(decryptedBytes);

            String currentServerName = ACache.get(this).getAsString("CURRENT_SERVER_NAME");

            // The server label is the cached name after " - "; a cached "Tokyo" becomes " -
            // Tokyo".
            VpnConfigLauncher.startVpn(this, fileContent, " - " + currentServerName, "ovpn", "YOUR_VPN_PASSWORD");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshNavigationList() {
        // Private and normal modes read separate cache keys, so each keeps its own shortcut list.
        boolean isPrivateMode = ACache.get(this).getBoolean("IS_OPEN_PRIVATE");
        final String cacheKey = isPrivateMode ? "PRIVATE_NAVIGATION_DATA" : "NAVIGATION_DATA";

        List<BrowserChangyongUrl> items = ACache.get(activity).getAsArrayList(cacheKey,
                new TypeToken<ArrayList<BrowserChangyongUrl>>() {}.getType());
        // A missing cache entry gives an empty list, so the grid still shows the single empty
        // item.
        if (items == null) {
            items = new ArrayList<>();
        }
        // At most 7 saved entries, followed by one empty item
        if (items.size() > 7) {
            // Example: 10 cached entries are cut to the first 7, then the empty item makes 8
            // cells.
            items = items.subList(0, 7);
        }
        items.add(new BrowserChangyongUrl());
        navigationAdapter.setList(items);
    }

    /**
     * Always returns false, so NavigationView does not show the tapped item as selected. Any
     * exception from opening the favorites list is swallowed, and the privacy password page needs
     * a cached Google name, just as private mode does.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.single_favorite_list) {
            try {
                startActivity(new Intent(this, FavoriteListActivity.class));
            } catch (Exception e) {
                // Ignore
            }
        } else if (item.getItemId() == R.id.single_history) {
            startActivity(new Intent(this, HistoryActivity.class));
        } else if (item.getItemId() == R.id.single_download) {
            startActivity(new Intent(this, DownloadActivity.class));
        } else if (item.getItemId() == R.id.single_privacy_password) {
            if (TextUtils.isEmpty(ACache.get(getActivity()).getAsString("GoogleSignInAccount"))) {
                ToastUtil.show("Please Sign in With Google");
                return false;
            }

            startActivity(new Intent(this, PrivacyPasswordActivity.class));
        } else if (item.getItemId() == R.id.single_vpn) {
            startActivity(new Intent(this, VpnActivity.class));
        } else if (item.getItemId() == R.id.single_privacy_policy) {
            NormalWebActivity.goPage(getActivity(),"https://data.browserapp.example/chatai/webchat_privacy.html");
        } else if (item.getItemId() == R.id.single_terms_service) {
            NormalWebActivity.goPage(getActivity(),"https://data.browserapp.example/chatai/webchat_services.html");
        }
        return false;
    }
}
