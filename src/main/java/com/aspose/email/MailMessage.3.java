package com.aspose.email;

import com.aspose.email.internal.aa.SignatureOptions;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.DoubleHelper;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.RandomSource;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.streams.ActionHelper;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.z.SigningContext;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import java.io.OutputStream;

/**
 * 表示一个电子邮件消息。
 */
public class MailMessage extends MessageBase implements IMessage, IPreferredTextEncodingProvider, IDisposable, IGenericEnumerable<MailMessage> {

    private final String uniqueId = StringHelper.concat(new String[]{Guid.newGuid().toString(), StringDecoder.decode(new byte[]{})
        , DateTime.getNow().toLongTimeString(), StringDecoder.decode(new byte[]{})
        , DoubleHelper.formatGeneral(new RandomSource().nextDouble())});
    private static final String primaryLiteral = StringDecoder.decode(new byte[]{});
    private static final String secondaryLiteral = StringDecoder.decode(new byte[]{});
    private static final String signatureTypeParameter = StringDecoder.decode(new byte[]{});
    private static final String removedHeaderName = StringDecoder.decode(new byte[]{});
    private Object syncRoot = new ChecksummedRecord();
    AlternateViewCollection alternateViews = new AlternateViewCollection();
    AttachmentCollection attachments = new AttachmentCollection();
    LinkedResourceCollection linkedResources = new LinkedResourceCollection();
    String plainTextBody;
    String htmlBody;
    EncodingProvider bodyEncoding;
    boolean bodyHtml;
    boolean disposed;
    MessageHeaderAccessor headerSet;
    int deliveryNotificationFlags = 0;
    EncodingProvider defaultEncoding;
    boolean headersChanged;
    private AlternateView bodyView;
    private TnefDocument bodyStore;
    Stream rawStream;
    private ConversionProgressEventHandler conversionProgressHandler;

    private static class MessageEnumerator implements IGenericEnumerator {

        public MessageEnumerator(MailMessage message) {
            _message = message;
            _hasNext = false;
        }

        private final MailMessage _message;

        public final MailMessage getMessage() {
            return _message;
        }

        private boolean _hasNext;

        @Override
        public final boolean hasNext() {
            if (_hasNext) {
                return false;
            }
            _hasNext = true;
            return true;
        }

        /**
         * 重置枚举器。
         */
        @Override
        public final void reset() {
            _hasNext = false;

        }

        @Override
        public final void dispose() {

        }

        @Override
        public void remove() {
            // Not supported
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            return getMessage();
        }
    }

    /**
     * 指示是否显示 URL。 True 表示显示 URL; 否则为 False。
     * <p>
     * 将 HTML 主体转换为纯文本格式。当目标邮件客户端不支持 HTML 邮件时，只需要纯文本内容。此方法可将 HTML 内容转换
     * 为文本；但提供了一个选项，使用户可以通过指定 showURL 参数来决定是否显示文本旁边的链接。 <br>此代码示例演示如何将
     * HTML 转换为纯文本。 </p><pre class="codehilite"><div class="hilite"><pre> <span class="kt">void</span>
     * ConvertHtmlToText() { <span class="n">MailMessage</span> <span class="n">Mailmsg</span> = <span
     * class="n">MailMessage</span>.<span class="na">load</span>(<span class="n">Path</span>.<span
     * class="na">combine</span>(<span class="n">MyDir</span>, <span class="s">&quot;Mail.eml&quot;</span>)); <span
     * class="n">String</span> <span class="n">Body</span> = <span class="n">Mailmsg</span>.getHtmlBodyText(); </pre></div>
     * </pre>
     *
     * @param showUrl 指示是否显示 URL。 True 表示显示 URL; 否则为 False。
     * @return 返回 URL 打印的 HTML 主体。
     */

    public String getHtmlBodyText(boolean showUrl) {
        if (showUrl) {
            return getHtmlBodyText();
        }

        return !StringHelper.isNullOrEmpty(htmlBody) ? new HtmlBodyRenderer().toPlainText(htmlBody, false) : StringHelper.EMPTY;
    }

    /**
     * 获取邮件的 HTML 内容，使用回调解析超链接。
     *
     * @param callback 超链接回调。
     * @return 消除超链接后的 HTML 内容。
     */
    public String getHtmlBodyText(HyperlinkRenderingCallback callback) {
        return !StringHelper.isNullOrEmpty(htmlBody) ? new HtmlBodyRenderer().toPlainText(htmlBody, callback) : StringHelper.EMPTY;
    }

