package com.spire.pdf.packages;

/**
 * Pairs a TreeConfig with the direction flag that is handed to ContextBase.
 */
public class NodeHolder extends ContextBase {

    private TreeConfig node;

    public TreeConfig getNode() {
        return node;
    }

    public NodeHolder(boolean forEncryption, TreeConfig node){
        super(forEncryption);
        this.node = node;
    }
}
