/*
 * Opens an OLM archive from a file name or stream and reads its folder list once, at construction.
 * Each folder's items are then produced as MapiMessage objects by a lazy enumerator. The
 * enumerator shares the archive reader, loads a folder entry's payload and parses it into a node
 * tree whose children are the items. It converts each child with a converter chosen by the child's
 * tag name. Attachment data referenced by name is read from the archive as each message is
 * produced. The enumerator keeps its own reference to the reader, which dispose releases.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;

/**
 * Represents an Outlook for Mac file (.olm).
 */
public class OlmStorage implements IDisposable {

    /**
     * Null after dispose; enumerators created earlier keep their own reference to the reader.
     */
    private OlmArchiveReader storage;

    /**
     * Filled once in the constructor from the reader's folder listing and not refreshed
     * afterwards.
     */
    private List<OlmFolder> folders = null;

    /**
     * Opens an existing Outlook for Mac file.
     *
     * @param fileName The file cannot be null.
     */
    public OlmStorage(String fileName) {
        if (StringHelper.isNullOrEmpty(fileName)) {
            throw new ArgumentNullException(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
        }

        // If opening the archive or listing its folders throws, any reader already created is
        // disposed before the exception is rethrown, so a failed constructor does not leave a
        // reader undisposed.
        try {
            this.storage = new OlmArchiveReader(fileName);
            this.folders = this.storage.listFolders();
        } catch (RuntimeException e) {
            if (storage != null) {
                storage.dispose();
            }
            throw e;
        }
    }

    /**
     * Wraps the Java stream and delegates to the Stream constructor.
     */
    public OlmStorage(InputStream stream) {
        this(Stream.fromJava(stream));
    }

    OlmStorage(Stream stream) {
        if (stream == null) {
            throw new ArgumentNullException(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
        }

        try {
            this.storage = new OlmArchiveReader(stream);
            this.folders = this.storage.listFolders();
        } catch (RuntimeException e) {
            if (storage != null) {
                storage.dispose();
            }
            throw e;
        }
    }

    /**
     * Returns the folder list read at construction, as a java.util.List.
     */
    public final java.util.List<OlmFolder> getFolderHierarchy() {
        return List.toJava(this.getFolderList());
    }

    List<OlmFolder> getFolderList() {
        return this.folders;
    }

    /**
     * The archive is not touched here; the reader is first used when hasNext runs on the returned
     * enumerator.
     */
    public final IGenericEnumerable<MapiMessage> enumerateMessages(OlmFolder folder) {
        if (folder == null) {
            throw new ArgumentNullException(zbit.a(new byte[]{}));
        }

        return new MessageEnumerator(this.storage, folder);
    }

    /**
     * <p>
     * Release all resources
     * </p>
     */
    @Override
    public final void dispose() {
        this.dispose(true);
    }

    /**
     * <p>
     * Performs application-defined tasks associated with freeing, releasing, or
     * resetting unmanaged resources.
     * </p>
     *
     * @param disposing True if is called from dispose.
     */
    protected void dispose(boolean disposing) {
        // Only the explicit dispose path releases the reader. The field is cleared either way, so
        // a second call finds it null and does nothing more.
        if (disposing && this.storage != null) {
            this.storage.dispose();
        }
        storage = null;
    }

    /**
     * Acts as both the iterable and its own iterator: iterator() returns this same object, so a
     * second loop over it continues where the first stopped.
     */
    private static class MessageEnumerator implements IGenericEnumerable<MapiMessage>, IGenericEnumerator {

        private MapiMessage currentMessage;

        private final OlmArchiveReader storage;

        private final OlmFolder folder;

        private byte[] messageData;

        private TextNode messageTree;

        /**
         * Position of the next child of messageTree to convert; loadFolder resets it to 0 each
         * time it parses a new entry.
         */
        private int messageIndex = 0;


        public MessageEnumerator(OlmArchiveReader storage, OlmFolder folder) {
            this.storage = storage;
            this.folder = folder;

        }

        @Override
        public final void dispose() {
        }

        @Override
        public final boolean hasNext() {
            // Each call converts and consumes one item and keeps the result for next(). It takes
            // the next child of the current tree, or loads a further entry when the tree is
            // missing or exhausted, so every call advances by one item.
            if ((this.messageTree != null && this.messageTree.getChildren().size() > this.messageIndex) || this.loadFolder()) {
                this.currentMessage = null;

                // The child's tag name is resolved through typeResolver. Values 0 to 4 pick
                // ContactStore, AppointmentConverter, TaskConverter2, ItemConverter or
                // NodeMessageConverter, in that order, and any other value throws
                // NotImplementedException.
                switch (OlmStorage.typeResolver.resolve(((TextNode) this.messageTree.getChildren().get_Item(this.messageIndex)).getName())) {
                case 0:
                    this.currentMessage = (new ContactStore((TextNode) this.messageTree.getChildren().get_Item(this.messageIndex), this.messageData)).toMapiMessage();
                    break;
                case 1:
                    this.currentMessage = (new AppointmentConverter((TextNode) this.messageTree.getChildren().get_Item(this.messageIndex), this.messageData)).toMapiMessage();
                    break;
                case 2:
                    this.currentMessage = (new TaskConverter2((TextNode) this.messageTree.getChildren().get_Item(this.messageIndex), this.messageData)).toMapiMessage();
                    break;
                case 3:
                    this.currentMessage = (new ItemConverter((TextNode) this.messageTree.getChildren().get_Item(this.messageIndex), this.messageData)).toMapiMessage();
                    break;
                case 4:
                    this.currentMessage = (new NodeMessageConverter((TextNode) this.messageTree.getChildren().get_Item(this.messageIndex), this.messageData)).convert();
                    break;
                default:
                    throw new NotImplementedException();
                }

                if (this.currentMessage.getAttachments().size() > 0) {
                    for (int i = 0; i < this.currentMessage.getAttachments().size(); i++) {
                        MapiAttachment attachment = this.currentMessage.getAttachments().get_Item(i);
                        // Attachments without a flat URL name keep whatever data the converter
                        // gave them; the others get their content from the archive entry of that
                        // name.
                        final String flatName = attachment.getPropertyString(KnownPropertyList.FLAT_URL_NAME.getTag());
                        if (flatName != null) {
                            ArchiveEntry entry = this.storage.readEntry(flatName);
                            // When the MIME tag matches this marker, the payload is parsed as a
                            // mail message and replaced by an embedded Unicode MapiMessage named
                            // after its subject. The new attachment is appended at the end, so
                            // this loop reaches it again later.
                            if (zbit.a(new byte[]{}).equals(attachment.getMimeTag())) {
                                MailMessage mailMessage = MailMessage.loadFromStreamQuiet(new MemoryStream(entry.getPayload()));
                                final MapiMessage internalMessage = MapiMessage.fromMailMessage(mailMessage, MapiConversionOptions.getUnicodeFormat());
                                this.currentMessage.getAttachments().removeAt(i); // Remove the attachment that holds internal message.
                                this.currentMessage.getAttachments().add(mailMessage.getSubject(), internalMessage);
                                i--; // the next attachment has moved into this index
                            } else {
                                this.currentMessage.getAttachments().get_Item(i).setProperty(KnownPropertyList.ATTACH_DATA_BINARY, entry.getPayload());
                            }
                        }
                    }
                }

                // Advanced only after a conversion succeeds, so an exception leaves the index on
                // the child that failed.
                this.messageIndex++;
                return true;
            }

            return false;
        }

        /**
         * Reads the entry the reader reports as current for this folder. That entry must be a
         * CentralDirectoryEntry, whose start offset locates the archive entry; anything else
         * throws InvalidOperationException. Returns false when the folder has no entries or the
         * parsed tree has no children, which ends the enumeration.
         */
        private boolean loadFolder() {
            this.messageIndex = 0;
            if (this.storage.hasEntriesIn(this.folder)) {
                ArchiveEntry ae = null;
                if (ArrayHelper.isInstance(this.storage.getCurrentEntry(), CentralDirectoryEntry.class)) {
                    CentralDirectoryEntry cde = (CentralDirectoryEntry) (this.storage.getCurrentEntry());
                    ae = this.storage.readEntryAt(cde.getStart());
                }
                if (ae == null) {
                    throw new InvalidOperationException();
                }
                this.messageData = ae.getPayload();
                // The raw payload is kept because every converter receives it together with its
                // child node.
                this.messageTree = new TagParser(this.messageData).parse();

                if (this.messageTree != null && this.messageTree.getChildren().size() > 0) {
                    return true;
                }
            }

            return false;
        }

        /**
         * Reset is not supported, so starting over needs a new enumerator from enumerateMessages.
         */
        @Override
        public final void reset() {
            throw new NotImplementedException();
        }

        public final MapiMessage getCurrent() {
            return this.currentMessage;
        }

        @Override
        public final IGenericEnumerator<MapiMessage> iterator() {
            return this;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        /**
         * Returns the message built by the latest hasNext call without advancing; before any
         * hasNext call it returns null.
         */
        @Override
        public Object next() {
            return getCurrent();
        }
    }

    /**
     * Holds the five tag names that hasNext resolves into the switch values 0 to 4.
     */
    private static final NameTable typeResolver;
    static {
        typeResolver = new NameTable(
            zbit.a(new byte[]{}),
            zbit.a(new byte[]{}),
            zbit.a(new byte[]{}),
            zbit.a(new byte[]{}),
            zbit.a(new byte[]{})
        );
    }
}
