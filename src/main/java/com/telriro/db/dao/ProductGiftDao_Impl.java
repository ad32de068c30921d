/*
 * Stores gift rows of the ProductGift table and reads them back, either alone or each paired with
 * the Products row that has the same id. Writes are RxJava Completables that do nothing until
 * subscribed. When subscribed, they run a prepared statement inside a database transaction that
 * commits only if the statement does not throw. Reads bind a RoomSQLiteQuery when the method is
 * called and run it each time the returned Single or Flow executes, turning every cursor row into
 * a ProductGiftEntity. The expiration text becomes a Date through the one shared
 * StringDateConverter. The paired read collects gift ids into a HashMap, which a private helper
 * fills with products in batches small enough for SQLite's parameter limit.
 */
package com.telriro.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telriro.db.converters.StringDateConverter;
import com.telriro.db.domain.GiftAndProduct;
import com.telriro.db.tables.ProductGiftEntity;
import com.telriro.db.tables.ProductStored;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

/**
 * Room-style implementation of ProductGiftDao over the `ProductGift` table. dateExpiration is
 * stored as TEXT through StringDateConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductGiftDao_Impl extends ProductGiftDao {
  // All statements, transactions and queries in this class run against this database, and the
  // adapters below are bound to the same instance.
  private final RoomDatabase __db;

  // Created once in the constructor, so all three insert methods reuse one compiled INSERT
  // statement.
  private final EntityInsertionAdapter<ProductGiftEntity> __insertionAdapterOfProductGiftEntity;

  private final EntityDeletionOrUpdateAdapter<ProductGiftEntity> __deletionAdapterOfProductGiftEntity;

  private final EntityDeletionOrUpdateAdapter<ProductGiftEntity> __updateAdapterOfProductGiftEntity;

  // Wraps the table-wide DELETE so that deleteAll borrows one compiled statement instead of
  // compiling one on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One converter instance serves every bind and every read, so dates written by the adapters and
  // dates read by the queries pass through the same text form.
  private final StringDateConverter __stringDateConverter = new StringDateConverter();

  // Builds the three entity adapters and the shared delete statement once. Each one compiles its
  // SQL on first use and then reuses it.
  public ProductGiftDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductGiftEntity = new EntityInsertionAdapter<ProductGiftEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means that inserting an entity whose _id already exists replaces the old row
        // instead of failing. The four parameters follow the column order bound below.
        return "INSERT OR REPLACE INTO `ProductGift` (`_id`,`availableQuantity`,`dateExpiration`,`countInCart`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ProductGiftEntity entity) {
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getAvailableQuantity());
        // A null string from the converter is bound as SQL NULL, because bindString does not take
        // null.
        final String _tmp = __stringDateConverter.dateToString(entity.getDateExpiration());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, entity.getCountInCart());
      }
    };
    this.__deletionAdapterOfProductGiftEntity = new EntityDeletionOrUpdateAdapter<ProductGiftEntity>(__db) {
      @Override
      protected String createQuery() {
        // Only _id is matched, so the other fields of the passed entity do not affect which row is
        // removed.
        return "DELETE FROM `ProductGift` WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ProductGiftEntity entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfProductGiftEntity = new EntityDeletionOrUpdateAdapter<ProductGiftEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement, and the error then leaves
        // update and rolls back its transaction. An entity with no matching _id changes no row and
        // is not inserted.
        return "UPDATE OR ABORT `ProductGift` SET `_id` = ?,`availableQuantity` = ?,`dateExpiration` = ?,`countInCart` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ProductGiftEntity entity) {
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getAvailableQuantity());
        final String _tmp = __stringDateConverter.dateToString(entity.getDateExpiration());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, entity.getCountInCart());
        // The WHERE parameter gets the same id as parameter 1, so an update keeps the row's key
        // and cannot move it to a different id.
        stmt.bindLong(5, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every gift row is removed whatever its countInCart.
        final String _query = "DELETE FROM ProductGift";
        return _query;
      }
    };
  }

  // Nothing touches the database until the Completable is subscribed, and each new subscription
  // repeats the insert.
  @Override
  public Completable insertCompletable(final ProductGiftEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductGiftEntity.insert(entity);
          // Marking success before endTransaction is what commits. If the adapter throws, this
          // line is skipped, the finally block ends the transaction as a rollback, and the
          // exception reaches the subscriber.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // The whole array goes in under one transaction, so a failure on any element also undoes the
  // elements already written in this call.
  @Override
  public Completable insert(final ProductGiftEntity... entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductGiftEntity.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Works exactly like insert above: one transaction, all or nothing for the whole array.
  @Override
  public Completable insertCompletable(final ProductGiftEntity... entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductGiftEntity.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // handleMultiple runs the UPDATE once per entity and returns the total of affected rows. That
  // total is dropped here, so entities with no matching row complete silently.
  @Override
  public Completable update(final ProductGiftEntity... entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfProductGiftEntity.handleMultiple(entities);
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
  public Completable delete(final ProductGiftEntity... entities) {
    // The array is deleted inside one transaction, so an exception partway through leaves the
    // table as it was.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfProductGiftEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Builds one IN clause sized to the list. For example, ids [5, 9, 12] give "... WHERE _id IN
  // (?,?,?)" with 5, 9 and 12 bound to parameters 1 to 3. The SQL is built and bound here at call
  // time, while the query runs only when the Single is subscribed, so later changes to the passed
  // list have no effect.
  @Override
  public Single<List<ProductGiftEntity>> loadGiftListWithIdsSingle(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ProductGift WHERE _id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each Long is unboxed to long here, so a null element throws NullPointerException before any
    // Single is returned.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    return RxRoom.createSingle(new Callable<List<ProductGiftEntity>>() {
      @Override
      public List<ProductGiftEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because the query uses *. If a column is missing, this
          // throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfAvailableQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "availableQuantity");
          final int _cursorIndexOfDateExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "dateExpiration");
          final int _cursorIndexOfCountInCart = CursorUtil.getColumnIndexOrThrow(_cursor, "countInCart");
          // The list is presized to the row count. When no id matches, the result is an empty
          // list, not an error.
          final List<ProductGiftEntity> _result = new ArrayList<ProductGiftEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductGiftEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpAvailableQuantity;
            _tmpAvailableQuantity = _cursor.getInt(_cursorIndexOfAvailableQuantity);
            final Date _tmpDateExpiration;
            final String _tmp;
            // A NULL expiration column is passed to the converter as null instead of being read as
            // text.
            if (_cursor.isNull(_cursorIndexOfDateExpiration)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDateExpiration);
            }
            _tmpDateExpiration = __stringDateConverter.stringToDate(_tmp);
            final int _tmpCountInCart;
            _tmpCountInCart = _cursor.getInt(_cursorIndexOfCountInCart);
            _item = new ProductGiftEntity(_tmpId,_tmpAvailableQuantity,_tmpDateExpiration,_tmpCountInCart);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes back to RoomSQLiteQuery's pool only when this callable is
      // garbage-collected, because the Single may rerun the same bound query on every subscription
      // until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // @Transaction relation query: every gift row is paired with the Products row of the same `_id`
  // (null when there is none). The flow re-runs on changes to either table.
  @Override
  public Flow<List<GiftAndProduct>> loadAllGiftsAndProducts() {
    final String _sql = "SELECT * FROM ProductGift";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[]{"Products","ProductGift"}, new Callable<List<GiftAndProduct>>() {
      @Override
      public List<GiftAndProduct> call() throws Exception {
        // The explicit transaction makes the gift query and the product lookup read the same
        // database state. Without it, a write between the two queries could pair a gift with a
        // product that was just added or removed.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfAvailableQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "availableQuantity");
            final int _cursorIndexOfDateExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "dateExpiration");
            final int _cursorIndexOfCountInCart = CursorUtil.getColumnIndexOrThrow(_cursor, "countInCart");
            // Keys are gift ids, and the values start as null placeholders for the helper to fill.
            // Duplicate ids collapse into one key, so each product is fetched once.
            final HashMap<Long, ProductStored> _collectionProduct = new HashMap<Long, ProductStored>();
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionProduct.put(_tmpKey, null);
            }
            // Rewinds to just before the first row so that the second pass sees every gift again.
            // Without it, moveToNext would return false at once and the result would be empty.
            _cursor.moveToPosition(-1);
            // Worked example: gifts with ids 3 and 7 give the map {3=null, 7=null}. If Products
            // holds only id 3, the map becomes {3=P3, 7=null}, and the result below is [(gift 3,
            // P3), (gift 7, null)].
            __fetchRelationshipProductsAscomTelriroDbTablesProductStored(_collectionProduct);
            final List<GiftAndProduct> _result = new ArrayList<GiftAndProduct>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final GiftAndProduct _item;
              final ProductGiftEntity _tmpGift;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpAvailableQuantity;
              _tmpAvailableQuantity = _cursor.getInt(_cursorIndexOfAvailableQuantity);
              final Date _tmpDateExpiration;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfDateExpiration)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfDateExpiration);
              }
              _tmpDateExpiration = __stringDateConverter.stringToDate(_tmp);
              final int _tmpCountInCart;
              _tmpCountInCart = _cursor.getInt(_cursorIndexOfCountInCart);
              _tmpGift = new ProductGiftEntity(_tmpId,_tmpAvailableQuantity,_tmpDateExpiration,_tmpCountInCart);
              final ProductStored _tmpProduct;
              final Long _tmpKey_1;
              // The id is read again as a boxed Long so that the lookup uses the same key type the
              // first pass stored.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpProduct = _collectionProduct.get(_tmpKey_1);
              _item = new GiftAndProduct(_tmpGift,_tmpProduct);
              _result.add(_item);
            }
            // The transaction commits only after the whole list is built. An exception while
            // mapping ends it without success.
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

  @Override
  public Single<List<ProductGiftEntity>> loadAllGiftsInCartSingle() {
    // Gifts whose countInCart is 0 or negative are left out, while a gift with a count of 1 is
    // included.
    final String _sql = "SELECT * FROM ProductGift WHERE countInCart > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ProductGiftEntity>>() {
      @Override
      public List<ProductGiftEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfAvailableQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "availableQuantity");
          final int _cursorIndexOfDateExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "dateExpiration");
          final int _cursorIndexOfCountInCart = CursorUtil.getColumnIndexOrThrow(_cursor, "countInCart");
          final List<ProductGiftEntity> _result = new ArrayList<ProductGiftEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductGiftEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpAvailableQuantity;
            _tmpAvailableQuantity = _cursor.getInt(_cursorIndexOfAvailableQuantity);
            final Date _tmpDateExpiration;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDateExpiration)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDateExpiration);
            }
            _tmpDateExpiration = __stringDateConverter.stringToDate(_tmp);
            final int _tmpCountInCart;
            _tmpCountInCart = _cursor.getInt(_cursorIndexOfCountInCart);
            _item = new ProductGiftEntity(_tmpId,_tmpAvailableQuantity,_tmpDateExpiration,_tmpCountInCart);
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
  public Single<List<ProductGiftEntity>> loadAllGiftsSingle() {
    // Uses the same row mapping as the in-cart query but has no filter, so an empty table yields
    // an empty list.
    final String _sql = "SELECT * FROM ProductGift";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ProductGiftEntity>>() {
      @Override
      public List<ProductGiftEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfAvailableQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "availableQuantity");
          final int _cursorIndexOfDateExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "dateExpiration");
          final int _cursorIndexOfCountInCart = CursorUtil.getColumnIndexOrThrow(_cursor, "countInCart");
          final List<ProductGiftEntity> _result = new ArrayList<ProductGiftEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductGiftEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpAvailableQuantity;
            _tmpAvailableQuantity = _cursor.getInt(_cursorIndexOfAvailableQuantity);
            final Date _tmpDateExpiration;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDateExpiration)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDateExpiration);
            }
            _tmpDateExpiration = __stringDateConverter.stringToDate(_tmp);
            final int _tmpCountInCart;
            _tmpCountInCart = _cursor.getInt(_cursorIndexOfCountInCart);
            _item = new ProductGiftEntity(_tmpId,_tmpAvailableQuantity,_tmpDateExpiration,_tmpCountInCart);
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

  // A missing row fails the Single with EmptyResultSetException.
  @Override
  public Single<ProductGiftEntity> findByIdSingle(final long id) {
    final String _sql = "SELECT * FROM ProductGift WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<ProductGiftEntity>() {
      @Override
      public ProductGiftEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfAvailableQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "availableQuantity");
          final int _cursorIndexOfDateExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "dateExpiration");
          final int _cursorIndexOfCountInCart = CursorUtil.getColumnIndexOrThrow(_cursor, "countInCart");
          final ProductGiftEntity _result;
          // Only the first row is read, so any further rows returned for the id are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpAvailableQuantity;
            _tmpAvailableQuantity = _cursor.getInt(_cursorIndexOfAvailableQuantity);
            final Date _tmpDateExpiration;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDateExpiration)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDateExpiration);
            }
            _tmpDateExpiration = __stringDateConverter.stringToDate(_tmp);
            final int _tmpCountInCart;
            _tmpCountInCart = _cursor.getInt(_cursorIndexOfCountInCart);
            _result = new ProductGiftEntity(_tmpId,_tmpAvailableQuantity,_tmpDateExpiration,_tmpCountInCart);
          } else {
            _result = null;
          }
          if(_result == null) {
            // The message carries the SQL text with its ? placeholder, not the bound id value.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired outside the transaction and released in the outer
        // finally, so it is returned even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows is discarded, and an already empty table still completes
            // normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  // Replaces each key's null value with the Products row of the same _id, and keys without a
  // product row stay null. It changes the caller's map in place and returns nothing, so the caller
  // reads the results back from the map.
  private void __fetchRelationshipProductsAscomTelriroDbTablesProductStored(
      final HashMap<Long, ProductStored> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // An empty key set would produce a query with an empty IN list, so the method returns before
    // building any SQL.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite caps the number of bound parameters, so a larger key set is split by RelationUtil
    // into sub-maps no bigger than that cap. This method runs on each sub-map, and the filled
    // values are copied back into the original map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, false, (map) -> {
        __fetchRelationshipProductsAscomTelriroDbTablesProductStored(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are listed by name instead of *, which fixes the positions 0 to 31 read below.
    // Adding or reordering a column means changing both this list and those indices.
    _stringBuilder.append("SELECT `_id`,`menuCategoryId`,`countInCart`,`title`,`weight`,`weightType`,`pieces`,`type`,`typeId`,`textId`,`isNew`,`popular`,`position`,`isDelivery`,`tags`,`composition`,`toppings`,`toppingsCount`,`images`,`price`,`priceOld`,`isAction`,`productTypeName`,`wokBaseId`,`wokSauceId`,`isStarred`,`productComponents`,`menus`,`availableFrom`,`availableTo`,`apiTypeMinToppings`,`apiTypeMaxToppings` FROM `Products` WHERE `_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // HashMap keys come out in no fixed order, which does not matter for an IN list. Any null key
    // is bound as SQL NULL.
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is looked up by name. If it is absent, the method returns and every value
      // in the map stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
        final Long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose id was not requested are skipped, so the map never gains keys the caller did
        // not supply.
        if (_map.containsKey(_tmpKey)) {
          final ProductStored _item_1;
          final long _tmpId;
          // Position 0 is the same _id column as _itemKeyIndex, given the SELECT order above.
          _tmpId = _cursor.getLong(0);
          final long _tmpMenuCategoryId;
          _tmpMenuCategoryId = _cursor.getLong(1);
          final int _tmpCountInCart;
          _tmpCountInCart = _cursor.getInt(2);
          final String _tmpTitle;
          // Nullable columns map to reference or boxed types and become null when the column is
          // NULL, instead of taking a zero default.
          if (_cursor.isNull(3)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(3);
          }
          final Float _tmpWeight;
          if (_cursor.isNull(4)) {
            _tmpWeight = null;
          } else {
            _tmpWeight = _cursor.getFloat(4);
          }
          final String _tmpWeightType;
          if (_cursor.isNull(5)) {
            _tmpWeightType = null;
          } else {
            _tmpWeightType = _cursor.getString(5);
          }
          final Integer _tmpPieces;
          if (_cursor.isNull(6)) {
            _tmpPieces = null;
          } else {
            _tmpPieces = _cursor.getInt(6);
          }
          final String _tmpType;
          if (_cursor.isNull(7)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(7);
          }
          final Integer _tmpTypeId;
          if (_cursor.isNull(8)) {
            _tmpTypeId = null;
          } else {
            _tmpTypeId = _cursor.getInt(8);
          }
          final String _tmpTextId;
          if (_cursor.isNull(9)) {
            _tmpTextId = null;
          } else {
            _tmpTextId = _cursor.getString(9);
          }
          final boolean _tmpIsNew;
          final int _tmp;
          _tmp = _cursor.getInt(10);
          // Booleans are stored as integers, and any nonzero value reads as true, so both 1 and 2
          // give true. The same rule applies to the other boolean columns below.
          _tmpIsNew = _tmp != 0;
          final Integer _tmpPopular;
          if (_cursor.isNull(11)) {
            _tmpPopular = null;
          } else {
            _tmpPopular = _cursor.getInt(11);
          }
          final Integer _tmpPosition;
          if (_cursor.isNull(12)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = _cursor.getInt(12);
          }
          final boolean _tmpIsDelivery;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(13);
          _tmpIsDelivery = _tmp_1 != 0;
          final String _tmpTags;
          if (_cursor.isNull(14)) {
            _tmpTags = null;
          } else {
            _tmpTags = _cursor.getString(14);
          }
          final String _tmpComposition;
          if (_cursor.isNull(15)) {
            _tmpComposition = null;
          } else {
            _tmpComposition = _cursor.getString(15);
          }
          final String _tmpToppings;
          if (_cursor.isNull(16)) {
            _tmpToppings = null;
          } else {
            _tmpToppings = _cursor.getString(16);
          }
          final String _tmpToppingsCount;
          if (_cursor.isNull(17)) {
            _tmpToppingsCount = null;
          } else {
            _tmpToppingsCount = _cursor.getString(17);
          }
          final String _tmpImages;
          if (_cursor.isNull(18)) {
            _tmpImages = null;
          } else {
            _tmpImages = _cursor.getString(18);
          }
          final Float _tmpPrice;
          if (_cursor.isNull(19)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = _cursor.getFloat(19);
          }
          final Float _tmpPriceOld;
          if (_cursor.isNull(20)) {
            _tmpPriceOld = null;
          } else {
            _tmpPriceOld = _cursor.getFloat(20);
          }
          final boolean _tmpIsAction;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(21);
          _tmpIsAction = _tmp_2 != 0;
          final String _tmpProductTypeName;
          if (_cursor.isNull(22)) {
            _tmpProductTypeName = null;
          } else {
            _tmpProductTypeName = _cursor.getString(22);
          }
          final Long _tmpWokBaseId;
          if (_cursor.isNull(23)) {
            _tmpWokBaseId = null;
          } else {
            _tmpWokBaseId = _cursor.getLong(23);
          }
          final Long _tmpWokSauceId;
          if (_cursor.isNull(24)) {
            _tmpWokSauceId = null;
          } else {
            _tmpWokSauceId = _cursor.getLong(24);
          }
          final boolean _tmpIsStarred;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(25);
          _tmpIsStarred = _tmp_3 != 0;
          final String _tmpProductComponents;
          if (_cursor.isNull(26)) {
            _tmpProductComponents = null;
          } else {
            _tmpProductComponents = _cursor.getString(26);
          }
          final String _tmpMenus;
          if (_cursor.isNull(27)) {
            _tmpMenus = null;
          } else {
            _tmpMenus = _cursor.getString(27);
          }
          final String _tmpAvailableFrom;
          if (_cursor.isNull(28)) {
            _tmpAvailableFrom = null;
          } else {
            _tmpAvailableFrom = _cursor.getString(28);
          }
          final String _tmpAvailableTo;
          if (_cursor.isNull(29)) {
            _tmpAvailableTo = null;
          } else {
            _tmpAvailableTo = _cursor.getString(29);
          }
          final Integer _tmpApiTypeMinToppings;
          if (_cursor.isNull(30)) {
            _tmpApiTypeMinToppings = null;
          } else {
            _tmpApiTypeMinToppings = _cursor.getInt(30);
          }
          final Integer _tmpApiTypeMaxToppings;
          if (_cursor.isNull(31)) {
            _tmpApiTypeMaxToppings = null;
          } else {
            _tmpApiTypeMaxToppings = _cursor.getInt(31);
          }
          _item_1 = new ProductStored(_tmpId,_tmpMenuCategoryId,_tmpCountInCart,_tmpTitle,_tmpWeight,_tmpWeightType,_tmpPieces,_tmpType,_tmpTypeId,_tmpTextId,_tmpIsNew,_tmpPopular,_tmpPosition,_tmpIsDelivery,_tmpTags,_tmpComposition,_tmpToppings,_tmpToppingsCount,_tmpImages,_tmpPrice,_tmpPriceOld,_tmpIsAction,_tmpProductTypeName,_tmpWokBaseId,_tmpWokSauceId,_tmpIsStarred,_tmpProductComponents,_tmpMenus,_tmpAvailableFrom,_tmpAvailableTo,_tmpApiTypeMinToppings,_tmpApiTypeMaxToppings);
          // put overwrites the placeholder null under the same key, so a key's value changes only
          // when its product row is found.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Unlike the outer queries, this statement is used once per call, so it is released right
      // away together with the cursor.
      _cursor.close();
      _stmt.release();
    }
  }

  // The converter is created directly by this class, so no converter has to be supplied from
  // outside and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
