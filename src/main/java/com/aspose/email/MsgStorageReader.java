/*
 * Reads a message stored as an OLE compound file. The public constructor opens the compound file
 * and uses its root storage, while attachments holding embedded messages get a nested reader over
 * their own storage. initialize reads the recipient and attachment counts from the properties
 * stream header and, if the internet code page property is present, sets the encoding that later
 * property reads use through namedProperties. getProperties, getRecipients and getAttachments each
 * decode a properties stream as 16-byte entries after a header whose size depends on the storage
 * kind. After dispose, every public getter throws.
 */
package com.aspose.email;

import com.aspose.email.internal.diagnostics.DiagnosticLog;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

final class MsgStorageReader extends MessageObjectReader {
    private PropertyDictionary rootEntry;
    private PropertyDictionary parentEntry;
    private boolean disposed;
    private int recipientCount;
    private int attachmentCount;
    /**
     * Header size before the first entry in the message's properties stream: 32 for a top-level
     * message, replaced by embeddedOffset (24) for an embedded message through the private
     * constructor.
     */
    private int headerSize = 32;
    /**
     * Attachment and recipient storages have an 8-byte header in their properties streams.
     */
    private final int attachmentOffset = 8;
    private final int recipientOffset = 8;
    private final int embeddedOffset = 24;
    /**
     * Each property entry is 16 bytes, with the tag in the first four bytes and, for the code
     * page, the value at byte 8.
     */
    private final int entrySize = 16;
    /**
     * Shared by every property read of this reader; its encoding changes only when the internet
     * code page is found and can be mapped.
     */
    private final EncodingContext namedProperties = new EncodingContext();

    public MsgStorageReader(Stream source) {
        super();
        if (source == null) {
            throw new ArgumentNullException(EncodedStrings.decode(new byte[]{}));
        }
        // The root storage serves as both root and parent for a top-level message.
        CompoundFile storage = new CompoundFile(source);
        this.initialize(storage.getRoot(), storage.getRoot());
    }

    /**
     * Used for embedded messages, whose storage, parent and header size differ from the top-level
     * defaults.
     */
    private MsgStorageReader(PropertyDictionary rootEntry, PropertyDictionary parentEntry, int headerSize) {
        super();
        this.headerSize = headerSize;
        this.initialize(rootEntry, parentEntry);
    }

