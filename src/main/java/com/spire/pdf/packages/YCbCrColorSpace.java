/*
 * Converts image components from YCbCr to RGB, for either integer or float sample data.
 * convertBlock gives every per-component working block the requested block's position and size and
 * has the source fill the integer blocks. With three components it mixes them through the static
 * coefficients. With one component it passes the block through. The caller's block then receives
 * the buffer for the requested band. The coefficients are static and public, so a change to one
 * affects every instance.
 */
package com.spire.pdf.packages;

/** 
 Converts YCbCr image components to RGB.
*/
public class YCbCrColorSpace extends com.spire.pdf.packages.ColorFilter3
{
    /**
     * creates a YCbCr converter for the given source
     */
    public static PointMapping createFrom(PointMapping src, ColorSpaceMap csMap)
    {
        return new YCbCrColorSpace(src, csMap);
    }
    public YCbCrColorSpace(PointMapping src, ColorSpaceMap csMap)
    {
        super(src, csMap);
        validateComponentCount();
    }
    // a component count other than one or three is logged and printed, not thrown
    private void validateComponentCount()
    {
        if (componentCount != 1 && componentCount != 3)
        {
            String message = new StringBuilder().append(ErrorMessagesB.getMessage("")).append(this.componentCount).append(ErrorMessagesD.getMessage("")).toString();
            Diagnostics.getInstance().write(3, message);
            try
            {
                throw new ParseException4(message);
            }
            catch (ParseException4 e)
            {
                e.printStackTrace();
            }
        }
    }
    /** Coefficients to transform YCbCr color values to RGB
    */
    public static float yToRed = 1.0F, cbToRed = 0.0F, crToRed = 1.402F;
    /**
     * Chroma is used with no offset, so Cb = Cr = 0 gives a gray equal to Y; for example Y=100,
     * Cb=0, Cr=10 gives red 114.02, green 92.86 and blue 100.
     */
    public static float yToGreen = 1.0F, cbToGreen = -0.34413F, crToGreen = -0.71414F;
    public static float yToBlue = 1.0F, cbToBlue = 1.772F, crToBlue = 0.0F;

    /** Converts integer YCbCr blocks to RGB blocks
    */
    private static DefaultColorOutput[] transformIntBlocks(DefaultColorOutput[] inblk)
    {
        // Exactly three blocks are needed, in Y, Cb, Cr order, since index 0 is weighted by the Y
        // coefficients and indexes 1 and 2 by the Cb and Cr ones.
        if (inblk.length != 3)
        {
            throw new ArgumentException2(ErrorMessagesB.getMessage(""));
        }
        // The sample count comes from the first block only, and all three inputs are read for that
        // many samples, each from its own offset.
        int pixels = inblk[0].height * inblk[0].width;
        DefaultColorOutput[] outblk = new DefaultColorOutput[3];
        int i = 0;
        int ii = 0;
        int[][] outData = new int[3][];
        int[][] colorData = new int[3][];
        for (ii = 0; ii < 3; ii++)
        {
            colorData[ii] = inblk[ii].getData();
            outblk[ii] = new DefaultColorOutput();
            copyBlockInfo(outblk[ii], inblk[ii]);
            outblk[ii].offset = inblk[ii].offset;
            // Each output gets a fresh buffer of exactly width times height samples, so its rows
            // are packed with no gap between them.
            outData[ii] = new int[pixels];
            outblk[ii].setData(outData[ii]);
        }
        // convert y, cb & cr to R, G & B.
        for (i = 0; i < pixels; ++i)
        {
            // The int cast truncates toward zero and nothing is clamped: red 114.02 becomes 114,
            // and sums below zero or above the sample range are kept as they are.
            outData[0][i] = (int)(yToRed * colorData[0][inblk[0].offset + i] + cbToRed * colorData[1][inblk[1].offset + i] + crToRed * colorData[2][inblk[2].offset + i]);
            outData[1][i] = (int)(yToGreen * colorData[0][inblk[0].offset + i] + cbToGreen * colorData[1][inblk[1].offset + i] + crToGreen * colorData[2][inblk[2].offset + i]);
            outData[2][i] = (int)(yToBlue * colorData[0][inblk[0].offset + i] + cbToBlue * colorData[1][inblk[1].offset + i] + crToBlue * colorData[2][inblk[2].offset + i]);
        }
        return outblk;
    }

