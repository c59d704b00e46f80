package app.ui;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A download: the row of DownloadDatabase, and what DownloadManager hands its callback. */
@Entity
public class DownloadEntity {
    @PrimaryKey
    public int id;
    public String fileName;
    public String filePath;
    public String url;
    public int status;
    public int progress;
    /** 1 while downloading, 0 when done (the downloader's, not a column). */
    @Ignore
    public int state;
    /** The kind of file the caller asked for; 3 is an archive (the downloader's, not a column). */
    @Ignore
    public int type;
}
