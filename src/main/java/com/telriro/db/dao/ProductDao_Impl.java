package com.telriro.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telriro.db.tables.ProductStored;

import io.reactivex.Completable;
import java.util.concurrent.Callable;

/**
 * Room DAO for the `Products` table. Each write runs inside its own transaction, so a multi-row
 * call either commits every row or none of them.
 */
public final class ProductDao_Impl extends ProductDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProductStored> __insertionAdapterOfProductStored;

  private final EntityDeletionOrUpdateAdapter<ProductStored> __deletionAdapterOfProductStored;

  private final EntityDeletionOrUpdateAdapter<ProductStored> __updateAdapterOfProductStored;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ProductDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductStored = new EntityInsertionAdapter<ProductStored>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that clashes on `_id` (or another unique constraint) is deleted
        // and inserted again. Every column is overwritten, so `countInCart`, `isStarred` and the
        // rest take the incoming values, not the stored ones.
        return "INSERT OR REPLACE INTO `Products` (`_id`,`menuCategoryId`,`countInCart`,`title`,`weight`,`weightType`,`pieces`,`type`,`typeId`,`textId`,`isNew`,`popular`,`position`,`isDelivery`,`tags`,`composition`,`toppings`,`toppingsCount`,`images`,`price`,`priceOld`,`isAction`,`productTypeName`,`wokBaseId`,`wokSauceId`,`isStarred`,`productComponents`,`menus`,`availableFrom`,`availableTo`,`apiTypeMinToppings`,`apiTypeMaxToppings`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind indexes 1..32 must follow the column order in the INSERT text. Adding, removing or
      // reordering a column means changing the query and every index after it together.
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ProductStored value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMenuCategoryId());
        stmt.bindLong(3, value.getCountInCart());
        // Nullable fields are stored as SQL NULL when absent. The other branch binds the value
        // with the matching SQLite type.
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getWeight());
        }
        if (value.getWeightType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWeightType());
        }
        if (value.getPieces() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPieces());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getTypeId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTypeId());
        }
        if (value.getTextId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTextId());
        }
        // Booleans are stored as INTEGER 1 or 0, never NULL.
        final int isNewValue;
        isNewValue = value.isNew() ? 1 : 0;
        stmt.bindLong(11, isNewValue);
        if (value.getPopular() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPopular());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getPosition());
        }
        final int isDeliveryValue;
        isDeliveryValue = value.isDelivery() ? 1 : 0;
        stmt.bindLong(14, isDeliveryValue);
        if (value.getTags() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTags());
        }
        if (value.getComposition() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getComposition());
        }
        if (value.getToppings() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getToppings());
        }
        if (value.getToppingsCount() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getToppingsCount());
        }
        if (value.getImages() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getImages());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getPrice());
        }
        if (value.getPriceOld() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getPriceOld());
        }
        final int isActionValue;
        isActionValue = value.isAction() ? 1 : 0;
        stmt.bindLong(22, isActionValue);
        if (value.getProductTypeName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getProductTypeName());
        }
        if (value.getWokBaseId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getWokBaseId());
        }
        if (value.getWokSauceId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getWokSauceId());
        }
        final int isStarredValue;
        isStarredValue = value.isStarred() ? 1 : 0;
        stmt.bindLong(26, isStarredValue);
        if (value.getProductComponents() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getProductComponents());
        }
        if (value.getMenus() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMenus());
        }
        if (value.getAvailableFrom() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getAvailableFrom());
        }
        if (value.getAvailableTo() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getAvailableTo());
        }
        if (value.getApiTypeMinToppings() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getApiTypeMinToppings());
        }
        if (value.getApiTypeMaxToppings() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getApiTypeMaxToppings());
        }
      }
    };
    this.__deletionAdapterOfProductStored = new EntityDeletionOrUpdateAdapter<ProductStored>(__db) {
      @Override
      protected String createQuery() {
        // Matches on `_id` alone, so the other fields of the passed object are ignored.
        return "DELETE FROM `Products` WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ProductStored value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfProductStored = new EntityDeletionOrUpdateAdapter<ProductStored>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw. The exception skips
        // `setTransactionSuccessful`, so the whole batch rolls back.
        return "UPDATE OR ABORT `Products` SET `_id` = ?,`menuCategoryId` = ?,`countInCart` = ?,`title` = ?,`weight` = ?,`weightType` = ?,`pieces` = ?,`type` = ?,`typeId` = ?,`textId` = ?,`isNew` = ?,`popular` = ?,`position` = ?,`isDelivery` = ?,`tags` = ?,`composition` = ?,`toppings` = ?,`toppingsCount` = ?,`images` = ?,`price` = ?,`priceOld` = ?,`isAction` = ?,`productTypeName` = ?,`wokBaseId` = ?,`wokSauceId` = ?,`isStarred` = ?,`productComponents` = ?,`menus` = ?,`availableFrom` = ?,`availableTo` = ?,`apiTypeMinToppings` = ?,`apiTypeMaxToppings` = ? WHERE `_id` = ?";
      }

      // Same column order as the insert binding. The extra index 33 feeds the WHERE clause.
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ProductStored value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMenuCategoryId());
        stmt.bindLong(3, value.getCountInCart());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getWeight());
        }
        if (value.getWeightType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWeightType());
        }
        if (value.getPieces() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPieces());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getTypeId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTypeId());
        }
        if (value.getTextId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTextId());
        }
        final int isNewValue;
        isNewValue = value.isNew() ? 1 : 0;
        stmt.bindLong(11, isNewValue);
        if (value.getPopular() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPopular());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getPosition());
        }
        final int isDeliveryValue;
        isDeliveryValue = value.isDelivery() ? 1 : 0;
        stmt.bindLong(14, isDeliveryValue);
        if (value.getTags() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTags());
        }
        if (value.getComposition() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getComposition());
        }
        if (value.getToppings() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getToppings());
        }
        if (value.getToppingsCount() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getToppingsCount());
        }
        if (value.getImages() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getImages());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getPrice());
        }
        if (value.getPriceOld() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getPriceOld());
        }
        final int isActionValue;
        isActionValue = value.isAction() ? 1 : 0;
        stmt.bindLong(22, isActionValue);
        if (value.getProductTypeName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getProductTypeName());
        }
        if (value.getWokBaseId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getWokBaseId());
        }
        if (value.getWokSauceId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getWokSauceId());
        }
        final int isStarredValue;
        isStarredValue = value.isStarred() ? 1 : 0;
        stmt.bindLong(26, isStarredValue);
        if (value.getProductComponents() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getProductComponents());
        }
        if (value.getMenus() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMenus());
        }
        if (value.getAvailableFrom() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getAvailableFrom());
        }
        if (value.getAvailableTo() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getAvailableTo());
        }
        if (value.getApiTypeMinToppings() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getApiTypeMinToppings());
        }
        if (value.getApiTypeMaxToppings() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getApiTypeMaxToppings());
        }
        // Index 33 is the WHERE `_id`. Index 1 sets `_id` to the same value, so this update never
        // moves a row to another key.
        stmt.bindLong(33, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes every product row.
        final String _query = "DELETE FROM Products";
        return _query;
      }
    };
  }

  /**
   * `fromCallable` defers the work, so nothing touches the database until the Completable is
   * subscribed. It runs on the subscribing thread and runs again for each subscription. An empty
   * array changes no rows but still commits an empty transaction.
   */
  @Override
  public Completable insert(final ProductStored... products) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductStored.insert(products);
          // Must come after the write and before `endTransaction`. If the write throws, this is
          // skipped and `endTransaction` rolls back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Always ends the transaction, even on failure. Otherwise the connection would stay
          // inside an open transaction.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Single-row form of the insert below, with the same replace-on-conflict rules.
   */
  @Override
  public Completable insertCompletable(final ProductStored product) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductStored.insert(product);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertCompletable(final ProductStored... products) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductStored.insert(products);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes by `_id` only. An object whose `_id` has no row is skipped without error.
   */
  @Override
  public Completable delete(final ProductStored... products) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of deleted rows returned here is discarded. Callers cannot tell whether
          // anything matched.
          __deletionAdapterOfProductStored.handleMultiple(products);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * An object whose `_id` has no row updates nothing and raises no error.
   */
  @Override
  public Completable update(final ProductStored... products) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Affected-row count is discarded here as well.
          __updateAdapterOfProductStored.handleMultiple(products);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Clears the table in one statement.
   */
  @Override
  public Completable delete() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired before the transaction begins. It is released in the
        // outer finally, so it goes back to the pool even when the transaction fails.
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
          // The release must stay outside the inner finally. That way the statement is returned
          // after the transaction has ended, whether the delete succeeded or threw.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }
}
