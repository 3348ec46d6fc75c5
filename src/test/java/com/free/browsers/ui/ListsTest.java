/*
 * Drives the history, favourites and downloads screens under Robolectric. Each test seeds data
 * through ACache keys or the download folder before building the activity, then reads the rendered
 * rows and the stored data after clicks. The history tests check day grouping, ordering, the
 * per-row popup menu and the clear-all confirm. The favourites test checks the empty view and the
 * launch of WebActivity, and the downloads test checks listing and swipe deletion of a real file.
 */
package com.free.browsers.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.app.utils.ACache;
import com.base.app.utils.FileUtils;
import com.base.app.utils.TimeUtils;
import com.chatgpt.browser.R;
import com.free.browsers.bean.FavoriteBean;
import com.free.browsers.bean.HistoryBean;
import com.free.browsers.bean.HistoryDetailBean;
import com.google.gson.reflect.TypeToken;

import dialog.MessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** History, favourites and downloads lists. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * One day in milliseconds: 24 × 3,600,000 = 86,400,000.
     */
    private static final long DAY = 24 * 3600_000L;
    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Runs everything queued on the main looper, so posted list and dialog work has finished
     * before the asserts read views or storage.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void historyShowsDayGroupsNewestFirstCopiesAndDeletesOne() {
        // Seeds two day groups in stored order, with yesterday at index 0 and today at index 1;
        // today holds A from a minute ago and then B from now.
        long now = System.currentTimeMillis();
        ACache.get(app).put("SEARCH_HISTORY_DATA", Arrays.asList(
                new HistoryBean(now - DAY, Arrays.asList(new HistoryDetailBean(now - DAY, "Old", "https://old.example/"))),
                new HistoryBean(now, Arrays.asList(new HistoryDetailBean(now - 60_000, "A", "https://a.example/"),
                        new HistoryDetailBean(now, "B", "https://b.example/")))));
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        idle();

        RecyclerView days = activity.findViewById(R.id.recyclerView);
        // Adapter positions follow the stored order, so position 1 is today. Because it is drawn
        // above position 0, the list shows the newest day first, and the same check of B over A
        // covers the rows inside a day.
        View today = days.getLayoutManager().findViewByPosition(1);
        View yesterday = days.getLayoutManager().findViewByPosition(0);
        assertTrue(today.getTop() < yesterday.getTop());
        assertEquals(TimeUtils.getYmdTime(now), text(today, R.id.tv_date));
        assertEquals(TimeUtils.getYmdTime(now - DAY), text(yesterday, R.id.tv_date));
        RecyclerView todayRows = today.findViewById(R.id.recyclerView);
        View rowB = todayRows.getLayoutManager().findViewByPosition(1);
        assertTrue(rowB.getTop() < todayRows.getLayoutManager().findViewByPosition(0).getTop());
        assertEquals("B", text(rowB, R.id.tv_url_name));
        // Row times show the hour and minute of the entry, here those of now for B.
        assertEquals(TimeUtils.getHM(now), text(rowB, R.id.tv_time));

        // Each tap on the more icon opens a new popup, so the latest popup window is the menu for
        // B.
        rowB.findViewById(R.id.iv_more).performClick();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.btn_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://b.example/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        rowB.findViewById(R.id.iv_more).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_delete).performClick();
        idle();
        // Deleting B keeps both day groups. Only today's list, still at index 1, shrinks to A, and
        // the visible adapter shrinks with it.
        List<HistoryBean> stored = ACache.get(app).getAsArrayList("SEARCH_HISTORY_DATA",
                new TypeToken<ArrayList<HistoryBean>>() {}.getType());
        assertEquals(2, stored.size());
        assertEquals(1, stored.get(1).getList().size());
        assertEquals("https://a.example/", stored.get(1).getList().get(0).getUrlAddress());
        assertEquals(1, todayRows.getAdapter().getItemCount());
    }

    @Test
    public void clearAllRemovesTheHistoryAfterConfirm() {
        long now = System.currentTimeMillis();
        ACache.get(app).put("SEARCH_HISTORY_DATA", Arrays.asList(
                new HistoryBean(now, Arrays.asList(new HistoryDetailBean(now, "A", "https://a.example/")))));
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();

        // The right header icon asks for confirmation in a MessageDialog. Tapping btn2 confirms,
        // after which the whole history key is gone and the screen closes.
        activity.findViewById(R.id.iv_right_icon).performClick();
        idle();
        MessageDialog dialog = (MessageDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageDialog).findFirst().get();
        dialog.requireView().findViewById(R.id.btn2).performClick();
        idle();

        assertNull(ACache.get(app).getAsString("SEARCH_HISTORY_DATA"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void favouritesShowEmptyViewOrOpenTheTappedUrl() {
        // With no FAVORITE_DATA stored, the placeholder shows and the list is hidden.
        FavoriteListActivity empty = Robolectric.buildActivity(FavoriteListActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.noDataId).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.recyclerView).getVisibility());

        ACache.get(app).put("FAVORITE_DATA", Arrays.asList(
                new FavoriteBean("", "Example", "https://example.com/")));
        FavoriteListActivity activity = Robolectric.buildActivity(FavoriteListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View row = list.getChildAt(0);
        // The row's name field shows the URL, not the title "Example". Tapping it starts
        // WebActivity with that address in the URL extra.
        assertEquals("https://example.com/", text(row, R.id.tv_name));
        row.findViewById(R.id.tv_name).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.com/", next.getStringExtra("URL"));
    }

    @Test
    public void downloadsListTheFolderAndSwipeDeletesAFile() throws Exception {
        // The download list reads external storage, so both storage permissions are granted before
        // the folder is made.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = new File(FileUtils.getDownLoadDirs(), "FvBrowser");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File file = new File(dir, "doc.pdf");
        // createNewFile returns false if doc.pdf already exists, so the test needs a fresh file.
        assertTrue(file.createNewFile());

        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View row = list.getChildAt(0);
        assertEquals("doc.pdf", text(row, R.id.tv_url_name));
        assertEquals(file.getAbsolutePath(), text(row, R.id.tv_url_address));

        // The first item of the row's left swipe menu deletes the entry; it removes the file on
        // disk and the row from the adapter.
        ViewGroup swipeMenu = row.findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_left);
        swipeMenu.getChildAt(0).performClick();
        idle();
        assertFalse(file.exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
