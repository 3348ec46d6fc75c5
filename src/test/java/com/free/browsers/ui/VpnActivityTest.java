/*
 * Exercises VpnActivity against the backend started by Backend.start. open() holds each test until
 * the app has stored its cache folder and a fully downloaded profile. The profile is checked by
 * decoding the saved file the same way the app does and comparing it with the served file.
 * Connection state is read from the status text, the start button's background resource and the
 * activity's own fields.
 */
package com.free.browsers.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.base.app.utils.ACache;
import com.base.app.utils.FileUtils;
import com.chatgpt.browser.R;
import com.free.browsers.base.Constant;

import crypto.CipherUtil;
import encoding.ByteUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import testutil.Backend;

/** VPN screen: config and profile download, connect after the rewarded ad, disconnect, auto-connect. */
@RunWith(RobolectricTestRunner.class)
public class VpnActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The downloaded profile as the app decodes it, or null while it is not (fully) there. */
    private String profile() {
        try {
            // Any failure, such as no file name stored yet or a partly written file that will not
            // decode, yields null, so waitFor keeps polling.
            String file = FileUtils.readFileContent(app, ACache.get(app).getAsString("CURRENT_FILE_NAME"));
            return CipherUtil.bytesToString(CipherUtil.decrypt(ByteUtil.decode(file), Constant.OVPN_KEY, Constant.OVPN_IV));
        } catch (Exception e) {
            return null;
        }
    }

    private VpnActivity open() throws Exception {
        Backend.start();
        // The cache folder key is written during app start, and the activity is built only after
        // it exists.
        Backend.waitFor(() -> ACache.get(app).getAsString(Constant.CACHE_FILE_DIR) != null);
        VpnActivity activity = Robolectric.buildActivity(VpnActivity.class).setup().get();
        String served = new String(Files.readAllBytes(Paths.get("stubs/backend/data/server.ovpn")), StandardCharsets.UTF_8);
        // Equality with the served file proves the download finished and decrypts, not just that a
        // file appeared.
        Backend.waitFor(() -> served.equals(profile()));
        return activity;
    }

    private static String status(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_vpn_type)).getText().toString();
    }

    private static int icon(Activity activity) {
        // Gives the drawable resource the button background was inflated from, which tells the
        // connected and idle icons apart.
        return shadowOf(activity.findViewById(R.id.iv_start_vpn).getBackground()).getCreatedFromResId();
    }

    @Test
    public void firstOpenStoresTheConfigAndDownloadsTheProfile() throws Exception {
        open();
        assertEquals("1", ACache.get(app).getAsString("API_VERSION"));
        assertEquals("Local test server", ACache.get(app).getAsString("CURRENT_SERVER_NAME"));
        assertTrue(ACache.get(app).getAsString("CURRENT_FILE_NAME").endsWith("/vpn/server.ovpn"));
    }

    @Test
    public void connectAfterTheAdImportsTheProfileAndDisconnectTakesItDown() throws Exception {
        VpnActivity activity = open();
        assertEquals(app.getString(R.string.UnConnect), status(activity));
        // A non-null prepare result makes the service ask for VPN permission through an activity,
        // which the test then answers with RESULT_OK.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));

        activity.findViewById(R.id.iv_start_vpn).performClick();
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ACache.get(app).getBoolean("IS_VPN_PERMISSION"));
        assertEquals("CONNECTED", status(activity));
        assertEquals(R.drawable.ic_start_vpn, icon(activity));
        // The first remote host comes from the imported profile.
        assertEquals("127.0.0.1", activity.vpnConfig.remotes.get(0).host);

        activity.findViewById(R.id.iv_start_vpn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping while connected asks to disconnect in the MessageDialog, and btn2 confirms.
        View dialog = activity.getSupportFragmentManager().findFragmentByTag("MessageDialog").requireView();
        dialog.findViewById(R.id.btn2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.UnConnect), status(activity));
        assertEquals(R.drawable.iv_start_vpn_2, icon(activity));
        assertFalse(activity.connected);
    }

    @Test
    public void autoConnectIsRefusedWithoutTheVpnPermission() throws Exception {
        VpnActivity activity = open();
        CheckBox box = activity.findViewById(R.id.cb_auto_connect);
        box.performClick();
        // Without the stored permission flag, the tick is undone, nothing is saved and a toast
        // asks for permission; once the flag is true, the same tap sticks.
        assertFalse(box.isChecked());
        assertFalse(ACache.get(app).getBoolean("IS_AUTO_CONNECT_VPN"));
        assertEquals(app.getString(R.string.pls_get_permission), ShadowToast.getTextOfLatestToast());

        ACache.get(app).put("IS_VPN_PERMISSION", true);
        box.performClick();
        assertTrue(box.isChecked());
        assertTrue(ACache.get(app).getBoolean("IS_AUTO_CONNECT_VPN"));
    }
}
