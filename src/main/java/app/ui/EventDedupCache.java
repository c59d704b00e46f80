/*
 * Remembers tracked records by a 64-bit key packed from two 16-bit fields, so repeated reports of
 * one event can be told apart from new ones and timed. checkDuplicate handles one record at a
 * time. It returns 0 for a new event, or the difference between com.loc.o000O000.OooOoO() readings
 * divided by 1000 since the event was first seen. update rebuilds the whole cache from a list at
 * most once per 60000 units of that reading, and clear empties the cache and the throttle.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;

public final class EventDedupCache {

    /**
     * Maps each key to the latest record stored for it; the record's firstSeenTime is carried
     * forward for as long as its revision stays the same.
     */
    private HashMap<Long, TrackedRecord> cache = new HashMap<>();
    private long lastUpdateTime = 0L;

    /**
     * 检测重复事件。如果重复，返回持续时长，否者返回0
     */
    public final long checkDuplicate(TrackedRecord data) {
        if (data == null) return 0L;

        if (!data.tracked) {
            return 0L;
        }

        HashMap<Long, TrackedRecord> cache = this.cache;
        long key = 0;
        // Type 2 keys come from the alt fields, and types 1, 3 and 4 from the main fields. Any
        // other type keeps key 0 and shares that slot. Only the low 16 bits of each field are
        // kept: high 0x0001 and low 0x0002 give 0x0000000100000002, so values that differ only
        // above bit 15 map to one key.
        switch (data.type) {
            case 2:
                key = (((long) data.altHigh) & 0xFFFF) << 32 |
                        (data.altLow & 0xFFFF);
                break;
            case 1:
            case 3:
            case 4:
                key = (((long) data.mainHigh) & 0xFFFF) << 32 |
                        (data.mainLow & 0xFFFF);
                break;
        }

        TrackedRecord cachePoint = cache.get(key);
        if (cachePoint == null) {
            data.firstSeenTime = com.loc.o000O000.OooOoO();

            cache.put(key, data);

            // 否者是新的事件，返回持续时长为0
            return 0L;
        }

        // A changed revision under the same key counts as a new event, so its timer restarts.
        if (cachePoint.revision != data.revision) {
            data.firstSeenTime = com.loc.o000O000.OooOoO();

            cache.put(key, data);

            // 否者是新的事件，返回持续时长为0
            return 0L;
        }

        // Same revision: the first-seen time is carried forward, and the newest record replaces
        // the cached one.
        data.firstSeenTime = cachePoint.firstSeenTime;

        cache.put(key, data);

        // 如果是重复事件，返回持续时长
        return (com.loc.o000O000.OooOoO() - cachePoint.firstSeenTime) / 1000;
    }

    /**
     * 清除重复事件相关缓存
     */
    public final void clear() {
        cache.clear();
        lastUpdateTime = 0L;
    }

    public final void update(ArrayList<? extends TrackedRecord> points) {
        if (points == null) return;

        long now = com.loc.o000O000.OooOoO();
        // lastUpdateTime 0 means no update has run yet, so the first call after construction or
        // clear always proceeds.
        if (lastUpdateTime > 0 && now - lastUpdateTime < 60 * 1000) {
            return;
        }

        // 类型不在 1~4 之内时沿用上一次算出的 key
        long key = 0;
        HashMap<Long, TrackedRecord> cache = this.cache;
        for (int i = 0, size = points.size(); i < size; i++) {
            TrackedRecord data = points.get(i);

            if (!data.tracked) {
                continue;
            }

            // 为这次的点复制上次记录的时间
            switch (data.type) {
                case 2:
                    key = (((long) data.altHigh) & 0xFFFF) << 32 |
                            (data.altLow & 0xFFFF);
                    break;
                case 1:
                case 3:
                case 4:
                    key = (((long) data.mainHigh) & 0xFFFF) << 32 |
                            (data.mainLow & 0xFFFF);
                    break;
            }

            // Points with no cached match keep whatever firstSeenTime they already carry.
            TrackedRecord cachePoint = cache.get(key);
            if (cachePoint != null) {
                if (cachePoint.revision == data.revision) {
                    data.firstSeenTime = cachePoint.firstSeenTime;
                } else {
                    data.firstSeenTime = now;
                }
            }
        }

        // The cache is rebuilt from the tracked points only, so keys absent from this list are
        // dropped; when two points share a key, the later one wins.
        cache.clear();
        for (int i = 0, size = points.size(); i < size; i++) {
            TrackedRecord data = points.get(i);

            if (!data.tracked) {
                continue;
            }

            switch (data.type) {
                case 2:
                    key = (((long) data.altHigh) & 0xFFFF) << 32 |
                            (data.altLow & 0xFFFF);
                    break;
                case 1:
                case 3:
                case 4:
                    key = (((long) data.mainHigh) & 0xFFFF) << 32 |
                            (data.mainLow & 0xFFFF);
                    break;
            }

            cache.put(key, data);
        }

        lastUpdateTime = now;
    }
}
