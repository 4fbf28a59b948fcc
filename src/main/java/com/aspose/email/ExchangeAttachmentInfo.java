/*
 * Builds an ExchangeAttachmentInfo from a parsed ResponseFolder. The folder name becomes the URI.
 * Then the named values inside matching response items are scanned, and each value's position in
 * fieldKindMatcher decides whether that entry's type text supplies the name or the size. The
 * result goes back through the one-element array. If no name was found, the URI's last path
 * segment, URL-decoded, is used.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.io.PathHelper;

/** 
 Provides information about an exchange attachment.
*/
public final class ExchangeAttachmentInfo
{
	/**
	 * These package-private fields have no setters and are written directly by fillAttachmentInfo.
	 */
	String attachmentUri;
	String name;
	int size;
		
	/**
	 Gets the attachment URI.
	*/
	public final String getAttachmentUri()
	{
		return attachmentUri;
	}
	
	/**
	 Gets the name of the attachment.
	*/
	public final String getName()
	{
		return name;
	}
	
	/**
	 Gets the size of the attachment.
	*/
	public final int getSize()
	{
		return size;
	}	
	
	/**
	 Fills the ExchangeAttachmentInfo instance with attachment information.
	
	 @param resultFolder XML folder from which to extract information.
	 @param element The ExchangeAttachmentInfo instance to fill.
	 @return A value indicating whether the element was successfully filled.
	*/
	static boolean fillAttachmentInfo(ResponseFolder resultFolder, ExchangeAttachmentInfo[] element)
	{
		// A missing or empty folder puts null in the slot and returns false. A folder with items
		// returns true even if no field gets filled.
		if (resultFolder == null || resultFolder.getItems() == null || resultFolder.getItems().length < 1)
		{
			element[0] = null;
			return false;
		}

		element[0] = new ExchangeAttachmentInfo();
		element[0].attachmentUri = resultFolder.getName();

		for (ResponseItem entryItem : resultFolder.getItems())
		{
			// Items that are null or whose name doesn't match case-insensitively are skipped, as
			// are items without a non-empty list.
			if (entryItem == null || !StringHelper.equalsIgnoreCase(entryItem.getName(), MessageDecoder.decode(new byte[]{}), (short)5))
				continue;
				
			if (entryItem.getList() == null || entryItem.getList().getItems() == null || entryItem.getList().getItems().length <= 0)
				continue;
				
			for (NamedValue3 item : entryItem.getList().getItems())
			{
				if (StringHelper.isNullOrEmpty(item.getName()) || StringHelper.isNullOrEmpty(item.getValue()))
					continue;
					
				// The lowercased value picks the field kind by its index in the table, and any
				// index other than 0 to 2 matches no case, so the entry is ignored. The data
				// itself is read from getType(), with HTML entities decoded.
				switch (fieldKindMatcher.indexOf(StringHelper.toLowerCase(item.getValue())))
				{
					case 0:
						// When its prefix test passes, kind 0 overwrites any name set earlier,
						// while kind 1 only fills a name that is still empty, so kind 0 wins
						// whatever order the values arrive in.
						if (StringHelper.startsWith(item.getName(), "", (short)5))
							element[0].name = WebEncoder.decodeEntities(item.getType());
						break;

					case 1:
						if (StringHelper.startsWith(item.getName(), MessageDecoder.decode(new byte[]{}), (short)5) && StringHelper.isNullOrEmpty(element[0].name))
							element[0].name = WebEncoder.decodeEntities(item.getType());
						break;

					case 2:
						if (StringHelper.startsWith(StringHelper.substring(item.getName(), 1, 4), MessageDecoder.decode(new byte[]{}), (short)5))
						{
							// The out array is seeded with the current size and its content is
							// written back after the parse attempt.
							int[] parsedSize = { element[0].size };
							IntegerHelper.tryParseInt32(WebEncoder.decodeEntities(item.getType()), parsedSize);
							element[0].size = parsedSize[0];
						}
						break;
				}
			}
		}

		// The URI fallback applies only when no list entry supplied a name.
		if (StringHelper.isNullOrEmpty(element[0].name) && !StringHelper.isNullOrEmpty(element[0].attachmentUri))
			element[0].name = WebEncoder.urlDecode(PathHelper.getFileName(element[0].attachmentUri));

		return true;
	}
	
	
	/**
	 * The table is built once at class initialization, and the switch relies on the index that
	 * indexOf reports for each of its three names.
	 */
	private static final com.aspose.email.internal.util.NameTable fieldKindMatcher;	
	static
	{
		fieldKindMatcher = new com.aspose.email.internal.util.NameTable(
			MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}));
	}
}
