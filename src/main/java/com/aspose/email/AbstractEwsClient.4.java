package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.UByteHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMailTipsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMailTipsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MailTipsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateInboxRulesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfEmailAddressesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfRecipientsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfStringsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleActionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleOperationErrorType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleValidationErrorType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryEntryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryObjectType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryObjectTypesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.Enum;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.DictionaryEntry;

// Conversion code that builds Exchange request and response objects for inbox rules,
// mail tips and user configurations.
class AbstractEwsClient extends ItemIdHelper implements IEWSClient {

    RuleActionsType toRuleActionsType(RuleActions actions) {
        RuleActionsType ruleActionsType = new RuleActionsType();
        if (actions.getAssignCategories() != null && actions.getAssignCategories().size() > 0) {
            ruleActionsType.setAssignCategories(new ArrayOfStringsType());
            for (String category : actions.getAssignCategories()) {
                ruleActionsType.getAssignCategories().getString().add(category);
            }
        }

        if (!StringHelper.isNullOrEmpty(actions.getCopyToFolder())) {
            ruleActionsType.setCopyToFolder(new TargetFolderIdType());
            BaseFolderIdType folderId = toFolderIdType(actions.getCopyToFolder());
            if (folderId instanceof FolderIdType)
                ruleActionsType.getCopyToFolder().setFolderId((FolderIdType) folderId);

            if (folderId instanceof DistinguishedFolderIdType)
                ruleActionsType.getCopyToFolder().setDistinguishedFolderId((DistinguishedFolderIdType) folderId);
        }

        ruleActionsType.setDelete(actions.getDelete());
        if (actions.getForwardAsAttachmentToRecipients() != null && actions.getForwardAsAttachmentToRecipients().size() > 0) {
            ruleActionsType.setForwardAsAttachmentToRecipients(new ArrayOfEmailAddressesType());
            for (int i = 0; i < actions.getForwardAsAttachmentToRecipients().size(); i++) {
                ruleActionsType.getForwardAsAttachmentToRecipients().getAddress().add(toEmailAddressType(actions.getForwardAsAttachmentToRecipients().get_Item(i)));
            }
        }

        if (actions.getForwardToRecipients() != null && actions.getForwardToRecipients().size() > 0) {
            ruleActionsType.setForwardToRecipients(new ArrayOfEmailAddressesType());
            for (int i = 0; i < actions.getForwardToRecipients().size(); i++) {
                ruleActionsType.getForwardToRecipients().getAddress().add(toEmailAddressType(actions.getForwardToRecipients().get_Item(i)));
            }
        }

        ruleActionsType.setMarkAsRead(actions.getMarkAsRead());
        if (actions.getMarkImportance() != -1 &&
                Enum.isDefined(ArrayHelper.getType(ImportanceChoices.class), ArrayHelper.box(actions.getMarkImportance()))) {
            ruleActionsType.setMarkImportance(toImportanceChoicesType(actions.getMarkImportance()));
        }

        if (!StringHelper.isNullOrEmpty(actions.getMoveToFolder())) {
            ruleActionsType.setMoveToFolder(new TargetFolderIdType());
            BaseFolderIdType folderId = toFolderIdType(actions.getMoveToFolder());
            if (folderId instanceof FolderIdType)
                ruleActionsType.getMoveToFolder().setFolderId((FolderIdType) folderId);

            if (folderId instanceof DistinguishedFolderIdType)
                ruleActionsType.getMoveToFolder().setDistinguishedFolderId((DistinguishedFolderIdType) folderId);
        }

        ruleActionsType.setPermanentDelete(actions.getPermanentDelete());
        if (actions.getRedirectToRecipients() != null && actions.getRedirectToRecipients().size() > 0) {
            ruleActionsType.setRedirectToRecipients(new ArrayOfEmailAddressesType());
            for (int i = 0; i < actions.getRedirectToRecipients().size(); i++) {
                ruleActionsType.getRedirectToRecipients().getAddress().add(toEmailAddressType(actions.getRedirectToRecipients().get_Item(i)));
            }
        }

        if (actions.getSendSMSAlertToRecipients() != null && actions.getSendSMSAlertToRecipients().size() > 0) {
            ruleActionsType.setSendSMSAlertToRecipients(new ArrayOfEmailAddressesType());
            for (int i = 0; i < actions.getSendSMSAlertToRecipients().size(); i++) {
                ruleActionsType.getSendSMSAlertToRecipients().getAddress().add(toEmailAddressType(actions.getSendSMSAlertToRecipients().get_Item(i)));
            }
        }

        if (!StringHelper.isNullOrEmpty(actions.getServerReplyWithMessage())) {
            ruleActionsType.setServerReplyWithMessage(new ItemIdType());
            ruleActionsType.getServerReplyWithMessage().setId(actions.getServerReplyWithMessage());
        }

        ruleActionsType.setStopProcessingRules(actions.getStopProcessingRules());
        return ruleActionsType;
    }

