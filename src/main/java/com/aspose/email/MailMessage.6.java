package com.aspose.email;

import com.aspose.email.internal.core.DoubleExtensions;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.RandomSource;
import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.regex.ParseResult;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;

public class MailMessage extends MailMessageBase implements IMessage, IPreferredTextEncodingProvider, IDisposable, IGenericEnumerable<MailMessage>
{
    
    // Built from a GUID, the current time and a random number
    private final String uniqueId = StringExtensions.concat(new String[] { Guid.newGuid().toString(), MessageDecoder.decode(new byte[] {}), DateTime.getNow().toLongTimeString(), MessageDecoder.decode(new byte[] {}), DoubleExtensions.getStringAndParse(new RandomSource().nextDouble()) });
    
    private static final String baseHrefTag = MessageDecoder.decode(new byte[] {});
    private static final String blankValue = MessageDecoder.decode(new byte[] {});
    
    AlternateViewCollection alternateViews = new AlternateViewCollection();
    
    AttachmentCollection attachments = new AttachmentCollection();
    
    LinkedResourceCollection linkedResources = new LinkedResourceCollection();
    
    String plainTextBody;
    
    String htmlBody;
    
    boolean bodyHtml;
    private String[] cachedHeaderNames;
    private AlternateView bodyView;
    private TnefDocument bodyStore;
    List<String> boundaries = new List<String>();
    
