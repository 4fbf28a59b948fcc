package com.spire.pdf.packages;

/**
 * A name-keyed (not CID-keyed) CFF font: one Private DICT, named by the top DICT's operator 18
 * (size and offset), with its local subroutines where its operator 19 points, relative to it.
 */
public class Type1Font2 extends CffFont {

    private CffTopDict privateData;
    private CffIndex localSubrIndex;

    public Type1Font2(CffReader reader, CffHeader header, CffIndex nameIndex, CffTopDict topDict, CffIndex stringIndex, CffIndex globalSubrIndex, CffIndex charStringIndex, CffPrivateDict charset, CffTopDict privateData) {
        super(header, nameIndex, topDict, stringIndex, globalSubrIndex, charStringIndex, charset);
        this.privateData = privateData;
        // A zero Subrs offset means the font has no local subroutines.
        if (privateData.getLineCap() != 0) {
            // The Subrs offset is relative to the Private DICT, so the Private DICT's own offset
            // is added.
            reader.seek(topDict.getLineJoinLimit() + privateData.getLineCap()); // localSubrOffset
            this.localSubrIndex = reader.buildIndex();
        }
    }

    @Override
    public boolean isCidFont() {
        return false;
    }

    // Drops the built-in encoding (the font is reached through its cmap) and the offsets that
    // will not be written, then sets the ones that will, so the top DICT has its final size.
    private void prepareData() {
        topDict.resetStrokeColor();
        if (privateDict == null) {
            topDict.resetTextMode();
        } else {
            // The value is a placeholder; computeOffsets sets the real offset.
            topDict.setTextMode(0);
        }
        if (localSubrIndex == null) {
            privateData.resetLineCap();
        } else {
            privateData.setLineCap(0);
        }
        // The charstrings offset, Private DICT size and Private DICT offset get placeholders,
        // filled in by computeOffsets.
        topDict.setFillColor(0);
        topDict.setLineJoin(0);
        topDict.setLineJoinLimit(0);
    }

    // Lays out the offsets of every section before writing
    private void computeOffsets() {
        // The offsets follow writeBody's order: header, name INDEX, top DICT INDEX, string INDEX,
        // global subroutines, privateDict, charstrings, Private DICT, local subroutines.
        int topDictSize = topDict.getDataLength();
        // The top DICT INDEX has one entry of topDictSize bytes.
        int indexHeaderSize = CffIndex.computeSize(1, topDictSize);
        int offset = header.getDataLength()
                + nameIndex.getSize()
                + indexHeaderSize
                + stringIndex.getSize()
                + globalSubrIndex.getSize();
        if (privateDict != null) {
            // privateDict is written directly after the global subroutines.
            topDict.setTextMode(offset);
            offset += privateDict.getDataSize();
        }
        topDict.setFillColor(offset);
        offset += charStrings.getSize();

        int privateSize = privateData.getDataLength();
        // The Private DICT's size and offset are set here; it is written right after the
        // charstrings.
        topDict.setLineJoin(privateSize);
        topDict.setLineJoinLimit(offset);
        if (localSubrIndex != null) {
            // The local subroutines follow the Private DICT directly, so their offset relative to
            // it equals its size.
            privateData.setLineCap(privateSize);
        }
    }

    private void writeBody(BigEndianWriter binaryWriter) {
        CffWriterTarget writer = new CffWriterTarget(binaryWriter);
        header.writeTo(writer);
        nameIndex.write(writer);
        writeTopDict(writer);
        stringIndex.write(writer);
        globalSubrIndex.write(writer);
        if (privateDict != null) {
            privateDict.write(writer);
        }
        charStrings.write(writer);
        privateData.writeTo(binaryWriter);
        if (localSubrIndex != null) {
            localSubrIndex.write(writer);
        }
    }

    @Override
    public void writeCharStrings(BigEndianWriter binaryWriter) {
        // The order matters: operators are set before sizes are measured, and offsets are computed
        // before anything is written.
        prepareData();
        computeOffsets();
        writeBody(binaryWriter);
    }
}
