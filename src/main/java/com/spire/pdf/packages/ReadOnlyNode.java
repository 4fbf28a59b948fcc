package com.spire.pdf.packages;

public class ReadOnlyNode extends NamedElement {

    public ReadOnlyNode(String structureType, ImageParameters document,
                        int modeIn) {

        super(structureType, document);

        this.mode = modeIn;
    }

    /**
     * This node is always a leaf, so it takes no children.
     */
    @Override
    public void addChildUnsupported(NamedElement child) {
        throw new NotSupportedException2(
                TextDecoder.decode(""));
    }

    @Override
    public void visitUnsupported(SegmentWriter visitor) {
        throw new NotSupportedException2(
                DsaPublicKey.xorDecode(""));
    }

    @Override
    public RecordType getType() {
        return RecordType.
                NONE;
    }

    @Override
    public boolean isLeaf() {
        return true;
    }

    @Override
    public SegmentWriter getParentUnsupported() {
        throw new NotSupportedException2(
                DsaPublicKey.xorDecode(""));
    }

}
