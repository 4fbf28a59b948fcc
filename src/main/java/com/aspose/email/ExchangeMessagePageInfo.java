package com.aspose.email;

/**
 * <p>A page of messages listed from an Exchange server: the messages of the page, where the page stands,
 * how many there are in all, and whether it is the last page.</p>
 */
public class ExchangeMessagePageInfo extends PageInfo
{
	private final ExchangeMessageInfoCollection items = new ExchangeMessageInfoCollection();

	/**
	 * Initializes a new instance of the {@link ExchangeMessagePageInfo} class for the first page.
	 *
	 * @param itemsPerPage The number of items a page holds.
	 */
	public ExchangeMessagePageInfo(int itemsPerPage)
	{
		// Starts at page offset 0.
		this(itemsPerPage, 0);
	}

	/**
	 * Initializes a new instance of the {@link ExchangeMessagePageInfo} class.
	 *
	 * @param itemsPerPage The number of items a page holds.
	 * @param pageOffset The index of the page.
	 */
	public ExchangeMessagePageInfo(int itemsPerPage, int pageOffset)
	{
		// Passes 0 and false for the other two page fields, and nothing in this class changes
		// them.
		super(0, itemsPerPage, pageOffset, false);
	}

	/**
	 * Gets the messages of the page.
	 */
	public final ExchangeMessageInfoCollection getItems()
	{
		return this.items;
	}
}
