/*
 * Reads, creates and edits a message store kept in a NodeStorage. It turns the storage's nodes,
 * tables and subnodes into message, folder, attachment and recipient objects, and writes them
 * back. A store is either opened over an existing stream or built from nothing by the storeType
 * constructor, which runs a fixed chain of initializers before its single commit. Message reads
 * and compound-storage exports share per-message named-property state: resetNamedProperties clears
 * it, buildNamedProperties renumbers each named property into a new slot and appends its records,
 * and createNamedPropertyMapping packages the result. Folder and message listings come from
 * single-pass inner iterators whose hasNext does the reading. Several failure paths close the
 * store, leaving storage null.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.ArrayCopier;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.GC;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.parsing.MatchResult;
import com.aspose.email.internal.numerics.UInt32Helper;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.xml.XmlFilterDocument;
import com.aspose.email.internal.xml.XmlFilterExpression;
import com.aspose.email.internal.dom.Restriction;
import com.aspose.email.internal.xml.XmlWriter;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.IGenericDictionary;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.util.Iterator;

/**
 * Owns one NodeStorage for its whole life. Every method that reaches storage needs the store not
 * yet disposed, because release drops the reference.
 */
class PstStore implements IDisposable
{
	/**
	 * Named properties gathered by every buildNamedProperties call since the last
	 * resetNamedProperties, keyed by their renumbered tags. It feeds createNamedPropertyMapping,
	 * so the mapping for a message also covers the named properties of attachments read along with
	 * it.
	 */
	private final MapiPropertyCollection properties = new MapiPropertyCollection();
	/**
	 * GUIDs met since the last reset. A GUID's position plus 3 becomes its renumbered name index,
	 * so the first new GUID gets 3 and the next gets 4.
	 */
	private final IGenericList<Guid> namedPropertyKeys = new List<Guid>();
	private final boolean unicode;
	/**
	 * Next free named-property slot. A renumbered tag uses 32768 plus this value as its high word,
	 * so the third named property read after a reset gets 32770.
	 */
	private int propertyIndex;
	/**
	 * Joined id records built by MapiNamedProperty.toBytes. Each buildNamedProperties call
	 * rebuilds it from its previous value plus the new records.
	 */
	private byte[] namedPropertyIds;
	/**
	 * Joined string-name records. Each string-named property adds a 4-byte length and then its
	 * name bytes, padded to a multiple of 4, and that property's lid is rewritten to the record's
	 * offset here.
	 */
	private byte[] namedPropertyNames;
	/**
	 * Wrapped around node ids by MapiPropertyUtils.wrapWithHeader to form entry ids. It stays null
	 * until setStoreKey is called, and EntryIdStringIterator takes its own reference when it is
	 * built.
	 */
	private byte[] storeKey;
	/**
	 * Set to null by release, after which storage calls on this object fail.
	 */
	NodeStorage storage;
	IGenericList<String> cachedNames = null;

	/**
	 * Opens an existing store. It only wraps the stream and records the string mode, reading
	 * nothing yet.
	 */
	PstStore(Stream stream, boolean unicode)
	{
		storage = new NodeStorage(stream);
		this.unicode = unicode;
	}

	/**
	 * Builds a new store in the stream. Each initializer flushes its own writes. The node and
	 * block trees are built after the store, name and special-folder nodes and before the last
	 * four folders, and commit runs once at the end, when the whole layout exists. A store made
	 * this way is always Unicode.
	 */
	PstStore(Stream stream, int storeType)
	{
		storage = new NodeStorage(stream, storeType);
		initializeRoot();
		initializeIndex();
		initializeProperties();
		initializeNames();
		initializeSpecialFolders();
		storage.buildNodeTree();
		storage.buildBlockTree();
		initializeSearch();
		initializeOutbox();
		initializeDrafts();
		initializeMailbox();
		storage.commit();
		unicode = true;
	}

	final int getStoreType()
	{
		return storage.getStoreType();
	}

	final int getStoreVersion()
	{
		return storage.getVersion();
	}

	final boolean isUnicode()
	{
		return unicode;
	}

	final byte[] getStoreKey()
	{
		return storeKey;
	}

	final void setStoreKey(byte[] value)
	{
		storeKey = value;
	}

	final long getStorageSize()
	{
		return storage.getSize();
	}

	final NodeStorage getStorage()
	{
		return storage;
	}

	/**
	 * Attachments live under the message node's subnode root. readAttachments also expands
	 * embedded messages and object data found there.
	 */
	final MapiAttachmentCollection getAttachments(NodeId info)
	{
		return readAttachments(storage.getSubnodeRoot(info));
	}

	/**
	 * Node 33 is where initializeProperties and initializeStore put the store-level properties.
	 * Any state or argument failure during the read closes the store and is rethrown wrapped in an
	 * InvalidOperationException.
	 */
	final IGenericEnumerator<MapiPropertyEntry> getRecords()
	{
		try
		{
			return storage.readProperties(33L, true);
		}
		catch (InvalidOperationException e)
		{
			closeStore();
			throw new InvalidOperationException(StringDecoder.decode(new byte[] {}), e);
		}
		catch (ArgumentException e)
		{
			closeStore();
			throw new InvalidOperationException(StringDecoder.decode(new byte[] {}), e);
		}
	}

	/**
	 * Clears all named-property state, so the next message starts renumbering at slot 0 with an
	 * empty GUID list and no blobs. readMessage and saveMessage call it before reading any
	 * records.
	 */
	private void resetNamedProperties()
	{
		propertyIndex = 0;
		properties.clear();
		namedPropertyKeys.clear();
		namedPropertyIds = null;
		namedPropertyNames = null;
	}

	/**
	 * Builds a full message. readMessage loads the properties and resets the named-property state,
	 * writeAttachmentsOf loads the recipients and writeMessage loads the attachments. The mapping
	 * is attached last because attachment reads also add named properties to the shared
	 * collection. Failures are rewrapped, but unlike saveMessage the store is left open.
	 */
	final MapiMessage getMessage(long id)
	{
		MapiMessage result = readMessage(id);
		try
		{
			writeAttachmentsOf(id, result);
			writeMessage(id, result);
			// When neither the message nor its attachments had a named property, no mapping is
			// set.
			if (properties.size() != 0)
			{
				result.setNamedPropertyMapping(createNamedPropertyMapping());
			}
			return result;
		}
		catch (ArgumentException e)
		{
			throw new InvalidOperationException(StringDecoder.decode(new byte[] {}), e);
		}
		catch (InvalidOperationException e)
		{
			throw new InvalidOperationException(StringDecoder.decode(new byte[] {}), e);
		}
	}

	/**
	 * Rejects ids whose low 32 bits are zero, such as 0 or 4294967296, before storage is touched.
	 */
	final MapiMessage readMessage(long id)
	{
		if ((id & 4294967295L) == 0)
		{
			throw new ArgumentException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
		}
		resetNamedProperties();
		try
		{
			return buildMessage(storage.readProperties(id, true));
		}
		catch (ArgumentException e)
		{
			throw new InvalidOperationException(StringDecoder.decode(new byte[] {}), e);
		}
		catch (InvalidOperationException e)
		{
			throw new InvalidOperationException(StringDecoder.decode(new byte[] {}), e);
		}
	}

	/**
	 * Exports one message to the stream as a compound storage. Regular properties are written as
	 * they are read, while custom-id ones are held in messageProperties for renumbering. A missing
	 * body may be derived, then recipients and attachments are written so their counts can go into
	 * the root property stream, and the named-property mapping is written last. Any failure closes
	 * the store.
	 */
	final void saveMessage(long id, Stream stream)
	{
		try
		{
			if ((id & 4294967295L) == 0)
			{
				throw new ArgumentException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
			}

			MapiPropertyCollection namedProperties = new MapiPropertyCollection();
			MapiPropertyCollection messageProperties = new MapiPropertyCollection();
			MsgStorageWriter writer = new MsgStorageWriter(stream);
			resetNamedProperties();
			// namedProperties collects what the writer adds to the root, which is why the body
			// checks and the final property stream read from it.
			readRecords(storage.readProperties(id, true), messageProperties, namedProperties, writer, writer.getRoot());

			// The value under 873267203 depends only on the store version: 265849 for version 0
			// and 134777 otherwise. The same pair is used by buildMessage, writeEmbeddedMessage
			// and MessageObjectIterator.
			writer.addPropertyFromBytes(873267203L, BitConverter.getBytesInt64(getStoreVersion() == 0 ? 265849L : 134777L), writer.getRoot(), namedProperties);

			// If 269025538 is already present, only flag 236912651 is set to 1. Otherwise
			// resolveBodyProperties may derive 269025538, which is then written as its own typed
			// stream.
			if (namedProperties.get_Item(269025538L) != null)
			{
				writer.addPropertyFromBytes(236912651L, BitConverter.getBytesInt64(1L), writer.getRoot(), namedProperties);
			}
			else
			{
				resolveBodyProperties(namedProperties);
				MapiProperty body;
				if ((body = namedProperties.get_Item(269025538L)) != null)
				{
					writer.writeTypedStream(269025538L, body.getData(), writer.getRoot());
				}
			}

			// The held-back custom-id properties are renumbered here. Data type 4354 takes the
			// multi-value path, and other types are written only when they carry data.
			for (MapiProperty namedProperty : (IGenericCollection<MapiProperty>)buildNamedProperties((IGenericDictionary)messageProperties).getValues())
			{
				MapiNamedProperty n = (MapiNamedProperty)namedProperty;
				if (n.getDataType() == 4354)
				{
					writer.addMultiValueProperty(n, writer.getRoot(), namedProperties);
				}
				else if (n.getData() != null)
				{
					writer.addPropertyStream(n.getTag(), n.getData(), writer.getRoot(), namedProperties);
				}
			}

			// Both counts must be known before the root property stream is written, since they
			// become its two watermark fields. A message without recipients or attachments gives 0
			// for that field.
			int recWatermark = writeRecipientsOf(id, writer);
			int attWatermark = writeMessageRecords(id, writer);

			writer.writeContent((new MapiMessagePropertyStream(namedProperties).writePropertyStream(recWatermark, attWatermark).toArray()), writer.getRoot());

			// The root entry is finished before the mapping streams are added. Each mapped
			// property with data is written under MsgStorageWriter.streamName.
			writer.writeRootEntry();

			for (MapiProperty property : (IGenericCollection<MapiProperty>)createNamedPropertyMapping().getProperties().getValues())
			{
				if (property.getData() != null)
				{
					writer.writeProperty(property, MsgStorageWriter.streamName);
				}
			}

			writer.finish();
		}
		catch (InvalidOperationException exception)
		{
			closeStore();
			throw exception;
		}
		catch (ArgumentException exception)
		{
			closeStore();
			throw new InvalidOperationException(StringDecoder.decode(new byte[] {}), exception);
		}
		// Reached only when no exception escaped, so a failed export is never reported.
		if (LicenseChecker.isLicensed())
		{
			Metered.reportOperation();
		}
	}

