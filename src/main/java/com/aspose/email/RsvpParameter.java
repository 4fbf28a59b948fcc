package com.aspose.email;

/**
 * The reply request parameter (RSVP) of a calendar attendee; by default a reply is asked for.
 */
final class RsvpParameter extends BaseName
{
	static final String NAME = "RSVP";

	/**
	 * Shared instance asking for a reply.
	 */
	static final RsvpParameter DEFAULT = new RsvpParameter("TRUE");

	private final String value;

	RsvpParameter(String value)
	{
		super(NAME);
		this.value = value;
	}

	@Override
	protected String getValue()
	{
		return this.value;
	}
}
