/*
 * A leaf node holding a fixed mode. It reports type NONE and is always active. Adding children,
 * loading data and serializing all throw NotSupportedException2.
 */
package com.spire.pdf.packages;

public class ReadOnlyNode extends NamedElement {

    private final int mode;

    public ReadOnlyNode(String structureType, ImageParameters document,
                        int modeIn) {

        super(structureType, document);

        this.mode = modeIn;
    }

    /**
     * This node is always a leaf, so it takes no children.
     */
    @Override
    public void copyFrom(NamedElement child) {
        throw new NotSupportedException2(
                TextDecoder.decode(""));
    }

    @Override
    public void loadData(DataBlock visitor) {
        // Loading is refused too, so a node holds only what its constructor was given.
        throw new NotSupportedException2(
                DsaPublicKey.xorDecode(""));
    }

    @Override
    public RecordType getType() {
        return RecordType.
                NONE;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public DataBlock serialize() {
        // Serializing is unsupported, so this node cannot be written out.
        throw new NotSupportedException2(
                DsaPublicKey.xorDecode(""));
    }

}
