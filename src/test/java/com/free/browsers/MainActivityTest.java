/*
 * Launches MainActivity under Robolectric, with a local BackendServer started before every test,
 * and drives its views by clicks, editor actions and cached values. Started screens are read back
 * from the activity's shadow, and nextUrl checks that a link went to WebActivity. Dialogs and
 * pages are found among the shown fragments, and toasts are read through ShadowToast. Tests pick a
 * case by writing ACache keys such as NAVIGATION_DATA, PRIVATE_NAVIGATION_DATA,
 * GoogleSignInAccount, PRIVATE_PASSWORD and IS_AUTO_CONNECT_VPN, and read results back from keys
 * such as IS_OPEN_PRIVATE. Screens opened for a result are built as activities and their result is
 * fed back by hand.
 */
package com.free.browsers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.base.app.base.NormalWebActivity;
import com.base.app.bean.ACacheUtil;
import com.base.app.chat.ChatActivity;
import com.base.app.http.bean.BrowserChangyongUrl;
import com.base.app.utils.ACache;
import com.chatgpt.browser.R;
import com.free.browsers.base.Constant;
import com.free.browsers.ui.AddToNavigationActivity;
import com.free.browsers.ui.DownloadActivity;
import com.free.browsers.ui.FavoriteListActivity;
import com.free.browsers.ui.HistoryActivity;
import com.free.browsers.ui.PrivacyPasswordActivity;
import com.free.browsers.ui.VpnActivity;
import com.free.browsers.ui.WebActivity;
import com.google.android.gms.auth.api.signin.SignInHubActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.yzq.zxinglibrary.android.CaptureActivity;

import de.blinkt.openvpn.core.g_2;
import de.blinkt.openvpn.core.k_2;

import dialog.MessageDialog;
import dialog.PinSetDialog;
import dialog.PinVerifyDialog;

import fragment.TabTitleUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import testutil.Backend;

