/*
 * Stores AddressStored records in the Addresses SQLite table through a RoomDatabase and exposes
 * them as RxJava streams. The constructor builds five statement holders: insert-or-replace, delete
 * by id, update by id, delete-all, and the `__db` handle they all share. Each write method wraps
 * one of them in a Completable that opens a transaction only when subscribed. Each read method
 * binds its arguments once and hands a mapping callable to RxRoom. RxRoom re-runs that callable
 * after any write to Addresses, turning cursor rows back into AddressStored objects column by
 * column.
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

import com.telriro.db.tables.AddressStored;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style implementation of AddressDao over the `Addresses` table. Writes are deferred
 * Completables, each in its own transaction; reads are Flowables that re-query whenever the table
 * changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AddressDao_Impl extends AddressDao {
  // The database that every statement, transaction and change-tracked query in this class goes
  // through; it is assigned once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement; its bind step must fill placeholders in the same order
  // as the column list in its SQL.
  private final EntityInsertionAdapter<AddressStored> __insertionAdapterOfAddressStored;

  // Holds the delete-by-id statement used by delete(AddressStored...); only the id of each passed
  // object matters to it.
  private final EntityDeletionOrUpdateAdapter<AddressStored> __deletionAdapterOfAddressStored;

  // Holds the update-by-id statement used by update(AddressStored...).
  private final EntityDeletionOrUpdateAdapter<AddressStored> __updateAdapterOfAddressStored;

  // Holds the unconditional delete that backs the no-argument delete().
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Constructing the adapters only stores the database reference; the SQL inside them is executed
  // later, from the write methods.
  public AddressDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddressStored = new EntityInsertionAdapter<AddressStored>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE turns a key conflict into a replacement instead of a failure; with _id as the
        // key, inserting an address with id 7 twice leaves one row holding the second call's
        // values.
        return "INSERT OR REPLACE INTO `Addresses` (`_id`,`cityName`,`street`,`house`,`entrance`,`apartment`,`floor`,`latitude`,`longitude`,`addressDescription`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final AddressStored entity) {
        // Placeholder numbers follow the column list, 1 for _id through 10 for addressDescription;
        // changing the SQL column order without renumbering here would store values in the wrong
        // columns.
        stmt.bindLong(1, entity.getId());
        // Each nullable field takes the bindNull branch when absent, so a missing value is stored
        // as SQL NULL rather than as an empty string or zero.
        if (entity.getCityName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getCityName());
        }
        if (entity.getStreet() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getStreet());
        }
        if (entity.getHouse() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getHouse());
        }
        if (entity.getEntrance() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getEntrance());
        }
        if (entity.getApartment() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getApartment());
        }
        // floor is a boxed Integer; the null check must come first because unboxing a null Integer
        // for bindLong would throw a NullPointerException.
        if (entity.getFloor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, entity.getFloor());
        }
        // latitude and longitude are boxed Doubles guarded the same way before bindDouble unboxes
        // them.
        if (entity.getLatitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, entity.getLongitude());
        }
        if (entity.getAddressDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getAddressDescription());
        }
      }
    };
    this.__deletionAdapterOfAddressStored = new EntityDeletionOrUpdateAdapter<AddressStored>(__db) {
      @Override
      protected String createQuery() {
        // Only the _id is compared, so any other field of the passed object may differ from the
        // stored row and it is still deleted.
        return "DELETE FROM `Addresses` WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final AddressStored entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfAddressStored = new EntityDeletionOrUpdateAdapter<AddressStored>(__db) {
      @Override
      protected String createQuery() {
        // The SET list rewrites _id too, but placeholder 11 in the WHERE clause gets the same id,
        // so the key is unchanged; OR ABORT makes a constraint violation fail this statement
        // rather than replace or skip a row.
        return "UPDATE OR ABORT `Addresses` SET `_id` = ?,`cityName` = ?,`street` = ?,`house` = ?,`entrance` = ?,`apartment` = ?,`floor` = ?,`latitude` = ?,`longitude` = ?,`addressDescription` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final AddressStored entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getCityName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getCityName());
        }
        if (entity.getStreet() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getStreet());
        }
        if (entity.getHouse() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getHouse());
        }
        if (entity.getEntrance() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getEntrance());
        }
        if (entity.getApartment() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getApartment());
        }
        if (entity.getFloor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, entity.getFloor());
        }
        if (entity.getLatitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, entity.getLongitude());
        }
        if (entity.getAddressDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getAddressDescription());
        }
        // Fills the WHERE-clause id; left unbound, this placeholder would be NULL and `_id = NULL`
        // would match no row.
        stmt.bindLong(11, entity.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of Addresses is removed.
        final String _query = "DELETE FROM Addresses";
        return _query;
      }
    };
  }

  @Override
  public Completable insertCompletable(final AddressStored entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Nothing here runs until the Completable is subscribed; if the insert throws,
        // setTransactionSuccessful is skipped, endTransaction rolls back, and the exception
        // reaches the subscriber as an error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAddressStored.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final AddressStored... entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // All entities share one transaction, so a failure on, say, the third of five rolls back
          // the first two as well; an empty array commits an empty transaction.
          __insertionAdapterOfAddressStored.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertCompletable(final AddressStored... entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Behaves the same as insert(AddressStored...): same adapter, same single transaction
          // for the whole array.
          __insertionAdapterOfAddressStored.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final AddressStored... entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the update once per entity; an id with no row changes nothing and
          // raises no error, while an abort on any entity rolls back every update from this call.
          __updateAdapterOfAddressStored.handleMultiple(entities);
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
  public Completable delete(final AddressStored... entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A failure on any entity rolls back all deletes made earlier in the same call.
          __deletionAdapterOfAddressStored.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Emits nothing while no row has this id; re-queries on every change to Addresses.
  @Override
  public Flowable<AddressStored> getById(final long id) {
    final String _sql = "SELECT * FROM Addresses WHERE _id = ?";
    // The query is taken from Room's statement pool and bound once; every later re-run reuses this
    // binding, so the id stays fixed for the life of the returned Flowable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The table array tells the invalidation tracker what to watch: a write to any row of
    // Addresses re-runs call(), not only a write to this id, and false means the read is not
    // wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"Addresses"}, new Callable<AddressStored>() {
      @Override
      public AddressStored call() throws Exception {
        // Each run opens a fresh cursor over the shared statement; the finally block closes it
        // even when mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name before any row is read, so a column missing from the
          // result throws here instead of yielding misplaced values.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "house");
          final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
          final int _cursorIndexOfApartment = CursorUtil.getColumnIndexOrThrow(_cursor, "apartment");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAddressDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "addressDescription");
          final AddressStored _result;
          // Only the first matching row is mapped; any further rows with the same id are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCityName;
            // Every nullable column is checked with isNull before its getter, so a stored NULL
            // comes back as a null field.
            if (_cursor.isNull(_cursorIndexOfCityName)) {
              _tmpCityName = null;
            } else {
              _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final String _tmpHouse;
            if (_cursor.isNull(_cursorIndexOfHouse)) {
              _tmpHouse = null;
            } else {
              _tmpHouse = _cursor.getString(_cursorIndexOfHouse);
            }
            final String _tmpEntrance;
            if (_cursor.isNull(_cursorIndexOfEntrance)) {
              _tmpEntrance = null;
            } else {
              _tmpEntrance = _cursor.getString(_cursorIndexOfEntrance);
            }
            final String _tmpApartment;
            if (_cursor.isNull(_cursorIndexOfApartment)) {
              _tmpApartment = null;
            } else {
              _tmpApartment = _cursor.getString(_cursorIndexOfApartment);
            }
            // Without the isNull test, getInt would turn a stored NULL floor into a number instead
            // of leaving the Integer null.
            final Integer _tmpFloor;
            if (_cursor.isNull(_cursorIndexOfFloor)) {
              _tmpFloor = null;
            } else {
              _tmpFloor = _cursor.getInt(_cursorIndexOfFloor);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpAddressDescription;
            if (_cursor.isNull(_cursorIndexOfAddressDescription)) {
              _tmpAddressDescription = null;
            } else {
              _tmpAddressDescription = _cursor.getString(_cursorIndexOfAddressDescription);
            }
            // Arguments are positional and must follow the AddressStored constructor's parameter
            // order; swapping two String columns here would still compile but mix up the values.
            _result = new AddressStored(_tmpId,_tmpCityName,_tmpStreet,_tmpHouse,_tmpEntrance,_tmpApartment,_tmpFloor,_tmpLatitude,_tmpLongitude,_tmpAddressDescription);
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
        // The pooled statement is released only when this callable is finalized, so it stays bound
        // for as long as the Flowable may re-query.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<AddressStored>> getList() {
    // The query has no ORDER BY, so list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM Addresses";
    // With zero arguments there is nothing to bind, and the same statement serves every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"Addresses"}, new Callable<List<AddressStored>>() {
      @Override
      public List<AddressStored> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "house");
          final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
          final int _cursorIndexOfApartment = CursorUtil.getColumnIndexOrThrow(_cursor, "apartment");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAddressDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "addressDescription");
          // The list is presized to the cursor's row count; an empty table produces an empty list,
          // which is still emitted.
          final List<AddressStored> _result = new ArrayList<AddressStored>(_cursor.getCount());
          // moveToNext starts from before the first row, so every row is visited once.
          while(_cursor.moveToNext()) {
            final AddressStored _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCityName;
            if (_cursor.isNull(_cursorIndexOfCityName)) {
              _tmpCityName = null;
            } else {
              _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final String _tmpHouse;
            if (_cursor.isNull(_cursorIndexOfHouse)) {
              _tmpHouse = null;
            } else {
              _tmpHouse = _cursor.getString(_cursorIndexOfHouse);
            }
            final String _tmpEntrance;
            if (_cursor.isNull(_cursorIndexOfEntrance)) {
              _tmpEntrance = null;
            } else {
              _tmpEntrance = _cursor.getString(_cursorIndexOfEntrance);
            }
            final String _tmpApartment;
            if (_cursor.isNull(_cursorIndexOfApartment)) {
              _tmpApartment = null;
            } else {
              _tmpApartment = _cursor.getString(_cursorIndexOfApartment);
            }
            final Integer _tmpFloor;
            if (_cursor.isNull(_cursorIndexOfFloor)) {
              _tmpFloor = null;
            } else {
              _tmpFloor = _cursor.getInt(_cursorIndexOfFloor);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpAddressDescription;
            if (_cursor.isNull(_cursorIndexOfAddressDescription)) {
              _tmpAddressDescription = null;
            } else {
              _tmpAddressDescription = _cursor.getString(_cursorIndexOfAddressDescription);
            }
            // Uses the same positional mapping as getById, one new object per row.
            _item = new AddressStored(_tmpId,_tmpCityName,_tmpStreet,_tmpHouse,_tmpEntrance,_tmpApartment,_tmpFloor,_tmpLatitude,_tmpLongitude,_tmpAddressDescription);
            _result.add(_item);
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
  public Flowable<List<AddressStored>> getListForCity(final String cityName) {
    // A row whose cityName is NULL never satisfies `cityName = ?`, so it never appears in this
    // list.
    final String _sql = "SELECT * FROM Addresses WHERE cityName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The city is fixed when the Flowable is built; following a different city needs a new call.
    _statement.bindString(_argIndex, cityName);
    // Writes to any city's addresses re-run this query, so a subscriber can receive a list equal
    // to the previous one.
    return RxRoom.createFlowable(__db, false, new String[]{"Addresses"}, new Callable<List<AddressStored>>() {
      @Override
      public List<AddressStored> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "house");
          final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
          final int _cursorIndexOfApartment = CursorUtil.getColumnIndexOrThrow(_cursor, "apartment");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAddressDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "addressDescription");
          // As in getList, a city with no addresses yields an empty list rather than no emission.
          final List<AddressStored> _result = new ArrayList<AddressStored>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AddressStored _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCityName;
            if (_cursor.isNull(_cursorIndexOfCityName)) {
              _tmpCityName = null;
            } else {
              _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final String _tmpHouse;
            if (_cursor.isNull(_cursorIndexOfHouse)) {
              _tmpHouse = null;
            } else {
              _tmpHouse = _cursor.getString(_cursorIndexOfHouse);
            }
            final String _tmpEntrance;
            if (_cursor.isNull(_cursorIndexOfEntrance)) {
              _tmpEntrance = null;
            } else {
              _tmpEntrance = _cursor.getString(_cursorIndexOfEntrance);
            }
            final String _tmpApartment;
            if (_cursor.isNull(_cursorIndexOfApartment)) {
              _tmpApartment = null;
            } else {
              _tmpApartment = _cursor.getString(_cursorIndexOfApartment);
            }
            final Integer _tmpFloor;
            if (_cursor.isNull(_cursorIndexOfFloor)) {
              _tmpFloor = null;
            } else {
              _tmpFloor = _cursor.getInt(_cursorIndexOfFloor);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpAddressDescription;
            if (_cursor.isNull(_cursorIndexOfAddressDescription)) {
              _tmpAddressDescription = null;
            } else {
              _tmpAddressDescription = _cursor.getString(_cursorIndexOfAddressDescription);
            }
            _item = new AddressStored(_tmpId,_tmpCityName,_tmpStreet,_tmpHouse,_tmpEntrance,_tmpApartment,_tmpFloor,_tmpLatitude,_tmpLongitude,_tmpAddressDescription);
            _result.add(_item);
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
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it goes back to the holder whether the delete commits or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded; deleting from an empty table still completes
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

  // Returns an empty list because every column is bound and read directly as a string, integer or
  // floating-point value, so no type converters are involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
