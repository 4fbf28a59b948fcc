package com.aspose.email;

/**
 
 <b>CalendarType</b>: It specifies the client calendar type that is used to generate the recurring event.<br><br>

 */
public final class MapiCalendarRecurrenceCalendarType extends com.aspose.email.system.Enum {

	/**
	FIELD: Default calendar type.
	 */
	public static final int Default = 0x00000000;
	/**
	 * FIELD: The Gregorian calendar.
	 */
	public static final int CAL_GREGORIAN = 0x00000001;
	/**
	 * FIELD: The US version of the Gregorian calendar.
	 */
	public static final int CAL_GREGORIAN_US = 0x00000002;
	/**
	 * FIELD: The Japanese Emperor Year calendar.
	 */
	public static final int CAL_JAPAN = 0x00000003;
	/**
	 * FIELD: The Taiwanese calendar.
	 */
	public static final int CAL_TAIWAN = 0x00000004;
	/**
	 * FIELD: The Korean Tangun Year calendar.
	 */
	public static final int CAL_KOREA = 0x00000005;
	/**
	 * FIELD: The Hijri (Arabic Lunar) calendar.
	 */
	public static final int CAL_HIJRI = 0x00000006;
	/**
	 * FIELD: The Thai calendar.
	 */
	public static final int CAL_THAI = 0x00000007;
	/**
	 * FIELD: The Hebrew (Lunar) calendar.
	 */
	public static final int CAL_HEBREW = 0x00000008;
	/**
	 * FIELD: The Gregorian Middle East French calendar.
	 */
	public static final int CAL_GREGORIAN_ME_FRENCH = 0x00000009;
	/**
	 * FIELD: The Gregorian Arabic calendar.
	 */
	public static final int CAL_GREGORIAN_ARABIC = 0x0000000A;
	/**
	 * FIELD: The Gregorian Transliterated English calendar.
	 */
	public static final int CAL_GREGORIAN_XLIT_ENGLISH = 0x0000000B;
	/**
	 * FIELD: The Gregorian Transliterated French calendar.
	 */
	public static final int CAL_GREGORIAN_XLIT_FRENCH = 0x0000000C;
	/**
	 * FIELD: The Japanese Lunar calendar.
	 */
	public static final int CAL_LUNAR_JAPANESE = 0x0000000E;
	/**
	 * FIELD: The Chinese Lunar calendar.
	 */
	public static final int CAL_CHINESE_LUNAR = 0x0000000F;
	/**
	 * FIELD: The SAKA calendar.
	 */
	public static final int CAL_SAKA = 0x00000010;
	/**
	 * FIELD: The Chinese Eto calendar.
	 */
	public static final int CAL_LUNAR_ETO_CHN = 0x00000011;
	/**
	 * FIELD: The Korean Eto calendar.
	 */
	public static final int CAL_LUNAR_ETO_KOR = 0x00000012;
	/**
	 * FIELD: The Japanese Rokuyou calendar.
	 */
	public static final int CAL_LUNAR_ROKUYOU = 0x00000013;
	/**
	 * FIELD: The Korean Lunar calendar.
	 */
	public static final int CAL_LUNAR_KOREAN = 0x00000014;
	/**
	 * FIELD: The Umm al-Qura calendar.
	 */
	public static final int CAL_UMALQURA = 0x00000017;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiCalendarRecurrenceCalendarType.class, Integer.class
		) {
			{
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceCalendarType.Default);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceCalendarType.CAL_GREGORIAN);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceCalendarType.CAL_GREGORIAN_US);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceCalendarType.CAL_JAPAN);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceCalendarType.CAL_TAIWAN);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceCalendarType.CAL_KOREA);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceCalendarType.CAL_HIJRI);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceCalendarType.CAL_THAI);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceCalendarType.CAL_HEBREW);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceCalendarType.CAL_GREGORIAN_ME_FRENCH);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceCalendarType.CAL_GREGORIAN_ARABIC);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceCalendarType.CAL_GREGORIAN_XLIT_ENGLISH);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceCalendarType.CAL_GREGORIAN_XLIT_FRENCH);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceCalendarType.CAL_LUNAR_JAPANESE);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceCalendarType.CAL_CHINESE_LUNAR);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceCalendarType.CAL_SAKA);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceCalendarType.CAL_LUNAR_ETO_CHN);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceCalendarType.CAL_LUNAR_ETO_KOR);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceCalendarType.CAL_LUNAR_ROKUYOU);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceCalendarType.CAL_LUNAR_KOREAN);
				addConstant(zbit.a(new byte[]{}), MapiCalendarRecurrenceCalendarType.CAL_UMALQURA);
			}
		});
	}

	private MapiCalendarRecurrenceCalendarType()
	{
		//----Private constructor to prevent the compiler from generating a default one----
	}
}
