package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.ArrayCopier;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;

/** 
 Represents block of type 2.
*/
class ChunkedBlock extends AbstractNode2 {
	/**
	 Gets references to child-chunks (DataChunk objects).
	*/
	private List<BlockPointer> children = new List<BlockPointer>();
	public final List<BlockPointer> getChildren() {
		return children;
	}
	
	private final byte leafKind = 0x1;
	/**
	 Gets kind of leaf nodes (if exist for current kind of node).
	*/
	public final byte getLeafKind() {
		return leafKind;
	}
	
	private final byte nodeKind = 0x2;
	/**
	 Gets kind of non-leaf nodes (if exist for current kind of node).
	*/
	public final byte getNodeKind() {
		return nodeKind;
	}
	
	/**
	 Gets count of children (total children).
	*/
	private int count;
	public final int getCount() {
		return count;
	}
	public final void setCount(int value) {
		count = value;
	}
	
	/**
	 Gets total size of children.
	*/
	private long totalSize;
	public final long getTotalSize() {
		return totalSize;
	}
	public final void setTotalSize(long value) {
		totalSize = value;
	}
	
	@Override
	public int getFlags() {
		return 8 * (this.getChildren().size() + 1);
	}
	
	@Override
	public int getLength2() {
		return 2;
	}
	
