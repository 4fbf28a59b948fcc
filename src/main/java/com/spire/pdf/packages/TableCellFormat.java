/*
 * Holds one table cell's formatting, filled by applySprms from a list of property records and
 * written onto a style element by writeProperties. applySprms reads the records in list order, so
 * a later matching record overwrites an earlier one; most kinds carry a start and end cell range
 * and apply only when the cell index falls inside it. After the scan it builds the width and
 * counts the grid columns that width covers. writeProperties emits each part that is set and, for
 * a horizontal merge, walks the row's following cells to size the span.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;
import java.util.Iterator;

public class TableCellFormat implements ItemSource2 {
	/**
	 * Only setHorizontalMerge changes this; while it is None, writeProperties adds no horizontal
	 * span.
	 */
	private MergeType horizontalMerge = MergeType.None;
	/**
	 * Set by setVerticalMerge or by a CONTENT record whose header says Restart or Continue.
	 */
	private MergeType verticalMerge = MergeType.None;
	private Paddings paddings;
	/**
	 * Replaced by every BORDERS, BORDERS_SECOND or BORDERS_THIRD record, each time from this
	 * cell's four-byte entry.
	 */
	private TableProperties borders;
	/**
	 * Rebuilt on each applySprms call and left null when no side was flagged.
	 */
	private BorderSet borderSet;
	private CellShading shading;
	private PageBreakWriter verticalAlignment;
	/**
	 * The unit is chosen from the line-style kind and the value is the cell width, both as of the
	 * last applySprms.
	 */
	private FilterState width;
	/**
	 * Number of grid columns the width covers, at least 1 when set by applySprms.
	 */
	private ByteProperty columnSpan;
	private BoolFlag spanValue;
	private BoolFlag spanWidths;

	public void setShading(CellShading value) {
        shading = value;
    }

	public MergeType getVerticalMerge() {
        return verticalMerge;
    }

	/**
	 * Walks right along the row, one cell per call, adding one to colspan for each following cell
	 * that has a style whose horizontal merge is not Continue. The span is written only when the
	 * walk runs past the row's last cell; a cell with no style, or with Continue, ends the walk
	 * with nothing written. With three cells whose last two have merge None, colspan goes 1, 2, 3
	 * and 3 is written.
	 */
	private void applyCellSpan(ElementNode style, int colspan,
                               TableCellWriter nextCell, boolean horizontal, DocumentPartWriter table, TableRow row,
                               int colIndex) {
        if (nextCell != null) {
            if (horizontal
                    && nextCell.getStyle() != null
                    && nextCell.getStyle().getHorizontalMerge() != MergeType.Continue) {
                // The next cell is located by its position in the row's list, so nextCell must be
                // one of the row's cells.
                int colIndex2 = row.getCells().indexOf(nextCell);
                TableCellWriter nextCell2 = (colIndex2 < row.getCells().size() - 1) ? (TableCellWriter) row
                        .getCells().get(colIndex2 + 1) : null;
                applyCellSpan(style, colspan + 1, nextCell2, true, table, row,
                        colIndex);
            } else if (!horizontal
                    && nextCell.getStyle() != null
                    && nextCell.getStyle().getVerticalMerge() != MergeType.Continue) {
                return;
            }

        } else {//next cell does not exist

            // Vertical mode never advances to a following cell, so it writes only when called with
            // no next cell; the two modes store colspan under different decoded names.
            if (horizontal) {
                style.addAttribute(new Attribute2(
                        OddTypeStrings.decodeText(""),
                        Integer.toString(colspan)));

            } else {
                style.addAttribute(new Attribute2(
                        ValueHolder4.decodeText(""),
                        Integer.toString(colspan)));

            }
        }
    }

	public ByteProperty getColumnSpan() {
        return columnSpan;
    }

	/**
	 * Adds attributes in this order: vertical alignment, paddings, borders, column span, border
	 * set, then horizontal span. Each part is skipped while it is null, so before applySprms only
	 * a column span or a horizontal span given through the setters can appear.
	 */
	public void writeProperties(ElementNode style,
                                CommonAttributes attrs, DocumentPartWriter table, TableRow row, TableCellWriter cell) {
        if (verticalAlignment != null)
            verticalAlignment.writeTo(style, attrs);
        if (paddings != null)
            paddings.writeTo(style, attrs, table, row, cell);
        if (borders != null) {
            borders.writeTo(style);
        }

        if (columnSpan != null) {
            style.addAttribute(new Attribute2(OddTypeStrings.decodeText(""),
                    Integer.toString(columnSpan.getValue())));
        }
        if (borderSet != null) {
            borderSet.appendTo(style);
        }
        if (horizontalMerge != MergeType.None) {
            // Span counting starts at 1 for this cell; the cell after it, or null at the row's
            // end, seeds applyCellSpan.
            int cellIndex = row.getCells().indexOf(cell);
            TableCellWriter followingCell = ((cellIndex < row.getCells().size() - 1) ? (TableCellWriter) row
                    .getCells().get(cellIndex + 1) : null);
            applyCellSpan(style, 1, followingCell, true, table, row, 0);
        }
        if (verticalMerge != MergeType.None) {
            int cellIndex = row.getCells().indexOf(row);

        }
    }

	public void setColumnSpan(ByteProperty value) {
        columnSpan = value;
    }

	public void setHorizontalMerge(MergeType value) {
        horizontalMerge = value;
    }

	/**
	 * Each cell has a four-byte entry at cellIdx times 4, so cell 3 reads bytes 12 to 15; when
	 * cellIdx times 2 reaches the array length, the first entry is read instead.
	 */
	private void readBorders(byte[] bytes, int cellIdx) throws Exception {
        byte[] data = new byte[4];
        if (cellIdx * 2 >= bytes.length)
            cellIdx = 0;
        System.arraycopy(bytes, cellIdx * data.length, data, 0, data.length);
        borders = new TableProperties(data);
    }

	public MergeType getHorizontalMerge() {
        return horizontalMerge;
    }

	/**
	 * cellIndex picks this cell inside each record, while gridIdx is where counting starts in
	 * grid, the list of column widths used to size the span.
	 */
	public void applySprms(Document2 document,
                           CellList sprms, int cellIndex, int gridIdx, short[] grid)
            throws Exception {
        // These stay 0 and None unless a LINE_STYLE or CONTENT record matches this cell, and then
        // the last match wins.
        short cellWidth = 0;
        CellWidthKind lineStyle = CellWidthKind.None;
        // A fresh set per call keeps sides flagged for an earlier cell from carrying over.
        borderSet = new BorderSet();
        for (Iterator<CharacterRun> i = sprms.getItems().iterator(); i.hasNext();) {
            CharacterRun sprm = (CharacterRun) i.next();
            Keys type = Keys.fromCode(sprm.getSprm().getCode());
            switch (type) {
                case LINE_STYLE:
                    // Byte 1 is the first cell and byte 2 is one past the last, both read
                    // unsigned, so 2 and 5 cover cells 2, 3 and 4; byte 3 holds the kind, and the
                    // width is the short starting at byte 4.
                    if (cellIndex >= (sprm.getOperand()[1] & 0xFF)
                            && cellIndex < (sprm.getOperand()[2] & 0xFF)) {
                        lineStyle = CellWidthKind.fromCode(sprm.getOperand()[3] & 0xFF);
                        cellWidth = (short) ByteConverter2.readShort(
                                sprm.getOperand(), 4);
                    }
                    break;
                case CELL_VERTICAL_ALIGN:
                    if (cellIndex >= (sprm.getOperand()[1] & 0xFF)
                            && cellIndex < (sprm.getOperand()[2] & 0xFF)) {
                        // Read signed with no mask; any value other than 0, 1 or 2 keeps the
                        // alignment from an earlier record.
                        switch (sprm.getOperand()[3]) {
                            case 0:
                                verticalAlignment = new PageBreakWriter(
                                        VerticalAlignment.Top);
                                break;
                            case 1:
                                verticalAlignment = new PageBreakWriter(
                                        VerticalAlignment.Bottom);
                                break;
                            case 2:
                                verticalAlignment = new PageBreakWriter(
                                        VerticalAlignment.Center);
                                break;
                        }
                    }
                    break;
                case SPAN_VALUE:
                    // This kind's range sits one byte earlier than the others, at bytes 0 and 1,
                    // with the value at byte 2.
                    if (cellIndex >= (sprm.getOperand()[0] & 0xFF)
                            && cellIndex < (sprm.getOperand()[1] & 0xFF)) {
                        spanValue = new BoolFlag(sprm.getOperand()[2] & 0xFF);
                    }
                    break;
                case CONTENT:
                    // Applies to every cell with no range test: the operand is parsed into
                    // per-cell records plus an offsets list one entry longer, and cellIndex must
                    // index both. Width is the gap between neighbouring offsets, so offsets 0,
                    // 1440, 2880 give cell 1 a width of 1440.
                    CellCounter me = new CellCounter();
                    ByteStreamReader reader = new ByteStreamReader(
                            new ByteBuffer2(sprm.getOperand()));
                    me.readWith(reader);
                    RecordBlock table = (RecordBlock) me.getRecords().get(
                            cellIndex);
                    cellWidth = (short) (((Short) me.getOffsets().get(
                            cellIndex + 1)).shortValue() - ((Short) me
                            .getOffsets().get(cellIndex)).shortValue());
                    lineStyle = table.getHeader().getLineStyle();
                    switch (table.getHeader().getVerticalAlignment()) {
                        case Top:
                            verticalAlignment = new PageBreakWriter(
                                    VerticalAlignment.Center);
                            break;
                        case Bottom:
                            verticalAlignment = new PageBreakWriter(
                                    VerticalAlignment.Bottom);
                            break;
                        case Center:
                            verticalAlignment = new PageBreakWriter(
                                    VerticalAlignment.Top);
                            break;
                    }
                    // Each header pattern maps to the value of the same name; a pattern with no
                    // case keeps the current shading.
                    switch (table.getHeader().getShadingPattern()) {
                        case Clear:
                            shading = new CellShading(ShadingPattern.Clear);
                            break;
                        case Solid:
                            shading = new CellShading(ShadingPattern.Solid);
                            break;
                        case Horizontal:
                            shading = new CellShading(ShadingPattern.Horizontal);
                            break;
                        case Diagonal:
                            shading = new CellShading(ShadingPattern.Diagonal);
                            break;
                        case Percent:
                            shading = new CellShading(ShadingPattern.Percent);
                            break;
                    }
                    // Only Restart and Continue change verticalMerge; any other header value keeps
                    // the previous one.
                    switch (table.getHeader().getMergeType()) {
                        case Restart:
                            verticalMerge = MergeType.Restart;
                            break;
                        case Continue:
                            verticalMerge = MergeType.Continue;
                            break;
                    }
                    spanValue = new BoolFlag(
                            table.getHeader().getSpanCount());
                    spanWidths = new BoolFlag(table.getHeader().getSpanWidths());
                    break;
                case BORDERS:
                    // BORDERS indexes its entries from cell 0, BORDERS_SECOND from cell 21 and
                    // BORDERS_THIRD from cell 43, so cell 25 reads entry 4 of a BORDERS_SECOND
                    // operand.
                    readBorders(sprm.getOperand(), cellIndex);
                    break;
                case BORDERS_SECOND:
                    readBorders(sprm.getOperand(), cellIndex - 21);
                    break;
                case BORDERS_THIRD:
                    readBorders(sprm.getOperand(), cellIndex - (21 + 22));
                    break;
                case BORDER_FLAGS:
                    // The short at byte 5 is the line width given to each side flagged in byte 3.
                    short lineWidth = (short) ByteConverter2.readShort(
                            sprm.getOperand(), 5);
                    if (cellIndex >= (sprm.getOperand()[1] & 0xFF)
                            && cellIndex < (sprm.getOperand()[2] & 0xFF)) {
                        int border = sprm.getOperand()[3];
                        // Byte 3 is a bit mask tested bit by bit, so 0x05 sets both top and
                        // bottom, each with a Default-unit border of lineWidth.
                        if ((border & 0xFF & 0x01) == 0x01) {//top
                            borderSet.setTop(new FilterState(
                                    WidthType.Default, lineWidth));
                        }
                        if ((border & 0xFF & 0x02) == 0x02) {//left
                            borderSet.setLeft(new FilterState(
                                    WidthType.Default, lineWidth));
                        }
                        if ((border & 0xFF & 0x04) == 0x04) {//bottom
                            borderSet
                                    .setBottom(new FilterState(WidthType.Default, lineWidth));
                        }
                        if ((border & 0xFF & 0x08) == 0x08) {//top
                            borderSet.setTop(new FilterState(
                                    WidthType.Default, lineWidth));
                        }
                    }
                    break;
                case PADDING:
                    int paddingBits = sprm.getOperand()[3] & 0xFF;
                    if (cellIndex >= (sprm.getOperand()[1] & 0xFF)
                            && cellIndex < (sprm.getOperand()[2] & 0xFF)) {
                        // Eight bytes from byte 4 hold the value; byte 3 must equal one side flag
                        // exactly, since a combined mask such as 0x03 matches no case.
                        byte[] data = new byte[8];
                        paddings = new Paddings();
                        System.arraycopy(sprm.getOperand(), 4, data, 0,
                                data.length);
                        switch (sprm.getOperand()[3]) {
                            case 0x01://top
                                paddings.setTop(new BorderProperty(data));
                                break;
                            case 0x02://left
                                paddings.setLeft(new BorderProperty(data));
                                break;
                            case 0x04://bottom
                                paddings.setBottom(new BorderProperty(data));
                                break;
                            case 0x08://right
                                paddings.setRight(new BorderProperty(data));
                                break;
                            case 0x10://start
                                paddings.setStart(new BorderProperty(data));
                                break;
                            case 0x20://end
                                paddings.setEnd(new BorderProperty(data));
                                break;
                        }
                    }
                    break;
            }
        }
        // With no matching LINE_STYLE or CONTENT record the kind is None and the unit stays
        // Default; the raw cellWidth is stored as the value either way.
        WidthType unit = WidthType.Default;
        switch (lineStyle) {
            case None:
                unit = WidthType.Default;
                break;
            case Double:
                unit = WidthType.Default;
                break;
            case Dashed:
                unit = WidthType.Auto;
                break;
            case Dotted:
                unit = WidthType.TWIPS;
                break;
            case Single:
                unit = WidthType.Percent;
                break;
        }
        width = new FilterState(unit, (short) cellWidth);
        // count the grid columns covered by the cell width
        int spannedCell = 1;
        int pointCount = (int) cellWidth;
        int k = gridIdx;
        // A cell no wider than its starting column spans 1; otherwise the following columns are
        // added until their total reaches the width. Grid 1000, 1000, 1000 with gridIdx 0 and
        // width 2500 sums 1000, 2000, 3000 and gives a span of 3. A width past the grid's end
        // spans every remaining column, and a gridIdx beyond the grid gives 1.
        if (k < grid.length && pointCount > grid[k]) {
            int sum = grid[gridIdx];
            for (int j = k + 1; j < grid.length; j++) {
                spannedCell++;
                sum += grid[j];
                if (sum >= pointCount) {
                    break;
                }
            }
        }
        columnSpan = new ByteProperty(spannedCell);
        //set null when no border applied
        if (NamedProperty.countEntries(borderSet) == 0) {
            // Set to null instead of an empty set when no flag bit matched, so writeProperties
            // skips border-set output.
            borderSet = null;
        }
    }

	public CellShading getShading() {
        return shading;
    }

	@Override
	public Attribute2[] getSegments() {
        // Always a new empty array, never null.
        return new Attribute2[0];
    }

	@Override
	public NamedProperty[] getLabels() {
        // Lists all eleven fields in a fixed order, null ones included, each under a label decoded
        // from one of two string sources.
        ArrayList list = new ArrayList();
        msArrayList.add(list, new NamedProperty(
                ValueHolder4.decodeText(""), width));
        msArrayList.add(list, new NamedProperty(
                OddTypeStrings.decodeText(""), columnSpan));
        msArrayList.add(list, new NamedProperty(
                ValueHolder4.decodeText(""), horizontalMerge));
        msArrayList.add(list, new NamedProperty(
                OddTypeStrings.decodeText(""), verticalMerge));
        msArrayList.add(list, new NamedProperty(
                ValueHolder4.decodeText(""), paddings));
        msArrayList.add(list, new NamedProperty(
                OddTypeStrings.decodeText(""), borders));
        msArrayList.add(list, new NamedProperty(
                ValueHolder4.decodeText(""), spanWidths));
        msArrayList.add(list, new NamedProperty(
                OddTypeStrings.decodeText(""), borderSet));
        msArrayList.add(list, new NamedProperty(
                ValueHolder4.decodeText(""), shading));
        msArrayList.add(list, new NamedProperty(
                OddTypeStrings.decodeText(""), spanValue));
        msArrayList.add(list, new NamedProperty(
                ValueHolder4.decodeText(""), verticalAlignment));
        return (NamedProperty[]) msArrayList.toArray(list,
                NamedProperty.class);
    }

	public void setVerticalMerge(MergeType value) {
        verticalMerge = value;
    }


	/**
	 * The cell settings kept as its shading: the kinds read from a cell's descriptor (clear,
	 * solid, horizontal, diagonal, percent), and the two rotated text directions that are written
	 * as the cell's text direction (text turned down, top to bottom, or up, bottom to top).
	 */
	public enum ShadingPattern {
		/**
		 * applySprms assigns only the first five values; within this class the rotated ones reach
		 * a cell only through setShading.
		 */
		Clear, Solid, Horizontal, Diagonal, Percent, ROTATED_DOWN, ROTATED_UP
	}
}
