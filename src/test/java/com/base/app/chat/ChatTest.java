/*
 * Drives the chat screens end to end under Robolectric. Each test logs in through
 * ChatViewModel.userSilentLogin against the Backend server and caches the returned user with
 * ACacheUtil. It then opens ChatActivity with a type id and question flag, clicks the binding's
 * views, and waits with Backend.waitFor for network replies and database writes. Each test uses
 * its own account name and chat type id, so one test's server counts and stored messages do not
 * leak into another. The helpers read the adapter's items, lay out the RecyclerView to reach row
 * views, and query the chat DAO off the main thread.
 */
package com.base.app.chat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.base.app.base.NormalWebActivity;
import com.base.app.bean.ACacheUtil;
import com.base.app.bean.LoadingState;
import com.base.app.db.MAppDatabase;
import com.base.app.db.entity.ChatMessageModel;
import com.base.app.http.ChatApi;
import com.base.app.http.bean.UserInfo;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.lanlavex.chatgpt.ui.aiChat.chat.ChatViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

import backend.BackendServer;
import dialog.MessageDialog;
import testutil.Backend;

/** The chat screens against the backend stand-in, with a user cached from its silent login. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts the server, waits until the view model holds a login result, then stores the user
     * where the chat screens read it, so every screen opened afterwards acts as this account.
     */
    private UserInfo login(String account) throws Exception {
        Backend.start();
        ChatViewModel vm = new ChatViewModel();
        vm.userSilentLogin(account);
        Backend.waitFor(() -> vm.getUserInfo().getValue() != null);
        UserInfo user = vm.getUserInfo().getValue().getData().getData();
        ACacheUtil.setUserInfo(app, user);
        return user;
    }

    /** Opens the chat and waits for its user info request, so the server's count is shown. */
    private ChatActivity openChat(int typeId, boolean question) throws InterruptedException {
        // The type id picks the conversation and its stored messages. A true question flag makes
        // the screen open the topic question dialog, as the question test shows.
        Intent intent = new Intent(app, ChatActivity.class).putExtra(ChatActivity.Extra_typeID, typeId).putExtra(ChatActivity.Extra_Question, question);
        ChatActivity a = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        Backend.waitFor(() -> a.model.getUserInfo().getValue() != null);
        return a;
    }

    private static List<Object> items(Activity a) {
        // The adapter's data is a list of Object, and the chat rows in it are ChatMessageModel.
        return ((BaseBinderAdapter) ((RecyclerView) a.findViewById(R.id.mRecyclerView)).getAdapter()).getData();
    }

    private static ChatMessageModel last(Activity a) {
        List<Object> items = items(a);
        return (ChatMessageModel) items.get(items.size() - 1);
    }

    /** The row at an adapter position, laid out so its views are attached. */
    private static View row(RecyclerView rv, int position) {
        // Without a measure and layout pass, RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null. A 1080 by 1920 px pass binds the visible
        // rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private View popupButton(int id) {
        // The long-press menu is a PopupWindow, and Robolectric's shadow application keeps the
        // latest one shown.
        return shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private List<ChatMessageModel> stored(int typeId) throws Exception {
        // Runs the DAO query on a new single thread and blocks on its result, which keeps database
        // access off the main thread.
        return Executors.newSingleThreadExecutor().submit(() -> MAppDatabase.getInstance(app).chatMessageDao().allList(typeId)).get();
    }

    private String left(int limit) {
        // Builds the remaining-count line exactly as the screen formats it for limit.
        return app.getString(R.string.your_have_free_messages_left, limit);
    }

    private static void send(ChatActivity a, String text) {
        // NoRepeatClick drops any click within 1000 ms of the last one, so a simulated second
        // passes before each send.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // NoRepeatClick
        a.mBinding.txt.setText(text);
        a.mBinding.sendLayout.performClick();
    }

    @Test
    public void streamedReplyIsShownStoredAndReloaded() throws Exception {
        login("chat-stream");
        ChatActivity a = openChat(11, false);
        assertEquals("Chat AI", a.mBinding.tvTitle.getText().toString());
        // A new account starts with FREE_MESSAGES, and the count shown is the one the server
        // returned.
        assertEquals(left(BackendServer.FREE_MESSAGES), a.mBinding.leftTime.getText().toString());
        // An empty conversation shows only the welcome row.
        Backend.waitFor(() -> items(a).size() == 1);
        assertEquals(app.getString(R.string.welcome_message), last(a).getMessage());

        send(a, "how far is the moon");
        // The reply arrives in pieces, and its text ends with the turn marker only once it is
        // complete. Waiting for that suffix avoids checking a partial reply.
        Backend.waitFor(() -> !last(a).getSender() && last(a).getMessage().endsWith("conversation.)"));
        assertTrue(last(a).getMessage().startsWith("You asked: \"how far is the moon\""));
        // One send spends one message from the count.
        assertEquals(left(BackendServer.FREE_MESSAGES - 1), a.mBinding.leftTime.getText().toString());
        String reply = last(a).getMessage();
        // Database writes happen in the background, so the test waits until both the question and
        // the reply are stored, with the reply second.
        Backend.waitFor(() -> {
            try {
                List<ChatMessageModel> rows = stored(11);
                return rows.size() == 2 && reply.equals(rows.get(1).getMessage());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(stored(11).get(0).getSender());

        // Reopening the same type loads both stored rows and no welcome row.
        ChatActivity again = openChat(11, false);
        Backend.waitFor(() -> items(again).size() == 2);
        assertEquals("how far is the moon", ((ChatMessageModel) items(again).get(0)).getMessage());
        assertEquals(reply, last(again).getMessage());

        send(again, "and the sun");
        Backend.waitFor(() -> !last(again).getSender() && last(again).getMessage().contains("\"and the sun\""));
        // The server numbers turns per conversation, so "Turn 2" shows that the reopened chat
        // continued the same one.
        assertTrue(last(again).getMessage().contains("Turn 2"));
    }

    @Test
    public void emptyInputIsRefusedAndAReopenedChatShowsTheServersSpentCount() throws Exception {
        login("chat-refuse");
        ChatActivity a = openChat(12, false);
        // Empty text is refused with a toast before any request is made.
        send(a, "");
        assertEquals(app.getString(R.string.pls_enter_content), ShadowToast.getTextOfLatestToast());

        // Spends every free message, waiting each time for that turn's complete reply before the
        // next send.
        for (int turn = 1; turn <= BackendServer.FREE_MESSAGES; turn++) {
            String end = "(Turn " + turn + " of this conversation.)";
            send(a, "question " + turn);
            Backend.waitFor(() -> !last(a).getSender() && last(a).getMessage().endsWith(end));
        }
        // A reopened screen shows every stored question and reply (two rows per turn) and the
        // server's count of zero.
        ChatActivity spent = openChat(12, false);
        Backend.waitFor(() -> items(spent).size() == 2 * BackendServer.FREE_MESSAGES);
        assertEquals(left(0), spent.mBinding.leftTime.getText().toString());
        send(spent, "one more");
        // With nothing left, sending asks for an ad instead. The list stays the same size, so
        // nothing was added.
        assertEquals(app.getString(R.string.click_to_view_ads_to_increase_usage_times), ShadowToast.getTextOfLatestToast());
        assertEquals(2 * BackendServer.FREE_MESSAGES, items(spent).size());
    }

    @Test
    public void sendWithTheBackendUnreachableOrFailingShowsItsRetry() throws Exception {
        login("chat-offline");
        ChatActivity a = openChat(15, false);
        Backend.waitFor(() -> items(a).size() == 1);
        // The working address is saved so that every path below can put it back.
        String reachable = ChatApi.Companion.getBASE_URL();
        // Binding port 0 takes a free loopback port. Closing the socket right after leaves nothing
        // listening there, so connections are refused.
        try (ServerSocket unused = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            ChatApi.Companion.setBASE_URL("http://127.0.0.1:" + unused.getLocalPort() + "/");
        }
        try {
            send(a, "are you there");
            // The sent message is marked failed rather than removed.
            Backend.waitFor(() -> last(a).getLoadingState() == LoadingState.LoadingFailed);
        } finally {
            ChatApi.Companion.setBASE_URL(reachable);
        }
        // Row 1 is the question, after the welcome row, and its error icon is shown.
        View error = row(a.mBinding.mRecyclerView, 1).findViewById(R.id.loading_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        // Tapping the error icon resends with the address restored. The three rows afterwards
        // (welcome, question, reply) show the question was not added twice.
        error.performClick();
        Backend.waitFor(() -> !last(a).getSender() && last(a).getMessage().endsWith("conversation.)"));
        assertEquals(3, items(a).size());
        assertEquals("are you there", ((ChatMessageModel) items(a).get(1)).getMessage());

        ChatApi.Companion.setBASE_URL(reachable + "missing/"); // answers 404
        try {
            send(a, "still there");
            // An HTTP error status ends in the same failed state as a refused connection.
            Backend.waitFor(() -> last(a).getLoadingState() == LoadingState.LoadingFailed);
        } finally {
            ChatApi.Companion.setBASE_URL(reachable);
        }
    }

    @Test
    public void watchedAdRaisesTheShownCount() throws Exception {
        login("chat-ad");
        ChatActivity a = openChat(13, false);
        // The ad entry is visible once the chat is open.
        assertEquals(View.VISIBLE, a.mBinding.watchsAds.getVisibility());
        a.mBinding.watchsAdsLayout.performClick();
        // The reward toast appears at once, while the raised count arrives later from the server.
        assertEquals(app.getString(R.string.u_have_receiver_a_reward), ShadowToast.getTextOfLatestToast());
        int raised = BackendServer.FREE_MESSAGES + BackendServer.AD_REWARD_MESSAGES;
        Backend.waitFor(() -> left(raised).equals(a.mBinding.leftTime.getText().toString()));
        // The cached user is updated too, so screens opened later read the new limit.
        assertEquals(raised, ACacheUtil.getUserInfo(app).getLimit());
    }

    @Test
    public void longPressCopiesDeletesAndMultiDeletes() throws Exception {
        login("chat-delete");
        // Seeds three sent messages of type 14 on a worker thread, with create times of 1000, 1001
        // and 1002 ms. The later checks expect them in the order m0, m1, m2.
        Executors.newSingleThreadExecutor().submit(() -> {
            for (int i = 0; i < 3; i++) {
                ChatMessageModel m = new ChatMessageModel();
                m.setId("m" + i);
                m.setMessage("message " + i);
                m.setCreateTime(new Date(1000 + i));
                m.setSender(true);
                m.setTypeId(14);
                MAppDatabase.getInstance(app).chatMessageDao().insert(m);
            }
        }).get();
        ChatActivity a = openChat(14, false);
        // Stored rows replace the welcome row, so exactly three items are shown.
        Backend.waitFor(() -> items(a).size() == 3);
        RecyclerView rv = a.mBinding.mRecyclerView;

        // Long-pressing a sent message's bubble opens the action popup, whose copy button puts the
        // text on the clipboard.
        row(rv, 0).findViewById(R.id.send_layout).performLongClick();
        popupButton(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("message 0", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row(rv, 0).findViewById(R.id.send_layout).performLongClick();
        popupButton(R.id.btn_delete).performClick();
        // Runs the pending fragment transaction so the confirmation dialog can be found by its
        // tag.
        shadowOf(getMainLooper()).idle();
        MessageDialog dialog = (MessageDialog) a.getSupportFragmentManager().findFragmentByTag("MessageDialog");
        // btn2 confirms the deletion, so m0 is removed from the database and m1 becomes first.
        dialog.mBinding.btn2.performClick();
        Backend.waitFor(() -> {
            try {
                return stored(14).size() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("m1", stored(14).get(0).getId());

        row(rv, 0).findViewById(R.id.send_layout).performLongClick();
        // Multi-delete mode shows the checkbox bar.
        popupButton(R.id.btn_mult_delete).performClick();
        assertEquals(View.VISIBLE, a.mBinding.checkboxLayout.getVisibility());
        row(rv, 0).findViewById(R.id.checkbox).performClick();
        row(rv, 1).findViewById(R.id.checkbox).performClick();
        // Checking every row one by one turns on select-all.
        assertTrue(a.mBinding.checkboxAll.isSelected());
        a.mBinding.checkboxAll.performClick(); // all were checked one by one: this clears them
        // With nothing checked, the delete button is hidden.
        assertEquals(View.GONE, a.mBinding.btnAllDelete.getVisibility());
        row(rv, 1).findViewById(R.id.checkbox).performClick();
        // Only row 1 (m2) is checked, so deleting leaves m1 and closes the checkbox bar.
        a.mBinding.btnAllDelete.performClick();
        assertEquals(View.GONE, a.mBinding.checkboxLayout.getVisibility());
        Backend.waitFor(() -> {
            try {
                return stored(14).size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("m1", stored(14).get(0).getId());
        assertEquals(1, items(a).size());
    }

    @Test
    public void questionDialogSendsThePickedQuestion() throws Exception {
        login("chat-question");
        // Type 2 with the question flag opens the topic question dialog, which loads two questions
        // from the server.
        ChatActivity a = openChat(2, true);
        TopicQuestionDialogFragment dialog = (TopicQuestionDialogFragment) a.getSupportFragmentManager().findFragmentByTag("TopicQuestionDialogFragment");
        Backend.waitFor(() -> dialog.mBinding.mRecyclerView.getAdapter().getItemCount() == 2);
        // Picking the second question closes the dialog and sends that question as the user's
        // message.
        row(dialog.mBinding.mRecyclerView, 1).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(a.getSupportFragmentManager().findFragmentByTag("TopicQuestionDialogFragment"));
        Backend.waitFor(() -> !last(a).getSender() && last(a).getMessage().endsWith("conversation.)"));
        assertTrue(last(a).getMessage().startsWith("You asked: \"Which signs get along with Leo?\""));
    }

    @Test
    public void xingZuoHeaderPromptGetsTheAnswerAndAFailedPromptIsRetried() throws Exception {
        UserInfo user = login("chat-xingzuo");
        // Built without an intent, so the header row itself offers a prompt to send.
        XingZuoChatActivity a = Robolectric.buildActivity(XingZuoChatActivity.class).setup().get();
        RecyclerView rv = a.mBinding.mRecyclerView;
        // Tapping the header prompt sends it; the prompt and its reply make two items.
        row(rv, 0).findViewById(R.id.receive_layout1).performClick();
        Backend.waitFor(() -> items(a).size() == 2);
        String prompt = ((ChatMessageModel) items(a).get(0)).getMessage();
        assertTrue(last(a).getMessage().startsWith("You asked: \"" + prompt + "\""));

        // Refused by the server (unknown sign): the prompt is marked failed; tapping its error icon resends it.
        UserInfo stranger = new UserInfo();
        stranger.sign = "unknown";
        ACacheUtil.setUserInfo(app, stranger);
        // The message is sent by hand here, so the one-second click throttle is waited out the
        // same way send does.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.mBinding.txt.setText("second question");
        a.mBinding.sendLayout.performClick();
        Backend.waitFor(() -> last(a).getLoadingState() == LoadingState.LoadingFailed);
        // The known user is put back before the retry so that the resend is accepted.
        ACacheUtil.setUserInfo(app, user);
        // The failed entry at position 3 shows its error icon.
        View error = row(rv, 3).findViewById(R.id.loading_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        error.performClick();
        // After the retry there are four items with the reply last, and the second question is
        // still at position 2, not sent twice.
        Backend.waitFor(() -> items(a).size() == 4 && !last(a).getSender());
        assertEquals("second question", ((ChatMessageModel) items(a).get(2)).getMessage());
        assertTrue(last(a).getMessage().startsWith("You asked: \"second question\""));
    }

    @Test
    public void normalWebOpensValidAddressesPicksImagesAndHandsOnApks() {
        // Any FragmentActivity can serve as the host that starts the web screen.
        FragmentActivity host = Robolectric.buildActivity(XingZuoChatActivity.class).setup().get();
        NormalWebActivity.goPage(host, "not an address");
        // Text that is not a web address gets a toast and starts no activity.
        assertEquals("the web address is invalid", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());

        NormalWebActivity.goPage(host, "https://example.com/terms");
        // The captured intent is used to build the web screen, which then loads the address.
        NormalWebActivity web = Robolectric.buildActivity(NormalWebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowWebView shadowWeb = shadowOf(web.mWebView);
        assertEquals("https://example.com/terms", shadowWeb.getLastLoadedUrl());

        // A holder array lets the callback lambda store the picked URIs.
        Uri[][] picked = new Uri[1][];
        // Opening the file chooser starts an activity for result. Feeding back RESULT_OK with a
        // content URI must reach the callback.
        shadowWeb.getWebChromeClient().onShowFileChooser(web.mWebView, uris -> picked[0] = uris, null);
        ShadowActivity shadowActivity = shadowOf(web);
        Intent chooser = shadowActivity.getNextStartedActivityForResult().intent;
        shadowActivity.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://images/1")));
        assertEquals("content://images/1", picked[0][0].toString());

        // An .apk download is not fetched in the WebView; it is handed on as an ACTION_VIEW intent
        // for the same URL.
        shadowWeb.getDownloadListener().onDownloadStart("https://example.com/app.apk", "", "", "", 0);
        Intent apk = shadowActivity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, apk.getAction());
        assertEquals("https://example.com/app.apk", apk.getDataString());
    }
}
