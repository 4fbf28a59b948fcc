/*
 * Maps library objects to and from Exchange Web Services SOAP request and response types. It
 * covers attachments, folder emptying, inbox rules, mail tips, user configurations, message
 * tracking, conversation actions, streamed item upload and export, unified messaging calls, server
 * time zones and distribution lists. Most public operations check their arguments and build a JAXB
 * request object. Many also refuse servers that report a version below 14.1. The request goes out
 * through a binding, service or SOAP processor inherited from the base class, and a response
 * message that is not a success raises ExchangeException. Helper converters do the two-way
 * mapping, with -1 for absent enum-like codes and paired bits for yes/no rule predicates. Besides
 * inherited state, only the time zone id and definition are written here, and only under the
 * shared lock.
 */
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
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfEmailAddressesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfStringsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CreateRuleOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleActionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RulePredicateDateRangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RulePredicateSizeRangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SetRuleOperationType;
import com.aspose.email.system.DateTime;
import com.aspose.email.internal.numerics.UByteHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMailTipsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMailTipsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MailTipsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfRecipientsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleOperationErrorType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleValidationErrorType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryEntryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryObjectType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryObjectTypesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationType;
import com.aspose.email.system.Enum;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.DictionaryEntry;
import com.aspose.email.internal.numerics.BoolConverter;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.LongHelper;
import com.aspose.email.internal.numerics.LongParser;
import com.aspose.email.internal.numerics.UInt32Helper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindMessageTrackingReportRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindMessageTrackingReportResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMessageTrackingReportRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMessageTrackingReportResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserConfigurationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FindMessageTrackingSearchResultType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageTrackingReportTemplateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageTrackingReportType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RecipientTrackingEventType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ApplyConversationActionResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ApplyConversationActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindConversationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindConversationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConversationActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConversationActionTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexBasePointType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexedPageViewType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfApplyConversationActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExportItemsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExportItemsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExportItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UploadItemsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UploadItemsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UploadItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConflictResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConversationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CreateActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FlagStatusType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageDispositionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfItemChangesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfItemIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfUploadItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.OccurrenceItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RecurringMasterItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UploadItemType;
import javax.xml.bind.JAXBElement;
import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ArrayOfServiceConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DisconnectPhoneCallResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DisconnectPhoneCallType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetPhoneCallInformationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetPhoneCallInformationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServerTimeZonesResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServerTimeZonesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServerTimeZonesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServiceConfigurationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServiceConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.PlayOnPhoneResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.PlayOnPhoneType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseCodeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ServiceConfigurationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConnectionFailureCauseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConstantValueType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistributionListType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FieldURIOrConstantType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemQueryTraversalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MemberType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MembersListType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAllItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfBaseFolderIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfTimeZoneIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneCallIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneCallStateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RestrictionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnifiedMessageServiceConfiguration;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExpandDLResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExpandDLType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AppendToItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DeleteItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DictionaryURIType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfBaseItemIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfItemChangeDescriptionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToIndexedFieldType;

/**
 * This class gives users a directly calling EWS message method
 */

class AbstractEwsClient extends ItemIdHelper implements IEWSClient {
    /**
     * Hands every connection setting to the base class unchanged: server URL, credentials, proxy,
     * reconnect flag, user name, reported server version and settings. The operations below read
     * this state back through the inherited accessors, such as getServerVersionInfo, getBinding,
     * getService, createServiceBinding and getSoapProcessor, so nothing is stored in this class at
     * construction time.
     */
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
        // Collects every requested attachment id into one DeleteAttachment request, so a single
        // round trip removes them all. The ids keep the iteration order of attIds.
        DeleteAttachmentType deleteAttachmentType = new DeleteAttachmentType();
        deleteAttachmentType.setAttachmentIds(new NonEmptyArrayOfRequestAttachmentIdsType());
        for (RequestAttachmentIdType attId : attIds)
        {
            deleteAttachmentType.getAttachmentIds().getAttachmentId().add(attId);
        }
        // An empty iterable leaves the id list empty, and then no request is sent at all, so
        // deleting nothing is a silent no-op rather than a server error.
        if (deleteAttachmentType.getAttachmentIds() != null && deleteAttachmentType.getAttachmentIds().getAttachmentId().size() != 0)
        {
           DeleteAttachmentResponseType res = getBinding().deleteAttachment(deleteAttachmentType);
           // Only the first response message decides the outcome. When it is not a success, its
           // response code and message text are formatted into an ExchangeException, and the
           // messages for later attachment ids are not inspected.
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
    protected void onContactSaved(ItemIdType itemId, Contact contact)
    {
        // Runs only when there is something to upload: a photo with at least one byte of data, or
        // at least one ordinary attachment. A contact with neither makes no server call, and
        // saving it leaves its attachments untouched.
        if ((contact.getPhoto() != null && contact.getPhoto().getData() != null && contact.getPhoto().getData().length > 0) || (contact.getAttachments() != null && contact.getAttachments().size() > 0))
        {
            // Photo and file attachments go into one list so that a single CreateAttachment call
            // on the saved item creates all of them together.
            List<AttachmentType> newAtt = new List<AttachmentType>();
            if (contact.getPhoto() != null && contact.getPhoto().getData() != null && contact.getPhoto().getData().length > 0)
            {
                // Starts the photo attachment name from a decoded base string that the switch may
                // extend. A format code outside 0 to 4 hits the default branch and keeps the base
                // name without any suffix.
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
                // Flags this attachment as the contact photo, which keeps it apart from ordinary
                // file attachments. Its MIME type comes from formatToMimeType with the same format
                // code that chose the name suffix, so the name and the content type stay in step.
                FileAttachmentType contactPhotoAtt = new FileAttachmentType();
                contactPhotoAtt.setIsContactPhoto(true);
                contactPhotoAtt.setContent(contact.getPhoto().getData());
                contactPhotoAtt.setContentType(MapiContactPhoto.formatToMimeType(contact.getPhoto().getPhotoImageFormat()));
                contactPhotoAtt.setName(photoAttachmentName);
                newAtt.addItem(contactPhotoAtt);
            }
            if (contact.getAttachments() != null && contact.getAttachments().size() > 0)
            {
                // Copies each ordinary attachment by content, name and media type. The cast
                // requires getStream to return a MemoryStream, and an attachment backed by any
                // other stream type stops the whole upload with a ClassCastException before the
                // request is sent.
                for (Attachment contactAtt : contact.getAttachments())
                {
                    FileAttachmentType fileAtt = new FileAttachmentType();
                    fileAtt.setContent(((MemoryStream)contactAtt.getStream()).toArray());
                    fileAtt.setName(contactAtt.getName());
                    fileAtt.setContentType(contactAtt.getContentType().getMediaType());
                    newAtt.addItem(fileAtt);
                }
            }
            // Copies the gathered list into an array in insertion order, so the photo comes first
            // when present, because the request takes an array rather than a list.
            AttachmentType[] attachments = new AttachmentType[newAtt.size()];
            newAtt.copyTo(attachments);
            CreateAttachmentType createAttachmentType = new CreateAttachmentType();
            createAttachmentType.setAttachments(attachments);
            createAttachmentType.setParentItemId(itemId);
            // Creates the attachments under itemId as their parent item. Only the first response
            // message is checked, and its code and text form the exception message on failure.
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
        // A null or empty folder URI is rejected before the version check and before any request
        // is built.
        if (StringHelper.isNullOrEmpty(folderUri))
        {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
        }
        // Refuses servers below 14.1, but only when both major and minor numbers are marked as
        // specified. For example, 14.0 and 13.0 throw, 14.1 and 15.0 pass, and an unspecified
        // minor number lets the call through.
        if (getServerVersionInfo().getMajorVersionSpecified() && ((int)getServerVersionInfo().getMajorVersion()) <= 14 && getServerVersionInfo().getMinorVersionSpecified() && ((int)getServerVersionInfo().getMinorVersion()) < 1)
        {
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));
        }
        EmptyFolderType fd = new EmptyFolderType();
        fd.setFolderIds(new BaseFolderIdType[1]);
        // Turns the folder URI into a folder id with the inherited toBaseFolderId and adds it as
        // the only folder to empty.
        fd.getFolderIds().add(toBaseFolderId(folderUri));
        // Bit 1 of options asks for subfolders to be deleted as well. When it is clear, the flag
        // is left unset rather than set to false. For example, options 3 sets both bits, so
        // subfolders are deleted and items are removed permanently.
        if ((options & 1) > 0)
        {
            fd.setDeleteSubFolders(true);
        }
        // Bit 2 chooses permanent deletion, and without it the items move to Deleted Items. For
        // example, options 0 only moves items and keeps subfolders, and options 2 hard-deletes
        // items but keeps subfolders.
        fd.setDeleteType((options & 2) > 0 ? DisposalType.HARD_DELETE : DisposalType.MOVE_TO_DELETED_ITEMS);

        EmptyFolderResponseType response = getBinding().emptyFolder(fd);

        // A response without any messages counts as success. Otherwise the first message decides,
        // and a failure becomes an ExchangeException built from its response code and text.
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
        // The rule id is required, while the mailbox is optional.
        if (StringHelper.isNullOrEmpty(ruleId))
        {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        // Applies the same 14.1 gate as emptyFolder, but here a missing version object is
        // tolerated and then the request is simply sent.
        if (getServerVersionInfo() != null && getServerVersionInfo().getMajorVersionSpecified() && ((int)getServerVersionInfo().getMajorVersion()) <= 14 && getServerVersionInfo().getMinorVersionSpecified() && ((int)getServerVersionInfo().getMinorVersion()) < 1 )
         {
              throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));
         }
        UpdateInboxRulesRequestType fd = new UpdateInboxRulesRequestType();
        // Sets the rule-blob removal flag, as both buildCreateInboxRulesRequest and
        // buildUpdateInboxRulesRequest also do, so all three rule changes send the same setting.
        fd.setRemoveOutlookRuleBlob(true);

        // A null or empty mailbox leaves the SMTP address unset, so the request carries no
        // explicit mailbox.
        if (!StringHelper.isNullOrEmpty(mailbox))
        {
            fd.setMailboxSmtpAddress(mailbox);
        }

        fd.setOperations(new RuleOperationType[1]);
        // A single DeleteRuleOperation carries the rule id, so operation index 0 is the one any
        // returned error refers to.
        fd.getOperations().add(new DeleteRuleOperationType());
        ((DeleteRuleOperationType)fd.getOperations().get(0)).setRuleId(ruleId);

        UpdateInboxRulesResponseType response = getBinding().updateInboxRules(fd);

