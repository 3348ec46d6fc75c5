/*
 * Tests WebActivity's page loading, history, incognito, favourite and more-menu actions under
 * Robolectric. Results are read from the WebView shadow, started intents, toasts and lists stored
 * in ACache. Each test opens the activity on a URL through open(), which idles the main looper so
 * start-up work has run, and menu actions go through moreMenuItem, which opens the popup before
 * fetching an item from it. The download test serves a file from a local HTTP server and polls for
 * it on disk.
 */
package com.free.browsers.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;

import com.base.app.http.bean.BrowserChangyongUrl;
import com.base.app.utils.ACache;
import com.base.app.utils.FileUtils;
import com.chatgpt.browser.R;
import com.free.browsers.bean.FavoriteBean;
import com.free.browsers.bean.HistoryBean;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import dialog.ConfirmDialog;
import dialog.ShareDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private static final String URL = "https://example.com/page";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The page address is passed in the URL extra, the same extra the app sets when it opens
     * WebActivity itself.
     */
    private WebActivity open(String url) {
        Intent intent = new Intent(app, WebActivity.class).putExtra("URL", url);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return web;
    }

    private View moreMenuItem(WebActivity web, int id) {
        web.findViewById(R.id.more_btn).performClick();
        // Every tap on more_btn makes a new popup, so the latest one is the menu just opened.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    private <T> ArrayList<T> stored(String key, TypeToken<ArrayList<T>> type) {
        // The TypeToken keeps the element type so Gson can rebuild the list; the tests treat a
        // null result as nothing saved.
        return ACache.get(app).getAsArrayList(key, type.getType());
    }

    @Test
    public void openUrlLoadsAnAddressAndSearchesWords() {
        WebActivity web = open(URL);
        assertEquals(URL, shadowOf(web.webView).getLastLoadedUrl());
        // A tapped link is loaded once, by the client, and the WebView is told not to load it again.
        assertTrue(shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, URL + "/next"));
        assertEquals(URL + "/next", shadowOf(web.webView).getLastLoadedUrl());

        // An address is passed through unchanged, while plain words become a search URL with the
        // words as the q parameter.
        WebActivity.openUrl(web, URL);
        assertEquals(URL, shadowOf(web).getNextStartedActivity().getStringExtra("URL"));
        WebActivity.openUrl(web, "kittens");
        assertEquals("https://www.google.com/search?q=kittens",
                shadowOf(web).getNextStartedActivity().getStringExtra("URL"));
    }

    @Test
    public void receivedTitleStoresOneHistoryEntryForToday() {
        WebActivity web = open(URL);
        shadowOf(web.webView).getWebChromeClient().onReceivedTitle(web.webView, "Example");

        // One title event must create one day group holding one entry for the loaded URL.
        ArrayList<HistoryBean> days = stored("SEARCH_HISTORY_DATA", new TypeToken<ArrayList<HistoryBean>>() {});
        assertEquals(1, days.size());
        assertEquals(1, days.get(0).getList().size());
        assertEquals(URL, days.get(0).getList().get(0).getUrlAddress());
    }

    @Test
    public void incognitoSwitchBlocksTheFavourite() {
        WebActivity web = open(URL);
        // With incognito on, the star tap saves no favourite at all, so the key stays empty.
        web.findViewById(R.id.fm_incognito).performClick();
        assertTrue(ACache.get(app).getBoolean("IS_OPEN_INCOGNITO"));
        assertEquals(web.getString(R.string.incognito_mode_turned_on), ShadowToast.getTextOfLatestToast());

        web.findViewById(R.id.tab3).performClick();
        assertNull(stored("FAVORITE_DATA", new TypeToken<ArrayList<FavoriteBean>>() {}));
    }

    @Test
    public void favouriteStarAddsThenRemoves() {
        WebActivity web = open(URL);
        // The star toggles. The first tap stores the page and toasts success, and the second
        // removes it, leaving an empty list rather than no list.
        web.findViewById(R.id.tab3).performClick();
        ArrayList<FavoriteBean> favourites = stored("FAVORITE_DATA", new TypeToken<ArrayList<FavoriteBean>>() {});
        assertEquals(URL, favourites.get(0).getWebUrlAddress());
        assertEquals(web.getString(R.string.collection_success), ShadowToast.getTextOfLatestToast());

        web.findViewById(R.id.tab3).performClick();
        assertEquals(0, stored("FAVORITE_DATA", new TypeToken<ArrayList<FavoriteBean>>() {}).size());
        assertEquals(web.getString(R.string.cancel_collection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreMenuAddToNavigationSavesTheEntryAndRefusesAnEmptyName() {
        WebActivity web = open(URL);
        moreMenuItem(web, R.id.btn_add_nav).performClick();
        Intent launch = shadowOf(web).getNextStartedActivity();
        // The add screen is built from the intent the menu started, so it receives the current
        // page address.
        AddToNavigationActivity add = Robolectric.buildActivity(AddToNavigationActivity.class, launch).setup().get();
        EditText name = add.findViewById(R.id.et_name);
        assertEquals(URL, ((EditText) add.findViewById(R.id.et_address)).getText().toString());

        // An empty name is refused with a toast, and nothing is written to NAVIGATION_DATA.
        name.setText("");
        add.findViewById(R.id.btn_add_nav).performClick();
        assertEquals(add.getString(R.string.enter_url_and_path), ShadowToast.getTextOfLatestToast());
        assertNull(stored("NAVIGATION_DATA", new TypeToken<ArrayList<BrowserChangyongUrl>>() {}));

        name.setText("Example");
        add.findViewById(R.id.btn_add_nav).performClick();
        shadowOf(getMainLooper()).idle();
        ArrayList<BrowserChangyongUrl> grid = stored("NAVIGATION_DATA", new TypeToken<ArrayList<BrowserChangyongUrl>>() {});
        assertEquals("Example", grid.get(0).getName());
        assertEquals(URL, grid.get(0).getUrl());
        // A saved entry shows a ConfirmDialog, and closing it finishes the add screen.
        ConfirmDialog done = (ConfirmDialog) add.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
        done.requireView().findViewById(R.id.close_btn).performClick();
        assertTrue(add.isFinishing());
    }

    @Test
    public void moreMenuShareSendsTheLineToTheChosenApp() {
        WebActivity web = open(URL);
        moreMenuItem(web, R.id.btn_share).performClick();
        shadowOf(getMainLooper()).idle();
        ShareDialogFragment share = (ShareDialogFragment) web.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment");
        // Tapping a share target starts an ACTION_SEND intent aimed at that app's package and
        // carrying the share text.
        share.requireView().findViewById(R.id.ll_twitter).performClick();

        Intent sent = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.twitter.android", sent.getPackage());
        assertEquals(web.getString(R.string.share_text), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreMenuDownloadLandsInDownloadFolderOnce() throws Exception {
        // Port 0 lets the system pick a free port, which is read back with getAddress to build the
        // page URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/", exchange -> {
            byte[] body = "file body".getBytes();
            // Sending the length gives the response a fixed size instead of chunked encoding.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            WebActivity web = open("http://127.0.0.1:" + server.getAddress().getPort() + "/files/notes.pdf");
            moreMenuItem(web, R.id.btn_download).performClick();
            // The saved name is the last path segment of the page URL, placed under the FvBrowser
            // download folder.
            File saved = new File(FileUtils.getDownLoadDirs(), "FvBrowser/notes.pdf");
            // Polls up to 100 times at 50 ms, idling the main looper each round so completion
            // callbacks such as the toast can run.
            for (int i = 0; i < 100 && !saved.exists(); i++) {
                Thread.sleep(50);
                shadowOf(getMainLooper()).idle();
            }
            assertTrue(saved.exists());
            assertEquals("successful", ShadowToast.getTextOfLatestToast());

            // A second download of the same file is refused with a toast instead of fetching
            // again.
            moreMenuItem(web, R.id.btn_download).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals("file has download", ShadowToast.getTextOfLatestToast());
        } finally {
            // Stopping with no delay frees the port even when an assert fails.
            server.stop(0);
        }
    }
}
