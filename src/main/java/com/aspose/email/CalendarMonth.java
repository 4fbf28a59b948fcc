/*
 * Defines month codes as integer constants, with 0 for no month and 1 through 12 for January
 * through December. A static block registers a SimpleEnum for the class, so the shared Enum base
 * can map each registered name to its integer value.
 */
package com.aspose.email;

/**
* Specifies month.
*/

public final class CalendarMonth extends com.aspose.email.system.Enum
{
	/**
	 * Runs once, when the class is first initialized, before any name-to-value lookup through the
	 * Enum base can find this class.
	 */
	static
    {
        register(new SimpleEnum(CalendarMonth.class, Integer.class)
		{{
			// Values are registered 0 through 12 in step with the public constants below, so each
			// registered name pairs with the constant of the same number.
			addConstant(MessageDecoder.decode(new byte[] {}), 0L);
			addConstant(MessageDecoder.decode(new byte[] {}), 1L);
			addConstant(MessageDecoder.decode(new byte[] {}), 2L);
			addConstant(MessageDecoder.decode(new byte[] {}), 3L);
			addConstant(MessageDecoder.decode(new byte[] {}), 4L);
			addConstant(MessageDecoder.decode(new byte[] {}), 5L);
			addConstant(MessageDecoder.decode(new byte[] {}), 6L);
			addConstant(MessageDecoder.decode(new byte[] {}), 7L);
			addConstant(MessageDecoder.decode(new byte[] {}), 8L);
			addConstant(MessageDecoder.decode(new byte[] {}), 9L);
			addConstant(MessageDecoder.decode(new byte[] {}), 10L);
			addConstant(MessageDecoder.decode(new byte[] {}), 11L);
			addConstant(MessageDecoder.decode(new byte[] {}), 12L);
		}});
    }

    /**
     * The private constructor stops instantiation; callers use only the static int constants.
     */
    private CalendarMonth() {}
    /**
	* No month.
	*/
	public static final int None = 0;
    /**
	* January.
	*/
	public static final int January = 1;
    /**
	* February.
	*/
	public static final int February = 2;
    /**
	* March.
	*/
	public static final int March = 3;
    /**
	* April.
	*/
	public static final int April = 4;
    /**
	* May.
	*/
	public static final int May = 5;
    /**
	* June.
	*/
	public static final int June = 6;
    /**
	* July.
	*/
	public static final int July = 7;
    /**
	* August.
	*/
	public static final int August = 8;
    /**
	* September.
	*/
	public static final int September = 9;
    /**
	* October.
	*/
	public static final int October = 10;
    /**
	* November.
	*/
	public static final int Novemeber = 11;
    /**
	* December.
	*/
	public static final int December = 12;
}
