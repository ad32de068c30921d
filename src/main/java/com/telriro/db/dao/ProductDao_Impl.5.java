package com.telriro.db.dao;

import android.database.Cursor;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.telriro.db.tables.ProductStored;
import io.reactivex.Flowable;
import io.reactivex.Single;
import java.util.concurrent.Callable;

/**
 * Reads rows of the Products table into ProductStored objects. Both queries bind the id to the
 * single placeholder and map every column by name. The columns read here must stay in step with
 * the Products table and the ProductStored constructor.
 */
public final class ProductDao_Impl extends ProductDao {
  private final RoomDatabase __db;

  /**
   * Emits the product with the given _id once per subscription. A missing row ends the Single with
   * EmptyResultSetException instead of a value. A Single must deliver either an item or an error,
   * and RxJava 2 does not allow null items.
   */
  @Override
  public Single<ProductStored> getByIdSingle(final long id) {
    final String _sql = "SELECT * FROM Products WHERE _id = ?";
    // The second argument is the number of bind parameters. It must equal the count of '?' in the
    // SQL, here one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are numbered from 1, not 0. The statement is bound once here and reused for
    // every run of the callable below.
    _statement.bindLong(_argIndex, id);
    // The callable runs at subscription time, not now. The statement acquired above stays bound to
    // this id for the life of the returned Single.
    return RxRoom.createSingle(new Callable<ProductStored>() {
      @Override
      public ProductStored call() throws Exception {
        // No cancellation signal is passed and the cursor is not copied (the false flag). The
        // cursor therefore has to be closed below once it is mapped.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name, so the column order in the table does not matter. A
          // renamed or dropped column makes this throw before any row is read, so SELECT * must
          // still return every one of these columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfMenuCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuCategoryId");
          final int _cursorIndexOfCountInCart = CursorUtil.getColumnIndexOrThrow(_cursor, "countInCart");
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
          final int _cursorIndexOfWokBaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "wokBaseId");
          final int _cursorIndexOfWokSauceId = CursorUtil.getColumnIndexOrThrow(_cursor, "wokSauceId");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfProductComponents = CursorUtil.getColumnIndexOrThrow(_cursor, "productComponents");
          final int _cursorIndexOfMenus = CursorUtil.getColumnIndexOrThrow(_cursor, "menus");
          final int _cursorIndexOfAvailableFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "availableFrom");
          final int _cursorIndexOfAvailableTo = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTo");
          final int _cursorIndexOfApiTypeMinToppings = CursorUtil.getColumnIndexOrThrow(_cursor, "apiTypeMinToppings");
          final int _cursorIndexOfApiTypeMaxToppings = CursorUtil.getColumnIndexOrThrow(_cursor, "apiTypeMaxToppings");
          final ProductStored _result;
          // Only the first row is read; any further rows with the same _id are ignored.
          if(_cursor.moveToFirst()) {
            // The id, menu category and cart count are read into primitives without a NULL check,
            // so these columns are expected to be non-null.
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpMenuCategoryId;
            _tmpMenuCategoryId = _cursor.getLong(_cursorIndexOfMenuCategoryId);
            final int _tmpCountInCart;
            _tmpCountInCart = _cursor.getInt(_cursorIndexOfCountInCart);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            // Nullable numeric columns are checked with isNull before reading, because getFloat,
            // getInt and getLong return primitives. Without the check a NULL weight would become
            // 0.0 instead of null.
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
            // Boolean columns are stored as integers: 0 reads as false and any other value, such
            // as 1 or -1, reads as true. There is no NULL check, so the column is expected to hold
            // a value.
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
            final Long _tmpWokBaseId;
            if (_cursor.isNull(_cursorIndexOfWokBaseId)) {
              _tmpWokBaseId = null;
            } else {
              _tmpWokBaseId = _cursor.getLong(_cursorIndexOfWokBaseId);
            }
            final Long _tmpWokSauceId;
            if (_cursor.isNull(_cursorIndexOfWokSauceId)) {
              _tmpWokSauceId = null;
            } else {
              _tmpWokSauceId = _cursor.getLong(_cursorIndexOfWokSauceId);
            }
            final boolean _tmpIsStarred;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_3 != 0;
            final String _tmpProductComponents;
            if (_cursor.isNull(_cursorIndexOfProductComponents)) {
              _tmpProductComponents = null;
            } else {
              _tmpProductComponents = _cursor.getString(_cursorIndexOfProductComponents);
            }
            final String _tmpMenus;
            if (_cursor.isNull(_cursorIndexOfMenus)) {
              _tmpMenus = null;
            } else {
              _tmpMenus = _cursor.getString(_cursorIndexOfMenus);
            }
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
            final Integer _tmpApiTypeMinToppings;
            if (_cursor.isNull(_cursorIndexOfApiTypeMinToppings)) {
              _tmpApiTypeMinToppings = null;
            } else {
              _tmpApiTypeMinToppings = _cursor.getInt(_cursorIndexOfApiTypeMinToppings);
            }
            final Integer _tmpApiTypeMaxToppings;
            if (_cursor.isNull(_cursorIndexOfApiTypeMaxToppings)) {
              _tmpApiTypeMaxToppings = null;
            } else {
              _tmpApiTypeMaxToppings = _cursor.getInt(_cursorIndexOfApiTypeMaxToppings);
            }
            // Arguments are positional and must follow the order of the ProductStored
            // constructor's parameters. Many of them share a type, such as the String and Integer
            // fields, so a swapped pair would still compile and silently fill the wrong field.
            _result = new ProductStored(_tmpId,_tmpMenuCategoryId,_tmpCountInCart,_tmpTitle,_tmpWeight,_tmpWeightType,_tmpPieces,_tmpType,_tmpTypeId,_tmpTextId,_tmpIsNew,_tmpPopular,_tmpPosition,_tmpIsDelivery,_tmpTags,_tmpComposition,_tmpToppings,_tmpToppingsCount,_tmpImages,_tmpPrice,_tmpPriceOld,_tmpIsAction,_tmpProductTypeName,_tmpWokBaseId,_tmpWokSauceId,_tmpIsStarred,_tmpProductComponents,_tmpMenus,_tmpAvailableFrom,_tmpAvailableTo,_tmpApiTypeMinToppings,_tmpApiTypeMaxToppings);
          } else {
            _result = null;
          }
          // Turning the empty case into an exception is what keeps null out of the Single.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Runs on every path, including the exception thrown for an empty result, so the cursor
          // is not left open.
          _cursor.close();
        }
      }

