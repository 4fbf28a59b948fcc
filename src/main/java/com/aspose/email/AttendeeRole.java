/*
 * Defines the ROLE attendee parameter as a BaseName named ROLE, with three shared instances whose
 * getValue returns the participation value each was built with.
 */
package com.aspose.email;

/**
 * The role parameter (ROLE) of a calendar attendee.
 */
final class AttendeeRole extends BaseName
{
	static final String NAME = "ROLE";

	static final AttendeeRole REQUIRED = new AttendeeRole("REQ-PARTICIPANT");
	static final AttendeeRole OPTIONAL = new AttendeeRole("OPT-PARTICIPANT");
	static final AttendeeRole CHAIR = new AttendeeRole("CHAIR");

	private final String value;

	AttendeeRole(String value)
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
