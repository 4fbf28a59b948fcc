package com.spire.pdf.packages;

import java.awt.Color;

public class IndexedColorSpace extends ColorSpace
{

    public byte [] rgbBytes;
    private PdfStream lookup;

    /** The lookup table of the space as its stream holds it (null for a space made from colours). */
    public PdfStream getLookup()
    {
        return lookup;
    }

    public int componentCount = 1;

    public int entryCount;

    public int getEntryCount()
    {
    	return entryCount;
    }
    
    public Color [] colors;

	@Override
	public int getComponentCount()
	{
		return 1;
	}
	
    public IndexedColorSpace (Color [] colors)
    {
        entryCount = colors.length;
        this.colors = colors;
        rgbBytes = new byte [3*entryCount];
        componentCount = 3;
        int __rgb = 0;
        for (int i=0;i<entryCount;i++)
        {
            rgbBytes[__rgb++] = (byte) colors[i].getRed();
            rgbBytes[__rgb++] = (byte) colors[i].getGreen();
            rgbBytes[__rgb++] = (byte) colors[i].getBlue();
        }
    }

    public IndexedColorSpace (ColorSpace baseColorSpace, int highVal, PdfStream stream)
    {
        super(ColorModel3.INDEXED);

        // hival lies in the range 0 to 255
        highVal = Math.max(0, Math.min(highVal, 255));
        highVal++;
        entryCount = highVal;
        
        this.lookup = stream;
        byte[] lookup = stream.getBytes ();
        componentCount = baseColorSpace.getComponentCount ();
        
        // if the encoding shows fewer bytes than it needs to, we add the values with all components equal to 255
        boolean paddingRequired = (lookup.length / componentCount) < highVal;

        rgbBytes = new byte [3*highVal];
        colors = new Color [highVal];

        int lookupIndex = 0;
        int __rgb = 0;
        
        float[] input = new float[componentCount];

        for(int i=0; i<highVal; i++)
        {
            for (int j=0; j<input.length; j++)
            {
                // if we run out of data we use the maximum value for padding
                if (lookupIndex >= lookup.length)
                {
                    input[j] = 1.0f;
                    continue;
                }

                input[j] = (0xFF & (int)lookup[lookupIndex++]) / 255.0f;
            }

            float [] rgb = baseColorSpace.transform (input);

            if (rgb[0] <= 1.0f && rgb[1] <= 1.0f && rgb[2] <= 1.0f)
                colors[i] = new Color (0xFF & (byte)(rgb[0]*255.0f),
                                       0xFF & (byte)(rgb[1]*255.0f),
                                       0xFF & (byte)(rgb[2]*255.0f));
            else
                colors[i] = new Color (0xFF & (byte)rgb[0],
                                       0xFF & (byte)rgb[1],
                                       0xFF & (byte)rgb[2]);

            rgbBytes[__rgb++] = (byte) colors[i].getRed();
            rgbBytes[__rgb++] = (byte) colors[i].getGreen();
            rgbBytes[__rgb++] = (byte) colors[i].getBlue();
        }
        
    }

    public byte [] getRgbBytes ()
    {
        return rgbBytes;
    }
}
