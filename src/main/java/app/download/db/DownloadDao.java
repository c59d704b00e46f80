/*
 * Declares the Room access contract for DownloadEntity rows; DownloadDaoImpl carries out each call
 * against the database.
 */
package app.download.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.ui.DownloadEntity;

import java.util.List;

@Dao
public interface DownloadDao {
    @Query("select * from DownloadEntity")
    List<DownloadEntity> getAll();
 
    /**
     * Exact match only; since SQL "= NULL" is never true, a null fileName yields an empty list.
     */
    @Query("select * from DownloadEntity where fileName = :fileName")
    List<DownloadEntity> findByFileName(String fileName);
 
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DownloadEntity... downloadEntities);
 
    @Update
    void update(DownloadEntity downloadEntity);
 
    @Delete
    void delete(DownloadEntity downloadEntity);
}
