/*
 * Checks the Room DAO for log records: insert, count, read back, replace and delete. Room rejects
 * queries on the main thread, so every DAO call is submitted to a one-thread executor and awaited.
 * The tests then run in strict order on a single database. The database is a singleton, closed and
 * dropped after each test. Records are told apart by `occurTime`: a second insert with the same
 * time replaces the first, and deletes match on it alone.
 */
package com.briririo.logsystem.db

import android.app.Application
import com.briririo.logsystem.bean.LogFileBean
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/**
 * Log records kept in the log system's Room database (log_files.db, table log_info) until they
 * are uploaded: stored, counted, read back, replaced by occurTime and deleted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class LogFileStoreTest {

    /**
     * One thread, and `onIo` blocks on `get()`, so DAO calls run one at a time in the order
     * written.
     */
    private val io = Executors.newSingleThreadExecutor()

    // Room refuses the main thread, which a Robolectric test runs on
    private fun <T> onIo(block: (LogFileDao) -> T): T =
        io.submit<T> { block(AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getLogsDao()) }.get()

    /**
     * `relationId` is derived from `occurTime`, so two beans built with the same arguments are
     * equal field for field.
     */
    private fun log(occurTime: Long, cmd: String, resCode: String? = "0") =
        LogFileBean(1, resCode, cmd, "010601", "app", "ble", occurTime, 120, relationId = "r$occurTime")

    @After
    fun tearDown() {
        // Closes the shared database and drops the instance so that no test inherits another's
        // records or its closed connection.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).close()
        AppDatabase.destroyInstance()
        io.shutdown()
    }

    @Test
    fun storedRecordsAreReadBackWithAllFields() {
        onIo { it.insertAll(log(1000, "unlock"), log(2000, "lock", resCode = null)) }
        val all = onIo { it.getAll() }.sortedBy { it.occurTime }
        // This list comparison holds only if the bean compares by value, so every stored field
        // must read back unchanged, including the null `resCode`.
        assertEquals(listOf(log(1000, "unlock"), log(2000, "lock", resCode = null)), all)
        assertNull(all[1].resCode)
        // `log()` never passes `platform`, so the "2" is the value the bean or the store gives
        // when none is set.
        assertEquals("2", all[0].platform)
        assertEquals(2, onIo { it.getLogAmounts() })
    }

    @Test
    fun recordWithSameOccurTimeReplacesTheStoredOne() {
        onIo { it.insert(log(1000, "unlock")) }
        // Same `occurTime`, different `cmd`: the table keeps only the later record.
        onIo { it.insert(log(1000, "lock")) }
        assertEquals(listOf("lock"), onIo { it.getAll() }.map { it.cmd })
    }

    @Test
    fun uploadedRecordsAreDeletedByOccurTime() {
        onIo { it.insertAll(log(1000, "a"), log(2000, "b"), log(3000, "c")) }
        // `log(1000, "other")` still deletes "a", because only `occurTime` is matched, not the
        // other fields.
        onIo { it.deleteLogs(mutableListOf(log(1000, "other"), log(3000, "c"))) }
        assertEquals(listOf("b"), onIo { it.getAll() }.map { it.cmd })
        onIo { it.deleteLog(log(2000, "b")) }
        assertEquals(0, onIo { it.getLogAmounts() })
    }

    @Test
    fun deleteAllEmptiesTheTable() {
        onIo { it.insertAll(log(1000, "a"), log(2000, "b")) }
        // `deleteAll` suspends, so `runBlocking` waits for it on the io thread.
        onIo { runBlocking { it.deleteAll() } }
        assertEquals(0, onIo { it.getLogAmounts() })
    }

    @Test
    fun cursorReadsTheStoredRows() {
        onIo { it.insertAll(log(1000, "a"), log(2000, "b")) }
        // `use` closes the cursor after its row count is read.
        val count = onIo { dao -> dao.getDataByCursor().use { it.count } }
        assertEquals(2, count)
    }
}
