/*
 * Room database holding the LogFileBean table, shared through one lazily built instance.
 * getInstance builds it under a lock on first call, using DbConfig.DB_NAME. destroyInstance clears
 * the reference, so the next getInstance builds a new one.
 */
package com.briririo.logsystem.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.briririo.logsystem.bean.LogFileBean

/**
 * database
 *
 */
@Database(entities = [LogFileBean::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getLogsDao(): LogFileDao
    companion object {

        private var instance: AppDatabase? = null
        private val lock = Any()

        fun getInstance(context: Context): AppDatabase {
            synchronized(lock) {
                if (instance == null) {
                    instance = Room.databaseBuilder(
                        context,
                        AppDatabase::class.java,
                        DbConfig.DB_NAME
                    ).build()
                }
                // Non-null here because the branch above assigns it while the lock is held.
                return instance!!
            }
        }

        fun destroyInstance() {
            instance = null
        }
    }
}
