package com.spire.pdf.packages;

/**
 * The file information block (Fib, [MS-DOC] 2.5.1) at the start of a Word binary document's main
 * stream: FibBase (32 bytes), csw and FibRgW97, cslw and FibRgLw97, cbRgFcLcb and the offset/length
 * pairs (FibRgFcLcb97 and its later blocks, 8 bytes a pair), cswNew and FibRgCswNew. The block is
 * kept as read; the named offsets and lengths are taken from their pairs, and the ones a writer
 * records are put back there when the header is written.
 */
public class ObjectRecord
{
    // Indexes of the offset/length pairs in FibRgFcLcb97
    private static final int STSHF_ORIG = 0;       // fcStshfOrig
    private static final int STSHF = 1;            // fcStshf
    private static final int PLCF_SED = 6;         // fcPlcfSed
    private static final int PLCF_BTE_CHPX = 12;   // fcPlcfBteChpx
    private static final int PLCF_BTE_PAPX = 13;   // fcPlcfBtePapx
    private static final int STTBF_FFN = 15;       // fcSttbfFfn
    private static final int PR_ENV_PORT = 28;     // fcPrEnvPort
    private static final int DOP = 31;             // fcDop
    private static final int STTBF_ASSOC = 32;     // fcSttbfAssoc
    private static final int CLX = 33;             // fcClx
    private static final int PLC_SPA_MOM = 40;     // fcPlcSpaMom
    private static final int DGG_INFO = 50;        // fcDggInfo
    private static final int STW_USER = 60;        // fcStwUser
    private static final int STTB_TTMBD = 61;      // fcSttbTtmbd
    private static final int PLF_LST = 73;         // fcPlfLst
    private static final int PLF_LFO = 74;         // fcPlfLfo

    private static final int FIB_BASE_SIZE = 32;
    private static final int FLAGS_POSITION = 10;  // the flags word of FibBase
    private static final int WHICH_TABLE_STREAM = 0x0200; // fWhichTblStm

    private byte[] data;
    private int rgLwPosition;
    private int rgFcLcbPosition;
    private int pairCount;

    /** fcStshfOrig: where the original style sheet starts in the table stream. */
    public long headerLength;
    /** fcStshf. */
    public long styleSheetOffset;
    /** fcPlcfSed / lcbPlcfSed, as recorded by the writer. */
    /** Where the writer put the PdfXrefSection block in the table stream (not part of the header it writes). */
    public long xrefSectionOffset;
    public long sectionOffset;
    public long sectionLength;
    /** fcPlcfBteChpx / lcbPlcfBteChpx. */
    public long chpxPlcOffset;
    public long chpxPlcLength;
    public long plcHandlerOffset;
    public long plcHandlerLength;
    /** fcPlcfBtePapx / lcbPlcfBtePapx. */
    public long plcOffset;
    public long plcLength;
    public long plcListOffset;
    public long plcListLength;
    /** fcSttbfFfn / lcbSttbfFfn. */
    public long fontIndexOffset;
    public long fontListOffset;
    public long fontEntryOffset;
    public long fontEntryLength;
    /** fcPrEnvPort / lcbPrEnvPort. */
    public long pageSetupOffset;
    public long pageSetupLength;
    /** fcDop. */
    public long exporterOffset;
    /** fcSttbfAssoc / lcbSttbfAssoc. */
    public long nameTableOffset;
    public long summaryOffset;
    public long summaryLength;
    /** fcClx / lcbClx. */
    public long clxOffset;
    public long clxLength;
    /** fcPlcSpaMom / lcbPlcSpaMom. */
    public long mainOffset;
    public long fileBlockOffset;
    public long fileBlockLength;
    public long spanOffset;
    public long spanLength;
    /** fcDggInfo / lcbDggInfo. */
    public long crlExtensionOffset;
    public long crlExtensionLength;
    public long chunkOffset;
    public long chunkLength;
    /** fcStwUser / lcbStwUser: the document variables. */
    public long attributesOffset;
    public long attributesLength;
    /** fcSttbTtmbd / lcbSttbTtmbd. */
    public long fontCollectionOffset;
    public long fontCollectionLength;
    public long trailerOffset;
    public long trailerLength;
    /** fcPlfLst / lcbPlfLst. */
    public long tagListOffset;
    public long tagListLength;
    /** fcPlfLfo / lcbPlfLfo. */
    public long inkOffset;
    public long inkLength;
    /** ccpText: the count of characters of the main document. */
    public long textLength;

