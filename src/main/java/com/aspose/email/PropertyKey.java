package com.aspose.email;

/// <summary>
/// A property line of a calendar or contact object (NAME;PARAMETERS:VALUE): a header field with the
/// names of the properties that the object model reads by name.
/// </summary>
abstract class PropertyKey extends HeaderField {
	// properties of an alarm component
	static final String CALENDARS = "ACTION";
	/**
	 * Go by the string, not the constant name. DATE_RANGE holds TRIGGER, TIME_ZONE_INFO holds
	 * DURATION and GROUPS holds REPEAT.
	 */
	static final String DATE_RANGE = "TRIGGER";
	static final String TIME_ZONE_INFO = "DURATION";
	static final String GROUPS = "REPEAT";
	static final String OPTIONS = "ATTACH";
	static final String HEADER = "DESCRIPTION";
	static final String METADATA = "SUMMARY";

	// properties of events and of the calendar object
	static final String CALENDAR = "VCALENDAR";
	static final String ATTENDEE = "ATTENDEE";
	/**
	 * SUMMARY equals METADATA and DESCRIPTION_KEY equals HEADER, so each pair names the same
	 * property.
	 */
	static final String SUMMARY = "SUMMARY";
	static final String STATUS = "STATUS";
	static final String SEQUENCE = "SEQUENCE";
	static final String UID = "UID";
	static final String DESCRIPTION_KEY = "DESCRIPTION";
	static final String TEXT = "COMMENT";
	static final String ID_RANGE = "RECURRENCE-ID";

	// extension properties that carry the identity of a stored item
	static final String ENTRY_ID = "X-ENTRY-ID";
	static final String SEARCH_KEY = "X-SEARCH-KEY";
	static final String SOURCE_KEY = "X-SOURCE-KEY";
	static final String headerKey = "X-HEADER";
	static final String keyType = "X-TYPE";
	/**
	 * The extension names begin with X-, so they cannot collide with the standard properties
	 * above.
	 */
	static final String tagAl = "X-SWITCH";
	static final String tagAm = "X-FLAG";
	static final String tagAn = "X-VALUE";
	static final String tagAo = "X-TEXT";

	// the ends of lines that the next line continues: a quoted-printable soft break, and the
	// encoded values that run over several lines
	static final String CONTINUATION_MARKER = "=";
	/**
	 * These are matched at the end of a line. MULTILINE_VALUE is the short B form of the base64
	 * encoding name.
	 */
	static final String MULTILINE_TEXT = "ENCODING=QUOTED-PRINTABLE:";
	static final String MULTILINE_DATA = "ENCODING=BASE64:";
	static final String MULTILINE_VALUE = "ENCODING=B:";

	/// <summary>
	/// Initializes a new instance of the PropertyKey class.
	/// </summary>
	/// <param name="name">The property name.</param>
	protected PropertyKey(String name) {
		super(name);
	}

	/// <summary>
	/// Initializes a new instance of the PropertyKey class.
	/// </summary>
	/// <param name="name">The property name.</param>
	/// <param name="parameters">The parameters.</param>
	protected PropertyKey(String name, ParameterCollection parameters) {
		super(name, parameters);
	}
}
