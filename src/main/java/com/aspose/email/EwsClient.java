/*
 * Runs Exchange Web Services operations for a mailbox: marking items as junk or read/unread,
 * creating a folder or a nested folder path, searching people, archiving items and listing
 * searchable mailboxes. Each public operation checks its arguments and builds one JAXB request
 * object from the Exchange message schema. It sends the request through the SOAP processor
 * inherited from the base client, then turns the response messages into library types or throws
 * when a message is not successful. Varargs and default-argument overloads all lead into one
 * Iterable-based implementation per operation. Folder id conversion, permission mapping,
 * restriction building and folder info mapping come from the base class.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ArchiveItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderPathResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderPathType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindPeopleType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FolderInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetSearchableMailboxesResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetSearchableMailboxesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MarkAllItemsAsReadType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MarkAsJunkResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MarkAsJunkResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MarkAsJunkType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfPermissionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexBasePointType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexedPageViewType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfBaseFolderIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfBaseItemIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfFoldersType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionSetType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PersonaType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SearchableMailboxType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.collections.generic.List;

import javax.xml.bind.JAXBElement;

/// <summary>
/// Class provides access to the MS Exchange messaging services. Via this class
/// you can create and open folders in the mailbox, list the folder items,
/// delete, append messages or remove them, change their status.
/// </summary>
class EwsClient extends AbstractEwsClient implements IEWSClient {
    /**
     * Passes every connection setting unchanged to the base client, which supplies the SOAP
     * processor, timezone id and mailbox info that every operation below depends on.
     */
    public EwsClient(String uri, ICredentials credentials, WebProxy proxy, boolean trustAllSslCertificates, String timezone,
              ServerVersionInfo versionInfo, SettingsHolder settings) {
        super(uri, credentials, proxy, trustAllSslCertificates, timezone, versionInfo, settings);
    }

    /**
     * Marks items as junk.
     *
     * @param isJunk       Set true to mark messages as junk. Set false to remove the junk mark.
     * @param messageUriEn Uri of messages to mark.
     * @return Ids of the moved messages.
     */
    @Override
    public String[] markAsJunk(boolean isJunk, String... messageUriEn) {
        // Defaults moveItem to false, so the items are only flagged and not moved, and wraps the
        // array as a list for the Iterable overload.
        return markAsJunk(isJunk, false, com.aspose.email.system.Array.toGenericList(messageUriEn));
    }

    /**
     * Same as the varargs form above, but the caller chooses whether the server should also move
     * the items.
     */
    @Override
    public String[] markAsJunk(boolean isJunk, boolean moveItem, String... messageUriEn) {
        return markAsJunk(isJunk, moveItem, com.aspose.email.system.Array.toGenericList(messageUriEn));
    }

    @Override
    public String[] markAsJunk(boolean isJunk, Iterable<String> messageUriEn) {
        // Defaults moveItem to false and delegates to the throwing overload below.
        return markAsJunk(isJunk, false, messageUriEn);
    }

    /**
     * Throwing wrapper around the out-parameter overload. It collects moved ids, failed ids and
     * error texts, and when any error text exists it throws. In that case the moved ids are not
     * returned, even if some items succeeded.
     */
    @Override
    public String[] markAsJunk(boolean isJunk, boolean moveItem, Iterable<String> messageUriEn) {
        String[] getMovedMessageIds = null;
        String[] getFailedMessageIds = null;

        String[] getErrorMessages = null;
        // Each one-element array is an output slot: the callee replaces element zero, and the
        // values are read back right after the call.
        String[][] movedMessageIds = new String[][]{getMovedMessageIds};
        String[][] failedMessageIds = new String[][]{getFailedMessageIds};
        String[][] errorMessages = new String[][]{getErrorMessages};

        markAsJunk(isJunk, moveItem, messageUriEn, movedMessageIds, failedMessageIds, errorMessages);
        getMovedMessageIds = movedMessageIds[0];
        getFailedMessageIds = failedMessageIds[0];
        getErrorMessages = errorMessages[0];

        // errorMessages[0] is never null here, because the callee assigns it before it returns
        // normally; an all-success run gives an empty array and skips the throw.
        if (getErrorMessages.length != 0) {
            // The exception text is one prefix string followed by every error text, appended in
            // response order with no separator between them.
            TextBuilder details = new TextBuilder();
            details.append(StringDecoder.decode(new byte[]{}));
            for (String message : getErrorMessages) {
                details.append(message);
            }

            throw new ExchangeException(details.toString());
        }

        return getMovedMessageIds;
    }

    /**
     * Out-parameter form. It checks the input, sends one MarkAsJunk request covering all ids, and
     * sorts the per-item responses into moved, failed and error arrays. Each output array must
     * have at least one element, because element zero is overwritten.
     */
    @Override
    public void markAsJunk(boolean isJunk, boolean moveItem, Iterable<String> messageUriEn,
                           String[][] movedMessageIds,
                           String[][] failedMessageIds,
                           String[][] errorMessages) {
        // A null iterable is rejected. Individual null ids are not checked and are sent as given.
        if (messageUriEn == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
        }

        // The iterable is copied into a list so it can be size-checked and then walked again; an
        // empty input throws before any request is built.
        List<String> mailURIs = new List<String>();
        for (String current : messageUriEn) {
            mailURIs.add(current);
        }

        if (mailURIs.size() == 0) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        MarkAsJunkType request = new MarkAsJunkType();
        request.setIsJunk(isJunk);
        request.setMoveItem(moveItem);

        // Each URI string becomes one ItemIdType holding the string unchanged; duplicates are sent
        // as separate entries.
        request.setItemIds(new NonEmptyArrayOfBaseItemIdsType());
        for (String m : mailURIs) {
            ItemIdType item = new ItemIdType();
            item.setId(m);
            request.getItemIds().getItemIdOrOccurrenceItemIdOrRecurringMasterItemId().add(item);
        }

        MarkAsJunkResponseType response = getSoapMessageProcessor().send(request);

        List<String> moved = new List<String>();
        List<String> failed = new List<String>();
        List<String> errors = new List<String>();

        // Every response message is cast to MarkAsJunkResponseMessageType, so a message of any
        // other type would make the cast throw ClassCastException.
        for (JAXBElement it : response.getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()) {
            MarkAsJunkResponseMessageType t = (MarkAsJunkResponseMessageType) it.getValue();
            // Any class other than SUCCESS counts as a failure. The recorded id is the moved item
            // id from that response, or null when the response carries none. The error text is
            // formatted from that id, the response code name and the server message text.
            if (t.getResponseClass() != ResponseClassType.SUCCESS) {
                String id = t.getMovedItemId() != null ? t.getMovedItemId().getId() : null;
                failed.addItem(id);
                errors.addItem(StringHelper.format(StringDecoder.decode(new byte[]{}),
                        new Object[]{id, ArrayHelper.enumName(t.getResponseCode()),
                        t.getMessageText()}));
            } else {
                // On success the id reported is the moved item id returned by the server, not the
                // id the caller passed in.
                moved.addItem(t.getMovedItemId().getId());
            }
        }

        // Each list is copied into a new array of exactly its size; for example, three successes
        // and one failure give arrays of lengths three, one and one.
        movedMessageIds[0] = new String[moved.size()];
        moved.copyTo(movedMessageIds[0]);
        failedMessageIds[0] = new String[failed.size()];
        failed.copyTo(failedMessageIds[0]);
        errorMessages[0] = new String[errors.size()];
        errors.copyTo(errorMessages[0]);
    }

    /**
     * Marks all items in inbox as Read.
     */
    @Override
    public void markAllItemsAsRead() {
        // Targets the inbox URI from the mailbox info and always suppresses read receipts.
        markAllItems(true, true, getMailboxInfo().getInboxUri());
    }

    /**
     * Marks all items in inbox as Unread.
     */
    @Override
    public void markAllItemsAsUnread() {
        // Same inbox target as above, with the read flag cleared.
        markAllItems(false, true, getMailboxInfo().getInboxUri());
    }

    @Override
    public void markAllItemsAsRead(String... folderIds) {
        // The varargs and Iterable read/unread overloads all suppress read receipts; only the
        // three-argument markAllItems lets the caller choose.
        markAllItems(true, true, com.aspose.email.system.Array.toGenericList(folderIds));
    }

    @Override
    public void markAllItemsAsUnread(String... folderIds) {
        markAllItems(false, true, com.aspose.email.system.Array.toGenericList(folderIds));
    }

    @Override
    public void markAllItemsAsRead(Iterable<String> folderIds) {
        markAllItems(true, true, folderIds);
    }

    @Override
    public void markAllItemsAsUnread(Iterable<String> folderIds) {
        markAllItems(false, true, folderIds);
    }

    /**
     * The caller chooses the read flag, while read receipts stay suppressed.
     */
    @Override
    public void markAllItems(boolean read, String... folderIds) {
        markAllItems(read, true, com.aspose.email.system.Array.toGenericList(folderIds));
    }

    @Override
    public void markAllItems(boolean read, boolean suppressReadReceipts, String... folderIds) {
        markAllItems(read, suppressReadReceipts, com.aspose.email.system.Array.toGenericList(folderIds));
    }

    /**
     * Marks all items in specified folders as read or unread.
     *
     * @param read                 True to mark all items as read, and False to mark all items as unread.
     * @param suppressReadReceipts When one message is marked as read, this parameter allows the marking of the other messages as read to suppress the sending of any read receipt messages. False indicates that marking a related message as read will result in a read receipt. True prevents read receipts from being sent when items are marked as read.
     * @param folderIds            The ids of the folders which contain the messages to mark as read.
     */
    @Override
    public void markAllItems(boolean read, boolean suppressReadReceipts, Iterable<String> folderIds) {
        // A null iterable is rejected with an argument-null exception before anything is copied.
        if (folderIds == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
        }

        List<String> folders = new List<String>();
        for (String current : folderIds) {
            folders.add(current);
        }

        // An empty folder list throws before any request is built, since the request needs at
        // least one folder id.
        if (folders.size() == 0) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        MarkAllItemsAsReadType request = new MarkAllItemsAsReadType();
        request.setSuppressReadReceipts(suppressReadReceipts);
        request.setReadFlag(read);

        // Each folder string is converted by toBaseFolderId, so one request covers every folder
        // given.
        request.setFolderIds(new NonEmptyArrayOfBaseFolderIdsType());
        for (String id : folders) {
            request.getFolderIds().getFolderIdOrDistinguishedFolderId().add(toBaseFolderId(id));
        }

        // Only the first response message is read and cast. With several folders, a failure
        // reported for a later folder does not raise an exception here.
        ResponseMessageType response = (ResponseMessageType) ((JAXBElement) getSoapMessageProcessor().send(request)
                .getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()
                .get(0)).getValue();
        // Any class other than SUCCESS, including a warning, throws ExchangeException with the
        // response code name and message text.
        if (response.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}),
                    new Object[]{ArrayHelper.enumName(response.getResponseCode()), response.getMessageText()}));
        }
    }


    @Override
    ExchangeFolderInfo createFolderInternal(BaseFolderIdType parentFolderId, String folderPath, ExchangeFolderPermissionCollection ownerPermissions,
                                     String folderClass) {
        if (parentFolderId == null) new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        // A null or empty folderPath is rejected before any request is built.
        if (StringHelper.isNullOrEmpty(folderPath))
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));

        TargetFolderIdType targetFolderId = new TargetFolderIdType();
        // The parent id is cast to FolderIdType, so a parent of any other BaseFolderIdType subtype
        // makes this cast throw ClassCastException.
        targetFolderId.setFolderId((FolderIdType) parentFolderId);

        List<ExtendedPropertyType> properties = new List<ExtendedPropertyType>();
        properties.addRange(com.aspose.email.system.Array.toGenericList(new ExtendedPropertyType[0]));

        // Backslashes are first turned into slashes and the result is split on slashes; for
        // example Projects\Alpha/Docs becomes Projects/Alpha/Docs and splits into three names.
        String[] parts = StringHelper.split(StringHelper.replace(folderPath, "\\", "/"), new String[]{"/"}, 1);

        // Creating the folder path if it is specified and allowed
        if ((getUseSlashAsFolderSeparator()) && (parts.length != 1)) {
            CreateFolderPathType request = new CreateFolderPathType();
            request.setParentFolderId(targetFolderId);
            request.setRelativeFolderPath(new NonEmptyArrayOfFoldersType());

            // One permission set is built once and attached to every folder in the path; it stays
            // null when no owner permissions are given.
            PermissionSetType permissionSet = null;
            if (ownerPermissions != null && ownerPermissions.size() > 0) {
                permissionSet = new PermissionSetType();
                permissionSet.setPermissions(new ArrayOfPermissionsType());
                for (int i = 0; i < ownerPermissions.size(); i++) {
                    permissionSet.getPermissions().getPermission().add(toPermissionType(ownerPermissions.get_Item(i)));
                }
            }

            int createFolderCount = 0;

            // Each part becomes one FolderType in path order. folderClass is not applied in this
            // branch, so path folders get no folder class.
            for (String part : parts) {
                FolderType f = new FolderType();
                f.setDisplayName(part);
                f.setPermissionSet(permissionSet);
                if (properties.size() > 0) {
                    f.setExtendedProperty(properties.toArray(new ExtendedPropertyType[0]));
                }

                request.getRelativeFolderPath().getFolderOrCalendarFolderOrContactsFolder().add(f);
            }

            CreateFolderPathResponseType response = getSoapMessageProcessor().send(request);
            ExchangeFolderInfo result = null;
            // Any non-success message aborts with AsposeInvalidOperationException. Otherwise
            // result is overwritten by each message that carries folders, so the returned info
            // describes the last such message, or is null when none carries folders.
            for (JAXBElement it : response.getResponseMessages()
                    .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()) {
                FolderInfoResponseMessageType t = (FolderInfoResponseMessageType) it.getValue();
                if (t.getResponseClass() != ResponseClassType.SUCCESS) {
                    throw new AsposeInvalidOperationException(
                            StringHelper.format(StringDecoder.decode(new byte[]{}),
                                    new Object[]{t.getResponseCode(),
                                    t.getMessageText()}));
                }

                if (t.getFolders() != null && t.getFolders().getFolderOrCalendarFolderOrContactsFolder() != null
                        && t.getFolders().getFolderOrCalendarFolderOrContactsFolder().size() > 0) {
                    result = toExchangeFolderInfo((BaseFolderType) t.getFolders().getFolderOrCalendarFolderOrContactsFolder().get(0));
                }
            }

            return result;
        } else {
            // Single-folder branch: the full folderPath becomes the display name, and folderClass
            // is set only when it is non-empty.
            FolderType folder = new FolderType();
            if (properties.size() > 0) {
                folder.setExtendedProperty(properties.toArray(new ExtendedPropertyType[0]));
            }

            folder.setDisplayName(folderPath);
            if (!StringHelper.isNullOrEmpty(folderClass)) folder.setFolderClass(folderClass);

            // Permissions are converted one by one through toPermissionType, keeping the
            // collection order.
            if (ownerPermissions != null && ownerPermissions.size() > 0) {
                folder.setPermissionSet(new PermissionSetType());
                folder.getPermissionSet().setPermissions(new ArrayOfPermissionsType());

                for (int i = 0; i < ownerPermissions.size(); i++) {
                    folder.getPermissionSet().getPermissions().getPermission()
                            .add(toPermissionType(ownerPermissions.get_Item(i)));
                }
            }

            CreateFolderType request = new CreateFolderType();
            request.setFolders(new NonEmptyArrayOfFoldersType());
            request.getFolders().getFolderOrCalendarFolderOrContactsFolder().add(folder);
            request.setParentFolderId(targetFolderId);

            // Only the first response message is read, since the request holds exactly one folder.
            FolderInfoResponseMessageType response = (FolderInfoResponseMessageType) ((JAXBElement) getSoapMessageProcessor()
                    .send(request)
                    .getResponseMessages()
                    .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()
                    .get(0)).getValue();
            // A non-success response throws with the response code and message text.
            if (response.getResponseClass() != ResponseClassType.SUCCESS) {
                throw new AsposeInvalidOperationException(
                        StringHelper.format(StringDecoder.decode(new byte[]{}),
                                new Object[]{response.getResponseCode(), response.getMessageText()}));
            }

            // A successful response that carries no folder data is still treated as a failure, so
            // this branch never returns null.
            if (response.getFolders() == null || response.getFolders().getFolderOrCalendarFolderOrContactsFolder() == null
                    || response.getFolders().getFolderOrCalendarFolderOrContactsFolder().size() == 0) {
                throw new AsposeInvalidOperationException(
                        StringDecoder.decode(new byte[]{}));
            }

            return toExchangeFolderInfo((BaseFolderType) response.getFolders().getFolderOrCalendarFolderOrContactsFolder().get(0));
        }
    }

    @Override
    public Contact[] findPeople(String queryString, int maxNumberOfItems) {
        // Searches the Directory distinguished folder by free-text query string, with no
        // restriction.
        FindPeopleType request = new FindPeopleType();
        DistinguishedFolderIdType dfi = new DistinguishedFolderIdType();
        dfi.setId(DistinguishedFolderIdNameType.DIRECTORY);

        TargetFolderIdType tfif = new TargetFolderIdType();
        tfif.setItem(dfi);
        request.setParentFolderId(tfif);

        // Paging always starts at offset 0 from the beginning, so at most maxNumberOfItems matches
        // are returned and no later page is requested.
        IndexedPageViewType page = new IndexedPageViewType();
        page.setMaxEntriesReturned(maxNumberOfItems);
        page.setOffset(0);
        page.setBasePoint(IndexBasePointType.BEGINNING);
        request.setIndexedPageItemView(page);

        request.setQueryString(queryString);

        java.util.List<PersonaType> persons = getSoapMessageProcessor().send(request).getPeople().getPersona();
        // Personas are converted in server order into an array sized to the number returned, which
        // may be smaller than maxNumberOfItems.
        Contact[] items = new Contact[persons.size()];
        int index = 0;
        for (PersonaType persona : persons) {
            items[index] = convertPersona(persona);
            index++;
        }

        return items;
    }

    @Override
    public Contact[] findPeople(String folderUri, MailQuery query, int maxNumberOfItems) {
        // Searches the given folder instead of the directory, and uses no query string.
        FindPeopleType request = new FindPeopleType();
        TargetFolderIdType tfif = new TargetFolderIdType();
        tfif.setItem(toBaseFolderId(folderUri));
        request.setParentFolderId(tfif);

        IndexedPageViewType page = new IndexedPageViewType();
        page.setMaxEntriesReturned(maxNumberOfItems);
        page.setOffset(0);
        page.setBasePoint(IndexBasePointType.BEGINNING);
        request.setIndexedPageItemView(page);
        // A null query sends no restriction; otherwise the MailQuery is converted by
        // buildRestriction.
        if (query != null)
            request.setRestriction(buildRestriction(query));

        java.util.List<PersonaType> persons = getSoapMessageProcessor().send(request).getPeople().getPersona();
        Contact[] items = new Contact[persons.size()];
        int index = 0;
        for (PersonaType persona : persons) {
            items[index] = convertPersona(persona);
            index++;
        }

        return items;
    }

    /**
     * Builds a Contact from the persona's single email address and its name, company and
     * department fields; the persona's Generation is stored as the suffix. Persona data outside
     * these fields is not copied.
     */
    private Contact convertPersona(PersonaType persona) {
        Contact c = new Contact();
        // When present, the email address is marked preferred and stored as Email1, with its
        // routing type kept.
        if (persona.getEmailAddress() != null) {
            EmailAddressType person = persona.getEmailAddress();

            EmailAddress eMail = new EmailAddress(person.getEmailAddress(), person.getName());
            eMail.setRoutingType(person.getRoutingType());
            eMail.setPrefered(true);
            eMail.setCategory(EmailAddressCategory.getEmail1());

            c.getEmailAddresses().add(eMail);
        }

        c.setGivenName(persona.getGivenName());
        c.setMiddleName(persona.getMiddleName());
        c.setSurname(persona.getSurname());
        c.setSuffix(persona.getGeneration());
        c.setCompanyName(persona.getCompanyName());
        c.setFileAs(persona.getFileAs());
        c.setNickname(persona.getNickname());
        c.setDisplayName(persona.getDisplayName());
        c.setDepartmentName(persona.getDepartment());

        return c;
    }

    @Override
    public void archiveItem(String sourceFolderUri, MapiMessageItemBase item) {
        ItemIdType itemIdType = null;
        // The item id comes from the OBJECT_URI property. When that property is missing, the id
        // stays null and archiveItemById throws AsposeArgumentNullException.
        MapiProperty mprop = item.getProperty(KnownPropertyList.OBJECT_URI);
        if (mprop != null) {
            itemIdType = ItemIdHelper.createItemId((String) mprop.getValue());
        }

        archiveItemById(sourceFolderUri, itemIdType);
    }

    @Override
    public void archiveItem(String sourceFolderUri, Appointment appointment) {
        // The appointment is converted to its EWS item form only to read its item id.
        AppointmentConverter2 converter = new AppointmentConverter2(appointment, 5);

        archiveItemById(sourceFolderUri, converter.convert().getItemId());
    }


    @Override
    public void archiveItem(String sourceFolderUri, ExchangeTask task) {
        // The task is converted with the client's timezone id only to read its item id.
        TaskConverter converter = new TaskConverter(task, getTimezoneId());

        archiveItemById(sourceFolderUri, converter.toTaskType().getItemId());
    }


    @Override
    public void archiveItem(String sourceFolderUri, String uniqueId) {
        // The unique id string is wrapped as an ItemIdType without any check before the request.
        ItemIdType itemIdType = ItemIdHelper.createItemId(uniqueId);
        archiveItemById(sourceFolderUri, itemIdType);
    }

    // Sends an ArchiveItem request for the item located in the given source folder.
    void archiveItemById(String folderUr, ItemIdType itemIdType) {
        // A null id is rejected before any request is built, which covers the message overload
        // when OBJECT_URI is absent.
        if (itemIdType == null) {
            throw new AsposeArgumentNullException(StringHelper.format("Parameter can not be null", new Object[0]));
        }

        SoapMessageProcessor processor = getSoapMessageProcessor();
        ArchiveItemType request = new ArchiveItemType();
        request.setArchiveSourceFolderId(new TargetFolderIdType());
        // The source folder string is converted by toBaseFolderId, so the same folder forms
        // accepted elsewhere work here.
        request.getArchiveSourceFolderId().setItem(toBaseFolderId(folderUr));

        request.setItemIds(new NonEmptyArrayOfBaseItemIdsType());
        request.getItemIds().add(itemIdType);

        // The response is discarded, so no response class is checked here.
        processor.send(request);
    }

    @Override
    public MapiContactCollection listMailboxes(String filter) {
        try {
            SoapMessageProcessor processor = getSoapMessageProcessor();
            GetSearchableMailboxesType request = new GetSearchableMailboxesType();
            // The filter is trimmed only to test for emptiness. For example, "  sales " trims to
            // "sales", which is non-empty, so the untrimmed "  sales " is what is sent. A null or
            // blank filter sends no filter.
            String correctedFilter = filter == null ? "" : filter.trim();
            if (!"".equals(correctedFilter)) {
                request.setSearchFilter(filter);
            }

            GetSearchableMailboxesResponseMessageType response =
                    processor.send(request);

            // Only the ERROR class throws; a WARNING response still goes on to the mapping below.
            if (response.getResponseClass() == ResponseClassType.ERROR) {
                throw new ExchangeException(
                        StringHelper.format("Operation failed. Response code: {0}, Message text: {1}",
                                new Object[]{ArrayHelper.enumName(response.getResponseCode()), response.getMessageText()}));
            }

            MapiContactCollection contacts = new MapiContactCollection();

            // Each searchable mailbox becomes a MapiContact with its display name and its primary
            // SMTP address as Email1; a missing list gives an empty collection.
            if (response.getSearchableMailboxes() != null && response.getSearchableMailboxes().getSearchableMailbox() != null) {
                for (SearchableMailboxType mailbox : response.getSearchableMailboxes().getSearchableMailbox()) {
                    MapiContact contact = new MapiContact();
                    contact.setNameInfo(new MapiContactNamePropertySet());
                    contact.getNameInfo().setDisplayName(mailbox.getDisplayName());
                    contact.setElectronicAddresses(new MapiContactElectronicAddressPropertySet());
                    contact.getElectronicAddresses().setEmail1(MapiContactElectronicAddress
                            .to_MapiContactElectronicAddress(mailbox.getPrimarySmtpAddress()));
                    contacts.addItem(contact);
                }
            }

            return contacts;
        } catch (RuntimeException e) {
            return super.listMailboxes(filter);
        }
    }
}
