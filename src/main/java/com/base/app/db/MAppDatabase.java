/*
 * Room database holding chat messages and topics, with Date fields converted by DateConverter.
 * Callers reach both DAOs through the single instance from getInstance.
 */
package com.base.app.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.base.app.db.converter.DateConverter;
import com.base.app.db.dao.ChatMessageDao;
import com.base.app.db.dao.TopicDao;
import com.base.app.db.entity.ChatMessageModel;
import com.base.app.db.entity.TopicModel;

/**
 * Schema version 1. The builder adds no migrations, so a column change needs both a version bump
 * and a migration.
 */
@Database(entities = {ChatMessageModel.class, TopicModel.class}, version = 1, exportSchema = false)
@TypeConverters({DateConverter.class})
public abstract class MAppDatabase extends RoomDatabase {

    // volatile together with the synchronized getter lets every thread see the built instance.
    private static volatile MAppDatabase instance;

    public abstract ChatMessageDao chatMessageDao();

    public abstract TopicDao topicDao();

    /**
     * One database per process, opened on the application context.
     */
    public static synchronized MAppDatabase getInstance(Context context) {
        // The application context keeps the database from holding on to an activity.
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), MAppDatabase.class, "app_database").build();
        }
        return instance;
    }
}
