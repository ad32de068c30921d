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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room implementation of ProductDao. The product lookups by id list map rows of the Products table
 * to ProductStored objects.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl extends ProductDao {
  // Database that both lookups query. Each call runs one SELECT against it.
  private final RoomDatabase __db;

  // Suspending lookup of the products whose _id is in ids. It builds one "?" per id, binds the
  // ids, and maps the rows on Room's coroutine executor. The list holds at most one product per
  // matching row. Ids with no row are dropped, and a repeated id still yields a single row because
  // IN matches each row once. There is no ORDER BY, so the result order is not tied to the order
  // of ids.
  @Override
  public Object getProductByIds(final List<Long> ids,
      final Continuation<? super List<ProductStored>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Products WHERE _id IN (");
    final int _inputSize = ids.size();
    // One comma-separated placeholder per id. For three ids the SQL becomes "SELECT * FROM
    // Products WHERE _id IN (?,?,?)". An empty list gives "IN ()", which SQLite accepts and
    // matches nothing. A very long list can exceed SQLite's limit on bound parameters (999 on
    // older builds), and then the query fails.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The id list supplies the only arguments, so the count equals the number of placeholders.
    // Three ids give three bindings.
    final int _argCount = 0 + _inputSize;
    // The statement is taken from Room's pool. It is released only in the finally block after the
    // cursor is read, so it must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    for (Long _item : ids) {
      // Each Long is unboxed into bindLong's long parameter. A null element in ids throws
      // NullPointerException before any query runs.
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // False means the query does not need a transaction. The Callable runs on Room's query
    // executor, not on the caller's thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProductStored>>() {
      @Override
      public List<ProductStored> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once, before the row loop. A column missing from the
          // result makes getColumnIndexOrThrow throw, so these names must match the Products
          // table.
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
          // Sized from the row count so that adding rows does not grow the list.
          final List<ProductStored> _result = new ArrayList<ProductStored>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductStored _item_1;
            final long _tmpId;
            // _id, menuCategoryId and countInCart are read as primitives without a NULL check. A
            // NULL in these columns would come back as 0, not null.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpMenuCategoryId;
            _tmpMenuCategoryId = _cursor.getLong(_cursorIndexOfMenuCategoryId);
            final int _tmpCountInCart;
            _tmpCountInCart = _cursor.getInt(_cursorIndexOfCountInCart);
            final String _tmpTitle;
            // Nullable columns are checked with isNull first. getString, getInt and getFloat on a
            // NULL would return null or 0, and a stored 0 could then not be told apart from a
            // missing value.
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
            // Booleans are stored as integers, and any nonzero value counts as true. For example,
            // 0 maps to false while 1 and 2 both map to true. A NULL reads as 0, so it becomes
            // false.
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
            // Arguments are positional and must follow ProductStored's constructor parameter order
            // exactly. Swapping two values of the same type, such as the two Long or Float
            // columns, would still compile but would store data in the wrong field.
            _item_1 = new ProductStored(_tmpId,_tmpMenuCategoryId,_tmpCountInCart,_tmpTitle,_tmpWeight,_tmpWeightType,_tmpPieces,_tmpType,_tmpTypeId,_tmpTextId,_tmpIsNew,_tmpPopular,_tmpPosition,_tmpIsDelivery,_tmpTags,_tmpComposition,_tmpToppings,_tmpToppingsCount,_tmpImages,_tmpPrice,_tmpPriceOld,_tmpIsAction,_tmpProductTypeName,_tmpWokBaseId,_tmpWokSauceId,_tmpIsStarred,_tmpProductComponents,_tmpMenus,_tmpAvailableFrom,_tmpAvailableTo,_tmpApiTypeMinToppings,_tmpApiTypeMaxToppings);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Runs even when mapping throws, so the cursor is always closed. It is closed before the
          // statement is returned to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking version of getProductByIds with the same SQL, binding and mapping. It runs on the
  // caller's thread, and the same rules apply for empty lists, null elements, repeated ids and
  // result order.
  @Override
  public List<ProductStored> getProductListWithIds(final List<Long> productIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Products WHERE _id IN (");
    final int _inputSize = productIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // Released in the finally block below, only after every row has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : productIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Room throws here when this blocking call is made from inside a suspending transaction.
    // Without the check, the blocking query could wait on a connection held by that transaction.
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread, so Room's main-thread check applies to it.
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
      // Pre-sized to the number of rows returned.
      final List<ProductStored> _result = new ArrayList<ProductStored>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductStored _item_1;
        final long _tmpId;
        // These three columns are read as primitives, so a NULL becomes 0.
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
        // Nonzero integers map to true. For example, 0 gives false and 1 gives true.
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
        // Argument order must match ProductStored's constructor. This call mirrors the one in
        // getProductByIds, so both must change together when a column is added or reordered.
        _item_1 = new ProductStored(_tmpId,_tmpMenuCategoryId,_tmpCountInCart,_tmpTitle,_tmpWeight,_tmpWeightType,_tmpPieces,_tmpType,_tmpTypeId,_tmpTextId,_tmpIsNew,_tmpPopular,_tmpPosition,_tmpIsDelivery,_tmpTags,_tmpComposition,_tmpToppings,_tmpToppingsCount,_tmpImages,_tmpPrice,_tmpPriceOld,_tmpIsAction,_tmpProductTypeName,_tmpWokBaseId,_tmpWokSauceId,_tmpIsStarred,_tmpProductComponents,_tmpMenus,_tmpAvailableFrom,_tmpAvailableTo,_tmpApiTypeMinToppings,_tmpApiTypeMaxToppings);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Always runs, so the cursor is closed and the pooled statement is returned even when
      // mapping fails.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to a primitive, boxed number or
  // String, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
