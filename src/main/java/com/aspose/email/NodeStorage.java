package com.aspose.email;

import com.aspose.email.system.BitConverter;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.Stream;

/**
 * The lists, tables and properties layer of a PST file, over its nodes and blocks: heaps on
 * nodes, the B-trees on heaps, property contexts (the properties of a folder, a message or an
 * attachment) and table contexts (the hierarchy, contents, recipient and attachment tables).
 */
class NodeStorage implements IDisposable
{
	/**
	 * The client signature of a heap holding a table context.
	 */
	private static final int TABLE_CONTEXT = 0x7C;

	/**
	 * The client signature of a heap holding a property context.
	 */
	private static final int PROPERTY_CONTEXT = 0xBC;

	/**
	 * The node type of a hierarchy table.
	 */
	private static final short HIERARCHY_TABLE = 13;

	/**
	 * The node type of a contents table.
	 */
	private static final short CONTENTS_TABLE = 14;

	/**
	 * The node type of an associated contents table.
	 */
	private static final short ASSOCIATED_CONTENTS_TABLE = 15;

	/**
	 * The tag of the row ID column of a table.
	 */
	private static final long ROW_ID_TAG = 0x67F20003L;

	/**
	 * The ID of the root folder.
	 */
	private static final long ROOT_FOLDER_NODE = 0x122L;

	/**
	 * The subnode ID of the recipient table of a message.
	 */
	private static final long RECIPIENT_TABLE_NODE = 0x692L;

	/**
	 * The subnode ID of the attachment table of a message.
	 */
	private static final long ATTACHMENT_TABLE_NODE = 0x671L;

	/**
	 * The tag of the row version column of a table.
	 */
	private static final long ROW_VERSION_TAG = 0x67F30003L;

	/**
	 * The template of the hierarchy tables.
	 */
	private static final long HIERARCHY_TEMPLATE_NODE = 0x60DL;

	/**
	 * The template of the contents tables.
	 */
	private static final long CONTENTS_TEMPLATE_NODE = 0x60EL;

	/**
	 * The template of the associated contents tables.
	 */
	private static final long ASSOCIATED_TEMPLATE_NODE = 0x60FL;

	/**
	 * The node of the search management queue, where the search updates of the store wait.
	 */
	private static final long SEARCH_QUEUE_NODE = 0x1E1L;

	/**
	 * The node type of the subnode holding the object of an attachment.
	 */
	private static final int OBJECT_NODE_TYPE = 9;

	/**
	 * The flags of the properties read as message object properties: readable and writable.
	 */
	private static final int OBJECT_PROPERTY_FLAGS = 6;

	/**
	 * The largest data a heap block holds.
	 */
	private static final int MAX_HEAP_SIZE = 8176;

	private final PstFile file;

	/**
	 * The folder the tables created next belong to.
	 */
	private NodeId currentFolder;

	/**
	 * The version counter of table rows.
	 */
	private long rowVersion;

	/**
	 * The columns of the template tables, by the ID of their node.
	 */
	private final java.util.Map<Long, long[]> templates = new java.util.HashMap<Long, long[]>();

	/**
	 * The columns of a hierarchy table.
	 */
	private static final long[] HIERARCHY_COLUMNS = { 0x0E300003L, 0x0E330014L, 0x0E340102L, 0x0E380003L,
			0x3001001FL, 0x36020003L, 0x36030003L, 0x360A000BL, 0x3613001FL, 0x66350003L, 0x66360003L };

	/**
	 * The columns of a contents table.
	 */
	private static final long[] CONTENTS_COLUMNS = { 0x00170003L, 0x001A001FL, 0x00360003L, 0x0037001FL,
			0x00390040L, 0x0042001FL, 0x0070001FL, 0x00710102L, 0x0E03001FL, 0x0E04001FL, 0x0E060040L,
			0x0E070003L, 0x0E080003L, 0x0E170003L, 0x0E300003L, 0x0E330014L, 0x0E340102L, 0x0E380003L,
			0x30080040L, 0x65C60003L };

	/**
	 * The columns of an associated contents table.
	 */
	private static final long[] ASSOCIATED_COLUMNS = { 0x001A001FL, 0x0E070003L, 0x0E170003L, 0x0E300003L,
			0x0E330014L, 0x0E340102L, 0x0E380003L, 0x3001001FL, 0x30080040L };

	/**
	 * The columns of a recipient table.
	 */
	private static final long[] RECIPIENT_COLUMNS = { 0x0C150003L, 0x0E0F000BL, 0x0FF90102L, 0x0FFE0003L,
			0x0FFF0102L, 0x3001001FL, 0x3002001FL, 0x3003001FL, 0x39000003L, 0x39FE001FL, 0x3A40000BL,
			0x5FDF0003L, 0x5FEB0003L, 0x5FF6001FL, 0x5FF70102L, 0x5FFD0003L };

	/**
	 * The columns of an attachment table.
	 */
	private static final long[] ATTACHMENT_COLUMNS = { 0x0E200003L, 0x3704001FL, 0x37050003L, 0x370B0003L };

	/**
	 * Opens the storage of an existing file.
	 *
	 * @param stream The file stream.
	 */
	NodeStorage(Stream stream)
	{
		this.file = new PstFile(stream);
	}

	/**
	 * Creates the storage of a new file.
	 *
	 * @param stream The file stream.
	 * @param storeType The format of the file: 0 for Unicode, 1 for ANSI.
	 */
	NodeStorage(Stream stream, int storeType)
	{
		this.file = new PstFile(stream, storeType);
	}

	/**
	 * Gets the format of the file: 0 for Unicode, 1 for ANSI.
	 */
	final int getStoreType()
	{
		return this.file.getFormat();
	}

	/**
	 * Gets the version of the store: 0 for Unicode, 1 for ANSI.
	 */
	final int getVersion()
	{
		return this.file.getFormat();
	}

	/**
	 * Gets the size of the file.
	 */
	final long getSize()
	{
		return this.file.getReader().getBaseStream().getLength();
	}

	/**
	 * Gets the parent of a node.
	 *
	 * @param nodeId The node ID.
	 * @return The parent node ID, or null if the node is not in the file.
	 */
	final NodeId getParentId(long nodeId)
	{
		return this.file.getParentNodeId(new NodeId(nodeId));
	}

	/**
	 * Reads the properties of a node holding a property context.
	 *
	 * @param nodeId The node ID.
	 * @param meter Whether the read bytes are counted for metering.
	 * @return The properties.
	 */
	final IGenericEnumerator<MapiPropertyEntry> readProperties(long nodeId, boolean meter)
	{
		NodeId node = new NodeId(nodeId);
		// The node's data blocks form the heap; its subnode tree is passed along for values stored
		// in subnodes.
		return this.readPropertyContext(this.readNodeBlocks(this.file.getDataBlockId(node)),
				this.file.getLocalBlockId(node), meter).iterator();
	}

	/**
	 * Reads the properties of a subnode holding a property context.
	 *
	 * @param subnodeRoot The subnode tree the subnode stands in.
	 * @param subnode The ID of the subnode.
	 * @return The properties.
	 */
	final IGenericEnumerator<MapiPropertyEntry> readSubnodeProperties(BlockPointer subnodeRoot, NodeId subnode)
	{
		LeafEntry entry = this.findSubnode(subnodeRoot, subnode.getPacked());
		// getFirst is the subnode's data block and getSecond its own subnode tree, where its large
		// values stand.
		return this.readPropertyContext(this.readNodeBlocks(entry.getFirst()), entry.getSecond(), true).iterator();
	}

	/**
	 * Gets the subnode tree of a subnode.
	 *
	 * @param subnodeRoot The subnode tree the subnode stands in.
	 * @param subnode The ID of the subnode.
	 * @return The block of its own subnodes; empty when it has none.
	 */
	final BlockPointer getSubnode(BlockPointer subnodeRoot, NodeId subnode)
	{
		return this.findSubnode(subnodeRoot, subnode.getPacked()).getSecond();
	}

	/**
	 * Gets the subnode tree of a node: its recipient and attachment tables and attachments.
	 */
	final BlockPointer getSubnodeRoot(NodeId node)
	{
		return this.file.getLocalBlockId(node);
	}

	/**
	 * Gets the subnode tree of a message, where its recipient table stands.
	 */
	final BlockPointer getRecipientRoot(NodeId message)
	{
		return this.file.getLocalBlockId(message);
	}

	/**
	 * Reads the rows of the recipient table of a message.
	 *
	 * @param subnodeRoot The subnode tree of the message.
	 * @return The rows.
	 */
	final IGenericEnumerator<TableRow> getRecipientRows(BlockPointer subnodeRoot)
	{
		return this.readSubnodeTable(subnodeRoot, RECIPIENT_TABLE_NODE).iterator();
	}

	/**
	 * Reads the IDs of the attachments of a message, from its attachment table.
	 *
	 * @param subnodeRoot The subnode tree of the message.
	 * @return The subnode IDs of the attachments.
	 */
	final IGenericEnumerator<Long> getAttachmentIds(BlockPointer subnodeRoot)
	{
		List<Long> ids = new List<Long>();
		for (TableRow row : this.readSubnodeTable(subnodeRoot, ATTACHMENT_TABLE_NODE))
		{
			// A row's getSize value is its row ID, as rowsOf compares it with one; here that is
			// the attachment's subnode ID.
			ids.addItem(row.getSize());
		}

		return ids.iterator();
	}

	/**
	 * Gets the IDs of the messages of a folder.
	 */
	final List<NodeId> getMessageNodes(NodeId folder)
	{
		List<NodeId> ids = new List<NodeId>();
		// Mask 1 reads the contents table only, so associated messages are left out.
		for (TableRow row : this.readMessageRows(folder, 0, -1, 1))
		{
			ids.addItem(new NodeId(row.getSize()));
		}

		return ids;
	}

	/**
	 * Gets the ID of the root folder.
	 */
	final NodeId getRootFolderId()
	{
		return new NodeId(ROOT_FOLDER_NODE);
	}

