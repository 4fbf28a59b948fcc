/*
 * Reads mail items from an Exchange Web Services mailbox and turns them into MapiMessage objects,
 * and gathers the items of a folder with optional paging, count limits and descent into
 * subfolders. fetchMapiMessages sends one GetItem request for many ids, asks for MIME content,
 * decodes it into a MailMessage, adds extended properties and headers to it, and converts it.
 * fetchItem instead sends two GetItem requests, an ID-only one and then an all-properties one, and
 * fills in attachments through GetAttachment before mapping. Every listing and query method goes
 * through collectItemsRecursive, which relies on the subclass's fetchItems and listSubFolders.
 */
package com.aspose.email;

import com.aspose.email.internal.cryptography.Base64DecodeTransform;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.io.FileUtils;
import com.aspose.email.internal.io.PathUtils;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AttachmentInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.InternetHeaderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MimeContentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PostItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestAttachmentIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TaskType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;
import java.util.Iterator;
import java.util.List;

/**
 * Subclasses supply the per-folder fetch and the subfolder listing; every request here goes
 * through the binding returned by createServiceBinding.
 */
abstract class EWSClientBase extends AbstractEWSClient
{
	/**
	 * Passes its arguments unchanged to the base client.
	 */
	EWSClientBase(String mailboxUri, ICredentials credentials, WebProxy proxy)
	{
		super(mailboxUri, credentials, proxy);
	}

    protected String mailboxAddress;
    protected String password;
    protected boolean useSsl;
    
    /**
     * Given to convertValue as the charset whenever fetchMapiMessages converts an extended
     * property value.
     */
    String charsetName;
    private boolean initialized;

    protected Dictionary<String,String> customHeaders = new Dictionary<String,String>();

    protected java.lang.Object lock3 = new java.lang.Object();

    /** Finds the items of a folder: a page of them, or up to a count (0: all), that match the query when one is given. */
    protected abstract ItemType[] fetchItems(PageInfo pageInfo, String mailbox, String folderId, int messageCount, MailQuery filter);

    /** Lists the subfolders of a folder of a mailbox. */
    public abstract ExchangeFolderInfoCollection listSubFolders(String mailbox, String parentFolderUri);
    
