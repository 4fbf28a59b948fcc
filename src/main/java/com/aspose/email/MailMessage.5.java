package com.aspose.email;

import com.aspose.email.internal.numerics.DoubleHelper;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.Newline;
import com.aspose.email.internal.numerics.RandomSource;
import com.aspose.email.internal.core.ResourceUri;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.regex.ParseResult;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.TextEncoding;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamReader;

/**
 * <p>Represents an e-mail that can be sent or received.</p>
 */
public class MailMessage extends MailMessageBase implements IMessage, IPreferredTextEncodingProvider, IDisposable, IGenericEnumerable<MailMessage> {
    private final String uniqueId = StringHelper.concat(new String[] {Guid.newGuid().toString(), MessageDecoder.decode(new byte[] {}), DateTime.getNow().toLongTimeString(), MessageDecoder.decode(new byte[] {}), DoubleHelper.formatGeneral(new RandomSource().nextDouble())});

    private static final String presetLabel = MessageDecoder.decode(new byte[] {});
    private static final String presetToken = MessageDecoder.decode(new byte[] {});
    private static final String presetMarker = MessageDecoder.decode(new byte[] {});
    private static final String presetKey = MessageDecoder.decode(new byte[] {});
    private static final String presetTag = MessageDecoder.decode(new byte[] {});
    private static final String presetWord = MessageDecoder.decode(new byte[] {});

    private Object syncRoot = new ChecksummedRecord();
    /** 
     A collection of the AlternateView objects containing the additional MIME data.
	*/
    AlternateViewCollection alternateViews = new AlternateViewCollection();
    /** 
     The attachments of this message.
	*/
    AttachmentCollection attachments = new AttachmentCollection();
    /** 
     The linked resources of this message.
	*/
    LinkedResourceCollection linkedResources = new LinkedResourceCollection();
    String plainTextBody;
    String htmlBody;
    TextEncoding bodyEncoding;
    boolean bodyHtml;
    boolean disposed;
    MessageHeaderAccessor headerSet;
    int deliveryNotificationFlags = 0;

    TextEncoding defaultEncoding;

    private AlternateView bodyView;

    boolean headersChanged;

    List<String> boundaries = new List<String>();

    /** 
     Holds the raw mail message data
	*/
    Stream rawStream;

    boolean encodingSkipped = false;

    /** 
     Writes the message to the given part, reporting conversion progress when progress info is given.
	*/
    final void saveTo(MessagePart output, ProgressEventHandlerInfo progressInfo) {
        buildMimeBody();
        if (progressInfo != null) {
            progressInfo.setEventType(0);
            progressInfo.setTotalMimePartCount(countMimeParts(headerSet.getBody()));

            raiseProgress(progressInfo);
        }

        output.setContext(getEncoding());
        headerSet.writeTo(output, progressInfo, new ConversionProgressEventHandler() {
            @Override
            public void invoke(ProgressEventHandlerInfo info) {
                MailMessage.this.raiseProgress(info);
            }
        });
    }

    private static int countMimeParts(MimeEntity pe) {
        int result = 0;
        if (ArrayHelper.isInstanceOf(pe, MimeMultipart.class)) {
            for (Object n : ((MimeMultipart) pe).getParts())
                result += countMimeParts((MimeEntity) n);
        } else
            result++;
        return result;
    }

    final String getOptionsString() {
        String resultStr = StringHelper.EMPTY;
        if (deliveryNotificationFlags != 0) {
            TextBuilder sb = new TextBuilder(MessageDecoder.decode(new byte[] {}));
            boolean appended = false;
            if (deliveryNotificationFlags == 0x8000000) {
                sb.append(MessageDecoder.decode(new byte[] {}));
                return sb.toString();
            }
            if ((deliveryNotificationFlags & 1) > 0) {
                sb.append(MessageDecoder.decode(new byte[] {}));
                appended = true;
            }
            if ((deliveryNotificationFlags & 2) > 0) {
                if (appended)
                    sb.append(",");

                sb.append(MessageDecoder.decode(new byte[] {}));
                appended = true;
            }
            if ((deliveryNotificationFlags & 4) > 0) {
                if (appended)
                    sb.append(",");

                sb.append(MessageDecoder.decode(new byte[] {}));
            }
            resultStr = sb.toString();
        }

        return resultStr;
    }