	private List<TableRow> readSubnodeTable(BlockPointer subnodeRoot, long tableNode)
	{
		// Unlike findSubnode, a missing subnode tree or table gives an empty list instead of an
		// exception.
		if (subnodeRoot == null || subnodeRoot.isEmpty())
		{
			return new List<TableRow>();
		}

		LeafEntry entry = this.file.findEntry(subnodeRoot, new NodeId(tableNode));
		if (entry == null)
		{
			return new List<TableRow>();
		}

		return this.readTableRows(new Heap(this.readNodeBlocks(entry.getFirst())), entry.getSecond(), 0, -1);
	}

	private LeafEntry findSubnode(BlockPointer subnodeRoot, long subnode)
	{
		if (subnodeRoot == null || subnodeRoot.isEmpty())
		{
			throw new InvalidOperationException("The node has no subnodes.");
		}

		LeafEntry entry = this.file.findEntry(subnodeRoot, new NodeId(subnode));
		if (entry == null)
		{
			throw new InvalidOperationException("The subnode is not in the file.");
		}

		return entry;
	}

	private List<MapiPropertyEntry> readPropertyContext(List<byte[]> blocks, BlockPointer subnodes, boolean meter)
	{
		Heap heap = new Heap(blocks);
		if (heap.getClientSignature() != PROPERTY_CONTEXT)
		{
			throw new InvalidOperationException("The node does not hold a property context.");
		}

		List<MapiPropertyEntry> result = new List<MapiPropertyEntry>();
		for (byte[] record : heap.readTreeRecords(heap.getUserRoot()))
		{
			// A record is a 2-byte property ID, a 2-byte type and 4 bytes of value or reference;
			// ID 0x1234 with type 0x0003 gives tag 0x12340003.
			int propertyId = BitConverter.toUInt16(record, 0);
			int type = BitConverter.toUInt16(record, 2);
			long value = BitConverter.toUInt32(record, 4);
			byte[] data;
			if (isInline(type))
			{
				// Inline values are kept as their 4 raw bytes. The 8-byte types are not inline and
				// are read by reference.
				data = BitConverter.getBytesUInt32(value);
			}
			else
			{
				data = this.readValue(heap, subnodes, value);
			}

			result.addItem(new MapiPropertyEntry(((long) propertyId << 16) | type, data, meter));
		}

		return result;
	}

	/**
	 * Reads the rows of the hierarchy table of a folder: its subfolders.
	 *
	 * @param folder The folder.
	 * @param flags The kinds of folders asked for; the caller filters the rows by them.
	 * @return The rows.
	 */
	final IGenericEnumerator<TableRow> getSubfolderRows(NodeId folder, int flags)
	{
		// The table ID shares the folder's index: folder 0x122 has index 9, which gives hierarchy
		// table (9 << 5) | 13 = 0x12D.
		return this.readTable(new NodeId(HIERARCHY_TABLE, folder.getIndex()), 0, -1).iterator();
	}

	/**
	 * Reads the rows of the contents tables of a folder: its messages.
	 *
	 * @param folder The folder.
	 * @param startIndex The index of the first row to read.
	 * @param count The number of rows to read; -1 for all.
	 * @param mask 1 for the messages, 2 for the associated messages, 3 for both.
	 * @return The rows.
	 */
	final IGenericEnumerator<TableRow> getMessageRows(NodeId folder, int startIndex, int count, int mask)
	{
		return this.readMessageRows(folder, startIndex, count, mask).iterator();
	}

	/**
	 * Reads the IDs of the messages of a folder.
	 *
	 * @param folder The folder.
	 * @param count The number of IDs to read; -1 for all.
	 * @return The message node IDs.
	 */
	final IGenericEnumerator<Long> getMessageIdEnumerator(NodeId folder, int count)
	{
		List<Long> ids = new List<Long>();
		for (TableRow row : this.readMessageRows(folder, 0, count, 1))
		{
			ids.addItem(row.getSize());
		}

		return ids.iterator();
	}

	/**
	 * Writes a node holding the property context of a collection of properties.
	 *
	 * @param properties The properties.
	 * @param nodeId The ID of the node.
	 * @param parentId The ID of the parent node.
	 */
	final void createNode(MapiPropertyCollection properties, long nodeId, long parentId)
	{
		List<LeafEntry> subnodes = new List<LeafEntry>();
		byte[] heap = this.buildPropertyContext(properties, subnodes);
		NodeId node = new NodeId(nodeId);
		// The node is entered without a subnode tree; writeEntries gives it one afterwards when
		// there are large values.
		this.file.addBlockEntry(node, this.file.writeBlock(heap), BlockPointer.empty(), new NodeId(parentId));
		if (subnodes.size() > 0)
		{
			this.file.writeEntries(subnodes, node);
		}
	}

	/**
	 * Writes a new folder node holding the property context of its properties; the tables
	 * created next belong to it.
	 *
	 * @param properties The properties of the folder.
	 * @param type The node type (2 a folder, 3 a search folder).
	 * @param parentId The ID of the parent folder.
	 * @return The ID of the new folder.
	 */
	final NodeId createFolderNode(MapiPropertyCollection properties, short type, long parentId)
	{
		List<LeafEntry> subnodes = new List<LeafEntry>();
		byte[] heap = this.buildPropertyContext(properties, subnodes);
		NodeId node = this.file.addChildNode(this.file.writeBlock(heap), type, new NodeId(parentId), 0L);
		if (subnodes.size() > 0)
		{
			this.file.writeEntries(subnodes, node);
		}

		// createTable and createTableWithRows build their tables for this folder, and they throw
		// until a folder has been created.
		this.currentFolder = node;
		return node;
	}

	/**
	 * Reads the properties of a node holding a property context.
	 */
	final IGenericEnumerator<MapiPropertyEntry> getEnumerator(long nodeId, boolean meter)
	{
		return this.readProperties(nodeId, meter);
	}

	/**
	 * Reads the value of one property of a node.
	 *
	 * @param nodeId The node ID.
	 * @param tag The property tag.
	 * @return The value, or null if the node has no such property.
	 */
	final byte[] readProperty(long nodeId, long tag)
	{
		// Reads the whole property context to get one value; the first entry with the tag wins.
		IGenericEnumerator<MapiPropertyEntry> entries = this.readProperties(nodeId, false);
		while (entries.hasNext())
		{
			MapiPropertyEntry entry = entries.next();
			if (entry.getPropertyTag() == tag)
			{
				return entry.getData();
			}
		}

		return null;
	}

	/**
	 * Writes the properties of a node, in place of those it had.
	 */
	final void saveProperties(MapiPropertyCollection properties, NodeId node)
	{
		this.saveProperties(properties, node.getPacked(), 0L);
	}

	/**
	 * Writes the properties of a node, in place of those it had; a new node gets the given parent.
	 */
	final void saveProperties(MapiPropertyCollection properties, long nodeId, long parentId)
	{
		NodeEntry entry = this.file.getNodeEntry(new NodeId(nodeId));
		if (entry == null)
		{
			// A node not yet in the file is created with the given parent; the two-argument
			// overload passes 0.
			this.createNode(properties, nodeId, parentId);
			return;
		}

		List<LeafEntry> subnodes = new List<LeafEntry>();
		byte[] heap = this.buildPropertyContext(properties, subnodes);
		// The entry is pointed at the new block and saved before the old block is freed, so it
		// never refers to freed data. With no new subnodes, the old subnode tree is kept.
		BlockPointer old = entry.getDataBlock();
		entry.setDataBlock(this.file.writeBlock(heap));
		this.file.saveNodeEntry(entry);
		if (old != null && !old.isEmpty())
		{
			this.file.freeBlockData(old);
		}

		if (subnodes.size() > 0)
		{
			this.file.writeEntries(subnodes, entry.getNodeId());
		}
	}

	/**
	 * Sets properties of a folder, keeping the others it has.
	 */
	final void setFolderProperties(NodeId folder, MapiPropertyCollection properties)
	{
		this.updateFolderProperties(folder, null, properties);
	}

	/**
	 * Sets properties of a message, keeping the others it has.
	 */
	final void updateMessageProperties(NodeId message, MapiPropertyCollection properties)
	{
		this.updateFolderProperties(message, null, properties);
	}

	/**
	 * Removes and sets properties of a node, keeping the others it has.
	 *
	 * @param node The node.
	 * @param removeList The tags of the properties to remove; null for none.
	 * @param newProperties The properties to set.
	 */
	final void updateFolderProperties(NodeId node, com.aspose.email.system.collections.generic.IGenericList<Long> removeList, MapiPropertyCollection newProperties)
	{
		MapiPropertyCollection merged = new MapiPropertyCollection();
		IGenericEnumerator<MapiPropertyEntry> entries = this.readProperties(node.getPacked(), false);
		while (entries.hasNext())
		{
			MapiPropertyEntry entry = entries.next();
			// Removal matches whole tags; a new property then replaces any old one with the same
			// tag.
			if (removeList == null || !removeList.containsItem(Long.valueOf(entry.getPropertyTag())))
			{
				merged.add(entry.getPropertyTag(), new MapiProperty(entry.getPropertyTag(), entry.getData()));
			}
		}

		for (MapiProperty property : (IGenericCollection<MapiProperty>) newProperties.getValues())
		{
			if (merged.containsKey(property.getTag()))
			{
				merged.remove(property.getTag());
			}

			merged.add(property.getTag(), property);
		}

		this.saveProperties(merged, node);

		// a folder's row in its parent's hierarchy table carries the same values (counts, subfolder flag)
		NodeId parent = node.getType() == 2 ? this.file.getParentNodeId(node) : null;
		// A folder whose parent is itself gets no row. Each update gives the row a new version.
		if (parent != null && parent.getPacked() != node.getPacked())
		{
			setRowIds(merged, node.getPacked(), this.getNextRowVersion());
			this.addHierarchyRow(parent, merged);
		}
	}

	/**
	 * Sets properties of the message store, keeping the others it has.
	 */
	final void setStoreProperties(MapiPropertyCollection properties)
	{
		this.updateFolderProperties(new NodeId(0x21L), null, properties);
	}

