/*
 * Exercises the chat message and topic DAOs of the app's Room database under Robolectric. Every
 * DAO call runs through io, so it leaves the test thread. Each test writes rows and reads them
 * back through the DAO's queries, then checks field values, ordering by creation time and lookups
 * of absent ids.
 */
package com.base.app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import org.robolectric.RuntimeEnvironment;

import com.base.app.bean.LoadingState;
import com.base.app.db.dao.ChatMessageDao;
import com.base.app.db.dao.TopicDao;
import com.base.app.db.entity.ChatMessageModel;
import com.base.app.db.entity.TopicModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** The Room DAOs through MAppDatabase (off the main thread, as Room requires). */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {
    private final MAppDatabase db = MAppDatabase.getInstance(RuntimeEnvironment.getApplication());

    /**
     * Submits the work to a new single-thread executor and blocks on get, so the test sees the
     * result before going on; an exception thrown inside work reaches the test wrapped in
     * ExecutionException.
     */
    private static <T> T io(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /**
     * Builds a sent message that starts in the Loading state; text and time vary per call so
     * update and ordering can be told apart.
     */
    private static ChatMessageModel message(String id, String text, long time, int typeId) {
        ChatMessageModel m = new ChatMessageModel();
        m.setId(id);
        m.setMessage(text);
        m.setCreateTime(new Date(time));
        m.setSender(true);
        m.setTypeId(typeId);
        m.setLoadingState(LoadingState.Loading);
        return m;
    }

    @Test
    public void chatMessagesStoredOldestFirstUpdatedAndDeleted() throws Exception {
        ChatMessageDao dao = db.chatMessageDao();
        List<ChatMessageModel> list = io(() -> {
            // m2 (time 2000) goes in before m1 (time 1000), so the later check that m1 comes first
            // shows allList orders by creation time rather than by insertion.
            dao.insert(message("m2", "second", 2000, 7));
            dao.insert(message("m1", "first", 1000, 7));
            // A row under type 8 checks that allList(7) filters by type id.
            dao.insert(message("other", "elsewhere", 500, 8));
            ChatMessageModel edited = message("m2", "second, edited", 2000, 7);
            dao.update(edited);
            // The delete target carries only the id and type id of the stored row, yet the later
            // null lookup shows the row is gone.
            dao.delete(message("other", null, 0, 8));
            return dao.allList(7);
        });
        assertEquals(2, list.size());
        assertEquals("m1", list.get(0).getId());
        assertEquals("second, edited", list.get(1).getMessage());
        assertEquals(new Date(2000), list.get(1).getCreateTime());
        // Every message was built as Loading, so this expects the updated row to read back as
        // LoadingSuccess.
        assertEquals(LoadingState.LoadingSuccess, list.get(1).getLoadingState());
        assertNull(io(() -> dao.getMessageById("other")));
        assertEquals(0, io(() -> dao.allList(8)).size());
    }

    @Test
    public void topicsInsertedUpdatedAndLookedUpByType() throws Exception {
        TopicDao dao = db.topicDao();
        TopicModel found = io(() -> {
            // Topic 41 is stored with only a name and a color; the last content and time set below
            // are read back after update, while the name survives unchanged.
            dao.insert(new TopicModel(41, "Chat", null, "#ff0000", null, null));
            TopicModel topic = dao.getTopicsById(41);
            topic.setLastContent("hello");
            topic.setLastTime(new Date(3000));
            dao.update(topic);
            return dao.getTopicsById(41);
        });
        assertEquals("hello", found.getLastContent());
        assertEquals(new Date(3000), found.getLastTime());
        assertEquals("Chat", found.getName());
        // An id never inserted gives null rather than an exception.
        assertNull(io(() -> dao.getTopicsById(42)));
    }
}