    /**
     * Reads the whole block from the reader's position and takes the named values out of it.
     */
    public void initFrom(ByteStreamReader reader) throws Exception
    {
        // The reader must stand at the start of the Fib; it is left just past FibRgCswNew.
        byte[] base = reader.readBytes(FIB_BASE_SIZE);
        byte[] csw = reader.readBytes(2);
        // csw counts 16-bit words: a csw of 14 reads 28 bytes.
        byte[] rgW = reader.readBytes(ByteConverter2.readUnsignedShort(csw, 0) * 2);
        byte[] cslw = reader.readBytes(2);
        // cslw counts 32-bit values: a cslw of 22 reads 88 bytes.
        byte[] rgLw = reader.readBytes(ByteConverter2.readUnsignedShort(cslw, 0) * 4);
        byte[] cbRgFcLcb = reader.readBytes(2);
        // cbRgFcLcb counts pairs, not bytes; each pair is a 4-byte fc and a 4-byte lcb.
        pairCount = ByteConverter2.readUnsignedShort(cbRgFcLcb, 0);
        byte[] rgFcLcb = reader.readBytes(pairCount * 8);
        byte[] cswNew = reader.readBytes(2);
        byte[] rgCswNew = reader.readBytes(ByteConverter2.readUnsignedShort(cswNew, 0) * 2);

        // The parts are joined in file order, so writeHeader puts back every byte read, including
        // those no field names, and the block keeps its size.
        data = new byte[base.length + csw.length + rgW.length + cslw.length + rgLw.length
                + cbRgFcLcb.length + rgFcLcb.length + cswNew.length + rgCswNew.length];
        int position = 0;
        position = append(base, position);
        position = append(csw, position);
        position = append(rgW, position);
        position = append(cslw, position);
        // These positions move with csw and cslw; every later read and write is made relative to
        // them.
        rgLwPosition = position;
        position = append(rgLw, position);
        position = append(cbRgFcLcb, position);
        rgFcLcbPosition = position;
        position = append(rgFcLcb, position);
        position = append(cswNew, position);
        append(rgCswNew, position);

        // ccpText is the fourth value of FibRgLw97, 12 bytes in.
        textLength = ByteConverter2.readUnsignedInt(data, rgLwPosition + 12);

        // A pair past cbRgFcLcb reads as 0, so a block with fewer pairs leaves those offsets and
        // lengths at 0.
        headerLength = fc(STSHF_ORIG);
        styleSheetOffset = fc(STSHF);
        sectionOffset = fc(PLCF_SED);
        sectionLength = lcb(PLCF_SED);
        // Aliased fields start equal, but only one of each group is written back: plcHandler,
        // plcList, fontEntry, summary, span, chunk and trailer. Changing chpxPlcOffset,
        // fontListOffset, mainOffset or another alias changes nothing written.
        chpxPlcOffset = plcHandlerOffset = fc(PLCF_BTE_CHPX);
        chpxPlcLength = plcHandlerLength = lcb(PLCF_BTE_CHPX);
        plcOffset = plcListOffset = fc(PLCF_BTE_PAPX);
        plcLength = plcListLength = lcb(PLCF_BTE_PAPX);
        fontIndexOffset = fontListOffset = fontEntryOffset = fc(STTBF_FFN);
        fontEntryLength = lcb(STTBF_FFN);
        pageSetupOffset = fc(PR_ENV_PORT);
        pageSetupLength = lcb(PR_ENV_PORT);
        exporterOffset = fc(DOP);
        nameTableOffset = summaryOffset = fc(STTBF_ASSOC);
        summaryLength = lcb(STTBF_ASSOC);
        clxOffset = fc(CLX);
        clxLength = lcb(CLX);
        mainOffset = fileBlockOffset = spanOffset = fc(PLC_SPA_MOM);
        fileBlockLength = spanLength = lcb(PLC_SPA_MOM);
        crlExtensionOffset = chunkOffset = fc(DGG_INFO);
        crlExtensionLength = chunkLength = lcb(DGG_INFO);
        attributesOffset = fc(STW_USER);
        attributesLength = lcb(STW_USER);
        fontCollectionOffset = trailerOffset = fc(STTB_TTMBD);
        fontCollectionLength = trailerLength = lcb(STTB_TTMBD);
        tagListOffset = fc(PLF_LST);
        tagListLength = lcb(PLF_LST);
        inkOffset = fc(PLF_LFO);
        inkLength = lcb(PLF_LFO);
    }