	/**
	 * Adds a folder under a parent: its node with its properties, and its hierarchy, contents
	 * and associated contents tables from the templates. The row ID and version of the new
	 * folder are set among the given properties, for its row in the parent's hierarchy table.
	 *
	 * @param parent The parent folder.
	 * @param properties The properties of the new folder.
	 * @return The ID of the new folder.
	 */
	final NodeId addFolder(NodeId parent, MapiPropertyCollection properties)
	{
		// createFolderNode sets the current folder, which the three createTable calls then use;
		// they share the template data instead of writing new tables.
		NodeId folder = this.createFolderNode(properties, (short) 2, parent.getPacked());
		this.createTable(HIERARCHY_TEMPLATE_NODE, HIERARCHY_TABLE);
		this.createTable(CONTENTS_TEMPLATE_NODE, CONTENTS_TABLE);
		this.createTable(ASSOCIATED_TEMPLATE_NODE, ASSOCIATED_CONTENTS_TABLE);
		// The row IDs go into the caller's collection after the node was written, so the node's
		// own properties lack them. The parent's hierarchy row is not written here.
		setRowIds(properties, folder.getPacked(), this.getNextRowVersion());
		return folder;
	}

	/**
	 * Adds or replaces the row of a folder in the hierarchy table of its parent.
	 */
	final void addHierarchyRow(NodeId parent, MapiPropertyCollection properties)
	{
		this.upsertRow(new NodeId(HIERARCHY_TABLE, parent.getIndex()), properties);
	}

	/**
	 * Links a node to a new parent (a subfolder moved under another folder).
	 */
	final void relinkNode(NodeId node, NodeId newParent)
	{
		this.file.relinkNode(node, newParent);
	}

	/**
	 * Adds or replaces the row of a message in the contents table of its folder.
	 */
	final void updateContentsTable(NodeId folder, MapiPropertyCollection properties)
	{
		this.upsertRow(new NodeId(CONTENTS_TABLE, folder.getIndex()), properties);
	}

	/**
	 * Adds a message to a folder: its node with its properties, and in its subnodes its
	 * recipient table, its attachment table and its attachments. The row ID and version of the
	 * new message are set among the given properties, for its row in the contents table.
	 *
	 * @param folder The folder.
	 * @param properties The properties of the message.
	 * @param attachments The attachments.
	 * @param recipients The recipients.
	 * @return The ID of the new message.
	 */
	final NodeId addMessage(NodeId folder, MapiPropertyCollection properties, MapiAttachmentCollection attachments,
			MapiRecipientCollection recipients)
	{
		int format = this.file.getFormat();
		List<LeafEntry> subnodes = new List<LeafEntry>();
		byte[] heap = this.buildPropertyContext(properties, subnodes);

		// the recipient table
		List<MapiPropertyCollection> recipientRows = new List<MapiPropertyCollection>();
		// Recipient rows are numbered from 0, and the table is written even when there are no
		// recipients.
		int rowId = 0;
		for (MapiRecipient recipient : recipients)
		{
			MapiPropertyCollection row = copyOf(recipient.getProperties());
			setRowIds(row, rowId++, this.getNextRowVersion());
			recipientRows.addItem(row);
		}

		List<LeafEntry> tableSubnodes = new List<LeafEntry>();
		byte[] recipientTable = this.buildTableContext(RECIPIENT_COLUMNS, recipientRows, tableSubnodes);
		subnodes.addItem(new LeafEntry(RECIPIENT_TABLE_NODE, this.file.writeBlock(recipientTable).getValue(),
				this.writeSubnodes(tableSubnodes), format));

		// the attachments, each a subnode with its properties, and their table
		if (attachments != null && attachments.size() > 0)
		{
			List<MapiPropertyCollection> attachmentRows = new List<MapiPropertyCollection>();
			for (int i = 0; i < attachments.size(); i++)
			{
				// Attachment i gets type 5 and index 0x8000 + i: i = 0 gives 0x100005, and i = 1
				// gives 0x100025.
				long attachmentId = new NodeId((short) 5, 0x8000L + i).getPacked();
				List<LeafEntry> own = new List<LeafEntry>();
				byte[] attachment = this.buildPropertyContext(attachments.get_Item(i).getProperties(), own);
				subnodes.addItem(new LeafEntry(attachmentId, this.file.writeBlock(attachment).getValue(),
						this.writeSubnodes(own), format));
				// The row works on a copy, so the row IDs do not enter the attachment's own
				// properties.
				MapiPropertyCollection row = copyOf(attachments.get_Item(i).getProperties());
				setRowIds(row, attachmentId, this.getNextRowVersion());
				attachmentRows.addItem(row);
			}

			tableSubnodes = new List<LeafEntry>();
			byte[] attachmentTable = this.buildTableContext(ATTACHMENT_COLUMNS, attachmentRows, tableSubnodes);
			subnodes.addItem(new LeafEntry(ATTACHMENT_TABLE_NODE, this.file.writeBlock(attachmentTable).getValue(),
					this.writeSubnodes(tableSubnodes), format));
		}

		NodeId message = this.file.addChildNode(this.file.writeBlock(heap), (short) 4, folder, 0L);
		// The list always holds the recipient table, so the message always gets a subnode tree.
		this.file.writeEntries(subnodes, message);
		// As in addFolder, the row IDs reach only the caller's collection, not the written node.
		setRowIds(properties, message.getPacked(), this.getNextRowVersion());
		return message;
	}

	/**
	 * Deletes a folder: its messages, its subfolders, its tables and node, and its row in the
	 * hierarchy table of its parent.
	 *
	 * @param folder The folder.
	 */
	final void deleteFolder(NodeId folder)
	{
		// Subfolders are deleted first, depth-first, and each removes its own row from its
		// parent's hierarchy table; the row list here was read beforehand.
		for (TableRow row : this.readTable(new NodeId(HIERARCHY_TABLE, folder.getIndex()), 0, -1))
		{
			this.deleteFolder(new NodeId(row.getSize()));
		}

		this.emptyFolder(folder);
		// The parent is looked up before the folder's node is removed.
		NodeId parent = this.file.getParentNodeId(folder);
		for (short type : new short[] { HIERARCHY_TABLE, CONTENTS_TABLE, ASSOCIATED_CONTENTS_TABLE })
		{
			NodeId table = new NodeId(type, folder.getIndex());
			// Tables missing from the file are skipped.
			if (this.file.getNodeEntry(table) != null)
			{
				this.file.removeNode(table);
			}
		}

		this.file.removeNode(folder);
		if (parent != null)
		{
			this.removeRow(new NodeId(HIERARCHY_TABLE, parent.getIndex()), folder.getPacked());
		}
	}

	/**
	 * Moves the messages of a folder to another folder whose contents table is empty.
	 *
	 * @param from The folder the messages stand in.
	 * @param to The folder they move to.
	 */
	final void moveFolder(NodeId from, NodeId to)
	{
		for (TableRow row : this.readTable(new NodeId(CONTENTS_TABLE, from.getIndex()), 0, -1))
		{
			this.moveChild(new NodeId(row.getSize()), to);
		}
	}

	/**
	 * Moves a folder or a message under another folder: the node is linked to the new parent
	 * and its row moves from the table of the old parent to that of the new one.
	 *
	 * @param folder The folder or message.
	 * @param newParent The new parent folder.
	 */
	private void moveChild(NodeId folder, NodeId newParent)
	{
		NodeId oldParent = this.file.getParentNodeId(folder);
		// The row moves with its cells and its old version. If the child has no row in the old
		// table, none is added to the new one; with duplicate rows, the last one is kept.
		MapiPropertyCollection row = null;
		if (oldParent != null)
		{
			NodeId oldTable = tableOf(oldParent, folder);
			for (TableRow r : this.readTable(oldTable, 0, -1))
			{
				if (r.getSize() == folder.getPacked())
				{
					row = new MapiPropertyCollection();
					for (MapiPropertyEntry cell : r)
					{
						row.add(cell.getPropertyTag(), new MapiProperty(cell.getPropertyTag(), cell.getData()));
					}
				}
			}

			this.removeRow(oldTable, folder.getPacked());
		}

		this.file.relinkNode(folder, newParent);
		if (row != null)
		{
			this.upsertRow(tableOf(newParent, folder), row);
		}
	}

	/**
	 * Deletes the messages of a folder and empties its contents table.
	 *
	 * @param folder The folder.
	 */
	final void emptyFolder(NodeId folder)
	{
		NodeId contents = new NodeId(CONTENTS_TABLE, folder.getIndex());
		NodeEntry entry = this.file.getNodeEntry(contents);
		if (entry == null)
		{
			return;
		}

		for (TableRow row : this.readTable(contents, 0, -1))
		{
			NodeId message = new NodeId(row.getSize());
			// Rows whose message is not in the node tree are passed over.
			if (this.file.getNodeEntry(message) != null)
			{
				this.file.removeNode(message);
			}
		}

		Heap heap = new Heap(this.readNodeBlocks(entry.getDataBlock()));
		// The table keeps its columns and loses all of its rows.
		this.rewriteTable(entry, columnsOfHeap(heap), new List<MapiPropertyCollection>());
	}

	/**
	 * Detaches children from a folder: their rows leave its tables, the children having been
	 * deleted or moved to another folder. Messages have their rows in the contents table,
	 * folders in the hierarchy table.
	 *
	 * @param folder The folder.
	 * @param children The children.
	 */
	final void addChildren(NodeId folder, com.aspose.email.system.collections.generic.IGenericList<NodeId> children)
	{
		for (int i = 0; i < children.size(); i++)
		{
			NodeId child = children.get_Item(i);
			// Messages leave the contents table and anything else leaves the hierarchy table;
			// missing tables are left alone.
			this.removeRow(tableOf(folder, child), child.getPacked());
		}
	}

	/**
	 * Removes the rows of children from the tables of a folder.
	 *
	 * @param parent The folder.
	 * @param children The children: folders (rows of the hierarchy table) or messages (rows of
	 *            the contents table).
	 * @return True when the folder has no subfolder left in its hierarchy table.
	 */
	final boolean removeChildren(NodeId parent, com.aspose.email.system.collections.generic.IGenericList<NodeId> children)
	{
		this.addChildren(parent, children);
		return this.readTable(new NodeId(HIERARCHY_TABLE, parent.getIndex()), 0, -1).size() == 0;
	}

	/**
	 * The table of a folder that holds the row of a child: the contents table for a message,
	 * the hierarchy table for a folder.
	 */
	private static NodeId tableOf(NodeId folder, NodeId child)
	{
		return new NodeId(child.getNodeType() == 4 ? CONTENTS_TABLE : HIERARCHY_TABLE, folder.getIndex());
	}

