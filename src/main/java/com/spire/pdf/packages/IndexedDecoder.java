package com.spire.pdf.packages;

/** maps palette indexes to color values
 */
public class IndexedDecoder extends PixelReaderBase
{
    /** palette used to look up the index values
    */
    private final Palette table;
    /** creates a decoder that looks indexes up in the given palette
    */
    public IndexedDecoder(LayoutOptions p, Palette pal, PngImageHeader png)
    {
        super(p, png);
        this.table = pal;
    }
    /** maps every index through the palette
     @param input index array
     @return looked-up values
    */
    @Override
    public int[] decodeRgbPixels(byte[] input)
    {
		int i = 0;
		int result[] = new int[input.length];
		for (i = 0; i < input.length; ++i)
		{
			result[i] = table.getColor(input[i]&0xFF);
		}
		return result;
    }
    /** mode 1 stops at the first index outside the palette,
        mode 2 uses the default value for such indexes
    */
    @Override
    public int[] decodeIndexed(byte[] index, CodecContext ctx)
    {
		int ii = 0;
		int LARGE = 0xFF;
		int defaultRGB = 0;
		int[] dst = new int[index.length];
		defaultRGB = ctx.getFillColor()!=0 ? ctx.getFillColor()
			 : table.getColor(0);
		
		int len = this.table.getSize();
		switch (ctx.getMode())
		{
		case 1:
		{
			ii = 0;
			while ((ii < index.length) && ((index[ii]&LARGE) < len))
			{
				dst[ii] = table.getColor(index[ii++]&LARGE);
			}
		}
		break;
		case 2:
		{
			for (ii = 0; ii < index.length; ++ii)
			{
				if ((index[ii]&LARGE) < len)
				{
					dst[ii] = table.getColor(index[ii]&LARGE);
				}
				else
				{
					dst[ii] = defaultRGB;
				}
			}
		}
		break;
		default:
		break;
		}
		return dst;
    }
}
