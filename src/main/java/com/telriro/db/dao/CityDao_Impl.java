/*
 * Stores, updates, deletes and observes CityStored rows in the SQLite table Cities through Room,
 * returning RxJava types. The constructor builds five reusable statement holders, and every write
 * path goes through one of them. Each write method returns a lazy Completable that opens a
 * transaction, lets an adapter bind each entity field to its numbered placeholder, and commits;
 * the exception is the no-argument delete, which runs at once. Each read method acquires a pooled
 * RoomSQLiteQuery and hands RxRoom a Callable that maps cursor columns by name back into
 * CityStored. The Flowables rerun whenever Cities changes, while the Single runs once per
 * subscription. Booleans are written as 1 or 0 and read back as "not zero".
 */
package com.telriro.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telriro.db.tables.CityStored;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Unchecked and deprecation warnings are silenced for the whole class. The class fills in CityDao
 * against the RoomDatabase given to its constructor. All SQL text and binding logic lives in the
 * anonymous adapters built there, so a schema change to Cities must be mirrored in every column
 * list, every bind method and every cursor mapper below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CityDao_Impl extends CityDao {
  // This database is the one every adapter, shared statement and RxRoom observable is bound to.
  // Its transactions give the batch writes their all-or-nothing behaviour, and RxRoom uses its
  // change tracking to rerun the Flowable queries.
  private final RoomDatabase __db;

  // This adapter is used by all three insert methods. It issues INSERT OR REPLACE, so inserting a
  // city whose _id already exists overwrites that row instead of failing.
  private final EntityInsertionAdapter<CityStored> __insertionAdapterOfCityStored;

  // This adapter deletes by primary key only. Every other field of the passed entity is ignored
  // when choosing which row to remove.
  private final EntityDeletionOrUpdateAdapter<CityStored> __deletionAdapterOfCityStored;

  // This adapter is used by update(). It rewrites all 25 columns of the row whose _id matches the
  // entity, and it aborts the statement on a constraint conflict.
  private final EntityDeletionOrUpdateAdapter<CityStored> __updateAdapterOfCityStored;

  // This statement is compiled once and reused by delete(); each use must be paired with acquire
  // and release so that concurrent callers do not share one bound statement.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // This adapter combines a plain INSERT with a plain UPDATE to give upsert semantics for
  // upsert(CityStored).
  private final EntityUpsertionAdapter<CityStored> __upsertionAdapterOfCityStored;

  // The constructor only builds the adapters and their SQL strings; no SQL runs here. Each holder
  // keeps a reference to the same database, so it must be the instance the rest of the app writes
  // Cities through, or change notifications will not reach the Flowables.
  public CityDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter shared by insert(...) and both insertCompletable overloads.
    this.__insertionAdapterOfCityStored = new EntityInsertionAdapter<CityStored>(__db) {
      @Override
      protected String createQuery() {
        // The column list and the 25 placeholders must stay in the same order as the bind calls
        // below. With OR REPLACE, inserting a city with _id 5 while row 5 exists deletes the old
        // row and writes the new one in a single statement, so callers never see a conflict error
        // for duplicate ids.
        return "INSERT OR REPLACE INTO `Cities` (`_id`,`cityName`,`textId`,`lat`,`lon`,`parentId`,`phone`,`isChatEnabled`,`isCallBack`,`isDelivery`,`banknotes`,`region`,`hideChildren`,`emailGate`,`countryId`,`hasPromocodes`,`onlyCash`,`isPickup`,`isSelected`,`is24HourCall`,`callTimeFrom`,`callTimeTo`,`minDeliveryCart`,`isMinDeliveryCartAvailable`,`deliveryTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CityStored entity) {
        // Placeholder positions are 1-based and follow the column list: position 1 is _id and
        // position 25 is deliveryTime. Shifting one index without the others would silently store
        // values in the wrong columns.
        stmt.bindLong(1, entity.getId());
        // cityName and textId are bound without a null check, so the entity is expected to carry
        // non-null values for both; every other reference-typed field is checked first.
        stmt.bindString(2, entity.getCityName());
        stmt.bindString(3, entity.getTextId());
        // lat and lon are nullable Doubles. A missing coordinate is stored as SQL NULL rather than
        // 0.0, and the read mappers below keep that distinction when they rebuild the entity.
        if (entity.getLat() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, entity.getLat());
        }
        if (entity.getLon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, entity.getLon());
        }
        // parentId is a nullable Long. It is bound with bindLong only when present, so a top-level
        // city keeps NULL in this column.
        if (entity.getParentId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, entity.getParentId());
        }
        if (entity.getPhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getPhone());
        }
        // isChatEnabled is a tri-state Boolean mapped as null to NULL, true to 1 and false to 0.
        // It is the only boolean column that can hold NULL.
        final Integer _tmp = entity.isChatEnabled() == null ? null : (entity.isChatEnabled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        // Primitive boolean flags such as isCallBack and isDelivery are always bound, and only as
        // 1 or 0. There is no null path for them.
        final int _tmp_1 = entity.isCallBack() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2 = entity.isDelivery() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        if (entity.getBanknotes() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getBanknotes());
        }
        if (entity.getRegion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getRegion());
        }
        final int _tmp_3 = entity.getHideChildren() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        if (entity.getEmailGate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getEmailGate());
        }
        // countryId is a primitive long and is always bound. getCitiesForCountry filters on this
        // exact column value.
        stmt.bindLong(15, entity.getCountryId());
        final int _tmp_4 = entity.getHasPromocodes() ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        final int _tmp_5 = entity.getOnlyCash() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        final int _tmp_6 = entity.isPickup() ? 1 : 0;
        stmt.bindLong(18, _tmp_6);
        // isSelected is written as 1 when true. Both getCurrentCity and getSelectedCitySingle
        // select rows with isSelected = 1, so this binding decides which row those queries return.
        final int _tmp_7 = entity.isSelected() ? 1 : 0;
        stmt.bindLong(19, _tmp_7);
        final int _tmp_8 = entity.is24HourCall() ? 1 : 0;
        stmt.bindLong(20, _tmp_8);
        if (entity.getCallTimeFrom() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.getCallTimeFrom());
        }
        if (entity.getCallTimeTo() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.getCallTimeTo());
        }
        // minDeliveryCart is a float widened to double for binding. For example, 0.1f is stored as
        // about 0.10000000149, and the readers narrow it back with getFloat to give 0.1f again.
        stmt.bindDouble(23, entity.getMinDeliveryCart());
        final int _tmp_9 = entity.isMinDeliveryCartAvailable() ? 1 : 0;
        stmt.bindLong(24, _tmp_9);
        // deliveryTime is a nullable Integer. It is bound through bindLong, which widens the int,
        // and NULL is kept when it is absent.
        if (entity.getDeliveryTime() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, entity.getDeliveryTime());
        }
      }
    };
    // The delete adapter used by delete(CityStored...). Its statement has a single placeholder for
    // the key.
    this.__deletionAdapterOfCityStored = new EntityDeletionOrUpdateAdapter<CityStored>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Cities` WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CityStored entity) {
        // Only the id is bound, so an entity with stale or partial fields still deletes the right
        // row as long as getId() matches.
        stmt.bindLong(1, entity.getId());
      }
    };
    // The update adapter used by update(CityStored...). It binds 26 values: the 25 columns
    // followed by the key for the WHERE clause.
    this.__updateAdapterOfCityStored = new EntityDeletionOrUpdateAdapter<CityStored>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail just this statement with an exception. Inside
        // update(), that exception skips setTransactionSuccessful, so the whole batch rolls back.
        return "UPDATE OR ABORT `Cities` SET `_id` = ?,`cityName` = ?,`textId` = ?,`lat` = ?,`lon` = ?,`parentId` = ?,`phone` = ?,`isChatEnabled` = ?,`isCallBack` = ?,`isDelivery` = ?,`banknotes` = ?,`region` = ?,`hideChildren` = ?,`emailGate` = ?,`countryId` = ?,`hasPromocodes` = ?,`onlyCash` = ?,`isPickup` = ?,`isSelected` = ?,`is24HourCall` = ?,`callTimeFrom` = ?,`callTimeTo` = ?,`minDeliveryCart` = ?,`isMinDeliveryCartAvailable` = ?,`deliveryTime` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CityStored entity) {
        // _id is also written in the SET list, but it comes from the same getId() as the WHERE
        // value in position 26. This adapter therefore cannot move a row to a new key.
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getCityName());
        stmt.bindString(3, entity.getTextId());
        if (entity.getLat() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, entity.getLat());
        }
        if (entity.getLon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, entity.getLon());
        }
        if (entity.getParentId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, entity.getParentId());
        }
        if (entity.getPhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getPhone());
        }
        // The same tri-state and 1/0 conversions as the insert adapter are used, so a row read
        // back after an update matches one read back after an insert.
        final Integer _tmp = entity.isChatEnabled() == null ? null : (entity.isChatEnabled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        final int _tmp_1 = entity.isCallBack() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2 = entity.isDelivery() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        if (entity.getBanknotes() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getBanknotes());
        }
        if (entity.getRegion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getRegion());
        }
        final int _tmp_3 = entity.getHideChildren() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        if (entity.getEmailGate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getEmailGate());
        }
        stmt.bindLong(15, entity.getCountryId());
        final int _tmp_4 = entity.getHasPromocodes() ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        final int _tmp_5 = entity.getOnlyCash() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        final int _tmp_6 = entity.isPickup() ? 1 : 0;
        stmt.bindLong(18, _tmp_6);
        final int _tmp_7 = entity.isSelected() ? 1 : 0;
        stmt.bindLong(19, _tmp_7);
        final int _tmp_8 = entity.is24HourCall() ? 1 : 0;
        stmt.bindLong(20, _tmp_8);
        if (entity.getCallTimeFrom() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.getCallTimeFrom());
        }
        if (entity.getCallTimeTo() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.getCallTimeTo());
        }
        // This is the same float-to-double widening as in the insert path. Both adapters must keep
        // identical bindings for positions 1 to 25.
        stmt.bindDouble(23, entity.getMinDeliveryCart());
        final int _tmp_9 = entity.isMinDeliveryCartAvailable() ? 1 : 0;
        stmt.bindLong(24, _tmp_9);
        if (entity.getDeliveryTime() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, entity.getDeliveryTime());
        }
        // Position 26 feeds WHERE `_id` = ?. For an entity with id 7 the statement becomes SET _id
        // = 7, ... WHERE _id = 7. If no row has id 7, zero rows change and no error is raised.
        stmt.bindLong(26, entity.getId());
      }
    };
    // The delete-all statement shared by delete(). It has no placeholders, so nothing is bound
    // before running it.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every city row is removed regardless of country or
        // selection.
        final String _query = "DELETE FROM Cities";
        return _query;
      }
    };
    // Upsert pairs an insert adapter with an update adapter. Room's EntityUpsertionAdapter tries
    // the INSERT first and falls back to the UPDATE when the insert fails on a unique constraint.
    this.__upsertionAdapterOfCityStored = new EntityUpsertionAdapter<CityStored>(new EntityInsertionAdapter<CityStored>(__db) {
      @Override
      protected String createQuery() {
        // This INSERT has no conflict clause, unlike the insert adapter above. A duplicate _id
        // therefore raises a constraint error instead of replacing the row, and that error is what
        // switches upsert to its UPDATE branch.
        return "INSERT INTO `Cities` (`_id`,`cityName`,`textId`,`lat`,`lon`,`parentId`,`phone`,`isChatEnabled`,`isCallBack`,`isDelivery`,`banknotes`,`region`,`hideChildren`,`emailGate`,`countryId`,`hasPromocodes`,`onlyCash`,`isPickup`,`isSelected`,`is24HourCall`,`callTimeFrom`,`callTimeTo`,`minDeliveryCart`,`isMinDeliveryCartAvailable`,`deliveryTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CityStored entity) {
        // The binding order and conversions are identical to the insert adapter. The insert half
        // of the upsert must bind the same 25 values as the other write paths.
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getCityName());
        stmt.bindString(3, entity.getTextId());
        if (entity.getLat() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, entity.getLat());
        }
        if (entity.getLon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, entity.getLon());
        }
        if (entity.getParentId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, entity.getParentId());
        }
        if (entity.getPhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getPhone());
        }
        final Integer _tmp = entity.isChatEnabled() == null ? null : (entity.isChatEnabled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        final int _tmp_1 = entity.isCallBack() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2 = entity.isDelivery() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        if (entity.getBanknotes() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getBanknotes());
        }
        if (entity.getRegion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getRegion());
        }
        final int _tmp_3 = entity.getHideChildren() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        if (entity.getEmailGate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getEmailGate());
        }
        stmt.bindLong(15, entity.getCountryId());
        final int _tmp_4 = entity.getHasPromocodes() ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        final int _tmp_5 = entity.getOnlyCash() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        final int _tmp_6 = entity.isPickup() ? 1 : 0;
        stmt.bindLong(18, _tmp_6);
        final int _tmp_7 = entity.isSelected() ? 1 : 0;
        stmt.bindLong(19, _tmp_7);
        final int _tmp_8 = entity.is24HourCall() ? 1 : 0;
        stmt.bindLong(20, _tmp_8);
        if (entity.getCallTimeFrom() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.getCallTimeFrom());
        }
        if (entity.getCallTimeTo() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.getCallTimeTo());
        }
        stmt.bindDouble(23, entity.getMinDeliveryCart());
        final int _tmp_9 = entity.isMinDeliveryCartAvailable() ? 1 : 0;
        stmt.bindLong(24, _tmp_9);
        if (entity.getDeliveryTime() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, entity.getDeliveryTime());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<CityStored>(__db) {
      // This is the update half of the upsert. It runs only after the INSERT has hit a
      // unique-constraint conflict.
      @Override
      protected String createQuery() {
        // This UPDATE carries no OR ABORT clause, so SQLite's default conflict handling applies,
        // which also aborts. The key used is the same _id that collided on insert.
        return "UPDATE `Cities` SET `_id` = ?,`cityName` = ?,`textId` = ?,`lat` = ?,`lon` = ?,`parentId` = ?,`phone` = ?,`isChatEnabled` = ?,`isCallBack` = ?,`isDelivery` = ?,`banknotes` = ?,`region` = ?,`hideChildren` = ?,`emailGate` = ?,`countryId` = ?,`hasPromocodes` = ?,`onlyCash` = ?,`isPickup` = ?,`isSelected` = ?,`is24HourCall` = ?,`callTimeFrom` = ?,`callTimeTo` = ?,`minDeliveryCart` = ?,`isMinDeliveryCartAvailable` = ?,`deliveryTime` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CityStored entity) {
        // The same 25 bindings are used here, so an upserted row ends up with the same column
        // values whether it took the insert or the update branch.
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getCityName());
        stmt.bindString(3, entity.getTextId());
        if (entity.getLat() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, entity.getLat());
        }
        if (entity.getLon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, entity.getLon());
        }
        if (entity.getParentId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, entity.getParentId());
        }
        if (entity.getPhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getPhone());
        }
        final Integer _tmp = entity.isChatEnabled() == null ? null : (entity.isChatEnabled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        final int _tmp_1 = entity.isCallBack() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2 = entity.isDelivery() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        if (entity.getBanknotes() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getBanknotes());
        }
        if (entity.getRegion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getRegion());
        }
        final int _tmp_3 = entity.getHideChildren() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        if (entity.getEmailGate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getEmailGate());
        }
        stmt.bindLong(15, entity.getCountryId());
        final int _tmp_4 = entity.getHasPromocodes() ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        final int _tmp_5 = entity.getOnlyCash() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        final int _tmp_6 = entity.isPickup() ? 1 : 0;
        stmt.bindLong(18, _tmp_6);
        final int _tmp_7 = entity.isSelected() ? 1 : 0;
        stmt.bindLong(19, _tmp_7);
        final int _tmp_8 = entity.is24HourCall() ? 1 : 0;
        stmt.bindLong(20, _tmp_8);
        if (entity.getCallTimeFrom() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.getCallTimeFrom());
        }
        if (entity.getCallTimeTo() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.getCallTimeTo());
        }
        stmt.bindDouble(23, entity.getMinDeliveryCart());
        final int _tmp_9 = entity.isMinDeliveryCartAvailable() ? 1 : 0;
        stmt.bindLong(24, _tmp_9);
        if (entity.getDeliveryTime() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, entity.getDeliveryTime());
        }
        // This is the WHERE key, taken again from getId(), so the update targets exactly the row
        // whose insert collided on _id.
        stmt.bindLong(26, entity.getId());
      }
    });
  }

  // Nothing runs until the Completable is subscribed, and every subscription repeats the insert.
  // An empty array opens and commits an empty transaction and then completes.
  @Override
  public Completable insert(final CityStored... cities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction wraps the whole array, so inserting three cities where the second one
        // throws leaves none of them stored.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCityStored.insert(cities);
          // This is reached only if every row was written. If the adapter throws, this line is
          // skipped and endTransaction in the finally block rolls everything back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // The finally block always closes the transaction, whether it committed or failed. The
          // exception, if any, then reaches the subscriber through the Completable's error path.
          __db.endTransaction();
        }
      }
    });
  }

  // This single-entity overload behaves like insert with one element. It uses the same REPLACE
  // adapter and its own transaction.
  @Override
  public Completable insertCompletable(final CityStored city) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCityStored.insert(city);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // This overload is identical in behaviour to insert(CityStored...), including atomicity and
  // laziness; the two differ only in name.
  @Override
  public Completable insertCompletable(final CityStored... cities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCityStored.insert(cities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Each entity is matched by _id only. Ids with no row are skipped without error, and the whole
  // batch commits or rolls back together.
  @Override
  public Completable delete(final CityStored... city) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple returns the number of rows affected, but that count is dropped, so
          // callers cannot tell how many cities were actually removed.
          __deletionAdapterOfCityStored.handleMultiple(city);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Each entity overwrites the row with its own _id, and rows that do not exist are left absent
  // rather than created; that case is what upsert is for. An exception from OR ABORT on any entity
  // rolls back the whole array.
  @Override
  public Completable update(final CityStored... cities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the update once per entity on the same compiled statement,
          // rebinding it each time. The per-row counts are discarded here as well.
          __updateAdapterOfCityStored.handleMultiple(cities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Unlike the other writes, this delete-all runs immediately on the calling thread and returns
  // nothing. The caller must choose the thread, and it cannot chain the delete in Rx.
  @Override
  public void delete() {
    // Room rejects this blocking call when it is made from inside a transaction opened through its
    // suspending (coroutine) API.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The outer finally guarantees it is released
    // even if the transaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows deleted; the value is ignored. The
        // transaction makes change tracking report one change to the Cities observers.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release is placed after endTransaction, so the statement is returned to the shared holder
      // only once the database work has fully finished.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // A new city is inserted and an existing _id is updated in place. Unlike INSERT OR REPLACE, the
  // existing row is modified rather than deleted and re-inserted.
  @Override
  public Completable upsert(final CityStored city) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The insert-then-update fallback happens inside this single transaction, so a failure
          // in the update branch also rolls back cleanly.
          __upsertionAdapterOfCityStored.upsert(city);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // The returned Flowable emits the city with the given id and re-emits it whenever the Cities
  // table changes, even if that particular row did not.
  @Override
  public Flowable<CityStored> getById(final long id) {
    final String _sql = "SELECT * FROM Cities WHERE _id = ?";
    // The query comes from Room's pool with room for one argument. It is held for the whole life
    // of the Flowable and released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, here. Every rerun of the Callable reuses this bound value.
    _statement.bindLong(_argIndex, id);
    // In order, the arguments are: no wrapping transaction, Cities as the only table whose changes
    // trigger a rerun, and the Callable that performs one query-and-map pass.
    return RxRoom.createFlowable(__db, false, new String[] {"Cities"}, new Callable<CityStored>() {
      @Override
      public CityStored call() throws Exception {
        // DBUtil.query runs the statement directly, without copying the cursor and without a
        // cancellation signal. The cursor must be closed, which the finally block does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so the SELECT * column order does not matter. A column
          // missing from the table makes this lookup throw before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfIsChatEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatEnabled");
          final int _cursorIndexOfIsCallBack = CursorUtil.getColumnIndexOrThrow(_cursor, "isCallBack");
          final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelivery");
          final int _cursorIndexOfBanknotes = CursorUtil.getColumnIndexOrThrow(_cursor, "banknotes");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfHideChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "hideChildren");
          final int _cursorIndexOfEmailGate = CursorUtil.getColumnIndexOrThrow(_cursor, "emailGate");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final int _cursorIndexOfHasPromocodes = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPromocodes");
          final int _cursorIndexOfOnlyCash = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyCash");
          final int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "isPickup");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIs24HourCall = CursorUtil.getColumnIndexOrThrow(_cursor, "is24HourCall");
          final int _cursorIndexOfCallTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "callTimeFrom");
          final int _cursorIndexOfCallTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "callTimeTo");
          final int _cursorIndexOfMinDeliveryCart = CursorUtil.getColumnIndexOrThrow(_cursor, "minDeliveryCart");
          final int _cursorIndexOfIsMinDeliveryCartAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isMinDeliveryCartAvailable");
          final int _cursorIndexOfDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTime");
          final CityStored _result;
          // moveToFirst takes at most the first matching row. Since _id is the key used for
          // updates and deletes, at most one row is expected here.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCityName;
            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            final String _tmpTextId;
            _tmpTextId = _cursor.getString(_cursorIndexOfTextId);
            final Double _tmpLat;
            // Each nullable column is checked with isNull before being read, because reading NULL
            // as a primitive would yield 0 and lose the difference between "unset" and zero.
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            }
            final Long _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final Integer _tmpIsChatEnabled;
            if (_cursor.isNull(_cursorIndexOfIsChatEnabled)) {
              _tmpIsChatEnabled = null;
            } else {
              _tmpIsChatEnabled = _cursor.getInt(_cursorIndexOfIsChatEnabled);
            }
            // This rebuilds the tri-state flag: NULL becomes null, 0 becomes false, and any other
            // value becomes true.
            final Boolean _tmp_isChatEnabled = _tmpIsChatEnabled == null ? null : _tmpIsChatEnabled != 0;
            final boolean _tmpIsCallBack;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCallBack);
            // Non-null flags use "not zero", so a stored 2 reads back as true, just like 1.
            _tmpIsCallBack = _tmp_1 != 0;
            final boolean _tmpIsDelivery;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelivery);
            _tmpIsDelivery = _tmp_2 != 0;
            final String _tmpBanknotes;
            if (_cursor.isNull(_cursorIndexOfBanknotes)) {
              _tmpBanknotes = null;
            } else {
              _tmpBanknotes = _cursor.getString(_cursorIndexOfBanknotes);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final boolean _tmpHideChildren;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHideChildren);
            _tmpHideChildren = _tmp_3 != 0;
            final String _tmpEmailGate;
            if (_cursor.isNull(_cursorIndexOfEmailGate)) {
              _tmpEmailGate = null;
            } else {
              _tmpEmailGate = _cursor.getString(_cursorIndexOfEmailGate);
            }
            final long _tmpCountryId;
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId);
            final boolean _tmpHasPromocodes;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasPromocodes);
            _tmpHasPromocodes = _tmp_4 != 0;
            final boolean _tmpOnlyCash;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfOnlyCash);
            _tmpOnlyCash = _tmp_5 != 0;
            final boolean _tmpIsPickup;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsPickup);
            _tmpIsPickup = _tmp_6 != 0;
            final boolean _tmpIsSelected;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_7 != 0;
            final boolean _tmpIs24HourCall;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIs24HourCall);
            _tmpIs24HourCall = _tmp_8 != 0;
            final String _tmpCallTimeFrom;
            if (_cursor.isNull(_cursorIndexOfCallTimeFrom)) {
              _tmpCallTimeFrom = null;
            } else {
              _tmpCallTimeFrom = _cursor.getString(_cursorIndexOfCallTimeFrom);
            }
            final String _tmpCallTimeTo;
            if (_cursor.isNull(_cursorIndexOfCallTimeTo)) {
              _tmpCallTimeTo = null;
            } else {
              _tmpCallTimeTo = _cursor.getString(_cursorIndexOfCallTimeTo);
            }
            final float _tmpMinDeliveryCart;
            // The REAL column is narrowed to float here, undoing the double widening done by the
            // write adapters.
            _tmpMinDeliveryCart = _cursor.getFloat(_cursorIndexOfMinDeliveryCart);
            final boolean _tmpIsMinDeliveryCartAvailable;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsMinDeliveryCartAvailable);
            _tmpIsMinDeliveryCartAvailable = _tmp_9 != 0;
            final Integer _tmpDeliveryTime;
            if (_cursor.isNull(_cursorIndexOfDeliveryTime)) {
              _tmpDeliveryTime = null;
            } else {
              _tmpDeliveryTime = _cursor.getInt(_cursorIndexOfDeliveryTime);
            }
            // The constructor arguments are positional. Their order must match CityStored's
            // constructor, or values with compatible types, such as the many booleans, would land
            // in the wrong fields unnoticed.
            _result = new CityStored(_tmpId,_tmpCityName,_tmpTextId,_tmpLat,_tmpLon,_tmpParentId,_tmpPhone,_tmp_isChatEnabled,_tmpIsCallBack,_tmpIsDelivery,_tmpBanknotes,_tmpRegion,_tmpHideChildren,_tmpEmailGate,_tmpCountryId,_tmpHasPromocodes,_tmpOnlyCash,_tmpIsPickup,_tmpIsSelected,_tmpIs24HourCall,_tmpCallTimeFrom,_tmpCallTimeTo,_tmpMinDeliveryCart,_tmpIsMinDeliveryCartAvailable,_tmpDeliveryTime);
          } else {
            // When no row matches, the Callable returns null. RxRoom's Flowable does not emit for
            // that pass, so observers keep their last value until the city appears.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the Callable object is finalized. Each call to
        // getById therefore holds one pooled statement for as long as its Flowable is referenced.
        _statement.release();
      }
    });
  }

  // This emits every city in Cities and emits again after any change to the table. No ORDER BY is
  // given, so the list order is whatever SQLite returns.
  @Override
  public Flowable<List<CityStored>> getList() {
    final String _sql = "SELECT * FROM Cities";
    // There are zero arguments because the query has no placeholders; nothing is bound before the
    // Flowable is created.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"Cities"}, new Callable<List<CityStored>>() {
      @Override
      public List<CityStored> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfIsChatEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatEnabled");
          final int _cursorIndexOfIsCallBack = CursorUtil.getColumnIndexOrThrow(_cursor, "isCallBack");
          final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelivery");
          final int _cursorIndexOfBanknotes = CursorUtil.getColumnIndexOrThrow(_cursor, "banknotes");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfHideChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "hideChildren");
          final int _cursorIndexOfEmailGate = CursorUtil.getColumnIndexOrThrow(_cursor, "emailGate");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final int _cursorIndexOfHasPromocodes = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPromocodes");
          final int _cursorIndexOfOnlyCash = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyCash");
          final int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "isPickup");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIs24HourCall = CursorUtil.getColumnIndexOrThrow(_cursor, "is24HourCall");
          final int _cursorIndexOfCallTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "callTimeFrom");
          final int _cursorIndexOfCallTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "callTimeTo");
          final int _cursorIndexOfMinDeliveryCart = CursorUtil.getColumnIndexOrThrow(_cursor, "minDeliveryCart");
          final int _cursorIndexOfIsMinDeliveryCartAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isMinDeliveryCartAvailable");
          final int _cursorIndexOfDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTime");
          // The list is presized to the cursor's row count to avoid regrowth. An empty table
          // produces an empty list, which is emitted rather than skipped.
          final List<CityStored> _result = new ArrayList<CityStored>(_cursor.getCount());
          // A new cursor starts before the first row, so moveToNext visits every row once and
          // stops after the last.
          while (_cursor.moveToNext()) {
            final CityStored _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCityName;
            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            final String _tmpTextId;
            _tmpTextId = _cursor.getString(_cursorIndexOfTextId);
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            }
            final Long _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final Integer _tmpIsChatEnabled;
            if (_cursor.isNull(_cursorIndexOfIsChatEnabled)) {
              _tmpIsChatEnabled = null;
            } else {
              _tmpIsChatEnabled = _cursor.getInt(_cursorIndexOfIsChatEnabled);
            }
            final Boolean _tmp_isChatEnabled = _tmpIsChatEnabled == null ? null : _tmpIsChatEnabled != 0;
            final boolean _tmpIsCallBack;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCallBack);
            // This is the same "not zero" rule used by the single-row readers. Only the numbering
            // of the temporary variables differs between readers.
            _tmpIsCallBack = _tmp != 0;
            final boolean _tmpIsDelivery;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDelivery);
            _tmpIsDelivery = _tmp_1 != 0;
            final String _tmpBanknotes;
            if (_cursor.isNull(_cursorIndexOfBanknotes)) {
              _tmpBanknotes = null;
            } else {
              _tmpBanknotes = _cursor.getString(_cursorIndexOfBanknotes);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final boolean _tmpHideChildren;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHideChildren);
            _tmpHideChildren = _tmp_2 != 0;
            final String _tmpEmailGate;
            if (_cursor.isNull(_cursorIndexOfEmailGate)) {
              _tmpEmailGate = null;
            } else {
              _tmpEmailGate = _cursor.getString(_cursorIndexOfEmailGate);
            }
            final long _tmpCountryId;
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId);
            final boolean _tmpHasPromocodes;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasPromocodes);
            _tmpHasPromocodes = _tmp_3 != 0;
            final boolean _tmpOnlyCash;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfOnlyCash);
            _tmpOnlyCash = _tmp_4 != 0;
            final boolean _tmpIsPickup;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPickup);
            _tmpIsPickup = _tmp_5 != 0;
            final boolean _tmpIsSelected;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_6 != 0;
            final boolean _tmpIs24HourCall;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIs24HourCall);
            _tmpIs24HourCall = _tmp_7 != 0;
            final String _tmpCallTimeFrom;
            if (_cursor.isNull(_cursorIndexOfCallTimeFrom)) {
              _tmpCallTimeFrom = null;
            } else {
              _tmpCallTimeFrom = _cursor.getString(_cursorIndexOfCallTimeFrom);
            }
            final String _tmpCallTimeTo;
            if (_cursor.isNull(_cursorIndexOfCallTimeTo)) {
              _tmpCallTimeTo = null;
            } else {
              _tmpCallTimeTo = _cursor.getString(_cursorIndexOfCallTimeTo);
            }
            final float _tmpMinDeliveryCart;
            _tmpMinDeliveryCart = _cursor.getFloat(_cursorIndexOfMinDeliveryCart);
            final boolean _tmpIsMinDeliveryCartAvailable;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsMinDeliveryCartAvailable);
            _tmpIsMinDeliveryCartAvailable = _tmp_8 != 0;
            final Integer _tmpDeliveryTime;
            if (_cursor.isNull(_cursorIndexOfDeliveryTime)) {
              _tmpDeliveryTime = null;
            } else {
              _tmpDeliveryTime = _cursor.getInt(_cursorIndexOfDeliveryTime);
            }
            // Each row becomes its own CityStored. The mapping is copied per method, so column
            // changes must be applied in each of the five readers.
            _item = new CityStored(_tmpId,_tmpCityName,_tmpTextId,_tmpLat,_tmpLon,_tmpParentId,_tmpPhone,_tmp_isChatEnabled,_tmpIsCallBack,_tmpIsDelivery,_tmpBanknotes,_tmpRegion,_tmpHideChildren,_tmpEmailGate,_tmpCountryId,_tmpHasPromocodes,_tmpOnlyCash,_tmpIsPickup,_tmpIsSelected,_tmpIs24HourCall,_tmpCallTimeFrom,_tmpCallTimeTo,_tmpMinDeliveryCart,_tmpIsMinDeliveryCartAvailable,_tmpDeliveryTime);
            _result.add(_item);
          }
          // The list is fully built before it is returned, and the cursor is closed in the finally
          // block, so the emitted list does not depend on the cursor.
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

  // This emits all cities whose countryId equals the argument and reruns on any change to Cities.
  // A country with no cities emits an empty list.
  @Override
  public Flowable<List<CityStored>> getCitiesForCountry(final long countryId) {
    final String _sql = "SELECT * FROM Cities WHERE countryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // countryId is bound at index 1, matching the single ? in the WHERE clause.
    _statement.bindLong(_argIndex, countryId);
    return RxRoom.createFlowable(__db, false, new String[] {"Cities"}, new Callable<List<CityStored>>() {
      @Override
      public List<CityStored> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfIsChatEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatEnabled");
          final int _cursorIndexOfIsCallBack = CursorUtil.getColumnIndexOrThrow(_cursor, "isCallBack");
          final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelivery");
          final int _cursorIndexOfBanknotes = CursorUtil.getColumnIndexOrThrow(_cursor, "banknotes");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfHideChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "hideChildren");
          final int _cursorIndexOfEmailGate = CursorUtil.getColumnIndexOrThrow(_cursor, "emailGate");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final int _cursorIndexOfHasPromocodes = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPromocodes");
          final int _cursorIndexOfOnlyCash = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyCash");
          final int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "isPickup");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIs24HourCall = CursorUtil.getColumnIndexOrThrow(_cursor, "is24HourCall");
          final int _cursorIndexOfCallTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "callTimeFrom");
          final int _cursorIndexOfCallTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "callTimeTo");
          final int _cursorIndexOfMinDeliveryCart = CursorUtil.getColumnIndexOrThrow(_cursor, "minDeliveryCart");
          final int _cursorIndexOfIsMinDeliveryCartAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isMinDeliveryCartAvailable");
          final int _cursorIndexOfDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTime");
          // As in getList, the list is presized from the cursor count, and an unmatched countryId
          // yields an empty list.
          final List<CityStored> _result = new ArrayList<CityStored>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CityStored _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCityName;
            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            final String _tmpTextId;
            _tmpTextId = _cursor.getString(_cursorIndexOfTextId);
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            }
            final Long _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final Integer _tmpIsChatEnabled;
            if (_cursor.isNull(_cursorIndexOfIsChatEnabled)) {
              _tmpIsChatEnabled = null;
            } else {
              _tmpIsChatEnabled = _cursor.getInt(_cursorIndexOfIsChatEnabled);
            }
            final Boolean _tmp_isChatEnabled = _tmpIsChatEnabled == null ? null : _tmpIsChatEnabled != 0;
            final boolean _tmpIsCallBack;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCallBack);
            _tmpIsCallBack = _tmp != 0;
            final boolean _tmpIsDelivery;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDelivery);
            _tmpIsDelivery = _tmp_1 != 0;
            final String _tmpBanknotes;
            if (_cursor.isNull(_cursorIndexOfBanknotes)) {
              _tmpBanknotes = null;
            } else {
              _tmpBanknotes = _cursor.getString(_cursorIndexOfBanknotes);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final boolean _tmpHideChildren;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHideChildren);
            _tmpHideChildren = _tmp_2 != 0;
            final String _tmpEmailGate;
            if (_cursor.isNull(_cursorIndexOfEmailGate)) {
              _tmpEmailGate = null;
            } else {
              _tmpEmailGate = _cursor.getString(_cursorIndexOfEmailGate);
            }
            final long _tmpCountryId;
            // countryId is read back as a primitive long; it always equals the bound argument for
            // rows this query returns.
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId);
            final boolean _tmpHasPromocodes;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasPromocodes);
            _tmpHasPromocodes = _tmp_3 != 0;
            final boolean _tmpOnlyCash;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfOnlyCash);
            _tmpOnlyCash = _tmp_4 != 0;
            final boolean _tmpIsPickup;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPickup);
            _tmpIsPickup = _tmp_5 != 0;
            final boolean _tmpIsSelected;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_6 != 0;
            final boolean _tmpIs24HourCall;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIs24HourCall);
            _tmpIs24HourCall = _tmp_7 != 0;
            final String _tmpCallTimeFrom;
            if (_cursor.isNull(_cursorIndexOfCallTimeFrom)) {
              _tmpCallTimeFrom = null;
            } else {
              _tmpCallTimeFrom = _cursor.getString(_cursorIndexOfCallTimeFrom);
            }
            final String _tmpCallTimeTo;
            if (_cursor.isNull(_cursorIndexOfCallTimeTo)) {
              _tmpCallTimeTo = null;
            } else {
              _tmpCallTimeTo = _cursor.getString(_cursorIndexOfCallTimeTo);
            }
            final float _tmpMinDeliveryCart;
            _tmpMinDeliveryCart = _cursor.getFloat(_cursorIndexOfMinDeliveryCart);
            final boolean _tmpIsMinDeliveryCartAvailable;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsMinDeliveryCartAvailable);
            _tmpIsMinDeliveryCartAvailable = _tmp_8 != 0;
            final Integer _tmpDeliveryTime;
            if (_cursor.isNull(_cursorIndexOfDeliveryTime)) {
              _tmpDeliveryTime = null;
            } else {
              _tmpDeliveryTime = _cursor.getInt(_cursorIndexOfDeliveryTime);
            }
            // The constructor argument order is the same as in the other readers and must follow
            // CityStored's field order.
            _item = new CityStored(_tmpId,_tmpCityName,_tmpTextId,_tmpLat,_tmpLon,_tmpParentId,_tmpPhone,_tmp_isChatEnabled,_tmpIsCallBack,_tmpIsDelivery,_tmpBanknotes,_tmpRegion,_tmpHideChildren,_tmpEmailGate,_tmpCountryId,_tmpHasPromocodes,_tmpOnlyCash,_tmpIsPickup,_tmpIsSelected,_tmpIs24HourCall,_tmpCallTimeFrom,_tmpCallTimeTo,_tmpMinDeliveryCart,_tmpIsMinDeliveryCartAvailable,_tmpDeliveryTime);
            _result.add(_item);
          }
          // One list is returned per pass. The Flowable emits a fresh list each time the Cities
          // table is invalidated.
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

  // This observes the row flagged as selected and re-emits it after any change to Cities,
  // including a write that flips which city carries the flag.
  @Override
  public Flowable<CityStored> getCurrentCity() {
    // The filter relies on the write adapters storing true as exactly 1. A row holding another
    // nonzero value would read as selected but would not match this query.
    final String _sql = "SELECT * FROM Cities WHERE isSelected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"Cities"}, new Callable<CityStored>() {
      @Override
      public CityStored call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfIsChatEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatEnabled");
          final int _cursorIndexOfIsCallBack = CursorUtil.getColumnIndexOrThrow(_cursor, "isCallBack");
          final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelivery");
          final int _cursorIndexOfBanknotes = CursorUtil.getColumnIndexOrThrow(_cursor, "banknotes");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfHideChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "hideChildren");
          final int _cursorIndexOfEmailGate = CursorUtil.getColumnIndexOrThrow(_cursor, "emailGate");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final int _cursorIndexOfHasPromocodes = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPromocodes");
          final int _cursorIndexOfOnlyCash = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyCash");
          final int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "isPickup");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIs24HourCall = CursorUtil.getColumnIndexOrThrow(_cursor, "is24HourCall");
          final int _cursorIndexOfCallTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "callTimeFrom");
          final int _cursorIndexOfCallTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "callTimeTo");
          final int _cursorIndexOfMinDeliveryCart = CursorUtil.getColumnIndexOrThrow(_cursor, "minDeliveryCart");
          final int _cursorIndexOfIsMinDeliveryCartAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isMinDeliveryCartAvailable");
          final int _cursorIndexOfDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTime");
          final CityStored _result;
          // Only the first matching row is used. If several rows have isSelected = 1, which one is
          // returned depends on SQLite's order, because there is no ORDER BY.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCityName;
            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            final String _tmpTextId;
            _tmpTextId = _cursor.getString(_cursorIndexOfTextId);
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            }
            final Long _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final Integer _tmpIsChatEnabled;
            if (_cursor.isNull(_cursorIndexOfIsChatEnabled)) {
              _tmpIsChatEnabled = null;
            } else {
              _tmpIsChatEnabled = _cursor.getInt(_cursorIndexOfIsChatEnabled);
            }
            // The tri-state chat flag is rebuilt here exactly as in getById.
            final Boolean _tmp_isChatEnabled = _tmpIsChatEnabled == null ? null : _tmpIsChatEnabled != 0;
            final boolean _tmpIsCallBack;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCallBack);
            _tmpIsCallBack = _tmp_1 != 0;
            final boolean _tmpIsDelivery;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelivery);
            _tmpIsDelivery = _tmp_2 != 0;
            final String _tmpBanknotes;
            if (_cursor.isNull(_cursorIndexOfBanknotes)) {
              _tmpBanknotes = null;
            } else {
              _tmpBanknotes = _cursor.getString(_cursorIndexOfBanknotes);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final boolean _tmpHideChildren;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHideChildren);
            _tmpHideChildren = _tmp_3 != 0;
            final String _tmpEmailGate;
            if (_cursor.isNull(_cursorIndexOfEmailGate)) {
              _tmpEmailGate = null;
            } else {
              _tmpEmailGate = _cursor.getString(_cursorIndexOfEmailGate);
            }
            final long _tmpCountryId;
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId);
            final boolean _tmpHasPromocodes;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasPromocodes);
            _tmpHasPromocodes = _tmp_4 != 0;
            final boolean _tmpOnlyCash;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfOnlyCash);
            _tmpOnlyCash = _tmp_5 != 0;
            final boolean _tmpIsPickup;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsPickup);
            _tmpIsPickup = _tmp_6 != 0;
            final boolean _tmpIsSelected;
            final int _tmp_7;
            // isSelected is read from the row itself and will be true for any row this query
            // matched.
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_7 != 0;
            final boolean _tmpIs24HourCall;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIs24HourCall);
            _tmpIs24HourCall = _tmp_8 != 0;
            final String _tmpCallTimeFrom;
            if (_cursor.isNull(_cursorIndexOfCallTimeFrom)) {
              _tmpCallTimeFrom = null;
            } else {
              _tmpCallTimeFrom = _cursor.getString(_cursorIndexOfCallTimeFrom);
            }
            final String _tmpCallTimeTo;
            if (_cursor.isNull(_cursorIndexOfCallTimeTo)) {
              _tmpCallTimeTo = null;
            } else {
              _tmpCallTimeTo = _cursor.getString(_cursorIndexOfCallTimeTo);
            }
            final float _tmpMinDeliveryCart;
            _tmpMinDeliveryCart = _cursor.getFloat(_cursorIndexOfMinDeliveryCart);
            final boolean _tmpIsMinDeliveryCartAvailable;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsMinDeliveryCartAvailable);
            _tmpIsMinDeliveryCartAvailable = _tmp_9 != 0;
            final Integer _tmpDeliveryTime;
            if (_cursor.isNull(_cursorIndexOfDeliveryTime)) {
              _tmpDeliveryTime = null;
            } else {
              _tmpDeliveryTime = _cursor.getInt(_cursorIndexOfDeliveryTime);
            }
            _result = new CityStored(_tmpId,_tmpCityName,_tmpTextId,_tmpLat,_tmpLon,_tmpParentId,_tmpPhone,_tmp_isChatEnabled,_tmpIsCallBack,_tmpIsDelivery,_tmpBanknotes,_tmpRegion,_tmpHideChildren,_tmpEmailGate,_tmpCountryId,_tmpHasPromocodes,_tmpOnlyCash,_tmpIsPickup,_tmpIsSelected,_tmpIs24HourCall,_tmpCallTimeFrom,_tmpCallTimeTo,_tmpMinDeliveryCart,_tmpIsMinDeliveryCartAvailable,_tmpDeliveryTime);
          } else {
            // With no selected city the Callable returns null, and the Flowable does not emit for
            // that pass.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // This holds the pooled query for the lifetime of this Flowable's Callable, just like the
        // other Flowable readers.
        _statement.release();
      }
    });
  }

  // This runs the same selected-city query once per subscription and does not watch the table. It
  // fails instead of staying silent when nothing is selected.
  @Override
  public Single<CityStored> getSelectedCitySingle() {
    final String _sql = "SELECT * FROM Cities WHERE isSelected = 1";
    // This statement is also pooled and released only through finalize, even though the Single
    // uses it once per subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle turns the Callable's return value into the success value and any thrown
    // exception into the error.
    return RxRoom.createSingle(new Callable<CityStored>() {
      @Override
      public CityStored call() throws Exception {
        // There is no transaction and no invalidation tracking here. The query reads whatever is
        // committed at subscription time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfIsChatEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatEnabled");
          final int _cursorIndexOfIsCallBack = CursorUtil.getColumnIndexOrThrow(_cursor, "isCallBack");
          final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelivery");
          final int _cursorIndexOfBanknotes = CursorUtil.getColumnIndexOrThrow(_cursor, "banknotes");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfHideChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "hideChildren");
          final int _cursorIndexOfEmailGate = CursorUtil.getColumnIndexOrThrow(_cursor, "emailGate");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final int _cursorIndexOfHasPromocodes = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPromocodes");
          final int _cursorIndexOfOnlyCash = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyCash");
          final int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "isPickup");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIs24HourCall = CursorUtil.getColumnIndexOrThrow(_cursor, "is24HourCall");
          final int _cursorIndexOfCallTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "callTimeFrom");
          final int _cursorIndexOfCallTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "callTimeTo");
          final int _cursorIndexOfMinDeliveryCart = CursorUtil.getColumnIndexOrThrow(_cursor, "minDeliveryCart");
          final int _cursorIndexOfIsMinDeliveryCartAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isMinDeliveryCartAvailable");
          final int _cursorIndexOfDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTime");
          final CityStored _result;
          // As with getCurrentCity, only the first row with isSelected = 1 is used.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCityName;
            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            final String _tmpTextId;
            _tmpTextId = _cursor.getString(_cursorIndexOfTextId);
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            }
            final Long _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final Integer _tmpIsChatEnabled;
            if (_cursor.isNull(_cursorIndexOfIsChatEnabled)) {
              _tmpIsChatEnabled = null;
            } else {
              _tmpIsChatEnabled = _cursor.getInt(_cursorIndexOfIsChatEnabled);
            }
            final Boolean _tmp_isChatEnabled = _tmpIsChatEnabled == null ? null : _tmpIsChatEnabled != 0;
            final boolean _tmpIsCallBack;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCallBack);
            _tmpIsCallBack = _tmp_1 != 0;
            final boolean _tmpIsDelivery;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelivery);
            _tmpIsDelivery = _tmp_2 != 0;
            final String _tmpBanknotes;
            if (_cursor.isNull(_cursorIndexOfBanknotes)) {
              _tmpBanknotes = null;
            } else {
              _tmpBanknotes = _cursor.getString(_cursorIndexOfBanknotes);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final boolean _tmpHideChildren;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHideChildren);
            _tmpHideChildren = _tmp_3 != 0;
            final String _tmpEmailGate;
            if (_cursor.isNull(_cursorIndexOfEmailGate)) {
              _tmpEmailGate = null;
            } else {
              _tmpEmailGate = _cursor.getString(_cursorIndexOfEmailGate);
            }
            final long _tmpCountryId;
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId);
            final boolean _tmpHasPromocodes;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasPromocodes);
            _tmpHasPromocodes = _tmp_4 != 0;
            final boolean _tmpOnlyCash;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfOnlyCash);
            _tmpOnlyCash = _tmp_5 != 0;
            final boolean _tmpIsPickup;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsPickup);
            _tmpIsPickup = _tmp_6 != 0;
            final boolean _tmpIsSelected;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_7 != 0;
            final boolean _tmpIs24HourCall;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIs24HourCall);
            _tmpIs24HourCall = _tmp_8 != 0;
            final String _tmpCallTimeFrom;
            if (_cursor.isNull(_cursorIndexOfCallTimeFrom)) {
              _tmpCallTimeFrom = null;
            } else {
              _tmpCallTimeFrom = _cursor.getString(_cursorIndexOfCallTimeFrom);
            }
            final String _tmpCallTimeTo;
            if (_cursor.isNull(_cursorIndexOfCallTimeTo)) {
              _tmpCallTimeTo = null;
            } else {
              _tmpCallTimeTo = _cursor.getString(_cursorIndexOfCallTimeTo);
            }
            final float _tmpMinDeliveryCart;
            _tmpMinDeliveryCart = _cursor.getFloat(_cursorIndexOfMinDeliveryCart);
            final boolean _tmpIsMinDeliveryCartAvailable;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsMinDeliveryCartAvailable);
            _tmpIsMinDeliveryCartAvailable = _tmp_9 != 0;
            final Integer _tmpDeliveryTime;
            if (_cursor.isNull(_cursorIndexOfDeliveryTime)) {
              _tmpDeliveryTime = null;
            } else {
              _tmpDeliveryTime = _cursor.getInt(_cursorIndexOfDeliveryTime);
            }
            // The same positional constructor mapping as the Flowable readers is used here.
            _result = new CityStored(_tmpId,_tmpCityName,_tmpTextId,_tmpLat,_tmpLon,_tmpParentId,_tmpPhone,_tmp_isChatEnabled,_tmpIsCallBack,_tmpIsDelivery,_tmpBanknotes,_tmpRegion,_tmpHideChildren,_tmpEmailGate,_tmpCountryId,_tmpHasPromocodes,_tmpOnlyCash,_tmpIsPickup,_tmpIsSelected,_tmpIs24HourCall,_tmpCallTimeFrom,_tmpCallTimeTo,_tmpMinDeliveryCart,_tmpIsMinDeliveryCartAvailable,_tmpDeliveryTime);
          } else {
            _result = null;
          }
          // A Single cannot succeed with null, so an empty result becomes an error. Subscribers
          // must handle EmptyResultSetException for the "no city selected" case.
          if(_result == null) {
            // The message includes the SQL text taken from the statement, which identifies which
            // query came back empty.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on the success path and on the exception path alike.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement returns to Room's pool once this Callable is garbage collected.
        _statement.release();
      }
    });
  }

  // The list is empty because this DAO uses no TypeConverters; every boolean and numeric
  // conversion is written inline in the adapters and readers above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
