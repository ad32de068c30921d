/*
 * Sets up the app's Room database: twelve entity tables, two type converters, one instance built
 * from the application context, and the schema migrations from version 1 to 10. The builder
 * registers every migration, so Room can bring an older installed schema forward one version at a
 * time. Each Migration only runs raw SQL, and together they must leave the tables matching what
 * the entity classes describe at version 10. Callers reach the tables through the abstract DAO
 * getters, whose bodies Room generates.
 */
package com.telriro.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.telriro.db.converters.ScheduleStringConverter
import com.telriro.db.converters.StringDateConverter
import com.telriro.db.dao.AddressDao
import com.telriro.db.dao.CityDao
import com.telriro.db.dao.CountryDao
import com.telriro.db.dao.MenuCategoryDao
import com.telriro.db.dao.OrderDao
import com.telriro.db.dao.ProductDao
import com.telriro.db.dao.ProductGiftDao
import com.telriro.db.dao.ProductInCartDao
import com.telriro.db.dao.ProductInOrderDao
import com.telriro.db.dao.StoreDao
import com.telriro.db.dao.TagDAO
import com.telriro.db.dao.UserDao
import com.telriro.db.tables.AddressStored
import com.telriro.db.tables.CityStored
import com.telriro.db.tables.CountryStored
import com.telriro.db.tables.MenuCategoryStored
import com.telriro.db.tables.OrderStored
import com.telriro.db.tables.ProductGiftEntity
import com.telriro.db.tables.ProductInCart
import com.telriro.db.tables.ProductInOrderStored
import com.telriro.db.tables.ProductStored
import com.telriro.db.tables.StoreStored
import com.telriro.db.tables.TagStored
import com.telriro.db.tables.UserStored
import com.telriro.util.SingletonHolder

/**
 * Raising version needs a matching Migration in addMigrations, or Room finds no upgrade path.
 * After migrating, Room checks the schema against the entities listed here.
 */
@Database(
        entities = [
            CountryStored::class, CityStored::class, StoreStored::class,
            UserStored::class, ProductStored::class, MenuCategoryStored::class,
            AddressStored::class,
            OrderStored::class,
            ProductInOrderStored::class, ProductInCart::class,
            ProductGiftEntity::class,
            TagStored::class
        ],
        version = 10
)
/**
 * These converters apply to every entity and DAO in this database. Date values are stored as text
 * in StringDateConverter's pattern, and WeekSchedule values are stored as JSON text.
 */
