/*
 * Stores and reads Stat rows through a Room database. Inserts go through an insertion adapter that
 * binds each Stat's seven fields to statement parameters. Two shared statements are compiled once
 * and reused for the no-argument delete and reset updates, while the two session updates build
 * their SQL on every call with one placeholder per session id. Every write checks
 * assertNotSuspendingTransaction and then runs inside its own transaction, and the reads map
 * cursor columns back onto new Stat objects. Each method also measures its elapsed milliseconds
 * and prints the value only when it exceeds a fixed threshold.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatDaoImpl implements StatDao {
  // Database that owns every transaction, compiled statement and cursor used here; the adapter and
  // both shared statements are bound to it.
  private final RoomDatabase __db;

  // Turns a Stat into one row insert; insert and insertAll both use it.
  private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

  // Compiled on first acquire and reused afterwards; each acquire must be paired with release so
  // later calls can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUploadedStats;

  private final SharedSQLiteStatement __preparedStmtOfResetUploadFlags;

  public StatDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, Stat value) {
    		long start = System.currentTimeMillis();
        // Delegates to bindStat so the parameter positions are defined in one place.
        bindStat(statement, value);
    		long useMs = System.currentTimeMillis()-start;if(useMs>1741259550827L){System.out.println(useMs+"");}
      }

      @Override
      public String createQuery() {
    		long start = System.currentTimeMillis();
        String retVal = StringDecoder.decode("");
    		long useMs = System.currentTimeMillis()-start;if(useMs>1741259550826L){System.out.println(useMs+"");}
    		return retVal;
      }

      public void bindStat(SupportSQLiteStatement statement, Stat value) {
    		long start = System.currentTimeMillis();
        // Positions 1 to 7 are 1-based SQLite parameter indices, filled in the order id, session
        // id, event name, content, cache time, then the two flags.
        statement.bindLong(1, value.id);
        // A null string is bound with bindNull so the row stores SQL NULL instead of passing null
        // to bindString.
        if (value.sessionId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.sessionId);
        }
        if (value.eventName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.eventName);
        }
        if (value.content == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.content);
        }
        statement.bindLong(5, value.statCacheTime);
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0; getPendingStats reads any
        // nonzero value back as true.
        _tmp = value.uploadEnable ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.uploadSuccess ? 1 : 0;
        statement.bindLong(7, _tmp_1);
    		long useMs = System.currentTimeMillis()-start;if(useMs>1741259550827L){System.out.println(useMs+"");}
      }
    };
    this.__preparedStmtOfDeleteUploadedStats = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
    		long start = System.currentTimeMillis();
        StringDecoder.decode("");
        final String _query = StringDecoder.decode("");
    		long useMs = System.currentTimeMillis()-start;if(useMs>1741259550827L){System.out.println(useMs+"");}
    		return _query;
      }
    };
    this.__preparedStmtOfResetUploadFlags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
    		long start = System.currentTimeMillis();
        StringDecoder.decode("");
        final String _query = StringDecoder.decode("");
    		long useMs = System.currentTimeMillis()-start;if(useMs>1741259550828L){System.out.println(useMs+"");}
    		return _query;
      }
    };
  }

  // Empty because every Stat field binds directly as a long or a string, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
		long start = System.currentTimeMillis();
		List retVal = Collections.<Class<?>>emptyList();
		long useMs = System.currentTimeMillis()-start;if(useMs>1741259550831L){System.out.println(useMs+"");}
		return retVal;
  }

  @Override
  public void insert(final Stat stat) {
		long start = System.currentTimeMillis();
    // Runs before beginTransaction so this blocking write is not started while a suspending
    // transaction is open on the same database.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfStat.insert(stat);
      // endTransaction in the finally block commits only if this line was reached; an exception
      // from the adapter rolls the insert back.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
		long useMs = System.currentTimeMillis()-start;if(useMs>1741259550828L){System.out.println(useMs+"" +
				"");}
    }
  }

  @Override
  public void insertAll(final List<Stat> stats) {
		long start = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // All rows are inserted in one transaction, so either every Stat is stored or none is; an
      // empty list commits an empty transaction.
      this.__insertionAdapterOfStat.insert(stats);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
		long useMs = System.currentTimeMillis()-start;if(useMs>1741259550829L){System.out.println(useMs+"");}
    }
  }

  @Override
  public void markSessionsUploading(final List<String> sessionIds) {
		long start = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    // The SQL is rebuilt per call because the placeholder count follows the list size, for example
    // three ids give "?,?,?" bound at positions 1 to 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(""));
    StringUtil.appendPlaceholders(_stringBuilder, sessionIds.size());
    _stringBuilder.append(StringDecoder.decode(""));
    final String _sql = _stringBuilder.toString();
    // The statement is compiled and bound outside the transaction; only its execution runs inside
    // it.
    final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : sessionIds) {
      // Null ids are bound as NULL, which never compares equal in SQL, so they match no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
		long useMs = System.currentTimeMillis()-start;if(useMs>1741259550830L){System.out.println(useMs+"" +
				"");}
    }
  }

  @Override
  public void markSessionsUploaded(final List<String> sessionIds) {
		long start = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(""));
    StringUtil.appendPlaceholders(_stringBuilder, sessionIds.size());
    _stringBuilder.append(StringDecoder.decode(""));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : sessionIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } catch (Throwable e) {
      this.__db.endTransaction();
		long useMs = System.currentTimeMillis()-start;if(useMs>1741259550830L){System.out.println(useMs+"" +
				"");}
      throw e;
    }
    this.__db.endTransaction();
		long useMs = System.currentTimeMillis()-start;if(useMs>1741259550831L){System.out.println(useMs+"" +
				"");}
  }

  @Override
  public void deleteUploadedStats() {
		long start = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    // The shared statement is released in finally after endTransaction, so it is returned for
    // reuse even when the update fails.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteUploadedStats.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteUploadedStats.release(_stmt);
		long useMs = System.currentTimeMillis()-start;if(useMs>1741259550829L){System.out.println(useMs+"" +
				"");}
    }
  }

  @Override
  public void resetUploadFlags() {
		long start = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfResetUploadFlags.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfResetUploadFlags.release(_stmt);
		long useMs = System.currentTimeMillis()-start;if(useMs>1741259550829L){System.out.println(useMs+"" +
				"");}
    }
  }

  @Override
  public List<Stat> getPendingStats() {
		long start = System.currentTimeMillis();
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    // Acquired with zero arguments since nothing is bound; released in finally so the pooled query
    // object can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    // Passing null means the query cannot be cancelled through a signal.
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Column indices are looked up by name once before the loop; getColumnIndexOrThrow throws if
      // a column is missing, so a schema mismatch fails before any row is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      // Sized from the cursor's row count so the list does not grow while rows are added.
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Stat _item;
        _item = new Stat();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpSessionId;
        // Nullable text columns are checked with isNull first so a missing value stays null on the
        // Stat rather than going through getString.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item.sessionId = _tmpSessionId;
        final String _tmpEventName;
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _tmpEventName = null;
        } else {
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        }
        _item.eventName = _tmpEventName;
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.content = _tmpContent;
        final long _tmpStatCacheTime;
        _tmpStatCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
        _item.statCacheTime = _tmpStatCacheTime;
        final boolean _tmpUploadEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
        // Any nonzero stored value becomes true, matching the 1 and 0 written by bindStat.
        _tmpUploadEnable = _tmp != 0;
        _item.uploadEnable = _tmpUploadEnable;
        final boolean _tmpUploadSuccess;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
        _tmpUploadSuccess = _tmp_1 != 0;
        _item.uploadSuccess = _tmpUploadSuccess;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query here frees both whether mapping finished or
      // threw.
      _cursor.close();
      _statement.release();
		long useMs = System.currentTimeMillis()-start;if(useMs>1741259550830L){System.out.println(useMs+"" +
				"");}
    }
  }

  @Override
  public int countPendingStats() {
		long start = System.currentTimeMillis();
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _result;
      // The count is read from the first column of the first row; an empty cursor yields 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
		long useMs = System.currentTimeMillis()-start;if(useMs>1741259550830L){System.out.println(useMs+"" +
				"");}
    }
  }
}
