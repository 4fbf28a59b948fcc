/*
 * A token that holds either an alignment keyword or an Operand2 value, with a flag recording which
 * constructor built it; toText renders whichever one is set.
 */
package com.spire.pdf.packages;

public class CellValue extends TokenBase{
    public boolean isAlignment() {
		return this.hasAlignment;
	}
    public AlignmentType getAlignment() {
		return this.alignment;
	}
    public CellValue(final Token rawToken, final AlignmentType alignment) {
        super(rawToken);
        this.alignment = alignment;
        this.hasAlignment = true;
    }
    @Override
    public String toText() {
        final StringBuilder str = new StringBuilder();
        // With an alignment, the text is the name that the registered AlignmentType handler gives
        // it; otherwise the operand is appended, and appendNullSafe covers a null value.
        if (this.isAlignment()) {
            TextBuilder.append(str, TypeHandlerRegistry.getHandler(VariantConverter.typeOf(AlignmentType.class)).toName(this.getAlignment()));
        } else {
            TextBuilder.appendNullSafe(str, this.getValue());
        }
        return str.toString();
    }
    public CellValue(final Token rawToken, final Operand2 value) {
        super(rawToken);
        this.value = value;
        this.hasAlignment = false;
    }
    public Operand2 getValue() {
        return this.value;
    }
    public static CellValue createDefault() {
        return new CellValue(Token.createEmpty(), AlignmentType.DEFAULT);
    }
    private boolean hasAlignment;
    private AlignmentType alignment;
    private Operand2 value;
}
