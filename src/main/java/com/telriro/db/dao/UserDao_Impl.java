/*
 * Stores and reads UserStored rows in the `Users` table through three kinds of call. Writes return
 * Rx Completables and run each adapter call inside a transaction. getList and getById return Rx
 * Flowables that rerun on every change to `Users`. getUserPhone and getUser are Kotlin suspend
 * functions that run once, and fetchUser returns a Flow that reruns like the Flowables. Every read
 * maps the eighteen columns by name. Five flags are stored as 1 and 0, and the other columns as
 * nullable strings apart from the id and the order count.
 */
package com.telriro.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telriro.db.tables.UserStored;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room-style implementation of UserDao over the `Users` table: Rx writes and reads, two suspend
 * reads and one Flow.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl extends UserDao {
  // The database every adapter, statement and transaction here is tied to. The Rx, suspend and
  // Flow reads all query through it.
  private final RoomDatabase __db;

  // Builds the eighteen-value INSERT OR REPLACE used by insertCompletable and insert.
  private final EntityInsertionAdapter<UserStored> __insertionAdapterOfUserStored;

  // Deletes by id only, whatever the other fields of the passed object hold.
  private final EntityDeletionOrUpdateAdapter<UserStored> __deletionAdapterOfUserStored;

  // Rewrites all eighteen columns of the row matching the entity's id; used only by update(...).
  private final EntityDeletionOrUpdateAdapter<UserStored> __updateAdapterOfUserStored;

  // Compiled once and reused by delete() through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public UserDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserStored = new EntityInsertionAdapter<UserStored>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means saving a user whose `_id` already exists overwrites every column, so a
        // partial object clears the fields it leaves null.
        return "INSERT OR REPLACE INTO `Users` (`_id`,`name`,`phone`,`email`,`birthDay`,`sex`,`smsSubscription`,`emailSubscription`,`emailConfirmed`,`phoneConfirmed`,`vkId`,`fbId`,`okId`,`twId`,`hasFranchise`,`phoneSubscription`,`uber`,`orderCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final UserStored entity) {
        // Positions follow the column list: 1 `_id`, 2 to 6 are name, phone, email, birthDay and
        // sex, 7 and 8 are the two subscription flags, 9 to 14 the confirmation and id strings, 15
        // to 17 three flags, and 18 orderCount.
        stmt.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPhone());
        }
        if (entity.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getEmail());
        }
        if (entity.getBirthDay() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getBirthDay());
        }
        if (entity.getSex() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getSex());
        }
        // The flags are plain booleans here, so they are always stored as 1 or 0 and never as
        // NULL.
        final int _tmp = entity.getSmsSubscription() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1 = entity.getEmailSubscription() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // emailConfirmed is a string column, not a flag, and a null value is stored as SQL NULL.
        if (entity.getEmailConfirmed() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getEmailConfirmed());
        }
        if (entity.getPhoneConfirmed() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getPhoneConfirmed());
        }
        if (entity.getVkId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getVkId());
        }
        if (entity.getFbId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getFbId());
        }
        if (entity.getOkId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getOkId());
        }
        if (entity.getTwId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getTwId());
        }
        final int _tmp_2 = entity.getHasFranchise() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        final int _tmp_3 = entity.getPhoneSubscription() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        final int _tmp_4 = entity.getUber() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        // orderCount is bound with bindLong and read back with getInt, so only values that fit in
        // an int come back unchanged.
        stmt.bindLong(18, entity.getOrderCount());
      }
    };
    this.__deletionAdapterOfUserStored = new EntityDeletionOrUpdateAdapter<UserStored>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Users` WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final UserStored entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfUserStored = new EntityDeletionOrUpdateAdapter<UserStored>(__db) {
      @Override
      protected String createQuery() {
        // `_id` is set to the same value the WHERE matches on, so the key stays fixed. OR ABORT
        // turns a constraint failure into an exception that rolls back the caller's transaction.
        return "UPDATE OR ABORT `Users` SET `_id` = ?,`name` = ?,`phone` = ?,`email` = ?,`birthDay` = ?,`sex` = ?,`smsSubscription` = ?,`emailSubscription` = ?,`emailConfirmed` = ?,`phoneConfirmed` = ?,`vkId` = ?,`fbId` = ?,`okId` = ?,`twId` = ?,`hasFranchise` = ?,`phoneSubscription` = ?,`uber` = ?,`orderCount` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final UserStored entity) {
        // Positions 1 to 18 must mirror the insertion adapter exactly. A column added to one bind
        // and not the other would shift every later value.
        stmt.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPhone());
        }
        if (entity.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getEmail());
        }
        if (entity.getBirthDay() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getBirthDay());
        }
        if (entity.getSex() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getSex());
        }
        final int _tmp = entity.getSmsSubscription() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1 = entity.getEmailSubscription() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (entity.getEmailConfirmed() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getEmailConfirmed());
        }
        if (entity.getPhoneConfirmed() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getPhoneConfirmed());
        }
        if (entity.getVkId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getVkId());
        }
        if (entity.getFbId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getFbId());
        }
        if (entity.getOkId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getOkId());
        }
        if (entity.getTwId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getTwId());
        }
        final int _tmp_2 = entity.getHasFranchise() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        final int _tmp_3 = entity.getPhoneSubscription() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        final int _tmp_4 = entity.getUber() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        stmt.bindLong(18, entity.getOrderCount());
        // Position 19 is the WHERE key, bound to the same id as position 1. For example, a user
        // with id 7 updates only the row whose `_id` is 7.
        stmt.bindLong(19, entity.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so running it removes every user.
        final String _query = "DELETE FROM Users";
        return _query;
      }
    };
  }

  @Override
  public Completable insertCompletable(final UserStored entity) {
    // fromCallable defers the write until subscription, and each new subscription performs it
    // again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped, endTransaction rolls back,
        // and the Completable ends with that error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserStored.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final UserStored... entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // All users share one transaction, so a failure on any one of them leaves none stored.
          // An empty array commits nothing.
          __insertionAdapterOfUserStored.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertCompletable(final UserStored... entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Identical to insert(...): both varargs methods use the same adapter and transaction
          // pattern.
          __insertionAdapterOfUserStored.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final UserStored... entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs one UPDATE per entity and returns the total number of rows
          // changed, which is dropped. An entity with no matching row produces no error.
          __updateAdapterOfUserStored.handleMultiple(entities);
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
  public Completable delete(final UserStored... entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // All deletions share one transaction, so an exception part-way also restores the rows
          // already removed in this call.
          __deletionAdapterOfUserStored.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Flowable<List<UserStored>> getList() {
    // Has no ORDER BY, so the order of users in the list is not defined here.
    final String _sql = "SELECT * FROM Users";
    // Taken from Room's shared query pool with no arguments and held until finalize, because the
    // same query is rerun on every change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom runs the callable on subscription and again whenever `Users` is written. The false
    // means the read is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"Users"}, new Callable<List<UserStored>>() {
      @Override
      public List<UserStored> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The eighteen column positions are looked up by name once per run. A missing column
          // throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfSmsSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "smsSubscription");
          final int _cursorIndexOfEmailSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "emailSubscription");
          final int _cursorIndexOfEmailConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "emailConfirmed");
          final int _cursorIndexOfPhoneConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneConfirmed");
          final int _cursorIndexOfVkId = CursorUtil.getColumnIndexOrThrow(_cursor, "vkId");
          final int _cursorIndexOfFbId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbId");
          final int _cursorIndexOfOkId = CursorUtil.getColumnIndexOrThrow(_cursor, "okId");
          final int _cursorIndexOfTwId = CursorUtil.getColumnIndexOrThrow(_cursor, "twId");
          final int _cursorIndexOfHasFranchise = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFranchise");
          final int _cursorIndexOfPhoneSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneSubscription");
          final int _cursorIndexOfUber = CursorUtil.getColumnIndexOrThrow(_cursor, "uber");
          final int _cursorIndexOfOrderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderCount");
          // Presized to the row count; an empty table gives an empty list rather than null.
          final List<UserStored> _result = new ArrayList<UserStored>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserStored _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpBirthDay;
            if (_cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDay = null;
            } else {
              _tmpBirthDay = _cursor.getString(_cursorIndexOfBirthDay);
            }
            final String _tmpSex;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmpSex = null;
            } else {
              _tmpSex = _cursor.getString(_cursorIndexOfSex);
            }
            final boolean _tmpSmsSubscription;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSmsSubscription);
            // Non-zero means true, so a stored 1 or 2 both read as true, and 0 reads as false.
            _tmpSmsSubscription = _tmp != 0;
            final boolean _tmpEmailSubscription;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEmailSubscription);
            _tmpEmailSubscription = _tmp_1 != 0;
            final String _tmpEmailConfirmed;
            if (_cursor.isNull(_cursorIndexOfEmailConfirmed)) {
              _tmpEmailConfirmed = null;
            } else {
              _tmpEmailConfirmed = _cursor.getString(_cursorIndexOfEmailConfirmed);
            }
            final String _tmpPhoneConfirmed;
            if (_cursor.isNull(_cursorIndexOfPhoneConfirmed)) {
              _tmpPhoneConfirmed = null;
            } else {
              _tmpPhoneConfirmed = _cursor.getString(_cursorIndexOfPhoneConfirmed);
            }
            final String _tmpVkId;
            if (_cursor.isNull(_cursorIndexOfVkId)) {
              _tmpVkId = null;
            } else {
              _tmpVkId = _cursor.getString(_cursorIndexOfVkId);
            }
            final String _tmpFbId;
            if (_cursor.isNull(_cursorIndexOfFbId)) {
              _tmpFbId = null;
            } else {
              _tmpFbId = _cursor.getString(_cursorIndexOfFbId);
            }
            final String _tmpOkId;
            if (_cursor.isNull(_cursorIndexOfOkId)) {
              _tmpOkId = null;
            } else {
              _tmpOkId = _cursor.getString(_cursorIndexOfOkId);
            }
            final String _tmpTwId;
            if (_cursor.isNull(_cursorIndexOfTwId)) {
              _tmpTwId = null;
            } else {
              _tmpTwId = _cursor.getString(_cursorIndexOfTwId);
            }
            final boolean _tmpHasFranchise;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasFranchise);
            _tmpHasFranchise = _tmp_2 != 0;
            final boolean _tmpPhoneSubscription;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPhoneSubscription);
            _tmpPhoneSubscription = _tmp_3 != 0;
            final boolean _tmpUber;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUber);
            _tmpUber = _tmp_4 != 0;
            final int _tmpOrderCount;
            // Read as an int to match the UserStored constructor, so a NULL in this column comes
            // back as 0.
            _tmpOrderCount = _cursor.getInt(_cursorIndexOfOrderCount);
            _item = new UserStored(_tmpId,_tmpName,_tmpPhone,_tmpEmail,_tmpBirthDay,_tmpSex,_tmpSmsSubscription,_tmpEmailSubscription,_tmpEmailConfirmed,_tmpPhoneConfirmed,_tmpVkId,_tmpFbId,_tmpOkId,_tmpTwId,_tmpHasFranchise,_tmpPhoneSubscription,_tmpUber,_tmpOrderCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally keeps the cursor from staying open when a row mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Given back only when the callable is finalized, since the Flowable reruns the same query
        // for its whole life.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<UserStored> getById(final long id) {
    final String _sql = "SELECT * FROM Users WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once, so every rerun of this Flowable looks up the same id.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[]{"Users"}, new Callable<UserStored>() {
      @Override
      public UserStored call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfSmsSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "smsSubscription");
          final int _cursorIndexOfEmailSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "emailSubscription");
          final int _cursorIndexOfEmailConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "emailConfirmed");
          final int _cursorIndexOfPhoneConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneConfirmed");
          final int _cursorIndexOfVkId = CursorUtil.getColumnIndexOrThrow(_cursor, "vkId");
          final int _cursorIndexOfFbId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbId");
          final int _cursorIndexOfOkId = CursorUtil.getColumnIndexOrThrow(_cursor, "okId");
          final int _cursorIndexOfTwId = CursorUtil.getColumnIndexOrThrow(_cursor, "twId");
          final int _cursorIndexOfHasFranchise = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFranchise");
          final int _cursorIndexOfPhoneSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneSubscription");
          final int _cursorIndexOfUber = CursorUtil.getColumnIndexOrThrow(_cursor, "uber");
          final int _cursorIndexOfOrderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderCount");
          final UserStored _result;
          // Only the first row is read. If no user has this id, the result is null and RxRoom
          // emits nothing for that run.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpBirthDay;
            if (_cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDay = null;
            } else {
              _tmpBirthDay = _cursor.getString(_cursorIndexOfBirthDay);
            }
            final String _tmpSex;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmpSex = null;
            } else {
              _tmpSex = _cursor.getString(_cursorIndexOfSex);
            }
            final boolean _tmpSmsSubscription;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSmsSubscription);
            _tmpSmsSubscription = _tmp != 0;
            final boolean _tmpEmailSubscription;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEmailSubscription);
            _tmpEmailSubscription = _tmp_1 != 0;
            final String _tmpEmailConfirmed;
            if (_cursor.isNull(_cursorIndexOfEmailConfirmed)) {
              _tmpEmailConfirmed = null;
            } else {
              _tmpEmailConfirmed = _cursor.getString(_cursorIndexOfEmailConfirmed);
            }
            final String _tmpPhoneConfirmed;
            if (_cursor.isNull(_cursorIndexOfPhoneConfirmed)) {
              _tmpPhoneConfirmed = null;
            } else {
              _tmpPhoneConfirmed = _cursor.getString(_cursorIndexOfPhoneConfirmed);
            }
            final String _tmpVkId;
            if (_cursor.isNull(_cursorIndexOfVkId)) {
              _tmpVkId = null;
            } else {
              _tmpVkId = _cursor.getString(_cursorIndexOfVkId);
            }
            final String _tmpFbId;
            if (_cursor.isNull(_cursorIndexOfFbId)) {
              _tmpFbId = null;
            } else {
              _tmpFbId = _cursor.getString(_cursorIndexOfFbId);
            }
            final String _tmpOkId;
            if (_cursor.isNull(_cursorIndexOfOkId)) {
              _tmpOkId = null;
            } else {
              _tmpOkId = _cursor.getString(_cursorIndexOfOkId);
            }
            final String _tmpTwId;
            if (_cursor.isNull(_cursorIndexOfTwId)) {
              _tmpTwId = null;
            } else {
              _tmpTwId = _cursor.getString(_cursorIndexOfTwId);
            }
            final boolean _tmpHasFranchise;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasFranchise);
            _tmpHasFranchise = _tmp_2 != 0;
            final boolean _tmpPhoneSubscription;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPhoneSubscription);
            _tmpPhoneSubscription = _tmp_3 != 0;
            final boolean _tmpUber;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUber);
            _tmpUber = _tmp_4 != 0;
            final int _tmpOrderCount;
            _tmpOrderCount = _cursor.getInt(_cursorIndexOfOrderCount);
            _result = new UserStored(_tmpId,_tmpName,_tmpPhone,_tmpEmail,_tmpBirthDay,_tmpSex,_tmpSmsSubscription,_tmpEmailSubscription,_tmpEmailConfirmed,_tmpPhoneConfirmed,_tmpVkId,_tmpFbId,_tmpOkId,_tmpTwId,_tmpHasFranchise,_tmpPhoneSubscription,_tmpUber,_tmpOrderCount);
          } else {
            // This null suppresses the emission, so a subscriber sees nothing until the user
            // exists.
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

  // Resumes with null when there is no such user or the phone is NULL.
  @Override
  public Object getUserPhone(final long id, final Continuation<? super String> $completion) {
    // Selects only the phone column, which is why the cursor is read at index 0 with no name
    // lookup.
    final String _sql = "SELECT phone FROM Users WHERE _id = ?";
    // Unlike the Flowables, this query runs once, so it is given back in the finally below instead
    // of in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal is passed to CoroutinesRoom.execute, which ties it to the calling coroutine's
    // cancellation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Follows the Kotlin suspend-function convention. The Object returned is either the phone
    // string itself or the coroutine suspension marker, and the value is then delivered through
    // $completion.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Two different cases give the same null: no row for the id, or a row whose phone is
          // NULL. Callers cannot tell them apart from the result.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single run, so each call takes a fresh query from the pool.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Resumes with null when no user has this id.
  @Override
  public Object getUser(final long id, final Continuation<? super UserStored> $completion) {
    // Selects the same columns as getById but runs once as a suspend call, not as a stream.
    final String _sql = "SELECT *  FROM Users WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Returns either the mapped user or the suspension marker, with the user then handed to
    // $completion.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserStored>() {
      @Override
      public UserStored call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the extra space in the SQL and the column order in the
          // table do not matter.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfSmsSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "smsSubscription");
          final int _cursorIndexOfEmailSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "emailSubscription");
          final int _cursorIndexOfEmailConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "emailConfirmed");
          final int _cursorIndexOfPhoneConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneConfirmed");
          final int _cursorIndexOfVkId = CursorUtil.getColumnIndexOrThrow(_cursor, "vkId");
          final int _cursorIndexOfFbId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbId");
          final int _cursorIndexOfOkId = CursorUtil.getColumnIndexOrThrow(_cursor, "okId");
          final int _cursorIndexOfTwId = CursorUtil.getColumnIndexOrThrow(_cursor, "twId");
          final int _cursorIndexOfHasFranchise = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFranchise");
          final int _cursorIndexOfPhoneSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneSubscription");
          final int _cursorIndexOfUber = CursorUtil.getColumnIndexOrThrow(_cursor, "uber");
          final int _cursorIndexOfOrderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderCount");
          final UserStored _result;
          // Only the first row is mapped. Without a match the call resumes with null instead of
          // throwing.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpBirthDay;
            if (_cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDay = null;
            } else {
              _tmpBirthDay = _cursor.getString(_cursorIndexOfBirthDay);
            }
            final String _tmpSex;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmpSex = null;
            } else {
              _tmpSex = _cursor.getString(_cursorIndexOfSex);
            }
            final boolean _tmpSmsSubscription;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSmsSubscription);
            _tmpSmsSubscription = _tmp != 0;
            final boolean _tmpEmailSubscription;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEmailSubscription);
            _tmpEmailSubscription = _tmp_1 != 0;
            final String _tmpEmailConfirmed;
            if (_cursor.isNull(_cursorIndexOfEmailConfirmed)) {
              _tmpEmailConfirmed = null;
            } else {
              _tmpEmailConfirmed = _cursor.getString(_cursorIndexOfEmailConfirmed);
            }
            final String _tmpPhoneConfirmed;
            if (_cursor.isNull(_cursorIndexOfPhoneConfirmed)) {
              _tmpPhoneConfirmed = null;
            } else {
              _tmpPhoneConfirmed = _cursor.getString(_cursorIndexOfPhoneConfirmed);
            }
            final String _tmpVkId;
            if (_cursor.isNull(_cursorIndexOfVkId)) {
              _tmpVkId = null;
            } else {
              _tmpVkId = _cursor.getString(_cursorIndexOfVkId);
            }
            final String _tmpFbId;
            if (_cursor.isNull(_cursorIndexOfFbId)) {
              _tmpFbId = null;
            } else {
              _tmpFbId = _cursor.getString(_cursorIndexOfFbId);
            }
            final String _tmpOkId;
            if (_cursor.isNull(_cursorIndexOfOkId)) {
              _tmpOkId = null;
            } else {
              _tmpOkId = _cursor.getString(_cursorIndexOfOkId);
            }
            final String _tmpTwId;
            if (_cursor.isNull(_cursorIndexOfTwId)) {
              _tmpTwId = null;
            } else {
              _tmpTwId = _cursor.getString(_cursorIndexOfTwId);
            }
            final boolean _tmpHasFranchise;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasFranchise);
            _tmpHasFranchise = _tmp_2 != 0;
            final boolean _tmpPhoneSubscription;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPhoneSubscription);
            _tmpPhoneSubscription = _tmp_3 != 0;
            final boolean _tmpUber;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUber);
            _tmpUber = _tmp_4 != 0;
            final int _tmpOrderCount;
            _tmpOrderCount = _cursor.getInt(_cursorIndexOfOrderCount);
            _result = new UserStored(_tmpId,_tmpName,_tmpPhone,_tmpEmail,_tmpBirthDay,_tmpSex,_tmpSmsSubscription,_tmpEmailSubscription,_tmpEmailConfirmed,_tmpPhoneConfirmed,_tmpVkId,_tmpFbId,_tmpOkId,_tmpTwId,_tmpHasFranchise,_tmpPhoneSubscription,_tmpUber,_tmpOrderCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in the same finally as the cursor, because this query is never run again.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits null while the row is missing, then again on every change to Users.
  @Override
  public Flow<UserStored> fetchUser(final long id) {
    // Has the same SQL as getById, but results are delivered through a Kotlin Flow rather than an
    // Rx Flowable.
    final String _sql = "SELECT * FROM Users WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // createFlow queries once on collection and again after each change to `Users`. Unlike the Rx
    // reads, it passes a null result on to the collector.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Users"}, new Callable<UserStored>() {
      @Override
      public UserStored call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfSmsSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "smsSubscription");
          final int _cursorIndexOfEmailSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "emailSubscription");
          final int _cursorIndexOfEmailConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "emailConfirmed");
          final int _cursorIndexOfPhoneConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneConfirmed");
          final int _cursorIndexOfVkId = CursorUtil.getColumnIndexOrThrow(_cursor, "vkId");
          final int _cursorIndexOfFbId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbId");
          final int _cursorIndexOfOkId = CursorUtil.getColumnIndexOrThrow(_cursor, "okId");
          final int _cursorIndexOfTwId = CursorUtil.getColumnIndexOrThrow(_cursor, "twId");
          final int _cursorIndexOfHasFranchise = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFranchise");
          final int _cursorIndexOfPhoneSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneSubscription");
          final int _cursorIndexOfUber = CursorUtil.getColumnIndexOrThrow(_cursor, "uber");
          final int _cursorIndexOfOrderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderCount");
          final UserStored _result;
          // Every rerun maps a fresh UserStored, so each emission is a new object rather than an
          // update of the old one.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpBirthDay;
            if (_cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDay = null;
            } else {
              _tmpBirthDay = _cursor.getString(_cursorIndexOfBirthDay);
            }
            final String _tmpSex;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmpSex = null;
            } else {
              _tmpSex = _cursor.getString(_cursorIndexOfSex);
            }
            final boolean _tmpSmsSubscription;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSmsSubscription);
            _tmpSmsSubscription = _tmp != 0;
            final boolean _tmpEmailSubscription;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEmailSubscription);
            _tmpEmailSubscription = _tmp_1 != 0;
            final String _tmpEmailConfirmed;
            if (_cursor.isNull(_cursorIndexOfEmailConfirmed)) {
              _tmpEmailConfirmed = null;
            } else {
              _tmpEmailConfirmed = _cursor.getString(_cursorIndexOfEmailConfirmed);
            }
            final String _tmpPhoneConfirmed;
            if (_cursor.isNull(_cursorIndexOfPhoneConfirmed)) {
              _tmpPhoneConfirmed = null;
            } else {
              _tmpPhoneConfirmed = _cursor.getString(_cursorIndexOfPhoneConfirmed);
            }
            final String _tmpVkId;
            if (_cursor.isNull(_cursorIndexOfVkId)) {
              _tmpVkId = null;
            } else {
              _tmpVkId = _cursor.getString(_cursorIndexOfVkId);
            }
            final String _tmpFbId;
            if (_cursor.isNull(_cursorIndexOfFbId)) {
              _tmpFbId = null;
            } else {
              _tmpFbId = _cursor.getString(_cursorIndexOfFbId);
            }
            final String _tmpOkId;
            if (_cursor.isNull(_cursorIndexOfOkId)) {
              _tmpOkId = null;
            } else {
              _tmpOkId = _cursor.getString(_cursorIndexOfOkId);
            }
            final String _tmpTwId;
            if (_cursor.isNull(_cursorIndexOfTwId)) {
              _tmpTwId = null;
            } else {
              _tmpTwId = _cursor.getString(_cursorIndexOfTwId);
            }
            final boolean _tmpHasFranchise;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasFranchise);
            _tmpHasFranchise = _tmp_2 != 0;
            final boolean _tmpPhoneSubscription;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPhoneSubscription);
            _tmpPhoneSubscription = _tmp_3 != 0;
            final boolean _tmpUber;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUber);
            _tmpUber = _tmp_4 != 0;
            final int _tmpOrderCount;
            _tmpOrderCount = _cursor.getInt(_cursorIndexOfOrderCount);
            _result = new UserStored(_tmpId,_tmpName,_tmpPhone,_tmpEmail,_tmpBirthDay,_tmpSex,_tmpSmsSubscription,_tmpEmailSubscription,_tmpEmailConfirmed,_tmpPhoneConfirmed,_tmpVkId,_tmpFbId,_tmpOkId,_tmpTwId,_tmpHasFranchise,_tmpPhoneSubscription,_tmpUber,_tmpOrderCount);
          } else {
            // This null is emitted to the collector, so code reading the Flow must handle a
            // missing user.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Kept until finalize because the same bound query serves every emission of the Flow.
        _statement.release();
      }
    });
  }

  @Override
  public Completable delete() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired outside the transaction and released in the outer finally, after
        // endTransaction, so the statement goes back even when the delete or commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count of deleted users is ignored, so an already empty table completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  // Returns no classes: every column maps to a string, number or flag without a converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
