/*
 * Stores and reads StoreStored rows in the `Stores` table, with Rx Completables for writes and
 * Flowables for reads. The constructor builds the insert, update and delete-by-id adapters and one
 * shared delete-all statement, all tied to the same database. Each write method wraps its adapter
 * or statement call in a database transaction inside a Completable, so no work happens until
 * something subscribes. Each read method builds its query once and passes a callable to RxRoom,
 * which reruns it whenever `Stores` changes. Each run maps cursor rows to StoreStored and turns
 * the schedule column into a WeekSchedule through the shared converter.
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

import com.telriro.db.converters.ScheduleStringConverter;
import com.telriro.db.tables.StoreStored;
import com.telriro.util.WeekSchedule;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style implementation of StoreDao over the `Stores` table. The schedule column holds the
 * WeekSchedule as JSON through ScheduleStringConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoreDao_Impl extends StoreDao {
  // Every adapter and statement below is bound to this database, and every write method opens and
  // closes its transaction on it.
  private final RoomDatabase __db;

  // Turns one StoreStored into the six bound values of an INSERT OR REPLACE; used by all three
  // insert methods.
  private final EntityInsertionAdapter<StoreStored> __insertionAdapterOfStoreStored;

  // Binds only the id, so any other field of the passed object has no effect on which row is
  // deleted.
  private final EntityDeletionOrUpdateAdapter<StoreStored> __deletionAdapterOfStoreStored;

  // Rewrites all six columns of the row whose `_id` equals the entity's id; used only by
  // update(...).
  private final EntityDeletionOrUpdateAdapter<StoreStored> __updateAdapterOfStoreStored;

  // Holds the compiled DELETE-all query so repeated calls to delete() can reuse it through acquire
  // and release.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Built here rather than handed in by the database, which is why getRequiredConverters returns
  // an empty list. Both bind methods and all three read methods share this one instance.
  private final ScheduleStringConverter __scheduleStringConverter = new ScheduleStringConverter();

  public StoreDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoreStored = new EntityInsertionAdapter<StoreStored>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, inserting a store whose `_id` already exists replaces that row, so all
        // six columns take the new values instead of the insert failing.
        return "INSERT OR REPLACE INTO `Stores` (`_id`,`cookingTime`,`pickupBeforeClose`,`schedule`,`selected`,`stoppedProductsIds`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final StoreStored entity) {
        // Placeholder positions follow the column list above: 1 `_id`, 2 `cookingTime`, 3
        // `pickupBeforeClose`, 4 `schedule`, 5 `selected`, 6 `stoppedProductsIds`.
        stmt.bindLong(1, entity.getId());
        if (entity.getCookingTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getCookingTime());
        }
        if (entity.getPickupBeforeClose() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPickupBeforeClose());
        }
        // The schedule is turned into a string first, and a null string from the converter is
        // stored as SQL NULL.
        final String _tmp = __scheduleStringConverter.scheduleToString(entity.getSchedule());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // SQLite has no boolean type, so selected is stored as 1 or 0. The read side at `selected
        // = 1` in getSelected depends on exactly this encoding.
        final int _tmp_1 = entity.getSelected() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (entity.getStoppedProductsIds() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getStoppedProductsIds());
        }
      }
    };
    this.__deletionAdapterOfStoreStored = new EntityDeletionOrUpdateAdapter<StoreStored>(__db) {
      @Override
      protected String createQuery() {
        // Exactly one placeholder, filled with the entity id by bind below.
        return "DELETE FROM `Stores` WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final StoreStored entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfStoreStored = new EntityDeletionOrUpdateAdapter<StoreStored>(__db) {
      @Override
      protected String createQuery() {
        // `_id` is set to the same value it is matched on, so the key never changes. With OR
        // ABORT, a constraint failure aborts the statement and throws, and the surrounding
        // transaction in update(...) then rolls back.
        return "UPDATE OR ABORT `Stores` SET `_id` = ?,`cookingTime` = ?,`pickupBeforeClose` = ?,`schedule` = ?,`selected` = ?,`stoppedProductsIds` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final StoreStored entity) {
        // Positions 1 to 6 are bound exactly as in the insertion adapter. Keep the two bind
        // methods in step if a column is added.
        stmt.bindLong(1, entity.getId());
        if (entity.getCookingTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getCookingTime());
        }
        if (entity.getPickupBeforeClose() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPickupBeforeClose());
        }
        final String _tmp = __scheduleStringConverter.scheduleToString(entity.getSchedule());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final int _tmp_1 = entity.getSelected() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (entity.getStoppedProductsIds() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getStoppedProductsIds());
        }
        // Position 7 is the WHERE key. It uses the same id as position 1, so an entity with id 5
        // updates only the row whose `_id` is 5.
        stmt.bindLong(7, entity.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so running it empties the whole table.
        final String _query = "DELETE FROM Stores";
        return _query;
      }
    };
  }

  @Override
  public Completable insertCompletable(final StoreStored entity) {
    // Completable.fromCallable defers the insert until subscription, and each new subscription
    // runs the insert again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Order matters here. If insert throws, setTransactionSuccessful is skipped,
        // endTransaction in the finally rolls back, and the exception reaches the Completable's
        // subscriber as an error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfStoreStored.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final StoreStored... entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // All entities go into one transaction, so if the third of five fails, none of the five
          // is stored. An empty array commits a transaction with no rows.
          __insertionAdapterOfStoreStored.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertCompletable(final StoreStored... entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Same body as insert(...): both varargs methods write through the same adapter with
          // REPLACE semantics.
          __insertionAdapterOfStoreStored.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final StoreStored... entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the UPDATE once per entity and returns the total number of changed
          // rows, which is dropped here. An entity whose id matches no row changes nothing and
          // raises no error.
          __updateAdapterOfStoreStored.handleMultiple(entities);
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
  public Completable delete(final StoreStored... entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletions share one transaction, so a failure part-way undoes the rows already deleted
          // in this call.
          __deletionAdapterOfStoreStored.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Flowable<List<StoreStored>> getList() {
    // There is no ORDER BY, so the list order is whatever SQLite returns and should not be relied
    // on.
    final String _sql = "SELECT * FROM Stores";
    // Takes a query object from Room's shared pool with zero arguments. It stays held for the life
    // of the Flowable and is given back in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom queries once on subscription and again each time a write touches `Stores`. The false
    // means the callable is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"Stores"}, new Callable<List<StoreStored>>() {
      @Override
      public List<StoreStored> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, before the row loop.
          // getColumnIndexOrThrow throws if a column is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCookingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cookingTime");
          final int _cursorIndexOfPickupBeforeClose = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupBeforeClose");
          final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfStoppedProductsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "stoppedProductsIds");
          // Sized to the row count so the list does not grow while rows are added. An empty table
          // yields an empty list, not null.
          final List<StoreStored> _result = new ArrayList<StoreStored>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StoreStored _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCookingTime;
            if (_cursor.isNull(_cursorIndexOfCookingTime)) {
              _tmpCookingTime = null;
            } else {
              _tmpCookingTime = _cursor.getString(_cursorIndexOfCookingTime);
            }
            final String _tmpPickupBeforeClose;
            if (_cursor.isNull(_cursorIndexOfPickupBeforeClose)) {
              _tmpPickupBeforeClose = null;
            } else {
              _tmpPickupBeforeClose = _cursor.getString(_cursorIndexOfPickupBeforeClose);
            }
            final WeekSchedule _tmpSchedule;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSchedule)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSchedule);
            }
            // A NULL schedule column is passed to the converter as null, so what the StoreStored
            // receives in that case is decided by stringToSchedule.
            _tmpSchedule = __scheduleStringConverter.stringToSchedule(_tmp);
            final boolean _tmpSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
            // Any non-zero value reads as true. For example, a stored 2 becomes selected = true.
            _tmpSelected = _tmp_1 != 0;
            final String _tmpStoppedProductsIds;
            if (_cursor.isNull(_cursorIndexOfStoppedProductsIds)) {
              _tmpStoppedProductsIds = null;
            } else {
              _tmpStoppedProductsIds = _cursor.getString(_cursorIndexOfStoppedProductsIds);
            }
            _item = new StoreStored(_tmpId,_tmpCookingTime,_tmpPickupBeforeClose,_tmpSchedule,_tmpSelected,_tmpStoppedProductsIds);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a row conversion throws, so a failed run does not keep
          // the cursor open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is given back only when this callable is finalized, not after each run,
        // because the same bound query is run again on every change to `Stores`.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<StoreStored> getById(final long id) {
    final String _sql = "SELECT * FROM Stores WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once when getById is called. Every rerun of the Flowable queries that same
    // id.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[]{"Stores"}, new Callable<StoreStored>() {
      @Override
      public StoreStored call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCookingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cookingTime");
          final int _cursorIndexOfPickupBeforeClose = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupBeforeClose");
          final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfStoppedProductsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "stoppedProductsIds");
          final StoreStored _result;
          // Only the first row is read. If none matches, the callable returns null and RxRoom
          // emits nothing for that run.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCookingTime;
            if (_cursor.isNull(_cursorIndexOfCookingTime)) {
              _tmpCookingTime = null;
            } else {
              _tmpCookingTime = _cursor.getString(_cursorIndexOfCookingTime);
            }
            final String _tmpPickupBeforeClose;
            if (_cursor.isNull(_cursorIndexOfPickupBeforeClose)) {
              _tmpPickupBeforeClose = null;
            } else {
              _tmpPickupBeforeClose = _cursor.getString(_cursorIndexOfPickupBeforeClose);
            }
            final WeekSchedule _tmpSchedule;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSchedule)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSchedule);
            }
            _tmpSchedule = __scheduleStringConverter.stringToSchedule(_tmp);
            final boolean _tmpSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp_1 != 0;
            final String _tmpStoppedProductsIds;
            if (_cursor.isNull(_cursorIndexOfStoppedProductsIds)) {
              _tmpStoppedProductsIds = null;
            } else {
              _tmpStoppedProductsIds = _cursor.getString(_cursorIndexOfStoppedProductsIds);
            }
            _result = new StoreStored(_tmpId,_tmpCookingTime,_tmpPickupBeforeClose,_tmpSchedule,_tmpSelected,_tmpStoppedProductsIds);
          } else {
            // A null here skips the emission, so a subscriber sees the store again only once a
            // matching row exists.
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
        // The statement is acquired before the transaction starts and released in the outer
        // finally. It is therefore given back even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        try {
          __db.beginTransaction();
          try {
            // The returned count of deleted rows is not used; an already empty table completes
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

  // With no selected store nothing is emitted.
  @Override
  public Flowable<StoreStored> getSelected() {
    // LIMIT 1 with no ORDER BY means that if several rows have selected = 1, which one is returned
    // is not defined by this query.
    final String _sql = "SELECT * FROM Stores WHERE selected = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"Stores"}, new Callable<StoreStored>() {
      @Override
      public StoreStored call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCookingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cookingTime");
          final int _cursorIndexOfPickupBeforeClose = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupBeforeClose");
          final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfStoppedProductsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "stoppedProductsIds");
          final StoreStored _result;
          // A null result from this branch is what leaves the Flowable silent, so subscribers see
          // only actual selected stores.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCookingTime;
            if (_cursor.isNull(_cursorIndexOfCookingTime)) {
              _tmpCookingTime = null;
            } else {
              _tmpCookingTime = _cursor.getString(_cursorIndexOfCookingTime);
            }
            final String _tmpPickupBeforeClose;
            if (_cursor.isNull(_cursorIndexOfPickupBeforeClose)) {
              _tmpPickupBeforeClose = null;
            } else {
              _tmpPickupBeforeClose = _cursor.getString(_cursorIndexOfPickupBeforeClose);
            }
            final WeekSchedule _tmpSchedule;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSchedule)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSchedule);
            }
            _tmpSchedule = __scheduleStringConverter.stringToSchedule(_tmp);
            final boolean _tmpSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp_1 != 0;
            final String _tmpStoppedProductsIds;
            if (_cursor.isNull(_cursorIndexOfStoppedProductsIds)) {
              _tmpStoppedProductsIds = null;
            } else {
              _tmpStoppedProductsIds = _cursor.getString(_cursorIndexOfStoppedProductsIds);
            }
            _result = new StoreStored(_tmpId,_tmpCookingTime,_tmpPickupBeforeClose,_tmpSchedule,_tmpSelected,_tmpStoppedProductsIds);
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
        // Given back on finalize for the same reason as in getList: the one bound query serves
        // every rerun.
        _statement.release();
      }
    });
  }

  // Returns no classes because the only converter used here is created directly in the field
  // above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
