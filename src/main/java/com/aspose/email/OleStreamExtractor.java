/*
 * Runs the base getContent, then returns the bytes of the first directory entry whose name matches
 * a fixed name, compared case-insensitively under the invariant culture; returns null if no entry
 * matches.
 */
package com.aspose.email;

import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.io.Stream;

class OleStreamExtractor extends OleDocumentReader
{
	@Override
	public byte[] getContent(DirectoryEntry topDirEntry, OleDirectoryEntries allEntries, PropertyDictionary propertyStream) {
		super.getContent(topDirEntry, allEntries, propertyStream);
		for (DirectoryEntry entry : allEntries)
		{
			if (0 == StringHelper.compare(entry.getName(), StringDecoder.decode(new byte[]{}), true, CultureHelper.getInvariantCulture()))
			{
				// The buffer size comes from the entry's declared size cast to int, and a single
				// read fills it.
				byte[] bytes = new byte[(int)(entry.getSize())];
				Stream stream = propertyStream.getStream(entry.getName());
				
				// read bytes
				stream.seek(0L, 0);
				stream.read(bytes, 0, (int)(entry.getSize()));

				return bytes;
			}
		}

		return null;
	}

	@Override
	public OleDocumentFormat getFormat() {
		return OleDocumentFormat.getAdobeAcrobatDocument();
	}
}
