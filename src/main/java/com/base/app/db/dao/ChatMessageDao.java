/*
 * Room DAO for chat messages. It lists one chat type's history, looks up or inserts a single
 * message, and updates or deletes a message by its id.
 */
package com.base.app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.base.app.db.entity.ChatMessageModel;

import java.util.List;

@Dao
public interface ChatMessageDao {

    /**
     * One chat type's messages, oldest first.
     */
    @Query("SELECT * FROM ChatMessageModel WHERE typeId = :typeId ORDER BY createTime ASC")
    List<ChatMessageModel> allList(int typeId);

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM ChatMessageModel WHERE id = :id")
    ChatMessageModel getMessageById(String id);

    @Insert
    void insert(ChatMessageModel data);

    @Update
    void update(ChatMessageModel data);

    /**
     * Deletes the row with the model's id.
     */
    @Delete
    void delete(ChatMessageModel data);
}
