package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.DoubleHelper;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.RandomSource;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.d.ListWrapper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;
import java.util.Iterator;

/**
    <p>Represents a mail message.</p>
*/
public class MailMessage extends MessageBase implements IMessage, IPreferredTextEncodingProvider, IDisposable, IGenericEnumerable<MailMessage>
{
    private final String uniqueId = StringHelper.concat(
        new String[] { Guid.newGuid().toString(), MessageDecoder.decode(new byte[] {}), DateTime.getNow().toLongTimeString() , MessageDecoder.decode(new byte[] {}), 
            DoubleHelper.formatGeneral(new RandomSource().nextDouble()) }
    );
    
    private static final String staticLabel;
    
    private static final String staticMarker;
    
    static
    {
        staticLabel = MessageDecoder.decode(new byte[] {});
        staticMarker = MessageDecoder.decode(new byte[] {});
    }
    
    /**
     
            Alternate views for a message body.
    */
    AlternateViewCollection alternateViews = new AlternateViewCollection();
    
    /**
     
            Attachments collection of this message.
    */
    AttachmentCollection attachments = new AttachmentCollection();
    
    /**
     
            Linked resources for a message body.
    */
    LinkedResourceCollection linkedResources = new LinkedResourceCollection();
    
    /**
     
            Plain text body.
    */
    String plainTextBody;
    
    /**
     
            HTML body.
    */
    String htmlBody;
    
    /**
     
            Encoding used for the text body.
    */
    EncodingProvider bodyEncoding;
    
    /**
     
            Indicates whether the body format of this message is HTML.
    */
    boolean bodyHtml;
    
    MimeDocument headerSet;
    
    private AlternateView bodyView;
    
    private TnefDocument bodyStore;
    
    /**
     
            Storage for Mime Boundaries names.
    */
    List<String> boundaries = new List<String>();
    
    private final Dictionary<PropertyDescriptor, Object> propertyValues = new Dictionary<PropertyDescriptor, Object>();
    
    boolean encodingSkipped = false;
    
