package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * The TNEF attributes of one attachment, with the index of the attachment in the document.
 */
final class AttachmentAttributeList extends List<MapiRecord>
{
	/**
	 * The index is -1 until setIndex is called, so callers check it before using it as an index.
	 */
	private int index = -1;

	AttachmentAttributeList()
	{
	}

	/**
	 * Gets the index of the attachment in the TNEF document, or -1 when it is not set.
	 */
	final int getIndex()
	{
		return this.index;
	}

	final void setIndex(int value)
	{
		this.index = value;
	}
}
