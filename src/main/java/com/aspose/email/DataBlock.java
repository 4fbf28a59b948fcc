/*
 * Represents one stored data block held in memory with its block descriptor, and implements the
 * node operations for that single-block case. It can replace its bytes in place, grow into a
 * two-block chunk, free itself, and report its one block address. Both write paths accept 1 to
 * 8176 bytes. They write those bytes as a new block before updating the file's block table.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;

class DataBlock extends AbstractNode2
{
	private byte[] data;
	public final byte[] getData()
	{
		return this.data;
	}
	public DataBlock(byte[] data, int offset, BlockDescriptor state)
	{
		this.data = data;
		setIndex(offset);
		setState(state);
	}

	@Override
	public int getFlags()
	{
		return getData().length;
	}

	@Override
	public int getLength2()
	{
		return 0;
	}

	@Override
	BlockRef createNode(NodeId nodeId, BlockPointer parent, byte[] data, PstFile file)
	{
		if (data == null || data.length == 0)
		{
			throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
		}
		if (data.length > 8176)
		{
			throw new InvalidOperationException("The data of block cannot be exceeds 8176 bytes in size");
		}
		BlockRef result = file.writeBlockBytes(data, true);
		// The old entry is read only to carry its limit over to the new header; with a node id the
		// node's entry is updated, otherwise the old block entry is replaced directly.
		BlockHeader blockId = file.getBlockEntry(getState().getAddress());
		BlockHeader newBlockInfo = new BlockHeader(result, data.length & 0xFFFF, blockId.getLimit());
		if (nodeId != null)
		{
			file.updateNodeBlockEntry(nodeId, newBlockInfo);
		}
		else
		{
			file.replaceBlockEntry(blockId, newBlockInfo);
		}
		this.data = data;
		// The descriptor is rebuilt from the new block so that later calls such as writeHeader and
		// getBlock address it; length is kept as an unsigned 16-bit value, which 8176 always fits.
		setState(new BlockDescriptor(data.length & 0xFFFF, MapiPropertyUtils.checksumOf(result.getPosition(), result.getTarget()), MapiPropertyUtils.computeHash(data), result.getTarget()));
		return result;
	}

	@Override
	BlockRef parseNode(NodeId nodeId, byte[] data, PstFile file)
	{
		if (data == null || data.length == 0)
		{
			throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
		}
		if (data.length > 8176)
		{
			throw new InvalidOperationException("The data of block cannot be exceeds 8176 bytes in size");
		}
		BlockRef result = file.writeBlockBytes(data, true);
		file.saveBlockEntry(new BlockHeader(result, data.length & 0xFFFF, 2));
		DataChunk dataChunk = new DataChunk();
		dataChunk.setCount(2);
		// The total is the old count read as unsigned 16 bits plus the new bytes, so 8000 held and
		// 500 appended gives 8500; the chunk lists the old block first, then the new one.
		dataChunk.setTotalLength((long)((getState().getCount() & 0xFFFF) + Array.boxing(data).getLength()));
		dataChunk.getBlockRefs().addItem(getState().getAddress());
		dataChunk.getBlockRefs().addItem(result.getTarget());
		BlockHeader blockId = file.getBlockEntry(getState().getAddress());
		BlockRef indexRef = file.writeNode(dataChunk);
		BlockHeader newBlockInfo = new BlockHeader(indexRef, dataChunk.getFlags() & 0xFFFF, blockId.getLimit());
		if (nodeId != null)
		{
			file.setNodeBlock(nodeId, newBlockInfo);
		}
		else
		{
			file.saveBlockEntry(newBlockInfo);
		}
		// This object keeps its old data and descriptor here; only the returned chunk reference
		// points at both blocks.
		return indexRef;
	}

	@Override
	public void writeHeader(PstFile file)
	{
		file.freeBlock(file.getBlockEntry(getState().getAddress()), getState().getCount(), getOffset());
	}

	@Override
	int computeSize(PstFile file)
	{
		// A lone data block always counts as one block.
		return 1;
	}

	@Override
	public byte[] readHeader(PstFile file)
	{
		return getData();
	}

	@Override
	public void encodeContent(NodeId nodeId, PstFile file, IGenericList<BlockPointer> store)
	{
		store.addItem(getState().getAddress());
	}

	@Override
	BlockPointer getBlock(int index, PstFile file)
	{
		// Only index 0 exists, because the node holds exactly one block.
		if (index != 0)
		{
			throw new ArgumentOutOfRangeException(IntegerHelper.formatInt32(index, CultureHelper.getDefault()), MessageDecoder.decode(new byte[]{}));
		}
		return getState().getAddress();
	}

	final DataBlock copy()
	{
		// The bytes are copied so the copy can change apart from this one, but the same descriptor
		// object is passed to it.
		byte[] payload = new byte[this.data.length];
		Array.copy(Array.boxing(this.data), Array.boxing(payload), this.data.length);
		return new DataBlock(payload, getOffset(), getState());
	}
}
