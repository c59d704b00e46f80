/*
 * Room entity for one row of junk_dir_tab, linking a junk directory path to a residual directory
 * id.
 */
package app.ui;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "junk_dir_tab")
public class JunkDirEntity {
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    public long rowId;
    @ColumnInfo(name = "residual_dir_id")
    public long residualDirId;
    @ColumnInfo(name = "junk_dir")
    public String junkDir;
    public JunkDirEntity(long rowId, long residualDirId, String junkDir) {
        this.rowId = rowId;
        this.residualDirId = residualDirId;
        this.junkDir = junkDir;
    }
}
