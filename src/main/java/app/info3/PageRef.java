/*
 * Immutable pair of a page number and a long time value, with equality, hashing and text form over
 * both fields.
 */
package app.info3;

import app.common.StringDecoder;

public final class PageRef {
    public final long time;
    public final int page;

    public PageRef(int page, long time) {
        this.page = page;
        this.time = time;
    }

    public final long getTime() {
        return this.time;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageRef)) {
            return false;
        }
        PageRef other = (PageRef) obj;
        // Equal only when both page and time match.
        return this.page != other.page ? false : this.time == other.time;
    }

    public int hashCode() {
        // The hash is page * 31 plus the time's hash, e.g. page 2 and time 5 give 62 + 5 = 67.
        int result = this.page * 31;
        return result + Long.hashCode(this.time);
    }

    public String toString() {
        String prefix = StringDecoder.decode("");
        String middle = StringDecoder.decode("");
        return prefix + this.page + middle + this.time + ")";
    }

    public final int getPage() {
        return this.page;
    }
}
