package com.aspose.email;

/**
 * <p>A page of appointments listed from an Exchange server: the appointments of the page, where the page stands,
 * how many there are in all, and whether it is the last page.</p>
 */
public class AppointmentPageInfo extends PageInfo
{
	/**
	 * Created once and returned itself by getItems, so a page is filled and read through the same
	 * list; the field is never replaced.
	 */
	private final com.aspose.email.system.collections.generic.List<Appointment> items = new com.aspose.email.system.collections.generic.List<Appointment>();

	/**
	 * Initializes a new instance of the {@link AppointmentPageInfo} class for the first page.
	 *
	 * @param itemsPerPage The number of items a page holds.
	 */
	public AppointmentPageInfo(int itemsPerPage)
	{
		// Offset 0 makes this the first page.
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
		// Only the page size and offset come from the caller; the other two arguments always start
		// at 0 and false.
		super(0, itemsPerPage, pageOffset, false);
	}

	/**
	 * Gets the appointments of the page.
	 */
	public final com.aspose.email.system.collections.generic.List<Appointment> getItems()
	{
		return this.items;
	}
}
