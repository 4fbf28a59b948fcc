/*
 * Reads and writes primitive values and arrays inside array-backed buffers reached through a
 * HandleValue, addressing positions in bytes. allocate wraps a new byte array in a handle, and
 * allocateLike sizes one from an existing handle's array. Each typed reader or writer checks the
 * pointer and its handle, then passes readArray or writeArray the handle's sub-index (plus any
 * byte offset) as the byte position and the element width in bytes; those two check bounds and
 * require an ArrayLayout handle before copying. Long-valued helpers let a HandleValue be stored
 * and read back as eight bytes, and the methods named Unsupported always throw.
 */
package com.spire.pdf.packages;

public class ArrayBufferAccess {
  /**
   * Rejects zero and negative sizes, so every buffer made here holds at least one byte;
   * allocate(16) wraps a new 16-byte array in an IntPairKey inside a HandleValue.
   */
  public static HandleValue allocate(int bytes) {
    if (bytes <= 0)
      throw new ArgumentOutOfRangeException2(MessageStrings.decode(""),
          MessageCatalog.getText(""));
    return new HandleValue(IntPairKey.wrap(new byte[bytes]));
  }

  /**
   * Sizes the new buffer as the existing array's length times its element width, so an int[3]
   * gives allocate(12) and a long[2] gives allocate(16); only the size is taken, not the contents,
   * and arrays of any other type end in UnsupportedFeatureException.
   */
  public static HandleValue allocateLike(HandleValue pointer) {
    if (pointer == null || pointer.getHandle() == null || pointer.getHandle().getValue() == null)
      throw new NullArgumentException(MessageStrings.decode(""));
    if (pointer.getHandle().getValue() instanceof byte[])
      return allocate(((byte[]) pointer.getHandle().getValue()).length);
    if (pointer.getHandle().getValue() instanceof short[])
      return allocate(((short[]) pointer.getHandle().getValue()).length * 2);
    if (pointer.getHandle().getValue() instanceof int[])
      return allocate(((int[]) pointer.getHandle().getValue()).length * 4);
    if (pointer.getHandle().getValue() instanceof long[])
      return allocate(((long[]) pointer.getHandle().getValue()).length * 8);
    throw new UnsupportedFeatureException();
  }

  /**
   * Reads the eight bytes at the handle's sub-index as a long through readLong and builds a new
   * HandleValue from that long, so a handle stored there with copyBuffer can be fetched back.
   */
  public static HandleValue duplicate(HandleValue ptr) {
    if (ptr != null && ptr.getHandle() != null)
      return new HandleValue(readLong(ptr));
    throw new NullArgumentException();
  }

  /**
   * Same as duplicate, but the long is read at the handle's sub-index plus byteOffset.
   */
  public static HandleValue readLongBuffer(HandleValue ptr, int byteOffset) {
    if (ptr != null && ptr.getHandle() != null)
      return new HandleValue(readLongAt(ptr, byteOffset));
    throw new NullArgumentException();
  }

  /**
   * Stores pointer.toLong() as eight bytes at stringPointer's sub-index; only stringPointer is
   * checked here, so pointer must not be null.
   */
  public static void copyBuffer(HandleValue stringPointer, HandleValue pointer) {
    if (stringPointer != null && stringPointer.getHandle() != null) {
      writeLong(stringPointer, pointer.toLong());
      return;
    }
    throw new NullArgumentException();
  }

  /**
   * Like copyBuffer, with the eight bytes placed byteOffset bytes past stringPointer's sub-index.
   */
  public static void writeBuffer(HandleValue stringPointer, int byteOffset, HandleValue pointer) {
    if (stringPointer != null && stringPointer.getHandle() != null) {
      writeLongAt(stringPointer, byteOffset, pointer.toLong());
      return;
    }
    throw new NullArgumentException();
  }

  /**
   * The byte position is the handle's sub-index plus byteOffset, so a sub-index of 4 with
   * byteOffset 8 writes at byte 12; wrapping value in a one-element array lets writeArray treat
   * single values and arrays alike.
   */
  public static void writeLongAt(HandleValue ptr, int byteOffset, long value) {
    if (ptr != null && ptr.getHandle() != null) {
      writeArray(new long[] { value }, 8, 0, ptr, ptr.getHandle().getSubIndex() + byteOffset, 1);
      return;
    }
    throw new NullArgumentException();
  }