	/**
	 * Adds or replaces rows of folders in the hierarchy table of their parent. A folder that
	 * stands in the file gives its row from its own properties, else the given ones do.
	 *
	 * @param parentFolder The parent folder; null when there is none.
	 * @param folders The IDs of the folders.
	 * @param properties The properties of the rows.
	 */
	final void addHierarchyEntries(NodeId parentFolder, com.aspose.email.system.collections.generic.IGenericList<?> folders, MapiPropertyCollection properties)
	{
		if (parentFolder == null)
		{
			return;
		}

		NodeId table = new NodeId(HIERARCHY_TABLE, parentFolder.getIndex());
		for (int i = 0; i < folders.size(); i++)
		{
			// Any Number is accepted and only its low 32 bits are kept, so an Integer -1 gives
			// 0xFFFFFFFF.
			long folder = ((Number) folders.get_Item(i)).longValue() & 0xFFFFFFFFL;
			MapiPropertyCollection row = this.file.getNodeEntry(new NodeId(folder)) != null
					? this.readPropertyCollection(folder) : copyOf(properties);
			setRowIds(row, folder, this.getNextRowVersion());
			this.upsertRow(table, row);
		}
	}

	/**
	 * Copies a message of a store into a folder of this one: the property context is written
	 * again, and the recipient and attachment tables and the attachments are copied with their
	 * own subnodes. The row ID and version of the new message are set among the properties
	 * given back, for its row in the contents table.
	 *
	 * @param source The store the message stands in.
	 * @param messageId The ID of the message in the source store.
	 * @param folder The folder of this store the copy goes to.
	 * @return The properties of the copy.
	 */
	final MapiPropertyCollection copyFolderProperties(PstStore source, long messageId, NodeId folder)
	{
		NodeStorage from = source.storage;
		MapiPropertyCollection properties = from.readPropertyCollection(messageId);
		List<LeafEntry> subnodes = new List<LeafEntry>();
		byte[] heap = this.buildPropertyContext(properties, subnodes);
		// With values false, subnodes of type 0x1F are skipped; the large values of the rewritten
		// property context got their subnodes from buildPropertyContext above.
		subnodes.addRange(from.copySubnodes(this, from.file.getLocalBlockId(new NodeId(messageId)), false));
		NodeId message = this.file.addChildNode(this.file.writeBlock(heap), (short) 4, folder, 0L);
		if (subnodes.size() > 0)
		{
			this.file.writeEntries(subnodes, message);
		}

		setRowIds(properties, message.getPacked(), this.getNextRowVersion());
		return properties;
	}

	/**
	 * Copies the subnodes of a subnode tree into another storage, each with its own subnodes.
	 *
	 * @param target The storage the copies are written to.
	 * @param subnodes The subnode tree.
	 * @param values Whether the subnodes of property values are copied too; the copy of a
	 *            property context makes its own.
	 * @return The entries of the copies, for the subnode tree of their node.
	 */
	private List<LeafEntry> copySubnodes(NodeStorage target, BlockPointer subnodes, boolean values)
	{
		List<LeafEntry> copies = new List<LeafEntry>();
		if (subnodes == null || subnodes.isEmpty())
		{
			return copies;
		}

		for (LeafEntry entry : ((AbstractNode) this.file.getBlockNode(subnodes)).getChildren(this.file))
		{
			if (!values && entry.getKey().getNodeType() == 0x1F)
			{
				continue;
			}

			// the blocks of a heap but the last are filled up, so that the heap keeps its blocks
			List<byte[]> blocks = this.readNodeBlocks(entry.getFirst());
			for (int i = 0; i < blocks.size() - 1; i++)
			{
				// Example: blocks of 5000 and 300 bytes become 8176 + 300 = 8476 bytes of data,
				// which keeps block 1 starting at byte 8176.
				blocks.set_Item(i, java.util.Arrays.copyOf(blocks.get_Item(i), MAX_HEAP_SIZE));
			}

			// Nested subnode trees are copied whole, values included.
			long own = target.writeSubnodes(this.copySubnodes(target, entry.getSecond(), true));
			copies.addItem(new LeafEntry(entry.getKey().getPacked(), target.file.writeBlock(concat(blocks)).getValue(),
					own, target.file.getFormat()));
		}

		return copies;
	}

	/**
	 * Reads the properties of a node into a collection.
	 */
	private MapiPropertyCollection readPropertyCollection(long nodeId)
	{
		MapiPropertyCollection properties = new MapiPropertyCollection();
		IGenericEnumerator<MapiPropertyEntry> entries = this.readProperties(nodeId, false);
		while (entries.hasNext())
		{
			MapiPropertyEntry entry = entries.next();
			properties.add(entry.getPropertyTag(), new MapiProperty(entry.getPropertyTag(), entry.getData()));
		}

		return properties;
	}

	/**
	 * Moves the subfolders of a folder to another folder.
	 *
	 * @param from The folder the subfolders stand in.
	 * @param to The folder they move to.
	 */
	final void copyFolder(NodeId from, NodeId to)
	{
		for (TableRow row : this.readTable(new NodeId(HIERARCHY_TABLE, from.getIndex()), 0, -1))
		{
			this.moveChild(new NodeId(row.getSize()), to);
		}
	}

	/**
	 * Clears a folder whose messages went to another folder: its messages are deleted and its
	 * contents table emptied.
	 */
	final void clearFolder(NodeId folder)
	{
		this.emptyFolder(folder);
	}

	/**
	 * Drops the subfolder rows of a folder whose subfolders were linked to another folder: its
	 * hierarchy table is written again without rows.
	 */
	final void compactFolder(NodeId folder)
	{
		NodeEntry entry = this.file.getNodeEntry(new NodeId(HIERARCHY_TABLE, folder.getIndex()));
		if (entry == null)
		{
			return;
		}

		Heap heap = new Heap(this.readNodeBlocks(entry.getDataBlock()));
		this.rewriteTable(entry, columnsOfHeap(heap), new List<MapiPropertyCollection>());
	}

	/**
	 * Makes the file a personal storage file: the client magic and version of the header are
	 * set, and the header written.
	 */
	final void resetRoot()
	{
		this.file.updateClientVersion();
		this.file.writeHeader();
	}

	/**
	 * Queues a search update for a folder in the search management queue: a folder-added record
	 * (the parent and the folder) or a folder-modified one (the folder). With no folder, the
	 * queue of a new file is made, empty.
	 *
	 * @param folder The folder; null for none.
	 * @param added Whether the folder was added, else modified.
	 */
	final void registerFolder(NodeId folder, boolean added)
	{
		NodeId queue = new NodeId(SEARCH_QUEUE_NODE);
		NodeEntry entry = this.file.getNodeEntry(queue);
		if (folder == null)
		{
			if (entry == null)
			{
				// A new file gets the queue node with no data.
				this.file.addBlockEntry(queue, BlockPointer.empty(), BlockPointer.empty(), null);
			}

			return;
		}

		// wFlags, wSUDType (5 folder added, 6 folder modified), then the data of the update
		byte[] record = new byte[20];
		record[2] = (byte) (added ? 5 : 6);
		// Folder added: parent at bytes 4 to 7 and folder at 8 to 11. Folder modified: folder at 4
		// to 7. The remaining bytes stay zero.
		if (added)
		{
			NodeId parent = this.file.getParentNodeId(folder);
			System.arraycopy(BitConverter.getBytesUInt32(parent == null ? 0L : parent.getPacked()), 0, record, 4, 4);
		}

		System.arraycopy(BitConverter.getBytesUInt32(folder.getPacked()), 0, record, added ? 8 : 4, 4);
		// The whole queue is rewritten into a new block with the record appended; the old block is
		// freed after the entry is saved.
		List<byte[]> queued = entry == null ? new List<byte[]>() : this.readNodeBlocks(entry.getDataBlock());
		queued.addItem(record);
		BlockPointer block = this.file.writeBlock(concat(queued));
		if (entry == null)
		{
			this.file.addBlockEntry(queue, block, BlockPointer.empty(), null);
			return;
		}

		BlockPointer old = entry.getDataBlock();
		entry.setDataBlock(block);
		this.file.saveNodeEntry(entry);
		if (old != null && !old.isEmpty())
		{
			this.file.freeBlockData(old);
		}
	}

	/**
	 * Reads the data of the object an attachment holds (an OLE storage), from the subnode of
	 * the object among the subnodes of the attachment.
	 *
	 * @param subnodes The subnode tree of the attachment.
	 * @return The data; null when the attachment has no object subnode.
	 */
	final byte[] readObjectData(BlockPointer subnodes)
	{
		if (subnodes == null || subnodes.isEmpty())
		{
			return null;
		}

		LeafEntry entry = this.file.findEntryByIndex(subnodes, OBJECT_NODE_TYPE);
		return entry == null ? null : concat(this.readNodeBlocks(entry.getFirst()));
	}

	/**
	 * Reads the properties of a message as message object properties.
	 *
	 * @param nodeId The ID of the message.
	 * @param tags The tags of the properties to read; null for all.
	 * @return The properties.
	 */
	final MessageObjectPropertiesCollection readMessageObjectProperties(long nodeId, com.aspose.email.system.collections.generic.IGenericList<Long> tags)
	{
		return objectPropertiesOf(this.readProperties(nodeId, true), tags);
	}

	/**
	 * Reads the properties of an attachment of a message as message object properties.
	 *
	 * @param subnodeRoot The subnode tree of the message.
	 * @param attachment The subnode of the attachment.
	 * @return The properties.
	 */
	final MessageObjectPropertiesCollection readAttachmentObjectProperties(BlockPointer subnodeRoot, NodeId attachment)
	{
		return objectPropertiesOf(this.readSubnodeProperties(subnodeRoot, attachment), null);
	}

	/**
	 * Reads the cells of a row of a recipient table as message object properties.
	 */
	final MessageObjectPropertiesCollection readRecipientObjectProperties(TableRow row)
	{
		return objectPropertiesOf(row.iterator(), null);
	}

