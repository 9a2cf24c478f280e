/*
 * Stores and loads CustomMaterial objects in the custom_material table through Room, with each
 * operation exposed as a suspending call that runs through CoroutinesRoom.execute. The constructor
 * builds four reusable statements on the given database: insert-or-replace, delete by id, update
 * by id, and delete every row. Each write method wraps its statement in a begin, mark-successful,
 * end transaction. Objects and rows are matched column by column in one fixed order of fourteen
 * columns. The list field relation_ids goes through the shared StringListConverter, which turns it
 * into one text column on write and back into a list on read, and all() returns every row ordered
 * by sort ascending.
 */
package com.ellerix.main.dv.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.ellerix.main.dv.bean.CustomMaterial;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.util3.StringListConverter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class CustomMaterialDao_Impl implements CustomMaterialDao {
    /**
     * Database handle shared by every adapter and statement below; all reads, writes and
     * transactions go through it.
     */
    private final RoomDatabase __db;
    /**
     * One converter instance serves both the write path (fromList in insert and update) and the
     * read path (toList in all()), so whatever text it writes for relation_ids must be readable by
     * the same class.
     */
    private final StringListConverter __stringListConverter = new StringListConverter();

    /**
     * Holds the INSERT OR REPLACE statement and its binding; insert() drives it.
     */
    private final EntityInsertionAdapter<CustomMaterial> __insertionAdapterOfCustomMaterial;

    /**
     * Holds the delete-by-id statement; delete() drives it.
     */
    private final EntityDeletionOrUpdateAdapter<CustomMaterial> __deletionAdapterOfCustomMaterial;

    /**
     * Holds the update-by-id statement; update() drives it.
     */
    private final EntityDeletionOrUpdateAdapter<CustomMaterial> __updateAdapterOfCustomMaterial;

    /**
     * Lets deleteAll() reuse one compiled statement across calls; each acquire must be matched by
     * a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Only stores the SQL text and binding rules for each statement; nothing touches the database
     * until one of the methods below runs.
     */
    public CustomMaterialDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCustomMaterial = new EntityInsertionAdapter<CustomMaterial>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes an insert whose id already exists replace that whole row
                // instead of failing, so insert also acts as an upsert; the column order here
                // fixes the placeholder indices 1 to 14 used in bind.
                return "INSERT OR REPLACE INTO `custom_material` (`id`,`thumbnail`,`image`,`image_webp`,`video`,`prompt`,`current_version`,`sort`,`relation_ids`,`category`,`ios_current_version`,`android_current_version`,`name_en`,`name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CustomMaterial value) {
                // Placeholders are 1-based; the id fills index 1 and has no null branch.
                statement.bindLong(1, value.getId());
                // Each nullable text field is bound as SQL NULL when absent rather than passing
                // null to bindString.
                if (value.getThumbnail() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getThumbnail());
                }
                if (value.getImage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getImage());
                }
                if (value.getImage_webp() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getImage_webp());
                }
                if (value.getVideo() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getVideo());
                }
                if (value.getPrompt() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getPrompt());
                }
                if (value.getCurrent_version() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getCurrent_version());
                }
                // sort is bound as a number with no null branch, as is category at index 10.
                statement.bindLong(8, value.getSort());
                final String _tmp;
                // relation_ids is first flattened to one string by the converter; if that string
                // is null, the column gets NULL.
                _tmp = __stringListConverter.fromList(value.getRelation_ids());
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp);
                }
                statement.bindLong(10, value.getCategory());
                if (value.getIos_current_version() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getIos_current_version());
                }
                if (value.getAndroid_current_version() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getAndroid_current_version());
                }
                if (value.getName_en() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getName_en());
                }
                if (value.getName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getName());
                }
            }
        };
        this.__deletionAdapterOfCustomMaterial = new EntityDeletionOrUpdateAdapter<CustomMaterial>(__db) {
            @Override
            public String createQuery() {
                // Matches on id only, so every other field of the passed object is ignored when
                // deleting.
                return "DELETE FROM `custom_material` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CustomMaterial value) {
                statement.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfCustomMaterial = new EntityDeletionOrUpdateAdapter<CustomMaterial>(__db) {
            @Override
            public String createQuery() {
                // Fifteen placeholders: indices 1 to 14 set the columns in the same order as the
                // insert, and index 15 is the WHERE id. OR ABORT stops the statement if the new
                // values break a table constraint.
                return "UPDATE OR ABORT `custom_material` SET `id` = ?,`thumbnail` = ?,`image` = ?,`image_webp` = ?,`video` = ?,`prompt` = ?,`current_version` = ?,`sort` = ?,`relation_ids` = ?,`category` = ?,`ios_current_version` = ?,`android_current_version` = ?,`name_en` = ?,`name` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CustomMaterial value) {
                // Binding mirrors the insert adapter index for index, so a column added to one
                // adapter must be added to the other at the same position.
                statement.bindLong(1, value.getId());
                if (value.getThumbnail() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getThumbnail());
                }
                if (value.getImage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getImage());
                }
                if (value.getImage_webp() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getImage_webp());
                }
                if (value.getVideo() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getVideo());
                }
                if (value.getPrompt() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getPrompt());
                }
                if (value.getCurrent_version() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getCurrent_version());
                }
                statement.bindLong(8, value.getSort());
                final String _tmp;
                _tmp = __stringListConverter.fromList(value.getRelation_ids());
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp);
                }
                statement.bindLong(10, value.getCategory());
                if (value.getIos_current_version() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getIos_current_version());
                }
                if (value.getAndroid_current_version() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getAndroid_current_version());
                }
                if (value.getName_en() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getName_en());
                }
                if (value.getName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getName());
                }
                // The WHERE id takes the same value as the id set at index 1, so an update
                // rewrites a row in place and never moves it to a different id.
                statement.bindLong(15, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No placeholders, so the statement needs no binding and removes every row.
                final String _query = "DELETE FROM custom_material";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final CustomMaterial bean, Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable as a transaction. The Object return is how a
        // Kotlin suspending function looks from Java: either the result or a suspension marker.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // endTransaction in the finally block commits only if setTransactionSuccessful was
                // reached, so an exception from the insert rolls the change back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCustomMaterial.insert(bean);
                    __db.setTransactionSuccessful();
                    // Unit.INSTANCE is the Kotlin void value that the suspending signature
                    // expects.
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final CustomMaterial bean, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle runs the update for this object and returns the affected-row count,
                    // which is dropped here; an id with no matching row changes nothing and raises
                    // no error.
                    __updateAdapterOfCustomMaterial.handle(bean);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final CustomMaterial bean, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Same pattern as update: the count of deleted rows is discarded, and deleting
                    // an absent id is a silent no-op.
                    __deletionAdapterOfCustomMaterial.handle(bean);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction begins and released in the
                // outer finally, so it goes back to the shared slot even if the transaction
                // throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        // Every row is removed in one statement; the returned row count is not
                        // used.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object all(Continuation<? super List<? extends CustomMaterial>> continuation) {
        // Only sort orders the result, so rows with equal sort values come back in no defined
        // order.
        final String _sql = "SELECT * FROM custom_material ORDER BY sort ASC";
        // Zero bind arguments, because the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal is handed to CoroutinesRoom.execute so the read can be cancelled along with
        // its coroutine.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag runs the read outside a transaction, unlike the write methods.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CustomMaterial>>() {
            @Override
            public List<CustomMaterial> call() throws Exception {
                // Opens the cursor over the whole result set.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each column index is looked up once by name before the loop.
                    // getColumnIndexOrThrow fails if any column is missing, so a schema mismatch
                    // surfaces before any row is built.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfImageWebp = CursorUtil.getColumnIndexOrThrow(_cursor, "image_webp");
                    final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
                    final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
                    final int _cursorIndexOfCurrentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "current_version");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfRelationIds = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_ids");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfIosCurrentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_current_version");
                    final int _cursorIndexOfAndroidCurrentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "android_current_version");
                    final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    // Sized to the row count up front; an empty table gives an empty list, not
                    // null.
                    final List<CustomMaterial> _result = new ArrayList<CustomMaterial>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CustomMaterial _item;
                        _item = new CustomMaterial();
                        final int _tmpId;
                        // id is read with getInt and no null check, matching the plain bindLong on
                        // write.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpThumbnail;
                        // The isNull check keeps SQL NULL as a null field; every other text column
                        // below follows the same rule.
                        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                            _tmpThumbnail = null;
                        } else {
                            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        }
                        _item.setThumbnail(_tmpThumbnail);
                        final String _tmpImage;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        }
                        _item.setImage(_tmpImage);
                        final String _tmpImage_webp;
                        if (_cursor.isNull(_cursorIndexOfImageWebp)) {
                            _tmpImage_webp = null;
                        } else {
                            _tmpImage_webp = _cursor.getString(_cursorIndexOfImageWebp);
                        }
                        _item.setImage_webp(_tmpImage_webp);
                        final String _tmpVideo;
                        if (_cursor.isNull(_cursorIndexOfVideo)) {
                            _tmpVideo = null;
                        } else {
                            _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
                        }
                        _item.setVideo(_tmpVideo);
                        final String _tmpPrompt;
                        if (_cursor.isNull(_cursorIndexOfPrompt)) {
                            _tmpPrompt = null;
                        } else {
                            _tmpPrompt = _cursor.getString(_cursorIndexOfPrompt);
                        }
                        _item.setPrompt(_tmpPrompt);
                        final String _tmpCurrent_version;
                        if (_cursor.isNull(_cursorIndexOfCurrentVersion)) {
                            _tmpCurrent_version = null;
                        } else {
                            _tmpCurrent_version = _cursor.getString(_cursorIndexOfCurrentVersion);
                        }
                        _item.setCurrent_version(_tmpCurrent_version);
                        final int _tmpSort;
                        // sort is read with no null check; category at the same point further down
                        // is handled the same way.
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        _item.setSort(_tmpSort);
                        final List<String> _tmpRelation_ids;
                        final String _tmp;
                        // A NULL column reaches the converter as null; what list, if any, that
                        // becomes is decided by StringListConverter.toList.
                        if (_cursor.isNull(_cursorIndexOfRelationIds)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfRelationIds);
                        }
                        // Reverses the fromList call in bind, restoring the list that was stored
                        // as one string.
                        _tmpRelation_ids = __stringListConverter.toList(_tmp);
                        _item.setRelation_ids(_tmpRelation_ids);
                        final int _tmpCategory;
                        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                        _item.setCategory(_tmpCategory);
                        final String _tmpIos_current_version;
                        if (_cursor.isNull(_cursorIndexOfIosCurrentVersion)) {
                            _tmpIos_current_version = null;
                        } else {
                            _tmpIos_current_version = _cursor.getString(_cursorIndexOfIosCurrentVersion);
                        }
                        _item.setIos_current_version(_tmpIos_current_version);
                        final String _tmpAndroid_current_version;
                        if (_cursor.isNull(_cursorIndexOfAndroidCurrentVersion)) {
                            _tmpAndroid_current_version = null;
                        } else {
                            _tmpAndroid_current_version = _cursor.getString(_cursorIndexOfAndroidCurrentVersion);
                        }
                        _item.setAndroid_current_version(_tmpAndroid_current_version);
                        final String _tmpName_en;
                        if (_cursor.isNull(_cursorIndexOfNameEn)) {
                            _tmpName_en = null;
                        } else {
                            _tmpName_en = _cursor.getString(_cursorIndexOfNameEn);
                        }
                        _item.setName_en(_tmpName_en);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        // Objects are added in cursor order, which is the sort ascending order of
                        // the query.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query object returned to Room's pool in
                    // finally, so both happen even when reading a row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns an empty list, so no converter has to be supplied from outside; the string-list
     * converter is created directly in the field above instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