    /**
     * fWhichTblStm: true when the table stream is 1Table, false when it is 0Table.
     */
    public boolean isFlagSet()
    {
        // Read from the block as read; writeHeader never changes the flags word.
        return (ByteConverter2.readUnsignedShort(data, FLAGS_POSITION) & WHICH_TABLE_STREAM) != 0;
    }

    /**
     * Writes the block, with the character count and the offsets and lengths the writer recorded.
     */
    public void writeHeader(PdfWriter2 writer) throws Exception
    {
        putInt(rgLwPosition + 12, textLength);

        // Only these pairs and ccpText are written; the style sheet, page setup, Dop, document
        // variables, list and ink pairs keep the values read.
        setPair(PLCF_SED, sectionOffset, sectionLength);
        setPair(PLCF_BTE_CHPX, plcHandlerOffset, plcHandlerLength);
        setPair(PLCF_BTE_PAPX, plcListOffset, plcListLength);
        setPair(STTBF_FFN, fontEntryOffset, fontEntryLength);
        setPair(STTBF_ASSOC, summaryOffset, summaryLength);
        setPair(CLX, clxOffset, clxLength);
        setPair(PLC_SPA_MOM, spanOffset, spanLength);
        setPair(DGG_INFO, chunkOffset, chunkLength);
        setPair(STTB_TTMBD, trailerOffset, trailerLength);

        // The block is written at the size it was read, so what follows it in the stream keeps its
        // offset.
        writer.write(data);
    }

    private int append(byte[] part, int position)
    {
        System.arraycopy(part, 0, data, position, part.length);
        return position + part.length;
    }

    private long fc(int index)
    {
        // Pair i starts 8 * i bytes into FibRgFcLcb: fcClx (33) is at 264, lcbClx at 268.
        return index < pairCount ? ByteConverter2.readUnsignedInt(data, rgFcLcbPosition + index * 8) : 0;
    }

    private long lcb(int index)
    {
        return index < pairCount ? ByteConverter2.readUnsignedInt(data, rgFcLcbPosition + index * 8 + 4) : 0;
    }

    private void setPair(int index, long offset, long length)
    {
        // A pair the block does not have is not added, and the value given for it is dropped.
        if (index < pairCount)
        {
            putInt(rgFcLcbPosition + index * 8, offset);
            putInt(rgFcLcbPosition + index * 8 + 4, length);
        }
    }

    /**
     * Little-endian, low byte first, keeping only the low 32 bits: 0x12345678 is written 78 56 34
     * 12.
     */
    private void putInt(int position, long value)
    {
        data[position] = (byte) value;
        data[position + 1] = (byte) (value >>> 8);
        data[position + 2] = (byte) (value >>> 16);
        data[position + 3] = (byte) (value >>> 24);
    }
}
