package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 // Summary:
 // Specifies way to compare dates.
 */
public final class DateComparisonType extends Enum {
    /**
     // Summary:
     // Compare by date.
     */
    public static final int ByDate = 0;
    /**
     // Summary:
     // Compare by date and time.
     */
    public static final int ByDateTime = 1;

    static {
        Enum.register(new SimpleEnum(DateComparisonType.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[]{}), ByDate);
                addConstant(StringDecoder.decode(new byte[]{}), ByDateTime);
            }
        });
    }

    private DateComparisonType() {
    }
}
