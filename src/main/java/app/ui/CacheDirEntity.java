package app.ui;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import cpc.core.common.clean.cache.model.CacheType;

@Entity(tableName = "useful_cache_dir_tab")
public class CacheDirEntity {
    //主键ID
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long recordId;
    //残留目录ID
    @ColumnInfo(name = "residual_dir_id")
    public long residualDirId;
    //可用的缓存文件夹
    @ColumnInfo(name = "useful_cache_dir")
    public String usefulCacheDir;
    //可用缓存类型
    @ColumnInfo(name = "useful_cache_type")
    public CacheType usefulCacheType;

    public CacheDirEntity(
            long recordId,
            long residualDirId,
            String usefulCacheDir,
            CacheType usefulCacheType
    ) {
        this.recordId = recordId;
        this.residualDirId = residualDirId;
        this.usefulCacheDir = usefulCacheDir;
        this.usefulCacheType = usefulCacheType;
    }

    public String getUsefulCacheDir() {
        return usefulCacheDir;
    }

    public CacheType getUsefulCacheType() {
        return usefulCacheType;
    }
}
