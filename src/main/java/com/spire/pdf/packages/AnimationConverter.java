package com.spire.pdf.packages;

/**
 * Reads and writes a animation value (AnimationValue) as the CSS text it is kept as.
 */
public class AnimationConverter extends TextValueConverter<AnimationValue> {
    public AnimationConverter() {
        // Each text read becomes a new AnimationValue built from that text.
        super(AnimationValue::new);
    }
}
