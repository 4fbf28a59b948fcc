package com.spire.pdf.packages;

public class SourceItemAccessor extends ArgumentMessages7 {

	/**
	 * Ensures the wrapped source reference is non-null.
	 *     */
	private void requireSource()  throws ValidationException {
		if (source.getReference() == null) {
			throw new ValidationException(GraphicsState7.unscramble(""));
		}
	}

	/**
	 * Returns a new SourceItem for the source's value.
	 *     */
	public SourceItem getWrapped() {
		return new SourceItem(source.getReference());
	}

	public SourceItemAccessor(ByteSource3 source) throws ValidationException {
		super(source);
		requireSource();
	}

}
