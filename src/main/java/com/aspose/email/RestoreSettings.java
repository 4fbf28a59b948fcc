package com.aspose.email;

/**
 * <p>The settings of restoring PST folders to an Exchange server.</p>
 */
public class RestoreSettings
{
	/**
	 * Null until set.
	 */
	private ExchangeFolderInfoCollection folders;
	/**
	 * Zero until set; the value is kept as given, with no check of its bits.
	 */
	private int options;
	/**
	 * Null until set.
	 */
	private BeforeItemCallback beforeItemCallback;

	/**
	 * Initializes a new instance of the {@link RestoreSettings} class.
	 */
	public RestoreSettings()
	{
	}

	/**
	 * Gets the folders.
	 */
	public final ExchangeFolderInfoCollection getFolders()
	{
		return this.folders;
	}

	/**
	 * Sets the folders.
	 */
	public final void setFolders(ExchangeFolderInfoCollection value)
	{
		this.folders = value;
	}

	/**
	 * Gets the options.
	 */
	public final int getOptions()
	{
		return this.options;
	}

	/**
	 * Sets the options.
	 */
	public final void setOptions(int value)
	{
		this.options = value;
	}

	/**
	 * Gets the before item callback.
	 */
	public final BeforeItemCallback getBeforeItemCallback()
	{
		return this.beforeItemCallback;
	}

	/**
	 * Sets the before item callback.
	 */
	public final void setBeforeItemCallback(BeforeItemCallback value)
	{
		this.beforeItemCallback = value;
	}

}
