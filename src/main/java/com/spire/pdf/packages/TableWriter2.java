/*
 * Serializes a Table row by row into the document's block list and text through a
 * DocumentProcessor. For each row, buildRow visits every cell's contents with the serializer and
 * adds one cell-end block per content item. It returns a CellCounter of per-cell formats and
 * offsets, which toBytes turns into the CONTENT entry of the row block. The depth field tracks
 * nesting: writeTable raises it for nested tables, and buildRow reads it to choose separators and
 * extra nested-start blocks.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * 表格写入器
 * 
 * <p>将表格逐行序列化为文档记录，支持嵌套表格</p>
 */
public class TableWriter2 {
    /**
     * Nesting level, 1 for a top-level table; raised in writeTable for each nested table and
     * restored in finally even when writing throws.
     */
    private int depth = 1;

    /**
     * 写入表格到文档
     * 
     * @param table 要写入的表格
     * @param serializer 文档处理器
     * @throws Exception 写入过程中的异常
     */
    public void writeTable(Table table, DocumentProcessor serializer) throws Exception {
        if (table == null) {
            return;
        }

        try {
            // depth must be raised before any row is built, because buildRow reads it for the
            // DEPTH entries and the separators.
            if (table.isNested()) {
                depth += 1;
            }

            int rowindex = 0;
            Iterator rowEnumerator = table.getRows().iterator();

            while (rowEnumerator.hasNext()) {
                // rowindex is 1-based and feeds the CELL_COUNT entry through BitMath.bitsNeeded.
                ++rowindex;
                Row row = (Row) rowEnumerator.next();

                CharacterRunList block = new CharacterRunList();

                if (table.isNested()) {
                    // The entry order below is the row block layout; TABLE_WIDTH and TABLE_SPACING
                    // both carry table.getWidth().
                    msArrayList.add(block.getEntries(), PropertyOperation.ofBytes(Keys.NESTED_START, new byte[]{}));
                }

                msArrayList.add(block.getEntries(), PropertyOperation.ofBytes(Keys.ROW_START, new byte[]{}));
                msArrayList.add(block.getEntries(), PropertyOperation.ofShort(Keys.TABLE_WIDTH, table.getWidth()));
                msArrayList.add(block.getEntries(), PropertyOperation.ofBytes(Keys.CELL_START, new byte[]{}));
                msArrayList.add(block.getEntries(), PropertyOperation.ofInt(Keys.DEPTH, depth));
                // buildRow runs here, in the middle of building the entry list, so the cell blocks
                // it adds to the document come before this row block.
                msArrayList.add(block.getEntries(), PropertyOperation.ofBytes(Keys.CONTENT, toBytes(buildRow(row, serializer))));
                msArrayList.add(block.getEntries(), PropertyOperation.ofBytes(Keys.ROW_END, new byte[]{}));
                msArrayList.add(block.getEntries(), PropertyOperation.ofBytes(Keys.ROW_BREAK, new byte[]{}));
                msArrayList.add(block.getEntries(), PropertyOperation.ofBytes(Keys.ROW_FLAG, new byte[]{}));
                msArrayList.add(block.getEntries(), PropertyOperation.ofShort(Keys.CELL_COUNT, (short)BitMath.bitsNeeded(rowindex)));
                msArrayList.add(block.getEntries(), PropertyOperation.ofBytes(Keys.ATTR_A, new byte[]{}));
                msArrayList.add(block.getEntries(), PropertyOperation.ofBytes(Keys.ATTR_B, new byte[]{}));
                msArrayList.add(block.getEntries(), PropertyOperation.ofShort(Keys.TABLE_SPACING, table.getWidth()));

                // Nested rows end with a carriage return in the text buffer; the buffer text is
                // then given to the current node and attached to the row block.
                serializer.getDocument().getTextBuffer().appendText(table.isNested()?"\r":TextDecoder.decode(""));
                serializer.getDocument().getCurrentNode().addText(serializer.getDocument().getTextBuffer().getText());

                // The block length is updated only after all entries are in place.
                block.updateLength();
                serializer.getDocument().getBlocks().addBlockWithText(block, serializer.getDocument().getTextBuffer().getText());
            }
        } finally {
            if (table.isNested()) {
                depth -= 1;    
            }
        }
    }