	@Override
	BlockRef createNode(NodeId id, BlockPointer parentPointer, byte[] data, PstFile file) {
		if ((data == null) || (data.length == 0)) {
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}),
				StringDecoder.decode(new byte[] {}));
		}
		if (data.length > 8176) {
			throw new InvalidOperationException("The data of block cannot be exceeds 8176 bytes in size");
		}
		
		//Append child to chunks
		DataChunk dc;
		BlockRef newRef;
		
		for (int i = 0; i < this.getChildren().size(); i++) {
			dc = (DataChunk)file.getBlockNode(this.getChildren().get_Item(i));
			long totalSize = dc.getTotalSize();
			
			for (BlockPointer child :  dc.getChildren()) {
				if (child.getAddress() == parentPointer.getAddress()) {
					//Write node and update parent
					newRef = dc.createNode(null, parentPointer, data, file);
					this.setTotalSize((this.getTotalSize() & 0xffffffffL) - (totalSize & 0xffffffffL) + (dc.getTotalSize() & 0xffffffffL));
					this.getChildren().set_Item(i, newRef.getTarget());
					
					//Update block structure
					BlockHeader oldChunkHeader = file.getBlockEntry(this.getState().getAddress());
					newRef = file.writeNode(this);
					BlockHeader newHeader = new BlockHeader(newRef, this.getFlags() & 0x0000ffff, oldChunkHeader.getLimit());
					if (id != null) {
						file.updateNodeBlockEntry(id, newHeader);
					} else {
						file.replaceBlockEntry(oldChunkHeader, newHeader);
					}
					
					return newRef;
				}
			}
		}
		
		return null;
	}
	
	@Override
	BlockRef parseNode(NodeId id, byte[] data, PstFile file) {
		if ((data == null) || (data.length == 0)) {
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}),
				StringDecoder.decode(new byte[] {}));
		}
		if (data.length > 8176) {
			throw new InvalidOperationException("The data of block cannot be exceeds 8176 bytes in size");
		}
		
		//Write bytes to file
		BlockRef ptr = file.writeBlockBytes(data, true);
		
		//Save the block
		file.saveBlockEntry(new BlockHeader(ptr, Array.boxing(data).getLength(), 2));
		
		//Update block chunk
		DataChunk dc = this.findWritableChunk(file);
		if (dc != null) { //Okay, We can write
			dc.getChildren().addItem(ptr.getTarget());
			dc.setCount(dc.getCount() + 1);
			dc.setTotalSize(dc.getTotalSize() + Array.boxing(data).getLength());
			
			//Update block structure
			BlockHeader oldChunkHeader = file.getBlockEntry(dc.getState().getAddress());
			BlockRef newRef = file.writeNode(dc);
			file.replaceBlockEntry(oldChunkHeader, new BlockHeader(newRef, dc.getFlags(), 2));
			
			//Update leaf child
			for (int i = 0; i < this.getChildren().size(); i++) {
				if (this.getChildren().get_Item(i).getAddress() == oldChunkHeader.getBlockRef().getPointer().getAddress()) {
					this.getChildren().set_Item(i, newRef.getTarget());
				}
			}
			
			//Increase total size
			this.setTotalSize(this.getTotalSize() + Array.boxing(data).getLength());
			
			//Save ourself
			BlockHeader ourSelfHeader = file.getBlockEntry(this.getState().getAddress());
			ptr = file.writeNode(this);
			BlockHeader newSelfHeader = new BlockHeader(ptr, this.getFlags() & 0x0000ffff, ourSelfHeader.getLimit());
			if (id != null) {
				file.updateNodeBlockEntry(id, newSelfHeader);
			} else {
				file.replaceBlockEntry(ourSelfHeader, newSelfHeader);
			}
			
			return ptr;
		} else { //Current chunks cannot be written, we should add another chunk
			if (this.getChildren().size() == 0x40) {
				throw new InvalidOperationException(StringDecoder.decode(new byte[] {}));
			}
			
			//Ok, then create a new chunk
			dc = new DataChunk();
			dc.setCount(1);
			dc.setTotalSize(Array.boxing(data).getLength());
			dc.getChildren().addItem(ptr.getTarget());
			
			//Update data structure
			BlockRef dataChunkPtr = file.writeNode(dc);
			file.saveBlockEntry(new BlockHeader(dataChunkPtr, dc.getFlags(), 2));
			
			//Update chunked block
			this.setCount(this.getCount() + 1);
			this.setTotalSize((this.getTotalSize() & 0xffffffffL) + Array.boxing(data).getLength());
			this.getChildren().addItem(dataChunkPtr.getTarget());
			
			//Update block structure
			BlockHeader oldChunkHeader = file.getBlockEntry(this.getState().getAddress());
			BlockRef newBlockRef = file.writeNode(this);
			BlockHeader newHeader = new BlockHeader(newBlockRef, this.getFlags() & 0x0000ffff, oldChunkHeader.getLimit());
			if (id != null) {
				file.updateNodeBlockEntry(id, newHeader);
			} else {
				file.replaceBlockEntry(oldChunkHeader, newHeader);
			}
			
			return newBlockRef;
		}
	}
	
	/** 
	 Writes children of current node.
	 
	 @param file descriptor of the PST file
	*/
	@Override
	public void writeHeader(PstFile file) {
		ArgumentValidator.check(file, StringDecoder.decode(new byte[] {}));
		
		//Relocate ourself
		BlockHeader oldBlockHeader = file.getBlockEntry(this.getState().getAddress());
		boolean childrenShouldBeWritten = file.freeBlock(oldBlockHeader, this.getState().getCount(), this.getOffset());
		
		if (childrenShouldBeWritten == false) {
			return;
		}
		
		//Write children
		for (BlockPointer child : this.getChildren()) {
			ContentCodec childNode = file.getBlockNode(child);
			childNode.writeHeader(file);
		}
	}
	
	static BlockRef buildChunks(byte[] data, PstFile file) {
		//Define necessary parameters
		int dataOffset = 0;
		byte[] currentData = new byte[8176];
		int chunkTotalSize = 0;
		
		//firstly, we create block
		ChunkedBlock chunkedBlock = new ChunkedBlock();
		chunkedBlock.setTotalSize(Array.boxing(data).getLength());
		
		//Then we create a new chunk
		DataChunk dataChunk = new DataChunk();
		
		//Then, to split data, we write them
		while (dataOffset < data.length) {
			if (data.length - dataOffset < currentData.length) {
				currentData = new byte[data.length - dataOffset];
			}
			
			ArrayCopier.copy(Array.boxing(data), dataOffset, Array.boxing(currentData), 0, currentData.length);
			dataOffset += currentData.length;
			chunkTotalSize += currentData.length;
			
			//Then, write currentData
			BlockRef bdp = file.writeBlockBytes(currentData, true);
			file.saveBlockEntry(new BlockHeader(bdp, Array.boxing(currentData).getLength(), 2));
			
			//And add them to DataChunk
			dataChunk.getChildren().addItem(bdp.getTarget());
			
			//If dataOffset == data.Length, we are done
			if ((dataChunk.getChildren().size() == 1021) || (dataOffset == data.length)) {
				//Write dataChunk, and reset for another
				dataChunk.setCount(dataChunk.getChildren().size());
				dataChunk.setTotalSize(chunkTotalSize);
				BlockRef newChunkRef = file.writeNode(dataChunk);
				file.saveBlockEntry(new BlockHeader(newChunkRef, dataChunk.getFlags(), 2));
				
				//Add it to children
				chunkedBlock.getChildren().addItem(newChunkRef.getTarget());
				
				//Reset counter
				chunkTotalSize = 0; //reset counter
				if (dataOffset != data.length) { //reset dataChunk, if we need it
					dataChunk = new DataChunk();
				}
			}
		}
		
		//Set counters
		chunkedBlock.setCount(chunkedBlock.getChildren().size());
		
		//Write block
		BlockRef chunkedBlockPtr = file.writeNode(chunkedBlock);
		file.saveBlockEntry(new BlockHeader(chunkedBlockPtr, chunkedBlock.getFlags(), chunkedBlock.getLength2()));
		
		return chunkedBlockPtr;
	}
	
	/** 
	 Implements actual size calcualtion of current node
	 
	 @param file Descriptor of physical file
	 @return Calculated size
	*/
	@Override
	int computeSize(PstFile file) {
		int total = 0;
		
		for (BlockPointer child : this.getChildren()) {
			DataChunk chunk = (DataChunk)file.getBlockNode(child);
			total = (((total & 0x0000ffff)) + (((chunk.getCount()) & 0x0000ffff)));
		}
		
		return total;
	}
	
	/** 
	 Serializes current object into byte array. Byte array has PST-like format.
	 
	 @param file Descriptor of physical file
	 @return Serialized object
	*/	
	@Override
	public byte[] readHeader(PstFile file) {
		List<byte[]> bytes = new List<byte[]>();
		
		for (BlockPointer child : this.getChildren()) {
			bytes.addItem(file.getBlockNode(child).readHeader(file));
		}
		
		return ByteArrayJoiner.join(bytes);
	}
	
	/** 
	 Encodes all children data.
	 
	 @param id ID of the node
	 @param file Descriptor of physical file
	 @param children Output list of child pointers
	*/
	@Override	
	public void encodeContent(NodeId id, PstFile file, IGenericList<BlockPointer> children) {
		for (BlockPointer child : this.getChildren()) {
			file.getBlockNode(child).encodeContent(id, file, children);
		}
	}
	
	/** 
	 Returns block pointer of child node.
	 
	 @param index Index of desired child
	 @param file Physical file
	 @return Desired block pointer
	*/
	@Override
	BlockPointer getBlock(int index, PstFile file) {
		int idx = index;
		
		for (BlockPointer bdp : this.getChildren()) {
			DataChunk chunk = ArrayHelper.castTo(file.getBlockNode(bdp), DataChunk.class);
			if (chunk != null) {
				if (idx < chunk.getChildren().size()) {
					return chunk.getChildren().get_Item(idx);
				} else {
					idx -= chunk.getChildren().size();
				}
			}
		}
		
		return BlockPointer.createEmpty();
	}
	
	private DataChunk findWritableChunk(PstFile file) {
		DataChunk currentDataChunk = (DataChunk)file.getBlockNode(this.getChildren().get_Item(this.getChildren().size() - 1));
		
		if (currentDataChunk.getChildren().size() < 1021) {
			return currentDataChunk;
		} else {
			//Current chunks cannot be written, try to write to previous chunks
			for (BlockPointer bp : this.getChildren()) {
				DataChunk dataChunk = (DataChunk)file.getBlockNode(bp);
				if (dataChunk.getChildren().size() < 1021) {
					return dataChunk;
				}
			}
			
			//Couldn't find appropriate chunk
			return null;
		}
	}
}