	/**
	 * Unlike getRecords, a failure here leaves the store open, drops the original cause, and lets
	 * argument errors pass unwrapped.
	 */
	final IGenericEnumerator<MapiPropertyEntry> getFolderRecords(NodeId info)
	{
		try
		{
			return storage.readProperties(info.getId(), true);
		}
		catch (InvalidOperationException e)
		{
			throw new InvalidOperationException(StringDecoder.decode(new byte[] {}));
		}
	}

	/**
	 * Store type 0 resolves every kind through resolveSpecialFolder. Store type 1 maps kinds 0 to
	 * 3 to fixed node ids and finds the other kinds by the entry id read from node 8578. Any other
	 * store type gives null.
	 */
	final FolderInfo getWellKnownFolder(int f, MapiPropertyCollection folderProperties)
	{
		if (getStoreType() == 0)
		{
			NodeId id = resolveSpecialFolder(f, folderProperties);
			return id == null ? null : new FolderInfo(id, this);
		}
		else if (getStoreType() == 1)
		{
			final long Root = 8546L;
			final long Inbox = 8610L;
			final long SentItems = 8642L;
			switch (f)
			{
				case 0:
					return new FolderInfo(new NodeId(8578L), this);
				case 1:
					return new FolderInfo(new NodeId(Root), this);
				case 2:
					return new FolderInfo(new NodeId(Inbox), this);
				case 3:
					return new FolderInfo(new NodeId(SentItems), this);
				// Kinds 4 to 12 go through an entry id. A kind whose entry id is absent, including
				// kind 12, gives null rather than an exception.
				default:
					byte[] specialFolderEntryId = getSpecialFolderEntryId(f);
					if (specialFolderEntryId != null)
					{
						return findFolderByEntryId(specialFolderEntryId);
					}
					else
					{
						return null;
					}
			}
		}
		else
		{
			return null;
		}
	}

	/**
	 * Walks the whole lazy subfolder sequence into a collection, so row and filter errors surface
	 * here. Those errors dispose the store, and argument errors are rewrapped as
	 * InvalidOperationException.
	 */
	final FolderInfoCollection listFolders(NodeId parentFolder, MailQuery filter, int flags)
	{
		if (parentFolder == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}
		FolderInfoCollection result = new FolderInfoCollection();
		try
		{
			for (FolderInfo folder : enumerateSubfolders(parentFolder, filter, flags))
			{
				result.addItem(folder);
			}
		}
		catch (InvalidOperationException exception)
		{
			dispose();
			throw exception;
		}
		catch (ArgumentException exception)
		{
			dispose();
			throw new InvalidOperationException(StringDecoder.decode(new byte[] {}), exception);
		}
		return result;
	}

	final MessageInfoCollection listMessages(NodeId folder, int flags)
	{
		return listMessagesFiltered(folder, 0, -1, null, flags);
	}

	/**
	 * Flags bit 1 adds the rows read with mask 1 and bit 2 adds those read with mask 2, the latter
	 * only when the folder node type is 2. With flags 3 both sets are appended, mask-1 rows first,
	 * and startIndex and count apply to each pass on its own.
	 */
	final MessageInfoCollection listMessagesFiltered(NodeId folder, int startIndex, int count, MailQuery filter, int flags)
	{
		MessageInfoCollection result = new MessageInfoCollection();
		try
		{
			if ((flags & 1) == 1)
			{
				for (MessageInfo messageInfo : enumerateMessageInfosFiltered(folder, startIndex, count, filter, 1))
				{
					result.addItem(messageInfo);
				}
			}

			if ((flags & 2) == 2 && folder.getNodeType() == 2)
			{
				for (MessageInfo element : enumerateMessageInfosFiltered(folder, startIndex, count, filter, 2))
				{
					result.addItem(element);
				}
			}
		}
		catch (FileCorruptedException exception)
		{
			// FileCorruptedException is caught first, so it is rethrown with the store still open.
			// Other state errors close the store and argument errors dispose it.
			throw exception;
		}
		catch (InvalidOperationException exception)
		{
			closeStore();
			throw exception;
		}
		catch (ArgumentException exception)
		{
			dispose();
			throw new InvalidOperationException(StringDecoder.decode(new byte[] {}), exception);
		}
		return result;
	}

	/**
	 * Reads each message node of the folder directly rather than through a table. A message whose
	 * properties fail to load is skipped instead of failing the call. When the license state is 0,
	 * the list stops at 50 entries.
	 */
	final MessageInfoCollection listRecentMessages(NodeId folder)
	{
		if (folder == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}
		MessageInfoCollection result = new MessageInfoCollection();
		for (NodeId id : storage.getMessageNodes(folder))
		{
			MessageInfo info;
			try
			{
				IGenericEnumerator<MapiPropertyEntry> records = storage.readProperties(id.getId(), true);
				info = new MessageInfo(records, id, folder, storeKey);
			}
			catch (RuntimeException exception)
			{
				continue;
			}
			result.addItem(info);
			if (result.size() == 50 && LicenseChecker.getLicenseState() == 0)
			{
				break;
			}
		}
		return result;
	}

