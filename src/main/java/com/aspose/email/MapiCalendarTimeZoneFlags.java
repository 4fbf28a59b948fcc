package com.aspose.email;

public final class MapiCalendarTimeZoneFlags extends com.aspose.email.system.Enum
{
    static
    {
        com.aspose.email.system.Enum.register(new FlaggedEnum(MapiCalendarTimeZoneFlags.class, Integer.class)
        {{
            addConstant(StringDecoder.decode(new byte[] {}), 1L);
            addConstant(StringDecoder.decode(new byte[] {}), 2L);
        }});
    }

    /**
     * Indicates that this time zone information is being applied to the recurrence pattern to establish the time at which exceptions occur.
     */
    public static final int TZRULE_FLAG_RECUR_CURRENT_TZREG = 1;
    /**
     * Indicates that this time zone information is effective for the associated appointment.
     */
    public static final int TZRULE_FLAG_EFFECTIVE_TZREG = 2;

    private MapiCalendarTimeZoneFlags()
    {
    }
}
