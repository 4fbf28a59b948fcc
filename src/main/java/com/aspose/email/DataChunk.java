/*
 * Manages a node that lists, in order, the pointers to the data blocks of one stream stored in a
 * PstFile, along with the stream's total length and block count. writeChunks splits a whole byte
 * array into blocks and writes one chunk over them. parseNode appends one block, and when the
 * chunk is already full it builds a second chunk and a ChunkedBlock root over both. createNode
 * swaps the content of one child block. After each change the node is rewritten through writeNode,
 * and either the parent's entry or the chunk's own entry is moved to the new address. readHeader
 * joins the child blocks' data in list order, and writeHeader frees the node and then its
 * children.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.ArrayCopier;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;

/// <summary>
/// The datablock chunk.
/// </summary>

class DataChunk extends AbstractNode2 {
    /**
     * A version of a record.
     */
    private final byte majorVersion = 1;
    /**
     * A release version of a record.
     */
    private final byte minorVersion = 1;
    /**
     * Gets the major version.
     */
    public final byte getMajorVersion() {
        return majorVersion;
    }
    /**
     * Gets the minor version.
     */
    public final byte getMinorVersion() {
        return minorVersion;
    }
    /**
     * Total length of data in the node.
     */
    private long totalLength;
    /**
     * Gets Total length of data in the node.
     */
    public final long getTotalLength() {
        return totalLength;
    }
    /**
     * The updates in createNode and parseNode mask this value to its low 32 bits, so it behaves as
     * an unsigned 32-bit length held in a long.
     */
    public final void setTotalLength(long value) {
        totalLength = value;
    }
    /**
     * References to the child data blocks.
     */
    private List<BlockPointer> blockRefs;
    /**
     * This returns the field itself, not a copy, so writeChunks and parseNode add references to
     * this chunk directly through it.
     */
    public final List<BlockPointer> getBlockRefs() {
        return blockRefs;
    }

    /**
     * Gets the pointers of the blocks the chunk holds (its block references).
     */
    public final List<BlockPointer> getChildren() {
        return getBlockRefs();
    }

    /**
     * Gets the total length of data in the node.
     */
    public final long getTotalSize() {
        return getTotalLength();
    }

    public final void setTotalSize(long value) {
        setTotalLength(value);
    }
    /**
     * Count of the child nodes in the data block.
     */
    private int count;
    /**
     * Gets count of the child nodes in the data block.
     */
    public final int getCount() {
        return count;
    }
    /**
     * The count is kept apart from blockRefs.size(). parseNode raises both together, writeChunks
     * sets it from the list size, and createNode leaves it alone because it replaces a reference
     * in place.
     */
    public final void setCount(int value) {
        count = value;
    }

    /**
     * Initializes a new instance of the DataChunk class.
     */
    public DataChunk() {
        blockRefs = new List<BlockPointer>();
    }

    /**
     * Gets the size.
     */
    @Override
    public int getFlags() {
        // This allows eight bytes per block reference plus eight more. A chunk with 3 references
        // gives 8 * 4 = 32, an empty chunk gives 8, and a full chunk of 1021 references gives 8 *
        // 1022 = 8176, which equals the largest data block allowed.
        return 8 * (getBlockRefs().size() + 1);
    }

    /**
     * Gets the type.
     */
    @Override
    public int getLength2() {
        return 1;
    }

    @Override
    BlockRef createNode(NodeId parent, BlockPointer node, byte[] newValue, PstFile context) {
        // Both checks run before anything is written, so a rejected value leaves the file
        // untouched.
        if (newValue == null || newValue.length == 0) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}),
                    MessageDecoder.decode(new byte[]{}));
        }
        // A single block holds at most 8176 bytes. Larger data has to go through writeChunks,
        // which splits it.
        if (newValue.length > 8176) {
            throw new InvalidOperationException("The data of block cannot be exceeds 8176 bytes in size");
        }

        BlockRef blockRef = context.writeBlockBytes(newValue, true);
        BlockHeader currentNodeBlockEntry = context.getBlockEntry(node);
        BlockHeader dataBlockEntry = new BlockHeader(blockRef,
                Array.boxing(newValue).getLength(),
                currentNodeBlockEntry.getLimit());
        context.replaceBlockEntry(currentNodeBlockEntry, dataBlockEntry);
        // Only the size difference is applied. For example, with a total of 10000, an old block of
        // 8176 and a new value of 500, the result is 10000 - 8176 + 500 = 2324. Block sizes never
        // exceed 8176, so the 16-bit mask keeps them whole.
        totalLength = (totalLength & 0xffffffffL)
                - (currentNodeBlockEntry.getSize() & 0xffff)
                + (dataBlockEntry.getSize() & 0xffff);
        // Every reference with a matching address is repointed, not just the first one found.
        for (int r = 0; r < blockRefs.size(); r++) {
            if (blockRefs.get_Item(r).getAddress() == node.getAddress()) {
                blockRefs.set_Item(r, blockRef.getTarget());
            }
        }

        // The chunk's own entry is read before writeNode so that its limit carries over to the
        // entry for the rewritten chunk.
        BlockHeader blockEntry = context.getBlockEntry(getState().getAddress());
        BlockRef newRootNode = context.writeNode(this);
        BlockHeader result = new BlockHeader(newRootNode, getFlags(), blockEntry.getLimit());

        // When there is a parent, the parent's reference to this chunk is updated. Without one,
        // the chunk is a root and its own entry is replaced directly.
        if (parent != null) {
            context.updateNodeBlockEntry(parent, result);
        } else {
            context.replaceBlockEntry(blockEntry, result);
        }
        return newRootNode;
    }

    @Override
    BlockRef parseNode(NodeId parent, byte[] newValue, PstFile context) {
        if (newValue == null || newValue.length == 0) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}),
                    MessageDecoder.decode(new byte[]{}));
        }
        if (newValue.length > 8176) {
            throw new InvalidOperationException("The data of block cannot be exceeds 8176 bytes in size");
        }

        BlockRef blockRef = context.writeBlockBytes(newValue, true);
        // The new block's entry is saved before the branch below, so both paths can refer to the
        // block.
        context.saveBlockEntry(new BlockHeader(blockRef, Array
                .boxing(newValue).getLength(), 2));

        BlockRef result;
        // At 1021 references getFlags already reaches 8176, so the chunk is full. This chunk is
        // then left unchanged, and a new chunk holding only the new block is placed beside it.
        if (getBlockRefs().size() == 1021) {
            // The chunk is full: move the new block to a new chunk under a new root.
            DataChunk chunk = new DataChunk();
            chunk.setCount(1);
            chunk.setTotalLength((long) Array.boxing(newValue).getLength());
            chunk.getBlockRefs().addItem(blockRef.getTarget());

            BlockRef dataChunkRef = context.writeNode(chunk);
            context.saveBlockEntry(new BlockHeader(dataChunkRef,
                    chunk.getFlags(), 2));

            ChunkedBlock root = new ChunkedBlock();
            root.setCount(2);
            // The root's size is this chunk's masked length plus the new block's length. For
            // example, 100000 + 300 gives 100300.
            root.setTotalSize(
                    (getTotalLength() & 0xffffffffL)
                            + Array.boxing(newValue).getLength());
            // The existing chunk is added first and the new one second, so reading through the
            // root keeps the data in order.
            root.getChildren().addItem(getState().getAddress());
            root.getChildren().addItem(dataChunkRef.getTarget());

            BlockHeader chunkedNodeBlockEntry =
                    context.getBlockEntry(getState().getAddress());
            BlockRef newRootNode = context.writeNode(root);
            BlockHeader rootNodeBlockEntry = new BlockHeader(newRootNode,
                    root.getFlags() & 0xffff, chunkedNodeBlockEntry.getLimit());
            // With a parent, the parent is pointed at the new root. Without one, the root's entry
            // is saved as a new entry, and this chunk's own entry stays in place for the chunk it
            // still describes.
            if (parent != null) {
                context.setNodeBlock(parent, rootNodeBlockEntry);
            } else {
                context.saveBlockEntry(rootNodeBlockEntry);
            }

            result = newRootNode;
        } else {
            // In the normal path the reference, count and length all grow together before the
            // chunk is rewritten.
            getBlockRefs().addItem(blockRef.getTarget());
            count++;
            totalLength = (totalLength & 0xffffffffL)
                    + (Array.boxing(newValue).getLength() & 0xffffffffL);

            BlockHeader blockEntry =
                    context.getBlockEntry(getState().getAddress());
            BlockRef newRootNode = context.writeNode(this);
            BlockHeader rootNode = new BlockHeader(newRootNode,
                    getFlags() & 0xffff, blockEntry.getLimit());

            if (parent != null) {
                context.updateNodeBlockEntry(parent, rootNode);
            } else {
                context.replaceBlockEntry(blockEntry, rootNode);
            }
            result = newRootNode;
        }
        return result;
    }

    /**
     * Unlink block from file.
     *
     * @param context Parent file.
     */
    @Override
    public void writeHeader(PstFile context) {
        // A null context is rejected before the file is touched.
        ArgumentGuard.requireNonNull(context, MessageDecoder.decode(new byte[]{}));

        BlockHeader blockEntry = context.getBlockEntry(getState().getAddress());
        // The child blocks are released only when freeBlock reports success for the chunk's own
        // entry. Otherwise the referenced data blocks stay allocated.
        if (context.freeBlock(
                blockEntry,
                getState().getCount(),
                getOffset())) {
            for (BlockPointer r : getBlockRefs()) {
                context.releaseBlock(r);
            }
        }
    }

    /**
     * Splits input into consecutive blocks of up to 8176 bytes and writes one chunk over them. For
     * example, 20000 bytes become blocks of 8176, 8176 and 3648, giving a count of 3, a total
     * length of 20000 and flags of 32. Empty input produces a chunk with no references.
     */
    static BlockRef writeChunks(byte[] input, PstFile context) {
        int offset = 0;
        byte[] buffer = new byte[8176];

        DataChunk result = new DataChunk();
        List<BlockHeader> headers = new List<BlockHeader>();

        while (offset < input.length) {
            if (input.length - offset
                    < buffer.length) {
                // The last piece gets a buffer sized to the remainder, so the block carries no
                // leftover bytes from the earlier, larger buffer.
                buffer = new byte[input.length - offset];
            }

            ArrayCopier.copy(Array.boxing(input), offset, Array.boxing(buffer), 0, buffer.length);
            offset += buffer.length;
            BlockRef blockRef = context.writeBlockBytes(buffer, true);
            headers.addItem(new BlockHeader(blockRef,
                    Array.boxing(buffer).getLength(), 2));
            result.getBlockRefs().addItem(blockRef.getTarget());
        }

        result.setCount(result.getBlockRefs().size());
        result.setTotalLength((long) Array.boxing(input).getLength());
        BlockRef dataChunkRef = context.writeNode(result);
        headers.addItem(new BlockHeader(dataChunkRef, result.getFlags(), 2));
        // All entries are saved in one batch only after the chunk node is written, with the
        // chunk's own entry last.
        context.saveBlockEntries(headers);

        return dataChunkRef;
    }

    /**
     * Gets the count of child blocks of the node.
     *
     * @param context Parent file.
     */
    @Override
    int computeSize(PstFile context) {
        // The size reported here is the stored count of child blocks, not a byte length.
        return this.getCount();
    }

    /**
     * Serialize node.
     *
     * @param context Parent file.
     */
    @Override
    public byte[] readHeader(PstFile context) {
        List<byte[]> data = new List<byte[]>();
        for (BlockPointer r : getBlockRefs()) {
            // Each reference is cast to DataBlock, so a reference that resolves to any other node
            // type causes a ClassCastException.
            DataBlock chunk = ((DataBlock) context.getBlockNode(r));
            data.addItem(chunk.getData());
        }
        return StreamUtil.concat(data);
    }

    /// <summary>
    /// Collects references to the blocks and nodes nested to the node.
    /// </summary>
    @Override
    public void encodeContent(NodeId parent, PstFile context, IGenericList<BlockPointer> list) {
        // Only direct block references are collected. The parent argument is unused, and nothing
        // is looked up in the file.
        for (BlockPointer r : getBlockRefs()) {
            list.addItem(r);
        }
    }

    /**
     * Gets the block by index.
     *
     * @param index   Index of the child block.
     * @param context Parent filter file.
     * @return The block.
     */
    @Override
    BlockPointer getBlock(int index, PstFile context) {
        return getBlockRefs().get_Item(index);
    }
}
