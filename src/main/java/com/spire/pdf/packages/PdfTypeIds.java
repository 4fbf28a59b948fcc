/*
 * Defines twelve integer type codes numbered 1 to 12 and registers all of them with EnumBase when
 * the class is initialized; the private constructor keeps it from being instantiated.
 */
package com.spire.pdf.packages;

public final class PdfTypeIds extends EnumBase {
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;

    private PdfTypeIds() {
    }

    static {
        // Registration runs in the static initializer, so it happens once, the first time the
        // class is initialized, and the entries carry the codes as longs.
        EnumBase.register(new EnumRegistration(PdfTypeIds.class, Integer.class) {
            {
                // Odd codes take their names from Offset.decodeString and even codes from
                // EntryNames.decodeString.
                addEntry(Offset.decodeString(""), (long) TYPE_1);
                addEntry(EntryNames.decodeString(""), (long) TYPE_2);
                addEntry(Offset.decodeString(""), (long) TYPE_3);
                addEntry(EntryNames.decodeString(""), (long) TYPE_4);
                addEntry(Offset.decodeString(""), (long) TYPE_5);
                addEntry(EntryNames.decodeString(""), (long) TYPE_6);
                addEntry(Offset.decodeString(""), (long) TYPE_7);
                addEntry(EntryNames.decodeString(""), (long) TYPE_8);
                addEntry(Offset.decodeString(""), (long) TYPE_9);
                addEntry(EntryNames.decodeString(""), (long) TYPE_10);
                addEntry(Offset.decodeString(""), (long) TYPE_11);
                addEntry(EntryNames.decodeString(""), (long) TYPE_12);
            }
        });
    }
}
