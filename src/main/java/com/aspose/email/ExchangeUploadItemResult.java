package com.aspose.email;

/**
 * <p>The result of uploading an item to an Exchange folder.</p>
 */
public class ExchangeUploadItemResult
{
	private String itemId;
	/**
	 * False until set, and the error message stays null until set.
	 */
	private boolean success;
	private String errorMessage;

	/**
	 * Initializes a new instance of the {@link ExchangeUploadItemResult} class.
	 */
	public ExchangeUploadItemResult()
	{
	}

	/**
	 * Gets the item id.
	 */
	public final String getItemId()
	{
		return this.itemId;
	}

	/**
	 * Sets the item id.
	 */
	public final void setItemId(String value)
	{
		this.itemId = value;
	}

	/**
	 * Gets the success.
	 */
	public final boolean isSuccessful()
	{
		return this.success;
	}

	/**
	 * Sets the success.
	 */
	public final void setSuccess(boolean value)
	{
		this.success = value;
	}

	/**
	 * Gets the error message.
	 */
	public final String getErrorMessage()
	{
		return this.errorMessage;
	}

	/**
	 * Sets the error message.
	 */
	public final void setErrorMessage(String value)
	{
		this.errorMessage = value;
	}

}