    /**
     * Sends one GetItem request for all ids and returns the messages in response order. An item is
     * left out when it is neither a message nor a post, or when it has no MIME content, so the
     * result can be shorter than uris.
     */
    public MapiMessage[] fetchMapiMessages(Iterable<String> uris, Iterable<PropertyDescriptor> extendedProperties) 
    {
        // Only uris must be non-null; a null extendedProperties just means that no caller
        // properties are requested or copied.
        if (uris == null)
        {
            throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }

        com.aspose.email.system.collections.generic.List<BaseItemIdType> itemsIds = new com.aspose.email.system.collections.generic.List<BaseItemIdType>();
        for (String itemId : uris)
        {
            // Each uri becomes a bare item id with no change key, and duplicate uris stay as
            // separate ids.
            ItemIdType idItem = new ItemIdType();
            idItem.setId(itemId);
            itemsIds.addItem(idItem);
        }
        // An empty iterable returns an empty array without contacting the server.
        if (itemsIds.size() == 0)
        {
            return new MapiMessage[0];
        }
        // The headers and the draft flag are asked for by name because the merge below reads them
        // (the header loop and the isDraft call).
        BasePathToElementType[] itemTags = new BasePathToElementType[]
        {
            toUnindexedFieldPath(UnindexedFieldURIType.ITEM_INTERNET_MESSAGE_HEADERS),
            toUnindexedFieldPath(UnindexedFieldURIType.ITEM_IS_DRAFT)
        };
        
        com.aspose.email.system.collections.generic.List<PropertyDescriptor> additionalProperties = new com.aspose.email.system.collections.generic.List<PropertyDescriptor>();

        // The whole common property set is requested in addition to whatever the caller asked for.
        PropertyDescriptor[] commonPropDescriptions = KnownPropertyList.getValues().find(new com.aspose.email.internal.numerics.Guid[] {KnownPropertySets.COMMON.toInternalGuid()});

        if (extendedProperties != null)
        {
            for (PropertyDescriptor extendedDescription : extendedProperties)
            {
                additionalProperties.add(extendedDescription);
            }
        }
        additionalProperties.addRange(Array.toGenericList(commonPropDescriptions));
        // These three descriptors feed the To, voting-button and header handling in the per-item
        // loop, so they are requested even when the caller did not list them.
        additionalProperties.addRange(Array.toGenericList(new PropertyDescriptor[] { KnownPropertyList.ORIGINAL_DISPLAY_TO, KnownPropertyList.VERB_STREAM, KnownPropertyList.TRANSPORT_MESSAGE_HEADERS }));
        
        GetItemType getItemType = new GetItemType();
        getItemType.setItemIds(itemsIds.toArray(new BaseItemIdType[0]));
        getItemType.setItemShape(new ItemResponseShapeType());
        getItemType.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        getItemType.getItemShape().setIncludeMimeContent(true);
        // Combines the descriptors and the two field paths into the shape's additional properties.
        // MIME content is switched on because the message body is rebuilt from it.
        getItemType.getItemShape().setAdditionalProperties(ExchangeClientBase2.mergePathsWithDescriptors(additionalProperties, getItemType.getItemShape().getAdditionalProperties(), 
            Array.toGenericList(itemTags)));

        // A single round trip serves every id.
        GetItemResponseType response = createServiceBinding().getItem(getItemType);
        
        com.aspose.email.system.collections.generic.List<MapiMessage> messages = new com.aspose.email.system.collections.generic.List<MapiMessage>();
        
        // The raw list is cast on the assumption that each response is an item-info response.
        List<ItemInfoResponseMessageType> responseMessages = (List<ItemInfoResponseMessageType>) (List) response.getResponseMessages().getItems();
        for (ItemInfoResponseMessageType itemInfoResponse : responseMessages)
        {
            // The first failed response throws for the whole call, and messages already built from
            // earlier responses are dropped.
            if (itemInfoResponse.getResponseClass() != ResponseClassType.SUCCESS)
            {
                throw new ExchangeException(StringHelper.format(MessageDecoder.decode(new byte[]{}),
                    new Object[] { ArrayHelper.enumToString(itemInfoResponse.getResponseCode()), itemInfoResponse.getMessageText() }));
            }
            if (itemInfoResponse.getItems().getItems() != null)
            {
                for (ItemType item : itemInfoResponse.getItems().getItems())
                {
                    // asType returns null for a non-matching type, so an item that is neither a
                    // message nor a post ends with no MIME content and is skipped further down.
                    MessageType msg = (MessageType)ArrayHelper.asType(item, MessageType.class);
                    PostItemType postItem = (PostItemType)ArrayHelper.asType(item, PostItemType.class);

                    MailAddressCollection ccAddrs = new MailAddressCollection();
                    ccAddrs.setEncoding(EncodingProvider.getDefault());
                    String origDispTo = null;
                    String verbStream = null;

                    // Rebuilt for each item from the caller's list alone. As a result, only
                    // caller-named properties are copied onto the message, while the common set
                    // and the three fixed descriptors are only read.
                    com.aspose.email.system.collections.generic.List<PropertyDescriptor> descriptions = new com.aspose.email.system.collections.generic.List<PropertyDescriptor>();
                    if (extendedProperties != null)
                    {
                        for (PropertyDescriptor extendedProperty : extendedProperties)
                        {
                            descriptions.add(extendedProperty);
                        }
                    }
                    
                    Dictionary<PropertyDescriptor, java.lang.Object> mapiProperties = new Dictionary<PropertyDescriptor, java.lang.Object>();
                    // Every returned extended property is converted once, and its descriptor then
                    // decides both whether it is copied and whether it has a special meaning.
                    if (item.getExtendedProperty() != null)
                    {
                        for (ExtendedPropertyType singleValue : item.getExtendedProperty())
                        {
                            PropertyDescriptor desc = toPropertyDescriptor(singleValue.getExtendedFieldURI());
                            java.lang.Object realValue = convertValue(desc, singleValue.getItem(), charsetName);

                            // The lookup depends on PropertyDescriptor equality. A descriptor the
                            // caller did not list is not copied.
                            if (descriptions.indexOf(desc) != -1)
                            {
                                mapiProperties.addItem(desc, realValue);
                            }

                            if (PropertyDescriptor.op_Equality(desc, KnownPropertyList.TRANSPORT_MESSAGE_HEADERS))
                            {
                                // The transport headers are turned back into bytes with the
                                // default encoding and parsed as a MIME header block, only to
                                // collect their Cc addresses. If parsing yields no entity, an
                                // empty header collection is used and nothing is added.
                                byte[] headerBuffer = EncodingProvider.getDefault().getBytes(realValue.toString());
                                MemoryStream mstrm = new MemoryStream(headerBuffer);
                                MimeEntity mime = new MimeMessageReader(mstrm).parseMessage();
                                MessageHeaderAccessor messageHeader = new MessageHeaderAccessor(mime != null ? mime.getHeaders() : new HeaderCollection());

                                if (messageHeader.getCcAddresses() != null)
                                {
                                    Iterator iterator = messageHeader.getCcAddresses().iterator();
                                    while (iterator.hasNext())
                                    {
                                        ccAddrs.addMailAddress((MailAddress) iterator.next());
                                    }
                                }
                            }
                            else if (PropertyDescriptor.op_Equality(desc, KnownPropertyList.ORIGINAL_DISPLAY_TO))
                            {
                                // Uses the raw item text rather than the converted value.
                                origDispTo = StringHelper.normalize(singleValue.getItem().toString());
                            }
                            else if (PropertyDescriptor.op_Equality(desc, KnownPropertyList.VERB_STREAM))
                            {
                                // The verb-stream value must convert to a byte array. Its voting
                                // buttons are parsed and kept as one string.
                                byte[] str = (byte[])realValue;
                                FollowUpOptions followUpOptions = new FollowUpOptions();
                                followUpOptions.parseVotingButtons(str);
                                verbStream = followUpOptions.getVotingButtons();
                            }
                        }
                    }

                    // MIME content is read only from message and post items.
                    MimeContentType mime = null;
                    if (msg != null)
                    {
                        mime = msg.getMimeContent();
                    }
                    else if (postItem != null)
                    {
                        mime = postItem.getMimeContent();
                    }
                    if (mime != null)
                    {
                        MailMessage wmmsg = null;
                        try 
                        {
                            // The first attempt decodes the whole Base64 text in memory.
                            byte[] byteArray = Base64Utils.decode(mime.getValue());
                            wmmsg = MailMessage.loadFromStream(new MemoryStream(byteArray));
                        } 
                        catch (OutOfMemoryError e) 
                        {
                            // Too large to decode in memory: decode through a temporary file instead
                            final String path = PathUtils.getTempFileName();
                            // The outer finally deletes the temporary file whether decoding or
                            // loading succeeds or throws.
                            try 
                            {
                                FileStream fs = FileUtils.create(path);
                                try 
                                {
                                    // Decodes in 256-character blocks, so only small buffers are
                                    // held in memory.
                                    Base64DecodeTransform converter = new Base64DecodeTransform(0); 
                                    byte[] buf = new byte[256];
                                    byte[] encoded = new byte[256];
                                    int i = 0;
                                    int k;
                                    // Runs only while a full block still leaves characters after
                                    // it. For 600 characters, blocks start at 0 and 256; at i =
                                    // 512 the check 768 < 600 fails, and the last 88 characters go
                                    // to the final block. For exactly 512 characters, only the
                                    // first block runs and 256 characters remain, which still fit
                                    // in encoded.
                                    while (i + encoded.length < mime.getValue().length())
                                    {
                                        for (int j = 0; j < encoded.length; j++)
                                        {
                                            encoded[j] = Base64Utils.toByte(mime.getValue().charAt(i++));
                                        }

                                        // k is the number of decoded bytes written into buf. Only
                                        // those bytes are written to the file.
                                        k = converter.transformBlock(encoded, 0, encoded.length, buf, 0);
                                        fs.write(buf, 0, k);
                                    }

                                    // Copies the remaining characters, never more than 256 because
                                    // of the loop condition above, into the start of encoded, and
                                    // m counts them.
                                    int m = 0;
                                    for (; i < mime.getValue().length() && m < encoded.length; i++, m++)
                                    {
                                        encoded[m] = Base64Utils.toByte(mime.getValue().charAt(i));
                                    }

                                    // The final block flushes any partial group the transform
                                    // still holds together with the tail, so no trailing bytes are
                                    // lost.
                                    byte[] decoded = converter.transformFinalBlock(encoded, 0, m);
                                    fs.write(decoded, 0, decoded.length); 
                                    converter.clear();
                                } 
                                finally
                                {
                                    if (fs != null) fs.dispose();
                                }

                                // The write stream is disposed first, then the file is opened
                                // again for reading, so the loader reads what was written.
                                fs = FileUtils.openRead(path);
                                try 
                                {
                                    wmmsg = MailMessage.loadFromStream(fs);
                                    // Only the file-based path sets the default encoding on the
                                    // loaded message.
                                    wmmsg.setEncoding(EncodingProvider.getDefault());
                                }  
                                finally
                                {
                                    if (fs != null) fs.dispose();
                                }
                            } 
                            finally
                            {
                                FileUtils.delete(path);
                            }
                        }

                        if (wmmsg != null)
                        {
                            // Adds the caller-requested extended properties to the message's
                            // property values.
                            for (PropertyDescriptor desc : mapiProperties.getKeys())
                            {
                                java.lang.Object val = mapiProperties.get_Item(desc);
                                wmmsg.getPropertyValues().addItem(desc, val);
                            }

                            if (ccAddrs != null && (wmmsg.getTo() == null || wmmsg.getTo().size() <= ccAddrs.size()))
                            {
                                wmmsg.setTo(ccAddrs);
                            }

                            if (verbStream != null)
                            {
                                // The voting-button text gathered from the verb stream becomes a
                                // header on the message.
                                wmmsg.getHeaders().add(MessageDecoder.decode(new byte[]{}), verbStream);
                            }

                            // EWS headers only fill in names that the MIME content lacks, so MIME
                            // values win on a duplicate, and entries that are null or have an
                            // empty name are ignored.
                            if (item.getInternetMessageHeaders() != null && item.getInternetMessageHeaders().size() > 0)
                            {
                                for (InternetHeaderType iht : item.getInternetMessageHeaders().getInternetMessageHeader())
                                {
                                    if (iht != null && !StringHelper.isNullOrEmpty(iht.getHeaderName()) &&
                                            !wmmsg.getHeaders().contains(iht.getHeaderName()))
                                    {
                                        wmmsg.getHeaders().set_Item(iht.getHeaderName(), iht.getValue());
                                    }
                                }
                            }

                            if (!StringHelper.isNullOrEmpty(item.getItemClass()))
                            {
                                // The item class is stored as a header under the name that the
                                // table gives for this entry.
                                wmmsg.getHeaders().add(ErrorCodeTable.nameAt(39), item.getItemClass());
                            }

                            if (!StringHelper.isNullOrEmpty(origDispTo))
                            {
                                wmmsg.getHeaders().add(ErrorCodeTable.nameAt(40), origDispTo);
                            }

                            if (msg != null)
                            {
                                // Draft is true only when the server marked the flag as specified
                                // and set it. A post item keeps the loader's value.
                                wmmsg.isDraft(msg.isDraftSpecified() && msg.isDraft());
                                wmmsg.setCachedHeaderNames(msg.getCategoriesArray());
                            }

                            // Converts the merged mail message, then applies item-level properties
                            // from the EWS message object.
                            MapiMessage mapiMsg = MapiMessage.fromMailMessage(wmmsg);
                            ContactMapper.applyItemProperties(msg, mapiMsg);

                            messages.addItem(mapiMsg);
                        }
                    }
                }
            }
        }
        
        return messages.toArray(new MapiMessage[0]);
    }
    
