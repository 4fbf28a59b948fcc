package com.spire.pdf.packages;

public interface ObjectConverter
{
	ConvertedObject convert(TokenReader3 via);
}
