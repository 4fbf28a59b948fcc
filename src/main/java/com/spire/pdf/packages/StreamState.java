package com.spire.pdf.packages;

/**
 * An index read from a document attribute: a colour-table entry for a run's colours, or the
 * spacing value a StreamFactory3 hands to FixedLineSpacing. A fresh state holds 0.
 */
public class StreamState {

	private final int value;

	public StreamState() {
		this(0);
	}

	public StreamState(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/** The value, where it is a size. */
	public int getSize() {
		// Returns the same number as getValue; the two getters differ only in name.
		return value;
	}
}
