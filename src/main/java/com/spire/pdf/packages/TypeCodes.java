/*
 * Defines the integer codes 0 through 23 as constants and registers each one with a label in
 * EnumBase when the class is initialised. The labels alternate between two sources: even codes
 * take theirs from ErrorText7 and odd codes from ErrorMessages24. Each code is widened to long
 * before it is passed to the registry.
 */
package com.spire.pdf.packages;

public final class TypeCodes {
    static {
        // The anonymous EnumRegistration subclass adds its entries in an instance initialiser, so
        // the registration object is complete before EnumBase.register receives it.
        EnumBase.register(new EnumRegistration(TypeCodes.class, Integer.class) {
            {
                // A new code must be added here as well as declared below, or it gets no
                // registered entry.
                addEntry(ErrorText7.create(""), (long) Code0);
                addEntry(ErrorMessages24.create(""), (long) Code1);
                addEntry(ErrorText7.create(""), (long) Code2);
                addEntry(ErrorMessages24.create(""), (long) Code3);
                addEntry(ErrorText7.create(""), (long) Code4);
                addEntry(ErrorMessages24.create(""), (long) Code5);
                addEntry(ErrorText7.create(""), (long) Code6);
                addEntry(ErrorMessages24.create(""), (long) Code7);
                addEntry(ErrorText7.create(""), (long) Code8);
                addEntry(ErrorMessages24.create(""), (long) Code9);
                addEntry(ErrorText7.create(""), (long) Code10);
                addEntry(ErrorMessages24.create(""), (long) Code11);
                addEntry(ErrorText7.create(""), (long) Code12);
                addEntry(ErrorMessages24.create(""), (long) Code13);
                addEntry(ErrorText7.create(""), (long) Code14);
                addEntry(ErrorMessages24.create(""), (long) Code15);
                addEntry(ErrorText7.create(""), (long) Code16);
                addEntry(ErrorMessages24.create(""), (long) Code17);
                addEntry(ErrorText7.create(""), (long) Code18);
                addEntry(ErrorMessages24.create(""), (long) Code19);
                addEntry(ErrorText7.create(""), (long) Code20);
                addEntry(ErrorMessages24.create(""), (long) Code21);
                addEntry(ErrorText7.create(""), (long) Code22);
                addEntry(ErrorMessages24.create(""), (long) Code23);

            }
        });
    }

    /**
     * Each constant is a compile-time constant, so its value is already set when the static block
     * above reads it, even though the declaration comes later in the file.
     */
    public static final int Code0 = (int) 0L;

    public static final int Code1 = (int) 1L;

    public static final int Code2 = (int) 2L;

    public static final int Code3 = (int) 3L;

    public static final int Code4 = (int) 4L;

    public static final int Code5 = (int) 5L;

    public static final int Code6 = (int) 6L;

    public static final int Code7 = (int) 7L;

    public static final int Code8 = (int) 8L;

    public static final int Code9 = (int) 9L;

    public static final int Code10 = (int) 10L;

    public static final int Code11 = (int) 11L;

    public static final int Code12 = (int) 12L;

    public static final int Code13 = (int) 13L;

    public static final int Code14 = (int) 14L;

    public static final int Code15 = (int) 15L;

    public static final int Code16 = (int) 16L;

    public static final int Code17 = (int) 17L;

    public static final int Code18 = (int) 18L;

    public static final int Code19 = (int) 19L;

    public static final int Code20 = (int) 20L;

    public static final int Code21 = (int) 21L;

    public static final int Code22 = (int) 22L;

    public static final int Code23 = (int) 23L;

}
