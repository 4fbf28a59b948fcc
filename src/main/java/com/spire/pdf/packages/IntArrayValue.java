/*
 * Holds a tag entry's list of unsigned 16-bit values. Up to two values are read and written in
 * place; longer lists are read from an offset and sized by computeLength.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Brush;

public final class IntArrayValue extends AbstractLongValue {
   private int[] values;

   public IntArrayValue(int size) {
      super(size);
   }

   @Override
   public void writeTo(BinaryDataStream stream) {
      stream.writeUShorts(this.values);
      // Inline form pads to 4 bytes: one value adds 2 zero bytes and two add none, while more than
      // two gives a negative array size.
      stream.write(new byte[4 - this.values.length * 2]);
   }

   public int[] getValues() {
      return this.values;
   }

   @Override
   public void copyTo(TiffEntry target) {
      ((IntArrayValue)target).values = ArrayUtils.copyIntArrayUnchecked(this.values);
      // Values are set on the target, which must be an IntArrayValue, before the superclass copies
      // its own fields.
      super.copyTo(target);
   }

   @Override
   public TiffEntry copy() {
      // Built from this entry's tag only; values stay null until copyTo fills them.
      return new IntArrayValue(this.getTag());
   }

   @Override
   public int getTypeCode() {
      return 3;
   }

   @Override
   public long computeLength(BinaryDataStream stream) {
      // Lists of at most two values return 0 and write nothing. Longer lists are written to the
      // stream and measured at 2 bytes each, so 5 values give 10.
      if (stream == null) {
         throw new NullArgumentException(Brush.getMessage(""));
      } else {
         long length = 0L;
         if (this.values != null && this.values.length > 2) {
            stream.writeUShorts(this.values);
            length = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(this.values.length, 9), 10) * 2L;
            length = VariantConverter.toUnsignedLong(length, 10);
         }

         return length;
      }
   }

   @Override
   public ArrayUtil getBuffer() {
      return ArrayUtil.wrap(this.values);
   }

   @Override
   public long getRawValue() {
      return 2L;
   }

   @Override
   public void readValue(BinaryDataStream stream, long count) {
      // Two or fewer values are read in place; otherwise an offset is read and the stream is moved
      // there first.
      if (VariantConverter.toUnsignedLong(count, 10) <= 2L) {
         this.values = stream.readUShorts(count);
      } else {
         long offset = stream.readLong();
         stream.seek(VariantConverter.toLongChecked(offset, 10), 0);
         this.values = stream.readUShorts(count);
      }

   }

   public void setValues(int[] values) {
      this.values = values;
   }

   @Override
   public Object getValue() {
      return this.values;
   }

   @Override
   public void setValue(Object value) {
      // Null is accepted and clears the values; any value that is not an int[] throws.
      if (value != null && !VariantConverter.isInstanceOf(value, int[].class)) {
         throw new ArgumentException2(ErrorMessages.getMessage(""));
      } else {
         this.values = VariantConverter.castTo(value, int[].class);
      }
   }
}
