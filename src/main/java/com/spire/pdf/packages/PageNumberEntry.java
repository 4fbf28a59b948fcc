package com.spire.pdf.packages;

/**
 * One entry of a bin table (PlcBteChpx / PlcBtePapx) of a Word binary document: the page number
 * of a 512-byte formatted disk page (FKP) in the WordDocument stream. It takes 4 bytes, of which
 * the low 22 bits are the page number and the rest is unused.
 */
public class PageNumberEntry extends StreamContent {
    /**
     * The low 22 bits; 0x3FFFFF is 4194303.
     */
    private static final int PAGE_NUMBER_MASK = 0x3FFFFF;

    private int pageNumber;

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int value) {
        pageNumber = value & PAGE_NUMBER_MASK;
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        // Masking on read, set and write drops the upper 10 bits, so they are never kept and are
        // written back as zero.
        pageNumber = reader.readInt() & PAGE_NUMBER_MASK;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        writer.writeInt(pageNumber & PAGE_NUMBER_MASK);
    }
}