    /**
     * Resolves the uri with an ID-only request, then loads the full item through loadMapiMessage.
     * Only the first returned item is used.
     */
    public MapiMessage fetchItem(String uri)
    {
        if (StringHelper.isNullOrEmpty(uri))
        {
            // A null or empty uri is rejected before any request is made.
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        }

        GetItemType itemType = buildGetItemRequest(uri, DefaultShapeNamesType.ID_ONLY, null);
        com.aspose.email.system.collections.generic.List<ItemType> foundItems = fetchItems(itemType);
        return loadMapiMessage(foundItems.get(0), (Iterable<PropertyDescriptor>)null);
    }

    /**
     * Same as the one-argument form, but the caller's extended properties are added to the second,
     * full-properties request.
     */
    public MapiMessage fetchItem(String uri, Iterable<PropertyDescriptor> extendedProperties)
    {
        if (StringHelper.isNullOrEmpty(uri))
        {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        }
        
        GetItemType itemType = buildGetItemRequest(uri, DefaultShapeNamesType.ID_ONLY, null);
        com.aspose.email.system.collections.generic.List<ItemType> foundItems = fetchItems(itemType);
        return loadMapiMessage(foundItems.get(0), extendedProperties);
    }

    /**
     * Builds a GetItem request for a single id with the given base shape and extra paths (null
     * means none). The change key is cleared, so the request names the item by id alone.
     */
    private GetItemType buildGetItemRequest(String uniqueId, DefaultShapeNamesType shape, BasePathToElementType[] extra)
    {
        GetItemType itemType = new GetItemType();
        itemType.setItemShape(new ItemResponseShapeType());
        itemType.getItemShape().setBaseShape(shape);
        itemType.getItemShape().setAdditionalProperties(extra);
        ItemIdType idItem = ExchangeClientBase2.toItemIdOrThrow(uniqueId);
        idItem.setChangeKey(null);
        itemType.setItemIds(new BaseItemIdType[] {idItem});
        return itemType;
    }
    
