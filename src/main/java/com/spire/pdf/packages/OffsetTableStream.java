/*
 * Writes and reads a table of 32-bit entries stored in pages of 128 entries. writeTable appends
 * the inherited table's bytes to output at its current position and pads them with marker entries
 * sized for the pages the table itself occupies. It then records the page count in the shared
 * TableSettings and passes the span to StreamCrypto. readTable takes page offsets from
 * StreamCrypto and appends each 512-byte page's entries back into this table.
 */
package com.spire.pdf.packages;

public class OffsetTableStream extends OffsetTable
{
    private TableSettings settings;
    private BinaryStream output;

    public OffsetTableStream(BinaryStream output, TableSettings settings)
    {
        this.output = output;
        this.settings = settings;
    }

    public void writeTable()
    {
        ByteBuffer2 table = super.toBytes();

        // Compute offset
        PdfWriter2 sw = new PdfWriter2(output, CharsetDecoder2.getUtf16Encoding());
        // The start of the table is captured before any bytes are written, so encryptTable knows
        // where the span begins.
        long offset = NumberUtil.toLong(output.getPosition(), true);

        int entryCount = super.size();
        int estimatedOffsets = StringUtils2.ceilDiv(entryCount, 128);
        // The second pass also counts the markers: 200 entries give 2, then ceil(202/128) = 2
        // pages.
        estimatedOffsets = StringUtils2.ceilDiv(entryCount + estimatedOffsets, 128);

        // Write the table, followed by one marker entry per estimated page
        output.write(table.getBuffer(), 0, (int) table.remaining());
        for (int i = 0; i < estimatedOffsets; ++i)
        {
            sw.writeUInt32(4294967293L);
        }

        // Pages taken by the entries and the markers
        int table_pages = StringUtils2.ceilDiv(entryCount + estimatedOffsets, 128);
        // Above 109 pages, each further 127 pages adds one entry of each of two marker values; for
        // example, 300 pages gives ceil(191/127) = 2 of each.
        if (table_pages > 109)
        {
            int xref_pages =             StringUtils2.ceilDiv(table_pages - 109, 128 - 1);

            for (int i = 0; i < xref_pages; ++i)
            {
                sw.writeUInt32(4294967293L);
            }
            for (int i = 0; i < xref_pages; ++i)
            {
                sw.writeUInt32(4294967292L);
            }

            // Update total number of pages
            table_pages = StringUtils2.ceilDiv(entryCount + estimatedOffsets + xref_pages, 128);
        }

        settings.pageCount = table_pages;

        NumberUtil.dispose(sw);

        StreamCrypto.encryptTable(output, offset, table_pages, settings);
    }

    public void readTable()
    {
        // Page offsets of the stored table
        OffsetTable entries = StreamCrypto.decryptTable(output, settings.pageCount, settings.firstPage, settings.pageSize);

        byte[] buffer = new byte[512];
        ByteStreamReader sw = new ByteStreamReader(new ByteBuffer2(buffer), CodePage2.getUtf16Encoding());

        // Masking treats i as an unsigned 32-bit count when it is compared with pageCount.
        for (long i = 0; (i & 0xffffffffl) < settings.pageCount; ++i)
        {
            // Which page do we want?
            output.seek(NumberUtil.toOffset(entries.getOffset(i), true));

            // Read the page
            output.read(buffer, 0, 512);

            // And add every entry of the page
            sw.getBaseStream().seek(0L);

            // A 512-byte page holds 128 four-byte entries, and all of them are appended, including
            // any markers.
            for (int j = 0; j < 128; ++j)
            {
                addOffset(sw.readUnsignedInt());
            }
        }
    }
}