    final void setContent(Object value) {
        syncRoot = value;
        applyContentMetadata();
    }

    /** 
     Dispose MailMessage<br>
     Does not close the rawStream.
	*/
    protected void dispose(boolean disposing) {
        if (disposing && !disposed) {
            disposed = true;
            if (alternateViews != null) {
                alternateViews.dispose();
            }

            if (attachments != null) {
                attachments.dispose();
            }

            if (bodyView != null) {
                bodyView.dispose();
            }

            if (linkedResources != null) {
                linkedResources.dispose();
            }

            plainTextBody = null;
            htmlBody = null;
            defaultEncoding = null;
            bodyEncoding = null;
        }
    }

    private AmpMessage toAmpMessage() {
        AmpMessage ampMessage = new AmpMessage();

        ampMessage.applyHeaderSet(headerSet);

        if (plainTextBody != null) {
            ampMessage.plainTextBody = StringHelper.copyOf(plainTextBody);
        }

        if (htmlBody != null) {
            ampMessage.htmlBody = StringHelper.copyOf(htmlBody);
        }

        if (rawStream != null) {
            rawStream.setPosition(0);
            ampMessage.rawStream = new MemoryStream();
            StreamUtils.copy(rawStream, ampMessage.rawStream);
        }

        ampMessage.bodyHtml = this.bodyHtml;
        ampMessage.bodyEncoding = bodyEncoding;
        ampMessage.deliveryNotificationFlags = this.deliveryNotificationFlags;

        ampMessage.headersChanged = this.headersChanged;
        ampMessage.defaultEncoding = this.defaultEncoding;

        if (alternateViews.size() > 0) {
            for (int i = 0; i < alternateViews.size(); i++) {
                ampMessage.alternateViews.addItem(alternateViews.get_Item(i).copy());
            }
        }

        if (linkedResources.size() > 0) {
            for (int i = 0; i < linkedResources.size(); i++) {
                ampMessage.linkedResources.addItem(linkedResources.get_Item(i).copy());
            }
        }

        if (attachments.size() > 0) {
            for (int i = 0; i < attachments.size(); i++) {
                ampMessage.attachments.addItem(attachments.get_Item(i).copy());
            }
        }

        ampMessage.boundaries.addRange(boundaries);

        AlternateView altView = ampMessage.getAlternateViews().findByMediaType(AmpMessage.ampMediaType);
        if (altView != null) {
            ampMessage.ampHtmlBody = altView.getMimePart().getBodyText();
        }

        return ampMessage;

    }

