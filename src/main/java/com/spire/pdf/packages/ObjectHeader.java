/*
 * Holds a fixed 13-byte header record made of two 32-bit numbers followed by five single-byte
 * fields. serialize writes the fields into a newly allocated block, and loadData reads them back
 * in the same order, so a change to one must be made in the other. copyFrom copies every field
 * from another header of this type.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;

public class ObjectHeader extends NamedElement
{
    public static final String NAME = "";
    private int length;
    private int objectNumber;
    private int kind;
    private int colorSpace;
    private int shadingType;
    private int flagsByte;
    private int generation;
    
    public int getLength() {
        return this.length;
    }
    
    public int getKind() {
        return this.kind;
    }
    
    public int getFlagsByte() {
        return this.flagsByte;
    }
    
    public int getColorSpace() {
        return this.colorSpace;
    }
    
    /**
     * Passes an empty name to NamedElement together with the context.
     */
    public ObjectHeader(final ImageParameters elementContext) {
        super("", elementContext);
    }

    /** A file has one header chunk. */
    @Override
    public boolean isActive() {
        return false;
    }
    
    public void setLength(final int length) {
        this.length = length;
    }
    
    public int getObjectNumber() {
        return this.objectNumber;
    }
    
    @Override
    public DataBlock serialize() {
        // Layout: objectNumber at offset 0 and length at 4, then kind, colorSpace, shadingType,
        // flagsByte and generation at offsets 8 to 12, for 4 + 4 + 5 = 13 bytes.
        final DataBlock block = allocate(13, true);
        ByteConverter.writeInt32(this.objectNumber, block.data, 0);
        ByteConverter.writeInt32(this.length, block.data, 0 + 4);
        // Each byte field keeps only its low 8 bits, so a kind of 300 is stored as 44.
        block.data[0 + 4 + 4] = (byte)this.kind;
        block.data[0 + 4 + 4 + 1] = (byte)this.colorSpace;
        block.data[0 + 4 + 4 + 1 + 1] = (byte)this.shadingType;
        block.data[0 + 4 + 4 + 1 + 1 + 1] = (byte)this.flagsByte;
        block.data[0 + 4 + 4 + 1 + 1 + 1 + 1] = (byte)this.generation;
        return block;
    }
    
    public void setGeneration(final int generaton) {
        this.generation = generaton;
    }
    
    public void setShadingType(final int shadingType) {
        this.shadingType = shadingType;
    }
    
    @Override
    public void loadData(final DataBlock block) {
        // A block of any other size is rejected before any field is assigned, so a short or padded
        // block leaves this header unchanged.
        if (block.length != 13) {
            throw new ParseException4(StringDecoder.decode("") + block.length);
        }
        final ByteArrayInputStream is = block.openStream();
        this.objectNumber = ByteConverter.readInt32(is);
        this.length = ByteConverter.readInt32(is);
        this.kind = ByteConverter.readByte(is);
        this.colorSpace = ByteConverter.readByte(is);
        this.shadingType = ByteConverter.readByte(is);
        this.flagsByte = ByteConverter.readByte(is);
        this.generation = ByteConverter.readByte(is);
    }
    
    public void setObjectNumber(final int objectNumber) {
        this.objectNumber = objectNumber;
    }
    
    public void setKind(final int kind) {
        this.kind = kind;
    }
    
    /**
     * Reports RecordType.NA whatever the field values are.
     */
    public RecordType getType() {
        return RecordType.NA;
    }
    
    public int getShadingType() {
        return this.shadingType;
    }
    
    public int getGeneration() {
        return this.generation;
    }
    
    @Override
    public void copyFrom(final NamedElement templateElement) {
        // The cast throws ClassCastException when the template is not an ObjectHeader.
        final ObjectHeader t = (ObjectHeader)templateElement;
        this.objectNumber = t.objectNumber;
        this.length = t.length;
        this.kind = t.kind;
        this.colorSpace = t.colorSpace;
        this.shadingType = t.shadingType;
        this.flagsByte = t.flagsByte;
        this.generation = t.generation;
    }
    
    public void setColorSpace(final int colorSpace) {
        this.colorSpace = colorSpace;
    }
    
    public void setFlagsByte(final int flagsByte) {
        this.flagsByte = flagsByte;
    }
}
