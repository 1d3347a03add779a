/*
 * Reads an entry table in place. The label is in the first vtable slot and the name in the second,
 * and each is null when absent.
 */
package app.catalog.records;

import java.nio.ByteBuffer;
import com.google.flatbuffers.Table;

public final class Entry extends Table {

  public String getName() {
    int o = __offset(6);
    return o != 0 ? __string(bb_pos + o) : null;
  }
  public Entry init(int _i, ByteBuffer _bb) {
    __reset(_i, _bb);
    return this;
  }
  public String getLabel() {
    int o = __offset(4);
    return o != 0 ? __string(bb_pos + o) : null;
  }
}
