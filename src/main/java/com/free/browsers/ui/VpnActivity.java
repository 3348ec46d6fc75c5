/*
 * Runs the VPN screen. The view model fetches a server config, and when its API version differs
 * from the cached one the server details go into ACache and a new config file is downloaded. A
 * connect tap first shows a rewarded ad. Only if the reward callback fires does dismissing the ad
 * run toggleConnection, which asks for VPN permission; startVpn then decodes and decrypts the
 * downloaded file and passes it to VpnConfigLauncher. Connection state arrives as local broadcasts
 * while the activity is resumed, and is mirrored into the connected field, the start button
 * background and the status text.
 */
package com.free.browsers.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.base.app.base.BaseActivity;
import com.base.app.http.BaseObserve;
import com.base.app.http.bean.BaseResult;
import com.base.app.http.bean.ServerData;
import com.base.app.http.bean.VpnConfig;
import com.base.app.utils.ACache;
import com.base.app.utils.AppUtil;
import com.base.app.utils.FileUtils;
import com.base.app.utils.ToastUtil;
import com.chatgpt.browser.R;
import com.free.browsers.BrowserViewModel;
import com.free.browsers.admob.BannerAd;
import com.free.browsers.admob.RewardAd;
import com.free.browsers.admob.RewardOnUserEarnedListener;
import com.free.browsers.admob.RewardedFullScreenContentListener;
import com.free.browsers.base.Constant;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.gson.Gson;

import app.databinding.ActivityVpnBinding;

import crypto.CipherUtil;

import de.blinkt.openvpn.core.ConfigParser;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.g_2;
import de.blinkt.openvpn.core.k_2;

import dialog.MessageDialog;

import encoding.ByteUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import profiles.ConfigStore;

import tools.PrefsUtil;

import vpn.ConnectionProfile;
import vpn.VpnConfigLauncher;

public class VpnActivity extends BaseActivity<ActivityVpnBinding> implements RewardedFullScreenContentListener, RewardOnUserEarnedListener {
    /**
     * downloadUrl and apiVersion are filled in by the config observer and read back by saveConfig,
     * so they must be assigned before saveConfig runs.
     */
    public String fileName, downloadUrl, apiVersion, fileContent;
    public final String logTag = "VpnActivity\uff1a";
    /**
     * Written by onStateChanged, startVpn and stopVpn. toggleConnection reads it to choose between
     * the disconnect dialog and a new connection.
     */
    public boolean connected = false;
    public ConnectionProfile vpnConfig;
    public double appVersion;
    /**
     * Set only in onUserEarnedReward and cleared after each toggleConnection, so one earned reward
     * allows one connect or disconnect attempt.
     */
    public boolean rewardEarned = false;
    public BrowserViewModel viewModel;
    public MessageDialog disconnectDialog;

