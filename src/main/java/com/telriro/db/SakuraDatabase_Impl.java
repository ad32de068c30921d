/*
 * Opens the app's SQLite store through Room at schema version 10 and hands out one data-access
 * object for each group of tables. createOpenHelper wraps a RoomOpenHelper delegate in the
 * SupportSQLiteOpenHelper that the configuration's factory builds, and RoomOpenHelper calls back
 * into that delegate: createAllTables and onCreate for a new file, dropAllTables when a
 * destructive rebuild is chosen, onValidateSchema after creation or migration, and onOpen on every
 * open, which stores the connection and starts invalidation tracking. The same twelve table names
 * appear in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so adding or renaming a table means changing all five places together. Each DAO
 * accessor builds its implementation once, lazily, under the instance lock, and clearAllTables
 * empties every table inside one transaction.
 */
package com.telriro.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telriro.db.dao.AddressDao;
import com.telriro.db.dao.CityDao;
import com.telriro.db.dao.CountryDao;
import com.telriro.db.dao.MenuCategoryDao;
import com.telriro.db.dao.OrderDao;
import com.telriro.db.dao.ProductDao;
import com.telriro.db.dao.ProductGiftDao;
import com.telriro.db.dao.ProductInCartDao;
import com.telriro.db.dao.ProductInOrderDao;
import com.telriro.db.dao.StoreDao;
import com.telriro.db.dao.TagDAO;
import com.telriro.db.dao.UserDao;
import com.telriro.db.dao.AddressDao_Impl;
import com.telriro.db.dao.CityDao_Impl;
import com.telriro.db.dao.CountryDao_Impl;
import com.telriro.db.dao.MenuCategoryDao_Impl;
import com.telriro.db.dao.OrderDao_Impl;
import com.telriro.db.dao.ProductDao_Impl;
import com.telriro.db.dao.ProductGiftDao_Impl;
import com.telriro.db.dao.ProductInCartDao_Impl;
import com.telriro.db.dao.ProductInOrderDao_Impl;
import com.telriro.db.dao.StoreDao_Impl;
import com.telriro.db.dao.TagDAO_Impl;
import com.telriro.db.dao.UserDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room-style database implementation for SakuraDatabase, schema version 10. createAllTables
 * builds a fresh database in the shape the migrations leave an old one in (columns added by
 * ALTER TABLE come last, with their DEFAULT clauses), so both pass onValidateSchema. Room finds
 * this class by name through reflection.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SakuraDatabase_Impl extends SakuraDatabase {
  // Cached CountryDao that countryDao() returns, null until the first call. It is volatile so the
  // unlocked null check in countryDao() sees an instance fully built inside the synchronized
  // block, and a caller never gets a half-constructed object.
  private volatile CountryDao _countryDao;

  // Cached CityDao for cityDao(), set once by the same double-checked pattern as _countryDao and
  // never reset afterwards.
  private volatile CityDao _cityDao;

  // Cached StoreDao for storeDao(); volatile for the same unlocked first read.
  private volatile StoreDao _storeDao;

  // Cached ProductDao for productDao(), written once under the instance lock.
  private volatile ProductDao _productDao;

  // Cached MenuCategoryDao for menuCategoryDao(), written once under the instance lock.
  private volatile MenuCategoryDao _menuCategoryDao;

  // Cached AddressDao for addressDao(), written once under the instance lock.
  private volatile AddressDao _addressDao;

  // Cached ProductGiftDao for productGiftDao(), written once under the instance lock.
  private volatile ProductGiftDao _productGiftDao;

  // Cached OrderDao for orderDao(), written once under the instance lock.
  private volatile OrderDao _orderDao;

  // Cached ProductInOrderDao for productInOrderDao(), written once under the instance lock.
  private volatile ProductInOrderDao _productInOrderDao;

  // Cached UserDao for userDao(), written once under the instance lock.
  private volatile UserDao _userDao;

  // Cached TagDAO for tagDao(); the field name uses "Dao" while the type uses "DAO", so search for
  // both spellings when changing it.
  private volatile TagDAO _tagDao;

  // Cached ProductInCartDao for productInCartDao(), written once under the instance lock.
  private volatile ProductInCartDao _productInCartDao;

  // Builds the helper that opens the configured database file. Nothing is opened here: the
  // anonymous delegate holds the schema steps, RoomOpenHelper decides which of them to run from
  // the file's stored version and identity hash, and the factory taken from the configuration
  // wraps it all in a SupportSQLiteOpenHelper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 10 given to the delegate becomes the version SupportSQLiteOpenHelper compares with the
    // version stored in the file, and a lower stored version sends the open through onPreMigrate,
    // the configured migrations, onValidateSchema and onPostMigrate. The first of the two strings
    // passed after the delegate must equal the identity_hash written in createAllTables, because
    // RoomOpenHelper compares the stored value with it when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(10) {
      // Runs for a new file and again after dropAllTables. Because every statement uses IF NOT
      // EXISTS, a table that is already present is left as it is and not rebuilt, so this method
      // cannot reshape an existing table.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Countries: an integer key plus a nullable name. This two-column shape is exactly what
        // _columnsCountries in onValidateSchema expects.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Countries` (`_id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`_id`))");
        // Cities: cityName and textId are the only TEXT columns declared NOT NULL. The two last
        // columns, deliveryTime and isChatEnabled, are nullable with DEFAULT NULL, so any insert
        // that leaves them out stores null in them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Cities` (`_id` INTEGER NOT NULL, `cityName` TEXT NOT NULL, `textId` TEXT NOT NULL, `lat` REAL, `lon` REAL, `parentId` INTEGER, `phone` TEXT, `isCallBack` INTEGER NOT NULL, `isDelivery` INTEGER NOT NULL, `banknotes` TEXT, `region` TEXT, `hideChildren` INTEGER NOT NULL, `emailGate` TEXT, `countryId` INTEGER NOT NULL, `hasPromocodes` INTEGER NOT NULL, `onlyCash` INTEGER NOT NULL, `isPickup` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `is24HourCall` INTEGER NOT NULL, `callTimeFrom` TEXT, `callTimeTo` TEXT, `minDeliveryCart` REAL NOT NULL, `isMinDeliveryCartAvailable` INTEGER NOT NULL, `deliveryTime` INTEGER DEFAULT NULL, `isChatEnabled` INTEGER DEFAULT NULL, PRIMARY KEY(`_id`))");
        // Stores: stoppedProductsIds and schedule are single nullable TEXT columns, so each holds
        // one string value per store row and the database cannot query inside them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Stores` (`_id` INTEGER NOT NULL, `cookingTime` TEXT, `pickupBeforeClose` TEXT, `selected` INTEGER NOT NULL, `stoppedProductsIds` TEXT, `schedule` TEXT DEFAULT NULL, PRIMARY KEY(`_id`))");
        // Users: besides _id, six INTEGER columns are NOT NULL (smsSubscription,
        // emailSubscription, hasFranchise, phoneSubscription, uber, orderCount), so an insert that
        // passes null for any of them fails with a constraint error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Users` (`_id` INTEGER NOT NULL, `name` TEXT, `phone` TEXT, `email` TEXT, `birthDay` TEXT, `sex` TEXT, `smsSubscription` INTEGER NOT NULL, `emailSubscription` INTEGER NOT NULL, `emailConfirmed` TEXT, `phoneConfirmed` TEXT, `vkId` TEXT, `fbId` TEXT, `okId` TEXT, `twId` TEXT, `hasFranchise` INTEGER NOT NULL, `phoneSubscription` INTEGER NOT NULL, `uber` INTEGER NOT NULL, `orderCount` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // Products: 32 columns, the last three (apiTypeMinToppings, apiTypeMaxToppings, pieces)
        // nullable with DEFAULT NULL. menuCategoryId is NOT NULL but has no foreign key, so the
        // database does not check that a category with that id exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Products` (`_id` INTEGER NOT NULL, `menuCategoryId` INTEGER NOT NULL, `countInCart` INTEGER NOT NULL, `title` TEXT, `weight` REAL, `weightType` TEXT, `type` TEXT, `typeId` INTEGER, `textId` TEXT, `isNew` INTEGER NOT NULL, `popular` INTEGER, `position` INTEGER, `isDelivery` INTEGER NOT NULL, `tags` TEXT, `composition` TEXT, `toppings` TEXT, `toppingsCount` TEXT, `images` TEXT, `price` REAL, `priceOld` REAL, `isAction` INTEGER NOT NULL, `productTypeName` TEXT, `wokBaseId` INTEGER, `wokSauceId` INTEGER, `isStarred` INTEGER NOT NULL, `productComponents` TEXT, `menus` TEXT, `availableFrom` TEXT, `availableTo` TEXT, `apiTypeMinToppings` INTEGER DEFAULT NULL, `apiTypeMaxToppings` INTEGER DEFAULT NULL, `pieces` INTEGER DEFAULT NULL, PRIMARY KEY(`_id`))");
        // MenuCategories: maxCutlery is NOT NULL with DEFAULT 1. An insert that leaves the column
        // out stores 1 instead of failing, while an explicit null is still rejected.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MenuCategories` (`_id` INTEGER NOT NULL, `title` TEXT, `position` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, `images` TEXT, `drawerImages` TEXT, `textId` TEXT DEFAULT NULL, `maxCutlery` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`_id`))");
        // Addresses: floor, latitude and longitude are all nullable, so an address can be stored
        // without a floor or coordinates.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Addresses` (`_id` INTEGER NOT NULL, `cityName` TEXT, `street` TEXT, `house` TEXT, `entrance` TEXT, `apartment` TEXT, `floor` INTEGER, `latitude` REAL DEFAULT NULL, `longitude` REAL DEFAULT NULL, `addressDescription` TEXT DEFAULT NULL, PRIMARY KEY(`_id`))");
        // Orders is the only table keyed by TEXT rather than INTEGER. With SQLite's default binary
        // collation, two orders share a row only when their _id strings match exactly, case
        // included.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Orders` (`_id` TEXT NOT NULL, `name` TEXT, `phone` TEXT, `total` REAL, `deliveryCost` REAL, `statusId` INTEGER, `createdAt` TEXT, `paymentType` TEXT, `isPickup` INTEGER NOT NULL, `deliveryDate` TEXT, `paymentStatus` INTEGER, `status` TEXT, `storeAddress` TEXT, `address` TEXT, `productsIds` TEXT, `deliveryDateLast` TEXT DEFAULT NULL, PRIMARY KEY(`_id`))");
        // ProductsInOrder has its own _id key apart from productId, so one product can appear in
        // many order lines. parentId is NOT NULL but has no foreign key, and removing an order
        // leaves these rows in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductsInOrder` (`_id` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `title` TEXT, `parentId` INTEGER NOT NULL, `priceInOrder` REAL, `qty` INTEGER NOT NULL, `priceOrig` TEXT, `isGift` INTEGER NOT NULL, `images` TEXT, `orderHash` TEXT, `toppings` TEXT, `toppingsCount` TEXT, PRIMARY KEY(`_id`))");
        // ProductsInCart: _id is INTEGER PRIMARY KEY AUTOINCREMENT with no NOT NULL, so an insert
        // with a null _id gets a new id. AUTOINCREMENT never reuses an id: with rows 1, 2 and 3,
        // deleting 3 and inserting again gives 4. productId is not unique, so the same product can
        // fill several cart rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductsInCart` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `productId` INTEGER NOT NULL, `menuCategoryId` INTEGER NOT NULL, `title` TEXT, `weight` REAL, `weightType` TEXT, `type` TEXT, `typeId` INTEGER, `textId` TEXT, `isNew` INTEGER NOT NULL, `popular` INTEGER, `position` INTEGER, `isDelivery` INTEGER NOT NULL, `tags` TEXT, `composition` TEXT, `toppings` TEXT, `toppingsCount` TEXT, `images` TEXT, `price` REAL, `priceOld` REAL, `isAction` INTEGER NOT NULL, `productTypeName` TEXT, `countInCart` INTEGER NOT NULL, `isStarred` INTEGER NOT NULL, `availableFrom` TEXT, `availableTo` TEXT, `pieces` INTEGER DEFAULT NULL)");
        // ProductGift: _id is both the key and a foreign key to Products._id. With foreign keys
        // on, deleting product 7 also deletes its gift row, changing product 7's _id to 8 moves
        // the gift row to 8, and inserting a gift for an id missing from Products fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductGift` (`_id` INTEGER NOT NULL, `availableQuantity` INTEGER NOT NULL, `dateExpiration` TEXT, `countInCart` INTEGER NOT NULL, PRIMARY KEY(`_id`), FOREIGN KEY(`_id`) REFERENCES `Products`(`_id`) ON UPDATE CASCADE ON DELETE CASCADE)");
        // A non-unique index on the foreign-key column. onValidateSchema expects it under exactly
        // this name, so renaming it here alone makes validation fail.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ProductGift__id` ON `ProductGift` (`_id`)");
        // Tags: visible is a nullable INTEGER, unlike the NOT NULL flag columns in other tables,
        // so a tag row can hold no visibility value at all.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Tags` (`_id` INTEGER NOT NULL, `title` TEXT, `visible` INTEGER, `images` TEXT, PRIMARY KEY(`_id`))");
        // room_master_table is the table RoomOpenHelper reads the identity hash from when it opens
        // the file. dropAllTables does not drop it.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single row, even when createAllTables runs
        // again after dropAllTables: the new hash replaces the old row instead of adding a second
        // one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd4643dfce71e9ac33dcbc19245238b65')");
      }

      // Drops the twelve data tables and leaves room_master_table, whose row the next
      // createAllTables replaces. The drops all finish before the callbacks run, so every
      // onDestructiveMigration listener sees a schema with no data tables.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Countries`");
        db.execSQL("DROP TABLE IF EXISTS `Cities`");
        db.execSQL("DROP TABLE IF EXISTS `Stores`");
        db.execSQL("DROP TABLE IF EXISTS `Users`");
        db.execSQL("DROP TABLE IF EXISTS `Products`");
        db.execSQL("DROP TABLE IF EXISTS `MenuCategories`");
        db.execSQL("DROP TABLE IF EXISTS `Addresses`");
        db.execSQL("DROP TABLE IF EXISTS `Orders`");
        db.execSQL("DROP TABLE IF EXISTS `ProductsInOrder`");
        db.execSQL("DROP TABLE IF EXISTS `ProductsInCart`");
        db.execSQL("DROP TABLE IF EXISTS `ProductGift`");
        db.execSQL("DROP TABLE IF EXISTS `Tags`");
        // mCallbacks is copied into a local once, so the null check and the loop read the same
        // list. The null check covers a configuration that supplied no callback list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs once, right after createAllTables has built a new file, and passes the new connection
      // to every registered callback's onCreate in list order.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // ProductGift references Products, so foreign keys are switched on for every connection.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The connection is stored before anything else, so the RoomDatabase base class already
        // holds it while the tracker setup and the callbacks below run.
        mDatabase = db;
        // Without this the CASCADE rules on ProductGift do nothing, and a gift row could be left
        // naming a product that no longer exists.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up invalidation tracking on this connection, so observers registered through the
        // tracker built in createInvalidationTracker hear about writes to the twelve tables.
        internalInitInvalidationTracker(db);
        // Callbacks get the connection last, once foreign keys and tracking are already active on
        // it.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before any migration step. DBUtil.dropFtsSyncTriggers removes Room's FTS content-sync
      // triggers, so the migrations work on tables without them.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Runs after the migrations and before the identity hash is updated. It has nothing to
      // restore, so it does nothing.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Compares every table with what the entities expect: column names, type affinity, NOT NULL,
      // primary key position, plus the foreign key and index of ProductGift. Default values are not
      // compared, as for entities that declare none.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Every table is checked in the same steps: expected columns keyed by name (the map
        // capacity equals the column count, 2 here), empty foreign-key and index sets,
        // TableInfo.read of the live table, and an early return on the first mismatch. Tables
        // after the first failing one are never checked.
        final HashMap<String, TableInfo.Column> _columnsCountries = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, declared type, NOT NULL flag, position in the primary key (1
        // for the first key column, 0 for a column outside the key), default value and origin.
        // Here _id is non-null and the only key column.
        _columnsCountries.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountries = new TableInfo("Countries", _columnsCountries, _foreignKeysCountries, _indicesCountries);
        // TableInfo.read asks SQLite for the live table's columns, foreign keys and indices. A
        // missing table gives an empty description, which compares unequal to the expected one.
        final TableInfo _existingCountries = TableInfo.read(db, "Countries");
        // On a mismatch, RoomOpenHelper turns the false result into an exception carrying this
        // text, so the database does not open. The message names the entity class, then prints the
        // expected and found descriptions.
        if (!_infoCountries.equals(_existingCountries)) {
          return new RoomOpenHelper.ValidationResult(false, "Countries(com.telriro.db.tables.CountryStored).\n"
                  + " Expected:\n" + _infoCountries + "\n"
                  + " Found:\n" + _existingCountries);
        }
        // Cities expects 25 columns, so the map is sized at 25.
        final HashMap<String, TableInfo.Column> _columnsCities = new HashMap<String, TableInfo.Column>(25);
        _columnsCities.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // cityName and textId are expected NOT NULL. A live table where either one allows null
        // fails the comparison, even if every stored value happens to be non-null.
        _columnsCities.put("cityName", new TableInfo.Column("cityName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("textId", new TableInfo.Column("textId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("lon", new TableInfo.Column("lon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("isCallBack", new TableInfo.Column("isCallBack", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("isDelivery", new TableInfo.Column("isDelivery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("banknotes", new TableInfo.Column("banknotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("hideChildren", new TableInfo.Column("hideChildren", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("emailGate", new TableInfo.Column("emailGate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("hasPromocodes", new TableInfo.Column("hasPromocodes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("onlyCash", new TableInfo.Column("onlyCash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("isPickup", new TableInfo.Column("isPickup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("is24HourCall", new TableInfo.Column("is24HourCall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("callTimeFrom", new TableInfo.Column("callTimeFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("callTimeTo", new TableInfo.Column("callTimeTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // minDeliveryCart is the one REAL column expected NOT NULL, while lat and lon may be null.
        _columnsCities.put("minDeliveryCart", new TableInfo.Column("minDeliveryCart", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("isMinDeliveryCartAvailable", new TableInfo.Column("isMinDeliveryCartAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // deliveryTime and isChatEnabled are expected nullable, matching their lack of NOT NULL in
        // createAllTables.
        _columnsCities.put("deliveryTime", new TableInfo.Column("deliveryTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("isChatEnabled", new TableInfo.Column("isChatEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCities = new TableInfo("Cities", _columnsCities, _foreignKeysCities, _indicesCities);
        final TableInfo _existingCities = TableInfo.read(db, "Cities");
        if (!_infoCities.equals(_existingCities)) {
          return new RoomOpenHelper.ValidationResult(false, "Cities(com.telriro.db.tables.CityStored).\n"
                  + " Expected:\n" + _infoCities + "\n"
                  + " Found:\n" + _existingCities);
        }
        // Stores expects 6 columns.
        final HashMap<String, TableInfo.Column> _columnsStores = new HashMap<String, TableInfo.Column>(6);
        _columnsStores.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("cookingTime", new TableInfo.Column("cookingTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("pickupBeforeClose", new TableInfo.Column("pickupBeforeClose", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("stoppedProductsIds", new TableInfo.Column("stoppedProductsIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // schedule is expected to be a nullable TEXT column, as createAllTables declares it.
        _columnsStores.put("schedule", new TableInfo.Column("schedule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStores = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStores = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStores = new TableInfo("Stores", _columnsStores, _foreignKeysStores, _indicesStores);
        final TableInfo _existingStores = TableInfo.read(db, "Stores");
        if (!_infoStores.equals(_existingStores)) {
          return new RoomOpenHelper.ValidationResult(false, "Stores(com.telriro.db.tables.StoreStored).\n"
                  + " Expected:\n" + _infoStores + "\n"
                  + " Found:\n" + _existingStores);
        }
        // Users expects 18 columns, with _id as its only key column.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(18);
        _columnsUsers.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("birthDay", new TableInfo.Column("birthDay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("sex", new TableInfo.Column("sex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("smsSubscription", new TableInfo.Column("smsSubscription", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("emailSubscription", new TableInfo.Column("emailSubscription", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("emailConfirmed", new TableInfo.Column("emailConfirmed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("phoneConfirmed", new TableInfo.Column("phoneConfirmed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("vkId", new TableInfo.Column("vkId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("fbId", new TableInfo.Column("fbId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("okId", new TableInfo.Column("okId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("twId", new TableInfo.Column("twId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("hasFranchise", new TableInfo.Column("hasFranchise", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("phoneSubscription", new TableInfo.Column("phoneSubscription", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("uber", new TableInfo.Column("uber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("orderCount", new TableInfo.Column("orderCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("Users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(db, "Users");
        if (!_infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "Users(com.telriro.db.tables.UserStored).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // Products expects 32 columns, the largest table in this database.
        final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(32);
        _columnsProducts.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // menuCategoryId is expected NOT NULL, but no foreign key is listed for it, which agrees
        // with the create statement.
        _columnsProducts.put("menuCategoryId", new TableInfo.Column("menuCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("countInCart", new TableInfo.Column("countInCart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("weight", new TableInfo.Column("weight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("weightType", new TableInfo.Column("weightType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("typeId", new TableInfo.Column("typeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("textId", new TableInfo.Column("textId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("popular", new TableInfo.Column("popular", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("isDelivery", new TableInfo.Column("isDelivery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("composition", new TableInfo.Column("composition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("toppings", new TableInfo.Column("toppings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("toppingsCount", new TableInfo.Column("toppingsCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("priceOld", new TableInfo.Column("priceOld", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("isAction", new TableInfo.Column("isAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("productTypeName", new TableInfo.Column("productTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("wokBaseId", new TableInfo.Column("wokBaseId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("wokSauceId", new TableInfo.Column("wokSauceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("isStarred", new TableInfo.Column("isStarred", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("productComponents", new TableInfo.Column("productComponents", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("menus", new TableInfo.Column("menus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("availableFrom", new TableInfo.Column("availableFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("availableTo", new TableInfo.Column("availableTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The three trailing nullable INTEGER columns are compared on type and nullability,
        // matching their DEFAULT NULL declarations.
        _columnsProducts.put("apiTypeMinToppings", new TableInfo.Column("apiTypeMinToppings", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("apiTypeMaxToppings", new TableInfo.Column("apiTypeMaxToppings", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("pieces", new TableInfo.Column("pieces", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProducts = new TableInfo("Products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
        final TableInfo _existingProducts = TableInfo.read(db, "Products");
        if (!_infoProducts.equals(_existingProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "Products(com.telriro.db.tables.ProductStored).\n"
                  + " Expected:\n" + _infoProducts + "\n"
                  + " Found:\n" + _existingProducts);
        }
        // MenuCategories expects 8 columns.
        final HashMap<String, TableInfo.Column> _columnsMenuCategories = new HashMap<String, TableInfo.Column>(8);
        _columnsMenuCategories.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuCategories.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuCategories.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuCategories.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuCategories.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuCategories.put("drawerImages", new TableInfo.Column("drawerImages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuCategories.put("textId", new TableInfo.Column("textId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // maxCutlery is expected NOT NULL with no expected default, so the DEFAULT 1 in the live
        // table does not take part in the comparison.
        _columnsMenuCategories.put("maxCutlery", new TableInfo.Column("maxCutlery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuCategories = new TableInfo("MenuCategories", _columnsMenuCategories, _foreignKeysMenuCategories, _indicesMenuCategories);
        final TableInfo _existingMenuCategories = TableInfo.read(db, "MenuCategories");
        if (!_infoMenuCategories.equals(_existingMenuCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "MenuCategories(com.telriro.db.tables.MenuCategoryStored).\n"
                  + " Expected:\n" + _infoMenuCategories + "\n"
                  + " Found:\n" + _existingMenuCategories);
        }
        // Addresses expects 10 columns.
        final HashMap<String, TableInfo.Column> _columnsAddresses = new HashMap<String, TableInfo.Column>(10);
        _columnsAddresses.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("house", new TableInfo.Column("house", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("entrance", new TableInfo.Column("entrance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("apartment", new TableInfo.Column("apartment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("floor", new TableInfo.Column("floor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("addressDescription", new TableInfo.Column("addressDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddresses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddresses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddresses = new TableInfo("Addresses", _columnsAddresses, _foreignKeysAddresses, _indicesAddresses);
        final TableInfo _existingAddresses = TableInfo.read(db, "Addresses");
        if (!_infoAddresses.equals(_existingAddresses)) {
          return new RoomOpenHelper.ValidationResult(false, "Addresses(com.telriro.db.tables.AddressStored).\n"
                  + " Expected:\n" + _infoAddresses + "\n"
                  + " Found:\n" + _existingAddresses);
        }
        // Orders expects 16 columns.
        final HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(16);
        // The key is expected as TEXT. An INTEGER _id in the live table would fail, because the
        // two types have different affinities.
        _columnsOrders.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("total", new TableInfo.Column("total", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("deliveryCost", new TableInfo.Column("deliveryCost", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("statusId", new TableInfo.Column("statusId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("isPickup", new TableInfo.Column("isPickup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("deliveryDate", new TableInfo.Column("deliveryDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("paymentStatus", new TableInfo.Column("paymentStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("storeAddress", new TableInfo.Column("storeAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("productsIds", new TableInfo.Column("productsIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("deliveryDateLast", new TableInfo.Column("deliveryDateLast", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrders = new TableInfo("Orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
        final TableInfo _existingOrders = TableInfo.read(db, "Orders");
        if (!_infoOrders.equals(_existingOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "Orders(com.telriro.db.tables.OrderStored).\n"
                  + " Expected:\n" + _infoOrders + "\n"
                  + " Found:\n" + _existingOrders);
        }
        // ProductsInOrder expects 12 columns.
        final HashMap<String, TableInfo.Column> _columnsProductsInOrder = new HashMap<String, TableInfo.Column>(12);
        _columnsProductsInOrder.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInOrder.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInOrder.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInOrder.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInOrder.put("priceInOrder", new TableInfo.Column("priceInOrder", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInOrder.put("qty", new TableInfo.Column("qty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInOrder.put("priceOrig", new TableInfo.Column("priceOrig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInOrder.put("isGift", new TableInfo.Column("isGift", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInOrder.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInOrder.put("orderHash", new TableInfo.Column("orderHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInOrder.put("toppings", new TableInfo.Column("toppings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInOrder.put("toppingsCount", new TableInfo.Column("toppingsCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductsInOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductsInOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductsInOrder = new TableInfo("ProductsInOrder", _columnsProductsInOrder, _foreignKeysProductsInOrder, _indicesProductsInOrder);
        final TableInfo _existingProductsInOrder = TableInfo.read(db, "ProductsInOrder");
        if (!_infoProductsInOrder.equals(_existingProductsInOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductsInOrder(com.telriro.db.tables.ProductInOrderStored).\n"
                  + " Expected:\n" + _infoProductsInOrder + "\n"
                  + " Found:\n" + _existingProductsInOrder);
        }
        // ProductsInCart expects 27 columns.
        final HashMap<String, TableInfo.Column> _columnsProductsInCart = new HashMap<String, TableInfo.Column>(27);
        // NOT NULL is false for this key because the create statement declares no NOT NULL on _id.
        // A TableInfo built with true here would not equal the live table, and every open would
        // fail.
        _columnsProductsInCart.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInCart.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInCart.put("menuCategoryId", new TableInfo.Column("menuCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInCart.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInCart.put("weight", new TableInfo.Column("weight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInCart.put("weightType", new TableInfo.Column("weightType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInCart.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInCart.put("typeId", new TableInfo.Column("typeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInCart.put("textId", new TableInfo.Column("textId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInCart.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInCart.put("popular", new TableInfo.Column("popular", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInCart.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInCart.put("isDelivery", new TableInfo.Column("isDelivery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInCart.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInCart.put("composition", new TableInfo.Column("composition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInCart.put("toppings", new TableInfo.Column("toppings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInCart.put("toppingsCount", new TableInfo.Column("toppingsCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInCart.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInCart.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInCart.put("priceOld", new TableInfo.Column("priceOld", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInCart.put("isAction", new TableInfo.Column("isAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInCart.put("productTypeName", new TableInfo.Column("productTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInCart.put("countInCart", new TableInfo.Column("countInCart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInCart.put("isStarred", new TableInfo.Column("isStarred", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInCart.put("availableFrom", new TableInfo.Column("availableFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInCart.put("availableTo", new TableInfo.Column("availableTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInCart.put("pieces", new TableInfo.Column("pieces", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductsInCart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductsInCart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductsInCart = new TableInfo("ProductsInCart", _columnsProductsInCart, _foreignKeysProductsInCart, _indicesProductsInCart);
        final TableInfo _existingProductsInCart = TableInfo.read(db, "ProductsInCart");
        if (!_infoProductsInCart.equals(_existingProductsInCart)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductsInCart(com.telriro.db.tables.ProductInCart).\n"
                  + " Expected:\n" + _infoProductsInCart + "\n"
                  + " Found:\n" + _existingProductsInCart);
        }
        // ProductGift expects 4 columns plus one foreign key and one index, unlike the other
        // tables, which expect neither.
        final HashMap<String, TableInfo.Column> _columnsProductGift = new HashMap<String, TableInfo.Column>(4);
        _columnsProductGift.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGift.put("availableQuantity", new TableInfo.Column("availableQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGift.put("dateExpiration", new TableInfo.Column("dateExpiration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGift.put("countInCart", new TableInfo.Column("countInCart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, local
        // columns and referenced columns. Both actions must read CASCADE to match the create
        // statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductGift = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProductGift.add(new TableInfo.ForeignKey("Products", "CASCADE", "CASCADE", Arrays.asList("_id"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesProductGift = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, columns and sort orders. The name must equal the
        // one used in createAllTables.
        _indicesProductGift.add(new TableInfo.Index("index_ProductGift__id", false, Arrays.asList("_id"), Arrays.asList("ASC")));
        final TableInfo _infoProductGift = new TableInfo("ProductGift", _columnsProductGift, _foreignKeysProductGift, _indicesProductGift);
        final TableInfo _existingProductGift = TableInfo.read(db, "ProductGift");
        if (!_infoProductGift.equals(_existingProductGift)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductGift(com.telriro.db.tables.ProductGiftEntity).\n"
                  + " Expected:\n" + _infoProductGift + "\n"
                  + " Found:\n" + _existingProductGift);
        }
        // Tags expects 4 columns, and visible is nullable.
        final HashMap<String, TableInfo.Column> _columnsTags = new HashMap<String, TableInfo.Column>(4);
        _columnsTags.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("visible", new TableInfo.Column("visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTags = new TableInfo("Tags", _columnsTags, _foreignKeysTags, _indicesTags);
        final TableInfo _existingTags = TableInfo.read(db, "Tags");
        if (!_infoTags.equals(_existingTags)) {
          return new RoomOpenHelper.ValidationResult(false, "Tags(com.telriro.db.tables.TagStored).\n"
                  + " Expected:\n" + _infoTags + "\n"
                  + " Found:\n" + _existingTags);
        }
        // Reached only when all twelve tables match, so RoomOpenHelper carries on with the open.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d4643dfce71e9ac33dcbc19245238b65", "333bac1eb18a59859353e9ee06f51831");
    // The name comes from the configuration. A null name gives an in-memory database, as
    // SQLiteOpenHelper does.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the configuration, so the same callback works with the framework
    // helper or with another SupportSQLiteOpenHelper implementation.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    // The file is not opened yet. The delegate callbacks run on the first getWritableDatabase or
    // getReadableDatabase call.
    return _helper;
  }

  // Builds the tracker that tells observers when rows change. There are no FTS shadow tables and
  // no views, so both maps are empty, and the twelve names listed are the tables that can be
  // observed.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE TABLE names exactly, because observers are registered by
    // table name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Countries","Cities","Stores","Users","Products","MenuCategories","Addresses","Orders","ProductsInOrder","ProductsInCart","ProductGift","Tags");
  }

  // Deletes every row in every table, but keeps the schema and the identity row.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Gets the writable connection, opening the file and running the delegate callbacks first if
    // it is not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // LOLLIPOP is API 21. From there on, foreign-key checks are deferred to commit inside the
    // transaction; on older releases, enforcement is switched off for the whole clear instead.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // All twelve deletes commit together or not at all.
      super.beginTransaction();
      // Foreign key checks wait for the commit, so the order of the deletes does not matter.
      if (_supportsDeferForeignKeys) {
        // SQLite resets defer_foreign_keys at every COMMIT or ROLLBACK, so no matching reset is
        // needed in the finally block.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `Countries`");
      _db.execSQL("DELETE FROM `Cities`");
      _db.execSQL("DELETE FROM `Stores`");
      _db.execSQL("DELETE FROM `Users`");
      // With foreign keys on, deleting Products also cascades to ProductGift, so the later DELETE
      // on ProductGift finds those rows already gone. On older releases, where enforcement is off,
      // that later DELETE removes them itself.
      _db.execSQL("DELETE FROM `Products`");
      _db.execSQL("DELETE FROM `MenuCategories`");
      _db.execSQL("DELETE FROM `Addresses`");
      _db.execSQL("DELETE FROM `Orders`");
      _db.execSQL("DELETE FROM `ProductsInOrder`");
      _db.execSQL("DELETE FROM `ProductsInCart`");
      _db.execSQL("DELETE FROM `ProductGift`");
      _db.execSQL("DELETE FROM `Tags`");
      // Without this mark, endTransaction rolls back and every table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      // Commits if the transaction was marked successful and rolls back otherwise. A DELETE that
      // throws therefore leaves all twelve tables unchanged.
      super.endTransaction();
      // Runs even after a failed delete, so the connection does not stay with foreign keys off.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint copies write-ahead log content into the main file. The cursor is closed
      // at once because its rows are not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the connection is still
      // in one, for example when the caller opened an outer transaction. Otherwise VACUUM rebuilds
      // the file and releases the pages the deletes freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares. RoomDatabase
  // uses this map to match DAOs with the converter instances given to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CountryDao.class, CountryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CityDao.class, CityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoreDao.class, StoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductDao.class, ProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MenuCategoryDao.class, MenuCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddressDao.class, AddressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductGiftDao.class, ProductGiftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderDao.class, OrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductInOrderDao.class, ProductInOrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagDAO.class, TagDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductInCartDao.class, ProductInCartDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, because no AutoMigrationSpec classes are required.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so this class provides no migration path. Any upgrade from a stored
  // version below 10 depends on the migrations in the configuration.
  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. If two threads call this first at the same time, both see null,
  // one takes the lock and builds CountryDao_Impl, and the other then finds it set and returns the
  // same instance. Later calls return the field without locking. All twelve accessors lock the
  // same monitor.
  @Override
  public CountryDao countryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDao_Impl(this);
        }
        return _countryDao;
      }
    }
  }

  // Same lazy pattern as countryDao(). CityDao_Impl receives this database, so its queries run on
  // this instance's connection.
  @Override
  public CityDao cityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }

  // Same lazy pattern; StoreDao_Impl is built once with this database.
  @Override
  public StoreDao storeDao() {
    if (_storeDao != null) {
      return _storeDao;
    } else {
      synchronized(this) {
        if(_storeDao == null) {
          _storeDao = new StoreDao_Impl(this);
        }
        return _storeDao;
      }
    }
  }

  // Same lazy pattern; ProductDao_Impl is built once with this database.
  @Override
  public ProductDao productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  // Same lazy pattern; MenuCategoryDao_Impl is built once with this database.
  @Override
  public MenuCategoryDao menuCategoryDao() {
    if (_menuCategoryDao != null) {
      return _menuCategoryDao;
    } else {
      synchronized(this) {
        if(_menuCategoryDao == null) {
          _menuCategoryDao = new MenuCategoryDao_Impl(this);
        }
        return _menuCategoryDao;
      }
    }
  }

  // Same lazy pattern; AddressDao_Impl is built once with this database.
  @Override
  public AddressDao addressDao() {
    if (_addressDao != null) {
      return _addressDao;
    } else {
      synchronized(this) {
        if(_addressDao == null) {
          _addressDao = new AddressDao_Impl(this);
        }
        return _addressDao;
      }
    }
  }

  // Same lazy pattern; ProductGiftDao_Impl is built once with this database.
  @Override
  public ProductGiftDao productGiftDao() {
    if (_productGiftDao != null) {
      return _productGiftDao;
    } else {
      synchronized(this) {
        if(_productGiftDao == null) {
          _productGiftDao = new ProductGiftDao_Impl(this);
        }
        return _productGiftDao;
      }
    }
  }

  // Same lazy pattern; OrderDao_Impl is built once with this database.
  @Override
  public OrderDao orderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  // Same lazy pattern; ProductInOrderDao_Impl is built once with this database.
  @Override
  public ProductInOrderDao productInOrderDao() {
    if (_productInOrderDao != null) {
      return _productInOrderDao;
    } else {
      synchronized(this) {
        if(_productInOrderDao == null) {
          _productInOrderDao = new ProductInOrderDao_Impl(this);
        }
        return _productInOrderDao;
      }
    }
  }

  // Same lazy pattern; UserDao_Impl is built once with this database.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same lazy pattern, stored in _tagDao; TagDAO_Impl is built once with this database.
  @Override
  public TagDAO tagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDAO_Impl(this);
        }
        return _tagDao;
      }
    }
  }

  // Same lazy pattern; ProductInCartDao_Impl is built once with this database and reused for every
  // later call.
  @Override
  public ProductInCartDao productInCartDao() {
    if (_productInCartDao != null) {
      return _productInCartDao;
    } else {
      synchronized(this) {
        if(_productInCartDao == null) {
          _productInCartDao = new ProductInCartDao_Impl(this);
        }
        return _productInCartDao;
      }
    }
  }
}
