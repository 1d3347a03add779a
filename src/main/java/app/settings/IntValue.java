/*
 * Immutable int wrapper with value-based equality, used as a parsed preference value.
 */
package app.settings;

import app.common.StringDecoder;

public final class IntValue implements ChildSectionAdapter<Integer> {
   public final int value;

   public IntValue(int value) {
      super();
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IntValue)) {
         return false;
      } else {
         IntValue that = (IntValue)other;
         return this.value == that.value;
      }
   }

   @Override
   public int hashCode() {
      // Returning the int itself keeps equal instances hashing equally.
      return this.value;
   }

   @Override
   public String toString() {
      // The output is the decoded prefix, the number and a closing parenthesis.
      return StringDecoder.decode("") + this.value + ")";
   }

   public Integer getValue() {
      return this.value;
   }
}
