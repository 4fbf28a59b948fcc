package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.EmptyFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.EmptyFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetInboxRulesRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetInboxRulesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateInboxRulesRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateInboxRulesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DeleteRuleOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DisposalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FlaggedForActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImportanceChoicesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfRequestAttachmentIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestAttachmentIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RulePredicatesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SensitivityChoicesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

/**
 * This class gives users a directly calling EWS message method
 */

class AbstractEwsClient extends ItemIdHelper implements IEWSClient {
    public AbstractEwsClient(String serverUrl, ICredentials credentials, WebProxy proxy,
                             boolean forceReconnect, String userName, ServerVersionInfo versionInfo, SettingsHolder settings) {
        super(serverUrl, credentials, proxy, forceReconnect, userName, versionInfo, settings);
    }

    // Delete attachments of the specified item.
    // 
    // @param attIds The IDs of the attachments to delete.
    @Override
    protected void deleteAttachments(Iterable<RequestAttachmentIdType> attIds)
    {
        DeleteAttachmentType deleteAttachmentType = new DeleteAttachmentType();
        deleteAttachmentType.setAttachmentIds(new NonEmptyArrayOfRequestAttachmentIdsType());
        for (RequestAttachmentIdType attId : attIds)
        {
            deleteAttachmentType.getAttachmentIds().getAttachmentId().add(attId);
        }
        if (deleteAttachmentType.getAttachmentIds() != null && deleteAttachmentType.getAttachmentIds().getAttachmentId().size() != 0)
        {
           DeleteAttachmentResponseType res = getBinding().deleteAttachment(deleteAttachmentType);
           if (ResponseMessageHelper.getResponseMessage(res, 0).getResponseClass() != ResponseClassType.SUCCESS)
           {
              throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ArrayHelper.toResponseCodeString(ResponseMessageHelper.getResponseMessage(res, 0).getResponseCode()), ResponseMessageHelper.getResponseMessage(res, 0).getMessageText()}));
           }
        }
    }

    // Creates contact attachments.
    // 
    // @param itemId The item ID.
    // @param contact The contact object.
    @Override
    protected void createContactAttachments(ItemIdType itemId, Contact contact)
    {
        if ((contact.getPhoto() != null && contact.getPhoto().getData() != null && contact.getPhoto().getData().length > 0) || (contact.getAttachments() != null && contact.getAttachments().size() > 0))
        {
            List<AttachmentType> newAtt = new List<AttachmentType>();
            if (contact.getPhoto() != null && contact.getPhoto().getData() != null && contact.getPhoto().getData().length > 0)
            {
                String photoAttachmentName = StringDecoder.decode(new byte[]{});
                // The file extension depends on the photo image format.
                switch (contact.getPhoto().getPhotoImageFormat())
                {
                case 0:
                    photoAttachmentName = StringHelper.concat(photoAttachmentName, StringDecoder.decode(new byte[]{}));
                    break;
                case 1:
                    photoAttachmentName = StringHelper.concat(photoAttachmentName, StringDecoder.decode(new byte[]{}));
                    break;
                case 2:
                    photoAttachmentName = StringHelper.concat(photoAttachmentName, StringDecoder.decode(new byte[]{}));
                    break;
                case 3:
                    photoAttachmentName = StringHelper.concat(photoAttachmentName, StringDecoder.decode(new byte[]{}));
                    break;
                case 4:
                    photoAttachmentName = StringHelper.concat(photoAttachmentName, StringDecoder.decode(new byte[]{}));
                    break;
                default:
                    break;
                }
                FileAttachmentType contactPhotoAtt = new FileAttachmentType();
                contactPhotoAtt.setIsContactPhoto(true);
                contactPhotoAtt.setContent(contact.getPhoto().getData());
                contactPhotoAtt.setContentType(MapiContactPhoto.formatToMimeType(contact.getPhoto().getPhotoImageFormat()));
                contactPhotoAtt.setName(photoAttachmentName);
                newAtt.addItem(contactPhotoAtt);
            }
            if (contact.getAttachments() != null && contact.getAttachments().size() > 0)
            {
                for (Attachment contactAtt : contact.getAttachments())
                {
                    FileAttachmentType fileAtt = new FileAttachmentType();
                    fileAtt.setContent(((MemoryStream)contactAtt.getContentStream()).toArray());
                    fileAtt.setName(contactAtt.getName());
                    fileAtt.setContentType(contactAtt.getContentType().getMediaType());
                    newAtt.addItem(fileAtt);
                }
            }
            AttachmentType[] attachments = new AttachmentType[newAtt.size()];
            newAtt.copyTo(attachments);
            CreateAttachmentType createAttachmentType = new CreateAttachmentType();
            createAttachmentType.setAttachments(attachments);
            createAttachmentType.setParentItemId(itemId);
            CreateAttachmentResponseType response = getBinding().createAttachment(createAttachmentType);
            if (((ResponseMessageType)response.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS)
            {
                throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ArrayHelper.toResponseCodeString(((ResponseMessageType)response.getResponseMessages().getItems().get(0)).getResponseCode()), ((ResponseMessageType)response.getResponseMessages().getItems().get(0)).getMessageText()}));
            }
        }

    }

    // Empty the contents of a folder, deleting the subfolders if any.
    // The ability to perform this operation was introduced in Exchange Server 2010 Service Pack 1.
    // 
    // @param folderUri The URI of the folder to empty.
    // @param options Bit flags: 1 deletes the subfolders, 2 deletes the items permanently.
    @Override
    public void emptyFolder(String folderUri, int options)
    {
        if (StringHelper.isNullOrEmpty(folderUri))
        {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
        }
        if (getServerVersionInfo().getMajorVersionSpecified() && ((int)getServerVersionInfo().getMajorVersion()) <= 14 && getServerVersionInfo().getMinorVersionSpecified() && ((int)getServerVersionInfo().getMinorVersion()) < 1)
        {
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));
        }
        EmptyFolderType fd = new EmptyFolderType();
        fd.setFolderIds(new BaseFolderIdType[1]);
        fd.getFolderIds().add(toBaseFolderId(folderUri));
        if ((options & 1) > 0)
        {
            fd.setDeleteSubFolders(true);
        }
        fd.setDeleteType((options & 2) > 0 ? DisposalType.HARD_DELETE : DisposalType.MOVE_TO_DELETED_ITEMS);

        EmptyFolderResponseType response = getBinding().emptyFolder(fd);

        if (response.getResponseMessages() != null && response.getResponseMessages().getItems() != null && response.getResponseMessages().getItems().size() > 0)
        {
            if (((ResponseMessageType)response.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS)
            {
                throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ArrayHelper.toResponseCodeString(((ResponseMessageType)response.getResponseMessages().getItems().get(0)).getResponseCode()), ((ResponseMessageType)response.getResponseMessages().getItems().get(0)).getMessageText()}));
            }
        }
    }

    // Deletes an <see cref="InboxRule"/> object from a user's Inbox.
    // 
    // @param ruleId The identifier for a rule to be deleted.
    // @param mailbox The mailbox SMTP address to request inbox rules.
    @Override
    public void deleteInboxRule(String ruleId, String mailbox)
    {
        if (StringHelper.isNullOrEmpty(ruleId))
        {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (getServerVersionInfo() != null && getServerVersionInfo().getMajorVersionSpecified() && ((int)getServerVersionInfo().getMajorVersion()) <= 14 && getServerVersionInfo().getMinorVersionSpecified() && ((int)getServerVersionInfo().getMinorVersion()) < 1 )
         {
              throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));
         }
        UpdateInboxRulesRequestType fd = new UpdateInboxRulesRequestType();
        fd.setRemoveOutlookRuleBlob(true);

        if (!StringHelper.isNullOrEmpty(mailbox))
        {
            fd.setMailboxSmtpAddress(mailbox);
        }

        fd.setOperations(new RuleOperationType[1]);
        fd.getOperations().add(new DeleteRuleOperationType());
        ((DeleteRuleOperationType)fd.getOperations().get(0)).setRuleId(ruleId);

        UpdateInboxRulesResponseType response = getBinding().updateInboxRules(fd);

        String message = describeRuleErrors(response);
        if (!StringHelper.isNullOrEmpty(message))
        {
            throw new ExchangeException(message);
        }

    }

    // Gets the list containing the current collection of <see cref="InboxRule"/> from the mailbox associated with this Exchange Web Service.
    // 
    // @param mailbox the mailbox
    // @return the inbox rules
    @Override
    public InboxRule[] getInboxRules(String mailbox)
    {
        if (getServerVersionInfo() != null && getServerVersionInfo().getMajorVersionSpecified() && ((int)getServerVersionInfo().getMajorVersion()) <= 14 && getServerVersionInfo().getMinorVersionSpecified() && ((int)getServerVersionInfo().getMinorVersion()) < 1 )
         {
              throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));
         }
        GetInboxRulesRequestType fd = new GetInboxRulesRequestType();

        if (!StringHelper.isNullOrEmpty(mailbox))
        {
            fd.setMailboxSmtpAddress(mailbox);
        }
        GetInboxRulesResponseType response = getBinding().getInboxRules(fd);

        if (response.getResponseClass() != ResponseClassType.SUCCESS)
        {
            throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ArrayHelper.toResponseCodeString(response.getResponseCode()), response.getMessageText()}));
        }

        if(response.getInboxRules() == null) {
            return new InboxRule[]{};
        }

        InboxRule[] rules = new InboxRule[response.getInboxRules().size()];
        for (int i = 0; i < rules.length; i++)
        {
            rules[i] = toInboxRule(response.getInboxRules().get(i));
        }

        return rules;
    }

    //Copies values from <see cref="RuleType"/> into a new instance of <see cref="InboxRule"/>.
    //
    //  @param type The rule type to copy.
    //  @return InboxRule
    InboxRule toInboxRule(RuleType type)
    {
        if (type == null)
        {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        InboxRule rule = new InboxRule();
        if (type.getActions() != null)
        {
            rule.setActions(toRuleActions(type.getActions()));
        }
        if (type.getConditions() != null)
        {
            rule.setConditions(toRulePredicates(type.getConditions()));
        }
        rule.setDisplayName(type.getDisplayName());
        if (type.getExceptions() != null)
        {
            rule.setExceptions(toRulePredicates(type.getExceptions()));
        }
        rule.setEnabled(type.isIsEnabled());
        rule.setInError(type.isInErrorSpecified() && type.isIsInError());
        rule.setNotSupported(type.isNotSupportedSpecified() && type.isIsNotSupported());
        rule.setPriority(type.getPriority());
        rule.setRuleId(type.getRuleId());
        return rule;
    }



    //  Copies values from <see cref="RulePredicatesType"/> into a new instance of <see cref="RulePredicates"/>.
    //
    //  @param type The rule predicates type to copy.
    //  @return RulePredicates
    RulePredicates toRulePredicates(RulePredicatesType type)
    {
        if (type == null)
        {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        RulePredicates predicates = new RulePredicates();
        if (type.getCategories() != null)
        {
            predicates.getCategories().addRange(type.getCategoriesA());
        }
        if (type.getContainsBodyStrings() != null)
        {
            predicates.containsBodyStrings().addRange(type.getContainsBodyStringsA());
        }
        if (type.getContainsHeaderStrings() != null)
        {
            predicates.containsHeaderStrings().addRange(type.getContainsHeaderStringsA());
        }
        if (type.getContainsRecipientStrings() != null)
        {
            predicates.containsRecipientStrings().addRange(type.getContainsRecipientStringsA());
        }
        if (type.getContainsSenderStrings() != null)
        {
            predicates.containsSenderStrings().addRange(type.getContainsSenderStringsA());
        }
        if (type.getContainsSubjectOrBodyStrings() != null)
        {
            predicates.containsSubjectOrBodyStrings().addRange(type.getContainsSubjectOrBodyStringsA());
        }
        if (type.getContainsSubjectStrings() != null)
        {
            predicates.containsSubjectStrings().addRange(type.getContainsSubjectStringsA());
        }
        if (type.getFromConnectedAccounts() != null)
        {
            predicates.getFromConnectedAccounts().addRange(type.getFromConnectedAccountsA());
        }
        if (type.getItemClasses() != null)
        {
            predicates.getItemClasses().addRange(type.getItemClassesA());
        }
        if (type.getMessageClassifications() != null)
        {
            predicates.getMessageClassifications().addRange(type.getMessageClassificationsA());
        }
        predicates.setFlaggedForAction(type.getFlaggedForAction() != null ? toFlaggedForActionValue(type.getFlaggedForAction()) : -1);
        if (type.getFromAddresses() != null)
        {
            for (EmailAddressType address : type.getFromAddresses().getAddress())
            {
                predicates.getFromAddresses().addMailAddress(new MailAddress(address.getEmailAddress(), address.getName(), true));
            }
        }
        if (type.getSentToAddresses() != null)
        {
            for (EmailAddressType address : type.getSentToAddresses().getAddress())
            {
                predicates.getSentToAddresses().addMailAddress(new MailAddress(address.getEmailAddress(), address.getName(), true));
            }
        }
        predicates.setImportance(type.getImportance() != null ? toImportanceValue(type.getImportance()) : -1);
        predicates.setSensitivity(type.getSensitivity() != null ? toSensitivityValue(type.getSensitivity()) : -1);
        if (type.getWithinDateRange() != null)
        {
            predicates.setWithinDateRange(toDateRange(type.getWithinDateRange()));
        }
        if (type.getWithinSizeRange() != null)
        {
            predicates.setWithinSizeRange(toSizeRange(type.getWithinSizeRange()));
        }
        // Each specified yes/no predicate sets either its positive or its negative flag bit.
        if (type.isApprovalRequestSpecified())
        {
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isIsApprovalRequest().booleanValue() ? 1 : 2));
        }
        if (type.isAutomaticForwardSpecified())
        {
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isIsAutomaticForward().booleanValue() ? 4 : 8));
        }
        if (type.isAutomaticReplySpecified())
        {
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isIsAutomaticReply().booleanValue() ? 16 : 32));
        }
        if (type.isEncryptedSpecified())
        {
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isIsEncrypted().booleanValue() ? 64 : 128));
        }
        if (type.hasAttachmentsSpecified())
        {
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isHasAttachments().booleanValue() ? 65536 : 131072));
        }
        if (type.isMeetingRequestSpecified())
        {
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isIsMeetingRequest().booleanValue() ? 256 : 512));
        }
        if (type.isMeetingResponseSpecified())
        {
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isIsMeetingResponse().booleanValue() ? 1024 : 2048));
        }
        if (type.isNDRSpecified())
        {
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isIsNDR().booleanValue() ? 4096 : 8192));
        }
        if (type.getNotSentToMeSpecified() && type.isNotSentToMe())
        {
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | 0x2000000);
        }
        if (type.isPermissionControlledSpecified())
        {
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isIsPermissionControlled().booleanValue() ? 16384 : 32768));
        }
        if (type.isReadReceiptSpecified())
        {
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isIsReadReceipt().booleanValue() ? 262144 : 524288));
        }
        if (type.getSentCcMeSpecified())
        {
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isSentCcMe().booleanValue() ? 67108864 : 134217728));
        }
        if (type.getSentOnlyToMeSpecified())
        {
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isSentOnlyToMe().booleanValue() ? 268435456 : 536870912));
        }
        if (type.getSentToMeSpecified() && type.isSentToMe())
        {
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | 0x1000000);
        }
        if (type.getSentToOrCcMeSpecified() && type.isSentToOrCcMe())
        {
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | 0x40000000);
        }
        if (type.isSignedSpecified())
        {
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isIsSigned().booleanValue() ? 1048576 : 2097152));
        }
        if (type.isVoicemailSpecified())
        {
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isIsVoicemail().booleanValue() ? 4194304 : 8388608));
        }
        return predicates;
    }

    int toFlaggedForActionValue(FlaggedForActionType type)
    {
        switch (type)
        {
        case ANY:
            return 0;
        case CALL:
            return 1;
        case DO_NOT_FORWARD:
            return 2;
        case FOLLOW_UP:
            return 3;
        case FORWARD:
            return 5;
        case FYI:
            return 4;
        case NO_RESPONSE_NECESSARY:
            return 6;
        case READ:
            return 7;
        case REPLY:
            return 8;
        case REPLY_TO_ALL:
            return 9;
        case REVIEW:
            return 10;
        default:
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}));
        }
    }

    int toImportanceValue(ImportanceChoicesType type)
    {
        switch (type)
        {
        case HIGH:
            return 2;
        case LOW:
            return 0;
        case NORMAL:
            return 1;
        default:
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}));
        }
    }

    int toSensitivityValue(SensitivityChoicesType type)
    {
        switch (type)
        {
        case CONFIDENTIAL:
            return 3;
        case NORMAL:
            return 0;
        case PERSONAL:
            return 1;
        case PRIVATE:
            return 2;
        default:
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}));
        }
    }

}