    /**
     * Converts float YCbCr blocks to RGB blocks
     */
    private static FloatCodeBlock[] transformFloatBlocks(FloatCodeBlock[] inblk)
    {
        if (inblk.length != 3)
        {
            throw new ArgumentException2(ErrorMessagesD.getMessage(""));
        }
        int pixels = inblk[0].height * inblk[0].width;
        FloatCodeBlock[] outblk = new FloatCodeBlock[3];
        int i = 0;
        int ii = 0;
        float[][] outData = new float[3][];
        float[][] colorData = new float[3][];
        for (ii = 0; ii < 3; ii++)
        {
            colorData[ii] = inblk[ii].getData();
            outblk[ii] = new FloatCodeBlock();
            copyBlockInfo(outblk[ii], inblk[ii]);
            outblk[ii].offset = inblk[ii].offset;
            outData[ii] = new float[pixels];
            outblk[ii].setData(outData[ii]);
        }
        // convert y, cb & cr to R, G & B.
        for (i = 0; i < pixels; ++i)
        {
            // The float path keeps fractional results, again without rounding or clamping.
            outData[0][i] = yToRed * colorData[0][inblk[0].offset + i] + cbToRed * colorData[1][inblk[1].offset + i] + crToRed * colorData[2][inblk[2].offset + i];
            outData[1][i] = yToGreen * colorData[0][inblk[0].offset + i] + cbToGreen * colorData[1][inblk[1].offset + i] + crToGreen * colorData[2][inblk[2].offset + i];
            outData[2][i] = yToBlue * colorData[0][inblk[0].offset + i] + cbToBlue * colorData[1][inblk[1].offset + i] + crToBlue * colorData[2][inblk[2].offset + i];
        }
        return outblk;
    }

    /**
     * Fetches the source blocks, converts them to RGB and puts the
     * requested component into outblk.
     */
    @Override
    public ColorOutput convertBlock(ColorOutput outblk, int band)
    {
        // Only kind 3, integer data, and kind 4, float data, are converted; for any other kind
        // both branches are skipped and only the offset and stride are reset.
        int n = outblk.getKind();
        int i = 0;
        // fetch the source blocks.
        for (i = 0; i < this.componentCount; ++i)
        {
            // The requested block's geometry is copied in before the source fills the block, so
            // the source reads the same area the caller asked for.
            copyBlockInfo(this.intOutBlocks[i], outblk);
            copyBlockInfo(this.floatOutBlocks[i], outblk);
            copyBlockInfo(this.blocks[i], outblk);
            copyBlockInfo(this.floatBlocks[i], outblk);
            this.blocks[i] = (DefaultColorOutput)this.source.applyTo(this.blocks[i], i);
        }
        if (n == 3)
        {
            if (this.componentCount == 1)
            {
                // A single component is handed on as it came from the source, with no color math.
                this.intOutBlocks[band] = this.blocks[band];
            }
            else
            {
                this.intOutBlocks = transformIntBlocks(this.blocks);
            }
            // The data offset is taken from the fetched source block, while the samples come from
            // the converted block of the same band.
            outblk.dataOffset = this.blocks[band].dataOffset;
            outblk.setData(this.intOutBlocks[band].getBuffer());
        }
        if (n == 4)
        {
            if (this.componentCount == 1)
            {
                this.floatOutBlocks[band] = this.floatBlocks[band];
            }
            else
            {
                this.floatOutBlocks = transformFloatBlocks(this.floatBlocks);
            }
            outblk.dataOffset = this.floatBlocks[band].dataOffset;
            outblk.setData(this.floatOutBlocks[band].getBuffer());
        }
        // Offset 0 with a stride equal to the width describes a buffer whose rows are packed from
        // its first index.
        outblk.offset = 0;
        outblk.stride = outblk.width;
        return outblk;
    }
    /**
     * create string with color space information
     * @return info representation string
     */
    @Override
    public String toString()
    {
        // The text starts with the component count, then gives one indented line per component
        // showing the source's shiftRight and shiftLeft values for that index.
        StringBuilder result = ArgumentBuilder.appendNullSafe(new StringBuilder(ErrorMessagesB.getMessage("")), Base64Codec.integerToString(this.componentCount));
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < this.componentCount; ++i)
        {
            ArgumentBuilder.appendNullSafe(body, "  ");
            ArgumentBuilder.appendNullSafe(body, ErrorMessagesD.getMessage(""));
            ArgumentBuilder.appendNullSafe(body, Base64Codec.integerToString(i));
            ArgumentBuilder.appendNullSafe(body, ErrorMessagesB.getMessage("")).append(source.shiftRight(i));
            ArgumentBuilder.appendNullSafe(body, ErrorMessagesD.getMessage("")).append(source.shiftLeft(i));
            ArgumentBuilder.appendNullSafe(body, ErrorMessagesB.getMessage(""));
            ArgumentBuilder.appendNullSafe(body, NewLine);
        }
        StringBuilder text = new StringBuilder(ErrorMessagesD.getMessage(""));
        ArgumentBuilder.appendNullSafe(ArgumentBuilder.appendNullSafe(text, result), NewLine);
        ArgumentBuilder.appendNullSafe(ArgumentBuilder.appendNullSafe(text, body), "  ");
        return ArgumentBuilder.appendNullSafe(text, "").toString();
    }
	/**
	 * applyTo is the same entry point that convertBlock calls on its source, so converters can be
	 * chained; here it simply forwards to convertBlock.
	 */
	@Override
	public ColorOutput applyTo(ColorOutput output, int channel)
	{
		return convertBlock(output, channel);
	}
}
