package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateInboxRulesRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateInboxRulesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfEmailAddressesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfStringsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CreateRuleOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FlaggedForActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImportanceChoicesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleActionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RulePredicateDateRangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RulePredicateSizeRangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RulePredicatesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SensitivityChoicesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SetRuleOperationType;
import com.aspose.email.system.DateTime;

/**
 * EWS client implementation.
 *
 */
class AbstractEwsClient extends ItemIdHelper implements IEWSClient {

	SizeRange toSizeRange(RulePredicateSizeRangeType sizeRange) {
		if (sizeRange == null)
			throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
		SizeRange result = new SizeRange();
		if (sizeRange.getMaximumSizeSpecified())
			result.setMaximumSize(sizeRange.getMaximumSize());
		if (sizeRange.getMinimumSizeSpecified())
			result.setMinimumSize(sizeRange.getMinimumSize());
		return result;
	}

	DateRange toDateRange(RulePredicateDateRangeType dateRange) {
		if (dateRange == null)
			throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
		DateRange result = new DateRange();
		if (dateRange.getStartDateTimeSpecified())
		{
			result.setStartDateInternal(DateConverter2.toDateTime(dateRange.getStartDateTime()));
		}
		if (dateRange.getEndDateTimeSpecified())
		{
			result.setEndDateInternal(DateConverter2.toDateTime(dateRange.getEndDateTime()));
		}
		return result;
	}

	RuleActions toRuleActions(RuleActionsType actions) {
		if (actions == null)
			throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
		RuleActions result = new RuleActions();

		if (actions.getAssignCategories() != null)
			result.getAssignCategories().addRange(actions.getAssignCategoriesA());

		if (actions.getCopyToFolder() != null)
		{
			if (actions.getCopyToFolder().getFolderId() != null)
				result.setCopyToFolder(toFolderIdString(actions.getCopyToFolder().getFolderId()));
			if (actions.getCopyToFolder().getDistinguishedFolderId() != null)
				result.setCopyToFolder(actions.getCopyToFolder().getDistinguishedFolderId().getId().value());
		}

		result.setDelete(actions.getDeleteSpecified() && actions.isDelete());

		if (actions.getForwardAsAttachmentToRecipients() != null)
		{
			for (EmailAddressType address : actions.getForwardAsAttachmentToRecipients().getAddress())
			{
				result.getForwardAsAttachmentToRecipients().addMailAddress(new MailAddress(address.getEmailAddress(), address.getName(), true));
			}
		}

		if (actions.getForwardToRecipients() != null)
		{
			for (EmailAddressType address : actions.getForwardToRecipients().getAddress())
			{
				result.getForwardToRecipients().addMailAddress(new MailAddress(address.getEmailAddress(), address.getName(), true));
			}
		}

		if (actions.getRedirectToRecipients() != null)
		{
			for (EmailAddressType address : actions.getRedirectToRecipients().getAddress())
			{
				result.getRedirectToRecipients().addMailAddress(new MailAddress(address.getEmailAddress(), address.getName(), true));
			}
		}

		if (actions.getSendSMSAlertToRecipients() != null)
		{
			for (EmailAddressType address : actions.getSendSMSAlertToRecipients().getAddress())
			{
				result.getSendSMSAlertToRecipients().addMailAddress(new MailAddress(address.getEmailAddress(), address.getName(), true));
			}
		}

		result.setMarkAsRead(actions.getMarkAsReadSpecified() && actions.isMarkAsRead());
		result.setMarkImportance(actions.getMarkImportance() != null ? toImportanceValue(actions.getMarkImportance()) : -1);

		if (actions.getMoveToFolder() != null)
		{
			if (actions.getMoveToFolder().getFolderId() != null)
				result.setMoveToFolder(toFolderIdString(actions.getMoveToFolder().getFolderId()));
			if (actions.getMoveToFolder().getDistinguishedFolderId() != null)
				result.setMoveToFolder(actions.getMoveToFolder().getDistinguishedFolderId().getId().value());
		}

		result.setPermanentDelete(actions.getPermanentDeleteSpecified() && actions.isPermanentDelete());
		if (actions.getServerReplyWithMessage() != null)
		{
			result.setServerReplyWithMessage(actions.getServerReplyWithMessage().getId());
		}

		result.setStopProcessingRules(actions.getStopProcessingRulesSpecified() && actions.isStopProcessingRules());

		return result;
	}

