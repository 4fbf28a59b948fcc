package com.aspose.email;

import com.aspose.email.internal.compression.CompressedStream;
import com.aspose.email.internal.numerics.ArrayCopier;
import com.aspose.email.internal.numerics.BigNumber;
import com.aspose.email.internal.numerics.GC;
import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.diagnostics.Logger;
import com.aspose.email.internal.io.FileUtils;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.io.MapiStreamWriter;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.factories.Factory;
import com.aspose.email.internal.io.StreamHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.OutputStream;
import java.util.Arrays;
import java.util.Iterator;

class PstFile implements IDisposable
{
	/**
	 * A helper to manage the B-tree pages of the PST file.
	 */
	private static class PageTree
	{
		/**
		 * The reader.
		 */
		private final MapiStreamReader reader;

		/**
		 * The writer.
		 */
		private final MapiStreamWriter writer;

		/**
		 * The file.
		 */
		private final PstFile file;

		/**
		 * A list of pages which can be freed when committing the changes to the Pst file.
		 */
		private final List<Long> freedPages = new List<Long>();

		/**
		 * The current root page.
		 */
		private PageNode root;

		/**
		 * The reference to the current root page.
		 */
		private BlockRef rootRef;

		/**
		 * Initializes a new instance of the PstFile.PageTree class. Creates a new instance of a page tree.
		 * 
		 * @param file
		 *            The Pst file to work on.
		 * @param pos
		 *            The page type of the new tree.
		 */
		public PageTree(PstFile file, int pos)
		{
			this.file = file;
			this.reader = file.getReader();
			this.writer = file.getWriter();

			// This is a new empty page to build on.
			this.createRoot(pos);
		}

		/**
		 * Initializes a new instance of the PstFile.PageTree class.
		 * 
		 * @param file
		 *            The Pst file to work on.
		 * @param ref
		 *            Reference to the root page.
		 */
		public PageTree(PstFile file, BlockRef ref)
		{
			this.file = file;
			this.reader = file.getReader();
			this.writer = file.getWriter();

			// we'll usually start with an existing tree.
			this.rootRef = ref;
			this.root = this.loadPage(ref);
		}

		/**
		 * Key-value collection of loaded entries
		 */
		private LruCache<Long, Cursor> entryCache = new LruCache<Long, Cursor>();

		/**
		 * Gets an entry from the tree of pages.
		 * 
		 * @param nodeId
		 *            The unique key to retrieve.
		 * @return A cursor to access the item and value.
		 */
		public final Cursor findEntry(long nodeId)
		{
			Cursor entry = this.entryCache.get(nodeId);
			if (entry == null)
			{
				entry = this.findEntryInPage(this.root, nodeId);
				this.entryCache.put(Long.valueOf(nodeId), entry == null ? null : entry.next());
			}
			
			return entry;
		}

		/**
		 * Removes an entry by ID.
		 * 
		 * @param nodeId
		 *            The unique ID of the item to remove.
		 */
		public final void removeEntry(long nodeId)
		{
			if (this.file.header.getFileVersion() == 36)
			{
				throw new NotImplementedException();
			}

			PageNode[] pages = this.findPathTo(nodeId);
			this.removeEntryFromPath(pages, nodeId);
		}

		/**
		 * Inserts a set of entries into the tree.
		 * 
		 * @param entries
		 *            Collection of entries to insert.
		 */
		final void insertEntries(IGenericList<Cursor> entries)
		{
			this.entryCache = new LruCache<Long, Cursor>();

			if (this.file.header.getFileVersion() == 36)
			{
				throw new NotImplementedException();
			}

			int nodeKind = this.root.getStream().getKind();
			for (int s = 0; s < entries.size(); s++)
			{
				PageNode[] path = this.findPathTo(entries.get_Item(s).getLength());

				boolean insertRequired = false;
				BlockRef ptr = null;
				BlockRef ref = null;
				BlockPointer prior = BlockPointer.empty();

				ObjectReference childRef = null;
				for (byte i = 0; (i & 0xff) < path.length; i++)
				{
					PageNode page = path[i];
					if (insertRequired)
					{
						int childCount = page.getCount() & 0xff;
						for (int j = 0; j < childCount; j++)
						{
							ObjectReference c = (ObjectReference) page.getEntries().get_Item(
									j);
							if (c.getLocation().getBlockId().getValue() == prior.getValue())
							{
								c.setLocation(ptr);
								break;
							}
						}

						ptr = this.writePage(page);
						this.freedPages.addItem(page.getBlockRef().getPosition());
					}
					else
					{
						if (ref != null)
						{
							int childCount = page.getCount() & 0xff;
							for (int j = 0; j < childCount; j++)
							{
								ObjectReference c = (ObjectReference) page.getEntries().get_Item(
										j);
								if (c.getLocation().getBlockId().getValue() == prior.getValue())
								{
									c.setLocation(ptr);
									break;
								}
							}
						}

						if ((i & 0xff) == 0)
						{
							do
							{
								insertRequired = this.insertIntoPage(page,
										entries.get_Item(s));
								s++;
							}
							while (insertRequired && s < entries.size()
									&& this.checkChain(
											entries.get_Item(s).getLength(),
											path));
							s--;
						}
						else
						{
							insertRequired = this.insertIntoPage(page,
									childRef);
						}

						if (insertRequired)
						{
							ptr = this.writePage(page);
							this.freedPages.addItem(page.getBlockRef().getPosition());
						}
						else
						{
							// overflow
							PageNode leaf = new PageNode(nodeKind, i,
									this.file.getFormat());
							PageNode leaf2 = new PageNode(nodeKind, i,
									this.file.getFormat());
							int entryCount = page.getCount() & 0xff;
							for (int j = 0; j < entryCount; j++)
							{
								if (j < entryCount / 2)
								{
									leaf.getEntries().addItem(
											page.getEntries().get_Item(j));
								}
								else
								{
									leaf2.getEntries().addItem(
											page.getEntries().get_Item(j));
								}
							}

							ptr = this.writePage(leaf);
							this.freedPages.addItem(page.getBlockRef().getPosition());
							ref = this.writePage(leaf2);
							childRef = new ObjectReference(((Cursor) leaf2
									.getEntries().get_Item(0)).getLength(), ref);
							if ((i & 0xff) != 0
									&& ((i & 0xff) == (byte) (path.length - 1)))
							{
								// start a new level
								PageNode newRoot = new PageNode(nodeKind,
										(byte) ((i & 0xff) + 1),
										this.file.getFormat());
								newRoot.getEntries().addItem(
										new ObjectReference(
												((Cursor) page.getEntries().get_Item(0))
														.getLength(), ptr));
								newRoot.getEntries().addItem(childRef);
								ptr = this.writePage(newRoot);
							}
						}
					}

					prior = page.getStream().getOwner();
				}

				this.rootRef = ptr;
				this.root = this.loadPage(this.rootRef);
			}
		}

		/**
		 * Updates an entry in the tree.
		 * 
		 * @param entry
		 *            Entry to update
		 */
		public final void updateEntry(Cursor entry)
		{
			this.entryCache = new LruCache<Long, Cursor>();

			PageNode[] path = this.findPathTo(entry.getLength());
			PageNode leaf = path[0];
			for (int j = 0; j < (leaf.getCount() & 0xff); j++)
			{
				if (((Cursor) leaf.getEntries().get_Item(j)).getLength() == entry
						.getLength())
				{
					leaf.getEntries().set_Item(j, entry);
					break;
				}
			}

			BlockPointer prior = leaf.getBlockRef().getBlockId();
			BlockRef ptr = this.writePage(leaf);
			this.freedPages.addItem(leaf.getBlockRef().getPosition());
			for (byte i = 1; (i & 0xff) < path.length; i++)
			{
				PageNode page = path[i];
				for (int s = 0; s < (page.getCount() & 0xff); s++)
				{
					if (((ObjectReference) page.getEntries().get_Item(s)).getLocation().getBlockId().getValue() == prior
							.getValue())
					{
						((ObjectReference) page.getEntries().get_Item(s)).setLocation(ptr);
						break;
					}
				}

				prior = page.getBlockRef().getBlockId();
				ptr = this.writePage(page);
				this.freedPages.addItem(page.getBlockRef().getPosition());
			}

			this.rootRef = ptr;
			this.root = this.loadPage(this.rootRef);
		}

		/**
		 * Commits any staged changes: frees the replaced pages and stores the root in the header.
		 */
		public final void commit()
		{
			for (long page : this.freedPages)
			{
				this.file.allocationMap.freeSpace(512, page);
			}

			this.freedPages.clear();
			this.writeLeafPage(this.rootRef);
		}

		/**
		 * Finds entries for a NID, and optionally NodeEntryType.
		 * 
		 * @param containerNid
		 *            Optional parent NID to search.
		 * @param type
		 *            Type of entries to find in the pages.
		 * @return List of nodes found.
		 */
		public final List<NodeId> findNodes(NodeId containerNid, short type)
		{
			List<NodeId> results = new List<NodeId>();
			this.collectNodes(this.root, containerNid, type, results);
			return results;
		}

		/**
		 * Finds the child reference for a key in the page: the exact match, or else the
		 * greatest key below it.
		 * 
		 * @param page
		 *            Page to search
		 * @param key
		 *            Unique key to find
		 * @return The matching reference, if any.
		 */
		private static ObjectReference findRecord(PageNode page, long key)
		{
			ObjectReference match = null;
			
			for (Cursor e : page.getEntries())
			{
				ObjectReference m = (ObjectReference) e;
				if (m.getNumber() == key)
				{
					match = m;
					break;
				}

				if (m.getNumber() < key && (match == null || m.getNumber() > match.getNumber()))
				{
					match = m;
				}
			}

			return match;
		}

		/**
		 * Inserts an entry into the page.
		 * 
		 * @param page
		 *            Page to insert into.
		 * @param entry
		 *            Entry to insert.
		 * @return True if the page still fits after the insert, else false.
		 */
		private boolean insertIntoPage(PageNode page, Cursor entry)
		{
			// use sorted order inside of the page.
			boolean inserted = false;
			
			for (int i = 0; i < (page.getCount() & 0xff); i++)
			{
				if (((Cursor) page.getEntries().get_Item(i)).getLength() > entry
						.getLength())
				{
					inserted = true;
					page.getEntries().insertItem(i, entry);
					break;
				}
			}

			if (!inserted)
			{
				page.getEntries().addItem(entry);
			}

			return (page.getCount() & 0xff) <= (page.getMaxCount() & 0xff);
		}

		/**
		 * Checks chain of partial pages pointing to one another.
		 * 
		 * @param entry
		 *            Entry to start with.
		 * @param pages
		 *            Preloaded set of collection
		 * @return Returns true if chain is still valid.
		 */
		private boolean checkChain(long entry, PageNode[] pages)
		{
			for (int i = pages.length - 1; i > 0; i--)
			{
				ObjectReference record = findRecord(pages[i], entry);
				if (record == null || record.getLocation().getPosition() != pages[i - 1].getBlockRef().getPosition())
				{
					return false;
				}
			}

			return true;
		}

		/**
		 * Creates the root page for the tree.
		 * 
		 * @param nodeKind
		 *            The page type of the tree.
		 */
		private void createRoot(int nodeKind)
		{
			BlockRef block = this.writePage(new PageNode(nodeKind, (byte) 0,
					this.file.getFormat()));
			PageNode rootPage = new PageNode(nodeKind, (byte) 1, this.file.getFormat());
			rootPage.getEntries().addItem(
					new ObjectReference((nodeKind == 128 ? 4L : 33L), block));
			this.rootRef = this.writePage(rootPage);

			// Reference the tree to this root.
			this.root = this.loadPage(this.rootRef);

			this.writeLeafPage(this.rootRef);
		}

		/**
		 * Moves the next block ID internal counter to the next valid block ID
		 */
		private void advanceNextBlockId()
		{
			do
			{
				this.file.header
						.setIndexOffset(this.file.header.getIndexOffset() + 1L);
			}
			while (this.file.header.getIndexOffset() != (this.file
					.header.getIndexOffset() & ~1L));
		}

