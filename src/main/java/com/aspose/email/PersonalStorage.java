/*
 * Opens, creates and edits a personal storage file through a PstStore backend, which every folder,
 * message and property operation goes through. The constructor wraps the backend in a MessageStore
 * and resolves the root folder, and the getters read format and version flags from the backend.
 * Higher-level operations such as converting, merging, splitting, moving items and creating
 * predefined folders are built from backend calls, followed by flushStore so that changes reach
 * the stream. Merge and split report each copied message through the ItemMoved event and each
 * opened or created storage through StorageProcessed. Callers own the instance and must call
 * dispose, which disposes the backend and clears it.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.ConsoleRegistry;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.io.FileUtils;
import com.aspose.email.internal.io.PathUtils;
import com.aspose.email.internal.streams.ActionHelper;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.Event;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

/**
 * Wraps one open backend; instances returned by the factory methods hold its stream until dispose
 * is called.
 */
public class PersonalStorage implements IDisposable {

    /**
     * Store-level object built from the backend in the constructor; its properties hold the entry
     * ids of the predefined folders that getPredefinedFolder resolves.
     */
    private final MessageStore store;

    /**
     * Resolved once in the constructor; moveItem and getParentFolder compare node ids against it
     * to reject operations on the root.
     */
    private final FolderInfo rootFolder;

    /**
     * Package-visible so that methods working on another instance (a merge source, a split part or
     * a copy target) can reach that instance's backend directly; set to null by dispose.
     */
    PstStore backend;

    private PersonalStorage(PstStore doer) {
        this.backend = doer;
        // The store key must be handed to the backend before any FolderInfo is built, since later
        // entry ids are wrapped with this key.
        store = new MessageStore(doer);
        backend.setStoreKey(store.getStoreKey());

        // With no record key the root falls back to the fixed node id 0x122; otherwise the first
        // 32-bit field of the record key is taken as the root node id.
        long rootNid = store.getRecordKey() == null
                ? 0x122
                : MapiPropertyUtils.readUInt32Field(store.getRecordKey());
        rootFolder = new FolderInfo(new NodeId(rootNid), backend);
    }


    /**
     * Raised once per message copied by merge and split; mergeFolder forwards folder-level
     * ItemMoved events to it.
     */
    public final Event<ItemMovedEventHandler> ItemMoved = new ItemMovedEvent(this);
    /**
     * Invoked by raiseItemMoved when it is not null.
     */
    ItemMovedEventHandler itemMovedHandler;

    public final FolderInfo getRootFolder() {
        return rootFolder;
    }

    public final MessageStore getStore() {
        return store;
    }

    /**
     * Compared against 0 and 1 by convertTo and createPredefinedFolder; only format 0 supports
     * creating predefined folders.
     */
    public final int getFormat() {
        return backend.getStoreType();
    }

    /**
     * Gates createPredefinedFolder; the result is read from the backend's isUnicode flag.
     */
    public final boolean canWrite() {
        return backend.isUnicode();
    }

    public final boolean isUnicode() {
        // True only when the backend store version is 0; version 1 stores are rejected by
        // createPredefinedFolder and changeMessage, and their folder properties are normalized
        // before they are copied.
        return backend.getStoreVersion() == 0;
    }

    public static PersonalStorage fromFile(String fileName) {
        return fromFile(fileName, true);
    }

