/*
 * Room DAO whose insertRecord overwrites any stored row with the same primary key.
 */
package app.ui;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

@Dao
public interface CacheDirDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRecord(CacheDirEntity cacheDirEntity);
}