		/**
		 * Reads a 4K page from the stream and creates a complete PageNode.
		 * 
		 * @param ref
		 *            Block Ref holding the page index and position
		 * @return A PageNode with all children inside.
		 */
		private PageNode readPage(BlockRef ref)
		{
			if (ref.getPosition() > this.reader.getBaseStream().getLength())
			{
				throw new FileCorruptedException(
						StringDecoder.decode(new byte[] {}));
			}

			int pageSize = 4056;
			this.reader.getBaseStream().seek(ref.getPosition(), 0);
			byte[] trailer = this.reader.readBytes(4072);
			this.reader.getBaseStream().seek(ref.getPosition(), 0);
			long pos = this.reader.getBaseStream().getPosition();
			byte[] bytes = this.reader.readBytes(pageSize);
			int count = this.reader.readUInt16();
			int maxCount = this.reader.readUInt16();
			byte entrySize = this.reader.readByte();
			byte level = this.reader.readByte();
			this.reader.readBytes(10);
			PageNode.Trailer stream = this.file.readPageTrailer();
			PageNode page = new PageNode(stream.getKind(), level,
					this.file.getFormat());
			page.setBlockRef(ref);
			page.getStream().setOwner(stream.getOwner());
			page.getStream().setOffset(stream.getOffset());
			page.getStream().setSize(stream.getSize());
			byte[] entry = new byte[entrySize];
			for (int i = 0; i < count * (entrySize & 0xff); i += entrySize & 0xff)
			{
				int len = bytes.length - i < (entrySize & 0xff) ? bytes.length
						- i : entrySize & 0xff;
				ArrayCopier.copy(Array.boxing(bytes), i, Array.boxing(entry), 0, len);
				if ((level & 0xff) == 0)
				{
					if (stream.getKind() == 129)
					{
						NodeEntry node = new NodeEntry(entry,
								this.file.header.getPlatformCategory());
						node.setOffset(pos + i);
						page.getEntries().addItem(node);
					}
					else if (stream.getKind() == 128)
					{
						BlockHeader node = new BlockHeader(
								entry, this.file.header.getPlatformCategory());
						page.getEntries().addItem(node);
					}
				}
				else if ((level & 0xff) > 0)
				{
					page.getEntries().addItem(new ObjectReference(entry,
							this.file.header.getPlatformCategory()));
				}
			}

			// Check details
			if (count != (page.getCount() & 0xff))
			{
				Logger.error(StringHelper.format(
						StringDecoder.decode(new byte[] {}),
						new Object[] { ArrayHelper.box(page.getCount()),
								ArrayHelper.box(count) }));
				throw new AsposeException(
						StringDecoder.decode(new byte[] {}));
			}

			if (maxCount != 169 && maxCount != 126)
			{
				Logger.error(StringHelper.format(
						StringDecoder.decode(new byte[] {}),
						new Object[] {
								ArrayHelper.box(pageSize / (entrySize & 0xff)),
								ArrayHelper.box(maxCount) }));
				throw new AsposeException(
						StringDecoder.decode(new byte[] {}));
			}

			if (entrySize != page.getEntrySize())
			{
				Logger.error(StringHelper.format(
						StringDecoder.decode(new byte[] {}),
						new Object[] {
								ArrayHelper.box(page.getEntrySize()),
								ArrayHelper.box(entrySize) }));
				throw new AsposeException(
						StringDecoder.decode(new byte[] {}));
			}

			long hash = MapiPropertyUtils.computeHash(trailer);
			if (page.getStream().getOffset() != hash)
			{
				Logger.error(
						StringHelper.format(
								StringDecoder.decode(new byte[] {}),
								new Object[] {
										ArrayHelper.box(page.getStream()
												.getOffset()),
										ArrayHelper.box(hash) }));
				throw new AsposeException(
						StringDecoder.decode(new byte[] {}));
			}

			int v = MapiPropertyUtils.foldXor(ref.getPosition(), page.getStream().getOwner().getValue());
			if (v != page.getStream().getSize() && page.getStream().getOwner().getValue() != 0L)
			{
				Logger.error(StringHelper.format(
						StringDecoder.decode(new byte[] {}),
						new Object[] {
								ArrayHelper.box(page.getStream()
										.getSize()),
								ArrayHelper.box(v) }));
				throw new AsposeException(
						StringDecoder.decode(new byte[] {}));
			}

			return page;
		}

		/**
		 * The cache for the loaded pages.
		 */
		private final LruCache<Long, PageNode> pageCache = new LruCache<Long, PageNode>();

		/**
		 * The known file length.
		 */
		private long fileLength;

		/**
		 * Loads a page, checks checksums and retrieves entries
		 * 
		 * @param ref
		 *            Reference to the page
		 * @return A valid PageNode with all children.
		 */
		private PageNode loadPage(BlockRef ref)
		{
			PageNode page = this.pageCache.get(ref.getPosition());
			if (page != null)
			{
				return page;
			}

			if (this.file.header.getFileVersion() == 36)
			{
				return this.readPage(ref);
			}

			if (ref.getPosition() > this.fileLength && ref.getPosition() > (this.fileLength = this.reader.getBaseStream()
					.getLength()))
			{
				throw new FileCorruptedException(
						StringDecoder.decode(new byte[] {}));
			}

			int format = this.file.header.getPlatformCategory();
			int nSize = format == 0 ? 488 : 492;
			this.reader.getBaseStream().seek(ref.getPosition(), 0);
			byte[] body = this.reader.readBytes(format == 0 ? 496 : 500);
			int p = 0;
			long pos = ref.getPosition();
			int offset = p + nSize;
			byte count = body[offset++];
			byte maxCount = body[offset++];
			byte nEntrySize = body[offset++];
			byte nLevel = body[offset++];
			if ((nEntrySize & 0xff) < 12 || (count & 0xff) > 41
					|| (maxCount & 0xff) > 41)
			{
				// the header has some other data, so read the next fields
				count = body[offset++];
				maxCount = body[offset++];
				nEntrySize = body[offset++];
				nLevel = body[offset];
			}

			PageNode.Trailer trailer = this.file.readPageTrailer();

			page = new PageNode(trailer.getKind(), nLevel,
					this.file.getFormat());
			page.setBlockRef(ref);
			page.getStream().setOwner(trailer.getOwner());
			page.getStream().setOffset(trailer.getOffset());
			page.getStream().setSize(trailer.getSize());
			byte[] entry = new byte[nEntrySize & 0xff];
			for (int i = 0; i < (count & 0xff) * (nEntrySize & 0xff); i += nEntrySize & 0xff)
			{
				int len = nSize - i < (nEntrySize & 0xff) ? nSize - i
						: nEntrySize & 0xff;
				ArrayCopier.copy(Array.boxing(body), i, Array.boxing(entry), 0, len);
				if (nLevel == 0)
				{
					if (trailer.getKind() == 129)
					{
						NodeEntry node = new NodeEntry(entry, format);
						node.setOffset(pos + i);
						page.getEntries().addItem(node);
					}
					else if (trailer.getKind() == 128)
					{
						BlockHeader node = new BlockHeader(entry, format);
						page.getEntries().addItem(node);
					}
				}
				else if ((nLevel & 0xff) > 0)
				{
					page.getEntries().addItem(new ObjectReference(entry, format));
				}
			}

			// invariants
			if (count != page.getCount())
			{
				Logger.error(StringHelper.format(
						StringDecoder.decode(new byte[] {}),
						new Object[] { Byte.valueOf(page.getCount()),
								Byte.valueOf(count) }));
				throw new AsposeException(
						StringDecoder.decode(new byte[] {}));
			}

			if (maxCount != page.getMaxCount())
			{
				Logger.error(StringHelper.format(
						StringDecoder.decode(new byte[] {}),
						new Object[] {
								Byte.valueOf(page.getMaxCount()),
								Byte.valueOf(maxCount) }));
				throw new AsposeException(
						StringDecoder.decode(new byte[] {}));
			}

			if (nEntrySize != page.getEntrySize())
			{
				Logger.error(StringHelper.format(
						StringDecoder.decode(new byte[] {}),
						new Object[] {
								Byte.valueOf(page.getEntrySize()),
								Byte.valueOf(nEntrySize) }));
				throw new AsposeException(
						StringDecoder.decode(new byte[] {}));
			}

			long pageHash = MapiPropertyUtils.computeHash(body);
			if (page.getStream().getOffset() != pageHash)
			{
				Logger.error(StringHelper.format(
						StringDecoder.decode(new byte[] {}),
						new Object[] { Long.valueOf(page.getStream()
								.getOffset()), Long.valueOf(pageHash) }));
				throw new AsposeException(
						StringDecoder.decode(new byte[] {}));
			}

			int v = MapiPropertyUtils.foldXor(ref
					.getPosition(), page.getStream().getOwner().getValue());
			if (v != page.getStream().getSize() && page.getStream().getOwner().getValue() != 0L)
			{
				Logger.error(StringHelper.format(
						StringDecoder.decode(new byte[] {}),
						new Object[] {
								Integer.valueOf(page.getStream()
										.getSize()),
								Integer.valueOf(v) }));
				throw new AsposeException(
						StringDecoder.decode(new byte[] {}));
			}

			this.pageCache.put(Long.valueOf(ref.getPosition()), page);

			return page;
		}

		/**
		 * Finds an entry in the page.
		 * 
		 * @param page
		 *            Page to find in.
		 * @param nodeId
		 *            Unique node ID to retrieve.
		 * @return A valid entry, or null.
		 */
		private Cursor findEntryInPage(PageNode page, long nodeId)
		{
			if (page.getEntries().size() == 0)
			{
				return null;
			}

			if (page.getStream().getKind() == 129 || page.getStream().getKind() == 128)
			{
				if ((page.getLevel() & 0xff) > 0)
				{
					ObjectReference childRef = findRecord(page, nodeId);
					if (childRef != null)
					{
						return this.findEntryInPage(
								this.loadPage(childRef.getLocation()), nodeId);
					}
				}
				else if (page.getLevel() == 0)
				{
					switch (page.getStream().getKind())
					{
					case 128:
						for (Cursor e : page.getEntries())
						{
							BlockHeader b = (BlockHeader) e;
							if (b.getBlockRef().getBlockId().getId() == nodeId)
							{
								return b;
							}
						}
						break;

					case 129:
						for (Cursor e : page.getEntries())
						{
							NodeEntry n = (NodeEntry) e;
							if ((n.getNodeId().getId() & 0xffffffffL) == nodeId)
							{
								return n;
							}
						}
						break;

					default:
						break;
					}
				}
			}

			return null;
		}

		/**
		 * Builds a path down to an entry. In B+tree terms, there is at most one leaf page
		 * with the target inside. Any updates to entries require the leaf
		 * to be updated. This leaf page is put at the start of the path array.
		 * 
		 * @param page
		 *            The page to start with.
		 * @param nodeId
		 *            The target of the operation.
		 * @return An array of pages to the leaf containing the node.
		 */
		private PageNode[] findPath(PageNode page, long nodeId)
		{
			PageNode[] ancestors = null;
			while (page.getStream().getKind() == 129 || page.getStream().getKind() == 128)
			{
				if ((page.getLevel() & 0xff) > 0)
				{
					ObjectReference childRef = findRecord(page, nodeId);
					if (childRef != null)
					{
						if (ancestors == null)
						{
							ancestors = new PageNode[page.getLevel() + 1];
						}

						// add as ancestor, fetch next page
						ancestors[page.getLevel()] = page;
						page = this.loadPage(childRef.getLocation());
					}
					else
					{
						throw new AsposeException(
								StringDecoder.decode(new byte[] {}));
					}
				}
				else if (page.getLevel() == 0)
				{
					// append as leaf (last ancestor)
					if (ancestors == null)
					{
						ancestors = new PageNode[1];
					}

					ancestors[0] = page;
					break;
				}
			}

			return ancestors;
		}

		/**
		 * Finds an entry, and returns any page ancestors to the leaf.
		 * 
		 * @param nodeId
		 *            Unique Node ID.
		 * @return Path array.
		 */
		private PageNode[] findPathTo(long nodeId)
		{
			return this.findPath(this.root, nodeId);
		}

