/*
 * Stores and reads orders in the SQLite `Orders` table through Room, with RxJava types for every
 * call. Each write method (single and batch insert, update, delete by entity, delete all) returns
 * a Completable that does nothing until it is subscribed. On subscription it runs its statement
 * inside a transaction on __db and commits only if nothing throws. The read methods return RxRoom
 * Flowables that re-run their query whenever `Orders` is written, mapping cursor rows by column
 * name into OrderStored, or into a five-field OrderDomain for the active-order list. The
 * constructor builds the reusable statement helpers that the write methods share, so it must run
 * before any of them.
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

import com.telriro.db.domain.OrderDomain;
import com.telriro.db.tables.OrderStored;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style implementation of OrderDao over the `Orders` table, whose `_id` is the order hash
 * (TEXT).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDao_Impl extends OrderDao {
  // Every statement, query and transaction in this class runs against this database, and each
  // adapter below is bound to it when constructed.
  private final RoomDatabase __db;

  // Built once and reused by both insertCompletable overloads and insert; each insert binds one
  // entity into the INSERT OR REPLACE statement from createQuery.
  private final EntityInsertionAdapter<OrderStored> __insertionAdapterOfOrderStored;

  // Used only by delete(OrderStored...), which runs it once per entity.
  private final EntityDeletionOrUpdateAdapter<OrderStored> __deletionAdapterOfOrderStored;

  // Used only by update, which runs it once per entity.
  private final EntityDeletionOrUpdateAdapter<OrderStored> __updateAdapterOfOrderStored;

  // Backs delete(), which takes no arguments and clears the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Only builds the four statement helpers. The SQL is compiled and executed later, when a write
  // method is subscribed.
  public OrderDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderStored = new EntityInsertionAdapter<OrderStored>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE means a row whose key already exists is removed and the new values are
        // written in its place. Inserting an order with an existing hash therefore overwrites
        // every column instead of failing. The sixteen placeholders are filled in column order by
        // bind below.
        return "INSERT OR REPLACE INTO `Orders` (`_id`,`name`,`phone`,`total`,`deliveryCost`,`statusId`,`createdAt`,`paymentType`,`isPickup`,`deliveryDate`,`deliveryDateLast`,`paymentStatus`,`status`,`storeAddress`,`address`,`productsIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final OrderStored entity) {
        // The hash is bound with no null check, unlike every other object-typed column, so
        // entities passed in need a non-null hash. Each index here matches the position of its
        // column in the INSERT list.
        stmt.bindString(1, entity.getHash());
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPhone());
        }
        // total is a Float widened to double for storage, and the readers use getFloat. Values
        // therefore round-trip at float precision: 19.99f is stored as 19.989999771118164 and read
        // back as 19.99f.
        if (entity.getTotal() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, entity.getTotal());
        }
        if (entity.getDeliveryCost() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, entity.getDeliveryCost());
        }
        // statusId, like paymentStatus, is an Integer widened to a long here and read back with
        // getInt.
        if (entity.getStatusId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, entity.getStatusId());
        }
        if (entity.getCreatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getCreatedAt());
        }
        if (entity.getPaymentType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getPaymentType());
        }
        // SQLite has no boolean type, so isPickup is written as 1 for true and 0 for false. It is
        // a primitive, so it is never bound as NULL.
        final int _tmp = entity.isPickup() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (entity.getDeliveryDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getDeliveryDate());
        }
        if (entity.getDeliveryDateLast() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getDeliveryDateLast());
        }
        if (entity.getPaymentStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, entity.getPaymentStatus());
        }
        if (entity.getStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getStatus());
        }
        if (entity.getStoreAddress() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getStoreAddress());
        }
        if (entity.getAddress() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getAddress());
        }
        if (entity.getProductsIds() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getProductsIds());
        }
      }
    };
    // Binds only the hash into the WHERE clause; the other fields of the passed entity do not
    // affect which row goes.
    this.__deletionAdapterOfOrderStored = new EntityDeletionOrUpdateAdapter<OrderStored>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Orders` WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final OrderStored entity) {
        stmt.bindString(1, entity.getHash());
      }
    };
    this.__updateAdapterOfOrderStored = new EntityDeletionOrUpdateAdapter<OrderStored>(__db) {
      @Override
      protected String createQuery() {
        // Sets all sixteen columns, `_id` included, and finds the row by `_id`. Both come from the
        // same hash, so the key itself never changes, and an entity with no matching row updates
        // nothing. OR ABORT makes a constraint violation throw and undo that statement.
        return "UPDATE OR ABORT `Orders` SET `_id` = ?,`name` = ?,`phone` = ?,`total` = ?,`deliveryCost` = ?,`statusId` = ?,`createdAt` = ?,`paymentType` = ?,`isPickup` = ?,`deliveryDate` = ?,`deliveryDateLast` = ?,`paymentStatus` = ?,`status` = ?,`storeAddress` = ?,`address` = ?,`productsIds` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final OrderStored entity) {
        // Indices 1 to 16 mirror the insertion binder exactly; only index 17, the WHERE key, is
        // added.
        stmt.bindString(1, entity.getHash());
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPhone());
        }
        if (entity.getTotal() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, entity.getTotal());
        }
        if (entity.getDeliveryCost() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, entity.getDeliveryCost());
        }
        if (entity.getStatusId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, entity.getStatusId());
        }
        if (entity.getCreatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getCreatedAt());
        }
        if (entity.getPaymentType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getPaymentType());
        }
        final int _tmp = entity.isPickup() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (entity.getDeliveryDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getDeliveryDate());
        }
        if (entity.getDeliveryDateLast() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getDeliveryDateLast());
        }
        if (entity.getPaymentStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, entity.getPaymentStatus());
        }
        if (entity.getStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getStatus());
        }
        if (entity.getStoreAddress() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getStoreAddress());
        }
        if (entity.getAddress() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getAddress());
        }
        if (entity.getProductsIds() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getProductsIds());
        }
        // This is the same hash as index 1, so the row is located and rewritten under its existing
        // key.
        stmt.bindString(17, entity.getHash());
      }
    };
    // Deletes every row of `Orders`. SharedSQLiteStatement hands out one compiled statement, so
    // each acquire must be paired with a release, as delete() does.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Orders";
        return _query;
      }
    };
  }

  // fromCallable defers the insert until subscription, and every new subscription inserts again.
  // The transaction commits only if setTransactionSuccessful is reached; if the insert throws,
  // endTransaction rolls back and the Completable signals the error.
  @Override
  public Completable insertCompletable(final OrderStored entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOrderStored.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final OrderStored... entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOrderStored.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Same body as insert(OrderStored...); the two varargs methods differ only in name.
  @Override
  public Completable insertCompletable(final OrderStored... entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOrderStored.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // handleMultiple runs the update once per entity inside one transaction. If any entity hits an
  // OR ABORT failure, the exception skips setTransactionSuccessful, so endTransaction also rolls
  // back the updates already made in this batch.
  @Override
  public Completable update(final OrderStored... entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfOrderStored.handleMultiple(entities);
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
  public Completable delete(final OrderStored... entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // One transaction wraps the whole batch, so a failure partway rolls back the deletes
        // already done in the same call.
        __db.beginTransaction();
        try {
          __deletionAdapterOfOrderStored.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Flowable<List<OrderStored>> getList() {
    final String _sql = "SELECT * FROM Orders";
    // The query object is acquired once, when getList is called rather than per subscription, and
    // is reused for every re-run. It is released only in the callable's finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom calls call() when the Flowable is subscribed and again each time a write invalidates
    // `Orders`, emitting a fresh full list each time. The false argument means this read is not
    // wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"Orders"}, new Callable<List<OrderStored>>() {
      @Override
      public List<OrderStored> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the column order of SELECT *
          // does not matter. A renamed or missing column makes getColumnIndexOrThrow throw instead
          // of reading the wrong data.
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfDeliveryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryCost");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "isPickup");
          final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDate");
          final int _cursorIndexOfDeliveryDateLast = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDateLast");
          final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStoreAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "storeAddress");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfProductsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "productsIds");
          // Pre-sized to the row count so the list never grows while filling. An empty table
          // yields an empty list, not null.
          final List<OrderStored> _result = new ArrayList<OrderStored>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderStored _item;
            final String _tmpHash;
            // `_id` is read without the isNull check used for the other text columns, because the
            // writers always bind a string there.
            _tmpHash = _cursor.getString(_cursorIndexOfHash);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final Float _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmpTotal = null;
            } else {
              // REAL is read back as float, so a double stored by another writer loses precision
              // beyond float range here.
              _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
            }
            final Float _tmpDeliveryCost;
            if (_cursor.isNull(_cursorIndexOfDeliveryCost)) {
              _tmpDeliveryCost = null;
            } else {
              _tmpDeliveryCost = _cursor.getFloat(_cursorIndexOfDeliveryCost);
            }
            final Integer _tmpStatusId;
            if (_cursor.isNull(_cursorIndexOfStatusId)) {
              _tmpStatusId = null;
            } else {
              _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpPaymentType;
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
              _tmpPaymentType = null;
            } else {
              _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
            }
            final boolean _tmpIsPickup;
            final int _tmp;
            // Any non-zero stored integer becomes true; for example, 2 reads as true and 0 as
            // false.
            _tmp = _cursor.getInt(_cursorIndexOfIsPickup);
            _tmpIsPickup = _tmp != 0;
            final String _tmpDeliveryDate;
            if (_cursor.isNull(_cursorIndexOfDeliveryDate)) {
              _tmpDeliveryDate = null;
            } else {
              _tmpDeliveryDate = _cursor.getString(_cursorIndexOfDeliveryDate);
            }
            final String _tmpDeliveryDateLast;
            if (_cursor.isNull(_cursorIndexOfDeliveryDateLast)) {
              _tmpDeliveryDateLast = null;
            } else {
              _tmpDeliveryDateLast = _cursor.getString(_cursorIndexOfDeliveryDateLast);
            }
            final Integer _tmpPaymentStatus;
            if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
              _tmpPaymentStatus = null;
            } else {
              _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpStoreAddress;
            if (_cursor.isNull(_cursorIndexOfStoreAddress)) {
              _tmpStoreAddress = null;
            } else {
              _tmpStoreAddress = _cursor.getString(_cursorIndexOfStoreAddress);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpProductsIds;
            if (_cursor.isNull(_cursorIndexOfProductsIds)) {
              _tmpProductsIds = null;
            } else {
              _tmpProductsIds = _cursor.getString(_cursorIndexOfProductsIds);
            }
            _item = new OrderStored(_tmpHash,_tmpName,_tmpPhone,_tmpTotal,_tmpDeliveryCost,_tmpStatusId,_tmpCreatedAt,_tmpPaymentType,_tmpIsPickup,_tmpDeliveryDate,_tmpDeliveryDateLast,_tmpPaymentStatus,_tmpStatus,_tmpStoreAddress,_tmpAddress,_tmpProductsIds);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or row mapping throws
          // partway through a run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to RoomSQLiteQuery's shared pool; until the callable is
        // garbage-collected, the object stays reserved for this Flowable.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<OrderStored> getByHash(final String hash) {
    final String _sql = "SELECT * FROM Orders WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The hash is bound once here, so every re-emission of this Flowable looks up the same order.
    // To watch another order, call getByHash again.
    _statement.bindString(_argIndex, hash);
    return RxRoom.createFlowable(__db, false, new String[]{"Orders"}, new Callable<OrderStored>() {
      @Override
      public OrderStored call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfDeliveryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryCost");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "isPickup");
          final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDate");
          final int _cursorIndexOfDeliveryDateLast = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDateLast");
          final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStoreAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "storeAddress");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfProductsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "productsIds");
          final OrderStored _result;
          // Only the first row is mapped; any further rows sharing the `_id` are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpHash;
            _tmpHash = _cursor.getString(_cursorIndexOfHash);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final Float _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
            }
            final Float _tmpDeliveryCost;
            if (_cursor.isNull(_cursorIndexOfDeliveryCost)) {
              _tmpDeliveryCost = null;
            } else {
              _tmpDeliveryCost = _cursor.getFloat(_cursorIndexOfDeliveryCost);
            }
            final Integer _tmpStatusId;
            if (_cursor.isNull(_cursorIndexOfStatusId)) {
              _tmpStatusId = null;
            } else {
              _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpPaymentType;
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
              _tmpPaymentType = null;
            } else {
              _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
            }
            final boolean _tmpIsPickup;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPickup);
            _tmpIsPickup = _tmp != 0;
            final String _tmpDeliveryDate;
            if (_cursor.isNull(_cursorIndexOfDeliveryDate)) {
              _tmpDeliveryDate = null;
            } else {
              _tmpDeliveryDate = _cursor.getString(_cursorIndexOfDeliveryDate);
            }
            final String _tmpDeliveryDateLast;
            if (_cursor.isNull(_cursorIndexOfDeliveryDateLast)) {
              _tmpDeliveryDateLast = null;
            } else {
              _tmpDeliveryDateLast = _cursor.getString(_cursorIndexOfDeliveryDateLast);
            }
            final Integer _tmpPaymentStatus;
            if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
              _tmpPaymentStatus = null;
            } else {
              _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpStoreAddress;
            if (_cursor.isNull(_cursorIndexOfStoreAddress)) {
              _tmpStoreAddress = null;
            } else {
              _tmpStoreAddress = _cursor.getString(_cursorIndexOfStoreAddress);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpProductsIds;
            if (_cursor.isNull(_cursorIndexOfProductsIds)) {
              _tmpProductsIds = null;
            } else {
              _tmpProductsIds = _cursor.getString(_cursorIndexOfProductsIds);
            }
            _result = new OrderStored(_tmpHash,_tmpName,_tmpPhone,_tmpTotal,_tmpDeliveryCost,_tmpStatusId,_tmpCreatedAt,_tmpPaymentType,_tmpIsPickup,_tmpDeliveryDate,_tmpDeliveryDateLast,_tmpPaymentStatus,_tmpStatus,_tmpStoreAddress,_tmpAddress,_tmpProductsIds);
          } else {
            // RxRoom wraps the callable in a Maybe, so a null result emits no item for that run
            // rather than an error. Subscribers see nothing while the order is absent and receive
            // it once a write adds it.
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

  // @Transaction query: each run reads inside a transaction. OrderDomain takes `_id` as its
  // hash; the other Orders columns are not read.
  @Override
  public Flowable<List<OrderDomain>> getOrderList() {
    // The writers bind deliveryDateLast as a string, so > compares text against SQLite's current
    // UTC time in 'YYYY-MM-DD HH:MM:SS' form. A stored value matches only if it sorts after that
    // text, and NULL never matches. SQLite sorts NULL lowest, so DESC puts orders with no
    // deliveryDate last.
    final String _sql = "SELECT * FROM Orders WHERE deliveryDateLast > datetime('now') ORDER BY deliveryDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, true, new String[]{"Orders"}, new Callable<List<OrderDomain>>() {
      @Override
      public List<OrderDomain> call() throws Exception {
        __db.beginTransaction();
        try {
          // datetime('now') is evaluated on each run, but runs happen only on subscription and on
          // writes to `Orders`. An order whose deadline passes stays listed until the next write.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            final int _cursorIndexOfDeliveryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryCost");
            final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            // An empty result gives an empty list, so subscribers still get an emission when no
            // order is active.
            final List<OrderDomain> _result = new ArrayList<OrderDomain>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final OrderDomain _item;
              final String _tmpHash;
              _tmpHash = _cursor.getString(_cursorIndexOfHash);
              final Float _tmpTotal;
              if (_cursor.isNull(_cursorIndexOfTotal)) {
                _tmpTotal = null;
              } else {
                _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
              }
              final Float _tmpDeliveryCost;
              if (_cursor.isNull(_cursorIndexOfDeliveryCost)) {
                _tmpDeliveryCost = null;
              } else {
                _tmpDeliveryCost = _cursor.getFloat(_cursorIndexOfDeliveryCost);
              }
              final Integer _tmpStatusId;
              if (_cursor.isNull(_cursorIndexOfStatusId)) {
                _tmpStatusId = null;
              } else {
                _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
              }
              final String _tmpCreatedAt;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
              }
              // The constructor takes hash, total, deliveryCost, statusId and createdAt in that
              // order; swapping the two Float arguments would compile but mix the values.
              _item = new OrderDomain(_tmpHash,_tmpTotal,_tmpDeliveryCost,_tmpStatusId,_tmpCreatedAt);
              _result.add(_item);
            }
            // Marked successful only after every row is mapped. An exception during mapping ends
            // the transaction without this flag, which rolls back nothing because the run only
            // reads.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The statement is acquired before the transaction begins and released in the outer finally, so
  // the shared statement is returned even if beginTransaction or the delete throws.
  @Override
  public Completable delete() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is discarded, so clearing an already empty table completes
            // normally. The write invalidates `Orders`, so active getList subscribers then receive
            // an empty list.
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

  // Returns no type converters, since every column maps to a String, a boxed number, or the
  // boolean stored as an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
