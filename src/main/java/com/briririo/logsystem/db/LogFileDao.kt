/*
 * Room DAO for the log_info table named in DbConfig. Inserts replace any row with a clashing
 * primary key. Queries read every row as a list or a cursor, or count them, and deletes remove the
 * given rows or all rows. deleteAll is the only suspend method, and the LiveData count is
 * delivered asynchronously by Room.
 */
package com.briririo.logsystem.db

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.briririo.logsystem.bean.LogFileBean

@Dao
interface LogFileDao {
        /**
     * insert log
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(log: LogFileBean)

      /**
     * delete all logs
     */
    @Query("DELETE FROM ${DbConfig.DB_TABLE_LOG_INFO}")
    suspend fun deleteAll()

    /**
     * insert all logs
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg logs: LogFileBean)

    /**
     * get all logs
     */

    @Query("SELECT * FROM ${DbConfig.DB_TABLE_LOG_INFO}")
    fun getAll(): List<LogFileBean>

    /**
     *get total of logs
     */
      @Query("SELECT COUNT(*) FROM ${DbConfig.DB_TABLE_LOG_INFO}")
      fun getLogAmounts(): Int

       /**
     *get total of logs
     */
    @Query("SELECT COUNT(*) FROM ${DbConfig.DB_TABLE_LOG_INFO}")
    fun getAllCountsSync(): LiveData<Int>


    /**
     * Returns a raw Cursor over every row, and the caller must close it.
     */
    @Query("SELECT * FROM ${DbConfig.DB_TABLE_LOG_INFO}")
    fun getDataByCursor(): Cursor

      @Delete
     fun deleteLog(log: LogFileBean)

   @Delete
  fun deleteLogs(logs: List<LogFileBean>)


}