		/**
		 * Writes a page to disk.
		 * 
		 * @param page
		 *            New entry to write.
		 * @return BlockRef to the new index location.
		 */
		private BlockRef writePage(PageNode page)
		{
			// allocate space in the map, write back at the pre-assigned ID
			long allocation = this.file.allocationMap.allocateSpace(512);
			this.pageCache.remove(Long.valueOf(allocation));

			BlockRef ref = new BlockRef(this.file.header.getIndexOffset(), allocation,
					this.file.header.getPlatformCategory());

			this.advanceNextBlockId();

			this.writer.getBaseStream().seek(allocation, 0);

			// write children and entries
			int entryCount = page.getEntries().size();
			int category = 0;

			if (page.getEntries().size() != 0)
			{
				Cursor entry = (Cursor) page.getEntries().get_Item(0);
				category = entry.getKind();
			}

			final byte[] dataStream = new byte[this.file.getFormat() == 0 ? 496 : 500];
			MapiStreamWriter pageWriter = new MapiStreamWriter(
					new MemoryStream(dataStream));

			for (Cursor e : page.getEntries())
			{
				switch (e.getKind())
				{
				case 0:
					ObjectReference c = (ObjectReference) e;
					pageWriter.writeUInt64(c.getNumber());
					if (this.file.getFormat() == 0)
					{
						pageWriter.writeUInt64(c.getLocation().getBlockId().getValue());
						pageWriter.writeInt64(c.getLocation().getPosition());
						continue;
					}

					pageWriter.writeInt32((int) c.getLocation().getBlockId().getValue());
					pageWriter.writeInt32((int) c.getLocation().getPosition());
					continue;

				case 1:
					NodeEntry nd = (NodeEntry) e;
					if (this.file.getFormat() == 0)
					{
						pageWriter.writeUInt64(nd.getNodeId().getId() & 0xffffffffL);
						pageWriter.writeUInt64(nd.getDataBlock().getId());
						pageWriter.writeUInt64(nd.getSubnodeBlock().getId());
					}
					else
					{
						pageWriter.writeInt32(nd.getNodeId().getId());
						pageWriter.writeInt32((int) nd.getDataBlock().getId());
						pageWriter.writeInt32((int) nd.getSubnodeBlock().getId());
					}

					pageWriter.writeInt32(nd.getParentId().getId());
					if (this.file.getFormat() == 0) pageWriter.writeInt32(0);
					continue;

				case 2:
					BlockHeader next = (BlockHeader) e;
					if (this.file.getFormat() == 0)
					{
						pageWriter.writeUInt64(next.getBlockRef().getBlockId().getId());
						pageWriter.writeInt64(next.getBlockRef().getPosition());
					}
					else
					{
						pageWriter.writeInt32((int) next.getBlockRef().getBlockId().getId());
						pageWriter.writeInt32((int) next.getBlockRef().getPosition());
					}

					pageWriter.writeUInt16(next.getSize());
					pageWriter.writeUInt16(next.getRefCount());
					if (this.file.getFormat() == 0) pageWriter.writeInt32(0);
					continue;

				default:
					continue;
				}
			}

			// Write trailer
			int nodeSize = 0;
			if (this.file.getFormat() == 0)
			{
				if (category == 1)
				{
					nodeSize = 488 - entryCount * 32;
				}
				else
				{
					nodeSize = 488 - entryCount * 24;
				}
			}
			else
			{
				if (category == 1)
				{
					nodeSize = 492 - entryCount * 16;
				}
				else
				{
					nodeSize = 492 - entryCount * 12;
				}
			}

			ByteArrayJoiner.pad(pageWriter.getBaseStream(), nodeSize);
			if (this.file.getFormat() == 0)
			{
				pageWriter.write(page.getCount());
				pageWriter.write(page.getMaxCount());
				pageWriter.write(page.getEntrySize());
				pageWriter.write(page.getLevel());
				pageWriter.writeInt32(0);
			}
			else
			{
				pageWriter.writeInt32(0);
				pageWriter.write(page.getCount());
				pageWriter.write(page.getMaxCount());
				pageWriter.write(page.getEntrySize());
				pageWriter.write(page.getLevel());
			}

			// Write the page
			pageWriter.flush();
			this.writer.write(dataStream);

			// signature
			this.writer.write((byte) page.getStream()
					.getKind());
			this.writer.write((byte) page.getStream()
					.getKind());
			this.writer.writeUInt16(MapiPropertyUtils.foldXor(allocation, ref.getBlockId().getValue()));
			if (this.file.getFormat() == 0)
			{
				this.writer.writeUInt32(MapiPropertyUtils.computeHash(dataStream));

				// index
				this.file.writeOffset(ref.getBlockId().getValue());
			}
			else
			{
				this.file.writeOffset(ref.getBlockId().getValue());
				this.writer.writeUInt32(MapiPropertyUtils.computeHash(dataStream));
			}

			this.writer.flush();
			return ref;
		}

		/**
		 * Stores a root page reference in the header.
		 * 
		 * @param ref
		 *            The reference to the root page.
		 */
		private void writeLeafPage(BlockRef ref)
		{
			if (this.root.getStream().getKind() == 129)
			{
				this.file.header.getEncryptionInfo().setRangeA(ref);
			}
			else
			{
				this.file.header.getEncryptionInfo().setRangeB(ref);
			}
		}
		
		/**
		 * Determines if the item is the first in the page.
		 * 
		 * @param page
		 *            Page to test.
		 * @param nodeId
		 *            Unique key to find.
		 * @return Returns true if item is the first in the page.
		 */
		private boolean isFirstEntry(PageNode page, long nodeId)
		{
			for (int i = 0; i < page.getEntries().size(); i++)
			{
				if (((Cursor) page.getEntries().get_Item(i)).getLength() == nodeId)
				{
					return i == 0;
				}
			}

			return false;
		}

		/**
		 * Updates parents for an id being removed.
		 * 
		 * @param pages
		 *            List of pages to update.
		 * @param nodeId
		 *            Unique key to find In the parent.
		 */
		private void removeFromPath(PageNode[] pages, long nodeId)
		{
			boolean remove = false;
			long newchildId = 0L;
			for (int level = 0; (level & 0xff) < pages.length; level++)
			{
				remove = this.isFirstEntry(pages[level], nodeId);
				if (!remove)
				{
					return;
				}

				if (pages[level].getEntries().size() != 1)
				{
					// we found our first replacement for all parents:
					newchildId = ((Cursor) pages[level].getEntries().get_Item(1))
							.getLength();
					break;
				}
			}

			// update parents
			for (byte level = 1; (level & 0xff) < pages.length; level++)
			{
				if (remove)
				{
					for (int i = 0; i < pages[level].getEntries().size(); i++)
					{
						if (((Cursor) pages[level].getEntries().get_Item(i)).getLength() == nodeId)
						{
							remove = i == 0;
							((Cursor) pages[level].getEntries().get_Item(i)).seek(newchildId);
							break;
						}
					}
				}
				else
				{
					break;
				}
			}	
		}

		/**
		 * Finds nodes when recursing the tree.
		 * 
		 * @param page
		 *            Page currently being searched.
		 * @param parentNid
		 *            Parent node id if any.
		 * @param type
		 *            Entry type to search for.
		 * @param entries
		 *            Current list of entries.
		 */
		private void collectNodes(PageNode page, NodeId parentNid, short type, List<NodeId> entries)
		{
			if (entries == null)
			{
				entries = new List<NodeId>();
			}

			if (page.getStream().getKind() == 128)
			{
				throw new InvalidOperationException(
						StringDecoder.decode(new byte[] {}));
			}

			if (page.getEntries().size() == 0)
			{
				// an empty page
				return;
			}

			if (page.getStream().getKind() == 129)
			{
				if ((page.getLevel() & 0xff) > 0)
				{
					for (Cursor e : page.getEntries())
					{
						this.collectNodes(
								this.loadPage(((ObjectReference) e).getLocation()),
								parentNid, type, entries);
					}
				}
				else if (page.getLevel() == 0)
				{
					for (Cursor e : page.getEntries())
					{
						NodeEntry n = (NodeEntry) e;
						if (n.getNodeId().getNodeType() == type)
						{
							boolean b = parentNid == null;
							if (!b && n.getParentId().getId() == parentNid.getId())
							{
								b = true;
							}

							if (b)
							{
								entries.addItem(n.getNodeId());
							}
						}
					}
				}
			}
		}

		/**
		 * Removes a given entry from the page. The entry is expected to be in the page.
		 * 
		 * @param page
		 *            Page to search.
		 * @param entry
		 *            Entry to remove.
		 */
		private void removeEntryFromPage(PageNode page, long entry)
		{
			// remove any old copies:
			this.pageCache.remove(Long.valueOf(page.getBlockRef().getPosition()));

			int index = -1;
			switch (page.getStream().getKind())
			{
			case 128:
				for (byte i = 0; (i & 0xff) < page.getEntries().size(); 
						i++)
				{
					if (((BlockHeader) page.getEntries().get_Item(i & 0xff)).getBlockRef().getBlockId().getId() == entry)
					{
						index = i & 0xff;
						page.getEntries().removeItem(page.getEntries().get_Item(index));
						return;
					}
				}
				break;

			case 129:
				for (byte i = 0; (i & 0xff) < page.getEntries().size(); 
						i++)
				{
					if ((((NodeEntry) page.getEntries().get_Item(i & 0xff)).getNodeId().getId() & 0xffffffffL) == entry)
					{
						index = i & 0xff;
						page.getEntries().removeItem(page.getEntries().get_Item(index));
						return;
					}
				}
				break;

			default:
				break;
			}

			page.getEntries().removeItem(page.getEntries().get_Item(index));
		}

		/**
		 * Removes a key from the entire tree.
		 * 
		 * @param path
		 *            Path to the leaf.
		 * @param entry
		 *            Entry to remove.
		 */
		private void removeEntryFromPath(PageNode[] path, long entry)
		{
			this.removeFromPath(path, entry);

			// update the leaf:
			PageNode leaf = path[0];
			this.removeEntryFromPage(leaf, entry);

			BlockRef ptr = leaf.getEntries().size() == 0
					? new BlockRef(0L, 0L, this.file.header.getPlatformCategory())
					: this.writePage(leaf);
			this.freedPages.addItem(leaf.getBlockRef().getPosition());
			BlockPointer prior = leaf.getStream().getOwner();
			for (byte i = 1; (i & 0xff) < path.length; i++)
			{
				PageNode page = path[i];

				boolean bRemove = false;
				int index = 0;
				for (index = 0; index < page.getEntries().size(); index++)
				{
					if (((ObjectReference) page.getEntries().get_Item(index)).getLocation().getBlockId().getValue() == prior
							.getValue())
					{
						if (ptr.getBlockId().getId() == 0L && ptr.getPosition() == 0L)
						{
							bRemove = true;
							break;
						}

						((ObjectReference) page.getEntries().get_Item(index)).setLocation(ptr);
					}
				}

				if (bRemove)
				{
					page.getEntries().removeAt(index);
				}

				ptr = page.getEntries().size() == 0
						? new BlockRef(0L, 0L, this.file.header.getPlatformCategory())
						: this.writePage(page);

				this.freedPages.addItem(page.getBlockRef().getPosition());

				prior = page.getStream().getOwner();
			}

			this.rootRef = ptr;
			this.root = this.loadPage(this.rootRef);
		}
	}

	private static class PageAllocator
	{
		private final MapiStreamReader reader;

		private final MapiStreamWriter writer;

		private final PstFile file;

		private BlockBitmap currentMap;

		private long mapCount;
		
		public PageAllocator(PstFile file)
		{
			this.file = file;
			this.reader = file.getReader();
			this.writer = file.getWriter();

			this.mapCount = (this.file.header.getEncryptionInfo().getFifthOffset() - 17408L) / 253952L;
			if (this.mapCount > 0L)
			{
				this.currentMap = this.loadMapPage(this.mapCount - 1L);
			}
		}