    /**
     * Unlike the abstract folder fetch, this runs one explicit request. It throws when the
     * response list is null or empty, and also on the first failure, where a missing response code
     * is shown as "-". Successful responses of other types add nothing.
     */
    private com.aspose.email.system.collections.generic.List<ItemType> fetchItems(GetItemType request)
    {
        com.aspose.email.system.collections.generic.List<ItemType> foundItems = new com.aspose.email.system.collections.generic.List<ItemType>();
        GetItemResponseType response = createServiceBinding().getItem(request);
        List responses = response.getResponseMessages().getItems();
        if (responses == null || responses.size() == 0)
        {
            throw new ExchangeException("Object(s) retrieving failed.");
        }
        else
        {
            for (ResponseMessageType respMsgTemp : (List<ResponseMessageType>)responses)
            {
                if (respMsgTemp.getResponseClass() != ResponseClassType.SUCCESS)
                {
                    throw new ExchangeException("Object(s) retrieving failed. Response code: {0}, Message text: {1}", 
                        respMsgTemp.getResponseCode() != null ? respMsgTemp.getResponseCode().toString() : "-", respMsgTemp.getMessageText());
                }
                else
                {
                    ItemInfoResponseMessageType respMsg = (ItemInfoResponseMessageType)ArrayHelper.asType(respMsgTemp, ItemInfoResponseMessageType.class);
                    if (respMsg != null)
                    {
                        foundItems.addRange(respMsg.getItems().getItemOrMessageOrCalendarItem());
                    }
                }
            }
        }
        return foundItems;
    }
    
