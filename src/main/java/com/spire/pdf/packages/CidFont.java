/*
 * Reads a CID-keyed CFF font and writes it back out. The constructor follows offsets kept in the
 * top dict to load globalSubrs and the font dict index, then each font dict's private dict and
 * optional local subr index. writeCharStrings must run prepareData, computeOffsets and writeBody
 * in that order, because writeBody emits the offsets that computeOffsets stores and writes the
 * sections in the order those offsets assume. fdArray, privateDicts and localSubrIndexes are
 * parallel arrays with one slot per font dict, and a null localSubrIndexes entry means that font
 * dict has no local subrs.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class CidFont extends CffFont {

    // Lays out the offsets of every section before writing
    private void computeOffsets() {
        // topDictOffset is where writeBody puts the private dict: after the header, the name
        // index, a one-item index of topDictSize bytes, the string index and the global subr
        // index, e.g. 4 + 10 + 30 + 20 + 5 gives 69.
        int topDictSize = topDict.getDataLength();
        int indexHeaderSize = CffIndex.computeSize(1, topDictSize);
        int topDictOffset = header.getDataLength()
                + nameIndex.getSize()
                + indexHeaderSize
                + stringIndex.getSize()
                + globalSubrIndex.getSize();

        int privateDictSize = 0;
        if (privateDict != null) {
            topDict.setTextMode(topDictOffset);
            privateDictSize = privateDict.getDataSize();
        }
        // Each later offset adds the size of the section written before it: getMiterLimit() marks
        // globalSubrs, getFillColor() marks charStrings, and getDashPhase() marks the font dict
        // index.
        topDict.setMiterLimit(topDictOffset + privateDictSize);
        topDict.setFillColor(topDict.getMiterLimit() + globalSubrs.getLength());
        topDict.setDashPhase(topDict.getFillColor() + charStrings.getSize());

        int fdSize = 0;
        for (int i = 0; i < fdArray.length; i++) {
            fdSize += fdArray[i].getDataLength();
        }
        int n = CffIndex.computeSize(fdArray.length, fdSize);
        // Private dicts start right after the font dict index: getDashPhase() 500 and n 40 give
        // 540, and a 30-byte dict followed by a 100-byte local subr index moves the next one to
        // 670.
        int currentOffset = topDict.getDashPhase() + n;
        for (int i = 0; i < fdArray.length; i++) {
            fdArray[i].setLineJoinLimit(currentOffset);
            int privateDictSize2 = privateDicts[i].getDataLength();
            fdArray[i].setLineJoin(privateDictSize2);

            int localSubrSize = 0;
            if (localSubrIndexes[i] != null) {
                // The local subr offset is stored relative to its own private dict, matching the
                // constructor's seek to getLineJoinLimit() plus getLineCap().
                privateDicts[i].setLineCap(privateDictSize2);
                localSubrSize = localSubrIndexes[i].getSize();
            }
            currentOffset += privateDictSize2 + localSubrSize;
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

        globalSubrs.writeTo(writer);
        charStrings.write(writer);

        writeLocalSubrs(writer);

        for (int i = 0; i < privateDicts.length; i++) {
            privateDicts[i].writeTo(binaryWriter);
            if (localSubrIndexes[i] != null) {
                localSubrIndexes[i].write(writer);
            }
        }
    }

    private void prepareData() {
        topDict.resetStrokeColor();
        topDict.resetLineJoin();
        // Text mode is cleared only when there is no private dict, since computeOffsets sets it
        // only when one exists; line cap is likewise cleared for font dicts without local subrs.
        if (privateDict == null) {
            topDict.resetTextMode();
        }
        for (int i = 0; i < fdArray.length; i++) {
            fdArray[i].resetTextMode();
            fdArray[i].resetStrokeColor();
            if (localSubrIndexes[i] == null) {
                privateDicts[i].resetLineCap();
            }
        }
    }

    @Override
    public boolean isCidFont() {
        return true;
    }

    private void writeLocalSubrs(CffWriterTarget writer) {
        // The index holds one item per font dict, its encoded bytes, and lands where
        // computeOffsets placed getDashPhase().
        ArrayList items = new ArrayList();
        for (int i = 0; i < fdArray.length; i++) {
            msArrayList.add(items, fdArray[i].toBytes());
        }

        CffIndex localSubrIndex = new CffIndex(items);
        localSubrIndex.write(writer);
    }

    @Override
    public void writeCharStrings(BigEndianWriter binaryWriter) {
        // Exceptions are printed and not rethrown, so callers get no error.
        try {
            prepareData();
            computeOffsets();

            writeBody(binaryWriter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private CffTopDict[] privateDicts;
    private LocaTable2 globalSubrs;
    private CffTopDict[] fdArray;
    private CffIndex[] localSubrIndexes;

    public CidFont(CffReader reader, CffHeader header, CffIndex nameIndex, CffTopDict topDict, CffIndex stringIndex, CffIndex globalSubrIndex, CffIndex charStringIndex, CffPrivateDict charset) {
        super(header, nameIndex, topDict, stringIndex, globalSubrIndex, charStringIndex, charset);

        // Both offsets must be set, because globalSubrs and the font dict index are read from
        // them.
        if (topDict.getMiterLimit() == 0 || topDict.getDashPhase() == 0) {
            throw new IllegalStateException(ArchiveEntry2.decodeXorText(""));
        }

        reader.seek(topDict.getMiterLimit());
        this.globalSubrs = LocaTable2.read(reader, charStringIndex.getCount());

        reader.seek(topDict.getDashPhase()); // fdArrayOffset
        CffIndex fontDictIndex = reader.buildIndex();
        this.fdArray = new CffTopDict[fontDictIndex.getCount()];
        this.privateDicts = new CffTopDict[fontDictIndex.getCount()];
        this.localSubrIndexes = new CffIndex[fontDictIndex.getCount()];
        for (int i = 0; i < fontDictIndex.getCount(); i++) {
            byte[] data1 = fontDictIndex.getItem(i);

            CffTopDict fdTopDict = CffDictParser.parse(data1);
            this.fdArray[i] = fdTopDict;

            if (fdTopDict.getLineJoinLimit() == 0) {
                throw new IllegalStateException(ResourceStrings.decode(""));
            }
            reader.seek(fdTopDict.getLineJoinLimit());
            // getLineJoinLimit() is the private dict's offset and getLineJoin() is its length in
            // bytes.
            byte[] data2 = reader.readBytes(fdTopDict.getLineJoin());
            CffTopDict fdDict = CffDictParser.parse(data2);

            this.privateDicts[i] = fdDict;
            if (fdDict.getLineCap() != 0) {
                reader.seek(fdTopDict.getLineJoinLimit() + fdDict.getLineCap()); // localSubrOffset
                this.localSubrIndexes[i] = reader.buildIndex();
            } else {
                this.localSubrIndexes[i] = null;
            }
        }
    }

}