  public static void writeLong(HandleValue ptr, long value) {
    if (ptr != null && ptr.getHandle() != null) {
      writeArray(new long[] { value }, 8, 0, ptr, ptr.getHandle().getSubIndex(), 1);
      return;
    }
    throw new NullArgumentException();
  }

  public static void writeIntAt(HandleValue ptr, int byteOffset, int value) {
    if (ptr != null && ptr.getHandle() != null) {
      writeArray(new int[] { value }, 4, 0, ptr, ptr.getHandle().getSubIndex() + byteOffset, 1);
      return;
    }
    throw new NullArgumentException();
  }

  // Copies countT elements of tSize bytes each from the source array into the buffer behind dst.
  private static void writeArray(Object src, int tSize, int srcIndex, HandleValue dst,
      int dstByteOffset, int countT) {
    // Null or empty destinations are reported as NullArgumentException before any handle is read.
    if (dst == null || dst.isEmpty())
      throw new NullArgumentException(MessageCatalog.getText(""));
    if (src == null)
      throw new NullArgumentException(MessageStrings.decode(""));
    IntPairKey handle;
    // Only ArrayLayout handles are accepted because the sub-index check further down needs
    // layout.getElementSize().
    if (!((handle = dst.getHandle()) instanceof ArrayLayout))
      throw new ArgumentException2(MessageCatalog.getText(""),
          MessageStrings.decode(""));
    ArrayLayout layout = (ArrayLayout) handle;
    // Both arrays are wrapped in ArrayUtil so the checks below can compare lengths and the copy
    // can reach the raw arrays, whatever their element type.
    ArrayUtil sourceSlice = ArrayUtil.of(src);
    ArrayUtil targetSlice = ArrayUtil.of(handle.getValue());
    // countT is checked first because the following checks subtract it from array lengths; a count
    // of zero passes and gives a copy length of 0.
    if (countT < 0)
      throw new ArgumentOutOfRangeException2("", MessageCatalog.getText(""));
    if (srcIndex < 0)
      throw new ArgumentOutOfRangeException2(MessageStrings.decode(""),
          MessageCatalog.getText(""));
    // The source must hold countT elements from srcIndex on: with a one-element source and countT
    // 1, srcIndex 0 passes and srcIndex 1 throws.
    if (srcIndex > sourceSlice.getLength() - countT)
      throw new ArgumentOutOfRangeException2(MessageStrings.decode(""));
    // The destination position is compared with the target length minus countT; for a 16-long
    // target and countT 1, position 15 passes and 16 throws.
    if (dstByteOffset > targetSlice.getLength() - countT)
      throw new ArgumentException2(MessageCatalog.getText(""));
    // The handle's own sub-index may not exceed (target length minus countT) times the layout's
    // element size; with length 16, countT 1 and element size 1 the limit is 15.
    if (handle.getSubIndex() > (targetSlice.getLength() - countT) * layout.getElementSize())
      throw new ArgumentOutOfRangeException2(MessageStrings.decode(""));
    try {
      // Only the source side is scaled to bytes here, srcIndex * tSize, while dstByteOffset
      // already counts bytes; writeInts with srcIndex 2 and countT 3 copies 12 bytes starting at
      // source byte 8.
      ByteArrays.copy(sourceSlice.getArray(), srcIndex * tSize, targetSlice.getArray(), dstByteOffset,
          countT * tSize);
    } catch (ArgumentException2 ex) {
      // An ArgumentException2 raised by the copy is replaced by a new one carrying the catalog
      // message; other exceptions pass through unchanged.
      throw new ArgumentException2(MessageCatalog.getText(""));
    }
  }

  public static void writeShort(HandleValue ptr, short value) {
    if (ptr != null && ptr.getHandle() != null) {
      writeArray(new short[] { value }, 2, 0, ptr, ptr.getHandle().getSubIndex(), 1);
      return;
    }
    throw new NullArgumentException();
  }

  public static void writeShortAt(HandleValue ptr, int byteOffset, short value) {
    if (ptr != null && ptr.getHandle() != null) {
      writeArray(new short[] { value }, 2, 0, ptr, ptr.getHandle().getSubIndex() + byteOffset, 1);
      return;
    }
    throw new NullArgumentException();
  }

  public static void writeShorts(short[] src, int srcIndex, HandleValue dst, int countT) {
    if (dst != null && dst.getHandle() != null) {
      writeArray(src, 2, srcIndex, dst, dst.getHandle().getSubIndex(), countT);
      return;
    }
    throw new NullArgumentException();
  }