    /**
     * Any exception from a malformed broadcast is printed and dropped, so a bad state message
     * cannot crash the screen.
     */
    public BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                onStateChanged(intent.getStringExtra("state"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initApi() {
        viewModel = new ViewModelProvider(VpnActivity.this).get(BrowserViewModel.class);
        // Observes the config result and compares it with the cached API version to decide whether
        // the local config file must be replaced.
        viewModel.getConfigReult().observe(VpnActivity.this, new BaseObserve<BaseResult<VpnConfig>>() {
            // The removal runs on its own thread and only when the path is a directory. Nothing
            // waits for it before the download call that follows.
            private void clearCacheDir(File file, final String cacheDirPath) {
                Thread thread = new Thread(() -> {
                    if (file.isDirectory()) {
                        FileUtils.removeAllFile(cacheDirPath);
                    }
                });
                thread.start();
            }

            @Override
            public void onSuccess(@Nullable BaseResult<VpnConfig> result) {
                VpnConfig config = result.getData();
                if (config == null) {
                    return;
                }
                Log.e(logTag, "onChanged:getConfigReult " + new Gson().toJson(config));
                // String.valueOf turns the API version into text so it can be compared with the
                // string stored under API_VERSION. On the first run nothing is cached yet, equals
                // fails, and the download path is taken.
                String newApiVersionCode = String.valueOf(config.getApi_version());
                // A non-numeric app_version throws from parseDouble. A value of "2" is stored
                // later as "2.0" by String.valueOf.
                appVersion = Double.parseDouble(config.getApp_version());
                String oldApiVersionCode = ACache.get(VpnActivity.this).getAsString("API_VERSION");
                if (!newApiVersionCode.equals(oldApiVersionCode)) {
                    apiVersion = newApiVersionCode;
                    downloadUrl = config.getDownload_url();
                    //替换缓存和下载新的
                    saveConfig(config, true);
                    File file = new File(downloadUrl);
                    clearCacheDir(file, downloadUrl);
                    FileUtils.PRDownloader(VpnActivity.this, downloadUrl);
                } else {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        viewModel.getConfig();
    }

    @Override
    public void initView() {
        mBinding.includeTitle.ivBack.setOnClickListener(v -> finish());
        mBinding.includeTitle.tvTitle.setText(R.string.VPN);
        // Reads the service state once up front, because broadcasts are received only after
        // onResume registers the receiver.
        refreshServiceState();
        mBinding.ivStartVpn.setOnClickListener(this::onConnectClick);
        // The auto-connect checkbox is restored from the stored flag before its listener is
        // attached, so restoring it does not fire onAutoConnectChanged.
        boolean isAutoConnectVpn = ACache.get(this).getBoolean("IS_AUTO_CONNECT_VPN");
        mBinding.cbAutoConnect.setChecked(isAutoConnectVpn);
        mBinding.cbAutoConnect.setOnCheckedChangeListener((buttonView, isChecked) ->
                onAutoConnectChanged(buttonView, isChecked));
        BannerAd.initBanner(this, mBinding.adBannerContainer, AdSize.LARGE_BANNER);
        RewardAd.setFullScreenAdListener(this);
        RewardAd.setRewardOnUserEarnedListener(this);
        // Registers this activity for both ad callbacks before loading, so reward and dismissal
        // events reach onUserEarnedReward and onAdDismissedFullScreenContent.
        RewardAd.initRewardAd(this, null);

    }

    @NonNull
    @Override
    public ActivityVpnBinding getBindView() {
        return ActivityVpnBinding.inflate(getLayoutInflater());
    }

    private void onConnectClick(View v) {
        // When a loaded ad is ready and k_2.l() is false, the ad is shown, and the connection
        // itself starts only after the ad is dismissed. When k_2.l() is true, the tap offers a
        // disconnect instead. Otherwise no ad is ready and the user is told the feature is
        // unavailable.
        if (RewardAd.isLoaded && !k_2.l()) {
            RewardAd.onShow(this);
        } else if (k_2.l()) {
            showDisconnectDialog();
        } else {
            ToastUtil.show(getString(R.string.the_vpn_func_is_unavailable));
        }
    }

    public void showDisconnectDialog() {
        // The dialog is created once and reused on later taps.
        if (disconnectDialog == null) {
            disconnectDialog = new MessageDialog();
        }
        disconnectDialog.show(getSupportFragmentManager(),
                null,
                getString(R.string.do_you_want_to_disconnect),
                getString(com.base.app.R.string.cancel),
                getString(R.string.disconnect),
                view -> disconnectDialog.dismiss(),
                view -> {
                    stopVpn();
                    disconnectDialog.dismiss();
                });
    }

    private void onAutoConnectChanged(CompoundButton buttonView, boolean isChecked) {
        // Auto-connect can be enabled only after IS_VPN_PERMISSION has been stored, which happens
        // when the system permission screen returns RESULT_OK.
        if (ACache.get(this).getBoolean("IS_VPN_PERMISSION")) {
            mBinding.cbAutoConnect.setChecked(isChecked);
            ACache.get(this).put("IS_AUTO_CONNECT_VPN", isChecked);
        } else {
            mBinding.cbAutoConnect.setChecked(false);
            ToastUtil.show(getString(R.string.pls_get_permission));
        }
    }

    public final void toggleConnection() {
        if (AppUtil.isNetworkConnected(this)) {
            // A network connection is checked before the click throttle, so offline taps show
            // connect_failed without touching the throttle.
            if (AppUtil.isClickAllowed()) {
                if (connected) {
                    showDisconnectDialog();
                } else {
                    connect();
                }
                // The reward is used up whichever branch ran, so the next toggle needs another ad.
                rewardEarned = false;
            } else {
                ToastUtil.show(getString(R.string.click_to_fast));
            }
        } else {
            ToastUtil.show(getString(R.string.connect_failed));
        }
    }

    public void refreshServiceState() {
        String state = OpenVPNService.h4();
        onStateChanged(state);
    }

    /**
     * The decrypted text is parsed into a profile and saved through ConfigStore. On a parse or
     * read error the trace is printed, vpnConfig keeps its previous value, and nothing is saved.
     */
    public final void importConfig(byte[] bytes) {
        ConfigStore configManager = ConfigStore.getInstance(this);
        ConfigParser conversionService = new ConfigParser();
        InputStreamReader isr = new InputStreamReader(new ByteArrayInputStream(bytes));
        try {
            conversionService.parseConfig(isr);
            vpnConfig = conversionService.convertProfile();
            configManager.save(vpnConfig);
        } catch (IOException | ConfigParser.ConfigParseError e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // Any request code is accepted here. RESULT_OK records the permission and starts the VPN
        // at once; any other result only shows a toast.
        if (result == RESULT_OK) {
            ACache.get(VpnActivity.this).put("IS_VPN_PERMISSION", true);
            startVpn();
        } else {
            ToastUtil.show("Permission Deny !! ");
        }
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Dismissing the ad without earning the reward only shows a hint and does not connect.
        if (rewardEarned) {
            toggleConnection();
        } else {
            ToastUtil.show(getString(R.string.after_browsing_you_can_connect));
        }
        // A new ad is loaded after every dismissal so that RewardAd.isLoaded can be true on the
        // next tap.
        RewardAd.initRewardAd(this, null);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdShowedFullScreenContent() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BannerAd.destroyAd();
    }

    @Override
    public void onPause() {
        // The receiver is registered only between onResume and onPause, so state changes while the
        // screen is hidden are picked up by refreshServiceState instead.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
                stateReceiver);
        super.onPause();
        BannerAd.pauseAd();
    }

    @Override
    public void onResume() {
        LocalBroadcastManager
                .getInstance(this).registerReceiver(stateReceiver,
                new IntentFilter("connectionState"));
        super.onResume();
        BannerAd.resumeAd();
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        rewardEarned = true;
    }

    public final void connect() {
        if (!connected) {
            // VpnService.prepare returns an intent only when the user has not yet granted VPN
            // permission. Its result comes back through onActivityResult; a null intent means
            // permission is already held.
            Intent intent = VpnService.prepare(this);
            if (intent != null) {
                startActivityForResult(intent, 1);
            } else {
                startVpn();
            }
        } else {
            // The success toast appears only when stopVpn returns true, meaning the stop call did
            // not throw.
            if (stopVpn()) {
                ToastUtil.show(getString(R.string.disconnect_successfully));
            }
        }
    }

    public final void saveConfig(VpnConfig config, boolean apiVersionChanged) {
        ServerData serverData = config.getServerData();
        // Server fields are written only when server data is present, and IP and port go to both
        // PrefsUtil and ACache. CURRENT_FILE_NAME stores the download URL, which startVpn later
        // uses as the file name to read.
        if (serverData != null) {
            PrefsUtil.put("CURRENT_IP", serverData.getIp());
            PrefsUtil.put("CURRENT_PORT", serverData.getPort());
            ACache.get(this).put("CURRENT_IP", serverData.getIp());
            ACache.get(this).put("CURRENT_PORT", serverData.getPort());
            ACache.get(this).put("CURRENT_SERVER_NAME", serverData.getName());
            ACache.get(this).put("COUNTRY_SERVER_CODE", serverData.getCode());
        }
        ACache.get(this).put("COUNTRY_NAME", config.getCountry().getName());
        ACache.get(this).put("COUNTRY_CODE", config.getCountry().getCode());
        ACache.get(this).put("CURRENT_FILE_NAME", downloadUrl);
        ACache.get(this).put("APP_VERSION", String.valueOf(appVersion));
        // The new API version is cached only on the changed path, so the next config with the same
        // version skips the download.
        if (apiVersionChanged) {
            ACache.get(this).put("API_VERSION", apiVersion + "");
            ACache.get(this).put("IS_API_VER_CHANGE", true);
        }
    }

    public void onStateChanged(String msg) {
        Log.d("===", msg + "");
        // Both capitalisations count as connected. A null state still counts as connected when
        // k_2.l() is true, and then the localized connected text is shown. Any other value,
        // including null with k_2.l() false, marks the VPN as disconnected.
        if (("CONNECTED".equals(msg)) || ("Connected".equals(msg))) {
            connected = true;
            updateStatusView(msg, true);
        } else if (msg == null && k_2.l()) {
            connected = true;
            updateStatusView(getString(R.string.connected), true);
        } else {
            connected = false;
            updateStatusView(msg, false);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateStatusView(String status, boolean connected) {
        mBinding.ivStartVpn.setBackgroundResource(connected ? R.drawable.ic_start_vpn : R.drawable.iv_start_vpn_2);
        // A null or empty status falls back to the UnConnect string, so the label is never blank.
        mBinding.tvVpnType.setText(TextUtils.isEmpty(status) ? getString(R.string.UnConnect) : status);
    }

    public final void startVpn() {
        try {
            // Any exception, including one from reading, decoding or decrypting the file, is
            // caught below and ends in the unavailable toast.
            File filePath = new File(ACache.get(this).getAsString("/data/user/0/com.free.browsers/files/browser/"));
            fileName = ACache.get(this).getAsString("CURRENT_FILE_NAME");
            if (filePath.isDirectory()) {
                if (!TextUtils.isEmpty(fileName)) {
                    fileContent = FileUtils.readFileContent(this, fileName);
                    // The stored config file is encoded and encrypted
                    byte[] binDecrypt = CipherUtil.decrypt(ByteUtil.decode(fileContent),
                            Constant.OVPN_KEY, Constant.OVPN_IV);
                    String config = CipherUtil.bytesToString(binDecrypt);
                    String serverName = ACache.get(this).getAsString("CURRENT_SERVER_NAME");
                    // The server name, prefixed by two spaces, is the label passed to the launcher
                    // along with the decrypted config text.
                    VpnConfigLauncher.startVpn(this, config, "  " + serverName, "ovpn", "YOUR_VPN_PASSWORD");
                    // The same decrypted text is also parsed and saved as a profile through
                    // importConfig.
                    importConfig(config.getBytes());
                    // connected is set as soon as launch is requested. The next state broadcast
                    // through onStateChanged overwrites it.
                    connected = true;
                } else {
                    ToastUtil.show(getResources().getString(R.string.file_not_exist));
                }
            } else {
                ToastUtil.show(getResources().getString(R.string.file_not_exist));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(getString(R.string.the_vpn_func_is_unavailable));
        }
    }

    public boolean stopVpn() {
        try {
            // connected is cleared and true is returned only if g_2.d() completes without
            // throwing. On an exception the field is left as it was and false is returned.
            g_2.d();
            connected = false;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
