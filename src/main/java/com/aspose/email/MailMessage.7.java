package com.aspose.email;

import com.aspose.email.internal.numerics.DoubleHelper;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.RandomSource;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.objects.ObjectCast;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;

public class MailMessage extends MailEntityBase implements IMessage, IPreferredTextEncodingProvider, IDisposable, IGenericEnumerable<MailMessage> {
    private static class MessageEnumerator implements IGenericEnumerator {
        private final MailMessage owner;
        private boolean consumed;

        public MessageEnumerator(MailMessage owner) {
            this.owner = owner;
            this.consumed = false;
        }

        @Override
        public final boolean hasNext() {
            if (consumed) {
                return false;
            }
            this.consumed = true;
            return true;
        }

        @Override
        public final void reset() {
            this.consumed = false;
        }

        @Override
        public final void dispose() {
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            return getMessage();
        }

        public final MailMessage getMessage() {
            return this.owner;
        }
    }

    private final String uniqueId = StringHelper.join(new String[] { Guid.newGuid().toString(), MessageDecoder.decode(new byte[] {}), DateTime.getNow().toLongTimeString(), MessageDecoder.decode(new byte[] {}), DoubleHelper.formatGeneral(new RandomSource().nextDouble()) });
    private static final String sharedLiteral = MessageDecoder.decode(new byte[] {});
    private static final String auxiliaryLiteral = MessageDecoder.decode(new byte[] {});
    private static final String reserveLiteral = MessageDecoder.decode(new byte[] {});
    AlternateViewCollection alternateViews = new AlternateViewCollection();
    AttachmentCollection attachments = new AttachmentCollection();
    LinkedResourceCollection linkedResources = new LinkedResourceCollection();

    String htmlBody;
    boolean bodyHtml;
    boolean disposed;
    MessageHeaderAccessor headerSet;
    private TnefDocument bodyStore;
    List<String> boundaries = new List<String>();
    private boolean keepInlineFlag;

    private void addAttachmentPart(MimeContent part, boolean copyObject) {
        if (part == null) {
            return;
        }

        processPartHeaders((MailAddressParser) part);

        Attachment attach;
        if (copyObject) {
            attach = new Attachment(part.getContentStream(), part.getContentType().copy());
            if (part.getContentDisposition() != null) {
                attach.contentPart.setContentDisposition(part.getContentDisposition().copy());
            }
        } else {
            attach = new Attachment(part);
        }

        // only for part-copy cases
        if (copyObject) {
            String paginationBreak = part.getHeaders().get_Item(ErrorCodeTable.nameAt(7));
            if (StringHelper.isNullOrEmpty(attach.getName())) {
                ContentDisposition cdisp = part.getContentDisposition();

                if (cdisp != null && !StringHelper.isNullOrEmpty(cdisp.getFileName())) {
                    attach.setName(cdisp.getFileName());
                }
            }
            if (!StringHelper.isNullOrEmpty(paginationBreak)) {
                attach.getMimeContent().getHeaders().set_Item(ErrorCodeTable.nameAt(7), paginationBreak);
            }
        }

        if (StringHelper.isNullOrEmpty(attach.getName()) && !isInlineWithContent(part)) {
            if (part.getContentType() == null || !MessageDecoder.decode(new byte[] {}).equals(part.getContentType().getMediaType())) {
                String fileName = decodeFileName(part.getContentDisposition());
                if (StringHelper.isNullOrEmpty(fileName)) {
                    attach.setName((part != null && part.getContentType() != null) ? attach.generateName(getAttachments().size() + 1) : null);
                } else {
                    attach.setName(fileName);
                }
            } else {
                // For an attached message, take the name from one of its own headers
                if (part.getContentStream() != null && part.getContentStream().getLength() > 0) {
                    part.rewind();
                    EncodedHeaderText subjectHeader = null;
                    try {
                        MimeReader reader = new MimeReader(part.getContentStream());
                        HeaderCollection headers = reader.readHeaders();
                        part.rewind();
                        subjectHeader = ObjectCast.as(headers.getValue(ErrorCodeTable.nameAt(30)), EncodedHeaderText.class);
                    } catch (RuntimeException ex) {
                    }

                    if (subjectHeader != null && !StringHelper.isNullOrEmpty(subjectHeader.getText())) {
                        attach.setNameFromText(subjectHeader.getText());
                    }
                }
            }
        }

        if (TnefDocument.isTnefContentType(part)) {
            if (!isMimeDirty() && (part.getContentStream() != null && part.getContentStream().getLength() > 0)) {
                TnefDocument tnef = new TnefDocument(attach);

                applyPendingAttachment(tnef);
                bodyStore = tnef;
                return;
            }
        }

        getAttachments().addItem(attach);
    }

