/*
 * Acts as the level-1 page of a sorted two-level index: each IndexEntry maps a node-id key to the
 * block of a LeafPage, and lookups, header reads and content encoding go to those leaves in
 * ascending key order. populateChildren swaps an updated LeafEntry into the leaf that holds it and
 * appends new child entries. When the last leaf has room it takes the children, otherwise a new
 * leaf does; the leaf is written through the PstFile. A rebuilt copy of this page is then written,
 * and the node's subnode block is pointed at it.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.generic.SortedList;

class IndexPage extends AbstractNode
{
	/**
	 * Keyed by each entry's NodeId value, so getEntries returns sub-pages in ascending key order.
	 */
	private final SortedList<Long, IndexEntry> entries = new SortedList<Long, IndexEntry>(LongKeyComparer.getInstance());
	
	/**
	 Gets the entries.
	 
	 @return The entries.
	 */	
	public final IGenericList<IndexEntry> getEntries()
	{
		return entries.getValues();
	}
	
	/**
	 * Level 1 means the entries point at LeafPage blocks, whose level is 0.
	 */
	private byte level = (byte) 1;
	
	/**
	 Gets the level.
	 
	 @return The level.
	 */	
	public final byte getLevel()
	{
		return level;
	}
	
	/**
	 * Set only from the constructor's list size; addEntry and replaceEntry leave it unchanged, and
	 * findLeafWithRoom uses it to pick the last sub-page.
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
	
	/**
	 Initializes a new instance.
	 
	 @param subPages The sub pages.
	 */	
	public IndexPage(IGenericList<IndexEntry> subPages)
	{
		ArgumentGuard.checkNotNull(subPages, StringDecoder.decode(new byte[]{}));
		
		kind = (byte) 2;
		
		level = (byte) 1;
		
		// Keeps only the low 16 bits, so a list of 70000 entries gives a count of 4464.
		count = subPages.size() & 0xffff;
		
		for (IndexEntry sp : subPages)
		{
			entries.addItem(sp.getKey().getValue(), sp);
		}
	}
	
	/**
	 Adds the entry.
	 
	 @param entry The entry.
	 */	
	public final void addEntry(IndexEntry entry)
	{
		entries.addItem(entry.getKey().getValue(), entry);
	}
	
	/**
	 Replaces the entry.
	 
	 @param entry The entry.
	 */	
	private void replaceEntry(IndexEntry entry)
	{
		// Removing first lets an entry with an existing key take that key's place instead of being
		// added alongside it.
		entries.removeItemByKey(entry.getKey().getValue());
		entries.addItem(entry.getKey().getValue(), entry);
	}
	
	/**
	 Updates the parent link.
	 
	 @param store The store.
	 @param id The identifier.
	 */	
	private void updateParentLink(PstFile store, NodeId id)
	{
		// writeNode stores this page and returns its block; with a node id, that node's entry is
		// re-saved with its subnode block set to the new target.
		BlockRef storePage = store.writeNode(this);
		if (id != null)
		{
			NodeEntry externalID = store.getNodeEntry(id);
			externalID.setSubnodeBlock(storePage.getTarget());
			store.saveNodeEntry(externalID);
		}
	}
	
	/**
	 Finds leaf with room.
	 
	 @param addedEntries The added entries.
	 @param store The store.
	 @return The last leaf page if it can take the added entries, otherwise null.
	 */	
	private LeafPage findLeafWithRoom(int addedEntries, PstFile store)
	{
		if (entries != null && entries.size() > 0)
		{
			// Takes the sub-page at count - 1 as a LeafPage; a leaf holding 300 entries accepts 7
			// more (307) but not 8.
			LeafPage backIndex = (LeafPage) store.getBlockNode(getEntries().get_Item((getCount() & 0xffff) - 1).getValue());
			if (backIndex.getEntries().size() + addedEntries <= 307)
			{
				return backIndex;
			}
		}
		return null;
	}
	
	@Override
	public int getFlags()
	{
		// 16 per entry plus 8, so 3 entries give 56.
		return 16 * getEntries().size() + 8;
	}
	
	@Override
	public int getLength2()
	{
		return 4;
	}
	
	private byte kind = (byte) 2;
	
	/**
	 Gets the kind.
	 
	 @return The kind.
	 */	
	public final byte getKind()
	{
		return kind;
	}
	
	@Override
	public void writeHeader(PstFile store)
	{
		// Child headers are written, each through its own writeHeader, only when freeBlock reports
		// true.
		if (store.freeBlock(store.getBlockEntry(getState().getAddress()), getState().getCount(), getOffset()))
		{
			for (IndexEntry e : getEntries())
			{
				ContentCodec node = store.getBlockNode(e.getValue());
				node.writeHeader(store);
			}
		}
	}
	
	@Override
	LeafEntry findNode(NodeId id, PstFile store)
	{
		for (IndexEntry e : getEntries())
		{
			// tryCast yields null for a block that is not a LeafPage, and such blocks are skipped.
			LeafPage leaf = ArrayHelper.tryCast(store.getBlockNode(e.getValue()), LeafPage.class);
			
			if (leaf != null)
			{
				LeafEntry result = leaf.findNode(id, store);
				if (result != null)
				{
					return result;
				}
			}
		}
		return null;
	}
	
	@Override
	LeafEntry findNodeAt(int nodeType, PstFile store)
	{
		for (IndexEntry e : getEntries())
		{
			LeafPage leaf = ArrayHelper.tryCast(store.getBlockNode(e.getValue()), LeafPage.class);
			
			if (leaf != null)
			{
				LeafEntry result = leaf.findNodeAt(nodeType, store);
				if (result != null)
				{
					return result;
				}
			}
		}
		return null;
	}
	
	@Override
	public byte[] readHeader(PstFile store)
	{
		// Concatenates each child's readHeader output in key order.
		IGenericList<byte[]> blocks = new List<byte[]>();
		
		for (IndexEntry e : getEntries())
		{
			ContentCodec leafPage = store.getBlockNode(e.getValue());
			blocks.addItem(leafPage.readHeader(store));
		}
		
		return ByteArrayJoiner.join(blocks);
	}
	
	@Override
	public void encodeContent(NodeId id, PstFile store, IGenericList<BlockPointer> blocks)
	{
		for (IndexEntry e : getEntries())
		{
			ContentCodec indexPage = store.getBlockNode(e.getValue());
			indexPage.encodeContent(id, store, blocks);
		}
	}
	
	/**
	 Initializes a new instance.
	 */	
	public IndexPage()
	{
	}
	
	@Override
	void populateChildren(NodeId nid, BlockHeader block, LeafEntry leaf, IGenericList<LeafEntry> children, PstFile store)
	{
		// First finds which leaf already holds the updated entry's key; if none does, the method
		// changes nothing.
		LeafPage backIndex = null;
		LeafEntry entry = null;
		for (IndexEntry e : getEntries())
		{
			backIndex = ArrayHelper.tryCast(store.getBlockNode(e.getValue()), LeafPage.class);
			
			if (backIndex == null)
			{
				continue;
			}
			
			entry = backIndex.findNode(leaf.getKey(), store);
			
			if (entry != null)
			{
				break;
			}
		}
		
		if (entry != null)
		{
			backIndex.replaceEntry(leaf);
			boolean isNew = false;
			if (children.size() > 0)
			{
				// A full leaf (307 entries) is first written back in place with the replaced
				// entry, then the last leaf is checked for room for the children.
				if (backIndex.getEntries().size() >= 307)
				{
					BlockHeader xblock = store.getBlockEntry(backIndex.getState().getAddress());
					store.writeBlockRaw(backIndex.toBytes(store.getFormat()), xblock.getBlockRef(), false);
					backIndex = findLeafWithRoom(children.size(), store);
				}
				
				if (backIndex == null)
				{
					isNew = true;
					backIndex = new LeafPage();
				}
				
				backIndex.addEntries(children);
				// writeEntries stores the leaf under nid; the new index entry is keyed by the
				// leaf's lowest key, its first entry in sorted order.
				BlockPointer value = store.writeEntries(backIndex.getEntries(), nid);
				
				IndexEntry subPage = new IndexEntry(backIndex.getEntries().get_Item(0).getKey().getValue(), value.getAddress(), store.getFormat());
				
				if (isNew)
				{
					addEntry(subPage);
				}
				else
				{
					// The sub-page's old block is freed before its entry is replaced with the one
					// pointing at the newly written leaf.
					for (IndexEntry e2 : getEntries())
					{
						if (e2.getKey().getValue() == subPage.getKey().getValue())
						{
							store.freeBlockData(e2.getValue());
						}
					}
					
					replaceEntry(subPage);
				}
				
				// A fresh page built from the current entries is written and linked to nid, then
				// this page's old block is freed.
				IndexPage updated = new IndexPage(getEntries());
				updated.updateParentLink(store, nid);
				store.freeBlockData(getState().getAddress());
			}
			else
			{
				// Without children, the leaf is rewritten into its existing block.
				BlockHeader xblock = store.getBlockEntry(backIndex.getState().getAddress());
				store.writeBlockRaw(backIndex.toBytes(store.getFormat()), xblock.getBlockRef(), false);
			}
		}
	}
	
	@Override
	IGenericList<LeafEntry> getChildren(PstFile store)
	{
		IGenericList<LeafEntry> children = new List<LeafEntry>();
		for (IndexEntry e : getEntries())
		{
			// Flattens every leaf's entries in key order; the cast expects each sub-page to be a
			// LeafPage.
			LeafPage page = (LeafPage) store.getBlockNode(e.getValue());
			for (LeafEntry p : page.getEntries())
			{
				children.addItem(p);
			}
		}
		return children;
	}
}
