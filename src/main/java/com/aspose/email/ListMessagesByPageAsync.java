/*
 * Fetches one page of an IMAP folder's message list by listing every matching message first and
 * then cutting the page out locally. The constructors only record the folder, optional query,
 * paging and fetch settings. run executes one MessagesCommand and copies the slice into an
 * ImapPageInfo result. setIgnoreExceptions has effect only if called before run reaches its catch.
 */
package com.aspose.email;

/**
 * Lists one page of the messages of an IMAP folder (those that match a query, when one is given):
 * the messages are listed in order and the page is cut from them.
 */
class ListMessagesByPageAsync extends CompletableRequest
{
	private final String folderName;

	private final MailQuery query;

	private final int itemsPerPage;

	private final int pageOffset;

	private final long fetchOptions;

	private final Iterable<String> fields;

	private final boolean ascending;

	/**
	 * Volatile, so a value set on another thread is seen when run handles a failed listing.
	 */
	private volatile boolean ignoreExceptions;

	public ListMessagesByPageAsync(EmailClient client, String folderName, int itemsPerPage, int pageOffset, long fetchOptions, Iterable<String> fields, boolean ascending)
	{
		super("ListMessagesByPage", client);
		this.folderName = folderName;
		this.query = null;
		this.itemsPerPage = itemsPerPage;
		this.pageOffset = pageOffset;
		this.fetchOptions = fetchOptions;
		this.fields = fields;
		this.ascending = ascending;
	}

	public ListMessagesByPageAsync(EmailClient client, String folderName, MailQuery query, PageInfo pageInfo, long fetchOptions, Iterable<String> fields, boolean ascending)
	{
		super("ListMessagesByPage", client);
		this.folderName = folderName;
		this.query = query;
		// A null PageInfo gives 0 items per page and offset 0, which run turns into one page
		// holding every message.
		this.itemsPerPage = pageInfo == null ? 0 : pageInfo.getItemsPerPage();
		this.pageOffset = pageInfo == null ? 0 : pageInfo.getPageOffset();
		this.fetchOptions = fetchOptions;
		this.fields = fields;
		this.ascending = ascending;
	}

	public ListMessagesByPageAsync(IConnection connection, String folderName, int itemsPerPage, int pageOffset, long fetchOptions, Iterable<String> fields, boolean ascending)
	{
		super("ListMessagesByPage", connection);
		this.folderName = folderName;
		this.query = null;
		this.itemsPerPage = itemsPerPage;
		this.pageOffset = pageOffset;
		this.fetchOptions = fetchOptions;
		this.fields = fields;
		this.ascending = ascending;
	}

	public ListMessagesByPageAsync(IConnection connection, String folderName, MailQuery query, PageInfo pageInfo, long fetchOptions, Iterable<String> fields, boolean ascending)
	{
		super("ListMessagesByPage", connection);
		this.folderName = folderName;
		this.query = query;
		this.itemsPerPage = pageInfo == null ? 0 : pageInfo.getItemsPerPage();
		this.pageOffset = pageInfo == null ? 0 : pageInfo.getPageOffset();
		this.fetchOptions = fetchOptions;
		this.fields = fields;
		this.ascending = ascending;
	}

	/**
	 * Sets a value indicating whether an error while listing gives an empty page instead of an
	 * exception.
	 */
	public final void setIgnoreExceptions(boolean value)
	{
		ignoreExceptions = value;
	}

	@Override
	void run()
	{
		ImapMessageInfoCollection all;
		try
		{
			// The command's last argument is the negation of ascending.
			MessagesCommand list = new MessagesCommand(this, folderName, query, 0L, fetchOptions, fields, !ascending);
			list.execute();
			all = (ImapMessageInfoCollection) list.getResult();
		}
		catch (RuntimeException e)
		{
			// Only RuntimeExceptions are caught; unless errors are ignored they are rethrown
			// unchanged, otherwise the page is built from an empty list, so total becomes 0.
			if (!ignoreExceptions)
			{
				throw e;
			}

			all = new ImapMessageInfoCollection();
		}

		int total = all == null ? 0 : all.size();
		// A page size of zero or less means one page of all messages, and at least 1 so the slice
		// is defined: itemsPerPage 0 with total 7 gives perPage 7, and with total 0 gives 1.
		int perPage = itemsPerPage > 0 ? itemsPerPage : Math.max(total, 1);
		// Negative offsets fall back to the first page. With itemsPerPage 10, pageOffset 2 and
		// total 25, from is 20, the loop copies items 20 to 24, and 30 >= 25 marks the last page.
		int from = Math.max(0, pageOffset) * perPage;
		ImapMessageInfoCollection items = new ImapMessageInfoCollection();
		for (int i = from; i < total && i < from + perPage; i++)
		{
			items.add(all.get_Item(i));
		}

		// The result keeps the pageOffset and itemsPerPage as given, not the adjusted values.
		setResult(new ImapPageInfo(items, pageOffset, itemsPerPage, total, from + perPage >= total));
	}
}
