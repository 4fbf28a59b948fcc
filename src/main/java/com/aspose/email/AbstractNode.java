package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericList;

/**
 * 
 * Tree Node browsing
 * 
 */
abstract class AbstractNode implements ContentCodec {
    // Block descriptor of this node
    /**
     * Block descriptor of this node
     */
    private BlockDescriptor owner;

    /**
     * Builds a list of child nodes.
     * 
     * @param file
     * @return Returns all children.
     */
    abstract IGenericList<LeafEntry> getChildren(PstFile file);

    // Node Index
    /**
     * Node Index
     */
    private int index;

    /**
     * Get block descriptor
     * 
     * @return Block descriptor
     */
    @Override
    public final BlockDescriptor getState() {
        return owner;
    }

    /**
     * Set the block descriptor.
     * 
     * @param value
     */
    @Override
    public final void setState(BlockDescriptor value) {
        owner = value;
    }

    /**
     * Gets the node index.
     * 
     * @return Node Index
     */
    @Override
    public final int getOffset() {
        return index;
    }

    /**
     * Sets the node index.
     * 
     * @param value
     */
    public final void setIndex(int value) {
        index = value;
    }

    abstract void populateChildren(NodeId node, BlockHeader header, LeafEntry parent, IGenericList<LeafEntry> children,
            PstFile file);

    /**
     * 
     * Find a child by Node.
     * 
     * @param color Node to be searched
     * @param file
     * @return Matching entry
     */
    abstract LeafEntry findNode(NodeId color, PstFile file);

    /**
     * Finds the entry for a key
     *
     * @param key
     * @param file
     * @return Matching entry
     */
    abstract LeafEntry findNodeAt(int key, PstFile file);
}
