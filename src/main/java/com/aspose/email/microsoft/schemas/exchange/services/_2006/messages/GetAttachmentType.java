/*
 * A request holder for GetAttachment with a list of attachment ids and an attachment shape, bound
 * to XML elements by field. The id list is created on the first get. The array setter copies
 * non-null entries into a new list, while the list setter keeps the caller's list, so later edits
 * to it show up here.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestAttachmentIdType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetAttachment")
public class GetAttachmentType
{
	@XmlElement(name = "AttachmentIds")
	protected List<RequestAttachmentIdType> attachmentIds;
	@XmlElement(name = "AttachmentShape")
	protected AttachmentResponseShapeType attachmentShape;

	public List<RequestAttachmentIdType> getAttachmentIds()
	{
		if (attachmentIds == null)
			attachmentIds = new ArrayList<RequestAttachmentIdType>();
		return this.attachmentIds;
	}

	public void setAttachmentIds(RequestAttachmentIdType[] value)
	{
		// Any earlier list is dropped. A null array leaves an empty list, and {x, null} gives [x].
		this.attachmentIds = new ArrayList<RequestAttachmentIdType>();
		if (value != null)
		{
			for (RequestAttachmentIdType v : value)
				if (v != null)
					this.attachmentIds.add(v);
		}
	}

	public void setAttachmentIds(List<RequestAttachmentIdType> value)
	{
		// If null is set, the next call to getAttachmentIds creates an empty list.
		this.attachmentIds = value;
	}

	public AttachmentResponseShapeType getAttachmentShape()
	{
		return attachmentShape;
	}

	public void setAttachmentShape(AttachmentResponseShapeType value)
	{
		this.attachmentShape = value;
	}
}
