/*
 * Wraps a PointMapping as a ColorFilter3 together with a ColorSpaceMap. Both the forward and the
 * inverse mapping are passed unchanged to the wrapped source, with the same index. toString builds
 * a multi-line description from the inherited componentCount and the per-component inputChannels,
 * outputChannels and channelModes arrays.
 */
package com.spire.pdf.packages;

public class ColorMapper2 extends ColorFilter3 {
    /**
     * Static factory equivalent to the constructor, returning the wrapper typed as a PointMapping.
     */
    public static PointMapping wrap(final PointMapping source, final ColorSpaceMap colorMap) {
        return new ColorMapper2(source, colorMap);
    }

    public ColorMapper2(final PointMapping source, final ColorSpaceMap colorMap) {
        super(source, colorMap);
    }

    @Override
    public ColorOutput applyInverseTo(final ColorOutput output, final int index) {
        // The color map is not consulted here; the wrapped source does all of the work.
        return this.source.applyInverseTo(output, index);
    }

    @Override
    public ColorOutput applyTo(final ColorOutput output, final int index) {
        return this.source.applyTo(output, index);
    }

    @Override
    public String toString() {
        // The header buffer holds a pooled text piece followed by the component count.
        StringBuilder buffer = new StringBuilder(TextPool.unscramble(""));
        ArgumentBuilder.appendNullSafe(buffer, Base64Codec.integerToString(this.componentCount));
        // Each of the three per-component arrays gets its own line buffer, each starting from a
        // pooled text piece.
        StringBuilder buffer_a = new StringBuilder(LiteralPool.unscramble(""));
        StringBuilder buffer_b = new StringBuilder(TextPool.unscramble(""));
        StringBuilder buffer_c = new StringBuilder(LiteralPool.unscramble(""));
        int i = 0;
        while (i < this.componentCount) {
            // A separator goes before every entry except the first, so with componentCount 3 each
            // line ends up with three values and two separators.
            if (i != 0) {
                ArgumentBuilder.appendNullSafe(buffer_b, TextPool.unscramble(""));
                ArgumentBuilder.appendNullSafe(buffer_c, LiteralPool.unscramble(""));
                ArgumentBuilder.appendNullSafe(buffer_a, TextPool.unscramble(""));
            }
            ArgumentBuilder.appendNullSafe(buffer_b, Base64Codec.integerToString(this.inputChannels[i]));
            ArgumentBuilder.appendNullSafe(buffer_c, Base64Codec.integerToString(this.outputChannels[i]));
            ArgumentBuilder.appendNullSafe(buffer_a, Base64Codec.integerToString(this.channelModes[i++]));
        }
        // Each line is closed with its own pooled closing piece once all the values are in.
        ArgumentBuilder.appendNullSafe(buffer_b, LiteralPool.unscramble(""));
        ArgumentBuilder.appendNullSafe(buffer_c, TextPool.unscramble(""));
        ArgumentBuilder.appendNullSafe(buffer_a, LiteralPool.unscramble(""));
        // The lines are joined as the header, then inputChannels, outputChannels and channelModes,
        // each on a new line indented by two spaces.
        StringBuilder buffer_d = new StringBuilder(TextPool.unscramble(""));
        ArgumentBuilder.appendNullSafe(buffer_d, buffer);
        ArgumentBuilder.appendNullSafe(ArgumentBuilder.appendNullSafe(buffer_d, NewLine), "  ");
        ArgumentBuilder.appendNullSafe(buffer_d, buffer_b);
        ArgumentBuilder.appendNullSafe(ArgumentBuilder.appendNullSafe(buffer_d, NewLine), "  ");
        ArgumentBuilder.appendNullSafe(buffer_d, buffer_c);
        ArgumentBuilder.appendNullSafe(ArgumentBuilder.appendNullSafe(buffer_d, NewLine), "  ");
        ArgumentBuilder.appendNullSafe(buffer_d, buffer_a);
        return ArgumentBuilder.appendNullSafe(buffer_d, "").toString();
    }
}
