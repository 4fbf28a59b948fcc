/*
 * Registers fifteen int constants, 0 through 14, with EnumBase so that each is paired with a name.
 * The static initializer runs once when the class is first initialized. It adds each name, decoded
 * alternately by MessageStrings and ErrorMessages, together with its constant widened to long. The
 * class cannot be instantiated; it serves only as the registration key and as the holder of the
 * constants.
 */
package com.spire.pdf.packages;

public final class ModeConverter extends EnumBase
{
    /**
     * Static class initializer
     */
    static
    {
        // The anonymous EnumRegistration subclass fills itself in its instance initializer, so all
        // fifteen pairs are added before register receives it; Integer.class gives the constants'
        // underlying type.
        EnumBase.register(
                new  EnumRegistration(ModeConverter.class, Integer.class)
                {
                    {
                        add(MessageStrings.decode(""),
                                (long) com.spire.pdf.packages.ModeConverter.MODE_0);
                        add(ErrorMessages.decode(""),
                                (long) com.spire.pdf.packages.ModeConverter.MODE_1);
                        add(MessageStrings.decode(""),
                                (long) com.spire.pdf.packages.ModeConverter.MODE_2);
                        add(ErrorMessages.decode(""),
                                (long) com.spire.pdf.packages.ModeConverter.MODE_3);
                        add(MessageStrings.decode(""),
                                (long) com.spire.pdf.packages.ModeConverter.MODE_4);
                        add(ErrorMessages.decode(""),
                                (long) com.spire.pdf.packages.ModeConverter.MODE_5);
                        add(MessageStrings.decode(""),
                                (long) com.spire.pdf.packages.ModeConverter.MODE_6);
                        add(ErrorMessages.decode(""),
                                (long) com.spire.pdf.packages.ModeConverter.MODE_7);
                        add(MessageStrings.decode(""),
                                (long) com.spire.pdf.packages.ModeConverter.MODE_8);
                        add(ErrorMessages.decode(""),
                                (long) com.spire.pdf.packages.ModeConverter.MODE_9);
                        add(MessageStrings.decode(""),
                                (long) com.spire.pdf.packages.ModeConverter.MODE_10);
                        add(ErrorMessages.decode(""),
                                (long) com.spire.pdf.packages.ModeConverter.MODE_11);
                        add(MessageStrings.decode(""),
                                (long) com.spire.pdf.packages.ModeConverter.MODE_12);
                        add(ErrorMessages.decode(""),
                                (long) com.spire.pdf.packages.ModeConverter.MODE_13);
                        add(MessageStrings.decode(""),
                                (long) com.spire.pdf.packages.ModeConverter.MODE_14);
                    }
                });
    }
 
    /**
     * Private, so the class is used only through its static constants and its registration.
     */
    private ModeConverter() { }
 
    /**
     * Each constant is a compile-time constant, so the static initializer above can refer to it
     * even though it is declared further down; the values must stay matched to the pairs added
     * there.
     */
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;
    public static final int MODE_5 = 5;
    public static final int MODE_6 = 6;
    public static final int MODE_7 = 7;
    public static final int MODE_8 = 8;
    public static final int MODE_9 = 9;
    public static final int MODE_10 = 10;
    public static final int MODE_11 = 11;
    public static final int MODE_12 = 12;
    public static final int MODE_13 = 13;
    public static final int MODE_14 = 14;
}
