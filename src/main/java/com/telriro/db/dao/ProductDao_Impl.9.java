package com.telriro.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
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

/**
 * Maps rows of the Products table to ProductStored objects. Every query reads all columns by name
 * and builds one ProductStored per row.
 */
public final class ProductDao_Impl extends ProductDao {
    /**
     * The database serves both for running queries and for tracking table changes that drive the
     * LiveData query.
     */
    private final RoomDatabase __db;

    /**
     * Observes the products whose _id is in productIds. The query re-runs whenever Products
     * changes, so counts like countInCart or isStarred stay current for observers.
     */
    @Override
    public LiveData<List<ProductStored>> getProductListWithIdsLive(final List<Long> productIds) {
        // The SQL is built per call because the number of placeholders depends on the size of the
        // id list.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM Products WHERE _id IN (");
        final int _inputSize = productIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The number of bound arguments must equal the number of placeholders appended above. For
        // ids [5, 9, 12] the SQL is "SELECT * FROM Products WHERE _id IN (?,?,?)" and the count is
        // 3. An empty list produces "IN ()" and binds nothing. A null list throws on size() before
        // any SQL is built.
        final int _argCount = 0 + _inputSize;
        // The statement is taken from Room's pool and sized to hold exactly _argCount arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite bind indexes start at 1, not 0.
        int _argIndex = 1;
        // Arguments are bound in list order to indexes 1..n, matching the placeholder order. A
        // duplicated id binds twice, but IN still matches each row once, so duplicates never yield
        // duplicate products. The query has no ORDER BY, so the result order is not tied to the
        // order of productIds.
        for (long _item : productIds) {
            _statement.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        // Any write to the Products table makes the tracker re-run call() and emit a fresh list to
        // active observers. Writes to other tables do not trigger a re-run, even if they affect
        // what these products mean. The false flag means the read is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Products"}, false, new Callable<List<ProductStored>>() {
            @Override
            public List<ProductStored> call() throws Exception {
                // The query runs on whatever thread the LiveData uses for re-evaluation, and a
                // fresh cursor is opened on every invalidation.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are resolved by name once, before the row loop. If the
                    // Products table lacks any of these columns, the query throws here before a
                    // single row is mapped. Column order in the table therefore does not matter,
                    // but the names do.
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
                    // The list is presized to the cursor's row count, so adding rows never needs a
                    // resize.
                    final List<ProductStored> _result = new ArrayList<ProductStored>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ProductStored _item_1;
                        // _id, menuCategoryId and countInCart are read into primitives without a
                        // NULL check. The entity treats these columns as always present.
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpMenuCategoryId;
                        _tmpMenuCategoryId = _cursor.getLong(_cursorIndexOfMenuCategoryId);
                        final int _tmpCountInCart;
                        _tmpCountInCart = _cursor.getInt(_cursorIndexOfCountInCart);
                        final String _tmpTitle;
                        // Nullable columns are checked with isNull before reading. Cursor getters
                        // are not defined to return null for a SQL NULL, so reading one directly
                        // could turn a missing title into an empty or default value.
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final Float _tmpWeight;
                        // Weight maps to a boxed Float, so a NULL column stays null instead of
                        // becoming 0.0. This keeps "no weight" distinct from a weight of zero.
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
                        // Booleans are stored as integers, and any non-zero value reads as true: 0
                        // gives false, while 1 or 2 give true. There is no isNull check, so a NULL
                        // here reads as whatever getInt returns for it.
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
                        // toppingsCount is stored and read as text, not as a number. Any numeric
                        // use must parse it elsewhere.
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
                        // The arguments must follow the parameter order of the ProductStored
                        // constructor. Several neighbours share a type (Strings, Integers, Floats,
                        // Longs), so a swapped pair still compiles but puts values in the wrong
                        // fields. A new column needs an index lookup above, a read in this loop,
                        // and an argument in this position.
                        _item_1 = new ProductStored(_tmpId,_tmpMenuCategoryId,_tmpCountInCart,_tmpTitle,_tmpWeight,_tmpWeightType,_tmpPieces,_tmpType,_tmpTypeId,_tmpTextId,_tmpIsNew,_tmpPopular,_tmpPosition,_tmpIsDelivery,_tmpTags,_tmpComposition,_tmpToppings,_tmpToppingsCount,_tmpImages,_tmpPrice,_tmpPriceOld,_tmpIsAction,_tmpProductTypeName,_tmpWokBaseId,_tmpWokSauceId,_tmpIsStarred,_tmpProductComponents,_tmpMenus,_tmpAvailableFrom,_tmpAvailableTo,_tmpApiTypeMinToppings,_tmpApiTypeMaxToppings);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when a column lookup or a read throws, so a failed
                    // mapping does not leak it.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is released only when this callable is finalized, not after each
                // call(). The LiveData re-runs call() every time the Products table changes, and
                // each run reuses the same bound statement. Releasing it inside call() would leave
                // later re-runs with a pooled statement that another query may already hold.
                _statement.release();
            }
        });
    }

    /**
     * Loads a single product by its _id, suspending the caller until the read finishes. Returns
     * null when no row matches.
     */
    @Override
    public Object getProductById(final long id, final Continuation<? super ProductStored> p1) {
        final String _sql = "SELECT * FROM Products WHERE _id = ?";
        // This query has a single placeholder, which is filled with the id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // This signal lets cancelling the calling coroutine reach the query.
        // CoroutinesRoom.execute runs the callable off the caller's thread and resumes p1 with the
        // result.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProductStored>() {
            @Override
            public ProductStored call() throws Exception {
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
                    // Only the first row is read. When no row has this _id, the result is null,
                    // not an exception, so callers must handle a missing product.
                    if (_cursor.moveToFirst()) {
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
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed whether or not a row was found or a read failed.
                    _cursor.close();
                    // Unlike the LiveData query, this statement runs exactly once, so it goes back
                    // to the pool in the same finally block that closes the cursor. Each call to
                    // getProductById acquires its own statement, and no query reuses a bound
                    // instance.
                    _statement.release();
                }
            }
        }, p1);
    }
}
