package app.experiment;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * One experiment: its ids (fid, lid, vid), the tags it starts on, when it ends ({@code stamp},
 * in milliseconds; 0: never) and its flag (1: started as soon as it arrives). {@code started} is
 * whether it runs, {@code fresh} whether storage holds its current state. Two entries are equal
 * when their ids are.
 */
public final class CacheEntry2 {
    public static final Parser PARSER = new Parser();

    public final String key;
    public final String lid;
    public final String vid;
    public Set<String> tags;
    public long stamp;
    public final int flag;
    public boolean started;
    public boolean fresh;

    public CacheEntry2(String key, String lid, String vid, Set<String> tags, long stamp, int flag) {
        this.key = key;
        this.lid = lid;
        this.vid = vid;
        this.tags = tags;
        this.stamp = stamp;
        this.flag = flag;
    }

    public boolean isExpired() {
        return stamp > 0 && System.currentTimeMillis() > stamp;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CacheEntry2)) {
            return false;
        }
        CacheEntry2 other = (CacheEntry2) o;
        return Objects.equals(key, other.key) && Objects.equals(lid, other.lid) && Objects.equals(vid, other.vid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, lid, vid);
    }

    /** Reads an experiment record of the config answer. */
    public static final class Parser {
        public static CacheEntry2 parse(RecordTable record) {
            Set<String> tags = new HashSet<>();
            for (int i = 0; i < record.getIntSlot10(); i++) {
                tags.add(record.getStringItem(i));
            }
            return new CacheEntry2(record.getStringSlot4(), record.getStringSlot6(), record.getPath(), tags,
                    record.getLongSlot12(), record.getByteSlot14());
        }
    }
}