    String formatRuleOperationErrors(UpdateInboxRulesResponseType response) {
        if (response.getRuleOperationErrors() != null && response.getRuleOperationErrors().size() > 0) {
            TextBuilder sb = new TextBuilder();
            for (RuleOperationErrorType roet : response.getRuleOperationErrors().getRuleOperationError()) {
                sb.appendFormat(MessageDecoder.decode(new byte[]{}),
                        new Object[]{ArrayHelper.box(roet.getOperationIndex())});
                if (roet.getValidationErrors() != null && roet.getValidationErrors().size() > 0) {
                    sb.appendFormat(MessageDecoder.decode(new byte[]{}),
                            new Object[]{ArrayHelper.box(roet.getOperationIndex())});
                    for (RuleValidationErrorType rveb : roet.getValidationErrors().getError()) {
                        sb.appendFormat(MessageDecoder.decode(new byte[]{}),
                                new Object[]{ArrayHelper.boxObject(rveb.getFieldURI())});
                        if (!StringHelper.isNullOrEmpty(rveb.getFieldValue()))
                            sb.appendFormat(MessageDecoder.decode(new byte[]{}), new Object[]{rveb.getFieldValue()});

                        sb.appendFormat(MessageDecoder.decode(new byte[]{}),
                                new Object[]{ArrayHelper.boxObject(rveb.getErrorCode())});
                        if (!StringHelper.isNullOrEmpty(rveb.getErrorMessage()))
                            sb.appendFormat(MessageDecoder.decode(new byte[]{}), new Object[]{rveb.getErrorMessage()});

                        sb.appendLine();
                    }
                }
            }

            return sb.toString();
        }

        return null;
    }

