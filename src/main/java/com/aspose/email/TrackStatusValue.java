/*
 * The four PARTSTAT values of an attendee, shared as constants. Each is tagged
 * BaseName.TRACK_STATUS, and getValue gives its text, for example NEEDS-ACTION, with the hyphen.
 */
package com.aspose.email;

/**
 * The participation status parameter (PARTSTAT) of a calendar attendee.
 */
final class TrackStatusValue extends BaseName
{
	static final TrackStatusValue ACCEPTED = new TrackStatusValue("ACCEPTED");
	static final TrackStatusValue DECLINED = new TrackStatusValue("DECLINED");
	static final TrackStatusValue TENTATIVE = new TrackStatusValue("TENTATIVE");
	static final TrackStatusValue NEEDS_ACTION = new TrackStatusValue("NEEDS-ACTION");

	private final String value;

	/**
	 * Private, so these four constants are the only instances.
	 */
	private TrackStatusValue(String value)
	{
		super(BaseName.TRACK_STATUS);
		this.value = value;
	}

	@Override
	protected String getValue()
	{
		return this.value;
	}
}
