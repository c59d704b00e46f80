/*
 * Supplies the concrete Room database behind DownloadDatabase. createOpenHelper wires a
 * RoomOpenHelper delegate that builds, drops, opens and validates the schema, and static helpers
 * hand that delegate the registered RoomDatabase.Callback list so each lifecycle event is
 * forwarded to those callbacks. On open, the connection is stored and the invalidation tracker
 * started before any callback runs. getDao lazily builds one DownloadDaoImpl per database, and
 * clearAllTables runs its statement in a transaction followed by two cleanup steps.
 */
package app.download.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.ui.StringDecoder3;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DownloadDatabase_Impl extends DownloadDatabase {
  /**
   * volatile so the unlocked read in getDao sees a fully built DAO published by another thread.
   */
  private volatile DownloadDao _downloadDao;

  public void spinWait4() { for (int i = 0; i < 77; i++) {} }

/**
 * Each of these static helpers returns the same mCallbacks list, so the delegate's create, open
 * and drop loops all walk it, checking for null first.
 */
public static List getCreateCallbackCheck(DownloadDatabase_Impl impl
) { return impl.mCallbacks; }

public static List getDropCallbackCheck(DownloadDatabase_Impl impl
) { return impl.mCallbacks; }

public void spinWait5() { for (int i = 0; i < 35; i++) {} }

/**
 * Assigns the connection field and returns it; the delegate calls this first in onOpen.
 */
public static SupportSQLiteDatabase setDatabase(DownloadDatabase_Impl impl,
                                            SupportSQLiteDatabase database) { return impl.mDatabase = database; }

public static void initInvalidationTracker(DownloadDatabase_Impl impl,
                                       SupportSQLiteDatabase database) { impl.internalInitInvalidationTracker(database); }

public static List getOpenCallbackCheck(DownloadDatabase_Impl impl
) { return impl.mCallbacks; }

public static List getDropCallbacks(DownloadDatabase_Impl impl
) { return impl.mCallbacks; }

public static List getOpenCallbackList(DownloadDatabase_Impl impl
) { return impl.mCallbacks; }

public static List getDropCallbackList(DownloadDatabase_Impl impl
) { return impl.mCallbacks; }

public static List getCreateCallbacks(DownloadDatabase_Impl impl
) { return impl.mCallbacks; }

public static List getOpenCallbacks(DownloadDatabase_Impl impl
) { return impl.mCallbacks; }

public static List getCreateCallbackList(DownloadDatabase_Impl impl
) { return impl.mCallbacks; }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must equal the version in @Database; the two trailing strings are the
    // identity hashes RoomOpenHelper compares with the value stored in the database file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Three statements run in order when the file is first created; RoomOpenHelper then calls
        // onCreate below.
        _db.execSQL(StringDecoder3.decode(""));
        _db.execSQL(StringDecoder3.decode(""));
        _db.execSQL(StringDecoder3.decode(""));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs during destructive migration, after which each callback is told; with a null list
        // no callback runs.
        _db.execSQL(StringDecoder3.decode(""));
        if (getDropCallbackCheck(DownloadDatabase_Impl.this) != null) {
          int _size = getDropCallbacks(DownloadDatabase_Impl.this).size();
          // The size is read once before the loop, so callbacks added during it are not reached.
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) getDropCallbackList(DownloadDatabase_Impl.this).get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (getCreateCallbackCheck(DownloadDatabase_Impl.this) != null) {
          int _size = getCreateCallbacks(DownloadDatabase_Impl.this).size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) getCreateCallbackList(DownloadDatabase_Impl.this).get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Order matters: the connection and invalidation tracker are set before onOpen callbacks
        // run, so a callback may already query through this database.
        setDatabase(DownloadDatabase_Impl.this, _db);
        initInvalidationTracker(DownloadDatabase_Impl.this, _db);
        if (getOpenCallbackCheck(DownloadDatabase_Impl.this) != null) {
          int _size = getOpenCallbacks(DownloadDatabase_Impl.this).size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) getOpenCallbackList(DownloadDatabase_Impl.this).get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text sync triggers before migration steps run, so altered tables do not
        // fire them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape has six columns: the first is the only primary key (position 1) and
        // not null, the next three allow null and the last two do not, consistent with
        // DownloadDaoImpl binding an int, three nullable strings and two ints.
        final HashMap<String, TableInfo.Column> _columnsDownloadEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsDownloadEntity.put(StringDecoder3.decode(""), new TableInfo.Column(StringDecoder3.decode(""), StringDecoder3.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put(StringDecoder3.decode(""), new TableInfo.Column(StringDecoder3.decode(""), StringDecoder3.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put(StringDecoder3.decode(""), new TableInfo.Column(StringDecoder3.decode(""), StringDecoder3.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put(StringDecoder3.decode(""), new TableInfo.Column(StringDecoder3.decode(""), StringDecoder3.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put(StringDecoder3.decode(""), new TableInfo.Column(StringDecoder3.decode(""), StringDecoder3.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put(StringDecoder3.decode(""), new TableInfo.Column(StringDecoder3.decode(""), StringDecoder3.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so adding either to the entity requires
        // changing these sets.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadEntity = new TableInfo(StringDecoder3.decode(""), _columnsDownloadEntity, _foreignKeysDownloadEntity, _indicesDownloadEntity);
        // Reads the table as it actually exists on disk for comparison.
        final TableInfo _existingDownloadEntity = TableInfo.read(_db, StringDecoder3.decode(""));
        // Any difference in columns, types, nullability, keys or indices fails validation; the
        // message joins the expected and found descriptions, and RoomOpenHelper throws with it.
        if (! _infoDownloadEntity.equals(_existingDownloadEntity)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder3.decode("")

                  + _infoDownloadEntity + StringDecoder3.decode("") + _existingDownloadEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder3.decode(""), StringDecoder3.decode(""));
    // Opens the file named in the configuration through the helper factory the configuration
    // supplies; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so only the named table is observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder3.decode(""));
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since this call blocks on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(StringDecoder3.decode(""));
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a query is run and its cursor closed at once without being
      // read.
      _db.query(StringDecoder3.decode("")).close();
      // The last statement runs only when no enclosing transaction remains open, so a call nested
      // inside a caller's transaction skips it.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder3.decode(""));
      }
    }
  }

  public String getDatabaseNameTwice2() { getDatabaseNameQuadrupled(); String name = getClass().getSimpleName(); return name.isEmpty() ? name : name + name; }

  public String getDatabaseNameRepeated2() { getDatabaseNameDoubled2(); String name = getClass().getSimpleName(); return name.isEmpty() ? name : name + name; }

  public String getDatabaseNameDoubled2() { String name = getClass().getSimpleName(); return name.isEmpty() ? name : name + name; }

  public String getDatabaseNameQuadrupled() { String name = getClass().getSimpleName(); return name.isEmpty() ? name : name + name; }

  @Override
  public DownloadDao getDao() {
    // Fast path without locking once the DAO exists.
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so two threads racing here still share one DownloadDaoImpl.
        if(_downloadDao == null) {
          _downloadDao = new DownloadDaoImpl(this);
        }
        return _downloadDao;
      }
    }
  }
}
