package com.aspose.email;

import com.aspose.email.internal.cryptography.Base64DecodeTransform;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.io.FileUtils;
import com.aspose.email.internal.io.PathUtils;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.InternetHeaderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MimeContentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfPathsToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PostItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import java.util.Iterator;

import javax.xml.bind.JAXBElement;

abstract class ExchangeClientBase2 extends EWSClient {
    protected String mailboxAddress;
    protected boolean useSsl;
    String charsetName;
    private boolean initialized;
    protected Dictionary<String, String> customHeaders = new Dictionary<String, String>();
	protected Object lock3 = new Object();

	static boolean isNamedProperty(PidTagPropertyDescriptor wrapper)
	{
		if (wrapper.getId() >= 0x0001 && wrapper.getId() <= 0x0BFF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x0C00 && wrapper.getId() <= 0x0DFF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x0E00 && wrapper.getId() <= 0x0FFF)
		{
			return true;
		}
		else if (wrapper.getId() >= 0x1000 && wrapper.getId() <= 0x2FFF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x3000 && wrapper.getId() <= 0x33FF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x3400 && wrapper.getId() <= 0x35FF)
		{
			return true;
		}
		else if (wrapper.getId() >= 0x3600 && wrapper.getId() <= 0x36FF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x3700 && wrapper.getId() <= 0x38FF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x3900 && wrapper.getId() <= 0x39FF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x3A00 && wrapper.getId() <= 0x3BFF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x3C00 && wrapper.getId() <= 0x3CFF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x3D00 && wrapper.getId() <= 0x3DFF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x3E00 && wrapper.getId() <= 0x3EFF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x4000 && wrapper.getId() <= 0x57FF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x5800 && wrapper.getId() <= 0x5FFF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x6000 && wrapper.getId() <= 0x65FF)
		{
			return true;
		}
		else if (wrapper.getId() >= 0x6600 && wrapper.getId() <= 0x67FF)
		{
			return true;
		}
		else if (wrapper.getId() >= 0x6800 && wrapper.getId() <= 0x7BFF)
		{
			return false;
		}
		else if (wrapper.getId() >= 0x7C00 && wrapper.getId() <= 0x7FFF)
		{
			return true;
		}
		else if (wrapper.getId() >= 0x8000 && wrapper.getId() <= 0xFFFF)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
    public MailMessage fetchMessage(String messageUri)
    {
        if (StringHelper.isNullOrEmpty(messageUri)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        else
        {
            MailMessageCollection col = this.fetchMessages(Array.toGenericList(new String[] {messageUri}), null);
            if (col.size() >= 1)
            {
                return col.get_Item(0);
            }
            else
            {
                return null;
            }
        }
    }

    public MailMessage fetchMessage(String messageUri, Iterable<PropertyDescriptor> extendedProperties)
    {
        MailMessageCollection col = this.fetchMessages(Array.toGenericList(new String[] {messageUri}), extendedProperties);
        if (col.size() >= 1)
        {
            return col.get_Item(0);
        }
        else
        {
            return null;
        }
    }

    public MailMessageCollection fetchMessages(ExchangeMessageInfoCollection messageInfos)
    {
        return this.fetchMessagesByInfo(messageInfos);
    }

    public MailMessageCollection fetchMessagesByInfo(Iterable<ExchangeMessageInfo> iterable)
    {
        if (iterable == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        List<String> list = new List<String>();
        for(ExchangeMessageInfo info : iterable)
        {
           list.addItem(info.getUniqueUri());
        }
        if(list.size() == 0)
        {
          return new MailMessageCollection();
        }
        return this.fetchMessages(list);
    }

    public MailMessageCollection fetchMessages(StringCollection messageUris)
    {
        if (messageUris == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (messageUris.size() == 0)
        {
            return new MailMessageCollection();
        }
        else
        {
            return this.fetchMessages(Array.toGenericList((String[]) ArrayHelper.cast(new ArrayList(messageUris).
            		toArray(ArrayHelper.typeOf(String.class)), String[].class)));
        }
    }

    public MailMessageCollection fetchMessages(Iterable<String> uris)
    {
        return this.fetchMessages(uris, Array.toGenericList(new PropertyDescriptor[0]));
    }

    protected Iterable<BasePathToElementType> convertPaths(NonEmptyArrayOfPathsToElementType type)
    {
        List<BasePathToElementType> paths = new List<BasePathToElementType>();
        if (type == null)
        {
            return paths;
        }

        for (JAXBElement<? extends BasePathToElementType> baseElement : type.getPath())
        {
            paths.add(baseElement.getValue());
        }

        return paths;
    }

    public MailMessageCollection fetchMessages(Iterable<String> uris, Iterable<PropertyDescriptor> extendedProperties)
    {
        if (uris == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        List<BaseItemIdType> ids = new List<BaseItemIdType>();

        for (String uri : uris)
        {
            ItemIdType itemId = new ItemIdType();
            itemId.setId(uri);
            ids.addItem(itemId);
        }

        if(ids.size() == 0)
            return new MailMessageCollection();

        BasePathToElementType[] paths = {
                toUnindexedFieldPath(UnindexedFieldURIType.ITEM_INTERNET_MESSAGE_HEADERS),
                toUnindexedFieldPath(UnindexedFieldURIType.ITEM_IS_DRAFT) };

        if (extendedProperties == null)
        {
            Array.toGenericList(new PropertyDescriptor[0]);
        }

        List<PropertyDescriptor> props = new List<PropertyDescriptor>();

        if (extendedProperties != null)
        {
            for (PropertyDescriptor prop : extendedProperties)
            {
                props.add(prop);
            }
        }
        props.addRange(Array.toGenericList(new PropertyDescriptor[] {
                KnownPropertyList.ORIGINAL_DISPLAY_TO,
                KnownPropertyList.VERB_STREAM,
                KnownPropertyList.TRANSPORT_MESSAGE_HEADERS}));

        GetItemType getItemRequest = new GetItemType();
        getItemRequest.setItemIds((BaseItemIdType[]) ids.toArray(new BaseItemIdType[0]));
        getItemRequest.setItemShape(new ItemResponseShapeType());
        getItemRequest.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        getItemRequest.getItemShape().setIncludeMimeContent(true);
        getItemRequest.getItemShape().setAdditionalProperties(mergePathsWithDescriptors(props,
                convertPaths(getItemRequest.getItemShape().getAdditionalProperties()),
                Array.toGenericList(paths)));
        
        GetItemResponseType itemResponse;

        itemResponse = this.createServiceBinding().getItem(getItemRequest);

        MailMessageCollection result = new MailMessageCollection();

        for (ItemInfoResponseMessageType rm : (java.util.List<ItemInfoResponseMessageType>) (java.util.List) itemResponse
                .getResponseMessages().getItems())
        {
            if (rm.getResponseClass() != ResponseClassType.SUCCESS)
            {
                throw new ExchangeException(StringHelper.format(
                		StringDecoder.decode(new byte[]{}),
                		new Object[]{ArrayHelper.box(rm.getResponseCode()),
                		rm.getMessageText()}));
            }

            if (rm.getItems().getItems() != null)
            {
                for (ItemType receivedItem : rm.getItems().getItems())
                {
                    MessageType message = ArrayHelper.tryCast(receivedItem, MessageType.class);
                    PostItemType postItem = ArrayHelper.tryCast(receivedItem, PostItemType.class);

                    MailAddressCollection to = new MailAddressCollection();
                    to.setEncoding(EncodingProvider.getDefaultEncoding());

                    List<PropertyDescriptor> propertyToRetrieve = new List<PropertyDescriptor>();

                    if (extendedProperties != null)
                    {
                        for (PropertyDescriptor propertyRequested : extendedProperties)
                        {
                            propertyToRetrieve.add(propertyRequested);
                        }
                    }
                    //properties from mapi message
                    Dictionary<PropertyDescriptor, Object> mapiProps = new Dictionary<PropertyDescriptor, Object>();
					String originalDisplayTo = null;
					String votingButtons = null;
					if(receivedItem.getExtendedProperty().size() > 0)
                    {
                        for (ExtendedPropertyType p : receivedItem.getExtendedProperty())
                        {
                        	PropertyDescriptor pd = toPropertyDescriptor(p.getExtendedFieldURI());
							Object valueObj = convertValue(pd, p.getItem(), charsetName);
                            if (propertyToRetrieve.indexOf(pd) != -1)
                            {
                                mapiProps.addItem(pd, valueObj);
                            }
                            if (PropertyDescriptor.op_Equality(pd, KnownPropertyList.TRANSPORT_MESSAGE_HEADERS))
                            {
                                byte[] bytearray = EncodingProvider.getDefaultEncoding().getBytes(valueObj.toString());
                                MemoryStream memoryStream = new MemoryStream(bytearray);
                                MimeEntityReader reader = new MimeEntityReader(memoryStream);
                                MimeEntity entity = reader.readEntity();
                                MessageHeaderAccessor accessor = new
                                        MessageHeaderAccessor(entity != null ? entity.getHeaders() : new HeaderCollection());
                                if (accessor.getCcAddresses() != null) {
                                    Iterator iterator = accessor.getCcAddresses().iterator();
                                    while (iterator.hasNext())
                                    {
                                        to.addMailAddress((MailAddress) iterator.next());
                                    }
                                }
                            }
                            else if (PropertyDescriptor.op_Equality(pd,  KnownPropertyList.ORIGINAL_DISPLAY_TO))
                            {
                                originalDisplayTo = StringHelper.normalize(p.getItem().toString());
                            }
                            else if (PropertyDescriptor.op_Equality(pd, KnownPropertyList.VERB_STREAM))
                            {
                                byte [] verb = (byte[]) valueObj;
                                FollowUpOptions options = new FollowUpOptions();
                                options.parseVotingButtons(verb);
                                votingButtons = options.getVotingButtons();
                            }
                        }
                    }
                    MimeContentType base64mimeContent = null;
                    if (message != null)
                    {
                        base64mimeContent = message.getMimeContent();
                    }
                    else if (postItem != null)
                    {
                        base64mimeContent = postItem.getMimeContent();
                    }
                    if (base64mimeContent != null)
                    {
                        MailMessage reply = null;
                        final int bufferLength = 256;

                        try
                        {
                            byte[] data = Base64Utils.fromBase64String(base64mimeContent.getValue());
                            reply = MailMessage.loadFromStream(new MemoryStream(data));
                        }
                        catch (java.lang.OutOfMemoryError oome)
                        {
                            // the content does not fit in memory: decode it block by block into a temporary file
                            String fileName = PathUtils.getTempFileName();
                            try
                            {
                            	FileStream file = FileUtils.create(fileName);
                                try
                                {
                                	Base64DecodeTransform base64 = new Base64DecodeTransform(0);
                                    byte[] outputBuffer = new byte[bufferLength];
                                    byte[] inputBuffer = new byte[bufferLength];
                                    int k = 0;
                                    int index = 0;
                                    while (k + inputBuffer.length < base64mimeContent.getValue().length())
                                    {
                                        for (index = 0; index < inputBuffer.length; k++, index++)
                                        {
                                            inputBuffer[index] = Base64Utils.charToByte(base64mimeContent.getValue().charAt(k));
                                        }
                                        int processed = base64.transformBlock(inputBuffer, 0, index, outputBuffer, 0);
                                        file.write(outputBuffer,0, processed);
                                    }
                                    for (index = 0; k < base64mimeContent.getValue().length() && index < inputBuffer.length; k++, index++)
                                    {
                                        inputBuffer[index] = Base64Utils.charToByte(base64mimeContent.getValue().charAt(k));
                                    }
                                    outputBuffer = base64.transformFinalBlock(inputBuffer, 0, index);
                                    file.write(outputBuffer,0,outputBuffer.length);
                                    base64.clear();
                                }
                                finally
                                {
                                    if (file != null)
                                    {
                                        file.dispose();
                                    }
                                }
                                FileStream file1 = FileUtils.openRead(fileName);
                                try
                                {
                                    reply = MailMessage.loadFromStream(file1);
                                    reply.setEncoding(EncodingProvider.getDefaultEncoding());
                                }
                                finally
                                {
                                    if (file1 != null)
                                    {
                                        file1.dispose();
                                    }
                                }
                            }
                            finally
                            {
                                FileUtils.delete(fileName);
                            }
                        }
                        if (reply != null)
                        {
                          //set extended props from mapi-message
                            for (PropertyDescriptor pd : mapiProps.getKeys())
                            {
                                Object valueObj = mapiProps.get_Item(pd);
                                reply.getPropertyValues().addItem(pd, valueObj);
                            }
                            //set 'To' addresses taken from the transport headers
                            if(to != null && (reply.getTo()==null || reply.getTo().size()<=to.size()))
                                reply.setTo(to);

                            //set voting buttons
                            if(votingButtons != null)
                            {
                                reply.getHeaders().add(StringDecoder.decode(new byte[]{}), votingButtons);
                            }

                            //set internetheader props
                            if(receivedItem.getInternetMessageHeaders() != null && receivedItem.getInternetMessageHeaders().size()>0)
                            {
                                for(InternetHeaderType iheader : receivedItem.getInternetMessageHeaders().getInternetMessageHeader())
                                {
                                    if(iheader != null && !StringHelper.isNullOrEmpty(iheader.getHeaderName()))
                                    {
                                        if(!reply.getHeaders().contains(iheader.getHeaderName()))
                                            reply.getHeaders().set_Item(iheader.getHeaderName(), iheader.getValue());
                                    }
                                }
                            }

                            //set itemclass and original to
                            if(!StringHelper.isNullOrEmpty(receivedItem.getItemClass()))
                                reply.getHeaders().add(ErrorCodeTable.nameAt(39), receivedItem.getItemClass());
                            if(!StringHelper.isNullOrEmpty(originalDisplayTo))
                                reply.getHeaders().add(ErrorCodeTable.nameAt(40), originalDisplayTo);
                            if(message!=null){
                                reply.isDraft(message.isDraftSpecified() && message.isDraft());
                                //set categories
                                reply.setCachedHeaderNames(message.getCategoriesArray());
                            }
                            result.addItem(reply);
                        }
                    }
                }
            }
        }
        return result;
    }

    @Deprecated
    public MapiMessage fetchMapiMessage(String uri)
    {
        return fetchMapiMessage(uri, null);
    }

    @Deprecated
    public MapiMessage fetchMapiMessage(String uri, Iterable<PropertyDescriptor> extendedProperties)
    {
        MapiMessage [] mapiMessages = fetchMapiMessages(Array.toGenericList(new String[]{uri}), extendedProperties);
        return mapiMessages != null && mapiMessages.length != 0 ? mapiMessages[0] : null;
    }

    public MapiMessage[] fetchMapiMessages(Iterable<String> uris)
    {
        return fetchMapiMessages(uris, null);
    }
}