    private static void linkResourcesInHtml(MailMessage[] mailMessage) {
        String htmlBody = mailMessage[0].getHtmlBody();

        Iterable<ParseResult> matches = PathSplitter.findAll(htmlBody, MessageDecoder.decode(new byte[] {}), 0);

        for (LinkedResource resource : mailMessage[0].linkedResources) {
            if (resource.getContentLinkPart() != null) {

                // resource can be linked to the body
                if (resource.getContentLinkPart().isAbsoluteUri()) {
                    if (StringHelper.startsWith(resource.getContentLinkPart().getScheme(), MessageDecoder.decode(new byte[] {}))) {
                        String contentId = StringHelper.EMPTY;

                        // look for the link in the html matches
                        for (ParseResult match : matches) {
                            if (StringHelper.isNullOrEmpty(match.getValue()))
                                continue;
                            contentId = StringHelper.trim(StringHelper.substring(match.getValue(), 5, match.getValue().length() - 6), new char[] {});
                            //find first resource in html matches first linked resource
                            if (StringHelper.indexOf(resource.getContentLinkPart().getOriginalString(), contentId) != -1)
                                break;
                            contentId = StringHelper.EMPTY;
                        }

                        String hash = StringHelper.normalize(resource.getContentId());
                        hash = StringHelper.replace(hash, "-", StringHelper.EMPTY);

                        resource.setContentId(StringHelper.concat(new String[] {resource.getContentLinkPart().getSegments()[resource.getContentLinkPart().getSegments().length - 1], "@", StringHelper.substring(hash, 0, 8), ".", StringHelper.substring(hash, 9, 8)}));
                        if (!StringHelper.areEqual(contentId, StringHelper.EMPTY)) {
                            htmlBody = mailMessage[0].replaceInlineReference(htmlBody, resource, contentId);
                        }

                        resource.setContentLinkPart((ResourceUri) null);
                    }
                }
                else if (resource.getMimePart() != null) {
                    if (resource.getMimePart().getContentDisposition() != null) {
                        if (StringHelper.areEqual(resource.getMimePart().getContentDisposition().getFileName(), resource.getContentLinkPart().getOriginalString())) {
                            for (ParseResult match : matches) {
                                if (StringHelper.isNullOrEmpty(match.getValue()))
                                    continue;
                                String fileName = StringHelper.trim(StringHelper.substring(match.getValue(), 5, match.getValue().length() - 6), new char[] {});
                                if (StringHelper.indexOfCompared(resource.getContentLinkPart().getOriginalString(), fileName, (short)5) != -1) {
                                    htmlBody = mailMessage[0].replaceInlineReference(htmlBody, resource, fileName);
                                }
                            }
                        }
                    }
                }
            }
        }

        htmlBody = extractInlineImages(htmlBody, mailMessage[0]);
        mailMessage[0].setHtmlBody(htmlBody);
    }

