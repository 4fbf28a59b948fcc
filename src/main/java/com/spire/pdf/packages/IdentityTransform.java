package com.spire.pdf.packages;

public class IdentityTransform implements Transform2 {

	@Override
	public short[][] apply(short[][] settings) {
		return settings;
	}

}
