/*
 * Room database implementation. createOpenHelper supplies the SQL that builds the ChatMessageModel
 * and Topics tables and records an identity hash. onOpen hands the opened database to the base
 * class and starts change tracking. The DAO getters create each DAO once per database instance.
 * clearAllTables empties both tables in one transaction.
 */
package com.base.app.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.base.app.db.dao.ChatMessageDao;
import com.base.app.db.dao.ChatMessageDao_Impl;
import com.base.app.db.dao.TopicDao;
import com.base.app.db.dao.TopicDao_Impl;

/**
 * Written in the shape Room's compiler generates (no annotation processor runs here): creates the
 * two tables and hands out the DAO implementations.
 */
public final class MAppDatabase_Impl extends MAppDatabase {
  /**
   * volatile fields back the double-checked locking in the DAO getters.
   */
  private volatile ChatMessageDao _chatMessageDao;

  private volatile TopicDao _topicDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the @Database version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // sender is stored as 0 or 1 and createTime as epoch milliseconds, as the DAO binds them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessageModel` (`id` TEXT NOT NULL, `message` TEXT, `createTime` INTEGER, `sender` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // typeId is a nullable INTEGER primary key, matching Int? in TopicModel.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Topics` (`typeId` INTEGER, `name` TEXT, `imgUrl` TEXT, `randColor` TEXT, `lastTime` INTEGER, `lastContent` TEXT, PRIMARY KEY(`typeId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // RoomOpenHelper compares this stored hash with the hashes passed to it when the database
        // opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2f1c6a1e0d84c3f9a7e5d1c2b3a4f60')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not dropped here.
        _db.execSQL("DROP TABLE IF EXISTS `ChatMessageModel`");
        _db.execSQL("DROP TABLE IF EXISTS `Topics`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored so the base RoomDatabase runs its queries against this connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Accepts every schema, so the table shapes rest on createAllTables alone.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b2f1c6a1e0d84c3f9a7e5d1c2b3a4f60", "b2f1c6a1e0d84c3f9a7e5d1c2b3a4f60");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the tables created above, or observers of a table are not notified.
    return new InvalidationTracker(this, "ChatMessageModel", "Topics");
  }

  @Override
  public void clearAllTables() {
    // Blocking writes are refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ChatMessageModel`");
      _db.execSQL("DELETE FROM `Topics`");
      // Both deletes commit together, or neither does.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public ChatMessageDao chatMessageDao() {
    if (_chatMessageDao != null) {
      return _chatMessageDao;
    } else {
      // Checked again under the lock so two threads racing on first use still share one DAO.
      synchronized(this) {
        if(_chatMessageDao == null) {
          _chatMessageDao = new ChatMessageDao_Impl(this);
        }
        return _chatMessageDao;
      }
    }
  }

  @Override
  public TopicDao topicDao() {
    if (_topicDao != null) {
      return _topicDao;
    } else {
      synchronized(this) {
        if(_topicDao == null) {
          _topicDao = new TopicDao_Impl(this);
        }
        return _topicDao;
      }
    }
  }
}