    /**
     * 使用 EML 格式保存消息。
     *
     * @param file 文件名，如果文件存在，则覆盖文件。
     */
    @Override
    public void save(String file) {
        if (StringHelper.isNullOrEmpty(file)) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        }

        FileStream stream = new FileStream(file, 2);
        try {
            this.writeEml(stream);
            if (LicenseChecker.isLicensed()) {
                Metered.reportStreamLength(stream);
            }
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    /**
     * 根据保存选项保存消息。
     *
     * @param file 文件名，如果文件存在，则覆盖文件。
     * @param options 保存选项。
     * @throws ArgumentException 当文件名为空时抛出。
     */
    public void save(String file, SaveOptions options) {
        if (StringHelper.isNullOrEmpty(file)) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        }

        FileStream stream = new FileStream(file, 2);
        try {
            this.writeTo(stream, options);
            if (LicenseChecker.isLicensed()) {
                Metered.reportStreamLength(stream);
            }
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    /**
     * 使用 SaveOptions 将邮件保存到流。
     *
     * @param stream 要保存到的流。
     * @param options 传递给保存方法的额外信息。
     */
    public void save(final java.io.OutputStream stream, final SaveOptions options) {
        ActionHelper.execute(new StreamAction(stream) {

            @Override
            public void run(Stream stream1) {
                MailMessage.this.writeTo(stream1, (SaveOptions) options);
            }
        });
    }

    void writeTo(Stream stm, SaveOptions options) {
        if ((stm == null)) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if ((options == null)) {
            options = SaveOptions.getDefaultEml();
        }

        this.applyContentMetadata();
        updateBodyEncoding(options);

        // EML/EMLX 格式直接写出 MIME 内容。
        if (options.getMailMessageSaveType() == MailMessageSaveType.getEmlFormat() || options.getMailMessageSaveType() == MailMessageSaveType.getEmlxFormat()) {
            EmlSaveOptions emlSaveOptions = (EmlSaveOptions) options;
            MimeHeaderWriter target = new MimeHeaderWriter(stm);
            if (emlSaveOptions.getMailMessageSaveType().equals(MailMessageSaveType.getEmlxFormat())) {
                // EMLX 在内容前预留固定字节，写完后回填内容长度
                long startPosition = stm.getPosition();
                int reservedBytes = 10;
                target.writeBytes(new byte[]{0x0A});
                stm.setPosition(stm.getPosition() + reservedBytes);
                writeEmlContent(stm, emlSaveOptions, target);
                long emlStreamLength = stm.getPosition() - startPosition - reservedBytes;
                String value = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{Long.valueOf(emlStreamLength)});
                stm.setPosition(startPosition);
                byte[] emlStreamLengthData = EncodingProvider.getDefault().getBytes(value);
                stm.write(emlStreamLengthData, 0, reservedBytes - 1);
                stm.writeByte((byte) '\n');
                stm.seek(0L, 2);
            } else {
                writeEmlContent(stm, emlSaveOptions, target);
            }
        } else if (options.getMailMessageSaveType() == MailMessageSaveType.getMHtmlFormat()) {
            MailMessage mht = prepareMhtMessage(ArrayHelper.tryCast(options, MhtSaveOptions.class));

            EmlSaveOptions eml = new EmlSaveOptions(MailMessageSaveType.getEmlFormat());
            eml.setCustomProgressHandler(options.getCustomProgressHandler());
            mht.writeTo(stm, eml);
        } else if (options.getMailMessageSaveType() == MailMessageSaveType.getOutlookMessageFormat()) {
            try {
                conversionProgressHandler = options.getCustomProgressHandler();
                MapiConversionOptions convOptions = MapiConversionOptions.getASCIIFormat();
                convOptions.setCustomProgressHandler(options.getCustomProgressHandler());
                convOptions.setPreserveOriginalDates(ArrayHelper.tryCast(options, MsgSaveOptions.class).getPreserveOriginalDates());
                convOptions.setPreserveSignature(ArrayHelper.tryCast(options, MsgSaveOptions.class).getPreserveSignature());
                if (ArrayHelper.tryCast(options, MsgSaveOptions.class).getSaveAsTemplate()) {
                    MapiMessage.fromMailMessage(this, convOptions).saveAsTemplateStream(stm);
                } else {
                    MapiMessage.fromMailMessage(this, convOptions).saveMsgStream(stm);
                }
                convOptions.getProgressInfo().setEventType(2);
                raiseProgress(convOptions.getProgressInfo());
            } finally {
                conversionProgressHandler = null;
            }
        } else if (options.getMailMessageSaveType() == MailMessageSaveType.getOutlookMessageFormatUnicode()) {
            try {
                conversionProgressHandler = options.getCustomProgressHandler();
                MapiConversionOptions convOptions = MapiConversionOptions.getUnicodeFormat();
                convOptions.setCustomProgressHandler(options.getCustomProgressHandler());
                convOptions.setPreserveOriginalDates(ArrayHelper.tryCast(options, MsgSaveOptions.class).getPreserveOriginalDates());
                convOptions.setPreserveSignature(ArrayHelper.tryCast(options, MsgSaveOptions.class).getPreserveSignature());
                if (ArrayHelper.tryCast(options, MsgSaveOptions.class).getSaveAsTemplate()) {
                    MapiMessage.fromMailMessage(this, convOptions).saveAsTemplateStream(stm);
                } else {
                    MapiMessage.fromMailMessage(this, convOptions).saveMsgStream(stm);
                }
                convOptions.getProgressInfo().setEventType(2);
                raiseProgress(convOptions.getProgressInfo());
            } finally {
                conversionProgressHandler = null;
            }
        } //HTML格式
        else if (options.getMailMessageSaveType() == MailMessageSaveType.getHtmlFormat()) {
            HtmlSaveOptions htmlOptions = ArrayHelper.tryCast(options, HtmlSaveOptions.class);
            writeHtml(stm, htmlOptions);
        } else {
            throw new MailException(StringDecoder.decode(new byte[]{}));
        }
    }

    @Override
    public String toString() {
        return getSubject();
    }

    @Override
    public int hashCode() {
        return uniqueId.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        MailMessage subject = ArrayHelper.tryCast(obj, MailMessage.class);
        return subject != null && StringHelper.equalsOrdinal(uniqueId, subject.uniqueId);
    }

    private void writeEmlContent(Stream stm, EmlSaveOptions emlSaveOptions, MimeHeaderWriter target) {
        try {
            conversionProgressHandler = emlSaveOptions.getCustomProgressHandler();
            ProgressEventHandlerInfo progressEventArgs = new ProgressEventHandlerInfo();
            if (emlSaveOptions.getPreserveSignedContent() && this.rawStream != null) {
                MailMessage signedMessage = loadFromStreamQuiet(this.rawStream);
                for (String headerKey : getHeaders().getKeys()) {
                    // Headers that the signed content already carries with a value are not written again
                    if (signedMessage.getHeaders().contains(headerKey) && !StringHelper.isNullOrEmpty(signedMessage.getHeaders().get_Item(headerKey))) {
                        continue;
                    }
                    target.addHeader(headerKey, getHeaders().get_Item(headerKey));
                }
                target.flushBuffer();
                progressEventArgs.setEventType(0);
                progressEventArgs.setTotalMimePartCount(1);
                raiseProgress(progressEventArgs);
                writeSignedContent(stm);
                progressEventArgs.setEventType(2);
                progressEventArgs.setSavedMimePartCount(1);
                raiseProgress(progressEventArgs);
            } else if ((emlSaveOptions.getFileCompatibilityMode() & 2) == 2 && !isMimeDirty() && getTnefData() != null) {
                MailMessage message = deepClone();
                message.bodyStore = getTnefData();
                message.packAttachments();
                message.saveTo(target, progressEventArgs);
                target.finish(true);
            } else {
                saveTo(target, progressEventArgs);
                target.finish(true);
            }
            progressEventArgs.setEventType(2);
            raiseProgress(progressEventArgs);
        } finally {
            conversionProgressHandler = null;
        }
    }

    private void updateBodyEncoding(SaveOptions options) {
        // Check if body content is present or not
        if (this.htmlBody == null) {
            return;
        }

        boolean checkBodyContentEncoding = false;
        if (options.getMailMessageSaveType() == MailMessageSaveType.getEmlFormat() || options.getMailMessageSaveType() == MailMessageSaveType.getEmlxFormat()) {
            checkBodyContentEncoding = ArrayHelper.tryCast(options, EmlSaveOptions.class).getCheckBodyContentEncoding();
        } else if (options.getMailMessageSaveType() == MailMessageSaveType.getMHtmlFormat()) {
            checkBodyContentEncoding = ArrayHelper.tryCast(options, MhtSaveOptions.class).getCheckBodyContentEncoding();
        } else if (options.getMailMessageSaveType() == MailMessageSaveType.getHtmlFormat()) {
            checkBodyContentEncoding = ArrayHelper.tryCast(options, HtmlSaveOptions.class).getCheckBodyContentEncoding();
        }

        if (checkBodyContentEncoding) // Checking body content encoding
        {
            if (canRoundTrip(this.htmlBody, this.bodyEncoding)) {
                return;
            }

            // Use the subject charset when it differs from the body encoding and can encode the body,
            // otherwise fall back to the default encoding
            if (!CodePageUtils.areEncodingsEqual(this.bodyEncoding, this.getSubjectCharset()) && this.canRoundTrip(this.htmlBody, this.getSubjectCharset())) {
                this.setEncoding(this.getSubjectCharset());
            } else {
                this.setEncoding(EncodingSettings.DEFAULT.getEncoding());
            }

            this.bodyEncoding = this.getEncoding();
        }
    }

    private boolean canRoundTrip(String data, EncodingProvider encoding) {
        if (encoding == null) {
            return false;
        }

        String temp;
        // ignore the encoding if the body can't round trip
        int size = 100;
        int length = data.length();
        int offset = 0;
        while (offset < length) {
            if (offset + size > length) {
                size = length - offset;
            }

            temp = StringHelper.substring(data, offset, size);
            // Making sure encoding is appropriate for each chunk
            if (!StringHelper.equalsOrdinal(temp, encoding.getString(encoding.getBytes(temp)))) {
                return false;
            }
            offset += size;
        }
        return true;
    }

    private void writeSignedContent(Stream stm) {
        this.rawStream.setPosition(0L);
        StreamUtils.copyStream(this.rawStream, stm);
    }

    /**
     * 使用 EML 格式保存消息。
     *
     * @param stream 要将邮件写入的流。
     */
    @Override
    public void save(final java.io.OutputStream stream) {
        ActionHelper.execute(new StreamAction(stream) {

            @Override
            public void run(Stream stream) {
                MailMessage.this.writeEml(stream);
            }
        });
    }

    void writeEml(Stream stm) {
        writeTo(stm, SaveOptions.getDefaultEml());
    }

    /**
     * 获取邮件的附加地址。
     *
     * @return 地址集合。
     */
    public final MailAddressCollection getReadReceiptTo() {
        return headerSet.getExtraAddresses();
    }

    /**
     * 设置附加地址。
     *
     * @param value 将附加地址设置为邮件。
     */
    public final void setReadReceiptTo(MailAddressCollection value) {
        headerSet.setExtraAddresses(value);
    }

    final Object getSyncRoot() {
        return syncRoot;
    }

    // True when the content type matches and the message has no addresses, date, attachments or linked resources
    final boolean isReadReceipt() {
        ContentType contentType = ArrayHelper.tryCast(this.getHeaders().getObject(HttpHeaderName.getName(8)), ContentType.class);
        if ((contentType != null && contentType.isMultipart()) && this.headerSet.getCcAddresses().size() == 0 && this.headerSet.getReplyToAddresses().size() == 0 && this.headerSet.getFromAddresses().size() == 0 && this.headerSet.getToAddresses().size() == 0 && DateTime.op_Equality(this.headerSet.getRetentionDate(), DateTime.MinValue) && this.headerSet.getReplyToAddress() == null && this.headerSet.getSender() == null && this.headerSet.getDescription() == null && this.getAttachments().size() == 0 && this.getLinkedResources().size() == 0) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 创建所选消息的回复收据。
     *
     * @param readAddress 应该发送回执的主地址。
     * @param body 阅读回执的消息主体。
     * @return 表示创建的阅读回执的 MailMessage 对象。
     * @throws ArgumentNullException 如果读取地址为 null。
     */
    public final MailMessage createReadReceipt(String readAddress, String body) {
        if (StringHelper.isNullOrEmpty(readAddress)) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{})
                    , StringDecoder.decode(new byte[]{}));
        }

