/*
 * Abstract base for nodes tied to storage blocks: it keeps a position index and a BlockDescriptor
 * behind the ContentCodec accessors, while subclasses create, parse, size and locate blocks
 * against a PstFile.
 */
package com.aspose.email;

abstract class AbstractNode2 implements ContentCodec {
    private int index;
    private BlockDescriptor info;

    abstract BlockRef createNode(NodeId id, BlockPointer block, byte[] rawData, PstFile storage);
    abstract BlockRef parseNode(NodeId id, byte[] rawData, PstFile storage);
    abstract int computeSize(PstFile storage);
    abstract BlockPointer getBlock(int pos, PstFile storage);

    @Override
    public final BlockDescriptor getState() { return info; }
    @Override
    public final void setState(BlockDescriptor value) { info = value; }
    @Override
    public final int getOffset() { return index; }

    /**
     * setIndex is the only writer of the value that getOffset reports.
     */
    public final void setIndex(int value) { index = value; }
}