  public static void writeByte(HandleValue ptr, byte value) {
    if (ptr != null && ptr.getHandle() != null) {
      // elementSize(byte.class) returns 1, so this writes the same width as the literal 1 used by
      // writeBytes.
      writeArray(new byte[] { value }, elementSize(byte.class), 0, ptr, ptr.getHandle().getSubIndex(), 1);
      return;
    }
    throw new NullArgumentException();
  }

  public static void writeByteAt(HandleValue ptr, int byteOffset, byte value) {
    if (ptr != null && ptr.getHandle() != null) {
      writeArray(new byte[] { value }, elementSize(byte.class), 0, ptr, ptr.getHandle().getSubIndex() + byteOffset, 1);
      return;
    }
    throw new NullArgumentException();
  }

  public static void writeBytes(byte[] src, int srcIndex, HandleValue dst, int countT) {
    if (dst != null && dst.getHandle() != null) {
      writeArray(src, 1, srcIndex, dst, dst.getHandle().getSubIndex(), countT);
      return;
    }
    throw new NullArgumentException();
  }

  /**
   * Chars take two bytes each, the same width elementSize gives char.
   */
  public static void writeChars(char[] src, int srcIndex, HandleValue dst, int countT) {
    if (dst != null && dst.getHandle() != null) {
      writeArray(src, 2, srcIndex, dst, dst.getHandle().getSubIndex(), countT);
      return;
    }
    throw new NullArgumentException();
  }

  public static void writeInt(HandleValue ptr, int value) {
    if (ptr != null && ptr.getHandle() != null) {
      writeArray(new int[] { value }, 4, 0, ptr, ptr.getHandle().getSubIndex(), 1);
      return;
    }
    throw new NullArgumentException();
  }

  public static void writeInts(int[] src, int srcIndex, HandleValue dst, int countT) {
    if (dst != null && dst.getHandle() != null) {
      writeArray(src, 4, srcIndex, dst, dst.getHandle().getSubIndex(), countT);
      return;
    }
    throw new NullArgumentException();
  }

  /**
   * Floats are copied four bytes each, matching elementSize for float.
   */
  public static void writeFloats(float[] src, int srcIndex, HandleValue dst, int countT) {
    if (dst != null && dst.getHandle() != null) {
      writeArray(src, 4, srcIndex, dst, dst.getHandle().getSubIndex(), countT);
      return;
    }
    throw new NullArgumentException();
  }

  public static void writeDoubles(double[] src, int srcIndex, HandleValue dst, int countT) {
    if (dst != null && dst.getHandle() != null) {
      writeArray(src, 8, srcIndex, dst, dst.getHandle().getSubIndex(), countT);
      return;
    }
    throw new NullArgumentException();
  }

  public static void writeLongs(long[] src, int srcIndex, HandleValue dst, int countT) {
    if (dst != null && dst.getHandle() != null) {
      writeArray(src, 8, srcIndex, dst, dst.getHandle().getSubIndex(), countT);
      return;
    }
    throw new NullArgumentException();
  }

  /**
   * Takes either a HandleValue, whose handle is used, or an IntPairKey directly, and returns that
   * handle's computeLong value; anything else, null included, throws NotSupportedException2.
   */
  public static long byteSize(Object handle) {
    if (handle instanceof HandleValue)
      return ((HandleValue) handle).getHandle().computeLong();
    if (handle instanceof IntPairKey)
      return ((IntPairKey) handle).computeLong();
    throw new NotSupportedException2("");
  }

  /**
   * Single-value readers fill a one-element scratch array through readArray and return its only
   * element.
   */
  public static short readShort(HandleValue ptr) {
    if (ptr != null && ptr.getHandle() != null) {
      short[] scratch;
      readArray(ptr, ptr.getHandle().getSubIndex(), scratch = new short[1], 2, 0, 1);
      return scratch[0];
    }
    throw new NullArgumentException();
  }

  public static short readShortAt(HandleValue ptr, int byteOffset) {
    if (ptr != null && ptr.getHandle() != null) {
      short[] scratch;
      readArray(ptr, ptr.getHandle().getSubIndex() + byteOffset, scratch = new short[1], 2, 0, 1);
      return scratch[0];
    }
    throw new NullArgumentException();
  }

  public static byte readByte(HandleValue ptr) {
    if (ptr != null && ptr.getHandle() != null) {
      byte[] scratch;
      readArray(ptr, ptr.getHandle().getSubIndex(), scratch = new byte[1], 1, 0, 1);
      return scratch[0];
    }
    throw new NullArgumentException();
  }

