package com.spire.pdf.packages;

public interface Resolver {
	ResolvedValue resolve(Object imageResource,NamedString targetColor);
}
