/*
 * Stores MenuCategoryStored records in the MenuCategories SQLite table and exposes them through
 * RxJava types. The write methods wrap prepared statements (insert-or-replace, delete by id,
 * update by id, delete-all) in a transaction that runs only when the returned Completable is
 * subscribed. The reads map cursor rows back to MenuCategoryStored field by field. getList and
 * getById re-query whenever MenuCategories changes, while getListSingle reads once per
 * subscription. The visibility flag crosses the boundary as an integer 1 or 0 and is turned back
 * into a boolean on every read path.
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

import com.telriro.db.tables.MenuCategoryStored;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style implementation of MenuCategoryDao over the `MenuCategories` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MenuCategoryDao_Impl extends MenuCategoryDao {
  // The database used by every statement, transaction and tracked query below; it is set once in
  // the constructor.
  private final RoomDatabase __db;

  // Holds the insert-or-replace statement; its bind step fills eight placeholders in the SQL
  // column order.
  private final EntityInsertionAdapter<MenuCategoryStored> __insertionAdapterOfMenuCategoryStored;

  private final EntityDeletionOrUpdateAdapter<MenuCategoryStored> __deletionAdapterOfMenuCategoryStored;

  // Holds the update-by-id statement used by update(MenuCategoryStored...); only the id of each
  // passed object selects the row.
  private final EntityDeletionOrUpdateAdapter<MenuCategoryStored> __updateAdapterOfMenuCategoryStored;

  // Holds the unconditional delete behind the no-argument delete().
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public MenuCategoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuCategoryStored = new EntityInsertionAdapter<MenuCategoryStored>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE turns a key conflict into a replacement, so inserting a category whose _id
        // already exists overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `MenuCategories` (`_id`,`title`,`textId`,`position`,`isVisible`,`images`,`drawerImages`,`maxCutlery`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final MenuCategoryStored entity) {
        // position and maxCutlery are primitive ints and are always bound, never NULL; title,
        // textId, images and drawerImages take the bindNull branch when absent.
        stmt.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getTitle());
        }
        if (entity.getTextId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getTextId());
        }
        stmt.bindLong(4, entity.getPosition());
        // SQLite has no boolean column type, so visibility is stored as 1 for true and 0 for
        // false.
        final int _tmp = entity.isVisible() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (entity.getImages() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getImages());
        }
        if (entity.getDrawerImages() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getDrawerImages());
        }
        stmt.bindLong(8, entity.getMaxCutlery());
      }
    };
    this.__deletionAdapterOfMenuCategoryStored = new EntityDeletionOrUpdateAdapter<MenuCategoryStored>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `MenuCategories` WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final MenuCategoryStored entity) {
        // Deletion matches on _id alone; the other fields of the passed object are never compared.
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfMenuCategoryStored = new EntityDeletionOrUpdateAdapter<MenuCategoryStored>(__db) {
      @Override
      protected String createQuery() {
        // _id is both set and matched, with placeholder 9 receiving the same id, so the key does
        // not change; OR ABORT fails the statement on a constraint violation.
        return "UPDATE OR ABORT `MenuCategories` SET `_id` = ?,`title` = ?,`textId` = ?,`position` = ?,`isVisible` = ?,`images` = ?,`drawerImages` = ?,`maxCutlery` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final MenuCategoryStored entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getTitle());
        }
        if (entity.getTextId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getTextId());
        }
        stmt.bindLong(4, entity.getPosition());
        final int _tmp = entity.isVisible() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (entity.getImages() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getImages());
        }
        if (entity.getDrawerImages() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getDrawerImages());
        }
        stmt.bindLong(8, entity.getMaxCutlery());
        // Fills the WHERE-clause id; left unbound, it would be NULL and the update would match no
        // row.
        stmt.bindLong(9, entity.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so all categories are removed.
        final String _query = "DELETE FROM MenuCategories";
        return _query;
      }
    };
  }

  @Override
  public Completable insertCompletable(final MenuCategoryStored entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Runs only on subscription; a thrown exception skips setTransactionSuccessful, so
        // endTransaction rolls back and the Completable ends in error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMenuCategoryStored.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final MenuCategoryStored... entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // All entities go through one transaction, so one failing row undoes the rest of this
          // call; an empty array commits nothing.
          __insertionAdapterOfMenuCategoryStored.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertCompletable(final MenuCategoryStored... entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Behaves the same as insert(MenuCategoryStored...) with the same adapter and one shared
          // transaction.
          __insertionAdapterOfMenuCategoryStored.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final MenuCategoryStored... entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity is updated by its id in turn; an id with no row is a silent no-op, and an
          // abort on any entity rolls back the whole batch.
          __updateAdapterOfMenuCategoryStored.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Rows are matched by `_id` only; objects without a row are skipped.
  @Override
  public Completable delete(final MenuCategoryStored... entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A failure on any entity rolls back all deletes made earlier in the same call.
          __deletionAdapterOfMenuCategoryStored.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Flowable<List<MenuCategoryStored>> getList() {
    // No ORDER BY is used, so rows arrive in SQLite's order, not sorted by position.
    final String _sql = "SELECT * FROM MenuCategories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any write to MenuCategories re-runs the query and emits the whole list again; false means
    // the read is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"MenuCategories"}, new Callable<List<MenuCategoryStored>>() {
      @Override
      public List<MenuCategoryStored> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name first, so a column missing from the result throws before
          // any row is mapped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfDrawerImages = CursorUtil.getColumnIndexOrThrow(_cursor, "drawerImages");
          final int _cursorIndexOfMaxCutlery = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCutlery");
          // The list is presized to the row count; an empty table still emits an empty list.
          final List<MenuCategoryStored> _result = new ArrayList<MenuCategoryStored>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MenuCategoryStored _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpTextId;
            if (_cursor.isNull(_cursorIndexOfTextId)) {
              _tmpTextId = null;
            } else {
              _tmpTextId = _cursor.getString(_cursorIndexOfTextId);
            }
            final int _tmpPosition;
            // position and maxCutlery are primitives and are read without an isNull check.
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpIsVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
            // Any nonzero stored value reads back as true, not only 1.
            _tmpIsVisible = _tmp != 0;
            final String _tmpImages;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null;
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages);
            }
            final String _tmpDrawerImages;
            if (_cursor.isNull(_cursorIndexOfDrawerImages)) {
              _tmpDrawerImages = null;
            } else {
              _tmpDrawerImages = _cursor.getString(_cursorIndexOfDrawerImages);
            }
            final int _tmpMaxCutlery;
            _tmpMaxCutlery = _cursor.getInt(_cursorIndexOfMaxCutlery);
            // Arguments are positional and follow the MenuCategoryStored constructor's parameter
            // order; swapping title and textId would compile yet mix up the values.
            _item = new MenuCategoryStored(_tmpId,_tmpTitle,_tmpTextId,_tmpPosition,_tmpIsVisible,_tmpImages,_tmpDrawerImages,_tmpMaxCutlery);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is finalized, so its binding lives
        // as long as the Flowable.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<MenuCategoryStored> getById(final long id) {
    final String _sql = "SELECT * FROM MenuCategories WHERE _id = ?";
    // The id is bound once, so each re-run looks up the same category.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // When no category has this id, the null result is not emitted, so a subscriber sees nothing
    // until a matching row is written.
    return RxRoom.createFlowable(__db, false, new String[]{"MenuCategories"}, new Callable<MenuCategoryStored>() {
      @Override
      public MenuCategoryStored call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfDrawerImages = CursorUtil.getColumnIndexOrThrow(_cursor, "drawerImages");
          final int _cursorIndexOfMaxCutlery = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCutlery");
          final MenuCategoryStored _result;
          // Only the first matching row is mapped; any others with the same id are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpTextId;
            if (_cursor.isNull(_cursorIndexOfTextId)) {
              _tmpTextId = null;
            } else {
              _tmpTextId = _cursor.getString(_cursorIndexOfTextId);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpIsVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
            // Same rule as in getList: zero is false and every other value is true.
            _tmpIsVisible = _tmp != 0;
            final String _tmpImages;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null;
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages);
            }
            final String _tmpDrawerImages;
            if (_cursor.isNull(_cursorIndexOfDrawerImages)) {
              _tmpDrawerImages = null;
            } else {
              _tmpDrawerImages = _cursor.getString(_cursorIndexOfDrawerImages);
            }
            final int _tmpMaxCutlery;
            _tmpMaxCutlery = _cursor.getInt(_cursorIndexOfMaxCutlery);
            _result = new MenuCategoryStored(_tmpId,_tmpTitle,_tmpTextId,_tmpPosition,_tmpIsVisible,_tmpImages,_tmpDrawerImages,_tmpMaxCutlery);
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

  // One read per subscription; not tied to the invalidation tracker.
  @Override
  public Single<List<MenuCategoryStored>> getListSingle() {
    final String _sql = "SELECT * FROM MenuCategories";
    // The statement is bound once and reused by every subscription to the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs once per subscription and emits a list, which is empty when there are no
    // categories; a mapping failure arrives as an error.
    return RxRoom.createSingle(new Callable<List<MenuCategoryStored>>() {
      @Override
      public List<MenuCategoryStored> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfDrawerImages = CursorUtil.getColumnIndexOrThrow(_cursor, "drawerImages");
          final int _cursorIndexOfMaxCutlery = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCutlery");
          // Presized to the row count, exactly as in getList.
          final List<MenuCategoryStored> _result = new ArrayList<MenuCategoryStored>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MenuCategoryStored _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpTextId;
            if (_cursor.isNull(_cursorIndexOfTextId)) {
              _tmpTextId = null;
            } else {
              _tmpTextId = _cursor.getString(_cursorIndexOfTextId);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpIsVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp != 0;
            final String _tmpImages;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null;
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages);
            }
            final String _tmpDrawerImages;
            if (_cursor.isNull(_cursorIndexOfDrawerImages)) {
              _tmpDrawerImages = null;
            } else {
              _tmpDrawerImages = _cursor.getString(_cursorIndexOfDrawerImages);
            }
            final int _tmpMaxCutlery;
            _tmpMaxCutlery = _cursor.getInt(_cursorIndexOfMaxCutlery);
            // Uses the same positional mapping as getList and getById.
            _item = new MenuCategoryStored(_tmpId,_tmpTitle,_tmpTextId,_tmpPosition,_tmpIsVisible,_tmpImages,_tmpDrawerImages,_tmpMaxCutlery);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query once this callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Completable delete() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it returns to the holder even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded; an already empty table still completes
            // normally.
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

  // Returns an empty list: the only non-primitive mapping, visibility, is converted inline, so no
  // type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
