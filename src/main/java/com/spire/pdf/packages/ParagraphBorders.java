package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

/**
 * The borders of a paragraph, read from its sprmPBrcTop80 to sprmPBrcRight80 (a Brc80 each) and
 * sprmPBrcTop to sprmPBrcRight (a Brc after the size byte of the operand), and written as the
 * borders of the paragraph's element.
 */
public class ParagraphBorders implements ItemSource2 {
    private BorderProperty topBorder;
    private BorderProperty leftBorder;
    private BorderProperty bottomBorder;
    private BorderProperty rightBorder;

    /** Reads the border the sprm gives; false when the sprm is not one of a paragraph's borders. */
    public boolean applyOperand(CharacterRun prl) {
        Keys key = Keys.fromCode(prl.getSprm().getCode());
        byte[] operand = prl.getOperand();
        BorderProperty border;
        switch (key) {
            case PARAGRAPH_TOP_80:
            case PARAGRAPH_LEFT_80:
            case PARAGRAPH_BOTTOM_80:
            case PARAGRAPH_RIGHT_80:
                // The whole operand is the Brc80.
                border = new BorderProperty(operand);
                break;
            case PARAGRAPH_TOP:
            case PARAGRAPH_LEFT:
            case PARAGRAPH_BOTTOM:
            case PARAGRAPH_RIGHT:
                // Drops the leading size byte; an empty operand throws here.
                border = new BorderProperty(java.util.Arrays.copyOfRange(operand, 1, operand.length));
                break;
            default:
                return false;
        }
        // Both forms of a side land in the same field, so the last sprm read for a side wins.
        switch (key) {
            case PARAGRAPH_TOP_80:
            case PARAGRAPH_TOP:
                topBorder = border;
                break;
            case PARAGRAPH_LEFT_80:
            case PARAGRAPH_LEFT:
                leftBorder = border;
                break;
            case PARAGRAPH_BOTTOM_80:
            case PARAGRAPH_BOTTOM:
                bottomBorder = border;
                break;
            default:
                // Only the two right-border cases can reach here, since the first switch has
                // already returned false for every other sprm.
                rightBorder = border;
                break;
        }
        return true;
    }

    /**
     * Writes the borders read on the paragraph's element.
     *
     * @param mode the mode the paragraph's properties are written in, as BorderStyle.writeBorders
     *             takes it; paragraphs pass the empty string, and all the borders read are written
     */
    public void writeBorders(ElementNode parent, String mode) {
        // Sides that were never read are left out of the element.
        if (topBorder != null) {
            CellBorders.writeBorderSide(parent, "top", topBorder);
        }
        if (leftBorder != null) {
            CellBorders.writeBorderSide(parent, "left", leftBorder);
        }
        if (bottomBorder != null) {
            CellBorders.writeBorderSide(parent, "bottom", bottomBorder);
        }
        if (rightBorder != null) {
            CellBorders.writeBorderSide(parent, "right", rightBorder);
        }
    }

    @Override
    public NamedProperty[] getLabels() {
        ArrayList array = new ArrayList();
        // All four sides are listed, including those never read, whose values stay null.
        msArrayList.add(array, new NamedProperty("top", topBorder));
        msArrayList.add(array, new NamedProperty("left", leftBorder));
        msArrayList.add(array, new NamedProperty("bottom", bottomBorder));
        msArrayList.add(array, new NamedProperty("right", rightBorder));
        return (NamedProperty[]) msArrayList.toArray(array, NamedProperty.class);
    }

    @Override
    public Attribute2[] getSegments() {
        // A paragraph's borders have no segments, so the array is always empty.
        return new Attribute2[0];
    }
}