  public static byte readByteAt(HandleValue ptr, int byteOffset) {
    if (ptr != null && ptr.getHandle() != null) {
      byte[] scratch;
      readArray(ptr, ptr.getHandle().getSubIndex() + byteOffset, scratch = new byte[1], 1, 0, 1);
      return scratch[0];
    }
    throw new NullArgumentException();
  }

  public static void readBytes(HandleValue ptr, byte[] dst, int dstIndex, int countT) {
    if (ptr != null && ptr.getHandle() != null) {
      readArray(ptr, ptr.getHandle().getSubIndex(), dst, 1, dstIndex, countT);
      return;
    }
    throw new NullArgumentException();
  }

  public static void readShorts(HandleValue ptr, short[] dst, int dstIndex, int countT) {
    if (ptr != null && ptr.getHandle() != null) {
      readArray(ptr, ptr.getHandle().getSubIndex(), dst, 2, dstIndex, countT);
      return;
    }
    throw new NullArgumentException();
  }

  public static void readChars(HandleValue ptr, char[] dst, int dstIndex, int countT) {
    if (ptr != null && ptr.getHandle() != null) {
      readArray(ptr, ptr.getHandle().getSubIndex(), dst, 2, dstIndex, countT);
      return;
    }
    throw new NullArgumentException();
  }

  public static int readInt(HandleValue ptr) {
    if (ptr != null && ptr.getHandle() != null) {
      int[] scratch;
      readArray(ptr, ptr.getHandle().getSubIndex(), scratch = new int[1], 4, 0, 1);
      return scratch[0];
    }
    throw new NullArgumentException();
  }

  public static int readIntAt(HandleValue ptr, int byteOffset) {
    if (ptr != null && ptr.getHandle() != null) {
      int[] scratch;
      readArray(ptr, ptr.getHandle().getSubIndex() + byteOffset, scratch = new int[1], 4, 0, 1);
      return scratch[0];
    }
    throw new NullArgumentException();
  }

  public static void readInts(HandleValue ptr, int[] dst, int dstIndex, int countT) {
    if (ptr != null && ptr.getHandle() != null) {
      readArray(ptr, ptr.getHandle().getSubIndex(), dst, 4, dstIndex, countT);
      return;
    }
    throw new NullArgumentException();
  }

  public static void readFloats(HandleValue ptr, float[] dst, int dstIndex, int countT) {
    if (ptr != null && ptr.getHandle() != null) {
      readArray(ptr, ptr.getHandle().getSubIndex(), dst, 4, dstIndex, countT);
      return;
    }
    throw new NullArgumentException();
  }

  public static long readLong(HandleValue ptr) {
    if (ptr != null && ptr.getHandle() != null) {
      long[] scratch;
      readArray(ptr, ptr.getHandle().getSubIndex(), scratch = new long[1], 8, 0, 1);
      return scratch[0];
    }
    throw new NullArgumentException();
  }

  public static long readLongAt(HandleValue ptr, int byteOffset) {
    if (ptr != null && ptr.getHandle() != null) {
      long[] scratch = new long[1];
      readArray(ptr, ptr.getHandle().getSubIndex() + byteOffset, scratch, 8, 0, 1);
      return scratch[0];
    }
    throw new NullArgumentException();
  }

  public static void readDoubles(HandleValue ptr, double[] dst, int dstIndex, int countT) {
    if (ptr != null && ptr.getHandle() != null) {
      readArray(ptr, ptr.getHandle().getSubIndex(), dst, 8, dstIndex, countT);
      return;
    }
    throw new NullArgumentException();
  }

  public static void readLongs(HandleValue ptr, long[] dst, int dstIndex, int countT) {
    if (ptr != null && ptr.getHandle() != null) {
      readArray(ptr, ptr.getHandle().getSubIndex(), dst, 8, dstIndex, countT);
      return;
    }
    throw new NullArgumentException();
  }

