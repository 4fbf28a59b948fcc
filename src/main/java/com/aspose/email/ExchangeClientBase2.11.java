package com.aspose.email;
import com.aspose.email.internal.runtime.Boxing;
import com.aspose.email.internal.numerics.IntegerExtensions;
import com.aspose.email.internal.numerics.LongHelper;
import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageDispositionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAllItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import java.util.List;

abstract class ExchangeClientBase2 extends EWSClient {
    protected String mailboxAddress;
    protected boolean useSsl;
    protected String userName;
    protected ServerVersionInfo serverVersion;
    String charsetName;
    private boolean initialized;
    protected Dictionary<String, Integer> folderIndexes;

    public String appendMessage(MapiMessage message) {
        return appendMessage(getMailboxInfo().getInboxUri(), message, false);
    }

    public String appendMessage(MapiMessage message, boolean markAsSent) {
        return appendMessage(getMailboxInfo().getInboxUri(), message, markAsSent);
    }

    public String appendMessage(String folderUri, MapiMessage message, boolean markAsSent) {
        if (StringExtensions.isNullOrEmpty(folderUri)) {
            throw new AsposeArgumentException("Parameter '{0}' is not specified", EncodedStrings.decode(new byte[]{}));
        }
        if (message == null) {
            throw new AsposeArgumentNullException(EncodedStrings.decode(new byte[]{}));
        }

        MailMessage emlMessage = message.toMailMessage(new MailConversionOptions());

        if (emlMessage.isDraft() != !markAsSent) {
            emlMessage = emlMessage.deepClone();
            emlMessage.isDraft(!markAsSent);
        }

        ItemType item = convertMailMessage(emlMessage, false);
        ContactMapper.copyProperties(message, null, item, new MapiPropertyFilter() 
        {
            @Override
            public String getDelegateId()
            {
                return EncodedStrings.decode(new byte[]{});
            }
            @Override
            public boolean matches(PropertyDescriptor pd)
            {
                return ExchangeClientBase2.this.isCoreMessageProperty(pd);
            }
        });

        long flags = markAsSent ? 4L : 8L;
        
        toExtendedProperty(KnownPropertyList.MESSAGE_FLAGS, LongHelper.format(flags), charsetName);
        
        String delTime = (DateTime.op_Inequality(emlMessage.getDateTime(), DateTime.MinValue) ? emlMessage.getDateTime() : DateTime.getNow())
                .toUniversalTime()
				.toString(EncodedStrings.decode(new byte[]{}));

        toExtendedPropertyType(KnownPropertyList.MESSAGE_DELIVERY_TIME, delTime);

        CreateItemType request = createItemRequest(folderUri);

        request.getItems().setItems(new ItemType[] { item });

        CreateItemResponseType response = createServiceBinding().createItem(request);

        if (((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringExtensions.format(EncodedStrings.decode(new byte[]{}),
                    new Object[]{Boxing.box(((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseCode()),
                    ((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getMessageText()}));
        }

        return ((ItemInfoResponseMessageType) response.getResponseMessages().getItems().get(0)).getItems().getItems()[0].getItemId().getId();
    }
/**
 * adds a collection of messages on the specified folder on the server
 * @param folderUri Uri that identifies the folder
 * @param messages messages to add
 * @return ids of the newly added messages
 */
    public String[] appendMessages(String folderUri, Iterable<MailMessage> messages) {
        if (StringExtensions.isNullOrEmpty(folderUri)) {
            throw new AsposeArgumentException("Parameter '{0}' is not specified", EncodedStrings.decode(new byte[]{}));
        }
        if (messages == null) {
            throw new AsposeArgumentNullException(EncodedStrings.decode(new byte[]{}));
        }

        com.aspose.email.system.collections.generic.List<ItemType> items = new com.aspose.email.system.collections.generic.List<ItemType>();
        com.aspose.email.system.collections.generic.List<MailMessage> packet = new com.aspose.email.system.collections.generic.List<MailMessage>();
        com.aspose.email.system.collections.generic.List<MailMessage> msgs = new com.aspose.email.system.collections.generic.List<MailMessage>();
        for (MailMessage message : messages)
        {
            msgs.add(message);
        }
        com.aspose.email.system.collections.generic.List<String> ids = new com.aspose.email.system.collections.generic.List<String>();
        
        // messages are sent to the server in batches of this size
        final int itemsPerRequest = 500;
        for (int i = 0; i < msgs.size(); i++)
        {
            packet.addItem(msgs.get_Item(i));

            if (packet.size() < itemsPerRequest && i + 1 < msgs.size())
            {
                continue;
            }
            
            CreateItemType request = createItemRequest(folderUri);
            
            for (MailMessage message : packet)
            {
                ItemType item = convertMailMessage(message, false);
                
                List<ExtendedPropertyType> extendedProperty1 = item.getExtendedProperty();
                if (extendedProperty1 == null)
                   extendedProperty1 = new java.util.ArrayList<ExtendedPropertyType>();

                com.aspose.email.system.collections.generic.List<ExtendedPropertyType> extendedProps = new com.aspose.email.system.collections.generic.List<ExtendedPropertyType>();
                extendedProps.addAll(extendedProperty1);

                long flags = 4L;
                if (message.isDraft())
                {
                    flags = 8L;
                }

                extendedProps.addItem(toExtendedPropertyType(KnownPropertyList.MESSAGE_FLAGS, LongHelper.format(flags)));

                String delTime = (DateTime.op_Inequality(message.getDateTime(), DateTime.MinValue) ? message.getDateTime() : DateTime.getNow())
                        .toUniversalTime()
						.toString(EncodedStrings.decode(new byte[]{}));

                extendedProps.addItem(toExtendedPropertyType(KnownPropertyList.MESSAGE_DELIVERY_TIME, delTime));

                item.setExtendedProperty(extendedProps.toArray(new ExtendedPropertyType[0]));

                items.addItem(item);
                request.getItems().setItems(items.toArray(new ItemType[0]));
            }
            CreateItemResponseType response = createServiceBinding().createItem(request);
            TextBuilder txt = new TextBuilder();

            for (ItemInfoResponseMessageType responseData : (List<ItemInfoResponseMessageType>) (List) response.getResponseMessages().getItems())
            {
                if (responseData.getResponseClass() != ResponseClassType.SUCCESS)
                {
                    txt.appendFormat(StringExtensions.concat(new String[]{"Operation failed. Response code: {0}, Message text: {1}",
                            EncodedStrings.decode(new byte[]{})}),
                            new Object[]{Boxing.box(responseData.getResponseCode()), responseData.getMessageText()});
                    continue;
                }
                ids.addItem(responseData.getItems().getItems()[0].getItemId().getId());
            }
            if (txt.getLength() > 0)
            {
                throw new ExchangeException(StringExtensions.trim(txt.toString()));
            }

            packet.clear(); // Clear for the next request
            items.clear(); // Clear for the next request

        }
        return ids.toArray(new String[0]);
    }

    protected final boolean isCoreMessageProperty(PropertyDescriptor descriptor) {
        return PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.MESSAGE_CLASS) || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.TAG_SUBJECT) || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.BODY) || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.BODY_HTML);
    }

    private CreateItemType createItemRequest(String folderUri) {
        CreateItemType createType = new CreateItemType();
       
        createType.setMessageDisposition(MessageDispositionType.SAVE_ONLY);
        createType.setSavedItemFolderId(new TargetFolderIdType());
        createType.getSavedItemFolderId().setItem(toBaseFolderId(folderUri));

        createType.setItems(new NonEmptyArrayOfAllItemsType());
        return createType;
    }

    protected BaseFolderIdType toBaseFolderId(String folderUri) {
        return parseFolderId((String) null, folderUri);
    }

    protected BaseFolderIdType parseFolderId(String mailboxAddress, String folderUri) {
        if (StringExtensions.isNullOrEmpty(folderUri)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        String uri = StringExtensions.replace(folderUri, " ", "");

        if (StringExtensions.areEqual(StringExtensions.toLower(uri), EncodedStrings.decode(new byte[]{}))) {
            DistinguishedFolderIdType folder = new DistinguishedFolderIdType();
            folder.setId(DistinguishedFolderIdNameType.MSGFOLDERROOT);
            String address = mailboxAddress;
            if (address == null) {
                address = "";
            }
            if (StringExtensions.trim(address).length() > 0) {
                folder.setMailbox(new EmailAddressType());
                folder.getMailbox().setEmailAddress(mailboxAddress);
            }

            return folder;
        }

        int pos;
        if (DistinguishedFolderIdNameType.isDefined(StringExtensions.toLower(uri))) {
            DistinguishedFolderIdType folder = new DistinguishedFolderIdType();
            folder.setId(DistinguishedFolderIdNameType.fromValue(uri.toLowerCase()));
            String address = mailboxAddress;
            if (address == null) {
                address = "";
            }
            if (StringExtensions.trim(address).length() > 0) {
                folder.setMailbox(new EmailAddressType());
                folder.getMailbox().setEmailAddress(mailboxAddress);
            }
            return folder;
        } else {
            // the uri holds the id length, a colon, then the id followed by the change key
            FolderIdType folder = new FolderIdType();
            pos = StringExtensions.lastIndexOf(uri,':');
            if (pos < 0) {
                throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
            }
            int idSize = 0;
            int[] idSize_OutParam = { idSize };
            if (!IntegerExtensions.tryParse(StringExtensions.substring(uri, 0, pos), idSize_OutParam)) {
                throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
            }
            idSize = idSize_OutParam[0];
            folder.setId(StringExtensions.substring(uri, pos + 1, idSize));
            folder.setChangeKey(StringExtensions.substring(uri, pos + 1 + idSize));

            return folder;
        }
    }

    protected String formatFolderId(FolderIdType folderId) {
        if (folderId == null || StringExtensions.isNullOrEmpty(folderId.getId())) {
            return null;
        }

        return StringExtensions.format(EncodedStrings.decode(new byte[]{}), new Object[]{Boxing.box(folderId.getId().length()), folderId.getId(), folderId.getChangeKey()});
    }

// <summary>
    // creates a new public folder
    // </summary>
    // <param name="name">folder name</param>
    // <param name="permissions">folder permissions</param>
    // <returns>the newly created folder</returns>
    public ExchangeFolderInfo createPublicFolder(String name, ExchangeFolderPermissionCollection permissions) {
        if (StringExtensions.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        if (permissions == null) {
            throw new AsposeArgumentNullException(EncodedStrings.decode(new byte[]{}));
        }

        DistinguishedFolderIdType parentFolderId = new DistinguishedFolderIdType();

        parentFolderId.setId(DistinguishedFolderIdNameType.PUBLICFOLDERSROOT);

        return createFolderCore(parentFolderId, name, permissions, null);
    }

// <summary>
    // creates a new public folder
    // </summary>
    // <param name="name">folder name</param>
    // <param name="permissions">folder permissions</param>
    // <param name="folderType">folder type</param>
    // <returns>the newly created folder</returns>
    public ExchangeFolderInfo createPublicFolder(String name, ExchangeFolderPermissionCollection permissions, int folderType) {
        if (StringExtensions.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        if (permissions == null) {
            throw new AsposeArgumentNullException(EncodedStrings.decode(new byte[]{}));
        }

        DistinguishedFolderIdType parentFolderId = new DistinguishedFolderIdType();

        parentFolderId.setId(DistinguishedFolderIdNameType.PUBLICFOLDERSROOT);

        return createFolderCore(parentFolderId, name, permissions, folderTypeToFolderClass(folderType));
    }

// <summary>
    // creates a new public folder
    // </summary>
    // <param name="parentFolderUri">parent folder id</param>
    // <param name="name">new folder name</param>
    // <param name="permissions">folder permissions</param>
    // <returns>the newly created folder</returns>
    public ExchangeFolderInfo createPublicFolder(String parentFolderUri, String name, ExchangeFolderPermissionCollection permissions) {
        if (StringExtensions.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        if (permissions == null) {
            throw new AsposeArgumentNullException(EncodedStrings.decode(new byte[]{}));
        }
        if (StringExtensions.isNullOrEmpty(parentFolderUri)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }

        return createFolderCore(toBaseFolderId(parentFolderUri), name, permissions, null);
    }

// <summary>
    // creates a new folder
    // </summary>
    // <param name="name">folder name</param>
    // <returns>the newly created folder</returns>
    public ExchangeFolderInfo createFolder(String name) {
        if (StringExtensions.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }

        return createFolder(getMailboxInfo().getRootUri(), name, null);
    }

// <summary>
    // creates a new folder
    // </summary>
    // <param name="name">folder name</param>
    // <param name="folderType">folder type</param>
    // <returns>the newly created folder</returns>
    public ExchangeFolderInfo createFolder(String name, int folderType) {
        if (StringExtensions.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }

        return createFolder(getMailboxInfo().getRootUri(), name, null, folderTypeToFolderClass(folderType));
    }

// <summary>
    // creates a new folder
    // </summary>
    // <param name="parentFolderUri">parent folder id</param>
    // <param name="name">new folder name</param>
    // <returns>the newly created folder</returns>
    public ExchangeFolderInfo createFolder(String parentFolderUri, String name) {
        if (StringExtensions.isNullOrEmpty(parentFolderUri)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        if (StringExtensions.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }

        return createFolder(parentFolderUri, name, null, null);
    }

// <summary>
    // creates a new folder
    // </summary>
    // <param name="parentFolderUri">parent folder id</param>
    // <param name="name">new folder name</param>
    // <param name="folderType">folder type</param>
    // <returns>the newly created folder</returns>
    public ExchangeFolderInfo createFolder(String parentFolderUri, String name, int folderType) {
        if (StringExtensions.isNullOrEmpty(parentFolderUri)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        if (StringExtensions.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }

        return createFolder(parentFolderUri, name, null, folderTypeToFolderClass(folderType));
    }

// <summary>
    // creates a new folder
    // </summary>
    // <param name="parentFolderUri">parent folder id</param>
    // <param name="name">new folder name</param>
    // <param name="permissions">folder permissions</param>
    // <returns>the newly created folder</returns>
    public ExchangeFolderInfo createFolder(String parentFolderUri, String name, ExchangeFolderPermissionCollection permissions) {
        if (StringExtensions.isNullOrEmpty(parentFolderUri)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        if (StringExtensions.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }

        return createFolderCore(toBaseFolderId(parentFolderUri), name, permissions, null);
    }

// <summary>
    // creates a new folder
    // </summary>
    // <param name="parentFolderUri">parent folder id</param>
    // <param name="name">new folder name</param>
    // <param name="permissions">folder permissions</param>
    // <param name="folderClass">folder class</param>
    // <returns>the newly created folder</returns>
    public ExchangeFolderInfo createFolder(String parentFolderUri, String name, ExchangeFolderPermissionCollection permissions, String folderClass) {
        if (StringExtensions.isNullOrEmpty(parentFolderUri)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        if (StringExtensions.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        return createFolderCore(toBaseFolderId(parentFolderUri), name, permissions, folderClass);
    }
}
