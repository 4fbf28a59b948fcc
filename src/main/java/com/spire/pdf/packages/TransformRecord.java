/*
 * Header record with four BlockOptions fields, base, clip, right and left, which toBytes writes as
 * one fixed 36-byte block. Each setter calls CloneTo on the given value with the existing field
 * object as target instead of swapping the reference, so objects obtained earlier from the getters
 * stay the ones that get serialized.
 */
package com.spire.pdf.packages;

public class TransformRecord extends BaseHeader {
    private BlockOptions baseMatrix = new BlockOptions();

    private BlockOptions leftMatrix = new BlockOptions();

    private BlockOptions rightMatrix = new BlockOptions();

    private BlockOptions clipMatrix = new BlockOptions();

    public BlockOptions getLeftMatrix() { return leftMatrix; }


    public void setRightMatrix (
            BlockOptions value) {
        // A null value fails here with a NullPointerException.
        value.CloneTo(rightMatrix);
    }


    public BlockOptions getRightMatrix() { return rightMatrix; }


    public BlockOptions getBaseMatrix() { return baseMatrix; }


    public TransformRecord() {super();
    }


    public void setClipMatrix (
            BlockOptions value) {
        value.CloneTo(clipMatrix);
    }


    @Override
    public byte[] toBytes() {
        // Layout: a fixed 32-bit constant at offset 0, then X and Y of base, clip, right and left
        // at offsets 4 to 32, each converted by VariantConverter.toUnsignedLong with 9.
        byte[] flateData = new byte[36];
        BinaryCodec2.writeUnsignedInt(1665684045l, flateData, 0);
        BinaryCodec2.writeUnsignedInt(VariantConverter.toUnsignedLong(baseMatrix.getX(),9), flateData, 4);
        BinaryCodec2.writeUnsignedInt(VariantConverter.toUnsignedLong(baseMatrix.getY(),9), flateData, 8);
        BinaryCodec2.writeUnsignedInt(VariantConverter.toUnsignedLong(clipMatrix.getX(),9), flateData, 12);
        BinaryCodec2.writeUnsignedInt(VariantConverter.toUnsignedLong(clipMatrix.getY(),9), flateData, 16);
        BinaryCodec2.writeUnsignedInt(VariantConverter.toUnsignedLong(rightMatrix.getX(),9), flateData, 20);
        BinaryCodec2.writeUnsignedInt(VariantConverter.toUnsignedLong(rightMatrix.getY(),9), flateData, 24);
        BinaryCodec2.writeUnsignedInt(VariantConverter.toUnsignedLong(leftMatrix.getX(),9), flateData, 28);
        BinaryCodec2.writeUnsignedInt(VariantConverter.toUnsignedLong(leftMatrix.getY(),9), flateData, 32);
        return flateData;
    }


    public void setLeftMatrix (
            BlockOptions value) {
        value.CloneTo(leftMatrix);
    }


    public BlockOptions getClipMatrix() { return clipMatrix; }


    public void setBaseMatrix (
            BlockOptions value) {
        value.CloneTo(baseMatrix);
    }
}
