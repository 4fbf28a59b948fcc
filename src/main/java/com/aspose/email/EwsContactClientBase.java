/*
 * Creates, reads, lists, resolves, updates and deletes contacts on an Exchange Web Services (EWS)
 * server, using the binding and helpers inherited from EwsClientBase. The create methods build a
 * CreateItem request for the default Contacts folder or a given folder, convert the contact with
 * ContactConverter, and write the id the server assigns back into the caller's contact. The read
 * methods send GetItem or FindItem requests with extra property paths, convert the returned
 * ContactItemType objects, and then fetch photo and attachment bytes in separate attachment
 * requests chosen by option bits 1 and 2. An update first reads the stored item, compares it field
 * by field with the converted new item to build SetItemField and DeleteItemField changes, and
 * sends UpdateItem with overwrite. It then hands the old attachment ids to deleteAttachments and
 * calls onContactSaved; both hooks are empty here and do something only if a subclass overrides
 * them.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResolveNamesResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResolveNamesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResolveNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConflictResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DeleteItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DictionaryURIType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressDictionaryEntryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressDictionaryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeVersionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImAddressDictionaryEntryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImAddressDictionaryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeDescriptionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemQueryTraversalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageDispositionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAllItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAttachmentsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToIndexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressDictionaryEntryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressDictionaryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestAttachmentIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResolveNamesSearchScopeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SetItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.io.MemoryStream;

import javax.xml.datatype.XMLGregorianCalendar;

abstract class EwsContactClientBase extends EwsClientBase {

    /**
     * The service address, credentials and proxy go straight to EwsClientBase; this class declares
     * no fields of its own, so all connection state lives in the base class.
     */
    EwsContactClientBase(String uri, ICredentials credentials, WebProxy proxy) {
        super(uri, credentials, proxy);
    }

    /**
     * Creates a contact in the default contact folder on the server.
     *
     * @param contact The contact to create.
     * @return The id of created contact.
     */
    public String createContact(Contact contact) {
        // Passing null as the folder makes newCreateItemType target the distinguished Contacts
        // folder instead of resolving a folder URI.
        return createContact(null, contact);
    }

    /**
     * Creates a contact object on the server in the specified contact folder
     *
     * @param folderUri The folder Uri, if it is null, the contact will be stored in default contact folder
     * @param contact   The contact to create.
     * @return The id of the created contact.
     */
    public String createContact(String folderUri, Contact contact) {
        // A null contact is rejected before any request object is built, so nothing is sent to the
        // server.
        if (contact == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        
        // The shared builder chooses the target folder and message disposition; the converted
        // contact is then added as the single item of the request.
        CreateItemType request = newCreateItemType(folderUri);

        ContactItemType contactItem = new ContactConverter(contact).getItem();
        request.getItems().getItems().add(contactItem);
        
        // The request carries one contact, so only the first response message is inspected; any
        // further messages are ignored.
        CreateItemResponseType resp = getBinding().sendCreateItem(request);
        // A missing ResponseMessages element, a missing item list or an empty list all give null
        // here, and the check below turns that null into an ExchangeException.
        ItemInfoResponseMessageType response = resp.getResponseMessages() != null
                && resp.getResponseMessages().getItems() != null
                && resp.getResponseMessages().getItems().size() > 0
                ? (ItemInfoResponseMessageType) resp.getResponseMessages().getItems().get(0)
                : null;

        if (response == null) {
            throw new ExchangeException("Creation failed. Response code: {0}, Message text: {1}");
        }
        // Any class other than SUCCESS, including a warning, counts as a failure; the message
        // carries the boxed response code and the server's message text.
        if (response.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(
                    StringHelper.format("Creation failed. Response code: {0}, Message text: {1}",
                            new Object[]{ArrayHelper.box(response.getResponseCode()), response.getMessageText()}));
        }

        // The first returned item holds the server-assigned id. It is stored in the caller's
        // contact, so the same object can be passed to updateContact or deleteContact later, and
        // the return value is read back from that identifier.
        ItemType newItem = response.getItems().getItems()[0];
        contact.getId().setEWSId(newItem.getItemId().getId());

        // The hook runs after the id has been stored, so an override sees the contact and the new
        // ItemIdType together.
        onContactSaved(newItem.getItemId(), contact);
        return contact.getId().getEWSId();
    }

    /**
     * Creates a contact object on the server.
     *
     * @param contact The contact to create.
     * @return The id of the created contact.
     */
    public String createContact(MapiContact contact) {
        // Delegates with a null folder, so the MapiContact is stored in the default Contacts
        // folder.
        return createContact(null, contact);
    }

    /**
     * Creates a contact object on the server in the specified contact folder.
     *
     * @param folderUri The folder Uri, if it is null, the contact will be stored in default contact folder
     * @param contact   The contact to create.
     * @return The id of the created contact.
     */
    public String createContact(String folderUri, MapiContact contact) {
        // A null contact is rejected before the try block, so the finally clause never runs with a
        // null contact.
        if (contact == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        
        // The saving flag on the electronic address and telephone collections is switched on
        // before ContactConverter reads the contact. It is switched off in finally, so a failed or
        // throwing request still leaves both collections with the flag off.
        try {
            if (contact.getElectronicAddresses() != null) {
                contact.getElectronicAddresses().setSaving(true);
            }
            if (contact.getTelephones() != null) {
                contact.getTelephones().setSaving(true);
            }
            
            // Uses the same request builder as the Contact overload, so folder handling is
            // identical for both contact types.
            CreateItemType request = newCreateItemType(folderUri);

            ContactItemType contactItem = new ContactConverter(contact).getItem();
            request.getItems().getItems().add(contactItem);
            
            CreateItemResponseType resp = getBinding().sendCreateItem(request);
            // Null or empty response lists collapse to null, exactly as in the Contact overload,
            // and then produce an ExchangeException.
            ItemInfoResponseMessageType response = resp.getResponseMessages() != null
                    && resp.getResponseMessages().getItems() != null
                    && resp.getResponseMessages().getItems().size() > 0
                    ? (ItemInfoResponseMessageType) resp.getResponseMessages().getItems().get(0)
                    : null;

            if (response == null) {
                throw new ExchangeException("Creation failed. Response code: {0}, Message text: {1}");
            }
            // Only SUCCESS is accepted; a warning also throws, with the response code and message
            // text in the exception.
            if (response.getResponseClass() != ResponseClassType.SUCCESS) {
                throw new ExchangeException(
                        StringHelper.format("Creation failed. Response code: {0}, Message text: {1}",
                                new Object[]{ArrayHelper.box(response.getResponseCode()), response.getMessageText()}));
            }

            // The first item of the reply carries the new id, which a MapiContact stores as a
            // plain string through setItemId.
            ItemType newItem = response.getItems().getItems()[0];
            contact.setItemId(newItem.getItemId().getId());
            String contactId = contact.getItemId();
            // onContactSaved accepts only a Contact, so the MapiContact is converted with
            // Contact.to_Contact. The returned id was captured beforehand from the MapiContact
            // itself.
            onContactSaved(newItem.getItemId(), Contact.to_Contact(contact));

            return contactId;
        } finally {
            if (contact.getElectronicAddresses() != null) {
                contact.getElectronicAddresses().setSaving(false);
            }
            if (contact.getTelephones() != null) {
                contact.getTelephones().setSaving(false);
            }
        }
    }
    
    /**
     * Builds the CreateItem shell shared by both createContact overloads, with a saved-item target
     * folder and an item container that the caller fills.
     */
    private CreateItemType newCreateItemType(String folderUri) {
        CreateItemType request = new CreateItemType();
        request.setSavedItemFolderId(new TargetFolderIdType());
            
        // For null, the target is the distinguished Contacts folder and no message disposition is
        // set. For any other value, the URI is turned into a folder id by toBaseFolderId and
        // SAVE_ONLY is set.
        if (folderUri == null) {
            DistinguishedFolderIdType folderID = new DistinguishedFolderIdType();
            folderID.setId(DistinguishedFolderIdNameType.CONTACTS);
            request.getSavedItemFolderId().setItem(folderID);
        } else {
            request.setMessageDisposition(MessageDispositionType.SAVE_ONLY);
            request.getSavedItemFolderId().setItem(toBaseFolderId(folderUri));
        }

        // The item container starts as a one-element array because each create call sends exactly
        // one contact.
        request.setItems(new NonEmptyArrayOfAllItemsType());
        request.getItems().setItems(new ItemType[1]);
        
        return request;
    }

    /**
     * Deletes a contact from the server, moving it to Deleted Items.
     *
     * @param contact The contact to delete.
     * @deprecated This method is deprecated.
     */
    @Deprecated
    public void deleteContact(Contact contact) {
        // false selects DeletionOptions.getMoveToDeletedItems in deleteContacts, so the contact
        // goes to Deleted Items instead of being purged.
        deleteContact(contact, false);
    }
    
    /**
     * Deletes a contact from the server, moving it to Deleted Items.
     *
     * @param id The id of contact to delete.
     * @deprecated This method is deprecated.
     */
    @Deprecated
    public void deleteContact(String id) {
        // Same as the Contact overload: the id is deleted by moving it to Deleted Items.
        deleteContact(id, false);
    }

    /**
     * Deletes a contact from the server.
     *
     * @param contact           The contact to delete.
     * @param deletePermanently If <c>true</c>, delete permanently; <c>false</c> move to Deleted Items.
     * @deprecated This method is deprecated.
     */
    @Deprecated
    public void deleteContact(Contact contact, boolean deletePermanently) {
        // A contact whose EWS id is null or empty was never saved or fetched. It throws
        // ExchangeException before any server call.
        if (StringHelper.isNullOrEmpty(contact.getId().getEWSId())) {
            throw new ExchangeException(StringDecoder.decode(new byte[]{}));
        }
        // Only the EWS id is used from here on; the rest of the contact object plays no part in
        // deletion.
        deleteContact(contact.getId().getEWSId(), deletePermanently);
    }

    /**
     * Deletes a contact from the server.
     *
     * @param id                The ID of the contact to delete.
     * @param deletePermanently If <c>true</c>, delete permanently; <c>false</c> move to Deleted Items.
     * @deprecated This method is deprecated.
     */
    @Deprecated
    public void deleteContact(String id, boolean deletePermanently) {
        // The single id is wrapped in a one-entry StringCollection, so single and batch deletes
        // follow the same path into deleteItems.
        StringCollection list = new StringCollection();
        list.addItem(id);
        deleteContacts(list, deletePermanently);
    }

    /**
     * Deletes multiple contacts from the server, moving them to Deleted Items.
     *
     * @param contactIds The IDs of contacts to delete.
     * @deprecated This method is deprecated.
     */
    @Deprecated
    public void deleteContacts(StringCollection contactIds) {
        deleteContacts(contactIds, false);
    }

    /**
     * Deletes multiple contacts from the server.
     *
     * @param contactIds        The IDs of contacts to delete.
     * @param deletePermanently If true, delete permanently; <c>false</c> move to Deleted Items.
     * @deprecated This method is deprecated.
     */
    @Deprecated
    public void deleteContacts(StringCollection contactIds, boolean deletePermanently) {
        // A null collection throws, while an empty collection passes through and reaches
        // deleteItems with zero ids.
        if (contactIds == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        // The ids are copied into an array in collection order and then handed to the base class
        // as a generic list in one deleteItems call.
        String[] ids = new String[contactIds.size()];
        contactIds.copyTo(ids, 0);
        // true means permanent deletion; false moves the items to Deleted Items. For example,
        // deleteContacts(ids, true) uses DeletionOptions.getDeletePermanently().
        DeletionOptions options = deletePermanently ? DeletionOptions.getDeletePermanently()
                : DeletionOptions.getMoveToDeletedItems();

        deleteItems(Array.toGenericList(ids), options);
    }

    /**
     * Retrieves single contact.
     *
     * @param contactUri Unique MapiContact id.
     * @return Single contact.
     * @deprecated This method is deprecated.
     */
    @Deprecated
    public MapiContact fetchContact(String contactUri) {
        // A null property list means only the built-in COMMON and ADDRESS properties and the
        // contact-only paths are requested.
        return fetchContact(contactUri, null);
    }

    /**
     * Retrieves single contact.
     *
     * @param contactUri       Unique MapiContact id.
     * @param customProperties Arbitrary properties to be retrieved along with Email Contact.
     * @return Single contact.
     * @deprecated This method is deprecated.
     */
    @Deprecated
    public MapiContact fetchContact(String contactUri, Iterable<PropertyDescriptor> customProperties) {
        // A null id throws AsposeArgumentNullException and an empty id throws
        // AsposeArgumentException, so callers can tell the two cases apart.
        if (contactUri == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (contactUri.length() == 0) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        // Collects every known property descriptor in the COMMON and ADDRESS property sets; these
        // are requested on every fetch, whatever custom properties the caller adds.
        PropertyDescriptor[] fieldsCommon = KnownPropertyList.getValues()
                .find(new Guid[]{KnownPropertySets.COMMON, KnownPropertySets.ADDRESS});

        // A null custom list is replaced by an empty one so that the loop below needs no null
        // branch. Custom descriptors come first, then the common ones; for example, a single
        // custom P1 gives [P1, common…].
        Iterable<PropertyDescriptor> requestedProperties = customProperties == null ? Array.toGenericList(new PropertyDescriptor[0]) : customProperties;
        List<PropertyDescriptor> allProperties = new List<>();
        for (PropertyDescriptor o : requestedProperties) {
            allProperties.add(o);
        }
        allProperties.addRange(Array.toGenericList(fieldsCommon));

        //These properties are for contacts only
        final BasePathToElementType[] contactProperties = {toFieldPath(
                UnindexedFieldURIType.ITEM_ATTACHMENTS),
                toExtendedFieldType(KnownPropertyList.ACCOUNT),
                toExtendedFieldType(KnownPropertyList.DISPLAY_NAME_PREFIX),
        };

        // Exclude the change key.
        ItemIdType ii = toItemIdOrThrow(contactUri);
        // The id string is parsed by toItemIdOrThrow, which throws for input it cannot convert,
        // and the change key is then cleared so the request names the item by its Id alone.
        ii.setChangeKey(null);

        // ALL_PROPERTIES plus the merged descriptor paths and the three contact-only paths
        // (attachments, account, display name prefix) make up the item shape; combinePaths in the
        // base class merges the two groups.
        GetItemType request = new GetItemType();
        request.setItemShape(new ItemResponseShapeType());
        request.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        request.getItemShape().setAdditionalProperties(combinePaths(allProperties, Array.toGenericList(contactProperties)));
        request.setItemIds(new BaseItemIdType[]{ii});
        // One id is sent, so the first response message is the only one examined below.
        GetItemResponseType rsp = getBinding().sendGetItem(request);
        ItemInfoResponseMessageType response = rsp.getResponseMessages().getItems() != null
                && rsp.getResponseMessages().getItems().size() > 0
                ? (ItemInfoResponseMessageType) rsp.getResponseMessages().getItems().get(0) : null;

        if (response == null) {
            throw new ExchangeException("Object(s) retrieving failed.");
        }
        // Only the ERROR class throws here, so a warning still proceeds to conversion. When no
        // response code is specified, a dash takes its place in the exception text.
        if (response.getResponseClass() == ResponseClassType.ERROR) {
            throw new ExchangeException("Object(s) retrieving failed. Response code: {0}, Message text: {1}",
                    response.getResponseCodeSpecified() ? ArrayHelper.box(response.getResponseCode()) : "-",
                    response.getMessageText());
        }
        // The first returned item is cast directly to ContactItemType, so any other item type
        // fails the cast with ClassCastException instead of returning null.
        ContactItemType item = (ContactItemType) response.getItems().getItems()[0];
        MapiContact res = (new ContactConverter(item)).toMapiContact();
        // The photo goes into a one-entry list that may hold null, which loadImagesAndAttachments
        // skips. Attachments whose binary data is empty are then fetched one by one.
        List<ContactPhoto> attachments = new List<>();
        attachments.add(res.getPhoto());
        loadMapiAttachments(attachments, res.getAttachments());
        return res;
    }

    /**
     * Retrieves single contact.
     *
     * @param contactId Unique Contact id.
     * @return Single contact.
     */
    public Contact getContact(ObjectIdentifier contactId) {
        // Unlike the null checks elsewhere, a null identifier throws AsposeArgumentException.
        // Option 1 means the photo is loaded but attachment contents are not.
        if (contactId == null) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        return getContact(contactId.getEWSId(), 1);
    }

    /**
     * Retrieves single contact.
     *
     * @param contactId Unique Contact id.
     * @param options   The parameters for retrieving contact.
     * @return Single contact.
     */
    public Contact getContact(ObjectIdentifier contactId, int options) {
        // Same null check as the one-argument overload. The options bits are passed on unchanged
        // and are interpreted in getContactsByIds.
        if (contactId == null) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        return getContact(contactId.getEWSId(), options);
    }

    /**
     * Retrieves single contact.
     *
     * @param contactId Unique MapiContact id.
     * @return Single contact.
     */
    public Contact getContact(String contactId) {
        // Default option 1 loads the contact photo but not attachment contents.
        return getContact(contactId, 1);
    }

    /**
     * Retrieves single contact.
     *
     * @param contactId Unique MapiContact id.
     * @param options   The parameters for retrieving contact.
     * @return Single contact.
     */
    public Contact getContact(String contactId, int options) {
        // Null and empty ids both throw AsposeArgumentException. toItemIdOrThrow then parses the
        // id, so an unparsable string throws before any request.
        if (StringHelper.isNullOrEmpty(contactId)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        List<ItemIdType> idList = new List<>();
        idList.addItem(toItemIdOrThrow(contactId));
        Contact[] res = getContactsByIds(idList, options);
        // Returns null when nothing came back, for example when the item exists but is not a
        // ContactItemType and tryCast drops it in getContactsByIds.
        return res != null && res.length > 0 ? res[0] : null;
    }

    /**
     * No custom descriptors are requested beyond the fixed list in the three-argument overload.
     */
    private Contact[] getContactsByIds(Iterable<ItemIdType> ids, int params) {
        return getContactsByIds(ids, params, null);
    }

    /**
     * Fetches full contacts for a batch of ids with one GetItem call and then loads photos and
     * attachments according to the params bits: bit 1 loads photos, and bit 2 loads photos and
     * attachment contents.
     */
    private Contact[] getContactsByIds(Iterable<ItemIdType> ids, int params, Iterable<PropertyDescriptor> customDescriptors) {
        // A null or empty id sequence returns an empty array without contacting the server. The
        // emptiness test calls iterator() once, so the sequence must be iterable again for
        // setItemIds.
        if (ids == null) {
            return new Contact[0];
        }
        if (!ids.iterator().hasNext()) {
            return new Contact[0];
        }

        GetItemType request = new GetItemType();
        request.setItemShape(new ItemResponseShapeType());
        request.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        request.setItemIds(ids);

        // Caller-supplied descriptors come first, followed by the fixed list of contact properties
        // that every batch read requests.
        List<PropertyDescriptor> allAdditional = new List<>();
        if (customDescriptors != null) {
            for (PropertyDescriptor o : customDescriptors) {
                allAdditional.add(o);
            }
        }
        allAdditional.addRange(Array.toGenericList(new PropertyDescriptor[]{KnownPropertyList.HAS_PICTURE,
                KnownPropertyList.HAS_ATTACHMENTS,
                KnownPropertyList.FILE_UNDER,
                KnownPropertyList.FILE_UNDER_ID,
                KnownPropertyList.FILE_UNDER_LIST,
                KnownPropertyList.BODY,
                KnownPropertyList.GIVEN_NAME,
                KnownPropertyList.INITIALS,
                KnownPropertyList.DISPLAY_NAME,
                KnownPropertyList.GENERATION,
                KnownPropertyList.MIDDLE_NAME,
                KnownPropertyList.NICKNAME,
                KnownPropertyList.SURNAME,
                KnownPropertyList.BUSINESS_HOME_PAGE,
                KnownPropertyList.SPOUSE_NAME,
                KnownPropertyList.ASSISTANT,
                KnownPropertyList.COMPANY_NAME,
                KnownPropertyList.DEPARTMENT_NAME,
                KnownPropertyList.MANAGER_NAME,
                KnownPropertyList.OFFICE_LOCATION,
                KnownPropertyList.PROFESSION,
                KnownPropertyList.TITLE,
                KnownPropertyList.BIRTHDAY,
                KnownPropertyList.WEDDING_ANNIVERSARY,
                KnownPropertyList.CONTACT_DEFAULT_ADDRESS_INDEX,
                KnownPropertyList.ATTACHMENT_CONTACT_PHOTO,
                KnownPropertyList.HOME_ADDRESS_COUNTRY_CODE,
                KnownPropertyList.HOME_ADDRESS,
                KnownPropertyList.HOME_ADDRESS_POST_OFFICE_BOX,
                KnownPropertyList.WORK_ADDRESS_COUNTRY_CODE,
                KnownPropertyList.WORK_ADDRESS,
                KnownPropertyList.WORK_ADDRESS_POST_OFFICE_BOX,
                KnownPropertyList.OTHER_ADDRESS_COUNTRY_CODE,
                KnownPropertyList.OTHER_ADDRESS,
                KnownPropertyList.OTHER_ADDRESS_POST_OFFICE_BOX,
                KnownPropertyList.ACCOUNT,
                KnownPropertyList.DISPLAY_NAME_PREFIX,
                KnownPropertyList.GENDER,
                KnownPropertyList.LANGUAGE,
                KnownPropertyList.FTP_SITE,
                KnownPropertyList.PERSONAL_HOME_PAGE,
                KnownPropertyList.ORGANIZATIONAL_ID_NUMBER,
                KnownPropertyList.COMPUTER_NETWORK_NAME,
                KnownPropertyList.FREE_BUSY_LOCATION
        }));
        
        // Each descriptor becomes one extended field path, so the additional-property list has one
        // path per descriptor in the same order.
        List<BasePathToElementType> additionalProps = new List<>();
        
        for (PropertyDescriptor descr : allAdditional) {
            additionalProps.addItem(toExtendedFieldType(descr));
        }
        
        if (additionalProps.size() > 0) {
            request.getItemShape().setAdditionalProperties((additionalProps.toArray(new BasePathToElementType[0])));
        }
        
        // All ids travel in a single GetItem request; the server answers with one response message
        // per id, and they are walked in order below.
        GetItemResponseType rsp = getBinding().sendGetItem(request);
        List<Contact> res = new List<>();
        List<ContactPhoto> images = new List<>();
        List<Attachment> memberAttachments = new List<>();
        // Error messages from failing ids are gathered while the other ids are still converted.
        // For three ids where the second fails, two contacts are built, yet the method then throws
        // with one message and returns nothing.
        StringBuilder errorMsg = new StringBuilder();
        
        // The raw response list is reinterpreted as ItemInfoResponseMessageType through an
        // unchecked cast, so a message of another type fails with ClassCastException during
        // iteration.
        for (ItemInfoResponseMessageType response : (java.util.List<ItemInfoResponseMessageType>) (java.util.List) rsp
                .getResponseMessages().getItems()) {
            if (response.getResponseClass() == ResponseClassType.ERROR) {
                // A separator is added only between messages, never before the first one, so a
                // single failure yields a single formatted line.
                if (errorMsg.length() > 0) {
                    errorMsg.append(StringDecoder.decode(new byte[]{}));
                }
                errorMsg.append(StringHelper.format("Object(s) retrieving failed. Response code: {0}, Message text: {1}",
                        new Object[]{response.getResponseCode(), response.getMessageText()}));
                // A failed message carries no usable items, so processing skips straight to the
                // next response.
                continue;
            }
            ItemType[] items = response.getItems().getItems();

            for (ItemType item : items) {
                // tryCast returns null for items that are not contacts, and those items are
                // skipped without an error.
                ContactItemType fullItem = ArrayHelper.tryCast(item, ContactItemType.class);
                if (fullItem != null) {
                    Contact c = (new ContactConverter(fullItem)).toContact();
                    // Photos are queued only if they have an EWS id. For example, params 1 queues
                    // photos only, params 2 queues photos and attachments, params 3 queues both,
                    // and params 0 queues neither.
                    if (c.getPhoto() != null && c.getPhoto().getId().getEWSId() != null && ((1 & params) == 1 || (2 & params) == 2))
                    {
                        images.addItem(c.getPhoto());
                    }
                    // Bit 2 alone controls attachment loading; the attachment objects are
                    // collected here and filled after all conversions.
                    if ((2 & params) == 2) {
                        memberAttachments.addRange(c.getAttachments());
                    }
                    res.addItem(c);
                }
            }
        }
        // Errors are raised only after every message has been examined, so contacts converted
        // before the failure are discarded, and no photos or attachments are downloaded.
        if (errorMsg.length() > 0) {
            throw new ExchangeException(errorMsg.toString());
        }
        // Photos and attachments are downloaded only after all conversions succeeded, with one
        // attachment request per queued photo or attachment.
        loadImagesAndAttachments(images, memberAttachments);
        return (Contact[]) res.toArray(new Contact[0]);
    }

    /**
     * Retrieves Contacts from the folder.
     *
     * @param folder Unique Folder id.
     * @return The array of contacts from folder.
     */
    public Contact[] getContacts(String folder) {
        // Default option 1 loads each contact's photo but not its attachment contents.
        return getContacts(folder, 1);
    }

    /**
     * Retrieves Contacts from the folder.
     *
     * @param folder  Unique Folder id.
     * @param options The parameters for retrieving contacts.
     * @return The array of contacts from folder.
     */
    public Contact[] getContacts(String folder, int options) {
        // A null folder throws AsposeArgumentNullException and an empty folder throws
        // AsposeArgumentException, before any request is built.
        if (folder == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (folder.length() == 0) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        // A shallow FindItem with the ID_ONLY shape returns just the ids of the items directly in
        // the folder; the full contact data comes from a second GetItem round trip in
        // getContactsByIds.
        FindItemType findItem = new FindItemType();
        findItem.setTraversal(ItemQueryTraversalType.SHALLOW);
        findItem.setItemShape(new ItemResponseShapeType());
        findItem.getItemShape().setBaseShape(DefaultShapeNamesType.ID_ONLY);
        // The parent folder list is created with room for one id and receives the folder resolved
        // by toBaseFolderId.
        findItem.setParentFolderIds(new BaseFolderIdType[1]);
        findItem.getParentFolderIds().add(toBaseFolderId(folder));
        FindItemResponseType fItemResp = getBinding().sendFindItem(findItem);
        
        // The same FindItem is resent once when the requested version is null or EXCHANGE_2007,
        // the first reply is missing, empty or not SUCCESS, and the server reports a major version
        // above 8.0. Version 8.1 or 14.0 resends; 8.0 or 6.5 does not.
        if (getBinding().getRequestedServerVersion() == null || getBinding().getRequestedServerVersion().getVersion() == ExchangeVersionType.EXCHANGE_2007) {
            if ((fItemResp.getResponseMessages().getItems() == null || fItemResp.getResponseMessages().getItems().size() < 1 || ((ResponseMessageType) fItemResp.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS) && getServerVersionInfo()
                .getMajorVersionSpecified()) {
                // && binds tighter than ||, so this reads (major > 8) or (major == 8 and minor >
                // 0). The second reply replaces the first whatever its outcome.
                if (getServerVersionInfo().getMajorVersion().intValue() > 8 || getServerVersionInfo().getMajorVersion().intValue() == 8 && getServerVersionInfo().getMinorVersion().intValue() > 0) {
                    fItemResp = getBinding().sendFindItem(findItem);
                }
            }
        }

        // Ids are taken only from messages that have a root folder with a positive
        // TotalItemsInView. A failed reply without a root folder therefore contributes nothing,
        // and the method returns an empty array instead of throwing.
        List<ItemIdType> idsList = new List<>();
        for (FindItemResponseMessageType r : (java.util.List<FindItemResponseMessageType>) (java.util.List) fItemResp
                .getResponseMessages().getItems()) {
            if (r.getRootFolder() != null && r.getRootFolder().getTotalItemsInView().intValue() > 0) {
                ItemType[] itemsArray = r.getRootFolder().getItems().getItems();
                // The items array can be null even when the view count is positive; that case adds
                // no ids.
                if (itemsArray != null) {
                    for (ItemType item : itemsArray) {
                        idsList.addItem(item.getItemId());
                    }
                }
            }
        }
        // The options bits go unchanged to getContactsByIds, which decides on photo and attachment
        // loading.
        Contact[] res = getContactsByIds(idsList, options);
        return res;
    }

    /**
     * Searches with the ACTIVE_DIRECTORY_CONTACTS scope; options control photo and attachment
     * loading as in resolveNames.
     */
    public Contact[] resolveContacts(String unresolvedEntry, int options) {
        return resolveNames(unresolvedEntry, ResolveNamesSearchScopeType.ACTIVE_DIRECTORY_CONTACTS, options);
    }

    /**
     * Uses a fixed search string from StringDecoder with the ACTIVE_DIRECTORY scope and params 0,
     * so photos and attachments are not loaded.
     */
    public Contact[] getMailboxes() {
        return resolveNames(StringDecoder.decode(new byte[]{}), ResolveNamesSearchScopeType.ACTIVE_DIRECTORY, 0);
    }

    /**
     * Params 0 means, unlike getContact's default of 1, that no photos or attachments are loaded.
     */
    public Contact[] resolveContacts(String unresolvedEntry) {
        return resolveNames(unresolvedEntry, ResolveNamesSearchScopeType.ACTIVE_DIRECTORY_CONTACTS, 0);
    }

    /**
     * A null or empty search phrase throws before any request. ReturnFullContactData asks the
     * server to include contact details in each resolution, so most results need no extra GetItem.
     */
    private Contact[] resolveNames(String searchPhrase, ResolveNamesSearchScopeType scope, int params) {
        if (StringHelper.isNullOrEmpty(searchPhrase)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        ResolveNamesType request = new ResolveNamesType();
        request.setReturnFullContactData(true);
        request.setUnresolvedEntry(searchPhrase);
        // The search scope is sent only when the requested version is not EXCHANGE_2007; for that
        // version the element is left unset.
        if (getBinding().getRequestedServerVersion().getVersion() != ExchangeVersionType.EXCHANGE_2007) {
            request.setSearchScope(scope);
        }
        ResolveNamesResponseType rsp = getBinding().sendResolveNames(request);
            
        // An ERROR class in the first message returns an empty array instead of throwing, so
        // callers cannot tell a failed lookup from no matches.
        if (((ResponseMessageType) rsp.getResponseMessages().getItems().get(0)).getResponseClass() == ResponseClassType.ERROR) {
            return new Contact[0];
        }
        ResolveNamesResponseMessageType responseMessage = (ResolveNamesResponseMessageType) rsp.getResponseMessages()
            .getItems().get(0);
        // A missing resolution set, a missing list or an empty list all give an empty result.
        if (responseMessage.getResolutionSet() == null || responseMessage.getResolutionSet().getResolution() == null
                || responseMessage.getResolutionSet().getResolution().size() < 1) {
            return new Contact[0];
        }
        java.util.List<ResolutionType> resultResPC = responseMessage.getResolutionSet().getResolution();

        List<Contact> res = new List<>();
        List<ContactPhoto> images = new List<>();
        List<Attachment> memberAttachments = new List<>();
        // when checkLicense() returns 0, at most 20 results are taken
        boolean ls = LicenseValidator.checkLicense() == 0;
        List<ItemIdType> ids = new List<>();
        // Resolutions that carry a contact are converted at once. Those without one contribute
        // only their mailbox item id, which is fetched later in a batch; a mailbox without an item
        // id is dropped.
        for (ResolutionType t : resultResPC) {
            if (t.getContact() == null) {
                if (t.getMailbox().getItemId() != null) {
                    ids.addItem(t.getMailbox().getItemId());
                }
            } else {
                // The item class is overwritten with a fixed string from StringDecoder before
                // conversion, so every resolved contact reaches ContactConverter with the same
                // item class.
                t.getContact()
                        .setItemClass(StringDecoder.decode(new byte[]{}));

                Contact tmp = (new ContactConverter(t.getContact())).toContact();
                res.addItem(tmp);
            }
            // The cap counts only contacts converted in this loop. For example, with 25 contact
            // resolutions the loop stops once res reaches 20, while mailbox-only resolutions add
            // to ids and do not advance the count.
            if (ls && res.size() > 19) {
                break;
            }
        }

        // The mailbox ids are fetched in one GetItem call, which already applies the params bits,
        // and those contacts are appended after the directly resolved ones.
        Contact[] j = this.getContactsByIds(ids, params);
        res.addRange(Array.toGenericList(j));

        // With bit 1 set, photos that still lack data and the attachments of every contact are
        // loaded; bit 2 is not consulted here, and photos already filled by getContactsByIds are
        // skipped by the empty-data test.
        if ((1 & params) == 1) {
            for (Contact c : res) {
                if (c.getPhoto() != null && (c.getPhoto().getData() == null || c.getPhoto().getData().length == 0)) {
                    images.addItem(c.getPhoto());
                }

                if (c.getAttachments() != null) {
                    memberAttachments.addRange(c.getAttachments());
                }
            }
            loadImagesAndAttachments(images, memberAttachments);
        }

        return (Contact[]) res.toArray(new Contact[0]);
    }

    /**
     * Loads the photo of the contact and updates the contact instance.
     */
    public void loadContactPhoto(ContactPhoto photo) {
        // Null throws. The photo's EWS id is sent to fetchAttachments with false as the second
        // argument, and the first attachment's stream, cast to MemoryStream, becomes the photo
        // data.
        if (photo == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        // A one-element list is built because fetchAttachments takes a sequence of ids.
        Iterable<String> itemEws = Array.toGenericList(new String[]{photo.getId().getEWSId()});

        AttachmentCollection att = fetchAttachments(itemEws, false);
        
        photo.setData(((MemoryStream) att.get_Item(0).getStream()).toArray());
    }

    /**
     * Retrieves contacts from the folder.
     *
     * @param folderUri Unique Folder id.
     * @return The list of contacts received from the folder.
     */
    public MapiContact[] listContacts(String folderUri) {
        // Params 0 and no extra properties, so photos are left unloaded and only the built-in
        // shape is requested.
        return findMapiContacts(folderUri, 0, null);
    }

    /**
     * Retrieves contacts from the folder.
     *
     * @param folderUri      Unique Folder id.
     * @param mapiProperties Arbitrary properties to be retrieved along with Email Contact.
     * @return Contacts held in the folder.
     */
    public MapiContact[] listContacts(String folderUri, Iterable<PropertyDescriptor> mapiProperties) {
        // The caller's descriptors are added to the FindItem shape; photos are not loaded because
        // params is 0.
        return findMapiContacts(folderUri, 0, mapiProperties);
    }

    /**
     * Reads contacts straight from one FindItem reply using the ALL_PROPERTIES shape, so, unlike
     * getContacts, no second GetItem request is needed.
     */
    private MapiContact[] findMapiContacts(String folderUri, int params, Iterable<PropertyDescriptor> additionalProps) {
        // A null folder URI throws AsposeArgumentNullException and an empty one throws
        // AsposeArgumentException.
        if (folderUri == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (folderUri.length() == 0) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        FindItemType findItem = new FindItemType();
        findItem.setTraversal(ItemQueryTraversalType.SHALLOW);
        findItem.setItemShape(new ItemResponseShapeType());
        findItem.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        // The caller's descriptors are converted to field paths by toPathsFromDescriptors in the
        // base class and added to the FindItem shape.
        findItem.getItemShape().setAdditionalProperties(toPathsFromDescriptors(additionalProps));
        findItem.setParentFolderIds(new BaseFolderIdType[1]);
        findItem.getParentFolderIds().add(toBaseFolderId(folderUri));
        FindItemResponseType fItemResp = getBinding().sendFindItem(findItem);
        // Same single retry rule as getContacts: an EXCHANGE_2007 or unset request version, a
        // failed first reply, and a server version above 8.0 cause the same FindItem to be resent
        // once.
        if (getBinding().getRequestedServerVersion() == null || getBinding().getRequestedServerVersion().getVersion() == ExchangeVersionType.EXCHANGE_2007) {
            if ((fItemResp.getResponseMessages().getItems() == null || fItemResp.getResponseMessages().getItems().size() < 1 || ((ResponseMessageType) fItemResp.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS) && getServerVersionInfo()
                .getMajorVersionSpecified()) {
                if (getServerVersionInfo().getMajorVersion().intValue() > 8 || getServerVersionInfo().getMajorVersion().intValue() == 8 && getServerVersionInfo().getMinorVersion().intValue() > 0) {
                    fItemResp = getBinding().sendFindItem(findItem);
                }
            }
        }

        // Results collect in an untyped ArrayList and are turned into a typed MapiContact array at
        // the end.
        ArrayList res = new ArrayList();

        for (FindItemResponseMessageType r : (java.util.List<FindItemResponseMessageType>) (java.util.List) fItemResp
                .getResponseMessages().getItems()) {
            // Only messages with a root folder and a positive TotalItemsInView are read; other
            // messages add nothing.
            if (r.getRootFolder() != null && r.getRootFolder().getTotalItemsInView().intValue() > 0) {
                ItemType[] itemsArray = r.getRootFolder().getItems().getItems();
                for (ItemType item : itemsArray) {
                    // Items that are not ContactItemType fail tryCast and are skipped.
                    ContactItemType fullItem = ArrayHelper.tryCast(item, ContactItemType.class);
                    if (fullItem != null) {
                        MapiContact tmp = (new ContactConverter(fullItem)).toMapiContact();
                        // With bit 1 set, each photo that has an EWS id is downloaded immediately,
                        // one request per contact, instead of in a batch afterwards.
                        if (tmp.getPhoto() != null && tmp.getPhoto().getId().getEWSId() != null && (1 & params) == 1) {
                            loadMapiContactPhoto(tmp.getPhoto());
                        }
                        res.addItem(tmp);
                    }
                }
            }
        }
        // ArrayHelper converts the ArrayList to a MapiContact array of the same length and order.
        MapiContact[] resArr = (MapiContact[]) ArrayHelper.cast(res.toArray(ArrayHelper.typeOf(MapiContact.class)), MapiContact[].class);
        return resArr;
    }

    /**
     * Loads the photo of the contact and updates the contact instance.
     *
     * @param photo contact photo
     */
    public void loadMapiContactPhoto(MapiContactPhoto photo) {
        // Same flow as loadContactPhoto: null throws, and the first attachment fetched for the
        // photo's EWS id supplies the bytes through a MemoryStream.
        if (photo == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        Iterable<String> itemEws = Array.toGenericList(new String[]{photo.getId().getEWSId()});
        AttachmentCollection att = fetchAttachments(itemEws, false);

        photo.setData(((MemoryStream) att.get_Item(0).getStream()).toArray());
    }

    /**
     * Retrieves the mailboxes.
     */
    public MapiContactCollection listMailboxes() {
        // A null filter is replaced in resolveContact by a fixed search string.
        return listMailboxes(null);
    }

    /**
     * Retrieves the mailboxes corresponding to the filter.
     *
     * @param filter contains search information
     * @return Mailboxes corresponding to the filter.
     */
    public MapiContactCollection listMailboxes(String filter) {
        // The filter is used directly as the unresolved entry of a ResolveNames request with the
        // directory scope.
        return resolveContact(filter);
    }

    /**
     * Resolves contacts given a name or alias.
     *
     * @param unresolvedEntry Contact name to resolve.
     * @return The contacts resolved for the name.
     */
    public MapiContactCollection resolveContact(String unresolvedEntry) {
        // Null becomes an empty string so that trim can run. A null or whitespace-only entry is
        // then replaced by a fixed search string from StringDecoder; any other entry is sent
        // untrimmed.
        if (unresolvedEntry == null) {
            unresolvedEntry = "";
        }
        unresolvedEntry = "".equals(StringHelper.trim(unresolvedEntry)) ? StringDecoder.decode(new byte[]{}) : unresolvedEntry;

        ResolveNamesType request = new ResolveNamesType();
        request.setReturnFullContactData(true);
        request.setUnresolvedEntry(unresolvedEntry);
        // The ACTIVE_DIRECTORY scope is sent only when the requested version is not EXCHANGE_2007.
        if (getBinding().getRequestedServerVersion().getVersion() != ExchangeVersionType.EXCHANGE_2007) {
            request.setSearchScope(ResolveNamesSearchScopeType.ACTIVE_DIRECTORY);
        }
        ResolveNamesResponseType rsp = getBinding().sendResolveNames(request);
            
        // An ERROR class in the first message yields an empty collection, not an exception.
        if (((ResponseMessageType) rsp.getResponseMessages().getItems().get(0)).getResponseClass() == ResponseClassType.ERROR) {
            return new MapiContactCollection();
        }
        ResolveNamesResponseMessageType responseMessage = (ResolveNamesResponseMessageType) rsp.getResponseMessages()
            .getItems().get(0);
        // A missing or empty resolution set yields an empty collection as well.
        if (responseMessage.getResolutionSet() == null || responseMessage.getResolutionSet().getResolution() == null
                || responseMessage.getResolutionSet().getResolution().size() < 1) {
            return new MapiContactCollection();
        }
        java.util.List<ResolutionType> resultResPC = responseMessage.getResolutionSet().getResolution();
        MapiContactCollection res = new MapiContactCollection();
        // when checkLicense() returns 0, at most 20 results are taken
        boolean ls = LicenseValidator.checkLicense() == 0;
        // Unlike resolveNames, each mailbox-only resolution is fetched immediately with its own
        // GetItem, and both kinds count toward the cap. With the cap on and 30 mailbox
        // resolutions, 20 GetItem calls are made before the loop breaks.
        for (ResolutionType t : resultResPC) {
            if (t.getContact() == null) {
                if (t.getMailbox().getItemId() != null) {
                    GetItemType request2 = new GetItemType();
                    request2.setItemShape(new ItemResponseShapeType());
                    request2.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);

                    // The id array is created with room for one id, and the mailbox's item id is
                    // added to it.
                    request2.setItemIds(new BaseItemIdType[1]);
                    request2.getItemIds().add(t.getMailbox().getItemId());
                    GetItemResponseType rsp2 = getBinding().sendGetItem(request2);
                    // The first item of the first response message is cast with tryCast; the
                    // response class is not examined before this read.
                    ContactItemType fullItem = ArrayHelper.tryCast(((ItemInfoResponseMessageType) rsp2
                            .getResponseMessages().getItems().get(0))
                            .getItems().getItems()[0], ContactItemType.class);
                    MapiContact tmp = (new ContactConverter(fullItem)).toMapiContact();

                    res.addItem(tmp);
                }
            } else {
                // As in resolveNames, the item class is overwritten with a fixed string before the
                // contact is converted.
                t.getContact()
                        .setItemClass(StringDecoder.decode(new byte[]{}));

                MapiContact tmp = (new ContactConverter(t.getContact())).toMapiContact();

                res.addItem(tmp);
            }
            // The loop breaks once the collection holds 20 entries, counting both directly
            // resolved and fetched contacts.
            if (ls && res.size() > 19) {
                break;
            }
        }
        return res;
    }

    /**
     * Updates the contact on the server.
     *
     * @param contact The contact to update.
     */
    public void updateContact(Contact contact) {
        // The contact is converted first, and the stored item is then read back with the COMMON
        // and ADDRESS extended properties, so the comparison also covers extended properties
        // already on the server.
        ContactItemType newItem = new ContactConverter(contact).getItem();
            
        // The lookup id carries only the caller's EWS id, with no change key.
        ItemIdType cId = new ItemIdType();
        cId.setId(contact.getId().getEWSId());

        PropertyDescriptor[] filter = KnownPropertyList.getValues()
                .find(new Guid[]{KnownPropertySets.COMMON, KnownPropertySets.ADDRESS});

        GetItemType request = new GetItemType();
        request.setItemShape(new ItemResponseShapeType());
        request.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        request.getItemShape().setAdditionalProperties(toPathsFromDescriptors(Array.toGenericList(filter)));
        request.setItemIds(new BaseItemIdType[1]);
        request.getItemIds().add(cId);

        GetItemResponseType rsp = getBinding().sendGetItem(request);
        // Only ResponseMessages and the item list are null-checked before the first message is
        // taken; a null in either throws the unformatted retrieval error below.
        ItemInfoResponseMessageType rmt = rsp.getResponseMessages() != null
                && rsp.getResponseMessages().getItems() != null
                ? (ItemInfoResponseMessageType) rsp.getResponseMessages().getItems().get(0) : null;

        if (rmt == null) {
            throw new ExchangeException("Object(s) retrieving failed. Response code: {0}, Message text: {1}");
        }
        // Any class other than SUCCESS throws, including warnings, so the update is never built
        // from a partial read.
        if (rmt.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException("Object(s) retrieving failed. Response code: {0}, Message text: {1}",
                    ArrayHelper.box(rmt.getResponseCode()), rmt.getMessageText());
        }
        // The stored contact serves both as the comparison baseline and as the source of the id
        // used in the update.
        ContactItemType updateTarget = ArrayHelper.tryCast(((ItemInfoResponseMessageType) rsp.getResponseMessages()
            .getItems().get(0))
            .getItems().getItems()[0], ContactItemType.class);

        ItemChangeType itemChange = new ItemChangeType();
        // The update targets the id returned by the read, not cId built from the caller's string.
        itemChange.setItem(updateTarget.getItemId());
        // The list of changes produced by getContactChanges decides which fields are set or
        // deleted on the server item.
        itemChange.setUpdates(getContactChanges(newItem, updateTarget));
        UpdateItemType updateItem = new UpdateItemType();
        // ALWAYS_OVERWRITE makes the server apply the changes even if the item was modified after
        // the read above.
        updateItem.setConflictResolution(ConflictResolutionType.ALWAYS_OVERWRITE);
        updateItem.setItemChanges(new ItemChangeType[1]);
        updateItem.getItemChanges().add(itemChange);

        UpdateItemResponseType updateItemResponse = getBinding().sendUpdateItem(updateItem);
        
        ItemInfoResponseMessageType resp = updateItemResponse.getResponseMessages() != null
                && updateItemResponse.getResponseMessages().getItems() != null
                ? (ItemInfoResponseMessageType) updateItemResponse.getResponseMessages().getItems().get(0) : null;
        
        if (resp == null) {
            throw new ExchangeException("Updating failed. Response code: {0}, Message text: {1}");
        }
        // The same first message is checked again through a ResponseMessageType cast; only SUCCESS
        // continues.
        if (((ResponseMessageType) updateItemResponse.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(
                    StringHelper.format("Updating failed. Response code: {0}, Message text: {1}",
                            new Object[]{ArrayHelper.box(resp.getResponseCode()), resp.getMessageText()}));
        }

        // The updated item's id, as returned by UpdateItem, is what onContactSaved receives.
        ItemType ret = resp.getItems().getItems()[0];
        // Every attachment present on the server copy before the update is listed.
        // deleteAttachments is empty in this class, so they are removed only if a subclass
        // overrides it.
        List<RequestAttachmentIdType> toDelete = new List<>();
        NonEmptyArrayOfAttachmentsType n = updateTarget.getAttachments();
        java.util.List<AttachmentType> ra = n == null ? null : n.getItemAttachmentOrFileAttachment();
        if (ra != null) {
            for (AttachmentType attachment : ra) {
                toDelete.addItem(attachment.getAttachmentId());
            }
        }
        deleteAttachments(toDelete);
        onContactSaved(ret.getItemId(), contact);
    }

    /**
     * Updates the contact on the server.
     *
     * @param contact The contact to update.
     */
    public void updateContact(MapiContact contact) {
        // Same read, compare and update sequence as the Contact overload, but with the id taken
        // from getItemId.
        ContactItemType newItem = new ContactConverter(contact).getItem();
            
        ItemIdType cId = new ItemIdType();
        cId.setId(contact.getItemId());

        // Requests the COMMON and ADDRESS extended properties so the stored item's extended
        // properties take part in the comparison.
        PropertyDescriptor[] filter = KnownPropertyList.getValues()
                    .find(new Guid[]{KnownPropertySets.COMMON, KnownPropertySets.ADDRESS});

        GetItemType request = new GetItemType();
        request.setItemShape(new ItemResponseShapeType());
        request.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        request.getItemShape().setAdditionalProperties(toPathsFromDescriptors(Array.toGenericList(filter)));
        request.setItemIds(new BaseItemIdType[1]);
        request.getItemIds().add(cId);

        // Only ResponseMessages and its item list are null-checked before the first message is
        // read.
        GetItemResponseType rsp = getBinding().sendGetItem(request);
        ItemInfoResponseMessageType rmt = rsp.getResponseMessages() != null
                && rsp.getResponseMessages().getItems() != null
                ? (ItemInfoResponseMessageType) rsp.getResponseMessages().getItems().get(0) : null;

        if (rmt == null) {
            throw new ExchangeException("Object(s) retrieving failed. Response code: {0}, Message text: {1}");
        }
        // Any class other than SUCCESS throws, including a warning.
        if (rmt.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException("Object(s) retrieving failed. Response code: {0}, Message text: {1}",
                    ArrayHelper.box(rmt.getResponseCode()), rmt.getMessageText());
        }
        ContactItemType updateTarget = ArrayHelper.tryCast(((ItemInfoResponseMessageType) rsp.getResponseMessages()
            .getItems().get(0))
            .getItems().getItems()[0], ContactItemType.class);

        ItemChangeType itemChange = new ItemChangeType();
        itemChange.setItem(updateTarget.getItemId());
        // The changes come from the same comparison used for Contact objects, with the server copy
        // as the baseline.
        itemChange.setUpdates(getContactChanges(newItem, updateTarget));
        UpdateItemType updateItem = new UpdateItemType();
        // Overwrite mode lets the update succeed even if the stored item changed since it was
        // read.
        updateItem.setConflictResolution(ConflictResolutionType.ALWAYS_OVERWRITE);
        updateItem.setItemChanges(new ItemChangeType[1]);
        updateItem.getItemChanges().add(itemChange);

        UpdateItemResponseType updateItemResponse = getBinding().sendUpdateItem(updateItem);
        ItemInfoResponseMessageType resp = updateItemResponse.getResponseMessages() != null
                && updateItemResponse.getResponseMessages().getItems() != null
                ? (ItemInfoResponseMessageType) updateItemResponse.getResponseMessages().getItems().get(0) : null;
        if (resp == null) {
            throw new ExchangeException("Updating failed. Response code: {0}, Message text: {1}");
        }
        // Only a SUCCESS class passes; anything else throws with the code and message text of that
        // response.
        if (((ResponseMessageType) updateItemResponse.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(
                    StringHelper.format("Updating failed. Response code: {0}, Message text: {1}",
                            new Object[]{ArrayHelper.box(resp.getResponseCode()), resp.getMessageText()}));
        }

        ItemType ret = resp.getItems().getItems()[0];
        List<RequestAttachmentIdType> toDelete = new List<>();
        // getAttachmentsEx gives the stored attachment list directly, in place of the wrapper and
        // null check used in the Contact overload.
        java.util.List<AttachmentType> ra = updateTarget.getAttachmentsEx();
        if (ra != null) {
            for (AttachmentType attachment : ra) {
                toDelete.addItem(attachment.getAttachmentId());
            }
        }
        deleteAttachments(toDelete);
        // The hook takes a Contact, so the MapiContact is converted before the call.
        onContactSaved(ret.getItemId(), Contact.to_Contact(contact));
    }

    /**
     * Builds the changes between the new and the original contact.
     *
     * @param newItem Contact model with properties that changed.
     * @param oldItem Original contact.
     * @return items with changes.
     */
    protected ItemChangeDescriptionType[] getContactChanges(ContactItemType newItem, ContactItemType oldItem) {
        // Changes are appended in a fixed order: scalar fields, then physical, e-mail, IM and
        // phone dictionaries, then extended properties. The order determines the sequence of
        // updates in the UpdateItem request.
        List<ItemChangeDescriptionType> changes = new List<>();

        // Presence is judged by null only, so a field set in both items produces a set change even
        // when the value is unchanged.
        addFieldChange(
                changes,
                UnindexedFieldURIType.ITEM_SUBJECT,
                newItem.getSubject(),
                newItem.getSubject() != null,
                oldItem.getSubject() != null);

        addFieldChange(
                changes,
                UnindexedFieldURIType.ITEM_BODY,
                newItem.getBody(),
                newItem.getBody() != null,
                oldItem.getBody() != null);

        addFieldChange(
                changes,
                UnindexedFieldURIType.CONTACTS_GIVEN_NAME,
                newItem.getGivenName(),
                newItem.getGivenName() != null,
                oldItem.getGivenName() != null);

        addFieldChange(
                changes,
                UnindexedFieldURIType.CONTACTS_INITIALS,
                newItem.getInitials(),
                newItem.getInitials() != null,
                oldItem.getInitials() != null);

        addFieldChange(
                changes,
                UnindexedFieldURIType.CONTACTS_DISPLAY_NAME,
                newItem.getDisplayName(),
                newItem.getDisplayName() != null,
                oldItem.getDisplayName() != null);

        addFieldChange(
                changes,
                UnindexedFieldURIType.CONTACTS_GENERATION,
                newItem.getGeneration(),
                newItem.getGeneration() != null,
                oldItem.getGeneration() != null);

        addFieldChange(
                changes,
                UnindexedFieldURIType.CONTACTS_MIDDLE_NAME,
                newItem.getMiddleName(),
                newItem.getMiddleName() != null,
                oldItem.getMiddleName() != null);

        addFieldChange(
                changes,
                UnindexedFieldURIType.CONTACTS_NICKNAME,
                newItem.getNickname(),
                newItem.getNickname() != null,
                oldItem.getNickname() != null);

        addFieldChange(
                changes,
                UnindexedFieldURIType.CONTACTS_SURNAME,
                newItem.getSurname(),
                newItem.getSurname() != null,
                oldItem.getSurname() != null);

        addFieldChange(
                changes,
                UnindexedFieldURIType.CONTACTS_FILE_AS,
                newItem.getFileAs(),
                newItem.getFileAs() != null,
                oldItem.getFileAs() != null);

        addFieldChange(changes, UnindexedFieldURIType.CONTACTS_BUSINESS_HOME_PAGE, newItem.getBusinessHomePage(),
                newItem.getBusinessHomePage() != null,
                oldItem.getBusinessHomePage() != null);

        addFieldChange(changes, UnindexedFieldURIType.CONTACTS_SPOUSE_NAME, newItem.getSpouseName(),
                newItem.getSpouseName() != null,
                oldItem.getSpouseName() != null);

        addFieldChange(changes, UnindexedFieldURIType.CONTACTS_ASSISTANT_NAME, newItem.getAssistantName(),
                newItem.getAssistantName() != null,
                oldItem.getAssistantName() != null);

        addFieldChange(changes, UnindexedFieldURIType.CONTACTS_COMPANY_NAME, newItem.getCompanyName(),
                newItem.getCompanyName() != null,
                oldItem.getCompanyName() != null);

        addFieldChange(
                changes,
                UnindexedFieldURIType.CONTACTS_DEPARTMENT,
                newItem.getDepartment(),
                newItem.getDepartment() != null,
                oldItem.getDepartment() != null);

        addFieldChange(
                changes,
                UnindexedFieldURIType.CONTACTS_MANAGER,
                newItem.getManager(),
                newItem.getManager() != null,
                oldItem.getManager() != null);

        addFieldChange(changes, UnindexedFieldURIType.CONTACTS_OFFICE_LOCATION, newItem.getOfficeLocation(),
                newItem.getOfficeLocation() != null,
                oldItem.getOfficeLocation() != null);

        addFieldChange(
                changes,
                UnindexedFieldURIType.CONTACTS_PROFESSION,
                newItem.getProfession(),
                newItem.getProfession() != null,
                oldItem.getProfession() != null);

        addFieldChange(
                changes,
                UnindexedFieldURIType.CONTACTS_JOB_TITLE,
                newItem.getJobTitle(),
                newItem.getJobTitle() != null,
                oldItem.getJobTitle() != null);
        
        // Dates use the Specified flags instead of null checks. createFieldItem casts the value to
        // XMLGregorianCalendar, so the boxed birthday must be of that type.
        addFieldChange(
                changes,
                UnindexedFieldURIType.CONTACTS_BIRTHDAY,
                ArrayHelper.box(newItem.getBirthday()),
                newItem.getBirthdaySpecified(),
                oldItem.getBirthdaySpecified());

        // The wedding anniversary follows the same Specified-flag rule as the birthday.
        addFieldChange(
                changes,
                UnindexedFieldURIType.CONTACTS_WEDDING_ANNIVERSARY,
                ArrayHelper.box(newItem.getWeddingAnniversary()),
                newItem.getWeddingAnniversarySpecified(),
                oldItem.getWeddingAnniversarySpecified());

        // Dictionary fields are compared per key in their own helpers, because indexed fields need
        // a key as well as a field URI.
        addPhysicalAddressChanges(changes, newItem.getPhysicalAddresses(), oldItem.getPhysicalAddresses());

        addEmailAddressChanges(changes, newItem.getEmailAddresses(), oldItem.getEmailAddresses());

        addImAddressChanges(changes, newItem.getImAddresses(), oldItem.getImAddresses());

        addPhoneNumberChanges(changes, newItem.getPhoneNumbers(), oldItem.getPhoneNumbers());
        
        // Extended properties are compared last, after the typed fields; properties handled by
        // typed paths are filtered out there by isNonUpdatableProperty.
        addExtendedPropertyChanges(changes, newItem, oldItem);
        return (ItemChangeDescriptionType[]) changes.toArray(new ItemChangeDescriptionType[0]);
    }

    /**
     * Adds at most one change for a typed field: a delete when only the old item has the field, a
     * set when the new item has it, and nothing when neither does.
     */
    void addFieldChange(List<ItemChangeDescriptionType> contactChanges, UnindexedFieldURIType path, Object value,
            boolean hasNew, boolean hasOld) {
        PathToUnindexedFieldType upath = new PathToUnindexedFieldType();
        upath.setFieldURI(path);

        // The field item is built before the branch, so a path unknown to createFieldItem throws
        // even when no change would be added.
        ContactItemType item = createFieldItem(path, value);

        // Example: old GivenName present and new null gives a delete; new present gives a set
        // whatever the old value; both null gives nothing.
        if (!hasNew && hasOld) {
            // The value has been removed.
            DeleteItemFieldType deleteField = new DeleteItemFieldType();
            deleteField.setItem(upath);
            contactChanges.addItem(deleteField);
        } else if (hasNew) {
            // The value is new or has been changed.
            SetItemFieldType setField = new SetItemFieldType();
            setField.setItem(upath);
            setField.setItem1(item);
            contactChanges.addItem(setField);
        }
    }

    /**
     * Returns a fresh ContactItemType with only the field at this path filled, which is the form a
     * set-field change carries.
     */
    protected ContactItemType createFieldItem(UnindexedFieldURIType path, Object value) {
        ContactItemType item = new ContactItemType();
        // Each case casts the value to its field's type. A path with no case throws
        // AsposeArgumentOutOfRangeException, so any field added to getContactChanges needs a
        // matching case here.
        switch (path) {
            case ITEM_SUBJECT:
                String sval = (String) value;
                // Only the subject maps null to an empty string; every other field stores the
                // value as given, null included.
                if (sval == null) {
                    sval = "";
                }
                item.setSubject(sval);
                break;

            case ITEM_BODY:
                item.setBody((BodyType) value);
                break;

            case CONTACTS_GIVEN_NAME:
                item.setGivenName((String) value);
                break;

            case CONTACTS_INITIALS:
                item.setInitials((String) value);
                break;

            case CONTACTS_DISPLAY_NAME:
                item.setDisplayName((String) value);
                break;

            case CONTACTS_GENERATION:
                item.setGeneration((String) value);
                break;

            case CONTACTS_MIDDLE_NAME:
                item.setMiddleName((String) value);
                break;

            case CONTACTS_NICKNAME:
                item.setNickname((String) value);
                break;

            case CONTACTS_SURNAME:
                item.setSurname((String) value);
                break;

            case CONTACTS_FILE_AS:
                item.setFileAs((String) value);
                break;

            case CONTACTS_BUSINESS_HOME_PAGE:
                item.setBusinessHomePage((String) value);
                break;

            case CONTACTS_SPOUSE_NAME:
                item.setSpouseName((String) value);
                break;

            case CONTACTS_ASSISTANT_NAME:
                item.setAssistantName((String) value);
                break;

            case CONTACTS_COMPANY_NAME:
                item.setCompanyName((String) value);
                break;

            case CONTACTS_DEPARTMENT:
                item.setDepartment((String) value);
                break;

            case CONTACTS_MANAGER:
                item.setManager((String) value);
                break;

            case CONTACTS_OFFICE_LOCATION:
                item.setOfficeLocation((String) value);
                break;

            case CONTACTS_PROFESSION:
                item.setProfession((String) value);
                break;

            case CONTACTS_JOB_TITLE:
                item.setJobTitle((String) value);
                break;

            // Birthday and wedding anniversary take XMLGregorianCalendar values, matching the
            // boxed dates passed in getContactChanges.
            case CONTACTS_BIRTHDAY:
                item.setBirthday((XMLGregorianCalendar) value);
                break;

            case CONTACTS_WEDDING_ANNIVERSARY:
                item.setWeddingAnniversary((XMLGregorianCalendar) value);
                break;

            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}",
                        new Object[]{ArrayHelper.box(path)});
        }
        return item;
    }

    /**
     * An indexed path pairs the dictionary URI with the entry key's string value; the value passed
     * in must be a ContactItemType, because it is cast before being attached.
     */
    private ItemChangeDescriptionType setIndexedField(DictionaryURIType uri, String key, ItemType value) {
        PathToIndexedFieldType epath = new PathToIndexedFieldType();
        epath.setFieldIndex(key);
        epath.setFieldURI(uri);

        SetItemFieldType setField = new SetItemFieldType();
        setField.setItem(epath);
        setField.setItem1((ContactItemType) value);
        return setField;
    }

    /**
     * A delete for an indexed field needs only the URI and the key; no item value is attached.
     */
    private ItemChangeDescriptionType deleteIndexedField(DictionaryURIType uri, String key) {
        PathToIndexedFieldType epath = new PathToIndexedFieldType();
        epath.setFieldIndex(key);
        epath.setFieldURI(uri);

        DeleteItemFieldType deleteField = new DeleteItemFieldType();
        deleteField.setItem(epath);
        return deleteField;
    }

    /**
     * Compares physical address dictionaries by key. For each key in the new item, every subfield
     * is set when the new entry has a value and deleted when only the old entry had one; keys
     * found only in the old item get deletes for all subfields.
     */
    private void addPhysicalAddressChanges(List<ItemChangeDescriptionType> list, PhysicalAddressDictionaryType newItem,
            PhysicalAddressDictionaryType oldItem) {
        java.util.List<PhysicalAddressDictionaryEntryType> enNew = newItem == null ? null : newItem.getEntry();
        java.util.List<PhysicalAddressDictionaryEntryType> enOld = oldItem == null ? null : oldItem.getEntry();

        // Both maps are keyed by the entry key, so matching old and new entries does not depend on
        // their list order.
        Dictionary<Object, PhysicalAddressDictionaryEntryType> enNewDic = new Dictionary<>();
        Dictionary<Object, PhysicalAddressDictionaryEntryType> enOldDic = new Dictionary<>();
        if (enNew != null) {
            for (PhysicalAddressDictionaryEntryType en : enNew) {
                enNewDic.addItem(en.getKey(), en);
            }
        }

        if (enOld != null) {
            for (PhysicalAddressDictionaryEntryType en : enOld) {
                enOldDic.addItem(en.getKey(), en);
            }
        }
        
        if (enNew != null) {
            for (PhysicalAddressDictionaryEntryType en : enNew) {
                
                // enOrig is null when the key is new, so only set changes can result for that
                // entry.
                PhysicalAddressDictionaryEntryType enOrig = enOldDic.containsKey(en.getKey()) ? enOldDic.get_Item(en.getKey()) : null;
                
                // Example: old Home{City=A, Street=B} and new Home{City=C} give a set of City to C
                // and a delete of Street.
                if (en != null && en.getCity() != null) {
                    PhysicalAddressDictionaryEntryType add = new PhysicalAddressDictionaryEntryType();
                    add.setKey(en.getKey());
                    add.setCity(en.getCity());
                    ContactItemType item = new ContactItemType();
                    // Each change carries its own one-entry dictionary holding only this subfield,
                    // so a set never sends the entry's other subfields.
                    item.setPhysicalAddresses(new PhysicalAddressDictionaryEntryType[]{add});

                    list.addItem(setIndexedField(DictionaryURIType.CONTACTS_PHYSICAL_ADDRESS_CITY, en.getKey().value(), item));
                } else if (enOrig != null && enOrig.getCity() != null) {
                    list.addItem(deleteIndexedField(DictionaryURIType.CONTACTS_PHYSICAL_ADDRESS_CITY, en.getKey().value()));
                }

                if (en != null && en.getStreet() != null) {
                    PhysicalAddressDictionaryEntryType add = new PhysicalAddressDictionaryEntryType();
                    add.setKey(en.getKey());
                    add.setStreet(en.getStreet());
                    ContactItemType item = new ContactItemType();
                    item.setPhysicalAddresses(new PhysicalAddressDictionaryEntryType[]{add});
                    list.addItem(setIndexedField(DictionaryURIType.CONTACTS_PHYSICAL_ADDRESS_STREET, en.getKey().value(), item));
                } else if (enOrig != null && enOrig.getStreet() != null) {
                    list.addItem(deleteIndexedField(DictionaryURIType.CONTACTS_PHYSICAL_ADDRESS_STREET,
                            en.getKey().value()));
                }

                if (en != null && en.getCountryOrRegion() != null) {
                    PhysicalAddressDictionaryEntryType add = new PhysicalAddressDictionaryEntryType();
                    add.setKey(en.getKey());
                    add.setCountryOrRegion(en.getCountryOrRegion());
                    ContactItemType item = new ContactItemType();
                    item.setPhysicalAddresses(new PhysicalAddressDictionaryEntryType[]{add});
                    list.addItem(setIndexedField(DictionaryURIType.CONTACTS_PHYSICAL_ADDRESS_COUNTRY_OR_REGION,
                            en.getKey().value(),
                            item));
                } else if (enOrig != null && enOrig.getCountryOrRegion() != null) {
                    list.addItem(deleteIndexedField(DictionaryURIType.CONTACTS_PHYSICAL_ADDRESS_COUNTRY_OR_REGION,
                            en.getKey().value()));
                }

                if (en != null && en.getPostalCode() != null) {
                    PhysicalAddressDictionaryEntryType add = new PhysicalAddressDictionaryEntryType();
                    add.setKey(en.getKey());
                    add.setPostalCode(en.getPostalCode());

                    ContactItemType item = new ContactItemType();
                    item.setPhysicalAddresses(new PhysicalAddressDictionaryEntryType[]{add});
                    list.addItem(setIndexedField(DictionaryURIType.CONTACTS_PHYSICAL_ADDRESS_POSTAL_CODE,
                            en.getKey().value(), item));
                } else if (enOrig != null && enOrig.getPostalCode() != null) {
                    list.addItem(deleteIndexedField(DictionaryURIType.CONTACTS_PHYSICAL_ADDRESS_POSTAL_CODE,
                            en.getKey().value()));
                }

                if (en != null && en.getState() != null) {
                    PhysicalAddressDictionaryEntryType add = new PhysicalAddressDictionaryEntryType();
                    add.setKey(en.getKey());
                    add.setState(en.getState());
                    ContactItemType item = new ContactItemType();
                    item.setPhysicalAddresses(new PhysicalAddressDictionaryEntryType[]{add});
                    list.addItem(setIndexedField(DictionaryURIType.CONTACTS_PHYSICAL_ADDRESS_STATE, en.getKey().value(),
                            item));
                } else if (enOrig != null && enOrig.getState() != null) {
                    list.addItem(deleteIndexedField(DictionaryURIType.CONTACTS_PHYSICAL_ADDRESS_STATE,
                            en.getKey().value()));
                }
            }
        }
        
        if (enOld != null) {
            for (PhysicalAddressDictionaryEntryType en : enOld) {
                // A key missing from the new item gets a delete for each subfield, even subfields
                // that were empty in the old entry.
                if (!enNewDic.containsKey(en.getKey())) {  //delete all
                    list.addItem(deleteIndexedField(DictionaryURIType.CONTACTS_PHYSICAL_ADDRESS_CITY,
                            en.getKey().value()));
                    list.addItem(deleteIndexedField(DictionaryURIType.CONTACTS_PHYSICAL_ADDRESS_STREET,
                            en.getKey().value()));
                    list.addItem(deleteIndexedField(DictionaryURIType.CONTACTS_PHYSICAL_ADDRESS_COUNTRY_OR_REGION,
                            en.getKey().value()));
                    list.addItem(deleteIndexedField(DictionaryURIType.CONTACTS_PHYSICAL_ADDRESS_POSTAL_CODE,
                            en.getKey().value()));
                    list.addItem(deleteIndexedField(DictionaryURIType.CONTACTS_PHYSICAL_ADDRESS_STATE,
                            en.getKey().value()));
                }
            }
        }
    }

    /**
     * Compares e-mail dictionaries by key with one value per entry. For example, old keys K1 and
     * K2 with new key K1 only give a set for K1 and a delete for K2.
     */
    private void addEmailAddressChanges(List<ItemChangeDescriptionType> list, EmailAddressDictionaryType newItem,
            EmailAddressDictionaryType oldItem) {
        java.util.List<EmailAddressDictionaryEntryType> enNew = newItem == null ? null : newItem.getEntry();
        java.util.List<EmailAddressDictionaryEntryType> enOld = oldItem == null ? null : oldItem.getEntry();

        Dictionary<Object, EmailAddressDictionaryEntryType> enNewDic = new Dictionary<>();
        Dictionary<Object, EmailAddressDictionaryEntryType> enOldDic = new Dictionary<>();
        if (enNew != null) {
            for (EmailAddressDictionaryEntryType en : enNew) {
                enNewDic.addItem(en.getKey(), en);
            }
        }

        if (enOld != null) {
            for (EmailAddressDictionaryEntryType en : enOld) {
                enOldDic.addItem(en.getKey(), en);
            }
        }
        
        if (enNew != null) {
            for (EmailAddressDictionaryEntryType en : enNew) {
                
                EmailAddressDictionaryEntryType enOrig = enOldDic.containsKey(en.getKey()) ? enOldDic.get_Item(en.getKey()) : null;
                
                // A new entry with a null value becomes a delete when the old entry had a value,
                // and otherwise produces nothing.
                if (en != null && en.getValue() != null) {
                    EmailAddressDictionaryEntryType add = new EmailAddressDictionaryEntryType();
                    add.setKey(en.getKey());
                    add.setValue(en.getValue());
                    ContactItemType item = new ContactItemType();
                    item.setEmailAddresses(new EmailAddressDictionaryEntryType[]{add});    

                    list.addItem(setIndexedField(DictionaryURIType.CONTACTS_EMAIL_ADDRESS, en.getKey().value(), item));
                } else if (enOrig != null && enOrig.getValue() != null) {
                    list.addItem(deleteIndexedField(DictionaryURIType.CONTACTS_EMAIL_ADDRESS, en.getKey().value()));
                }
            }
        }
        
        if (enOld != null) {
            for (EmailAddressDictionaryEntryType en : enOld) {
                // Old keys that are missing from the new dictionary get a delete for their value.
                if (!enNewDic.containsKey(en.getKey())) {  //delete all
                    list.addItem(deleteIndexedField(DictionaryURIType.CONTACTS_EMAIL_ADDRESS, en.getKey().value()));
                }
            }
        }
    }

    /**
     * Same per-key comparison as for e-mail addresses, applied to IM addresses with the IM address
     * URI.
     */
    private void addImAddressChanges(List<ItemChangeDescriptionType> list, ImAddressDictionaryType newItem,
            ImAddressDictionaryType oldItem) {
        java.util.List<ImAddressDictionaryEntryType> enNew = newItem == null ? null : newItem.getEntry();
        java.util.List<ImAddressDictionaryEntryType> enOld = oldItem == null ? null : oldItem.getEntry();

        Dictionary<Object, ImAddressDictionaryEntryType> enNewDic = new Dictionary<>();
        Dictionary<Object, ImAddressDictionaryEntryType> enOldDic = new Dictionary<>();
        if (enNew != null) {
            for (ImAddressDictionaryEntryType en : enNew) {
                enNewDic.addItem(en.getKey(), en);
            }
        }

        if (enOld != null) {
            for (ImAddressDictionaryEntryType en : enOld) {
                enOldDic.addItem(en.getKey(), en);
            }
        }
        
        if (enNew != null) {
            for (ImAddressDictionaryEntryType en : enNew) {
                
                ImAddressDictionaryEntryType enOrig = enOldDic.containsKey(en.getKey()) ? enOldDic.get_Item(en.getKey()) : null;
                
                // A value present in the new entry is always set, even when it equals the old
                // value.
                if (en != null && en.getValue() != null) {
                    ImAddressDictionaryEntryType add = new ImAddressDictionaryEntryType();
                    add.setKey(en.getKey());
                    add.setValue(en.getValue());
                    ContactItemType item = new ContactItemType();
                    item.setImAddresses(new ImAddressDictionaryEntryType[]{add});

                    list.addItem(setIndexedField(DictionaryURIType.CONTACTS_IM_ADDRESS, en.getKey().value(), item));
                } else if (enOrig != null && enOrig.getValue() != null) {
                    list.addItem(deleteIndexedField(DictionaryURIType.CONTACTS_IM_ADDRESS, en.getKey().value()));
                }
            }
        }
        
        if (enOld != null) {
            for (ImAddressDictionaryEntryType en : enOld) {
                if (!enNewDic.containsKey(en.getKey())) {  //delete all
                    list.addItem(deleteIndexedField(DictionaryURIType.CONTACTS_IM_ADDRESS, en.getKey().value()));
                }
            }
        }
    }

    /**
     * Same per-key comparison for phone numbers, using the phone number URI.
     */
    private void addPhoneNumberChanges(List<ItemChangeDescriptionType> list, PhoneNumberDictionaryType newItem,
            PhoneNumberDictionaryType oldItem) {
        java.util.List<PhoneNumberDictionaryEntryType> enNew = newItem == null ? null : newItem.getEntry();
        java.util.List<PhoneNumberDictionaryEntryType> enOld = oldItem == null ? null : oldItem.getEntry();
        
        Dictionary<Object, PhoneNumberDictionaryEntryType> enNewDic = new Dictionary<>();
        Dictionary<Object, PhoneNumberDictionaryEntryType> enOldDic = new Dictionary<>();
        
        if (enNew != null) {
            for (PhoneNumberDictionaryEntryType en : enNew) {
                enNewDic.addItem(en.getKey(), en);
            }
        }
        
        if (enOld != null) {
            for (PhoneNumberDictionaryEntryType en : enOld) {
                enOldDic.addItem(en.getKey(), en);
            }
        }
        
        if (enNew != null) {
            for (PhoneNumberDictionaryEntryType en : enNew) {
                
                PhoneNumberDictionaryEntryType enOrig = enOldDic.containsKey(en.getKey()) ? enOldDic.get_Item(en.getKey()) : null;
                
                
                // A phone entry with a null value becomes a delete only when the old entry had a
                // value.
                if (en != null && en.getValue() != null) {
                    PhoneNumberDictionaryEntryType add = new PhoneNumberDictionaryEntryType();
                    add.setKey(en.getKey());
                    add.setValue(en.getValue());
                    ContactItemType item = new ContactItemType();
                    item.setPhoneNumbers(new PhoneNumberDictionaryEntryType[]{add});
                    list.addItem(setIndexedField(DictionaryURIType.CONTACTS_PHONE_NUMBER, en.getKey().value(), item));
                } else if (enOrig != null && enOrig.getValue() != null) {
                    list.addItem(deleteIndexedField(DictionaryURIType.CONTACTS_PHONE_NUMBER, en.getKey().value()));
                }
            }
        }
        
        if (enOld != null) {
            for (PhoneNumberDictionaryEntryType en : enOld) {
                if (!enNewDic.containsKey(en.getKey())) {  //delete all
                    list.addItem(deleteIndexedField(DictionaryURIType.CONTACTS_PHONE_NUMBER, en.getKey().value()));
                }
            }
        }
    }

    /**
     * Builds set changes for every extended property of the current item and delete changes for
     * original properties that disappeared, in both cases skipping named PidTag properties and
     * those listed in isNonUpdatableProperty.
     */
    protected void addExtendedPropertyChanges(List<ItemChangeDescriptionType> extendedPropertyUpdates, ContactItemType currentItem, ContactItemType originalItem) {
        
        Dictionary<PropertyDescriptor, ExtendedPropertyType> originalDictionary = new Dictionary<>();
        Dictionary<PropertyDescriptor, ExtendedPropertyType> currentDictionary = new Dictionary<>();
        // Create dictionary with original extended properties information.
        if (originalItem.getExtendedProperty() != null)
        for (ExtendedPropertyType extendedProperty : originalItem.getExtendedProperty()) {
            // Each extended field URI becomes a PropertyDescriptor, and that descriptor is the key
            // used to match original and current properties.
            PropertyDescriptor pd = toPropertyDescriptor(extendedProperty.getExtendedFieldURI());
            
            PidTagPropertyDescriptor pidtasgpd = (PidTagPropertyDescriptor)ArrayHelper.tryCast(pd, PidTagPropertyDescriptor.class);
            
            // PidTag descriptors that isNamedProperty accepts are left out of both maps, so they
            // are never set or deleted here.
            if (pidtasgpd != null && isNamedProperty(pidtasgpd))
                continue;
            // When a descriptor repeats, the first occurrence is kept and later ones are ignored.
            if ( originalDictionary.containsKey(pd)) {
                continue;
            }
            originalDictionary.addItem(pd, extendedProperty);
        }
        // Create dictionary with current extended properties information.
        if (currentItem.getExtendedProperty() != null)
        for (ExtendedPropertyType extendedProperty : currentItem.getExtendedProperty()) {
            PropertyDescriptor pd = toPropertyDescriptor(extendedProperty.getExtendedFieldURI());
            PidTagPropertyDescriptor pidtasgpd = (PidTagPropertyDescriptor)ArrayHelper.tryCast(pd, PidTagPropertyDescriptor.class);
            if (pidtasgpd != null && isNamedProperty(pidtasgpd))
                continue;
            if (currentDictionary.containsKey(pd)) {
                continue;
            }
            currentDictionary.addItem(pd, extendedProperty);
        }

        // Add extended properties to update.
        for (KeyValuePair<PropertyDescriptor, ExtendedPropertyType> keyValuePair : currentDictionary) {
            PropertyDescriptor key = keyValuePair.getKey();
            ExtendedPropertyType extendedProperty = keyValuePair.getValue();    
            
            // Listed properties are never set through extended fields; the list includes name,
            // address, e-mail and phone properties that the typed steps above already change.
            if (isNonUpdatableProperty(key)) {
                continue;    
            }
            
            // The property travels in a CalendarItemType that holds only this one extended
            // property; every current property is sent, whether it changed or not.
            CalendarItemType ci = new CalendarItemType();
            ci.setExtendedProperty(new ExtendedPropertyType[] {extendedProperty});
            
            SetItemFieldType setItemField = new SetItemFieldType();
            setItemField.setItem(extendedProperty.getExtendedFieldURI());
            setItemField.setItem1(ci);
            
            extendedPropertyUpdates.addItem(setItemField);
        }

        // Delete extended properties.
        for (KeyValuePair<PropertyDescriptor, ExtendedPropertyType> keyValuePair : originalDictionary) {
            PropertyDescriptor key = keyValuePair.getKey();
            
            if (isNonUpdatableProperty(key)) {
                continue;    
            }
            
            ExtendedPropertyType extendedProperty = keyValuePair.getValue();
                        
            // Deletes happen only for descriptors absent from the current item; properties present
            // in both were already covered by a set.
            if (!currentDictionary.containsKey(key)) {
                DeleteItemFieldType deleteItemField = new DeleteItemFieldType();
                deleteItemField.setItem(extendedProperty.getExtendedFieldURI());
                extendedPropertyUpdates.addItem(deleteItemField);
            }
        }
    }
    
    /**
     * Returns true when the descriptor equals any listed known property under op_Equality; adding
     * a descriptor here stops both extended-field sets and deletes for it.
     */
    protected boolean isNonUpdatableProperty(PropertyDescriptor key) {
        return PropertyDescriptor.op_Equality(key, KnownPropertyList.FILE_UNDER_ID)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.MESSAGE_CLASS)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.TAG_SUBJECT)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.BODY)

                || PropertyDescriptor.op_Equality(key, KnownPropertyList.GIVEN_NAME)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.INITIALS)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.DISPLAY_NAME)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.GENERATION)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.MIDDLE_NAME)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.NICKNAME)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.SURNAME)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.FILE_UNDER)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.BUSINESS_HOME_PAGE)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.SPOUSE_NAME)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.ASSISTANT)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.COMPANY_NAME)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.DEPARTMENT)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.MANAGER)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.OFFICE_LOCATION)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.PROFESSION)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.TITLE)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.BIRTHDAY)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.WEDDING_ANNIVERSARY)

                || PropertyDescriptor.op_Equality(key, KnownPropertyList.HOME_ADDRESS)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.HOME_ADDRESS_CITY)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.HOME_ADDRESS_COUNTRY)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.HOME_ADDRESS_COUNTRY_CODE)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.HOME_ADDRESS_POSTAL_CODE)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.HOME_ADDRESS_POST_OFFICE_BOX)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.HOME_ADDRESS_STATE_OR_PROVINCE)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.HOME_ADDRESS_STREET)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.WORK_ADDRESS)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.WORK_ADDRESS_CITY)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.WORK_ADDRESS_COUNTRY)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.WORK_ADDRESS_COUNTRY_CODE)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.WORK_ADDRESS_POSTAL_CODE)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.WORK_ADDRESS_POST_OFFICE_BOX)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.WORK_ADDRESS_STATE)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.WORK_ADDRESS_STREET)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.OTHER_ADDRESS)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.OTHER_ADDRESS_CITY)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.OTHER_ADDRESS_COUNTRY)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.OTHER_ADDRESS_COUNTRY_CODE)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.OTHER_ADDRESS_POSTAL_CODE)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.OTHER_ADDRESS_POST_OFFICE_BOX)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.OTHER_ADDRESS_STATE_OR_PROVINCE)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.OTHER_ADDRESS_STREET)

                || PropertyDescriptor.op_Equality(key, KnownPropertyList.EMAIL_1_ADDRESS_TYPE)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.EMAIL_1_DISPLAY_NAME)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.EMAIL_1_EMAIL_ADDRESS)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.EMAIL_1_ORIGINAL_DISPLAY_NAME)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.EMAIL_1_ORIGINAL_ENTRY_ID)

                || PropertyDescriptor.op_Equality(key, KnownPropertyList.EMAIL_2_ADDRESS_TYPE)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.EMAIL_2_DISPLAY_NAME)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.EMAIL_2_EMAIL_ADDRESS)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.EMAIL_2_ORIGINAL_DISPLAY_NAME)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.EMAIL_2_ORIGINAL_ENTRY_ID)

                || PropertyDescriptor.op_Equality(key, KnownPropertyList.EMAIL_3_ADDRESS_TYPE)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.EMAIL_3_DISPLAY_NAME)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.EMAIL_3_EMAIL_ADDRESS)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.EMAIL_3_ORIGINAL_DISPLAY_NAME)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.EMAIL_3_ORIGINAL_ENTRY_ID)

                || PropertyDescriptor.op_Equality(key, KnownPropertyList.INSTANT_MESSAGING_ADDRESS)

                || PropertyDescriptor.op_Equality(key, KnownPropertyList.ASSISTANT)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.BUSINESS_FAX_NUMBER)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.BUSINESS_TELEPHONE_NUMBER)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.CALLBACK_TELEPHONE_NUMBER)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.CAR_TELEPHONE_NUMBER)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.COMPANY_MAIN_TELEPHONE_NUMBER)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.HOME_FAX_NUMBER)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.ISDN_NUMBER)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.OTHER_TELEPHONE_NUMBER)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.PAGER_TELEPHONE_NUMBER)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.RADIO_TELEPHONE_NUMBER)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.TELEX_NUMBER)

                || PropertyDescriptor.op_Equality(key, KnownPropertyList.FAX_1_ADDRESS_TYPE)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.FAX_1_EMAIL_ADDRESS)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.FAX_1_ORIGINAL_DISPLAY_NAME)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.FAX_1_ORIGINAL_ENTRY_ID)

                || PropertyDescriptor.op_Equality(key, KnownPropertyList.FAX_2_ADDRESS_TYPE)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.FAX_2_EMAIL_ADDRESS)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.FAX_2_ORIGINAL_DISPLAY_NAME)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.FAX_2_ORIGINAL_ENTRY_ID)

                || PropertyDescriptor.op_Equality(key, KnownPropertyList.FAX_3_ADDRESS_TYPE)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.FAX_3_EMAIL_ADDRESS)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.FAX_3_ORIGINAL_DISPLAY_NAME)
                || PropertyDescriptor.op_Equality(key, KnownPropertyList.FAX_3_ORIGINAL_ENTRY_ID);
    }

    /**
     * Called after the contact is saved on the server.
     *
     * @param item id of the saved item.
     */
    protected void onContactSaved(ItemIdType item, Contact contact) {
    }

    /**
     * Loads from the server the photo data and attachment contents that contacts were read without.
     */
    private void loadImagesAndAttachments(List<ContactPhoto> images, List<Attachment> attachments) {
        // Null photos are skipped. Each photo is fetched by its own EWS id, and a null result,
        // meaning no id or nothing returned, leaves its data unchanged.
        for (ContactPhoto photo : images) {
            if (photo == null) {
                continue;
            }
            byte[] data = loadAttachmentData(photo.getId().getEWSId());
            if (data != null) {
                photo.setData(data);
            }
        }
        for (Attachment attachment : attachments) {
            // Each attachment is fetched separately, and its bytes are wrapped in a new
            // MemoryStream that replaces the data stream.
            byte[] data = loadAttachmentData(attachment.getAttachmentId().getEWSId());
            if (data != null) {
                attachment.setDataStream(new MemoryStream(data));
            }
        }
    }

    /**
     * Loads the photo data and the attachment contents of a contact read as a MAPI contact.
     */
    private void loadMapiAttachments(List<ContactPhoto> photos, MapiAttachmentCollection attachments) {
        // Photos go through the shared loader with an empty attachment list. Then only MAPI
        // attachments whose binary data is null or empty are fetched, by their item id.
        loadImagesAndAttachments(photos, new List<Attachment>());
        for (MapiAttachment attachment : attachments) {
            if (attachment.getBinaryData() == null || attachment.getBinaryData().length == 0) {
                byte[] data = loadAttachmentData(attachment.getItemId());
                if (data != null) {
                    attachment.setBinaryData(data);
                }
            }
        }
    }

    /**
     * The content of the attachment with the EWS id, or null when it has no id.
     */
    private byte[] loadAttachmentData(String ewsId) {
        // A null or empty id returns null without a request, which is the signal callers use to
        // leave the target unchanged.
        if (StringHelper.isNullOrEmpty(ewsId)) {
            return null;
        }
        // Unlike the photo loaders, which pass false, this call passes true as the second
        // fetchAttachments argument. An empty result returns null; otherwise the first
        // attachment's stream bytes are returned.
        AttachmentCollection loaded = fetchAttachments(Array.toGenericList(new String[]{ewsId}), true);
        return loaded.size() == 0 ? null : ((MemoryStream) loaded.get_Item(0).getStream()).toArray();
    }

    /**
     * Deletes the specified attachments. Called from the updateContact methods.
     */
    protected void deleteAttachments(Iterable<RequestAttachmentIdType> toDelete) {
    }
    
}
