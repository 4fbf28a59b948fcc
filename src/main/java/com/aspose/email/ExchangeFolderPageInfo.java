package com.aspose.email;

/**
 * <p>A page of folders listed from an Exchange server: the folders of the page, where the page stands,
 * how many there are in all, and whether it is the last page.</p>
 */
public class ExchangeFolderPageInfo extends PageInfo
{
	/**
	 * Created empty and never replaced. Callers fill this collection through getItems.
	 */
	private final ExchangeFolderInfoCollection items = new ExchangeFolderInfoCollection();

	/**
	 * Initializes a new instance of the {@link ExchangeFolderPageInfo} class for the first page.
	 *
	 * @param itemsPerPage The number of items a page holds.
	 */
	public ExchangeFolderPageInfo(int itemsPerPage)
	{
		// Starts at page offset 0.
		this(itemsPerPage, 0);
	}

	/**
	 * Initializes a new instance of the {@link ExchangeFolderPageInfo} class.
	 *
	 * @param itemsPerPage The number of items a page holds.
	 * @param pageOffset The index of the page.
	 */
	public ExchangeFolderPageInfo(int itemsPerPage, int pageOffset)
	{
		// Passes 0 and false for the other two page fields, and nothing in this class changes
		// them.
		super(0, itemsPerPage, pageOffset, false);
	}

	/**
	 * Gets the folders of the page.
	 */
	public final ExchangeFolderInfoCollection getItems()
	{
		return this.items;
	}
}
