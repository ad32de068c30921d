/*
 * Persists shopping-cart entries of type ProductInCart in the SQLite table ProductsInCart through
 * Room, and maps each row back into a ProductInCart. Writes go through adapters built once in the
 * constructor: a replacing insert, delete and update by _id, an upsert pair, and a shared
 * statement that empties the table. Each write runs inside its own database transaction. Reads all
 * run the same select-and-map loop over 27 columns, but hand the result back in different forms: a
 * coroutine Flow, an RxJava Flowable, Single or Completable, a LiveData, or a suspending call. The
 * observable forms re-run the query whenever Room marks ProductsInCart as changed. Column order in
 * every INSERT and UPDATE must match the 1-based bind indexes in the bind methods, or values land
 * in the wrong columns.
 */
package com.telriro.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telriro.db.tables.ProductInCart;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of ProductInCartDao. All state is the final fields set in the constructor,
 * so one instance can serve every caller of the same RoomDatabase. The work itself runs only when
 * the returned Completable, Flow, Flowable, Single, LiveData or suspending call is subscribed to,
 * observed or resumed. Calling a method does not touch the database by itself.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductInCartDao_Impl extends ProductInCartDao {
  // The database every operation goes through. It supplies transactions, compiles statements, runs
  // queries and carries the invalidation tracker that tells the observable reads when
  // ProductsInCart has changed.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE. It backs all four insert methods, so inserting
  // an entity whose _id already exists overwrites that row instead of failing.
  private final EntityInsertionAdapter<ProductInCart> __insertionAdapterOfProductInCart;

  // Deletes entities one by one, matching only on their _id column; none of the other fields take
  // part in the match.
  private final EntityDeletionOrUpdateAdapter<ProductInCart> __deletionAdapterOfProductInCart;

  // Rewrites every column of the row whose _id equals the entity's id. It is used by update() and
  // aborts the statement on a constraint conflict.
  private final EntityDeletionOrUpdateAdapter<ProductInCart> __updateAdapterOfProductInCart;

  // Reusable compiled statement that removes every row of ProductsInCart. It backs the no-argument
  // delete().
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Pairs a plain INSERT with a plain UPDATE so upsert() can add new rows and rewrite existing
  // ones without the delete-and-reinsert effect of OR REPLACE.
  private final EntityUpsertionAdapter<ProductInCart> __upsertionAdapterOfProductInCart;

  // Builds every write adapter against the given database once. Constructing them only prepares
  // objects; the SQL text from each createQuery runs when an adapter is first used by one of the
  // methods below.
  public ProductInCartDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductInCart = new EntityInsertionAdapter<ProductInCart>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The 27 column names and the 27 placeholders are in the same order. Bind index 1 is _id,
        // index 24 is countInCart and index 27 is availableTo, which is the numbering bind() below
        // must follow. OR REPLACE makes a row with a clashing unique key give way to the new one.
        return "INSERT OR REPLACE INTO `ProductsInCart` (`_id`,`productId`,`menuCategoryId`,`title`,`weight`,`weightType`,`pieces`,`type`,`typeId`,`textId`,`isNew`,`popular`,`position`,`isDelivery`,`tags`,`composition`,`toppings`,`toppingsCount`,`images`,`price`,`priceOld`,`isAction`,`productTypeName`,`countInCart`,`isStarred`,`availableFrom`,`availableTo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProductInCart entity) {
        // A null id is bound as SQL NULL rather than a number, so the table's own definition of
        // _id decides what key the new row receives.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // productId and menuCategoryId are bound with no null branch. They travel as plain long
        // values, the same primitive long that the read methods pass back into the constructor.
        statement.bindLong(2, entity.getProductId());
        statement.bindLong(3, entity.getMenuCategoryId());
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getWeight() == null) {
          statement.bindNull(5);
        } else {
          // The Float weight is widened to double for bindDouble. Reads narrow it back with
          // getFloat, and a float survives the round trip unchanged (for example, 0.25f is stored
          // as 0.25 and read back as 0.25f).
          statement.bindDouble(5, entity.getWeight());
        }
        if (entity.getWeightType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getWeightType());
        }
        if (entity.getPieces() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getPieces());
        }
        if (entity.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getType());
        }
        if (entity.getTypeId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getTypeId());
        }
        if (entity.getTextId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTextId());
        }
        // SQLite has no boolean type, so isNew is stored as an integer: true becomes 1 and false
        // becomes 0. The read side treats any non-zero value as true.
        final int _tmp = entity.isNew() ? 1 : 0;
        statement.bindLong(11, _tmp);
        if (entity.getPopular() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getPopular());
        }
        if (entity.getPosition() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getPosition());
        }
        final int _tmp_1 = entity.isDelivery() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        if (entity.getTags() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getTags());
        }
        if (entity.getComposition() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getComposition());
        }
        if (entity.getToppings() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getToppings());
        }
        if (entity.getToppingsCount() == null) {
          statement.bindNull(18);
        } else {
          // toppingsCount is bound as text like toppings and images. This class stores and returns
          // these strings exactly as given and never parses them.
          statement.bindString(18, entity.getToppingsCount());
        }
        if (entity.getImages() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getImages());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(20);
        } else {
          // Price follows the same Float-to-double path as weight; 199.9f is bound as the double
          // nearest that float, and getFloat on the way back yields 199.9f again. A null price
          // stays SQL NULL rather than becoming 0.
          statement.bindDouble(20, entity.getPrice());
        }
        if (entity.getPriceOld() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getPriceOld());
        }
        final int _tmp_2 = entity.isAction() ? 1 : 0;
        statement.bindLong(22, _tmp_2);
        if (entity.getProductTypeName() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getProductTypeName());
        }
        // countInCart is a primitive int with no null branch, so every stored row carries an
        // actual count.
        statement.bindLong(24, entity.getCountInCart());
        final int _tmp_3 = entity.isStarred() ? 1 : 0;
        statement.bindLong(25, _tmp_3);
        // availableFrom and availableTo are kept as plain strings. No date conversion happens
        // here, which is why getRequiredConverters has nothing to list.
        if (entity.getAvailableFrom() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getAvailableFrom());
        }
        if (entity.getAvailableTo() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getAvailableTo());
        }
      }
    };
    // Delete adapter. Only the id is bound, so two entities with equal ids but different other
    // fields delete the same row.
    this.__deletionAdapterOfProductInCart = new EntityDeletionOrUpdateAdapter<ProductInCart>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `ProductsInCart` WHERE `_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProductInCart entity) {
        // An entity with a null id binds NULL, and "_id = NULL" is never true in SQL, so such an
        // entity deletes nothing and counts zero affected rows.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    // Update adapter used by update(). It binds every column from the entity, then binds the id a
    // second time for the WHERE clause.
    this.__updateAdapterOfProductInCart = new EntityDeletionOrUpdateAdapter<ProductInCart>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The statement has 28 placeholders: 27 for SET in the same column order as the insert,
        // and a 28th for the WHERE match. OR ABORT cancels this statement on a constraint failure,
        // which surfaces as an error from the enclosing call.
        return "UPDATE OR ABORT `ProductsInCart` SET `_id` = ?,`productId` = ?,`menuCategoryId` = ?,`title` = ?,`weight` = ?,`weightType` = ?,`pieces` = ?,`type` = ?,`typeId` = ?,`textId` = ?,`isNew` = ?,`popular` = ?,`position` = ?,`isDelivery` = ?,`tags` = ?,`composition` = ?,`toppings` = ?,`toppingsCount` = ?,`images` = ?,`price` = ?,`priceOld` = ?,`isAction` = ?,`productTypeName` = ?,`countInCart` = ?,`isStarred` = ?,`availableFrom` = ?,`availableTo` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProductInCart entity) {
        // The first placeholder writes _id back to the same value the WHERE clause matches on, so
        // the row keeps its key.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getProductId());
        statement.bindLong(3, entity.getMenuCategoryId());
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getWeight() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getWeight());
        }
        if (entity.getWeightType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getWeightType());
        }
        if (entity.getPieces() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getPieces());
        }
        if (entity.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getType());
        }
        if (entity.getTypeId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getTypeId());
        }
        if (entity.getTextId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTextId());
        }
        final int _tmp = entity.isNew() ? 1 : 0;
        statement.bindLong(11, _tmp);
        if (entity.getPopular() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getPopular());
        }
        if (entity.getPosition() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getPosition());
        }
        final int _tmp_1 = entity.isDelivery() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        if (entity.getTags() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getTags());
        }
        if (entity.getComposition() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getComposition());
        }
        if (entity.getToppings() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getToppings());
        }
        if (entity.getToppingsCount() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getToppingsCount());
        }
        if (entity.getImages() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getImages());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getPrice());
        }
        if (entity.getPriceOld() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getPriceOld());
        }
        final int _tmp_2 = entity.isAction() ? 1 : 0;
        statement.bindLong(22, _tmp_2);
        if (entity.getProductTypeName() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getProductTypeName());
        }
        statement.bindLong(24, entity.getCountInCart());
        final int _tmp_3 = entity.isStarred() ? 1 : 0;
        statement.bindLong(25, _tmp_3);
        if (entity.getAvailableFrom() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getAvailableFrom());
        }
        if (entity.getAvailableTo() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getAvailableTo());
        }
        // Placeholder 28 feeds "WHERE `_id` = ?". With a null id no row matches, and the update
        // silently changes nothing.
        if (entity.getId() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getId());
        }
      }
    };
    // Statement shared across calls to delete(); acquire and release hand the same compiled
    // statement to one caller at a time.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so running it removes every row in ProductsInCart.
        final String _query = "DELETE FROM ProductsInCart";
        return _query;
      }
    };
    // The upsert adapter wraps an insert adapter and an update adapter. For each entity Room tries
    // the insert first, and when that insert fails on a unique constraint it runs the update for
    // that same entity instead.
    this.__upsertionAdapterOfProductInCart = new EntityUpsertionAdapter<ProductInCart>(new EntityInsertionAdapter<ProductInCart>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A plain INSERT with no OR clause, unlike the insertion adapter above. It has to fail on
        // a duplicate key so the upsert adapter can see the conflict and fall back to the update.
        return "INSERT INTO `ProductsInCart` (`_id`,`productId`,`menuCategoryId`,`title`,`weight`,`weightType`,`pieces`,`type`,`typeId`,`textId`,`isNew`,`popular`,`position`,`isDelivery`,`tags`,`composition`,`toppings`,`toppingsCount`,`images`,`price`,`priceOld`,`isAction`,`productTypeName`,`countInCart`,`isStarred`,`availableFrom`,`availableTo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the same 27 values in the same order as the replacing insert, so whether a row
      // arrives by insert or by upsert it is stored identically.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProductInCart entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getProductId());
        statement.bindLong(3, entity.getMenuCategoryId());
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getWeight() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getWeight());
        }
        if (entity.getWeightType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getWeightType());
        }
        if (entity.getPieces() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getPieces());
        }
        if (entity.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getType());
        }
        if (entity.getTypeId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getTypeId());
        }
        if (entity.getTextId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTextId());
        }
        final int _tmp = entity.isNew() ? 1 : 0;
        statement.bindLong(11, _tmp);
        if (entity.getPopular() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getPopular());
        }
        if (entity.getPosition() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getPosition());
        }
        final int _tmp_1 = entity.isDelivery() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        if (entity.getTags() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getTags());
        }
        if (entity.getComposition() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getComposition());
        }
        if (entity.getToppings() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getToppings());
        }
        if (entity.getToppingsCount() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getToppingsCount());
        }
        if (entity.getImages() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getImages());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getPrice());
        }
        if (entity.getPriceOld() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getPriceOld());
        }
        final int _tmp_2 = entity.isAction() ? 1 : 0;
        statement.bindLong(22, _tmp_2);
        if (entity.getProductTypeName() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getProductTypeName());
        }
        statement.bindLong(24, entity.getCountInCart());
        final int _tmp_3 = entity.isStarred() ? 1 : 0;
        statement.bindLong(25, _tmp_3);
        if (entity.getAvailableFrom() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getAvailableFrom());
        }
        if (entity.getAvailableTo() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getAvailableTo());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<ProductInCart>(__db) {
      // The update half of the upsert has no OR clause. It runs only after the insert failed on a
      // conflict, and it matches the existing row by _id.
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `ProductsInCart` SET `_id` = ?,`productId` = ?,`menuCategoryId` = ?,`title` = ?,`weight` = ?,`weightType` = ?,`pieces` = ?,`type` = ?,`typeId` = ?,`textId` = ?,`isNew` = ?,`popular` = ?,`position` = ?,`isDelivery` = ?,`tags` = ?,`composition` = ?,`toppings` = ?,`toppingsCount` = ?,`images` = ?,`price` = ?,`priceOld` = ?,`isAction` = ?,`productTypeName` = ?,`countInCart` = ?,`isStarred` = ?,`availableFrom` = ?,`availableTo` = ? WHERE `_id` = ?";
      }

      // Binds the same 28 values as the standalone update adapter: the 27 SET columns, then the id
      // again for WHERE.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProductInCart entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getProductId());
        statement.bindLong(3, entity.getMenuCategoryId());
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getWeight() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getWeight());
        }
        if (entity.getWeightType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getWeightType());
        }
        if (entity.getPieces() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getPieces());
        }
        if (entity.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getType());
        }
        if (entity.getTypeId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getTypeId());
        }
        if (entity.getTextId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTextId());
        }
        final int _tmp = entity.isNew() ? 1 : 0;
        statement.bindLong(11, _tmp);
        if (entity.getPopular() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getPopular());
        }
        if (entity.getPosition() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getPosition());
        }
        final int _tmp_1 = entity.isDelivery() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        if (entity.getTags() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getTags());
        }
        if (entity.getComposition() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getComposition());
        }
        if (entity.getToppings() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getToppings());
        }
        if (entity.getToppingsCount() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getToppingsCount());
        }
        if (entity.getImages() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getImages());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getPrice());
        }
        if (entity.getPriceOld() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getPriceOld());
        }
        final int _tmp_2 = entity.isAction() ? 1 : 0;
        statement.bindLong(22, _tmp_2);
        if (entity.getProductTypeName() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getProductTypeName());
        }
        statement.bindLong(24, entity.getCountInCart());
        final int _tmp_3 = entity.isStarred() ? 1 : 0;
        statement.bindLong(25, _tmp_3);
        if (entity.getAvailableFrom() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getAvailableFrom());
        }
        if (entity.getAvailableTo() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getAvailableTo());
        }
        // This id drives the WHERE match for the fallback update. If the insert conflicted on a
        // unique column other than _id, this update still matches only by _id.
        if (entity.getId() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getId());
        }
      }
    });
  }

  // Inserts or replaces all given entities in one transaction. Completable.fromCallable defers the
  // work until subscription, and each new subscription repeats the insert.
  @Override
  public Completable insert(final ProductInCart... extensions) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // The transaction makes the whole batch atomic: if the third of five entities throws, none
        // of the five remains written.
        __db.beginTransaction();
        try {
          // The adapter binds and executes its statement once per entity, in array order, so a
          // later entity with the same _id replaces an earlier one within the same batch.
          __insertionAdapterOfProductInCart.insert(extensions);
          // Marking success before endTransaction is what commits the work. If insert throws, this
          // line is skipped and endTransaction rolls the batch back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Runs on both success and failure, so the transaction is always closed and any
          // exception still reaches the Completable as an error.
          __db.endTransaction();
        }
      }
    });
  }

  // Single-entity version of the replacing insert, still wrapped in its own transaction so it
  // behaves the same way as the batch forms.
  @Override
  public Completable insertCompletable(final ProductInCart extension) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductInCart.insert(extension);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Varargs overload with the same effect as insert(): every entity is replaced-or-inserted in one
  // transaction.
  @Override
  public Completable insertCompletable(final ProductInCart... vararg) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductInCart.insert(vararg);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Another entry point to the same replacing batch insert; the array is passed straight through
  // to the insertion adapter.
  @Override
  public Completable insertProducts(final ProductInCart... array) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductInCart.insert(array);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deletes each given entity by its _id inside one transaction. Entities whose id matches no row
  // are passed over without an error.
  @Override
  public Completable delete(final ProductInCart... extensions) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per entity and sums the affected row counts. That
          // total is dropped here, so callers cannot tell how many rows were actually removed.
          __deletionAdapterOfProductInCart.handleMultiple(extensions);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Rewrites the rows matching each entity's _id, all in one transaction, so a failure in one
  // entity rolls back the updates of the others.
  @Override
  public Completable update(final ProductInCart... extensions) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Entities with no matching row change nothing. A constraint failure aborts through OR
          // ABORT, the exception skips setTransactionSuccessful, and every update in the batch is
          // rolled back.
          __updateAdapterOfProductInCart.handleMultiple(extensions);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Empties ProductsInCart in one transaction, reusing the shared compiled statement rather than
  // compiling a new one each time.
  @Override
  public Completable delete() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // Acquire before opening the transaction. The outer finally returns the statement even if
        // beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the removed row count, which is discarded; an empty
            // table is not treated as an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing in the outer finally keeps the shared statement available for the next
          // delete() call even after a failure.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  // Adds or rewrites each entity in the list within one transaction. Unlike the insert methods, an
  // existing row is updated in place rather than deleted and inserted again.
  @Override
  public Completable upsert(final List<ProductInCart> extensions) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // For each element the adapter tries the plain insert and falls back to the update on a
          // unique-key conflict. Any other failure propagates and rolls back the whole list.
          __upsertionAdapterOfProductInCart.upsert(extensions);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Returns a cold Flow of the full table that emits once when collected and again each time
  // ProductsInCart is invalidated by a write through this database.
  @Override
  public Flow<List<ProductInCart>> loadAllFlow() {
    // With no ORDER BY, row order in the returned list is whatever SQLite yields, so callers that
    // need a stable order must sort it themselves.
    final String _sql = "SELECT * FROM ProductsInCart";
    // The query takes no arguments, so it is acquired with zero bind slots; the same statement
    // object is reused on every rerun of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs each query outside a transaction, and the table array is what the
    // invalidation tracker watches to decide when to re-query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ProductsInCart"}, new Callable<List<ProductInCart>>() {
      @Override
      @NonNull
      public List<ProductInCart> call() throws Exception {
        // The false argument asks for the cursor as-is, without copying it into memory first. No
        // cancellation signal is passed because the Flow machinery handles stopping.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once per run, so the loop below reads by position.
          // A missing column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfMenuCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuCategoryId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWeightType = CursorUtil.getColumnIndexOrThrow(_cursor, "weightType");
          final int _cursorIndexOfPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "popular");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelivery");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "composition");
          final int _cursorIndexOfToppings = CursorUtil.getColumnIndexOrThrow(_cursor, "toppings");
          final int _cursorIndexOfToppingsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "toppingsCount");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPriceOld = CursorUtil.getColumnIndexOrThrow(_cursor, "priceOld");
          final int _cursorIndexOfIsAction = CursorUtil.getColumnIndexOrThrow(_cursor, "isAction");
          final int _cursorIndexOfProductTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "productTypeName");
          final int _cursorIndexOfCountInCart = CursorUtil.getColumnIndexOrThrow(_cursor, "countInCart");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfAvailableFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "availableFrom");
          final int _cursorIndexOfAvailableTo = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTo");
          // The list is pre-sized to the cursor's row count, so an empty table yields an empty
          // list, never null.
          final List<ProductInCart> _result = new ArrayList<ProductInCart>(_cursor.getCount());
          // moveToNext starts before the first row, so every row is visited exactly once and the
          // loop body never runs for zero rows.
          while (_cursor.moveToNext()) {
            final ProductInCart _item;
            final Long _tmpId;
            // _id is read as a boxed Long so a NULL column turns into a null id instead of 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpProductId;
            // productId and menuCategoryId are read with getLong and no isNull check, matching the
            // primitive long parameters of the ProductInCart constructor.
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final long _tmpMenuCategoryId;
            _tmpMenuCategoryId = _cursor.getLong(_cursorIndexOfMenuCategoryId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Float _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              // getFloat narrows the stored real to Float. An isNull check comes first, so NULL
              // becomes null rather than 0.0.
              _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            }
            final String _tmpWeightType;
            if (_cursor.isNull(_cursorIndexOfWeightType)) {
              _tmpWeightType = null;
            } else {
              _tmpWeightType = _cursor.getString(_cursorIndexOfWeightType);
            }
            final Integer _tmpPieces;
            if (_cursor.isNull(_cursorIndexOfPieces)) {
              _tmpPieces = null;
            } else {
              _tmpPieces = _cursor.getInt(_cursorIndexOfPieces);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Integer _tmpTypeId;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null;
            } else {
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            }
            final String _tmpTextId;
            if (_cursor.isNull(_cursorIndexOfTextId)) {
              _tmpTextId = null;
            } else {
              _tmpTextId = _cursor.getString(_cursorIndexOfTextId);
            }
            final boolean _tmpIsNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            // Any non-zero integer counts as true: a stored 1 or 2 gives true, and only 0 gives
            // false.
            _tmpIsNew = _tmp != 0;
            final Integer _tmpPopular;
            if (_cursor.isNull(_cursorIndexOfPopular)) {
              _tmpPopular = null;
            } else {
              _tmpPopular = _cursor.getInt(_cursorIndexOfPopular);
            }
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final boolean _tmpIsDelivery;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDelivery);
            _tmpIsDelivery = _tmp_1 != 0;
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final String _tmpComposition;
            if (_cursor.isNull(_cursorIndexOfComposition)) {
              _tmpComposition = null;
            } else {
              _tmpComposition = _cursor.getString(_cursorIndexOfComposition);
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
            final String _tmpImages;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null;
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages);
            }
            final Float _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            final Float _tmpPriceOld;
            if (_cursor.isNull(_cursorIndexOfPriceOld)) {
              _tmpPriceOld = null;
            } else {
              _tmpPriceOld = _cursor.getFloat(_cursorIndexOfPriceOld);
            }
            final boolean _tmpIsAction;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAction);
            _tmpIsAction = _tmp_2 != 0;
            final String _tmpProductTypeName;
            if (_cursor.isNull(_cursorIndexOfProductTypeName)) {
              _tmpProductTypeName = null;
            } else {
              _tmpProductTypeName = _cursor.getString(_cursorIndexOfProductTypeName);
            }
            final int _tmpCountInCart;
            _tmpCountInCart = _cursor.getInt(_cursorIndexOfCountInCart);
            final boolean _tmpIsStarred;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_3 != 0;
            final String _tmpAvailableFrom;
            if (_cursor.isNull(_cursorIndexOfAvailableFrom)) {
              _tmpAvailableFrom = null;
            } else {
              _tmpAvailableFrom = _cursor.getString(_cursorIndexOfAvailableFrom);
            }
            final String _tmpAvailableTo;
            if (_cursor.isNull(_cursorIndexOfAvailableTo)) {
              _tmpAvailableTo = null;
            } else {
              _tmpAvailableTo = _cursor.getString(_cursorIndexOfAvailableTo);
            }
            // Arguments follow the same 27-column order as the INSERT statements; swapping two of
            // the same type, such as two of the Float fields, would compile but silently swap the
            // values.
            _item = new ProductInCart(_tmpId,_tmpProductId,_tmpMenuCategoryId,_tmpTitle,_tmpWeight,_tmpWeightType,_tmpPieces,_tmpType,_tmpTypeId,_tmpTextId,_tmpIsNew,_tmpPopular,_tmpPosition,_tmpIsDelivery,_tmpTags,_tmpComposition,_tmpToppings,_tmpToppingsCount,_tmpImages,_tmpPrice,_tmpPriceOld,_tmpIsAction,_tmpProductTypeName,_tmpCountInCart,_tmpIsStarred,_tmpAvailableFrom,_tmpAvailableTo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, including when a column lookup or a row
          // conversion throws.
          _cursor.close();
        }
      }

      // The statement serves every re-query for as long as the Flow is in use, so it cannot be
      // released after a single run. It goes back to Room's pool only when this callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the row whose _id equals id, then re-emits whenever ProductsInCart changes, even if the
  // change touched some other row.
  @Override
  public Flowable<ProductInCart> getById(final long id) {
    final String _sql = "SELECT * FROM ProductsInCart WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the single placeholder; bind indexes start at 1, so _argIndex begins at 1.
    _statement.bindLong(_argIndex, id);
    // RxJava streams cannot carry null, so when no row matches, that query run produces no
    // emission rather than a null item.
    return RxRoom.createFlowable(__db, false, new String[] {"ProductsInCart"}, new Callable<ProductInCart>() {
      @Nullable
      @Override
      public ProductInCart call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfMenuCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuCategoryId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWeightType = CursorUtil.getColumnIndexOrThrow(_cursor, "weightType");
          final int _cursorIndexOfPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "popular");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelivery");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "composition");
          final int _cursorIndexOfToppings = CursorUtil.getColumnIndexOrThrow(_cursor, "toppings");
          final int _cursorIndexOfToppingsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "toppingsCount");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPriceOld = CursorUtil.getColumnIndexOrThrow(_cursor, "priceOld");
          final int _cursorIndexOfIsAction = CursorUtil.getColumnIndexOrThrow(_cursor, "isAction");
          final int _cursorIndexOfProductTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "productTypeName");
          final int _cursorIndexOfCountInCart = CursorUtil.getColumnIndexOrThrow(_cursor, "countInCart");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfAvailableFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "availableFrom");
          final int _cursorIndexOfAvailableTo = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTo");
          final ProductInCart _result;
          // Only the first row is read. Since _id is matched by equality, a second row could
          // appear only if _id were not unique, and it would be ignored.
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final long _tmpMenuCategoryId;
            _tmpMenuCategoryId = _cursor.getLong(_cursorIndexOfMenuCategoryId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Float _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            }
            final String _tmpWeightType;
            if (_cursor.isNull(_cursorIndexOfWeightType)) {
              _tmpWeightType = null;
            } else {
              _tmpWeightType = _cursor.getString(_cursorIndexOfWeightType);
            }
            final Integer _tmpPieces;
            if (_cursor.isNull(_cursorIndexOfPieces)) {
              _tmpPieces = null;
            } else {
              _tmpPieces = _cursor.getInt(_cursorIndexOfPieces);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Integer _tmpTypeId;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null;
            } else {
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            }
            final String _tmpTextId;
            if (_cursor.isNull(_cursorIndexOfTextId)) {
              _tmpTextId = null;
            } else {
              _tmpTextId = _cursor.getString(_cursorIndexOfTextId);
            }
            final boolean _tmpIsNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp != 0;
            final Integer _tmpPopular;
            if (_cursor.isNull(_cursorIndexOfPopular)) {
              _tmpPopular = null;
            } else {
              _tmpPopular = _cursor.getInt(_cursorIndexOfPopular);
            }
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final boolean _tmpIsDelivery;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDelivery);
            _tmpIsDelivery = _tmp_1 != 0;
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final String _tmpComposition;
            if (_cursor.isNull(_cursorIndexOfComposition)) {
              _tmpComposition = null;
            } else {
              _tmpComposition = _cursor.getString(_cursorIndexOfComposition);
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
            final String _tmpImages;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null;
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages);
            }
            final Float _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            final Float _tmpPriceOld;
            if (_cursor.isNull(_cursorIndexOfPriceOld)) {
              _tmpPriceOld = null;
            } else {
              _tmpPriceOld = _cursor.getFloat(_cursorIndexOfPriceOld);
            }
            final boolean _tmpIsAction;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAction);
            _tmpIsAction = _tmp_2 != 0;
            final String _tmpProductTypeName;
            if (_cursor.isNull(_cursorIndexOfProductTypeName)) {
              _tmpProductTypeName = null;
            } else {
              _tmpProductTypeName = _cursor.getString(_cursorIndexOfProductTypeName);
            }
            final int _tmpCountInCart;
            _tmpCountInCart = _cursor.getInt(_cursorIndexOfCountInCart);
            final boolean _tmpIsStarred;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_3 != 0;
            final String _tmpAvailableFrom;
            if (_cursor.isNull(_cursorIndexOfAvailableFrom)) {
              _tmpAvailableFrom = null;
            } else {
              _tmpAvailableFrom = _cursor.getString(_cursorIndexOfAvailableFrom);
            }
            final String _tmpAvailableTo;
            if (_cursor.isNull(_cursorIndexOfAvailableTo)) {
              _tmpAvailableTo = null;
            } else {
              _tmpAvailableTo = _cursor.getString(_cursorIndexOfAvailableTo);
            }
            _result = new ProductInCart(_tmpId,_tmpProductId,_tmpMenuCategoryId,_tmpTitle,_tmpWeight,_tmpWeightType,_tmpPieces,_tmpType,_tmpTypeId,_tmpTextId,_tmpIsNew,_tmpPopular,_tmpPosition,_tmpIsDelivery,_tmpTags,_tmpComposition,_tmpToppings,_tmpToppingsCount,_tmpImages,_tmpPrice,_tmpPriceOld,_tmpIsAction,_tmpProductTypeName,_tmpCountInCart,_tmpIsStarred,_tmpAvailableFrom,_tmpAvailableTo);
          } else {
            // No matching row leaves the result null, which the Flowable turns into a skipped
            // emission rather than an error.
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

  // Same query and mapping as loadAllFlow, exposed as an RxJava Flowable that emits the full list
  // again after every change to ProductsInCart.
  @Override
  public Flowable<List<ProductInCart>> getList() {
    final String _sql = "SELECT * FROM ProductsInCart";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike getById, this callable always returns a list, empty for an empty table, so every
    // invalidation produces an emission.
    return RxRoom.createFlowable(__db, false, new String[] {"ProductsInCart"}, new Callable<List<ProductInCart>>() {
      @Override
      @NonNull
      public List<ProductInCart> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfMenuCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuCategoryId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWeightType = CursorUtil.getColumnIndexOrThrow(_cursor, "weightType");
          final int _cursorIndexOfPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "popular");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelivery");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "composition");
          final int _cursorIndexOfToppings = CursorUtil.getColumnIndexOrThrow(_cursor, "toppings");
          final int _cursorIndexOfToppingsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "toppingsCount");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPriceOld = CursorUtil.getColumnIndexOrThrow(_cursor, "priceOld");
          final int _cursorIndexOfIsAction = CursorUtil.getColumnIndexOrThrow(_cursor, "isAction");
          final int _cursorIndexOfProductTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "productTypeName");
          final int _cursorIndexOfCountInCart = CursorUtil.getColumnIndexOrThrow(_cursor, "countInCart");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfAvailableFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "availableFrom");
          final int _cursorIndexOfAvailableTo = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTo");
          // An empty table gives a zero-capacity list, which the Flowable still emits as an empty
          // list.
          final List<ProductInCart> _result = new ArrayList<ProductInCart>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductInCart _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final long _tmpMenuCategoryId;
            _tmpMenuCategoryId = _cursor.getLong(_cursorIndexOfMenuCategoryId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Float _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            }
            final String _tmpWeightType;
            if (_cursor.isNull(_cursorIndexOfWeightType)) {
              _tmpWeightType = null;
            } else {
              _tmpWeightType = _cursor.getString(_cursorIndexOfWeightType);
            }
            final Integer _tmpPieces;
            if (_cursor.isNull(_cursorIndexOfPieces)) {
              _tmpPieces = null;
            } else {
              _tmpPieces = _cursor.getInt(_cursorIndexOfPieces);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Integer _tmpTypeId;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null;
            } else {
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            }
            final String _tmpTextId;
            if (_cursor.isNull(_cursorIndexOfTextId)) {
              _tmpTextId = null;
            } else {
              _tmpTextId = _cursor.getString(_cursorIndexOfTextId);
            }
            final boolean _tmpIsNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp != 0;
            final Integer _tmpPopular;
            if (_cursor.isNull(_cursorIndexOfPopular)) {
              _tmpPopular = null;
            } else {
              _tmpPopular = _cursor.getInt(_cursorIndexOfPopular);
            }
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final boolean _tmpIsDelivery;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDelivery);
            _tmpIsDelivery = _tmp_1 != 0;
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final String _tmpComposition;
            if (_cursor.isNull(_cursorIndexOfComposition)) {
              _tmpComposition = null;
            } else {
              _tmpComposition = _cursor.getString(_cursorIndexOfComposition);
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
            final String _tmpImages;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null;
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages);
            }
            final Float _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            final Float _tmpPriceOld;
            if (_cursor.isNull(_cursorIndexOfPriceOld)) {
              _tmpPriceOld = null;
            } else {
              _tmpPriceOld = _cursor.getFloat(_cursorIndexOfPriceOld);
            }
            final boolean _tmpIsAction;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAction);
            _tmpIsAction = _tmp_2 != 0;
            final String _tmpProductTypeName;
            if (_cursor.isNull(_cursorIndexOfProductTypeName)) {
              _tmpProductTypeName = null;
            } else {
              _tmpProductTypeName = _cursor.getString(_cursorIndexOfProductTypeName);
            }
            final int _tmpCountInCart;
            _tmpCountInCart = _cursor.getInt(_cursorIndexOfCountInCart);
            final boolean _tmpIsStarred;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_3 != 0;
            final String _tmpAvailableFrom;
            if (_cursor.isNull(_cursorIndexOfAvailableFrom)) {
              _tmpAvailableFrom = null;
            } else {
              _tmpAvailableFrom = _cursor.getString(_cursorIndexOfAvailableFrom);
            }
            final String _tmpAvailableTo;
            if (_cursor.isNull(_cursorIndexOfAvailableTo)) {
              _tmpAvailableTo = null;
            } else {
              _tmpAvailableTo = _cursor.getString(_cursorIndexOfAvailableTo);
            }
            _item = new ProductInCart(_tmpId,_tmpProductId,_tmpMenuCategoryId,_tmpTitle,_tmpWeight,_tmpWeightType,_tmpPieces,_tmpType,_tmpTypeId,_tmpTextId,_tmpIsNew,_tmpPopular,_tmpPosition,_tmpIsDelivery,_tmpTags,_tmpComposition,_tmpToppings,_tmpToppingsCount,_tmpImages,_tmpPrice,_tmpPriceOld,_tmpIsAction,_tmpProductTypeName,_tmpCountInCart,_tmpIsStarred,_tmpAvailableFrom,_tmpAvailableTo);
            // Items are appended in cursor order, so the list's order matches the unordered
            // SELECT.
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

  // Reads the whole table once per subscription. It does not watch for later changes, so a write
  // made after the Single completes is not reflected.
  @Override
  public Single<List<ProductInCart>> loadAllSingle() {
    final String _sql = "SELECT * FROM ProductsInCart";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the callable when subscribed; because the callable always returns a list,
    // the Single succeeds with an empty list for an empty table rather than failing.
    return RxRoom.createSingle(new Callable<List<ProductInCart>>() {
      @Override
      @NonNull
      public List<ProductInCart> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfMenuCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuCategoryId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWeightType = CursorUtil.getColumnIndexOrThrow(_cursor, "weightType");
          final int _cursorIndexOfPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "popular");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelivery");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "composition");
          final int _cursorIndexOfToppings = CursorUtil.getColumnIndexOrThrow(_cursor, "toppings");
          final int _cursorIndexOfToppingsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "toppingsCount");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPriceOld = CursorUtil.getColumnIndexOrThrow(_cursor, "priceOld");
          final int _cursorIndexOfIsAction = CursorUtil.getColumnIndexOrThrow(_cursor, "isAction");
          final int _cursorIndexOfProductTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "productTypeName");
          final int _cursorIndexOfCountInCart = CursorUtil.getColumnIndexOrThrow(_cursor, "countInCart");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfAvailableFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "availableFrom");
          final int _cursorIndexOfAvailableTo = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTo");
          // Pre-sized to the row count as in the other list reads; nothing here depends on the
          // size hint beyond allocation.
          final List<ProductInCart> _result = new ArrayList<ProductInCart>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductInCart _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final long _tmpMenuCategoryId;
            _tmpMenuCategoryId = _cursor.getLong(_cursorIndexOfMenuCategoryId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Float _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            }
            final String _tmpWeightType;
            if (_cursor.isNull(_cursorIndexOfWeightType)) {
              _tmpWeightType = null;
            } else {
              _tmpWeightType = _cursor.getString(_cursorIndexOfWeightType);
            }
            final Integer _tmpPieces;
            if (_cursor.isNull(_cursorIndexOfPieces)) {
              _tmpPieces = null;
            } else {
              _tmpPieces = _cursor.getInt(_cursorIndexOfPieces);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Integer _tmpTypeId;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null;
            } else {
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            }
            final String _tmpTextId;
            if (_cursor.isNull(_cursorIndexOfTextId)) {
              _tmpTextId = null;
            } else {
              _tmpTextId = _cursor.getString(_cursorIndexOfTextId);
            }
            final boolean _tmpIsNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp != 0;
            final Integer _tmpPopular;
            if (_cursor.isNull(_cursorIndexOfPopular)) {
              _tmpPopular = null;
            } else {
              _tmpPopular = _cursor.getInt(_cursorIndexOfPopular);
            }
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final boolean _tmpIsDelivery;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDelivery);
            _tmpIsDelivery = _tmp_1 != 0;
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final String _tmpComposition;
            if (_cursor.isNull(_cursorIndexOfComposition)) {
              _tmpComposition = null;
            } else {
              _tmpComposition = _cursor.getString(_cursorIndexOfComposition);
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
            final String _tmpImages;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null;
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages);
            }
            final Float _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            final Float _tmpPriceOld;
            if (_cursor.isNull(_cursorIndexOfPriceOld)) {
              _tmpPriceOld = null;
            } else {
              _tmpPriceOld = _cursor.getFloat(_cursorIndexOfPriceOld);
            }
            final boolean _tmpIsAction;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAction);
            _tmpIsAction = _tmp_2 != 0;
            final String _tmpProductTypeName;
            if (_cursor.isNull(_cursorIndexOfProductTypeName)) {
              _tmpProductTypeName = null;
            } else {
              _tmpProductTypeName = _cursor.getString(_cursorIndexOfProductTypeName);
            }
            final int _tmpCountInCart;
            _tmpCountInCart = _cursor.getInt(_cursorIndexOfCountInCart);
            final boolean _tmpIsStarred;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_3 != 0;
            final String _tmpAvailableFrom;
            if (_cursor.isNull(_cursorIndexOfAvailableFrom)) {
              _tmpAvailableFrom = null;
            } else {
              _tmpAvailableFrom = _cursor.getString(_cursorIndexOfAvailableFrom);
            }
            final String _tmpAvailableTo;
            if (_cursor.isNull(_cursorIndexOfAvailableTo)) {
              _tmpAvailableTo = null;
            } else {
              _tmpAvailableTo = _cursor.getString(_cursorIndexOfAvailableTo);
            }
            _item = new ProductInCart(_tmpId,_tmpProductId,_tmpMenuCategoryId,_tmpTitle,_tmpWeight,_tmpWeightType,_tmpPieces,_tmpType,_tmpTypeId,_tmpTextId,_tmpIsNew,_tmpPopular,_tmpPosition,_tmpIsDelivery,_tmpTags,_tmpComposition,_tmpToppings,_tmpToppingsCount,_tmpImages,_tmpPrice,_tmpPriceOld,_tmpIsAction,_tmpProductTypeName,_tmpCountInCart,_tmpIsStarred,_tmpAvailableFrom,_tmpAvailableTo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is tied to the callable, and each subscription may run it again, so it is
      // released on finalization rather than after the first query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Exposes the whole table as LiveData. The query runs when an observer becomes active and runs
  // again after each invalidation of ProductsInCart.
  @Override
  public LiveData<List<ProductInCart>> loadAllLiveData() {
    final String _sql = "SELECT * FROM ProductsInCart";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what the invalidation tracker watches; false means the queries run
    // outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ProductsInCart"}, false, new Callable<List<ProductInCart>>() {
      @Override
      @NonNull
      public List<ProductInCart> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfMenuCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuCategoryId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWeightType = CursorUtil.getColumnIndexOrThrow(_cursor, "weightType");
          final int _cursorIndexOfPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "popular");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelivery");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "composition");
          final int _cursorIndexOfToppings = CursorUtil.getColumnIndexOrThrow(_cursor, "toppings");
          final int _cursorIndexOfToppingsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "toppingsCount");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPriceOld = CursorUtil.getColumnIndexOrThrow(_cursor, "priceOld");
          final int _cursorIndexOfIsAction = CursorUtil.getColumnIndexOrThrow(_cursor, "isAction");
          final int _cursorIndexOfProductTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "productTypeName");
          final int _cursorIndexOfCountInCart = CursorUtil.getColumnIndexOrThrow(_cursor, "countInCart");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfAvailableFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "availableFrom");
          final int _cursorIndexOfAvailableTo = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTo");
          final List<ProductInCart> _result = new ArrayList<ProductInCart>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductInCart _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final long _tmpMenuCategoryId;
            _tmpMenuCategoryId = _cursor.getLong(_cursorIndexOfMenuCategoryId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Float _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            }
            final String _tmpWeightType;
            if (_cursor.isNull(_cursorIndexOfWeightType)) {
              _tmpWeightType = null;
            } else {
              _tmpWeightType = _cursor.getString(_cursorIndexOfWeightType);
            }
            final Integer _tmpPieces;
            if (_cursor.isNull(_cursorIndexOfPieces)) {
              _tmpPieces = null;
            } else {
              _tmpPieces = _cursor.getInt(_cursorIndexOfPieces);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Integer _tmpTypeId;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null;
            } else {
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            }
            final String _tmpTextId;
            if (_cursor.isNull(_cursorIndexOfTextId)) {
              _tmpTextId = null;
            } else {
              _tmpTextId = _cursor.getString(_cursorIndexOfTextId);
            }
            final boolean _tmpIsNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp != 0;
            final Integer _tmpPopular;
            if (_cursor.isNull(_cursorIndexOfPopular)) {
              _tmpPopular = null;
            } else {
              _tmpPopular = _cursor.getInt(_cursorIndexOfPopular);
            }
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final boolean _tmpIsDelivery;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDelivery);
            _tmpIsDelivery = _tmp_1 != 0;
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final String _tmpComposition;
            if (_cursor.isNull(_cursorIndexOfComposition)) {
              _tmpComposition = null;
            } else {
              _tmpComposition = _cursor.getString(_cursorIndexOfComposition);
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
            final String _tmpImages;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null;
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages);
            }
            final Float _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            final Float _tmpPriceOld;
            if (_cursor.isNull(_cursorIndexOfPriceOld)) {
              _tmpPriceOld = null;
            } else {
              _tmpPriceOld = _cursor.getFloat(_cursorIndexOfPriceOld);
            }
            final boolean _tmpIsAction;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAction);
            _tmpIsAction = _tmp_2 != 0;
            final String _tmpProductTypeName;
            if (_cursor.isNull(_cursorIndexOfProductTypeName)) {
              _tmpProductTypeName = null;
            } else {
              _tmpProductTypeName = _cursor.getString(_cursorIndexOfProductTypeName);
            }
            final int _tmpCountInCart;
            _tmpCountInCart = _cursor.getInt(_cursorIndexOfCountInCart);
            final boolean _tmpIsStarred;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_3 != 0;
            final String _tmpAvailableFrom;
            if (_cursor.isNull(_cursorIndexOfAvailableFrom)) {
              _tmpAvailableFrom = null;
            } else {
              _tmpAvailableFrom = _cursor.getString(_cursorIndexOfAvailableFrom);
            }
            final String _tmpAvailableTo;
            if (_cursor.isNull(_cursorIndexOfAvailableTo)) {
              _tmpAvailableTo = null;
            } else {
              _tmpAvailableTo = _cursor.getString(_cursorIndexOfAvailableTo);
            }
            _item = new ProductInCart(_tmpId,_tmpProductId,_tmpMenuCategoryId,_tmpTitle,_tmpWeight,_tmpWeightType,_tmpPieces,_tmpType,_tmpTypeId,_tmpTextId,_tmpIsNew,_tmpPopular,_tmpPosition,_tmpIsDelivery,_tmpTags,_tmpComposition,_tmpToppings,_tmpToppingsCount,_tmpImages,_tmpPrice,_tmpPriceOld,_tmpIsAction,_tmpProductTypeName,_tmpCountInCart,_tmpIsStarred,_tmpAvailableFrom,_tmpAvailableTo);
            _result.add(_item);
          }
          // The returned list is posted as the new LiveData value. An empty table posts an empty
          // list, not null.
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

  // Suspending single read of the whole table. It returns the list through the coroutine
  // continuation and does not observe later changes.
  @Override
  public Object loadAllSuspended(final Continuation<? super List<ProductInCart>> $completion) {
    final String _sql = "SELECT * FROM ProductsInCart";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Created so that cancelling the calling coroutine can signal the running query to stop.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag keeps the read outside a transaction. CoroutinesRoom.execute switches to
    // Room's executor, so the caller's thread does not run the query itself.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProductInCart>>() {
      @Override
      @NonNull
      public List<ProductInCart> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfMenuCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuCategoryId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWeightType = CursorUtil.getColumnIndexOrThrow(_cursor, "weightType");
          final int _cursorIndexOfPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "popular");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelivery");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "composition");
          final int _cursorIndexOfToppings = CursorUtil.getColumnIndexOrThrow(_cursor, "toppings");
          final int _cursorIndexOfToppingsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "toppingsCount");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPriceOld = CursorUtil.getColumnIndexOrThrow(_cursor, "priceOld");
          final int _cursorIndexOfIsAction = CursorUtil.getColumnIndexOrThrow(_cursor, "isAction");
          final int _cursorIndexOfProductTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "productTypeName");
          final int _cursorIndexOfCountInCart = CursorUtil.getColumnIndexOrThrow(_cursor, "countInCart");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfAvailableFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "availableFrom");
          final int _cursorIndexOfAvailableTo = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTo");
          final List<ProductInCart> _result = new ArrayList<ProductInCart>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductInCart _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final long _tmpMenuCategoryId;
            _tmpMenuCategoryId = _cursor.getLong(_cursorIndexOfMenuCategoryId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Float _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            }
            final String _tmpWeightType;
            if (_cursor.isNull(_cursorIndexOfWeightType)) {
              _tmpWeightType = null;
            } else {
              _tmpWeightType = _cursor.getString(_cursorIndexOfWeightType);
            }
            final Integer _tmpPieces;
            if (_cursor.isNull(_cursorIndexOfPieces)) {
              _tmpPieces = null;
            } else {
              _tmpPieces = _cursor.getInt(_cursorIndexOfPieces);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Integer _tmpTypeId;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null;
            } else {
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            }
            final String _tmpTextId;
            if (_cursor.isNull(_cursorIndexOfTextId)) {
              _tmpTextId = null;
            } else {
              _tmpTextId = _cursor.getString(_cursorIndexOfTextId);
            }
            final boolean _tmpIsNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp != 0;
            final Integer _tmpPopular;
            if (_cursor.isNull(_cursorIndexOfPopular)) {
              _tmpPopular = null;
            } else {
              _tmpPopular = _cursor.getInt(_cursorIndexOfPopular);
            }
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final boolean _tmpIsDelivery;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDelivery);
            _tmpIsDelivery = _tmp_1 != 0;
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final String _tmpComposition;
            if (_cursor.isNull(_cursorIndexOfComposition)) {
              _tmpComposition = null;
            } else {
              _tmpComposition = _cursor.getString(_cursorIndexOfComposition);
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
            final String _tmpImages;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null;
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages);
            }
            final Float _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            final Float _tmpPriceOld;
            if (_cursor.isNull(_cursorIndexOfPriceOld)) {
              _tmpPriceOld = null;
            } else {
              _tmpPriceOld = _cursor.getFloat(_cursorIndexOfPriceOld);
            }
            final boolean _tmpIsAction;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAction);
            _tmpIsAction = _tmp_2 != 0;
            final String _tmpProductTypeName;
            if (_cursor.isNull(_cursorIndexOfProductTypeName)) {
              _tmpProductTypeName = null;
            } else {
              _tmpProductTypeName = _cursor.getString(_cursorIndexOfProductTypeName);
            }
            final int _tmpCountInCart;
            _tmpCountInCart = _cursor.getInt(_cursorIndexOfCountInCart);
            final boolean _tmpIsStarred;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_3 != 0;
            final String _tmpAvailableFrom;
            if (_cursor.isNull(_cursorIndexOfAvailableFrom)) {
              _tmpAvailableFrom = null;
            } else {
              _tmpAvailableFrom = _cursor.getString(_cursorIndexOfAvailableFrom);
            }
            final String _tmpAvailableTo;
            if (_cursor.isNull(_cursorIndexOfAvailableTo)) {
              _tmpAvailableTo = null;
            } else {
              _tmpAvailableTo = _cursor.getString(_cursorIndexOfAvailableTo);
            }
            _item = new ProductInCart(_tmpId,_tmpProductId,_tmpMenuCategoryId,_tmpTitle,_tmpWeight,_tmpWeightType,_tmpPieces,_tmpType,_tmpTypeId,_tmpTextId,_tmpIsNew,_tmpPopular,_tmpPosition,_tmpIsDelivery,_tmpTags,_tmpComposition,_tmpToppings,_tmpToppingsCount,_tmpImages,_tmpPrice,_tmpPriceOld,_tmpIsAction,_tmpProductTypeName,_tmpCountInCart,_tmpIsStarred,_tmpAvailableFrom,_tmpAvailableTo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This callable runs only once, so the statement can go back to Room's pool right after
          // the cursor is closed, unlike the observable reads, which release on finalization.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Deletes every row whose productId is in the list, which can remove several cart rows for one
  // product. This matches on productId, while deleteSuspended matches on _id.
  @Override
  public Completable delete(final List<Long> productIds) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The placeholder list is built when the Completable runs, not when delete is called, so
        // it uses the list's size at that moment.
        _stringBuilder.append("DELETE FROM ProductsInCart WHERE productId IN (");
        final int _inputSize = productIds.size();
        // One placeholder per element: a list of three ids yields "DELETE FROM ProductsInCart
        // WHERE productId IN (?,?,?)". An empty list yields "IN ()" with nothing bound.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each run because the placeholder count depends on the list size, so a
        // single shared statement cannot serve every call.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Each Long is unboxed into a primitive long, so a null element throws
        // NullPointerException before any row is deleted.
        for (long _item : productIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        // The transaction opens only after compiling and binding. A failure before this point
        // therefore never leaves a transaction open.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Suspending delete that removes the rows whose _id is in productKeys, resuming the caller with
  // Unit when done.
  @Override
  public Object deleteSuspended(final List<Long> productKeys,
      final Continuation<? super Unit> $completion) {
    // The true flag makes CoroutinesRoom run the callable inside a transaction, so the begin and
    // end calls below nest inside that outer one.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Matches on the row key _id, not productId. Passing product ids here would delete
        // unrelated rows whose keys happen to share those values.
        _stringBuilder.append("DELETE FROM ProductsInCart WHERE _id IN (");
        final int _inputSize = productKeys.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Bind positions run from 1 up to the list size, matching the placeholders appended above;
        // a null element fails on unboxing here.
        for (long _item : productKeys) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value that resumes the suspended caller, because a Kotlin suspend
          // function returning Unit still needs an object at this level.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Every column maps directly to a SQLite type: numbers, text, and booleans stored as 0 or 1. No
  // type converters are needed, so the list is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
