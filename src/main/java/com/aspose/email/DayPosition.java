package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 // Summary:
 // Indicates the position of the week day in a month, e.g. second/third Tuesday.
 */
public final class DayPosition extends Enum {
    /**
     // Summary:
     // Indicates that week day position is not applicable.
     */
    public static final int None = 0;
    /**
     // Summary:
     // Indicates that instance is in the first week of a month
     */
    public static final int First = 1;
    /**
     // Summary:
     // Indicates that instance is in the second week of a month
     */
    public static final int Second = 2;
    /**
     // Summary:
     // Indicates that instance is in the third week of a month
     */
    public static final int Third = 3;
    /**
     // Summary:
     // Indicates that instance is in the fourth week of a month
     */
    public static final int Fourth = 4;
    /**
     // Summary:
     // Indicates that instance is in the last week of a month.
     */
    public static final int Last = 5;

    static {
        Enum.register(new SimpleEnum(DayPosition.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[]{}), None);
                addConstant(StringDecoder.decode(new byte[]{}), First);
                addConstant(StringDecoder.decode(new byte[]{}), Second);
                addConstant(StringDecoder.decode(new byte[]{}), Third);
                addConstant(StringDecoder.decode(new byte[]{}), Fourth);
                addConstant(StringDecoder.decode(new byte[]{}), Last);
            }
        });
    }

    private DayPosition() {
    }
}
