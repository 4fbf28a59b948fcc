package com.spire.pdf.packages;

/**
 * Typed read access to three entries of a ComputedStyle through getOrDefault. Each getter looks up
 * its TokenType2 key, falls back to a default sequence when the entry is absent, and unwraps the
 * nested value.
 */
public class ModelAccessor extends ValueHolder3 {

	public LengthValue getDocumentName() {
		return getOrDefault(TokenType2.DOCUMENT_NAME, TokenSequence7.createDefault()).getValue().getValue();
	}

	public StyleTimestamp getTimestamp() {
		return StyleTimestamp.of(getOrDefault(TokenType2.TIMESTAMP, TimestampSequence.createDefault()).getValue().getValue()
				.value());
	}

	public int getCount() {
		// The stored value is narrowed to int by a cast.
		return (int) (getOrDefault(TokenType2.COUNT, CountSequence.createDefault()).getValue().getValue().value());
	}

	public ModelAccessor(ComputedStyle model) {
		super(model);
	}

}
