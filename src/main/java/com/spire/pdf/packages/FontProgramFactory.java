/*
 * Chooses a font loader by comparing the given context by identity with the three font type
 * constants of ConfigHolder2, and throws UnsupportedOperationException for any other context.
 */
package com.spire.pdf.packages;

public class FontProgramFactory implements ProcessorFactory {
    @Override
    public Processor2 create(Context2 type) {
        if (type == ConfigHolder2.getType1()) // Type 1 font
        {
            return new FontProgramLoader();
        }

        if (type == ConfigHolder2.getTrueType()) {
            return new TrueTypeFontLoader();
        }

        if (type == ConfigHolder2.getCidType()) // CFF font
        {
            return new CffFontLoader();
        }

        throw new UnsupportedOperationException();
    }
}
