/*
 * Reads and writes MaterialInfo rows through Room. The constructor builds one insert adapter and
 * one shared statement, which the insert methods and deleteById then reuse. Each write runs inside
 * a database transaction that is marked successful only after the statement completes, so a thrown
 * exception leaves endTransaction to roll it back. Each read acquires a pooled RoomSQLiteQuery,
 * binds at most one argument and runs it through DBUtil.query; it then either maps each cursor row
 * field by field into a new MaterialInfo or returns the first column as a count. All SQL text and
 * column names come at run time from StringDecoder.decode, and every method wraps its work in a
 * millisecond timer that prints only past a fixed threshold.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.yao.guang.adcore.ad.material.repo.db.MaterialInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for {@link MaterialInfo} rows. Every method measures its own run time
 * and prints it only when it exceeds a very large threshold.
 */
public final class MaterialInfoDaoImpl implements MaterialDao {
  /**
   * Database that every statement here runs against; its beginTransaction and endTransaction calls
   * bracket every write.
   */
  private final RoomDatabase database;
  /**
   * Its insert calls compile the SQL returned by createQuery and fill it through bind, so the
   * placeholder order in bindValues has to match that SQL.
   */
  private final EntityInsertionAdapter<MaterialInfo> insertAdapter;
  /**
   * Compiled statement shared across deleteById calls; pairing each acquire with a release lets
   * Room hand back the same compiled statement instead of compiling it again.
   */
  private final SharedSQLiteStatement deleteStatement;

