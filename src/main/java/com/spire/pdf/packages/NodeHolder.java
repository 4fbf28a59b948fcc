package com.spire.pdf.packages;

/**
 * Pairs a ParameterSet with the direction flag that is handed to ContextBase.
 */
public class NodeHolder extends ContextBase {

    private ParameterSet node;

    public ParameterSet getNode() {
        return node;
    }

    public NodeHolder(boolean forEncryption, ParameterSet node){
        super(forEncryption);
        this.node = node;
    }
}
