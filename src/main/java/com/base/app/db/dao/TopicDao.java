/*
 * Room DAO for topic rows keyed by typeId. The two filtered lists split typeId 1 from all other
 * typeIds. insertAll overwrites rows whose typeId already exists, while single insert aborts in
 * that case.
 */
package com.base.app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.base.app.db.entity.TopicModel;

import java.util.List;

@Dao
public interface TopicDao {

    @Insert
    void insert(TopicModel data);

    /**
     * REPLACE removes any row with the same typeId before writing, so a refreshed list keeps no
     * old field values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<TopicModel> data);

    @Delete
    void delete(TopicModel data);

    @Update
    void update(TopicModel data);

    @Query("SELECT * FROM Topics")
    List<TopicModel> allList();

    @Query("SELECT * FROM Topics WHERE typeId = 1 ")
    List<TopicModel> allChatList();

    @Query("SELECT * FROM Topics WHERE typeId != 1 ")
    List<TopicModel> allNotChatList();

    /**
     * Returns null when no topic has this typeId.
     */
    @Query("SELECT * FROM Topics WHERE typeId = :typeId")
    TopicModel getTopicsById(int typeId);
}
