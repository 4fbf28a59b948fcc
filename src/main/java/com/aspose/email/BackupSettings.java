package com.aspose.email;

/**
 * Settings of the backup of IMAP folders to a personal storage.
 */
public class BackupSettings
{
	private boolean executeRecursively;

	/**
	 * Defaults are three retries, 1000 ms (one second) apart.
	 */
	private int numberOfAttemptsToRepeat = 3;

	private int timeoutBetweenAttempts = 1000;

	/**
	 * Initializes a new instance of the BackupSettings class.
	 */
	public BackupSettings()
	{
	}

	/**
	 * Converts backup options to settings.
	 * 
	 * @param options The options (see {@link BackupOptions}).
	 * @return The settings.
	 */
	public static BackupSettings to_BackupSettings(int options)
	{
		BackupSettings settings = new BackupSettings();
		// Only the Recursive bit is read; the other bits are ignored, and the retry values keep
		// their defaults.
		settings.setExecuteRecursively((options & BackupOptions.Recursive) == BackupOptions.Recursive);
		return settings;
	}

	/**
	 * Gets or sets a value indicating whether the sub-folders are backed up too.
	 */
	public final boolean getExecuteRecursively()
	{
		return executeRecursively;
	}

	public final void setExecuteRecursively(boolean value)
	{
		executeRecursively = value;
	}

	/**
	 * Gets or sets how many times a failed step is tried again.
	 */
	public final int getNumberOfAttemptsToRrepeat()
	{
		return numberOfAttemptsToRepeat;
	}

	public final void setNumberOfAttemptsToRrepeat(int value)
	{
		numberOfAttemptsToRepeat = value;
	}

	/**
	 * Gets or sets the time in milliseconds waited before a failed step is tried again.
	 */
	public final int getTimeoutBetweenAttempts()
	{
		return timeoutBetweenAttempts;
	}

	public final void setTimeoutBetweenAttempts(int value)
	{
		timeoutBetweenAttempts = value;
	}
}