    /**
     * The second request uses the id the server returned in the first, asks for all properties
     * plus paths built from the descriptors, and loads attachments in place before mapping.
     */
    private MapiMessage loadMapiMessage(ItemType item, Iterable<PropertyDescriptor> extendedProperties)
    {
        String id = item.getItemId().getId();

        GetItemType itemType = buildGetItemRequest(id, DefaultShapeNamesType.ALL_PROPERTIES, ExchangeClientBase2.toPathsFromDescriptors(extendedProperties));
        com.aspose.email.system.collections.generic.List<ItemType> foundItems = fetchItems(itemType);
        
        loadAttachments(foundItems.get(0));
        return ContactMapper.toMapiMessage(foundItems.get(0), this);
    }

    /**
     * Fetches every attachment of the item in one GetAttachment request and puts the results back
     * by position. Response i fills attachment i: file attachments get their content, and item
     * attachments get their embedded item, whose own attachments are then loaded recursively. For
     * two attachments the ids go out as [a0, a1], and response 0 fills a0. Responses that carry no
     * attachment leave their slot unchanged.
     */
    private void loadAttachments(ItemType item)
    {
        if (item.getAttachments() != null && item.getAttachments().size() > 0)
        {
            // One request id per attachment, in the item's attachment order, so response positions
            // line up with the attachments.
            RequestAttachmentIdType[] requestAttachedIds = new RequestAttachmentIdType[item.getAttachments().size()];
            for (int i = 0; i < item.getAttachments().size(); i++)
            {
                AttachmentType at = (AttachmentType) item.getAttachmentsEx().get(i);

                RequestAttachmentIdType requestAttachedId = new RequestAttachmentIdType();
                requestAttachedId.setId(at.getAttachmentId().getId());
                requestAttachedIds[i] = requestAttachedId;
            }
            GetAttachmentType request = new GetAttachmentType();
            request.setAttachmentIds(requestAttachedIds);
            // A default attachment shape is sent, with no extra options set.
            request.setAttachmentShape(new AttachmentResponseShapeType());

            List responses = createServiceBinding().getAttachment(request).getResponseMessages().getItems();
            for (int i = 0; i < responses.size(); i++)
            {
                AttachmentInfoResponseMessageType taskResponse = (AttachmentInfoResponseMessageType)ArrayHelper.asType(responses.get(i), AttachmentInfoResponseMessageType.class);
                if (taskResponse != null)
                {
                    if (taskResponse.getAttachments().getItemAttachmentOrFileAttachment().size() > 0)
                    {
                        FileAttachmentType fileAttachment = (FileAttachmentType)ArrayHelper.asType(taskResponse.getAttachments().get(0), FileAttachmentType.class);
                        if (fileAttachment != null)
                        {
                            ((FileAttachmentType)item.getAttachmentsEx().get(i)).setContent(fileAttachment.getContent());
                        }

                        ItemAttachmentType itemAttachment = (ItemAttachmentType)ArrayHelper.asType(taskResponse.getAttachments().get(0), ItemAttachmentType.class);
                        if (itemAttachment != null)
                        {
                            ((ItemAttachmentType)item.getAttachmentsEx().get(i)).setItem(itemAttachment.getItem());
                            loadAttachments(itemAttachment.getItem());
                        }
                    }
                }
            }
        }
    }
    
