/*
 * Room DAO implementation for chat messages. The constructor builds three statement adapters for
 * insert, update and delete, and each write runs in its own transaction. Both reads share one
 * cursor-to-model mapper. bindMessage fills the five column parameters in table order for insert
 * and update, and update adds the id again as a sixth parameter for its WHERE clause. Dates pass
 * through DateConverter both ways, and sender is stored as 0 or 1.
 */
package com.base.app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.base.app.db.converter.DateConverter;
import com.base.app.db.entity.ChatMessageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the stored fields of ChatMessageModel (id, message, createTime, sender, typeId) to its
 * table, in the shape Room's compiler generates.
 */
public final class ChatMessageDao_Impl implements ChatMessageDao {
  /**
   * Shared database whose transactions and queries every method here uses.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatMessageModel> __insertionAdapterOfChatMessageModel;

  private final EntityDeletionOrUpdateAdapter<ChatMessageModel> __deletionAdapterOfChatMessageModel;

  private final EntityDeletionOrUpdateAdapter<ChatMessageModel> __updateAdapterOfChatMessageModel;

  public ChatMessageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO so each adapter reuses its statement.
    this.__insertionAdapterOfChatMessageModel = new EntityInsertionAdapter<ChatMessageModel>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a duplicate id throws a constraint exception before
        // setTransactionSuccessful, so the transaction writes nothing.
        return "INSERT OR ABORT INTO `ChatMessageModel` (`id`,`message`,`createTime`,`sender`,`typeId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ChatMessageModel value) {
        bindMessage(stmt, value);
      }
    };
    this.__deletionAdapterOfChatMessageModel = new EntityDeletionOrUpdateAdapter<ChatMessageModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ChatMessageModel` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ChatMessageModel value) {
        // Only the id is bound, so the model's other fields play no part in the delete.
        stmt.bindString(1, value.getId());
      }
    };
    this.__updateAdapterOfChatMessageModel = new EntityDeletionOrUpdateAdapter<ChatMessageModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ChatMessageModel` SET `id` = ?,`message` = ?,`createTime` = ?,`sender` = ?,`typeId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ChatMessageModel value) {
        bindMessage(stmt, value);
        // Parameter 6 is the WHERE id. It equals parameter 1, so update never changes a row's id.
        stmt.bindString(6, value.getId());
      }
    };
  }

  /**
   * Parameters 1 to 5 follow the column order of both the INSERT list and the UPDATE SET clause,
   * so changing one order means changing the other.
   */
  private static void bindMessage(final SupportSQLiteStatement stmt, final ChatMessageModel value) {
    // id is a non-null String in the model, so it is bound without a null check.
    stmt.bindString(1, value.getId());
    if (value.getMessage() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getMessage());
    }
    // For example, a createTime one second after the epoch binds as 1000, and a null Date binds
    // SQL NULL.
    final Long _tmp = DateConverter.toTimestamp(value.getCreateTime());
    if (_tmp == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, _tmp);
    }
    // true binds 1 and false binds 0, and the reader treats any non-zero value as true.
    stmt.bindLong(4, value.getSender() ? 1 : 0);
    stmt.bindLong(5, value.getTypeId());
  }

  @Override
  public void insert(final ChatMessageModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatMessageModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ChatMessageModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the affected row count, which is discarded, so updating an id that has no
      // row silently changes nothing.
      __updateAdapterOfChatMessageModel.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChatMessageModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChatMessageModel.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ChatMessageModel> allList(final int typeId) {
    final String _sql = "SELECT * FROM ChatMessageModel WHERE typeId = ? ORDER BY createTime ASC";
    // acquire takes a pooled statement with one argument slot, and query releases it in its
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, typeId);
    return query(_statement);
  }

  @Override
  public ChatMessageModel getMessageById(final String id) {
    final String _sql = "SELECT * FROM ChatMessageModel WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A bound NULL makes id = NULL match no row, so a null id returns null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    final List<ChatMessageModel> _result = query(_statement);
    // id is the primary key, so at most one row comes back.
    return _result.isEmpty() ? null : _result.get(0);
  }

  private List<ChatMessageModel> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the order of SELECT * does not matter, and an absent column
      // throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      // Sized from the row count so the list does not grow while the loop runs.
      final List<ChatMessageModel> _result = new ArrayList<ChatMessageModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatMessageModel _item = new ChatMessageModel();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setMessage(_cursor.isNull(_cursorIndexOfMessage) ? null : _cursor.getString(_cursorIndexOfMessage));
        // A NULL createTime becomes a null Date rather than epoch 0.
        _item.setCreateTime(DateConverter.toDate(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getLong(_cursorIndexOfCreateTime)));
        _item.setSender(_cursor.getInt(_cursorIndexOfSender) != 0);
        _item.setTypeId(_cursor.getInt(_cursorIndexOfTypeId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, closing the cursor and returning the statement to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