		final long allocateSpace(int nSize)
		{
			if (this.file.header.getFileVersion() == 36)
			{
				throw new NotImplementedException();
			}

			if (this.file.header.getEncryptionInfo().getSize() == 0)
			{
				throw new AsposeException(
						StringDecoder.decode(new byte[] {}));
			}

			if (this.currentMap == null)
			{
				throw new AsposeException(
						StringDecoder.decode(new byte[] {}));
			}

			this.setMapStatus(0);

			long free = this.findFreeSlot(nSize);

			// Allocate and update the free space counter
			this.file.header.getEncryptionInfo().setThirdOffset(this.file.header
					.getEncryptionInfo().getSecondOffset() - nSize);
			return free;
		}

		final void freeSpace(int size, long offset)
		{
			long mapIndex = (offset - 17408L) / 253952L;
			long base_pos = 17408L + mapIndex * 253952L;

			// Load the page if it has changed.
			if (this.currentMap.getOffset() != mapIndex)
			{
				this.flushMapPage(this.currentMap);
				this.currentMap = this.loadMapPage(mapIndex);
			}

			int start = (int) (offset - base_pos) / 64;

			// Unset the number of bits
			int len = size / 64;
			this.currentMap.clearBits(start, len);

			// add to the free space counter
			this.file.header.getEncryptionInfo().setThirdOffset(this.file.header
					.getEncryptionInfo().getSecondOffset() + size);
		}

		/**
		 * Appends a new allocation map region at the end of the file.
		 */
		final void growAllocationMap()
		{
			long tail = this.file.header.getEncryptionInfo().getFifthOffset();
			int a = (int) this.mapCount;
			int nPages = 1;
			boolean b32K = false;
			if (a % 8 == 0)
			{
				nPages++;
			}

			if (a == 128 || (a - 128) % 496 == 0)
			{
				nPages++;
			}

			if (a == 8192 || (a - 8192) % 31744 == 0)
			{
				nPages++;
				b32K = true;
			}

			this.writer.getBaseStream().seek(tail, 0);

			long vOffset = tail;
			this.writeFreeMarks(vOffset, nPages, 0x84);
			if (nPages > 1)
			{
				this.writeFreeMarks(this.writer.getBaseStream().getPosition(), 496, 0x83);
			}

			if (!b32K && nPages > 2)
			{
				this.writeFreeMarks(this.writer.getBaseStream().getPosition(), 496, 0x82);
			}

			if (b32K)
			{
				this.writeFreeMarks(this.writer.getBaseStream().getPosition(), 496, 0x85);
			}

			// fill the rest of the region
			int nSize = 253952 - nPages * 512;
			ByteArrayJoiner.pad(this.writer.getBaseStream(), nSize);

			// update allocation offsets.
			this.file.header.getEncryptionInfo().setFifthOffset(this.writer.getBaseStream().getPosition());
			this.file.header.getEncryptionInfo().setFirstOffset(vOffset);
			this.file.header.getEncryptionInfo().setThirdOffset(this.file.header.getEncryptionInfo()
					.getSecondOffset() + nSize);
			this.file.header.getEncryptionInfo().setFourthOffset(0L);
			this.writer.flush();
		}

		private final Dictionary<Long, BlockBitmap> maps = new Dictionary<Long, BlockBitmap>(
				10000);

		final BlockBitmap loadMapPage(long index)
		{
			BlockBitmap[] mapHolder = { null };
			this.maps.tryGetValue(index, mapHolder);
			BlockBitmap map = mapHolder[0];
			if (map != null)
			{
				return map;
			}

			this.reader.getBaseStream().seek(17408L + index * 253952L, 0);
			if (this.file.header.getPlatformCategory() == 1)
			{
				this.reader.readUInt32();
			}

			byte[] bytes = this.reader.readBytes(496);

			PageNode.Trailer trailer = this.file.readPageTrailer();
			BlockBitmap newMap = new BlockBitmap(bytes, trailer, index);
			this.maps.addItem(Long.valueOf(index), newMap);
			return newMap;
		}

		/**
		 * Finds a free slot to place a new node, growing the file when no map has room.
		 * 
		 * @param nSize
		 *            The block size.
		 * @return An offset to the next slot where a node can be stored.
		 */
		private long findFreeSlot(int nSize)
		{
			while (true)
			{
				long free = this.currentMap.allocate(nSize);
				if (free != -1L)
				{
					return free;
				}

				this.flushMapPage(this.currentMap);
				while (this.currentMap.getOffset() + 1L < this.mapCount)
				{
					this.currentMap = this.loadMapPage(this.currentMap.getOffset() + 1L);
					long newFree = this.currentMap.allocate(nSize);
					if (newFree != -1L)
					{
						return newFree;
					}
				}

				this.growAllocationMap();
				this.mapCount += 1L;
			}
		}

		/**
		 * Flushes a map back to the file, if it has changed.
		 * 
		 * @param map
		 *            Map to flush.
		 */
		private void flushMapPage(BlockBitmap map)
		{
			this.writeMapPage(map.getStorage().getOwner().getValue(), map.getBits(),
					map.getStorage());
		}

		final void flush()
		{
			this.flushMapPage(this.currentMap);
		}

		private void writeMapPage(long nOffset, byte[] bytes,
				PageNode.Trailer trailer)
		{
			long checksum = MapiPropertyUtils.computeHash(bytes);

			// save the changes
			if (checksum != trailer.getOffset())
			{
				trailer.setOffset(checksum);
				this.writer.getBaseStream().seek(this.file.header.getPlatformCategory() == 0 ? nOffset : nOffset + 4L, 0);

				// Write bitmap
				this.writer.write(bytes);
				this.writer.write((byte) trailer.getKind());
				this.writer.write((byte) trailer.getKind());
				this.writer.writeUInt16((int) trailer.getSize());
				if (this.file.header.getPlatformCategory() == 0)
				{
					this.writer.writeUInt32(trailer.getOffset());
					this.writer.writeUInt64(trailer.getOwner().getId());
				}
				else
				{
					this.writer.writeInt32((int) trailer.getOwner().getId());
					this.writer.writeUInt32(trailer.getOffset());
				}

				this.writer.flush();
			}

			this.setMapStatus(0x2);
		}

		private byte mapStatus = -1;

		private void setMapStatus(int status)
		{
			byte b = (byte) status;
			if (this.mapStatus == b)
			{
				return;
			}

			this.writer.getBaseStream().seek(this.file.header.getMapOffset(), 0);
			this.writer.write(b);
			this.writer.flush();
			this.mapStatus = b;
		}

		/**
		 * Writes an allocation map page marking the first pages as used.
		 * 
		 * @param offset
		 *            Offset of the page.
		 * @param count
		 *            Number of bytes to mark.
		 * @param pageType
		 *            Type of page to write.
		 */
		private void writeFreeMarks(long offset, int count, int pageType)
		{
			byte[] body = new byte[496];
			for (int i = 0; i < count; i++)
			{
				body[i] = -1;
			}
			
			if (this.file.getFormat() == 1)
			{
				body = MapiPropertyUtils.concatenatePair(
						new byte[4], body);
			}

			long checksum = MapiPropertyUtils.computeHash(body);
			this.writer.write(body);
			this.writer.write((byte) pageType);
			this.writer.write((byte) pageType);
			this.writer.writeUInt16(0);
			if (this.file.getFormat() == 0)
			{
				this.writer.writeUInt32(checksum);
				this.file.writeIndex(offset);
			}
			else
			{
				this.file.writeIndex(offset);
				this.writer.writeUInt32(checksum);
			}
		}
	}

	/**
	 * The reader of the file stream.
	 */
	private MapiStreamReader reader;

	/**
	 * The writer of the file stream; null when the stream is read-only.
	 */
	private MapiStreamWriter writer;

	/**
	 * The file header.
	 */
	private PstHeader header;

	/**
	 * The allocation maps; null when the stream is read-only.
	 */
	private PageAllocator allocationMap;

	/**
	 * The block B-tree.
	 */
	private PageTree blockTree;

	/**
	 * The node B-tree.
	 */
	private PageTree nodeTree;

	/**
	 * Decoded blocks by block ID.
	 */
	private final LruCache<Long, DataBlock> decodedBlockCache = new LruCache<Long, DataBlock>();