	private static MessageObjectPropertiesCollection objectPropertiesOf(java.util.Iterator<MapiPropertyEntry> entries,
			com.aspose.email.system.collections.generic.IGenericList<Long> tags)
	{
		MessageObjectPropertiesCollection properties = new MessageObjectPropertiesCollection();
		while (entries.hasNext())
		{
			MapiPropertyEntry entry = entries.next();
			if (tags != null && !tags.containsItem(Long.valueOf(entry.getPropertyTag())))
			{
				continue;
			}

			Object value = new MapiProperty(entry.getPropertyTag(), entry.getData()).getValue();
			// Entries whose value decodes to null are left out.
			if (value != null)
			{
				properties.addItem(new MessageObjectProperty(entry.getPropertyTag(), OBJECT_PROPERTY_FLAGS, value));
			}
		}

		return properties;
	}

	/**
	 * Gets the file the storage stands in; a new file goes to its output stream when it closes.
	 */
	final PstFile getRootStorage()
	{
		return this.file;
	}

	/**
	 * Removes the row of a row ID from a table node.
	 */
	private void removeRow(NodeId tableNode, long rowId)
	{
		NodeEntry entry = this.file.getNodeEntry(tableNode);
		if (entry == null)
		{
			return;
		}

		Heap heap = new Heap(this.readNodeBlocks(entry.getDataBlock()));
		// The whole table is rewritten; if the row ID is absent, the rows stay as they were.
		List<MapiPropertyCollection> rows = this.rowsOf(heap, entry.getSubnodeBlock(), rowId);
		this.rewriteTable(entry, columnsOfHeap(heap), rows);
	}

	/**
	 * Reads the rows of a table as property collections, leaving out the row of a row ID.
	 */
	private List<MapiPropertyCollection> rowsOf(Heap heap, BlockPointer subnodes, long skippedRowId)
	{
		List<MapiPropertyCollection> rows = new List<MapiPropertyCollection>();
		for (TableRow row : this.readTableRows(heap, subnodes, 0, -1))
		{
			if (row.getSize() == skippedRowId)
			{
				continue;
			}

			MapiPropertyCollection cells = new MapiPropertyCollection();
			for (MapiPropertyEntry cell : row)
			{
				cells.add(cell.getPropertyTag(), new MapiProperty(cell.getPropertyTag(), cell.getData()));
			}

			rows.addItem(cells);
		}

		return rows;
	}

	/**
	 * Writes a table node again with the given columns and rows.
	 */
	private void rewriteTable(NodeEntry entry, long[] columns, List<MapiPropertyCollection> rows)
	{
		List<LeafEntry> subnodes = new List<LeafEntry>();
		byte[] table = this.buildTableContext(columns, rows, subnodes);
		BlockPointer old = entry.getDataBlock();
		entry.setDataBlock(this.file.writeBlock(table));
		// The subnode tree is replaced by the new one, which is block 0 when there is none.
		entry.setSubnodeBlock(BlockPointer.create(this.writeSubnodes(subnodes), this.file.getFormat()));
		this.file.saveNodeEntry(entry);
		if (old != null && !old.isEmpty())
		{
			this.file.freeBlockData(old);
		}
	}

	/**
	 * Writes a subnode tree and gives its block ID; 0 for no subnodes.
	 */
	private long writeSubnodes(List<LeafEntry> subnodes)
	{
		return subnodes.size() == 0 ? 0L : this.file.writeEntries(subnodes, null).getValue();
	}

	/**
	 * Sets the row ID and the row version among properties.
	 */
	private static void setRowIds(MapiPropertyCollection properties, long rowId, long rowVersion)
	{
		if (properties.containsKey(ROW_ID_TAG))
		{
			properties.remove(ROW_ID_TAG);
		}

		// Any earlier row ID or version is replaced, and both are kept to 32 bits.
		properties.add(ROW_ID_TAG, MapiProperty.createMapiPropertyFromLong(ROW_ID_TAG, rowId & 0xFFFFFFFFL));
		if (properties.containsKey(ROW_VERSION_TAG))
		{
			properties.remove(ROW_VERSION_TAG);
		}

		properties.add(ROW_VERSION_TAG, MapiProperty.createMapiPropertyFromLong(ROW_VERSION_TAG, rowVersion & 0xFFFFFFFFL));
	}

	private static MapiPropertyCollection copyOf(MapiPropertyCollection properties)
	{
		MapiPropertyCollection copy = new MapiPropertyCollection();
		// Only the key set is new; the copy shares the MapiProperty objects.
		for (MapiProperty property : (IGenericCollection<MapiProperty>) properties.getValues())
		{
			copy.add(property.getTag(), property);
		}

		return copy;
	}

	/**
	 * Adds a row to a table node, or replaces the row of the same row ID, and writes the table
	 * again; the table keeps its columns.
	 */
	private void upsertRow(NodeId tableNode, MapiPropertyCollection properties)
	{
		NodeEntry entry = this.file.getNodeEntry(tableNode);
		if (entry == null || !properties.containsKey(ROW_ID_TAG))
		{
			return;
		}

		Heap heap = new Heap(this.readNodeBlocks(entry.getDataBlock()));
		// The row ID comes from the first 4 bytes of its data. The replaced row is dropped and the
		// new one appended, so the row moves to the end.
		long rowId = BitConverter.toUInt32(properties.get_Item(Long.valueOf(ROW_ID_TAG)).getData(), 0);
		List<MapiPropertyCollection> rows = this.rowsOf(heap, entry.getSubnodeBlock(), rowId);
		rows.addItem(properties);
		this.rewriteTable(entry, columnsOfHeap(heap), rows);
	}

	/**
	 * Reads the column tags of a table context.
	 */
	private static long[] columnsOfHeap(Heap heap)
	{
		byte[] info = heap.getItem(heap.getUserRoot());
		// Reads the layout that buildTableContext writes: the column count at byte 1, then tags
		// every 8 bytes from byte 22.
		int count = info[1] & 0xff;
		long[] columns = new long[count];
		for (int c = 0; c < count; c++)
		{
			columns[c] = BitConverter.toUInt32(info, 22 + c * 8);
		}

		return columns;
	}

	/**
	 * Makes a table of the current folder that shares the data of a template table.
	 *
	 * @param templateId The ID of the template table node.
	 * @param type The node type of the table (13 hierarchy, 14 contents, 15 associated contents).
	 */
	final void createTable(long templateId, short type)
	{
		if (this.currentFolder == null)
		{
			throw new InvalidOperationException("No folder was created for the table.");
		}

		NodeId table = new NodeId(type, this.currentFolder.getIndex());
		this.file.updateNodeBlock(templateId, table.getPacked(), this.currentFolder.getPacked(), 0L);
	}

	/**
	 * Writes the empty template of the hierarchy tables.
	 */
	final void setHierarchyTemplate(long nodeId)
	{
		this.createTemplate(nodeId, HIERARCHY_COLUMNS);
	}

	/**
	 * Writes the empty template of the contents tables.
	 */
	final void setContentsTemplate(long nodeId)
	{
		this.createTemplate(nodeId, CONTENTS_COLUMNS);
	}

	/**
	 * Writes the empty template of the associated contents tables.
	 */
	final void setAssociatedContentsTemplate(long nodeId)
	{
		this.createTemplate(nodeId, ASSOCIATED_COLUMNS);
	}

	/**
	 * Writes the empty template of the search contents tables.
	 */
	final void setSearchContentsTemplate(long nodeId)
	{
		this.createTemplate(nodeId, CONTENTS_COLUMNS);
	}

	/**
	 * Writes the empty template of the recipient tables.
	 */
	final void setRecipientTableTemplate(long nodeId)
	{
		this.createTemplate(nodeId, RECIPIENT_COLUMNS);
	}

	/**
	 * Writes the empty template of the attachment tables.
	 */
	final void setAttachmentTableTemplate(long nodeId)
	{
		this.createTemplate(nodeId, ATTACHMENT_COLUMNS);
	}

	/**
	 * Makes a table of the current folder with the columns of a template table and rows.
	 *
	 * @param templateId The ID of the template table node.
	 * @param type The node type of the table.
	 * @param rows The properties of the rows; each holds its row ID.
	 */
	final void createTableWithRows(long templateId, short type, com.aspose.email.system.collections.generic.IGenericList<MapiPropertyCollection> rows)
	{
		if (this.currentFolder == null)
		{
			throw new InvalidOperationException("No folder was created for the table.");
		}

		this.writeTable(new NodeId(type, this.currentFolder.getIndex()), this.currentFolder, this.columnsOf(templateId), rows);
	}

	/**
	 * Makes a table at a given node with the columns of a template table and rows.
	 *
	 * @param templateId The ID of the template table node.
	 * @param nodeId The ID of the table node; its index is that of its folder.
	 * @param rows The properties of the rows; each holds its row ID.
	 */
	final void createFolderTable(long templateId, long nodeId, com.aspose.email.system.collections.generic.IGenericList<MapiPropertyCollection> rows)
	{
		NodeId table = new NodeId(nodeId);
		this.writeTable(table, new NodeId((short) 2, table.getIndex()), this.columnsOf(templateId), rows);
	}

	/**
	 * Makes an empty table at a given node that shares the data of a template table.
	 *
	 * @param templateId The ID of the template table node.
	 * @param nodeId The ID of the table node; its index is that of its folder.
	 */
	final void createEmptyFolderTable(long templateId, long nodeId)
	{
		NodeId table = new NodeId(nodeId);
		this.file.updateNodeBlock(templateId, table.getPacked(), new NodeId((short) 2, table.getIndex()).getPacked(), 0L);
	}

	private long[] columnsOf(long templateId)
	{
		// Only templates made by createTemplate on this instance are cached. Others are read from
		// the file on each call and must be present there.
		long[] columns = this.templates.get(Long.valueOf(templateId));
		if (columns == null)
		{
			NodeId template = new NodeId(templateId);
			if (this.file.getNodeEntry(template) == null)
			{
				throw new InvalidOperationException("The template table is not in the file.");
			}

			columns = columnsOfHeap(new Heap(this.readNodeBlocks(this.file.getDataBlockId(template))));
		}

		return columns;
	}

