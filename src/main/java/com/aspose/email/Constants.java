package com.aspose.email;

/**
 * The element names of an Autodiscover GetUserSettings response that the settings reader walks:
 * UserResponses holds a UserResponse, which holds the UserSettings.
 */
final class Constants
{
	static final String OUTER_ELEMENT = "UserResponses";
	static final String LIST_ELEMENT = "UserResponse";
	static final String SETTINGS_ELEMENT = "UserSettings";

	private Constants()
	{
	}
}
