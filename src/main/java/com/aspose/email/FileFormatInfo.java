package com.aspose.email;

/**
 * <p>The format of a file, as {@link FileFormatUtil} detects it.</p>
 */
public class FileFormatInfo
{
	private final int fileFormatType;

	/**
	 * Package-private, so instances come only from within this package; the value is one of the
	 * FileFormatType constants.
	 */
	FileFormatInfo(int fileFormatType)
	{
		this.fileFormatType = fileFormatType;
	}

	/**
	 * Gets the detected format ({@link FileFormatType}).
	 */
	public final int getFileFormatType()
	{
		return this.fileFormatType;
	}
}