	final MapiProperty getProperty(long id, long tag)
	{
		byte[] data = storage.readProperty(id, tag);
		if (data != null)
		{
			return new MapiProperty(tag, data);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Builds a path by recursion toward the root. Each step reads the parent's name property
	 * (805371935 for store version 0, 805371934 otherwise), formats it with the path so far, and
	 * recurses from the parent. Recursion stops at a store-type-0 node whose low 32 bits are
	 * 32802, or at a node that is its own parent. A missing parent, or a parent whose node type is
	 * not 2, throws.
	 */
	final String formatFolderPath(NodeId folderId, String path)
	{
		if (storage.getStoreType() == 0 && (folderId.getId() & 4294967295L) == 32802L)
		{
			return path;
		}
		NodeId id = storage.getParentId(folderId.getId());
		if (id != null)
		{
			if (folderId.getId() == id.getId())
			{
				return path;
			}
			if (id.getNodeType() == 2)
			{
				long name = (getStoreVersion() == 0 ? 805371935L : 805371934L);
				MapiProperty property = getProperty(id.getId(), name);
				// A parent without the name property gets a property made from the tag alone, so
				// the path still gains a segment.
				if (property == null)
				{
					property = new MapiProperty(name);
				}
				return formatFolderPath(id, StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { property.getString(), path }));
			}
		}
		throw new InvalidOperationException(StringDecoder.decode(new byte[] {}));
	}

	/**
	 * Walks parent links upward, returning true on reaching ancestor and false on a node that is
	 * its own parent. Each step takes the next node id from a FolderInfo built over the parent.
	 */
	final boolean isFolderDescendant(NodeId ancestor, NodeId child)
	{
		NodeId parent = storage.getParentId(child.getId());
		if (parent.getId() == child.getId())
		{
			return false;
		}
		if (ancestor.getId() == parent.getId())
		{
			return true;
		}
		return isFolderDescendant(ancestor, new FolderInfo(parent, this).getFolderNodeId());
	}

	/**
	 * Returns the parent node of the given id, not the id's own node.
	 */
	final NodeId findFolder(long id)
	{
		return storage.getParentId(id);
	}

	/**
	 * Returns a lazy, single-pass sequence: rows are read and filtered only while it is iterated.
	 */
	final IGenericEnumerable<FolderInfo> enumerateSubfolders(NodeId parentFolder, MailQuery filter, int flags)
	{
		if (parentFolder == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}
		IGenericEnumerator<TableRow> records = storage.getSubfolderRows(parentFolder, flags);
		return new FolderInfoIterator(records, this, filter);
	}

	final IGenericEnumerable<MessageInfo> enumerateMessageInfos(NodeId folder)
	{
		return enumerateMessageInfosFiltered(folder, 0, -1, null, 1);
	}

	/**
	 * mask picks which message rows storage returns. enumerateMessageInfos passes mask 1, start 0
	 * and count -1, with no filter.
	 */
	final IGenericEnumerable<MessageInfo> enumerateMessageInfosFiltered(NodeId folder, int startIndex, int count, MailQuery filter, int mask)
	{
		if (folder == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		IGenericEnumerator<TableRow> records = storage.getMessageRows(folder, startIndex, count, mask);
		return new MessageInfoIterator(folder, records, storeKey, filter, this);
	}

	/**
	 * The three id-based enumerators share storage.getMessageIdEnumerator(folder, -1). They differ
	 * only in what each id becomes: a MessageObject, a full MapiMessage, or a Base64 entry id
	 * string.
	 */
	final IGenericEnumerable<MessageObject> enumerateMessageObjects(NodeId folder)
	{
		if (folder == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		IGenericEnumerator records = storage.getMessageIdEnumerator(folder, -1);
		return new MessageObjectIterator(records, this);
	}

	final IGenericEnumerable<MapiMessage> enumerateMapiMessages(NodeId folder)
	{
		if (folder == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}
		IGenericEnumerator records = storage.getMessageIdEnumerator(folder, -1);
		return new MapiMessageIterator(records, this);
	}

	final IGenericEnumerable<String> enumerateEntryIds(NodeId folder)
	{
		if (folder == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		IGenericEnumerator records = storage.getMessageIdEnumerator(folder, -1);
		return new EntryIdStringIterator(records, this);
	}

	final void deleteFolder(NodeId folder)
	{
		storage.deleteFolder(folder);
	}

	final void emptyFolder(NodeId folder)
	{
		storage.emptyFolder(folder);
	}

	final void setFolderProperties(NodeId folder, MapiPropertyCollection properties)
	{
		storage.setFolderProperties(folder, properties);
	}

	/**
	 * Writes the properties to parent first. It then adds a hierarchy entry, carrying parent's id,
	 * under the node that findFolder returns as parent's parent.
	 */
	final void createFolder(NodeId parent, MapiPropertyCollection properties)
	{
		setFolderProperties(parent, properties);

		NodeId parentFolder = findFolder(parent.getId());
		IGenericList list = new List<>();
		list.addItem(parent.getId());
		storage.addHierarchyEntries(parentFolder, list, properties);
	}

	/**
	 * Copies id's folder properties into dst under dstFolder, then records the returned properties
	 * in id's contents table.
	 */
	final MapiPropertyCollection readFolderProperties(PstStore dst, long dstFolder, NodeId id)
	{
		MapiPropertyCollection result = storage.copyFolderProperties(dst, dstFolder, id);
		storage.updateContentsTable(id, result);
		return result;
	}

	/**
	 * Copies a message of this store into a folder; the message is found by the row ID among its properties.
	 */
	final void copyMessage(NodeId folder, MapiPropertyCollection properties)
	{
		// The row-id property 1743912963 must be present; its value is used as the message node
		// id, with this store as both source and target.
		long messageId = properties.get_Item(1743912963L).getLong();
		readFolderProperties(this, messageId, folder);
		// Writing the header and committing make the copy durable.
		flushStore();
	}

	/**
	 * A message whose strings don't suit the store is converted to a Unicode message before its
	 * properties are copied. The returned entry id is the new node id wrapped with storeKey.
	 */
	final byte[] serializeMessage(NodeId folderId, MapiMessage messageInfo)
	{
		if (!messageInfo.isStoreUnicodeOk())
		{
			messageInfo = messageInfo.toUnicodeMessage();
		}
		MapiPropertyCollection properties = MapiPropertyUtils.copyProperties(messageInfo);
		NodeId mid = storage.addMessage(folderId, properties, messageInfo.getAttachments(), messageInfo.getRecipients());
		storage.updateContentsTable(folderId, properties);
		return MapiPropertyUtils.wrapWithHeader(mid, storeKey);
	}

	/**
	 * The node is created before its hierarchy row is added to the parent, and the flush follows
	 * both.
	 */
	final NodeId addFolder(NodeId folder, MapiPropertyCollection newFolderProperties)
	{
		NodeId result = storage.addFolder(folder, newFolderProperties);
		storage.addHierarchyRow(folder, newFolderProperties);
		flushStore();
		return result;
	}

	/**
	 * Creates a subfolder through addFolder and then publishes it. With elementForAttach 0 the
	 * folder is only registered. Otherwise its entry id is stored under that tag: on the message
	 * store for 904003842 and 904134914, or else on the root folder and on node 290, which also
	 * gets an empty 805371935 value when it lacks one.
	 */
	final NodeId addMessage(NodeId folder, MapiPropertyCollection newFolderProperties, long elementForAttach, MessageStore store)
	{
		NodeId messageId = addFolder(folder, newFolderProperties);
		if (elementForAttach == 0)
		{
			storage.registerFolder(messageId, true);
		}
		else
		{
			byte[] entryId = MapiPropertyUtils.wrapWithHeader(messageId, storeKey);
			MapiProperty property = new MapiProperty(elementForAttach, entryId);
			if (elementForAttach == 904003842L || elementForAttach == 904134914L)
			{
				store.setProperty(property);
			}
			else
			{
				FolderInfo f = new FolderInfo(new NodeId(290L), this);
				MapiPropertyCollection newFolderProps = new MapiPropertyCollection();
				// newFolderProps collects exactly what gets written. It is written to the root
				// folder before the 805371935 check, so only node 290 can also receive the empty
				// value.
				f.getProperties().add(elementForAttach, property);
				newFolderProps.add(elementForAttach, property);
				NodeId searchFolder = resolveSpecialFolder(0, store.getProperties());
				if (searchFolder != null)
				{
					FolderInfo sf = new FolderInfo(searchFolder, this);
					sf.getProperties().add(elementForAttach, property);
					setFolderProperties(sf.getFolderNodeId(), newFolderProps);
				}
				if (!f.getProperties().containsKey(805371935L))
				{
					MapiProperty prop = new MapiProperty(805371935L, new byte[] { });
					f.getProperties().add(prop.getTag(), prop);
					newFolderProps.add(prop.getTag(), prop);
				}
				setFolderProperties(f.getFolderNodeId(), newFolderProps);
			}
		}
		return messageId;
	}

	final void updateMessageProperties(NodeId message, MapiPropertyCollection properties)
	{
		storage.updateMessageProperties(message, properties);
	}

	/**
	 * Ensures a row-id property equal to the folder id's low 32 bits; for example, 4294967362
	 * gives 66. Only then is the node moved under parentFolder and a hierarchy row added there.
	 */
	final void linkFolder(NodeId parentFolder, MapiPropertyCollection properties, NodeId folder)
	{
		if (!properties.containsKey(1743912963L))
		{
			properties.add(1743912963L, MapiProperty.createMapiPropertyFromLong(1743912963L, folder.getId() & 4294967295L));
		}
		storage.relinkNode(folder, parentFolder);
		storage.addHierarchyRow(parentFolder, properties);
	}

	final void addChildren(NodeId folder, IGenericList<NodeId> children)
	{
		storage.addChildren(folder, children);
	}

	final void addChild(NodeId folder, NodeId child)
	{
		IGenericList<NodeId> children = new List<NodeId>();
		children.addItem(child);
		storage.addChildren(folder, children);
	}

	/**
	 * Calls storage.removeChildren, so the listed children are removed from the folder. The
	 * boolean is whatever that call reports.
	 */
	final boolean hasChildren(NodeId folder, IGenericList<NodeId> children)
	{
		return storage.removeChildren(folder, children);
	}

	final void removeChild(NodeId parent, NodeId child)
	{
		IGenericList<NodeId> children = new List<NodeId>();
		children.addItem(child);
		storage.removeChildren(parent, children);
	}

	final void updateProperties(NodeId folder, IGenericList<Long> removeList, MapiPropertyCollection newProperties)
	{
		storage.updateFolderProperties(folder, removeList, newProperties);
	}

	final void moveFolder(NodeId from, NodeId to)
	{
		storage.moveFolder(from, to);
	}

	final void copyFolder(NodeId from, NodeId to)
	{
		storage.copyFolder(from, to);
	}

	final void clearFolder(NodeId folder)
	{
		storage.clearFolder(folder);
	}

	final void compactFolder(NodeId folder)
	{
		storage.compactFolder(folder);
	}

	final void saveProperties(MapiPropertyCollection properties)
	{
		storage.setStoreProperties(properties);
	}

	/**
	 * Writes rootProperties onto node 33, then resets storage's root state and persists.
	 */
	final void initializeStore(MapiPropertyCollection rootProperties)
	{
		setFolderProperties(new NodeId(33L), rootProperties);
		storage.resetRoot();
		flushStore();
	}

	final void setFileName(String fileName)
	{
		storage.setFileName(fileName);
	}

	/**
	 * The header is written first, then the commit.
	 */
	final void flushStore()
	{
		storage.writeHeader();
		storage.commit();
	}

	final void closeStore()
	{
		dispose();
	}

	/**
	 * Releases storage and skips finalization. Afterwards storage is null.
	 */
	public final void dispose()
	{
		release(true);
		GC.suppressFinalize(this);
	}

	/**
	 * Storage is disposed only when disposing is true, but the reference is dropped either way. A
	 * second call skips the dispose because of the null check.
	 */
	protected final void release(boolean disposing)
	{
		if (disposing && storage != null)
		{
			storage.dispose();
		}
		storage = null;
	}

	/**
	 * Maps a folder kind to a node id for store type 0. Kind 0 is the storage root, kinds 1 to 3
	 * read an entry-id tag from folderProperties, and kinds 4 to 9 read one from node 290. Kind 11
	 * takes the fifth ADDITIONAL_REN_ENTRY_IDS value when at least five exist, kinds 10 and 12
	 * give null, and others throw. The node id is the 32-bit field
	 * MapiPropertyUtils.readUInt32Field reads from the entry id.
	 */
	private NodeId resolveSpecialFolder(int f, MapiPropertyCollection folderProperties)
	{
		NodeId inbox = null;
		MapiProperty property;
		switch (f)
		{
			case 0:
				return storage.getRootFolderId();
			case 1:
				property = folderProperties.get_Item(904069378L);
				break;
			case 2:
				property = folderProperties.get_Item(904003842L);
				break;
			case 3:
				property = folderProperties.get_Item(904134914L);
				break;
			case 4:
				property = new FolderInfo(new NodeId(290L), this).getProperties().get_Item(919601410L);
				break;
			case 5:
				property = new FolderInfo(new NodeId(290L), this).getProperties().get_Item(919666946L);
				break;
			case 6:
				property = new FolderInfo(new NodeId(290L), this).getProperties().get_Item(920060162L);
				break;
			case 7:
				property = new FolderInfo(new NodeId(290L), this).getProperties().get_Item(919732482L);
				break;
			case 8:
				property = new FolderInfo(new NodeId(290L), this).getProperties().get_Item(919798018L);
				break;
			case 9:
				property = new FolderInfo(new NodeId(290L), this).getProperties().get_Item(919863554L);
				break;
			case 10:
				property = null;
				break;
			case 11:
				MapiProperty prop = new FolderInfo(new NodeId(290L), this).getProperties().get_Item(KnownPropertyList.ADDITIONAL_REN_ENTRY_IDS.getTag());
				if (prop != null && prop.getMVEntries().size() >= 5)
				{
					return new NodeId(MapiPropertyUtils.readUInt32Field(ArrayHelper.cast(prop.getMVEntries().get_Item(4), byte[].class)));
				}
				return null;
			case 12:
				return null;

			default:
				throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[] {}));
		}
		if (property != null)
		{
			inbox = new NodeId(MapiPropertyUtils.readUInt32Field(property.getData()));
		}
		return inbox;
	}

	/**
	 * Returns raw entry-id bytes for store type 1, taken from node 8578's properties. Kind 10
	 * takes the second and kind 11 the fifth ADDITIONAL_REN_ENTRY_IDS value, both only when five
	 * or more values exist. Kinds 0 to 3 reach the default and throw, but getWellKnownFolder
	 * handles those kinds before calling here.
	 */
	private byte[] getSpecialFolderEntryId(int f)
	{
		NodeId root = new NodeId(8578L);
		MapiProperty property;
		FolderInfo fRoot = new FolderInfo(root, this);
		switch (f)
		{
			case 4:
				property = fRoot.getProperties().get_Item(919601410L);
				break;
			case 5:
				property = fRoot.getProperties().get_Item(919666946L);
				break;
			case 6:
				property = fRoot.getProperties().get_Item(920060162L);
				break;
			case 7:
				property = fRoot.getProperties().get_Item(919732482L);
				break;
			case 8:
				property = fRoot.getProperties().get_Item(919798018L);
				break;
			case 9:
				property = fRoot.getProperties().get_Item(919863554L);
				break;
			case 10:
				MapiProperty prop = fRoot.getProperties().get_Item(KnownPropertyList.ADDITIONAL_REN_ENTRY_IDS.getTag());
				if (prop != null && prop.getMVEntries().size() >= 5)
				{
					return ArrayHelper.cast(prop.getMVEntries().get_Item(1), byte[].class);
				}
				return null;
			case 11:
				prop = fRoot.getProperties().get_Item(KnownPropertyList.ADDITIONAL_REN_ENTRY_IDS.getTag());
				if (prop != null && prop.getMVEntries().size() >= 5)
				{
					return ArrayHelper.cast(prop.getMVEntries().get_Item(4), byte[].class);
				}
				return null;
			case 12:
				return null;

			default:
				throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[] {}));
		}
		return property == null ? null : property.getData();
	}

	/**
	 * Takes the 8 bytes at offset 38 of the entry id as the id to match, so entryId needs at least
	 * 46 bytes. Each folder under node 8514 is compared by shifting its 1744044052 value right by
	 * 16 bits and keeping the low 48; for example, 0x50001 yields 5. The first match wins, and no
	 * match gives null.
	 */
	private FolderInfo findFolderByEntryId(byte[] entryId)
	{
		long phid = 1744044052L;
		long root = 8514L;
		long msgId = BitConverter.toInt64(entryId, 38);
		for (FolderInfo rootFolder : new FolderInfo(new NodeId(root), this).enumerateFolders())
		{
			FolderInfo foundF = new FolderInfo(rootFolder.getFolderNodeId(), this);
			if (foundF.getProperties().containsKey(phid)
			&& msgId == ((foundF.getProperties().get_Item(phid).getLong() >> 16) & 281474976710655L))
			{
				return foundF;
			}
		}
		return null;
	}

