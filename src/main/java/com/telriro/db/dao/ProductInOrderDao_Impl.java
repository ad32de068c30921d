/*
 * Stores and reads order line items in the `ProductsInOrder` table through Room, turning
 * `ProductInOrderStored` objects into SQL parameters and back. Each write (insert, update, delete)
 * is wrapped in a lazy RxJava `Completable` that runs its own transaction only when it is
 * subscribed, except the delete-all, which runs at once on the calling thread. Each read returns a
 * `Flowable` that queries when subscribed and queries again whenever Room reports a change to
 * `ProductsInOrder`. All of them share one `RoomDatabase` and a set of compiled statements built
 * in the constructor.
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

import com.telriro.db.tables.ProductInOrderStored;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract `ProductInOrderDao` for the database handed to the constructor; every
 * method goes through `__db` and the adapters below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductInOrderDao_Impl extends ProductInOrderDao {
  // Database used for every transaction, query and change notification in this class.
  private final RoomDatabase __db;

  // Writes whole rows with INSERT OR REPLACE, so a row that clashes with an existing one replaces
  // it instead of failing.
  private final EntityInsertionAdapter<ProductInOrderStored> __insertionAdapterOfProductInOrderStored;

  // Deletes rows matched only by `_id`; the other fields of the object passed in play no part.
  private final EntityDeletionOrUpdateAdapter<ProductInOrderStored> __deletionAdapterOfProductInOrderStored;

  // Rewrites every column of the row whose `_id` matches; UPDATE OR ABORT makes a constraint
  // violation throw and roll back.
  private final EntityDeletionOrUpdateAdapter<ProductInOrderStored> __updateAdapterOfProductInOrderStored;

  // Holds one compiled "delete every row" statement, lent out by `acquire` and taken back by
  // `release`.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Builds the adapters only; each compiles its SQL on first use and reuses it afterwards.
  public ProductInOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductInOrderStored = new EntityInsertionAdapter<ProductInOrderStored>(__db) {
      @Override
      protected String createQuery() {
        // Column order here sets the parameter indexes 1 to 12 used in `bind` below; adding or
        // reordering a column means changing both together.
        return "INSERT OR REPLACE INTO `ProductsInOrder` (`_id`,`productId`,`title`,`parentId`,`priceInOrder`,`qty`,`priceOrig`,`isGift`,`images`,`orderHash`,`toppings`,`toppingsCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ProductInOrderStored value) {
        // `_id` and the other `long`/`int` fields are bound straight, so they are never NULL in
        // the row.
        stmt.bindLong(1, value.getIdAsParent());
        stmt.bindLong(2, value.getProductId());
        // Nullable text fields get an explicit `bindNull`, because each reference field is checked
        // for null before a string is bound.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getParentId());
        if (value.getPriceInOrder() == null) {
          stmt.bindNull(5);
        } else {
          // The nullable `Float` price is widened to `double` for binding; the readers below take
          // it back with `getFloat`.
          stmt.bindDouble(5, value.getPriceInOrder());
        }
        stmt.bindLong(6, value.getQty());
        if (value.getPriceOrig() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPriceOrig());
        }
        final int _tmp;
        // The boolean is stored as an integer: true becomes 1, false becomes 0.
        _tmp = value.isGift() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getImages() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImages());
        }
        if (value.getOrderHash() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOrderHash());
        }
        if (value.getToppings() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getToppings());
        }
        // `toppingsCount` is a nullable string, so it is stored as text and not as a number.
        if (value.getToppingsCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getToppingsCount());
        }
      }
    };
    this.__deletionAdapterOfProductInOrderStored = new EntityDeletionOrUpdateAdapter<ProductInOrderStored>(__db) {
      @Override
      protected String createQuery() {
        // Only the first parameter is used, so `bind` fills index 1 with `_id` and nothing else.
        return "DELETE FROM `ProductsInOrder` WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ProductInOrderStored value) {
        stmt.bindLong(1, value.getIdAsParent());
      }
    };
    this.__updateAdapterOfProductInOrderStored = new EntityDeletionOrUpdateAdapter<ProductInOrderStored>(__db) {
      @Override
      protected String createQuery() {
        // Thirteen parameters: 1 to 12 are the new values in the same order as the insert, and 13
        // is the `_id` in the WHERE clause.
        return "UPDATE OR ABORT `ProductsInOrder` SET `_id` = ?,`productId` = ?,`title` = ?,`parentId` = ?,`priceInOrder` = ?,`qty` = ?,`priceOrig` = ?,`isGift` = ?,`images` = ?,`orderHash` = ?,`toppings` = ?,`toppingsCount` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ProductInOrderStored value) {
        stmt.bindLong(1, value.getIdAsParent());
        stmt.bindLong(2, value.getProductId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getParentId());
        if (value.getPriceInOrder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getPriceInOrder());
        }
        stmt.bindLong(6, value.getQty());
        if (value.getPriceOrig() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPriceOrig());
        }
        final int _tmp;
        _tmp = value.isGift() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getImages() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImages());
        }
        if (value.getOrderHash() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOrderHash());
        }
        if (value.getToppings() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getToppings());
        }
        if (value.getToppingsCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getToppingsCount());
        }
        // The WHERE value is the same `_id` bound at index 1, so the row is found by its current
        // id and that id stays unchanged.
        stmt.bindLong(13, value.getIdAsParent());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row in the table is removed.
        final String _query = "DELETE FROM ProductsInOrder";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final ProductInOrderStored... sakuraParentEnt) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // All rows in the array go into one transaction, so a failure on any row rolls back the
        // ones written before it.
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductInOrderStored.insert(sakuraParentEnt);
          // Marks the transaction for commit; if `insert` throws, this line is skipped and
          // `endTransaction` rolls back instead.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertCompletable(final ProductInOrderStored storedProd) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductInOrderStored.insert(storedProd);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertCompletable(final ProductInOrderStored... sakuraParentEnt) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductInOrderStored.insert(sakuraParentEnt);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final ProductInOrderStored... sakuraParentEnt) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfProductInOrderStored.handleMultiple(sakuraParentEnt);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final ProductInOrderStored... sakuraParentEnt) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfProductInOrderStored.handleMultiple(sakuraParentEnt);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void delete() {
    // Room check that throws if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; it must be handed back in the outer `finally` whether
    // or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement after the transaction has ended, so a later call can reuse it.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Flowable<ProductInOrderStored> getById(final long id) {
    final String _sql = "SELECT * FROM ProductsInOrder WHERE _id = ?";
    // The query object takes one argument and is bound once here; the same bound query is reused
    // each time the `Flowable` re-runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Watching the whole `ProductsInOrder` table means a change to any row, not only this one,
    // triggers a new query.
    return RxRoom.createFlowable(__db, false, new String[]{"ProductsInOrder"}, new Callable<ProductInOrderStored>() {
      @Override
      public ProductInOrderStored call() throws Exception {
        // Runs the bound query and returns a cursor that must be closed in the `finally` below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns come from `SELECT *`, so each position is looked up by name; a missing column
          // throws here before any row is read.
          final int _cursorIndexOfIdAsParent = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfPriceInOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "priceInOrder");
          final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
          final int _cursorIndexOfPriceOrig = CursorUtil.getColumnIndexOrThrow(_cursor, "priceOrig");
          final int _cursorIndexOfIsGift = CursorUtil.getColumnIndexOrThrow(_cursor, "isGift");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfOrderHash = CursorUtil.getColumnIndexOrThrow(_cursor, "orderHash");
          final int _cursorIndexOfToppings = CursorUtil.getColumnIndexOrThrow(_cursor, "toppings");
          final int _cursorIndexOfToppingsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "toppingsCount");
          final ProductInOrderStored _result;
          // Only the first row is read; if the query finds no row, the result is null.
          if(_cursor.moveToFirst()) {
            final long _tmpIdAsParent;
            _tmpIdAsParent = _cursor.getLong(_cursorIndexOfIdAsParent);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final Float _tmpPriceInOrder;
            // A NULL price stays a null `Float` rather than becoming 0.
            if (_cursor.isNull(_cursorIndexOfPriceInOrder)) {
              _tmpPriceInOrder = null;
            } else {
              _tmpPriceInOrder = _cursor.getFloat(_cursorIndexOfPriceInOrder);
            }
            final int _tmpQty;
            _tmpQty = _cursor.getInt(_cursorIndexOfQty);
            final String _tmpPriceOrig;
            if (_cursor.isNull(_cursorIndexOfPriceOrig)) {
              _tmpPriceOrig = null;
            } else {
              _tmpPriceOrig = _cursor.getString(_cursorIndexOfPriceOrig);
            }
            final boolean _tmpIsGift;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsGift);
            // Any nonzero stored value reads as true: 1 gives true, 0 gives false.
            _tmpIsGift = _tmp != 0;
            final String _tmpImages;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null;
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages);
            }
            final String _tmpOrderHash;
            if (_cursor.isNull(_cursorIndexOfOrderHash)) {
              _tmpOrderHash = null;
            } else {
              _tmpOrderHash = _cursor.getString(_cursorIndexOfOrderHash);
            }
            final String _tmpToppings;
            if (_cursor.isNull(_cursorIndexOfToppings)) {
              _tmpToppings = null;
            } else {
              _tmpToppings = _cursor.getString(_cursorIndexOfToppings);
            }
            final String _tmpToppingsCount;
            if (_cursor.isNull(_cursorIndexOfToppingsCount)) {
              _tmpToppingsCount = null;
            } else {
              _tmpToppingsCount = _cursor.getString(_cursorIndexOfToppingsCount);
            }
            _result = new ProductInOrderStored(_tmpIdAsParent,_tmpProductId,_tmpTitle,_tmpParentId,_tmpPriceInOrder,_tmpQty,_tmpPriceOrig,_tmpIsGift,_tmpImages,_tmpOrderHash,_tmpToppings,_tmpToppingsCount);
          } else {
            // A null result makes RxRoom emit nothing for this query, so subscribers see no item
            // instead of a null when the id is absent.
            _result = null;
          }
          return _result;
        } finally {
          // Closing in `finally` frees the cursor even when reading a column throws.
          _cursor.close();
        }
      }

      // The bound query is returned to Room's pool only when this callable is garbage collected,
      // because it is used again on every re-query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<ProductInOrderStored>> getList() {
    final String _sql = "SELECT * FROM ProductsInOrder";
    // Zero arguments: the query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"ProductsInOrder"}, new Callable<List<ProductInOrderStored>>() {
      @Override
      public List<ProductInOrderStored> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdAsParent = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfPriceInOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "priceInOrder");
          final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
          final int _cursorIndexOfPriceOrig = CursorUtil.getColumnIndexOrThrow(_cursor, "priceOrig");
          final int _cursorIndexOfIsGift = CursorUtil.getColumnIndexOrThrow(_cursor, "isGift");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfOrderHash = CursorUtil.getColumnIndexOrThrow(_cursor, "orderHash");
          final int _cursorIndexOfToppings = CursorUtil.getColumnIndexOrThrow(_cursor, "toppings");
          final int _cursorIndexOfToppingsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "toppingsCount");
          // The list is sized from the row count up front; an empty table gives an empty list,
          // which is still emitted.
          final List<ProductInOrderStored> _result = new ArrayList<ProductInOrderStored>(_cursor.getCount());
          // `moveToNext` starts before the first row, so every row including the first is read, in
          // the order SQLite returns them.
          while(_cursor.moveToNext()) {
            final ProductInOrderStored _item;
            final long _tmpIdAsParent;
            _tmpIdAsParent = _cursor.getLong(_cursorIndexOfIdAsParent);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final Float _tmpPriceInOrder;
            if (_cursor.isNull(_cursorIndexOfPriceInOrder)) {
              _tmpPriceInOrder = null;
            } else {
              _tmpPriceInOrder = _cursor.getFloat(_cursorIndexOfPriceInOrder);
            }
            final int _tmpQty;
            _tmpQty = _cursor.getInt(_cursorIndexOfQty);
            final String _tmpPriceOrig;
            if (_cursor.isNull(_cursorIndexOfPriceOrig)) {
              _tmpPriceOrig = null;
            } else {
              _tmpPriceOrig = _cursor.getString(_cursorIndexOfPriceOrig);
            }
            final boolean _tmpIsGift;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsGift);
            _tmpIsGift = _tmp != 0;
            final String _tmpImages;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null;
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages);
            }
            final String _tmpOrderHash;
            if (_cursor.isNull(_cursorIndexOfOrderHash)) {
              _tmpOrderHash = null;
            } else {
              _tmpOrderHash = _cursor.getString(_cursorIndexOfOrderHash);
            }
            final String _tmpToppings;
            if (_cursor.isNull(_cursorIndexOfToppings)) {
              _tmpToppings = null;
            } else {
              _tmpToppings = _cursor.getString(_cursorIndexOfToppings);
            }
            final String _tmpToppingsCount;
            if (_cursor.isNull(_cursorIndexOfToppingsCount)) {
              _tmpToppingsCount = null;
            } else {
              _tmpToppingsCount = _cursor.getString(_cursorIndexOfToppingsCount);
            }
            _item = new ProductInOrderStored(_tmpIdAsParent,_tmpProductId,_tmpTitle,_tmpParentId,_tmpPriceInOrder,_tmpQty,_tmpPriceOrig,_tmpIsGift,_tmpImages,_tmpOrderHash,_tmpToppings,_tmpToppingsCount);
            // Each row becomes a new object; the list keeps no link to the cursor after it closes.
            _result.add(_item);
          }
          // A new list is built for each query, so earlier emitted lists are not changed by later
          // ones.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same pooled release as in `getById`, tied to the life of this callable.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<ProductInOrderStored>> getListByOrderHash(final String orderHash) {
    final String _sql = "SELECT * FROM ProductsInOrder WHERE orderHash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The hash is bound once when this method is called; to watch a different hash, call the
    // method again for a new `Flowable`.
    _statement.bindString(_argIndex, orderHash);
    // Notifications are per table, so a write to rows of another order also makes this list be
    // queried and emitted again.
    return RxRoom.createFlowable(__db, false, new String[]{"ProductsInOrder"}, new Callable<List<ProductInOrderStored>>() {
      @Override
      public List<ProductInOrderStored> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdAsParent = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfPriceInOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "priceInOrder");
          final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
          final int _cursorIndexOfPriceOrig = CursorUtil.getColumnIndexOrThrow(_cursor, "priceOrig");
          final int _cursorIndexOfIsGift = CursorUtil.getColumnIndexOrThrow(_cursor, "isGift");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfOrderHash = CursorUtil.getColumnIndexOrThrow(_cursor, "orderHash");
          final int _cursorIndexOfToppings = CursorUtil.getColumnIndexOrThrow(_cursor, "toppings");
          final int _cursorIndexOfToppingsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "toppingsCount");
          // Capacity comes from the count of matching rows only; no matches gives an empty list.
          final List<ProductInOrderStored> _result = new ArrayList<ProductInOrderStored>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductInOrderStored _item;
            final long _tmpIdAsParent;
            _tmpIdAsParent = _cursor.getLong(_cursorIndexOfIdAsParent);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final Float _tmpPriceInOrder;
            if (_cursor.isNull(_cursorIndexOfPriceInOrder)) {
              _tmpPriceInOrder = null;
            } else {
              _tmpPriceInOrder = _cursor.getFloat(_cursorIndexOfPriceInOrder);
            }
            final int _tmpQty;
            _tmpQty = _cursor.getInt(_cursorIndexOfQty);
            final String _tmpPriceOrig;
            if (_cursor.isNull(_cursorIndexOfPriceOrig)) {
              _tmpPriceOrig = null;
            } else {
              _tmpPriceOrig = _cursor.getString(_cursorIndexOfPriceOrig);
            }
            final boolean _tmpIsGift;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsGift);
            _tmpIsGift = _tmp != 0;
            final String _tmpImages;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null;
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages);
            }
            final String _tmpOrderHash;
            if (_cursor.isNull(_cursorIndexOfOrderHash)) {
              _tmpOrderHash = null;
            } else {
              _tmpOrderHash = _cursor.getString(_cursorIndexOfOrderHash);
            }
            final String _tmpToppings;
            if (_cursor.isNull(_cursorIndexOfToppings)) {
              _tmpToppings = null;
            } else {
              _tmpToppings = _cursor.getString(_cursorIndexOfToppings);
            }
            final String _tmpToppingsCount;
            if (_cursor.isNull(_cursorIndexOfToppingsCount)) {
              _tmpToppingsCount = null;
            } else {
              _tmpToppingsCount = _cursor.getString(_cursorIndexOfToppingsCount);
            }
            // Column values go to the constructor in the same order as the table's columns, from
            // `_id` to `toppingsCount`.
            _item = new ProductInOrderStored(_tmpIdAsParent,_tmpProductId,_tmpTitle,_tmpParentId,_tmpPriceInOrder,_tmpQty,_tmpPriceOrig,_tmpIsGift,_tmpImages,_tmpOrderHash,_tmpToppings,_tmpToppingsCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the query back to Room's pool once this callable is collected.
        _statement.release();
      }
    });
  }

  // Returns an empty list: no extra type converters are needed, since every field maps to a plain
  // SQLite type by itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
