package com.aspose.email;

/// <summary>
    /// Enum BusyStatus (free, tentative, busy, or out of office)
    /// </summary>
public final class MapiCalendarBusyStatus extends com.aspose.email.system.Enum
{
    private MapiCalendarBusyStatus() { }

    static
    {
        register(new SimpleEnum(MapiCalendarBusyStatus.class, Integer.class)
        {
            {
                addConstant(MessageDecoder.decode(new byte[]{}), 0L);
                addConstant(MessageDecoder.decode(new byte[]{}), 1L);
                addConstant(MessageDecoder.decode(new byte[]{}), 2L);
                addConstant(MessageDecoder.decode(new byte[]{}), 3L);
            }
        });
    }

    /// <summary>
    /// Free
    /// </summary>
    public static final int Free = 0;

    /// <summary>
    /// Tentative
    /// </summary>
    public static final int Tentative = 1;

    /// <summary>
    /// Busy
    /// </summary>
    public static final int Busy = 2;

    /// <summary>
    /// Out of Office
    /// </summary>
    public static final int OutOfOffice = 3;
}
