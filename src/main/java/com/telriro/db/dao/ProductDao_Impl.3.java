package com.telriro.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.telriro.db.tables.ProductStored;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the Products table. Each query returns an RxJava Single, and the SQL runs on every
 * subscription rather than when the method returns.
 */
public final class ProductDao_Impl extends ProductDao {
  private final RoomDatabase __db;

  @Override
  public Single<List<ProductStored>> getProductListWithIdsSingle(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per id. For ids [7, 9, 12] the SQL becomes "SELECT * FROM
    // Products WHERE _id IN (?,?,?)".
    _stringBuilder.append("SELECT * FROM Products WHERE _id IN (");
    final int _inputSize = ids.size();
    // An empty list appends no placeholders, which gives "IN ()". SQLite accepts that and matches
    // no rows, so the Single emits an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the placeholder count, so both come from the same _inputSize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    // Bind positions start at 1. For [7, 9] the loop binds position 1 to 7 and position 2 to 9.
    int _argIndex = 1;
    // Each element is unboxed to long, so a null element in ids throws a NullPointerException
    // while binding.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The bound statement is captured by the Callable, so every subscription reruns the same query
    // with the same arguments.
    return RxRoom.createSingle(new Callable<List<ProductStored>>() {
      @Override
      public List<ProductStored> call() throws Exception {
        // The query is read through a cursor opened at call time. Rows written after this method
        // returns but before subscription are still seen.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once, before the row loop. If a column is missing from
          // the result, the call throws instead of filling in a default. That fails the Single
          // with an error.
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
          // The list is sized to the row count up front, so adding rows never reallocates it.
          final List<ProductStored> _result = new ArrayList<ProductStored>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductStored _item;
            final long _tmpId;
            // _id, menuCategoryId and countInCart are read as primitives with no null check. They
            // are treated as always present.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpMenuCategoryId;
            _tmpMenuCategoryId = _cursor.getLong(_cursorIndexOfMenuCategoryId);
            final int _tmpCountInCart;
            _tmpCountInCart = _cursor.getInt(_cursorIndexOfCountInCart);
            final String _tmpTitle;
            // Nullable columns keep SQL NULL as Java null instead of turning it into 0 or an empty
            // string.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            // Weight, price and priceOld are boxed Floats, so null can stand for "no value",
            // distinct from 0.0.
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
            // Booleans are stored as integers. Any non-zero value reads as true, e.g. 1 or 2 give
            // true and 0 gives false. These flags have no null check, so they are always true or
            // false.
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
            // toppingsCount is read as text, not as a number. Any parsing happens outside this
            // class.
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
            // The arguments are positional and must follow the ProductStored constructor's
            // parameter order. Several neighbours share a type (String, Integer, Float, Long), so
            // swapping two of them would still compile but would put values in the wrong fields.
            _item = new ProductStored(_tmpId,_tmpMenuCategoryId,_tmpCountInCart,_tmpTitle,_tmpWeight,_tmpWeightType,_tmpPieces,_tmpType,_tmpTypeId,_tmpTextId,_tmpIsNew,_tmpPopular,_tmpPosition,_tmpIsDelivery,_tmpTags,_tmpComposition,_tmpToppings,_tmpToppingsCount,_tmpImages,_tmpPrice,_tmpPriceOld,_tmpIsAction,_tmpProductTypeName,_tmpWokBaseId,_tmpWokSauceId,_tmpIsStarred,_tmpProductComponents,_tmpMenus,_tmpAvailableFrom,_tmpAvailableTo,_tmpApiTypeMinToppings,_tmpApiTypeMaxToppings);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when reading a column or building a ProductStored throws.
          _cursor.close();
        }
      }

      // The statement is released only when the Callable is collected, not after call(). Releasing
      // it earlier would hand it back for reuse while a resubscription could still run it with
      // these bindings.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ProductStored>> getAllProductsInCart() {
    final String _sql = "SELECT * FROM Products WHERE countInCart > 0";
    // There are no placeholders in this SQL, so the statement takes zero arguments and nothing is
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ProductStored>>() {
      @Override
      public List<ProductStored> call() throws Exception {
        // The query runs on each subscription. Every subscriber gets the cart contents as they are
        // at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column set and mapping are the same as in getProductListWithIdsSingle. A column
          // added to ProductStored has to be read in both methods, or this query will build
          // objects from a different shape than the other one.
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
          // Presized from the row count, so an empty cart gives an empty list, never null.
          final List<ProductStored> _result = new ArrayList<ProductStored>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductStored _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpMenuCategoryId;
            _tmpMenuCategoryId = _cursor.getLong(_cursorIndexOfMenuCategoryId);
            final int _tmpCountInCart;
            // Because of the WHERE clause, countInCart is always greater than zero for every row
            // mapped here.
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
            // Boolean flags follow the same non-zero-is-true rule as the other query.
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
            // Constructor arguments must stay in the same order as in the other query's
            // ProductStored call.
            _item = new ProductStored(_tmpId,_tmpMenuCategoryId,_tmpCountInCart,_tmpTitle,_tmpWeight,_tmpWeightType,_tmpPieces,_tmpType,_tmpTypeId,_tmpTextId,_tmpIsNew,_tmpPopular,_tmpPosition,_tmpIsDelivery,_tmpTags,_tmpComposition,_tmpToppings,_tmpToppingsCount,_tmpImages,_tmpPrice,_tmpPriceOld,_tmpIsAction,_tmpProductTypeName,_tmpWokBaseId,_tmpWokSauceId,_tmpIsStarred,_tmpProductComponents,_tmpMenus,_tmpAvailableFrom,_tmpAvailableTo,_tmpApiTypeMinToppings,_tmpApiTypeMaxToppings);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when mapping throws partway through the
          // rows.
          _cursor.close();
        }
      }

      // The statement is held until the Callable is collected, so resubscribing to the Single can
      // run the query again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