    /**
     * These overloads default to no mailbox (null), no query and no descent into subfolders.
     */
    public String[] listItems(String folder)
    {
        return listItems(null, folder, null, false);
    }

    public String[] listItems(String mailbox, String folder)
    {
        return listItems(mailbox, folder, null, false);
    }

    public String[] listItems(String folder, MailQuery query)
    {
        return listItems(null, folder, query, false);
    }

    public String[] listItems(String mailbox, String folder, MailQuery query)
    {
        return listItems(mailbox, folder, query, false);
    }
    
    public String[] listItems(String folder, MailQuery query, boolean recursive)
    {
        return listItems(null, folder, query, recursive);
    }

    /**
     * Gathers every matching item (count 0 means no limit) and returns their ids. Task items are
     * formatted through formatItemId, while all other items return the raw id string.
     */
    public String[] listItems(String mailbox, String folder, MailQuery query, boolean recursive)
    {
        com.aspose.email.system.collections.generic.List<ItemType> items = new com.aspose.email.system.collections.generic.List<ItemType>();
        com.aspose.email.system.collections.generic.List<String> uniqueIds = new com.aspose.email.system.collections.generic.List<String>();
        collectItemsRecursive(items, null, mailbox, folder, 0, query, recursive);
        
        for (ItemType item : items)
        {
            uniqueIds.addItem(ArrayHelper.isType(item, TaskType.class)
                    ? ExchangeClientBase2.formatItemId(item.getItemId()) : item.getItemId().getId());
        }
        return uniqueIds.toArray(new String[0]);
    }
    
