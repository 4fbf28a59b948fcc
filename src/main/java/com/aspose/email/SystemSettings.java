package com.aspose.email;

import java.io.File;

/**
 * Settings of the machine that the library reads: the pickup folder that messages are written to when
 * they are sent to a pickup directory and none is named.
 */
final class SystemSettings
{
	/** The Java system property that names the pickup folder. */
	static final String PICKUP_FOLDER_PROPERTY = "mail.smtp.pickupdirectory";

	private SystemSettings()
	{
	}

	/**
	 * Gets the pickup folder: the one the system property names, else a "pickup" folder in the
	 * temporary folder.
	 */
	static String getSystemProperty()
	{
		String folder = System.getProperty(PICKUP_FOLDER_PROPERTY);
		// A blank property counts as unset, so "  " falls back just like null.
		if (folder == null || folder.trim().length() == 0)
		{
			// The folder is only named here; it is not created.
			folder = new File(System.getProperty("java.io.tmpdir"), "pickup").getPath();
		}
		return folder;
	}
}
