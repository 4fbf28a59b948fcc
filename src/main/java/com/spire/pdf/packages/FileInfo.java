/*
 * Mutable holder for a version number, default 11, and a modification date that stays null until
 * set.
 */
package com.spire.pdf.packages;

import java.util.Date;

public class FileInfo
{
	public int version = 1 + 1 + 9;
	public Date modDate = null;

	public static final int DEFAULT_VERSION = 1 + 1 + 9;
	/**
	 * One above the default, that is 12.
	 */
	public static final int LATEST_VERSION = 1 + 1 + 9 + 1;

	public int getVersion()
	{
		return version;
	}

	public Date getModDate()
	{
		return modDate;
	}

	public void setVersion(int version)
	{
		this.version = version;
	}

	public void setModDate(Date date)
	{
		modDate = date;
	}
}
