/*
 * Implements CountryDao on top of the `Countries` table, whose `_id` and `name` columns map to a
 * CountryStored's id and name. The constructor builds insert, delete-by-id and update adapters and
 * a shared delete-all statement, all tied to one RoomDatabase. The Completable write methods do
 * nothing until subscribed, then run their adapter inside a transaction. The read methods return
 * Flowables that run their query again whenever `Countries` changes. `delete()` with no arguments
 * is the only write that runs at once on the calling thread.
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

import com.telriro.db.tables.CountryStored;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class CountryDao_Impl extends CountryDao {
  private final RoomDatabase db;

  /**
   * Uses INSERT OR REPLACE, so inserting an item whose id already exists overwrites that row
   * instead of failing.
   */
  private final EntityInsertionAdapter<CountryStored> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<CountryStored> deletionAdapter;

  /**
   * Binds the id twice: slot 1 rewrites `_id` with the same value and slot 3 picks the row. An
   * item with id 5 therefore only changes row 5's name, and an id with no row changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<CountryStored> updateAdapter;

  /**
   * A single compiled statement that is borrowed with acquire and handed back with release on each
   * call, not rebuilt each time.
   */
  private final SharedSQLiteStatement deleteStatement;

  public CountryDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<CountryStored>(db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Countries` (`_id`,`name`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CountryStored value) {
        stmt.bindLong(1, value.getId());
        // A null name is bound as SQL NULL because bindString does not accept null. The read
        // methods turn NULL back into a null name.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CountryStored>(db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Countries` WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CountryStored value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CountryStored>(db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `Countries` SET `_id` = ?,`name` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CountryStored value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getId());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Countries";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final CountryStored... items) {
    // Each subscription runs the insert again. All items share one transaction, so an exception on
    // any item rolls back the whole batch.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapter.insert(items);
          // Marking success before the finally block's endTransaction is what commits the work.
          // Without it, endTransaction rolls everything back.
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertCompletable(final CountryStored item) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapter.insert(item);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertCompletable(final CountryStored... items) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapter.insert(items);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final CountryStored... items) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // Runs the delete-by-id statement once per item. Items whose id matches no row are
          // skipped without error.
          deletionAdapter.handleMultiple(items);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final CountryStored... items) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // A failing item aborts the statement and throws, so the transaction ends unmarked and
          // earlier updates in the batch are rolled back.
          updateAdapter.handleMultiple(items);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public void delete() {
    // Unlike the other writes, this blocks the caller while it empties the table. The check
    // rejects a call made from inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      // The outer finally returns the shared statement even when the transaction throws, so later
      // calls can borrow it again.
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public Flowable<CountryStored> getById(final long id) {
    final String _sql = "SELECT * FROM Countries WHERE _id = ?";
    // The id is bound once, outside the Callable, so every later re-run of the query reuses that
    // same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room watches the listed table `Countries` and calls the Callable again after each change to
    // it. The false means the query does not run inside a transaction.
    return RxRoom.createFlowable(db, false, new String[]{"Countries"}, new Callable<CountryStored>() {
      @Override
      public CountryStored call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final CountryStored _result;
          // Only the first matching row is read. If no row matches, the result is null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result = new CountryStored(_tmpId,_tmpName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query statement must outlive each single run, so it is released only when this
      // Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<CountryStored>> getList() {
    final String _sql = "SELECT * FROM Countries";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(db, false, new String[]{"Countries"}, new Callable<List<CountryStored>>() {
      @Override
      public List<CountryStored> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // The list is sized to the row count up front. An empty table yields an empty list, not
          // null.
          final List<CountryStored> _result = new ArrayList<CountryStored>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CountryStored _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new CountryStored(_tmpId,_tmpName);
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

  /**
   * Both columns map straight onto long and String, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