    /**
     * Opens the file with the access argument chosen by the writable flag (3 or 1) and passes the
     * stream to openStorage.
     */
    public static PersonalStorage fromFile(String fileName, boolean writable) {

        if (StringHelper.isNullOrEmpty(fileName)) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));

        }
        // Declared outside the try so the catch block can dispose a stream that opened but failed
        // during openStorage; if the FileStream constructor itself throws, fs is still null and
        // nothing is disposed.
        FileStream fs = null;

        try {
            fs = writable ?
                    new FileStream(fileName, 3, 3) : new FileStream(fileName,
                    3, 1);
            return openStorage(fs, writable);

        } catch (RuntimeException tmpException) {

            if (fs != null) {
                fs.dispose();
            }
            // Only RuntimeException is caught, so the original exception is rethrown unchanged
            // after the stream is released.
            throw tmpException;
        }
    }

    public static PersonalStorage fromStream(InputStream stream, boolean writable) {
        return openStorage(Stream.fromJava(stream), writable);
    }

    /**
     * Shared by every open path; metering is reported before the backend parses the stream, only
     * when a licence is present.
     */
    static PersonalStorage openStorage(Stream s, boolean writable) {
        if (s == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (LicenseChecker.isLicensed()) {
            Metered.reportOperation();
        }
        final PstStore be = new PstStore(s, writable);

        return new PersonalStorage(be);
    }


    public static PersonalStorage fromStream(InputStream stream) {
        return openStorage(Stream.fromJava(stream));
    }

    /**
     * Opening without a writable flag defaults to writable.
     */
    static PersonalStorage openStorage(Stream stream) {
        return openStorage(stream, true);
    }

    /**
     * Version 1 is rejected before the file name is checked or any file is touched, so an
     * unsupported version never creates a file.
     */
    public static PersonalStorage create(String fileName, int version) {

        if (version == 1) {
            throw new NotImplementedException(StringDecoder.decode(new byte[]{}));
        }

        if (StringHelper.isNullOrEmpty(fileName)) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));

        }

        // Created outside the try: a failure here leaves no file to delete, while a failure inside
        // createStorage closes the stream and then deletes the file.
        final FileStream fs = new FileStream(fileName, 1, 3);
        try {

            return createStorage(fs, version);
        } catch (RuntimeException tmpException) {

            // do not leave a partially created file behind
            if (FileUtils.exists(fileName)) {
                FileUtils.delete(fileName);
            }
            throw tmpException;
        }
    }

    public static PersonalStorage create(Stream stream, int version) {
        return createStorage(stream, version);
    }

    /**
     * Builds a new store on the given stream; on failure the stream is closed before rethrowing,
     * so callers that delete the underlying file can do so afterwards.
     */
    static PersonalStorage createStorage(Stream s, int version) {

        if (version == 1) {
            throw new NotImplementedException(StringDecoder.decode(new byte[]{}));
        }

        if (s == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));

        }
        try {

            // Metering is reported only after the backend and wrapper were built successfully.
            final PersonalStorage storage = new PersonalStorage(new PstStore(s, version));

            if (LicenseChecker.isLicensed()) {
                Metered.reportOperation();
            }

            return storage;
        } catch (RuntimeException tmpException) {

            s.close();
            throw tmpException;
        }
    }

    // Creates a personal storage that is written to the given stream.
    public static PersonalStorage create(OutputStream stream, int version) {

        // The storage is built over an in-memory stream, and the caller's stream is attached as
        // the output of the backend's root storage, so delivering bytes to that stream depends on
        // that object.
        final PersonalStorage storage = createStorage(new MemoryStream(), version);

        storage.backend.storage.getRootStorage().output = stream;
        return storage;
    }


    /**
     * Records the target name in the backend; only when a file already exists at that name is it
     * opened writable, converted to the requested format and disposed in the finally block.
     */
    public final void saveAs(String fileName, int format) {
        backend.setFileName(fileName);
        if (FileUtils.exists(fileName)) {
            final PersonalStorage storage = PersonalStorage.fromFile(fileName, true);
            try {
                storage.convertTo(format);
            } finally {
                if (storage != null) {
                    storage.dispose();
                }
            }
        }
    }

    /**
     * Only Unicode stores are converted, and only from format 1 to format 0; 0 to 1 throws, and
     * requests whose format already matches fall through without changes.
     */
    public final void convertTo(int format) {
        if (!this.isUnicode()) {
            throw new NotImplementedException();
        }
        if (this.getFormat() == 0 && format == 1) {
            throw new NotImplementedException();
        } else if (this.getFormat() == 1 && format == 0) {
            // The IPM subtree and the predefined folder of type 1 must both exist for the
            // conversion to run; the type 2 folder is optional and its entry id may stay null.
            final byte[] ipmEntryId = getIpmSubtreeEntryId();
            byte[] deletedEntryId = null;
            byte[] deferredEntryId = null;
            FolderInfo iesfldr = getPredefinedFolder(1);
            if (iesfldr != null) {
                deletedEntryId = iesfldr.getEntryId();
            }
            iesfldr = getPredefinedFolder(2);
            if (iesfldr != null) {
                deferredEntryId = iesfldr.getEntryId();
            }
            if (ipmEntryId != null && deletedEntryId != null) {
                // Collects every store property changed below so that initializeStore receives
                // exactly the updated set.
                final MapiPropertyCollection uprops = new MapiPropertyCollection();

                // An empty display name means the property is added new; otherwise the existing
                // property's data is replaced in place.
                if (this.store.getDisplayName().length() == 0) {
                    this.store.getProperties().add(((805371935L)),
                            new MapiProperty(((805371935L)), EncodingProvider.getEncoding()
                                    .getBytes(StringDecoder.decode(new byte[]{}))));
                } else {
                    this.store.getProperties().get_Item((805371935L))
                            .setDataCopy(EncodingProvider.getEncoding().getBytes(StringDecoder.decode(new byte[]{})));
                }
                uprops.add((805371935L),
                        this.store.getProperties().get_Item((805371935L)));

                this.store.getProperties().add((903872770L),
                        new MapiProperty((903872770L),
                                ipmEntryId));
                uprops.add((903872770L),
                        this.store.getProperties().get_Item(
                                (903872770L)));
                this.store.getProperties().add((904069378L),
                        new MapiProperty((904069378L),
                                deletedEntryId));
                uprops.add((904069378L),
                        this.store.getProperties().get_Item(
                                (904069378L)));
                this.store.getProperties().add((904003842L),
                        new MapiProperty((904003842L),
                                deferredEntryId));
                uprops.add((904003842L),
                        this.store.getProperties().get_Item(
                                (904003842L)));
                // A non-zero value of this property is reset to 8 zero bytes; it is added to the
                // update set whether or not it was reset.
                if (this.store.getProperties().containsKey(1744764931L)
                        && this.store.getProperties().get_Item(1744764931L)
                        .getLong() != 0) {
                    this.store.getProperties().get_Item(1744764931L)
                            .setDataCopy(new byte[8]);
                }
                uprops.add((1744764931L),
                        this.store.getProperties().get_Item((1744764931L)));
                this.backend.initializeStore(uprops);
            }
        }
    }

    /**
     * Builds an entry id from the fixed node id 8354 and this store's key, then looks up a named
     * subfolder of that folder; returns null when the subfolder is missing.
     */
    private byte[] getIpmSubtreeEntryId() {
        final byte[] rootEntryId = MapiPropertyUtils.wrapWithHeader(new NodeId(8354L), this.store.getStoreKey());
        final FolderInfo fldr = this.getFolderById(rootEntryId);
        if (fldr == null) {
            return null;
        }

        final FolderInfo subtree = fldr.getSubFolder(StringDecoder.decode(new byte[]{}));
        return subtree != null ? subtree.getEntryId() : null;
    }

    /**
     * The first 32-bit field of the entry id is used as the node id for the backend lookup.
     */
    public final MapiProperty extractProperty(byte[] entryId, long tag) {
        if (entryId == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        final long entryIdInt = MapiPropertyUtils.readUInt32Field(entryId);
        return this.backend.getProperty(entryIdInt, tag);
    }


    /**
     * The message node id is required because the backend reads the message by its packed node id,
     * not by its entry id.
     */
    public final MapiMessage extractMessage(MessageInfo messageInfo) {
        ArgumentValidator.requireNonNull(messageInfo, StringDecoder.decode(new byte[]{}));
        if (messageInfo.getMsgNodeId() == null) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        final MapiMessage tempVar = this.backend.getMessage(messageInfo.getMsgNodeId().getPacked());
        // Metering happens only after the message was read successfully.
        if (LicenseChecker.isLicensed()) {
            Metered.reportOperation();
        }

        return tempVar;
    }

    public final MapiMessage extractMessage(byte[] entryId) {
        final MapiMessage tempVar = this.backend.getMessage(MapiPropertyUtils.readUInt32Field(entryId));
        if (LicenseChecker.isLicensed()) {
            Metered.reportOperation();
        }

        return tempVar;
    }

    /**
     * The string form is Base64 of the same bytes accepted by the byte[] overload.
     */
    public final MapiMessage extractMessage(String entryId) {
        return extractMessage(Base64Utils.decode(entryId));
    }


    /**
     * The anonymous StreamAction receives an internal Stream over the caller's OutputStream and
     * delegates to saveMessage; entryId is final so the inner class can capture it.
     */
    public final void saveMessageToStream(final String entryId, OutputStream stream) {
        ActionHelper.execute(new StreamAction(stream) {
            @Override
            public void write(Stream outStream) {
                saveMessage(entryId, outStream);
            }
        });
    }

    /**
     * The entry id string is validated before the stream; it is Base64-decoded and its first
     * 32-bit field becomes the node id passed to the backend.
     */
    void saveMessage(String entryId, Stream savestream) {
        if (StringHelper.isNullOrEmpty(entryId)) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }
        if (savestream == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        final long entryIdInt = MapiPropertyUtils.readUInt32Field(Base64Utils.decode(entryId));

        backend.saveMessage(entryIdInt, savestream);

    }

    /**
     * A null entry id is rejected, but the attachments themselves are looked up by the message
     * node id.
     */
    public final MapiAttachmentCollection extractAttachments(MessageInfo messageInfo) {
        if (messageInfo == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }

        if (messageInfo.getEntryId() == null) {
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }

        return this.backend.getAttachments(messageInfo.getMsgNodeId());
    }

    public final MapiAttachmentCollection extractAttachments(String entryId) {
        if (StringHelper.isNullOrEmpty(entryId)) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }

        // Decoded the same way as saveMessage; the node's slot must be 4 or the call throws before
        // reaching the backend.
        long entryIdInt = MapiPropertyUtils.readUInt32Field(Base64Utils.decode(entryId));
        NodeId nid = new NodeId(entryIdInt);
        if (nid.getSlot() != 4) {
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }

        return this.backend.getAttachments(nid);
    }

    /**
     * No lookup happens here: the FolderInfo is built straight from the node id in the entry id,
     * so an id that names no folder is not rejected at this point.
     */
    public final FolderInfo getFolderById(byte[] entryId) {
        if (entryId == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }

        return new FolderInfo(new NodeId(MapiPropertyUtils.readUInt32Field(entryId)), backend);
    }


    public final FolderInfo getFolderById(String entryIdString) {
        if (StringHelper.isNullOrEmpty(entryIdString)) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }

        return getFolderById(Base64Utils.decode(entryIdString));
    }


    public final FolderInfo getParentFolder(String entryIdString) {
        if (StringHelper.isNullOrEmpty(entryIdString)) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }

        return getParentFolder(Base64Utils.decode(entryIdString));
    }

    /**
     * The root has no parent, so its node id is rejected; for any other node the backend's
     * findFolder supplies the parent's node id.
     */
    public final FolderInfo getParentFolder(byte[] entryId) {
        if (entryId == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }

        long entryIdInt = MapiPropertyUtils.readUInt32Field(entryId);
        if (entryIdInt == rootFolder.getFolderNodeId().getPacked()) {
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }
        return new FolderInfo(this.backend.findFolder(entryIdInt), this.backend);

    }


    /**
     * The backend resolves the folder from the entry ids held in the store properties; the result
     * can be null, which callers such as addPredefinedFolderProperties and getStandardFolderIds
     * check.
     */
    public final FolderInfo getPredefinedFolder(int defaultFolder) {
        return this.backend.getWellKnownFolder(defaultFolder, this.store.getProperties());
    }


    // With createHierarchy set, the name is treated as a path whose further parts
    // are created as subfolders of the predefined folder.
    public final FolderInfo createPredefinedFolder(String name, int defaultFolder, boolean createHierarchy) {
        // Without createHierarchy the whole name becomes the folder's display name.
        return createHierarchy ? this.createFolderPath(name, defaultFolder) : this.createPredefinedFolder(name, defaultFolder);
    }

    /**
     * Saves the message specified by entryId to a file.
     */
    public void saveMessageToFile(String entryId, String fileName) {
        // The stream is opened before the try, so a failed open throws directly, while a failure
        // during saving still disposes the stream.
        final FileStream fs = new FileStream(fileName, 4);
        try {
            this.saveMessage(entryId, fs);
        } finally {
            fs.dispose();
        }
    }

    /**
     * Guards run in order: writable store, store version not 1, format 0; any other format ends in
     * NotImplementedException after the switch is skipped.
     */
    public final FolderInfo createPredefinedFolder(String name, int defaultFolder) {

        if (!this.canWrite()) {
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }
        if (this.backend.getStoreVersion() == 1) {
            throw new NotImplementedException(StringDecoder.decode(new byte[]{}));
        }
        if (this.getFormat() == 0) {
            // check this predefined folder does not already exist.
            if (this.getPredefinedFolder(defaultFolder) != null) {
                throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
            }

            // Stays 0 for type 0, which has no container property; types 2 to 9 each map to their
            // own tag, and that tag is passed to addMessage.
            long containerId = 0;
            MapiPropertyCollection props;
            switch (defaultFolder) {
                case 0:
                    props = MapiPropertyUtils.createFolderProperties(name, false, StringDecoder.decode(new byte[]{}));
                    // this folder also carries the entry ids of the other predefined folders
                    this.addPredefinedFolderProperties(props);
                    break;

                case 2:
                    containerId = 904003842L;
                    props = MapiPropertyUtils.createFolderProperties(name, false, StringDecoder.decode(new byte[]{}));
                    break;
                case 3:
                    containerId = 904134914L;
                    props = MapiPropertyUtils.createFolderProperties(name, false, StringDecoder.decode(new byte[]{}));
                    break;
                case 4:
                    containerId = 919601410L;
                    props = MapiPropertyUtils.createFolderProperties(name, false, StringDecoder.decode(new byte[]{}));
                    break;

                case 5:
                    containerId = 919666946L;
                    props = MapiPropertyUtils.createFolderProperties(name, false, StringDecoder.decode(new byte[]{}));
                    break;
                case 6:
                    containerId = 920060162L;
                    props = MapiPropertyUtils.createFolderProperties(name, false, StringDecoder.decode(new byte[]{}));
                    break;
                case 7:
                    containerId = 919732482L;
                    props = MapiPropertyUtils.createFolderProperties(name, false, StringDecoder.decode(new byte[]{}));
                    break;
                case 8:
                    containerId = 919798018L;
                    props = MapiPropertyUtils.createFolderProperties(name, false, StringDecoder.decode(new byte[]{}));
                    break;
                case 9:
                    containerId = 919863554L;
                    props = MapiPropertyUtils.createFolderProperties(name, false, StringDecoder.decode(new byte[]{}));
                    break;
                // Types 10 and 11 return null without creating anything, but only after the
                // existence check above has passed.
                case 10:
                case 11:
                    return null;
                // Type 1 and any value outside 0 to 11 end here, unless a folder of that type
                // already exists, in which case the existence check throws first.
                default:
                    throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
            }

            // The new folder is always placed under the root folder, and the store object is
            // passed so the backend can record the container entry id; flushStore then writes the
            // change out.
            NodeId nid = this.backend.addMessage(this.getRootFolder().getFolderNodeId(), props, containerId, this.store);
            this.backend.flushStore();
            return new FolderInfo(nid, backend);
        }


        throw new NotImplementedException(StringDecoder.decode(new byte[]{}));

    }

    /**
     * For each predefined type from 4 to 9 that exists, copies its entry id under the same tag
     * that createPredefinedFolder uses as that type's container id, so the type 0 folder carries a
     * reference to each.
     */
    private void addPredefinedFolderProperties(MapiPropertyCollection props) {
        FolderInfo f = this.getPredefinedFolder(4);
        MapiProperty p;
        if (f != null) {
            p = new MapiProperty((919601410L), f.getEntryId());
            props.add(p.getTag(), p);
        }
        f = this.getPredefinedFolder(5);
        if (f != null) {
            p = new MapiProperty((919666946L), f.getEntryId());
            props.add(p.getTag(), p);
        }
        f = this.getPredefinedFolder(6);
        if (f != null) {
            p = new MapiProperty((920060162L), f.getEntryId());
            props.add(p.getTag(), p);
        }
        f = this.getPredefinedFolder(7);
        if (f != null) {
            p = new MapiProperty((919732482L), f.getEntryId());
            props.add(p.getTag(), p);
        }
        f = this.getPredefinedFolder(8);
        if (f != null) {
            p = new MapiProperty((919798018L), f.getEntryId());
            props.add(p.getTag(), p);
        }
        f = this.getPredefinedFolder(9);
        if (f != null) {
            p = new MapiProperty((919863554L), f.getEntryId());
            props.add(p.getTag(), p);
        }
    }

    // Moves the message to the specified folder.
    // message: the message that needs to be moved.
    // newFolder: the folder the message must be moved to.
    public final void moveItem(MessageInfo message, FolderInfo newFolder) {
        if (message == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));

        }
        if (newFolder == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));

        }
        // The message's own property collection is copied into the target folder, so the flags
        // read below come from the same collection.
        MapiPropertyCollection props = message.getProperties();

        this.backend.copyMessage(newFolder.getFolderNodeId(), props);
        long flags = props.get_Item(235339779L).getLong();

        // Bit 0 clear means unread; for example flags 4 gives 4 & 1 = 0, which is unread, while
        // flags 5 gives 1, which is read.
        boolean unread = (flags &
                1L) != 1L;
        // The target gains one item, and one unread item when the message is unread; the source
        // folder then receives the same counts with the last argument true.
        newFolder.updateCounts(1, unread ? 1 : 0, false);
        this.backend.addChild(message.getParentNodeId(), message.getMsgNodeId());

        (new FolderInfo(message.getParentNodeId(), backend)).updateCounts(1, unread ? 1 : 0, true);
        this.backend.flushStore();
    }

    // Moves the folder into the specified folder.
    // folder: the folder to move.
    // newFolder: the folder the moved folder must be placed in.
    public final void moveItem(FolderInfo folder, FolderInfo newFolder) {
        // Guards run in order: both arguments non-null, the folder is not the root, not the target
        // itself, and the target is not inside the moved folder, which would create a cycle.
        if (folder == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));

        }
        if (newFolder == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));

        }
        if (folder.getFolderNodeId().getPacked() == this.rootFolder.getFolderNodeId().getPacked()) {
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }

        if (folder.getFolderNodeId().getPacked() == newFolder.getFolderNodeId().getPacked()) {
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }

        if (backend.isFolderDescendant(folder.getFolderNodeId(), newFolder.getFolderNodeId())) {
            throw new InvalidOperationException(
                    StringDecoder.decode(new byte[]{}));
        }

        // The old parent must be found before linkFolder runs, because it is needed afterwards to
        // unlink the folder and fix that parent's flag.
        NodeId pid = this.backend.findFolder(folder.getFolderNodeId().getPacked());

        this.backend.linkFolder(newFolder.getFolderNodeId(), folder.getProperties(),
                folder.getFolderNodeId());

        // Keeps the target's subfolder flag consistent with its child list.
        if (newFolder.getSubFolders().size() == 0) {
            newFolder.setSubFoldersFlag(((byte) 1));
        }

        this.backend.removeChild(pid, folder.getFolderNodeId());
        FolderInfo fi = new FolderInfo(pid, backend);
        // Clears the old parent's subfolder flag once its last child has been moved away.
        if (fi.getSubFolders().size() == 0) {
            fi.setSubFoldersFlag(((byte) 0));
        }

        this.backend.flushStore();
    }


    /**
     * Names are validated one at a time as they are merged, so a null or empty name later in the
     * array throws after the earlier files were already merged into this storage.
     */
    public final void mergeWith(String[] sourceFileNames) {
        if (sourceFileNames == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }

        for (String fileName : sourceFileNames) {
            if (StringHelper.isNullOrEmpty(fileName)) {
                throw new ArgumentException(StringDecoder.decode(new byte[]{}));
            }

            mergeFile(fileName);
        }
    }

    /**
     * Opens the source writable, reports it through StorageProcessed, merges root-level content,
     * then pairs each top-level source folder with a destination folder; the source is disposed in
     * the finally block even when a merge fails.
     */
    private void mergeFile(String fileName) {
        PersonalStorage storage = PersonalStorage.fromFile(fileName);
        try {
            raiseStorageProcessed(new StorageProcessedEventArgs(storage, fileName));

            if (storage.getRootFolder().getContentCount() != 0) {
                mergeFolder(storage.getRootFolder(), this.getRootFolder());
            }

            Dictionary<Integer, Long> sourceStandardFolderIds = storage.getStandardFolderIds();
            Dictionary<Integer, Long> destinationStandardFolderIds = this.getStandardFolderIds();
            final Iterable<FolderInfo> srcSubFolders = storage.rootFolder.getSubFolders();
            final Iterable<FolderInfo> destSubFolders = this.rootFolder.getSubFolders();

            for (FolderInfo srcFolder : srcSubFolders) {
                boolean found = false;
                // Type 12 means the folder is not one of the predefined folders.
                int srcType = findStandardFolderType(sourceStandardFolderIds, srcFolder.getFolderNodeId());

                for (FolderInfo destFolder : destSubFolders) {
                    int destType = findStandardFolderType(destinationStandardFolderIds,
                            destFolder.getFolderNodeId());

                    // Predefined folders match by type alone; ordinary folders (type 12 on both
                    // sides) match by display name, compared ignoring case. Only the first match
                    // is merged.
                    if ((destType != 12 && destType == srcType) ||
                            (destType == 12
                                    && srcType == 12 &&
                                    StringHelper.equalsIgnoreCase(destFolder.getDisplayName(),
                                            srcFolder.getDisplayName()))) {
                        found = true;
                        mergeFolder(srcFolder, destFolder);
                        break;
                    }
                }

                if (!found) {
                    // Folders from a version 1 store are normalized before their properties are
                    // used to create a destination folder.
                    if (storage.backend.getStoreVersion() == 1) {
                        MapiPropertyUtils.normalizeProperties(srcFolder.getProperties());
                    }
                    // Resets this property to 0 before the source properties are used to create
                    // the destination folder.
                    if (srcFolder.getProperties().containsKey(906100739L)) {
                        srcFolder.getProperties().get_Item(906100739L).setLongValue(0L);
                    }

                    // An unmatched ordinary folder is copied under this root with its own
                    // properties; an unmatched predefined folder is created as the same predefined
                    // type with the source's display name.
                    FolderInfo destFolder = srcType == 12
                            ? createFolderFrom(this.rootFolder, srcFolder)
                            : createPredefinedFolder(srcFolder.getDisplayName(), srcType);

                    mergeFolder(srcFolder, destFolder);
                }
            }
        } finally {
            if (storage != null) {
                storage.dispose();
            }
        }

    }

    /**
     * Chunks above 100000000 bytes need a passing licence check, and the size must exceed 271360
     * bytes: 271360 is rejected, 271361 is accepted.
     */
    public final void splitInto(long chunkSize, String path) {
        if (chunkSize > 100000000 && LicenseValidator.checkLicense() == 0) {
            throw new InvalidOperationException(
                    StringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(path)) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }
        if (chunkSize <= 271360L) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        }
        // Parts are named from the output directory combined with the base name taken from the
        // store display name.
        SplitWriter tw = new SplitWriter(chunkSize,
                PathUtils.combine(path, getSplitBaseName()),
                this);
        // Opens the first part before the folder map is built, since the map needs that part's
        // storage.
        tw.advanceGeneration();


        // Maps this storage's folder node ids to the matching node ids in the current part;
        // copying starts at the part's root folder.
        Dictionary<Long, Long> map = this.mapFolderIds(tw.getStorage());

        tw.setSettings(new NodeId(map.get_Item(this.getRootFolder().getFolderNodeId().getPacked())));

        // A single-element array carries the writer so that copyMessages and copySubFolders share
        // the same SplitWriter.
        copyMessages(this.getRootFolder(), new SplitWriter[]{tw}, map);
        tw.releaseStorage();
    }

    /**
     * Writes one part per query, in list order; a chunk size of -1 is passed to the writer here.
     */
    public final void splitInto(IGenericList<MailQuery> criteria, String path) {
        if (StringHelper.isNullOrEmpty(path)) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }

        SplitWriter tw = new SplitWriter(-1,
                PathUtils.combine(path, getSplitBaseName()),
                this);
        for (MailQuery chunk : criteria) {
            // Each query starts a new part, and the folder map is rebuilt against that part's
            // storage.
            tw.advanceGeneration();
            Dictionary<Long, Long> map = this.mapFolderIds(tw.getStorage());

            tw.setSettings(new NodeId(map.get_Item(this.getRootFolder().getFolderNodeId().getPacked())));

            // Stops before copying when the writer reports it is ready, so the remaining queries
            // produce no parts.
            if (tw.isReady()) {
                break;
            }

            this.copyMessagesMatching(this.getRootFolder(), tw, map, chunk);
        }
    }


    // Returns the file name part of the store display name, used as the base name of split parts.
    private String getSplitBaseName() {
        String name = this.store.getDisplayName();
        if (!StringHelper.isNullOrEmpty(name)) {
            // Backslashes are turned into slashes so that File.getName keeps only the last
            // segment; for example a display name of a\b\mail.pst becomes a/b/mail.pst and then
            // mail.pst.
            name = new File(name.replace('\\', '/')).getName();
        }
        // An empty result or a bare . or .. is replaced by the fallback name, so the combined path
        // cannot point at the directory itself or its parent.
        if (StringHelper.isNullOrEmpty(name) || ".".equals(name) || "..".equals(name)) {
            return StringDecoder.decode(new byte[]{});
        }
        return name;
    }

    /**
     * Checks run in order: store version 1, non-Unicode store, null or empty entry id, null
     * properties.
     */
    public final void changeMessage(String entryId, MapiPropertyCollection updatedProperties) {
        if (this.backend.getStoreVersion() == 1) {
            throw new NotImplementedException(StringDecoder.decode(new byte[]{}));
        }
        if (!this.backend.isUnicode()) {
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(entryId)) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }
        if (updatedProperties == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }
        this.backend.saveProperties(updatedProperties);

        // Only nodes in slot 4 are accepted; for any other slot the call throws.
        NodeId nid = new NodeId(MapiPropertyUtils.readUInt32Field(Base64Utils.decode(entryId)));
        if (nid.getSlot() == 4) {
            this.backend.setFolderProperties(nid, updatedProperties);
        } else {
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }

        // The parent is looked up from the same entry id string, and the backend then updates a
        // one-element list holding this node under that parent.
        FolderInfo li = this.getParentFolder(entryId);
        IGenericList<Long> nids = new List<Long>();
        nids.addItem(nid.getPacked());
        this.backend.updateProperties(li.getFolderNodeId(), nids, updatedProperties);

        boolean unread = true;
        // Folder counts are touched only when the update contains the flags property; unread
        // starts as true and turns false when the new flags are present and have bit 0 clear.
        if (updatedProperties.containsKey(235339779L)) {
            MapiProperty pu = updatedProperties.get_Item(235339779L);
            if (pu != null && pu.getData() != null) {

                final long flags = pu.getLong();
                if ((flags &
                        1L) != 1L) {
                    unread = false;
                }
            }
            li.updateCounts(0, 1, unread);
        }
        this.backend.flushStore();
    }

    private void mergeFolder(FolderInfo srcFolder, FolderInfo destFolder) {
        // While the destination merges, its ItemMoved events are forwarded to this storage's
        // ItemMoved through onItemMoved.
        destFolder.ItemMoved.add(new ItemMovedEventHandler() {
            @Override
            public void invoke(Object sender, ItemMovedEventArgs e) {
                onItemMoved(sender, e);
            }
        });
        destFolder.mergeWith(srcFolder);
        destFolder.ItemMoved.remove(new ItemMovedEventHandler() {
            @Override
            public void invoke(Object sender, ItemMovedEventArgs e) {
                onItemMoved(sender, e);
            }
        });

    }

    private void onItemMoved(Object sender, ItemMovedEventArgs e) {
        this.raiseItemMoved(e);
    }

    /**
     * The writer's settings hold the destination folder node id for srcFolder; that folder is
     * resolved lazily on the first message and again after each switch to a new part.
     */
    private void copyMessages(FolderInfo srcFolder, SplitWriter[] destinations,
                              Dictionary<Long, Long> srcToDstfldr) {
        int added = 0;
        int unread = 0;
        FolderInfo folder = null;

        for (String msgEntryId : srcFolder.enumerateMessagesEntryId()) {
            PersonalStorage dest = destinations[0].getStorage();

            if (folder == null) {
                byte[] folderPackedId = MapiPropertyUtils.wrapWithHeader(
                        destinations[0].getSettings(), dest.getStore().getStoreKey());
                folder = dest.getFolderById(folderPackedId);
            }

            // Message entry ids are Base64 strings whose first 32-bit field is the source node id.
            final long nid = MapiPropertyUtils.readUInt32Field(Base64Utils.decode(msgEntryId));

            // The backend copies the message from this storage into the destination folder and
            // returns the copied properties, which supply both the unread flag and the new node
            // id.
            MapiPropertyCollection props = dest.backend.readFolderProperties(
                    this.backend, nid, folder.getFolderNodeId());

            if ((props.get_Item(235339779L).getInt32() &
                    1L) != 1L) {
                ++unread;
            }

            String entryId;

            // The new node id from property 1743912963, wrapped with the destination store key,
            // becomes the entry id reported through ItemMoved; a null result is reported as an
            // empty string.
            byte[] entryBytes = MapiPropertyUtils.wrapWithHeader(
                    new NodeId(props.get_Item(1743912963L).getInt32()),
                    dest.getStore().getStoreKey());
            if (entryBytes == null) {
                entryId = StringHelper.EMPTY;
            } else {
                entryId = Base64Utils.encode(entryBytes);
            }
            this.raiseItemMoved(new ItemMovedEventArgs(entryId, props, folder));

            ++added;

            // once the current chunk is full, continue in the next one
            if (dest.backend.getStorageSize() >= destinations[0].getFolderId()) {
                folder.updateCounts(added, unread, false);
                dest.backend.flushStore();
                // Returning here also skips the remaining messages and all subfolders.
                if (destinations[0].isReady()) {
                    return;
                }
                destinations[0].advanceGeneration();
                folder = null;
                added = 0;
                unread = 0;
            }
        }

        // Counts for the last partial batch are written only if at least one message resolved the
        // folder.
        if (folder != null) {
            folder.updateCounts(added, unread, false);
            destinations[0].getStorage().backend.flushStore();
        }

        if (srcFolder.hasSubFolders()) {
            copySubFolders(srcFolder, destinations, srcToDstfldr);
        }
    }

    /**
     * Copies only the messages the query returns, into a single part; the destination folder is
     * resolved before the loop, so counts are updated and the part is flushed even when nothing
     * matches.
     */
    private void copyMessagesMatching(FolderInfo srcFolder, SplitWriter destination,
                                      Dictionary<Long, Long> srcToDstfldr, MailQuery query) {
        int added = 0;
        int unread = 0;
        FolderInfo folder;
        byte[] folderPackedId = MapiPropertyUtils.wrapWithHeader(destination.getSettings(),
                destination.getStorage().getStore().getStoreKey());
        folder = destination.getStorage().getFolderById(folderPackedId);
        for (MessageInfo mi : srcFolder.enumerateMessagesByQuery(query)) {

            PersonalStorage dest = destination.getStorage();
            PersonalStorage srcPst = this;

            MapiPropertyCollection props = dest.backend.readFolderProperties(srcPst.backend,
                    mi.getMsgNodeId().getPacked(), folder.getFolderNodeId());
            if ((props.get_Item(235339779L).getInt32() &
                    1L) != 1L) {
                ++unread;
            }

            String entryId;
            byte[] entryBytes = MapiPropertyUtils.wrapWithHeader(
                    new NodeId(props.get_Item(1743912963L).getInt32()),
                    destination.getStorage().getStore().getStoreKey());
            if (entryBytes == null) {
                entryId = StringHelper.EMPTY;
            } else {
                entryId = Base64Utils.encode(entryBytes);
            }

            this.raiseItemMoved(new ItemMovedEventArgs(entryId, props, folder));

            ++added;
        }
        folder.updateCounts(added, unread, false);
        destination.getStorage().backend.flushStore();

        if (srcFolder.hasSubFolders()) {
            copySubFoldersMatching(srcFolder, destination, srcToDstfldr, query);
        }
    }

    /**
     * Points the writer at the mapped destination folder of each child before copying it, so every
     * message lands in the folder matching its source.
     */
    private void copySubFolders(FolderInfo parent, SplitWriter[] destinations,
                                Dictionary<Long, Long> srcToDstfldr) {
        Iterable<FolderInfo> actual = parent.getSubFolders();
        for (FolderInfo info : actual) {
            destinations[0]
                    .setSettings(new NodeId(srcToDstfldr.get_Item(info.getFolderNodeId().getPacked())));

            copyMessages(info, destinations, srcToDstfldr);
        }
    }

    private void copySubFoldersMatching(FolderInfo parent, SplitWriter destination,
                                        Dictionary<Long, Long> srcToDstfldr, MailQuery query) {
        for (FolderInfo info : parent.getSubFolders()) {
            destination
                    .setSettings(new NodeId(srcToDstfldr.get_Item(info.getFolderNodeId().getPacked())));

            copyMessagesMatching(info, destination, srcToDstfldr, query);
        }
    }


    /**
     * Copies the folder tree into a new storage created at version 0; each folder reached by
     * enumerateFolders(1) is created as an ordinary or predefined folder, while type 1 reuses the
     * new store's own folder. The returned storage is open and must be disposed by the caller.
     */
    final PersonalStorage copyTo(String filename) {
        int type;
        PersonalStorage pst = PersonalStorage.create(filename, 0);
        Dictionary<Integer, Long> standardFolders = this.getStandardFolderIds();
        for (FolderInfo info : this.getRootFolder().enumerateFolders(1)) {
            FolderInfo dstFolder;
            type = findStandardFolderType(standardFolders, info.getFolderNodeId());
            if (type != 1) {
                // Both properties are reset to an 8-byte zero before the properties are used to
                // create the destination folder.
                if (info.getProperties().containsKey(906100739L)) {
                    info.getProperties().get_Item(906100739L)
                            .setDataCopy(BitConverter.getBytesInt64(0));
                }
                if (info.getProperties().containsKey(906166275L)) {
                    info.getProperties().get_Item(906166275L)
                            .setDataCopy(BitConverter.getBytesInt64(0));
                }

                if (this.backend.getStoreVersion() == 1) {
                    MapiPropertyUtils.normalizeProperties(info.getProperties());
                }
                dstFolder = type == 12
                        ? pst.createFolderFrom(pst.rootFolder, info)
                        : pst.createPredefinedFolder(info.getDisplayName(), type);
            } else {
                dstFolder = pst.getPredefinedFolder(1);
            }

            if (info.hasSubFolders()) {
                pst.mergeChildFolders(dstFolder, info);
            }
        }
        // Raised on this storage, with the new storage and file name as the event arguments.
        this.raiseStorageProcessed(new StorageProcessedEventArgs(pst, filename));
        return pst;
    }

    /**
     * Events are raised with this storage as the sender.
     */
    private void raiseItemMoved(ItemMovedEventArgs e) {
        if (this.itemMovedHandler != null) {
            this.itemMovedHandler.invoke(this, e);
        }

    }

    // Returns the predefined folder type of the node, or 12 if it is not a predefined folder.
    private int findStandardFolderType(Dictionary<Integer, Long> fldrs, NodeId nodeId) {
        // Linear scan over the type map; for example with {4 -> 0x8062} a node packing to 0x8062
        // returns 4, and any other node returns 12.
        for (int type : fldrs.getKeys()) {
            if (nodeId.getPacked() == fldrs.get_Item(type)) {
                return type;
            }
        }
        return 12;
    }

    /**
     * Maps packed source folder ids to packed ids in pst: the roots are paired first, predefined
     * folders are matched by type and ordinary folders by display name under the root. A folder
     * with no counterpart is left out together with its whole subtree.
     */
    private Dictionary<Long, Long> mapFolderIds(PersonalStorage pst) {
        Dictionary<Long, Long> result = new Dictionary<Long, Long>();
        FolderInfo dstFolder;
        result.addItem(this.getRootFolder().getFolderNodeId().getPacked(),
                pst.getRootFolder().getFolderNodeId().getPacked());
        Dictionary<Integer, Long> destFolders = this.getStandardFolderIds();
        for (FolderInfo info : rootFolder.getSubFolders()) {
            int type = findStandardFolderType(destFolders, info.getFolderNodeId());

            if (type != 12) {
                dstFolder = pst.getPredefinedFolder(type);
            } else {
                dstFolder = pst.rootFolder.getSubFolder(info.getDisplayName());
            }
            if (dstFolder != null) {
                result.addItem(info.getFolderNodeId().getPacked(),
                        dstFolder.getFolderNodeId().getPacked());
                if (info.hasSubFolders()) {
                    mapSubFolderIds(info, dstFolder, result);
                }
            }
        }
        return result;
    }

    /**
     * Children are matched by display name under the already matched parent, recursing only
     * through matches.
     */
    private void mapSubFolderIds(FolderInfo parent, FolderInfo dstParent,
                                 Dictionary<Long, Long> tracker) {
        Iterable<FolderInfo> actual = parent.getSubFolders();
        FolderInfo dstFolder;
        for (FolderInfo info : actual) {
            dstFolder = dstParent.getSubFolder(info.getDisplayName());
            if (dstFolder != null) {
                tracker.addItem(info.getFolderNodeId().getPacked(),
                        dstFolder.getFolderNodeId().getPacked());
                if (info.hasSubFolders()) {
                    mapSubFolderIds(info, dstFolder, tracker);
                }
            }
        }
    }

    /**
     * parent is the folder that receives the copies, destPst the folder whose children are read;
     * each child is copied under parent and then descended into.
     */
    private void mergeChildFolders(FolderInfo parent, FolderInfo destPst) {
        FolderInfo newfolder;
        for (FolderInfo info : destPst.enumerateFolders(1)) {
            if (info.getProperties().containsKey(906100739L)) {
                info.getProperties().get_Item(906100739L)
                        .setDataCopy(BitConverter.getBytesInt64(0));
            }

            // Properties from folders that are not writable are normalized before they are used to
            // create the new folder.
            if (!info.isWritable()) {
                MapiPropertyUtils.normalizeProperties(info.getProperties());
            }
            newfolder = this.createFolderFrom(parent, info);
            if (info.hasSubFolders()) {
                mergeChildFolders(newfolder, info);
            }
        }
    }

    /**
     * Visits every StandardIpmFolder value and keeps only the types this storage actually has; the
     * values are read as Long and narrowed to int for the type keys.
     */
    private Dictionary<Integer, Long> getStandardFolderIds() {
        Dictionary<Integer, Long> result = new Dictionary<Integer, Long>();

        Iterator iterator = com.aspose.email.system.Enum
                .getValues(ArrayHelper.typeOf(StandardIpmFolder.class)).iterator();
        while (iterator.hasNext()) {
            long type = (Long) iterator.next();
            FolderInfo f = this.getPredefinedFolder((int) type);
            if (f != null) {
                result.addItem((int) type, f.getFolderNodeId().getPacked());
            }
        }

        return result;
    }


    private void raiseStorageProcessed(StorageProcessedEventArgs e) {
        if (this.storageProcessedHandler != null) {
            this.storageProcessedHandler.invoke(this, e);
        }
    }

    StorageProcessedEventHandler storageProcessedHandler;
    public final Event<StorageProcessedEventHandler> StorageProcessed = new StorageProcessedEvent(this);

    /**
     * The new folder is added under destFolder using the source folder's property collection, so
     * its display name and other properties come from srcFolder.
     */
    private FolderInfo createFolderFrom(FolderInfo destFolder, FolderInfo srcFolder) {
        final NodeId nid = this.backend.addFolder(destFolder.getFolderNodeId(),
                srcFolder.getProperties());
        return new FolderInfo(nid, backend);

    }

    /**
     * The first path part names the predefined folder, which is renamed if its name differs
     * ignoring case, or created if missing. Each further part is fetched or added under the
     * previous one; for parts A, B, C the result is C inside B inside the predefined folder A.
     */
    private FolderInfo createFolderPath(String folderPath, int type) {
        final String[] paths = StringHelper.split(folderPath, new char[]{}, (short) 1);
        FolderInfo folder = this.getPredefinedFolder(type);

        if (folder != null) {
            if (!StringHelper.equalsIgnoreCase(folder.getDisplayName(), paths[0])) {
                folder.changeDisplayName(paths[0]);
            }
        } else {
            folder = this.createPredefinedFolder(paths[0], type);
        }

        FolderInfo subFolder = null;
        for (int i = 1; i < paths.length; i++) {
            subFolder = folder.getSubFolder(paths[i]);
            if (subFolder == null) {
                subFolder = folder.addSubFolder(paths[i]);
            }
            folder = subFolder;
        }

        return folder;
    }

    // Releases all resources used by the PersonalStorage object.
    @Override
    public final void dispose() {
        // Disposes the backend and then suppresses finalization, so a finalizer does not repeat
        // the work.
        this.dispose(true);
        ConsoleRegistry.suppressFinalize(this);
    }


    /**
     * The backend is disposed only when called with true, but it is cleared in every case; a
     * second call finds null and does nothing.
     */
    protected void dispose(boolean disposing) {
        if (disposing) {
            if (backend != null) {
                backend.dispose();
            }
        }
        backend = null;
    }
}
