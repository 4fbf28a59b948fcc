package com.aspose.email;

/**
 * A page of the messages of an IMAP folder: the messages of the page and where the page stands.
 */
public class ImapPageInfo extends PageInfo
{
	private final ImapMessageInfoCollection items;

	/**
	 * Initializes a new instance of the ImapPageInfo class.
	 * @param items The messages of the page.
	 * @param pageOffset The number of the page, from 0.
	 * @param itemsPerPage The number of messages a page holds.
	 * @param totalCount The number of messages in all pages.
	 * @param lastPage true for the last page.
	 */
	ImapPageInfo(ImapMessageInfoCollection items, int pageOffset, int itemsPerPage, int totalCount, boolean lastPage)
	{
		super(pageOffset, itemsPerPage, totalCount, lastPage);
		// Null items become an empty collection, so getItems never returns null.
		this.items = items == null ? new ImapMessageInfoCollection() : items;
	}

	/**
	 * Gets the messages of the page.
	 */
	public final ImapMessageInfoCollection getItems()
	{
		return items;
	}

	/**
	 * Gets the page after this one, or null after the last page.
	 */
	public final PageInfo getNextPage()
	{
		// The next page carries only its position, with no messages, and is never marked last. For
		// example, offset 2 with 10 per page and 35 total gives offset 3, 10 per page, 35 total.
		return getLastPage() ? null : new PageInfo(getPageOffset() + 1, getItemsPerPage(), getTotalCount(), false);
	}
}
