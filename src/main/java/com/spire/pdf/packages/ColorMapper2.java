package com.spire.pdf.packages;

public class ColorMapper2 extends ColorFilter3 {
    public static PointMapping wrap(final PointMapping source, final ColorSpaceMap colorMap) {
        return new ColorMapper2(source, colorMap);
    }

    public ColorMapper2(final PointMapping source, final ColorSpaceMap colorMap) {
        super(source, colorMap);
    }

    @Override
    public ColorOutput applyInverseTo(final ColorOutput output, final int index) {
        return this.source.applyInverseTo(output, index);
    }

    @Override
    public ColorOutput applyTo(final ColorOutput output, final int index) {
        return this.source.applyTo(output, index);
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder(TextPool.unscramble(""));
        StringBuilderUtil.append(buffer, Conversions.integerToString(this.componentCount));
        StringBuilder buffer_a = new StringBuilder(LiteralPool.unscramble(""));
        StringBuilder buffer_b = new StringBuilder(TextPool.unscramble(""));
        StringBuilder buffer_c = new StringBuilder(LiteralPool.unscramble(""));
        int i = 0;
        while (i < this.componentCount) {
            if (i != 0) {
                StringBuilderUtil.append(buffer_b, TextPool.unscramble(""));
                StringBuilderUtil.append(buffer_c, LiteralPool.unscramble(""));
                StringBuilderUtil.append(buffer_a, TextPool.unscramble(""));
            }
            StringBuilderUtil.append(buffer_b, Conversions.integerToString(this.inputChannels[i]));
            StringBuilderUtil.append(buffer_c, Conversions.integerToString(this.outputChannels[i]));
            StringBuilderUtil.append(buffer_a, Conversions.integerToString(this.channelModes[i++]));
        }
        StringBuilderUtil.append(buffer_b, LiteralPool.unscramble(""));
        StringBuilderUtil.append(buffer_c, TextPool.unscramble(""));
        StringBuilderUtil.append(buffer_a, LiteralPool.unscramble(""));
        StringBuilder buffer_d = new StringBuilder(TextPool.unscramble(""));
        StringBuilderUtil.appendBuilder(buffer_d, buffer);
        StringBuilderUtil.append(StringBuilderUtil.append(buffer_d, separator), "  ");
        StringBuilderUtil.appendBuilder(buffer_d, buffer_b);
        StringBuilderUtil.append(StringBuilderUtil.append(buffer_d, separator), "  ");
        StringBuilderUtil.appendBuilder(buffer_d, buffer_c);
        StringBuilderUtil.append(StringBuilderUtil.append(buffer_d, separator), "  ");
        StringBuilderUtil.appendBuilder(buffer_d, buffer_a);
        return StringBuilderUtil.append(buffer_d, "").toString();
    }
}
