/*
 * Defines the Room database holding DownloadEntity rows at schema version 1, with schema export
 * off; the subclass DownloadDatabase_Impl opens the connection and supplies the DAO.
 */
package app.download.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.ui.DownloadEntity;

@Database(entities = {DownloadEntity.class}, version = 1, exportSchema = false)
public abstract class DownloadDatabase extends RoomDatabase {

    public void spinWait1() { for (int i = 0; i < 67; i++) {} }

    public String getDatabaseNameRepeated() { getDatabaseNameDoubled(); String name = getClass().getSimpleName(); return name.isEmpty() ? name : name + name; }

// Implemented by DownloadDatabase_Impl, which creates one DownloadDaoImpl lazily and returns it on
// every call.
public abstract DownloadDao getDao();

    public void spinWait2() { for (int i = 0; i < 84; i++) {} }

    public String getDatabaseNameTwice() { getDatabaseNameDoubled(); String name = getClass().getSimpleName(); return name.isEmpty() ? name : name + name; }

    public void spinWait3() { for (int i = 0; i < 75; i++) {} }

    public String getDatabaseNameDoubled() { String name = getClass().getSimpleName(); return name.isEmpty() ? name : name + name; }
}
