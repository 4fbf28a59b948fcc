/*
 * Keeps character-property runs as three parallel lists: sorted text positions, one index per run
 * into a table of distinct CHPX property groups, and that table itself. readChpxs loads them from
 * the file, mapping each page's display positions to text positions through the shared text-runs
 * object. writeChpxPages packs them back into 512-byte pages plus a page-number PLC. Runs are
 * added in order by appendChpx or inserted by putChpx. Lookups by position binary-search the
 * positions and pick the run whose start is at or before the position. After readChpxs, the
 * positions list holds one more entry than the indexes list, its last entry closing the final run.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class CharacterPropertyStore implements PlcSource {
    /**
     * Sorted text positions where runs begin; getChpxAt and the range methods binary-search it.
     */
    private ArrayList positions;
    /**
     * For each run, the index of its CHPX in chpxs; several runs may share one index.
     */
    private ArrayList indexes;
    private ArrayList chpxs;
    public DocumentContent fonts = new DocumentContent();
    /**
     * While true, the next appendChpx overwrites the first CHPX and the second position instead of
     * adding a run, so both of those entries must already exist.
     */
    public boolean initialPending = true;

    private EncodedTextRuns runs;
    private NameTable5 nameTable = new NameTable5();

    /**
     * Returns the first equal CHPX, or -1 when none matches; internChpx keeps the last match
     * instead.
     */
    private int indexOfChpx(ContentStream2 chpx) {
        for (int i = 0; i < getChpxs().size(); i++) {
            if (getChpxs().get(i).equals(chpx)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * The start takes the run that contains it (on a miss, the insertion point minus one). The end
     * takes the insertion point, so every run starting before end is included. Example: positions
     * [0,10,20,30], start 15, end 25 give startOffset 1 and endOffset 3, so runs 1 and 2.
     */
    public ContentStream2[] getChpxsInRange(long start, long end) {
        long startOffset = getPositionList().binarySearch(start);
        startOffset = startOffset >= 0 ? startOffset : ~startOffset - 1;

        long endOffset = getPositionList().binarySearch(end);
        endOffset = endOffset >= 0 ? endOffset : ~endOffset;

        ArrayList ret = new ArrayList();
        for (long x = startOffset; x < endOffset; x++) {
            int index = (Integer) this.indexes.get((int) x);
            msArrayList.add(ret, this.chpxs.get(index));
        }

        return (ContentStream2[]) msArrayList.toArray((java.util.ArrayList) ArrayList.toJava(ret), ContentStream2.class);
    }

    /** The property modifiers of the character properties (CHPXs) that cover the positions from start to end, in order. */
    public CharacterRun[] getRange(long start, long end) {
        // Flattens the parameters of each CHPX in the range; a CHPX shared by two runs in the
        // range contributes its parameters twice.
        java.util.ArrayList<CharacterRun> runs = new java.util.ArrayList<CharacterRun>();
        for (ContentStream2 chpx : getChpxsInRange(start, end)) {
            for (Object prl : chpx.getParams()) {
                runs.add((CharacterRun) prl);
            }
        }
        return runs.toArray(new CharacterRun[0]);
    }


    public void writeChpxPlc(PdfDocumentFile controller) throws Exception {

        controller.getFooterReader().getSource().seek(controller.getCrossRefTable().fontListOffset, 0);
        FontEntryList sttbf = new FontEntryList();
        sttbf.readWith(controller.getFooterReader());

    }

    public ArrayList getIndexes() {
        return indexes;
    }


    /**
     * Reads the name table and font tables, then clears the lists and loads each 512-byte page
     * that the PLC names. A page holds n+1 positions and n parameter offsets. Entries whose
     * display position does not map to text are dropped. A CHPX at an offset already seen on the
     * same page reuses the earlier index.
     */
    public void readChpxs(PdfDocumentFile controller) throws Exception {
        // Initialize STTBF
        controller.getFooterReader().getSource().setPosition(controller.getCrossRefTable().nameTableOffset);
        nameTable.readWith(controller.getFooterReader());
        fonts.writeFontTables(controller);
        clearAll();
        // Initialize PLC
        controller.getFooterReader().getSource().seek(controller.getCrossRefTable().chpxPlcOffset, 0);
        PlcListHandler plcbte = new PlcListHandler(
            controller.getCrossRefTable().chpxPlcLength);
        plcbte.readWith(controller.getFooterReader());
        long cpMax = 0;
        Iterator entries = plcbte.getEntries().iterator();
        while (entries.hasNext()) {
            PageNumberEntry grpprl = (PageNumberEntry) entries.next();
            // Set stream position to grpprl offset
            controller.getPrimaryReader().getSource().setPosition(grpprl.getPageNumber() * 512);
            long chpxPageOffset = controller.getPrimaryReader().getSource()
                    .getPosition();
            CrossReferenceTable chfkp = new CrossReferenceTable();
            chfkp.readWith(controller.getPrimaryReader());

            Hashtable chpxParams = new Hashtable();
            // The page's last position closes its final run and has no offset of its own, hence
            // the size() - 1 bound.
            for (int i = 0; i < chfkp.getLongs().size() - 1; i++) {
                try {
                    long ac = this.runs.fromDisplayPosition((Long) chfkp.getLongs().get(i));
                    msArrayList.add(getPositionList(), ac);
                } catch (IllegalArgumentException ex) {
                    // position not mapped to text, entry skipped
                    continue;
                }

                // Only reached when the position was mapped, so positions and indexes grow
                // together.
                long chpxOffset = chfkParamsOffset(chfkp, i, chpxPageOffset);
                if (!chpxParams.containsKey(chpxOffset)) {
                    controller.getPrimaryReader().getSource().setPosition(chpxOffset);
                    ContentStream2 chpx = new ContentStream2();
                    chpx.read(controller.getPrimaryReader());
                    // Equal CHPXs read from different pages or offsets share one table entry.
                    int index = indexOfChpx(chpx);
                    if (index == -1) {
                        index = msArrayList.add(getChpxs(), chpx);
                    }
                    chpxParams.addItem(chpxOffset, index);
                    msArrayList.add(getIndexes(), index);
                } else {
                    msArrayList.add(getIndexes(), chpxParams.get(chpxOffset));
                }
            }
            // Only the last page's closing position survives the loop; it is added after the loop
            // as the end of all runs.
            cpMax = (Long) chfkp.getLongs().get(chfkp.getLongs().size() - 1);

        }
        msArrayList.add(getPositionList(), this.runs.fromDisplayPosition(cpMax));

    }

    /**
     * Records the name table, then fills pages while the size estimate stays within 511 bytes.
     * Each run costs 17 bytes, plus its CHPX's size the first time that CHPX appears on the page.
     * When a run would overflow, the page is closed with that run's position as its end, the
     * buffers are reset, and i-- retries the same run on a fresh page.
     */
    public void writeChpxPages(PdfDocumentFile controller) throws Exception {

        controller.recordObjectSpan(this.nameTable);

        PlcListHandler plcbteChpx = new PlcListHandler(0);
        Hashtable cpToIndex = new Hashtable();
        ArrayList chpxPageIndexes = new ArrayList();
        int size = 0;
        ByteBuffer2 chpxsStream = new ByteBuffer2();
        CrossReferenceTable chfkp = new CrossReferenceTable();

        for (int i = 0; i < getIndexes().size(); i++) {
            int paramsSize = 0;
            if (!cpToIndex.containsKey(getIndexes().get(i))) {
                paramsSize = sizeOfChpx((ContentStream2) getChpxs().get((Integer) getIndexes().get(i)));
            }
            int cpSize = 17;
            if (paramsSize != 0) {
                cpSize = (short) (cpSize + paramsSize);
            }
            // Example: with size 480, a run whose new CHPX takes 20 bytes gives cpSize 37, and 480
            // + 37 + 5 = 522 > 511, so the page is flushed before this run.
            if (size + cpSize + 5 > 511) {
                msArrayList.add(chfkp.getLongs(),
                        this.runs.toDisplayPosition((Long) getPositionList().get(i)));
                writeChpxPage(controller.getBodyStream(), plcbteChpx,
                        cpToIndex, chpxPageIndexes, chpxsStream, chfkp);
                chpxPageIndexes.clear();
                cpToIndex.clear();
                size = 0;
                chpxsStream = new ByteBuffer2();
                i--;
                chfkp = new CrossReferenceTable();

            } else {
                if (paramsSize != 0) {
                    PdfWriter2 writeStream = new PdfWriter2(chpxsStream);
                    // Params need to be word aligned
                    if (chpxsStream.getPosition() % 2 != 0) {
                        PrimitiveIO.writeShort(writeStream, (short) 0);
                    }
                    // Track where each chpx params entry was written

                    long paramsOffset = chpxsStream.getPosition();
                    ContentStream2 chpx = (ContentStream2) getChpxs().get((Integer) getIndexes().get(i));
                    chpx.write(writeStream);
                    // Keyed by CHPX index, so later runs on this page with the same CHPX add no
                    // parameter bytes and point at this offset.
                    cpToIndex.put(getIndexes().get(i), paramsOffset);
                }
                // Add cp and index to chpx page
                msArrayList.add(chfkp.getLongs(),
                        this.runs.toDisplayPosition((Long) getPositionList().get(i)));

                msArrayList.add(chpxPageIndexes, getIndexes().get(i));
                // Recomputed as the buffer's remaining() plus 2 + 15 bytes per run plus one. For
                // example, remaining() of 40 with 3 runs on the page gives 40 + 6 + 45 + 1 = 92.
                size = (short) (chpxsStream.remaining() + 2L * chpxPageIndexes.size() +
                        (chpxPageIndexes.size() * 15L) + 1);
            }

        }

        // The last page is written only while size is under 511, with the final position as its
        // end.
        if (size < 511) {

            // Add final cp
            msArrayList.add(chfkp.getLongs(),
                    this.runs.toDisplayPosition((Long) getPositionList().get(getPositionList().size() - 1)));
            writeChpxPage(controller.getBodyStream(), plcbteChpx,
                    cpToIndex, chpxPageIndexes, chpxsStream, chfkp);
        }

        controller.recordObjectSpan(plcbteChpx);

    }

    /**
     * The stored short counts 2-byte words from the page start; a page at 1024 with a stored 200
     * gives 1424.
     */
    private static long chfkParamsOffset(CrossReferenceTable chfkp, int i, long chpxOffset) {
        return chpxOffset + ((Short) chfkp.getShorts().get(i)).shortValue() * 2;
    }

    private void clearAll() {
        getPositionList().clear();
        getIndexes().clear();
        getChpxs().clear();
    }

    /**
     * Registers as a listener of the shared text-runs object, the same object that converts
     * positions during reading and writing.
     */
    public CharacterPropertyStore(EncodedTextRuns text) {
        positions = new ArrayList();
        indexes = new ArrayList();
        chpxs = new ArrayList();
        runs = text;
        msArrayList.add(text.getListeners(), this);
    }

    /**
     * An exact position match replaces that run's CHPX through internChpx. Otherwise a position
     * and an index are inserted together at the insertion point minus one, keeping the two lists
     * the same length.
     */
    public void putChpx(long ac, ContentStream2 chpx) {
        int index = getPositionList().binarySearch(ac);
        if (index < 0) {
            index = ~index - 1;
            getPositionList().add(index, ac);
            getIndexes().add(index, internChpx(chpx));
        } else {
            getIndexes().set(index, internChpx(chpx));
        }
    }

    /**
     * Apart from the initial case, the CHPX is shared with an equal existing entry and the
     * position is appended at the end. Callers must pass increasing positions for the binary
     * searches to stay valid.
     */
    public void appendChpx(ContentStream2 chpx, long ac) {
        if (initialPending) {
            getChpxs().set(0, chpx);
            getPositionList().set(1, ac);
            this.initialPending = false;
        } else {
            int index = indexOfChpx(chpx);
            if (index == -1) {
                index = msArrayList.add(getChpxs(), chpx);
            }
            msArrayList.add(getIndexes(), index);
            msArrayList.add(getPositionList(), ac);

        }
    }

    /**
     * Moves the end of the last run; the positions list must not be empty.
     */
    public void setLastPosition(long ac) {
        getPositionList().set(getPositionList().size() - 1, ac);
    }

    /**
     * The font table's index is narrowed to short.
     */
    public short addFont(String fontName, String fontFile) {
        return (short) this.fonts.addFont(fontName, fontFile);
    }

    public short loadFont(FontProgram doc) throws Exception {
        return (short) this.fonts.loadFont(doc);

    }
    /** The index in the font table of a page font, added by its name when not there yet. */
    public int getFontIndex(PdfFont font) {
        return addFont(font.getFontName(), "");
    }

    /** The index in the font table of the named font, added with the ranges of the text when not there yet. */
    public int getFontIndexByName(String fontName, String text) {
        return addFont(fontName, text);
    }

    /** Gives the text up to the position the written properties, as the next run's CHPX. */
    public void addCharacterProperties(CharacterProperties properties, long position) {
        ContentStream2 chpx = new ContentStream2();
        chpx.getParams().addRange(properties.getGrpprl());
        appendChpx(chpx, position);
    }

    /** Stretches the last run's properties to the end of the text written so far. */
    public void addText(String text) {
        // Uses the string's length as the end position, so the text is measured from position
        // zero.
        setLastPosition(text.length());
    }

    /** Stretches the last run's properties to the given text length. */
    public void setLength(long length) {
        setLastPosition(length);
    }

    public ArrayList getPositionList() {
        return this.positions;
    }

    /**
     * Same rule as the range lookups: the run whose start is at or before the position.
     */
    public ContentStream2 getChpxAt(int position) {
        int index = positions.binarySearch(position);
        index = index >= 0 ? index : ~index - 1;
        return (ContentStream2) this.chpxs.get((Integer) this.indexes.get(index));
    }

    @Override
    public ArrayList getPositions() {
        return getPositionList();
    }

    /**
     * The CHPX most recently added to the table, which need not be the last run's CHPX, since
     * appended runs reuse equal entries.
     */
    public ContentStream2 lastChpx() {
        return (ContentStream2) this.getChpxs().get(this.getChpxs().size() - 1);
    }

    @Override
    public boolean equals(Object o) {
        CharacterPropertyStore other = VariantConverter.castTo(o, CharacterPropertyStore.class);
        if (other == null) return false;

        for (int i = 0; i < getPositionList().size(); i++) {
            if (!getPositionList().get(i).equals(other.getPositionList().get(i))) {
                return false;
            }
        }

        for (int i = 0; i < getChpxs().size(); i++) {
            if (!getChpxs().get(i).equals(other.getChpxs().get(i))) {
                return false;
            }
        }

        for (int i = 0; i < getIndexes().size(); i++) {
            if (!getIndexes().get(i).equals(other.getIndexes().get(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Like getChpxsInRange, but the loop includes endOffset, so the position that closes the last
     * run is returned too. With positions [0,10,20,30], start 15 and end 25, it returns 10, 20 and
     * 30.
     */
    public Long[] getPositionsInRange(long start, long end) {
        long startOffset = getPositionList().binarySearch(start);
        startOffset = startOffset >= 0 ? startOffset : ~startOffset - 1;

        long endOffset = getPositionList().binarySearch(end);
        endOffset = endOffset >= 0 ? endOffset : ~endOffset;

        ArrayList ret = new ArrayList();
        for (long x = startOffset; x <= endOffset; x++) {
            msArrayList.add(ret, getPositionList().get((int) x));
        }
        Long[] result = new Long[ret.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = (Long) ret.get(i);
        }
        return result;
    }

    public ArrayList getChpxs() {
        return chpxs;
    }

    private int internChpx(ContentStream2 chpx) {
        // Returns the last equal entry, adding the chpx when none matches
        int index = -1;
        for (int i = 0; i < getChpxs().size(); i++) {
            if (chpx.equals(getChpxs().get(i))) {
                index = i;
            }
        }
        if (index == -1) {
            index = msArrayList.add(getChpxs(), chpx);
        }
        return index;
    }

    /**
     * Each parameter takes two bytes besides its operand, so a 3-byte operand gives 5.
     */
    public static short paramSize(CharacterRun prl) {
        return (short) (2 + prl.getOperand().length);
    }

    /**
     * One byte plus every parameter's size; two parameters with 1- and 4-byte operands give 1 + 3
     * + 6 = 10.
     */
    public static short sizeOfChpx(ContentStream2 chpx) {
        int size = 1;
        Iterator params = chpx.getParams().iterator();
        while (params.hasNext()) {
            CharacterRun prl = (CharacterRun) params.next();
            size += paramSize(prl);
        }
        return (short) size;
    }

    /**
     * Writes the page header at the current position, places the parameter bytes after the per-run
     * area, then moves to 512 bytes past the page start. Header offsets are (buffer offset +
     * paramsPos) / 2. For example, 3 runs give paramsPos 55, rounded to 56, and a CHPX at buffer
     * offset 4 is stored as 30. The PLC gets this page's number and its end position, and also the
     * page's first start when the PLC is still empty.
     */
    private static void writeChpxPage(PdfWriter2 wordDocumentWriter, PlcListHandler plcbp,
                               Hashtable index2Offset, ArrayList indexes, ByteBuffer2 stream, CrossReferenceTable chfkp) throws Exception {

        long remPos = wordDocumentWriter.getBaseStream().getPosition();

        chfkp.setCount((short) indexes.size());
        int paramsPos = (indexes.size() * 17) + 4;
        if (paramsPos % 2 != 0)
            paramsPos += 1; // Word alignment
        for (int i = 0; i < indexes.size(); i++) {
            msArrayList.add(chfkp.getShorts(),
                    Short.valueOf((short) ((((Long) index2Offset.get(indexes.get(i))) + paramsPos) / 2)));
        }
        chfkp.writeWith(wordDocumentWriter);
        wordDocumentWriter.getBaseStream().setPosition(remPos + paramsPos);
        wordDocumentWriter.write(stream.toByteArray());
        // Padded to 512 bytes
        wordDocumentWriter.getBaseStream().setPosition(remPos + 512);
        PageNumberEntry grpprl = new PageNumberEntry();
        // remPos >> 9 is the page number, matching the page * 512 seek used when reading.
        grpprl.setPageNumber((int) (remPos >> 9));
        msArrayList.add(plcbp.getEntries(), grpprl);
        if (plcbp.getItems().size() == 0) {
            msArrayList.add(plcbp.getItems(), chfkp.getLongs().get(0));
        }
        msArrayList.add(plcbp.getItems(), chfkp.getLongs().get(chfkp.getLongs().size() - 1));
    }

    /**
     * Logs the parameter's code and its operand in display form, with two separate log calls.
     */
    public static void logParam(CharacterRun prl) {

        Assert.logRaw(ParamLogStrings.decode("") + prl.getSprm().getCode());
        Assert.logRaw(ParamDataLogStrings.decode("") + ByteArrayDecoder.toDisplayString(prl.getOperand()));

    }
}