	private void createTemplate(long nodeId, long[] columns)
	{
		this.templates.put(Long.valueOf(nodeId), columns);
		// Templates have parent node 0 and no rows.
		this.writeTable(new NodeId(nodeId), new NodeId(0L), columns,
				new List<MapiPropertyCollection>());
	}

	/**
	 * Writes a node holding a table context.
	 */
	private void writeTable(NodeId table, NodeId parent, long[] columns, Iterable<MapiPropertyCollection> rows)
	{
		List<LeafEntry> subnodes = new List<LeafEntry>();
		byte[] heap = this.buildTableContext(columns, rows, subnodes);
		this.file.addBlockEntry(table, this.file.writeBlock(heap), BlockPointer.empty(), parent);
		if (subnodes.size() > 0)
		{
			this.file.writeEntries(subnodes, table);
		}
	}

	/**
	 * The size of a cell of a column of the type in a row.
	 */
	private static int cellSize(int type)
	{
		switch (type)
		{
		// Booleans take 1 byte, 2-byte integers 2, and the 8-byte types listed 8. Every other type
		// takes 4 bytes, holding either its value or a reference.
		case 0x0002:
			return 2;
		case 0x000B:
			return 1;
		case 0x0005:
		case 0x0006:
		case 0x0007:
		case 0x0014:
		case 0x0040:
			return 8;
		default:
			return 4;
		}
	}

	/**
	 * Builds the heap of a table context: the table information with the column descriptions,
	 * the row index (a B-tree from row ID to row number), the rows (in the heap, or in a
	 * subnode when they are large) and the values that do not stand in a cell.
	 */
	private byte[] buildTableContext(long[] templateColumns, Iterable<MapiPropertyCollection> rows, List<LeafEntry> subnodes)
	{
		// the columns: row ID and row version first, then the others by size
		java.util.List<Long> tags = new java.util.ArrayList<Long>();
		// Row ID and row version come first, at offsets 0 and 4; upsertRow, the row index and the
		// version fill-in below read them there.
		tags.add(Long.valueOf(ROW_ID_TAG));
		tags.add(Long.valueOf(ROW_VERSION_TAG));
		// Sorting by size keeps each width group contiguous, so end4, end2 and end1 mark the group
		// ends. Tags missing from templateColumns are not stored.
		for (int size : new int[] { 8, 4, 2, 1 })
		{
			for (long tag : templateColumns)
			{
				if (cellSize((int) (tag & 0xFFFF)) == size && !tags.contains(Long.valueOf(tag)))
				{
					tags.add(Long.valueOf(tag));
				}
			}
		}

		int count = tags.size();
		int[] offsets = new int[count];
		int[] sizes = new int[count];
		int position = 0;
		int end4 = 0;
		int end2 = 0;
		for (int c = 0; c < count; c++)
		{
			sizes[c] = cellSize((int) (tags.get(c).longValue() & 0xFFFF));
			offsets[c] = position;
			position += sizes[c];
			if (sizes[c] >= 4)
			{
				end4 = position;
			}

			if (sizes[c] >= 2)
			{
				end2 = position;
			}
		}

		int end1 = position;
		// Each column has one existence bit, rounded up to whole bytes. Example: row ID, version,
		// one 8-byte, one 2-byte and one boolean column sit at 0, 4, 8, 16 and 18, so end4 is 16,
		// end2 18, end1 19 and rowSize 20.
		int rowSize = end1 + (count + 7) / 8;

		// the items of the heap: 1 table information, 2 row index header, 3 row index records, 4 rows, then values
		java.util.List<byte[]> items = new java.util.ArrayList<byte[]>();
		java.util.List<byte[]> rowData = new java.util.ArrayList<byte[]>();
		java.util.List<byte[]> values = new java.util.ArrayList<byte[]>();
		java.util.TreeMap<Long, Integer> index = new java.util.TreeMap<Long, Integer>();
		int rowCount = 0;
		// The rows are walked twice, so they must be iterable more than once.
		for (MapiPropertyCollection properties : rows)
		{
			rowCount++;
		}

		// the heap must fit one block: header, table information, row index, rows, padding and page map
		int heapUsed = 12 + 22 + count * 8 + 8 + rowCount * (this.file.getFormat() == 0 ? 8 : 6)
				+ (rowCount * rowSize > 3580 ? 0 : rowCount * rowSize) + 1 + 14;
		int rowNumber = 0;
		for (MapiPropertyCollection properties : rows)
		{
			byte[] row = new byte[rowSize];
			for (int c = 0; c < count; c++)
			{
				long tag = tags.get(c).longValue();
				if (!properties.containsKey(tag))
				{
					continue;
				}

				byte[] data = properties.get_Item(Long.valueOf(tag)).getData();
				if (data == null)
				{
					continue;
				}

				int type = (int) (tag & 0xFFFF);
				// 4-byte cells of variable types hold a reference: 0 for empty data, a subnode ID
				// for large data, otherwise a heap ID. The nth value is heap item 4 + n, so the
				// first one gets 5 << 5 = 0xA0.
				if (sizes[c] == 4 && (isVariable(type) || type == 0x0048))
				{
					long hnid = 0L;
					if (data.length > 0)
					{
						// Values over 3580 bytes, or values that would push the heap past one
						// block, go to a subnode; each heap value also costs 2 page map bytes.
						if (data.length > 3580 || heapUsed + data.length + 2 > MAX_HEAP_SIZE)
						{
							LeafEntry entry = this.file.createEntry(data);
							subnodes.addItem(entry);
							hnid = entry.getKey().getPacked();
						}
						else
						{
							values.add(data);
							heapUsed += data.length + 2;
							hnid = (long) (4 + values.size()) << 5;
						}
					}

					System.arraycopy(BitConverter.getBytesUInt32(hnid), 0, row, offsets[c], 4);
				}
				else
				{
					// Fixed cells take at most the cell width, and shorter data leaves the rest
					// zero.
					System.arraycopy(data, 0, row, offsets[c], Math.min(sizes[c], data.length));
				}

				// Column c sets bit 0x80 >> (c % 8) of byte end1 + c / 8, so column 9 sets 0x40 in
				// byte end1 + 1.
				row[end1 + c / 8] |= (byte) (0x80 >> (c % 8));
			}

			// When no version is given, a fresh one goes to offset 4 and its bit (column 1) is
			// set.
			if (properties.containsKey(ROW_VERSION_TAG) == false)
			{
				System.arraycopy(BitConverter.getBytesUInt32(this.getNextRowVersion()), 0, row, 4, 4);
				row[end1] |= (byte) 0x40;
			}

			// The index is sorted by row ID. A repeated row ID keeps only the later row number,
			// while both rows are still stored.
			index.put(Long.valueOf(BitConverter.toUInt32(row, 0)), Integer.valueOf(rowNumber++));
			rowData.add(row);
		}

		boolean unicode = this.file.getFormat() == 0;
		// Row numbers take 4 bytes in Unicode files and 2 in ANSI files, matching the 8 or 6 bytes
		// per record counted above.
		int indexDataSize = unicode ? 4 : 2;
		byte[] indexRecords = new byte[index.size() * (4 + indexDataSize)];
		int r = 0;
		for (java.util.Map.Entry<Long, Integer> e : index.entrySet())
		{
			int p = r * (4 + indexDataSize);
			System.arraycopy(BitConverter.getBytesUInt32(e.getKey().longValue()), 0, indexRecords, p, 4);
			System.arraycopy(BitConverter.getBytesUInt32(e.getValue().longValue()), 0, indexRecords, p + 4, indexDataSize);
			r++;
		}

		byte[] indexHeader = new byte[8];
		indexHeader[0] = (byte) 0xB5;
		indexHeader[1] = 4;
		indexHeader[2] = (byte) indexDataSize;
		// The index root is heap item 3, or 0 when there are no rows; level 0 means a single leaf.
		System.arraycopy(BitConverter.getBytesUInt32(index.isEmpty() ? 0L : 3L << 5), 0, indexHeader, 4, 4);

		// the rows: in the heap when they fit, else in a subnode with whole rows in each block
		long rowsHnid = 0L;
		byte[] rowBytes = new byte[0];
		if (!rowData.isEmpty())
		{
			java.io.ByteArrayOutputStream all = new java.io.ByteArrayOutputStream();
			// Blocks are padded so that no row crosses a block boundary, matching 8176 / rowSize
			// in readTableRows. With rowSize 20, each block holds 408 rows in 8160 bytes plus 16
			// bytes of padding.
			int perBlock = MAX_HEAP_SIZE / rowSize;
			for (int i = 0; i < rowData.size(); i++)
			{
				all.write(rowData.get(i), 0, rowSize);
				// Padding is written only between the blocks of a subnode; rows kept in the heap
				// are contiguous.
				if (rowData.size() * rowSize > 3580 && (i + 1) % perBlock == 0 && i + 1 < rowData.size())
				{
					all.write(new byte[MAX_HEAP_SIZE - perBlock * rowSize], 0, MAX_HEAP_SIZE - perBlock * rowSize);
				}
			}

			if (rowData.size() * rowSize > 3580)
			{
				LeafEntry entry = this.file.createEntry(all.toByteArray());
				subnodes.addItem(entry);
				rowsHnid = entry.getKey().getPacked();
			}
			else
			{
				rowBytes = all.toByteArray();
				// Rows kept in the heap are item 4.
				rowsHnid = 4L << 5;
			}
		}

		// Table information: signature, column count, then end4, end2, end1 and row size at bytes
		// 2 to 8, the row index ID at 10, the rows reference at 14, and zeros at 18 to 21. After
		// that, each column gets its tag, offset, width and bit index.
		byte[] info = new byte[22 + count * 8];
		info[0] = (byte) TABLE_CONTEXT;
		info[1] = (byte) count;
		System.arraycopy(BitConverter.getBytesUInt16(end4), 0, info, 2, 2);
		System.arraycopy(BitConverter.getBytesUInt16(end2), 0, info, 4, 2);
		System.arraycopy(BitConverter.getBytesUInt16(end1), 0, info, 6, 2);
		System.arraycopy(BitConverter.getBytesUInt16(rowSize), 0, info, 8, 2);
		System.arraycopy(BitConverter.getBytesUInt32(2L << 5), 0, info, 10, 4);
		System.arraycopy(BitConverter.getBytesUInt32(rowsHnid), 0, info, 14, 4);
		for (int c = 0; c < count; c++)
		{
			int p = 22 + c * 8;
			System.arraycopy(BitConverter.getBytesUInt32(tags.get(c).longValue()), 0, info, p, 4);
			System.arraycopy(BitConverter.getBytesUInt16(offsets[c]), 0, info, p + 4, 2);
			info[p + 6] = (byte) sizes[c];
			info[p + 7] = (byte) c;
		}

		// The item order fixes the heap IDs used above: 1 information (the user root), 2 index
		// header, 3 index records, 4 rows, then values. The rows item stays even when empty, so
		// values still start at 5.
		items.add(info);
		items.add(indexHeader);
		items.add(indexRecords);
		items.add(rowBytes);
		items.addAll(values);
		return buildHeap(TABLE_CONTEXT, items);
	}

