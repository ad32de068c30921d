package com.telriro.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.telriro.db.tables.ProductStored;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl extends ProductDao {
  private final RoomDatabase __db;

  // Suspends until every Products row whose _id appears in productIds has been loaded. Ids with no
  // row are simply absent from the result. A duplicate id still matches its row only once. Row
  // order follows the cursor, not the order of productIds.
  @Override
  public Object loadAllIn(final List<Long> productIds,
      final Continuation<? super List<ProductStored>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Products WHERE _id IN (");
    final int _inputSize = productIds.size();
    // Appends one comma-separated "?" per id. For three ids the SQL becomes "SELECT * FROM
    // Products WHERE _id IN (?,?,?)". An empty list appends no placeholders and binds nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // This must equal the number of placeholders. A mismatch leaves a slot unbound or binds past
    // the end.
    final int _argCount = 0 + _inputSize;
    // The pooled statement is acquired with exactly one slot per id, matching the placeholders
    // built above. It is released only in the finally block inside the callable, so it must not be
    // touched after the query has run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indices start at 1, and the ids are bound in list order to match the placeholder
    // order.
    int _argIndex = 1;
    for (long _item : productIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The query runs off the caller's thread without a transaction (the false flag). The
    // cancellation signal lets cancelling the coroutine abort the work.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProductStored>>() {
      @Override
      public List<ProductStored> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before the row loop. A missing column
          // throws immediately, so the table must contain every column listed here.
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
          // The list is presized to the cursor's row count to avoid regrowth while rows are added.
          final List<ProductStored> _result = new ArrayList<ProductStored>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductStored _item;
            final long _tmpId;
            // The id, menuCategoryId and countInCart columns are read with primitive getters and
            // no null check. These columns are therefore expected to hold a value in every row.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpMenuCategoryId;
            _tmpMenuCategoryId = _cursor.getLong(_cursorIndexOfMenuCategoryId);
            final int _tmpCountInCart;
            _tmpCountInCart = _cursor.getInt(_cursorIndexOfCountInCart);
            final String _tmpTitle;
            // Nullable columns are tested with isNull first, so SQL NULL becomes Java null instead
            // of an empty string, 0 or 0f.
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
            // Booleans are stored as integers, and any nonzero value counts as true. For example,
            // 1 and 2 both give true, while 0 gives false.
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
            // toppingsCount is kept as text, not a number, so no numeric conversion happens here.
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
            // Prices come back as boxed Float, so a row without a price stays null rather than
            // reading as 0.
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
            // The arguments are positional. Their order must match the ProductStored constructor
            // exactly, because swapping two fields of the same type would compile and silently
            // store values in the wrong fields.
            _item = new ProductStored(_tmpId,_tmpMenuCategoryId,_tmpCountInCart,_tmpTitle,_tmpWeight,_tmpWeightType,_tmpPieces,_tmpType,_tmpTypeId,_tmpTextId,_tmpIsNew,_tmpPopular,_tmpPosition,_tmpIsDelivery,_tmpTags,_tmpComposition,_tmpToppings,_tmpToppingsCount,_tmpImages,_tmpPrice,_tmpPriceOld,_tmpIsAction,_tmpProductTypeName,_tmpWokBaseId,_tmpWokSauceId,_tmpIsStarred,_tmpProductComponents,_tmpMenus,_tmpAvailableFrom,_tmpAvailableTo,_tmpApiTypeMinToppings,_tmpApiTypeMaxToppings);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement happen even if mapping a row throws.
          // After release, the statement returns to the pool and must not be reused by this call.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
