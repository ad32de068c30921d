/*
 * Stores and reads TagStored rows in the `Tags` table, with Rx Completables for writes and
 * Flowables for reads. The constructor builds an INSERT OR REPLACE adapter, a delete-by-id adapter
 * and a shared delete-all statement, all on one database. Each write runs inside a transaction
 * that rolls back if the adapter or statement throws. Each read hands RxRoom a callable that
 * reruns on any change to `Tags`, and each run maps rows to TagStored. The nullable visible flag
 * is stored as 1, 0 or NULL.
 */
package com.telriro.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telriro.db.tables.TagStored;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style implementation of TagDAO over the `Tags` table. TagDAO is an interface, not a
 * BaseDao subclass, so only the insert and delete it declares are written here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TagDAO_Impl implements TagDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TagStored> __insertionAdapterOfTagStored;

  private final EntityDeletionOrUpdateAdapter<TagStored> __deletionAdapterOfTagStored;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public TagDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTagStored = new EntityInsertionAdapter<TagStored>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a second insert with the same `_id` overwrite title, visible and images
        // instead of failing.
        return "INSERT OR REPLACE INTO `Tags` (`_id`,`title`,`visible`,`images`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final TagStored entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getTitle());
        }
        // Encodes the nullable Boolean in three states: true becomes 1, false becomes 0, and null
        // becomes SQL NULL. A missing value is therefore kept distinct from false.
        final Integer _tmp = entity.getVisible() == null ? null : (entity.getVisible() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (entity.getImages() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getImages());
        }
      }
    };
    this.__deletionAdapterOfTagStored = new EntityDeletionOrUpdateAdapter<TagStored>(__db) {
      @Override
      protected String createQuery() {
        // Binds only the tag id, so the row is chosen by key alone.
        return "DELETE FROM `Tags` WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final TagStored entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause: running it removes every tag.
        final String _query = "DELETE FROM Tags";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final TagStored... tags) {
    // Nothing is written until the Completable is subscribed, and each subscription repeats the
    // insert.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // All tags in the array share one transaction, so either every one is stored or, on an
          // exception, none is.
          __insertionAdapterOfTagStored.insert(tags);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Rows are matched by `_id` only.
  @Override
  public Completable delete(final TagStored... cities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple deletes once per element. Its count of removed rows is dropped, and an
          // id that matches nothing is silently skipped.
          __deletionAdapterOfTagStored.handleMultiple(cities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Flowable<List<TagStored>> getList() {
    // Has no ORDER BY, so callers should not assume any order of tags.
    final String _sql = "SELECT * FROM Tags";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"Tags"}, new Callable<List<TagStored>>() {
      @Override
      public List<TagStored> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final List<TagStored> _result = new ArrayList<TagStored>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TagStored _item;
            final int _tmpId;
            // The id is read as an int to fit the TagStored constructor, even though bind writes
            // it with bindLong.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Boolean _tmpVisible;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfVisible)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfVisible);
            }
            // Decodes the three states written by the insert: NULL becomes null, 0 becomes false,
            // and any other value becomes true. For example, a stored 1 gives Boolean.TRUE.
            _tmpVisible = _tmp == null ? null : _tmp != 0;
            final String _tmpImages;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null;
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages);
            }
            _item = new TagStored(_tmpId,_tmpTitle,_tmpVisible,_tmpImages);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is held for every rerun of the Flowable and given back only when the
        // callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<TagStored> getById(final long id) {
    final String _sql = "SELECT * FROM Tags WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here, so the Flowable keeps querying this one id.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[]{"Tags"}, new Callable<TagStored>() {
      @Override
      public TagStored call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final TagStored _result;
          // With no matching row the result is null, and RxRoom emits nothing for that run.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Boolean _tmpVisible;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfVisible)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfVisible);
            }
            _tmpVisible = _tmp == null ? null : _tmp != 0;
            final String _tmpImages;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null;
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages);
            }
            _result = new TagStored(_tmpId,_tmpTitle,_tmpVisible,_tmpImages);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable delete() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is released in the outer finally, after endTransaction, so it goes
        // back even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns no classes: every column here is a plain string, number or flag, so no type
    // converter is needed.
    return Collections.emptyList();
  }
}