        // Success here is judged from the rule operation errors, not from the response class.
        // formatRuleOperationErrors returns null when there are none, and any non-empty text
        // becomes the exception message.
        String message = formatRuleOperationErrors(response);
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
        // The same 14.1 gate as deleteInboxRule, including the tolerance for a missing version
        // object.
        if (getServerVersionInfo() != null && getServerVersionInfo().getMajorVersionSpecified() && ((int)getServerVersionInfo().getMajorVersion()) <= 14 && getServerVersionInfo().getMinorVersionSpecified() && ((int)getServerVersionInfo().getMinorVersion()) < 1 )
         {
              throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));
         }
        GetInboxRulesRequestType fd = new GetInboxRulesRequestType();

        // An empty mailbox leaves the address unset, as in the delete and update paths.
        if (!StringHelper.isNullOrEmpty(mailbox))
        {
            fd.setMailboxSmtpAddress(mailbox);
        }
        GetInboxRulesResponseType response = getBinding().getInboxRules(fd);

        // Unlike the update and delete paths, this response is checked by its response class, and
        // the code and message text go into the exception.
        if (response.getResponseClass() != ResponseClassType.SUCCESS)
        {
            throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ArrayHelper.toResponseCodeString(response.getResponseCode()), response.getMessageText()}));
        }

        // A response without a rules collection is returned as an empty array rather than null, so
        // callers can always iterate the result.
        if(response.getInboxRules() == null) {
            return new InboxRule[]{};
        }

        // Converts each server rule with toInboxRule in order, so array positions match the
        // response list.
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
        // Actions, conditions and exceptions are converted only when present, so absent parts keep
        // whatever defaults the new InboxRule has.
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
        // Enabled is copied directly. In-error and not-supported count only when the server marked
        // them as specified, so an absent value reads as false.
        rule.setEnabled(type.isIsEnabled());
        rule.setInError(type.isInErrorSpecified() && type.isIsInError());
        rule.setNotSupported(type.isNotSupportedSpecified() && type.isIsNotSupported());
        // Priority and rule id are copied unchanged. toRuleType copies them back, so an update
        // built from this rule carries the same id.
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
        // Each string-list predicate is appended with addRange only when the server sent it.
        // Absent lists keep the defaults of the new RulePredicates.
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
        // Enum-like predicates use -1 for absent. Otherwise the server enum becomes its int code;
        // for example, FOLLOW_UP becomes 3 and REVIEW becomes 10.
        predicates.setFlaggedForAction(type.getFlaggedForAction() != null ? toFlaggedForActionValue(type.getFlaggedForAction()) : -1);
        if (type.getFromAddresses() != null)
        {
            // Each sender address becomes a MailAddress built from its email address and display
            // name, in server order.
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
        // Importance LOW, NORMAL and HIGH become 0, 1 and 2. Sensitivity NORMAL, PERSONAL, PRIVATE
        // and CONFIDENTIAL become 0 to 3. Either one is -1 when the server sent nothing.
        predicates.setImportance(type.getImportance() != null ? toImportanceValue(type.getImportance()) : -1);
        predicates.setSensitivity(type.getSensitivity() != null ? toSensitivityValue(type.getSensitivity()) : -1);
        // Date and size ranges are converted only when present. An absent range leaves the
        // predicate's own default in place.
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
            // Approval request uses bit 1 for true and bit 2 for false. A predicate that was not
            // specified sets neither bit, which lets toRulePredicatesType tell absent apart from
            // false. For example, IsApprovalRequest false on empty flags gives 2.
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isIsApprovalRequest().booleanValue() ? 1 : 2));
        }
        if (type.isAutomaticForwardSpecified())
        {
            // Automatic forward uses bit 4 for true and bit 8 for false, and the reverse mapping
            // tests them with mask 12.
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isIsAutomaticForward().booleanValue() ? 4 : 8));
        }
        if (type.isAutomaticReplySpecified())
        {
            // Automatic reply uses 16 for true and 32 for false, and the reverse mapping tests
            // them with mask 48.
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isIsAutomaticReply().booleanValue() ? 16 : 32));
        }
        if (type.isEncryptedSpecified())
        {
            // Encrypted uses 64 for true and 128 for false, and the reverse mapping tests them
            // with mask 192.
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isIsEncrypted().booleanValue() ? 64 : 128));
        }
        if (type.hasAttachmentsSpecified())
        {
            // Has-attachments uses the higher pair 65536 and 131072, whose combined mask 196608 is
            // tested when converting back.
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isHasAttachments().booleanValue() ? 65536 : 131072));
        }
        if (type.isMeetingRequestSpecified())
        {
            // Meeting request uses 256 for true and 512 for false, and the reverse mapping tests
            // them with mask 768.
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isIsMeetingRequest().booleanValue() ? 256 : 512));
        }
        if (type.isMeetingResponseSpecified())
        {
            // Meeting response uses 1024 for true and 2048 for false, and the reverse mapping
            // tests them with mask 3072.
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isIsMeetingResponse().booleanValue() ? 1024 : 2048));
        }
        if (type.isNDRSpecified())
        {
            // Non-delivery report uses 4096 for true and 8192 for false, and the reverse mapping
            // tests them with mask 12288.
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isIsNDR().booleanValue() ? 4096 : 8192));
        }
        // Not-sent-to-me has no separate false bit. Only a specified true value sets 0x2000000
        // (33554432), and a specified false sets nothing.
        if (type.getNotSentToMeSpecified() && type.isNotSentToMe())
        {
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | 0x2000000);
        }
        if (type.isPermissionControlledSpecified())
        {
            // Permission-controlled uses 16384 for true and 32768 for false, and the reverse
            // mapping tests them with mask 49152.
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isIsPermissionControlled().booleanValue() ? 16384 : 32768));
        }
        if (type.isReadReceiptSpecified())
        {
            // Read receipt uses 262144 for true and 524288 for false, and the reverse mapping
            // tests them with mask 786432.
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isIsReadReceipt().booleanValue() ? 262144 : 524288));
        }
        if (type.getSentCcMeSpecified())
        {
            // Sent-Cc-me uses 67108864 for true and 134217728 for false, and mask 201326592 covers
            // both on the way back.
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isSentCcMe().booleanValue() ? 67108864 : 134217728));
        }
        if (type.getSentOnlyToMeSpecified())
        {
            // Sent-only-to-me uses 268435456 for true and 536870912 for false, and mask 805306368
            // covers both on the way back.
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isSentOnlyToMe().booleanValue() ? 268435456 : 536870912));
        }
        if (type.getSentToMeSpecified() && type.isSentToMe())
        {
            // Sent-to-me sets 0x1000000 (16777216) only when true. It shares mask 0x3000000 with
            // not-sent-to-me, and the reverse mapping sends at most one of the two.
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | 0x1000000);
        }
        if (type.getSentToOrCcMeSpecified() && type.isSentToOrCcMe())
        {
            // Sent-to-or-Cc-me sets 0x40000000 (1073741824) only when true. This is the highest
            // bit in use, so ORing the flags never reaches the sign bit.
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | 0x40000000);
        }
        if (type.isSignedSpecified())
        {
            // Signed uses 1048576 for true and 2097152 for false, and mask 3145728 covers both on
            // the way back.
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isIsSigned().booleanValue() ? 1048576 : 2097152));
        }
        if (type.isVoicemailSpecified())
        {
            // Voicemail uses 4194304 for true and 8388608 for false, and mask 12582912 covers both
            // on the way back.
            predicates.setRulePredicateFlags(predicates.getRulePredicateFlags() | (type.isIsVoicemail().booleanValue() ? 4194304 : 8388608));
        }
        return predicates;
    }

    /**
     * Maps the server flag enum to the int codes kept in RulePredicates. FYI is 4 and FORWARD is 5
     * even though the cases list them the other way round, which matches toFlaggedForActionType
     * exactly. Any unlisted value throws IllegalArgumentException.
     */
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

    /**
     * Importance codes run LOW 0, NORMAL 1, HIGH 2, the exact inverse of toImportanceChoicesType.
     * Unlisted values throw IllegalArgumentException.
     */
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

    /**
     * Sensitivity codes run NORMAL 0, PERSONAL 1, PRIVATE 2, CONFIDENTIAL 3, the exact inverse of
     * toSensitivityChoicesType.
     */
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

	/**
	 * Copies only the bounds the server marked as specified, so an unspecified bound keeps the
	 * SizeRange default.
	 */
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

	/**
	 * Converts only the specified start and end times through DateConverter2, so an open-ended
	 * range keeps the DateRange default for the missing side.
	 */
	DateRange toDateRange(RulePredicateDateRangeType dateRange) {
		if (dateRange == null)
			throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
		DateRange result = new DateRange();
		if (dateRange.getStartDateTimeSpecified())
		{
			result.setStartDateTime(DateConverter2.toDateTime(dateRange.getStartDateTime()));
		}
		if (dateRange.getEndDateTimeSpecified())
		{
			result.setEndDateTime(DateConverter2.toDateTime(dateRange.getEndDateTime()));
		}
		return result;
	}

	RuleActions toRuleActions(RuleActionsType actions) {
		if (actions == null)
			throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
		RuleActions result = new RuleActions();

		// Categories are appended only when the server sent a list.
		if (actions.getAssignCategories() != null)
			result.getAssignCategories().addRange(actions.getAssignCategoriesA());

		// When both folder forms are present, the distinguished folder name is applied second and
		// wins. A regular folder id is first turned into a string by formatFolderId, so either
		// form ends up as one string.
		if (actions.getCopyToFolder() != null)
		{
			if (actions.getCopyToFolder().getFolderId() != null)
				result.setCopyToFolder(formatFolderId(actions.getCopyToFolder().getFolderId()));
			if (actions.getCopyToFolder().getDistinguishedFolderId() != null)
				result.setCopyToFolder(actions.getCopyToFolder().getDistinguishedFolderId().getId().value());
		}

		// Boolean actions count as true only when they are both specified and true, so a missing
		// value reads as false.
		result.setDelete(actions.getDeleteSpecified() && actions.isDelete());

		// Each forward-as-attachment recipient becomes a MailAddress from its email address and
		// display name, in server order.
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
		// -1 means no importance change. Otherwise the code is 0, 1 or 2, as produced by
		// toImportanceValue.
		result.setMarkImportance(actions.getMarkImportance() != null ? toImportanceValue(actions.getMarkImportance()) : -1);

		// Move-to-folder follows the same rule as copy-to-folder: the distinguished name wins when
		// both forms are present.
		if (actions.getMoveToFolder() != null)
		{
			if (actions.getMoveToFolder().getFolderId() != null)
				result.setMoveToFolder(formatFolderId(actions.getMoveToFolder().getFolderId()));
			if (actions.getMoveToFolder().getDistinguishedFolderId() != null)
				result.setMoveToFolder(actions.getMoveToFolder().getDistinguishedFolderId().getId().value());
		}

		result.setPermanentDelete(actions.getPermanentDeleteSpecified() && actions.isPermanentDelete());
		// Only the id of the reply message item is kept, and its change key is not carried over.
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
		// A null rule is rejected before the version gate and before any request is built.
		if (rule == null)
			throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
		if ((getServerVersionInfo() != null && getServerVersionInfo().getMajorVersionSpecified() && getServerVersionInfo().getMajorVersion() <= 14 &&
				getServerVersionInfo().getMinorVersionSpecified() && getServerVersionInfo().getMinorVersion() < 1))
			throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));

		// Builds a single create operation and sends it through getService, whereas
		// deleteInboxRule uses getBinding. Success is judged from the rule operation errors only.
		UpdateInboxRulesRequestType request = buildCreateInboxRulesRequest(mailbox, rule);
		UpdateInboxRulesResponseType response = getService().updateInboxRules(request);
		String message = formatRuleOperationErrors(response);
		if (!StringHelper.isNullOrEmpty(message))
			throw new ExchangeException(message);
	}

	/**
	 * Returns a request with exactly one CreateRuleOperation holding the rule from toRuleType. The
	 * mailbox is set only when it is non-empty, and the rule-blob removal flag is always set.
	 */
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
		// A null rule is rejected before the version check.
		if (rule == null)
			throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
		if ((getServerVersionInfo() != null && getServerVersionInfo().getMajorVersionSpecified() && getServerVersionInfo().getMajorVersion() <= 14 &&
				getServerVersionInfo().getMinorVersionSpecified() && getServerVersionInfo().getMinorVersion() < 1))
			throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));

		// Same flow as createInboxRule, but the request holds a SetRuleOperation, so an existing
		// rule is changed instead of a new one added.
		UpdateInboxRulesRequestType request = buildUpdateInboxRulesRequest(mailbox, rule);
		UpdateInboxRulesResponseType response = getService().updateInboxRules(request);
		String message = formatRuleOperationErrors(response);
		if (!StringHelper.isNullOrEmpty(message))
			throw new ExchangeException(message);
	}

	/**
	 * Same shape as the create request, except that the single operation is a SetRuleOperation
	 * carrying the converted rule, including its rule id.
	 */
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

	/**
	 * Reverse of toInboxRule. Nested parts are converted only when non-null and the display name
	 * only when non-empty. The enabled flag, priority and rule id are always copied.
	 */
	RuleType toRuleType(InboxRule rule) {
		RuleType ruleType = new RuleType();
		if (rule.getActions() != null)
			ruleType.setActions(toRuleActionsType(rule.getActions()));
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

	/**
	 * Each string list is sent only when it has at least one entry, so an empty list in
	 * RulePredicates produces no element at all rather than an empty one.
	 */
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
		// A flag code is sent only when it is not -1 and is a defined FlaggedForAction value. An
		// undefined code such as 42 is silently dropped instead of reaching the throwing default
		// of toFlaggedForActionType.
		if (rulePredicates.getFlaggedForAction() != -1 && com.aspose.email.system.Enum.isDefined(ArrayHelper.getEnumType(FlaggedForAction.class), ArrayHelper.box(rulePredicates.getFlaggedForAction()))) {
			rulePredicatesType.setFlaggedForAction(toFlaggedForActionType(rulePredicates.getFlaggedForAction()));
		}
		// Sender addresses go through toEmailAddressType one by one, in collection order.
		if (rulePredicates.getFromAddresses() != null && rulePredicates.getFromAddresses().size() > 0) {
			rulePredicatesType.setFromAddresses(new ArrayOfEmailAddressesType());
			for (int i = 0; i < rulePredicates.getFromAddresses().size(); i++) {
				rulePredicatesType.getFromAddresses().getAddress().add(toEmailAddressType(rulePredicates.getFromAddresses().get_Item(i)));
			}
		}
		if (rulePredicates.getFromConnectedAccounts() != null && rulePredicates.getFromConnectedAccounts().size() > 0) {
			rulePredicatesType.setFromConnectedAccounts(new ArrayOfStringsType());
			for (String fromConnectedAccount : rulePredicates.getFromConnectedAccounts()) {
				rulePredicatesType.getFromConnectedAccounts().getString().add(fromConnectedAccount);
			}
		}
		// Importance uses the same -1 and Enum.isDefined guard, so only defined codes such as 0, 1
		// or 2 are sent.
		if (rulePredicates.getImportance() != -1 &&
				com.aspose.email.system.Enum.isDefined(ArrayHelper.getEnumType(ImportanceChoices.class), ArrayHelper.box(rulePredicates.getImportance()))) {
			rulePredicatesType.setImportance(toImportanceChoicesType(rulePredicates.getImportance()));
		}
		// Each yes/no predicate is sent only when either of its two bits is set, and its value is
		// true exactly when the positive bit is set. For example, flags 131072 passes mask 196608,
		// and 131072 & 65536 is 0, so HasAttachments is sent as false.
		if ((rulePredicates.getRulePredicateFlags() & 196608) > 0) {
			rulePredicatesType.setHasAttachments((rulePredicates.getRulePredicateFlags() & 65536) > 0);
		}
		// If both approval bits are set (flags 3), the predicate is still sent as true, because
		// the positive bit alone decides the value.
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
		// Sent-to-me and not-sent-to-me share mask 50331648 (0x3000000). Bit 16777216 sends
		// SentToMe true, and otherwise only bit 33554432 is set and NotSentToMe is sent true.
		// Neither is ever sent as false.
		if ((rulePredicates.getRulePredicateFlags() & 50331648) > 0) {
			if ((rulePredicates.getRulePredicateFlags() & 16777216) > 0) {
				rulePredicatesType.setSentToMe(true);
			} else {
				rulePredicatesType.setNotSentToMe(true);
			}
		}
		// Sent-to-or-Cc-me has no negative bit, so it is only ever sent as true.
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
		// Sensitivity is guarded like importance, so -1 or an undefined code leaves the element
		// unset.
		if (rulePredicates.getSensitivity() != -1 &&
				com.aspose.email.system.Enum.isDefined(ArrayHelper.getEnumType(SensitivityChoices.class), ArrayHelper.box(rulePredicates.getSensitivity()))) {
			rulePredicatesType.setSensitivity(toSensitivityChoicesType(rulePredicates.getSensitivity()));
		}
		if (rulePredicates.getSentToAddresses() != null && rulePredicates.getSentToAddresses().size() > 0) {
			rulePredicatesType.setSentToAddresses(new ArrayOfEmailAddressesType());
			for (int i = 0; i < rulePredicates.getSentToAddresses().size(); i++) {
				rulePredicatesType.getSentToAddresses().getAddress().add(toEmailAddressType(rulePredicates.getSentToAddresses().get_Item(i)));
			}
		}
		// Date and size ranges are converted only when present, through fromDateRange and
		// fromSizeRange.
		if (rulePredicates.getWithinDateRange() != null) {
			rulePredicatesType.setWithinDateRange(fromDateRange(rulePredicates.getWithinDateRange()));
		}
		if (rulePredicates.getWithinSizeRange() != null) {
			rulePredicatesType.setWithinSizeRange(fromSizeRange(rulePredicates.getWithinSizeRange()));
		}
		return rulePredicatesType;
	}

	/**
	 * Inverse of toFlaggedForActionValue. The converters in this class first check Enum.isDefined,
	 * so the throwing default is reached only when a caller passes a code outside 0 to 10 without
	 * that check.
	 */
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

	/**
	 * Inverse of toImportanceValue: 0 is LOW, 1 is NORMAL and 2 is HIGH. Any other code throws
	 * IllegalArgumentException.
	 */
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

	/**
	 * Inverse of toSensitivityValue: 0 to 3 map to NORMAL, PERSONAL, PRIVATE and CONFIDENTIAL.
	 */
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

	/**
	 * Zero or negative sizes count as unset. For example, a range with minimum 0 and maximum 1024
	 * sends only the maximum.
	 */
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

	/**
	 * DateTime.MinValue marks an unset bound. A range with only a start date sends only
	 * StartDateTime, and set bounds are passed to the converter as clones.
	 */
	RulePredicateDateRangeType fromDateRange(DateRange rangeDate) {
		RulePredicateDateRangeType dateRangeType = new RulePredicateDateRangeType();
		if (DateTime.op_Inequality(rangeDate.getStartDateTime(), DateTime.MinValue)) {
			dateRangeType.setStartDateTime(DateConverter2.fromDateTime(rangeDate.getStartDateTime().Clone()));
		}
		if (DateTime.op_Inequality(rangeDate.getEndDateTime(), DateTime.MinValue)) {
			dateRangeType.setEndDateTime(DateConverter2.fromDateTime(rangeDate.getEndDateTime().Clone()));
		}
		return dateRangeType;
	}

    RuleActionsType toRuleActionsType(RuleActions actions) {
        RuleActionsType ruleActionsType = new RuleActionsType();
        // Categories are sent only when the list has at least one entry.
        if (actions.getAssignCategories() != null && actions.getAssignCategories().size() > 0) {
            ruleActionsType.setAssignCategories(new ArrayOfStringsType());
            for (String category : actions.getAssignCategories()) {
                ruleActionsType.getAssignCategories().getString().add(category);
            }
        }

        // A folder string is turned back into a folder id by toBaseFolderId and stored in the slot
        // that matches its runtime type. If it is neither FolderIdType nor
        // DistinguishedFolderIdType, the TargetFolderIdType stays empty.
        if (!StringHelper.isNullOrEmpty(actions.getCopyToFolder())) {
            ruleActionsType.setCopyToFolder(new TargetFolderIdType());
            BaseFolderIdType folderId = toBaseFolderId(actions.getCopyToFolder());
            if (folderId instanceof FolderIdType)
                ruleActionsType.getCopyToFolder().setFolderId((FolderIdType) folderId);

            if (folderId instanceof DistinguishedFolderIdType)
                ruleActionsType.getCopyToFolder().setDistinguishedFolderId((DistinguishedFolderIdType) folderId);
        }

        // Delete, mark-as-read, permanent-delete and stop-processing are set on every call, so
        // false values are set explicitly rather than left out.
        ruleActionsType.setDelete(actions.getDelete());
        // Each recipient list is sent only when non-empty, and its addresses go through
        // toEmailAddressType in collection order.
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
        // Mark-importance is sent only for a defined code other than -1, so the server never
        // receives an invalid importance.
        if (actions.getMarkImportance() != -1 &&
                Enum.isDefined(ArrayHelper.getType(ImportanceChoices.class), ArrayHelper.box(actions.getMarkImportance()))) {
            ruleActionsType.setMarkImportance(toImportanceChoicesType(actions.getMarkImportance()));
        }

        // Move-to-folder is resolved exactly like copy-to-folder above.
        if (!StringHelper.isNullOrEmpty(actions.getMoveToFolder())) {
            ruleActionsType.setMoveToFolder(new TargetFolderIdType());
            BaseFolderIdType folderId = toBaseFolderId(actions.getMoveToFolder());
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

        // Only the id of the reply message is sent, and no change key is set on it.
        if (!StringHelper.isNullOrEmpty(actions.getServerReplyWithMessage())) {
            ruleActionsType.setServerReplyWithMessage(new ItemIdType());
            ruleActionsType.getServerReplyWithMessage().setId(actions.getServerReplyWithMessage());
        }

        ruleActionsType.setStopProcessingRules(actions.getStopProcessingRules());
        return ruleActionsType;
    }

    /**
     * Returns null when the response has no rule operation errors, which the callers take as
     * success. Otherwise it builds one text with each failed operation's index, and for each
     * validation error the field URI, optional field value, error code and optional message,
     * ending each validation error with a line break.
     */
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
                        // The field value and the error message are appended only when they are
                        // non-empty.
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
        // Options must not be null. Its sending-as address and recipients are converted without
        // further checks.
        if (options == null)
            throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));

        GetMailTipsType aemt = new GetMailTipsType();
        // Only one mail tip type is requested: toMailTipsTypeName turns the int in the options
        // into the name of a MailTipsType constant.
        aemt.getMailTipsRequested().add(toMailTipsTypeName(options.getMailTipsRequested()));
        aemt.setSendingAs(toEmailAddressType(options.getSendingAs()));
        aemt.setRecipients(new ArrayOfRecipientsType());
        // Recipients are added as mailboxes in collection order, and the response messages are
        // read back in the same order.
        for (int i = 0; i < options.getRecipients().size(); i++) {
            aemt.getRecipients().getMailbox().add(toEmailAddressType(options.getRecipients().get_Item(i)));
        }

        GetMailTipsResponseMessageType resp = getService().getMailTips(aemt);
        // The top-level response class decides success. A failure is formatted from its response
        // code and message text.
        if (resp.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(MessageDecoder.decode(new byte[]{}),
                    new Object[]{ArrayHelper.boxObject(resp.getResponseCode()), resp.getMessageText()}));
        }

        // Produces one MailTips per response message, in response order. A missing message list
        // yields an empty array.
        ArrayList list = new ArrayList();
        if (resp.getResponseMessages() != null) {
            for (MailTipsResponseMessageType msg : resp.getResponseMessages().getMailTipsResponseMessageType()) {
                list.addItem(convertMailTips(msg.getMailTips()));
            }
        }

        return ArrayHelper.castTo(list.toArray(ArrayHelper.getType(MailTips.class)), MailTips[].class);
    }

    /**
     * Converts between the int code and the name of a MailTipsType constant with the Enum helpers.
     * One direction sends the requested type and the other reads pending tips back.
     */
    String toMailTipsTypeName(int value) {
        return Enum.getName(MailTipsType.class, value);
    }

    long toMailTipsTypeValue(String name) {
        return Enum.getValue(MailTipsType.class, name);
    }

    /**
     * Each nullable boolean becomes a value plus a Specified flag, so callers can tell false apart
     * from not reported. For example, a missing IsModerated yields moderated false and
     * moderatedSpecified false.
     */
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

        // The counts and the maximum size are copied only when present, so absent values keep the
        // MailTips defaults.
        if (mailTips.getExternalMemberCount() != null) {
            value.setExternalMemberCount(mailTips.getExternalMemberCount().intValue());
        }

        if (mailTips.getMaxMessageSize() != null) {
            value.setMaxMessageSize(mailTips.getMaxMessageSize().intValue());
        }

        if (mailTips.getOutOfOffice() != null) {
            value.setOutOfOffice(convertOutOfOfficeMailTip(mailTips.getOutOfOffice()));
        }

        // Only the first pending mail tip name is used, converted to its int code by
        // toMailTipsTypeValue. Any further names are not read.
        if (mailTips.getPendingMailTips() != null && mailTips.getPendingMailTips().size() > 0) {
            value.setPendingMailTips((int)toMailTipsTypeValue((String) mailTips.getPendingMailTips().get(0)));
        }

        // The recipient becomes a MailAddress from its email address and display name.
        if (mailTips.getRecipientAddress() != null) {
            value.setRecipientAddress(new MailAddress(mailTips.getRecipientAddress().getEmailAddress(), mailTips.getRecipientAddress().getName()));
        }

        if (mailTips.getTotalMemberCount() != null) {
            value.setTotalMemberCount(mailTips.getTotalMemberCount().intValue());
        }

        return value;
    }

    /**
     * Both parts are optional: a missing reply body or duration leaves that argument null in the
     * returned OutOfOfficeMailTip.
     */
    OutOfOfficeMailTip convertOutOfOfficeMailTip(com.aspose.email.microsoft.schemas.exchange.services._2006.types.OutOfOfficeMailTip oof) {
        if (oof == null) {
            throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }

        ReplyBody replyBody = null;
        DateRange dateRange = null;
        if (oof.getReplyBody() != null) {
            // Only the message text is taken from the server reply body.
            replyBody = new ReplyBody(oof.getReplyBody().getMessage(), "");
        }

        if (oof.getDuration() != null) {
            // The start and end times are both converted by DateConverter2 into one DateRange.
            dateRange = new DateRange(DateConverter2.toDateTime(oof.getDuration().getStartTime()), DateConverter2.toDateTime(oof.getDuration().getEndTime()));
        }

        return new OutOfOfficeMailTip(replyBody, dateRange);
    }

    @Override
    public void createUserConfiguration(UserConfiguration value) {
        // A null configuration is rejected before any conversion.
        if (value == null) {
            throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }

        // Converts the configuration into a create request and checks only the first response
        // message. A failure is formatted from its code and text.
        CreateUserConfigurationResponseType response = getService().createUserConfiguration(buildCreateUserConfigurationRequest(value));
        if (((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(MessageDecoder.decode(new byte[]{}),
                    new Object[]{ArrayHelper.boxObject(((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseCode()),
                    ((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getMessageText()}));
        }
    }

    /**
     * Wraps the converted configuration in a create request. The update builder below does the
     * same with the update type.
     */
    CreateUserConfigurationType buildCreateUserConfigurationRequest(UserConfiguration value) {
        CreateUserConfigurationType type = new CreateUserConfigurationType();
        type.setUserConfiguration(convertUserConfiguration(value));
        return type;
    }

    @Override
    public void updateUserConfiguration(UserConfiguration value) {
        // A null configuration is rejected before any conversion.
        if (value == null) {
            throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }

        // Same flow as createUserConfiguration, with an update request built from the same
        // conversion.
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

    /**
     * Binary and XML data are copied only when set. The name and optional folder go through
     * createUserConfigurationNameType, and the id becomes an ItemIdType only when non-empty.
     */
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

        // Rebuilds the dictionary entry by entry. When toDictionaryObject cannot represent a key
        // or a value it returns null, and that whole entry is skipped.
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

            // The Dictionary element is added only when at least one entry survived conversion, so
            // a table whose entries all fail sends no dictionary.
            if (list.size() > 0) {
                config.setDictionary(new UserConfigurationDictionaryType());
                config.getDictionary().getDictionaryEntry().addAll(list);
            }
        }

        return config;
    }

    /**
     * Tags a value with its dictionary type and text form. The branches are tested in order and
     * the first match decides, so an Integer is always caught by the INTEGER_32 test before the
     * later ones.
     */
    static UserConfigurationDictionaryObjectType toDictionaryObject(Object obj) {
        UserConfigurationDictionaryObjectType val = new UserConfigurationDictionaryObjectType();
        if (ArrayHelper.isInstanceOf(obj, DateTime.class)) {
            val.setType(UserConfigurationDictionaryObjectTypesType.DATE_TIME);
            // DateTime values are converted to universal time before they are formatted, so the
            // stored text does not depend on the local zone.
            val.getValue().add(ArrayHelper.unbox(obj, DateTime.class).toUniversalTime().toString(""));
        } else if (ArrayHelper.isInstanceOf(obj, Boolean.class)) {
            val.setType(UserConfigurationDictionaryObjectTypesType.BOOLEAN);
            // Boolean values are written in lower case.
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
        } else if (ArrayHelper.isInstanceOf(obj, Long.class) && (((Long) obj).longValue() >>> 32) == 0 || ArrayHelper.isInstanceOf(obj, Integer.class)) {
            val.setType(UserConfigurationDictionaryObjectTypesType.UNSIGNED_INTEGER_32);
            val.getValue().add(obj.toString());
        } else if (ArrayHelper.isInstanceOf(obj, Long.class)) {
            // Every other Long, including negatives, is sent as a 64-bit integer.
            val.setType(UserConfigurationDictionaryObjectTypesType.INTEGER_64);
            val.getValue().add(obj.toString());
        } else if (ArrayHelper.isInstanceOf(obj, Long.class)) {
            val.setType(UserConfigurationDictionaryObjectTypesType.UNSIGNED_INTEGER_64);
            val.getValue().add(obj.toString());
        } else if (ArrayHelper.isInstanceOf(obj, String[].class)) {
            // A string array becomes one value string per element, in array order.
            val.setType(UserConfigurationDictionaryObjectTypesType.STRING_ARRAY);
            for (String s : (String[])obj) {
                val.getValue().add(s);
            }
        } else if (ArrayHelper.isInstanceOf(obj, byte[].class)) {
            // A byte array becomes one value string per byte, each formatted by UByteHelper.
            val.setType(UserConfigurationDictionaryObjectTypesType.BYTE_ARRAY);
            byte[] array = (byte[])obj;
            if (array != null) {
                for (int i = 0; i < array.length; i++) {
                    val.getValue().add(UByteHelper.format(array[i]));
                }
            }
        }

        else {
            // A value of any type not tested above yields null, and convertUserConfiguration then
            // drops its entry.
            return null;
        }

        return val;
    }
	/// <summary>
	/// Gets the user configuration instance.
	/// </summary>
	/// <param name="userConfigurationName">User configuration name instance.</param>
	/// <returns>User configuration instance.</returns>
	/// <exception cref="AsposeArgumentNullException">if <param name="userConfigurationName"> is null.</exception>
	/// <exception cref="ExchangeException">if an error occurs while remote processing.</exception>
	@Override
	public UserConfiguration getUserConfiguration(UserConfigurationName userConfigurationName)
	{
	    // A null name is rejected before any request is built.
	    if (userConfigurationName == null)
	        throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] { }));

	    // Goes through createServiceBinding rather than getService. The request also names the
	    // configuration properties to return, as set in createGetUserConfigurationRequest.
	    GetUserConfigurationResponseType getUserConfigurationResponseType = createServiceBinding().getUserConfiguration(createGetUserConfigurationRequest(userConfigurationName));

	    if (((ResponseMessageType) getUserConfigurationResponseType.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS)
	        throw new ExchangeException(StringHelper.format(MessageDecoder.decode(new byte[] { }), new Object[] { ArrayHelper.box(((ResponseMessageType) getUserConfigurationResponseType.getResponseMessages().getItems().get(0)).getResponseCode()), ((ResponseMessageType) getUserConfigurationResponseType.getResponseMessages().getItems().get(0)).getMessageText() }));

	    // Casts the first message to the get-response type and converts its configuration. A
	    // success message without a configuration makes the converter throw
	    // AsposeArgumentNullException.
	    return convertUserConfiguration(((GetUserConfigurationResponseMessageType)(getUserConfigurationResponseType.getResponseMessages().getItems().get(0))).getUserConfiguration());
	}

	/// <summary>
	/// Converts the user configuration instance.
	/// </summary>
	/// <param name="userConfigurationType">User configuration type instance.</param>
	/// <returns>Converted user configuration instance.</returns>
	UserConfiguration convertUserConfiguration(UserConfigurationType userConfigurationType)
	{
	    if (userConfigurationType == null)
	        throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] { }));

	    // The name is converted first because the UserConfiguration constructor needs it.
	    UserConfiguration userConfiguration = new UserConfiguration(convertUserConfigurationName(userConfigurationType.getUserConfigurationName()));

	    if (userConfigurationType.getBinaryData() != null)
	        userConfiguration.setBinaryData(userConfigurationType.getBinaryData());

	    if (userConfigurationType.getXmlData() != null)
	        userConfiguration.setXmlData(userConfigurationType.getXmlData());

	    // The id is copied only when the item id exists and is non-empty.
	    if (userConfigurationType.getItemId() != null)
	    {
	        if (!StringHelper.isNullOrEmpty(userConfigurationType.getItemId().getId()))
	            userConfiguration.setId(userConfigurationType.getItemId().getId());
	    }

	    // Each entry's key and value go through parseDictionaryValue. If either comes back null,
	    // the entry is skipped, mirroring the outgoing conversion.
	    if (userConfigurationType.getDictionary() != null)
	    {
	        for (UserConfigurationDictionaryEntryType entry : userConfigurationType.getDictionary().getDictionaryEntry())
	        {
	            Object key = parseDictionaryValue(entry.getDictionaryKey());
	            if (key == null)
	                continue;

	            Object value = parseDictionaryValue(entry.getDictionaryValue());
	            if (value == null)
	                continue;

                userConfiguration.getTable().addItem(key, value);
	        }
	    }

	    return userConfiguration;
	}

	/// <summary>
	/// Parses the dictionary value.
	/// </summary>
	/// <param name="value">The value.</param>
	/// <returns>Parsed value, or null if it can't be parsed.</returns>
	Object parseDictionaryValue(UserConfigurationDictionaryObjectType value)
	{
	    // Parses the first value string according to the declared type and returns it boxed. It
	    // returns null when the list is missing, empty or unparsable. The one-element arrays serve
	    // as out parameters for the tryParse helpers.
	    switch (value.getType())
	    {
	        case INTEGER_32:
	            {
	                int[] valueInt32 = { 0 };

	                if (value.getValue() == null || value.getValue().size() <= 0 || !IntegerHelper.tryParseInt32(value.getValue().get(0), valueInt32))
	                    return null;

	                return ArrayHelper.box(valueInt32[0]);
	            }
	        case INTEGER_64:
	            {
	                long[] valueInt64 = { 0L };

	                if (value.getValue() == null || value.getValue().size() <= 0 || !LongHelper.tryParse(value.getValue().get(0), valueInt64))
	                    return null;

	                return ArrayHelper.box(valueInt64[0]);
	            }
	        case UNSIGNED_INTEGER_32:
	            {
	                // Unsigned 32-bit values are parsed into a long, since values above 2147483647
	                // would not fit in an int.
	                long[] valueInt32 = { 0L };

	                if (value.getValue() == null || value.getValue().size() <= 0 || !UInt32Helper.tryParse(value.getValue().get(0), valueInt32))
	                    return null;

	                return ArrayHelper.box(valueInt32[0]);
	            }
	        case UNSIGNED_INTEGER_64:
	            {
	                long[] valueUint64 = { 0L };

	                if (value.getValue() == null || value.getValue().size() <= 0 || !LongParser.tryParse(value.getValue().get(0), valueUint64))
	                    return null;

	                return ArrayHelper.box(valueUint64[0]);
	            }
	        case BOOLEAN:
	            {
	                boolean[] valueBoolean = { false };

	                if (value.getValue() == null || value.getValue().size() <= 0 || !BoolConverter.tryParse(value.getValue().get(0), valueBoolean))
	                    return null;

	                return ArrayHelper.box(valueBoolean[0]);
	            }
	        case BYTE:
	            {
	                byte[] valueByte = { (byte)0 };

	                if (value.getValue() == null || value.getValue().size() <= 0 || !UByteHelper.tryParse(value.getValue().get(0), valueByte))
	                    return null;

	                return ArrayHelper.box(valueByte[0]);
	            }
	        case DATE_TIME:
	            {
	                // The parsed value is copied back into valueDateTime with CloneTo before the
	                // success test, so the boxed result holds the parsed instant.
	                DateTime valueDateTime = new DateTime();
	                DateTime[] parsedDateTime = { valueDateTime };

	                boolean isParsed = value.getValue() != null && value.getValue().size() > 0 && DateTime.tryParse(value.getValue().get(0), parsedDateTime);
	                parsedDateTime[0].CloneTo(valueDateTime);

	                if (!isParsed)
	                    return null;

	                return ArrayHelper.box(valueDateTime);
	            }
	        case STRING:
	            {
	                if (value.getValue() == null || value.getValue().size() <= 0)
	                    return null;

	                // Only the first string is returned, and any extra strings are not read.
	                return value.getValue().get(0);
	            }
	        case BYTE_ARRAY:
	            {
	                if (value.getValue() == null)
	                    return null;

	                // A byte array comes back as an ArrayList of boxed bytes, not a byte[]. An
	                // item that fails to parse is left out, so three strings with one bad entry
	                // yield two elements.
	                ArrayList arrayList = new ArrayList();
	                byte resultChar = (byte)0;

	                for (String item : value.getValue())
	                {
	                    byte[] parsedChar = { resultChar };
	                    boolean isParsed = UByteHelper.tryParse(item, parsedChar);
	                    // resultChar seeds the next attempt with the last parsed byte. Only items
	                    // whose parse succeeds are added.
	                    resultChar = parsedChar[0];

	                    if (isParsed)
	                        arrayList.addItem(ArrayHelper.box(resultChar));
	                }

	                return arrayList;
	            }
	        case STRING_ARRAY:
	            {
	                if (value.getValue() == null)
	                    return null;

	                // A string array returns the response's own value list object, not a new
	                // array.
	                return value.getValue();
	            }
	        default:
	            break;
	    }

	    return null;
	}

	/// <summary>
	/// Converts the user configuration name instance.
	/// </summary>
	/// <param name="userConfigurationNameType">User configuration name type instance.</param>
	/// <returns>Converted user configuration name instance.</returns>
	UserConfigurationName convertUserConfigurationName(UserConfigurationNameType userConfigurationNameType)
	{
	    // When both folder forms are present, the distinguished folder name is assigned last and
	    // wins. With neither, the folder id stays null.
	    if (userConfigurationNameType == null)
	        throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] { }));

	    String folderId = null;

	    if (userConfigurationNameType.getFolderId() != null)
	        folderId = formatFolderId(userConfigurationNameType.getFolderId());

	    if (userConfigurationNameType.getDistinguishedFolderId() != null)
	        folderId = userConfigurationNameType.getDistinguishedFolderId().getId().value();

	    return new UserConfigurationName(userConfigurationNameType.getName(), folderId);
	}

	/// <summary>
	/// Deletes the user configuration.
	/// </summary>
	/// <param name="userConfigurationName">Name of the user configuration.</param>
	/// <exception cref="AsposeArgumentNullException">if <param name="userConfigurationName"> is null.</exception>
	/// <exception cref="ExchangeException">if an error occurs while remote processing.</exception>
	@Override
	public void deleteUserConfiguration(UserConfigurationName userConfigurationName)
	{
	    // A null name is rejected before any request is built.
	    if (userConfigurationName == null)
	        throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] { }));

	    // Also goes through createServiceBinding. Only the first response message is checked.
	    DeleteUserConfigurationResponseType deleteUserConfigurationResponseType = createServiceBinding().deleteUserConfiguration(createDeleteUserConfigurationRequest(userConfigurationName));

	    if (((ResponseMessageType) deleteUserConfigurationResponseType.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS)
	        throw new ExchangeException(StringHelper.format(MessageDecoder.decode(new byte[] { }), new Object[] { ArrayHelper.box(((ResponseMessageType) deleteUserConfigurationResponseType.getResponseMessages().getItems().get(0)).getResponseCode()), ((ResponseMessageType) deleteUserConfigurationResponseType.getResponseMessages().getItems().get(0)).getMessageText() }));
	}

	/// <summary>
	/// Creates a new delete user configuration request.
	/// </summary>
	/// <param name="userConfigurationName">Name of the user configuration.</param>
	/// <returns>Delete user configuration type instance.</returns>
	DeleteUserConfigurationType createDeleteUserConfigurationRequest(UserConfigurationName userConfigurationName)
	{
	    // The request carries only the converted name.
	    DeleteUserConfigurationType deleteUserConfigurationType = new DeleteUserConfigurationType();

	    deleteUserConfigurationType.setUserConfigurationName(createUserConfigurationNameType(userConfigurationName));

	    return deleteUserConfigurationType;
	}

	/// <summary>
	/// Creates the user configuration name type instance.
	/// </summary>
	/// <param name="userConfigurationName">Name of the user configuration.</param>
	/// <returns>User configuration name type instance.</returns>
	UserConfigurationNameType createUserConfigurationNameType(UserConfigurationName userConfigurationName)
	{
	    // The folder is optional. An empty folder id leaves the item unset, and a non-empty one is
	    // converted by toBaseFolderId and stored as the name's folder item.
	    UserConfigurationNameType userConfigurationNameType = new UserConfigurationNameType();
	    userConfigurationNameType.setName(userConfigurationName.getName());

	    if (!StringHelper.isNullOrEmpty(userConfigurationName.getFolderId()))
	        userConfigurationNameType.setItem(toBaseFolderId(userConfigurationName.getFolderId()));

	    return userConfigurationNameType;
	}

	/// <summary>
	/// Creates a new get user configuration request.
	/// </summary>
	/// <param name="userConfigurationName">Name of the user configuration.</param>
	/// <returns>Get user configuration type request.</returns>
	GetUserConfigurationType createGetUserConfigurationRequest(UserConfigurationName userConfigurationName)
	{
	    GetUserConfigurationType getUserConfigurationType = new GetUserConfigurationType();

	    getUserConfigurationType.setUserConfigurationName(createUserConfigurationNameType(userConfigurationName));

	    // Requests a single property set, given by a decoded constant, in addition to the name.
	    getUserConfigurationType.getUserConfigurationProperties().add(MessageDecoder.decode(new byte[] { }));

	    return getUserConfigurationType;
	}

	/// <summary>
	/// Finds the message tracking report.
	/// </summary>
	/// <param name="options">The search options.</param>
	/// <returns>Tracking report search results.</returns>
	/// <exception cref="AsposeArgumentNullException">if <param name="options"> is null.</exception>
	/// <exception cref="ExchangeException">if an error occurs while remote processing.</exception>
	@Override
	public MessageTrackingReportInfo[] findMessageTrackingReport(FindMessageTrackingReportOptions options)
	{
	    // Null options are rejected here. A missing domain is caught while the request is built,
	    // still before the call.
	    if (options == null)
	        throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] { }));

	    FindMessageTrackingReportResponseMessageType findMessageTrackingReportResponseMessageType = createServiceBinding().findMessageTrackingReport(createFindMessageTrackingReportRequest(options));

	    // The top-level response class decides success. Failures carry the boxed response code and
	    // text.
	    if (findMessageTrackingReportResponseMessageType.getResponseClass() != ResponseClassType.SUCCESS)
	        throw new ExchangeException(StringHelper.format(MessageDecoder.decode(new byte[] { }), new Object[] { ArrayHelper.box(findMessageTrackingReportResponseMessageType.getResponseCode()), findMessageTrackingReportResponseMessageType.getMessageText() }));

	    // Results come back in response order, and a missing result list yields an empty array.
	    ArrayList arrayList = new ArrayList();

	    if (findMessageTrackingReportResponseMessageType.getMessageTrackingSearchResults() != null)
	    {
	        for (FindMessageTrackingSearchResultType findMessageTrackingSearchResultType : findMessageTrackingReportResponseMessageType.getMessageTrackingSearchResults().getMessageTrackingSearchResult())
	            arrayList.addItem(convertMessageTrackingSearchResult(findMessageTrackingSearchResultType));
	    }

	  return ArrayHelper.cast(arrayList.toArray(ArrayHelper.typeOf(MessageTrackingReportInfo.class)), MessageTrackingReportInfo[].class);
	}

	/// <summary>
	/// Converts the message tracking search result.
	/// </summary>
	/// <param name="findMessageTrackingSearchResultType">The search result.</param>
	/// <returns>Converted tracking report info.</returns>
	MessageTrackingReportInfo convertMessageTrackingSearchResult(FindMessageTrackingSearchResultType findMessageTrackingSearchResultType)
	{
	    // Report id, previous hop server, subject and submitted time are copied unconditionally.
	    // Recipients and sender are copied only when present, each as a two-argument MailAddress.
	    if (findMessageTrackingSearchResultType == null)
	        throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] { }));

	    MessageTrackingReportInfo messageTrackingReportInfo = new MessageTrackingReportInfo();

	    messageTrackingReportInfo.setMessageTrackingReportId(findMessageTrackingSearchResultType.getMessageTrackingReportId());

	    messageTrackingReportInfo.setPreviousHopServer(findMessageTrackingSearchResultType.getPreviousHopServer());

	    if (findMessageTrackingSearchResultType.getRecipients() != null)
	    {
	        for (EmailAddressType emailAddressType : findMessageTrackingSearchResultType.getRecipients().getMailbox())
	            messageTrackingReportInfo.getRecipients().addMailAddress(new MailAddress(emailAddressType.getEmailAddress(), emailAddressType.getName()));
	    }

	    if (findMessageTrackingSearchResultType.getSender() != null)
	        messageTrackingReportInfo.setSender(new MailAddress(findMessageTrackingSearchResultType.getSender().getEmailAddress(), findMessageTrackingSearchResultType.getSender().getName()));

	    messageTrackingReportInfo.setSubject(findMessageTrackingSearchResultType.getSubject());

	    messageTrackingReportInfo.setSubmittedTime(DateConverter2.toDateTime(findMessageTrackingSearchResultType.getSubmittedTime()));

	    return messageTrackingReportInfo;
	}

	/// <summary>
	/// Creates the message tracking report request.
	/// </summary>
	/// <param name="options">The search options.</param>
	/// <returns>Search request message type.</returns>
	/// <exception cref="ExchangeException">if <c>options.Domain</c> is <c>null</c> or empty.</exception>
	FindMessageTrackingReportRequestType createFindMessageTrackingReportRequest(FindMessageTrackingReportOptions options)
	{
	    // A missing domain is reported as an ExchangeException rather than an argument exception,
	    // before any other option is read.
	    if (StringHelper.isNullOrEmpty(options.getDomain()))
	        throw new ExchangeException(MessageDecoder.decode(new byte[] { }));

	    FindMessageTrackingReportRequestType findMessageTrackingReportRequestType = new FindMessageTrackingReportRequestType();

	    findMessageTrackingReportRequestType.setDomain(options.getDomain());

	    // Each optional string is set only when it is non-empty, and each address only when it is
	    // non-null.
	    if (!StringHelper.isNullOrEmpty(options.getScope()))
	        findMessageTrackingReportRequestType.setScope(options.getScope());

	    if (options.getSender() != null)
	        findMessageTrackingReportRequestType.setSender(toEmailAddressType(options.getSender()));

	    if (options.getRecipient() != null)
	        findMessageTrackingReportRequestType.setRecipient(toEmailAddressType(options.getRecipient()));

	    if (options.getFederatedDeliveryMailbox() != null)
	        findMessageTrackingReportRequestType.setFederatedDeliveryMailbox(toEmailAddressType(options.getFederatedDeliveryMailbox()));

	    if (!StringHelper.isNullOrEmpty(options.getSubject()))
	        findMessageTrackingReportRequestType.setSubject(options.getSubject());

	    if (!StringHelper.isNullOrEmpty(options.getDiagnosticsLevel()))
	        findMessageTrackingReportRequestType.setDiagnosticsLevel(options.getDiagnosticsLevel());

	    if (!StringHelper.isNullOrEmpty(options.getMessageId()))
	        findMessageTrackingReportRequestType.setMessageId(options.getMessageId());

	    // DateTime.MinValue means no bound. A set bound is cloned and converted by DateConverter2.
	    if (DateTime.op_Inequality(options.getStartDateTimeValue(), DateTime.MinValue))
	        findMessageTrackingReportRequestType.setStartDateTime(DateConverter2.fromDateTime(options.getStartDateTimeValue().Clone()));

	    if (DateTime.op_Inequality(options.getEndDateTimeValue(), DateTime.MinValue))
	        findMessageTrackingReportRequestType.setEndDateTime(DateConverter2.fromDateTime(options.getEndDateTimeValue().Clone()));

	    return findMessageTrackingReportRequestType;
	}

	/// <summary>
	/// Gets the the message tracking report details.
	/// </summary>
	/// <param name="options">The search options.</param>
	/// <returns>Found tracking report info, or null if the response holds no report.</returns>
	/// <exception cref="AsposeArgumentNullException">if <c>options</c> is <c>null</c>.</exception>
	/// <exception cref="ExchangeException">if an error occurs while remote processing.</exception>
	@Override
	public MessageTrackingReport getMessageTrackingReport(GetMessageTrackingReportOptions options)
	{
	    // Null options are rejected before the request is built.
	    if (options == null)
	        throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] { }));

	    GetMessageTrackingReportResponseMessageType getMessageTrackingReportResponseMessageType = createServiceBinding().getMessageTrackingReport(createGetMessageTrackingReportRequest(options));

	    if (getMessageTrackingReportResponseMessageType.getResponseClass() != ResponseClassType.SUCCESS)
	        throw new ExchangeException(StringHelper.format(MessageDecoder.decode(new byte[] { }), new Object[] { ArrayHelper.box(getMessageTrackingReportResponseMessageType.getResponseCode()), getMessageTrackingReportResponseMessageType.getMessageText() }));

	    // A successful response without a report returns null instead of throwing.
	    if (getMessageTrackingReportResponseMessageType.getMessageTrackingReport() == null)
	        return null;

	    return convertMessageTrackingReport(getMessageTrackingReportResponseMessageType.getMessageTrackingReport());
	}

	/// <summary>
	/// Converts the message tracking details.
	/// </summary>
	/// <param name="messageTrackingReportType">The message tracking report instance to convert.</param>
	/// <returns>Converted tracking report.</returns>
	/// <exception cref="AsposeArgumentNullException">if <param name="messageTrackingReportType"> is null.</exception>
	MessageTrackingReport convertMessageTrackingReport(MessageTrackingReportType messageTrackingReportType)
	{
	    if (messageTrackingReportType == null)
	        throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] { }));

	    MessageTrackingReport messageTrackingReport = new MessageTrackingReport();

	    // Sender and submit time are set only when present. The subject is copied as it is, even
	    // when null.
	    if (messageTrackingReportType.getSender() != null)
	        messageTrackingReport.setSender(new MailAddress(messageTrackingReportType.getSender().getEmailAddress(), messageTrackingReportType.getSender().getName()));

	    messageTrackingReport.setSubject(messageTrackingReportType.getSubject());

	    if (messageTrackingReportType.getSubmitTime() != null)
	        messageTrackingReport.setSubmitTime(DateConverter2.toDateTime(messageTrackingReportType.getSubmitTime()));

	    // Null entries in the original recipient list are skipped, so the collection can be
	    // shorter than the server list.
	    if (messageTrackingReportType.getOriginalRecipients() != null)
	    {
	        MailAddressCollection originalRecipients = new MailAddressCollection();

	        for (int i = 0; i < messageTrackingReportType.getOriginalRecipients().getAddress().size(); i++)
	        {
	            if (messageTrackingReportType.getOriginalRecipients().getAddress().get(i) != null)
	            {
	                EmailAddressType emailAddressType = (EmailAddressType)messageTrackingReportType.getOriginalRecipients().getAddress().get(i);
	                originalRecipients.addMailAddress(new MailAddress(emailAddressType.getEmailAddress(), emailAddressType.getName()));
	            }
	        }

	        messageTrackingReport.setOriginalRecipients(originalRecipients);
	    }

	    if (messageTrackingReportType.getRecipientTrackingEvents() != null)
	    {
	        // The event array is sized to the server list, and a null event leaves a null slot at
	        // the same index. Indexes stay aligned with the server list, but callers must expect
	        // null elements.
	        RecipientTrackingEvent[] recipientTrackingEvents = new RecipientTrackingEvent[messageTrackingReportType.getRecipientTrackingEvents().getRecipientTrackingEvent().size()];

	        for (int i = 0; i < messageTrackingReportType.getRecipientTrackingEvents().getRecipientTrackingEvent().size(); i++)
	        {
	            if (messageTrackingReportType.getRecipientTrackingEvents().getRecipientTrackingEvent().get(i) != null)
	                recipientTrackingEvents[i] = convertRecipientTrackingEvent((RecipientTrackingEventType)messageTrackingReportType.getRecipientTrackingEvents().getRecipientTrackingEvent().get(i));
	        }

	        messageTrackingReport.setRecipientTrackingEvents(recipientTrackingEvents);
	    }

	    return messageTrackingReport;
	}

	/// <summary>
	/// Converts the recipient tracking event.
	/// </summary>
	/// <param name="recipientTrackingEventType">The recipient tracking event type instance.</param>
	/// <returns>Converted recipient tracking event.</returns>
	/// <exception cref="AsposeArgumentNullException">if <c>recipientTrackingEventType</c> is <c>null</c>.</exception>
	RecipientTrackingEvent convertRecipientTrackingEvent(RecipientTrackingEventType recipientTrackingEventType)
	{
	    if (recipientTrackingEventType == null)
	        throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] { }));

	    RecipientTrackingEvent recipientTrackingEvent = new RecipientTrackingEvent();

	    // The nullable Bcc and hidden flags count as true only when present and true.
	    recipientTrackingEvent.setBccRecipient(recipientTrackingEventType.isBccRecipient() != null && recipientTrackingEventType.isBccRecipient().booleanValue());

	    // The date is converted unconditionally by DateConverter2.
	    recipientTrackingEvent.setDate(DateConverter2.toDateTime(recipientTrackingEventType.getDate()));

	    recipientTrackingEvent.setDeliveryStatus(recipientTrackingEventType.getDeliveryStatus());

	    recipientTrackingEvent.setEventDescription(recipientTrackingEventType.getEventDescription());

	    // The event data strings are appended as an array, in server order.
	    if (recipientTrackingEventType.getEventData() != null)
        recipientTrackingEvent.getEventData().addRange(recipientTrackingEventType.getEventData().getString().toArray(new String[0]));

	    recipientTrackingEvent.setHiddenRecipient(recipientTrackingEventType.isHiddenRecipient() != null && recipientTrackingEventType.isHiddenRecipient().booleanValue());

	    if (recipientTrackingEventType.getInternalId() != null)
	    {
	        // The internal id is parsed from its string form. The return value of tryParseInt32 is
	        // not checked, so whatever the helper leaves in the one-element array is stored.
	        int[] internalId = { 0 };

	        IntegerHelper.tryParseInt32(recipientTrackingEventType.getInternalId().toString(), internalId);
	        recipientTrackingEvent.setInternalId(internalId[0]);
	    }

	    // The recipient is set only when present. Server and unique path id are copied as they
	    // are.
	    if (recipientTrackingEventType.getRecipient() != null)
	        recipientTrackingEvent.setRecipient(new MailAddress(recipientTrackingEventType.getRecipient().getEmailAddress(), recipientTrackingEventType.getRecipient().getName()));

	    recipientTrackingEvent.setServer(recipientTrackingEventType.getServer());

	    recipientTrackingEvent.setUniquePathId(recipientTrackingEventType.getUniquePathId());

	    return recipientTrackingEvent;
	}

	/// <summary>
	/// Creates the get message tracking report request.
	/// </summary>
	/// <param name="options">The search options.</param>
	/// <returns>Get message tracking report type instance.</returns>
	GetMessageTrackingReportRequestType createGetMessageTrackingReportRequest(GetMessageTrackingReportOptions options)
	{
	    GetMessageTrackingReportRequestType getMessageTrackingReportRequestType = new GetMessageTrackingReportRequestType();

	    // Each optional string is set only when non-empty, and the recipient filter only when
	    // non-null.
	    if (!StringHelper.isNullOrEmpty(options.getScope()))
	        getMessageTrackingReportRequestType.setScope(options.getScope());

	    if (options.getRecipientFilter() != null)
	        getMessageTrackingReportRequestType.setRecipientFilter(toEmailAddressType(options.getRecipientFilter()));

	    if (!StringHelper.isNullOrEmpty(options.getDiagnosticsLevel()))
	        getMessageTrackingReportRequestType.setDiagnosticsLevel(options.getDiagnosticsLevel());

	    if (!StringHelper.isNullOrEmpty(options.getMessageTrackingReportId()))
	        getMessageTrackingReportRequestType.setMessageTrackingReportId(options.getMessageTrackingReportId());

	    // Only template codes 0 (summary) and 1 (recipient path) are sent. Any other code, such as
	    // -1, leaves the template unset instead of reaching the throwing default of
	    // toReportTemplateType.
	    if (options.getReportTemplate() >= 0 && options.getReportTemplate() < 2)
	        getMessageTrackingReportRequestType.setReportTemplate(toReportTemplateType(options.getReportTemplate()));

	    // The queue-events flag is set on every call, so false is sent explicitly.
	    getMessageTrackingReportRequestType.setReturnQueueEvents(options.isReturnQueueEvents());

	    return getMessageTrackingReportRequestType;
	}

	/// <summary>
	/// Converts a report template value to MessageTrackingReportTemplateType type.
	/// </summary>
	/// <param name="optionTemplateType">Value to convert.</param>
	/// <returns>Converted value.</returns>
	MessageTrackingReportTemplateType toReportTemplateType(int optionTemplateType)
	{
	    // Maps 0 to SUMMARY and 1 to RECIPIENT_PATH. Any other code throws
	    // IllegalArgumentException.
	    switch (optionTemplateType)
	    {
	        case 0:
	            return MessageTrackingReportTemplateType.SUMMARY;
	        case 1:
	            return MessageTrackingReportTemplateType.RECIPIENT_PATH;
	        default:
	            throw new IllegalArgumentException(MessageDecoder.decode(new byte[] { }));
	    }
	}

    @Override
    public void setConversationReadState(String conversationId, String contextFolderId, boolean isRead) {
        // A conversation id is required, while the context folder is optional.
        if (StringHelper.isNullOrEmpty(conversationId)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        // Conversation actions require Exchange 2010 SP1 or later
        if (getServerVersionInfo() != null && getServerVersionInfo().getMajorVersion() != null
                && getServerVersionInfo().getMajorVersion().intValue() <= 14
                && getServerVersionInfo().getMinorVersion() != null
                && getServerVersionInfo().getMinorVersion().intValue() < 1) {
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}",
                    new Object[]{getVersionInfo()}));
        }
        // One ApplyConversationAction request carries a single SET_READ_STATE action for the given
        // conversation.
        ApplyConversationActionType request = new ApplyConversationActionType();
        request.setConversationActions(new NonEmptyArrayOfApplyConversationActionType());
        ConversationActionType action = new ConversationActionType();
        request.getConversationActions().getConversationAction().add(action);
        action.setAction(ConversationActionTypeType.SET_READ_STATE);
        action.setConversationId(new ItemIdType());
        action.getConversationId().setId(conversationId);
        // When given, the context folder is converted by toBaseFolderId and stored in the slot
        // matching its runtime type. An empty value leaves ContextFolderId unset.
        if (!StringHelper.isNullOrEmpty(contextFolderId)) {
            action.setContextFolderId(new TargetFolderIdType());
            BaseFolderIdType contextFolder = toBaseFolderId(contextFolderId);
            if (contextFolder instanceof FolderIdType) {
                action.getContextFolderId().setFolderId((FolderIdType) contextFolder);
            }
            if (contextFolder instanceof DistinguishedFolderIdType) {
                action.getContextFolderId().setDistinguishedFolderId((DistinguishedFolderIdType) contextFolder);
            }
        }
        action.setIsRead(isRead);
        // Sent through getService. A missing or empty message list counts as success, and
        // otherwise the first message decides.
        ApplyConversationActionResponseType response = getService().applyConversationAction(request);
        if (response.getResponseMessages() != null && response.getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() != null
                && response.getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().size() > 0) {
            if (ResponseMessageHelper.getResponseMessage(response, 0).getResponseClass() != ResponseClassType.SUCCESS) {
                throw new ExchangeException(StringHelper.format(EncodedStrings.decode(new byte[]{}),
                        new Object[]{com.aspose.email.internal.runtime.ArrayHelper.enumName(ResponseMessageHelper.getResponseMessage(response, 0).getResponseCode()),
                        ResponseMessageHelper.getResponseMessage(response, 0).getMessageText()}));
            }
            return;
        }
    }

    @Override
    public void copyConversationItems(String conversationId, String contextFolderId, String destinationFolderId) {
        // The conversation id and the destination folder are both required. The context folder is
        // optional.
        if (StringHelper.isNullOrEmpty(conversationId)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(destinationFolderId)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        if (getServerVersionInfo() != null && getServerVersionInfo().getMajorVersion() != null
                && getServerVersionInfo().getMajorVersion().intValue() <= 14
                && getServerVersionInfo().getMinorVersion() != null
                && getServerVersionInfo().getMinorVersion().intValue() < 1) {
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}",
                    new Object[]{getVersionInfo()}));
        }
        // One request with a single COPY action. The context and destination folders are resolved
        // the same way as in setConversationReadState.
        ApplyConversationActionType request = new ApplyConversationActionType();
        request.setConversationActions(new NonEmptyArrayOfApplyConversationActionType());
        ConversationActionType action = new ConversationActionType();
        request.getConversationActions().getConversationAction().add(action);
        action.setAction(ConversationActionTypeType.COPY);
        action.setConversationId(new ItemIdType());
        action.getConversationId().setId(conversationId);
        if (!StringHelper.isNullOrEmpty(contextFolderId)) {
            action.setContextFolderId(new TargetFolderIdType());
            BaseFolderIdType contextFolder = toBaseFolderId(contextFolderId);
            if (contextFolder instanceof FolderIdType) {
                action.getContextFolderId().setFolderId((FolderIdType) contextFolder);
            }
            if (contextFolder instanceof DistinguishedFolderIdType) {
                action.getContextFolderId().setDistinguishedFolderId((DistinguishedFolderIdType) contextFolder);
            }
        }
        // The destination is converted by toBaseFolderId and placed in the matching slot of a new
        // TargetFolderIdType.
        action.setDestinationFolderId(new TargetFolderIdType());
        BaseFolderIdType destinationFolder = toBaseFolderId(destinationFolderId);
        if (destinationFolder instanceof FolderIdType) {
            action.getDestinationFolderId().setFolderId((FolderIdType) destinationFolder);
        }
        if (destinationFolder instanceof DistinguishedFolderIdType) {
            action.getDestinationFolderId().setDistinguishedFolderId((DistinguishedFolderIdType) destinationFolder);
        }
        // The same success rule as the read-state action: no messages means success, and otherwise
        // the first message decides.
        ApplyConversationActionResponseType response = getService().applyConversationAction(request);
        if (response.getResponseMessages() != null && response.getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() != null
                && response.getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().size() > 0) {
            if (ResponseMessageHelper.getResponseMessage(response, 0).getResponseClass() != ResponseClassType.SUCCESS) {
                throw new ExchangeException(StringHelper.format(EncodedStrings.decode(new byte[]{}),
                        new Object[]{com.aspose.email.internal.runtime.ArrayHelper.enumName(ResponseMessageHelper.getResponseMessage(response, 0).getResponseCode()),
                        ResponseMessageHelper.getResponseMessage(response, 0).getMessageText()}));
            }
            return;
        }
    }

    @Override
    public void moveConversationItems(String conversationId, String contextFolderId, String destinationFolderId) {
        // The conversation id and the destination folder are both required.
        if (StringHelper.isNullOrEmpty(conversationId)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(destinationFolderId)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        if (getServerVersionInfo() != null && getServerVersionInfo().getMajorVersion() != null
                && getServerVersionInfo().getMajorVersion().intValue() <= 14
                && getServerVersionInfo().getMinorVersion() != null
                && getServerVersionInfo().getMinorVersion().intValue() < 1) {
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}",
                    new Object[]{getVersionInfo()}));
        }
        // Same construction as copyConversationItems, but the single action is MOVE.
        ApplyConversationActionType request = new ApplyConversationActionType();
        request.setConversationActions(new NonEmptyArrayOfApplyConversationActionType());
        ConversationActionType action = new ConversationActionType();
        request.getConversationActions().getConversationAction().add(action);
        action.setAction(ConversationActionTypeType.MOVE);
        action.setConversationId(new ItemIdType());
        action.getConversationId().setId(conversationId);
        if (!StringHelper.isNullOrEmpty(contextFolderId)) {
            action.setContextFolderId(new TargetFolderIdType());
            BaseFolderIdType contextFolder = toBaseFolderId(contextFolderId);
            if (contextFolder instanceof FolderIdType) {
                action.getContextFolderId().setFolderId((FolderIdType) contextFolder);
            }
            if (contextFolder instanceof DistinguishedFolderIdType) {
                action.getContextFolderId().setDistinguishedFolderId((DistinguishedFolderIdType) contextFolder);
            }
        }
        action.setDestinationFolderId(new TargetFolderIdType());
        BaseFolderIdType destinationFolder = toBaseFolderId(destinationFolderId);
        if (destinationFolder instanceof FolderIdType) {
            action.getDestinationFolderId().setFolderId((FolderIdType) destinationFolder);
        }
        if (destinationFolder instanceof DistinguishedFolderIdType) {
            action.getDestinationFolderId().setDistinguishedFolderId((DistinguishedFolderIdType) destinationFolder);
        }
        // The same success rule as the other conversation actions.
        ApplyConversationActionResponseType response = getService().applyConversationAction(request);
        if (response.getResponseMessages() != null && response.getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() != null
                && response.getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().size() > 0) {
            if (ResponseMessageHelper.getResponseMessage(response, 0).getResponseClass() != ResponseClassType.SUCCESS) {
                throw new ExchangeException(StringHelper.format(EncodedStrings.decode(new byte[]{}),
                        new Object[]{com.aspose.email.internal.runtime.ArrayHelper.enumName(ResponseMessageHelper.getResponseMessage(response, 0).getResponseCode()),
                        ResponseMessageHelper.getResponseMessage(response, 0).getMessageText()}));
            }
            return;
        }
    }

    @Override
    public void deleteConversationItems(String conversationId, String contextFolderId) {
        // Only the conversation id is required.
        if (StringHelper.isNullOrEmpty(conversationId)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        if (getServerVersionInfo() != null && getServerVersionInfo().getMajorVersion() != null
                && getServerVersionInfo().getMajorVersion().intValue() <= 14
                && getServerVersionInfo().getMinorVersion() != null
                && getServerVersionInfo().getMinorVersion().intValue() < 1) {
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}",
                    new Object[]{getVersionInfo()}));
        }
        ApplyConversationActionType request = new ApplyConversationActionType();
        request.setConversationActions(new NonEmptyArrayOfApplyConversationActionType());
        ConversationActionType action = new ConversationActionType();
        request.getConversationActions().getConversationAction().add(action);
        action.setAction(ConversationActionTypeType.DELETE);
        action.setConversationId(new ItemIdType());
        action.getConversationId().setId(conversationId);
        // Deletion always moves the conversation's items to Deleted Items. This method has no
        // permanent-delete choice, unlike deleteDistributionList.
        action.setDeleteType(DisposalType.MOVE_TO_DELETED_ITEMS);
        if (!StringHelper.isNullOrEmpty(contextFolderId)) {
            action.setContextFolderId(new TargetFolderIdType());
            BaseFolderIdType contextFolder = toBaseFolderId(contextFolderId);
            if (contextFolder instanceof FolderIdType) {
                action.getContextFolderId().setFolderId((FolderIdType) contextFolder);
            }
            if (contextFolder instanceof DistinguishedFolderIdType) {
                action.getContextFolderId().setDistinguishedFolderId((DistinguishedFolderIdType) contextFolder);
            }
        }
        // The same success rule as the other conversation actions.
        ApplyConversationActionResponseType response = getService().applyConversationAction(request);
        if (response.getResponseMessages() != null && response.getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() != null
                && response.getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().size() > 0) {
            if (ResponseMessageHelper.getResponseMessage(response, 0).getResponseClass() != ResponseClassType.SUCCESS) {
                throw new ExchangeException(StringHelper.format(EncodedStrings.decode(new byte[]{}),
                        new Object[]{com.aspose.email.internal.runtime.ArrayHelper.enumName(ResponseMessageHelper.getResponseMessage(response, 0).getResponseCode()),
                        ResponseMessageHelper.getResponseMessage(response, 0).getMessageText()}));
            }
            return;
        }
    }

    @Override
    public ExchangeConversation[] findConversations(String folderId) {
        // A folder is required, because conversations are listed per folder.
        if (StringHelper.isNullOrEmpty(folderId)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        if (getServerVersionInfo() != null && getServerVersionInfo().getMajorVersion() != null
                && getServerVersionInfo().getMajorVersion().intValue() <= 14
                && getServerVersionInfo().getMinorVersion() != null
                && getServerVersionInfo().getMinorVersion().intValue() < 1) {
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}",
                    new Object[]{getVersionInfo()}));
        }
        // The indexed page view starts at the beginning with offset 0, and no maximum entry count
        // is set on it.
        IndexedPageViewType view = new IndexedPageViewType();
        view.setBasePoint(IndexBasePointType.BEGINNING);
        view.setOffset(0);
        FindConversationType request = new FindConversationType();
        request.setIndexedPageItemView(view);
        request.setParentFolderId(new TargetFolderIdType());
        // The parent folder is resolved with toBaseFolderId and placed in the matching slot.
        BaseFolderIdType parentFolder = toBaseFolderId(folderId);
        if (parentFolder instanceof FolderIdType) {
            request.getParentFolderId().setFolderId((FolderIdType) parentFolder);
        }
        if (parentFolder instanceof DistinguishedFolderIdType) {
            request.getParentFolderId().setDistinguishedFolderId((DistinguishedFolderIdType) parentFolder);
        }
        FindConversationResponseMessageType response = getService().findConversation(request);
        // The top-level response class decides success.
        if (response.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(EncodedStrings.decode(new byte[]{}),
                    new Object[]{com.aspose.email.internal.runtime.ArrayHelper.enumName(response.getResponseCode()), response.getMessageText()}));
        }
        // A response without conversations yields an empty array.
        if (response.getConversations() == null) {
            return new ExchangeConversation[0];
        }
        // Converts each conversation in order with convertConversation.
        ExchangeConversation[] conversations = new ExchangeConversation[response.getConversations().getConversation()
                .size()];
        for (int i = 0; i < conversations.length; i++) {
            conversations[i] = convertConversation(response.getConversations().getConversation().get(i));
        }
        return conversations;
    }

    /**
     * Converts the conversation type to an exchange conversation.
     *
     * @param query the query
     *
     * @return the exchange conversation
     */
    ExchangeConversation convertConversation(ConversationType query) {

        if (query == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        ExchangeConversation conversation = new ExchangeConversation();

        // Each string list is copied only when present, so absent lists keep the
        // ExchangeConversation defaults.
        if (query.getCategories() != null) {
            conversation.getCategories()
                    .addRange(query.getCategories().getString().toArray(new String[0]));
        }

        if (query.getGlobalCategories() != null) {
            conversation.getGlobalCategories()
                    .addRange(query.getGlobalCategories().getString()
                            .toArray(new String[0]));
        }

        if (query.getGlobalItemClasses() != null) {
            conversation.getGlobalItemClasses()
                    .addRange(query.getGlobalItemClasses().getItemClass().toArray(
                            new String[0]));
        }

        if (query.getGlobalUniqueRecipients() != null) {
            conversation.getGlobalUniqueRecipients()
                    .addRange(query.getGlobalUniqueRecipients().getString()
                            .toArray(new String[0]));
        }

        if (query.getGlobalUniqueSenders() != null) {
            conversation.getGlobalUniqueSenders().addRange(query.getGlobalUniqueSenders().getString().toArray(
                    new String[0]));
        }

        if (query.getGlobalUniqueUnreadSenders() != null) {
            conversation.getGlobalUniqueUnreadSenders().addRange(query.getGlobalUniqueUnreadSenders().getString().toArray(
                    new String[0]));
        }

        if (query.getItemClasses() != null) {
            conversation.getItemClasses()
                    .addRange(query.getItemClasses().getItemClass().toArray(new String[0]));
        }

        if (query.getUniqueRecipients() != null) {
            conversation.getUniqueRecipients()
                    .addRange(query.getUniqueRecipients().getString()
                            .toArray(new String[0]));
        }

        if (query.getUniqueSenders() != null) {
            conversation.getUniqueSenders().addRange(query.getUniqueSenders().getString()
                    .toArray(new String[0]));
        }

        if (query.getUniqueUnreadSenders() != null) {
            conversation.getUniqueUnreadSenders()
                    .addRange(query.getUniqueUnreadSenders().getString().toArray(new String[0]));
        }

        // Ids arrive as a mixed list of plain, occurrence and recurring master ids. Null entries
        // are skipped, and a plain ItemIdType contributes its id.
        if (query.getGlobalItemIds() != null) {
            for (Object option : query.getGlobalItemIds().getItemIdOrOccurrenceItemIdOrRecurringMasterItemId()) {

                if (option == null) {
                    continue;
                }

                // A null result from the cast is taken to mean the entry is not a plain item id,
                // and the following instance tests handle it.
                ItemIdType itemId = ArrayHelper
                        .cast(option, ItemIdType.class);

                if (itemId != null) {
                    conversation.getGlobalItemIds().addItem(itemId.getId());
                    continue;
                }

                if (ArrayHelper.isInstance(option, OccurrenceItemIdType.class)) {
                    conversation.getGlobalItemIds().addItem(((OccurrenceItemIdType) option).getRecurringMasterId());
                    continue;
                }

                if (ArrayHelper.isInstance(option, RecurringMasterItemIdType.class)) {
                    conversation.getGlobalItemIds().addItem(((RecurringMasterItemIdType) option).getOccurrenceId());
                    continue;
                }
            }
        }

        // Conversation-local item ids follow the same rules as the global ids above.
        if (query.getItemIds() != null) {
            for (Object option : query.getItemIds().getItemIdOrOccurrenceItemIdOrRecurringMasterItemId()) {

                if (option == null) {
                    continue;
                }

                ItemIdType itemId = ArrayHelper
                        .cast(option, ItemIdType.class);

                if (itemId != null) {
                    conversation.getItemIds().addItem(itemId.getId());
                    continue;
                }

                if (ArrayHelper.isInstance(option, OccurrenceItemIdType.class)) {
                    conversation.getItemIds().addItem(((OccurrenceItemIdType) option).getRecurringMasterId());
                    continue;
                }

                if (ArrayHelper.isInstance(option, RecurringMasterItemIdType.class)) {
                    conversation.getItemIds().addItem(((RecurringMasterItemIdType) option).getOccurrenceId());
                    continue;
                }
            }
        }

        // The conversation id is copied only when present, and the topic is copied as it is.
        if (query.getConversationId() != null) {
            conversation.setConversationId(query.getConversationId().getId());
        }

        conversation.setConversationTopic(query.getConversationTopic());
        // Flag status codes are NOT_FLAGGED 0, FLAGGED 1 and COMPLETE 2, or -1 when absent, for
        // both local and global status.
        conversation.setFlagStatus(query.getFlagStatus() != null ? (int) toFlagStatusCode(query.getFlagStatus()) : -1);
        conversation.setGlobalFlagStatus(query.getGlobalFlagStatus() != null
                ? (int) toFlagStatusCode(query.getGlobalFlagStatus())
                : -1);
        // The nullable attachment flags count as true only when present and true.
        conversation.setHasAttachments(query.isHasAttachments() != null && query.isHasAttachments());
        conversation.setGlobalHasAttachments(query.isGlobalHasAttachments() != null
                && query.isGlobalHasAttachments());

        // Global and local importance use toImportanceValue codes, or -1 when absent.
        conversation.setGlobalImportance(query.getGlobalImportance() != null
                ? toImportanceValue(query.getGlobalImportance())
                : -1);

        // Delivery times are converted with DateConverter2.toDate only when present.
        if (query.getLastDeliveryTime() != null) {
            conversation.setLastDeliveryTime(DateConverter2.toDate(query.getLastDeliveryTime()));
        }

        if (query.getGlobalLastDeliveryTime() != null) {
            conversation.setGlobalLastDeliveryTime(DateConverter2.toDate(query.getGlobalLastDeliveryTime()));
        }

        // Counts and sizes are copied only when present, so absent values keep the defaults.
        if (query.getGlobalMessageCount() != null) {
            conversation.setGlobalMessageCount(query.getGlobalMessageCount());
        }

        if (query.getGlobalSize() != null) {
            conversation.setGlobalSize(query.getGlobalSize());
        }

        if (query.getGlobalUnreadCount() != null) {
            conversation.setGlobalUnreadCount(query.getGlobalUnreadCount());
        }

        if (query.getMessageCount() != null) {
            conversation.setMessageCount(query.getMessageCount());
        }

        if (query.getSize() != null) {
            conversation.setSize(query.getSize());
        }

        if (query.getUnreadCount() != null) {
            conversation.setUnreadCount(query.getUnreadCount());
        }

        conversation.setImportance(
                query.getImportance() != null ? toImportanceValue(query.getImportance()) : -1);
        return conversation;
    }

    /**
     * Converts the flag status code to int value.
     *
     * @param flagStatus the flag status
     *
     * @return the int value
     */
    int toFlagStatusCode(FlagStatusType flagStatus) {
        // Maps NOT_FLAGGED, FLAGGED and COMPLETE to 0, 1 and 2. Anything else throws
        // IllegalArgumentException.
        switch (flagStatus) {
            case COMPLETE:
                return 2;
            case FLAGGED:
                return 1;
            case NOT_FLAGGED:
                return 0;
            default:
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Creating items is an upload with the CREATE_NEW action, which requires every item to come
     * without an id.
     */
    @Override
    public ExchangeUploadItemResult[] createItems(ExchangeStreamedItem[] items, String parentFolderUri) {
        return uploadItems(items, parentFolderUri, CreateActionType.CREATE_NEW);
    }

    /**
     * Updates go through applyItemUpdates, which sends UpdateItem change descriptions instead of
     * an upload.
     */
    @Override
    public ExchangeUploadItemResult[] updateItems(ExchangeStreamedItem[] items, String parentFolderUri) {
        return applyItemUpdates(items);
    }

    /**
     * Overwrites the given items on the server.
     */
    private ExchangeUploadItemResult[] applyItemUpdates(ExchangeStreamedItem[] contacts) {

        // A null or empty array is rejected before any request is built.
        if (contacts == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (contacts.length <= 0) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        List<ItemChangeType> itemChanges = new List<>();
        // Each item becomes one ItemChange. Its id goes through the inherited toItemIdOrThrow, and
        // its field updates come from ContactMapper.buildUpdates.
        for (ExchangeStreamedItem contact : contacts) {
            ItemChangeType itemChange = new ItemChangeType();
            itemChange.setItem(toItemIdOrThrow(contact.getItemId()));
            itemChange.setUpdates(ContactMapper.buildUpdates(contact));
            itemChanges.addItem(itemChange);
        }

        UpdateItemType request = new UpdateItemType();
        // Server-side changes are always overwritten, and the items are only saved.
        request.setConflictResolution(ConflictResolutionType.ALWAYS_OVERWRITE);
        request.setItemChanges(new java.util.ArrayList<>());
        for (ItemChangeType itemChange : itemChanges) {
            request.getItemChanges().add(itemChange);
        }

        request.setMessageDisposition(MessageDispositionType.SAVE_ONLY);


        UpdateItemResponseType response = getService().updateItem(request);
        // Builds one result per UpdateItem response message, in response order. Failures become
        // results with an error message instead of exceptions, so one bad item does not keep the
        // others from being reported.
        ArrayList result = new ArrayList();
        if (response.getResponseMessages() != null && response.getResponseMessages().getItems() != null) {
            for (ResponseMessageType responseMessage : response.getResponseMessages().getItems()) {
                // Response messages of any other type produce no result.
                UpdateItemResponseMessageType updateItemResponseMessageType =
                        ArrayHelper.cast(responseMessage, UpdateItemResponseMessageType.class);
                if (updateItemResponseMessageType != null) {
                    ExchangeUploadItemResult uploadItemResult  = new ExchangeUploadItemResult();
                    uploadItemResult.setSuccess(responseMessage.getResponseClass() == ResponseClassType.SUCCESS);
                    if (!uploadItemResult.isSuccessful()) {
                        uploadItemResult.setErrorMessage(StringHelper.format(StringDecoder.decode(new byte[]{}),
                                new Object[]{responseMessage.getResponseCode(), responseMessage.getMessageText()}));
                    }

                    result.addItem(uploadItemResult);
                }
            }
        }

        return ArrayHelper.directCast(result.toArray(ArrayHelper.newArray(ExchangeUploadItemResult.class)),
                ExchangeUploadItemResult[].class);
    }

    /**
     * Uploads the items into the given folder.
     *
     * @param items  items to upload
     * @param folder target folder
     * @param action operation type
     *
     * @return operation result
     */
    ExchangeUploadItemResult[] uploadItems(ExchangeStreamedItem[] items, String folder, CreateActionType action) {
        // The item array must be non-null and non-empty, and the folder must be given.
        if (items == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (items.length <= 0) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(folder)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        // Uploads are refused on servers below 14.1 when both version parts are present.
        if ((getServerVersionInfo() != null)
                && (getServerVersionInfo().getMajorVersion() != null)
                && (getServerVersionInfo().getMajorVersion().intValue() <= 14)
                && (getServerVersionInfo().getMinorVersion() != null)
                && (getServerVersionInfo().getMinorVersion() < 1)) {
            throw new ExchangeException(StringHelper.format(
                    "This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}",
                    new Object[]{getVersionInfo()}));
        }


        UploadItemsType request = new UploadItemsType();

        request.setItems(new NonEmptyArrayOfUploadItemsType());
        // populate item list and its properties
        for (int itemNumber = 0; itemNumber < items.length; itemNumber++) {
            // CREATE_NEW needs items without ids, and any other action needs items with ids. The
            // first item breaking this rule aborts the call before sending, with its zero-based
            // index in the message; for example, an id on item 2 under CREATE_NEW throws for index
            // 2.
            if (StringHelper.isNullOrEmpty(items[itemNumber].getItemId())) {
                if (action != CreateActionType.CREATE_NEW)
                    throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}),
                            new Object[]{ArrayHelper.box(itemNumber)}));
            } else {
                if (action == CreateActionType.CREATE_NEW)
                    throw new ExchangeException(
                            StringHelper.format(StringDecoder.decode(new byte[]{}),
                                    new Object[]{ArrayHelper.box(itemNumber)}));
            }

            // Each item is converted by toUploadItem with the same folder and action.
            request.getItems().getItem().add(toUploadItem(items[itemNumber], folder, action));
        }


        // Builds one result per upload response message. Other message types are skipped, and
        // failures are reported per item rather than thrown.
        UploadItemsResponseType uploadItemsResponse = getService().uploadItems(request);
        ArrayList result = new ArrayList();
        if ((uploadItemsResponse.getResponseMessages() != null) && (uploadItemsResponse.getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() != null)) {
            for (JAXBElement item : uploadItemsResponse.getResponseMessages()
                    .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()) {

                UploadItemsResponseMessageType responseMessageType = ArrayHelper.cast((ResponseMessageType) item.getValue(),
                        UploadItemsResponseMessageType.class);

                if (responseMessageType != null) {
                    result.addItem(toUploadItemResult(responseMessageType));
                }
            }
        }

        return ArrayHelper.directCast(result.toArray(ArrayHelper.newArray(ExchangeUploadItemResult.class)),
                ExchangeUploadItemResult[].class);
    }

    /**
     * Success means exactly ResponseClassType.SUCCESS. Otherwise the error text is formatted from
     * the code and the message.
     */
    ExchangeUploadItemResult toUploadItemResult(UploadItemsResponseMessageType responseMessage) {
        if (responseMessage == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        ExchangeUploadItemResult result = new ExchangeUploadItemResult();
        result.setSuccess(responseMessage.getResponseClass() == ResponseClassType.SUCCESS);
        if (!result.isSuccessful()) {
            result.setErrorMessage(StringHelper.format(StringDecoder.decode(new byte[]{}),
                    new Object[]{ArrayHelper.boxEnum(responseMessage.getResponseCode()),
                    responseMessage.getMessageText()}));
        }

        // The item id is copied whenever the server returned one, even for a failed item.
        if (responseMessage.getItemId() != null) {
            result.setItemId(responseMessage.getItemId().getId());
        }

        return result;
    }

    /**
     * Creates upload item with all properties set.
     *
     * @param item   source item
     * @param folder target folder
     * @param action operation type
     *
     * @return upload item
     */
    UploadItemType toUploadItem(ExchangeStreamedItem item, String folder, CreateActionType action) {

        // The folder is checked again because this method can be called directly.
        if (StringHelper.isNullOrEmpty(folder)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));

        }

        UploadItemType result = new UploadItemType();
        // The item data is passed through unchanged.
        result.setData(item.getData());
        // An id is attached only when non-empty, which matches the CREATE_NEW rule in uploadItems.
        if (!StringHelper.isNullOrEmpty(item.getItemId())) {
            result.setItemId(new ItemIdType());
            result.getItemId().setId(item.getItemId());
        }

        // The parent folder comes from toBaseFolderId, cast to FolderIdType, the only parent
        // folder form this request holds.
        result.setParentFolderId(ArrayHelper.cast(toBaseFolderId(folder), FolderIdType.class));
        result.setCreateAction(action);
        return result;
    }

    @Override
    public ExchangeStreamedItem[] exportItems(String... itemIds) {
        // A null or empty id array is rejected, and so are servers below 14.1.
        if (itemIds == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (itemIds.length <= 0) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        if ((getServerVersionInfo() != null)
                && (getServerVersionInfo().getMajorVersion() != null)
                && (getServerVersionInfo().getMajorVersion().intValue() <= 14)
                && (getServerVersionInfo().getMinorVersion() != null)
                && (getServerVersionInfo().getMinorVersion() < 1)) {
            throw new ExchangeException(StringHelper.format(
                    "This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}",
                    new Object[]{getVersionInfo()}));
        }


        // Blank ids are skipped. If every id is blank, the call fails with an argument exception
        // before any request.
        ArrayList ids = new ArrayList();
        for (String uniqueId : itemIds) {
            if (!StringHelper.isNullOrEmpty(uniqueId)) {
                ItemIdType id = new ItemIdType();
                id.setId(uniqueId);
                ids.addItem(id);
            }
        }
        if (ids.size() <= 0) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        ExportItemsType request = new ExportItemsType();
        request.setItemIds(new NonEmptyArrayOfItemIdsType());
        request.getItemIds().getItemId().addAll(ids);

        ExportItemsResponseType response;
        response = getService().exportItems(request);


        // Unlike uploads, any failing response message aborts the export with an
        // ExchangeException, so partial results are never returned.
        ArrayList result = new ArrayList();
        if ((response.getResponseMessages() != null) && (response.getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() != null)) {
            for (JAXBElement item : response
                    .getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()) {

                ResponseMessageType responseMessage = (ResponseMessageType) item.getValue();
                if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS) {
                    throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}),
                            new Object[]{ArrayHelper.boxEnum(responseMessage.getResponseCode()),
                            responseMessage.getMessageText()}));
                }

                // Only export response messages become streamed items, in response order.
                ExportItemsResponseMessageType responseMessageType = ArrayHelper.cast(responseMessage, ExportItemsResponseMessageType.class);
                if (responseMessageType != null) {
                    result.addItem(toStreamedItem(responseMessageType));
                }
            }
        }

        return ArrayHelper.directCast(result.toArray(ArrayHelper.newArray(ExchangeStreamedItem.class)),
                ExchangeStreamedItem[].class);
    }

    ExchangeStreamedItem toStreamedItem(ExportItemsResponseMessageType contact) {
        if (contact == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        // A non-success message is refused with an argument exception before any field is read.
        if (contact.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        // The item id is set when present, and the exported data is passed through unchanged.
        ExchangeStreamedItem result = new ExchangeStreamedItem();
        if (contact.getItemId() != null) {
            result.setItemId(contact.getItemId().getId());
        }

        result.setData(contact.getData());
        return result;
    }

	@Override
	public void disconnectPhoneCall(String callId) {
		// The call id is sent without validation.
		PhoneCallIdType pcidt = new PhoneCallIdType();
		pcidt.setId(callId);
		DisconnectPhoneCallType dpct = new DisconnectPhoneCallType();
		dpct.setPhoneCallId(pcidt);
		// Executed through the SOAP processor. A failure is formatted from its response code and
		// text.
		DisconnectPhoneCallResponseMessageType resp = getSoapProcessor().execute(dpct);

		if (resp.getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(StringExtensions.format(StringDecoder.decode(new byte[]{}),
					new Object[]{com.aspose.email.internal.helpers.ArrayExtensions.toText(resp.getResponseCode()),
					resp.getMessageText()}));
		}
	}

	@Override
	public CallInformation getCallInfo(String callId) {
		PhoneCallIdType pcidt = new PhoneCallIdType();
		pcidt.setId(callId);
		GetPhoneCallInformationType gpcit = new GetPhoneCallInformationType();
		gpcit.setPhoneCallId(pcidt);
		// Executed through the SOAP processor. Only a success response is read further.
		GetPhoneCallInformationResponseMessageType res = getSoapProcessor().execute(gpcit);

		if (res.getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(StringExtensions.format(StringDecoder.decode(new byte[]{}),
					new Object[]{com.aspose.email.internal.helpers.ArrayExtensions.toText(res.getResponseCode()),
					res.getMessageText()}));
		}
		// Phone state and failure cause are mapped to int codes. A missing SIP response code
		// becomes 0, and the SIP text is passed as it is.
		CallInformation ci = new CallInformation(convertPhoneCallState(res
				.getPhoneCallInformation().getPhoneCallState()), convertConnectionFailureCause(res
				.getPhoneCallInformation().getConnectionFailureCause()), res.getPhoneCallInformation()
				.getSIPResponseCode() == null ? 0 : res.getPhoneCallInformation().getSIPResponseCode().intValue(),
				res.getPhoneCallInformation().getSIPResponseText());
		return ci;
	}

	/**
	 * Maps IDLE through FORWARDING to 0 to 7. Any other state throws
	 * AsposeArgumentOutOfRangeException naming the value.
	 */
	protected int convertPhoneCallState(PhoneCallStateType pcst) {
		switch (pcst) {
		case IDLE:
			return 0;
		case CONNECTING:
			return 1;
		case ALERTED:
			return 2;
		case CONNECTED:
			return 3;
		case DISCONNECTED:
			return 4;
		case INCOMING:
			return 5;
		case TRANSFERRING:
			return 6;
		case FORWARDING:
			return 7;
		default:
			throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}",
					new Object[]{com.aspose.email.internal.helpers.ArrayExtensions.toText(pcst)});
		}
	}

	/**
	 * Maps NONE, USER_BUSY, NO_ANSWER, UNAVAILABLE and OTHER to 0 to 4. Any other cause throws
	 * AsposeArgumentOutOfRangeException.
	 */
	protected int convertConnectionFailureCause(ConnectionFailureCauseType cfct) {
		switch (cfct) {
		case NONE:
			return 0;
		case USER_BUSY:
			return 1;
		case NO_ANSWER:
			return 2;
		case UNAVAILABLE:
			return 3;
		case OTHER:
			return 4;
		default:
			throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}",
					new Object[]{com.aspose.email.internal.helpers.ArrayExtensions.toText(cfct)});
		}
	}

	@Override
	public UnifiedMessagingConfiguration getUMConfiguration() {
		// Requests exactly one named service configuration, a decoded constant that Factory2 wraps
		// into the configuration name element.
		GetServiceConfigurationType gsct = new GetServiceConfigurationType();
		gsct.setRequestedConfiguration(new ArrayOfServiceConfigurationType());
		java.util.List sctn = new java.util.ArrayList();
		sctn.add(StringDecoder.decode(new byte[]{}));
		gsct.getRequestedConfiguration().getConfigurationName().add(Factory2.createArrayOfServiceConfigurationTypeConfigurationName(sctn));
		GetServiceConfigurationResponseMessageType res = getSoapProcessor().execute(gsct);

		if (res.getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(StringExtensions.format(StringDecoder.decode(new byte[]{}),
					new Object[]{com.aspose.email.internal.helpers.ArrayExtensions.toText(res.getResponseCode()),
					res.getMessageText()}));
		}
		// Returns null when the response holds no configuration messages or the first one has no
		// unified messaging part. Otherwise it copies the enabled flag, the dial string and the
		// play-on-phone flag.
		UnifiedMessageServiceConfiguration umsc = null;
		if (res.getResponseMessages() != null
				&& res.getResponseMessages().getServiceConfigurationResponseMessageType().size() > 0) {
			umsc = ((ServiceConfigurationResponseMessageType) res.getResponseMessages()
					.getServiceConfigurationResponseMessageType().get(0)).getUnifiedMessagingConfiguration();
		}
		return umsc == null ? null : new UnifiedMessagingConfiguration(umsc.isUmEnabled(),
				umsc.getPlayOnPhoneDialString(), umsc.isPlayOnPhoneEnabled());
	}

	@Override
	public String playOnPhone(String messageId, String dialString) {
		// Sends the message id and dial string in a PlayOnPhone request. It returns the new phone
		// call id, or null when the response has none; that id is what getCallInfo and
		// disconnectPhoneCall take.
		ItemIdType iidt = new ItemIdType();
		iidt.setId(messageId);
		PlayOnPhoneType popt = new PlayOnPhoneType();
		popt.setItemId(iidt);
		popt.setDialString(dialString);
		PlayOnPhoneResponseMessageType res = getSoapProcessor().execute(popt);

		if (res.getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(StringExtensions.format(StringDecoder.decode(new byte[]{}),
					new Object[]{com.aspose.email.internal.helpers.ArrayExtensions.toText(res.getResponseCode()),
					res.getMessageText()}));
		}
		return res.getPhoneCallId() != null ? res.getPhoneCallId().getId() : null;
	}

	@Override
	public String[] getServerTimeZoneIds() {
		// Passing null leaves the Ids element out of the request.
		return getServerTimeZoneIds((Iterable) null);
	}

	@Override
	public String[] getServerTimeZoneIds(String... tzIds) {
		// The varargs ids are turned into a generic list and handled by the Iterable overload.
		return getServerTimeZoneIds(Array.toGenericList(tzIds));
	}

	@Override
	public String getTimezoneId(){
		// Reads under the same lock that setTimezoneId holds while changing it, so a reader never
		// sees a half-applied change. The current id is kept in the field charsetName.
		synchronized (lock) {
			return charsetName;
		}
	}

	@Override
	public void setTimezoneId(String value){
		synchronized (lock) {
			// Nothing happens when the new id equals the current one under the default comparison,
			// so repeating the same id costs no request.
			if (!StringExtensions.areEqual(charsetName , value, StringComparisonHelper.getDefaultComparison())){
				SoapMessageProcessor msgprocessor = getSoapProcessor();
				// Requests full time zone data for the new id only.
				GetServerTimeZonesType gstz = new GetServerTimeZonesType();
				gstz.setIds(new NonEmptyArrayOfTimeZoneIdType());
				gstz.getIds().getId().add(value);
				gstz.setReturnFullTimeZoneData(true);
				GetServerTimeZonesResponseType gstzr = msgprocessor.execute(gstz);
				java.util.List items = gstzr.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage();
				// Takes the first response message when there is one and casts it to the time zone
				// response type. An empty list gives null.
				GetServerTimeZonesResponseMessageType crm = com.aspose.email.internal.helpers.ArrayExtensions.toElement(gstzr != null && items != null
						&& items.size() > 0 ? (ResponseMessageType) ((JAXBElement) items.get(0)).getValue() : null,
						GetServerTimeZonesResponseMessageType.class);
				// Clears the previous definition first, so a failed lookup cannot leave the old
				// zone's definition paired with the new id.
				timeZoneDefinition = null;
				if (crm != null) {

					// Uses the response only when it has NO_ERROR and at least one definition, and
					// then keeps the first definition.
					if (crm.getResponseCode() == ResponseCodeType.NO_ERROR
							&& crm.getTimeZoneDefinitions() != null
							&& crm.getTimeZoneDefinitions().getTimeZoneDefinition() != null
							&& crm.getTimeZoneDefinitions().getTimeZoneDefinition().size() > 0) {
						timeZoneDefinition = (TimeZoneDefinitionType) crm.getTimeZoneDefinitions().getTimeZoneDefinition().get(0);
					}
				}
				// without a server definition, keep a bare one carrying only the id
				if (timeZoneDefinition == null) {
					timeZoneDefinition = new TimeZoneDefinitionType();
					timeZoneDefinition.setId(value);
				}
				// The id is stored last, after the definition, and still inside the lock, so both
				// change together.
				charsetName = value;
			}
		}
	}

	@Override
	public String[] getServerTimeZoneIds(Iterable<String> tzIds) {
		// Copies the ids into a list first. A null or empty iterable leaves the Ids element out,
		// so both behave like the no-argument overload.
		GetServerTimeZonesType gstz = new GetServerTimeZonesType();
		if (tzIds != null) {
			List lst = new List();
			for (String str : tzIds) {
				lst.add(str);
			}

			if (lst.size() > 0) {
				gstz.setIds(new NonEmptyArrayOfTimeZoneIdType());
				gstz.getIds().getId().addAll(lst);
			}
		}

		GetServerTimeZonesResponseType gstzr = getSoapProcessor().execute(gstz);

		java.util.List items = gstzr.getResponseMessages()
				.getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage();
		// Reads only the first response message and checks its class.
		GetServerTimeZonesResponseMessageType resp = (GetServerTimeZonesResponseMessageType) ((JAXBElement) items
				.get(0)).getValue();
		if (resp.getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(StringExtensions.format(StringDecoder.decode(new byte[]{}),
					new Object[]{com.aspose.email.internal.helpers.ArrayExtensions.toText(resp.getResponseCode()),
					resp.getMessageText()}));
		}
		// Defaults to an empty array when no definitions come back. Otherwise it returns the ids
		// in response order.
		String[] res = new String[0];

		if (resp.getTimeZoneDefinitions() != null && resp.getTimeZoneDefinitions().getTimeZoneDefinition() != null) {
			res = new String[resp.getTimeZoneDefinitions().getTimeZoneDefinition().size()];
			int i = 0;
			for (TimeZoneDefinitionType tzdt : resp.getTimeZoneDefinitions().getTimeZoneDefinition()) {
				res[i++] = tzdt.getId();
			}
		}
		return res;
	}

	@Override
	public String createDistributionList(ExchangeDistributionList distList, MailAddressCollection contacts) {
		// The list object and its display name are both required.
		if (distList == null) {
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		if (StringExtensions.isNullOrEmpty(distList.getDisplayName())) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}
		// Creates one DistributionList item and only saves it.
		CreateItemType citm = new CreateItemType();
		citm.setItems(new NonEmptyArrayOfAllItemsType());
		DistributionListType dl = new DistributionListType();
		citm.getItems().getItemOrMessageOrCalendarItem().add(dl);
		citm.setMessageDisposition(MessageDispositionType.SAVE_ONLY);

		dl.setDisplayName(distList.getDisplayName());
		// Each contact contributes only its address, and display names in the collection are not
		// copied. A null collection creates a list without a Members element.
		if (contacts != null) {
			dl.setMembers(new MembersListType());
			for (MailAddress address : contacts) {
				MemberType member = new MemberType();
				dl.getMembers().getMember().add(member);
				EmailAddressType aa = new EmailAddressType();
				member.setMailbox(aa);
				aa.setEmailAddress(address.getAddress());
			}
		}
		java.util.List items = getSoapProcessor().execute(citm).getResponseMessages()
				.getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage();
		// Only the first response message is checked.
		ResponseMessageType rm = (ResponseMessageType) ((JAXBElement) items.get(0)).getValue();
		if (rm.getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(StringExtensions.format(StringDecoder.decode(new byte[]{}),
					new Object[]{com.aspose.email.internal.helpers.ArrayExtensions.toText(rm.getResponseCode()),
					rm.getMessageText()}));
		}
		// Writes the created item's id and change key back into distList and returns the id. The
		// change key is what later updates and deletes send.
		ItemInfoResponseMessageType response = (ItemInfoResponseMessageType) rm;
		String id = ((ItemType) response.getItems().getItemOrMessageOrCalendarItem().get(0)).getItemId().getId();
		String cid = ((ItemType) response.getItems().getItemOrMessageOrCalendarItem().get(0)).getItemId().getChangeKey();
		distList.setId(id);
		distList.setChangeKey(cid);
		return id;
	}

	@Override
	public ExchangeDistributionList[] listDistributionLists() {
		// Searches only the top level of the default Contacts folder, with the default item shape.
		FindItemType findItem = new FindItemType();
		findItem.setTraversal(ItemQueryTraversalType.SHALLOW);
		findItem.setItemShape(new ItemResponseShapeType());
		findItem.getItemShape().setBaseShape(DefaultShapeNamesType.DEFAULT);
		DistinguishedFolderIdType dfid = new DistinguishedFolderIdType();
		dfid.setId(DistinguishedFolderIdNameType.CONTACTS);
		findItem.setParentFolderIds(new java.util.ArrayList<>());
		findItem.getParentFolderIds().add(dfid);
		// Restricts results to items whose item class equals a decoded constant. Every returned
		// item is then cast to DistributionListType.
		IsEqualToType iet = new IsEqualToType();
		findItem.setRestriction(new RestrictionType());
		findItem.getRestriction().getExistsOrExcludesOrIsEqualTo().add(iet);
		PathToUnindexedFieldType pt = new PathToUnindexedFieldType();
		pt.setFieldURI(UnindexedFieldURIType.ITEM_ITEM_CLASS);
		iet.setPath(Factory.createFieldURI(pt));
		iet.setFieldURIOrConstant(new FieldURIOrConstantType());
		iet.getFieldURIOrConstant().setConstant(new ConstantValueType());
		iet.getFieldURIOrConstant().getConstant().setValue(StringDecoder.decode(new byte[]{}));

		FindItemResponseMessageType msg;
		java.util.List items = getSoapProcessor().execute(findItem).getResponseMessages()
				.getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage();
		ResponseMessageType rm = (ResponseMessageType) ((JAXBElement) items.get(0)).getValue();
		if (rm.getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(StringExtensions.format(StringDecoder.decode(new byte[]{}),
					new Object[]{com.aspose.email.internal.helpers.ArrayExtensions.toText(rm.getResponseCode()),
					rm.getMessageText()}));
		}
		msg = (FindItemResponseMessageType) rm;
		java.util.List itms = 
				msg.getRootFolder().getItems().getItemOrMessageOrCalendarItem();
		// A missing item list yields an empty array.
		if (itms == null) {
			return new ExchangeDistributionList[0];
		}
		ExchangeDistributionList[] distLists = new ExchangeDistributionList[itms
				.size()];
		// Each found list is reduced to display name, id and change key. Members are not fetched
		// here; fetchDistributionList does that.
		for (int i = 0; i < itms.size(); i++) {
			DistributionListType dl = (DistributionListType) itms.get(i);
			distLists[i] = new ExchangeDistributionList();
			distLists[i].setDisplayName(dl.getDisplayName());
			distLists[i].setId(dl.getItemId().getId());
			distLists[i].setChangeKey(dl.getItemId().getChangeKey());
		}
		return distLists;
	}

	@Override
	public void deleteDistributionList(ExchangeDistributionList distributionList, boolean deletePermanently) {
		// Both a list object and its id are required.
		if (distributionList == null) {
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.isNullOrEmpty(distributionList.getId())) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}
		DeleteItemType request = new DeleteItemType();
		// deletePermanently selects a hard delete, and otherwise the list moves to Deleted Items.
		request.setDeleteType(deletePermanently ? DisposalType.HARD_DELETE
				: DisposalType.MOVE_TO_DELETED_ITEMS);
		request.setItemIds(new java.util.ArrayList<>());
		ItemIdType itemId = new ItemIdType();
		itemId.setId(distributionList.getId());
		// Sends the stored change key together with the id.
		itemId.setChangeKey(distributionList.getChangeKey());
		request.getItemIds().add(itemId);
		// Checks every response message, and the first failure throws.
		for (JAXBElement jb : getService().deleteItem(request).getResponseMessages()
				.getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()) {
			ResponseMessageType message = (ResponseMessageType) jb.getValue();
			if (message.getResponseClass() != ResponseClassType.SUCCESS) {
				throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}),
						new Object[] { ArrayHelper.asString(message.getResponseCode()),
								message.getMessageText() }));
			}
		}
	}

	@Override
	public MailAddressCollection fetchDistributionList(ExchangeDistributionList distributionList) {
		// Both a list object and its id are required.
		if (distributionList == null) {
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.isNullOrEmpty(distributionList.getId())) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}
		GetItemType request = new GetItemType();
		request.setItemShape(new ItemResponseShapeType());
		// Asks for all properties, so the members and their keys come back.
		request.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
		request.setItemIds(new java.util.ArrayList<>());
		ItemIdType itemId = new ItemIdType();
		request.getItemIds().add(itemId);
		itemId.setId(distributionList.getId());
		ResponseMessageType responseMessage = (ResponseMessageType) ((JAXBElement) getService().getItem(request)
				.getResponseMessages()
				.getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()
				.get(0)).getValue();
		// Only the first response message is read. Its first item must be present and must be a
		// distribution list.
		if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}),
					new Object[] {
							ArrayHelper.asString(responseMessage.getResponseCode()),
							responseMessage.getMessageText() }));
		}
		ItemInfoResponseMessageType iir = (ItemInfoResponseMessageType) responseMessage;
		ItemType item = (ItemType) iir.getItems()
				.getItemOrMessageOrCalendarItem()
				.get(0);
		if (item == null) {
			throw new ExchangeException(StringDecoder.decode(new byte[]{}));
		}
		if (!ArrayHelper.isInstance(item, DistributionListType.class)) {
			throw new ExchangeException(StringHelper.concat(new String[]{}));
		}
		MailAddressCollection distributionListItems = new MailAddressCollection();
		DistributionListType dl = (DistributionListType) item;
		// Refreshes the stored change key from the fetched item, so later updates send the current
		// one.
		distributionList.setChangeKey(dl.getItemId().getChangeKey());
		if (dl.getMembers() != null) {
			for (MemberType member : dl.getMembers().getMember()) {
				// Each member becomes a MailAddress holding only the mailbox address.
				MailAddress mailAddress = new MailAddress(member.getMailbox().getEmailAddress());
				// The member key is needed later to remove this member from the list
				mailAddress.getId().setEWSId(member.getKey());
				distributionListItems.addItem(mailAddress);
			}
		}
		return distributionListItems;
	}

	@Override
	public void addToDistributionList(ExchangeDistributionList distributionList, MailAddressCollection mailAddresses) {
		// The list, its id and a non-empty address collection are all required.
		if (distributionList == null) {
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		if (mailAddresses == null) {
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.isNullOrEmpty(distributionList.getId())) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}
		if (mailAddresses.size() == 0) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}
		UpdateItemType request = new UpdateItemType();
		// Always overwrites, and sends the stored change key.
		request.setConflictResolution(ConflictResolutionType.ALWAYS_OVERWRITE);
		request.setItemChanges(new java.util.ArrayList<>());
		ItemChangeType item = new ItemChangeType();
		request.getItemChanges().add(item);
		ItemIdType di = new ItemIdType();
		di.setId(distributionList.getId());
		di.setChangeKey(distributionList.getChangeKey());
		item.setItemId(di);
		item.setUpdates(new java.util.ArrayList<>());
		// A single AppendToItemField on the members field adds the new members to the existing
		// ones instead of replacing the list.
		AppendToItemFieldType appendToItemField = new AppendToItemFieldType();
		item.getUpdates().add(
				appendToItemField);
		PathToUnindexedFieldType unindexedField = new PathToUnindexedFieldType();
		unindexedField.setFieldURI(UnindexedFieldURIType.DISTRIBUTIONLIST_MEMBERS);
		appendToItemField.setPath(Factory.createFieldURI(unindexedField));
		DistributionListType dl = new DistributionListType();
		dl.setMembers(new MembersListType());
		appendToItemField.setDistributionList(dl);
		// Each address contributes only its mailbox address, and display names are not sent.
		for (MailAddress mailAddress : mailAddresses) {
			MemberType member = new MemberType();
			dl.getMembers().getMember().add(member);
			EmailAddressType address = new EmailAddressType();
			member.setMailbox(address);
			address.setEmailAddress(mailAddress.getAddress());
		}
		// Only the first response message is checked.
		ResponseMessageType responseMessage = (ResponseMessageType) ((JAXBElement) getService().updateItem(request)
				.getResponseMessages()
				.getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()
				.get(0)).getValue();
		if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] {
					ArrayHelper.asString(responseMessage.getResponseCode()),
					responseMessage.getMessageText() }));
		}
		// The change key returned for the updated item replaces the stored one, keeping
		// distributionList usable for the next update.
		ItemInfoResponseMessageType itemInfoMessage = (ItemInfoResponseMessageType) responseMessage;
		ItemType resultItem = (ItemType) itemInfoMessage.getItems()
				.getItemOrMessageOrCalendarItem().get(0);
		distributionList.setChangeKey(resultItem.getItemId().getChangeKey());
	}

	@Override
	public void deleteFromDistributionList(ExchangeDistributionList distributionList, MailAddressCollection mailAddresses) {
		// The list and its id are required, and the collection must have at least one address.
		if (distributionList == null) {
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.isNullOrEmpty(distributionList.getId())) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}
		if (mailAddresses.size() == 0) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}
		UpdateItemType request = new UpdateItemType();
		request.setConflictResolution(ConflictResolutionType.ALWAYS_OVERWRITE);
		request.setItemChanges(new java.util.ArrayList<>());
		ItemChangeType item = new ItemChangeType();
		request.getItemChanges().add(item);
		ItemIdType di = new ItemIdType();
		di.setId(distributionList.getId());
		di.setChangeKey(distributionList.getChangeKey());
		item.setItemId(di);
		item.setUpdates(new java.util.ArrayList<>());
		// Adds one DeleteItemField per address, each pointing at the member by the EWS id stored
		// by fetchDistributionList. An address without that id throws before any request, so
		// hand-built addresses must first be matched to fetched ones.
		for (MailAddress mailAddress : mailAddresses) {
			DeleteItemFieldType deleteItemField = new DeleteItemFieldType();
			item.getUpdates().add(
					deleteItemField);
			PathToIndexedFieldType indexedField = new PathToIndexedFieldType();
			if (StringHelper.isNullOrEmpty(mailAddress.getId().getEWSId())) {
				throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
			}
			indexedField.setFieldIndex(mailAddress.getId().getEWSId());
			indexedField.setFieldURI(DictionaryURIType.DISTRIBUTIONLIST_MEMBERS_MEMBER);
			deleteItemField.setPath(Factory.createIndexedFieldURI(indexedField));
		}
		// Only the first response message is checked.
		ResponseMessageType responseMessage = (ResponseMessageType) ((JAXBElement) getService().updateItem(request)
				.getResponseMessages()
				.getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()
				.get(0)).getValue();
		if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] {
					ArrayHelper.asString(responseMessage.getResponseCode()),
					responseMessage.getMessageText() }));
		}
		// The returned change key replaces the stored one, as in addToDistributionList.
		ItemInfoResponseMessageType itemInfoMessage = (ItemInfoResponseMessageType) responseMessage;
		ItemType resultItem = (ItemType) itemInfoMessage.getItems()
				.getItemOrMessageOrCalendarItem().get(0);
		distributionList.setChangeKey(resultItem.getItemId().getChangeKey());
	}

	@Override
	public MailAddressCollection expandDistributionList(MailAddress mailAddress) {
		// The address object and its address text are both required.
		if (mailAddress == null) {
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.isNullOrEmpty(mailAddress.getAddress())) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}
		// Expands the list identified by its SMTP address through ExpandDL.
		ExpandDLType request = new ExpandDLType();
		EmailAddressType address = new EmailAddressType();
		address.setEmailAddress(mailAddress.getAddress());
		request.setMailbox(address);
		ResponseMessageType responseMessage = (ResponseMessageType) ((JAXBElement) getService().expandDL(request)
				.getResponseMessages()
				.getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()
				.get(0)).getValue();
		if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] {
					ArrayHelper.asString(responseMessage.getResponseCode()),
					responseMessage.getMessageText() }));
		}
		// Reads the expansion from the first response message. A missing mailbox list becomes an
		// ExchangeException.
		ExpandDLResponseMessageType itemInfoMessage = (ExpandDLResponseMessageType) responseMessage;
		java.util.List list = itemInfoMessage.getDLExpansion()
				.getMailbox();
		if (list == null) {
			throw new ExchangeException(StringDecoder.decode(new byte[]{}));
		}
		MailAddressCollection mailResultAddresses = new MailAddressCollection();
		// Keeps only each member's email address, in server order.
		for (EmailAddressType emailAddressType : (java.util.List<EmailAddressType>) list) {
			mailResultAddresses.addItem(new MailAddress(emailAddressType.getEmailAddress()));
		}
		return mailResultAddresses;
	}
}