    private boolean isInlineWithContent(MimeContent part) {
        // inline parts count only when they carry a content id
        ContentDisposition cd = part.getContentDisposition();
        if (cd != null && StringHelper.equalsIgnoreCase(DispositionTypeNames.INLINE, cd.getDispositionType())) {
            return !StringHelper.isNullOrEmpty(part.getContentId());
        }

        return false;
    }

    private String decodeFileName(ContentDisposition cd) {
        String fileName = null;
        if (cd != null && cd.getParameters().containsKey(MessageDecoder.decode(new byte[] {}))) {
            // the first segment names the charset, the last one holds the encoded name
            String extValue = cd.getParameters().get_Item(MessageDecoder.decode(new byte[] {}));
            String[] sparts = StringHelper.split(extValue, '\'');
            EncodingProvider encoding = null;
            try {
                encoding = CodePageUtils.getEncodingByName(sparts[0]);
            } catch (RuntimeException ex) {
                encoding = this.getEncoding();
            }
            fileName = WebEncoder.urlDecode(sparts[sparts.length - 1], encoding);
        }

        return fileName;
    }

    private void applyPendingAttachment(TnefDocument tnef) {
        if (tnef == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

        String messageClass = tnef.getMessageClass();
        MapiMessage mapi = tnef.toMapiMessage();

        if (MessageDecoder.decode(new byte[] {}).equals(messageClass) || MessageDecoder.decode(new byte[] {}).equals(messageClass)) {
            // Encode to MimeMessage
            IMapiMessageEncoder encoder = MimeEncodingRegistry.getInstance().getEncoder(mapi.getMessageClass());
            MailMessage message = encoder.convert(mapi);

            // keep the current headers and take the attachments from the TNEF
            HeaderCollection headers = this.getHeaders();

            MemoryStream tmpAtt = new MemoryStream();
            try {
                message.writeEml(tmpAtt);
                importStream(tmpAtt);
            } finally {
                if (tmpAtt != null) {
                    tmpAtt.dispose();
                }
            }
            headerSet.setHeaders(headers);
            getAttachments().clear();
            tnef.extractAttachments(getAttachments(), false);

        } else if (MessageDecoder.decode(new byte[] {}).equals(messageClass)) {
            // Encode to MimeMessage
            IMapiMessageEncoder encoder = MimeEncodingRegistry.getInstance().getEncoder(mapi.getMessageClass());
            MailMessage message = encoder.convert(mapi);

            HeaderCollection headers = this.getHeaders();

            MemoryStream tmpAtt = new MemoryStream();
            try {
                message.writeEml(tmpAtt);
                importStream(tmpAtt);
            } finally {
                if (tmpAtt != null) {
                    tmpAtt.dispose();
                }
            }

            ContentType ct = ObjectCast.as(headerSet.getHeaders().getValue(ErrorCodeTable.nameAt(8)), ContentType.class);
            headers.setValue(ErrorCodeTable.nameAt(8), ct);
            headerSet.setHeaders(headers);
        } else {
            // Read Rtf Body
            byte[] rtfBody = tnef.getRtfBody();
            // Read Attachments
            tnef.extractAttachments(getAttachments(), this.keepInlineFlag);

            // With rtfBody, Add Default Alternative View.
            if (rtfBody != null && mapi.getBodyType() == 2) {
                MemoryStream contentStream = new MemoryStream(rtfBody);

                AlternateView alternateView = new AlternateView(contentStream, MessageDecoder.decode(new byte[] {}));
                getAlternateViews().addItem(alternateView);
            }

            int[] codepage = new int[] { 0 };
            byte[] bodyDataByte = tnef.getBodyBytes(codepage);
            int cpCode = codepage[0];
            EncodingProvider encoding = EncodingProvider.getDefault();
            if (cpCode != 0) {
                try {
                    encoding = CodePageUtils.getEncodingByCodePage(cpCode);
                } catch (RuntimeException ex) {
                    encoding = EncodingProvider.getDefault();
                }
            }
            if (bodyDataByte == null && rtfBody != null) {
                MemoryStream inputStream = new MemoryStream(
                        rtfBody);
                bodyDataByte = encoding.toCanonical(TextCodec.decodeStream(inputStream, encoding));
            }

            if (bodyDataByte != null) {
                htmlBody = encoding.getString(bodyDataByte);

                if (!StringHelper.isNullOrEmpty(htmlBody)) {
                    // Get inline attachments referenced in the HTML body
                    List<LinkedResource> inlinedItems = new List<LinkedResource>();
                    if (getAttachments().size() > 0) {
                        Attachment[] foreachAttachments;
                        {
                            foreachAttachments = new Attachment[getAttachments().size()];
                            getAttachments().copyToTArray(foreachAttachments, 0);
                        }
                        for (Attachment fleAttachment : foreachAttachments) {
                            {
                                boolean isInline = false;

                                // Make sure the attachment as referenced inside the HTML body
                                String extendedName = StringHelper.format(MessageDecoder.decode(new byte[] {}), fleAttachment.getName());
                                if (htmlBody.contains(StringHelper.format(MessageDecoder.decode(new byte[] {}), fleAttachment.getContentId()))) {
                                    isInline = true;
                                } else if (StringHelper.contains(htmlBody, extendedName)) {
                                    isInline = true;
                                    htmlBody = htmlBody.replace(extendedName, StringHelper.format(MessageDecoder.decode(new byte[] {}), fleAttachment.getContentId()));
                                }

                                if (isInline) {
                                    // Create a linked resource for the attachment
                                    LinkedResource lr = new LinkedResource(
                                            new MemoryStream(
                                                    ((MemoryStream) fleAttachment.getMimeContent().getContentStream()).toArray()));

                                    // Set properties of the linked resource
                                    lr.setContentId(fleAttachment.getContentId());
                                    lr.setContentType(fleAttachment.getContentType());
                                    lr.sourceRef = fleAttachment.sourceRef;

                                    inlinedItems.addItem(lr);

                                    // The attachment an inline attachment, so remove it from the attachment list
                                    this.getAttachments().removeItem(fleAttachment);
                                }

                                // rewrite further references in the body to this attachment's content id
                                if (StringHelper.contains(htmlBody, MessageDecoder.decode(new byte[] {}))) {
                                    htmlBody = HtmlNames.replaceText(htmlBody, MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}) + fleAttachment.getContentId());

                                    // Only attachments of a recognized file type become inline resources
                                    byte[] fileContent = ((MemoryStream) fleAttachment.getMimeContent().getContentStream()).toArray();
                                    long fileTypeCode = com.aspose.email.HtmlNames.getFileTypeCode(fileContent);
                                    if (fileTypeCode != -1) {
                                        // Create a linked resource for the attachment
                                        LinkedResource lr = new LinkedResource(
                                                new MemoryStream(fileContent));

                                        // Set properties of the linked resource
                                        lr.setContentId(fleAttachment.getContentId());
                                        lr.setContentType(fleAttachment.getContentType());
                                        lr.sourceRef = fleAttachment.sourceRef;

                                        inlinedItems.addItem(lr);

                                        // The attachment an inline attachment, so remove it from the attachment list
                                        this.getAttachments().removeItem(fleAttachment);
                                    }
                                }
                            }
                        }
                    }

                    // Generate HTML alternateView with proper encoding and linked resources
                    ContentType ct = new ContentType(StringHelper.format(MessageDecoder.decode(new byte[] {}), CodePageUtils.getWebName(encoding)));
                    AlternateView view = AlternateView.createAlternateViewFromString(htmlBody, ct);

                    // Add the inlined attachments to the alternate view.
                    for (LinkedResource inlinedAttachment : inlinedItems) {
                        view.getLinkedResources().addItem(inlinedAttachment);
                    }

                    getAlternateViews().addItem(view);

                }
            }
        }
    }

    private String replaceInlineReference(String body, LinkedResource inlined, String contentID) {
        if (inlined.getContentLinkPart() != null) {
            if (inlined.getContentLinkPart().isEmbedded()) {
                if (StringHelper.startsWith(inlined.getContentLinkPart().getLinkValue(), MessageDecoder.decode(new byte[] {}))
                        && !StringHelper.isNullOrEmpty(body)) {
                    body = StringHelper.replace(body, contentID, StringHelper.join(new String[] { MessageDecoder.decode(new byte[] {}), inlined.getContentId() }));
                }

            } else {
                if (!StringHelper.isNullOrEmpty(body) && !StringHelper.contains(body, StringHelper.join(new String[] { MessageDecoder.decode(new byte[] {}), contentID }))) {
                    // the body has no reference to this resource yet: give it the content id and reference it
                    inlined.setContentId(contentID);
                    body = StringHelper.replace(body, contentID, StringHelper.join(new String[] { MessageDecoder.decode(new byte[] {}), inlined.getContentId() }));

                }
            }
        }
        return body;
    }

    private void addBoundary(MimeContent part, List<String> unique) {
        if (part != null && part.getContentType() != null && part.getContentType().getBoundary() != null && !unique.containsItem(part.getContentType().getBoundary())) {
            // don't allow duplicates
            unique.insertItem(0, part.getContentType().getBoundary());
        }
    }

    private boolean hasMediaType(String mediaType) {
        ContentType contentType = (ContentType) headerSet.getHeaders().getValue(MessageDecoder.decode(new byte[] {}));

        return (contentType != null && contentType.getMediaType() != null && StringHelper.indexOf(contentType.getMediaType(), mediaType, (short) 5) >= 0);
    }

    private String getContentTypeParameter() {
        ContentType contentType = (ContentType) headerSet.getHeaders().getValue(MessageDecoder.decode(new byte[] {}));

        if (contentType != null && contentType.getParameters().containsKey(MessageDecoder.decode(new byte[] {}))) {
            return contentType.getParameters().get_Item(MessageDecoder.decode(new byte[] {}));
        }

        return null;
    }
}