    private static void copyHeaders(MimePart src, HeaderCollection dest) {
        if (src == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

        if (dest == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

        for (String key : src.getHeaders().getAllKeys()) {
            switch (headerIndexer.lookup(StringHelper.toLowerInvariant(key))) {
                case 13:
                    continue;  // skip this header
            }
            for (Object value : src.getHeaders().getValues(key)) {
                if (ErrorCodeTable.isFlagged(key))
                    dest.add(key, value);
                else
                    dest.put(key, value);
            }
        }
    }

    private void packAttachments() {
        if (getTnefData() != null) {
            // Collect attachments, linked resources and the linked resources of the alternate views
            List parts = new List<>();
            for (Attachment att : attachments)
                parts.addItem(att);

            for (LinkedResource lr : linkedResources)
                parts.addItem(lr);

            for (AlternateView av : alternateViews) {
                for (LinkedResource lrc : av.getLinkedResources())
                    parts.addItem(lrc);
            }

            getTnefData().updateAttachments(parts);
            getTnefData().updateBody(alternateViews);

            // Clean up mail message:
            attachments.clear();
            alternateViews.clear();
            linkedResources.clear();

            // store the TNEF data as a plain attachment
            if (!getTnefData().hasContent) {
                MemoryStream tnefStream = new MemoryStream();
                getTnefData().writeTo(tnefStream);
                attachments.addItem(new Attachment(tnefStream, getTnefData().fileName, TnefDocument.EMPTY_TEXT));
            }
        }

    }

    private void resetFields() {
        alternateViews = new AlternateViewCollection();
        attachments = new AttachmentCollection();
        linkedResources = new LinkedResourceCollection();

        bodyView = null;
        plainTextBody = null;
        htmlBody = null;

        bodyEncoding = null;

        bodyHtml = false;
        disposed = false;
        headerSet = null;
        deliveryNotificationFlags = 0;
    }

    private void applyContentMetadata() {
        // reset vars
        String contentSubject = null;
        String contentPlaintext = null;
        String contentHtml = null;

        byte[][] arBytes = new byte[][] { null };

        int state = ChecksummedRecord.unpack((ChecksummedRecord) syncRoot, arBytes);
        byte[] contentRaw = arBytes[0];

        String body = getBody();

        if (state == 1) {
            String uid = ByteStringConverter.toText(contentRaw);
            if (uid == null) {
                uid = StringHelper.EMPTY;
            }

            contentSubject = StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { uid });
            contentHtml = StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { uid });
            if (body != null && !StringHelper.contains(body, uid)) {
                contentPlaintext = StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { StringHelper.replace(uid, MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {})), Newline.value() });
            }
        }
        else if (state == 0 && LicenseState.checkLicense() == 0) {
            contentSubject = ByteStringConverter.getSubjectSuffix();
            String disclaimer = StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { ByteStringConverter.getDisclaimerLead(), ByteStringConverter.getDisclaimerTail() });

            contentHtml = StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { ByteStringConverter.getShortMessage(), disclaimer });

            if (body != null && !StringHelper.contains(body, ByteStringConverter.getShortMessage())) {
                disclaimer = StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { ByteStringConverter.getDisclaimerLead(), ByteStringConverter.getDisclaimerTail() });
                contentPlaintext = StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { StringHelper.replace(ByteStringConverter.getShortMessage(), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {})), Newline.value(), disclaimer });
            }
        }

        // * Subject *
        if (contentSubject != null) {
            if (!StringHelper.endsWith(getSubject(), contentSubject)) {
                // only modify if different
                if (!StringHelper.isNullOrEmpty(getSubject())) {
                    setSubject(StringHelper.concat(new String[] { getSubject(), contentSubject }));
                }
            }
        }

        // * Html *
        if (contentHtml != null) {
            // we are dealing with an HTML message
            if (this.bodyHtml) {
                if (htmlBody != null) {
                    // find body index:
                    int curIndex = StringHelper.indexOfCompared(htmlBody, MessageDecoder.decode(new byte[] {}), (short)5);
                    int closeIndex;

                    // we found body tag:
                    if (curIndex > 0) {
                        // if html string doesn't contain eval line do injection:
                        if (!StringHelper.contains(htmlBody, contentHtml)) {

                            // look for the closing '>' of the tag
                            closeIndex = StringHelper.indexOfFromCompared(htmlBody, ">", curIndex, (short)5);
                            // we found > symbol
                            if (closeIndex > 0) {
                                setHtmlBody(StringHelper.insert(htmlBody, closeIndex + 1, contentHtml));
                            }
                            // no '>' found
                            else
                                setHtmlBody(StringHelper.insert(htmlBody, curIndex + 6, contentHtml));
                        }
                    }
                    // if doesn't found body tag and didn't contain eval then add:
                    else if (curIndex == -1 && !StringHelper.contains(htmlBody, contentHtml)) {
                        setHtmlBody(StringHelper.insert(htmlBody, 0, contentHtml));
                    }
                    // empty html body: set the text alone
                    else if (htmlBody.length() == 0) {
                        setHtmlBody(StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { contentHtml }));
                    }
                }
            }
        }

        // * Plain Text *
        if (contentPlaintext != null) {
            this.plainTextBody = StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { contentPlaintext, Newline.value(), body });

            for (AlternateView av : getAlternateViews()) {
                if (av.getContentType() != null) {
                    if (StringHelper.equalsCompared(av.getContentType().getMediaType(), MessageDecoder.decode(new byte[] {}), (short)5)) {
                        TextEncoding[] hv = new TextEncoding[] { null };
                        boolean needRecode = false;

                        if (av.getContentType().getCharSet() != null) {
                            if (!CodePageHandler.tryGetEncodingByName(av.getContentType().getCharSet(), hv)) {
                                needRecode = true;
                            }
                        }

                        TextEncoding he = hv[0];

                        // we can't get required codepage through its name
                        if (needRecode) {
                            av.getContentType().setCharSet(MimeEntity.fallbackCharset);
                        }

                        av.setText(this.plainTextBody, av.getContentType());
                    }
                }
            }
        }
    }

    private void loadFromEntity(MimeMessageEntity entity) {
        headerSet = new MessageHeaderAccessor(entity != null ? entity.getHeaders() : new HeaderCollection());

        // get message parts and process them
        if (entity != null) {
            loadMultipart((MimeMultipart) entity);
        }

        if (defaultEncoding == null) {
            if (getSubjectCharset() != null) {
                defaultEncoding = getSubjectCharset();
            }
            else if (entity != null) {
                defaultEncoding = entity.getEncoding();
            } else {
                defaultEncoding = CharsetDefaults.defaultCharset;
            }
        }

        // recode subject only when no explicit charset was set for it
        if (getSubjectCharset() == null && defaultEncoding != null) {
            EncodedText2 et = ArrayHelper.asType(headerSet.getHeaders().getEntry(ErrorCodeTable.nameAt(30)), EncodedText2.class);
            if (et != null) {
                et.reencode(defaultEncoding);
            }
        }
    }

    private void loadParts(MimeEntity pe) {
        // load parts only if contain child part's
        if (pe == null || ArrayHelper.asType(pe, MimeMultipart.class) == null)
            return;

        prepareMultipart((MimeEntity) ArrayHelper.asType(pe, MimeMultipart.class));
        List parts = ((MimeMultipart) pe).getParts();

        if (parts == null)
            return;

        if (parts.size() < 1)
            return;

        for (Object po : parts) {
            MimePart p = (MimePart) (MimeEntity) po;

            // check type
            ContentType ct = p.getContentType();
            if (ct == null) {
                ct = new ContentType(MessageDecoder.decode(new byte[] {}));
                p.setContentType(ct);
            }
            String miType = StringHelper.toLowerInvariant(ct.getMediaType());
            switch (headerIndexer.lookup(miType)) {
                case 14:
                    loadMultipart((MimeMultipart) ArrayHelper.asType(p, MimeMultipart.class));
                    break;
                case 15:
                    loadNestedPart((MimeEntity) p, true);
                    break;
                case 17:
                case 16:
                    AlternateView view = new AlternateView();
                    readEmbeddedMessage(p, view);
                    if (view.getContentStream() != null && view.getContentStream().getLength() > 0) {
                        getAlternateViews().addItem(view);
                    }
                    break;
                case 18:
                    if (this.plainTextBody == null) {
                        loadPlainTextPart(p, false, null);
                    }
                    break;
                case 19:
                    loadAlternateTextPart(p, false, null);
                    break;
                default: {
                    if (p.getHeaders().contains(MessageDecoder.decode(new byte[] {})) && MessageDecoder.decode(new byte[] {}).equals(p.getHeaders().get_Item(MessageDecoder.decode(new byte[] {}))) || StringHelper.startsWith(miType, MessageDecoder.decode(new byte[] {})) && !StringHelper.isNullOrEmpty(ct.getName())) {
                        Attachment att = new Attachment(p);
                        getAttachments().addItem(att);
                    }
                    else {
                        AlternateView av = new AlternateView(p);
                        getAlternateViews().addItem(av);
                    }

                    break;
                }
            }
        }
    }

    private String readPartText(MimePart part, boolean signedPart, AlternateView currentView) {
        // check header
        String text = null;

        // we are dealing with an attachment
        if (currentView == null) {
            ContentDisposition disposition = part.getContentDisposition();
            if (disposition != null && StringHelper.equalsCompared(disposition.getDispositionType(), MessageDecoder.decode(new byte[] {}), (short)5)) {
                // add attachment
                addAttachmentPart(part, signedPart);
                return text;
            }
        }

        if (part.getStream() == null || part.getStream().getLength() == 0) {
            return text;
        }

        // make text part
        ContentType contentType = part.getContentType();

        TextEncoding[] he = new TextEncoding[] { null };
        boolean reset = false;
        if (contentType == null || !CodePageHandler.tryGetEncodingByName(contentType.getCharSet(), he)) {
            reset = true;
        }
        TextEncoding encoding = he[0];

        if (reset) {
            if (contentType != null && MessageDecoder.decode(new byte[] {}).equals(contentType.getMediaType())) {
                // try to detect encoding using universal detector
                MemoryStream ms = (MemoryStream) part.getStream();
                TextEncoding detected = toDetectedEncoding(TextEncoding.getDetector().detect(ms.toArray()));
                // if encoding detected using universal detector is not null
                if (detected != null) {
                    encoding = detected;
                    // re-decode the subject with the detected encoding
                    if (getSubjectCharset() == null && !StringHelper.isNullOrEmpty(getSubject())) {
                        EncodedText2 et2 = ArrayHelper.asType(headerSet.getHeaders().getEntry(ErrorCodeTable.nameAt(30)),
                                EncodedText2.class);
                        if (et2 != null && et2.getData() != null && et2.getData().length > 0) {
                            setSubject(encoding.getString(et2.getData()));
                        }
                    }
                }
            }

            // fall back to the encoding named in a message header
            if (encoding == null && getHeaders() != null && getHeaders().contains(MessageDecoder.decode(new byte[] {}))) {
                encoding = MimeEntity.parseEncoding(getHeaders().get_Item(MessageDecoder.decode(new byte[] {})));
            }

            if (encoding == null && part != null && part.getStream() != null && part.getStream().getLength() > 2) {
                try {
                    part.rewind();
                    CharWriter writer = new CharWriter();
                    int c;
                    while ((c = part.getStream().readByte()) != -1)
                        writer.write((char) c);
                    int codePage = writer.detectCodePage();
                    writer.clear();
                    encoding = CodePageUtils.getEncodingByCodePage(codePage);
                } catch (RuntimeException e) {
                }
            }

            if (encoding == null) {
                encoding = CharsetDefaults.defaultCharset;
            }
        }

        if (encoding.getCodePage() == 50220 && containsNonAscii(part.getStream()))
            encoding = CodePageUtils.getEncodingByCodePage(932);

        part.rewind();
        StreamReader sr = new StreamReader(part.getStream(), encoding);
        try {
            text = sr.readToEnd();
            text = StringHelper.replace(text, MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
            if (signedPart) {
                // we cut the part ending for signed messages, because last CRLF is CRLF of part and not of content
                if (!StringHelper.isNullOrEmpty(text)) {
                    if (StringHelper.endsWith(text, MessageDecoder.decode(new byte[] {}))) {
                        text = StringHelper.substring(text, 0, text.length() - 2);
                    }
                    else if (text.charAt(text.length() - 1) == '\n') {
                        text = StringHelper.substring(text, 0, text.length() - 1);
                    }
                }
            }
        } finally {
            if (sr != null)
                sr.dispose();
        }

        if (!StringHelper.isNullOrEmpty(text)) {
            if (currentView == null) {
                AlternateView av = AlternateView.createAlternateViewFromString(text, contentType);
                copyHeaders(part, av.getMimePart().headers);
                getAlternateViews().addItem(av);
            }
            else {
                currentView.setText(text, contentType);
                copyHeaders(part, currentView.getMimePart().headers);
            }
        }

        // set message encoding
        setEncoding(encoding);
        return text;
    }

    private boolean containsNonAscii(Stream value) {
        int c;
        while ((c = value.readByte()) != -1) {
            if (c == (byte) '$') {
                c = value.readByte();
                if ((c == (byte) '@') || (c == (byte) 'B')) {
                    value.setPosition(0);
                    return false;
                }
            }
            if ((c & 0x80) > 0) {
                value.setPosition(0);
                return true;
            }
        }

        value.setPosition(0);
        return false;
    }
}
