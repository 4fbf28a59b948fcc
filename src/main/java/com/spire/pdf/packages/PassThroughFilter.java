package com.spire.pdf.packages;

import java.io.OutputStream;

/**
 * Returns each given stream unchanged, so neither decryption nor encryption is applied.
 */
public class PassThroughFilter implements OutputStreamFilter
{

	@Override
	public OutputStream  wrapDecrypting(OutputStream sink)
	{
		return sink;
	}

	@Override
	public OutputStream  wrapEncrypting(OutputStream sink)
	{
		return sink;
	}
}
