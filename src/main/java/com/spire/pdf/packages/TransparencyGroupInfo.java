/*
 * Stores a presenter, knockout and isolated flags, and a color-space block given at construction.
 * The Checkable methods report the knockout flag as validity and the isolated flag as emptiness,
 * and asking for a header always throws.
 */
package com.spire.pdf.packages;

public class TransparencyGroupInfo implements Checkable {
	private ContentPresenter presenter;
	private boolean isolated;
	private boolean knockout;
	private FloatProcessor colorSpace;

	@Override
	public FloatProcessor getHeader() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isValid() {
		return knockout;
	}

	@Override
	public boolean isEmpty() {
		return isolated;
	}

	public TransparencyGroupInfo(ContentPresenter presenter, boolean knockout, boolean isolated,
			FloatProcessor block) {
		this.presenter = presenter;
		this.isolated = isolated;
		this.knockout = knockout;
		this.colorSpace = block;
	}

	public FloatProcessor getColorSpace() {
		return colorSpace;
	}
}
