/*
 * Int constants registered with EnumBase as named Integer values when the class loads; the private
 * constructor keeps the class from being instantiated.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

@ModeSet
public final class FlagConstants3 extends EnumBase {

    public static final int FLAG_1 = 1;
    public static final int FLAG_2 = 2;
    public static final int FLAG_3 = 3;
    public static final int NONE = 0;
    /**
     * 28 is 4 + 8 + 16, so ALL equals FLAG_4 | FLAG_8 | FLAG_16 and holds none of 1, 2 or 3.
     */
    public static final int ALL = 28;
    public static final int FLAG_4 = 4;
    public static final int FLAG_8 = 8;
    public static final int FLAG_16 = 16;

    private FlagConstants3() {}

    static {
        // Entries are registered in the order 1, 2, 3, 0, 4, 8, 16, 28, not in declaration order.
        EnumBase.register(new EnumRegistration(FlagConstants3.class, Integer.class) {
            {
                addEntry(ParseMessages2.lookup(""), 1L);
                addEntry(Event.getName(""), 2L);
                addEntry(ParseMessages2.lookup(""), 3L);
                addEntry(Event.getName(""), 0L);
                addEntry(ParseMessages2.lookup(""), 4L);
                addEntry(Event.getName(""), 8L);
                addEntry(ParseMessages2.lookup(""), 16L);
                addEntry(Event.getName(""), 28L);
            }
        });
    }


 }
