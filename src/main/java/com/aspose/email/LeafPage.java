/*
 * Holds the level-0 pages of the sorted index, each keeping LeafEntry records of a node-id key and
 * two block pointers. A page serializes itself to bytes in a 64-bit or 32-bit entry layout. It
 * looks entries up by key or node type and walks the blocks they point to. When an entry is
 * updated, the page rewrites its own block in place or writes a new entry list if children are
 * added.
 */
package com.aspose.email;

import com.aspose.email.internal.io.MapiStreamWriter;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.generic.SortedList;
import com.aspose.email.system.io.MemoryStream;

class LeafPage extends AbstractNode
{
	/**
	 * Keyed by each entry's NodeId value, so getEntries and toBytes see entries in ascending key
	 * order.
	 */
	private final SortedList<Long, LeafEntry> entries = new SortedList<Long, LeafEntry>(LongKeyComparer.getInstance());
	
	/**
	 Gets the entries.
	 
	 @return The entries.
	 */	
	public final IGenericList<LeafEntry> getEntries()
	{
		return entries.getValues();
	}
	
	/**
	 * Set only by the constructors; adding or replacing entries does not update it.
	 */
	private int count;
	
	/**
	 Gets the count.
	 
	 @return The count.
	 */	
	public final int getCount()
	{
		return count;
	}
	
	/**
	 Sets the count.
	 
	 @param value The value.
	 */	
	public final void setCount(int value)
	{
		count = value;
	}
	
	private final byte typeTag = 2;
	
	/**
	 Gets the type identifier.
	 
	 @return The type identifier.
	 */	
	public final byte getKind()
	{
		return typeTag;
	}
	
	private final byte levelTag = 0;
	
	/**
	 Gets the level.
	 
	 @return The level.
	 */	
	public final byte getLevel()
	{
		return levelTag;
	}
	
	/**
	 Initializes a new instance.
	 */	
	public LeafPage()
	{
		count = entries.size() & 0xffff;
	}
	
	/**
	 Initializes a new instance.
	 
	 @param il The initial entries.
	 */	
	public LeafPage(IGenericList<LeafEntry> il)
	{
		ArgumentGuard.checkNotNull(il, StringDecoder.decode(new byte[]{}));
		
		count = il.size() & 0xffff;
		
		for (LeafEntry i : il)
		{
			entries.addItem(i.getKey().getValue(), i);
		}
	}
	
	/**
	 Adds the entry.
	 
	 @param entry The entry.
	 */	
	public final void addEntry(LeafEntry entry)
	{
		entries.addItem(entry.getKey().getValue(), entry);
	}
	
	/**
	 Adds the entries.
	 
	 @param newEntries The new entries.
	 */	
	public final void addEntries(IGenericList<LeafEntry> newEntries)
	{
		for (LeafEntry e : newEntries)
		{
			entries.addItem(e.getKey().getValue(), e);
		}
	}
	
	/**
	 Replaces the entry.
	 
	 @param entry The entry.
	 */	
	public final void replaceEntry(LeafEntry entry)
	{
		// Removing first lets an entry with an existing key take that key's place instead of being
		// added alongside it.
		entries.removeItemByKey(entry.getKey().getValue());
		entries.addItem(entry.getKey().getValue(), entry);
	}
	
