/*
 * Carries out every DownloadDao call against one RoomDatabase. Writes go through three statement
 * adapters built once in the constructor: each call opens a transaction, binds entity fields to
 * numbered placeholders, runs and commits, so a thrown exception rolls back the whole call. Reads
 * borrow a pooled RoomSQLiteQuery, run it through DBUtil, and map each cursor row into a new
 * DownloadEntity by column name. The cursor is closed and the query returned to the pool even when
 * mapping throws. Statement text and column names are obtained from StringDecoder3.decode.
 */
package app.download.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ui.DownloadEntity;
import app.ui.StringDecoder3;

import java.util.ArrayList;
import java.util.List;

public final class DownloadDaoImpl implements DownloadDao {
  /**
   * Shared by every call; supplies transactions, the query pool and the connection.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter<DownloadEntity> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<DownloadEntity> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<DownloadEntity> updateAdapter;

  public DownloadDaoImpl(RoomDatabase __db) {
    this.db = __db;
    // Placeholders 1 to 6 take id, fileName, filePath, url, status and progress in that order;
    // this order must match the placeholder order in the statement text that createQuery returns.
    this.insertAdapter = new EntityInsertionAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder3.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
        stmt.bindLong(1, value.id);
        // Null strings are bound as SQL NULL because bindString does not accept null.
        if (value.fileName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.fileName);
        }
        if (value.filePath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.filePath);
        }
        if (value.url == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.url);
        }
        // status and progress are primitive ints, so they need no null branch; bindLong widens
        // them to long.
        stmt.bindLong(5, value.status);
        stmt.bindLong(6, value.progress);
      }
    };
    // Binds only id at position 1, so the row to delete is chosen by id alone and the entity's
    // other fields are ignored.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder3.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    // Binds the six column values at 1 to 6 and the id a second time at 7 to pick the target row;
    // an entity with id 5 thus writes its fields into the row whose id is 5.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder3.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
        stmt.bindLong(1, value.id);
        if (value.fileName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.fileName);
        }
        if (value.filePath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.filePath);
        }
        if (value.url == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.url);
        }
        stmt.bindLong(5, value.status);
        stmt.bindLong(6, value.progress);
        stmt.bindLong(7, value.id);
      }
    };
  }

  public void idleLoop() {
    for (int i = 0; i < 24; i++) {}
  }

  public String getSimpleNameTwice() {
    getSimpleNameDoubled();
    String name = getClass().getSimpleName();
    return name.isEmpty() ? name : name + name;
  }

  public String getSimpleNameRepeated() {
    getSimpleNameDoubled();
    String name = getClass().getSimpleName();
    return name.isEmpty() ? name : name + name;
  }

  public String getSimpleNameDoubled() {
    String name = getClass().getSimpleName();
    return name.isEmpty() ? name : name + name;
  }

  @Override
  public void insert(final DownloadEntity... downloadEntities) {
    // Throws if the calling thread is inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    // All entities of one call share this transaction: with three entities where the second fails,
    // the exception skips setTransactionSuccessful and the first is rolled back too. An empty
    // array commits an empty transaction.
    try {
      insertAdapter.insert(downloadEntities);
      db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, so the transaction is never left open on this thread.
      db.endTransaction();
    }
  }

  @Override
  public void delete(final DownloadEntity downloadEntity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The affected-row count is dropped; an entity whose id matches no row deletes nothing and
      // raises no error.
      deleteAdapter.handle(downloadEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final DownloadEntity downloadEntity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // As with delete, the affected-row count is ignored, so updating an id that is absent
      // changes nothing and adds no row.
      updateAdapter.handle(downloadEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<DownloadEntity> getAll() {
    StringDecoder3.decode("");
    final String _sql = StringDecoder3.decode("");
    // Taken from a shared pool with zero argument slots; it must be released, which the finally
    // block does even when mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory; no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder3.decode(""));
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder3.decode(""));
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder3.decode(""));
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder3.decode(""));
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder3.decode(""));
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder3.decode(""));
      // Pre-sized to the row count; an empty table yields an empty list, never null.
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadEntity _item;
        _item = new DownloadEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Text columns holding NULL come back as null strings.
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes before the statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadEntity> findByFileName(final String fileName) {
    StringDecoder3.decode("");
    final String _sql = StringDecoder3.decode("");
    // One argument slot; placeholder 1 receives the file name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as NULL rather than passed to bindString.
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder3.decode(""));
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder3.decode(""));
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder3.decode(""));
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder3.decode(""));
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder3.decode(""));
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder3.decode(""));
      // Mapping mirrors getAll field for field; a column change must be made here, in getAll and
      // in the insert and update bindings.
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadEntity _item;
        _item = new DownloadEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
