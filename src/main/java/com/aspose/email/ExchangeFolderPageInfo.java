package com.aspose.email;

/**
 * <p>A page of folders listed from an Exchange server: the folders of the page, where the page stands,
 * how many there are in all, and whether it is the last page.</p>
 */
public class ExchangeFolderPageInfo extends PageInfo
{
	private final ExchangeFolderInfoCollection items = new ExchangeFolderInfoCollection();
	private int itemsPerPage;
	private int pageOffset;
	private int totalCount;
	private boolean lastPage;

	/**
	 * Initializes a new instance of the {@link ExchangeFolderPageInfo} class for the first page.
	 *
	 * @param itemsPerPage The number of items a page holds.
	 */
	public ExchangeFolderPageInfo(int itemsPerPage)
	{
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
		this.itemsPerPage = itemsPerPage;
		this.pageOffset = pageOffset;
	}

	/**
	 * Gets the folders of the page.
	 */
	public final ExchangeFolderInfoCollection getItems()
	{
		return this.items;
	}

	/**
	 * Gets the number of items a page holds.
	 */
	public int getItemsPerPage()
	{
		return this.itemsPerPage;
	}

	/**
	 * Gets the index of the page.
	 */
	public int getPageOffset()
	{
		return this.pageOffset;
	}

	/**
	 * Gets the number of items in all pages.
	 */
	public int getTotalCount()
	{
		return this.totalCount;
	}

	/**
	 * Sets the number of items in all pages.
	 */
	public void setTotalCount(int value)
	{
		this.totalCount = value;
	}

	/**
	 * Gets whether the page is the last one.
	 */
	public boolean getLastPage()
	{
		return this.lastPage;
	}

	/**
	 * Sets whether the page is the last one.
	 */
	public void setLastPage(boolean value)
	{
		this.lastPage = value;
	}
}
