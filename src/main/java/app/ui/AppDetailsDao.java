/*
 * Room data-access interface over the APP_DETAILS_INFO_TAB table that reads, inserts, updates and
 * deletes AppDetailsInfo rows.
 */
package app.ui;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface AppDetailsDao {
    @Query("SELECT * FROM APP_DETAILS_INFO_TAB")
    List<AppDetailsInfo> findAll();

    /**
     * LIKE treats the argument as a pattern, so % and _ in a package name act as wildcards. Room
     * returns one row, or null when none match.
     */
    @Query("SELECT * FROM APP_DETAILS_INFO_TAB WHERE package_name LIKE :packageName")
    AppDetailsInfo findByPackageName(String packageName);

    @Insert
    void insert(AppDetailsInfo appDetailsInfo);
    @Update
    void update(AppDetailsInfo... appDetailsInfo);
    /**
     * Returns the number of rows that were removed.
     */
    @Delete
    int delete(AppDetailsInfo... appDetailsInfo);
}
