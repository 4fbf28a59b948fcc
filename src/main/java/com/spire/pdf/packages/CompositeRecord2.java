/*
 * Holds two ARGB colors and a component kind, serialized as the second color, then the first
 * color, then a 16-bit kind code. readContent and writeContent use the same order, so a read
 * followed by a write gives the same layout. The two predicates test for fixed preset values.
 */
package com.spire.pdf.packages;

public class CompositeRecord2 extends StreamContent {

    private Component kind;
    private ArgbColor first;
    private ArgbColor second = new ArgbColor();

    public ArgbColor getFirst() {
        return first;
    }

    public CompositeRecord2() {
        first = new ArgbColor();
        kind = Component.DEFAULT_COMPONENT;
    }

    public void setFirst(ArgbColor value) {
        first = value;
    }

    /**
     * True only when every channel of both colors is 0xFF and the kind is DEFAULT_COMPONENT.
     * Masking each channel with 0xFF compares only its low 8 bits.
     */
    public boolean isAllOnes() {
        if ((getSecond().getRed() & 0xFF) != 0xFF
                || (getSecond().getGreen() & 0xFF) != 0xFF
                || (getSecond().getBlue() & 0xFF) != 0xFF
                || (getSecond().getAlpha() & 0xFF) != 0xFF
                || (getFirst().getRed() & 0xFF) != 0xFF
                || (getFirst().getGreen() & 0xFF) != 0xFF
                || (getFirst().getBlue() & 0xFF) != 0xFF
                || (getFirst().getAlpha() & 0xFF) != 0xFF
                || getKind() != Component.DEFAULT_COMPONENT) {
            return false;
        }
        return true;
    }

    public ArgbColor getSecond() {
        return second;
    }

    @Override
    public void readContent(ByteStreamReader stream) {
        getSecond().readWith(stream);
        getFirst().readWith(stream);
        // The unsigned short is masked to the range 0..65535 before Component.fromCode maps it.
        setKind(Component.fromCode(stream.readUnsignedShort() & 0xFFFF));
    }

    /**
     * Despite the name, this requires alpha 0xFF on both colors. It is true only when both colors
     * are opaque black and the kind is DEFAULT_COMPONENT, e.g. ARGB (0xFF, 0, 0, 0) for each
     * color.
     */
    public boolean isAllZero() {
        if (getSecond().getRed() != 0
                || getSecond().getGreen() != 0
                || getSecond().getBlue() != 0
                || (getSecond().getAlpha() & 0xFF) != 0xFF
                || getFirst().getRed() != 0
                || getFirst().getGreen() != 0
                || getFirst().getBlue() != 0
                || (getFirst().getAlpha() & 0xFF) != 0xFF
                || getKind() != Component.DEFAULT_COMPONENT) {
            return false;
        }
        return true;
    }

    @Override
    public void writeContent(PdfWriter2 stream) {
        getSecond().writeWith(stream);
        getFirst().writeWith(stream);

        int kindValue = getKind().getCode();
        stream.writeUnsignedShort(kindValue);
    }

    public Component getKind() {
        return kind;
    }

    public void setSecond(ArgbColor value) {
        second = value;
    }

    public void setKind(Component value) {
        kind = value;
    }
}
