package app.catalog.records;

import java.nio.ByteBuffer;
import support.binary.tables.MessageRecord;

public final class Entry extends MessageRecord {

  /**
   * Both string getters return null when their field is not present in the record.
   */
  public String getName() {
    int o = fieldOffset(6);
    return o != 0 ? readString(themeAttrs + o) : null;
  }
  public Entry init(int _i, ByteBuffer _bb) {
    themeAttrs = _i;
    this.buffer = _bb;
    return this;
  }
  public String getLabel() {
    int o = fieldOffset(4);
    return o != 0 ? readString(themeAttrs + o) : null;
  }
}