    @Override
    public MailTips[] getMailTips(GetMailTipsOptions options) {
        if (options == null)
            throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));

        GetMailTipsType aemt = new GetMailTipsType();
        aemt.getMailTipsRequested().add(toMailTipsTypeName(options.getMailTipsRequested()));
        aemt.setSendingAs(toEmailAddressType(options.getSendingAs()));
        aemt.setRecipients(new ArrayOfRecipientsType());
        for (int i = 0; i < options.getRecipients().size(); i++) {
            aemt.getRecipients().getMailbox().add(toEmailAddressType(options.getRecipients().get_Item(i)));
        }

        GetMailTipsResponseMessageType resp = getService().getMailTips(aemt);
        if (resp.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(MessageDecoder.decode(new byte[]{}),
                    new Object[]{ArrayHelper.boxObject(resp.getResponseCode()), resp.getMessageText()}));
        }

        ArrayList list = new ArrayList();
        if (resp.getResponseMessages() != null) {
            for (MailTipsResponseMessageType msg : resp.getResponseMessages().getMailTipsResponseMessageType()) {
                list.addItem(convertMailTips(msg.getMailTips()));
            }
        }

        return ArrayHelper.castTo(list.toArray(ArrayHelper.getType(MailTips.class)), MailTips[].class);
    }

    String toMailTipsTypeName(int value) {
        return Enum.getName(MailTipsType.class, value);
    }

    long toMailTipsTypeValue(String name) {
        return Enum.getValue(MailTipsType.class, name);
    }

    MailTips convertMailTips(com.aspose.email.microsoft.schemas.exchange.services._2006.types.MailTips mailTips) {
        if (mailTips == null) {
            throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }

        MailTips value = new MailTips();
        value.setCustomMailTip(mailTips.getCustomMailTip());
        value.setDeliveryRestricted(mailTips.isDeliveryRestricted() == null ? false : mailTips.isDeliveryRestricted().booleanValue());
        value.setDeliveryRestrictedSpecified(mailTips.isDeliveryRestricted() != null);
        value.setInvalidRecipient(mailTips.isInvalidRecipient() == null ? false : mailTips.isInvalidRecipient().booleanValue());
        value.setInvalidRecipientSpecified(mailTips.isInvalidRecipient() != null);
        value.setModerated(mailTips.isIsModerated() == null ? false : mailTips.isIsModerated().booleanValue());
        value.setModeratedSpecified(mailTips.isIsModerated() != null);
        value.setMailboxFull(mailTips.isMailboxFull() == null ? false : mailTips.isMailboxFull().booleanValue());
        value.setMailboxFullSpecified(mailTips.isMailboxFull() != null);

        if (mailTips.getExternalMemberCount() != null) {
            value.setExternalMemberCount(mailTips.getExternalMemberCount().intValue());
        }

        if (mailTips.getMaxMessageSize() != null) {
            value.setMaxMessageSize(mailTips.getMaxMessageSize().intValue());
        }

        if (mailTips.getOutOfOffice() != null) {
            value.setOutOfOffice(convertOutOfOfficeMailTip(mailTips.getOutOfOffice()));
        }

        if (mailTips.getPendingMailTips() != null && mailTips.getPendingMailTips().size() > 0) {
            value.setPendingMailTips((int)toMailTipsTypeValue((String) mailTips.getPendingMailTips().get(0)));
        }

        if (mailTips.getRecipientAddress() != null) {
            value.setRecipientAddress(new MailAddress(mailTips.getRecipientAddress().getEmailAddress(), mailTips.getRecipientAddress().getName()));
        }

        if (mailTips.getTotalMemberCount() != null) {
            value.setTotalMemberCount(mailTips.getTotalMemberCount().intValue());
        }

        return value;
    }

    OutOfOfficeMailTip convertOutOfOfficeMailTip(com.aspose.email.microsoft.schemas.exchange.services._2006.types.OutOfOfficeMailTip oof) {
        if (oof == null) {
            throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }

        ReplyBody replyBody = null;
        DateRange dateRange = null;
        if (oof.getReplyBody() != null) {
            replyBody = new ReplyBody(oof.getReplyBody().getMessage(), "");
        }

        if (oof.getDuration() != null) {
            dateRange = new DateRange(DateConverter.toDateTime(oof.getDuration().getStartTime()), DateConverter.toDateTime(oof.getDuration().getEndTime()));
        }

        return new OutOfOfficeMailTip(replyBody, dateRange);
    }

    @Override
    public void createUserConfiguration(UserConfiguration value) {
        if (value == null) {
            throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }

        CreateUserConfigurationResponseType response = getService().createUserConfiguration(buildCreateUserConfigurationRequest(value));
        if (((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(MessageDecoder.decode(new byte[]{}),
                    new Object[]{ArrayHelper.boxObject(((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseCode()),
                    ((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getMessageText()}));
        }
    }

    CreateUserConfigurationType buildCreateUserConfigurationRequest(UserConfiguration value) {
        CreateUserConfigurationType type = new CreateUserConfigurationType();
        type.setUserConfiguration(convertUserConfiguration(value));
        return type;
    }

    @Override
    public void updateUserConfiguration(UserConfiguration value) {
        if (value == null) {
            throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }

        UpdateUserConfigurationResponseType response = getService().updateUserConfiguration(buildUpdateUserConfigurationRequest(value));
        if (((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(MessageDecoder.decode(new byte[]{}),
                    new Object[]{ArrayHelper.boxObject(((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseCode()),
                    ((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getMessageText()}));
        }
    }

    UpdateUserConfigurationType buildUpdateUserConfigurationRequest(UserConfiguration value) {
        UpdateUserConfigurationType type = new UpdateUserConfigurationType();
        type.setUserConfiguration(convertUserConfiguration(value));
        return type;
    }

    UserConfigurationType convertUserConfiguration(UserConfiguration userConfiguration) {
        UserConfigurationType config = new UserConfigurationType();
        if (userConfiguration.getBinaryData() != null) {
            config.setBinaryData(userConfiguration.getBinaryData());
        }

        if (userConfiguration.getXmlData() != null) {
            config.setXmlData(userConfiguration.getXmlData());
        }

        config.setUserConfigurationName(createUserConfigurationNameType(userConfiguration.getUserConfigurationName()));
        if (!StringHelper.isNullOrEmpty(userConfiguration.getId())) {
            config.setItemId(new ItemIdType());
            config.getItemId().setId(userConfiguration.getId());
        }

        if (userConfiguration.getTable() != null && userConfiguration.getTable().size() > 0) {
            ArrayList list = new ArrayList();
            for (DictionaryEntry entry : (Iterable<DictionaryEntry>) userConfiguration.getTable()) {
                UserConfigurationDictionaryEntryType uned = new UserConfigurationDictionaryEntryType();
                uned.setDictionaryKey(toDictionaryObject(entry.getKey()));
                if (uned.getDictionaryKey() == null) {
                    continue;
                }

                uned.setDictionaryValue(toDictionaryObject(entry.getValue()));
                if (uned.getDictionaryValue() == null) {
                    continue;
                }

                list.addItem(uned);
            }

            if (list.size() > 0) {
                config.setDictionary(new UserConfigurationDictionaryType());
                config.getDictionary().getDictionaryEntry().addAll(list);
            }
        }

        return config;
    }

    static UserConfigurationDictionaryObjectType toDictionaryObject(Object obj) {
        UserConfigurationDictionaryObjectType val = new UserConfigurationDictionaryObjectType();
        if (ArrayHelper.isInstanceOf(obj, DateTime.class)) {
            val.setType(UserConfigurationDictionaryObjectTypesType.DATE_TIME);
            val.getValue().add(ArrayHelper.unbox(obj, DateTime.class).toUniversalTime().toString(""));
        } else if (ArrayHelper.isInstanceOf(obj, Boolean.class)) {
            val.setType(UserConfigurationDictionaryObjectTypesType.BOOLEAN);
            val.getValue().add(StringHelper.toLower(obj.toString()));
        } else if (ArrayHelper.isInstanceOf(obj, Byte.class)) {
            val.setType(UserConfigurationDictionaryObjectTypesType.BYTE);
            val.getValue().add(obj.toString());
        } else if (ArrayHelper.isInstanceOf(obj, String.class)) {
            val.setType(UserConfigurationDictionaryObjectTypesType.STRING);
            val.getValue().add((String)obj);
        } else if (ArrayHelper.isInstanceOf(obj, Integer.class) || ArrayHelper.isInstanceOf(obj, Short.class)) {
            val.setType(UserConfigurationDictionaryObjectTypesType.INTEGER_32);
            val.getValue().add(obj.toString());
        } else if (ArrayHelper.isInstanceOf(obj, Long.class) || ArrayHelper.isInstanceOf(obj, Integer.class)) {
            val.setType(UserConfigurationDictionaryObjectTypesType.UNSIGNED_INTEGER_32);
            val.getValue().add(obj.toString());
        } else if (ArrayHelper.isInstanceOf(obj, Long.class)) {
            val.setType(UserConfigurationDictionaryObjectTypesType.INTEGER_64);
            val.getValue().add(obj.toString());
        } else if (ArrayHelper.isInstanceOf(obj, Long.class)) {
            val.setType(UserConfigurationDictionaryObjectTypesType.UNSIGNED_INTEGER_64);
            val.getValue().add(obj.toString());
        } else if (ArrayHelper.isInstanceOf(obj, String[].class)) {
            val.setType(UserConfigurationDictionaryObjectTypesType.STRING_ARRAY);
            for (String s : (String[])obj) {
                val.getValue().add(s);
            }
        } else if (ArrayHelper.isInstanceOf(obj, byte[].class)) {
            val.setType(UserConfigurationDictionaryObjectTypesType.BYTE_ARRAY);
            byte[] array = (byte[])obj;
            if (array != null) {
                for (int i = 0; i < array.length; i++) {
                    val.getValue().add(UByteHelper.format(array[i]));
                }
            }
        }

        else {
            return null;
        }

        return val;
    }
}
