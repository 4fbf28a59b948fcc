package com.spire.pdf.packages;

/**
 * Component that converts a sequence of pixel samples from the YCbCr color space 
 * (luminance and chrominance components) to 15-bit RGB (5 bits each for red, green and blue).
 */
public class YCbCrToRgbConverter extends BaseColorConverter
{
    /* Lookup tables for YCbCr to RGB conversion */
    private int[] crToGreenTable;  /* Maps Cr values to green component */
    private int[] crToRedTable;    /* Maps Cr values to red component */
    private int[] cbToGreenTable;  /* Maps Cb values to green component */
    private int[] cbToBlueTable;   /* Maps Cb values to blue component */
    
    /* Scratch lookup table, reset before each conversion */
    private final LookupTable4 scratchBuffer = 
        TileDecoder3.getLookupTable();
    
    /* Constants for fixed-point arithmetic calculations */
    private static final int FIXED_POINT_SHIFT = 16;
    private static final int HALF_RANGE = (1 << (FIXED_POINT_SHIFT-1));  /* Rounding value */
    
    /* Sample format constants */
    private static final int BYTES_PER_PIXEL = 3;  /* Source pixels have 3 samples: Y, Cb, Cr */    
    private static final int FIVE_BIT_MASK = ((1<<5)-1);
    
    /**
     * Constructs a YCbCrToRgbConverter and builds its lookup tables
     */
    public YCbCrToRgbConverter(int width, int height, int bitDepth, DataType sourceFormat,
        Rect sourceColorSpace, DataType destinationFormat, int alphaThreshold)
    {
        super(width, height, bitDepth, sourceFormat,
            sourceColorSpace.Clone(), destinationFormat, alphaThreshold);
        
        // Initialize the lookup tables for conversion
        initTables();
    }
    
    /**
     * Builds the fixed-point lookup tables
     */
    private void initTables() 
    {
        // Initialize lookup tables for Cr and Cb components
        crToRedTable = new int[256];
        cbToBlueTable = new int[256];
        crToGreenTable = new int[256];
        cbToGreenTable = new int[256];
        
        // Populate tables with fixed-point pre-calculated values
        int i, x;
        for (i = 0, x = -128; i < 255; i++, x++) {
            crToRedTable[i] = IntMath.shiftRight(
                	(toFixedPoint(1.40200) * x + HALF_RANGE), FIXED_POINT_SHIFT);
                
            cbToBlueTable[i] = IntMath.shiftRight(
                    (toFixedPoint(1.77200) * x + HALF_RANGE), FIXED_POINT_SHIFT);
                
            crToGreenTable[i] = -toFixedPoint(0.71414) * x;
            cbToGreenTable[i] = -toFixedPoint(0.34414) * x + HALF_RANGE;
        }
    }
    
    @Override
    public void convert(byte[] srcBuffer, int srcIndex, int srcBytes,
            int width, int height, byte[] dstBuffer, int dstIndex, int dstBytes) {
        // Reset the scratch table
        scratchBuffer.getOffset();
        scratchBuffer.getTable();
        
        int i, j, k;
        
        // Process each row (line) in the image
        for (i=0; i<height; i++) {
            k = srcIndex + i * rowStride;
            j = i * dstBytes + dstIndex;
            
            // Process each pixel in the current row
            int srcIndex2 = k;
            for (k = 0; k < width; k++) {
                // Extract YCbCr components from source buffer
                byte y = srcBuffer[srcIndex2];
                srcIndex2++;
                byte cb = srcBuffer[srcIndex2];
                srcIndex2++;
                byte cr = srcBuffer[srcIndex2];
                srcIndex2++;
                
                // Convert YCbCr to RGB
                byte red = YCbCrPixel.toRed(y, cb, cr);
                byte green = YCbCrPixel.toGreen(y, cb, cr);
                byte blue = YCbCrPixel.toBlue(y, cb, cr);
                
                // Scale to 5 bits per channel, combine into 15-bit RGB value
                int high = ((int)(((red & 0xff) / (255.0 / FIVE_BIT_MASK)) + 0.5)) & FIVE_BIT_MASK;
                high = high << 5 | ((int)(((green & 0xff) / (255.0 / FIVE_BIT_MASK)) + 0.5)) & FIVE_BIT_MASK;
                high = high << 5 | ((int)(((blue & 0xff) / (255.0 / FIVE_BIT_MASK)) + 0.5)) & FIVE_BIT_MASK;
                
                // Store as 2 bytes in little-endian format
                int index=j;
                j++;
                dstBuffer[index] = (byte)(high & 0xff); 
                index=j;
                j++;
                dstBuffer[index] = (byte)((high & 0xff00) >> 8);
            }
        }
    }    
    
    /**
     * Converts a floating-point value to fixed-point representation
     */
    private static int toFixedPoint(double value) {
        return (int)(value * (1 << FIXED_POINT_SHIFT) + 0.5);
    }

}