    /**
    <p>Builds mime body parts for the mail message.</p>
    */
    List<String> buildMimeBody()
    {
        List<String> mimeBody = new List<String>();
    
        if (getAttachments().size() == 0 && getHeaders().contains(MessageDecoder.decode(new byte[] {})))
        {
            ContentDisposition contentDisposition = new ContentDisposition(
                    getHeaders().get_Item(MessageDecoder.decode(new byte[] {})));
    
            if (MessageDecoder.decode(new byte[] {}).equals(contentDisposition.getDispositionType()))
            {
                getHeaders().remove(MessageDecoder.decode(new byte[] {}));
                getHeaders().remove(MessageDecoder.decode(new byte[] {}));
            }
        }
    
        if (bodyView != null)
        {
            bodyView.dispose();
            bodyView = null;
        }
    
        ContentType mainContType = (ContentType)headerSet.getHeaders().getParsedValue(MessageDecoder.decode(new byte[] {}));
        
        MimeMultipart.setBoundaryNames(new ListWrapper<String>(boundaries));
    
        if (isMimeDirty() && mainContType != null && MessageDecoder.decode(new byte[] {}).equals(mainContType.getMediaType()) && getAttachments().size() == 1 && MessageDecoder.decode(new byte[] {}).equals(getAttachments().get_Item(0).getName()))
        {
            headerSet.setBody(getAttachments().get_Item(0).getMimePart());
            return mimeBody;
        }
    
        if (getAlternateViews().size() == 0 && getAttachments().size() == 0)
        {
            if (!isMimeDirty() && getTnefData() != null && getTnefData().hasContent)
            {
                AlternateView mainAlternateView = new AlternateView();
                MemoryStream memStream = new MemoryStream();
                getTnefData().writeTo(memStream);
                mainAlternateView.setContentBytes(memStream.toArray());
    
                bodyView = mainAlternateView;
            }
            else if (plainTextBody != null && !isBodyHtml())
            {
                bodyView = AlternateView.createFromText(plainTextBody, bodyEncoding, MediaTypeNames.Text.PLAIN);
            }
            else if (htmlBody != null)
            {
                bodyView = AlternateView.createFromText(htmlBody, bodyEncoding, MediaTypeNames.Text.HTML);
            }
    
            if (linkedResources.size() > 0)
            {
                if (bodyView == null)
                {
                    MimeMultipart multiPartMixed = new MimeMultipart(0);
    
                    addBoundary(multiPartMixed, mimeBody);
    
                    for (LinkedResource linkedResource : linkedResources)
                    {
                        if (linkedResource != null)
                        {
                            linkedResource.prepare();
    
                            multiPartMixed.getParts().addItem(linkedResource.getMimePart());
                        }
                    }
    
                    headerSet.setBody(multiPartMixed);
                }
                else
                {
                    MimeMultipart multiPartRelated = new MimeMultipart(3);
    
                    addBoundary(multiPartRelated, mimeBody);
    
                    multiPartRelated.getParts().addItem(bodyView.getMimePart());
    
                    for (LinkedResource linkedResource : linkedResources)
                    {
                        linkedResource.prepare();
    
                        multiPartRelated.getParts().addItem(linkedResource.getMimePart());
                    }
    
                    headerSet.setBody(multiPartRelated);
                }
            }
            else if (bodyView != null)
            {
                headerSet.setBody(bodyView.getMimePart());
            }
            else if (mainContType == null)
            {
                headerSet.getHeaders().add(ErrorCodeTable.nameAt(8), new ContentType(MessageDecoder.decode(new byte[] {})));
            }
        }
        else if (getAlternateViews().size() == 0 && getAttachments().size() > 0)
        {
            String attachment = headerSet.getHeaders().get_Item(MessageDecoder.decode(new byte[] {}));
            if (mainContType != null && attachment != null && (StringHelper.indexOf(mainContType.getMediaType(), MessageDecoder.decode(new byte[] {}), (short)4) != -1 || StringHelper.indexOf(mainContType.getMediaType(), MessageDecoder.decode(new byte[] {}), (short)4) != -1) && StringHelper.indexOf(attachment, MessageDecoder.decode(new byte[] {}), (short)4) != -1)
            {
                Iterator attIter = getAttachments().iterator();
    
                while (attIter.hasNext() == true)
                {
                    Attachment att = (Attachment)attIter.next();
    
                    if (att != null && (MessageDecoder.decode(new byte[] {}).equals(att.getContentType().getMediaType()) || MessageDecoder.decode(new byte[] {}).equals(att.getContentType().getMediaType())))
                    {
                        headerSet.setBody(att.getMimePart());
                        return mimeBody;
                    }
                }
            }
    
            MimeMultipart multiPartMixed = new MimeMultipart(0);
    
            addBoundary(multiPartMixed, mimeBody);
    
            if (plainTextBody != null && !isBodyHtml())
            {
                bodyView = AlternateView.createFromText(plainTextBody, bodyEncoding, MediaTypeNames.Text.PLAIN);
            }
            else if (htmlBody != null)
            {
                bodyView = AlternateView.createFromText(htmlBody, bodyEncoding, MediaTypeNames.Text.HTML);
            }
            else
            {
                bodyView = AlternateView.createAlternateViewFromString(StringHelper.EMPTY);
            }
    
            if (linkedResources.size() > 0)
            {
                MimeMultipart multiPartRelated = new MimeMultipart(3);
    
                multiPartRelated.getParts().addItem(bodyView.getMimePart());
                addBoundary(multiPartRelated, mimeBody);
                for (LinkedResource linkedResource : linkedResources)
                {
                    linkedResource.prepare();
                    multiPartRelated.getParts().addItem(linkedResource.getMimePart());
                }
                multiPartMixed.getParts().addItem(multiPartRelated);
            }
            else
            {
                multiPartMixed.getParts().addItem(bodyView.getMimePart());
            }
    
            for (Attachment attch : getAttachments())
            {
                if (attch == null)
                {
                    continue;
                }
    
                attch.prepare();
    
                multiPartMixed.getParts().addItem(attch.getMimePart());
            }
    
            headerSet.setBody(multiPartMixed);
        }
        else
        {
            boolean alterView = getAlternateViews().size() == 1 && getAlternateViews().get_Item(0).getLinkedResources().size() == 0;
    
            // checking if required to write as a single part or as multi part
            boolean writeMainContentType = (mainContType != null && StringHelper.indexOf(mainContType.getMediaType(), MessageDecoder.decode(new byte[] {}), (short)4) == 0) ||
                    !alterView ||
                    getAttachments().size() != 0 ||
                    getLinkedResources().size() != 0 ||
                    (!hasAlternateView(MediaTypeNames.Text.PLAIN) &&
                            !hasAlternateView(MediaTypeNames.Text.HTML) &&
                            !StringHelper.areEqual(getAlternateViews().get_Item(0).getContentType().getMediaType(), MessageDecoder.decode(new byte[] {})));
    
            if (!writeMainContentType)
            {
                // the single alternate view becomes the message body
                headerSet.setBody(new MimeBodyPart(headerSet.getHeaders()));
                headerSet.getBody().setContentType(getAlternateViews().get_Item(0).getMimePart().getContentType());
    
                headerSet.getBody().setContent(
                        getAlternateViews().get_Item(0).getMimePart().getContent());
    
                ArrayHelper.as(headerSet.getBody(), MimeBodyPart.class).setContentId(getAlternateViews().get_Item(0).getMimePart().getContentId());
                ArrayHelper.as(headerSet.getBody(), MimeBodyPart.class).setContentDisposition(getAlternateViews().get_Item(0).getMimePart().getContentDisposition());
            }
            else
            {
                MimeMultipart multi = null;
                String boundaryTemp;
                MimeMultipart mainPart;
    
                if (hasHeader(MessageDecoder.decode(new byte[] {})) && !MessageDecoder.decode(new byte[] {}).equals(getBoundaryParameter()))
                {
                    // remove related views from body
                    removeRelatedView();
    
                    mainPart = new MimeMultipart(3);
                }
                else if ((getAttachments().size() == 0 && getLinkedResources().size() == 0 && !hasHeader(MessageDecoder.decode(new byte[] {}))) ||
                        (this.boundaries.size() == 1 &&
                                (getAlternateViews().size() == 0 ||
                                        getAlternateViews().size() == 1)))
                {
                    mainPart = new MimeMultipart(1, true);
                }
                else
                {
                    mainPart = new MimeMultipart(1);
                }
    
                addBoundary(mainPart, mimeBody);
                for (AlternateView alterView1 : getAlternateViews())
                {
                    if (alterView1 == null)
                    {
                        continue;
                    }
    
                    alterView1.prepare();
    
                    if (alterView1.getLinkedResources().size() > 0)
                    {
                        MimeMultipart multiPartRelated = new MimeMultipart(3);
    
                        addBoundary(multiPartRelated, mimeBody);
    
                        // swap the boundaries of the two parts
                        boundaryTemp = mainPart.getContentType().getBoundary();
                        mainPart.getContentType().setBoundary(multiPartRelated.getContentType().getBoundary());
                        multiPartRelated.getContentType().setBoundary(boundaryTemp);
    
                        multiPartRelated.setContentLocation(
                                alterView1.getMimePart().getContentLocation());
    
                        // add created view and other linked resources
                        multiPartRelated.getParts().addItem(alterView1.getMimePart());
                        for (LinkedResource linkedRes : alterView1.getLinkedResources())
                        {
                            linkedRes.prepare();
    
                            multiPartRelated.getParts().addItem(linkedRes.getMimePart());
                        }
                        mainPart.getParts().addItem(multiPartRelated);
                    }
                    else
                    {
                        mainPart.getParts().addItem(alterView1.getMimePart());
                    }
                }
    
                if (linkedResources.size() > 0)
                {
                    if (StringHelper.indexOf(mainPart.getContentType().getMediaType(), MessageDecoder.decode(new byte[] {}), (short)5) >= 0)
                    {
                        // write linked resources
                        for (LinkedResource linkedResource : linkedResources)
                        {
                            linkedResource.prepare();
    
                            mainPart.getParts().addItem(linkedResource.getMimePart());
                        }
                    }
                    else
                    {
                        MimeMultipart multiPartRelated2 = new MimeMultipart(3);
    
                        addBoundary(multiPartRelated2, mimeBody);
                        if (mainPart.getParts().size() == 1)
                        {
                            multiPartRelated2.getParts().addItem(mainPart.getParts().get_Item(0));
                        }
                        else
                        {
                            multiPartRelated2.getParts().addItem(mainPart);
                        }
    
                        for (LinkedResource linkedResource : linkedResources)
                        {
                            linkedResource.prepare();
    
                            multiPartRelated2.getParts().addItem(linkedResource.getMimePart());
                        }
                        mainPart = multiPartRelated2;
                    }
                }
    
                if (getAttachments().size() <= 0 && !hasHeader(MessageDecoder.decode(new byte[] {})))
                {
                    if (mainPart.getParts().size() == 1 && StringHelper.isNullOrEmpty(plainTextBody))
                    {
                        if (bodyHtml && !StringHelper.equals(plainTextBody, StringHelper.EMPTY))
                        {
                            headerSet.setBody(mainPart);
                        }
                        else if (!StringHelper.isNullOrEmpty(htmlBody))
                        {
                            headerSet.setBody(mainPart);
                        }
                        else
                        {
                            headerSet.setBody((MimeEntity)mainPart.getParts().get_Item(0));
                        }
                    }
                    else
                    {
                        headerSet.setBody(mainPart);
                    }
                }
                else
                {
                    MimeBodyPart voiceMessage = null;
    
                    if (hasHeader(MessageDecoder.decode(new byte[] {})) && hasHeader(MessageDecoder.decode(new byte[] {})))
                    {
                        multi = new MimeMultipart(4);
    
                        String boundary = multi.getContentType().getBoundary();
                        multi.setContentType(new ContentType(MessageDecoder.decode(new byte[] {})));
                        multi.getContentType().setBoundary(boundary);
                    }
                    else if (mainContType == null || StringHelper.indexOf(mainContType.getMediaType(), MessageDecoder.decode(new byte[] {}), (short)5) == -1 || (mainContType.getParameters().get_Item(MessageDecoder.decode(new byte[] {})) != null && MessageDecoder.decode(new byte[] {}).equals(mainContType.getParameters().get_Item(MessageDecoder.decode(new byte[] {})))))
                    {
                        multi = new MimeMultipart(0, false);
                        addBoundary(multi, mimeBody);
                    }
    
                    MimeMultipart outerPart = null;
                    if (hasHeader(MessageDecoder.decode(new byte[] {})))
                    {
                        outerPart = new MimeMultipart(0, false);
                        outerPart.applyContentType(null, mainContType);
                        if (getAttachments().size() == 1)
                        {
                            outerPart.getParts().addItem(mainPart.getParts().size() == 1 ? (MimeEntity)mainPart.getParts().get_Item(0) : mainPart);
                            if (StringHelper.equals(getAttachments().get_Item(0).getContentType().getMediaType(), MessageDecoder.decode(new byte[] {}))
                                    || StringHelper.equals(getAttachments().get_Item(0).getContentType().getMediaType(), MessageDecoder.decode(new byte[] {})))
                            {
                                getAttachments().get_Item(0).prepare();
                                outerPart.getParts().addItem(getAttachments().get_Item(0).getMimePart());
                            }
                            headerSet.setBody(outerPart);
                            return mimeBody;
                        }
                    }
    
                    if (hasHeader(MessageDecoder.decode(new byte[] {})) &&
                            multi == null)
                    {
                        multi = mainPart;
                    }
                    else
                    {
                        multi.getParts().addItem(mainPart.getParts().size() == 1 ? (MimeEntity)mainPart.getParts().get_Item(0) : mainPart);
                    }
    
                    for (Attachment attch : getAttachments())
                    {
                        if (attch == null)
                        {
                            continue;
                        }
    
                        if (!StringHelper.equals(attch.getContentType().getMediaType(), MessageDecoder.decode(new byte[] {}))
                                && !StringHelper.equals(attch.getContentType().getMediaType(), MessageDecoder.decode(new byte[] {})))
                        {
                            attch.prepare();
                            if (MessageDecoder.decode(new byte[] {}).equals(attch.getMimePart().getContentType().getMediaType()) && !encodingSkipped)
                            {
                                attch.getMimePart().setTransferEncoding(3);
                            }
    
                            multi.getParts().addItem(attch.getMimePart());
                            continue;
                        }
    
                        voiceMessage = attch.getMimePart();
                    }
    
                    if (outerPart != null && voiceMessage != null)
                    {
                        outerPart.getParts().addItem(multi);
                        outerPart.getParts().addItem(voiceMessage);
                        headerSet.setBody(outerPart);
                    }
                    else
                    {
                        if (voiceMessage != null)
                        {
                            multi.getParts().addItem(voiceMessage);
                        }
                        headerSet.setBody(multi);
                    }
                }
            }
        }
        return mimeBody;
    }
    