  /**
   * The anonymous subclasses only supply SQL text and binding logic; Room compiles that SQL when a
   * statement is first acquired, not here.
   */
  public MaterialInfoDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<MaterialInfo>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, MaterialInfo entity) {
        // Starts the millisecond timer. The elapsed time is computed after the work and printed
        // only above the fixed threshold, and every method here repeats this pattern.
        long startTime = System.currentTimeMillis();
        bindValues(statement, entity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563868l) {
          System.out.println(elapsed + "" + "");
        }
      }

      @Override
      public String createQuery() {
        long startTime = System.currentTimeMillis();
        // The insert SQL is whatever StringDecoder.decode returns for this literal, and it is the
        // only text this method returns.
        String query = "";String decodedQuery = StringDecoder.decode(query);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563868l) {
          System.out.println(elapsed + "" + "");
        }
        return decodedQuery;
      }

      // Binds placeholders 1 to 7 by position, since SQLite bind indexes start at 1. The order is
      // id, sessionId, sourceId, requestId, placementId, insertTime, insertDayInYear.
      public void bindValues(SupportSQLiteStatement stmt, MaterialInfo value) {
        long startTime = System.currentTimeMillis();
        stmt.bindLong(1, value.id);

        // Each nullable string is checked first and bound with bindNull when null, because the
        // platform's bindString rejects a null value.
        if (value.sessionId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sessionId);
        }

        if (value.sourceId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.sourceId);
        }

        // requestId is read through getRequestId(), which is called once for the null check and
        // again for the value, while the read methods assign the field directly.
        if (value.getRequestId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRequestId());
        }

        if (value.placementId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.placementId);
        }

        // Both long columns are bound with bindLong without a null check, unlike the string
        // columns above.
        stmt.bindLong(6, value.insertTime);

        stmt.bindLong(7, value.insertDayInYear);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563868l) {
          System.out.println(elapsed + "" + "");
        }
      }
    };
    // The statement used by deleteById, whose single placeholder receives the id. Because it is
    // shared, each use must be released before a later caller can reuse its compiled form.
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        long startTime = System.currentTimeMillis();
        String firstInput = "";String firstDecoded = StringDecoder.decode(firstInput);
        String query = "";String decodedQuery = StringDecoder.decode(query);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563868l) {
          System.out.println(elapsed + "" + "");
        }
        return decodedQuery;
      }
    };
  }

  /**
   * Returns the immutable shared empty list from Collections, so callers cannot add to it and
   * every call yields the same instance.
   */
  public static List<Class<?>> emptyClassList() {
    long startTime = System.currentTimeMillis();
    List<Class<?>> result = Collections.emptyList();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1741259563869l) {
      System.out.println(elapsed + "" + "");
    }
    return result;
  }

  /**
   * Inserts a single row through the adapter inside its own transaction.
   */
  @Override
  public void insertMaterial(final MaterialInfo material) {
    long startTime = System.currentTimeMillis();
    // Room's guard that throws when this blocking call is made while a suspending transaction is
    // in progress.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(material);
      // Marking success before endTransaction is what commits the insert. If insert throws, this
      // line is skipped and endTransaction rolls the transaction back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1741259563869l) {
        System.out.println(elapsed + "" + "");
      }
    }
  }

  /**
   * Runs a one-argument query with placementId bound and maps every returned row to a new
   * MaterialInfo, returning an empty list when no row comes back.
   */
  @Override
  public List<MaterialInfo> findMaterials(final String placementId) {
    long startTime = System.currentTimeMillis();
    String firstInput = "";String firstDecoded = StringDecoder.decode(firstInput);
    String _sql = "";String decodedSql = StringDecoder.decode(_sql);
    final String _sqlStmt = decodedSql;
    // The second argument is the number of bind slots the pooled query reserves, and it must cover
    // the one placeholder bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sqlStmt, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL instead of being rejected.
    if (placementId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, placementId);
    }
    database.assertNotSuspendingTransaction();
    // Passing false and null asks DBUtil for the live cursor, with no copy and no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException when a column is absent, so a mismatch between the SQL and these
      // names fails before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      // Sizes the list to the cursor's row count so adding every row never makes it grow; three
      // rows give an initial capacity of 3.
      final List<MaterialInfo> _result = new ArrayList<MaterialInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MaterialInfo _item;
        _item = new MaterialInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Each nullable text column maps SQL NULL to a null field through an explicit isNull
        // check.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _item.sourceId = null;
        } else {
          _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
        }
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _item.requestId = null;
        } else {
          _item.requestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        if (_cursor.isNull(_cursorIndexOfPlacementId)) {
          _item.placementId = null;
        } else {
          _item.placementId = _cursor.getString(_cursorIndexOfPlacementId);
        }
        _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _item.insertDayInYear = _cursor.getLong(_cursorIndexOfInsertDayInYear);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query inside finally returns the query to Room's pool
      // even when row mapping throws.
      _cursor.close();
      _statement.release();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1741259563869l) {
        System.out.println(elapsed + "" + "");
      }
    }
  }

  /**
   * Executes the shared statement with id as its only argument and returns the number of affected
   * rows, which is 0 when none match.
   */
  @Override
  public int deleteById(final int id) {
    long startTime = System.currentTimeMillis();
    database.assertNotSuspendingTransaction();
    // Acquires the shared statement. The release in finally is what lets later calls reuse it,
    // including after a failure.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows the UPDATE or DELETE changed, and that count is
      // what the method returns.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1741259563869l) {
        System.out.println(elapsed + "" + "");
      }
    }
  }

  /**
   * Runs a one-argument query and returns the integer in the first column of the first row; a
   * result whose first row holds 5 returns 5.
   */
  @Override
  public int countByKey(final String placementId) {
    long startTime = System.currentTimeMillis();
    String firstInput = "";String firstDecoded = StringDecoder.decode(firstInput);
    String _sql = "";String decodedSql = StringDecoder.decode(_sql);
    final String _sqlStmt = decodedSql;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sqlStmt, 1);
    int _argIndex = 1;
    if (placementId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, placementId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // moveToFirst is false on an empty result, and that case yields 0 instead of an exception.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1741259563869l) {
        System.out.println(elapsed + "" + "");
      }
    }
  }

  /**
   * Uses the same row mapping as findMaterials, but its single argument is the int limit, bound as
   * a long.
   */
  @Override
  public List<MaterialInfo> findMaterialsSince(final int limit) {
    long startTime = System.currentTimeMillis();
    String firstInput = "";String firstDecoded = StringDecoder.decode(firstInput);
    String _sql = "";String decodedSql = StringDecoder.decode(_sql);
    final String _sqlStmt = decodedSql;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sqlStmt, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final List<MaterialInfo> _result = new ArrayList<MaterialInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MaterialInfo _item;
        _item = new MaterialInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _item.sourceId = null;
        } else {
          _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
        }
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _item.requestId = null;
        } else {
          _item.requestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        if (_cursor.isNull(_cursorIndexOfPlacementId)) {
          _item.placementId = null;
        } else {
          _item.placementId = _cursor.getString(_cursorIndexOfPlacementId);
        }
        _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _item.insertDayInYear = _cursor.getLong(_cursorIndexOfInsertDayInYear);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1741259563869l) {
        System.out.println(elapsed + "" + "");
      }
    }
  }

  /**
   * Has the same shape as countByKey, with sourceId as the bound argument; a null sourceId is
   * bound as SQL NULL.
   */
  @Override
  public int countByValue(final String sourceId) {
    long startTime = System.currentTimeMillis();
    String firstInput = "";String firstDecoded = StringDecoder.decode(firstInput);
    String _sql = "";String decodedSql = StringDecoder.decode(_sql);
    final String _sqlStmt = decodedSql;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sqlStmt, 1);
    int _argIndex = 1;
    if (sourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1741259563869l) {
        System.out.println(elapsed + "" + "");
      }
    }
  }

  /**
   * Inserts the whole list in one transaction, so either every row is committed or, if any insert
   * throws, none are.
   */
  @Override
  public void insertMaterials(final List<MaterialInfo> materials) {
    long startTime = System.currentTimeMillis();
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The adapter binds and executes its single compiled statement once per element. An empty
      // list runs no insert and still commits an empty transaction.
      insertAdapter.insert(materials);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1741259563869l) {
        System.out.println(elapsed + "" + "");
      }
    }
  }

  /**
   * Runs a query with no arguments and maps every row to a new MaterialInfo, as findMaterials
   * does.
   */
  @Override
  public List<MaterialInfo> getAllMaterials() {
    long startTime = System.currentTimeMillis();
    String firstInput = "";String firstDecoded = StringDecoder.decode(firstInput);
    String _sql = "";String decodedSql = StringDecoder.decode(_sql);
    final String _sqlStmt = decodedSql;
    // The count of 0 reserves no bind slots, matching that nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sqlStmt, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final List<MaterialInfo> _result = new ArrayList<MaterialInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MaterialInfo _item;
        _item = new MaterialInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _item.sourceId = null;
        } else {
          _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
        }
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _item.requestId = null;
        } else {
          _item.requestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        if (_cursor.isNull(_cursorIndexOfPlacementId)) {
          _item.placementId = null;
        } else {
          _item.placementId = _cursor.getString(_cursorIndexOfPlacementId);
        }
        _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _item.insertDayInYear = _cursor.getLong(_cursorIndexOfInsertDayInYear);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1741259563869l) {
        System.out.println(elapsed + "" + "");
      }
    }
  }
}
