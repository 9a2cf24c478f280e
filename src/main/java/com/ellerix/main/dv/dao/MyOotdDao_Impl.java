/*
 * Stores, reads, changes and removes FeatureFunctionBean rows in the my_featureFunctionBean table
 * through a RoomDatabase. The constructor builds three statement adapters once, each pairing an
 * SQL string with a bind method that copies bean fields into numbered parameters. insert, update
 * and delete each run one adapter inside its own transaction, while getAll reads every row back
 * through a cursor and rebuilds beans field by field. Five list fields travel as JSON text through
 * JsonConverter, so each to-JSON call in the binders must stay paired with its from-JSON call in
 * getAll for the same column.
 */
package com.ellerix.main.dv.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ellerix.main.dv.bean.FeatureFunctionBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.JsonConverter;

public final class MyOotdDao_Impl implements MyOotdDao {
  /**
   * Shared by every method; it provides the transactions the write methods open and the query path
   * getAll reads through.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call, which binds a fresh bean into
   * the same statement each time.
   */
  private final EntityInsertionAdapter<FeatureFunctionBean> __insertionAdapterOfFeatureFunctionBean;

  /**
   * Deletes by primary key only; its binder reads nothing but the bean's id.
   */
  private final EntityDeletionOrUpdateAdapter<FeatureFunctionBean> __deletionAdapterOfFeatureFunctionBean;

  /**
   * Rewrites every column of the row whose id equals the bean's id.
   */
  private final EntityDeletionOrUpdateAdapter<FeatureFunctionBean> __updateAdapterOfFeatureFunctionBean;

