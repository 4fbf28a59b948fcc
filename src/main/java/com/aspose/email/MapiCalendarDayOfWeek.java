/*
 * Defines the days of the week as single-bit flags, from Sunday at 0x01 up to Saturday at 0x40,
 * and registers them with the enum framework so days can be combined.
 */
package com.aspose.email;

/// <summary>
    /// Specifies Day of week
    /// </summary>
public final class MapiCalendarDayOfWeek extends com.aspose.email.system.Enum
{
    private MapiCalendarDayOfWeek() { }

    static
    {
        // Flags combine by OR, e.g. Monday | Wednesday | Friday gives 0x2A; registration runs from
        // Saturday down to Sunday, matching the order of the constants below.
        register(new FlaggedEnum(MapiCalendarDayOfWeek.class, Integer.class)
        {
            {
            	addConstant(MessageDecoder.decode(new byte[]{}), 0x00000040L);
            	addConstant(MessageDecoder.decode(new byte[]{}), 0x00000020L);
            	addConstant(MessageDecoder.decode(new byte[]{}), 0x00000010L);
            	addConstant(MessageDecoder.decode(new byte[]{}), 0x00000008L);
            	addConstant(MessageDecoder.decode(new byte[]{}), 0x00000004L);
            	addConstant(MessageDecoder.decode(new byte[]{}), 0x00000002L);
            	addConstant(MessageDecoder.decode(new byte[]{}), 0x00000001L);
            }
        });
    }

    /// <summary>
    /// Saturday
    /// </summary>
    public static final int Saturday = 0x00000040;

    /// <summary>
    /// Friday
    /// </summary>
    public static final int Friday = 0x00000020;

    /// <summary>
    /// Thursday
    /// </summary>
    public static final int Thursday = 0x00000010;

    /// <summary>
    /// Wednesday
    /// </summary>
    public static final int Wednesday = 0x00000008;

    /// <summary>
    /// Tuesday
    /// </summary>
    public static final int Tuesday = 0x00000004;

    /// <summary>
    /// Monday
    /// </summary>
    public static final int Monday = 0x00000002;

    /// <summary>
    /// Sunday
    /// </summary>
    public static final int Sunday = 0x00000001;
}
