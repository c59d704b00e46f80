package app.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A red packet row of table RedPackets (app.ui.RedPacketDao): who it came from, on which platform. */
@Entity(tableName = "RedPackets")
public class RedPacket {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String fromUser;
    public int fromPlatform;
}