	/**
	 * Routes each entry. Custom-id tags go into properties for later renumbering, tags 3604510 and
	 * 3604511 go through writeBodyProperty, SENT_MAIL_SVR_EID is dropped, and everything else is
	 * written at once. Null entries and entries without data are skipped.
	 */
	private void readRecords(IGenericEnumerator<MapiPropertyEntry> records, MapiPropertyCollection properties, MapiPropertyCollection namedProperties, MsgStorageWriter writer, StorageNode parent)
	{
		MapiPropertyEntry part;
		while (records.hasNext())
		{
			part = records.next();
			if (part == null || part.getData() == null)
			{
				continue;
			}
			if (HtmlNames.isCustomPropertyId(part.getPropertyTag()))
			{
				properties.add(part.getPropertyTag(), part.toDefaultProperty());
			}
			else if (part.getPropertyTag() == 3604510L || part.getPropertyTag() == 3604511L)
			{
				writeBodyProperty(part, parent, namedProperties, writer);
			}
			else if (part.getPropertyTag() != KnownPropertyList.SENT_MAIL_SVR_EID.getTag())
			{
				writer.addPropertyFromEntry(part, parent, namedProperties);
			}
		}
	}

	/**
	 * Writes an attachment's embedded message under parent with the same steps as saveMessage:
	 * records, the version value, the body flag, renumbered named properties, recipients,
	 * attachments and the property stream. Unlike saveMessage it never derives a missing body, and
	 * it writes named properties only as plain byte values. Nested attachments recurse back here
	 * through writeAttachments.
	 */
	private void writeEmbeddedMessage(BlockPointer record, NodeId folder, MsgStorageWriter writer, StorageNode parent)
	{
		MapiPropertyCollection properties = new MapiPropertyCollection();
		MapiPropertyCollection namedProperties = new MapiPropertyCollection();

		IGenericEnumerator<MapiPropertyEntry> records = storage.readSubnodeProperties(record.copy(), folder);
		readRecords(records, properties, namedProperties, writer, parent);
		writer.addPropertyFromBytes(873267203L, BitConverter.getBytesInt64(getStoreVersion() == 0 ? 265849L : 134777L), parent, namedProperties);

		if (namedProperties.get_Item(269025538L) != null)
		{
			writer.addPropertyFromBytes(236912651L, BitConverter.getBytesInt64(1L), parent, namedProperties);
		}

		for (MapiProperty namedProperty : (IGenericCollection<MapiProperty>)buildNamedProperties((IGenericDictionary)properties).getValues())
		{
			MapiNamedProperty n = (MapiNamedProperty)namedProperty;
			if (n.getData() != null)
			{
				writer.addPropertyFromBytes(n.getTag(), n.getData(), parent, namedProperties);
			}
		}

		// The embedded message's own subnode root is looked up once, and each writer is handed a
		// separate copy of the pointer.
		BlockPointer root = storage.getSubnode(record.copy(), folder).copy();
		int recWatermark = writeRecipients(root.copy(), writer, parent);
		int attWatermark = writeAttachments(root.copy(), writer, parent);

		byte[] buf = (new MapiMessagePropertyStream(namedProperties).writePropertyStream(recWatermark, attWatermark).toArray());
		// an embedded message's stream header is 8 bytes shorter: bytes 24..31 are dropped
		byte[] result = new byte[buf.length - 8];
		// For a 40-byte stream the result is 32 bytes long: bytes 0 to 23, followed by bytes 32 to
		// 39 placed at 24 to 31.
		ArrayCopier.copy(Array.boxing(buf), 0, Array.boxing(result), 0, 24);
		ArrayCopier.copy(Array.boxing(buf), 32, Array.boxing(result), 24, buf.length - 32);
		writer.writeContent(result, parent);
	}

	/**
	 * Renumbers named properties using the name map stored in node 97. The GUID table (type 2),
	 * index table (type 3) and string table (type 4) are read first. Each property's high word
	 * minus 32768 selects an 8-byte index entry that resolves its GUID and name, and a
	 * MapiNamedProperty is created in the next slot. Any runtime failure returns an empty
	 * collection, but slots and records assigned before the failure stay in the shared state.
	 */
	private MapiPropertyCollection buildNamedProperties(IGenericDictionary<Long, MapiProperty> properties)
	{
		try
		{
			MapiPropertyCollection result = new MapiPropertyCollection();
			Guid guid = new Guid();
			IGenericEnumerator<MapiPropertyEntry> records = storage.readProperties(97L, true);
			byte[] byteIndex = null;
			byte[] guids = null;
			byte[] names = null;
			int padding = 0;

			while (records.hasNext())
			{
				// As noted in getFolderEntryIds, next() repeats the current entry, so the switch
				// and getData read the same record. Types other than 2, 3 and 4 are ignored, and a
				// later entry of the same type replaces an earlier one.
				switch (records.next().getPropertyType())
				{
					case 2:
						guids = records.next().getData();
						break;
					case 3:
						byteIndex = records.next().getData();
						break;
					case 4:
						names = records.next().getData();
						break;
				}
			}
			// Without the index or GUID table nothing can be resolved. This throw is caught below
			// and becomes an empty result.
			if (byteIndex == null)
			{
				throw new InvalidOperationException(StringDecoder.decode(new byte[] {}));
			}
			if (guids == null)
			{
				throw new InvalidOperationException(StringDecoder.decode(new byte[] {}));
			}
			// Each blob restarts from its previous value plus the new records. len starts at the
			// previous names length, so new name offsets follow the old ones.
			List<byte[]> nameValues = new List<byte[]>();
			nameValues.addItem(namedPropertyIds);
			List<byte[]> nameLabels = new List<byte[]>();
			nameLabels.addItem(namedPropertyNames);
			int len = namedPropertyNames == null ? 0 : namedPropertyNames.length;

			for (MapiProperty property : properties.getValues())
			{
				MapiNamedProperty element = new MapiNamedProperty();
				MapiNamedProperty n = element;
				// For example, a high word of 32773 gives idx 40. Once an index falls past the end
				// of the table, the loop stops and leaves the remaining properties out.
				int idx = (int)((property.getTag() >> 16) - 32768L) * 8;
				if (idx >= byteIndex.length)
				{
					break;
				}
				n.readEntry(byteIndex, idx);

				// Indexes 1 and 2 share one fixed GUID parsed from a constant string. Index 3 and
				// above select the 16 bytes at (nameIndex - 3) * 16 in the GUID table, and the
				// index is then replaced by that GUID's position in namedPropertyKeys plus 3.
				if (n.nameIndex == 1 || n.nameIndex == 2)
				{
					guid = new Guid(StringDecoder.decode(new byte[] {}));
				}
				else if (n.nameIndex >= 3)
				{
					byte[] buf = new byte[16];
					Array.copy(Array.boxing(guids), (n.nameIndex - 3) * 16, Array.boxing(buf), 0, buf.length);

					guid = new Guid(buf);
					if (!namedPropertyKeys.containsItem(guid.copy()))
					{
						namedPropertyKeys.addItem(guid.copy());
					}

					n.nameIndex = namedPropertyKeys.indexOfItem(guid.copy()) + 3;
				}
				n.index = propertyIndex;
				String name;

				// Kind 0 is a numeric name formatted from lid. Other kinds read a length-prefixed
				// string at offset lid in the string table, which must therefore exist.
				if (n.getKind() == 0)
				{
					name = UInt32Helper.format(n.lid, "");
				}
				else
				{
					if (names == null)
					{
						throw new InvalidOperationException(StringDecoder.decode(new byte[] {}));
					}

					// The 4-byte length must fit, and so must the name after it. With a 20-byte
					// table, offset 17 is rejected; at offset 8, a length above 8 is rejected.
					long nameOffsetValue = n.lid & 4294967295L;
					if (nameOffsetValue > names.length - 4L)
					{
						throw new InvalidOperationException(StringDecoder.decode(new byte[] {}));
					}
					int nameOffset = (int)nameOffsetValue;
					int nameSize = BitConverter.toInt32(names, nameOffset);
					if (nameSize < 0 || nameSize > names.length - nameOffset - 4)
					{
						throw new InvalidOperationException(StringDecoder.decode(new byte[] {}));
					}
					// Names are padded to a multiple of 4: a 10-byte name gets padding 2 and a
					// 12-byte label.
					padding = nameSize % 4 > 0 ? 4 - nameSize % 4 : 0;

					byte[] nameLabel = new byte[nameSize + padding];

					ArrayCopier.copy(Array.boxing(names), nameOffset + 4, Array.boxing(nameLabel), 0, nameSize);
					name = EncodingProvider.getUnicode().decodeRange(nameLabel, 0, nameSize);
					// lid now points at this name's length prefix in the new blob. Starting from
					// len 0, the first name's lid is 0, and after a 12-byte label the next starts
					// at 16.
					n.lid = len;
					byte[] sizeLabel = BitConverter.getBytesInt32(nameSize);
					len += sizeLabel.length;
					nameLabels.addItem(sizeLabel);
					len += nameLabel.length;
					nameLabels.addItem(nameLabel);
				}
				// The new tag keeps the property's data type and uses 32768 plus the slot number
				// as its high word. Only the low 16 bits of propertyIndex count, so slot 65536
				// maps back to 32768.
				long ltag = MapiPropertyUtils.combineWords((32768 + (propertyIndex & 65535)), property.getDataType()) & 4294967295L;

				String field = MapiPropertyUtils.describeProperty(ltag);
				MapiProperty namedValue = new MapiProperty(field, ltag, 6L, property.getData());
				n.initialize2(guid.copy(), name, namedValue);
				n.setMVEntries(property.getMVEntries());
				nameValues.addItem(n.toBytes());
				result.add(n.getTag(), n);
				// Also added to the shared collection, so the mapping built later includes it.
				this.properties.add(n.getTag(), n);
				propertyIndex++;
			}
			namedPropertyNames = ByteArrayJoiner.join(nameLabels);
			namedPropertyIds = ByteArrayJoiner.join(nameValues);

			// The trailing bytes removed here are the padding computed for the last string name
			// processed in this call.
			if (padding != 0)
			{
				byte[] buf = new byte[namedPropertyNames.length - padding];
				ArrayCopier.copy(Array.boxing(namedPropertyNames), 0, Array.boxing(buf), 0, buf.length);
				namedPropertyNames = buf;
			}
			return result;
		}
		catch (RuntimeException ex)
		{
			return new MapiPropertyCollection();
		}
	}

