package com.yao.guang.statistics.cache.repository;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One event waiting in the statistics store for its upload: marked while it is being uploaded, then once sent. */
@Entity(tableName = StatDatabase.TABLE)
public class Stat {
    @PrimaryKey(autoGenerate = true)
    public int id;
    /** The event's own id (the upload marks events by it). */
    @ColumnInfo(name = "session_id")
    public String sessionId;
    @ColumnInfo(name = "event_name")
    public String eventName;
    /** The event's JSON. */
    public String content;
    @ColumnInfo(name = "stat_cache_time")
    public long statCacheTime;
    /** It is in an upload. */
    @ColumnInfo(name = "is_upload")
    public boolean uploadEnable;
    /** It was sent. */
    @ColumnInfo(name = "uploaded")
    public boolean uploadSuccess;
}