	/**
	 Serializes the page.
	 
	 @param version The file version; 0 writes 32-bit entries.
	 @return The serialized bytes.
	 */	
	public final byte[] toBytes(int version)
	{
		byte[] retVal;
		// The output is an 8-byte header: kind 2, level 0, a 16-bit entry count and a zero 32-bit
		// field. Entries follow in key order, 24 bytes each when version is nonzero and 12 bytes
		// when it is 0. Two entries at version 1 give 8 + 48 = 56 bytes.
		MemoryStream ms = new MemoryStream();
		try
		{
			MapiStreamWriter bw = new MapiStreamWriter(ms);
			int size = entries.size();
			bw.writeByte(typeTag);
			bw.writeByte(levelTag);
			bw.writeInt16(size);
			bw.writeInt32(0);
			for (LeafEntry page : entries.getValues())
			{
				if (version != 0)
				{
					bw.writeInt64(page.getKey().getValue());
					bw.writeInt64(page.getFirst().getRaw());
					bw.writeInt64(page.getSecond().getRaw());
				}
				else
				{
					// Only the low 32 bits of the key are written in the 32-bit layout.
					bw.writeUInt32(((long) page.getKey().getValue()) & 0xFFFFFFFFL);
					bw.writeUInt32(page.getFirst().getRaw());
					bw.writeUInt32(page.getSecond().getRaw());
				}
			}
			bw.flush();
			retVal = ms.toArray();
		}
		finally
		{
			if (ms != null)
			{
				ms.dispose();
			}
		}
		return retVal;
	}
	
	@Override
	public int getFlags()
	{
		// 24 per entry plus 8, matching the toBytes size for nonzero versions: 2 entries give 56.
		return 24 * getEntries().size() + 8;
	}
	
	@Override
	public int getLength2()
	{
		return 3;
	}
	
	@Override
	public void writeHeader(PstFile store)
	{
		if (store.freeBlock(store.getBlockEntry(getState().getAddress()), getState().getCount(), getOffset()))
		{
			for (LeafEntry e : getEntries())
			{
				// The first block is always visited; the second only when its pointer is not zero.
				store.getBlockNode(e.getFirst()).writeHeader(store);
				
				if (!e.getSecond().isZero())
				{
					store.getBlockNode(e.getSecond()).writeHeader(store);
				}
			}
		}
	}
	
	@Override
	LeafEntry findNode(NodeId id, PstFile store)
	{
		// Linear scan that returns the entry whose key value equals the id's, or null.
		for (LeafEntry e : getEntries())
		{
			if (e.getKey().getValue() == id.getValue())
			{
				return e;
			}
		}
		return null;
	}
	
	@Override
	LeafEntry findNodeAt(int nodeType, PstFile store)
	{
		for (LeafEntry e : getEntries())
		{
			// Returns the first entry in key order whose NodeId type matches.
			if (e.getKey().getType() == nodeType)
			{
				return e;
			}
		}
		return null;
	}
	
	@Override
	public byte[] readHeader(PstFile store)
	{
		IGenericList<byte[]> blocks = new List<byte[]>();
		
		// Only each entry's first block contributes a header.
		for (LeafEntry e : getEntries())
		{
			ContentCodec node = store.getBlockNode(e.getFirst());
			blocks.addItem(node.readHeader(store));
		}
		
		return ByteArrayJoiner.join(blocks);
	}
	
	@Override
	public void encodeContent(NodeId id, PstFile store, IGenericList<BlockPointer> blocks)
	{
		// Only the matching entry's first block is encoded; with no match, blocks is left
		// unchanged.
		LeafEntry leaf = findNode(id, store);
		if (leaf != null)
		{
			ContentCodec node = store.getBlockNode(leaf.getFirst());
			node.encodeContent(id, store, blocks);
		}
	}
	
	@Override
	void populateChildren(NodeId nid, BlockHeader block, LeafEntry leaf, IGenericList<LeafEntry> children, PstFile store)
	{
		replaceEntry(leaf);
		// With children, the whole entry list is written anew under nid and the old block freed;
		// otherwise the page is serialized back into the existing block.
		if (children.size() > 0)
		{
			addEntries(children);
			store.writeEntries(getEntries(), nid);
			store.freeBlockData(getState().getAddress());
		}
		else
		{
			store.writeBlockRaw(toBytes(store.getFormat()), block.getBlockRef(), false);
		}
	}
	
	@Override
	IGenericList<LeafEntry> getChildren(PstFile store)
	{
		// Returns a new list, so callers adding to it do not change this page.
		IGenericList<LeafEntry> children = new List<LeafEntry>();
		for (LeafEntry e : getEntries())
		{
			children.addItem(e);
		}
		return children;
	}
}
