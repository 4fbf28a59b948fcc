package com.aspose.email;

/** 
 Represents a page of a paged listing: its size, its position, the total count of items and
 whether it is the last page.
*/
public class PageInfo
{
	private int totalCount;
	private final int itemsPerPage;
	private final int pageOffset;
	private boolean lastPage;

	/**
	 Initializes a new instance of the PageInfo class.

	 @param totalCount The total count of items.
	 @param itemsPerPage The count of items on a page.
	 @param pageOffset The index of the page (0 is the first).
	 @param lastPage Whether the page is the last one.
	*/
	public PageInfo(int totalCount, int itemsPerPage, int pageOffset, boolean lastPage)
	{
		// Values are stored without checks. The total count and the last-page flag can change
		// later; the page size and index cannot.
		this.totalCount = totalCount;
		this.itemsPerPage = itemsPerPage;
		this.pageOffset = pageOffset;
		this.lastPage = lastPage;
	}

	/**
	 Gets the total count of items.
	*/
	public final int getTotalCount()
	{
		return totalCount;
	}

	/**
	 Sets the total count of items.
	*/
	public final void setTotalCount(int value)
	{
		totalCount = value;
	}

	/**
	 Gets the count of items on a page.
	*/
	public final int getItemsPerPage()
	{
		return itemsPerPage;
	}

	/**
	 Gets the index of the page (0 is the first).
	*/
	public final int getPageOffset()
	{
		return pageOffset;
	}

	/**
	 Gets whether the page is the last one.
	*/
	public final boolean getLastPage()
	{
		return lastPage;
	}

	/**
	 Sets whether the page is the last one.
	*/
	public final void setLastPage(boolean value)
	{
		lastPage = value;
	}
}
