/*
 * Immutable long wrapper with value-based equality, used as a parsed preference value.
 */
package app.settings;

import app.common.StringDecoder;

public final class LongValue implements ChildSectionAdapter<Long> {
   public final long value;

   public LongValue(long value) {
      super();
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LongValue)) {
         return false;
      } else {
         LongValue that = (LongValue)other;
         return this.value == that.value;
      }
   }

   @Override
   public int hashCode() {
      // Long.hashCode folds the high and low 32 bits together, so equal values hash equally.
      return Long.hashCode(this.value);
   }

   @Override
   public String toString() {
      // The output is the decoded prefix, the number and a closing parenthesis.
      return StringDecoder.decode("") + this.value + ")";
   }

   public Long getValue() {
      return this.value;
   }
}