	/**
	 * Builds a one-block heap of items: the heap header (the first item is the user root), the
	 * items, and the page map.
	 */
	private static byte[] buildHeap(int clientSignature, java.util.List<byte[]> items)
	{
		java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
		int[] starts = new int[items.size() + 1];
		// Items start after the 12-byte heap header.
		int offset = 12;
		for (int i = 0; i < items.size(); i++)
		{
			starts[i] = offset;
			body.write(items.get(i), 0, items.get(i).length);
			offset += items.get(i).length;
		}

		starts[items.size()] = offset;
		// The page map must start at an even offset.
		if ((offset & 1) != 0)
		{
			body.write(0);
			offset++;
		}

		java.io.ByteArrayOutputStream heap = new java.io.ByteArrayOutputStream();
		heap.write(BitConverter.getBytesUInt16(offset), 0, 2);
		heap.write(0xEC);
		heap.write(clientSignature);
		// The user root is item 1, and the 4 bytes after it are zero.
		heap.write(BitConverter.getBytesUInt32(1L << 5), 0, 4);
		heap.write(new byte[4], 0, 4);
		byte[] data = body.toByteArray();
		heap.write(data, 0, data.length);
		heap.write(BitConverter.getBytesUInt16(items.size()), 0, 2);
		// Page map: the item count, a zero, then count + 1 start offsets, the last being the end
		// of the final item. Two items of 8 and 16 bytes start at 12 and 20 and end at 36, so the
		// heap is 36 + 4 + 6 = 46 bytes. Size is not checked here.
		heap.write(BitConverter.getBytesUInt16(0), 0, 2);
		for (int start : starts)
		{
			heap.write(BitConverter.getBytesUInt16(start), 0, 2);
		}

		return heap.toByteArray();
	}

	/**
	 * Writes the storage to a file: the header is written, then the whole file is copied.
	 *
	 * @param fileName The path of the file.
	 */
	final void setFileName(String fileName)
	{
		this.file.writeHeader();
		this.file.saveToFile(fileName);
	}

	/**
	 * Writes the B-tree roots of a new file to its header; the trees are made with the file.
	 */
	final void initializeIndexes()
	{
		this.file.writeHeader();
	}

	/**
	 * Writes the allocation maps of a new file; the maps are made with the file.
	 */
	final void initializeAllocationMaps()
	{
		this.file.writeHeader();
	}

	/**
	 * Writes the root of the node B-tree, after the nodes of a new file are added.
	 */
	final void buildNodeTree()
	{
		this.file.writeHeader();
	}

	/**
	 * Writes the root of the block B-tree, after the blocks of a new file are added.
	 */
	final void buildBlockTree()
	{
		this.file.writeHeader();
	}

	/**
	 * Gets the next version number of a table row.
	 */
	final long getNextRowVersion()
	{
		// Numbering starts at 1 for each instance; the counter is not read from the file.
		return ++this.rowVersion;
	}

	/**
	 * Writes the header of the file.
	 */
	final void writeHeader()
	{
		this.file.writeHeader();
	}

	/**
	 * Writes the pending changes: the header and the allocation maps.
	 */
	final void flush()
	{
		this.file.writeHeader();
	}

	/**
	 * Commits the changes: the revision of the file moves on and the header is written.
	 */
	final void commit()
	{
		this.file.incrementRevision();
		this.file.writeHeader();
	}

	/**
	 * Builds the heap of a property context: the heap header, the B-tree header, the B-tree
	 * records (property ID, type and value or value reference) in ID order, then the values
	 * that do not stand in a record. Values too large for the heap go to subnodes.
	 */
	private byte[] buildPropertyContext(MapiPropertyCollection properties, List<LeafEntry> subnodes)
	{
		java.util.TreeMap<Integer, MapiProperty> byId = new java.util.TreeMap<Integer, MapiProperty>();
		for (MapiProperty property : (IGenericCollection<MapiProperty>) properties.getValues())
		{
			// Keyed by property ID alone, so of two tags with the same ID but different types,
			// only the later one stays. Records come out in ID order.
			byId.put(Integer.valueOf((int) ((property.getTag() >>> 16) & 0xFFFF)), property);
		}

		// the values kept in the heap, largest moved out first until the heap fits one block
		List<MapiProperty> heapValues = new List<MapiProperty>();
		for (MapiProperty property : byId.values())
		{
			if (!isInline((int) (property.getTag() & 0xFFFF)) && property.getData() != null && property.getData().length > 0)
			{
				heapValues.addItem(property);
			}
		}

		java.util.Set<MapiProperty> inSubnodes = new java.util.HashSet<MapiProperty>();
		// Each pass moves the largest value still in the heap to a subnode, until heapSize fits
		// within MAX_HEAP_SIZE.
		while (heapSize(byId.size(), heapValues, inSubnodes) > MAX_HEAP_SIZE)
		{
			MapiProperty largest = null;
			for (MapiProperty property : heapValues)
			{
				if (!inSubnodes.contains(property) && (largest == null || property.getData().length > largest.getData().length))
				{
					largest = property;
				}
			}

			inSubnodes.add(largest);
		}

		// item 1: the B-tree header; item 2: the records; then the values
		byte[] bth = new byte[8];
		bth[0] = (byte) 0xB5;
		bth[1] = 2;
		// 2-byte keys and 6-byte data (type and value) on a single leaf level; the root is item 2,
		// or 0 when there are no properties.
		bth[2] = 6;
		bth[3] = 0;
		System.arraycopy(BitConverter.getBytesUInt32(byId.isEmpty() ? 0L : 2L << 5), 0, bth, 4, 4);

		byte[] records = new byte[byId.size() * 8];
		// Values kept in the heap become items 3, 4 and so on, in ID order.
		int valueItem = 3;
		int r = 0;
		java.util.List<byte[]> items = new java.util.ArrayList<byte[]>();
		items.add(bth);
		items.add(records);
		for (java.util.Map.Entry<Integer, MapiProperty> e : byId.entrySet())
		{
			MapiProperty property = e.getValue();
			int type = (int) (property.getTag() & 0xFFFF);
			byte[] data = property.getData() == null ? new byte[0] : property.getData();
			long value;
			if (isInline(type))
			{
				byte[] four = new byte[4];
				// Inline values keep their first 4 bytes, and shorter data is zero-padded.
				System.arraycopy(data, 0, four, 0, Math.min(4, data.length));
				value = BitConverter.toUInt32(four, 0);
			}
			else if (data.length == 0)
			{
				// Empty variable values get reference 0, which readValue returns as an empty
				// array.
				value = 0L;
			}
			else if (inSubnodes.contains(property))
			{
				LeafEntry entry = this.file.createEntry(data);
				subnodes.addItem(entry);
				value = entry.getKey().getPacked();
			}
			else
			{
				value = (long) valueItem << 5;
				valueItem++;
				items.add(data);
			}

			int p = r * 8;
			System.arraycopy(BitConverter.getBytesUInt16(e.getKey().intValue()), 0, records, p, 2);
			System.arraycopy(BitConverter.getBytesUInt16(type), 0, records, p + 2, 2);
			System.arraycopy(BitConverter.getBytesUInt32(value), 0, records, p + 4, 4);
			r++;
		}

		return buildHeap(PROPERTY_CONTEXT, items);
	}

	/**
	 * Computes the size of a property context heap.
	 */
	private static int heapSize(int count, List<MapiProperty> heapValues, java.util.Set<MapiProperty> inSubnodes)
	{
		// 12 header bytes, 8 for the B-tree header, 8 per record and 1 for padding, then 4 page
		// map bytes and 2 per start offset. Ten properties with no heap values give 12 + 8 + 80 +
		// 1 + 4 + 6 = 111.
		int size = 12 + 8 + count * 8 + 1;
		int items = 2;
		for (MapiProperty property : heapValues)
		{
			if (!inSubnodes.contains(property))
			{
				size += property.getData().length;
				items++;
			}
		}

		return size + 4 + (items + 1) * 2;
	}

	/**
	 * Releases the file.
	 */
	@Override
	public void dispose()
	{
		this.file.dispose();
	}

	private List<TableRow> readMessageRows(NodeId folder, int startIndex, int count, int mask)
	{
		List<TableRow> rows = new List<TableRow>();
		if ((mask & 1) != 0)
		{
			rows.addRange(this.readTable(new NodeId(CONTENTS_TABLE, folder.getIndex()), 0, -1));
		}

		if ((mask & 2) != 0)
		{
			rows.addRange(this.readTable(new NodeId(ASSOCIATED_CONTENTS_TABLE, folder.getIndex()), 0, -1));
		}

		List<TableRow> result = new List<TableRow>();
		// Both tables are read whole; startIndex and count then apply to the contents rows
		// followed by the associated rows.
		for (int i = Math.max(startIndex, 0); i < rows.size() && (count < 0 || result.size() < count); i++)
		{
			result.addItem(rows.get_Item(i));
		}

		return result;
	}

	/**
	 * Reads the rows of a table context, in the order of its row index.
	 */
	private List<TableRow> readTable(NodeId tableNode, int startIndex, int count)
	{
		List<TableRow> result = new List<TableRow>();
		if (this.file.getNodeEntry(tableNode) == null)
		{
			return result;
		}

		return this.readTableRows(new Heap(this.readNodeBlocks(this.file.getDataBlockId(tableNode))),
				this.file.getLocalBlockId(tableNode), startIndex, count);
	}

