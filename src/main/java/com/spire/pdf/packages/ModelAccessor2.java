/*
 * Typed getters over a ComputedStyle: each one looks up a single token kind with the inherited
 * getOrDefault, falling back to a default built by a factory. It then unwraps the nested value and
 * converts it to a region, offset, size or spacing result.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class ModelAccessor2 extends ValueHolder3 {
    public ModelAccessor2(final ComputedStyle model) {
        super(model);
    }

    public Placement getRegion() {
        return Placement.fromValue(this.getOrDefault(TokenType2.REGION, RegionFactory.createDefault()).getValue().getValue().getCode());
    }

    public Offset2 getOffset() {
        return Offset2.fromValue(this.getOrDefault(TokenType2.OFFSET, OffsetFactory.createDefault()).getValue().getValue().getValue());
    }

    public void setIntegerList(final List<? extends Integer> value) {
    }

    public SizeValue getSize() {
        return SizeValue.of(this.getOrDefault(TokenType2.SIZE, TokenValueList2.createDefault()).getValue().getValue().getRawValue());
    }

    public NullableText getSpacing() {
        return this.getOrDefault(TokenType2.SPACING, ValueFactory.create()).getValue();
    }
}