    private void processRootEntity(MimeMultipart multipart)
    {
        if (multipart == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

        addBoundary(multipart);
        
        ContentType type = multipart.getContentType();
        if (type == null)
        {
            ContentType contentType1 = new ContentType(MessageDecoder.decode(new byte[] {}), true);
            multipart.setContentType(contentType1);
            type = contentType1;
        }
        
        ContentType contentType = type;
        String mediaType = StringExtensions.toLower(contentType.getMediaType());
        switch (headerIndexer.getIndex(mediaType))
        {
            case 7:
                addAttachment(multipart, true);
                break;
            case 14:
                processNestedEntity(multipart);
                break;
            case 15:
            case 20:
                if (multipart.getParts() != null && multipart.getParts().size() == 0 && multipart.getContentDisposition() != null && MessageDecoder.decode(new byte[] {}).equals(multipart.getContentDisposition().getDispositionType()))
                {
                    addAttachment(multipart, true);
                }
                else
                {
                    processMultipartEntity(multipart, true);
                }
                
                break;
            case 16:
                processEmbeddedParts(multipart);
                break;
            case 18:
                processTextPart(multipart, true, null);
                break;
            case 19:
                processHtmlPart(multipart, true, null);
                break;
            case 21:
                processSinglePart(multipart);
                break;
            case 22:
                if (multipart.getParts().size() > 0)
                {
                    processMultipartEntity(multipart, true);
                }
                else
                {
                    AlternateView view = new AlternateView(multipart.getContentStream(), contentType);
                    if (multipart.getTransferEncoding() != -1)
                    {
                        view.setTransferEncoding(multipart.getTransferEncoding());
                    }
                    
                    getAlternateViews().addItem(view);
                }
                
                break;
            default:
                if (StringExtensions.equals(mediaType, MessageDecoder.decode(new byte[] {})))
                {
                    processMultipartEntity(multipart, true);
                }
                else if (StringExtensions.equals(mediaType, MessageDecoder.decode(new byte[] {})))
                {
                    processTextPart(multipart, true, null);
                }
                else
                {
                    addAttachment(multipart, true);
                } 

                break;
        }

        if (plainTextBody == null)
        {
            extractPlainTextFromViews();
        }
    }
    
    private void extractPlainTextFromViews()
    {
        for (AlternateView alternateView : getAlternateViews())
        {
            if (alternateView.getContentType() != null && MessageDecoder.decode(new byte[] {}).equals(alternateView.getContentType().getMediaType()))
            {
                alternateView.prepare();
                MessageObject messageContent = MessageObject.parse(alternateView.getMimePart().getContentStream());
                if (messageContent != null)
                {
                    HeaderBlock textPart = (HeaderBlock) messageContent.getComponent(NamedNode2.separatorToken);
                    
                    if (textPart != null && textPart.getRecipients() != null && !StringExtensions.isNullOrEmpty(textPart.getRecipients().getValue()))
                    {
                        this.plainTextBody = textPart.getRecipients().getValue();
                    }
                    
                }
                else
                {
                    readPartText(alternateView.getMimePart(), false, null);
                }
                
            }
            
        }
        
    }
    
    private void processHtmlPart(MimePart part, boolean isTnef, AlternateView view)
    {
        if (part == null)
        {
            return;
        }
        
        if (htmlBody == null)
        {
            htmlBody = readPartText(part, isTnef, view);
            if (!StringExtensions.isNullOrEmpty(htmlBody))
            {
                this.bodyHtml = true;
            }
            
        }
        else
        {
            addAttachment(part, isTnef);
        }
        
    }
    
    private void processTextPart(MimePart part, boolean determineInline, AlternateView view)
    {
        if (part == null)
        {
            return;
        }
        
        if (plainTextBody == null)
        {
            // A part holding a message object is read but not kept as the plain text body
            if (MessageObject.isValid(part.getContentStream()))
                readPartText(part, determineInline, view);
            else
                plainTextBody = readPartText(part, determineInline, view);
            
        }
        else
        {
            addAttachment(part, determineInline);
        }
        
    }
    
    private void processSinglePart(MimePart part)
    {
        if (part == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }
        
        if (part.getContentStream() != null && part.getContentStream().getLength() != 0)
        {
            // Skip a part that holds only CR LF
            if (part.getContentStream().getLength() == 2 && part.getContentStream().readByte() == 13 && part.getContentStream().readByte() == 10)
            {
                return;
            }
            
            // Since we have read from body text/content stream, rewind is required to read nested parts correct
            part.rewind();
            List<MimeEntity> parts = MimeParser.readParts(part.getContentStream(), null);
            if (parts != null && parts.size() > 0)
            {
                part.getHeaders().set_Item(MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
                processRootEntity(new MimeMessageEntity(part.getHeaders(), parts));
                return;
            }
            
            part.rewind();
            if (TnefDocument.isTnefContentType(part) && !isMimeDirty())
            {
                MapiStreamReader reader = new MapiStreamReader(part.getContentStream());
                try
                {
                    byte[] content = new byte[(int) reader.getBaseStream().getLength()];
                    reader.read(content, 0, content.length);
                    
                    TnefDocument tnef = new TnefDocument(new MemoryStream(content));
                    if (tnef.isEmpty())
                        return;
                    
                    loadTnef(tnef);
                    tnef.hasContent = true;
                    bodyStore = tnef;
                }
                finally
                {
                    if (reader != null)
                        reader.dispose();
                    
                }
                
                return;
            }
            
            addAttachment(part, true);
        }
        
    }
    
    private void addBoundary(MimeEntity entity)
    {
        if (entity.getContentType() != null && !StringExtensions.isNullOrEmpty(entity.getContentType().getBoundary()))
        {
            if (!boundaries.containsItem(entity.getContentType().getBoundary()))
            {
                boundaries.addItem(entity.getContentType().getBoundary());
            }
            
        }
        
    }
    
    private void processRelatedParts(List<MimeEntity> topLevelParts)
    {
        if (topLevelParts == null || topLevelParts.size() == 0)
        {
            return;
        }
        
        MimeEntity mainBody = topLevelParts.get_Item(0);
        if (mainBody == null || (ArrayHelper.as(mainBody, MimeMultipart.class) == null))
        {
            return;
        }
        
        addBoundary(ArrayHelper.as(mainBody, MimeMultipart.class));
        
        List<MimeEntity> mainParts = ((MimeMultipart) mainBody).getParts();
        if (mainParts == null || mainParts.size() < 1)
        {
            return;
        }
        
        // Begin from the first part of internal main body and process it accordingly
        for (MimeEntity item : mainParts)
        {
            processBodyPart(item);
        }
        
        // Process body parts one by one
        for (int index = 1; index < topLevelParts.size(); index++)
        {
            processBodyPart(topLevelParts.get_Item(index));
        }
        
    }
    
    private void processBodyPart(MimeEntity subject)
    {
        ContentType contentType = subject.getContentType();
        if (contentType == null)
        {
            ContentType contentType1 = new ContentType(MessageDecoder.decode(new byte[] {}));
            subject.setContentType(contentType1);
            contentType = contentType1;
        }
        
        String mediaType = StringExtensions.toLower(contentType.getMediaType());
        switch (headerIndexer.getIndex(mediaType))
        {
            case 18:
                processTextPart(ArrayHelper.as(subject, MimePart.class), false, null);
                break;
            case 19:
                processHtmlPart(ArrayHelper.as(subject, MimePart.class), false, null);
                break;
            default:
                if (ArrayHelper.is(subject, MimeMultipart.class))
                {
                    for (MimeEntity _item : (((MimeMultipart) subject).getParts()))
                    {
                        processBodyPart(_item);
                    }
                }
                else
                {
                    addAttachment(ArrayHelper.as(subject, MimePart.class), false);
                }
                
                break;
        }
        
    }
    
    private void processMultipartEntity(MimeEntity multipart, boolean isTnef)
    {
        if (multipart == null || (ArrayHelper.as(multipart, MimeMultipart.class) == null))
        {
            return;
        }
        
        addBoundary(ArrayHelper.as(multipart, MimeMultipart.class));
        
        List<MimeEntity> parts = ((MimeMultipart) multipart).getParts();
        if (parts == null || parts.size() < 1)
        {
            return;
        }
        
        if (parts.size() == 2 && (parts.get_Item(0).getContentType() == null) && parts.get_Item(1).getContentType() != null && MessageDecoder.decode(new byte[] {}).equals(parts.get_Item(1).getContentType().getMediaType()))
        {
            // An untyped first part followed by a part of this media type is given a content type and read as body text
            parts.get_Item(0).setContentType(new ContentType(MessageDecoder.decode(new byte[] {})));
            MimePart part = ArrayHelper.as(parts.get_Item(0), MimePart.class);
            if (part != null)
            {
                part.setTransferEncoding(3);
            }
            
            processTextPart(ArrayHelper.as(parts.get_Item(0), MimePart.class), false, null);
        }
        else
        {
            ContentType innerType = parts.get_Item(0).getContentType();
            
            if (innerType == null)
            {
                ContentType contentType1 = new ContentType(MessageDecoder.decode(new byte[] {}));
                parts.get_Item(0).setContentType(contentType1);
                innerType = contentType1;
            }
            
            String mediaType = StringExtensions.toLower(innerType.getMediaType());
            switch (headerIndexer.getIndex(mediaType))
            {
                case 8:
                case 15:
                    processMultipartEntity(parts.get_Item(0), false);
                    break;
                case 14:
                    processNestedEntity(parts.get_Item(0));
                    break;
                case 16:
                    processEmbeddedParts(parts.get_Item(0));
                    break;
                case 18:
                    processTextPart(ArrayHelper.as(parts.get_Item(0), MimePart.class), false, null);
                    break;
                case 19:
                    processHtmlPart(ArrayHelper.as(parts.get_Item(0), MimePart.class), false, null);
                    break;
                case 23:
                    processRelatedParts(parts);
                    return;
                case 24:
                    List<MimeEntity> mainChildren = (((MimeMultipart) parts.get_Item(0)).getParts());
                    if (mainChildren == null || mainChildren.size() < 1)
                    {
                        break;
                    }
                    
                    for (MimeEntity item : mainChildren)
                    {
                        MimePart part = (MimePart) item;
                        // Parts of this media type are skipped
                        if (MessageDecoder.decode(new byte[] {}).equals(part.getContentType().getMediaType()))
                        {
                            continue;
                        }
                        
                        addAttachment(part, false);
                    }
                    
                    break;
                default:
                    if (StringExtensions.equals(mediaType, MessageDecoder.decode(new byte[] {})))
                    {
                        processTextPart(ArrayHelper.as(parts.get_Item(0), MimePart.class), false, null);
                    }
                    else
                    {
                        addAttachment((MimePart) ArrayHelper.as(parts.get_Item(0), MimePart.class), isTnef);
                    }
                    
                    break;
            }
        }
        
        for (int index = 1; index < parts.size(); index++)
        {
            ContentType contentType1 = parts.get_Item(index).getContentType();
            
            if (contentType1 == null)
            {
                ContentType type = new ContentType(MessageDecoder.decode(new byte[] {}));
                parts.get_Item(index).setContentType(type);
                contentType1 = type;
            }
            
            String mediaType = StringExtensions.toLower(contentType1.getMediaType());
            switch (headerIndexer.getIndex(mediaType))
            {
                case 14:
                    processNestedEntity((MimeMultipart) (parts.get_Item(index)));
                    break;
                case 15:
                    processMultipartEntity(parts.get_Item(index), false);
                    break;
                case 16:
                    processEmbeddedParts(parts.get_Item(index));
                    break;
                case 18:
                    if (parts.get_Item(index).getHeaders().contains(MessageDecoder.decode(new byte[] {})) && MessageDecoder.decode(new byte[] {}).equals(parts.get_Item(index).getHeaders().get_Item(MessageDecoder.decode(new byte[] {}))) || !StringExtensions.isNullOrEmpty(parts.get_Item(index).getContentType().getName()))
                    {
                        getAttachments().addItem(new Attachment(ArrayHelper.as(parts.get_Item(index), MimePart.class)));
                    }
                    else
                    {
                        processTextPart(ArrayHelper.as(parts.get_Item(index), MimePart.class), false, null);
                    }
                    
                    break;
                case 19:
                    processHtmlPart(ArrayHelper.as(parts.get_Item(index), MimePart.class), false, null);
                    break;
                case 20:
                case 24:
                    List<MimeEntity> subParts = null;
                    if (ArrayHelper.is(parts.get_Item(index), MimeMultipart.class))
                    {
                        subParts = (((MimeMultipart) parts.get_Item(index)).getParts());
                    }
                    else
                    {
                        subParts = new List<MimeEntity>();
                        subParts.addItem(parts.get_Item(index));
                    }
                    
                    if (subParts == null || subParts.size() < 1)
                    {
                        break;
                    }
                    
                    for (MimeEntity item : subParts)
                    {
                        MimePart part = (MimePart) item;
                        if ((parts.get_Item(index).getHeaders().contains(MessageDecoder.decode(new byte[] {}))) && MessageDecoder.decode(new byte[] {}).equals(parts.get_Item(index).getHeaders().get(MessageDecoder.decode(new byte[] {}))) && MessageDecoder.decode(new byte[] {}).equals((part.getContentType().getMediaType())))
                        {
                            part.setContentDisposition(new ContentDisposition(MessageDecoder.decode(new byte[] {})));
                        }
                        
                        addAttachment(part, false);
                    }
                    
                    break;
                default:
                    MimePart subPart = ArrayHelper.as(parts.get_Item(index), MimePart.class);
                    
                    if (subPart != null)
                    {
                        boolean isLinKedItem = isLinkedResource(subPart);
                        if (isLinKedItem || (subPart.getContentId() != null && subPart.getContentDisposition() != null && subPart.getContentDisposition().getInline() && isLinKedItem))
                        {
                            getLinkedResources().addItem(new LinkedResource(subPart));
                        }
                        else
                        {
                            addAttachment((MimePart) ArrayHelper.as(parts.get_Item(index), MimePart.class), false);
                        }
                        
                    }
                    
                    break;
            }
        }
        
    }
    
    private void processAlternateViewParts(MimeEntity parts, AlternateView alternateView)
    {
        if (parts == null || (ArrayHelper.as(parts, MimeMultipart.class) == null))
        {
            return;
        }
        
        addBoundary(ArrayHelper.as(parts, MimeMultipart.class));
        
        List<MimeEntity> internalParts = ((MimeMultipart) parts).getParts();
        if (internalParts == null || internalParts.size() < 1)
        {
            return;
        }
        
        for (MimeEntity item : internalParts)
        {
            MimePart subPart = (MimePart) item;
            ContentType contentType1 = subPart.getContentType();
            
            if (contentType1 == null)
            {
                ContentType contentType2 = new ContentType(MessageDecoder.decode(new byte[] {}));
                subPart.setContentType(contentType2);
                contentType1 = contentType2;
            }
            
            ContentType contentType = contentType1;
            String subMime = StringExtensions.toLower(contentType.getMediaType());
            switch (headerIndexer.getIndex(subMime))
            {
                case 14:
                    processNestedEntity(subPart);
                    break;
                case 15:
                    processMultipartEntity(subPart, false);
                    break;
                case 18:
                    processTextPart(subPart, false, alternateView);
                    break;
                case 19:
                    processHtmlPart(subPart, false, alternateView);
                    break;
                default:
                    if (StringExtensions.startsWith(contentType.getMediaType(), MessageDecoder.decode(new byte[] {}), (short) 5) && StringExtensions.equals(contentType.getName(), MessageDecoder.decode(new byte[] {}), (short) 5))
                    {
                        addAttachment(subPart, false);
                    }
                    else
                    {
                        if (alternateView.getDataStream() != null && alternateView.getDataStream().getLength() > 0)
                        {
                            alternateView.getLinkedResources().addItem(new LinkedResource(subPart));
                        }
                        else
                        {
                            getLinkedResources().addItem(new LinkedResource(subPart));
                        }
                        
                    }
                    
                    break;
            }
        }
        
    }
    
    private void removeAlternateView()
    {
        // Removes the first alternate view of one media type from the list
        AlternateView toRemove = null;
        for (AlternateView view : getAlternateViews())
        {
            if (view != null)
            {
                if (StringExtensions.compare(view.getContentType().getMediaType(), MessageDecoder.decode(new byte[] {}), (short) 5) == 0)
                {
                    toRemove = view;
                    break;
                }
                
            }
            
        }
        
        if (toRemove != null)
            getAlternateViews().removeItem(toRemove);
        
    }
    
    private void processEmbeddedParts(MimeEntity entity)
    {
        if (entity == null || (ArrayHelper.as(entity, MimeMultipart.class) == null))
        {
            return;
        }
        
        addBoundary(ArrayHelper.as(entity, MimeMultipart.class));
        
        List<MimeEntity> parts = ((MimeMultipart) entity).getParts();
        if (parts == null || parts.size() < 1)
        {
            return;
        }
        
        // Each part is routed by its content type and disposition
        for (MimeEntity item : parts)
        {
            MimePart part = (MimePart) item;
            ContentType type = part.getContentType();
            if (type == null)
            {
                ContentType contentType1 = new ContentType(MessageDecoder.decode(new byte[] {}));
                part.setContentType(contentType1);
                type = contentType1;
            }
            
            ContentType contentType = type;
            
            ContentDisposition disposition = ArrayHelper.as(part.getHeaders().getParsed(MessageDecoder.decode(new byte[] {})), ContentDisposition.class);
            
            String toLowerMediaType = StringExtensions.toLower(contentType.getMediaType());
            
            switch (headerIndexer.getIndex(toLowerMediaType))
            {
                case 14:
                    processNestedEntity(part);
                    break;
                case 16:
                    processEmbeddedParts(part);
                    break;
                case 18:
                    if (disposition != null && disposition.getFileName() != null && StringExtensions.endsWith(disposition.getFileName(), MessageDecoder.decode(new byte[] {})))
                    {
                        addAttachment(part, false);
                    }
                    else if (!StringExtensions.isNullOrEmpty(contentType.getName()) && StringExtensions.contains(contentType.getName(), MessageDecoder.decode(new byte[] {})))
                    {
                        addAttachment(part, false);
                    }
                    else
                    {
                        processTextPart(part, false, null);
                    }
                    
                    break;
                case 19:
                    processHtmlPart(part, false, null);
                    break;
                default:
                    if (isLinkedResource(part))
                    {
                        getLinkedResources().addItem(new LinkedResource(part));
                        break;
                    }
                    
                    if (disposition == null && StringExtensions.equals(toLowerMediaType, MessageDecoder.decode(new byte[] {})))
                    {
                        addAttachment(part, false);
                    }
                    else if (disposition == null && StringExtensions.equals(toLowerMediaType, MessageDecoder.decode(new byte[] {})))
                    {
                        addAttachment(part, false);
                    }
                    else if (StringExtensions.endsWith(toLowerMediaType, MessageDecoder.decode(new byte[] {})))
                    {
                        addAttachment(part, false);
                    }
                    else if (disposition != null && !StringExtensions.isNullOrEmpty(disposition.getFileName()) && StringExtensions.equals(disposition.getFileName(), MessageDecoder.decode(new byte[] {}), (short) 5))
                    {
                        addAttachment(part, false);
                    }
                    else if (disposition != null && StringExtensions.startsWith(disposition.getDispositionType(), MessageDecoder.decode(new byte[] {}), (short) 5))
                    {
                        addAttachment(part, false);
                    }
                    else
                    {
                        getLinkedResources().addItem(new LinkedResource(part));
                    }
                    
                    break;
            }
        }
        
    }
    
    private boolean isLinkedResource(MimePart linkedItem)
    {
        if (StringExtensions.isNullOrEmpty(htmlBody))
            return false;
        
        if (StringExtensions.isNullOrEmpty(linkedItem.getContentId()))
        {
            if (!StringExtensions.isNullOrEmpty(linkedItem.getContentLocation()))
            {
                // Match links found in the HTML body against the content location
                for (ParseResult result : PathSplitter.matches(htmlBody, MessageDecoder.decode(new byte[] {}), 0))
                {
                    if (!StringExtensions.isNullOrEmpty(result.getValue()))
                    {
                        String linkResult = StringExtensions.trimChars(StringExtensions.substring(result.getValue(), 5, result.getValue().length() - 6), new char[] {});
                        if (StringExtensions.indexOf(linkedItem.getContentLocation(), linkResult) != -1)
                        {
                            return true;
                        }
                        
                    }
                    
                }
                
            }
            
            return false;
        }
        
        return StringExtensions.includes(htmlBody, StringExtensions.format(MessageDecoder.decode(new byte[] {}), new Object[] { StringExtensions.trimEndChars(StringExtensions.trimChars(linkedItem.getContentId(), new char[] {}), new char[] {}) }));
    }
}