  /**
   * Only builds the adapters; no SQL runs until insert, update, delete or getAll is called.
   */
  public MyOotdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeatureFunctionBean = new EntityInsertionAdapter<FeatureFunctionBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL instead of 0 for the id, so a bean with id 0 is inserted without
        // an explicit key, while a bean with id 7 targets id 7 and, under OR REPLACE, replaces a
        // conflicting row rather than failing.
        return "INSERT OR REPLACE INTO `my_featureFunctionBean` (`id`,`category_id`,`name`,`image`,`thumbnail`,`type`,`is_new`,`is_hot`,`status`,`name_en`,`subList`,`price`,`min_version`,`current_version`,`android_current_version`,`layout_type`,`video`,`param`,`banner`,`model`,`generator_id`,`workflow_id`,`workflow_data`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeatureFunctionBean value) {
        // Parameter numbers follow the column list in createQuery: 1 is id, 11 is subList, 23 is
        // workflow_data. Adding a column means renumbering every later bind here and in the update
        // binder.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.category_id);
        // Nullable text fields are checked first so a null field is stored as SQL NULL; getAll
        // turns NULL back into null.
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.image == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.image);
        }
        if (value.thumbnail == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.thumbnail);
        }
        // Integer fields are bound directly with no null check, so these columns always receive a
        // number.
        stmt.bindLong(6, value.type);
        stmt.bindLong(7, value.is_new);
        stmt.bindLong(8, value.is_hot);
        stmt.bindLong(9, value.status);
        if (value.name_en == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.name_en);
        }
        final String _tmp;
        // subList is written as JSON text; a null from the converter is stored as NULL, and getAll
        // reverses it with toFeatureFunctionList.
        _tmp = JsonConverter.INSTANCE.toJsonFeatureFunctions(value.subList);
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        stmt.bindLong(12, value.price);
        if (value.min_version == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.min_version);
        }
        if (value.current_version == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.current_version);
        }
        if (value.android_current_version == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.android_current_version);
        }
        stmt.bindLong(16, value.layout_type);
        if (value.video == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.video);
        }
        final String _tmp_1;
        // param is written as JSON with toJsonUniverseParams and read back with
        // toUniverseParamList.
        _tmp_1 = JsonConverter.INSTANCE.toJsonUniverseParams(value.param);
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_1);
        }
        final String _tmp_2;
        // banner and workflow_id both go through toJsonStrings on write and toStringList on read.
        _tmp_2 = JsonConverter.INSTANCE.toJsonStrings(value.banner);
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
        if (value.model == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.model);
        }
        stmt.bindLong(21, value.generator_id);
        final String _tmp_3;
        _tmp_3 = JsonConverter.INSTANCE.toJsonStrings(value.workflow_id);
        if (_tmp_3 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_3);
        }
        final String _tmp_4;
        // workflow_data is written with toJsonWorkflowData and read back with toWorkflowDataList.
        _tmp_4 = JsonConverter.INSTANCE.toJsonWorkflowData(value.workflow_data);
        if (_tmp_4 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_4);
        }
      }
    };
    this.__deletionAdapterOfFeatureFunctionBean = new EntityDeletionOrUpdateAdapter<FeatureFunctionBean>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone; other bean fields are ignored, and a bean whose id matches
        // no row deletes nothing without an error.
        return "DELETE FROM `my_featureFunctionBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeatureFunctionBean value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfFeatureFunctionBean = new EntityDeletionOrUpdateAdapter<FeatureFunctionBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement with an error on a constraint conflict, which makes update
        // skip setTransactionSuccessful and roll back. The WHERE id is parameter 24, separate from
        // the SET id at parameter 1.
        return "UPDATE OR ABORT `my_featureFunctionBean` SET `id` = ?,`category_id` = ?,`name` = ?,`image` = ?,`thumbnail` = ?,`type` = ?,`is_new` = ?,`is_hot` = ?,`status` = ?,`name_en` = ?,`subList` = ?,`price` = ?,`min_version` = ?,`current_version` = ?,`android_current_version` = ?,`layout_type` = ?,`video` = ?,`param` = ?,`banner` = ?,`model` = ?,`generator_id` = ?,`workflow_id` = ?,`workflow_data` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeatureFunctionBean value) {
        // Parameters 1 to 23 mirror the insert binder exactly; only the trailing WHERE parameter
        // is extra.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.category_id);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.image == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.image);
        }
        if (value.thumbnail == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.thumbnail);
        }
        stmt.bindLong(6, value.type);
        stmt.bindLong(7, value.is_new);
        stmt.bindLong(8, value.is_hot);
        stmt.bindLong(9, value.status);
        if (value.name_en == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.name_en);
        }
        final String _tmp;
        _tmp = JsonConverter.INSTANCE.toJsonFeatureFunctions(value.subList);
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        stmt.bindLong(12, value.price);
        if (value.min_version == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.min_version);
        }
        if (value.current_version == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.current_version);
        }
        if (value.android_current_version == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.android_current_version);
        }
        stmt.bindLong(16, value.layout_type);
        if (value.video == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.video);
        }
        final String _tmp_1;
        _tmp_1 = JsonConverter.INSTANCE.toJsonUniverseParams(value.param);
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = JsonConverter.INSTANCE.toJsonStrings(value.banner);
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
        if (value.model == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.model);
        }
        stmt.bindLong(21, value.generator_id);
        final String _tmp_3;
        _tmp_3 = JsonConverter.INSTANCE.toJsonStrings(value.workflow_id);
        if (_tmp_3 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = JsonConverter.INSTANCE.toJsonWorkflowData(value.workflow_data);
        if (_tmp_4 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_4);
        }
        // The same id feeds the WHERE clause, so the row keeps its key, and a bean with no stored
        // row changes nothing.
        stmt.bindLong(24, value.id);
      }
    };
  }

  /**
   * Reports no extra type converters, since list fields are converted by direct JsonConverter
   * calls in the binders and in getAll.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(FeatureFunctionBean featureFunctionBean) {
    // Refuses to run inside a suspending transaction, then wraps the delete in a blocking
    // transaction of its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFeatureFunctionBean.handle(featureFunctionBean);
      // Reached only if handle did not throw; otherwise endTransaction ends the transaction
      // without committing and the delete is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FeatureFunctionBean> getAll() {
    // No ORDER BY, so the list comes back in whatever order SQLite returns the rows.
    final String _sql = "select * from my_featureFunctionBean";
    // Takes zero bound arguments; the pooled statement is handed back by release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false makes the cursor be read directly rather than copied first, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop, so a missing column throws here
      // instead of on each row. Lookup by name also keeps the mapping correct whatever column
      // order select * yields.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
      final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hot");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
      final int _cursorIndexOfSubList = CursorUtil.getColumnIndexOrThrow(_cursor, "subList");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "min_version");
      final int _cursorIndexOfCurrentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "current_version");
      final int _cursorIndexOfAndroidCurrentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "android_current_version");
      final int _cursorIndexOfLayoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_type");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfGeneratorId = CursorUtil.getColumnIndexOrThrow(_cursor, "generator_id");
      final int _cursorIndexOfWorkflowId = CursorUtil.getColumnIndexOrThrow(_cursor, "workflow_id");
      final int _cursorIndexOfWorkflowData = CursorUtil.getColumnIndexOrThrow(_cursor, "workflow_data");
      // Sized to the row count up front; an empty table gives an empty list, never null.
      final List<FeatureFunctionBean> _result = new ArrayList<FeatureFunctionBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FeatureFunctionBean _item;
        _item = new FeatureFunctionBean();
        final int _tmpId;
        // Integer columns are read straight into the bean with no NULL check, unlike the text
        // columns below.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final int _tmpCategory_id;
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.category_id = _tmpCategory_id;
        // Text columns test isNull first so SQL NULL becomes a Java null rather than a string.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(_cursorIndexOfImage);
        }
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _item.thumbnail = null;
        } else {
          _item.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final int _tmpIs_new;
        _tmpIs_new = _cursor.getInt(_cursorIndexOfIsNew);
        _item.is_new = _tmpIs_new;
        final int _tmpIs_hot;
        _tmpIs_hot = _cursor.getInt(_cursorIndexOfIsHot);
        _item.is_hot = _tmpIs_hot;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.status = _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfNameEn)) {
          _item.name_en = null;
        } else {
          _item.name_en = _cursor.getString(_cursorIndexOfNameEn);
        }
        // Each JSON column is read into a temporary that stays null for SQL NULL, and that null is
        // passed on to JsonConverter as is.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubList);
        }
        _item.subList = JsonConverter.INSTANCE.toFeatureFunctionList(_tmp);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        _item.price = _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfMinVersion)) {
          _item.min_version = null;
        } else {
          _item.min_version = _cursor.getString(_cursorIndexOfMinVersion);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentVersion)) {
          _item.current_version = null;
        } else {
          _item.current_version = _cursor.getString(_cursorIndexOfCurrentVersion);
        }
        if (_cursor.isNull(_cursorIndexOfAndroidCurrentVersion)) {
          _item.android_current_version = null;
        } else {
          _item.android_current_version = _cursor.getString(_cursorIndexOfAndroidCurrentVersion);
        }
        final int _tmpLayout_type;
        _tmpLayout_type = _cursor.getInt(_cursorIndexOfLayoutType);
        _item.layout_type = _tmpLayout_type;
        if (_cursor.isNull(_cursorIndexOfVideo)) {
          _item.video = null;
        } else {
          _item.video = _cursor.getString(_cursorIndexOfVideo);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfParam)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfParam);
        }
        _item.param = JsonConverter.INSTANCE.toUniverseParamList(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBanner)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBanner);
        }
        _item.banner = JsonConverter.INSTANCE.toStringList(_tmp_2);
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _item.model = null;
        } else {
          _item.model = _cursor.getString(_cursorIndexOfModel);
        }
        final int _tmpGenerator_id;
        _tmpGenerator_id = _cursor.getInt(_cursorIndexOfGeneratorId);
        _item.generator_id = _tmpGenerator_id;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfWorkflowId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfWorkflowId);
        }
        _item.workflow_id = JsonConverter.INSTANCE.toStringList(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfWorkflowData)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfWorkflowData);
        }
        _item.workflow_data = JsonConverter.INSTANCE.toWorkflowDataList(_tmp_4);
        // One bean per row, added in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if reading throws, so the cursor is always closed and the statement always
      // released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(FeatureFunctionBean featureFunctionBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Goes through the OR REPLACE statement, so a bean whose id matches a stored row overwrites
      // that row.
      __insertionAdapterOfFeatureFunctionBean.insert(featureFunctionBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(FeatureFunctionBean featureFunctionBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A bean whose id has no stored row updates nothing, and the transaction still commits.
      __updateAdapterOfFeatureFunctionBean.handle(featureFunctionBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
