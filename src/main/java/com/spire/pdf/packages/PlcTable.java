/*
 * Maps character positions to shared property pages and reads and writes them as 512-byte
 * formatted blocks. Three parallel lists hold the state: charPositions is a sorted list of run
 * boundaries, pageIndexes gives one index per run into pages, and pages holds pages that are
 * deduplicated by equals. readTable fills the lists from the footer table and the blocks it points
 * to. The append methods grow them while text is written. writeTable packs the runs into blocks
 * through writeFormattedBlock, moves oversized pages to the aux stream, and records the block
 * table.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class PlcTable implements PlcSource {
    private ArrayList pageIndexes = new ArrayList();
    private EncodedTextRuns text;
    private ArrayList charPositions = new ArrayList();
    private ArrayList pages = new ArrayList();
    /**
     * While true, appendPageAt overwrites page 0 and position 1 instead of appending, so those
     * entries must already exist.
     */
    public boolean hasPlaceholder = true;

    public CharacterRunList findPage(long position) {
        // The code treats a negative result as the complement of the insertion point. With
        // positions [0, 10, 20] and key 15, the insertion point is 2, so idx becomes 1 and the run
        // starting at 10 is used.
        long idx = (long) getCharPositions().binarySearch(Long.valueOf(position));
        if (idx < 0) {
            idx = (~idx) - 1;
        }
        return (CharacterRunList) getPages().get((Integer) getPageIndexes().get((int) idx));
    }

    public ArrayList getPageIndexes() {
        return this.pageIndexes;
    }

    public ArrayList getPages() {
        return this.pages;
    }

    public static short computePageSize(CharacterRunList page) {
        // Two bytes of overhead plus the size of each entry, truncated to a short.
        int size = 2;
        Iterator it = page.getEntries().iterator();
        while (it.hasNext()) {
            CharacterRun entry = (CharacterRun) it.next();
            size += entry.getSize();
        }
        return (short) size;
    }

    public void addPage(CharacterRunList page) {
        // Appends every entry of the page used by the last run to the incoming page, which is
        // mutated. The last run is then repointed at the result, reusing an equal page that is
        // already stored.
        Iterator it = ((CharacterRunList) getPages().get(((Integer) getPageIndexes().get(getPageIndexes().size() - 1)).intValue())).getEntries().iterator();
        while (it.hasNext()) {
            CharacterRun entry = (CharacterRun) it.next();
            msArrayList.add(page.getEntries(), entry);
        }
        int pageIndex = indexOfPage(page);
        if (pageIndex == -1) {
            pageIndex = msArrayList.add(getPages(), page);
        }
        getPageIndexes().remove(getPageIndexes().size() - 1);
        msArrayList.add(getPageIndexes(), Integer.valueOf(pageIndex));
    }

    // Each block occupies one 512-byte page of the output stream.
    private static void writeFormattedBlock(PdfWriter2 stream, PlcList2 plc, Hashtable offsetMap, ArrayList necessaryIndexes, ByteBuffer2 blocks, FkpBuilder fkp) throws Exception {
        // The block starts at the current output position, which must be a multiple of 512 for the
        // page number computed below to be exact.
        long formattedMarker = stream.getOutputStream().getPosition();
        fkp.setCount((short) necessaryIndexes.size());
        // Header size of 17 bytes per run plus 4, rounded up to even; for 3 runs, 55 becomes 56.
        int blockOffset = ((necessaryIndexes.size() * 17) + 4) % 2 != 0 ? (necessaryIndexes.size() * 17) + 5 : (necessaryIndexes.size() * 17) + 4;
        for (int i = 0; i < necessaryIndexes.size(); i++) {
            VersionRecord vsn = new VersionRecord();
            // Each record stores the page's offset inside the block in 2-byte units, so offsetMap
            // must hold every index in necessaryIndexes.
            vsn.setVersion((short) (((blockOffset + ((Long) offsetMap.get(necessaryIndexes.get(i))).longValue()) / 2)));
            msArrayList.add(fkp.getRecords(), vsn);
        }
        fkp.write(stream);
        stream.getOutputStream().setPosition((long) blockOffset + formattedMarker);
        stream.writeBytes(blocks.toByteArray());
        // Skips to the next 512-byte boundary whatever the amount written.
        stream.getOutputStream().setPosition(512 + formattedMarker);
        PageNumberEntry nextExpected = new PageNumberEntry();
        nextExpected.setPageNumber((int) (formattedMarker >> 9));
        msArrayList.add(plc.getEntries(), nextExpected);
        // The first boundary is added only for the first block, so consecutive blocks share their
        // joining boundary.
        if (plc.getItems().size() == 0) {
            msArrayList.add(plc.getItems(), fkp.getBoundaries().get(0));
        }
        msArrayList.add(plc.getItems(), fkp.getBoundaries().get(fkp.getBoundaries().size() - 1));
    }

    private int indexOfOrAddPage(CharacterRunList page) {
        int idx;
        int pageIndex = -1;
        for (idx = 0; idx < getPages().size(); idx++) {
            // Keeps scanning after a match, so the last equal page wins; a new page is appended
            // only if none matches.
            if (page.equals(getPages().get(idx))) {
                pageIndex = idx;
            }
        }
        if (pageIndex == -1) {
            pageIndex = msArrayList.add(getPages(), page);
        }
        return pageIndex;
    }

    public ArrayList getCharPositions() {
        return this.charPositions;
    }

    @Override
    public ArrayList getPositions() {
        return getCharPositions();
    }

    @Override
    public boolean equals(Object obj) {
        int idx;
        PlcTable other = VariantConverter.castTo(obj, PlcTable.class);
        if (other == null) {
            return false;
        }
        // Compares element by element over this table's list lengths, with positions as Long and
        // page indexes as Integer.
        for (idx = 0; idx < getCharPositions().size(); idx++) {
            if (!((Long) getCharPositions().get(idx)).equals(other.getCharPositions().get(idx))) {
                return false;
            }
        }
        for (idx = 0; idx < getPages().size(); idx++) {
            if (!getPages().get(idx).equals(other.getPages().get(idx))) {
                return false;
            }
        }
        for (idx = 0; idx < getPageIndexes().size(); idx++) {
            if (!((Integer) getPageIndexes().get(idx)).equals(other.getPageIndexes().get(idx))) {
                return false;
            }
        }
        return true;
    }

    public PlcTable(EncodedTextRuns runs) {
        this.text = runs;
        // Registers this table as a listener of the text runs.
        msArrayList.add(runs.getListeners(), this);
    }

    public void setLastPosition(long pos) {
        // Overwrites the end position of the last run.
        getCharPositions().set(getCharPositions().size() - 1, Long.valueOf(pos));
    }

    public void writeTable(PdfDocumentFile doc) throws Exception {
        int idx;
        PlcList2 plc = new PlcList2(0L);
        Hashtable positionMap = new Hashtable();
        ArrayList necessaryIndexes = new ArrayList();
        int totalSize = 0;
        ByteBuffer2 blocks = new ByteBuffer2();
        FkpBuilder fkp = new FkpBuilder();
        for (idx = 0; idx < getPageIndexes().size(); idx++) {
            int pageSize = 0;
            // A page already placed in the current block costs no page bytes, so its size stays 0
            // and only its 17-byte record is counted.
            if (!positionMap.containsKey(getPageIndexes().get(idx))) {
                pageSize = computePageSize((CharacterRunList) getPages().get(((Integer) getPageIndexes().get(idx)).intValue()));
            }
            int overflowPageSize;
            // Oversized groups are moved to the aux stream and replaced by a reference to their offset.
            if (pageSize > 450) {
                // The aux stream receives a short of pageSize - 2 followed by the compressed page
                // content. The page is then replaced in pages by a one-entry page holding that
                // stream offset, so later runs that share it reuse the replacement.
                overflowPageSize = (int) doc.getAuxStream().getOutputStream().getPosition();
                CharacterRunList oversized = (CharacterRunList) getPages().get(((Integer) getPageIndexes().get(idx)).intValue());
                doc.getAuxStream().writeShort((short) (pageSize - 2));
                oversized.compressed = true;
                oversized.writeContent(doc.getAuxStream());
                CharacterRunList overflowPage = new CharacterRunList();
                overflowPage.setDeclaredCount(0);
                msArrayList.add(overflowPage.getEntries(), PropertyOperation.ofInt(Keys.OVERFLOW_OFFSET, overflowPageSize));
                getPages().set(((Integer) getPageIndexes().get(idx)).intValue(), overflowPage);
                pageSize = computePageSize(overflowPage);
            }
            overflowPageSize = 17;
            if (pageSize != 0) {
                // Cost in the block: 17 for the record, plus the page bytes, plus 1 if pageSize is
                // even or 2 if odd; pageSize 10 costs 28.
                overflowPageSize = (short) (17 + pageSize);
                overflowPageSize = pageSize % 2 == 0 ? (short) (overflowPageSize + 1) : (short) (overflowPageSize + 2);
            }
            // When the run does not fit, the current block is flushed with this run's position as
            // its closing boundary. idx-- then retries the run in an empty block. The second
            // condition stops a run that cannot fit even an empty block from being retried
            // forever.
            if ((totalSize + overflowPageSize) + 5 > 511 && overflowPageSize + 5 <= 511) {
                msArrayList.add(fkp.getBoundaries(), Long.valueOf(this.text.toDisplayPosition(((Long) getCharPositions().get(idx)).longValue())));
                writeFormattedBlock(doc.getBodyStream(), plc, positionMap, necessaryIndexes, blocks, fkp);
                necessaryIndexes.clear();
                positionMap.clear();
                totalSize = 0;
                blocks = new ByteBuffer2();
                idx--;
                fkp = new FkpBuilder();
            } else {
                if (pageSize != 0) {
                    PdfWriter2 stream = new PdfWriter2(blocks);
                    // Pads the block data to an even offset so the word offsets in the records
                    // stay exact.
                    if (blocks.getPosition() % 2 != 0) {
                        AttributeNameTable.writeShort(stream, (short) 0);
                    }
                    long offset = blocks.getPosition();
                    // An even-sized page is prefixed by two shorts, 0 and pageSize / 2. An
                    // odd-sized page is prefixed by one short, (pageSize >> 1) + 1.
                    if (pageSize % 2 == 0) {
                        short pageUnit = (short) (pageSize >> 1);
                        AttributeNameTable.writeShort(stream, (short) 0);
                        AttributeNameTable.writeShort(stream, pageUnit);
                    } else {
                        AttributeNameTable.writeShort(stream, (short) ((pageSize >> 1) + 1));
                    }
                    ((CharacterRunList) getPages().get(((Integer) getPageIndexes().get(idx)).intValue())).writeContent(stream);
                    positionMap.put(getPageIndexes().get(idx), Long.valueOf(offset));
                }
                msArrayList.add(fkp.getBoundaries(), Long.valueOf(this.text.toDisplayPosition(((Long) getCharPositions().get(idx)).longValue())));
                msArrayList.add(necessaryIndexes, getPageIndexes().get(idx));
                totalSize = (short) (((necessaryIndexes.size() * 17) + blocks.remaining()) + 1);
            }
        }
        // Flushes the final partial block, closing it at the last stored position.
        if (totalSize < 511) {
            msArrayList.add(fkp.getBoundaries(), Long.valueOf(this.text.toDisplayPosition(((Long) getCharPositions().get(getCharPositions().size() - 1)).longValue())));
            writeFormattedBlock(doc.getBodyStream(), plc, positionMap, necessaryIndexes, blocks, fkp);
        }
        doc.recordObjectSpan(plc);
    }

    public void readTable(PdfDocumentFile doc) throws Exception {
        clearEntries();
        // Positions the footer reader at the block table using the offset and length from the
        // cross-reference table.
        doc.getFooterReader().getBaseStream().seek(doc.getCrossRefTable().plcOffset, 0);
        PlcList2 plc = new PlcList2(doc.getCrossRefTable().plcLength);
        plc.readWith(doc.getFooterReader());
        long pos = 0;
        Iterator it = plc.getEntries().iterator();
        while (it.hasNext()) {
            PageNumberEntry entry = (PageNumberEntry) it.next();
            // Each table entry names a 512-byte page of the primary stream holding one block.
            doc.getPrimaryReader().getBaseStream().setPosition(entry.getPageNumber() * 512);
            long baseOffset = doc.getPrimaryReader().getBaseStream().getPosition();
            FkpBuilder fkp = new FkpBuilder();
            fkp.read(doc.getPrimaryReader());
            Hashtable pageOffsets = new Hashtable();
            // A block with n + 1 boundaries describes n runs; the closing boundary is kept in pos
            // and becomes the start of the next block.
            for (int i = 0; i < fkp.getBoundaries().size() - 1; i++) {
                msArrayList.add(getCharPositions(), Long.valueOf(this.text.fromDisplayPosition(((Long) fkp.getBoundaries().get(i)).longValue())));
                // The record value counts 2-byte units from the block start.
                long offset = baseOffset + ((VersionRecord) fkp.getRecords().get(i)).getVersion() * 2;
                // Runs in the same block that point to the same offset reuse one page. Across
                // blocks, pages are still merged by equals through indexOfPage.
                if (!pageOffsets.containsKey(Long.valueOf(offset))) {
                    doc.getPrimaryReader().getBaseStream().setPosition(offset);
                    LengthPrefixedList page = new LengthPrefixedList();
                    page.readWith(doc.getPrimaryReader());
                    int pageIndex = indexOfPage(page.entries);
                    if (pageIndex == -1) {
                        pageIndex = msArrayList.add(getPages(), page.entries);
                    }
                    pageOffsets.addItem(offset, pageIndex);
                    msArrayList.add(getPageIndexes(), Integer.valueOf(pageIndex));
                } else {
                    msArrayList.add(getPageIndexes(), pageOffsets.get(Long.valueOf(offset)));
                }
            }
            pos = ((Long) fkp.getBoundaries().get(fkp.getBoundaries().size() - 1)).longValue();
        }
        // Adds the final end position, so charPositions ends up one longer than pageIndexes; with
        // no blocks it holds only the converted position 0.
        msArrayList.add(getCharPositions(), Long.valueOf(this.text.fromDisplayPosition(pos)));
    }

    private int indexOfPage(CharacterRunList page) {
        for (int i = 0; i < getPages().size(); i++) {
            if (getPages().get(i).equals(page)) {
                return i;
            }
        }
        return -1;
    }

    public void putPage(long key, CharacterRunList page) {
        // An existing key only has its page replaced; otherwise a key and page index are inserted
        // together at the computed slot.
        int idx = getCharPositions().binarySearch(Long.valueOf(key));
        if (idx < 0) {
            idx = (~idx) - 1;
            getCharPositions().add(idx, Long.valueOf(key));
            getPageIndexes().add(idx, Integer.valueOf(indexOfOrAddPage(page)));
            return;
        }
        getPageIndexes().set(idx, Integer.valueOf(indexOfOrAddPage(page)));
    }

    public void appendPageAt(CharacterRunList page, long pos) {
        // The first call fills the placeholder run. Later calls append a run whose end is pos, and
        // the previous end becomes its start.
        if (this.hasPlaceholder) {
            getPages().set(0, page);
            getCharPositions().set(1, Long.valueOf(pos));
            this.hasPlaceholder = false;
            return;
        }
        int pageIndex = indexOfPage(page);
        if (pageIndex == -1) {
            pageIndex = msArrayList.add(getPages(), page);
        }
        msArrayList.add(getPageIndexes(), Integer.valueOf(pageIndex));
        msArrayList.add(getCharPositions(), Long.valueOf(pos));
    }

    /** Adds a block's paragraph properties to the paragraph being written (the last page). */
    public void addBlock(CharacterRunList block) {
        addPage(block);
    }

    /** Ends a paragraph at the end of the text written so far with the block's properties. */
    public void addBlockWithText(CharacterRunList block, String text) {
        appendPageAt(block, text.length());
    }

    /** Ends a paragraph at the position with the properties of the list (its style index and modifiers). */
    public void writeOperators(OperatorList operators, long position) {
        CharacterRunList block = new CharacterRunList();
        // The block's declared count comes from the operator list's start offset, and its length
        // is recomputed after the operators are copied in.
        block.setDeclaredCount(operators.getStartOffset());
        block.getEntries().addRange(operators.getOperators());
        block.updateLength();
        appendPageAt(block, position);
    }

    public CharacterRunList getLastPage() {
        // The most recently stored distinct page, which may differ from the page the last run uses
        // when an equal page was reused.
        return (CharacterRunList) getPages().get(getPages().size() - 1);
    }

    private void clearEntries() {
        getCharPositions().clear();
        getPageIndexes().clear();
        getPages().clear();
    }
}