    private void removeRelatedView()
    {
        if (getBodyType() == 0)
        {
            return;
        }
        for (int i = 0; i < getAlternateViews().size(); i++)
        {
            ContentType cType = getAlternateViews().get_Item(i).getContentType();
            if (cType != null && StringHelper.indexOf(cType.getMediaType(), MessageDecoder.decode(new byte[] {}), (short)5) >= 0)
            {
                getAlternateViews().removeAt(i);
                break;
            }
        }
    }
    
    /**
    <p>Writes the message content to an array of bytes.</p>
    */
    final byte[] writeMessageBytes(Object[] mimeBody)
    {
        mimeBody[0] = buildMimeBody();
    
        MemoryStream memoryStream = new MemoryStream();
    
        try
        {
            MimePartWriter writer = new MimePartWriter(memoryStream);
    
            headerSet.getBody().convertWithProgress(writer, false, false, null, null);
    
            writer.flushBuffer();
    
            return memoryStream.toArray();
        }
        finally
        {
            if (memoryStream != null)
            {
                memoryStream.dispose();
            }
        }
    }
    
    /**
    <p>Writes the message content to an array of bytes, using the message's encoding (see {@link #getEncoding()}).</p>
    */
    final byte[] writeEncodedBytes(Object[] mimeBody)
    {
        mimeBody[0] = buildMimeBody();
        
        MemoryStream memoryStream = new MemoryStream();
    
        try
        {
            MimeHeaderWriter writer = new MimeHeaderWriter(memoryStream);
            
            writer.setEncoding(getEncoding());
            
            headerSet.getBody().convertWithProgress(writer, true, true, null, null);
    
            writer.flushBuffer();
    
            return memoryStream.toArray();
        }
        finally
        {
            if (memoryStream != null)
            {
                memoryStream.dispose();
            }
        }
    }
    
