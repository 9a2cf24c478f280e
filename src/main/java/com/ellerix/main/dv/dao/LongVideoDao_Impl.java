/*
 * Stores and reads LongVideoInfoBean rows in the long_video_info table through Room. The
 * constructor builds three reusable statement adapters on one database. Insert, delete and update
 * each wrap one adapter call in a transaction that CoroutinesRoom runs as a suspending call. The
 * lookup runs a pooled one-argument query under a cancellation signal and maps at most the first
 * row back into a bean. Every method returns the object that Kotlin's suspend convention expects,
 * rather than a plain value.
 */
package com.ellerix.main.dv.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ellerix.main.dv.bean.LongVideoInfoBean;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LongVideoDao_Impl implements LongVideoDao {
  // Shared by all three adapters and every coroutine call, since each statement is compiled
  // against this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LongVideoInfoBean> __insertionAdapterOfLongVideoInfoBean;

  private final EntityDeletionOrUpdateAdapter<LongVideoInfoBean> __deletionAdapterOfLongVideoInfoBean;

  private final EntityDeletionOrUpdateAdapter<LongVideoInfoBean> __updateAdapterOfLongVideoInfoBean;

  public LongVideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLongVideoInfoBean = new EntityInsertionAdapter<LongVideoInfoBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new bean left at id 0 lets the database pick the
        // key; OR ABORT makes a constraint conflict throw instead of replacing the existing row.
        return "INSERT OR ABORT INTO `long_video_info` (`id`,`local_task_id`,`generate_video_id`,`last_merge_path`,`reserve`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LongVideoInfoBean value) {
        stmt.bindLong(1, value.id);
        if (value.localTaskId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.localTaskId);
        }
        if (value.generateVideoId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.generateVideoId);
        }
        if (value.lastMergePath == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.lastMergePath);
        }
        if (value.reserve == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.reserve);
        }
      }
    };
    this.__deletionAdapterOfLongVideoInfoBean = new EntityDeletionOrUpdateAdapter<LongVideoInfoBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id picks the row and the bean's other fields are ignored, so a bean whose id
        // matches nothing deletes nothing.
        return "DELETE FROM `long_video_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LongVideoInfoBean value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfLongVideoInfoBean = new EntityDeletionOrUpdateAdapter<LongVideoInfoBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `long_video_info` SET `id` = ?,`local_task_id` = ?,`generate_video_id` = ?,`last_merge_path` = ?,`reserve` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LongVideoInfoBean value) {
        // The id is bound twice from the same field: position 1 rewrites the key column and
        // position 6 selects the row, so the key value itself stays the same.
        stmt.bindLong(1, value.id);
        if (value.localTaskId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.localTaskId);
        }
        if (value.generateVideoId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.generateVideoId);
        }
        if (value.lastMergePath == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.lastMergePath);
        }
        if (value.reserve == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.reserve);
        }
        stmt.bindLong(6, value.id);
      }
    };
  }

  @Override
  public Object insert(final LongVideoInfoBean longVideo, Continuation<? super Unit> continuation) {
    // The true flag runs this write in a transaction context; if the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLongVideoInfoBean.insert(longVideo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final LongVideoInfoBean longVideo, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count that handle returns is discarded, so deleting a row that is not
          // there fails silently.
          __deletionAdapterOfLongVideoInfoBean.handle(longVideo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final LongVideoInfoBean longVideo, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As with delete, the row count is dropped, so an id that matches no row leaves the
          // table unchanged without an error.
          __updateAdapterOfLongVideoInfoBean.handle(longVideo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryByTaskId(long taskId, Continuation<? super LongVideoInfoBean> continuation) {
    // Matches the taskId argument against the generate_video_id column, binding it as a long.
    final String _sql = "select * from long_video_info where generate_video_id = ?";
    // The pooled statement is sized for one argument and must be released after use, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    // Lets cancellation of the calling coroutine stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LongVideoInfoBean>() {
      @Override
      public LongVideoInfoBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so the column order of select * does not matter;
          // a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocalTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_task_id");
          final int _cursorIndexOfGenerateVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "generate_video_id");
          final int _cursorIndexOfLastMergePath = CursorUtil.getColumnIndexOrThrow(_cursor, "last_merge_path");
          final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
          final LongVideoInfoBean _result;
          // Only the first matching row is mapped and any further rows are ignored; when no row
          // matches, the result is null.
          if(_cursor.moveToFirst()) {
            _result = new LongVideoInfoBean();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfLocalTaskId)) {
              _result.localTaskId = null;
            } else {
              _result.localTaskId = _cursor.getString(_cursorIndexOfLocalTaskId);
            }
            if (_cursor.isNull(_cursorIndexOfGenerateVideoId)) {
              _result.generateVideoId = null;
            } else {
              _result.generateVideoId = _cursor.getString(_cursorIndexOfGenerateVideoId);
            }
            if (_cursor.isNull(_cursorIndexOfLastMergePath)) {
              _result.lastMergePath = null;
            } else {
              _result.lastMergePath = _cursor.getString(_cursorIndexOfLastMergePath);
            }
            if (_cursor.isNull(_cursorIndexOfReserve)) {
              _result.reserve = null;
            } else {
              _result.reserve = _cursor.getString(_cursorIndexOfReserve);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement here frees both even when the mapping
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The entity needs no type converters, so none have to be registered.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