	/**
	 * Turns raw records into a MapiMessage. For store version 1, the presence of 269680898 forces
	 * flag 236912651 to 1. SENT_MAIL_SVR_EID is removed, the version-dependent 873267203 value is
	 * set, and body variants are completed before construction.
	 */
	private MapiMessage buildMessage(IGenericEnumerator<MapiPropertyEntry> records)
	{
		MapiPropertyCollection properties = readPropertyCollection(records);

		if (getStoreVersion() == 1 && properties.containsKey(269680898L))
		{
			if (properties.containsKey(236912651L))
			{
				properties.get_Item(236912651L).setLongValue(1L);
			}
			else
			{
				properties.add(236912651L, MapiProperty.createMapiPropertyFromLong(236912651L, 1L));
			}
		}

		properties.remove(KnownPropertyList.SENT_MAIL_SVR_EID.getTag());
		properties.add(873267203L, MapiProperty.createMapiPropertyFromLong(873267203L, (getStoreVersion() == 0 ? 265849 : 134777), 0L));
		resolveBodyProperties(properties);
		return MapiMessage.fromPropertyCollection(properties, false);
	}

	/**
	 * Splits records into regular and named properties, and is used alike for messages, embedded
	 * messages and attachments. Tags 3604510 and 3604511 are expanded by addBodyProperties, and
	 * entries whose conversion yields no data are dropped. Named ones are renumbered through
	 * buildNamedProperties and merged back only when they have data.
	 */
	final MapiPropertyCollection readPropertyCollection(IGenericEnumerator<MapiPropertyEntry> records)
	{
		MapiPropertyCollection properties = new MapiPropertyCollection();
		MapiPropertyCollection namedProperties = new MapiPropertyCollection();
		while (records.hasNext())
		{
			MapiPropertyEntry part = records.next();
			String key = MapiPropertyUtils.describeProperty(part.getPropertyTag());

			MapiProperty property;
			switch ((int)part.getPropertyTag())
			{
				case 3604510:
				case 3604511:
					addBodyProperties(properties, part.getData());
					continue;
				default:
					property = part.toMapiProperty(key, 6L);
					break;
			}
			if (property == null || property.getData() == null)
			{
				continue;
			}
			if (property.isNamed())
			{
				namedProperties.add(property.getTag(), property);
			}
			else
			{
				properties.add(property.getTag(), property);
			}
		}
		for (MapiProperty namedProperty : (IGenericCollection<MapiProperty>)buildNamedProperties((IGenericDictionary)namedProperties).getValues())
		{
			MapiNamedProperty n = (MapiNamedProperty)namedProperty;
			if (n.getData() != null)
			{
				properties.add(n.getTag(), n);
			}
		}
		return properties;
	}

	/**
	 * Loads node 33's properties into props, then resolves each StandardIpmFolder value through
	 * getWellKnownFolder. Enum values are read as Long and narrowed to int, and only folders that
	 * resolve contribute an entry id string.
	 */
	final IGenericList<String> getFolderEntryIds()
	{
		IGenericList<String> result = new List<String>();
		MapiPropertyCollection props = new MapiPropertyCollection();
		IGenericEnumerator<MapiPropertyEntry> records = getRecords();
		// next() returns the current record; hasNext() advances
		while (records.hasNext() && records.next() != null)
		{
			props.add(records.next().getPropertyTag(), records.next().toDefaultProperty());
		}
		Iterator iterator = com.aspose.email.system.Enum.getValues(ArrayHelper.typeOf(StandardIpmFolder.class)).iterator();
		while (iterator.hasNext())
		{
			FolderInfo info = getWellKnownFolder((int)((Long)iterator.next()).longValue(), props);
			if (info != null)
			{
				result.addItem(info.getEntryIdString());
			}
		}
		return result;
	}

	/**
	 * For each attachment, data-type-13 properties carry a node id in their first 4 bytes. Node
	 * type 4 is an embedded message, built with its own attachments and recipients and stored back
	 * as an object property. Node type 9 is object data, parsed by createObjectProperty when
	 * storage returns any. Other node types leave the property as it was.
	 */
	private MapiAttachmentCollection readAttachments(BlockPointer recipient)
	{
		MapiAttachmentCollection attachments = new MapiAttachmentCollection();
		for (KeyValuePair<NodeId, MapiAttachment> pair : readAttachmentMap(recipient.copy(), true))
		{
			NodeId key = pair.getKey();
			MapiAttachment info = pair.getValue();
			attachments.addMapiAttachment(info);
			// The values are copied first because set_Item below replaces entries in the
			// collection being walked.
			List<MapiProperty> properties = new List<MapiProperty>(info.getProperties().getValues());
			for (MapiProperty TEMPATTACH : properties)
			{
				if (TEMPATTACH.getDataType() != 13)
				{
					continue;
				}
				NodeId folder = new NodeId(BitConverter.toUInt32(TEMPATTACH.getData(), 0));
				BlockPointer attachRecords = storage.getSubnode(recipient.copy(), key).copy();
				MapiMessage mapiMsg;
				if (folder.getNodeType() == 4)
				{
					mapiMsg = buildMessage(storage.readSubnodeProperties(attachRecords.copy(), folder));
					BlockPointer recipients = storage.getSubnode(attachRecords.copy(), folder).copy();
					addAttachmentsFromFolder(recipients.copy(), mapiMsg);
					readRecipients(recipients.copy(), mapiMsg);
					info.getProperties().set_Item(TEMPATTACH.getTag(), new MapiObjectProperty(mapiMsg));
				}
				else if (folder.getNodeType() == 9)
				{
					byte[] inObj = storage.readObjectData(attachRecords.copy());
					if (inObj != null)
					{
						info.getProperties().set_Item(TEMPATTACH.getTag(), createObjectProperty(TEMPATTACH.getTag(), inObj));
					}
				}
			}
		}

		return attachments;
	}

	/**
	 * Reads each attachment's properties from its subnode and numbers attachments by 237043715
	 * from 0 in read order. Attachment names are set only when namePropertiesToo is true. A zero
	 * pointer gives an empty map, and when the license state is 0 reading stops after 3
	 * attachments.
	 */
	private Dictionary<NodeId, MapiAttachment> readAttachmentMap(BlockPointer recipient, boolean namePropertiesToo)
	{
		Dictionary<NodeId, MapiAttachment> attachments = new Dictionary<NodeId, MapiAttachment>();
		if (recipient.isZero())
		{
			return attachments;
		}

		IGenericEnumerator<Long> records = storage.getAttachmentIds(recipient.copy());
		while (records.hasNext())
		{
			MapiAttachment info = new MapiAttachment();
			NodeId folder = new NodeId(records.next().longValue());
			for (MapiProperty property : (IGenericCollection<MapiProperty>)readPropertyCollection(storage.readSubnodeProperties(recipient.copy(), folder)).getValues())
			{
				info.setProperty(property);
			}
			info.setProperty(MapiProperty.createMapiPropertyFromLong(237043715L, attachments.size()));
			if (namePropertiesToo)
			{
				AttachmentPropertyWriter.setAttachmentNames(info, getStoreVersion() == 0);
			}
			attachments.addItem(folder, info);
			if (attachments.size() == 3 && LicenseChecker.getLicenseState() == 0)
			{
				break;
			}
		}
		return attachments;
	}

	/**
	 * Keeps the raw bytes and also tries to open them as a compound file. Each root stream whose
	 * key parses to a tag becomes a sub-property, and the root class id sets the document format.
	 * Bytes that fail to open get the unknown format and no sub-properties.
	 */
	private static MapiObjectProperty createObjectProperty(long tag, byte[] inObj)
	{
		MapiObjectProperty newOP = new MapiObjectProperty(tag);
		newOP.assignData(inObj);
		long streamIndex = 0;
		CompoundFile cf = null;
		try
		{
			cf = new CompoundFile(new MemoryStream(inObj));
		}
		catch (InvalidOperationException e)
		{
			cf = null;
		}

		if (cf != null)
		{
			for (String key : cf.getRoot().getKeys())
			{
				MemoryStream stream = ArrayHelper.tryCast(cf.getRoot().getValue(key), MemoryStream.class);
				if (stream != null)
				{
					byte[] buf = stream.toArray();
					long rawtag = TextValueHandler.parseTag(key);
					if (rawtag != -1L)
					{
						MapiProperty prop = new MapiProperty(key, rawtag, 6L, null);
						prop.assignData(buf);
						newOP.getProperties().add(rawtag, prop);
					}
				}
			}
			newOP.setOleDocumentFormat(new OleDocumentFormat(cf.getRoot().getClassId()));
		}
		else
		{
			newOP.setOleDocumentFormat(OleDocumentFormat.getUnknown());
		}

		return newOP;
	}

	private void addAttachments(NodeId messageId, MapiMessage message)
	{
		for (MapiAttachment attachment : getAttachments(messageId))
		{
			message.getAttachments().addMapiAttachment(attachment);
		}
	}

	private void addAttachmentsFromFolder(BlockPointer recipient, MapiMessage message)
	{
		for (MapiAttachment attachment : readAttachments(recipient))
		{
			message.getAttachments().addMapiAttachment(attachment);
		}
	}

	/**
	 * Writes each attachment to a child storage named by its index, starting at 0. A 922812429
	 * property pointing at a type-4 node has its value changed by setTwoInt32Value and is written
	 * as a nested storage through writeEmbeddedMessage; one pointing elsewhere is not written. All
	 * other properties go out as typed streams, and the result is the number of attachments
	 * written.
	 */
	private int writeAttachments(BlockPointer recipient, MsgStorageWriter writer, StorageNode parentId)
	{
		int watermark = 0;
		for (KeyValuePair<NodeId, MapiAttachment> pair : readAttachmentMap(recipient.copy(), false))
		{
			NodeId key = pair.getKey();
			MapiAttachment info = pair.getValue();
			StorageNode id = writer.addChildStorage(MessageTexts.getAttachmentStorageName(watermark), parentId);
			for (MapiProperty property : (IGenericCollection<MapiProperty>)info.getProperties().getValues())
			{
				if (property.getTag() == 922812429L)
				{
					String storageName = StringDecoder.decode(new byte[] {});
					NodeId folder = new NodeId(BitConverter.toUInt32(property.getData(), 0));
					if (folder.getNodeType() == 4)
					{
						StorageNode nameId = writer.addChildStorage(storageName, id);
						property.setTwoInt32Value(4294967295L, 16777216L);
						this.writeEmbeddedMessage(storage.getSubnode(recipient.copy(), key).copy(), folder, writer, nameId);
					}
				}
				else
				{
					writer.writeTypedStream(property.getTag(), property.getData(), id);
				}
			}
			writer.writeContent(((MemoryStream)info.getPropertyStream().getContent()).toArray(), id);
			watermark++;
		}
		return watermark != 0 ? watermark : 0;
	}