	/**
	 * Reads the rows of a table context, in the order of its row index.
	 */
	private List<TableRow> readTableRows(Heap heap, BlockPointer subnodes, int startIndex, int count)
	{
		List<TableRow> result = new List<TableRow>();
		if (heap.getClientSignature() != TABLE_CONTEXT)
		{
			throw new InvalidOperationException("The node does not hold a table context.");
		}

		byte[] info = heap.getItem(heap.getUserRoot());
		int columnCount = info[1] & 0xff;
		// This is where the existence bits start, the position the writer calls end1.
		int cebOffset = BitConverter.toUInt16(info, 6);
		int rowSize = BitConverter.toUInt16(info, 8);
		long rowIndexHid = BitConverter.toUInt32(info, 10);
		long rowsHnid = BitConverter.toUInt32(info, 14);

		// the rows: in the heap, or in a subnode whose blocks hold whole rows
		List<byte[]> rowBlocks = new List<byte[]>();
		if (rowsHnid != 0)
		{
			// A reference whose low 5 bits are zero is a heap ID, and any other is a subnode ID;
			// readValue uses the same rule.
			if ((rowsHnid & 0x1F) == 0)
			{
				rowBlocks.addItem(heap.getItem(rowsHnid));
			}
			else
			{
				rowBlocks.addRange(this.readSubnodeBlocks(subnodes, rowsHnid));
			}
		}

		// This must match the writer's rows per block, so that row numbers map to the same block
		// and offset.
		int rowsPerBlock = rowSize == 0 ? 0 : 8176 / rowSize;
		List<byte[]> index = heap.readTreeRecords(rowIndexHid);
		int[] order = new int[index.size()];
		for (int i = 0; i < order.length; i++)
		{
			byte[] record = index.get_Item(i);
			// 8-byte records hold 4-byte row numbers (Unicode); shorter records hold 2-byte
			// numbers (ANSI).
			order[i] = record.length >= 8 ? (int) BitConverter.toUInt32(record, 4) : BitConverter.toUInt16(record, 4);
		}

		// Sorting the row numbers returns the rows in stored order, not in row ID order.
		java.util.Arrays.sort(order);
		for (int n = Math.max(startIndex, 0); n < order.length && (count < 0 || result.size() < count); n++)
		{
			int rowNumber = order[n];
			int block = rowsPerBlock == 0 ? 0 : rowNumber / rowsPerBlock;
			// Row 500 with rowSize 20 lies in block 1 at offset 92 * 20 = 1840.
			int offset = rowsPerBlock == 0 ? 0 : (rowNumber % rowsPerBlock) * rowSize;
			// Row numbers past the end of the data are skipped.
			if (block >= rowBlocks.size() || offset + rowSize > rowBlocks.get_Item(block).length)
			{
				continue;
			}

			byte[] row = new byte[rowSize];
			System.arraycopy(rowBlocks.get_Item(block), offset, row, 0, rowSize);
			List<MapiPropertyEntry> cells = new List<MapiPropertyEntry>();
			long rowId = BitConverter.toUInt32(row, 0);
			for (int c = 0; c < columnCount; c++)
			{
				int p = 22 + c * 8;
				long tag = BitConverter.toUInt32(info, p);
				int dataOffset = BitConverter.toUInt16(info, p + 4);
				int dataSize = info[p + 6] & 0xff;
				int bit = info[p + 7] & 0xff;
				if ((row[cebOffset + bit / 8] & (0x80 >> (bit % 8))) == 0)
				{
					continue;
				}

				int type = (int) (tag & 0xFFFF);
				byte[] data;
				if (isInline(type) || (dataSize == 8 && !isVariable(type)))
				{
					// At least 4 bytes are returned, so a 1-byte boolean cell gives a 4-byte
					// array.
					data = new byte[Math.max(dataSize, 4)];
					System.arraycopy(row, dataOffset, data, 0, dataSize);
				}
				else
				{
					data = this.readValue(heap, subnodes, BitConverter.toUInt32(row, dataOffset));
				}

				// A row ID cell overrides the value read from offset 0.
				if (tag == ROW_ID_TAG)
				{
					rowId = BitConverter.toUInt32(data, 0);
				}

				cells.addItem(new MapiPropertyEntry(tag, data, false));
			}

			result.addItem(new TableRow(rowId, cells, row));
		}

		return result;
	}

	/**
	 * Reads a value stored by reference: a heap item, or the data of a subnode.
	 */
	private byte[] readValue(Heap heap, BlockPointer subnodes, long hnid)
	{
		if (hnid == 0)
		{
			return new byte[0];
		}

		if ((hnid & 0x1F) == 0)
		{
			return heap.getItem(hnid);
		}

		return concat(this.readSubnodeBlocks(subnodes, hnid));
	}

	/**
	 * Reads the data blocks of a subnode of a node.
	 */
	private List<byte[]> readSubnodeBlocks(BlockPointer subnodes, long subnodeId)
	{
		if (subnodes == null || subnodes.isEmpty())
		{
			throw new InvalidOperationException("The node has no subnodes.");
		}

		LeafEntry entry = this.file.findEntry(subnodes, new NodeId(subnodeId));
		if (entry == null)
		{
			throw new InvalidOperationException("The subnode is not in the file.");
		}

		return this.readNodeBlocks(entry.getFirst());
	}

	/**
	 * Reads the data blocks a block ID stands for: a data block, or the data blocks of a tree
	 * of data blocks, in order.
	 */
	private List<byte[]> readNodeBlocks(BlockPointer blockId)
	{
		List<byte[]> blocks = new List<byte[]>();
		if (blockId == null || blockId.isEmpty())
		{
			return blocks;
		}

		ContentCodec block = this.file.getBlockNode(blockId);
		// Block trees are flattened depth-first, and a block of any other kind adds nothing.
		if (block instanceof DataBlock)
		{
			blocks.addItem(((DataBlock) block).getData());
		}
		else if (block instanceof DataChunk)
		{
			for (BlockPointer child : ((DataChunk) block).getBlockRefs())
			{
				blocks.addRange(this.readNodeBlocks(child));
			}
		}
		else if (block instanceof ChunkedBlock)
		{
			for (BlockPointer child : ((ChunkedBlock) block).getChildren())
			{
				blocks.addRange(this.readNodeBlocks(child));
			}
		}

		return blocks;
	}

	/**
	 * Tells whether a value of the type stands in 4 bytes in place of its reference.
	 */
	private static boolean isInline(int type)
	{
		switch (type)
		{
		case 0x0002:
		case 0x0003:
		case 0x0004:
		case 0x000A:
		case 0x000B:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Tells whether a value of the type has a variable size (strings, binaries, objects, GUIDs
	 * and multiple values), and so is stored by reference.
	 */
	private static boolean isVariable(int type)
	{
		// Bit 0x1000 marks multi-valued types.
		return type == 0x001E || type == 0x001F || type == 0x0102 || type == 0x000D || type == 0x0048
				|| (type & 0x1000) != 0;
	}

	private static byte[] concat(List<byte[]> parts)
	{
		return ByteArrayJoiner.join(parts);
	}

	/**
	 * A heap on a node: items addressed by heap IDs (the block index in the high 16 bits, the
	 * 1-based item index in bits 5 to 15) in the blocks of the node, each block ending with its
	 * page map.
	 */
	private static final class Heap
	{
		private final List<byte[]> pages;

		Heap(List<byte[]> pages)
		{
			// The first page must carry the heap signature 0xEC at byte 2.
			if (pages.size() == 0 || (pages.get_Item(0)[2] & 0xff) != 0xEC)
			{
				throw new InvalidOperationException("The node does not hold a heap.");
			}

			this.pages = pages;
		}

		int getClientSignature()
		{
			return this.pages.get_Item(0)[3] & 0xff;
		}

		long getUserRoot()
		{
			return BitConverter.toUInt32(this.pages.get_Item(0), 4);
		}

		byte[] getItem(long hid)
		{
			if (hid == 0)
			{
				return new byte[0];
			}

			// Example: hid 0x20060 is block 2, item 3.
			int item = (int) ((hid >>> 5) & 0x7FF);
			int block = (int) (hid >>> 16);
			byte[] page = this.pages.get_Item(block);
			int map = BitConverter.toUInt16(page, 0);
			// The first 2 bytes give the page map offset. The map holds the item count, a 2-byte
			// field that is not read, then count + 1 start offsets; item i ends where item i + 1
			// starts.
			int count = BitConverter.toUInt16(page, map);
			if (item < 1 || item > count)
			{
				throw new InvalidOperationException("The heap item is not in the heap.");
			}

			int start = BitConverter.toUInt16(page, map + 4 + (item - 1) * 2);
			int end = BitConverter.toUInt16(page, map + 4 + item * 2);
			byte[] data = new byte[end - start];
			System.arraycopy(page, start, data, 0, data.length);
			return data;
		}

		/**
		 * Reads the records of the leaves of a B-tree on the heap, in key order: each record is
		 * the key followed by the data.
		 */
		List<byte[]> readTreeRecords(long headerHid)
		{
			List<byte[]> records = new List<byte[]>();
			byte[] header = this.getItem(headerHid);
			if (header.length < 8 || (header[0] & 0xff) != 0xB5)
			{
				throw new InvalidOperationException("The heap item is not a B-tree header.");
			}

			int keySize = header[1] & 0xff;
			int dataSize = header[2] & 0xff;
			int levels = header[3] & 0xff;
			this.collect(BitConverter.toUInt32(header, 4), levels, keySize, dataSize, records);
			return records;
		}

		private void collect(long hid, int level, int keySize, int dataSize, List<byte[]> records)
		{
			if (hid == 0)
			{
				return;
			}

			byte[] node = this.getItem(hid);
			// Leaf records are the key plus the data, and upper levels hold the key plus the
			// child's heap ID; the level counts down to 0.
			int size = level == 0 ? keySize + dataSize : keySize + 4;
			for (int p = 0; p + size <= node.length; p += size)
			{
				if (level == 0)
				{
					byte[] record = new byte[size];
					System.arraycopy(node, p, record, 0, size);
					records.addItem(record);
				}
				else
				{
					this.collect(BitConverter.toUInt32(node, p + keySize), level - 1, keySize, dataSize, records);
				}
			}
		}
	}
}