	/**
	 * Initializes a new instance of the PstFile class. Creates instance for new file.
	 * 
	 * @param stream
	 *            PST stream.
	 * @param platformType
	 *            The file type being created.
	 */
	public PstFile(Stream stream, int platformType)
	{
		if (stream == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		if (!stream.canRead())
		{
			throw new InvalidOperationException(StringDecoder.decode(new byte[] {}));
		}

		this.reader = new MapiStreamReader(stream);
		if (stream.canWrite())
		{
			this.writer = new MapiStreamWriter(stream);
		}

		this.writeFileHeader(platformType);
		this.writePageHeader(0x82, platformType);
		this.writePageHeader(0x85, platformType);

		while (this.writer.getBaseStream().getPosition() != 16896L)
		{
			this.writer.write((byte) 0);
		}

		this.writeHeaderBlock(platformType);
		this.writePageHeader(0x84, platformType);
		this.writePageHeader(0x83, platformType);

		ByteArrayJoiner.pad(this.writer.getBaseStream(), 252928);
		this.incrementRevision();
		this.writeHeader();
		stream.seek(0L, 0);
		this.header = this.readHeader();
		if (stream.canWrite())
		{
			this.allocationMap = new PageAllocator(this);
		}

		this.blockTree = new PageTree(this, 128);
		this.nodeTree = new PageTree(this, 129);
	}

	/**
	 * Initializes a new instance of the PstFile class.
	 * 
	 * @param stream
	 *            An open Pst file stream.
	 */
	public PstFile(Stream stream)
	{
		try
		{
			this.open(stream);
		}
		catch (RuntimeException ex)
		{
			if (this.reader != null)
			{
				this.reader.close();
			}

			if (this.writer != null)
			{
				this.writer.close();
			}

			if (stream != null)
			{
				stream.dispose();
			}

			this.reader = null;
			this.writer = null;
			throw ex;
		}
	}

	/**
	 * Opens an existing file: reads the header and the roots of the B-trees.
	 * 
	 * @param stream
	 *            The file stream.
	 */
	private void open(Stream stream)
	{
		if (stream == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		this.reader = new MapiStreamReader(stream);
		if (stream.canWrite())
		{
			this.writer = new MapiStreamWriter(stream);
		}

		this.header = this.readHeader();
		if (!this.header.isValidHeader(this.reader))
		{
			throw new FileCorruptedException(StringDecoder.decode(new byte[] {}));
		}

		if (this.writer != null && this.header.getFileVersion() != 36)
		{
			this.allocationMap = new PageAllocator(this);
		}

		this.blockTree = new PageTree(this, this.header.getEncryptionInfo().getRangeB());
		this.nodeTree = new PageTree(this, this.header.getEncryptionInfo().getRangeA());
	}

	/**
	 * Reads the file header.
	 * 
	 * @return The header.
	 */
	private PstHeader readHeader()
	{
		Stream stream = this.reader.getBaseStream();
		stream.seek(0L, 0);
		PstHeader result = new PstHeader();
		result.setSignature(this.reader.readUInt32());
		result.setChecksumValue(this.reader.readUInt32());
		result.setByteOrder(this.reader.readUInt16());
		result.setFileVersion(this.reader.readUInt16());
		result.setClientFileFormat(this.reader.readUInt16());
		result.setPlatformCreateVersion(this.reader.readByte());
		result.setPlatformAccessVersion(this.reader.readByte());

		boolean unicode = result.getPlatformCategory() == 0;
		stream.seek(result.getSlotOffset(), 0);
		result.setAmapOffset(this.readId(unicode));
		stream.seek(result.getEntryOffset(), 0);
		result.setIndexOffset(this.readId(unicode));
		result.setRevision(this.reader.readUInt32());

		long[] offsets = new long[32];
		stream.seek(result.getItemOffset(), 0);
		for (int i = 0; i < offsets.length; i++)
		{
			offsets[i] = this.reader.readUInt32();
		}

		result.setFileOffsets(offsets);

		PstEncryptionInfo root = new PstEncryptionInfo();
		stream.seek(result.getNodeOffset(), 0);
		root.setFifthOffset(this.readId(unicode));
		stream.seek(result.getBlockOffset(), 0);
		root.setFirstOffset(this.readId(unicode));
		stream.seek(result.getPageTableOffset(), 0);
		root.setSecondOffset(this.readId(unicode));
		root.setThirdOffset(root.getSecondOffset());
		stream.seek(result.getRootOffset(), 0);
		root.setPosition(this.readId(unicode));
		root.setFourthOffset(root.getPosition());
		stream.seek(result.getListOffset(), 0);
		root.setRangeA(this.readLocation(unicode));
		stream.seek(result.getTableOffset(), 0);
		root.setRangeB(this.readLocation(unicode));
		stream.seek(result.getMapOffset(), 0);
		root.setSize(this.reader.readByte() & 0xff);
		result.setEncryptionInfo(root);

		stream.seek(unicode ? 512L : 460L, 0);
		result.setEncryptionFlag(this.reader.readByte());
		result.setCryptMethod(this.reader.readByte());
		if (unicode)
		{
			stream.seek(524L, 0);
			result.setSeekTable(this.reader.readUInt32());
		}

		result.setHeaderSize(unicode ? 564L : 512L);
		result.setFileSize(stream.getLength());
		return result;
	}

	/**
	 * Reads a block ID or a file offset: 8 bytes in Unicode files, 4 in ANSI files.
	 */
	private long readId(boolean unicode)
	{
		return unicode ? this.reader.readInt64() : this.reader.readUInt32();
	}

	/**
	 * Reads a block reference: the block ID, then the file offset.
	 */
	private BlockRef readLocation(boolean unicode)
	{
		long id = this.readId(unicode);
		long position = this.readId(unicode);
		return new BlockRef(id, position, unicode ? 0 : 1);
	}

	/**
	 * Writes a block reference: the block ID, then the file offset.
	 */
	private void writeLocation(BlockRef ref)
	{
		if (ref == null)
		{
			this.writeOffset(0L);
			this.writeOffset(0L);
			return;
		}

		this.writeOffset(ref.getBlockId().getValue());
		this.writeOffset(ref.getPosition());
	}

	/**
	 * Writes a block ID or a file offset: 8 bytes in Unicode files, 4 in ANSI files.
	 */
	final void writeOffset(long value)
	{
		if (this.getFormat() == 0)
		{
			this.writer.writeUInt64(value);
		}
		else
		{
			this.writer.writeInt32((int) value);
		}
	}

	/**
	 * Writes the block ID of a map page, which is its offset in the file.
	 */
	final void writeIndex(long offset)
	{
		this.writeOffset(offset);
	}

	/**
	 * Moves the next block ID on: block IDs grow by 4, the low bits being flags.
	 */
	private void advanceOffset()
	{
		this.header.setAmapOffset(this.header.getAmapOffset() + 4L);
	}

	/**
	 * Computes the padding that makes a block with its 16-byte trailer a multiple of 64 bytes.
	 */
	static int computePadding(int size)
	{
		return (64 - (size + 16) % 64) % 64;
	}

	/**
	 * Writes the header of a new file: signature, versions, the next IDs, the counters of the
	 * node types, the root structure and the free maps. The checksums are written by writeHeader.
	 */
	private void writeFileHeader(int platformType)
	{
		boolean unicode = platformType == 0;
		this.writer.getBaseStream().seek(0L, 0);
		this.writer.writeUInt32(0x4E444221L);
		this.writer.writeUInt32(0L);
		this.writer.writeUInt16(0x4D53);
		this.writer.writeUInt16(unicode ? 0x17 : 0x0E);
		this.writer.writeUInt16(19);
		this.writer.write((byte) 1);
		this.writer.write((byte) 1);
		this.writer.writeUInt32(0L);
		this.writer.writeUInt32(0L);
		if (unicode)
		{
			this.writer.writeUInt64(0L);
			this.writer.writeUInt64(4L);
		}
		else
		{
			this.writer.writeUInt32(4L);
			this.writer.writeUInt32(4L);
		}

		this.writer.writeUInt32(0L);
		for (int i = 0; i < 32; i++)
		{
			this.writer.writeUInt32(initialIndex(i));
		}

		if (unicode)
		{
			this.writer.writeUInt64(0L);
		}

		// the root structure
		this.writer.writeUInt32(0L);
		long[] root = { 17408L + 253952L, 17408L, 252928L, 0L, 0L, 0L, 0L, 0L };
		for (long v : root)
		{
			this.writeRootValue(unicode, v);
		}

		this.writer.write((byte) 2);
		this.writer.write((byte) 0);
		this.writer.writeUInt16(0);
		if (unicode)
		{
			this.writer.writeUInt32(0L);
		}

		// free maps (unused)
		byte[] maps = new byte[256];
		Arrays.fill(maps, (byte) -1);
		this.writer.write(maps);
		this.writer.write((byte) 0x80);
		this.writer.write((byte) 0);
		this.writer.writeUInt16(0);
		if (unicode)
		{
			this.writer.writeUInt64(4L);
			this.writer.writeUInt32(0L);
		}
		else
		{
			this.writer.writeUInt64(0L);
			this.writer.writeUInt32(0L);
		}

		this.writer.write(new byte[36]);
		this.writer.flush();
	}

	private void writeRootValue(boolean unicode, long value)
	{
		if (unicode)
		{
			this.writer.writeUInt64(value);
		}
		else
		{
			this.writer.writeUInt32(value);
		}
	}

	/**
	 * The first free index of each node type in a new file.
	 */
	private static long initialIndex(int nodeType)
	{
		switch (nodeType)
		{
		case 3:
			return 0x4000L;
		case 4:
			return 0x10000L;
		case 8:
			return 0x8000L;
		default:
			return 0x400L;
		}
	}

	/**
	 * Writes a map page of a new file at the current position. An allocation map (0x84) marks
	 * its own page and the page map after it as used; the other maps are written full.
	 */
	private void writePageHeader(int pageType, int platformType)
	{
		long offset = this.writer.getBaseStream().getPosition();
		byte[] body = new byte[496];
		int used = pageType == 0x84 ? 2 : body.length;
		for (int i = 0; i < used; i++)
		{
			body[i] = -1;
		}

		if (platformType == 1)
		{
			body = MapiPropertyUtils.concatenatePair(new byte[4], body);
		}

		long checksum = MapiPropertyUtils.computeHash(body);
		this.writer.write(body);
		this.writer.write((byte) pageType);
		this.writer.write((byte) pageType);
		this.writer.writeUInt16(0);
		if (platformType == 0)
		{
			this.writer.writeUInt32(checksum);
			this.writer.writeUInt64(offset);
		}
		else
		{
			this.writer.writeUInt32(offset);
			this.writer.writeUInt32(checksum);
		}
	}

	/**
	 * Writes the page that follows the header area of a new file (at 0x4200): an empty density
	 * list in Unicode files, an empty page in ANSI files.
	 */
	private void writeHeaderBlock(int platformType)
	{
		long offset = this.writer.getBaseStream().getPosition();
		if (platformType != 0)
		{
			this.writer.write(new byte[512]);
			return;
		}

		byte[] body = new byte[496];
		this.writer.write(body);
		this.writer.write((byte) 0x86);
		this.writer.write((byte) 0x86);
		this.writer.writeUInt16(0);
		this.writer.writeUInt32(MapiPropertyUtils.computeHash(body));
		this.writer.writeUInt64(offset);
	}

	/**
	 * Writes the current allocation map back to the file.
	 */
	private void flushAllocation()
	{
		if (this.allocationMap != null && this.allocationMap.currentMap != null)
		{
			this.allocationMap.flush();
		}
	}

	/**
	 * The stream the file is written to when it closes; null when the file stands in its own
	 * stream only.
	 */
	OutputStream output;

	/**
	 * Closes the file stream.
	 */
	private void close(boolean disposing)
	{
		if (disposing)
		{
			if (this.writer != null)
			{
				this.writer.flush();
			}

			if (this.output != null && this.reader != null)
			{
				this.writeOutput();
			}

			if (this.reader != null)
			{
				this.reader.close();
			}
		}

		this.reader = null;
		this.writer = null;
	}

	/**
	 * Copies the whole file to the output stream.
	 */
	private void writeOutput()
	{
		Stream stream = this.reader.getBaseStream();
		stream.seek(0L, 0);
		byte[] buffer = new byte[81920];
		try
		{
			int read;
			while ((read = stream.read(buffer, 0, buffer.length)) > 0)
			{
				this.output.write(buffer, 0, read);
			}

			this.output.flush();
		}
		catch (java.io.IOException ex)
		{
			throw new java.io.UncheckedIOException(ex);
		}
	}

	final MapiStreamReader getReader()
	{
		return this.reader;
	}

	final MapiStreamWriter getWriter()
	{
		return this.writer;
	}

	/**
	 * Gets the parsed data block of a node.
	 */
	private ContentCodec getNodeBlock(NodeId nodeId)
	{
		return this.getBlockNode(this.getNodeEntry(nodeId).getDataBlock());
	}

	/**
	 * Reads and parses a block: a data block, or (for an internal block) the tree of data
	 * blocks or subnodes it holds.
	 */
	private ContentCodec readNodeBlock(BlockHeader block)
	{
		this.reader.getBaseStream().seek(block.getBlockRef().getPosition(), 0);
		DataBlock raw = this.readBlock(block);
		if (!block.getBlockRef().getBlockId().isFlagSet())
		{
			return raw;
		}

		byte[] data = raw.getData();
		boolean unicode = this.getFormat() == 0;
		int type = data[0] & 0xff;
		int level = data[1] & 0xff;
		int count = BitConverter.toUInt16(data, 2);
		if (type == 2)
		{
			int start = unicode ? 8 : 4;
			if (level == 0)
			{
				List<LeafEntry> entries = new List<LeafEntry>();
				int size = unicode ? 24 : 12;
				for (int i = 0; i < count; i++)
				{
					int p = start + i * size;
					entries.addItem(new LeafEntry(this.idAt(data, p, unicode), this.idAt(data, p + size / 3, unicode),
							this.idAt(data, p + 2 * size / 3, unicode), this.getFormat()));
				}

				LeafPage page = new LeafPage(entries);
				page.setState(raw.getState());
				page.setIndex(raw.getOffset());
				return page;
			}

			List<IndexEntry> entries = new List<IndexEntry>();
			int size = unicode ? 16 : 8;
			for (int i = 0; i < count; i++)
			{
				int p = start + i * size;
				entries.addItem(new IndexEntry(this.idAt(data, p, unicode), this.idAt(data, p + size / 2, unicode),
						this.getFormat()));
			}

			IndexPage page = new IndexPage(entries);
			page.setState(raw.getState());
			page.setIndex(raw.getOffset());
			return page;
		}

		// a tree of data blocks: the total size, then the block IDs
		long total = BitConverter.toUInt32(data, 4);
		int size = unicode ? 8 : 4;
		if (level == 1)
		{
			DataChunk chunk = new DataChunk();
			chunk.setTotalLength(total);
			chunk.setCount(count);
			for (int i = 0; i < count; i++)
			{
				chunk.getBlockRefs().addItem(BlockPointer.create(this.idAt(data, 8 + i * size, unicode), this.getFormat()));
			}

			chunk.setState(raw.getState());
			chunk.setIndex(raw.getOffset());
			return chunk;
		}

		ChunkedBlock chunks = new ChunkedBlock();
		chunks.setTotalSize(total);
		chunks.setCount(count);
		for (int i = 0; i < count; i++)
		{
			chunks.getChildren().addItem(BlockPointer.create(this.idAt(data, 8 + i * size, unicode), this.getFormat()));
		}

		chunks.setState(raw.getState());
		chunks.setIndex(raw.getOffset());
		return chunks;
	}

	private long idAt(byte[] data, int offset, boolean unicode)
	{
		return unicode ? BitConverter.toInt64(data, offset) : BitConverter.toUInt32(data, offset);
	}

	/**
	 * Reads the trailer of the block the reader stands in, right after its data and padding:
	 * the data size, the signature, the checksum and the block ID.
	 */
	private BlockDescriptor readNodeHeader()
	{
		int size = this.reader.readUInt16();
		int signature = this.reader.readUInt16();
		long checksum;
		BlockPointer id;
		if (this.getFormat() == 0)
		{
			checksum = this.reader.readUInt32();
			id = BlockPointer.create(this.reader.readInt64(), 0);
		}
		else
		{
			id = BlockPointer.create(this.reader.readUInt32(), 1);
			checksum = this.reader.readUInt32();
		}

		return new BlockDescriptor(size, signature, checksum, id);
	}

	/**
	 * Adds a new entry to the node B-tree.
	 */
	private void saveNode(NodeEntry entry)
	{
		List<Cursor> entries = new List<Cursor>();
		entries.addItem(entry);
		this.nodeTree.insertEntries(entries);
		this.nodeTree.commit();
	}

	/**
	 * Counts one more reference to a block.
	 */
	private void incrementRefCount(BlockHeader entry)
	{
		entry.setRefCount(entry.getRefCount() + 1);
		this.blockTree.updateEntry(entry);
		this.blockTree.commit();
	}

	/**
	 * Counts one reference less to a block.
	 */
	private void decrementRefCount(BlockHeader entry)
	{
		entry.setRefCount(entry.getRefCount() - 1);
		this.blockTree.updateEntry(entry);
		this.blockTree.commit();
	}

	/**
	 * Releases the data block and the subnode block of a node.
	 */
	private void releaseBlocks(BlockPointer dataBlock, BlockPointer subnodeBlock)
	{
		if (dataBlock != null && !dataBlock.isEmpty())
		{
			this.freeBlockData(dataBlock);
		}

		if (subnodeBlock != null && !subnodeBlock.isEmpty())
		{
			this.freeBlockData(subnodeBlock);
		}
	}

	/**
	 * Removes a node from the node B-tree.
	 */
	private void releaseNodeId(int nodeId)
	{
		this.nodeTree.removeEntry(nodeId & 0xffffffffL);
		this.nodeTree.commit();
	}

	/**
	 * Removes a block from the block B-tree.
	 */
	private void releaseBlockId(long blockId)
	{
		this.blockTree.removeEntry(blockId);
		this.blockTree.commit();
	}

	/**
	 * For converters and other use the platform format.
	 */
	/**
	 * Reads the trailer of the page the reader stands in, right after the page data: the page
	 * type twice, the signature, then the checksum and the block ID (in Unicode files), or the
	 * block ID and the checksum (in ANSI files).
	 * 
	 * @return The trailer read.
	 */
	final PageNode.Trailer readPageTrailer()
	{
		int kind = this.reader.readByte() & 0xff;
		this.reader.readByte();
		PageNode.Trailer trailer = new PageNode.Trailer(kind);
		trailer.setSize(this.reader.readUInt16());
		if (this.getFormat() == 0)
		{
			trailer.setOffset(this.reader.readUInt32());
			trailer.setOwner(BlockPointer.create(this.reader.readInt64(), 0));
		}
		else
		{
			trailer.setOwner(BlockPointer.create(this.reader.readUInt32(), 1));
			trailer.setOffset(this.reader.readUInt32());
		}

		return trailer;
	}

	final int getFormat()
	{
		return this.header.getPlatformCategory();
	}

	final int getCryptMethod()
	{
		return this.header.getUnicodeFlag();
	}

	/**
	 * Cache for node data. The map is <NodeID, data>
	 */
	private final LruCache<Long, byte[]> nodeCache = new LruCache<Long, byte[]>();

	/**
	 * Gets the data for a given node.
	 * 
	 * @param currentMessage
	 *            The node.
	 * @return The node data.
	 */
	final byte[] readNodeData(NodeId currentMessage)
	{
		byte[] bytes = this.nodeCache.get((long) currentMessage.getId());
		if (bytes != null)
		{
			return bytes;
		}

		byte[] data = this.getNodeBlock(currentMessage).readHeader(this);
		this.nodeCache.put(Long.valueOf(currentMessage.getId()), data);
		return data;
	}

	/**
	 * Cache for block data. The map is <BlockID, array of data>.
	 */
	private final LruCache<Long, byte[]> blockCache = new LruCache<Long, byte[]>();

	/**
	 * Gets data for a given block.
	 * 
	 * @param dataPosition
	 *            The block.
	 * @return The block data.
	 */
	final byte[] readBlockData(BlockPointer dataPosition)
	{
		byte[] bytes = this.blockCache.get(dataPosition.getValue());
		if (bytes != null)
		{
			return bytes;
		}

		byte[] data = this.getBlockNode(dataPosition).readHeader(this);
		this.blockCache.put(Long.valueOf(dataPosition.getValue()), data);
		return data;
	}

	/**
	 * Gets the data of a node stored in the subnode block.
	 * 
	 * @param dataPosition
	 *            The subnode block.
	 * @param currentMessage
	 *            The node.
	 * @return The block data.
	 */
	final byte[] readBlockDataForNode(BlockPointer dataPosition, NodeId currentMessage)
	{
		return this.readBlockData(this.findEntry(dataPosition, currentMessage).getFirst());
	}

	public final LeafEntry findEntry(BlockPointer address, NodeId currentMessage)
	{
		return ((AbstractNode) this.getBlockNode(address))
				.findNode(currentMessage, this);
	}

	/**
	 * Gets an entry of a subnode block by index.
	 * 
	 * @param offset
	 *            The subnode block.
	 * @param index
	 *            The index of the entry.
	 * @return The entry.
	 */
	public final LeafEntry findEntryByIndex(BlockPointer offset, int index)
	{
		return ((AbstractNode) this.getBlockNode(offset)).findNodeAt(index, this);
	}

	/**
	 * Gets a block based on its pointer.
	 * 
	 * @param offset
	 *            The block pointer.
	 * @return The parsed block.
	 */
	final ContentCodec getBlockNode(BlockPointer offset)
	{
		BlockHeader block = this.getBlockEntry(offset);
		return this.readNodeBlock(block);
	}

	/**
	 * Gets all entries in a given node by ID.
	 * 
	 * @param currentNode
	 *            Current node.
	 * @return List of paired entries.
	 */
	final IGenericList<LeafEntry> listChildren(NodeId currentNode)
	{
		BlockPointer block = this.getLocalBlockId(currentNode);
		if (block.getId() != 0L)
		{
			return ((AbstractNode) this.getBlockNode(block)).getChildren(this);
		}

		return new List<LeafEntry>();
	}

	/**
	 * Gets the data block pointer for a given node.
	 * 
	 * @param nodeId
	 *            Node to find.
	 * @return A valid block.
	 */
	BlockPointer getDataBlockId(NodeId nodeId)
	{
		NodeEntry node = this.getNodeEntry(nodeId);
		if (node != null)
		{
			return node.getDataBlock();
		}

		return BlockPointer.empty();
	}

	final BlockPointer getLocalBlockId(NodeId nodeId)
	{
		NodeEntry node = this.getNodeEntry(nodeId);
		if (node != null)
		{
			return node.getSubnodeBlock();
		}

		return BlockPointer.empty();
	}

	final NodeId getParentNodeId(NodeId nodeId)
	{
		NodeEntry node = this.getNodeEntry(nodeId);
		if (node != null)
		{
			return node.getParentId();
		}

		return null;
	}

	final IGenericList<BlockPointer> collectBlocks(BlockPointer blockPointer, NodeId nodeId)
	{
		IGenericList<BlockPointer> pointers = new List<BlockPointer>();
		this.getBlockNode(blockPointer).encodeContent(nodeId, this, pointers);
		return pointers;
	}

	final IGenericList<NodeId> findNodesByType(NodeId parentNid,
			short nodeType)
	{
		return this.nodeTree.findNodes(parentNid, nodeType);
	}

	final BlockPointer getBlockAt(BlockPointer offset, int seekTable)
	{
		AbstractNode2 page = (AbstractNode2) this
				.getBlockNode(offset);
		return page.getBlock(seekTable, this);
	}

	final BlockHeader getBlockEntry(BlockPointer blockPointer)
	{
		return ArrayHelper.castTo(this.blockTree
				.findEntry(blockPointer.getId()), BlockHeader.class);
	}

	final NodeEntry getNodeEntry(NodeId nodeId)
	{
		return ArrayHelper.castTo(this.nodeTree.findEntry(nodeId
				.getId()), NodeEntry.class);
	}

	final BlockPointer writeBlock(byte[] data)
	{
		if (data.length > 8176)
		{
			return data.length > 8347696
					? ChunkedBlock.buildChunks(data, this).getBlockId()
					: DataChunk.writeChunks(data, this).getBlockId();
		}

		BlockRef block = this.writeBlockBytes((byte[]) Array.unboxing((Array) Array.boxing(data).deepClone()), true);
		this.saveBlockEntry(new BlockHeader(block, Array.boxing(data).getLength(), 2));
		return block.getBlockId();
	}

	final KeyValuePair<NodeId, BlockPointer> createNode(byte[] data)
	{
		IGenericList<LeafEntry> body = new List<LeafEntry>();
		LeafEntry entry = this.createEntry(data);
		body.addItem(entry);
		BlockPointer blockId = this.writeEntries(body, null);
		return new KeyValuePair<NodeId, BlockPointer>(entry.getKey(), blockId);
	}

	final LeafEntry createEntry(byte[] data)
	{
		if (data == null)
		{
			throw new ArgumentNullException(
					StringDecoder.decode(new byte[] {}));
		}

		return this.createNodeEntry(this.writeBlock(data), BlockPointer
				.empty(), (short) 31);
	}

	/**
	 * Writes child entries into a new page node.
	 * 
	 * @param children
	 *            List of entries to append.
	 * @param parent
	 *            The parent node.
	 * @return Returns a BlockID for the new page node.
	 */
	final BlockPointer writeEntries(IGenericList<LeafEntry> children,
			NodeId parent)
	{
		BlockRef block = this.writeNode(new LeafPage(children));
		if (parent != null)
		{
			NodeEntry node = this.getNodeEntry(parent);
			node.setSubnodeBlock(block.getBlockId());
			this.saveNodeEntry(node);
		}

		return block.getBlockId();
	}

	final LeafEntry createNodeEntry(BlockPointer data, BlockPointer child,
			short type)
	{
		if (data.isEmpty())
		{
			throw new ArgumentNullException(
					StringDecoder.decode(new byte[] {}));
		}

		this.incrementCounter(type);
		NodeId newNode = this.newNodeId(type);
		return new LeafEntry(newNode.getId(), data.getValue(),
				child.getValue(), this.getFormat());
	}

	final void updateNode(byte[] data, NodeId node, NodeId parent, BlockPointer backup,
			boolean bAppend)
	{
		if (bAppend)
		{
			NodeEntry entry = this.getNodeEntry(node);
			this.appendNodeData(data, node, parent, backup);
			this.releaseBlocks(entry.getDataBlock(), entry.getSubnodeBlock());
		}
		else
		{
			this.replaceNodeData(data, node, parent, backup);
		}
	}

	final void replaceNodeData(byte[] data, NodeId node, NodeId parent, BlockPointer backup)
	{
		this.addBlockEntry(node, this.writeBlock(data), backup, parent);
	}

	final void appendNodeData(byte[] data, NodeId node, NodeId parent, BlockPointer backup)
	{
		BlockPointer block = this.writeBlock(data);
		NodeId p = parent;
		if (p == null)
		{
			p = new NodeId(0L);
		}

		this.saveNodeEntry(new NodeEntry(node, block, backup.getId(), p, this
				.getFormat()));
	}

	final BlockPointer writeNodeData(NodeId node, BlockPointer backup, BlockPointer data, byte[] value)
	{
		if (!backup.isEmpty())
		{
			AbstractNode2 page = (AbstractNode2) this
					.getBlockNode(backup);
			return !data.isEmpty()
					? page.createNode(node, data, value, this).getBlockId()
					: page.parseNode(node, value, this).getBlockId();
		}

		// Use a direct write
		BlockRef block = this
				.writeBlockBytes(value, true);

		this.saveBlockEntry(new BlockHeader(block, Array.boxing(value).getLength(), 2));
		return block.getBlockId();
	}

	final BlockRef writeNode(ContentCodec entry)
	{
		BlockRef blk = null;
		int nSize = 0;
		int padding = 0;
		long cs = 0L;
		switch (entry.getLength2())
		{
		case 0:
			// Write the full data block
			return this.writeBlockBytes(((DataBlock) entry).getData(), true);

		case 1:
		{
			DataChunk page = (DataChunk) entry;
			nSize = page.getFlags();
			padding = computePadding(nSize);
			long blockId = this.allocationMap.allocateSpace(nSize + padding + 16);
			this.writer.getBaseStream().seek(blockId, 0);
			this.writer.write((byte) page.getLength2());
			this.writer.write(page.getMinorVersion());
			this.writer.writeUInt16(page.getCount());
			this.writer.writeUInt32(page.getTotalLength());
			for (BlockPointer e : page.getBlockRefs())
			{
				this.writeOffset(e.getId());
			}

			this.reader.getBaseStream().seek(-nSize, 1);
			cs = MapiPropertyUtils.computeHash(this.reader
					.readBytes(nSize));
			blk = new BlockRef(this.header.getAmapOffset() + 2L, blockId, this.header.getPlatformCategory());
			break;
		}

		case 2:
		{
			ChunkedBlock pageNode2 = (ChunkedBlock) entry;
			nSize = pageNode2.getFlags();
			padding = computePadding(nSize);
			long blockVal = this.allocationMap.allocateSpace(nSize + padding + 16);
			this.writer.getBaseStream().seek(blockVal, 0);
			this.writer.write(pageNode2.getLeafKind());
			this.writer.write(pageNode2.getNodeKind());
			this.writer.writeUInt16(pageNode2.getCount());
			this.writer.writeUInt32(pageNode2.getTotalSize());
			for (BlockPointer e : pageNode2.getChildren())
			{
				this.writeOffset(e.getId());
			}

			this.reader.getBaseStream().seek(-nSize, 1);
			cs = MapiPropertyUtils.computeHash(this.reader
					.readBytes(nSize));
			blk = new BlockRef(this.header.getAmapOffset() + 2L, blockVal, this.header.getPlatformCategory());
			break;
		}

		case 3:
		{
			LeafPage pageNode = (LeafPage) entry;
			if (pageNode.getEntries().size() <= 307)
			{
				// we need only one data block in case of entry.
				nSize = pageNode.getFlags();
				padding = computePadding(nSize);
				long blockValue = this.allocationMap.allocateSpace(nSize + padding + 16);
				this.writer.getBaseStream().seek(blockValue, 0);
				this.writer.write(pageNode.getKind());
				this.writer.write(pageNode.getLevel());
				this.writer.writeUInt16(pageNode.getEntries().size());
				if (this.getFormat() == 0) this.writer.writeInt32(0);
				for (LeafEntry e : pageNode.getEntries())
				{
					this.writeOffset(e.getKey().getId() & 0xffffffffL);
					this.writeOffset(e.getFirst().getValue());
					this.writeOffset(e.getSecond().getValue());
				}
				
				this.reader.getBaseStream().seek(-nSize, 1);
				cs = MapiPropertyUtils.computeHash(this.reader
						.readBytes(nSize));
				blk = new BlockRef(this.header.getAmapOffset() + 2L, blockValue, this.header.getPlatformCategory());
				break;
			}

			// Too many entries: split them into pages under an index page
			IGenericList<IndexEntry> newChildren = new List<IndexEntry>();
			int datapages = pageNode.getEntries().size() / 307 + 1;
			for (int i = 0; i < datapages; i++)
			{
				IGenericList<LeafEntry> newChild = new List<LeafEntry>();
				int start = i == datapages - 1 ? pageNode.getEntries()
						.size() - 307 * i : 307;
				for (int y = i * 307; y < i * 307 + start; 
						y++)
				{
					newChild.addItem((LeafEntry) pageNode.getEntries().get_Item(y));
				}

				BlockRef pageId = this.writeNode(new LeafPage(newChild));
				newChildren
						.addItem(new IndexEntry(
								((LeafEntry) pageNode.getEntries().get_Item(i * 307))
										.getKey().getId(), pageId.getBlockId().getValue(), 0));
			}

			return this.writeNode(new IndexPage(newChildren));
		}

		case 4:
		{
			IndexPage buffer = (IndexPage) entry;
			nSize = buffer.getFlags();
			padding = computePadding(nSize);
			long pageValue = this.allocationMap.allocateSpace(nSize + padding + 16);
			this.writer.getBaseStream().seek(pageValue, 0);
			this.writer.write(buffer.getKind());
			this.writer.write(buffer.getLevel());
			this.writer.writeUInt16(buffer.getEntries().size());
			if (this.getFormat() == 0) this.writer.writeInt32(0);
			
			for (IndexEntry e : buffer.getEntries())
			{
				this.writeOffset(e.getKey().getId() & 0xffffffffL);
				this.writeOffset(e.getValue().getValue());
			}

			this.reader.getBaseStream().seek(-nSize, 1);
			cs = MapiPropertyUtils.computeHash(this.reader
					.readBytes(nSize));
			blk = new BlockRef(this.header.getAmapOffset() + 2L, pageValue, this.header.getPlatformCategory());
			break;
		}

		default:
			break;
		}

		if (blk != null)
		{
			this.writer.write(new byte[padding]);
			entry.setState(new BlockDescriptor(entry.getFlags(),
					MapiPropertyUtils.checksumOf(blk.getPosition(), blk.getBlockId()), cs, blk
							.getBlockId()));

			this.writer.writeUInt16(entry.getState().getCount());
			this.writer.writeUInt16(entry.getState().getSize());
			if (this.getFormat() == 0)
			{
				this.writer.writeUInt32(entry.getState().getOffset());
				this.writeOffset(entry.getState().getAddress().getId());
			}
			else
			{
				this.writeOffset(entry.getState().getAddress().getId());
				this.writer.writeUInt32(entry.getState().getOffset());
			}

			this.advanceOffset();

			if (entry.getLength2() == 3 || entry.getLength2() == 4)
			{
				this.saveBlockEntry(new BlockHeader(blk, nSize, 2));
			}
		}
		else
		{
			// No block made
			this.writer.seek(-nSize, 1);
			this.writer.write(new byte[nSize]);
		}

		this.writer.flush();
		return blk;
	}

	/**
	 * Allocates space and writes data as a new block.
	 * 
	 * @param data
	 *            The data to write.
	 * @return A reference to the block on disk.
	 */
	final BlockRef writeBlockBytes(byte[] data, boolean bCipher)
	{
		int nSize = data.length + computePadding(data.length) + 4 * 4;

		long pos = this.allocationMap.allocateSpace(nSize);
		BlockRef ref = new BlockRef(this.header.getAmapOffset(), pos, this.header.getPlatformCategory());
		this.writeBlockRaw(data, ref, bCipher);
		BlockPointer id = BlockPointer.create(this.header.getAmapOffset(), this.header.getPlatformCategory());
		BlockRef target = new BlockRef(id.getId(), pos, this.header.getPlatformCategory());
		this.advanceOffset();

		return target;
	}

	final void writeBlockRaw(byte[] data, BlockRef target, boolean bCipher)
	{
		BlockPointer blockId = target.getBlockId();
		long destination = target.getPosition();

		this.writer.getBaseStream().seek(destination, 0);
		if (bCipher)
		{
			switch (this.header.getCryptMethod())
			{
			case 1:
				MapiPropertyUtils.applySubstitution(
						data, true);
				break;

			case 2:
				MapiPropertyUtils.applyCipher(
						data, blockId.getId() & 0xffffffffL);
				break;

			default:
				break;
			}
		}

		// Write the data and block trailer
		long cs = MapiPropertyUtils.computeHash(data);
		this.writer.write(data);
		this.writer.write(new byte[computePadding(Array.boxing(data).getLength())]);
		this.writer.writeUInt16(Array.boxing(data).getLength());

		// The trailer
		this.writer.writeUInt16(MapiPropertyUtils.checksumOf(
				destination, blockId));
		if (this.getFormat() == 0)
		{
			this.writer.writeUInt32(cs);
			this.writeOffset(blockId.getId());
		}
		else
		{
			this.writeOffset(blockId.getId());
			this.writer.writeUInt32(cs);
		}
		this.writer.flush();
	}

	/**
	 * Moves a node to a new parent.
	 * 
	 * @param nodeId
	 *            Node to modify.
	 * @param newParent
	 *            New parent of the node.
	 */
	final void relinkNode(NodeId nodeId, NodeId newParent)
	{
		NodeEntry entry = this.getNodeEntry(nodeId);
		NodeEntry replacement = new NodeEntry(entry.getNodeId(), entry.getDataBlock(), entry
				.getSubnodeBlock().getId(), newParent, 0);
		this.saveNodeEntry(replacement);
	}

	/**
	 * Swaps the data and subnode blocks between two nodes.
	 * 
	 * @param nodeItem1
	 *            A node.
	 * @param nodeItem2
	 *            Another node.
	 */
	final void swapNodes(NodeId nodeItem1, NodeId nodeItem2)
	{
		NodeEntry pass1 = this.getNodeEntry(nodeItem1);
		NodeEntry pass2 = this.getNodeEntry(nodeItem2);
		NodeEntry newNode1 = new NodeEntry(nodeItem1, pass2.getDataBlock(),
				pass2.getSubnodeBlock().getId(), pass1.getParentId(), this.getFormat());
		NodeEntry newNode2 = new NodeEntry(nodeItem2, pass1.getDataBlock(),
				pass1.getSubnodeBlock().getId(), pass2.getParentId(), this.getFormat());
		this.saveNodeEntry(newNode1);
		this.saveNodeEntry(newNode2);
	}

	/**
	 * Copies the block details off the nodeItem2 node and applies the details to nodeItem1.
	 * 
	 * @param nodeItem1
	 *            A node.
	 * @param nodeItem2
	 *            Another node.
	 */
	final void copyNode(NodeId nodeItem1, NodeId nodeItem2)
	{
		NodeEntry pass1 = this.getNodeEntry(nodeItem1);
		NodeEntry pass2 = this.getNodeEntry(nodeItem2);
		BlockHeader block = this.getBlockEntry(pass2.getDataBlock());
		NodeEntry newNode1 = new NodeEntry(nodeItem1, block.getBlockRef()
				.getBlockId(), pass2.getSubnodeBlock().getId(), pass1.getParentId(), this.getFormat());
		this.saveNodeEntry(newNode1);
		this.incrementRefCount(block);
	}

	/**
	 * Adds a node to the collection.
	 * 
	 * @param nodeKind
	 *            Type of node to add.
	 * @param descriptorId
	 *            Descriptor ID.
	 * @param dataId
	 *            The datablock ID.
	 * @param children
	 *            Node whose data block the new node shares.
	 */
	final void addNode(short nodeKind, long descriptorId, long dataId,
			long children)
	{
		this.incrementCounter(nodeKind);
		NodeId nid = this.newNodeId(nodeKind);
		this.updateNodeBlock(children, nid.getId(), descriptorId, dataId);
	}

	/**
	 * Adds a node that shares the data block of a given node.
	 * 
	 * @param nodeId
	 *            Node whose data block is shared.
	 * @param offset
	 *            ID of the new node.
	 * @param descriptorId
	 *            Parent id.
	 * @param dataId
	 *            Subnode block id.
	 */
	final void updateNodeBlock(long nodeId, long offset, long descriptorId, long dataId)
	{
		BlockHeader blockEntry = this.getBlockEntry(this.getNodeEntry(new NodeId(nodeId)).getDataBlock());
		NodeEntry entry = new NodeEntry(offset, blockEntry.getBlockRef().getBlockId()
				.getId(), dataId, descriptorId, this.header.getPlatformCategory());
		this.saveNode(entry);
		this.incrementRefCount(blockEntry);
	}

	/**
	 * Adds a child node to an entry.
	 * 
	 * @param block
	 *            Block to add.
	 * @param nodeKind
	 *            Node kind.
	 * @param parentNid
	 *            node to assign as parent of block.
	 * @param value
	 *            Subnode block ID of the new node.
	 * @return A new NodeId for the created entry.
	 */
	final NodeId addChildNode(BlockPointer block, short nodeKind,
			NodeId parentNid, long value)
	{
		this.incrementCounter(nodeKind);
		NodeId newNode = this.newNodeId(nodeKind);
		this.saveNode(new NodeEntry(newNode, block, value, parentNid,
				this.header.getPlatformCategory()));
		return newNode;
	}

	final void replaceBlock(NodeId node, BlockPointer oldBlock, BlockPointer backup)
	{
		BlockHeader newEntry = this.getBlockEntry(oldBlock);
		NodeEntry oldNode = this.getNodeEntry(node);

		// Reassign the node to point to the new block, then free the
		// block it pointed to before.
		BlockHeader oldEntry = this.getBlockEntry(oldNode.getDataBlock());
		oldNode.setDataBlock(newEntry.getBlockRef().getBlockId());
		oldNode.setSubnodeBlock(backup);
		this.saveNodeEntry(oldNode);

		this.freeBlock(oldEntry, oldEntry
				.getSize(), computePadding(oldEntry.getSize() & 0xffff));
	}

	final void addBlockEntry(NodeId node, BlockPointer offset,
			BlockPointer descriptorId, NodeId parentId)
	{
		NodeId parent = parentId;
		if (parent == null)
		{
			parent = new NodeId(0L);
		}

		NodeEntry entry = new NodeEntry(node, offset.isEmpty() ? BlockPointer.create(0L, this
				.getFormat()) : offset, descriptorId.getId(), parent, this
				.getFormat());
		this.saveNode(entry);
	}

	/**
	 * Removes a Node.
	 * 
	 * @param node
	 *            Key of the item to remove.
	 */
	final void removeNode(NodeId node)
	{
		NodeEntry entry = this.getNodeEntry(node);
		this.releaseBlocks(entry.getDataBlock(), entry.getSubnodeBlock());
		this.releaseNodeId(node.getId());
	}

	/**
	 * Releases the data blocks of an entry.
	 * 
	 * @param entry
	 *            The entry whose blocks are released.
	 */
	final void addEntry(LeafEntry entry)
	{
		this.releaseBlocks(entry.getFirst(), entry.getSecond());
	}

	/**
	 * Updates a block entry for a given Node.
	 * 
	 * @param node
	 *            Node to update
	 * @param newEntry
	 *            The new entry to assign.
	 */
	final void updateNodeBlockEntry(NodeId node, BlockHeader newEntry)
	{
		NodeEntry currentItem = this.getNodeEntry(node);
		BlockHeader oldBlock = this.getBlockEntry(currentItem.getDataBlock());
		currentItem.setDataBlock(newEntry.getBlockRef().getBlockId());
		this.saveNodeEntry(currentItem);
		this.replaceBlockEntry(oldBlock, newEntry);
	}

	/**
	 * Sets a given data block to a key entry, updating the datablock record in the process.
	 * 
	 * @param nodeId
	 *            The node to update.
	 * @param newEntry
	 *            New entry to replace the original.
	 */
	final void setNodeBlock(NodeId nodeId, BlockHeader newEntry)
	{
		NodeEntry currentBlock = this.getNodeEntry(nodeId);
		currentBlock.setDataBlock(newEntry.getBlockRef().getBlockId());
		this.saveNodeEntry(currentBlock);
		this.saveBlockEntry(newEntry);
	}

	/**
	 * Replaces a block entry by freeing the old one and then adding a new one.
	 * 
	 * @param originalBlock
	 *            Original block record to replace.
	 * @param newBlockEntry
	 *            The new block entry to add.
	 */
	final void replaceBlockEntry(BlockHeader originalBlock, BlockHeader newBlockEntry)
	{
		this.freeBlock(originalBlock, originalBlock
				.getSize(), computePadding(originalBlock.getSize() & 0xffff));
		newBlockEntry.setRefCount(2);
		this.saveBlockEntry(newBlockEntry);
	}

	final void saveNodeEntry(NodeEntry entry)
	{
		this.nodeTree.updateEntry(entry);
		this.nodeTree.commit();
	}

	final void saveBlockEntry(BlockHeader entry)
	{
		IGenericList<Cursor> entries = new List<Cursor>();
		entries.addItem(entry);
		this.blockTree.insertEntries(entries);
		this.blockTree.commit();
	}

	/**
	 * Adds block entries to the block tree.
	 */
	final void saveBlockEntries(IGenericList<BlockHeader> entries)
	{
		IGenericList<Cursor> iList = new List<Cursor>();

		for (BlockHeader entr : entries)
		{
			iList.addItem(entr);
		}

		this.blockTree.insertEntries(iList);
		this.blockTree.commit();
	}

	/**
	 * Replaces the data block of a child entry in the subnode block of a node.
	 * 
	 * @param children
	 *            List of new children to add.
	 * @param block
	 *            The new data block of the child.
	 * @param root
	 *            The node owning the subnode block.
	 * @param child
	 *            The child to update.
	 */
	final void updateEntry(IGenericList<LeafEntry> children, BlockPointer block, NodeId root,
			NodeId child)
	{
		BlockHeader blockEntry = this.getBlockEntry(this.getNodeEntry(root).getSubnodeBlock());
		AbstractNode page1 = (AbstractNode) this.readNodeBlock(blockEntry);
		LeafEntry oldItem = page1.findNode(child, this);
		page1.populateChildren(root, blockEntry, new LeafEntry(oldItem.getKey().getId(), block.getValue(), 
						oldItem.getSecond().getValue(), this.getFormat()), children, this);
	}

	final PstHeader getHeader()
	{
		return this.header;
	}

	final void writeHeader()
	{
		if (this.header != null)
		{
			this.reader.getBaseStream().seek(this.header.getPlatformCategory() == 0 ? 40L : 32L, 0);
			this.writer.writeUInt32(this.header.getRevision());
			this.writer.seek(this.header.getSlotOffset(), 0);
			this.writeOffset(this.header.getAmapOffset());
			this.writer.getBaseStream().seek(this.header.getPageTableOffset(), 0);
			this.writeOffset(this.header.getEncryptionInfo().getSecondOffset());
			this.writer.getBaseStream().seek(this.header.getNodeOffset(), 0);
			this.writeOffset(this.header.getEncryptionInfo().getFifthOffset());
			this.writer.getBaseStream().seek(this.header.getBlockOffset(), 0);
			this.writeOffset(this.header.getEncryptionInfo().getFirstOffset());
			this.writer.getBaseStream().seek(this.header.getRootOffset(), 0);
			this.writeOffset(this.header.getEncryptionInfo().getPosition());
			this.writer.seek(this.header.getEntryOffset(), 0);
			this.writeOffset(this.header.getIndexOffset());
			this.writer.seek(this.header.getListOffset(), 0);
			this.writeLocation(this.header.getEncryptionInfo().getRangeA());
			this.writer.seek(this.header.getTableOffset(), 0);
			this.writeLocation(this.header.getEncryptionInfo().getRangeB());

			// update file offsets
			Iterator iterator = com.aspose.email.system.Enum.getValues(ArrayHelper.typeOf(StreamSlot.class))
					.iterator();
			while (iterator.hasNext())
			{
				long v = (Long) iterator.next();
				this.writer.seek(this.header.getItemOffset() + 4 * (int) v, 0);
				this.writer.writeUInt32(this.header.getFileOffsets()[(int) v]);
			}
		}

		this.flushAllocation();

		// Set the deep hash
		this.reader.getBaseStream().seek(8L, 0);
		long checksum = MapiPropertyUtils.computeHash(this.reader
				.readBytes(471));
		this.writer.seek(4, 0);
		this.writer.writeUInt32(checksum);
		this.writer.flush();

		// Set a shallow bits check checksum (Unicode files only; a new file has no header read yet)
		boolean unicode;
		if (this.header != null)
		{
			unicode = this.getFormat() == 0;
		}
		else
		{
			this.reader.getBaseStream().seek(10L, 0);
			unicode = this.reader.readUInt16() >= 0x17;
		}

		if (unicode)
		{
			this.reader.getBaseStream().seek(8L, 0);
			long bsum = MapiPropertyUtils.computeHash(this.reader
					.readBytes(516));
			this.writer.seek(524, 0);
			this.writer.writeUInt32(bsum);
			this.writer.flush();
		}
	}

	final void incrementRevision()
	{
		if (this.header != null)
		{
			this.header.setRevision(this.header.getRevision() + 1L);
		}
	}

	final void incrementCounter(short counter)
	{
		this.header.getFileOffsets()[counter] += 1L;
	}

	/**
	 * Releases the resources used by the PstFile object.
	 */
	@Override
	public final void dispose()
	{
		this.close(true);
		GC.suppressFinalize(this);
	}

	final void saveToFile(String filename)
	{
		FileStream stream = FileUtils.create(filename);
		try
		{
			this.reader.getBaseStream().seek(0L, 0);
			StreamUtils.copy(this.reader.getBaseStream(), stream);
		}
		finally
		{
			if (stream != null)
			{
				stream.dispose();
			}
		}
	}

	/**
	 * Writes the client magic and client version into the header.
	 */
	final void updateClientVersion()
	{
		if (this.header.getFileVersion() == 36)
		{
			throw new NotImplementedException();
		}

		this.writer.seek(8, 0);
		this.writer.write(19795);
		this.header.setByteOrder(19795);
		this.writer.seek(2, 1);
		this.writer.write(19);
		this.header.setClientFileFormat(19);
	}

	final int getBlockCount(BlockPointer block)
	{
		return ((AbstractNode2) this.getBlockNode(block)).computeSize(this);
	}

	final NodeId newNodeId(short nodeKind)
	{
		return new NodeId(nodeKind, this.header.getFileOffsets()[nodeKind]);
	}

	final void releaseBlock(BlockPointer block)
	{
		this.getBlockNode(block).writeHeader(this);
	}

	final void freeBlockData(BlockPointer block)
	{
		BlockHeader entry = this.getBlockEntry(block);
		if (entry != null)
		{
			ContentCodec node = this.readNodeBlock(entry);
			this.freeBlock(entry, node.getState().getCount(), node.getOffset());
		}
	}

	/**
	 * Frees the space of a block that is no longer referenced, or else decrements its
	 * reference count.
	 * 
	 * @param entry
	 *            The block entry.
	 * @param size
	 *            The data size of the block.
	 * @param padding
	 *            The padding of the block.
	 * @return True if the space was freed.
	 */
	final boolean freeBlock(BlockHeader entry, int size, int padding)
	{
		if ((entry.getRefCount() & 0xffff) > 2)
		{
			this.decrementRefCount(entry);
			return false;
		}

		this.releaseBlockId(entry.getBlockRef().getBlockId().getId());
		this.allocationMap.freeSpace((size & 0xffff) + padding + 16, entry.getBlockRef().getPosition());
		this.writer.getBaseStream().seek(entry.getBlockRef().getPosition(), 0);
		ByteArrayJoiner.pad(this.writer.getBaseStream(), (size & 0xffff) + padding + 16);
		return true;
	}

	private DataBlock readBlock(BlockHeader block)
	{
		DataBlock existing = this.decodedBlockCache.get(block.getBlockRef().getBlockId().getValue());
		if (existing != null)
		{
			return existing.copy();
		}

		byte[] data = this.reader.readBytes(block.getSize() & 0xffff);

		if (this.header.getCryptMethod() == 1)
		{
			MapiPropertyUtils.applySubstitution(data, false);
		}
		else if (this.header.getCryptMethod() == 2)
		{
			MapiPropertyUtils.applyCipher(data, block.getBlockRef().getBlockId().getId() & 0xffffffffL);
		}

		int padding;
		int hSize = this.getFormat() == 0 ? 16 : 12;
		if (((block.getSize() & 0xffff) + hSize) % 64 != 0)
		{
			padding = ((block.getSize() & 0xffff) + hSize) / 64
					+ 1;
			padding = 64 * padding - ((block.getSize() & 0xffff) + hSize);
		}
		else
		{
			padding = 0;
		}

		this.reader.readBytes(padding);
		BlockDescriptor pad = this.readNodeHeader();
		DataBlock result = new DataBlock(data, padding, pad);

		this.decodedBlockCache.put(Long.valueOf(block.getBlockRef().getBlockId().getValue()), result.copy());
		return result;
	}
}