	/**
	 * A zero address means there is no recipient table. Columns whose low 16 type bits are 26610
	 * or 26611, and columns without data, are left out. Recipient n, counted from 0, gets
	 * 267780354 = 2399141888 + 3n, giving 2399141888, 2399141891 and so on, and 805306371 = n.
	 */
	private void readRecipients(BlockPointer recipientFolderId, MapiMessage message)
	{
		if (recipientFolderId.getAddress() == 0)
		{
			return;
		}
		for (IGenericEnumerator records = storage.getRecipientRows(recipientFolderId); records.hasNext();)
		{
			MapiRecipient recipient = new MapiRecipient();
			recipient.cachedCodePage = message.getCodePage();

			MapiProperty property;
			for (MapiPropertyEntry part : (Iterable<MapiPropertyEntry>)records.next())
			{
				if ((part.getPropertyType() & 65535) != 26610 && (part.getPropertyType() & 65535) != 26611 && part.getData() != null)
				{
					property = part.toMapiProperty(MapiPropertyUtils.describeProperty(part.getPropertyTag()), 6L);
					recipient.setProperty(property);
				}
			}
			recipient.setProperty(MapiProperty.createMapiPropertyFromBytes(267780354L, BitConverter.getBytesUInt32(message.getRecipients().size() * 3 + 2399141888L)));
			recipient.setProperty(MapiProperty.createMapiPropertyFromLong(805306371L, message.getRecipients().size(), 0L));
			message.getRecipients().addMapiRecipient(recipient);
		}
		// Runs once per recipient in list order, after all of them have been added.
		for (MapiRecipient recipient : message.getRecipients())
		{
			message.setMessageClassProperty(recipient.getRecipientType());
		}
	}

	/**
	 * Writes each recipient row to a child storage named by its index. Recipient n, counted from
	 * 0, gets 267780354 = 2399141888 + n + 3 and 805306371 = n + 1, so the first gets 2399141891
	 * and 1. Returns the number of recipients written, or 0 when the address is zero.
	 */
	private int writeRecipients(BlockPointer recipientFolderId, MsgStorageWriter writer, StorageNode parentId)
	{
		if (recipientFolderId.getAddress() == 0)
		{
			return 0;
		}
		MapiPropertyCollection namedProperties = new MapiPropertyCollection();
		int watermark = 0;

		for (IGenericEnumerator records = storage.getRecipientRows(recipientFolderId); records.hasNext();)
		{
			StorageNode id = writer.addChildStorage(MessageTexts.getRecipientStorageName(watermark), parentId);
			for (MapiPropertyEntry part : (Iterable<MapiPropertyEntry>)records.next())
			{
				// Under the convention noted in getFolderEntryIds, records.next() here is the row
				// being walked, so the content check tests that row.
				if ((part.getPropertyType() & 65535) != 26610 && (part.getPropertyType() & 65535) != 26611 && ((TableRow)records.next()).getContent() != null && part.getData() != null)
				{
					writer.addPropertyFromBytes(part.getPropertyTag(), part.getData(), id, namedProperties);
				}
			}
			writer.addPropertyFromBytes(267780354L, BitConverter.getBytesUInt32(watermark + 3 + 2399141888L), id, namedProperties);
			writer.addPropertyFromBytes(805306371L, BitConverter.getBytesInt64(watermark + 1L), id, namedProperties);
			writer.writeContent(((MemoryStream)(new MapiRecipientPropertyStream(namedProperties).getContent())).toArray(), id);
			watermark++;
		}
		return watermark != 0 ? watermark : 0;
	}

	/**
	 * Packages the state built since the last reset. The two blobs stay null when no named
	 * property was read.
	 */
	private MapiNamedPropertyMappingStorage createNamedPropertyMapping()
	{
		return new MapiNamedPropertyMappingStorage(properties, namedPropertyKeys, namedPropertyIds, namedPropertyNames);
	}

	/**
	 * Fills in missing body variants. Flag 236912651 is set to 1 first when 269025538 exists. When
	 * 269680898, 269680670 and 268435486 are all absent, nothing more happens. Otherwise target is
	 * 268435486 for store version 1 and 268435487 for other versions. With 269680898 or 269680670
	 * present, the decoded body fills a missing target through htmlToText and a missing 269025538
	 * as compressed RTF. With neither present, 269025538 is made from 268435486 converted to RTF.
	 */
	private void resolveBodyProperties(MapiPropertyCollection namedProperties)
	{
		if (namedProperties.get_Item(269025538L) != null)
		{
			namedProperties.add(236912651L, new MapiProperty(236912651L, 6L, (BitConverter.getBytesInt64(1L))));
		}

		if (namedProperties.get_Item(269680898L) == null && namedProperties.get_Item(269680670L) == null && namedProperties.get_Item(268435486L) == null)
		{
			return;
		}

		long target = 268435486L + (getStoreVersion() == 1 ? 0 : 1);
		EncodingProvider codePage = resolveCodePage(namedProperties);
		if (namedProperties.get_Item(269680898L) != null || namedProperties.get_Item(269680670L) != null)
		{
			String body = StringHelper.EMPTY;
			MapiProperty bodyPlain = namedProperties.get_Item(269680898L);
			MapiProperty bodyHtml = namedProperties.get_Item(269680670L);
			// 269680898 wins whenever it is present, even without data, in which case body stays
			// empty. 269680670 is used only when 269680898 is absent and 269680670 has data.
			if (bodyPlain != null)
			{
				if (bodyPlain.getData() != null)
				{
					body = codePage.decode(bodyPlain.getData());
				}
			}
			else if (bodyHtml != null && bodyHtml.getData() != null)
			{
				body = codePage.decode(bodyHtml.getData());
			}

			if (!namedProperties.containsKey(target))
			{
				String toWrite = BodyConverter.htmlToText(body, codePage);
				byte[] encoded;
				// Store version 1 encodes with the message's code page; other versions encode in
				// Unicode.
				if (getStoreVersion() == 1)
				{
					encoded = codePage.encode(toWrite);
				}
				else
				{
					encoded = EncodingProvider.getUnicode().encode(toWrite);
				}
				namedProperties.add(target, MapiProperty.createMapiPropertyFromBytes(target, encoded));
			}

			if (!namedProperties.containsKey(269025538L))
			{
				namedProperties.add(269025538L, new CompressedRtfProperty(body));
				if (!namedProperties.containsKey(236912651L))
				{
					// Only 269680670 present gives flag 1; 269680898 present gives 0.
					byte[] isPlain = BitConverter.getBytesInt64(namedProperties.get_Item(269680898L) != null ? 0 : 1);
					namedProperties.add(236912651L, new MapiProperty(236912651L, 6L, isPlain));
				}
			}
			else if (!namedProperties.containsKey(236912651L))
			{
				namedProperties.add(236912651L, new MapiProperty(236912651L, 6L, (BitConverter.getBytesInt64(0L))));
			}
		}
		else if (!namedProperties.containsKey(269025538L) && namedProperties.containsKey(target))
		{
			String toWrite = BodyConverter.textToRtf(codePage.decode(namedProperties.get_Item(268435486L).getData()));
			byte[] encoded;
			if (getStoreVersion() == 1)
			{
				encoded = codePage.encode(toWrite);
			}
			else
			{
				encoded = EncodingProvider.getUnicode().encode(toWrite);
			}
			namedProperties.add(269025538L, new CompressedRtfProperty((encoded)));
		}
	}

	/**
	 * Uses the code page under 1071513603. The value 50000 defers to the one under 1073545219
	 * instead, and a code page that fails to load is ignored. Anything unresolved falls back to
	 * the default encoding, so the result is never null.
	 */
	private static EncodingProvider resolveCodePage(MapiPropertyCollection namedProperties)
	{
		EncodingProvider encoding = null;
		if (namedProperties.get_Item(1071513603L) != null)
		{
			long codePage = namedProperties.get_Item(1071513603L).getLong();
			if (codePage == 50000L)
			{
				if (namedProperties.get_Item(1073545219L) != null)
				{
					encoding = CodePageUtils.getEncodingByCodePage((int)(namedProperties.get_Item(1073545219L).getLong()));
				}
			}
			else
			{
				try
				{
					encoding = CodePageUtils.getEncodingByCodePage((int)codePage);
				}
				catch (RuntimeException e)
				{
				}
			}
		}
		return encoding != null ? encoding : EncodingProvider.getDefault();
	}

	/**
	 * Validates both arguments, then adds the message's attachments to message.
	 */
	private void writeMessage(long messageId, MapiMessage message)
	{
		if ((messageId & 4294967295L) == 0)
		{
			throw new ArgumentException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
		}
		if (message == null)
		{
			throw new ArgumentException(StringDecoder.decode(new byte[] {}));
		}
		addAttachments(new NodeId(messageId), message);
	}

	/**
	 * Validates both arguments and writes the message's attachments under the writer root,
	 * returning how many were written.
	 */
	private int writeMessageRecords(long messageId, MsgStorageWriter writer)
	{
		if ((messageId & 4294967295L) == 0)
		{
			throw new ArgumentException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
		}
		if (writer == null)
		{
			throw new ArgumentException(StringDecoder.decode(new byte[] {}));
		}
		BlockPointer recipientFolderId = storage.getSubnodeRoot(new NodeId(messageId));
		return writeAttachments(recipientFolderId, writer, writer.getRoot());
	}

	/**
	 * Validates both arguments and loads the message's recipients into message.
	 */
	private void writeAttachmentsOf(long messageId, MapiMessage message)
	{
		if ((messageId & 4294967295L) == 0)
		{
			throw new ArgumentException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
		}
		if (message == null)
		{
			throw new ArgumentException(StringDecoder.decode(new byte[] {}));
		}
		readRecipients(storage.getRecipientRoot(new NodeId(messageId)), message);
	}

	/**
	 * Validates both arguments and writes the message's recipients under the writer root,
	 * returning how many were written.
	 */
	private int writeRecipientsOf(long messageId, MsgStorageWriter writer)
	{
		if ((messageId & 4294967295L) == 0)
		{
			throw new ArgumentException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
		}
		if (writer == null)
		{
			throw new ArgumentException(StringDecoder.decode(new byte[] {}));
		}
		BlockPointer recipientFolderId = storage.getRecipientRoot(new NodeId(messageId));
		return writeRecipients(recipientFolderId, writer, writer.getRoot());
	}

