/*
 * Room data access interface for the RedPackets table. One-off writes and array queries run
 * synchronously on the calling thread. The Flowable queries emit a fresh list or count each time
 * the table changes.
 */
package app.ui;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.data.RedPacket;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

@Dao
public interface RedPacketDao {
    /**
     * With REPLACE, an existing row whose key clashes is removed and the new row is inserted in
     * its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RedPacket redPacket);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(RedPacket... redPackets);

    @Delete
    void delete(RedPacket redPacket);

    @Delete
    void deleteAll(RedPacket... redPackets);

    /**
     * Returns the number of rows changed, which is 0 when no stored row has a matching primary
     * key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(RedPacket redPacket);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateAll(RedPacket... redPackets);

    @Query("SELECT * FROM RedPackets")
    RedPacket[] getAll();

    @Query("SELECT * FROM RedPackets WHERE fromUser == :fromUser")
    RedPacket[] getByUser(String fromUser);

    /**
     * Both conditions must hold, and an empty array is returned when no row matches.
     */
    @Query("SELECT * FROM RedPackets WHERE fromUser =:fromUser AND fromPlatform=:fromPlatform")
    RedPacket[] queryByUserAndPlatform(int fromUser, int fromPlatform);

    @Query("SELECT * FROM RedPackets WHERE fromUser =:fromUser AND fromPlatform=:fromPlatform")
    Flowable<List<RedPacket>> observeByUserAndPlatform(int fromUser, int fromPlatform);

    @Query("DELETE FROM RedPackets")
    void clearAll();

    @Query("SELECT count() FROM RedPackets")
    Flowable<Integer> countAll();

    @Query("SELECT * from RedPackets")
    Flowable<List<RedPacket>> observeAll();

    @Query("SELECT * FROM RedPackets WHERE fromUser == :fromUser")
    Flowable<List<RedPacket>> observeByUser(String fromUser);
}
