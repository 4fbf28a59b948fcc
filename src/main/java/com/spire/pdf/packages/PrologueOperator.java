package com.spire.pdf.packages;

public final class PrologueOperator extends AbstractWriter
{

	@Override
	public int getKind ()
	{
		return 0x44;
	}

	@Override
	public void write (EncoderStream out, EncodingContext img, int pad)
		throws ParseException4
	{
    out.prepare();
		super.write(out, img, pad);
	}
}