/** The home screen: search, saved sites, category tabs, drawer, sign-in, private mode, scan, chat and VPN auto-connect. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set anew by setUp before each test; its baseUrl locates the VPN profile.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The category tabs, chat login and VPN profile tests all need this server's replies.
        server = Backend.start();
    }

    private MainActivity launch() {
        // setup takes the activity through its lifecycle up to resume; the idle then runs anything
        // it posted to the main looper, so views are filled before the test touches them.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    private static BrowserChangyongUrl site(String name, String url) {
        BrowserChangyongUrl site = new BrowserChangyongUrl();
        site.setName(name);
        site.setUrl(url);
        return site;
    }

    private static View tile(RecyclerView grid, int position) {
        shadowOf(getMainLooper()).idle();
        // Idles first so pending adapter updates are laid out; before layout
        // findViewHolderForAdapterPosition returns null and itemView would throw.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the drawer's slide animation frame by frame (nothing draws under Robolectric). */
    private static void settle(DrawerLayout drawer) {
        // 40 steps of 16 ms cover 640 ms, each followed by computeScroll so the drawer advances
        // its scroller.
        for (int i = 0; i < 40; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /**
     * Returns the first shown fragment of that class, or null when there is none, after idling so
     * pending fragment transactions commit.
     */
    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        shadowOf(getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private static String nextUrl(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees the
        // next start.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Fails the test if the link opened anything but WebActivity; the URL is read from the
        // "URL" extra.
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("URL");
    }

    @Test
    public void searchWordsOpenTheSearchPageFromButtonAndKeyboard() {
        MainActivity main = launch();
        EditText search = main.findViewById(R.id.search_text);
        search.setText("kittens");
        main.findViewById(R.id.search).performClick();
        // Plain words become a Google search for them.
        assertEquals("https://www.google.com/search?q=kittens", nextUrl(main));

        search.setText("https://example.com/");
        // The keyboard's search action does the same as the button, and text that is already a URL
        // is opened as is.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("https://example.com/", nextUrl(main));
    }

    @Test
    public void savedSitesShowAtMostSevenOpenAddAndDeleteOnLongPress() {
        ArrayList<BrowserChangyongUrl> saved = new ArrayList<>();
        // Nine sites are saved, two more than the grid shows.
        for (int i = 0; i < 9; i++) saved.add(site("Site" + i, "https://site" + i + ".example/"));
        ACache.get(app).put("NAVIGATION_DATA", saved);
        MainActivity main = launch();
        RecyclerView grid = main.findViewById(R.id.mRecyclerView);
        // Seven saved sites plus the add tile give 8 items.
        assertEquals(8, grid.getAdapter().getItemCount());
        // The tile's txt view shows the name's first letter, "S" for "Site0".
        assertEquals("S", ((TextView) tile(grid, 0).findViewById(R.id.txt)).getText().toString());

        tile(grid, 0).performClick();
        assertEquals("https://site0.example/", nextUrl(main));
        // Position 7, after the seven sites, is the add tile, and it opens
        // AddToNavigationActivity.
        assertEquals("Add to Navigation", ((TextView) tile(grid, 7).findViewById(R.id.name)).getText().toString());
        tile(grid, 7).performClick();
        assertEquals(AddToNavigationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A long press shows the delete button; the view holder is looked up again after the
        // press.
        tile(grid, 0).performLongClick();
        View delete = tile(grid, 0).findViewById(R.id.delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        ArrayList<BrowserChangyongUrl> left = ACache.get(app).getAsArrayList("NAVIGATION_DATA",
                new TypeToken<ArrayList<BrowserChangyongUrl>>() {}.getType());
        // The delete removes Site0 from the stored list: the 9 stored become 8, with Site1 first
        // both in the cache and on the grid.
        assertEquals(8, left.size());
        assertEquals("Site1", left.get(0).getName());
        assertEquals("Site1", ((TextView) tile(grid, 0).findViewById(R.id.name)).getText().toString());

        // With no list stored for the mode, a delete leaves just the add tile.
        tile(grid, 0).performLongClick();
        // Removing the key before the click leaves the delete with no stored list to edit.
        ACache.get(app).remove("NAVIGATION_DATA");
        tile(grid, 0).findViewById(R.id.delete).performClick();
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void categoryTabsShowTheServedSitesAndOpenThem() throws Exception {
        MainActivity main = launch();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Four category tabs; the third is checked by title.
        assertEquals(4, tabs.getTabCount());
        assertEquals("Shopping", tabs.getTabAt(2).getText().toString());

        TabTitleUtil page = shown(main, TabTitleUtil.class);
        RecyclerView grid = page.requireView().findViewById(R.id.mRecyclerView);
        // The first tab's page fills its grid from the server's four sites, so the wait lasts
        // until all four are in.
        Backend.waitFor(() -> grid.getAdapter().getItemCount() == 4);
        assertEquals("Wikipedia", ((TextView) tile(grid, 0).findViewById(R.id.name)).getText().toString());
        tile(grid, 0).performClick();
        assertEquals("https://www.wikipedia.org", nextUrl(main));
    }

    @Test
    public void avatarOpensTheDrawerAndEachItemStartsItsScreen() {
        MainActivity main = launch();
        // The drawer is the navigation view's parent.
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.navigation_view).getParent();
        // The avatar toggles the drawer: one click opens it and the next closes it, each checked
        // after the slide settles.
        main.findViewById(R.id.head_layout).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        main.findViewById(R.id.head_layout).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        NavigationView nav = main.findViewById(R.id.navigation_view);
        // Pairs each menu item id with the activity it should start; privacy policy and terms both
        // open NormalWebActivity.
        Object[][] items = {{R.id.single_favorite_list, FavoriteListActivity.class}, {R.id.single_history, HistoryActivity.class},
                {R.id.single_download, DownloadActivity.class}, {R.id.single_vpn, VpnActivity.class},
                {R.id.single_privacy_policy, NormalWebActivity.class}, {R.id.single_terms_service, NormalWebActivity.class}};
        for (Object[] item : items) {
            nav.getMenu().performIdentifierAction((Integer) item[0], 0);
            assertEquals(((Class<?>) item[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // Without a cached GoogleSignInAccount the privacy password item starts nothing and only
        // toasts; once a name is cached it opens PrivacyPasswordActivity.
        nav.getMenu().performIdentifierAction(R.id.single_privacy_password, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Please Sign in With Google", ShadowToast.getTextOfLatestToast());
        ACache.get(app).put("GoogleSignInAccount", "Alice");
        nav.getMenu().performIdentifierAction(R.id.single_privacy_password, 0);
        assertEquals(PrivacyPasswordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInShowsTheNameInTheHeaderAndSignOutClearsIt() {
        MainActivity main = launch();
        TextView label = main.findViewById(R.id.tv_sign_in);
        assertEquals("Sign in", label.getText().toString());

        // The sign-in row starts SignInHubActivity for a result; the test builds that activity
        // from the same intent to fill its form.
        main.findViewById(R.id.ll_google_login).performClick();
        Intent signIn = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, signIn).setup().get();
        // The form is the content's first child: a name field, an email field and a submit button,
        // in that order.
        ViewGroup form = (ViewGroup) ((ViewGroup) hub.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("Alice");
        ((EditText) form.getChildAt(1)).setText("alice@example.com");
        form.getChildAt(2).performClick();
        // The hub's result intent is fed back to MainActivity as an OK result for the sign-in
        // request.
        shadowOf(main).receiveResult(signIn, Activity.RESULT_OK, shadowOf(hub).getResultIntent());

        // The header shows the signed-in name, and both initial views show its first letter; the
        // name is also cached under GoogleSignInAccount.
        assertEquals("Alice", label.getText().toString());
        assertEquals("A", ((TextView) main.findViewById(R.id.txt1)).getText().toString());
        assertEquals("A", ((TextView) main.findViewById(R.id.head_txt)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.head_txt).getVisibility());
        assertEquals("Alice", ACache.get(app).getAsString("GoogleSignInAccount"));

        main.findViewById(R.id.ll_google_login).performClick();
        // Clicking the row again while signed in asks through a MessageDialog; btn2 confirms the
        // sign-out.
        shown(main, MessageDialog.class).requireView().findViewById(R.id.btn2).performClick();
        assertEquals("Sign in", label.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.head_txt).getVisibility());
        // Sign-out stores an empty string rather than removing the key.
        assertEquals("", ACache.get(app).getAsString("GoogleSignInAccount"));
    }

    @Test
    public void privateModeNeedsSignInAndAPinAndSwapsTheSavedSites() {
        // A private list with one site is stored before launch, to be shown once private mode is
        // on.
        ACache.get(app).put("PRIVATE_NAVIGATION_DATA", new ArrayList<>(Arrays.asList(site("Hidden", "https://hidden.example/"))));
        MainActivity main = launch();
        View toggle = main.findViewById(R.id.tab4);
        RecyclerView grid = main.findViewById(R.id.mRecyclerView);
        toggle.performClick();
        // tab4 toggles private mode; while no account name is cached it only toasts.
        assertEquals("Please Sign in With Google", ShadowToast.getTextOfLatestToast());

        ACache.get(app).put("GoogleSignInAccount", "Alice");
        toggle.performClick();
        // Signed in but with no PIN stored, the toggle asks to set one and leaves private mode
        // off.
        assertNotNull(shown(main, PinSetDialog.class));
        assertFalse(ACache.get(app).getBoolean("IS_OPEN_PRIVATE"));
        shown(main, PinSetDialog.class).dismiss();

        // With PIN 1234 stored, the toggle asks to verify it instead.
        ACache.get(app).put("PRIVATE_PASSWORD", "1234");
        toggle.performClick();
        View pin = shown(main, PinVerifyDialog.class).requireView();
        int[] boxes = {R.id.et1, R.id.et2, R.id.et3, R.id.et4};
        // Typing the four digits into the boxes is enough to switch private mode on; no confirm
        // button is clicked.
        for (int i = 0; i < 4; i++) ((EditText) pin.findViewById(boxes[i])).setText("" + (i + 1));
        assertTrue(ACache.get(app).getBoolean("IS_OPEN_PRIVATE"));
        assertEquals(app.getString(R.string.switch_to_private_browsing), ShadowToast.getTextOfLatestToast());
        // The grid now shows the private list's site.
        assertEquals("Hidden", ((TextView) tile(grid, 0).findViewById(R.id.name)).getText().toString());

        toggle.performClick();
        assertFalse(ACache.get(app).getBoolean("IS_OPEN_PRIVATE"));
        assertEquals(app.getString(R.string.exit_private_browsing), ShadowToast.getTextOfLatestToast());
        // Turning private mode off goes back to the normal list, which this test never stores, so
        // only the add tile is left.
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void scannedTextOpensInTheBrowserAndADeniedCameraToasts() {
        MainActivity main = launch();
        main.findViewById(R.id.zxing).performClick();
        shadowOf(getMainLooper()).idle();
        // The first click asks for the camera permission; the test answers that request with a
        // denial and expects a toast.
        int code = shadowOf(main).getLastRequestedPermission().requestCode;
        main.onRequestPermissionsResult(code, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("please open CAMERA permission！", ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.zxing).performClick();
        // With the permission granted, the click opens CaptureActivity for a result.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // The capture screen's form holds a text field and a button; its result intent carries the
        // entered text.
        ViewGroup form = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("https://scanned.example/");
        form.getChildAt(1).performClick();
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        // The scanned text opens in WebActivity unchanged.
        assertEquals("https://scanned.example/", nextUrl(main));
    }

    @Test
    public void chatEntriesLogInSilentlyThenOpenChat() throws Exception {
        MainActivity main = launch();
        // No user is cached before the first chat entry.
        assertNull(ACacheUtil.getUserInfo(main));
        main.findViewById(R.id.tab_ai).performClick();
        // tab_ai first logs in silently; ChatActivity starts only after the user is cached, with
        // type id 1.
        Backend.waitFor(() -> ACacheUtil.getUserInfo(main) != null);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(1, chat.getIntExtra(ChatActivity.Extra_typeID, 0));

        // The second entry finds the user already cached and opens chat with type id 2, marked as
        // a question.
        main.findViewById(R.id.iv_chatAi).performClick();
        chat = shadowOf(main).getNextStartedActivity();
        assertEquals(2, chat.getIntExtra(ChatActivity.Extra_typeID, 0));
        assertTrue(chat.getBooleanExtra(ChatActivity.Extra_Question, false));
    }

    @Test
    public void resumeStartsTheVpnFromTheStoredProfile() throws Exception {
        g_2.d();
        // The profile is fetched from the running server and saved as server.ovpn under the app's
        // files directory.
        String url = server.baseUrl() + "vpn/server.ovpn";
        File dir = new File(app.getFilesDir(), Constant.FREE_BROWSER);
        dir.mkdirs();
        try (InputStream in = new URL(url).openStream()) {
            // Files.copy throws if the target file already exists.
            Files.copy(in, new File(dir, "server.ovpn").toPath());
        }
        // The cached directory path ends with a slash, and CURRENT_FILE_NAME holds the profile's
        // URL.
        ACache.get(app).put(Constant.CACHE_FILE_DIR, dir.getAbsolutePath() + "/");
        ACache.get(app).put("CURRENT_FILE_NAME", url);
        ACache.get(app).put("CURRENT_SERVER_NAME", "Local test server");

        launch();
        // The first launch runs with IS_AUTO_CONNECT_VPN unset and the second with it set; the
        // check after each expects false, then true.
        assertFalse(k_2.l());
        ACache.get(app).put("IS_AUTO_CONNECT_VPN", true);
        launch();
        assertTrue(k_2.l());
    }
}
