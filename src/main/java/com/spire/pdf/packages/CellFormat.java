package com.spire.pdf.packages;

/**
 * The TCGRF of a Word binary table cell ([MS-DOC] 2.9.328), the first two bytes of a TC80:
 * horzMerge (2 bits), textFlow (3 bits), vertMerge (2 bits), vertAlign (2 bits), ftsWidth
 * (3 bits), fFitText, fNoWrap and fHideMark, low bits first. RecordBlock reads and writes it;
 * TableCellFormat reads its fields and TableWriter2 builds one for each written cell.
 */
public class CellFormat {
    private byte horizontalMerge;
    private TableCellFormat.ShadingPattern textFlow = TableCellFormat.ShadingPattern.Clear;
    private MergeType mergeType = MergeType.None;
    private VerticalAlignment verticalAlignment = VerticalAlignment.Top;
    private CellWidthKind lineStyle = CellWidthKind.None;
    private boolean fitText;
    private boolean noWrap;
    private boolean hideMark;

    /**
     * All fields keep their defaults: not merged, Clear, None, Top, and no flags set.
     */
    public CellFormat() {
    }

    public CellFormat(byte horizontalMerge, TableCellFormat.ShadingPattern textFlow, MergeType mergeType,
                      VerticalAlignment verticalAlignment, CellWidthKind lineStyle,
                      boolean fitText, boolean noWrap, boolean hideMark) {
        this.horizontalMerge = horizontalMerge;
        this.textFlow = textFlow;
        this.mergeType = mergeType;
        this.verticalAlignment = verticalAlignment;
        this.lineStyle = lineStyle;
        this.fitText = fitText;
        this.noWrap = noWrap;
        this.hideMark = hideMark;
    }

    /** horzMerge: 0 not merged, 1 first cell of a merged range, 2 or 3 a merged cell. */
    public byte getHorizontalMerge() {
        return horizontalMerge;
    }

    /** textFlow: the direction of the cell's text, by its code. */
    public TableCellFormat.ShadingPattern getShadingPattern() {
        return textFlow;
    }

    /** vertMerge: 0 not merged, 1 continuing the cell above, 3 first cell of a merged range. */
    public MergeType getMergeType() {
        return mergeType;
    }

    /** vertAlign: top, centre or bottom. */
    public VerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    /** ftsWidth: the unit of the cell's preferred width. */
    public CellWidthKind getLineStyle() {
        return lineStyle;
    }

    /** fFitText. */
    public boolean getSpanCount() {
        return fitText;
    }

    /** fNoWrap. */
    public boolean getSpanWidths() {
        return noWrap;
    }

    /** fHideMark. */
    public boolean isHideMark() {
        return hideMark;
    }

    public void read(ByteStreamReader reader) {
        int bits = AttributeNameTable.readUnsignedShort(reader);
        // Bits 0-1 hold horzMerge.
        horizontalMerge = (byte) (bits & 0x3);
        // Bits 2-4 hold textFlow, taken as the ordinal of ShadingPattern.
        int flow = (bits >> 2) & 0x7;
        TableCellFormat.ShadingPattern[] flows = TableCellFormat.ShadingPattern.values();
        // A code past the enum's last constant reads as Clear.
        textFlow = flow < flows.length ? flows[flow] : TableCellFormat.ShadingPattern.Clear;
        // Bits 5-6 hold vertMerge. Codes 0 and 2 both read as None, so a stored 2 is written back
        // as 0.
        switch ((bits >> 5) & 0x3) {
            case 1:
                mergeType = MergeType.Continue;
                break;
            case 3:
                mergeType = MergeType.Restart;
                break;
            default:
                mergeType = MergeType.None;
                break;
        }
        int align = (bits >> 7) & 0x3;
        // Bits 7-8 hold vertAlign; code 3 reads as Top.
        verticalAlignment = align <= 2 ? VerticalAlignment.fromCode(align) : VerticalAlignment.Top;
        // Bits 9-11 hold ftsWidth; fromCode turns an unknown code into None.
        lineStyle = CellWidthKind.fromCode((bits >> 9) & 0x7);
        // Bits 12, 13 and 14 hold the three flags. Bit 15 is ignored on read and always written as
        // 0.
        fitText = ((bits >> 12) & 1) == 1;
        noWrap = ((bits >> 13) & 1) == 1;
        hideMark = ((bits >> 14) & 1) == 1;
    }

    public void write(PdfWriter2 writer) {
        int merge = 0;
        if (mergeType == MergeType.Continue) {
            merge = 1;
        } else if (mergeType == MergeType.Restart) {
            merge = 3;
        }
        // Uses the same layout as read(), with each field masked to its width. Example: horzMerge
        // 1, Restart and fitText, with the other codes 0, give 1 | 0x60 | 0x1000 = 0x1061.
        int bits = (horizontalMerge & 0x3)
                | ((textFlow.ordinal() & 0x7) << 2)
                | (merge << 5)
                | ((verticalAlignment.getCode() & 0x3) << 7)
                | ((lineStyle.getCode() & 0x7) << 9)
                | (fitText ? 1 << 12 : 0)
                | (noWrap ? 1 << 13 : 0)
                | (hideMark ? 1 << 14 : 0);
        // Bit 15 is never set, so the value fits in 15 bits.
        AttributeNameTable.writeShort(writer, bits);
    }
}
