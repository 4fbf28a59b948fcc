package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

/**
 * The section's page size and top and bottom margins as the section properties give them: the
 * page width (sprmSXaPage) and height (sprmSYaPage), and the top (sprmSDyaTop) and bottom
 * (sprmSDyaBottom) margins, in twips; PageSettings holds the left and right margins.
 */
public class ColorState implements ItemSource2 {
    private ByteProperty width;
    private ByteProperty height;
    private ByteProperty top;
    private ByteProperty bottom;

    /**
     * A later operand for the same property replaces the earlier one. Any sprm not among the four
     * returns false and changes nothing.
     */
    public boolean accept(CharacterRun prl) {
        switch (Keys.fromCode(prl.getSprm().getCode())) {
            case FIELD_32:
                // Width and height are decoded as unsigned, while the margins are read as signed
                // shorts.
                this.width = new ByteProperty(ByteArrayDecoder.decodeUnsigned(prl.getOperand(), 0));
                return true;
            case FIELD_2:
                this.height = new ByteProperty(ByteArrayDecoder.decodeUnsigned(prl.getOperand(), 0));
                return true;
            case SignedMeasure:
                this.top = new ByteProperty(ByteArrayDecoder.readShort(prl.getOperand(), 0));
                return true;
            case SignedOffset:
                this.bottom = new ByteProperty(ByteArrayDecoder.readShort(prl.getOperand(), 0));
                return true;
            default:
                return false;
        }
    }

    /**
     * Writes the page height and width and the top and bottom margins the section gives, in
     * inches as PageSettings.writeMargins writes the left and right ones, on the page master or
     * page region element.
     */
    public void writeTo(ElementNode parent, CommonAttributes common, String name, GraphicsStateParser parser) {
        // Each attribute is written only when its property was seen. The order is height, width,
        // top, then bottom.
        if (this.height != null) {
            // Twips to inches at 1440 per inch: 12240 writes 8.5.
            parent.addAttribute(new Attribute2(StringDecoder.decode(""), Escape.convert(this.height.getValue() / 1440.0F)));
        }
        if (this.width != null) {
            parent.addAttribute(new Attribute2(StringDecoder.decode(""), Escape.convert(this.width.getValue() / 1440.0F)));
        }
        if (this.top != null) {
            // The sign is dropped, so -1440 and 1440 both write 1.0.
            parent.addAttribute(new Attribute2(StringDecoder.decode(""), Escape.convert(Math.abs(this.top.getValue()) / 1440.0F)));
        }
        if (this.bottom != null) {
            parent.addAttribute(new Attribute2(StringDecoder.decode(""), Escape.convert(Math.abs(this.bottom.getValue()) / 1440.0F)));
        }
    }

    @Override
    public Attribute2[] getSegments() {
        ArrayList<Attribute2> segments = new ArrayList<Attribute2>();
        // Unlike writeTo, this lists all four even when unset, so a value here may be null.
        msArrayList.add(segments, new Attribute2(KeyStrings.of(""), this.width));
        msArrayList.add(segments, new Attribute2(KeyStrings.of(""), this.height));
        msArrayList.add(segments, new Attribute2(KeyStrings.of(""), this.top));
        msArrayList.add(segments, new Attribute2(KeyStrings.of(""), this.bottom));
        return (Attribute2[]) msArrayList.toArray(segments, Attribute2.class);
    }

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[0];
    }
}