	/**
	 * Expands a stored body. index is 1 for store version 0 and 0 otherwise, shifting every tag by
	 * one, so version 0 uses 3604511, 3997727 and 236781599. When the stripped text matches the
	 * header pattern, the match goes to 3997726 + index and the text after that many characters
	 * goes to 236781598 + index. Otherwise 236781598 + index gets the whole data. Null stripped
	 * data adds nothing.
	 */
	private void addBodyProperties(MapiPropertyCollection properties, byte[] value)
	{
		int index = getStoreVersion() == 0 ? 1 : 0;
		String indexText = IntegerHelper.formatInt32(30 + index, "");
		byte[] data = MapiPropertyUtils.stripHeader(value, getStoreVersion());
		if (data == null)
		{
			return;
		}
		properties.add(3604510L + index, new MapiProperty(StringHelper.concat(new String[] {}), 3604510L + index, 6L, data));

		String pattern = StringDecoder.decode(new byte[] {});
		String body = properties.get_Item(3604510L + index).getString();
		if (StringHelper.isNullOrEmpty(body))
		{
			return;
		}
		if (PathSplitter.isMatch(body, pattern))
		{
			MatchResult headers = PathSplitter.match(body, pattern);
			// Version 0 encodes in Unicode; other versions use the default encoding.
			byte[] headerBuffer = index == 1 ? EncodingProvider.getUnicode().encode(headers.getValue()) : EncodingProvider.getDefault().encode(headers.getValue());

			properties.add(3997726L + index, new MapiProperty(StringHelper.concat(new String[] {}), 3997726L + index, 6L, (headerBuffer)));
			byte[] buf = index == 1 ? EncodingProvider.getUnicode().encode(StringHelper.substring(body, headers.getValue().length(), body.length() - headers.getValue().length())) : EncodingProvider.getDefault().encode(StringHelper.substring(body, headers.getValue().length(), body.length() - headers.getValue().length()));
			properties.add(236781598L + index, new MapiProperty(StringHelper.concat(new String[] {}), 236781598L + index, 6L, (buf)));
		}
		else
		{
			properties.add(236781598L + index, new MapiProperty(StringHelper.concat(new String[] {}), 236781598L + index, 6L, data));
		}
	}

	/**
	 * Writer counterpart of addBodyProperties, with the same tags and the same split. The body is
	 * decoded once with the version's encoding and re-encoded only for the split parts.
	 */
	private void writeBodyProperty(MapiPropertyEntry part, StorageNode parent, MapiPropertyCollection namedProperties, MsgStorageWriter writer)
	{
		int index = getStoreVersion() == 0 ? 1 : 0;
		EncodingProvider encoding = index == 1 ? EncodingProvider.getUnicode() : EncodingProvider.getDefault();
		byte[] data = MapiPropertyUtils.stripHeader(part.getData(), getStoreVersion());
		if (data == null)
		{
			return;
		}
		writer.addPropertyFromBytes(3604510L + index, data, parent, namedProperties);
		String pattern = StringDecoder.decode(new byte[] {});
		String body = encoding.decode(data);
		if (StringHelper.isNullOrEmpty(body))
		{
			return;
		}
		if (PathSplitter.isMatch(body, pattern))
		{
			MatchResult headers = PathSplitter.match(body, pattern);
			writer.addPropertyFromBytes(3997726L + index, (encoding.encode(headers.getValue())), parent, namedProperties);
			writer.addPropertyFromBytes(236781598L + index, encoding.encode(StringHelper.substring(body, headers.getValue().length(), body.length() - headers.getValue().length())), parent, namedProperties);
		}
		else
		{
			writer.addPropertyFromBytes(236781598L + index, data, parent, namedProperties);
		}
	}

	/**
	 * Sets template ids 1549 to 1552, 1682 and 1649, which the later createTable and
	 * createFolderTable calls refer to, then registers a folder with a null node id.
	 */
	private void initializeRoot()
	{
		storage.setHierarchyTemplate(1549L);
		storage.setContentsTemplate(1550L);
		storage.setAssociatedContentsTemplate(1551L);
		storage.setSearchContentsTemplate(1552L);
		storage.setRecipientTableTemplate(1682L);
		storage.setAttachmentTableTemplate(1649L);
		storage.registerFolder((NodeId)null, false);
		storage.flush();
	}

	/**
	 * Creates a node from createSearchProperties without row ids, passing ids 8739 and 290.
	 */
	private void initializeSearch()
	{
		MapiPropertyCollection searchProperties = createSearchProperties(false);
		storage.createNode(searchProperties, 8739L, 290L);
		storage.flush();
	}

	/**
	 * Adds a type-2 folder node for 32802 from createInboxProperties, then its tables 13, 14 and
	 * 15 from templates 1549, 1550 and 1551.
	 */
	private void initializeMailbox()
	{
		MapiPropertyCollection inboxProperties = createInboxProperties(false);
		storage.createFolderNode(inboxProperties, (short)2, 32802L);
		storage.createTable(1549L, (short)13);
		storage.createTable(1550L, (short)14);
		storage.createTable(1551L, (short)15);
		storage.flush();
	}

	/**
	 * Same layout as initializeMailbox, but built from createSentProperties and passing 290.
	 */
	private void initializeDrafts()
	{
		MapiPropertyCollection sentProperties = createSentProperties(false);
		storage.createFolderNode(sentProperties, (short)2, 290L);
		storage.createTable(1549L, (short)13);
		storage.createTable(1550L, (short)14);
		storage.createTable(1551L, (short)15);
		storage.flush();
	}

	/**
	 * Folder from createRootProperties whose first table (template 1549) starts with one row: the
	 * createInboxProperties row with row id 32866.
	 */
	private void initializeOutbox()
	{
		MapiPropertyCollection searchProperties = createRootProperties(false);
		storage.createFolderNode(searchProperties, (short)2, 290L);
		IGenericList<MapiPropertyCollection> outboxLst = new List<MapiPropertyCollection>();
		outboxLst.addItem(createInboxProperties(true));
		storage.createTableWithRows(1549L, (short)13, outboxLst);
		storage.createTable(1550L, (short)14);
		storage.createTable(1551L, (short)15);
		storage.flush();
	}

	/**
	 * Creates a node with both ids 290 and no name. Its table 301 lists three rows, with row ids
	 * 32802, 32834 and 8739, while tables 302 and 303 start empty.
	 */
	private void initializeSpecialFolders()
	{
		MapiPropertyCollection msgProperties = MapiPropertyUtils.createFolderProperties(StringHelper.EMPTY, true, null);
		storage.createNode(msgProperties, 290L, 290L);
		IGenericList<MapiPropertyCollection> sentLst = new List<MapiPropertyCollection>();
		sentLst.addItem(createRootProperties(true));
		sentLst.addItem(createSentProperties(true));
		sentLst.addItem(createSearchProperties(true));
		storage.createFolderTable(1549L, 301L, sentLst);
		storage.createEmptyFolderTable(1550L, 302L);
		storage.createEmptyFolderTable(1551L, 303L);
		storage.flush();
	}

	/**
	 * With includeIds, adds row id 32802 and a row version from storage cut to 32 bits. The
	 * variants with ids become table rows, and those without become folder node properties.
	 */
	private MapiPropertyCollection createRootProperties(boolean includeIds)
	{
		MapiPropertyCollection properties = MapiPropertyUtils.createFolderProperties(StringDecoder.decode(new byte[] {}), true, null);
		if (includeIds)
		{
			properties.add(1743912963L, MapiProperty.createMapiPropertyFromLong(1743912963L, 32802L));
			properties.add(1743978499L, MapiProperty.createMapiPropertyFromLong(1743978499L, storage.getNextRowVersion() & 4294967295L));
		}
		return properties;
	}

	/**
	 * Same as createRootProperties but with row id 32866 and the second createFolderProperties
	 * flag false.
	 */
	private MapiPropertyCollection createInboxProperties(boolean includeIds)
	{
		MapiPropertyCollection properties = MapiPropertyUtils.createFolderProperties(StringDecoder.decode(new byte[] {}), false, null);
		if (includeIds)
		{
			properties.add(1743912963L, MapiProperty.createMapiPropertyFromLong(1743912963L, 32866L));
			properties.add(1743978499L, MapiProperty.createMapiPropertyFromLong(1743978499L, storage.getNextRowVersion() & 4294967295L));
		}
		return properties;
	}

	/**
	 * Same as createInboxProperties but with row id 32834.
	 */
	private MapiPropertyCollection createSentProperties(boolean includeIds)
	{
		MapiPropertyCollection properties = MapiPropertyUtils.createFolderProperties(StringDecoder.decode(new byte[] {}), false, null);
		if (includeIds)
		{
			properties.add(1743912963L, MapiProperty.createMapiPropertyFromLong(1743912963L, 32834L));
			properties.add(1743978499L, MapiProperty.createMapiPropertyFromLong(1743978499L, storage.getNextRowVersion() & 4294967295L));
		}
		return properties;
	}

	/**
	 * Same pattern with row id 8739.
	 */
	private MapiPropertyCollection createSearchProperties(boolean includeIds)
	{
		MapiPropertyCollection properties = MapiPropertyUtils.createFolderProperties(StringDecoder.decode(new byte[] {}), false, null);
		if (includeIds)
		{
			properties.add(1743912963L, MapiProperty.createMapiPropertyFromLong(1743912963L, 8739L));
			properties.add(1743978499L, MapiProperty.createMapiPropertyFromLong(1743978499L, storage.getNextRowVersion() & 4294967295L));
		}
		return properties;
	}

	/**
	 * Runs second in the constructor, before any node is created.
	 */
	private void initializeIndex()
	{
		storage.initializeIndexes();
		storage.initializeAllocationMaps();
		storage.flush();
	}

	/**
	 * Writes store-level node 33. It holds a new random GUID under 267976962, a name under
	 * 805371935, and entry ids for 32802, 32866 and 32834, each wrapped with that GUID, plus
	 * 1744764931 = 0. The GUID is generated per store, so two new stores never share these entry
	 * ids.
	 */
	private void initializeProperties()
	{
		MapiPropertyCollection properties = new MapiPropertyCollection();
		Guid messageServer = Guid.newGuid();
		byte[] serverAsBytes = messageServer.toByteArray();
		byte[] entryIdBuffer;

		properties.add(267976962L, new MapiProperty(267976962L, serverAsBytes));
		entryIdBuffer = EncodingProvider.getUnicode().encode(StringDecoder.decode(new byte[] {}));
		properties.add(805371935L, new MapiProperty(805371935L, entryIdBuffer));
		entryIdBuffer = MapiPropertyUtils.wrapWithHeader(new NodeId(32802L), serverAsBytes);

		properties.add(903872770L, new MapiProperty(903872770L, entryIdBuffer));
		entryIdBuffer = MapiPropertyUtils.wrapWithHeader(new NodeId(32866L), serverAsBytes);
		properties.add(904069378L, new MapiProperty(904069378L, entryIdBuffer));
		entryIdBuffer = MapiPropertyUtils.wrapWithHeader(new NodeId(32834L), serverAsBytes);
		properties.add(904331522L, new MapiProperty(904331522L, entryIdBuffer));
		properties.add(1744764931L, MapiProperty.createMapiPropertyFromLong(1744764931L, 0L));
		storage.createNode(properties, 33L, 0L);
		storage.flush();
	}

	/**
	 * Sets up the named-property map through NamedPropertyMapper, then flushes.
	 */
	private void initializeNames()
	{
		NamedPropertyMapper m = new NamedPropertyMapper(storage);
		m.initialize();
		storage.flush();
	}

	/**
	 * Single-pass message rows. hasNext reads the next row and, with a query, skips rows until one
	 * matches. next returns the row hasNext accepted without advancing, so each next must follow a
	 * true hasNext. iterator() returns this same object, so the sequence can be walked only once.
	 */
	private static class MessageInfoIterator implements IGenericEnumerable<MessageInfo>, IGenericEnumerator
	{
		private final NodeId folderId;
		private final byte[] storeKey;
		private final MailQuery query;
		private final PstStore owner;
		private XmlFilterExpression filter;
		private MessageInfo current;
		private final IGenericEnumerator<TableRow> source;