	/**
	 * Creates inbox rule
	 *
	 * @param rule    Rule to be added
	 * @param mailbox Mailbox name.
	 */
	@Override
	public void createInboxRule(InboxRule rule, String mailbox) {
		if (rule == null)
			throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
		if ((getServerVersion() != null && getServerVersion().getMajorVersionSpecified() && getServerVersion().getMajorVersion() <= 14 &&
				getServerVersion().getMinorVersionSpecified() && getServerVersion().getMinorVersion() < 1))
			throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));

		UpdateInboxRulesRequestType request = buildCreateInboxRulesRequest(mailbox, rule);
		UpdateInboxRulesResponseType response = getService().updateInboxRules(request);
		String message = getResponseError(response);
		if (!StringHelper.isNullOrEmpty(message))
			throw new ExchangeException(message);
	}

	UpdateInboxRulesRequestType buildCreateInboxRulesRequest(String mailbox, InboxRule rule) {
		UpdateInboxRulesRequestType request = new UpdateInboxRulesRequestType();
		request.setRemoveOutlookRuleBlob(true);
		if (!StringHelper.isNullOrEmpty(mailbox))
			request.setMailboxSmtpAddress(mailbox);
		request.setOperations(new RuleOperationType[1]);
		request.getOperations().add(new CreateRuleOperationType());
		((CreateRuleOperationType) request.getOperations().get(0)).setRule(toRuleType(rule));
		return request;
	}

	/**
	 * Updates inbox rule
	 *
	 * @param rule    Rule to be updated
	 * @param mailbox Mailbox name.
	 */
	@Override
	public void updateInboxRule(InboxRule rule, String mailbox) {
		if (rule == null)
			throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
		if ((getServerVersion() != null && getServerVersion().getMajorVersionSpecified() && getServerVersion().getMajorVersion() <= 14 &&
				getServerVersion().getMinorVersionSpecified() && getServerVersion().getMinorVersion() < 1))
			throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));

		UpdateInboxRulesRequestType request = buildUpdateInboxRulesRequest(mailbox, rule);
		UpdateInboxRulesResponseType response = getService().updateInboxRules(request);
		String message = getResponseError(response);
		if (!StringHelper.isNullOrEmpty(message))
			throw new ExchangeException(message);
	}

	UpdateInboxRulesRequestType buildUpdateInboxRulesRequest(String mailbox, InboxRule rule) {
		UpdateInboxRulesRequestType request = new UpdateInboxRulesRequestType();
		request.setRemoveOutlookRuleBlob(true);
		if (!StringHelper.isNullOrEmpty(mailbox))
			request.setMailboxSmtpAddress(mailbox);
		request.setOperations(new RuleOperationType[1]);
		request.getOperations().add(new SetRuleOperationType());
		((SetRuleOperationType) request.getOperations().get(0)).setRule(toRuleType(rule));
		return request;
	}

	RuleType toRuleType(InboxRule rule) {
		RuleType ruleType = new RuleType();
		if (rule.getActions() != null)
			ruleType.setActions(buildRuleActions(rule.getActions()));
		if (rule.getConditions() != null)
			ruleType.setConditions(toRulePredicatesType(rule.getConditions()));
		if (!StringHelper.isNullOrEmpty(rule.getDisplayName()))
			ruleType.setDisplayName(rule.getDisplayName());
		if (rule.getExceptions() != null)
			ruleType.setExceptions(toRulePredicatesType(rule.getExceptions()));
		ruleType.setIsEnabled(rule.isEnabled());
		ruleType.setPriority(rule.getPriority());
		ruleType.setRuleId(rule.getRuleId());
		return ruleType;
	}

	RulePredicatesType toRulePredicatesType(RulePredicates rulePredicates) {
		RulePredicatesType rulePredicatesType = new RulePredicatesType();
		if (rulePredicates.getCategories() != null && rulePredicates.getCategories().size() > 0) {
			rulePredicatesType.setCategories(new ArrayOfStringsType());
			for (String category : rulePredicates.getCategories()) {
				rulePredicatesType.getCategories().getString().add(category);
			}
		}
		if (rulePredicates.containsBodyStrings() != null && rulePredicates.containsBodyStrings().size() > 0) {
			rulePredicatesType.setContainsBodyStrings(new ArrayOfStringsType());
			for (String bodyString : rulePredicates.containsBodyStrings()) {
				rulePredicatesType.getContainsBodyStrings().getString().add(bodyString);
			}
		}
		if (rulePredicates.containsHeaderStrings() != null && rulePredicates.containsHeaderStrings().size() > 0) {
			rulePredicatesType.setContainsHeaderStrings(new ArrayOfStringsType());
			for (String headerString : rulePredicates.containsHeaderStrings()) {
				rulePredicatesType.getContainsHeaderStrings().getString().add(headerString);
			}
		}
		if (rulePredicates.containsRecipientStrings() != null && rulePredicates.containsRecipientStrings().size() > 0) {
			rulePredicatesType.setContainsRecipientStrings(new ArrayOfStringsType());
			for (String recipientString : rulePredicates.containsRecipientStrings()) {
				rulePredicatesType.getContainsRecipientStrings().getString().add(recipientString);
			}
		}
		if (rulePredicates.containsSenderStrings() != null && rulePredicates.containsSenderStrings().size() > 0) {
			rulePredicatesType.setContainsSenderStrings(new ArrayOfStringsType());
			for (String senderString : rulePredicates.containsSenderStrings()) {
				rulePredicatesType.getContainsSenderStrings().getString().add(senderString);
			}
		}
		if (rulePredicates.containsSubjectOrBodyStrings() != null && rulePredicates.containsSubjectOrBodyStrings().size() > 0) {
			rulePredicatesType.setContainsSubjectOrBodyStrings(new ArrayOfStringsType());
			for (String subjectOrBodyString : rulePredicates.containsSubjectOrBodyStrings()) {
				rulePredicatesType.getContainsSubjectOrBodyStrings().getString().add(subjectOrBodyString);
			}
		}
		if (rulePredicates.containsSubjectStrings() != null && rulePredicates.containsSubjectStrings().size() > 0) {
			rulePredicatesType.setContainsSubjectStrings(new ArrayOfStringsType());
			for (String subjectString : rulePredicates.containsSubjectStrings()) {
				rulePredicatesType.getContainsSubjectStrings().getString().add(subjectString);
			}
		}
		if (rulePredicates.getFlaggedForAction() != -1 && com.aspose.email.system.Enum.isDefined(ArrayHelper.getEnumType(FlaggedForAction.class), ArrayHelper.box(rulePredicates.getFlaggedForAction()))) {
			rulePredicatesType.setFlaggedForAction(toFlaggedForActionType(rulePredicates.getFlaggedForAction()));
		}
		if (rulePredicates.getFromAddresses() != null && rulePredicates.getFromAddresses().size() > 0) {
			rulePredicatesType.setFromAddresses(new ArrayOfEmailAddressesType());
			for (int i = 0; i < rulePredicates.getFromAddresses().size(); i++) {
				rulePredicatesType.getFromAddresses().getAddress().add(toEmailAddress(rulePredicates.getFromAddresses().get_Item(i)));
			}
		}
		if (rulePredicates.getFromConnectedAccounts() != null && rulePredicates.getFromConnectedAccounts().size() > 0) {
			rulePredicatesType.setFromConnectedAccounts(new ArrayOfStringsType());
			for (String fromConnectedAccount : rulePredicates.getFromConnectedAccounts()) {
				rulePredicatesType.getFromConnectedAccounts().getString().add(fromConnectedAccount);
			}
		}
		if (rulePredicates.getImportance() != -1 &&
				com.aspose.email.system.Enum.isDefined(ArrayHelper.getEnumType(ImportanceChoices.class), ArrayHelper.box(rulePredicates.getImportance()))) {
			rulePredicatesType.setImportance(toImportanceChoicesType(rulePredicates.getImportance()));
		}
		if ((rulePredicates.getRulePredicateFlags() & 196608) > 0) {
			rulePredicatesType.setHasAttachments((rulePredicates.getRulePredicateFlags() & 65536) > 0);
		}
		if ((rulePredicates.getRulePredicateFlags() & 3) > 0) {
			rulePredicatesType.setIsApprovalRequest((rulePredicates.getRulePredicateFlags() & 1) > 0);
		}
		if ((rulePredicates.getRulePredicateFlags() & 12) > 0) {
			rulePredicatesType.setIsAutomaticForward((rulePredicates.getRulePredicateFlags() & 4) > 0);
		}
		if ((rulePredicates.getRulePredicateFlags() & 48) > 0) {
			rulePredicatesType.setIsAutomaticReply((rulePredicates.getRulePredicateFlags() & 16) > 0);
		}
		if ((rulePredicates.getRulePredicateFlags() & 192) > 0) {
			rulePredicatesType.setIsEncrypted((rulePredicates.getRulePredicateFlags() & 64) > 0);
		}
		if ((rulePredicates.getRulePredicateFlags() & 768) > 0) {
			rulePredicatesType.setIsMeetingRequest((rulePredicates.getRulePredicateFlags() & 256) > 0);
		}
		if ((rulePredicates.getRulePredicateFlags() & 3072) > 0) {
			rulePredicatesType.setIsMeetingResponse((rulePredicates.getRulePredicateFlags() & 1024) > 0);
		}
		if ((rulePredicates.getRulePredicateFlags() & 12288) > 0) {
			rulePredicatesType.setIsNDR((rulePredicates.getRulePredicateFlags() & 4096) > 0);
		}
		if ((rulePredicates.getRulePredicateFlags() & 49152) > 0) {
			rulePredicatesType.setIsPermissionControlled((rulePredicates.getRulePredicateFlags() & 16384) > 0);
		}
		if ((rulePredicates.getRulePredicateFlags() & 786432) > 0) {
			rulePredicatesType.setIsReadReceipt((rulePredicates.getRulePredicateFlags() & 262144) > 0);
		}
		if ((rulePredicates.getRulePredicateFlags() & 3145728) > 0) {
			rulePredicatesType.setIsSigned((rulePredicates.getRulePredicateFlags() & 1048576) > 0);
		}
		if ((rulePredicates.getRulePredicateFlags() & 12582912) > 0) {
			rulePredicatesType.setIsVoicemail((rulePredicates.getRulePredicateFlags() & 4194304) > 0);
		}
		if ((rulePredicates.getRulePredicateFlags() & 201326592) > 0) {
			rulePredicatesType.setSentCcMe((rulePredicates.getRulePredicateFlags() & 67108864) > 0);
		}
		if ((rulePredicates.getRulePredicateFlags() & 805306368) > 0) {
			rulePredicatesType.setSentOnlyToMe((rulePredicates.getRulePredicateFlags() & 268435456) > 0);
		}
		if ((rulePredicates.getRulePredicateFlags() & 50331648) > 0) {
			if ((rulePredicates.getRulePredicateFlags() & 16777216) > 0) {
				rulePredicatesType.setSentToMe(true);
			} else {
				rulePredicatesType.setNotSentToMe(true);
			}
		}
		if ((rulePredicates.getRulePredicateFlags() & 1073741824) > 0) {
			rulePredicatesType.setSentToOrCcMe(true);
		}
		if (rulePredicates.getItemClasses() != null && rulePredicates.getItemClasses().size() > 0) {
			rulePredicatesType.setItemClasses(new ArrayOfStringsType());
			for (String itemClass : rulePredicates.getItemClasses()) {
				rulePredicatesType.getItemClasses().getString().add(itemClass);
			}
		}
		if (rulePredicates.getMessageClassifications() != null && rulePredicates.getMessageClassifications().size() > 0) {
			rulePredicatesType.setMessageClassifications(new ArrayOfStringsType());
			for (String messageClassification : rulePredicates.getMessageClassifications()) {
				rulePredicatesType.getMessageClassifications().getString().add(messageClassification);
			}
		}
		if (rulePredicates.getSensitivity() != -1 &&
				com.aspose.email.system.Enum.isDefined(ArrayHelper.getEnumType(SensitivityChoices.class), ArrayHelper.box(rulePredicates.getSensitivity()))) {
			rulePredicatesType.setSensitivity(toSensitivityChoicesType(rulePredicates.getSensitivity()));
		}
		if (rulePredicates.getSentToAddresses() != null && rulePredicates.getSentToAddresses().size() > 0) {
			rulePredicatesType.setSentToAddresses(new ArrayOfEmailAddressesType());
			for (int i = 0; i < rulePredicates.getSentToAddresses().size(); i++) {
				rulePredicatesType.getSentToAddresses().getAddress().add(toEmailAddress(rulePredicates.getSentToAddresses().get_Item(i)));
			}
		}
		if (rulePredicates.getWithinDateRange() != null) {
			rulePredicatesType.setWithinDateRange(fromDateRange(rulePredicates.getWithinDateRange()));
		}
		if (rulePredicates.getWithinSizeRange() != null) {
			rulePredicatesType.setWithinSizeRange(fromSizeRange(rulePredicates.getWithinSizeRange()));
		}
		return rulePredicatesType;
	}

	FlaggedForActionType toFlaggedForActionType(int flaggedForAction) {
		switch (flaggedForAction) {
			case 0:
				return FlaggedForActionType.ANY;
			case 1:
				return FlaggedForActionType.CALL;
			case 2:
				return FlaggedForActionType.DO_NOT_FORWARD;
			case 3:
				return FlaggedForActionType.FOLLOW_UP;
			case 4:
				return FlaggedForActionType.FYI;
			case 5:
				return FlaggedForActionType.FORWARD;
			case 6:
				return FlaggedForActionType.NO_RESPONSE_NECESSARY;
			case 7:
				return FlaggedForActionType.READ;
			case 8:
				return FlaggedForActionType.REPLY;
			case 9:
				return FlaggedForActionType.REPLY_TO_ALL;
			case 10:
				return FlaggedForActionType.REVIEW;
			default:
				throw new IllegalArgumentException(MessageDecoder.decode(new byte[]{}));
		}
	}

	ImportanceChoicesType toImportanceChoicesType(int importance) {
		switch (importance) {
			case 0:
				return ImportanceChoicesType.LOW;
			case 1:
				return ImportanceChoicesType.NORMAL;
			case 2:
				return ImportanceChoicesType.HIGH;
			default:
				throw new IllegalArgumentException(MessageDecoder.decode(new byte[]{}));
		}
	}

	SensitivityChoicesType toSensitivityChoicesType(int sensitivity) {
		switch (sensitivity) {
			case 0:
				return SensitivityChoicesType.NORMAL;
			case 1:
				return SensitivityChoicesType.PERSONAL;
			case 2:
				return SensitivityChoicesType.PRIVATE;
			case 3:
				return SensitivityChoicesType.CONFIDENTIAL;
			default:
				throw new IllegalArgumentException(MessageDecoder.decode(new byte[]{}));
		}
	}

	RulePredicateSizeRangeType fromSizeRange(SizeRange rangeSize) {
		RulePredicateSizeRangeType sizeRangeType = new RulePredicateSizeRangeType();
		if (rangeSize.getMaximumSize() > 0) {
			sizeRangeType.setMaximumSize(rangeSize.getMaximumSize());
		}
		if (rangeSize.getMinimumSize() > 0) {
			sizeRangeType.setMinimumSize(rangeSize.getMinimumSize());
		}
		return sizeRangeType;
	}

	RulePredicateDateRangeType fromDateRange(DateRange rangeDate) {
		RulePredicateDateRangeType dateRangeType = new RulePredicateDateRangeType();
		if (DateTime.op_Inequality(rangeDate.getStartDateInternal(), DateTime.MinValue)) {
			dateRangeType.setStartDateTime(DateConverter2.fromDateTime(rangeDate.getStartDateInternal().Clone()));
		}
		if (DateTime.op_Inequality(rangeDate.getEndDateInternal(), DateTime.MinValue)) {
			dateRangeType.setEndDateTime(DateConverter2.fromDateTime(rangeDate.getEndDateInternal().Clone()));
		}
		return dateRangeType;
	}

}
