/*
 * Reads and writes LogFileBean rows in the SQLite table log_info through Room. Each write method
 * wraps its statement in an explicit transaction that commits only when the statement finishes.
 * Inserts use INSERT OR REPLACE across 20 columns, and single-row deletes match only on occurTime.
 * Reads map cursor columns by name onto the 20-argument LogFileBean constructor. The row count is
 * offered both as a blocking int and as LiveData that re-queries whenever log_info changes, and
 * deleteAll runs as a Kotlin suspend call.
 */
package com.briririo.logsystem.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briririo.logsystem.bean.LogFileBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogFileDao_Impl implements LogFileDao {
  // The one database shared by every adapter, shared statement and query in this class.
  private final RoomDatabase __db;

  // Keeps the compiled INSERT statement, so repeated inserts reuse one statement instead of
  // compiling SQL on every call.
  private final EntityInsertionAdapter<LogFileBean> __insertionAdapterOfLogFileBean;

  private final EntityDeletionOrUpdateAdapter<LogFileBean> __deletionAdapterOfLogFileBean;

  // Caches a single compiled DELETE. Callers must acquire it and release it after use so another
  // caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LogFileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogFileBean = new EntityInsertionAdapter<LogFileBean>(__db) {
      @Override
      public String createQuery() {
        // The 20 placeholders are filled by position in bind below, so the column list and the
        // bind indexes 1 to 20 must stay in the same order. OR REPLACE removes a row that
        // conflicts on a unique or key column and writes the new one, instead of failing.
        return "INSERT OR REPLACE INTO `log_info` (`resType`,`resCode`,`cmd`,`cmdTo`,`cmdFrom`,`cmdType`,`occurTime`,`spendTime`,`platform`,`platformVersion`,`carrier`,`operator`,`rssi`,`identity`,`cmdToVersion`,`cmdPara`,`resMsg`,`version`,`mobileModelType`,`relationId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogFileBean value) {
        // resType, occurTime and spendTime are read as primitives and always bound. Every
        // reference-typed getter is checked first and bound as SQL NULL when null, because
        // bindString and bindLong do not take null.
        stmt.bindLong(1, value.getResType());
        if (value.getResCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getResCode());
        }
        if (value.getCmd() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCmd());
        }
        if (value.getCmdTo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCmdTo());
        }
        if (value.getCmdFrom() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCmdFrom());
        }
        if (value.getCmdType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCmdType());
        }
        stmt.bindLong(7, value.getOccurTime());
        stmt.bindLong(8, value.getSpendTime());
        if (value.getPlatform() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlatform());
        }
        if (value.getPlatformVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlatformVersion());
        }
        if (value.getCarrier() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCarrier());
        }
        if (value.getOperator() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOperator());
        }
        // rssi is a boxed Integer. The null check comes before bindLong unboxes and widens it, so
        // a missing value is stored as NULL and not as 0.
        if (value.getRssi() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getRssi());
        }
        if (value.getIdentity() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIdentity());
        }
        if (value.getCmdToVersion() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCmdToVersion());
        }
        if (value.getCmdPara() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCmdPara());
        }
        if (value.getResMsg() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getResMsg());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVersion());
        }
        if (value.getMobileModelType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMobileModelType());
        }
        if (value.getRelationId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRelationId());
        }
      }
    };
    this.__deletionAdapterOfLogFileBean = new EntityDeletionOrUpdateAdapter<LogFileBean>(__db) {
      @Override
      public String createQuery() {
        // Matches on occurTime alone, so deleting one bean removes every row with the same
        // occurTime. For example, two logs both stamped 1000 are deleted together.
        return "DELETE FROM `log_info` WHERE `occurTime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogFileBean value) {
        stmt.bindLong(1, value.getOccurTime());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in log_info is removed.
        final String _query = "DELETE FROM log_info";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final LogFileBean... logs) {
    // Room's check that this blocking call is not made from inside a suspending transaction on the
    // current thread.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only when the insert returns normally. endTransaction in
    // finally then commits, or rolls back if an exception was thrown, so all the given logs are
    // written or none are.
    __db.beginTransaction();
    try {
      // Inserts the varargs one after another with the shared statement. An empty array inserts
      // nothing but still opens and commits a transaction.
      __insertionAdapterOfLogFileBean.insert(logs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final LogFileBean log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogFileBean.insert(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLogs(final List<LogFileBean> logs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the occurTime delete once per list element inside this one transaction, so a failure
      // partway through rolls back the earlier deletes too.
      __deletionAdapterOfLogFileBean.handleMultiple(logs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLog(final LogFileBean log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLogFileBean.handle(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    // The Continuation parameter and the Object return are how a Kotlin suspend function appears
    // to Java. The true flag makes Room run the Callable on its transaction executor, and the
    // caller suspends until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction starts. It is released in
        // finally after endTransaction, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public List<LogFileBean> getAll() {
    final String _sql = "SELECT * FROM log_info";
    // 0 is the number of bind arguments; this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread and blocks it; maybeCopy is false and no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so SELECT * does not depend
      // on column order. A missing column throws here before any row is read.
      final int _cursorIndexOfResType = CursorUtil.getColumnIndexOrThrow(_cursor, "resType");
      final int _cursorIndexOfResCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resCode");
      final int _cursorIndexOfCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "cmd");
      final int _cursorIndexOfCmdTo = CursorUtil.getColumnIndexOrThrow(_cursor, "cmdTo");
      final int _cursorIndexOfCmdFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "cmdFrom");
      final int _cursorIndexOfCmdType = CursorUtil.getColumnIndexOrThrow(_cursor, "cmdType");
      final int _cursorIndexOfOccurTime = CursorUtil.getColumnIndexOrThrow(_cursor, "occurTime");
      final int _cursorIndexOfSpendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "spendTime");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfPlatformVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "platformVersion");
      final int _cursorIndexOfCarrier = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier");
      final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
      final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
      final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
      final int _cursorIndexOfCmdToVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "cmdToVersion");
      final int _cursorIndexOfCmdPara = CursorUtil.getColumnIndexOrThrow(_cursor, "cmdPara");
      final int _cursorIndexOfResMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "resMsg");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfMobileModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileModelType");
      final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationId");
      // Sized to the row count, so the list does not grow while filling. An empty table gives an
      // empty list, not null.
      final List<LogFileBean> _result = new ArrayList<LogFileBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogFileBean _item;
        final int _tmpResType;
        _tmpResType = _cursor.getInt(_cursorIndexOfResType);
        final String _tmpResCode;
        // Each nullable text column is checked with isNull first, so SQL NULL becomes a Java null
        // and not a string.
        if (_cursor.isNull(_cursorIndexOfResCode)) {
          _tmpResCode = null;
        } else {
          _tmpResCode = _cursor.getString(_cursorIndexOfResCode);
        }
        final String _tmpCmd;
        if (_cursor.isNull(_cursorIndexOfCmd)) {
          _tmpCmd = null;
        } else {
          _tmpCmd = _cursor.getString(_cursorIndexOfCmd);
        }
        final String _tmpCmdTo;
        if (_cursor.isNull(_cursorIndexOfCmdTo)) {
          _tmpCmdTo = null;
        } else {
          _tmpCmdTo = _cursor.getString(_cursorIndexOfCmdTo);
        }
        final String _tmpCmdFrom;
        if (_cursor.isNull(_cursorIndexOfCmdFrom)) {
          _tmpCmdFrom = null;
        } else {
          _tmpCmdFrom = _cursor.getString(_cursorIndexOfCmdFrom);
        }
        final String _tmpCmdType;
        if (_cursor.isNull(_cursorIndexOfCmdType)) {
          _tmpCmdType = null;
        } else {
          _tmpCmdType = _cursor.getString(_cursorIndexOfCmdType);
        }
        final long _tmpOccurTime;
        _tmpOccurTime = _cursor.getLong(_cursorIndexOfOccurTime);
        final long _tmpSpendTime;
        _tmpSpendTime = _cursor.getLong(_cursorIndexOfSpendTime);
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        final String _tmpPlatformVersion;
        if (_cursor.isNull(_cursorIndexOfPlatformVersion)) {
          _tmpPlatformVersion = null;
        } else {
          _tmpPlatformVersion = _cursor.getString(_cursorIndexOfPlatformVersion);
        }
        final String _tmpCarrier;
        if (_cursor.isNull(_cursorIndexOfCarrier)) {
          _tmpCarrier = null;
        } else {
          _tmpCarrier = _cursor.getString(_cursorIndexOfCarrier);
        }
        final String _tmpOperator;
        if (_cursor.isNull(_cursorIndexOfOperator)) {
          _tmpOperator = null;
        } else {
          _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
        }
        final Integer _tmpRssi;
        if (_cursor.isNull(_cursorIndexOfRssi)) {
          _tmpRssi = null;
        } else {
          // An int read here is autoboxed into the Integer passed to the bean, matching the
          // nullable rssi field.
          _tmpRssi = _cursor.getInt(_cursorIndexOfRssi);
        }
        final String _tmpIdentity;
        if (_cursor.isNull(_cursorIndexOfIdentity)) {
          _tmpIdentity = null;
        } else {
          _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
        }
        final String _tmpCmdToVersion;
        if (_cursor.isNull(_cursorIndexOfCmdToVersion)) {
          _tmpCmdToVersion = null;
        } else {
          _tmpCmdToVersion = _cursor.getString(_cursorIndexOfCmdToVersion);
        }
        final String _tmpCmdPara;
        if (_cursor.isNull(_cursorIndexOfCmdPara)) {
          _tmpCmdPara = null;
        } else {
          _tmpCmdPara = _cursor.getString(_cursorIndexOfCmdPara);
        }
        final String _tmpResMsg;
        if (_cursor.isNull(_cursorIndexOfResMsg)) {
          _tmpResMsg = null;
        } else {
          _tmpResMsg = _cursor.getString(_cursorIndexOfResMsg);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final String _tmpMobileModelType;
        if (_cursor.isNull(_cursorIndexOfMobileModelType)) {
          _tmpMobileModelType = null;
        } else {
          _tmpMobileModelType = _cursor.getString(_cursorIndexOfMobileModelType);
        }
        final String _tmpRelationId;
        if (_cursor.isNull(_cursorIndexOfRelationId)) {
          _tmpRelationId = null;
        } else {
          _tmpRelationId = _cursor.getString(_cursorIndexOfRelationId);
        }
        // The arguments follow LogFileBean's constructor order, which is also the INSERT column
        // order above.
        _item = new LogFileBean(_tmpResType,_tmpResCode,_tmpCmd,_tmpCmdTo,_tmpCmdFrom,_tmpCmdType,_tmpOccurTime,_tmpSpendTime,_tmpPlatform,_tmpPlatformVersion,_tmpCarrier,_tmpOperator,_tmpRssi,_tmpIdentity,_tmpCmdToVersion,_tmpCmdPara,_tmpResMsg,_tmpVersion,_tmpMobileModelType,_tmpRelationId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor getDataByCursor() {
    final String _sql = "SELECT * FROM log_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor is returned open without reading it, so the caller owns it and must close it.
    return __db.query(_statement);
  }

  @Override
  public LiveData<Integer> getAllCountsSync() {
    final String _sql = "SELECT COUNT(*) FROM log_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Returns LiveData that runs the Callable again whenever Room sees log_info invalidated while
    // the LiveData is observed. false means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"log_info"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT with no GROUP BY returns exactly one row, so the empty-cursor and NULL branches
          // only guard the result. Observers normally receive a number, 0 for an empty table.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is reused on every recomputation, so it cannot be released after each
        // call. It is released only when this Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public int getLogAmounts() {
    // COUNT(1) counts rows just as COUNT(*) does. The result is read as an int, and 0 is returned
    // if no row comes back.
    final String _sql = "SELECT COUNT(1) FROM log_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A blocking count on the calling thread, unlike getAllCountsSync, which recomputes off the
    // caller through LiveData.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Tells Room that no type converters are needed, since every column maps to a plain string or
  // number type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