    private CellCounter buildRow(Row row, DocumentProcessor serializer) {
        CellCounter aggregator = new CellCounter();
        aggregator.setCellCount((short) row.getCells().size());

        // The serializer's current text is saved and, for nested tables only, replaced with a
        // carriage return and restored at the end.
        String s = serializer.getText();

        if (depth > 1) {
            serializer.setText("\r");
        }

        int i = 0;

        for (int index = i; index < row.getCells().size(); index = ++i) {
            RecordBlock fmt = createCellStyle((Cell) row.getCells().get(index));

            msArrayList.add(aggregator.getRecords(), fmt);

            // Offsets start at -600 before the first cell, and each cell adds its format count, so
            // there is one more offset than cells. For example, counts 3 and 5 give -600, -597,
            // -592.
            if (index == 0) {
                msArrayList.add(aggregator.getOffsets(), (short) -(600));
            }

            msArrayList.add(aggregator.getOffsets(), Short.valueOf((short) (((Short) 
                aggregator.getOffsets().get(index)).shortValue() + fmt.getCount())));

            // An empty cell gets an empty Paragraph added to its own contents, so every cell emits
            // at least one item.
            if (((Cell) row.getCells().get(index)).getContents().size() == 0) {
                msArrayList.add(((Cell) row.getCells().get(index)).getContents(), new Paragraph());
            }

            int j = 0;

            for (int k = j; k < ((Cell) row.getCells().get(index)).getContents().size(); k = ++j) {
                // At top level only, the serializer text is switched before the last item of the
                // cell is visited.
                if (((Cell) row.getCells().get(index)).getContents().size() - 1 == k) {
                    if (depth == 1) {
                        serializer.setText(LiteralDecoder.decode(""));
                    }
                }

                ((Visitable) ((Cell) row.getCells().get(index)).getContents().get(k)).accept(serializer);

                // After a Table item, an empty Paragraph is visited so that the table is followed
                // by a paragraph.
                if (((Cell) row.getCells().get(index)).getContents().get(k) instanceof Table) {
                    Paragraph mf;
                    mf = new Paragraph();
                    mf.accept(serializer);
                }

                // Each content item is followed by a carriage-return text setting and a cell-end
                // block with declared count 0 and the current depth.
                serializer.setText("\r");

                CharacterRunList rpd = new CharacterRunList();
                CharacterRunList block = rpd;

                block.setDeclaredCount(0);

                msArrayList.add(rpd.getEntries(), PropertyOperation.ofBytes(Keys.ROW_START, new byte[]{}));
                msArrayList.add(block.getEntries(), PropertyOperation.ofInt(Keys.DEPTH, depth));
                msArrayList.add(block.getEntries(), PropertyOperation.ofBytes(Keys.CELL_END, new byte[]{}));
                serializer.getDocument().getBlocks().addBlock(block);
            }

            // Inside a nested table, each cell also gets a block holding only NESTED_START.
            if (depth > 1) {
                CharacterRunList frb = new CharacterRunList();
                CharacterRunList block = frb;

                block.setDeclaredCount(0);

                msArrayList.add(frb.getEntries(), PropertyOperation.ofBytes(Keys.NESTED_START, new byte[]{}));
                serializer.getDocument().getBlocks().addBlock(block);
            }

            if (((Cell) row.getCells().get(index)).getContents().size() == 0) {
                serializer.getDocument().getTextBuffer().appendText(depth > 1 ? "\r" : TextDecoder.decode(""));
                serializer.getDocument().getCurrentNode().addText(serializer.getDocument().getTextBuffer().getText());

                CharacterRunList frb = new CharacterRunList();
                CharacterRunList block = frb;

                block.setDeclaredCount(0);

                msArrayList.add(frb.getEntries(), PropertyOperation.ofBytes(Keys.ROW_START, new byte[]{}));
                msArrayList.add(block.getEntries(), PropertyOperation.ofInt(Keys.DEPTH, depth));
                msArrayList.add(block.getEntries(), PropertyOperation.ofBytes(Keys.CELL_END, new byte[]{}));
                serializer.getDocument().getBlocks().addBlockWithText(block, serializer.getDocument().getTextBuffer().getText());
            }
        }

        if (depth > 1) {
            serializer.setText(s);
        }

        return aggregator;
    }

    /**
     *  存储至字节数组
     */
    public byte[] toBytes(StreamContent obj) throws Exception
    {
        // Writes obj through a PdfWriter2 into an in-memory buffer, flushes it and returns the
        // bytes; any exception from writing propagates.
        ByteBuffer2 memoryStream = new ByteBuffer2();
        ByteBuffer2 ms = memoryStream;
        obj.writeWith(new PdfWriter2(ms));
        ms.flush();
        return ms.toByteArray();
    }

    public RecordBlock createCellStyle(Cell cell) {
        RecordBlock lookup = new RecordBlock();

        // All four border descriptors and the cell format use zero or default values. Only the
        // count depends on the cell: it is BitMath.bitsNeeded of the column span, and it feeds the
        // offsets in buildRow.
        lookup.setFourthEntries(new BorderDescriptor((short) 0, (short) 0, (short) 0, (byte) 0, false, false));
        lookup.setFirstEntries(new BorderDescriptor((short) 0, (short) 0, (short) 0, (byte) 0, false, false));
        lookup.setThirdEntries(new BorderDescriptor((short) 0, (short) 0, (short) 0, (byte) 0, false, false));
        lookup.setSecondEntries(new BorderDescriptor((short) 0, (short) 0, (short) 0, (byte) 0, false, false));
        lookup.setHeader(new CellFormat((byte) 0, TableCellFormat.ShadingPattern.Clear, MergeType.None, VerticalAlignment.Top, CellWidthKind.None, false, false, false));
        lookup.setCount((short)BitMath.bitsNeeded(cell.getColumnSpan()));

        return lookup;
    }

}
