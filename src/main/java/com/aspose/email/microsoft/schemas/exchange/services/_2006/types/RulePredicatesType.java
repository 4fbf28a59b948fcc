/*
 * Holds the conditions of an inbox rule for XML binding: string sets, address lists, yes-or-no
 * tests, importance and sensitivity choices, and nested date and size ranges. Most string sets
 * appear twice, as an ArrayOfStringsType element and as a plain list under a name ending in A,
 * kept as unrelated fields. JAXB reads and writes the fields directly, and the accessors serve
 * callers. Transient Specified flags sit beside the yes-or-no tests. Six are also raised by their
 * value setter; the rest change only through their own setter.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RulePredicates")
public class RulePredicatesType
{
	/**
	 * Each wrapper field, such as categories, is a separate element from its A-suffixed list twin.
	 * Setting one leaves the other untouched, and both can be written at once.
	 */
	@XmlElement(name = "Categories")
	protected ArrayOfStringsType categories;
	/**
	 * Plain-list twin of categories, bound as one CategoriesA element per entry. Its getter
	 * creates it lazily.
	 */
	@XmlElement(name = "CategoriesA")
	protected List<String> categoriesA;
	@XmlElement(name = "ContainsBodyStrings")
	protected ArrayOfStringsType containsBodyStrings;
	@XmlElement(name = "ContainsBodyStringsA")
	protected List<String> containsBodyStringsA;
	@XmlElement(name = "ContainsHeaderStrings")
	protected ArrayOfStringsType containsHeaderStrings;
	@XmlElement(name = "ContainsHeaderStringsA")
	protected List<String> containsHeaderStringsA;
	@XmlElement(name = "ContainsRecipientStrings")
	protected ArrayOfStringsType containsRecipientStrings;
	@XmlElement(name = "ContainsRecipientStringsA")
	protected List<String> containsRecipientStringsA;
	@XmlElement(name = "ContainsSenderStrings")
	protected ArrayOfStringsType containsSenderStrings;
	@XmlElement(name = "ContainsSenderStringsA")
	protected List<String> containsSenderStringsA;
	@XmlElement(name = "ContainsSubjectOrBodyStrings")
	protected ArrayOfStringsType containsSubjectOrBodyStrings;
	@XmlElement(name = "ContainsSubjectOrBodyStringsA")
	protected List<String> containsSubjectOrBodyStringsA;
	@XmlElement(name = "ContainsSubjectStrings")
	protected ArrayOfStringsType containsSubjectStrings;
	@XmlElement(name = "ContainsSubjectStringsA")
	protected List<String> containsSubjectStringsA;
	/**
	 * A null reference field is left out on marshal, since JAXB omits null elements unless they
	 * are nillable. That is how an unset condition stays absent from the XML.
	 */
	@XmlElement(name = "FlaggedForAction")
	protected FlaggedForActionType flaggedForAction;
	@XmlElement(name = "FromAddresses")
	protected ArrayOfEmailAddressesType fromAddresses;
	@XmlElement(name = "FromConnectedAccounts")
	protected ArrayOfStringsType fromConnectedAccounts;
	@XmlElement(name = "FromConnectedAccountsA")
	protected List<String> fromConnectedAccountsA;
	/**
	 * Nullable Boolean tests: null means the test is absent, which differs from an explicit false
	 * that is written out.
	 */
	@XmlElement(name = "HasAttachments")
	protected Boolean hasAttachments;
	@XmlElement(name = "Importance")
	protected ImportanceChoicesType importance;
	@XmlElement(name = "IsApprovalRequest")
	protected Boolean isApprovalRequest;
	@XmlElement(name = "IsAutomaticForward")
	protected Boolean isAutomaticForward;
	@XmlElement(name = "IsAutomaticReply")
	protected Boolean isAutomaticReply;
	@XmlElement(name = "IsEncrypted")
	protected Boolean isEncrypted;
	@XmlElement(name = "IsMeetingRequest")
	protected Boolean isMeetingRequest;
	@XmlElement(name = "IsMeetingResponse")
	protected Boolean isMeetingResponse;
	@XmlElement(name = "IsNDR")
	protected Boolean isNDR;
	@XmlElement(name = "IsPermissionControlled")
	protected Boolean isPermissionControlled;
	@XmlElement(name = "IsReadReceipt")
	protected Boolean isReadReceipt;
	@XmlElement(name = "IsSigned")
	protected Boolean isSigned;
	@XmlElement(name = "IsVoicemail")
	protected Boolean isVoicemail;
	@XmlElement(name = "ItemClasses")
	protected ArrayOfStringsType itemClasses;
	@XmlElement(name = "ItemClassesA")
	protected List<String> itemClassesA;
	@XmlElement(name = "MessageClassifications")
	protected ArrayOfStringsType messageClassifications;
	@XmlElement(name = "MessageClassificationsA")
	protected List<String> messageClassificationsA;
	/**
	 * Primitive boolean: it can never be null, so it reads false until set, and the marshaller
	 * always has a value to write. notSentToMeSpecified is the only record of whether a caller set
	 * it.
	 */
	@XmlElement(name = "NotSentToMe")
	protected boolean notSentToMe;
	@XmlElement(name = "Sensitivity")
	protected SensitivityChoicesType sensitivity;
	@XmlElement(name = "SentCcMe")
	protected Boolean sentCcMe;
	@XmlElement(name = "SentOnlyToMe")
	protected Boolean sentOnlyToMe;
	@XmlElement(name = "SentToAddresses")
	protected ArrayOfEmailAddressesType sentToAddresses;
	/**
	 * Primitive like notSentToMe, so it reads false until set.
	 */
	@XmlElement(name = "SentToMe")
	protected boolean sentToMe;
	/**
	 * Also primitive; sentToOrCcMeSpecified tracks whether it was set.
	 */
	@XmlElement(name = "SentToOrCcMe")
	protected boolean sentToOrCcMe;
	/**
	 * Nested ranges, each carrying its own Specified flags for its bounds.
	 */
	@XmlElement(name = "WithinDateRange")
	protected RulePredicateDateRangeType withinDateRange;
	@XmlElement(name = "WithinSizeRange")
	protected RulePredicateSizeRangeType withinSizeRange;
	/**
	 * Transient flags: not mapped to XML and not filled by unmarshalling, since JAXB sets fields
	 * directly. Only setter calls change them.
	 */
	@XmlTransient
	protected boolean approvalRequestSpecified;
	@XmlTransient
	protected boolean automaticForwardSpecified;
	@XmlTransient
	protected boolean automaticReplySpecified;
	@XmlTransient
	protected boolean encryptedSpecified;
	@XmlTransient
	protected boolean hasAttachmentsSpecified;
	@XmlTransient
	protected boolean meetingRequestSpecified;
	@XmlTransient
	protected boolean meetingResponseSpecified;
	/**
	 * Paired with isNDR; its accessors are isNDRSpecified, getNDRSpecified and setNDRSpecified.
	 */
	@XmlTransient
	protected boolean nDRSpecified;
	@XmlTransient
	protected boolean notSentToMeSpecified;
	@XmlTransient
	protected boolean permissionControlledSpecified;
	@XmlTransient
	protected boolean readReceiptSpecified;
	@XmlTransient
	protected boolean sentCcMeSpecified;
	@XmlTransient
	protected boolean sentOnlyToMeSpecified;
	@XmlTransient
	protected boolean sentToMeSpecified;
	@XmlTransient
	protected boolean sentToOrCcMeSpecified;
	@XmlTransient
	protected boolean signedSpecified;
	@XmlTransient
	protected boolean voicemailSpecified;

	public ArrayOfStringsType getCategories()
	{
		return categories;
	}

	public void setCategories(ArrayOfStringsType value)
	{
		this.categories = value;
	}

	/**
	 * Creates an empty ArrayList on first read and returns the live list, so additions through it
	 * land in this object. After setCategoriesA(null), the next read starts a new empty list.
	 */
	public List<String> getCategoriesA()
	{
		if (categoriesA == null)
			categoriesA = new ArrayList<String>();
		return this.categoriesA;
	}

	/**
	 * Stores the caller's list itself with no copy, so later changes to that list show up here.
	 */
	public void setCategoriesA(List<String> value)
	{
		this.categoriesA = value;
	}

	/**
	 * Unlike the A lists, this returns null until set; the caller must create the wrapper.
	 */
	public ArrayOfStringsType getContainsBodyStrings()
	{
		return containsBodyStrings;
	}

	public void setContainsBodyStrings(ArrayOfStringsType value)
	{
		this.containsBodyStrings = value;
	}

	/**
	 * Same lazy creation as getCategoriesA: never null, and the live list is returned.
	 */
	public List<String> getContainsBodyStringsA()
	{
		if (containsBodyStringsA == null)
			containsBodyStringsA = new ArrayList<String>();
		return this.containsBodyStringsA;
	}

	public void setContainsBodyStringsA(List<String> value)
	{
		this.containsBodyStringsA = value;
	}

	public ArrayOfStringsType getContainsHeaderStrings()
	{
		return containsHeaderStrings;
	}

	public void setContainsHeaderStrings(ArrayOfStringsType value)
	{
		this.containsHeaderStrings = value;
	}

	/**
	 * Lazily creates and returns the live header-strings list.
	 */
	public List<String> getContainsHeaderStringsA()
	{
		if (containsHeaderStringsA == null)
			containsHeaderStringsA = new ArrayList<String>();
		return this.containsHeaderStringsA;
	}

	public void setContainsHeaderStringsA(List<String> value)
	{
		this.containsHeaderStringsA = value;
	}

	public ArrayOfStringsType getContainsRecipientStrings()
	{
		return containsRecipientStrings;
	}

	public void setContainsRecipientStrings(ArrayOfStringsType value)
	{
		this.containsRecipientStrings = value;
	}

	/**
	 * Lazily creates and returns the live recipient-strings list.
	 */
	public List<String> getContainsRecipientStringsA()
	{
		if (containsRecipientStringsA == null)
			containsRecipientStringsA = new ArrayList<String>();
		return this.containsRecipientStringsA;
	}

	public void setContainsRecipientStringsA(List<String> value)
	{
		this.containsRecipientStringsA = value;
	}

	public ArrayOfStringsType getContainsSenderStrings()
	{
		return containsSenderStrings;
	}

	public void setContainsSenderStrings(ArrayOfStringsType value)
	{
		this.containsSenderStrings = value;
	}

	/**
	 * Lazily creates and returns the live sender-strings list.
	 */
	public List<String> getContainsSenderStringsA()
	{
		if (containsSenderStringsA == null)
			containsSenderStringsA = new ArrayList<String>();
		return this.containsSenderStringsA;
	}

	public void setContainsSenderStringsA(List<String> value)
	{
		this.containsSenderStringsA = value;
	}

	public ArrayOfStringsType getContainsSubjectOrBodyStrings()
	{
		return containsSubjectOrBodyStrings;
	}

	public void setContainsSubjectOrBodyStrings(ArrayOfStringsType value)
	{
		this.containsSubjectOrBodyStrings = value;
	}

	/**
	 * Lazily creates and returns the live subject-or-body list.
	 */
	public List<String> getContainsSubjectOrBodyStringsA()
	{
		if (containsSubjectOrBodyStringsA == null)
			containsSubjectOrBodyStringsA = new ArrayList<String>();
		return this.containsSubjectOrBodyStringsA;
	}

	public void setContainsSubjectOrBodyStringsA(List<String> value)
	{
		this.containsSubjectOrBodyStringsA = value;
	}

	public ArrayOfStringsType getContainsSubjectStrings()
	{
		return containsSubjectStrings;
	}

	public void setContainsSubjectStrings(ArrayOfStringsType value)
	{
		this.containsSubjectStrings = value;
	}

	/**
	 * Lazily creates and returns the live subject-strings list.
	 */
	public List<String> getContainsSubjectStringsA()
	{
		if (containsSubjectStringsA == null)
			containsSubjectStringsA = new ArrayList<String>();
		return this.containsSubjectStringsA;
	}

	public void setContainsSubjectStringsA(List<String> value)
	{
		this.containsSubjectStringsA = value;
	}

	public FlaggedForActionType getFlaggedForAction()
	{
		return flaggedForAction;
	}

	public void setFlaggedForAction(FlaggedForActionType value)
	{
		this.flaggedForAction = value;
	}

	/**
	 * Returns null until set; address wrappers are not created lazily.
	 */
	public ArrayOfEmailAddressesType getFromAddresses()
	{
		return fromAddresses;
	}

	public void setFromAddresses(ArrayOfEmailAddressesType value)
	{
		this.fromAddresses = value;
	}

	public ArrayOfStringsType getFromConnectedAccounts()
	{
		return fromConnectedAccounts;
	}

	public void setFromConnectedAccounts(ArrayOfStringsType value)
	{
		this.fromConnectedAccounts = value;
	}

	/**
	 * Lazily creates and returns the live connected-accounts list.
	 */
	public List<String> getFromConnectedAccountsA()
	{
		if (fromConnectedAccountsA == null)
			fromConnectedAccountsA = new ArrayList<String>();
		return this.fromConnectedAccountsA;
	}

	public void setFromConnectedAccountsA(List<String> value)
	{
		this.fromConnectedAccountsA = value;
	}

	/**
	 * Returns the Boolean as stored, so it may be null. Unboxing it into a boolean without a null
	 * check throws NullPointerException.
	 */
	public Boolean isHasAttachments()
	{
		return hasAttachments;
	}

	/**
	 * Also raises hasAttachmentsSpecified, even for null. Clearing the flag goes through
	 * setHasAttachmentsSpecified(false).
	 */
	public void setHasAttachments(Boolean value)
	{
		this.hasAttachments = value;
		this.hasAttachmentsSpecified = true;
	}

	public ImportanceChoicesType getImportance()
	{
		return importance;
	}

	public void setImportance(ImportanceChoicesType value)
	{
		this.importance = value;
	}

	/**
	 * May return null when the test was never set.
	 */
	public Boolean isIsApprovalRequest()
	{
		return isApprovalRequest;
	}

	/**
	 * Stores the value only; approvalRequestSpecified changes through setApprovalRequestSpecified,
	 * not here.
	 */
	public void setIsApprovalRequest(Boolean value)
	{
		this.isApprovalRequest = value;
	}

	public Boolean isIsAutomaticForward()
	{
		return isAutomaticForward;
	}

	/**
	 * Stores the value only; automaticForwardSpecified is set separately.
	 */
	public void setIsAutomaticForward(Boolean value)
	{
		this.isAutomaticForward = value;
	}

	public Boolean isIsAutomaticReply()
	{
		return isAutomaticReply;
	}

	/**
	 * Stores the value only; automaticReplySpecified is set separately.
	 */
	public void setIsAutomaticReply(Boolean value)
	{
		this.isAutomaticReply = value;
	}

	public Boolean isIsEncrypted()
	{
		return isEncrypted;
	}

	/**
	 * Stores the value only; encryptedSpecified is set separately.
	 */
	public void setIsEncrypted(Boolean value)
	{
		this.isEncrypted = value;
	}

	public Boolean isIsMeetingRequest()
	{
		return isMeetingRequest;
	}

	/**
	 * Stores the value only; meetingRequestSpecified is set separately.
	 */
	public void setIsMeetingRequest(Boolean value)
	{
		this.isMeetingRequest = value;
	}

	public Boolean isIsMeetingResponse()
	{
		return isMeetingResponse;
	}

	/**
	 * Stores the value only; meetingResponseSpecified is set separately.
	 */
	public void setIsMeetingResponse(Boolean value)
	{
		this.isMeetingResponse = value;
	}

	public Boolean isIsNDR()
	{
		return isNDR;
	}

	/**
	 * Stores the value only; nDRSpecified is set separately.
	 */
	public void setIsNDR(Boolean value)
	{
		this.isNDR = value;
	}

	public Boolean isIsPermissionControlled()
	{
		return isPermissionControlled;
	}

	/**
	 * Stores the value only; permissionControlledSpecified is set separately.
	 */
	public void setIsPermissionControlled(Boolean value)
	{
		this.isPermissionControlled = value;
	}

	public Boolean isIsReadReceipt()
	{
		return isReadReceipt;
	}

	/**
	 * Stores the value only; readReceiptSpecified is set separately.
	 */
	public void setIsReadReceipt(Boolean value)
	{
		this.isReadReceipt = value;
	}

	public Boolean isIsSigned()
	{
		return isSigned;
	}

	/**
	 * Stores the value only; signedSpecified is set separately.
	 */
	public void setIsSigned(Boolean value)
	{
		this.isSigned = value;
	}

	public Boolean isIsVoicemail()
	{
		return isVoicemail;
	}

	/**
	 * Stores the value only; voicemailSpecified is set separately.
	 */
	public void setIsVoicemail(Boolean value)
	{
		this.isVoicemail = value;
	}

	public ArrayOfStringsType getItemClasses()
	{
		return itemClasses;
	}

	public void setItemClasses(ArrayOfStringsType value)
	{
		this.itemClasses = value;
	}

	/**
	 * Lazily creates and returns the live item-classes list.
	 */
	public List<String> getItemClassesA()
	{
		if (itemClassesA == null)
			itemClassesA = new ArrayList<String>();
		return this.itemClassesA;
	}

	public void setItemClassesA(List<String> value)
	{
		this.itemClassesA = value;
	}

	public ArrayOfStringsType getMessageClassifications()
	{
		return messageClassifications;
	}

	public void setMessageClassifications(ArrayOfStringsType value)
	{
		this.messageClassifications = value;
	}

	/**
	 * Lazily creates and returns the live classifications list.
	 */
	public List<String> getMessageClassificationsA()
	{
		if (messageClassificationsA == null)
			messageClassificationsA = new ArrayList<String>();
		return this.messageClassificationsA;
	}

	public void setMessageClassificationsA(List<String> value)
	{
		this.messageClassificationsA = value;
	}

	/**
	 * Returns false when never set, since the field is primitive. Check isNotSentToMeSpecified to
	 * tell an unset value from an explicit false.
	 */
	public boolean isNotSentToMe()
	{
		return notSentToMe;
	}

	/**
	 * Raises notSentToMeSpecified along with the value, so an explicit false can be told apart
	 * from the default.
	 */
	public void setNotSentToMe(boolean value)
	{
		this.notSentToMe = value;
		this.notSentToMeSpecified = true;
	}

	public SensitivityChoicesType getSensitivity()
	{
		return sensitivity;
	}

	public void setSensitivity(SensitivityChoicesType value)
	{
		this.sensitivity = value;
	}

	public Boolean isSentCcMe()
	{
		return sentCcMe;
	}

	/**
	 * Raises sentCcMeSpecified, even when the value is null.
	 */
	public void setSentCcMe(Boolean value)
	{
		this.sentCcMe = value;
		this.sentCcMeSpecified = true;
	}

	public Boolean isSentOnlyToMe()
	{
		return sentOnlyToMe;
	}

	/**
	 * Raises sentOnlyToMeSpecified, even when the value is null.
	 */
	public void setSentOnlyToMe(Boolean value)
	{
		this.sentOnlyToMe = value;
		this.sentOnlyToMeSpecified = true;
	}

	/**
	 * Returns null until set, like fromAddresses.
	 */
	public ArrayOfEmailAddressesType getSentToAddresses()
	{
		return sentToAddresses;
	}

	public void setSentToAddresses(ArrayOfEmailAddressesType value)
	{
		this.sentToAddresses = value;
	}

	/**
	 * Reads false until set; sentToMeSpecified tells whether that false was assigned.
	 */
	public boolean isSentToMe()
	{
		return sentToMe;
	}

	/**
	 * Raises sentToMeSpecified with the value.
	 */
	public void setSentToMe(boolean value)
	{
		this.sentToMe = value;
		this.sentToMeSpecified = true;
	}

	/**
	 * Reads false until set; see sentToOrCcMeSpecified.
	 */
	public boolean isSentToOrCcMe()
	{
		return sentToOrCcMe;
	}

	/**
	 * Raises sentToOrCcMeSpecified with the value.
	 */
	public void setSentToOrCcMe(boolean value)
	{
		this.sentToOrCcMe = value;
		this.sentToOrCcMeSpecified = true;
	}

	public RulePredicateDateRangeType getWithinDateRange()
	{
		return withinDateRange;
	}

	/**
	 * Keeps the caller's range object by reference, so later edits to it change this predicate.
	 */
	public void setWithinDateRange(RulePredicateDateRangeType value)
	{
		this.withinDateRange = value;
	}

	public RulePredicateSizeRangeType getWithinSizeRange()
	{
		return withinSizeRange;
	}

	public void setWithinSizeRange(RulePredicateSizeRangeType value)
	{
		this.withinSizeRange = value;
	}

	/**
	 * For each flag, the is and get forms return the same field, and the set form changes only the
	 * flag, never the value it describes.
	 */
	public boolean isApprovalRequestSpecified()
	{
		return approvalRequestSpecified;
	}

	public boolean getApprovalRequestSpecified()
	{
		return approvalRequestSpecified;
	}

	public void setApprovalRequestSpecified(boolean value)
	{
		this.approvalRequestSpecified = value;
	}

	/**
	 * Changed only by setAutomaticForwardSpecified.
	 */
	public boolean isAutomaticForwardSpecified()
	{
		return automaticForwardSpecified;
	}

	public boolean getAutomaticForwardSpecified()
	{
		return automaticForwardSpecified;
	}

	public void setAutomaticForwardSpecified(boolean value)
	{
		this.automaticForwardSpecified = value;
	}

	/**
	 * Changed only by setAutomaticReplySpecified.
	 */
	public boolean isAutomaticReplySpecified()
	{
		return automaticReplySpecified;
	}

	public boolean getAutomaticReplySpecified()
	{
		return automaticReplySpecified;
	}

	public void setAutomaticReplySpecified(boolean value)
	{
		this.automaticReplySpecified = value;
	}

	/**
	 * Changed only by setEncryptedSpecified.
	 */
	public boolean isEncryptedSpecified()
	{
		return encryptedSpecified;
	}

	public boolean getEncryptedSpecified()
	{
		return encryptedSpecified;
	}

	public void setEncryptedSpecified(boolean value)
	{
		this.encryptedSpecified = value;
	}

	/**
	 * Raised by setHasAttachments as well as its own setter; a third reader sits at the end of the
	 * class.
	 */
	public boolean isHasAttachmentsSpecified()
	{
		return hasAttachmentsSpecified;
	}

	public boolean getHasAttachmentsSpecified()
	{
		return hasAttachmentsSpecified;
	}

	public void setHasAttachmentsSpecified(boolean value)
	{
		this.hasAttachmentsSpecified = value;
	}

	/**
	 * Changed only by setMeetingRequestSpecified.
	 */
	public boolean isMeetingRequestSpecified()
	{
		return meetingRequestSpecified;
	}

	public boolean getMeetingRequestSpecified()
	{
		return meetingRequestSpecified;
	}

	public void setMeetingRequestSpecified(boolean value)
	{
		this.meetingRequestSpecified = value;
	}

	/**
	 * Changed only by setMeetingResponseSpecified.
	 */
	public boolean isMeetingResponseSpecified()
	{
		return meetingResponseSpecified;
	}

	public boolean getMeetingResponseSpecified()
	{
		return meetingResponseSpecified;
	}

	public void setMeetingResponseSpecified(boolean value)
	{
		this.meetingResponseSpecified = value;
	}

	/**
	 * Changed only by setNDRSpecified.
	 */
	public boolean isNDRSpecified()
	{
		return nDRSpecified;
	}

	public boolean getNDRSpecified()
	{
		return nDRSpecified;
	}

	public void setNDRSpecified(boolean value)
	{
		this.nDRSpecified = value;
	}

	public boolean isNotSentToMeSpecified()
	{
		return notSentToMeSpecified;
	}

	public boolean getNotSentToMeSpecified()
	{
		return notSentToMeSpecified;
	}

	/**
	 * Setting false after setNotSentToMe keeps the stored value but marks it unset.
	 */
	public void setNotSentToMeSpecified(boolean value)
	{
		this.notSentToMeSpecified = value;
	}

	/**
	 * Changed only by setPermissionControlledSpecified.
	 */
	public boolean isPermissionControlledSpecified()
	{
		return permissionControlledSpecified;
	}

	public boolean getPermissionControlledSpecified()
	{
		return permissionControlledSpecified;
	}

	public void setPermissionControlledSpecified(boolean value)
	{
		this.permissionControlledSpecified = value;
	}

	/**
	 * Changed only by setReadReceiptSpecified.
	 */
	public boolean isReadReceiptSpecified()
	{
		return readReceiptSpecified;
	}

	public boolean getReadReceiptSpecified()
	{
		return readReceiptSpecified;
	}

	public void setReadReceiptSpecified(boolean value)
	{
		this.readReceiptSpecified = value;
	}

	/**
	 * Raised by setSentCcMe as well as its own setter.
	 */
	public boolean isSentCcMeSpecified()
	{
		return sentCcMeSpecified;
	}

	public boolean getSentCcMeSpecified()
	{
		return sentCcMeSpecified;
	}

	public void setSentCcMeSpecified(boolean value)
	{
		this.sentCcMeSpecified = value;
	}

	/**
	 * Raised by setSentOnlyToMe as well as its own setter.
	 */
	public boolean isSentOnlyToMeSpecified()
	{
		return sentOnlyToMeSpecified;
	}

	public boolean getSentOnlyToMeSpecified()
	{
		return sentOnlyToMeSpecified;
	}

	public void setSentOnlyToMeSpecified(boolean value)
	{
		this.sentOnlyToMeSpecified = value;
	}

	/**
	 * Raised by setSentToMe as well as its own setter.
	 */
	public boolean isSentToMeSpecified()
	{
		return sentToMeSpecified;
	}

	public boolean getSentToMeSpecified()
	{
		return sentToMeSpecified;
	}

	public void setSentToMeSpecified(boolean value)
	{
		this.sentToMeSpecified = value;
	}

	/**
	 * Raised by setSentToOrCcMe as well as its own setter.
	 */
	public boolean isSentToOrCcMeSpecified()
	{
		return sentToOrCcMeSpecified;
	}

	public boolean getSentToOrCcMeSpecified()
	{
		return sentToOrCcMeSpecified;
	}

	public void setSentToOrCcMeSpecified(boolean value)
	{
		this.sentToOrCcMeSpecified = value;
	}

	/**
	 * Changed only by setSignedSpecified.
	 */
	public boolean isSignedSpecified()
	{
		return signedSpecified;
	}

	public boolean getSignedSpecified()
	{
		return signedSpecified;
	}

	public void setSignedSpecified(boolean value)
	{
		this.signedSpecified = value;
	}

	/**
	 * Changed only by setVoicemailSpecified.
	 */
	public boolean isVoicemailSpecified()
	{
		return voicemailSpecified;
	}

	public boolean getVoicemailSpecified()
	{
		return voicemailSpecified;
	}

	public void setVoicemailSpecified(boolean value)
	{
		this.voicemailSpecified = value;
	}

	/**
	 * A third reader of hasAttachmentsSpecified, giving the same result as the is and get forms.
	 * Java allows a method and a field to share a name because they live in separate namespaces.
	 */
	public boolean hasAttachmentsSpecified()
	{
		return hasAttachmentsSpecified;
	}
}
