package com.spire.pdf.packages;

public interface PropertyHolder2
{
	Asn1Primitive getResources();
}