		public MessageInfoIterator(NodeId id, IGenericEnumerator<TableRow> source, byte[] storeKey, MailQuery query, PstStore owner)
		{
			this.storeKey = storeKey;
			this.query = query;
			this.owner = owner;
			this.source = source;
			this.folderId = id;
			// The query is written as XML under ImapKeywords.queryRoot into memory, loaded into a
			// filter document, and compiled with an expression formatted from the root and item
			// names.
			if (query != null)
			{
				String expression = StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { ImapKeywords.queryRoot, ImapKeywords.queryItem });
				XmlFilterDocument fb = new XmlFilterDocument();
				MemoryStream src = new MemoryStream();
				try
				{
					XmlWriter writer = XmlWriter.create(src);
					writer.writeStartElement(ImapKeywords.queryRoot);
					query.writeTo(writer);
					writer.writeEndElement();
					writer.flush();
					src.seek(0L, 0);
					fb.load(src);
					writer.close();
				}
				finally
				{
					if (src != null)
					{
						src.dispose();
					}
				}
				filter = fb.compile(expression);
			}
		}

		public final MessageInfo a()
		{
			return current;
		}

		public final boolean hasNext()
		{
			MessageInfo result = null;
			if (filter != null)
			{
				boolean isFilterOK = false;
				// The loop ends at a matching row, or at the end of the rows, where result is null
				// and hasNext returns false.
				while (!isFilterOK)
				{
					result = readNext();
					loadBody(result);
					if (result == null)
					{
						isFilterOK = true;
					}
					else
					{
						isFilterOK = result.matches(filter);
					}
				}
			}
			else
			{
				result = readNext();
			}

			if (result != null)
			{
				this.current = result;
				return true;
			}
			return false;
		}

		/**
		 * Only for one particular query string, compared case-insensitively, the whole message is
		 * read so the filter can see its body. readMessage resets the owner's named-property state
		 * each time it runs.
		 */
		private void loadBody(MessageInfo mi)
		{
			if (mi == null || query == null)
			{
				return;
			}
			if (!StringHelper.equalsIgnoreCase(query.getQueryString(), StringDecoder.decode(new byte[] {})))
			{
				return;
			}
			mi.setBody(owner.readMessage(mi.getMsgNodeId().getId()).getBody());
		}

		private MessageInfo readNext()
		{
			if (source.hasNext())
			{
				TableRow x = source.next();
				return new MessageInfo(x, folderId, storeKey, filter);
			}
			return null;
		}

		public final void remove()
		{
			throw new UnsupportedOperationException();
		}

		public final void reset()
		{
			throw new NotSupportedException();
		}

		public void dispose()
		{
		}

		/**
		 * Returns current without advancing, so two calls in a row give the same item.
		 */
		@Override
		public Object next()
		{
			return a();
		}

		@Override
		public final IGenericEnumerator<MessageInfo> iterator()
		{
			return this;
		}
	}

	/**
	 * Same single-pass pattern for folder rows, with no body loading.
	 */
	private static class FolderInfoIterator implements IGenericEnumerable<FolderInfo>, IGenericEnumerator
	{
		private final PstStore owner;
		private XmlFilterExpression filter;
		private FolderInfo current;
		private final IGenericEnumerator<TableRow> source;

		public FolderInfoIterator(IGenericEnumerator<TableRow> source, PstStore owner, MailQuery query)
		{
			if (query != null)
			{
				String expression = StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { ImapKeywords.queryRoot, ImapKeywords.queryItem });
				XmlFilterDocument fb = new XmlFilterDocument();

				MemoryStream src = new MemoryStream();
				try
				{
					XmlWriter writer = XmlWriter.create(src);
					writer.writeStartElement(ImapKeywords.queryRoot);
					query.writeTo(writer);
					writer.writeEndElement();
					writer.flush();
					src.seek(0L, 0);
					fb.load(src);
					writer.close();
				}
				finally
				{
					if (src != null)
					{
						src.dispose();
					}
				}

				filter = fb.compile(expression);
			}
			this.owner = owner;
			this.source = source;
		}

		public final FolderInfo a()
		{
			return current;
		}
		public final void remove()
		{
			throw new UnsupportedOperationException();
		}

		public final void reset()
		{
			throw new NotSupportedException();
		}

		public void dispose()
		{
		}

		public final boolean hasNext()
		{
			FolderInfo result = null;
			if (filter != null)
			{
				boolean isFilterOK = false;
				while (!isFilterOK)
				{
					result = readNext();
					if (result == null)
					{
						isFilterOK = true;
					}
					else
					{
						// A row passes only when the compiled filter yields a query node and the
						// folder matches the Restriction built from that node.
						isFilterOK = filter.selectQuery() != null && MapiPropertyUtils.matchesFolderRestriction(new Restriction(filter.selectQuery().getDomNode()) { }, result);
					}
				}
			}
			else
			{
				result = readNext();
			}

			if (result != null)
			{
				this.current = result;
				return true;
			}
			return false;
		}

		private FolderInfo readNext()
		{
			if (source.hasNext())
			{
				TableRow x = source.next();
				return new FolderInfo(x, owner);
			}
			return null;
		}

		public Object next()
		{
			return a();
		}

		@Override
		public final IGenericEnumerator<FolderInfo> iterator()
		{
			return this;
		}
	}

	/**
	 * Each hasNext builds a whole MessageObject for one message id. It reads the id's properties
	 * and adds the version value under 873267203 unless present. Attachment and recipient entities
	 * are added, with recipients numbered as in readRecipients. propertyType is 6 for every
	 * property added here.
	 */
	private static class MessageObjectIterator implements IGenericEnumerable<MessageObject>, IGenericEnumerator
	{
		private MessageObject current;
		private final int propertyType;
		private final IGenericEnumerator<Long> source;
		private final PstStore owner;

		public MessageObjectIterator(IGenericEnumerator<Long> source, PstStore owner)
		{
			this.owner = owner;
			this.propertyType = 6;
			this.source = source;
		}

		public final MessageObject a()
		{
			return current;
		}

		public final void remove()
		{
			throw new UnsupportedOperationException();
		}

		public final void reset()
		{
			throw new NotSupportedException();
		}

		public void dispose()
		{
		}

		public final boolean hasNext()
		{
			if (source.hasNext())
			{
				MessageObjectPropertiesCollection properties = owner.getStorage().readMessageObjectProperties(source.next().longValue(), null);
				int stv = owner.getStoreVersion() == 0 ? 265849 : 134777;

				if (!properties.containsKey(873267203L))
				{
					properties.addItem(new MessageObjectProperty(873267203L, propertyType, Integer.valueOf(stv)));
				}
				MessageObjectAttachmentsCollection attachments = new MessageObjectAttachmentsCollection();
				MessageObjectRecipientsCollection recipients = new MessageObjectRecipientsCollection();
				BlockPointer root = owner.getStorage().getSubnodeRoot(new NodeId(source.next().longValue()));
				// A zero subnode root means neither attachments nor recipients are read, and both
				// collections stay empty.
				if (root.getAddress() != 0)
				{
					IGenericEnumerator<Long> records = owner.getStorage().getAttachmentIds(root);
					while (records.hasNext())
					{
						MessageObjectPropertiesCollection properties2 = owner.getStorage().readAttachmentObjectProperties(root, new NodeId(records.next().longValue()));
						attachments.addItem(new MessageObjectAttachmentEntity(properties2));
					}
					for (IGenericEnumerator records2 = owner.getStorage().getRecipientRows(root); records2.hasNext();)
					{
						MessageObjectPropertiesCollection props = owner.getStorage().readRecipientObjectProperties((TableRow)records2.next());
						byte[] column = BitConverter.getBytesUInt32(recipients.size() * 3 + 2399141888L);
						props.addItem(new MessageObjectProperty(267780354L, propertyType, column));
						props.addItem(new MessageObjectProperty(805306371L, propertyType, Integer.valueOf(recipients.size())));
						recipients.addItem(
								new MessageObjectRecipientEntity(props));
					}
				}
				this.current = new MessageObject(properties, recipients, attachments);
				// One metered report per message built, and only when licensed.
				if (LicenseChecker.isLicensed())
				{
					Metered.reportOperation();
				}
				return true;
			}
			return false;
		}

		public Object next()
		{
			return a();
		}

		@Override
		public final IGenericEnumerator<MessageObject> iterator()
		{
			return this;
		}
	}

	/**
	 * Loads each message with owner.getMessage, so a message that fails to load throws from
	 * hasNext. Each message loaded is reported when licensed.
	 */
	private static class MapiMessageIterator implements IGenericEnumerable<MapiMessage>, IGenericEnumerator
	{
		private MapiMessage current;
		private final IGenericEnumerator<Long> source;
		private final PstStore owner;

		public MapiMessageIterator(IGenericEnumerator<Long> source, PstStore owner)
		{
			this.owner = owner;
			this.source = source;
		}

		public final MapiMessage a()
		{
			return current;
		}

		public final void remove()
		{
			throw new UnsupportedOperationException();
		}

		public final void reset()
		{
			throw new NotSupportedException();
		}

		public void dispose()
		{
		}

		public final boolean hasNext()
		{
			if (source.hasNext())
			{
				this.current = owner.getMessage(source.next().longValue());
				if (LicenseChecker.isLicensed())
				{
					Metered.reportOperation();
				}
				return true;
			}
			return false;
		}

		public Object next()
		{
			return a();
		}

		@Override
		public final IGenericEnumerator<MapiMessage> iterator()
		{
			return this;
		}
	}

	/**
	 * Wraps each message id with the store key taken at construction, then encodes it as Base64. A
	 * later setStoreKey call on the owner doesn't change an iterator that already exists.
	 */
	private static class EntryIdStringIterator implements IGenericEnumerable<String>, IGenericEnumerator
	{
		private String current;
		private final IGenericEnumerator<Long> source;
		private final byte[] storeKey;

		public EntryIdStringIterator(IGenericEnumerator<Long> source, PstStore owner)
		{
			this.source = source;
			this.storeKey = owner.storeKey;
		}

		public final String a()
		{
			return current;
		}

		public final void remove()
		{
			throw new UnsupportedOperationException();
		}

		public final void reset()
		{
			throw new NotSupportedException();
		}

		public void dispose()
		{
		}

		public final boolean hasNext()
		{
			if (source.hasNext())
			{
				byte[] fullEntryId = MapiPropertyUtils.wrapWithHeader(new NodeId(source.next().longValue()), storeKey);
				current = Base64Utils.encode(fullEntryId);
				return true;
			}
			return false;
		}

		public Object next()
		{
			return a();
		}

		@Override
		public final IGenericEnumerator<String> iterator()
		{
			return this;
		}
	}
}
