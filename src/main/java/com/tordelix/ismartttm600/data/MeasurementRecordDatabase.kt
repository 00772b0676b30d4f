/*
 * Builds the Room database that holds MeasurementRecord rows, with
 * TreadPatternDetectionEntityConverter registered for column conversion. getDatabase lazily
 * creates one shared instance under the private temp directory, using double-checked locking.
 * getRestoreDatabase opens a separate file under the restore temp directory on each call. Both
 * builders register the same migrations, so files at versions 1 to 3 reach the version-4 schema.
 * Main-thread queries are allowed, which lets the DAO's non-suspend List methods run from any
 * thread.
 */
package com.tordelix.ismartttm600.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.tordelix.ismartttm600.TTM600Application
import com.tordelix.ismartttm600.entity.TreadPatternDetectionEntityConverter
import java.io.File

@Database(entities = [MeasurementRecord::class],version = 4,exportSchema = true,)
@TypeConverters(TreadPatternDetectionEntityConverter::class)
abstract class MeasurementRecordDatabase : RoomDatabase() {
    abstract fun measurementRecordDao(): MeasurementRecordDao

    companion object{
        /**
         * Volatile makes a write done inside the synchronized block visible to threads that read
         * INSTANCE on the unlocked fast path.
         */
        @Volatile
        private var INSTANCE: MeasurementRecordDatabase? = null

        /**
         * Although it changes nothing, registering it gives a version-1 file a valid step to 2
         * instead of a destructive rebuild.
         */
        private val MIGRATION_1_2 = object : Migration (1,2){
            override fun migrate(database: SupportSQLiteDatabase) {
                // no schema changes between versions 1 and 2
            }
        }

        private val MIGRATION_2_3 = object : Migration (2,3){
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing rows need a DEFAULT when a NOT NULL column is added, so each gets an
                // empty string here.
                database.execSQL("ALTER TABLE measurenmentRecord_table ADD COLUMN uploadOrderNumber TEXT  NOT NULL DEFAULT \"\"")
                database.execSQL("ALTER TABLE measurenmentRecord_table ADD COLUMN sn TEXT  NOT NULL DEFAULT \"\"")

            }
        }

        /**
         * Room takes the largest step available, so a version-1 file runs this and then 3_4 instead
         * of 1_2 then 2_3; both paths must end at the same schema.
         */
        private val MIGRATION_1_3 = object : Migration (1,3){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE measurenmentRecord_table ADD COLUMN uploadOrderNumber TEXT  NOT NULL DEFAULT \"\"")
                database.execSQL("ALTER TABLE measurenmentRecord_table ADD COLUMN sn TEXT  NOT NULL DEFAULT \"\"")

            }
        }

        private val MIGRATION_3_4 = object : Migration (3,4){
            override fun migrate(database: SupportSQLiteDatabase) {
                // Every column added here is NOT NULL with a default, so rows saved before version
                // 4 stay valid.
                database.execSQL("ALTER TABLE measurenmentRecord_table ADD COLUMN shopName TEXT  NOT NULL DEFAULT \"\"")
                database.execSQL("ALTER TABLE measurenmentRecord_table ADD COLUMN shopAddress TEXT  NOT NULL DEFAULT \"\"")
                database.execSQL("ALTER TABLE measurenmentRecord_table ADD COLUMN shopTel TEXT  NOT NULL DEFAULT \"\"")
                database.execSQL("ALTER TABLE measurenmentRecord_table ADD COLUMN shopEmail TEXT  NOT NULL DEFAULT \"\"")
                // deviceType is 0 for every row created before this migration.
                database.execSQL("ALTER TABLE measurenmentRecord_table ADD COLUMN deviceType INTEGER  NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE measurenmentRecord_table ADD COLUMN shareUrl TEXT  NOT NULL DEFAULT \"\"")
            }
        }

        fun getDatabase(context: Context): MeasurementRecordDatabase {
            // The fast path returns the cached instance without locking. The second INSTANCE check
            // inside synchronized stops two threads that both saw null from building two
            // databases.
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: Room.databaseBuilder(context.applicationContext,
                    MeasurementRecordDatabase::class.java,
                    "${TTM600Application.privateTempDir.absolutePath}${File.separator}database${File.separator}measurementRecord_database.db")
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .addMigrations(MIGRATION_1_2)
                    .addMigrations(MIGRATION_2_3)
                    .addMigrations(MIGRATION_1_3)
                    .addMigrations(MIGRATION_3_4)
                    .build()
                INSTANCE = instance
                instance
            }
        }

        /**
         * Opens a fresh instance on every call, never stored in INSTANCE; a backup from an older
         * version is migrated as the app's own database is.
         */
        fun getRestoreDatabase(context: Context): MeasurementRecordDatabase {
            return Room.databaseBuilder(context.applicationContext,
                MeasurementRecordDatabase::class.java,
                "${TTM600Application.restoreTempDir.absolutePath}${File.separator}database${File.separator}restore${File.separator}measurementRecord_database.db")
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_1_3, MIGRATION_3_4)
                .build()
        }
    }

}
