/*
 * Drives ChatViewModel's chat requests against a local BackendServer under a silently created
 * account, checking how the message limit is spent, refused and raised. login starts the server,
 * signs in with a device account and caches the returned user. ask then clears the answer
 * LiveData, sends a question and waits for the reply. The tests trace the limit from
 * BackendServer.FREE_MESSAGES down through plain and streamed answers to a 402 refusal, then up
 * again after an ad reward.
 */
package com.base.app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import com.base.app.bean.ACacheUtil;
import com.base.app.http.bean.BaseResult;
import com.base.app.http.bean.OpenAiResult;
import com.base.app.http.bean.TopicQuestion;
import com.base.app.http.bean.UserInfo;
import com.lanlavex.chatgpt.ui.aiChat.chat.ChatViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import testutil.Backend;

/** ChatViewModel's calls on ChatApi against the backend stand-in, signed in as a fresh account. */
@RunWith(RobolectricTestRunner.class)
public class ChatApiTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ChatViewModel vm = new ChatViewModel();

    /**
     * Each test passes a different account name, and the tests expect each one to begin at the
     * full free limit.
     */
    private UserInfo login(String account) throws Exception {
        Backend.start();
        vm.userSilentLogin(account);
        Backend.waitFor(() -> vm.getUserInfo().getValue() != null);
        UserInfo user = vm.getUserInfo().getValue().getData().getData();
        // The user is written to the app cache before any question is asked, so the calls that
        // take the Application run after this write.
        ACacheUtil.setUserInfo(app, user);
        return user;
    }

    private BaseResult<OpenAiResult> ask(String word, String messageId) throws Exception {
        // Clearing first keeps waitFor from returning the previous reply.
        vm.getOpenAiResult().setValue(null);
        vm.getOpenAi(app, word, messageId, 1);
        Backend.waitFor(() -> vm.getOpenAiResult().getValue() != null);
        HttpLiveDateReult<BaseResult<OpenAiResult>> result = vm.getOpenAiResult().getValue();
        // Returns the success body or, on failure, the API error; both are BaseResult, so callers
        // can read respCode either way.
        return result.getData() != null ? result.getData() : result.getApiError();
    }

    @Test
    public void loginThenAnswersSpendMessagesInOneConversation() throws Exception {
        UserInfo user = login("device-answers");
        assertNotNull(user.sign);
        assertEquals(BackendServer.FREE_MESSAGES, user.getLimit());

        OpenAiResult first = ask("how are you", "").getData();
        assertTrue(first.content.contains("how are you"));
        // One answer spends one message: the limit drops from FREE_MESSAGES to FREE_MESSAGES - 1.
        assertEquals(BackendServer.FREE_MESSAGES - 1, first.limit);
        // Passing the first reply's messageId continues that conversation: the id comes back the
        // same and the reply counts it as turn 2.
        OpenAiResult second = ask("and tomorrow", first.messageId).getData();
        assertEquals(first.messageId, second.messageId);
        assertTrue(second.content.contains("Turn 2"));

        vm.getUserInfo().setValue(null);
        vm.userGetInfo(app);
        Backend.waitFor(() -> vm.getUserInfo().getValue() != null);
        // After two answers the refreshed user info shows FREE_MESSAGES - 2.
        assertEquals(BackendServer.FREE_MESSAGES - 2, vm.getUserInfo().getValue().getData().getData().limit);
        assertTrue(ShadowLog.getLogsForTag("httpLog").isEmpty()); // not a debuggable build: no signs in the log
    }

    @Test
    public void streamedAnswerArrivesInChunks() throws Exception {
        login("device-stream");
        vm.getOpenAiSteam(app, "tell me a story", "", 1);
        // Waits for the end result to hold the answer's closing text, not just for any value.
        Backend.waitFor(() -> vm.getOpenAiSteamEndResult().getValue() != null
                && vm.getOpenAiSteamEndResult().getValue().endsWith("conversation.)"));
        String whole = vm.getOpenAiSteamEndResult().getValue();
        assertTrue(whole.startsWith("You asked: \"tell me a story\""));
        OpenAiResult last = vm.getOpenAiSteamResult().getValue();
        // The last chunk differs from the joined text, showing the answer came in more than one
        // piece, while the whole stream spent only one message.
        assertNotEquals(whole, last.content);
        assertEquals(BackendServer.FREE_MESSAGES - 1, last.limit);
    }

    @Test
    public void spentLimitRefusesUntilAdRewardRaisesIt() throws Exception {
        login("device-limit");
        // Spends every free message, each accepted with respCode 000.
        for (int i = 0; i < BackendServer.FREE_MESSAGES; i++) assertEquals("000", ask("q" + i, "").respCode);
        BaseResult<OpenAiResult> refused = ask("one more", "");
        // The next question is refused with 402 and no data.
        assertEquals("402", refused.respCode);
        assertNull(refused.getData());

        vm.adAdReward(app);
        Backend.waitFor(() -> vm.getAdAdRewardResult().getValue() != null);
        // With the limit spent to zero, the reward leaves it at exactly AD_REWARD_MESSAGES, and
        // one more question is then accepted.
        assertEquals(BackendServer.AD_REWARD_MESSAGES, vm.getAdAdRewardResult().getValue().getData().getData().limit);
        assertEquals("000", ask("one more", "").respCode);
    }

    @Test
    public void typeTopicListsThatTypesQuestions() throws Exception {
        Backend.start();
        vm.configGetTypeTopic(app, 2);
        Backend.waitFor(() -> vm.getTopicQuestionResult().getValue() != null);
        List<TopicQuestion> questions = vm.getTopicQuestionResult().getValue().getData().getData();
        // Type 2 has two questions; the second is checked by its text.
        assertEquals(2, questions.size());
        assertEquals("Which signs get along with Leo?", questions.get(1).question);
    }
}
