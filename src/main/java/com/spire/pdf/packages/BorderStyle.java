/*
 * Collects border widths and percentages for the left, top, bottom and right sides from coded
 * operators, then exposes them as attributes. applyOperator stores each recognised operand in one
 * field, and later operators of the same kind overwrite earlier ones. writeBorders and getSegments
 * then read those fields, and percentages are scaled by 0.12 when written.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class BorderStyle implements ItemSource2
{
    
    /**
     * Each side can have a width, a percentage, both or neither. A null field means no operator
     * for it was seen.
     */
    private ByteProperty leftPercent;
    
    public void setLeftWidth(final PdfValue5 value) {
        this.leftWidth = value;
    }
    
    private PdfValue5 leftWidth;
    
    private ByteProperty bottomPercent;
    
    private PdfValue5 topWidth;
    
    private PdfValue5 bottomWidth;
    
    public PdfValue5 getLeftWidth() {
        return this.leftWidth;
    }
    
    private ByteProperty topPercent;
    
    private PdfValue5 rightWidth;
    
    private ByteProperty rightPercent;
    
    public BorderStyle() {
        super();
    }
    
    /**
     * Returns true when the operator's code is one of the handled keys and false otherwise,
     * leaving all fields unchanged for unknown codes. Each operand is decoded as an integer from
     * offset 0.
     */
    public boolean applyOperator(final CharacterRun param) {
        final boolean dataConsumed = true;
        final Keys keyType = Keys.fromCode(param.getSprm().getCode());
        switch (keyType) {
            case KEY_LEFT_WIDTH_1:
            case PADDING_LEFT:
            case KEY_LEFT_WIDTH_3:
            case KEY_LEFT_WIDTH_4: {
                this.setLeftWidth(new PdfValue5(ByteConverter2.decodeInt(param.getOperand(), 0)));
                break;
            }
            case KEY_LEFT_PERCENT: {
                this.leftPercent = new ByteProperty(ByteConverter2.decodeInt(param.getOperand(), 0));
                break;
            }
            case KEY_BOTTOM_PERCENT: {
                this.bottomPercent = new ByteProperty(ByteConverter2.decodeInt(param.getOperand(), 0));
                break;
            }
            case KEY_TOP_PERCENT: {
                this.topPercent = new ByteProperty(ByteConverter2.decodeInt(param.getOperand(), 0));
                break;
            }
            case KEY_TOP_WIDTH_1:
            // PADDING_RIGHT also sets the top width, not the right one.
            case PADDING_RIGHT: {
                this.topWidth = new PdfValue5(ByteConverter2.decodeInt(param.getOperand(), 0));
                break;
            }
            case KEY_WIDTH_SIGNED_1:
            case KEY_WIDTH_SIGNED_2: {
                // A non-negative value is the bottom width, a negative one the right width.
                final short value = (short) ByteConverter2.decodeInt(param.getOperand(), 0);
                if (value >= 0) {
                    this.bottomWidth = new PdfValue5(value);
                    break;
                }
                this.rightWidth = new PdfValue5(-value);
                break;
            }
            default: {
                return false;
            }
        }
        return dataConsumed;
    }
    
    @Override
    public Attribute2[] getSegments()
    {
        // Eight attributes are always produced in a fixed side order, and unset fields are passed
        // as null values.
        final ArrayList<Attribute2> keyAtomls = new ArrayList<Attribute2>();
        msArrayList.<Attribute2>add(keyAtomls, new Attribute2("", this.leftWidth));
        msArrayList.<Attribute2>add(keyAtomls, new Attribute2(XorTextDecoder.decodeXorText(""), this.leftPercent));
        msArrayList.<Attribute2>add(keyAtomls, new Attribute2("", this.topWidth));
        msArrayList.<Attribute2>add(keyAtomls, new Attribute2(AttributeNameLookup.lookupName(""), this.topPercent));
        msArrayList.<Attribute2>add(keyAtomls, new Attribute2("", this.rightWidth));
        msArrayList.<Attribute2>add(keyAtomls, new Attribute2(XorTextDecoder.decodeXorText(""), this.rightPercent));
        msArrayList.<Attribute2>add(keyAtomls, new Attribute2(AttributeNameLookup.lookupName(""), this.bottomWidth));
        msArrayList.<Attribute2>add(keyAtomls, new Attribute2(XorTextDecoder.decodeXorText(""), this.bottomPercent));
        return (Attribute2[]) (Object) msArrayList.<Attribute2>toArray(keyAtomls, (Class)Attribute2.class);
    }
    
    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[0];
    }
    
    /**
     * With a null or empty mode, left and top attributes are always written, with an empty string
     * when neither value is set. If both are set, the percentage wins because it is assigned
     * second: a percentage of 50 is written as 6.0. Bottom and right attributes are written only
     * for values that are set, whatever the mode, and each is written separately for width and
     * percentage.
     */
    public void writeBorders(final ElementNode parent, final CommonAttributes common, final String mode) {
        if (mode == null || "".equals(mode)) {
            String str = "";
            if (this.leftWidth != null) {
                str = Escape.formatWidth(this.leftWidth.getValue());

            }
            if (this.leftPercent != null) {
                str = Escape.formatWidth(this.leftPercent.getValue() * 0.12f);

            }
            parent.addAttribute(new Attribute2(AttributeNameLookup.lookupName(""), str));
        }
        if (mode == null || "".equals(mode)) {
            String str = "";
            if (this.topWidth != null) {
                str = Escape.formatWidth(this.topWidth.getValue());

            }
            if (this.topPercent != null) {
                str = Escape.formatWidth(this.topPercent.getValue() * 0.12f);

            }
            parent.addAttribute(new Attribute2(XorTextDecoder.decodeXorText(""), str));
        }
        if (this.bottomWidth != null) {
            parent.addAttribute(new Attribute2(AttributeNameLookup.lookupName(""), Escape.formatWidth(this.bottomWidth.getValue())));
        }
        if (this.bottomPercent != null) {
            parent.addAttribute(new Attribute2(XorTextDecoder.decodeXorText(""), Escape.formatWidth(this.bottomPercent.getValue() * 0.12f)));
        }
        if (this.rightWidth != null) {
            parent.addAttribute(new Attribute2(AttributeNameLookup.lookupName(""), Escape.formatWidth(this.rightWidth.getValue())));
        }
        if (this.rightPercent != null) {
            parent.addAttribute(new Attribute2(XorTextDecoder.decodeXorText(""), Escape.formatWidth(this.rightPercent.getValue() * 0.12f)));
        }
    }
}