      // The statement goes back to the shared pool only when this callable is garbage collected,
      // not at the end of call(). Another subscription can run call() again and still needs the
      // bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the product with the given _id now, and again whenever the Products table changes, until
   * disposed. Unlike getByIdSingle, a missing row is not an error.
   */
  @Override
  public Flowable<ProductStored> getById(final long id) {
    final String _sql = "SELECT * FROM Products WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The table-name array lists what is observed, so any write to Products re-runs the query,
    // even a write to other rows. The false flag means the query is not run inside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"Products"}, new Callable<ProductStored>() {
      @Override
      public ProductStored call() throws Exception {
        // Each re-run reuses the one statement bound above, so the id cannot change over the life
        // of this Flowable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfMenuCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuCategoryId");
          final int _cursorIndexOfCountInCart = CursorUtil.getColumnIndexOrThrow(_cursor, "countInCart");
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
          final int _cursorIndexOfWokBaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "wokBaseId");
          final int _cursorIndexOfWokSauceId = CursorUtil.getColumnIndexOrThrow(_cursor, "wokSauceId");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfProductComponents = CursorUtil.getColumnIndexOrThrow(_cursor, "productComponents");
          final int _cursorIndexOfMenus = CursorUtil.getColumnIndexOrThrow(_cursor, "menus");
          final int _cursorIndexOfAvailableFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "availableFrom");
          final int _cursorIndexOfAvailableTo = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTo");
          final int _cursorIndexOfApiTypeMinToppings = CursorUtil.getColumnIndexOrThrow(_cursor, "apiTypeMinToppings");
          final int _cursorIndexOfApiTypeMaxToppings = CursorUtil.getColumnIndexOrThrow(_cursor, "apiTypeMaxToppings");
          final ProductStored _result;
          // Same row mapping as getByIdSingle; keep the two in step when a column is added or
          // renamed.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpMenuCategoryId;
            _tmpMenuCategoryId = _cursor.getLong(_cursorIndexOfMenuCategoryId);
            final int _tmpCountInCart;
            _tmpCountInCart = _cursor.getInt(_cursorIndexOfCountInCart);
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
            final Long _tmpWokBaseId;
            if (_cursor.isNull(_cursorIndexOfWokBaseId)) {
              _tmpWokBaseId = null;
            } else {
              _tmpWokBaseId = _cursor.getLong(_cursorIndexOfWokBaseId);
            }
            final Long _tmpWokSauceId;
            if (_cursor.isNull(_cursorIndexOfWokSauceId)) {
              _tmpWokSauceId = null;
            } else {
              _tmpWokSauceId = _cursor.getLong(_cursorIndexOfWokSauceId);
            }
            final boolean _tmpIsStarred;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_3 != 0;
            final String _tmpProductComponents;
            if (_cursor.isNull(_cursorIndexOfProductComponents)) {
              _tmpProductComponents = null;
            } else {
              _tmpProductComponents = _cursor.getString(_cursorIndexOfProductComponents);
            }
            final String _tmpMenus;
            if (_cursor.isNull(_cursorIndexOfMenus)) {
              _tmpMenus = null;
            } else {
              _tmpMenus = _cursor.getString(_cursorIndexOfMenus);
            }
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
            final Integer _tmpApiTypeMinToppings;
            if (_cursor.isNull(_cursorIndexOfApiTypeMinToppings)) {
              _tmpApiTypeMinToppings = null;
            } else {
              _tmpApiTypeMinToppings = _cursor.getInt(_cursorIndexOfApiTypeMinToppings);
            }
            final Integer _tmpApiTypeMaxToppings;
            if (_cursor.isNull(_cursorIndexOfApiTypeMaxToppings)) {
              _tmpApiTypeMaxToppings = null;
            } else {
              _tmpApiTypeMaxToppings = _cursor.getInt(_cursorIndexOfApiTypeMaxToppings);
            }
            _result = new ProductStored(_tmpId,_tmpMenuCategoryId,_tmpCountInCart,_tmpTitle,_tmpWeight,_tmpWeightType,_tmpPieces,_tmpType,_tmpTypeId,_tmpTextId,_tmpIsNew,_tmpPopular,_tmpPosition,_tmpIsDelivery,_tmpTags,_tmpComposition,_tmpToppings,_tmpToppingsCount,_tmpImages,_tmpPrice,_tmpPriceOld,_tmpIsAction,_tmpProductTypeName,_tmpWokBaseId,_tmpWokSauceId,_tmpIsStarred,_tmpProductComponents,_tmpMenus,_tmpAvailableFrom,_tmpAvailableTo,_tmpApiTypeMinToppings,_tmpApiTypeMaxToppings);
          } else {
            // No row yields null rather than an exception. RxRoom does not pass a null result on
            // as an item, so a product that is deleted or not yet inserted produces no emission.
            // The stream then waits for the next change to Products.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same pooling rule as in getByIdSingle: release here, not in call(), since call() runs
      // again on each change of Products.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
