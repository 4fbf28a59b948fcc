package com.aspose.email;

/**
* Specifies a type of day of week. May also be one of the following:
* All weekdays
* All weekend days
* Any day of week or day.
*/

public final class CalendarDay extends com.aspose.email.system.Enum
{
	static
    {
        register(new SimpleEnum(CalendarDay.class, Integer.class)
		{{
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
		}});
    }

    private CalendarDay() {}
    /**
	* No day of week.
	*/
	public static final int None = 0;
    /**
	* Monday.
	*/
	public static final int Monday = 1;
    /**
	* Tuesday.
	*/
	public static final int Tuesday = 2;
    /**
	* Wednesday.
	*/
	public static final int Wednesday = 3;
    /**
	* Thursday.
	*/
	public static final int Thursday = 4;
    /**
	* Friday.
	*/
	public static final int Friday = 5;
    /**
	* Saturday.
	*/
	public static final int Saturday = 6;
    /**
	* Sunday.
	*/
	public static final int Sunday = 7;
    /**
	* Any day of week.
	*/
	public static final int Day = 8;
    /**
	* Any weekday.
	*/
	public static final int WeekDay = 9;
    /**
	* Any weekend day.
	*/
	public static final int WeekendDay = 10;
}