    final void addAlternateView2(String mediaType, AlternateView view)
    {
        for (int i = 0; i < alternateViews.size(); i++)
        {
            if (StringHelper.compare(alternateViews.get_Item(i).getContentType().getMediaType(), mediaType, true) == 0)
            {
                if (alternateViews.get_Item(i).getLinkedResources() != null)
                {
                    for (LinkedResource lnkresource : alternateViews.get_Item(i).getLinkedResources())
                    {
                        view.getLinkedResources().addItem(lnkresource);
                    }
                }
                alternateViews.set_Item(i, view);
                return;
            }
        }
        alternateViews.addItem(view);
    }
    
    private boolean hasAlternateView(String mediaType)
    {
        for (int i = 0; i < alternateViews.size(); i++)
        {
            if (StringHelper.compare(alternateViews.get_Item(i).getContentType().getMediaType(), mediaType, true) == 0)
            {
                return true;
            }
        }
        return false;
    }
    
    final void collectBodyParts(MimeContainerPart containerPart, MimePart[] mainDoc, MimePart[] textDoc)
    {
        String containerTypeMayBe = containerPart.getContentType().getMediaType();
    
        // dispatch on the index of the container's media type
        switch (headerIndexer.indexOf(containerTypeMayBe))
        {
            case 14:
            {
                collectAlternativeParts(containerPart, mainDoc, textDoc);
                break;
            }
            case 16:
            {
                collectMimeParts(containerPart, mainDoc, textDoc);
                break;
            }
            default:
            {
                collectNestedParts(containerPart, mainDoc, textDoc);
                break;
            }
        }
    }
    
