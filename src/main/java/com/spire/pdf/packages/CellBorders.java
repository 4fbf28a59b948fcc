/*
 * Holds the six border definitions of a table cell and writes them as style attributes on an
 * element node. parseBorders slices a property record's operand into six BorderProperty values and
 * stores them through setBorder. applyBorders then passes each non-null one to
 * applyBorderDirection, which uses the cell's place in its row and the row's place in the table to
 * pick the sides to write. writeBorderSide emits the style, color and width attributes for one
 * side, and setBorderStyle maps the line style to a border-style keyword. Until parseBorders
 * succeeds every border is null and applyBorders writes nothing.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class CellBorders implements ItemSource2 {
    /**
     * Each border stays null until parseBorders sets it, and applyBorders skips any null one.
     */
    private BorderProperty verticalBorder;
    private BorderProperty rightBorder;
    private BorderProperty topBorder;
    private BorderProperty horizontalBorder;
    private BorderProperty leftBorder;
    private BorderProperty bottomBorder;

    // Borders arrive in the order top, left, bottom, right, horizontal, vertical.
    private void setBorder(int itcIndex, BorderProperty border) {
        // An index outside 0 to 5 matches no case and leaves every field unchanged.
        switch (itcIndex) {
            case 0:
                topBorder = border;
                break;
            case 1:
                leftBorder = border;
                break;
            case 2:
                bottomBorder = border;
                break;
            case 3:
                rightBorder = border;
                break;
            case 4:
                horizontalBorder = border;
                break;
            case 5:
                verticalBorder = border;
                break;
        }
    }

    /**
     * Lists all six borders in a fixed order, with null values included; the last two labels come
     * from stored strings rather than literals.
     */
    @Override
    public NamedProperty[] getLabels() {
        ArrayList array = new ArrayList();
        msArrayList.add(array, new NamedProperty("top", topBorder));
        msArrayList.add(array, new NamedProperty("left", leftBorder));
        msArrayList.add(array, new NamedProperty("bottom", bottomBorder));
        msArrayList.add(array, new NamedProperty("right", rightBorder));
        msArrayList.add(array, new NamedProperty(StringTable.unscrambleString(""), horizontalBorder));
        msArrayList.add(array, new NamedProperty(StringPool.unscrambleString(""), verticalBorder));
        return (NamedProperty[]) msArrayList.toArray(array, NamedProperty.class);
    }

    @Override
    public Attribute2[] getSegments() {
        // Returns an empty array, never null.
        return new Attribute2[0];
    }

    public static void applyBorderDirection(ElementNode parent, BorderProperty borderProperty, boolean istcBorder, DocumentPartWriter tbl, TableRow tr, TableCellWriter tc, String direction) {
        // indexOf gives -1 for a cell or row it cannot find, so the <= 0 test counts a missing one
        // as first as well.
        boolean isFirstCell = tr.getCells().indexOf(tc) <= 0;
        boolean isFirstRow = tbl.getChildren().indexOf(tr) <= 0;
        // True when the cell has a following cell and its horizontal merge is Continue, or
        // whenever its merge is Restart; for an unmerged cell it is false.
        boolean isLastCell = ((tr.getCells().indexOf(tc) < tr.getCells().size() - 1) && (tc.getStyle().getHorizontalMerge() == MergeType.Continue)) || (tc.getStyle().getHorizontalMerge() == MergeType.Restart);
        boolean isLastRow = false;
        // Only a following row can set isLastRow. The cell read there sits at this cell's own
        // index, so that row must have at least as many cells.
        if (tbl.getChildren().indexOf(tr) < tbl.getChildren().size() - 1) {
            TableRow nextRow = (TableRow) tbl.getChildren().get(tbl.getChildren().indexOf(tr) + 1);
            TableCellWriter nextCell = (TableCellWriter) nextRow.getCells().get(tr.getCells().indexOf(tc));
            isLastRow = (nextCell.getStyle().getVerticalMerge() == MergeType.Continue) || (nextCell.getStyle().getVerticalMerge() == MergeType.Restart);
        }
        // Inner vertical border, written only in rows of two or more cells. In an unmerged row of
        // three cells, cell 0 is first and gets right, and cell 1 has isLastCell false and gets
        // left. Cell 2 also gets left, since its index 2 is not below 2 and its merge is not
        // Restart.
        if ("vertical".equals(direction)) {
            if (tc != null && tr.getCells().size() > 1) {
                if (isFirstCell) {
                    writeBorderSide(parent, "right", borderProperty);
                } else if (!isLastCell) {
                    writeBorderSide(parent, "left", borderProperty);
                } else {
                    writeBorderSide(parent, "left", borderProperty);
                    writeBorderSide(parent, "right", borderProperty);
                }
            }
        } else if ("horizontal".equals(direction)) {
            // Same scheme between rows: in an unmerged three-row table, row 0 gets bottom and rows
            // 1 and 2 get top, because no merged cell below sets isLastRow.
            if (tc != null && tbl.getChildren().size() > 1) {
                if (isFirstRow) {
                    writeBorderSide(parent, "bottom", borderProperty);
                } else if (!isLastRow) {
                    writeBorderSide(parent, "top", borderProperty);
                } else {
                    writeBorderSide(parent, "bottom", borderProperty);
                    writeBorderSide(parent, "top", borderProperty);
                }
            }
        } else if ("top".equals(direction)) {
            // For the outer sides, istcBorder forces the write; applyBorders always passes false,
            // so there the position flags alone decide.
            if (istcBorder || isFirstRow) {
                writeBorderSide(parent, "top", borderProperty);
            }
        } else if ("right".equals(direction)) {
            if (istcBorder || !isLastCell) {
                writeBorderSide(parent, "right", borderProperty);
            }
        } else if ("bottom".equals(direction)) {
            if (istcBorder || !isLastRow) {
                writeBorderSide(parent, "bottom", borderProperty);
            }
        } else if ("left".equals(direction)) {
            if (istcBorder || isFirstCell) {
                writeBorderSide(parent, "left", borderProperty);
            }
        }
    }

    // Reads six borders of 4 or 8 bytes each, starting after the first operand byte.
    public boolean parseBorders(CharacterRun prl) throws Exception {
        // The sprm code fixes the size of each border entry; any other code returns false and
        // leaves the borders untouched.
        boolean ret = true;
        int borderSize = 0;
        switch (Keys.fromCode(prl.getSprm().getCode())) {
            case TableBorders80:
                borderSize = 4;
                break;
            case TableBorders:
                borderSize = 8;
                break;
            default:
                ret = false;
                break;
        }
        if (borderSize > 0) {
            for (int i = 0; i < 6; i++) {
                byte[] buf = new byte[borderSize];
                // Entry i starts at byte 1 + i * borderSize, so with 8-byte entries border 2
                // starts at byte 17. The operand needs at least 25 or 49 bytes, or arraycopy
                // throws IndexOutOfBoundsException.
                System.arraycopy(prl.getOperand(), 1 + i * borderSize, buf, 0, borderSize);
                setBorder(i, new BorderProperty(buf));
            }
        }
        return ret;
    }

    /**
     * Passes each set border with istcBorder false, in the order vertical, horizontal, top, left,
     * right, bottom, so attributes reach the parent in that order.
     */
    public void applyBorders(ElementNode parent, CommonAttributes common, DocumentPartWriter tbl, TableRow tr, TableCellWriter tc) {
        if (verticalBorder != null) {
            applyBorderDirection(parent, verticalBorder, false, tbl, tr, tc, "vertical");
        }
        if (horizontalBorder != null) {
            applyBorderDirection(parent, horizontalBorder, false, tbl, tr, tc, "horizontal");
        }
        if (topBorder != null) {
            applyBorderDirection(parent, topBorder, false, tbl, tr, tc, "top");
        }
        if (leftBorder != null) {
            applyBorderDirection(parent, leftBorder, false, tbl, tr, tc, "left");
        }
        if (rightBorder != null) {
            applyBorderDirection(parent, rightBorder, false, tbl, tr, tc, "right");
        }
        if (bottomBorder != null) {
            applyBorderDirection(parent, bottomBorder, false, tbl, tr, tc, "bottom");
        }
    }

    /**
     * Each attribute name joins a stored prefix, the side and a stored suffix. The style is always
     * written, the color only when one is set, and the width only when it is not the unset marker.
     */
    public static void writeBorderSide(ElementNode parent, String side, BorderProperty borderProperty) {
        setBorderStyle(parent, StringTable.unscrambleString("") + side + StringPool.unscrambleString(""), borderProperty.getLineStyle());
        if (borderProperty.getColor() != null) {
            parent.addAttribute(new Attribute2(StringTable.unscrambleString("") + side + StringPool.unscrambleString(""), borderProperty.getColor().toHtmlString()));
        }
        // 0xFFFFFFFF marks an unset width
        if (borderProperty.getWidth() != 4294967295L) {
            // The mask keeps the low 32 bits as an unsigned value before dividing by 16, so a
            // width of 32 reaches formatPoints as 2.0.
            parent.addAttribute(new Attribute2(StringTable.unscrambleString("") + side + StringPool.unscrambleString(""), BorderWidthUtil.formatPoints(((float) (borderProperty.getWidth() & 4294967295L)) / 16.0f)));
        }
    }

    /**
     * Several line styles share one keyword; for example, Hairline gives dotted, Wave gives dashed
     * and Engrave3D gives groove. Any style not listed falls to solid.
     */
    public static void setBorderStyle(ElementNode parent, String attributeName, BorderLineStyle style) {
        Attribute2 borderAttribute = new Attribute2(attributeName);
        switch (style) {
            case DashLargeGap:
            case DashSmallGap:
            case DashDotStroker:
            case Wave:
            case DoubleWave:
            case Dash:
            case DashHeavy:
                borderAttribute.setValue("dashed");
                break;
            case Inset:
                borderAttribute.setValue("inset");
                break;
            case Outset:
                borderAttribute.setValue("outset");
                break;
            case Dot:
            case DotDash:
            case DotDotDash:
            case Hairline:
                borderAttribute.setValue("dotted");
                break;
            case Engrave3D:
                borderAttribute.setValue("groove");
                break;
            case Emboss3D:
                borderAttribute.setValue("ridge");
                break;
            case None:
            case Cleared:
                borderAttribute.setValue("none");
                break;
            case Double:
                borderAttribute.setValue("double");
                break;
            default:
                borderAttribute.setValue("solid");
                break;
        }
        parent.addAttribute(borderAttribute);
    }
}
