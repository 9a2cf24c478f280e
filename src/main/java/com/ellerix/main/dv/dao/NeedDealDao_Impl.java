/*
 * Keeps NeedDealBean records in the need_deal_bean table through Room, implementing NeedDealDao.
 * The constructor builds insert, delete and update adapters that share one database handle. Each
 * write method runs its adapter in a transaction of its own, committing only if the statement
 * returns normally. getAll maps every row into a list. getByGenerateId binds one string argument
 * and maps at most the first matching row, returning null when nothing matches.
 */
package com.ellerix.main.dv.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.ellerix.main.dv.bean.NeedDealBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NeedDealDao_Impl implements NeedDealDao {
  // Every adapter and query in this class runs against this handle.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NeedDealBean> __insertionAdapterOfNeedDealBean;

  private final EntityDeletionOrUpdateAdapter<NeedDealBean> __deletionAdapterOfNeedDealBean;

  private final EntityDeletionOrUpdateAdapter<NeedDealBean> __updateAdapterOfNeedDealBean;

  public NeedDealDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNeedDealBean = new EntityInsertionAdapter<NeedDealBean>(__db) {
      @Override
      public String createQuery() {
        // A bound id of 0 becomes NULL through nullif, so the key is never stored as 0. OR ABORT
        // turns a constraint violation into an exception that undoes only this statement.
        return "INSERT OR ABORT INTO `need_deal_bean` (`id`,`generate_video_id`,`cropped_path`,`mergeCount`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NeedDealBean value) {
        // Bind positions match the column order above. For example, id 0, generateVideoId "g1",
        // croppedPath null and mergeCount 2 bind 0 (stored as NULL), "g1", NULL, 2.
        stmt.bindLong(1, value.id);
        if (value.generateVideoId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.generateVideoId);
        }
        if (value.croppedPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.croppedPath);
        }
        // mergeCount is bound without a null check, unlike the string fields before it.
        stmt.bindLong(4, value.mergeCount);
      }
    };
    this.__deletionAdapterOfNeedDealBean = new EntityDeletionOrUpdateAdapter<NeedDealBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `need_deal_bean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NeedDealBean value) {
        // Rows are matched by id alone. A bean with an unknown id removes nothing and raises no
        // error.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfNeedDealBean = new EntityDeletionOrUpdateAdapter<NeedDealBean>(__db) {
      @Override
      public String createQuery() {
        // The id fills both SET id and WHERE id from the same value, so the row keeps its key. All
        // other columns are overwritten, including with NULL.
        return "UPDATE OR ABORT `need_deal_bean` SET `id` = ?,`generate_video_id` = ?,`cropped_path` = ?,`mergeCount` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NeedDealBean value) {
        stmt.bindLong(1, value.id);
        if (value.generateVideoId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.generateVideoId);
        }
        if (value.croppedPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.croppedPath);
        }
        stmt.bindLong(4, value.mergeCount);
        stmt.bindLong(5, value.id);
      }
    };
  }

  @Override
  public void insert(NeedDealBean needDealBean) {
    __db.assertNotSuspendingTransaction();
    // The commit flag is set only after the adapter returns. An exception skips it, and
    // endTransaction then rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNeedDealBean.insert(needDealBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(NeedDealBean needDealBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNeedDealBean.handle(needDealBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(NeedDealBean needDealBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNeedDealBean.handle(needDealBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NeedDealBean> getAll() {
    final String _sql = "select * from need_deal_bean";
    // Uses a pooled statement with zero arguments, which must be released after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking up indexes by name before the loop makes a missing column fail right away.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGenerateVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "generate_video_id");
      final int _cursorIndexOfCroppedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cropped_path");
      final int _cursorIndexOfMergeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mergeCount");
      // An empty table gives an empty list, never null.
      final List<NeedDealBean> _result = new ArrayList<NeedDealBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NeedDealBean _item;
        _item = new NeedDealBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfGenerateVideoId)) {
          _item.generateVideoId = null;
        } else {
          _item.generateVideoId = _cursor.getString(_cursorIndexOfGenerateVideoId);
        }
        if (_cursor.isNull(_cursorIndexOfCroppedPath)) {
          _item.croppedPath = null;
        } else {
          _item.croppedPath = _cursor.getString(_cursorIndexOfCroppedPath);
        }
        // mergeCount is read with getInt and has no null branch, so the field stays a primitive
        // int.
        _item.mergeCount = _cursor.getInt(_cursorIndexOfMergeCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NeedDealBean getByGenerateId(String game_id) {
    // The pooled statement has one argument, filled at index 1 below.
    final String _sql = "select * from need_deal_bean where generate_video_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQL treats = NULL as never true, so a null game_id matches no row and the method returns
    // null.
    if (game_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, game_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGenerateVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "generate_video_id");
      final int _cursorIndexOfCroppedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cropped_path");
      final int _cursorIndexOfMergeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mergeCount");
      final NeedDealBean _result;
      // Only the first matching row is read. With several matches, which one comes first is not
      // fixed, because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new NeedDealBean();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfGenerateVideoId)) {
          _result.generateVideoId = null;
        } else {
          _result.generateVideoId = _cursor.getString(_cursorIndexOfGenerateVideoId);
        }
        if (_cursor.isNull(_cursorIndexOfCroppedPath)) {
          _result.croppedPath = null;
        } else {
          _result.croppedPath = _cursor.getString(_cursorIndexOfCroppedPath);
        }
        _result.mergeCount = _cursor.getInt(_cursorIndexOfMergeCount);
      } else {
        // Callers must handle null when no generate_video_id matches.
        _result = null;
      }
      return _result;
    } finally {
      // This cleanup runs on every path, including exceptions thrown while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converter is needed, since every field binds as a long or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
