package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PostItem")
public class PostItemType extends ItemType
{
	@XmlElement(name = "ConversationIndex")
	protected Boolean conversationIndex;
	@XmlElement(name = "ConversationTopic")
	protected Boolean conversationTopic;
	@XmlElement(name = "DateTimeSent")
	protected String dateTimeSent;
	@XmlElement(name = "DisplayCc")
	protected String displayCc;
	@XmlElement(name = "DisplayTo")
	protected String displayTo;
	@XmlElement(name = "Draft")
	protected boolean draft;
	@XmlElement(name = "ExtendedProperty")
	protected List<ExtendedPropertyType> extendedProperty;
	@XmlElement(name = "From")
	protected String from;
	@XmlElement(name = "FromMe")
	protected boolean fromMe;
	@XmlElement(name = "InternetMessageId")
	protected Boolean internetMessageId;
	@XmlElement(name = "IsRead")
	protected Boolean isRead;
	@XmlElement(name = "MimeContent")
	protected String mimeContent;
	@XmlElement(name = "Read")
	protected boolean read;
	@XmlElement(name = "Resend")
	protected boolean resend;
	@XmlElement(name = "Sender")
	protected String sender;
	@XmlElement(name = "Submitted")
	protected boolean submitted;
	@XmlElement(name = "Unmodified")
	protected boolean unmodified;

	public Boolean getConversationIndex()
	{
		return conversationIndex;
	}

	public void setConversationIndex(Boolean value)
	{
		this.conversationIndex = value;
	}

	public Boolean getConversationTopic()
	{
		return conversationTopic;
	}

	public void setConversationTopic(Boolean value)
	{
		this.conversationTopic = value;
	}

	public String getDateTimeSent()
	{
		return dateTimeSent;
	}

	public void setDateTimeSent(String value)
	{
		this.dateTimeSent = value;
	}

	public String getDisplayCc()
	{
		return displayCc;
	}

	public void setDisplayCc(String value)
	{
		this.displayCc = value;
	}

	public String getDisplayTo()
	{
		return displayTo;
	}

	public void setDisplayTo(String value)
	{
		this.displayTo = value;
	}

	public boolean isDraft()
	{
		return draft;
	}

	public void setDraft(boolean value)
	{
		this.draft = value;
	}

	public List<ExtendedPropertyType> getExtendedProperty()
	{
		if (extendedProperty == null)
			extendedProperty = new ArrayList<ExtendedPropertyType>();
		return this.extendedProperty;
	}

	public void setExtendedProperty(List<ExtendedPropertyType> value)
	{
		this.extendedProperty = value;
	}

	public String getFrom()
	{
		return from;
	}

	public void setFrom(String value)
	{
		this.from = value;
	}

	public boolean isFromMe()
	{
		return fromMe;
	}

	public void setFromMe(boolean value)
	{
		this.fromMe = value;
	}

	public Boolean getInternetMessageId()
	{
		return internetMessageId;
	}

	public void setInternetMessageId(Boolean value)
	{
		this.internetMessageId = value;
	}

	public Boolean isIsRead()
	{
		return isRead;
	}

	public void setIsRead(Boolean value)
	{
		this.isRead = value;
	}

	public String getMimeContent()
	{
		return mimeContent;
	}

	public void setMimeContent(String value)
	{
		this.mimeContent = value;
	}

	public boolean isRead()
	{
		return read;
	}

	public void setRead(boolean value)
	{
		this.read = value;
	}

	public boolean isResend()
	{
		return resend;
	}

	public void setResend(boolean value)
	{
		this.resend = value;
	}

	public String getSender()
	{
		return sender;
	}

	public void setSender(String value)
	{
		this.sender = value;
	}

	public boolean isSubmitted()
	{
		return submitted;
	}

	public void setSubmitted(boolean value)
	{
		this.submitted = value;
	}

	public boolean isUnmodified()
	{
		return unmodified;
	}

	public void setUnmodified(boolean value)
	{
		this.unmodified = value;
	}
}
