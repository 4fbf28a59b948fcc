package com.aspose.email;

/**
 * <p>A page of appointments listed from an Exchange server: the appointments of the page, where the page stands,
 * how many there are in all, and whether it is the last page.</p>
 */
public class AppointmentPageInfo extends PageInfo
{
	private final com.aspose.email.system.collections.generic.List<Appointment> items = new com.aspose.email.system.collections.generic.List<Appointment>();
	private int itemsPerPage;
	private int pageOffset;
	private int totalCount;
	private boolean lastPage;

	/**
	 * Initializes a new instance of the {@link AppointmentPageInfo} class for the first page.
	 *
	 * @param itemsPerPage The number of items a page holds.
	 */
	public AppointmentPageInfo(int itemsPerPage)
	{
		this(itemsPerPage, 0);
	}

	/**
	 * Initializes a new instance of the {@link AppointmentPageInfo} class.
	 *
	 * @param itemsPerPage The number of items a page holds.
	 * @param pageOffset The index of the page.
	 */
	public AppointmentPageInfo(int itemsPerPage, int pageOffset)
	{
		this.itemsPerPage = itemsPerPage;
		this.pageOffset = pageOffset;
	}

	/**
	 * Gets the appointments of the page.
	 */
	public final com.aspose.email.system.collections.generic.List<Appointment> getItems()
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
