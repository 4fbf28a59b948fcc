package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * Represents the actions of an Inbox rule.
 */
public class RuleActions
{
	/**
	 * The collections are created with the object and never replaced, so their getters never
	 * return null. Callers fill them in place.
	 */
	private final List<String> assignCategories = new List<String>();
	private final MailAddressCollection forwardAsAttachmentToRecipients = new MailAddressCollection();
	private final MailAddressCollection forwardToRecipients = new MailAddressCollection();
	private final MailAddressCollection redirectToRecipients = new MailAddressCollection();
	private final MailAddressCollection sendSMSAlertToRecipients = new MailAddressCollection();
	/**
	 * The folder ids and the reply message id stay null until set.
	 */
	private String copyToFolder;
	private String moveToFolder;
	private String serverReplyWithMessage;
	private int markImportance = -1;
	/**
	 * The flags default to false, so a new instance asks for no delete, read-marking or stopping.
	 */
	private boolean delete;
	private boolean markAsRead;
	private boolean permanentDelete;
	private boolean stopProcessingRules;

	/**
	 * Gets the categories assigned to the message.
	 */
	public final List<String> getAssignCategories()
	{
		return assignCategories;
	}

	/**
	 * Gets the recipients the message is forwarded to as an attachment.
	 */
	public final MailAddressCollection getForwardAsAttachmentToRecipients()
	{
		return forwardAsAttachmentToRecipients;
	}

	/**
	 * Gets the recipients the message is forwarded to.
	 */
	public final MailAddressCollection getForwardToRecipients()
	{
		return forwardToRecipients;
	}

	/**
	 * Gets the recipients the message is redirected to.
	 */
	public final MailAddressCollection getRedirectToRecipients()
	{
		return redirectToRecipients;
	}

	/**
	 * Gets the recipients an SMS alert is sent to.
	 */
	public final MailAddressCollection getSendSMSAlertToRecipients()
	{
		return sendSMSAlertToRecipients;
	}

	/**
	 * Gets the id of the folder the message is copied to.
	 */
	public final String getCopyToFolder()
	{
		return copyToFolder;
	}

	/**
	 * Sets the id of the folder the message is copied to.
	 */
	public final void setCopyToFolder(String value)
	{
		copyToFolder = value;
	}

	/**
	 * Gets the id of the folder the message is moved to.
	 */
	public final String getMoveToFolder()
	{
		return moveToFolder;
	}

	/**
	 * Sets the id of the folder the message is moved to.
	 */
	public final void setMoveToFolder(String value)
	{
		moveToFolder = value;
	}

	/**
	 * Gets the id of the message the server replies with.
	 */
	public final String getServerReplyWithMessage()
	{
		return serverReplyWithMessage;
	}

	/**
	 * Sets the id of the message the server replies with.
	 */
	public final void setServerReplyWithMessage(String value)
	{
		serverReplyWithMessage = value;
	}

	/**
	 * Gets the importance the message is marked with (-1: unchanged).
	 */
	public final int getMarkImportance()
	{
		return markImportance;
	}

	/**
	 * Sets the importance the message is marked with (-1: unchanged).
	 */
	public final void setMarkImportance(int value)
	{
		markImportance = value;
	}

	/**
	 * Gets whether the message is moved to the Deleted Items folder.
	 */
	public final boolean getDelete()
	{
		return delete;
	}

	/**
	 * Sets whether the message is moved to the Deleted Items folder.
	 */
	public final void setDelete(boolean value)
	{
		delete = value;
	}

	/**
	 * Gets whether the message is marked as read.
	 */
	public final boolean getMarkAsRead()
	{
		return markAsRead;
	}

	/**
	 * Sets whether the message is marked as read.
	 */
	public final void setMarkAsRead(boolean value)
	{
		markAsRead = value;
	}

	/**
	 * Gets whether the message is deleted permanently.
	 */
	public final boolean getPermanentDelete()
	{
		return permanentDelete;
	}

	/**
	 * Sets whether the message is deleted permanently.
	 */
	public final void setPermanentDelete(boolean value)
	{
		permanentDelete = value;
	}

	/**
	 * Gets whether the rules after this one are skipped.
	 */
	public final boolean getStopProcessingRules()
	{
		return stopProcessingRules;
	}

	/**
	 * Sets whether the rules after this one are skipped.
	 */
	public final void setStopProcessingRules(boolean value)
	{
		stopProcessingRules = value;
	}
}