  // Copies countT elements of tSize bytes each from the buffer behind ptr into the destination array.
  private static void readArray(HandleValue ptr, int byteOffset, Object dst, int tSize, int dstIndex, int countT) {
    // Mirrors writeArray with the roles swapped: the buffer behind ptr is the source and dst is
    // the caller's array.
    if (ptr == null || ptr.isEmpty())
      throw new NullArgumentException(MessageStrings.decode(""));
    if (dst == null)
      throw new NullArgumentException(MessageCatalog.getText(""));
    IntPairKey handle;
    if (!((handle = ptr.getHandle()) instanceof ArrayLayout))
      throw new ArgumentException2(MessageStrings.decode(""),
          "");
    ArrayLayout layout = (ArrayLayout) handle;
    ArrayUtil sourceSlice = ArrayUtil.of(handle.getValue());
    ArrayUtil targetSlice = ArrayUtil.of(dst);
    if (countT < 0)
      throw new ArgumentOutOfRangeException2("", MessageCatalog.getText(""));
    // byteOffset is checked against the source length minus countT, the same form writeArray uses
    // for the destination position.
    if (byteOffset > sourceSlice.getLength() - countT)
      throw new ArgumentOutOfRangeException2(MessageStrings.decode(""));
    if (dstIndex < 0)
      throw new ArgumentOutOfRangeException2(MessageCatalog.getText(""),
          MessageStrings.decode(""));
    if (dstIndex > targetSlice.getLength() - countT)
      throw new ArgumentOutOfRangeException2(MessageCatalog.getText(""));
    // Same sub-index limit as in writeArray, here measured against the source buffer.
    if (handle.getSubIndex() > (sourceSlice.getLength() - countT) * layout.getElementSize())
      throw new ArgumentOutOfRangeException2(MessageStrings.decode(""));
    try {
      // Here the destination side is scaled, dstIndex * tSize, and byteOffset is used as is;
      // readInts with dstIndex 1 and countT 2 copies 8 bytes into the int array starting at its
      // byte 4.
      ByteArrays.copy(sourceSlice.getArray(), byteOffset, targetSlice.getArray(), dstIndex * tSize, countT * tSize);
    } catch (ArgumentException2 ex) {
      // As in writeArray, only an ArgumentException2 from the copy is rewrapped.
      throw new ArgumentException2(MessageCatalog.getText(""));
    }
  }

  /**
   * Calls release on the handle without checks, so ptr and its handle must be non-null.
   */
  public static void dispose(HandleValue ptr) {
    ptr.getHandle().release();
  }

  /**
   * Widths in bytes for primitive and boxed types; HandleValue counts as 8, the width copyBuffer
   * and writeBuffer use to store a handle as a long. Any other class throws, with the class
   * printed before the message.
   */
  public static int elementSize(Class type) {
    if (type == HandleValue.class || type == long.class || type == Long.class)
      return 8;
    if (type == int.class || type == Integer.class)
      return 4;
    if (type == short.class || type == Short.class)
      return 2;
    if (type == byte.class || type == Byte.class)
      return 1;
    if (type == char.class || type == Character.class)
      return 2;
    if (type == boolean.class || type == Boolean.class)
      return 1;
    if (type == float.class || type == Float.class)
      return 4;
    if (type == double.class || type == Double.class)
      return 8;
    throw new UnsupportedFeatureException(type + MessageStrings.decode(""));
  }

  /**
   * Returns FontDepth.getDepth() unchanged.
   */
  public static int defaultOrder() {
    return FontDepth.getDepth();
  }

  /**
   * This and the following methods ignore their arguments and always throw
   * UnsupportedFeatureException.
   */
  public static byte readByteUnsupported(Object ptr, int byteOffset) {
    throw new UnsupportedFeatureException(MessageCatalog.getText(""));
  }

  public static short readShortUnsupported(Object ptr, int byteOffset) {
    throw new UnsupportedFeatureException(MessageCatalog.getText(""));
  }

  public static int readIntAtUnsupported(Object ptr, int byteOffset) {
    throw new UnsupportedFeatureException(MessageCatalog.getText(""));
  }

  public static void putLongUnsupported(Object ptr, int byteOffset, long value) {
    throw new UnsupportedFeatureException(MessageStrings.decode(""));
  }

  public static int readIntUnsupported(Object ptr, int byteOffset) {
    throw new UnsupportedFeatureException(MessageCatalog.getText(""));
  }

  public static void putIntUnsupported(Object ptr, int byteOffset, int value) {
    throw new UnsupportedFeatureException(MessageStrings.decode(""));
  }

  public static int readIntSlotUnsupported(Object ptr, int byteOffset) {
    throw new UnsupportedFeatureException(MessageStrings.decode(""));
  }

  public static void putByteUnsupported(Object ptr, int byteOffset, byte value) {
    throw new UnsupportedFeatureException(MessageCatalog.getText(""));
  }

  public static void putByteAtUnsupported(Object ptr, int byteOffset, byte value) {
    throw new UnsupportedFeatureException(MessageStrings.decode(""));
  }
}
