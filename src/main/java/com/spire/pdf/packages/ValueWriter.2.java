package com.spire.pdf.packages;

/**
 * Contract for writing numbers of four kinds while keeping a count and an index that can be set or
 * reset.
 */
public interface ValueWriter {
   void writeDouble(double value);

   void writeInt(int value);

   void writeLong(long value);

   void writeFloat(float value);

   int getCount();

   void reset();

   void setCount(int count);

   void setIndex(int index);
}
