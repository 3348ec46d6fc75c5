/*
 * Room-style data access for a `Topics` table whose rows map to `TopicModel`. The constructor
 * builds four statement adapters: two inserts with different conflict rules, one delete and one
 * update, all keyed on `typeId`. Each write method wraps its adapter call in a transaction. Each
 * read method acquires a pooled `RoomSQLiteQuery`, runs it through `DBUtil`, and copies every
 * cursor row into a new `TopicModel`. The `lastTime` column holds a `Long` timestamp that
 * `DateConverter` turns back into a `Date` on the way out. Every query and adapter runs against
 * the one `RoomDatabase` passed to the constructor.
 */
package com.base.app.db.dao;

import android.database.Cursor;

import com.base.app.db.converter.DateConverter;
import com.base.app.db.entity.TopicModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TopicDao_Impl implements TopicDao {
  /**
   * Database shared by all four adapters and every query; the transactions and pooled statements
   * below all belong to it.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter with `OR REPLACE`, used only by `insertAll`: a row that conflicts with an
   * existing one replaces it instead of failing.
   */
  private final EntityInsertionAdapter<TopicModel> __insertionAdapterOfTopicModel;

  /**
   * Insert adapter with `OR ABORT`, used only by `insert`: a conflicting row makes the statement
   * fail with an exception rather than overwrite.
   */
  private final EntityInsertionAdapter<TopicModel> __insertionAdapterOfTopicModel_1;

  /**
   * Delete adapter that binds only the model's `typeId`, so the other fields of the passed model
   * play no part in choosing the row.
   */
  private final EntityDeletionOrUpdateAdapter<TopicModel> __deletionAdapterOfTopicModel;

  /**
   * Update adapter that rewrites every column of the row whose `typeId` matches the model's own
   * `typeId`.
   */
  private final EntityDeletionOrUpdateAdapter<TopicModel> __updateAdapterOfTopicModel;

  public TopicDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTopicModel = new EntityInsertionAdapter<TopicModel>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indices 1 to 6 used in `bind` below; reordering one
        // without the other writes values into the wrong columns.
        return "INSERT OR REPLACE INTO `Topics` (`typeId`,`name`,`imgUrl`,`randColor`,`lastTime`,`lastContent`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final TopicModel value) {
        // Each nullable field is checked first because `bindLong` and `bindString` take non-null
        // values. A null `Integer` would fail when unboxed, so it is bound as SQL NULL instead.
        if (value.getTypeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTypeId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImgUrl());
        }
        if (value.getRandColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRandColor());
        }
        // The `Date` is stored as a `Long` through `DateConverter`, and a null result from the
        // converter is written as SQL NULL.
        final Long _tmp = DateConverter.toTimestamp(value.getLastTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getLastContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastContent());
        }
      }
    };
    this.__insertionAdapterOfTopicModel_1 = new EntityInsertionAdapter<TopicModel>(__db) {
      @Override
      public String createQuery() {
        // Same six columns and bind order as the `OR REPLACE` adapter; only the conflict clause
        // differs.
        return "INSERT OR ABORT INTO `Topics` (`typeId`,`name`,`imgUrl`,`randColor`,`lastTime`,`lastContent`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final TopicModel value) {
        if (value.getTypeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTypeId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImgUrl());
        }
        if (value.getRandColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRandColor());
        }
        final Long _tmp = DateConverter.toTimestamp(value.getLastTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getLastContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastContent());
        }
      }
    };
    this.__deletionAdapterOfTopicModel = new EntityDeletionOrUpdateAdapter<TopicModel>(__db) {
      @Override
      public String createQuery() {
        // If `typeId` is null it is bound as NULL, and `typeId = NULL` is never true in SQL, so
        // nothing is deleted.
        return "DELETE FROM `Topics` WHERE `typeId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final TopicModel value) {
        if (value.getTypeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTypeId());
        }
      }
    };
    this.__updateAdapterOfTopicModel = new EntityDeletionOrUpdateAdapter<TopicModel>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders: 1 to 6 are the new column values and 7 is the `WHERE` key. Both the
        // first and the seventh come from `getTypeId`, so the key itself is never changed. A model
        // with no matching row updates zero rows and does not throw.
        return "UPDATE OR ABORT `Topics` SET `typeId` = ?,`name` = ?,`imgUrl` = ?,`randColor` = ?,`lastTime` = ?,`lastContent` = ? WHERE `typeId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final TopicModel value) {
        if (value.getTypeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTypeId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImgUrl());
        }
        if (value.getRandColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRandColor());
        }
        final Long _tmp = DateConverter.toTimestamp(value.getLastTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getLastContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastContent());
        }
        // Seventh placeholder fills the `WHERE` clause, so the update targets the row whose key
        // equals the model's current `typeId`.
        if (value.getTypeId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTypeId());
        }
      }
    };
  }

  @Override
  public void insert(final TopicModel data) {
    // Room check run before starting a blocking transaction on the calling thread.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, `setTransactionSuccessful` is skipped and `endTransaction` in
    // `finally` rolls the insert back.
    __db.beginTransaction();
    try {
      // Uses the `OR ABORT` adapter, so inserting a `typeId` that already exists fails instead of
      // overwriting it.
      __insertionAdapterOfTopicModel_1.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<TopicModel> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction: a failure on any element rolls back all of them.
      // With `OR REPLACE`, two elements sharing a `typeId` leave only the later one stored. An
      // empty list commits an empty transaction.
      __insertionAdapterOfTopicModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TopicModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` returns the number of deleted rows; that count is discarded, so deleting a
      // missing row is silent.
      __deletionAdapterOfTopicModel.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TopicModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded here as well, so callers cannot tell whether a row
      // matched.
      __updateAdapterOfTopicModel.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TopicModel> allList() {
    final String _sql = "SELECT * FROM Topics";
    // Zero bind arguments. The pooled statement must go back through `release` in the `finally`
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // `false` asks for the cursor without copying it and `null` means no cancellation signal; the
    // cursor must be closed by this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once before the loop, and a missing column throws here rather
      // than producing wrong reads per row.
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfRandColor = CursorUtil.getColumnIndexOrThrow(_cursor, "randColor");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
      final int _cursorIndexOfLastContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastContent");
      // `getCount` only sizes the list up front; rows are still added one by one in the loop.
      final List<TopicModel> _result = new ArrayList<TopicModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TopicModel _item;
        final Integer _tmpTypeId;
        // `isNull` is checked before `getInt` so a NULL column stays `null` instead of being read
        // as a number.
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        final String _tmpRandColor;
        if (_cursor.isNull(_cursorIndexOfRandColor)) {
          _tmpRandColor = null;
        } else {
          _tmpRandColor = _cursor.getString(_cursorIndexOfRandColor);
        }
        final Date _tmpLastTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastTime);
        }
        // Turns the stored `Long` back into a `Date`, the reverse of the `toTimestamp` call used
        // when binding.
        _tmpLastTime = DateConverter.toDate(_tmp);
        final String _tmpLastContent;
        if (_cursor.isNull(_cursorIndexOfLastContent)) {
          _tmpLastContent = null;
        } else {
          _tmpLastContent = _cursor.getString(_cursorIndexOfLastContent);
        }
        // Argument order must match the `TopicModel` constructor: `typeId`, `name`, `imgUrl`,
        // `randColor`, `lastTime`, `lastContent`.
        _item = new TopicModel(_tmpTypeId,_tmpName,_tmpImgUrl,_tmpRandColor,_tmpLastTime,_tmpLastContent);
        _result.add(_item);
      }
      // An empty table yields an empty list, never null.
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen in `finally`, so neither is leaked
      // when a column lookup or conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TopicModel> allChatList() {
    // The filter value 1 is written into the SQL itself, so there are no bind arguments.
    final String _sql = "SELECT * FROM Topics WHERE typeId = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfRandColor = CursorUtil.getColumnIndexOrThrow(_cursor, "randColor");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
      final int _cursorIndexOfLastContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastContent");
      final List<TopicModel> _result = new ArrayList<TopicModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TopicModel _item;
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        final String _tmpRandColor;
        if (_cursor.isNull(_cursorIndexOfRandColor)) {
          _tmpRandColor = null;
        } else {
          _tmpRandColor = _cursor.getString(_cursorIndexOfRandColor);
        }
        final Date _tmpLastTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastTime);
        }
        _tmpLastTime = DateConverter.toDate(_tmp);
        final String _tmpLastContent;
        if (_cursor.isNull(_cursorIndexOfLastContent)) {
          _tmpLastContent = null;
        } else {
          _tmpLastContent = _cursor.getString(_cursorIndexOfLastContent);
        }
        _item = new TopicModel(_tmpTypeId,_tmpName,_tmpImgUrl,_tmpRandColor,_tmpLastTime,_tmpLastContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TopicModel> allNotChatList() {
    // Rows with a NULL `typeId` appear in neither this list nor `allChatList`: `NULL != 1` and
    // `NULL = 1` are both not true in SQL. For example, rows with keys 1, 2 and NULL give `[1]`
    // from `allChatList` and `[2]` here.
    final String _sql = "SELECT * FROM Topics WHERE typeId != 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfRandColor = CursorUtil.getColumnIndexOrThrow(_cursor, "randColor");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
      final int _cursorIndexOfLastContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastContent");
      final List<TopicModel> _result = new ArrayList<TopicModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TopicModel _item;
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        final String _tmpRandColor;
        if (_cursor.isNull(_cursorIndexOfRandColor)) {
          _tmpRandColor = null;
        } else {
          _tmpRandColor = _cursor.getString(_cursorIndexOfRandColor);
        }
        final Date _tmpLastTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastTime);
        }
        _tmpLastTime = DateConverter.toDate(_tmp);
        final String _tmpLastContent;
        if (_cursor.isNull(_cursorIndexOfLastContent)) {
          _tmpLastContent = null;
        } else {
          _tmpLastContent = _cursor.getString(_cursorIndexOfLastContent);
        }
        _item = new TopicModel(_tmpTypeId,_tmpName,_tmpImgUrl,_tmpRandColor,_tmpLastTime,_tmpLastContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TopicModel getTopicsById(final int typeId) {
    final String _sql = "SELECT * FROM Topics WHERE typeId = ?";
    // One bind argument, filled at index 1 on the next lines; SQLite bind indices start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The `int` is widened to `long` for binding, so every `int` value is representable.
    _statement.bindLong(_argIndex, typeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfRandColor = CursorUtil.getColumnIndexOrThrow(_cursor, "randColor");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
      final int _cursorIndexOfLastContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastContent");
      final TopicModel _result;
      // Only the first row is read; `moveToFirst` returns false on an empty result.
      if (_cursor.moveToFirst()) {
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        final String _tmpRandColor;
        if (_cursor.isNull(_cursorIndexOfRandColor)) {
          _tmpRandColor = null;
        } else {
          _tmpRandColor = _cursor.getString(_cursorIndexOfRandColor);
        }
        final Date _tmpLastTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastTime);
        }
        _tmpLastTime = DateConverter.toDate(_tmp);
        final String _tmpLastContent;
        if (_cursor.isNull(_cursorIndexOfLastContent)) {
          _tmpLastContent = null;
        } else {
          _tmpLastContent = _cursor.getString(_cursorIndexOfLastContent);
        }
        _result = new TopicModel(_tmpTypeId,_tmpName,_tmpImgUrl,_tmpRandColor,_tmpLastTime,_tmpLastContent);
      } else {
        // No matching row gives null: asking for a `typeId` absent from the table returns null,
        // not an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no required converter classes; `Collections.emptyList` returns an immutable empty
   * list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