    private void collectNestedParts(MimeContainerPart containerPart, MimePart[] mainDoc, MimePart[] textDoc)
    {
        if (containerPart.getChildren().size() < 1)
        {
            return;
        }
    
        // get first part
        String firstPartType = containerPart.getChildren().get_Item(0).getContentType().getMediaType();
        switch (headerIndexer.indexOf(firstPartType))
        {
            case 14:
            {
                collectAlternativeParts((MimeContainerPart)containerPart.getChildren().get_Item(0), mainDoc, textDoc);
                break;
            }
            case 16:
            {
                collectMimeParts((MimeContainerPart)containerPart.getChildren().get_Item(0), mainDoc, textDoc);
                break;
            }
            case 19:
            {
                if (textDoc[0] == null)
                {
                    if (containerPart.getChildren().get_Item(0).getContentDisposition() == null || !StringHelper.equalsWithComparison(containerPart.getChildren().get_Item(0).getContentDisposition().getDispositionType(), MessageDecoder.decode(new byte[] {}), (short)5))
                    {
                        textDoc[0] = containerPart.getChildren().get_Item(0);
                        break;
                    }
                }
    
                addAttachment2(containerPart.getChildren().get_Item(0));
                break;
            }
            default:
            {
                if (StringHelper.startsWith(firstPartType, MessageDecoder.decode(new byte[] {}), (short)5))
                {
                    if (mainDoc[0] == null)
                    {
                        if (containerPart.getChildren().get_Item(0).getContentDisposition() == null || !StringHelper.equalsWithComparison(containerPart.getChildren().get_Item(0).getContentDisposition().getDispositionType(), MessageDecoder.decode(new byte[] {}), (short)5))
                        {
                            mainDoc[0] = containerPart.getChildren().get_Item(0);
                            break;
                        }
                    }
    
                    addAttachment2(containerPart.getChildren().get_Item(0));
                }
                else
                {
                    addAttachment2(containerPart.getChildren().get_Item(0));
                }
                break;
            }
        }
    
        // and any other content store it as attachment
        for (int i = 1; i < containerPart.getChildren().size(); i++)
        {
            MimeContainerPart child = ArrayHelper.as(containerPart.getChildren().get_Item(i), MimeContainerPart.class);
    
            if (child != null)
            {
                for (MimePart part : child.getChildren())
                {
                    addAttachment2(part);
                }
            }
            else
            {
                addAttachment2(containerPart.getChildren().get_Item(i));
            }
        }
    }
    
