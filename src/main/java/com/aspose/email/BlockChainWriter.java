/*
 * Builds a chain of 8176-byte data blocks in a PstFile from streamed bytes. write adds to a
 * pending buffer, which is zero-padded and stored as a full block once it would overflow; every
 * 1021 full blocks are listed under a leaf DataChunk. finish stores the rest and returns the top
 * pointer: a lone block, a leaf chunk, or a ChunkedBlock over the leaves. appendLink replaces
 * pending, so it has to run before write; it loads an existing chain so that new bytes extend it.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

class BlockChainWriter {
    private final PstFile storage;
    /**
     * Full blocks not yet listed in a leaf chunk; write flushes them into one when there are 1021.
     */
    private final IGenericList<BlockPointer> fullBlocks = new List<BlockPointer>();
    /**
     * Leaf chunks for the branch block, whether they were written here or reused from an existing
     * chain.
     */
    private final IGenericList<BlockPointer> indirectBlocks = new List<BlockPointer>();
    private byte[] pending;
    /**
     * Blocks of a reused chain whose content gets rewritten; finish releases them.
     */
    private final IGenericList<BlockPointer> referenced = new List<BlockPointer>();

    BlockChainWriter(PstFile contentStream) {
        storage = contentStream;
    }

    final void setPending(byte[] tail) {
        pending = tail;
    }

    /**
     * Finds attachmentKey in the message node's subnode tree and loads its root block. A DataBlock
     * becomes pending. A DataChunk or ChunkedBlock keeps its leading entries and reopens its last
     * one.
     */
    final void appendLink(NodeId messageDescriptor, NodeId attachmentKey) {
        final NodeEntry result = storage.getNodeEntry(messageDescriptor);
        final LeafEntry info = storage.findEntry(result.getSubnodeBlock(), attachmentKey);
        final ContentCodec chunk = storage.getBlockNode(info.getFirst());

        // The old root is replaced by a newly written one, so it is released as well.
        referenced.addItem(info.getFirst());

        if (com.aspose.email.internal.runtime.ArrayHelper.isInstance(chunk, DataBlock.class)) {
            pending = ((DataBlock)chunk).getData();
        } else {
            final DataChunk extRef = com.aspose.email.internal.runtime.ArrayHelper.castOrNull(chunk, DataChunk.class);
            if (extRef != null) collectLeafEntries(extRef);
            else {
                final ChunkedBlock extLink = com.aspose.email.internal.runtime.ArrayHelper.castOrNull(chunk, ChunkedBlock.class);
                collectBranchEntries(extLink);
            }
        }
    }

    final void write(byte[] contentData) {
        // Pad the pending data to a full block once the next write would overflow it.
        if (pending != null && pending.length <= 8176 && pending.length + contentData.length > 8176) {
            // Example: 8000 pending bytes and a 500-byte write give 8500 > 8176, so 176 zero bytes
            // are added and the block is stored; the 500 bytes then begin the next pending run.
            final byte[] padding = new byte[8176 - pending.length];
            pending = MapiPropertyUtils.concatenatePair(pending, padding);
            fullBlocks.addItem(storage.writeBlock(pending));
            pending = null;
            // 1021 full blocks hold 8,347,696 bytes; writeLeafBlock lists them in a chunk and
            // empties fullBlocks.
            if (fullBlocks.size() == 1021) {
                writeLeafBlock(fullBlocks.size() * 8176);
            }
        }
        pending = MapiPropertyUtils.concatenatePair(pending, contentData);
    }

    final BlockPointer finish() {
        // Bytes in the leaf still open: 3 full blocks and 100 pending bytes give 24,628.
        final long leafSize = (fullBlocks.size() * 8176) + ((pending != null) ? pending.length : 0);
        // Each earlier leaf is counted as 1021 full blocks, so two of them plus 24,628 give
        // 16,720,020.
        final long chainSize = (indirectBlocks.size() * 1021 * 8176) + leafSize;
        for (BlockPointer item : referenced) {
            storage.releaseBlock(item);
        }
        // A branch level already exists, so the open leaf is closed and a branch block over all
        // the leaves is returned.
        if (indirectBlocks.size() != 0) {
            if (pending != null) {
                fullBlocks.addItem(storage.writeBlock(pending));
                pending = null;
            }
            writeLeafBlock(leafSize);
            return writeBranchBlock(chainSize);
        }
        else if (fullBlocks.size() != 0) {
            if (pending != null) {
                fullBlocks.addItem(storage.writeBlock(pending));
                pending = null;
            }
            return writeLeafBlock(leafSize);
        }
        // No full block was written, so the whole content is one block.
        return storage.writeBlock(pending);
    }

    private BlockPointer writeLeafBlock(long totalSize) {
        final DataChunk dc = new DataChunk();
        dc.setCount(fullBlocks.size() & 0xFFFF);
        dc.setTotalLength(totalSize);
        for (BlockPointer item : fullBlocks) {
            dc.getBlockRefs().addItem(item);
        }
        final BlockRef blockRef = storage.writeNode(dc);
        storage.saveBlockEntry(new BlockHeader(blockRef, dc.getFlags() & 0xFFFF, 2));
        fullBlocks.clear();
        indirectBlocks.addItem(blockRef.getPointer());
        return blockRef.getPointer();
    }

    /**
     * Every reference except the last is kept as a full block. The last block's data is loaded
     * into pending so that writing continues inside it.
     */
    private void collectLeafEntries(DataChunk fromDataChunk) {
        for (int i = 0; i < fromDataChunk.getBlockRefs().size(); i++) {
            if (i != fromDataChunk.getBlockRefs().size() - 1) fullBlocks.addItem(fromDataChunk.getBlockRefs().get_Item(i));
            else {
                referenced.addItem(fromDataChunk.getBlockRefs().get_Item(i));
                pending = ((DataBlock)storage.getBlockNode(fromDataChunk.getBlockRefs().get_Item(i))).getData();
            }
        }
    }

    /**
     * Leading children stay as leaf chunks; the last leaf is reopened through collectLeafEntries.
     */
    private void collectBranchEntries(ChunkedBlock block) {
        for (int i = 0; i < block.getChildren().size(); i++) {
            if (i != block.getChildren().size() - 1) indirectBlocks.addItem(block.getChildren().get_Item(i));
            else {
                referenced.addItem(block.getChildren().get_Item(i));
                collectLeafEntries((DataChunk)storage.getBlockNode(block.getChildren().get_Item(i)));
            }
        }
    }

    private BlockPointer writeBranchBlock(long totalSize) {
        final ChunkedBlock cb = new ChunkedBlock();
        cb.setCount(indirectBlocks.size() & 0xFFFF);
        cb.setTotalSize(totalSize);
        for (BlockPointer item : indirectBlocks) {
            cb.getChildren().addItem(item);
        }
        final BlockRef blockRef = storage.writeNode(cb);
        storage.saveBlockEntry(new BlockHeader(blockRef, cb.getFlags() & 0xFFFF, 2));
        return blockRef.getPointer();
    }
}
