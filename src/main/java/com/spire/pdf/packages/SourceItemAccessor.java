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
	 * Returns a new AlgorithmResult for the source's value.
	 *     */
	public AlgorithmResult getWrapped() {
		return new AlgorithmResult(source.getReference());
	}

	public SourceItemAccessor(ByteSource3 source) throws ValidationException {
		super(source);
		requireSource();
	}

}
