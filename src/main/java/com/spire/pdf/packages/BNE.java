package com.spire.pdf.packages;

/**
 * Widening of a 32-bit value to a long by the .NET type it stands for, named by its type code
 * (System.TypeCode): unsigned types (Byte 6, UInt16 8, UInt32 10) are widened with zeros, signed
 * ones (SByte 5, Int16 7, Int32 9, Int64 11) with their sign.
 */
public final class BNE {
    private static final int SBYTE = 5;
    private static final int BYTE = 6;
    private static final int INT16 = 7;
    private static final int UINT16 = 8;
    private static final int INT32 = 9;
    private static final int UINT32 = 10;
    private static final int INT64 = 11;

    private BNE() {
    }

    public static long toLongChecked(int value, int typeCode) {
        switch (typeCode) {
            case SBYTE:
                // 0xFF gives -1 as SByte but 255 as Byte.
                return (byte) value;
            case BYTE:
                return value & 0xFFL;
            case INT16:
                return (short) value;
            case UINT16:
                return value & 0xFFFFL;
            case INT32:
            // An Int64 given as an int is widened with its sign, like Int32.
            case INT64:
                return value;
            case UINT32:
                // 0xFFFFFFFF gives 4294967295.
                return value & 0xFFFFFFFFL;
            default:
                // Any non-integer type code is rejected.
                throw new IllegalArgumentException("type code " + typeCode + " is not an integer type");
        }
    }

    /** The same for a value held in a long: Int64 stays as it is, narrower types keep their own bits. */
    public static long toLongChecked(long value, int typeCode) {
        if (typeCode == INT64) {
            return value;
        }
        // Narrower types keep only the low 32 bits before widening: 0x1000000FF as Byte gives 255.
        return toLongChecked((int) value, typeCode);
    }
}