    private void initialize(PropertyDictionary rootEntry, PropertyDictionary parentEntry) {
        if (rootEntry == null) {
            throw new ArgumentNullException(EncodedStrings.decode(new byte[]{}));
        }
        if (parentEntry == null) {
            throw new ArgumentNullException(EncodedStrings.decode(new byte[]{}));
        }
        this.rootEntry = rootEntry;
        this.parentEntry = parentEntry;
        MemoryStream metaInfo = this.rootEntry.getStream(MessageTexts.getPropertiesStreamName());
        if (metaInfo == null) {
            throw new ArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        StreamIntReader.readInt32At(metaInfo, 8L);
        StreamIntReader.readInt32At(metaInfo, 12L);
        // The recipient and attachment counts sit at bytes 16 and 20 of the header; they bound the
        // storage indexes that getRecipients and getAttachments visit.
        this.recipientCount = StreamIntReader.readInt32At(metaInfo, 16L);
        this.attachmentCount = StreamIntReader.readInt32At(metaInfo, 20L);
        // 0x3FDE0003: internet code page property
        byte[] internetCplrs = findEntry(1071513603L, metaInfo, this.headerSize);
        if (internetCplrs != null) {
            // The code page is the 32-bit value at byte 8 of the matching 16-byte entry.
            int internetCpid = BitConverter.toInt32(internetCplrs, 8);
            try {
                EncodingProvider encoding = CodePageUtils.getEncodingByCodePage(internetCpid);
                this.namedProperties.setEncoding(encoding);
            } catch (RuntimeException e) {
                DiagnosticLog.write(StringHelper.concat(new String[]{}));
            }
        }
        metaInfo.setPosition(0L);
    }

    public MessageObjectPropertiesCollection getProperties() {
        this.checkNotDisposed();
        return this.readProperties(this.rootEntry, this.headerSize);
    }

    public MessageObjectAttachmentsCollection getAttachments() {
        this.checkNotDisposed();
        MessageObjectAttachmentsCollection result = new MessageObjectAttachmentsCollection();
        // When the license check returns 0, only the first attachment is read; the field itself is
        // lowered to 1, so later calls see the same limit.
        if (this.attachmentCount > 0 && LicenseValidator.checkLicense() == 0) {
            this.attachmentCount = 1;
        }
        // Indexes whose storage is absent are skipped, so the result can hold fewer items than
        // attachmentCount.
        for (int i = 0; i < this.attachmentCount; i++) {
            PropertyDictionary attachment = rootEntry.getSubProperties(MessageTexts.getAttachmentStorageName(i));
            if (attachment != null) {
                MessageObjectAttachmentEntity attachmentInfo = new MessageObjectAttachmentEntity(this.readProperties(attachment, this.attachmentOffset));
                result.addItem(attachmentInfo);
                boolean containsPropertyDictionary = attachment.containsKey(MessageTexts.getEmbeddedStorageName());
                PropertyDictionary attachmentProperties = containsPropertyDictionary ? ArrayHelper.asType(attachment.getValue(MessageTexts.getEmbeddedStorageName()), PropertyDictionary.class) : null;
                // An embedded entry that exists but is not a storage means the file is corrupt.
                if (containsPropertyDictionary && attachmentProperties == null) {
                    throw new FileCorruptedException(EncodedStrings.decode(new byte[]{}));
                }
                if (attachmentProperties != null) {
                    // 0x37050003: attach method property
                    MessageObjectProperty attachMethod = attachmentInfo.getProperties().tryGetValue(923074563L);
                    if (attachMethod != null) {
                        final int METHOD_EMBEDDED = 5;
                        final int METHOD_CUSTOM = 6;
                        // Attach methods other than 5 and 6, or a missing method property, leave
                        // the embedded storage unread.
                        int value = attachMethod.toInt();
                        if (value == METHOD_EMBEDDED) {
                            // The nested reader uses the 24-byte embedded header and gets this
                            // reader's root as its parent; it is disposed in the finally block
                            // even if reading throws, and the message is attached only on success.
                            MsgStorageReader reader = new MsgStorageReader(attachmentProperties, this.rootEntry, this.embeddedOffset);
                            MessageObject embeddedMessage;
                            try {
                                embeddedMessage = new MessageObject(reader.getProperties(), reader.getRecipients(), reader.getAttachments());
                            } finally {
                                if (reader != null) {
                                    reader.dispose();
                                }
                            }
                            attachmentInfo.setEmbeddedMessage(embeddedMessage);
                        } else if (value == METHOD_CUSTOM) {
                            CustomAttachmentStorage customAttachmentStorage = new CustomAttachmentStorage();
                            // Every stream in the attachment's storage is copied into the custom
                            // storage under its own name.
                            for (String key : attachmentProperties.getKeys()) {
                                MemoryStream stream = attachmentProperties.getStream(key);
                                customAttachmentStorage.getDataSet().addItem(key, stream.toArray());
                            }
                            attachmentInfo.setCustomAttachmentStorageData(customAttachmentStorage);
                        }
                    }
                }
            }
        }
        return result;
    }

    public MessageObjectRecipientsCollection getRecipients() {
        this.checkNotDisposed();
        MessageObjectRecipientsCollection recipients = new MessageObjectRecipientsCollection();
        // The same license limit as for attachments applies: only the first recipient storage is
        // read.
        if (this.recipientCount > 0 && LicenseValidator.checkLicense() == 0) {
            this.recipientCount = 1;
        }
        for (int i = 0; i < this.recipientCount; i++) {
            PropertyDictionary recipient = this.rootEntry.getSubProperties(MessageTexts.getRecipientStorageName(i));
            if (recipient != null) {
                MessageObjectRecipientEntity recipientInfo = new MessageObjectRecipientEntity(this.readProperties(recipient, this.recipientOffset));
                recipients.addItem(recipientInfo);
            }
        }
        return recipients;
    }

    /**
     * Scans 16-byte entries starting at offset for one whose first four bytes, read as an unsigned
     * 32-bit tag, equal id, and returns that entry's buffer or null. With a 32-byte header and an
     * 80-byte stream it checks (80 - 32) / 16 = 3 entries.
     */
    private byte[] findEntry(long id, MemoryStream stream, int offset) {
        stream.setPosition(offset);
        byte[] buffer = new byte[this.entrySize];
        for (int i = 0; i < (stream.getLength() - offset) / this.entrySize; i++) {
            stream.read(buffer, 0, this.entrySize);
            if ((BitConverter.toUInt32(buffer, 0) & 0xffffffffL) == id) {
                stream.setPosition(0L);
                return buffer;
            }
        }
        // The position is reset on both paths so callers can read from the start again.
        stream.setPosition(0L);
        return null;
    }

    private MessageObjectPropertiesCollection readProperties(PropertyDictionary root, int offset) {
        MessageObjectPropertiesCollection propertyList = new MessageObjectPropertiesCollection();
        MemoryStream propertyStream = root.getStream(MessageTexts.getPropertiesStreamName());
        // A storage without a properties stream yields an empty collection.
        if (propertyStream != null) {
            propertyStream.setPosition(offset);
            // The entry count uses integer division, so trailing bytes shorter than an entry are
            // ignored: a 92-byte recipient stream with its 8-byte header yields (92 - 8) / 16 = 5
            // entries.
            for (int i = 0; i < (propertyStream.getLength() - offset) / this.entrySize; i++) {
                // A new array is made for each entry, unlike findEntry, which reuses one buffer.
                byte[] entry = new byte[this.entrySize];
                propertyStream.read(entry, 0, this.entrySize);
                // The property type is the low 16 bits of the tag, read from the first two bytes;
                // an undefined MapiType fails the verifier before any reader is chosen.
                int type = BitConverter.toUInt16(entry, 0) & 0xffff;
                Verifier.verifyWithMessage(com.aspose.email.system.Enum.isDefined(ArrayHelper.typeOf(MapiType.class), type), EncodedStrings.decode(new byte[]{}));
                // The type picks its reader, which gets the storage, the parent storage and
                // namedProperties along with the raw entry.
                propertyList.addItem(PropertyReaderFactory.forType(type).read(root, this.parentEntry, this.namedProperties, entry));
            }
            propertyStream.setPosition(0L);
        }
        return propertyList;
    }

    private void checkNotDisposed() {
        if (this.disposed) {
            throw new com.aspose.email.system.exceptions.ObjectDisposedException(EncodedStrings.decode(new byte[]{}));
        }
    }

    @Override
    public void dispose() {
        releaseResources(true);
    }

    private void releaseResources(boolean disposing) {
        // A second dispose does nothing; only the root reference is dropped, so getters fail
        // through checkNotDisposed rather than on a null root.
        if (!this.disposed) {
            this.rootEntry = null;
            this.disposed = true;
        }
    }
}
