/*
 * Carries out the GenerateInfo reads and writes on a RoomDatabase. The constructor builds four
 * statement objects once, and the write methods reuse them; each query method builds a new query
 * on every call. Each write first calls assertNotSuspendingTransaction, then runs inside a
 * begin/setTransactionSuccessful/end block, so an exception rolls the change back. Rows are keyed
 * by autoId: delete and the full update match on it, and updateJobIdByAutoId rewrites only the id
 * column of the row with the given autoId. Both queries map cursor rows to GenerateInfo the same
 * way, newest createTime first.
 */
package com.ellerix.main.dv.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GenerateInfoDao_Impl implements GenerateInfoDao {
  /**
   * Database shared with the owning GenerateVidDb; every adapter and shared statement below is
   * bound to it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GenerateInfo> __insertionAdapterOfGenerateInfo;

  private final EntityDeletionOrUpdateAdapter<GenerateInfo> __deletionAdapterOfGenerateInfo;

  private final EntityDeletionOrUpdateAdapter<GenerateInfo> __updateAdapterOfGenerateInfo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateJobIdByAutoId;

  public GenerateInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGenerateInfo = new EntityInsertionAdapter<GenerateInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an autoId of 0 into NULL, so SQLite assigns the next AUTOINCREMENT
        // key. A nonzero autoId is stored as given, and INSERT OR ABORT fails if that key already
        // exists. Example: autoId 0 on an empty table gives a new row with autoId 1.
        return "INSERT OR ABORT INTO `GenerateInfo` (`id`,`autoId`,`createTime`,`dealStatus`,`imgPath`,`videoFolderPath`,`videoNetUrl`) VALUES (?,nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, final GenerateInfo value) {
        stmt.bindLong(1, value.getId());
        // Bound as a plain long; the nullif in the SQL, not this line, decides whether 0 becomes
        // an auto-assigned key.
        stmt.bindLong(2, value.getAutoId());
        // createTime is a nullable Long, so null is bound as SQL NULL instead of being unboxed,
        // which would throw.
        if (value.getCreateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCreateTime());
        }
        stmt.bindLong(4, value.getDealStatus());
        if (value.getImgPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImgPath());
        }
        if (value.getVideoFolderPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoFolderPath());
        }
        if (value.getVideoNetUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoNetUrl());
        }
      }
    };
    this.__deletionAdapterOfGenerateInfo = new EntityDeletionOrUpdateAdapter<GenerateInfo>(__db) {
      @Override
      public String createQuery() {
        // Only autoId identifies the row, so an entity whose other fields differ from the stored
        // row still deletes it; if nothing matches, nothing is deleted.
        return "DELETE FROM `GenerateInfo` WHERE `autoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, final GenerateInfo value) {
        stmt.bindLong(1, value.getAutoId());
      }
    };
    this.__updateAdapterOfGenerateInfo = new EntityDeletionOrUpdateAdapter<GenerateInfo>(__db) {
      @Override
      public String createQuery() {
        // autoId is both set and matched, and slots 2 and 8 receive the same value, so this
        // statement never changes a row's key.
        return "UPDATE OR ABORT `GenerateInfo` SET `id` = ?,`autoId` = ?,`createTime` = ?,`dealStatus` = ?,`imgPath` = ?,`videoFolderPath` = ?,`videoNetUrl` = ? WHERE `autoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, final GenerateInfo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAutoId());
        if (value.getCreateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCreateTime());
        }
        stmt.bindLong(4, value.getDealStatus());
        if (value.getImgPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImgPath());
        }
        if (value.getVideoFolderPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoFolderPath());
        }
        if (value.getVideoNetUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoNetUrl());
        }
        // Slot 8 fills the WHERE clause; if no row has this autoId, the update changes nothing and
        // raises no error.
        stmt.bindLong(8, value.getAutoId());
      }
    };
    this.__preparedStmtOfUpdateJobIdByAutoId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Reused across calls through acquire/release, so both parameters must be bound again
        // before each execution.
        final String _query = "update GenerateInfo set id = ? where autoId = ? ";
        return _query;
      }
    };
  }

  @Override
  public long insert(final GenerateInfo generateInfo) {
    // Throws if the database is inside a suspending transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid; because autoId is an INTEGER PRIMARY KEY, this equals the autoId
      // the row received.
      long _result = __insertionAdapterOfGenerateInfo.insertAndReturnId(generateInfo);
      // Marking success before endTransaction makes it commit; if the insert throws, this line is
      // skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GenerateInfo generateInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds autoId and runs the DELETE; the affected-row count it returns is discarded
      // here.
      __deletionAdapterOfGenerateInfo.handle(generateInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GenerateInfo generateInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGenerateInfo.handle(generateInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateJobIdByAutoId(final long id, final long autoId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, so the release in the outer finally must
    // run to return it even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateJobIdByAutoId.acquire();
    // Parameter 1 is the new id and parameter 2 the autoId to match, in the SQL's placeholder
    // order; swapping them would write to the wrong row.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, autoId);
    try {
      __db.beginTransaction();
      try {
        // An unknown autoId matches no rows, and because the returned count is ignored, that case
        // passes silently.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateJobIdByAutoId.release(_stmt);
    }
  }

  @Override
  public List<GenerateInfo> queryAll() {
    // Rows with a NULL createTime come last, because SQLite treats NULL as the lowest value and
    // this ordering is descending.
    final String _sql = "select * from GenerateInfo order by createTime desc";
    // Takes zero bind arguments; the query object is pooled, so the finally block releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; a missing column throws
      // instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "autoId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDealStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dealStatus");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
      final int _cursorIndexOfVideoFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFolderPath");
      final int _cursorIndexOfVideoNetUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoNetUrl");
      // Sized to the row count; an empty table gives an empty list, not null.
      final List<GenerateInfo> _result = new ArrayList<GenerateInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GenerateInfo _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpAutoId;
        _tmpAutoId = _cursor.getLong(_cursorIndexOfAutoId);
        final Long _tmpCreateTime;
        // Nullable columns are checked with isNull first, so a NULL createTime stays null instead
        // of becoming a number.
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        final int _tmpDealStatus;
        _tmpDealStatus = _cursor.getInt(_cursorIndexOfDealStatus);
        final String _tmpImgPath;
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _tmpImgPath = null;
        } else {
          _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        final String _tmpVideoFolderPath;
        if (_cursor.isNull(_cursorIndexOfVideoFolderPath)) {
          _tmpVideoFolderPath = null;
        } else {
          _tmpVideoFolderPath = _cursor.getString(_cursorIndexOfVideoFolderPath);
        }
        final String _tmpVideoNetUrl;
        if (_cursor.isNull(_cursorIndexOfVideoNetUrl)) {
          _tmpVideoNetUrl = null;
        } else {
          _tmpVideoNetUrl = _cursor.getString(_cursorIndexOfVideoNetUrl);
        }
        // The constructor arguments must follow the order id, autoId, createTime, dealStatus,
        // imgPath, videoFolderPath, videoNetUrl.
        _item = new GenerateInfo(_tmpId,_tmpAutoId,_tmpCreateTime,_tmpDealStatus,_tmpImgPath,_tmpVideoFolderPath,_tmpVideoNetUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GenerateInfo> queryLoadingList() {
    // Uses the same row mapping as queryAll, limited to rows whose dealStatus is 0.
    final String _sql = "select * from GenerateInfo where dealStatus =0 order by createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "autoId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDealStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dealStatus");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
      final int _cursorIndexOfVideoFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFolderPath");
      final int _cursorIndexOfVideoNetUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoNetUrl");
      final List<GenerateInfo> _result = new ArrayList<GenerateInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GenerateInfo _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpAutoId;
        _tmpAutoId = _cursor.getLong(_cursorIndexOfAutoId);
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        final int _tmpDealStatus;
        _tmpDealStatus = _cursor.getInt(_cursorIndexOfDealStatus);
        final String _tmpImgPath;
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _tmpImgPath = null;
        } else {
          _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        final String _tmpVideoFolderPath;
        if (_cursor.isNull(_cursorIndexOfVideoFolderPath)) {
          _tmpVideoFolderPath = null;
        } else {
          _tmpVideoFolderPath = _cursor.getString(_cursorIndexOfVideoFolderPath);
        }
        final String _tmpVideoNetUrl;
        if (_cursor.isNull(_cursorIndexOfVideoNetUrl)) {
          _tmpVideoNetUrl = null;
        } else {
          _tmpVideoNetUrl = _cursor.getString(_cursorIndexOfVideoNetUrl);
        }
        _item = new GenerateInfo(_tmpId,_tmpAutoId,_tmpCreateTime,_tmpDealStatus,_tmpImgPath,_tmpVideoFolderPath,_tmpVideoNetUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every field maps directly to an INTEGER or TEXT column, so no type converters
   * are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