    private void collectAlternativeParts(MimeContainerPart altContainerPart, MimePart[] mainDoc, MimePart[] textDoc)
    {
        for (MimePart child : altContainerPart.getChildren())
        {
            String childContentType = child.getContentType().getMediaType();
            switch (headerIndexer.indexOf(childContentType))
            {
                case 15:
                {
                    collectNestedParts((MimeContainerPart)child, mainDoc, textDoc);
                    break;
                }
                case 16:
                {
                    AlternateView relatedView = new AlternateView();
                    relatedView.setContentType(child.getContentType());
                    relatedView.setContentId(child.getFileName());
                    relatedView.setTransferEncoding(child.getEncodingType());
    
                    collectAlternateViewParts((MimeContainerPart)child, relatedView, mainDoc, textDoc);
    
                    getAlternateViews().addItem(relatedView);
                    break;
                }
                case 18:
                {
                    if (mainDoc[0] == null)
                    {
                        if (child.getContentDisposition() == null || !StringHelper.equalsWithComparison(child.getContentDisposition().getDispositionType(), MessageDecoder.decode(new byte[] {}), (short)5))
                        {
                            mainDoc[0] = child;
                            break;
                        }
                    }
    
                    addAttachment2(child);
                    break;
                }
                case 19:
                {
                    if (textDoc[0] == null)
                    {
                        if (child.getContentDisposition() == null || !StringHelper.equalsWithComparison(child.getContentDisposition().getDispositionType(), MessageDecoder.decode(new byte[] {}), (short)5))
                        {
                            textDoc[0] = child;
                            break;
                        }
                    }
    
                    addAttachment2(child);
                    break;
                }
                default:
                {
                    AlternateView altView = new AlternateView();
                    altView.setContentType(child.getContentType());
                    altView.setContentId(child.getFileName());
                    altView.setTransferEncoding(child.getEncodingType());
    
                    getAlternateViews().addItem(altView);
                    break;
                }
            }
        }
    }
}
