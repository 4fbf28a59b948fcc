package com.spire.pdf.packages;

/**
 * Reader of PNG image bytes in RGB format.
 */
public class RgbPixelReader extends PixelReaderBase {

	
	/**
	 * Fully opaque alpha channel added to each pixel.
	 */
	private static final int ALPHA_CHANNEL = 0xFF000000;
	
    /**
     * Constructor
     * @param dataSink the data sink
     * @param pngImageHeader the png header
     */
    public RgbPixelReader(LayoutOptions dataSink, PngImageHeader pngImageHeader) {
		super(dataSink, pngImageHeader);
	}
	
    /**
     * Decode RGB pixels, 3 bytes per pixel
     * @param data the png RGB bytes
     * @return ARGB pixels
     */
    @Override
    public int[] decodeRgbPixels(byte[] data) {

    	int[] argbImage = new int[data.length / 3];
        for (int i = 0, j = 0; i < data.length; j++) {
            argbImage[j] = (ALPHA_CHANNEL |
                    ((data[i++] & 0xFF) << 16) |
                    ((data[i++] & 0xFF) << 8) |
                    (data[i++] & 0xFF));
        }
        
        return argbImage;
    }

}