@TypeConverters(StringDateConverter::class, ScheduleStringConverter::class)
abstract class SakuraDatabase : RoomDatabase() {
    /**
     * The lambda receives a Context and builds from its applicationContext, so the database keeps
     * no reference to an Activity passed in. The database file is named SakuraDB.
     */
    companion object : SingletonHolder<SakuraDatabase, Context>({
        /**
         * Room chains these migrations by their start and end versions. For example, an install at
         * version 7 runs 7_8, then 8_9, then 9_10.
         */
        Room.databaseBuilder(it.applicationContext, SakuraDatabase::class.java, "SakuraDB")
                .addMigrations(
                        SakuraDatabase.MIGRATION_1_2,
                        SakuraDatabase.MIGRATION_2_3,
                        SakuraDatabase.MIGRATION_3_4,  //Обновление AddressStored
                        SakuraDatabase.MIGRATION_4_5,
                        SakuraDatabase.MIGRATION_5_6,  //Подарки
                        SakuraDatabase.MIGRATION_6_7,  //Теги
                        SakuraDatabase.MIGRATION_7_8,  // 7 Штучные товары
                        SakuraDatabase.MIGRATION_8_9,
                        SakuraDatabase.MIGRATION_9_10
                )
                .build()
    }) {
        // Adds a nullable textId to MenuCategories and drops two tables that are not in the entity
        // list.
        internal val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE MenuCategories ADD COLUMN textId TEXT DEFAULT NULL")
                database.execSQL("DROP TABLE CalculatedOrderSum")
                database.execSQL("DROP TABLE DeliveryConditions")
            }
        }

        internal val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite accepts ADD without the COLUMN keyword. Both topping columns start as
                // NULL for existing products.
                database.execSQL("ALTER TABLE Products ADD apiTypeMinToppings INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE Products ADD apiTypeMaxToppings INTEGER DEFAULT NULL")
            }

        }

        //Обновление AddressStored
        internal val MIGRATION_3_4 = object : Migration(3, 4) {
            // Addresses is rebuilt rather than altered: create Addresses_Backup with the new
            // columns, copy the rows, drop the old table, then rename. The copy must come before
            // the drop, or the rows are lost. The INSERT is positional, so its SELECT list must
            // follow the CREATE column order; the three new columns get NULL.
            override fun migrate(database: SupportSQLiteDatabase) {
                //Добавляем новые колонки в таблицы Cities и Stores
                database.execSQL("ALTER TABLE `Cities` ADD `deliveryTime` INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE `Stores` ADD `schedule` TEXT DEFAULT NULL")
                //Создаем таблицу Addresses_Backup
                database.execSQL("CREATE TABLE IF NOT EXISTS `Addresses_Backup` (`_id` INTEGER NOT NULL, `cityName` TEXT, `street` TEXT, `house` TEXT, `entrance` TEXT, `apartment` TEXT, `floor` INTEGER, `latitude` REAL DEFAULT NULL, `longitude` REAL DEFAULT NULL, `addressDescription` TEXT DEFAULT NULL, PRIMARY KEY(`_id`))")
                //Вставляем данные в таблицу Addresses_Backup
                database.execSQL("INSERT INTO `Addresses_Backup` SELECT `_id`, `cityName`, `street`, `house`, `entrance`, `apartment`, `floor`, NULL, NULL, NULL FROM `Addresses`")
                //Удаляем таблицу Addresses
                database.execSQL("DROP TABLE `Addresses`")
                //Переименовываем таблицу Addresses_Backup в Addresses
                database.execSQL("ALTER TABLE `Addresses_Backup` RENAME TO `Addresses`")
            }
        }

        //МигрируемMenuCategoryStored
        internal val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite allows adding a NOT NULL column only with a non-null default, so every
                // existing category gets maxCutlery 1.
                database.execSQL("ALTER TABLE MenuCategories ADD maxCutlery INTEGER NOT NULL DEFAULT 1")
            }
        }

        internal val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // ProductGift shares its _id with Products. ON DELETE CASCADE removes a gift row
                // when its product row is deleted, and ON UPDATE CASCADE follows a changed product
                // id. The index name follows Room's index_<table>_<column> form.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ProductGift` (`_id` INTEGER NOT NULL, `availableQuantity` INTEGER NOT NULL, `dateExpiration` TEXT, `countInCart` INTEGER NOT NULL, PRIMARY KEY(`_id`), FOREIGN KEY(`_id`) REFERENCES `Products`(`_id`) ON UPDATE CASCADE ON DELETE CASCADE)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_ProductGift__id` ON `ProductGift` (`_id`)")
            }
        }

        internal val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Creates the empty Tags table. IF NOT EXISTS lets the step pass if the table is
                // already there.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Tags` (`_id` INTEGER NOT NULL, `title` TEXT, `visible` INTEGER, `images` TEXT, PRIMARY KEY(`_id`))")
            }
        }

        // Миграция базы данных с версии 7 на версию 8
        internal val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // pieces is added to both the product table and the cart table, and it is NULL for
                // existing rows.
                database.execSQL("ALTER TABLE Products ADD pieces INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE ProductsInCart ADD pieces INTEGER DEFAULT NULL")
            }
        }

        internal val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing orders get a NULL deliveryDateLast. OrderDao.getOrderList compares this
                // column with datetime('now'), and that comparison never matches NULL, so these
                // orders drop out of that list.
                database.execSQL("ALTER TABLE Orders ADD deliveryDateLast TEXT DEFAULT NULL")
            }
        }

        // Добавляем isChatEnabled : Boolean в таблицу Cities
        internal val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite has no boolean type, so isChatEnabled is stored as INTEGER, and existing
                // cities get NULL.
                database.execSQL("ALTER TABLE `Cities` ADD `isChatEnabled` INTEGER DEFAULT NULL")
            }
        }
    }

    /**
     * Each getter returns the generated DAO for its table.
     */
    abstract fun countryDao(): CountryDao
    abstract fun cityDao(): CityDao
    abstract fun storeDao(): StoreDao
    abstract fun productDao(): ProductDao
    abstract fun menuCategoryDao(): MenuCategoryDao
    abstract fun addressDao(): AddressDao
    abstract fun productGiftDao(): ProductGiftDao
    abstract fun orderDao(): OrderDao
    abstract fun productInOrderDao(): ProductInOrderDao
    abstract fun userDao(): UserDao
    abstract fun tagDao(): TagDAO
    abstract fun productInCartDao(): ProductInCartDao
}
