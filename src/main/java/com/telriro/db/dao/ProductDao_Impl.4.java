package com.telriro.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.telriro.db.tables.ProductStored;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the ProductDao queries against the Products table and maps each row into a
 * ProductStored. Both queries drop products whose type is in a given list. They differ in sort
 * direction and in whether they keep watching the table.
 */
public final class ProductDao_Impl extends ProductDao {
  private final RoomDatabase __db;

  /**
   * Returns every product whose type is not one of types, highest position first. The varargs
   * length decides how many placeholders the SQL gets, so the statement is built for each call.
   */
  @Override
  public Single<List<ProductStored>> getExclusiveType(final String... types) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Under SQL NOT IN rules, a row whose type is NULL is never returned while at least one type
    // is passed. Comparing NULL against the list gives NULL, not true.
    _stringBuilder.append("SELECT * FROM Products WHERE type NOT IN(");
    final int _inputSize = types.length;
    // Adds one placeholder per element of types, so placeholders, _argCount and bound values
    // always agree. For example, three types give "NOT IN(?,?,?)" and bind indexes 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // SQLite sorts NULL below every other value, so products with a NULL position come last in
    // this descending order.
    _stringBuilder.append(") ORDER BY position DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite parameter indexes start at 1, not 0.
    int _argIndex = 1;
    for (String _item : types) {
      // Each element is bound in array order, matching the placeholder order built above.
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // createSingle runs the query once per subscription and does not watch the table for later
    // changes, unlike the three-argument overload.
    return RxRoom.createSingle(new Callable<List<ProductStored>>() {
      @Override
      public List<ProductStored> call() throws Exception {
        // The cursor is queried on whatever thread subscribes. The null argument means no
        // cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per query, not once per row. A column missing from
          // the result throws here, before any row is read, so every column read below must exist
          // in Products.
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
          // The list is sized from the cursor's row count. When no row matches, an empty list is
          // returned, never null.
          final List<ProductStored> _result = new ArrayList<ProductStored>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductStored _item_1;
            // _id and menuCategoryId are read into primitives without a NULL check.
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
            // Nullable numeric columns are checked with isNull first so SQL NULL becomes a Java
            // null instead of 0.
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
            // Booleans are stored as integers. Any nonzero value reads as true, and only 0 reads
            // as false.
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
            // getFloat narrows the stored value to float precision. The same applies to priceOld
            // and weight.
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
            // The two id columns for wokBase and wokSauce are nullable and come back as Long, not
            // long.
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
            // The arguments must follow the parameter order of the ProductStored constructor
            // exactly. Many neighbours share a type (String, Integer, Float, boolean), so swapping
            // two of them still compiles and quietly puts values in the wrong fields.
            _item_1 = new ProductStored(_tmpId,_tmpMenuCategoryId,_tmpCountInCart,_tmpTitle,_tmpWeight,_tmpWeightType,_tmpPieces,_tmpType,_tmpTypeId,_tmpTextId,_tmpIsNew,_tmpPopular,_tmpPosition,_tmpIsDelivery,_tmpTags,_tmpComposition,_tmpToppings,_tmpToppingsCount,_tmpImages,_tmpPrice,_tmpPriceOld,_tmpIsAction,_tmpProductTypeName,_tmpWokBaseId,_tmpWokSauceId,_tmpIsStarred,_tmpProductComponents,_tmpMenus,_tmpAvailableFrom,_tmpAvailableTo,_tmpApiTypeMinToppings,_tmpApiTypeMaxToppings);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Closed even when a column lookup or a read throws, so a failed mapping does not leave
          // the cursor open.
          _cursor.close();
        }
      }

      // The statement is returned to Room's pool only when this callable is garbage collected.
      // Until then it keeps the arguments bound above for every subscription to the returned
      // Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same exclusion as the varargs overload but with exactly three types and lowest position first.
   * The result is a Flowable that emits again whenever Products changes.
   */
  @Override
  public Flowable<List<ProductStored>> getExclusiveType(final String type1, final String type2,
      final String type3) {
    // Rows with a NULL type are left out, because NULL NOT IN (...) is not true. In this ascending
    // order, products with a NULL position come first, since SQLite sorts NULL lowest.
    final String _sql = "SELECT * FROM Products WHERE type NOT IN(?, ?, ?) ORDER BY position ASC";
    // The 3 must equal the number of ? marks in _sql. Each index below is tied to one placeholder
    // position: type1 to the first, type3 to the last.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type1);
    _argIndex = 2;
    _statement.bindString(_argIndex, type2);
    _argIndex = 3;
    _statement.bindString(_argIndex, type3);
    // Only invalidations of the Products table re-run this query. Each one emits a fresh full list
    // until the subscriber disposes. A query that read other tables would need them named here
    // too.
    return RxRoom.createFlowable(__db, false, new String[]{"Products"}, new Callable<List<ProductStored>>() {
      @Override
      public List<ProductStored> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // As above, each lookup throws if the column is absent from the result, so this list
          // must stay in step with the Products table.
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
          // A fresh list is built on each re-run, so a list already emitted is not changed by
          // later table updates.
          final List<ProductStored> _result = new ArrayList<ProductStored>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductStored _item;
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
            // Same rule as the other query: this argument order must match the ProductStored
            // constructor parameter for parameter, or same-typed values land in the wrong fields.
            _item = new ProductStored(_tmpId,_tmpMenuCategoryId,_tmpCountInCart,_tmpTitle,_tmpWeight,_tmpWeightType,_tmpPieces,_tmpType,_tmpTypeId,_tmpTextId,_tmpIsNew,_tmpPopular,_tmpPosition,_tmpIsDelivery,_tmpTags,_tmpComposition,_tmpToppings,_tmpToppingsCount,_tmpImages,_tmpPrice,_tmpPriceOld,_tmpIsAction,_tmpProductTypeName,_tmpWokBaseId,_tmpWokSauceId,_tmpIsStarred,_tmpProductComponents,_tmpMenus,_tmpAvailableFrom,_tmpAvailableTo,_tmpApiTypeMinToppings,_tmpApiTypeMaxToppings);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every run of the Flowable, including runs that fail partway through mapping.
          _cursor.close();
        }
      }

      // The Flowable calls call() again after every change to Products and needs the same bound
      // statement each time. So the statement goes back to Room's pool only when this callable is
      // garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
