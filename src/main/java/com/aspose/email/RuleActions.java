package com.aspose.email;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the actions of an Inbox rule.
 */
public class RuleActions
{
	private List<String> assignCategories;
	private String copyToFolder;
	private boolean delete;
	private List<ForwardAsAttachmentToRecipientsType> forwardAsAttachmentToRecipients;
	private List<ForwardToRecipientsType> forwardToRecipients;
	private boolean markAsRead;
	private String markImportance;
	private String moveToFolder;
	private boolean permanentDelete;
	private List<RedirectToRecipientsType> redirectToRecipients;
	private List<SendSMSAlertToRecipientsType> sendSMSAlertToRecipients;
	private String serverReplyWithMessage;
	private boolean stopProcessingRules;

	public List<String> getAssignCategories()
	{
		if (assignCategories == null)
			assignCategories = new ArrayList<String>();
		return this.assignCategories;
	}

	public void setAssignCategories(List<String> value)
	{
		this.assignCategories = value;
	}

	public String getCopyToFolder()
	{
		return copyToFolder;
	}

	public void setCopyToFolder(String value)
	{
		this.copyToFolder = value;
	}

	public boolean getDelete()
	{
		return delete;
	}

	public void setDelete(boolean value)
	{
		this.delete = value;
	}

	public List<ForwardAsAttachmentToRecipientsType> getForwardAsAttachmentToRecipients()
	{
		if (forwardAsAttachmentToRecipients == null)
			forwardAsAttachmentToRecipients = new ArrayList<ForwardAsAttachmentToRecipientsType>();
		return this.forwardAsAttachmentToRecipients;
	}

	public void setForwardAsAttachmentToRecipients(List<ForwardAsAttachmentToRecipientsType> value)
	{
		this.forwardAsAttachmentToRecipients = value;
	}

	public List<ForwardToRecipientsType> getForwardToRecipients()
	{
		if (forwardToRecipients == null)
			forwardToRecipients = new ArrayList<ForwardToRecipientsType>();
		return this.forwardToRecipients;
	}

	public void setForwardToRecipients(List<ForwardToRecipientsType> value)
	{
		this.forwardToRecipients = value;
	}

	public boolean getMarkAsRead()
	{
		return markAsRead;
	}

	public void setMarkAsRead(boolean value)
	{
		this.markAsRead = value;
	}

	public String getMarkImportance()
	{
		return markImportance;
	}

	public void setMarkImportance(String value)
	{
		this.markImportance = value;
	}

	public String getMoveToFolder()
	{
		return moveToFolder;
	}

	public void setMoveToFolder(String value)
	{
		this.moveToFolder = value;
	}

	public boolean getPermanentDelete()
	{
		return permanentDelete;
	}

	public void setPermanentDelete(boolean value)
	{
		this.permanentDelete = value;
	}

	public List<RedirectToRecipientsType> getRedirectToRecipients()
	{
		if (redirectToRecipients == null)
			redirectToRecipients = new ArrayList<RedirectToRecipientsType>();
		return this.redirectToRecipients;
	}

	public void setRedirectToRecipients(List<RedirectToRecipientsType> value)
	{
		this.redirectToRecipients = value;
	}

	public List<SendSMSAlertToRecipientsType> getSendSMSAlertToRecipients()
	{
		if (sendSMSAlertToRecipients == null)
			sendSMSAlertToRecipients = new ArrayList<SendSMSAlertToRecipientsType>();
		return this.sendSMSAlertToRecipients;
	}

	public void setSendSMSAlertToRecipients(List<SendSMSAlertToRecipientsType> value)
	{
		this.sendSMSAlertToRecipients = value;
	}

	public String getServerReplyWithMessage()
	{
		return serverReplyWithMessage;
	}

	public void setServerReplyWithMessage(String value)
	{
		this.serverReplyWithMessage = value;
	}

	public boolean getStopProcessingRules()
	{
		return stopProcessingRules;
	}

	public void setStopProcessingRules(boolean value)
	{
		this.stopProcessingRules = value;
	}
}
