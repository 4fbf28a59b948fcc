/*
 * Collects the actions of a rule: category and importance marks, folder copy and move targets,
 * recipient lists for forwarding, redirect and SMS alerts, a server reply item, and four boolean
 * switches. Object-valued actions are omitted from the XML when null. Each boolean is a primitive
 * paired with a transient Specified flag that its setter raises, so calling code can tell an
 * explicit false from a never-set default.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RuleActions")
public class RuleActionsType
{
	@XmlElement(name = "AssignCategories")
	protected ArrayOfStringsType assignCategories;
	@XmlElement(name = "CopyToFolder")
	protected TargetFolderIdType copyToFolder;
	/**
	 * A primitive, so JAXB always writes Delete, as false when never set. The same holds for
	 * MarkAsRead, PermanentDelete and StopProcessingRules.
	 */
	@XmlElement(name = "Delete")
	protected boolean delete;
	@XmlElement(name = "ForwardAsAttachmentToRecipients")
	protected ArrayOfEmailAddressesType forwardAsAttachmentToRecipients;
	@XmlElement(name = "ForwardToRecipients")
	protected ArrayOfEmailAddressesType forwardToRecipients;
	@XmlElement(name = "MarkAsRead")
	protected boolean markAsRead;
	@XmlElement(name = "MarkImportance")
	protected ImportanceChoicesType markImportance;
	@XmlElement(name = "MoveToFolder")
	protected TargetFolderIdType moveToFolder;
	@XmlElement(name = "PermanentDelete")
	protected boolean permanentDelete;
	@XmlElement(name = "RedirectToRecipients")
	protected ArrayOfEmailAddressesType redirectToRecipients;
	@XmlElement(name = "SendSMSAlertToRecipients")
	protected ArrayOfEmailAddressesType sendSMSAlertToRecipients;
	@XmlElement(name = "ServerReplyWithMessage")
	protected ItemIdType serverReplyWithMessage;
	@XmlElement(name = "StopProcessingRules")
	protected boolean stopProcessingRules;
	/**
	 * Marked XmlTransient, so JAXB neither writes nor reads it. With FIELD access, unmarshalling
	 * fills delete directly, which leaves this flag false even when Delete was present in the
	 * input.
	 */
	@XmlTransient
	protected boolean deleteSpecified;
	@XmlTransient
	protected boolean markAsReadSpecified;
	@XmlTransient
	protected boolean permanentDeleteSpecified;
	@XmlTransient
	protected boolean stopProcessingRulesSpecified;

	public ArrayOfStringsType getAssignCategories()
	{
		return assignCategories;
	}

	public void setAssignCategories(ArrayOfStringsType value)
	{
		this.assignCategories = value;
	}

	// The categories to assign, as the strings of AssignCategories.
	public java.util.List<String> getAssignCategoriesA()
	{
		// Null when AssignCategories is unset, not an empty list; otherwise it is the list taken
		// from the wrapped ArrayOfStringsType.
		return assignCategories == null ? null : assignCategories.getString();
	}

	public TargetFolderIdType getCopyToFolder()
	{
		return copyToFolder;
	}

	public void setCopyToFolder(TargetFolderIdType value)
	{
		this.copyToFolder = value;
	}

	public boolean isDelete()
	{
		return delete;
	}

	public void setDelete(boolean value)
	{
		this.delete = value;
		// The flag is raised on every call, even setDelete(false). A new object reports isDelete
		// false and isDeleteSpecified false, and after setDelete(false) it reports false and true.
		this.deleteSpecified = true;
	}

	public ArrayOfEmailAddressesType getForwardAsAttachmentToRecipients()
	{
		return forwardAsAttachmentToRecipients;
	}

	public void setForwardAsAttachmentToRecipients(ArrayOfEmailAddressesType value)
	{
		this.forwardAsAttachmentToRecipients = value;
	}

	public ArrayOfEmailAddressesType getForwardToRecipients()
	{
		return forwardToRecipients;
	}

	public void setForwardToRecipients(ArrayOfEmailAddressesType value)
	{
		this.forwardToRecipients = value;
	}

	public boolean isMarkAsRead()
	{
		return markAsRead;
	}

	public void setMarkAsRead(boolean value)
	{
		this.markAsRead = value;
		// Marks MarkAsRead as explicitly given, so a deliberate false can be told apart from the
		// untouched default.
		this.markAsReadSpecified = true;
	}

	public ImportanceChoicesType getMarkImportance()
	{
		return markImportance;
	}

	public void setMarkImportance(ImportanceChoicesType value)
	{
		this.markImportance = value;
	}

	public TargetFolderIdType getMoveToFolder()
	{
		return moveToFolder;
	}

	public void setMoveToFolder(TargetFolderIdType value)
	{
		this.moveToFolder = value;
	}

	public boolean isPermanentDelete()
	{
		return permanentDelete;
	}

	public void setPermanentDelete(boolean value)
	{
		this.permanentDelete = value;
		// Raised unconditionally, as for the other three switches, and cleared only through
		// setPermanentDeleteSpecified(false).
		this.permanentDeleteSpecified = true;
	}

	public ArrayOfEmailAddressesType getRedirectToRecipients()
	{
		return redirectToRecipients;
	}

	public void setRedirectToRecipients(ArrayOfEmailAddressesType value)
	{
		this.redirectToRecipients = value;
	}

	public ArrayOfEmailAddressesType getSendSMSAlertToRecipients()
	{
		return sendSMSAlertToRecipients;
	}

	public void setSendSMSAlertToRecipients(ArrayOfEmailAddressesType value)
	{
		this.sendSMSAlertToRecipients = value;
	}

	public ItemIdType getServerReplyWithMessage()
	{
		return serverReplyWithMessage;
	}

	public void setServerReplyWithMessage(ItemIdType value)
	{
		this.serverReplyWithMessage = value;
	}

	public boolean isStopProcessingRules()
	{
		return stopProcessingRules;
	}

	public void setStopProcessingRules(boolean value)
	{
		this.stopProcessingRules = value;
		// Records that a stop value was chosen, including false, so it can be told apart from a
		// default that was never set.
		this.stopProcessingRulesSpecified = true;
	}

	public boolean isDeleteSpecified()
	{
		return deleteSpecified;
	}

	/**
	 * Gives the same result as isDeleteSpecified; both spellings read the one field, and the same
	 * is true of the pairs for the other three flags.
	 */
	public boolean getDeleteSpecified()
	{
		return deleteSpecified;
	}

	/**
	 * Sets or clears the flag by hand without touching delete, so setDeleteSpecified(false) after
	 * setDelete(true) leaves delete true but unflagged.
	 */
	public void setDeleteSpecified(boolean value)
	{
		this.deleteSpecified = value;
	}

	public boolean isMarkAsReadSpecified()
	{
		return markAsReadSpecified;
	}

	public boolean getMarkAsReadSpecified()
	{
		return markAsReadSpecified;
	}

	public void setMarkAsReadSpecified(boolean value)
	{
		this.markAsReadSpecified = value;
	}

	public boolean isPermanentDeleteSpecified()
	{
		return permanentDeleteSpecified;
	}

	public boolean getPermanentDeleteSpecified()
	{
		return permanentDeleteSpecified;
	}

	public void setPermanentDeleteSpecified(boolean value)
	{
		this.permanentDeleteSpecified = value;
	}

	public boolean isStopProcessingRulesSpecified()
	{
		return stopProcessingRulesSpecified;
	}

	public boolean getStopProcessingRulesSpecified()
	{
		return stopProcessingRulesSpecified;
	}

	public void setStopProcessingRulesSpecified(boolean value)
	{
		this.stopProcessingRulesSpecified = value;
	}
}
