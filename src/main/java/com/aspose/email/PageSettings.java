package com.aspose.email;

/**
 * Settings of the listing of messages by page.
 */
public class PageSettings
{
	private String folderName;

	/**
	 * Listing is ascending unless turned off.
	 */
	private boolean ascendingSorting = true;

	private boolean ignoreExceptions;

	/**
	 * Initializes a new instance of the PageSettings class.
	 */
	public PageSettings()
	{
	}

	PageSettings(PageSettings other)
	{
		// A null source keeps the defaults: no folder name, ascending order, and exceptions
		// thrown.
		if (other != null)
		{
			folderName = other.folderName;
			ascendingSorting = other.ascendingSorting;
			ignoreExceptions = other.ignoreExceptions;
		}
	}

	/**
	 * Gets or sets the folder to list; null for the selected folder.
	 */
	public final String getFolderName()
	{
		return folderName;
	}

	public final void setFolderName(String value)
	{
		folderName = value;
	}

	/**
	 * Gets or sets a value indicating whether the messages are listed in ascending order.
	 */
	public final boolean getAscendingSorting()
	{
		return ascendingSorting;
	}

	public final void setAscendingSorting(boolean value)
	{
		ascendingSorting = value;
	}

	/**
	 * Gets or sets a value indicating whether an error while listing gives an empty page instead
	 * of an exception.
	 */
	public final boolean getIgnoreExceptions()
	{
		return ignoreExceptions;
	}

	public final void setIgnoreExceptions(boolean value)
	{
		ignoreExceptions = value;
	}
}
