/*
 * Writer for record kind 0x44 that resets the output's path and then hands off to the base class's
 * transfer.
 */
package com.spire.pdf.packages;

public final class PrologueOperator extends AbstractWriter
{

	@Override
	public int getKind ()
	{
		return 0x44;
	}

	@Override
	public void transferTo (EncoderStream out, EncodingContext img, int pad)
		throws ParseException4
	{
    // EMR_ABORTPATH: the path is discarded
    out.resetPath();
		super.transferTo(out, img, pad);
	}
}
