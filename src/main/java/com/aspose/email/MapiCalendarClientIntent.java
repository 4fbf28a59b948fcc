/*
 * Defines the client-intent values of an attendee response for a calendar item as single-bit
 * integer flags and registers them with the enum framework, so they can be combined and named.
 */
package com.aspose.email;

/*
    Client intent of overall attendee response(for calendar item)
    Enumeration flags/options 
*/
public final class MapiCalendarClientIntent extends com.aspose.email.system.Enum
{
    /**
     * The private constructor means only the static constants are used.
     */
    private MapiCalendarClientIntent() { }

    static
    {
    	// FlaggedEnum lets a value be a bitwise OR of constants, e.g. Delegate | RespondedAccept
    	// gives 0x22.
    	register(new FlaggedEnum(MapiCalendarClientIntent.class, Integer.class)
        {
            {
            	// The registered values match the public constants below in the same order: 13
            	// bits from 0x1 to 0x1000. A new flag needs both a registration here and a
            	// matching constant, and the next free bit is 0x2000.
            	addConstant(MessageDecoder.decode(new byte[]{}), 0x00000001L);
            	addConstant(MessageDecoder.decode(new byte[]{}), 0x00000002L);
            	addConstant(MessageDecoder.decode(new byte[]{}), 0x00000004L);
            	addConstant(MessageDecoder.decode(new byte[]{}), 0x00000008L);
            	addConstant(MessageDecoder.decode(new byte[]{}), 0x00000010L);
            	addConstant(MessageDecoder.decode(new byte[]{}), 0x00000020L);
            	addConstant(MessageDecoder.decode(new byte[]{}), 0x00000040L);
            	addConstant(MessageDecoder.decode(new byte[]{}), 0x00000080L);
            	addConstant(MessageDecoder.decode(new byte[]{}), 0x00000100L);
            	addConstant(MessageDecoder.decode(new byte[]{}), 0x00000200L);
            	addConstant(MessageDecoder.decode(new byte[]{}), 0x00000400L);
            	addConstant(MessageDecoder.decode(new byte[]{}), 0x00000800L);
            	addConstant(MessageDecoder.decode(new byte[]{}), 0x00001000L);
            }
        });
    }

    /// <summary>
    /// Manager
    /// </summary>
    public static final int Manager = 0x00000001;

    /// <summary>
    /// Delegate
    /// </summary>
    public static final int Delegate = 0x00000002;

    /// <summary>
    /// DeletedWithNoResponse
    /// </summary>
    public static final int DeletedWithNoResponse = 0x00000004;

    /// <summary>
    /// DeletedExceptionWithNoResponse
    /// </summary>
    public static final int DeletedExceptionWithNoResponse = 0x00000008;

    /// <summary>
    /// RespondedTentative
    /// </summary>
    public static final int RespondedTentative = 0x00000010;

    /// <summary>
    /// RespondedAccept
    /// </summary>
    public static final int RespondedAccept = 0x00000020;

    /// <summary>
    /// RespondedDecline
    /// </summary>
    public static final int RespondedDecline = 0x00000040;

    /// <summary>
    /// ModifiedStartTime
    /// </summary>
    public static final int ModifiedStartTime = 0x00000080;

    /// <summary>
    /// ModifiedEndTime
    /// </summary>
    public static final int ModifiedEndTime = 0x00000100;

    /// <summary>
    /// ModifiedLocation
    /// </summary>
    public static final int ModifiedLocation = 0x00000200;

    /// <summary>
    /// RespondedExceptionDecline
    /// </summary>
    public static final int RespondedExceptionDecline = 0x00000400;

    /// <summary>
    /// Canceled
    /// </summary>
    public static final int Canceled = 0x00000800;

    /// <summary>
    /// ExceptionCanceled
    /// </summary>
    public static final int ExceptionCanceled = 0x00001000;
}