        String parameter = StringDecoder.decode(new byte[]{});
        String newSubject = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{getSubject()});

        HeaderCollection firstHeader = new HeaderCollection();
        firstHeader.addObject(HttpHeaderName.getName(8), new ContentType(parameter));
        String message = StringDecoder.decode(new byte[]{});
        HeaderCollection secondHeader = new HeaderCollection();
        secondHeader.addObject(HttpHeaderName.getName(8), new ContentType(message));

        // If no body as been provided, create a default one
        if (StringHelper.isNullOrEmpty(body)) {
            body = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{readAddress});
        }

        List reports = new List<>();

        MemoryStream ms = new MemoryStream(EncodingProvider.getDefault().getBytes(body));
        // send the email body
        MimeBodyPart bodyPart = new MimeBodyPart(secondHeader);
        bodyPart.setContentStream(ms);
        bodyPart.setTransferEncoding(2);
        reports.addItem(bodyPart);


        // prepare and send delivery status notification
        String deliveryContentType = StringDecoder.decode(new byte[]{});
        String deliveryReport = StringDecoder.decode(new byte[]{});
        HeaderCollection dsnHeaders = new HeaderCollection();
        dsnHeaders.addObject(HttpHeaderName.getName(8), new ContentType(deliveryContentType));
        dsnHeaders.addObject(HttpHeaderName.getName(4), deliveryReport);

        // prepare DSN
        TextBuilder dsnBodyBuilder = new TextBuilder();
        dsnBodyBuilder.appendLine(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{readAddress}));
        dsnBodyBuilder.appendLine(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{getMessageId()}));
        dsnBodyBuilder.appendLine(StringDecoder.decode(new byte[]{}));

        MimeBodyPart dsnPart = new MimeBodyPart(dsnHeaders);
        dsnPart.setContentStream(new MemoryStream(EncodingProvider.getDefault().getBytes(dsnBodyBuilder.toString())));
        dsnPart.setTransferEncoding(2);
        reports.addItem(dsnPart);


        MimeEntity alternate = new MimeEntity(firstHeader, reports);

        MailMessage receipt = new MailMessage(alternate, true);
        receipt.setFrom(MailAddress.to_MailAddress(readAddress));
        receipt.setTo(getReadReceiptTo());
        receipt.setSubject(newSubject);

        return receipt;
    }

    /**
     * 将指定的 AlternateView 对象添加到此 MailMessage 的 AlternateViews 集合中。
     *
     * @param view 要添加到此邮件的 AlternateView 对象。
     * @throws ArgumentNullException 如果逻辑视图为 null。
     */
    public void addAlternateView(AlternateView view) {
        if (view == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        this.getAlternateViews().addItem(view);
    }

    /**
     * 将附件添加到此 MailMessage。
     *
     * @param attachment 要添加的附件。
     * @throws ArgumentNullException 如果附件为 null。
     */
    public void addAttachment(Attachment attachment) {
        if (attachment == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        this.getAttachments().addItem(attachment);
    }

    @Override
    public final void dispose() {
        if (disposed) {
            return;
        }
        unSubscribeFromEvents();
        dispose(true);
    }

    /**
     * 使用给定的证书对邮件进行数字签名。
     *
     * @param certificate 证书的原始数据。
     * @param password 证书密码。
     * @return MailMessage 实例。
     */
    public MailMessage attachSignature(final byte[] certificate, final String password) {

        return attachSignatureInternal(new SignatureOptions(certificate, password));

    }

    MailMessage attachSignatureInternal(SignatureOptions info) {
        SigningContext ctx = new SigningContext(info);
        return signWith(ctx);
    }

    MailMessage signWith(SigningContext ctx) {
        byte[] signedBinaryContent = BinaryCodec.processBytes(writeMessageBytes(new Object[]{null}), ctx, false);

        ReadOnlyMailMessage message = new ReadOnlyMailMessage();
        message.setHeaders(this.headerSet);
        MailMessage.setContentHeaders(message, MailMessage.signatureTypeParameter);
        message.attachments = new AttachmentCollection();
        Attachment attachment = new Attachment(new MemoryStream(signedBinaryContent), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        message.unSubscribeFromEvents();
        message.attachments.addItem(attachment);
        return message;

    }

    private static void setContentHeaders(MailMessage message, String name) {
        ContentType contentType = new ContentType(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{name}));
        if (message.getHeaders().contains(StringDecoder.decode(new byte[]{}))) {
            message.getHeaders().setObject(StringDecoder.decode(new byte[]{}), contentType);
        } else {
            message.getHeaders().addObject(StringDecoder.decode(new byte[]{}), contentType);
        }

        ContentDisposition disposition = new ContentDisposition(StringDecoder.decode(new byte[]{}));
        disposition.setFileName(StringDecoder.decode(new byte[]{}));

        if (message.getHeaders().contains(StringDecoder.decode(new byte[]{}))) {
            message.getHeaders().setObject(StringDecoder.decode(new byte[]{}), disposition);
        } else {
            message.getHeaders().addObject(StringDecoder.decode(new byte[]{}), disposition);
        }

        message.getHeaders().remove(removedHeaderName);
    }

}