    /**
     * Same as queryItemsInMailbox with a null mailbox.
     */
    protected com.aspose.email.system.collections.generic.List<ItemType> queryItems(String folder,
        int count, MailQuery query, boolean includeSubFolders)
    {
        return queryItemsInMailbox(null, folder, count, query, includeSubFolders);
    }

    /**
     * Returns up to count items (0 means all) from the folder, and from its subfolders when asked.
     */
    protected com.aspose.email.system.collections.generic.List<ItemType> queryItemsInMailbox(String mailbox,
        String folder, int count, MailQuery query, boolean includeSubFolders)
    {
        com.aspose.email.system.collections.generic.List<ItemType> items = new com.aspose.email.system.collections.generic.List<ItemType>();
        collectItemsRecursive(items, null, mailbox, folder, count, query, includeSubFolders);
        return items;
    }
    
    /**
     * Same as queryItemsPageInMailbox with a null mailbox.
     */
    protected com.aspose.email.system.collections.generic.List<ItemType> queryItemsPage(PageInfo pageInfo,
        MailQuery query, String folder)
    {
        return queryItemsPageInMailbox(pageInfo, query, null, folder);
    }

    /**
     * Returns one page of items. Paging never descends into subfolders and passes a count of 0.
     */
    protected com.aspose.email.system.collections.generic.List<ItemType> queryItemsPageInMailbox(PageInfo pageInfo,
        MailQuery query, String mailbox, String folder)
    {
        com.aspose.email.system.collections.generic.List<ItemType> items = new com.aspose.email.system.collections.generic.List<ItemType>();
        collectItemsRecursive(items, pageInfo, mailbox, folder, 0, query, false);
        return items;
    }
    
    /**
     * Entry point for subfolder recursion. It passes a null mailbox to collectItemsRecursive.
     */
    protected void collectItems(com.aspose.email.system.collections.generic.List<ItemType> items,
        PageInfo pageInfo, String folder, int count, MailQuery query, boolean includeSubFolders)
    {
        collectItemsRecursive(items, pageInfo, null, folder, count, query, includeSubFolders);
    }

    /**
     * Appends the folder's items to items, then walks its subfolders depth first. Paging and
     * subfolder descent cannot be combined, and a count of 0 means no limit.
     */
    protected void collectItemsRecursive(com.aspose.email.system.collections.generic.List<ItemType> items,
        PageInfo pageInfo, String mailbox, String folder, int count, MailQuery query,
        boolean includeSubFolders)
    {
        if (pageInfo != null && includeSubFolders)
        {
            throw new AsposeException(StringHelper.concat(new String[] { "Inadmissible combination of parameters. ", MessageDecoder.decode(new byte[]{}) }));
        }
                
        // The subclass fetch returns at most count items from this folder, or the page when
        // pageInfo is given.
        items.addRange(Array.toGenericList(fetchItems(pageInfo, mailbox, folder, count, query)));

        // Stops after this folder when paging, when the limit has been reached, or when subfolders
        // were not requested.
        if (pageInfo != null || (count > 0 && items.size() >= count) || !includeSubFolders)
        {
            return;
        }

        // Each subfolder is asked only for the remaining count. With count 10 and 4 items gathered
        // so far, the first subfolder is asked for 6.
        for (ExchangeFolderInfo subFolder : listSubFolders(mailbox, folder))
        {
            collectItems(items, pageInfo, subFolder.getUri(), count - items.size(), query, includeSubFolders);
            // Ends the walk as soon as the accumulated list reaches the limit, so later subfolders
            // are never listed.
            if (count > 0 && items.size() >= count)
            {
                return;
            }
        }
    }
}
