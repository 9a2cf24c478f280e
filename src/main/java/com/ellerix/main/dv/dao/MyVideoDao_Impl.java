/*
 * Stores video records in the my_video table through Room. The constructor builds an insert
 * adapter, a delete adapter and an update adapter around one database handle. Each write method
 * runs its adapter inside its own transaction, which commits only if the statement returns without
 * throwing. getAll reads every row back into new beans, matching columns by name and turning SQL
 * NULL into null fields.
 */
package com.ellerix.main.dv.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.ellerix.main.dv.bean.MyVideoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class MyVideoDao_Impl implements MyVideoDao {
  /**
   * The one database handle used by all three adapters and every method below.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MyVideoBean> __insertionAdapterOfMyVideoBean;

  private final EntityDeletionOrUpdateAdapter<MyVideoBean> __deletionAdapterOfMyVideoBean;

  private final EntityDeletionOrUpdateAdapter<MyVideoBean> __updateAdapterOfMyVideoBean;

  public MyVideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyVideoBean = new EntityInsertionAdapter<MyVideoBean>(__db) {
      @Override
      public String createQuery() {
        // nullif stores a bound id of 0 as NULL, so a new bean whose id is still 0 does not write
        // 0 as its key. OR ABORT makes a constraint violation throw and undo this statement.
        return "INSERT OR ABORT INTO `my_video` (`id`,`path`,`name`,`duration`,`size`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyVideoBean value) {
        // Positions follow the column list above. For example, id 0, path "a.mp4" and size null
        // bind 0 (stored as NULL), "a.mp4", name, duration, NULL.
        stmt.bindLong(1, value.id);
        if (value.path == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.path);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.duration == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.duration);
        }
        if (value.size == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.size);
        }
      }
    };
    this.__deletionAdapterOfMyVideoBean = new EntityDeletionOrUpdateAdapter<MyVideoBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `my_video` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyVideoBean value) {
        // Only the id picks the row, so the bean's other fields have no effect. An id that matches
        // no row deletes nothing and raises no error.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfMyVideoBean = new EntityDeletionOrUpdateAdapter<MyVideoBean>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, at position 1 for SET and at position 6 for WHERE, both from
        // value.id. The key therefore stays the same, and an unmatched id updates nothing.
        return "UPDATE OR ABORT `my_video` SET `id` = ?,`path` = ?,`name` = ?,`duration` = ?,`size` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyVideoBean value) {
        stmt.bindLong(1, value.id);
        if (value.path == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.path);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.duration == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.duration);
        }
        if (value.size == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.size);
        }
        stmt.bindLong(6, value.id);
      }
    };
  }

  @Override
  public void insert(MyVideoBean myVideoBean) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyVideoBean.insert(myVideoBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(MyVideoBean myVideoBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMyVideoBean.handle(myVideoBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(MyVideoBean myVideoBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMyVideoBean.handle(myVideoBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MyVideoBean> getAll() {
    final String _sql = "select * from my_video";
    // Takes a pooled statement that has no arguments. It is released only in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop. A missing column throws here
      // instead of filling the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      // The list is sized to the row count, so an empty table gives an empty list rather than
      // null.
      final List<MyVideoBean> _result = new ArrayList<MyVideoBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyVideoBean _item;
        _item = new MyVideoBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _item.duration = null;
        } else {
          _item.duration = _cursor.getString(_cursorIndexOfDuration);
        }
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _item.size = null;
        } else {
          _item.size = _cursor.getLong(_cursorIndexOfSize);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the statement goes back to the
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every field here binds directly as a long or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
