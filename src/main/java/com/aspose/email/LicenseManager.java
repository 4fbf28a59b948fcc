package com.aspose.email;

/**
 * Tells the licence state to the code that limits what it does in evaluation mode.
 */
final class LicenseManager
{
	/**
	 * There are no instances; only the static check is used.
	 */
	private LicenseManager()
	{
	}

	/**
	 * Returns 1 when a licence is in force, 0 in evaluation mode.
	 */
	static int checkLicense()
	{
		return LicenseChecker.isLicensed() ? 1 : 0;
	}
}
