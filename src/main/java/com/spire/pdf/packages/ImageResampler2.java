/*
 * Resizes or repositions ARGB pixel buffers held as row-major int arrays, with a pixel at index x
 * + y * width. resample dispatches on mode: 0 allocates an empty target, 1 to 5 copy the
 * overlapping region at an anchor without scaling, 6 uses a weighted 7×7 kernel, and 7 takes the
 * nearest source pixel. paintTo works separately: it streams a bitmap through a RectangleMapper
 * into a pixel accumulator of the target size.
 */
package com.spire.pdf.packages;

public class ImageResampler2 {
	/* 7x7 Lanczos kernel */
	private static final int kernelRadius = 3;
	/**
	 * Entry [ky + 3][kx + 3] holds the weight for offset (kx, ky), and the side is 2 * 3 + 1 = 7.
	 */
	private static final double[][] kernel = new double[(kernelRadius<<1) + 1][(kernelRadius<<1) + 1];
	
	static {
	    // Each entry is the product of one factor per axis, so the table is symmetric and
	    // lanczosResample may index it as [kx][ky]; offset 0 keeps factor 1, which also avoids
	    // dividing by zero.
	    for (int ky = -kernelRadius; ky <= kernelRadius; ky++) {
	        for (int kx = -kernelRadius; kx <= kernelRadius; kx++) {
	            double Sx = 1.0f;
	            if (kx != 0)
	                Sx = kernelRadius * MathExtensions
	                        .sin(Math.PI * kx) * MathExtensions.sin(Math.PI * kx / kernelRadius) / (Math.PI * Math.PI * kx * kx);
	            
	            double Sy = 1.0;
	            if (ky != 0)
	                Sy = kernelRadius * MathExtensions
	                        .sin(Math.PI * ky) * MathExtensions.sin(Math.PI * ky / kernelRadius) / (Math.PI * Math.PI * ky * ky);
	            
	
	            kernel[ky + kernelRadius][kx + kernelRadius] = Sx * Sy;
	        }
	    }
	}
	private static int[] lanczosResample(int[] source, int width, int height, int w, int h) {
	    if (source == null)
			throw new NullArgumentException(MessageText.get(""));
		
		if (source.length != width * height)
			throw new ArgumentOutOfRangeException2(RangeText.get(""), MessageText.get(""));
		
	    // Scale is source size over target size: width 100 to w 50 gives xScale 2.
	    double ratioW = (double) w / width;
	    double ratioH = (double) h / height;
	    double xScale = 1.0 / ratioW;
	    double yScale = 1.0 / ratioH;
	
	    double[][] newR = new double[h][w];
	    double[][] newG = new double[h][w];
	    double[][] newB = new double[h][w];
	    double[][] newA = new double[h][w];
	    // weights sums only the kernel taps that land inside the source, so edge pixels are
	    // normalised by a smaller total.
	    double[][] weights = new double[h][w];
	    
	    for (int x = 0; x < w; x++)
		{
			for (int y = 0; y < h; y++) {
			    // This is the source pixel under the target pixel's centre: with xScale 2, x = 10
			    // gives (int)(2 * 10.5) = 21.
			    int Cx = (int) (xScale * (x + 0.5));
			    int Cy = (int) (yScale * (y + 0.5));
	
			    for (int kx = -kernelRadius; kx <= kernelRadius; kx++) {
			        for (int ky = -kernelRadius; ky <= kernelRadius; ky++) {
			            int srcX = Cx + kx;
			            int srcY = Cy + ky;
			
			            if (srcX >= 0 && srcX < width && srcY >= 0 && srcY < height) {
			                double weight = kernel[kx + kernelRadius][ky + kernelRadius];
			                weights[y][x] += weight;
			
			                int sample = source[srcX + srcY * width];
				
				            // The unsigned shift avoids sign extension, since an alpha of 128 or
				            // more makes sample negative.
				            int sA = (int)((sample &0xFF000000)>>>24);
				            int sR = (int)((sample &0xFF0000)>>16);
				            int sG = (int)((sample &0xFF00)>>8);
				            int sB = (int)(sample &0xFF);
					
				            newR[y][x] += weight * sR;
				            newG[y][x] += weight * sG;
				            newB[y][x] += weight * sB;
				            newA[y][x] += weight * sA;
				
			            }
			        }
			    }
			}
		}
	    int[] image = ArrayUtils.newIntArray(h * w);
	    for (int x = 0; x < w; x++) {
	        for (int y = 0; y < h; y++) {
	            // Dividing by the tap sum normalises the result, and adding 0.5 before truncation
	            // rounds non-negative results to the nearest integer.
	            int R = (int) (newR[y][x] / weights[y][x] + 0.5);
	            int G = (int) (newG[y][x] / weights[y][x] + 0.5);
	            int B = (int) (newB[y][x] / weights[y][x] + 0.5);
	            int A = (int) (newA[y][x] / weights[y][x] + 0.5);
	
	            // Each component is clamped to 0..255 before packing with ArgbColor.of.
	            if (A > 255) A = 255;
	            if (A < 0) A = 0;
	
	            if (R > 255)
	                R = 255;
	            if (G > 255)
	                G = 255;
	            if (B > 255)
	                B = 255;
	
	            if (R < 0)
	                R = 0;
	            if (G < 0)
	                G = 0;
	            if (B < 0)
	                B = 0;
	
	            image[x + y * w] = ArgbColor.of(A, R, G, B).toArgb();
	        }
	    }
	
	    return image;
	}
	
	/**
	 * Copies, without scaling, the region common to both sizes, aligned at the anchor corner or
	 * centre. With Centered, sourceWidth 10 into newWidth 6 takes source columns 2..7 into 0..5,
	 * and sourceWidth 4 into newWidth 10 writes columns 3..6, leaving the rest as allocated.
	 */
	private static int[] placeSubImage(int[] source, int sourceWidth, int sourceHeight, int newWidth, int newHeight, int anchor) {
		int width = MathExtensions.min(sourceWidth, newWidth);
		int height =  MathExtensions.min(sourceHeight, newHeight);
		
		int offX = 0; 
		int offY = 0;
		int newOffX = 0;
		int newOffY = 0;
		
		switch(anchor )
		{
		case 1/*TopLeft*/:
			if(0 == 0)
			{
				offX = 0;
				offY = 0;
				newOffX = 0;
				newOffY = 0;
				break;
			}
		case 2/*TopRight*/:
			offX = sourceWidth - width;
			offY = 0;
			newOffX = newWidth - width;
			newOffY = 0;
			break;
		case 3/*BottomRight*/:
			offX = sourceWidth - width;
			offY = sourceHeight - height;
			newOffX = newWidth - width;
			newOffY = newHeight - height;
			break;
		case 4/*BottomLeft*/:
			offX = 0;
			offY = sourceHeight - height;
			newOffX = 0;
			newOffY = newHeight - height;
			break;
		case 5/*Centered*/:
			offX = (sourceWidth - width) / 2;
			offY = (sourceHeight - height) / 2;
			newOffX = (newWidth - width) / 2;
			newOffY = (newHeight - height) / 2;
			break;
		default:
			// Anchors outside 1..5 are rejected.
			throw new ArgumentOutOfRangeException2(RangeText.get(""),MessageText.get(""));
		}
		int[] array = ArrayUtils.newIntArray(newWidth * newHeight);
		
		for(int y = 0; y< height; y++)
		{
			for(int x = 0; x<width;x++)
			{
				int sample = source[x + offX + (y + offY)* sourceWidth];
				array[x + newOffX + (y + newOffY) * newWidth] = sample;
			}
		}
		
		return array;
	}
	
	/**
	 * Uses the same centre mapping as lanczosResample but copies a single source pixel: width 4 to
	 * w 2 gives xScale 2 and source columns 1 and 3.
	 */
	private static int[] nearestResample(int[] source, int width, int height, int w, int h) {
		if (source == null)
			throw new NullArgumentException(RangeText.get(""));
		
		if (source.length != width * height)
			throw new ArgumentOutOfRangeException2(MessageText.get(""), RangeText.get(""));
		
		double ratioW = (double)w/width;
		double ratioH = (double)h/height;
		double xScale = 1.0/ratioW;
		double yScale = 1.0/ratioH;
		
		int[] image = ArrayUtils.newIntArray(w * h);
		for (int x = 0; x < w; x++)
		{
			for (int y = 0; y < h; y++) {
			    
			    int Cx = (int) (xScale * (x + 0.5));
			    int Cy = (int) (yScale * (y + 0.5));
			
			    image[x  + y * w] = source[Cx + Cy * width];
			
			}
		}
		return image;
	}
	
	public static int[] resample(int[] source, int srcWidth, int srcHeight, int w, int h, int mode)
	{
		int[] res ;
		
		switch(mode)
		{
			case 0:
				// Mode 0 ignores source and returns a newly allocated w * h array.
				if(0 == 0)
				{
					res = ArrayUtils.newIntArray(w * h);
					break;
				}
			case 1/*TopLeft*/:
			case 2/*TopRight*/:
			case 3/*BottomRight*/:
			case 4/*BottomLeft*/:
			case 5/*Centered*/:
				res = placeSubImage(source,srcWidth,srcHeight,w,h,mode);
				break;
			case 6:
				res = lanczosResample(source,srcWidth,srcHeight,w,h);
				break;
			case 7:
				res = nearestResample(source,srcWidth,srcHeight,w,h);
				break;
			default:
				throw new ArgumentOutOfRangeException2(MessageText.get(""),RangeText.get(""));
		}
		
		return res;
	}
	
	/**
	 * Mode 0 skips reading and only closes the accumulator. Any other mode reads the bitmap's full
	 * bounds through a RectangleMapper built from the mode and both sizes and given the
	 * transformer below, which writes each block it receives into the accumulator. close runs only
	 * on success, while dispose runs in every case.
	 */
	public static void paintTo(final BitmapRenderer bitmapReader,int w,int h,int mode){
		PixelAccumulator bd =  bitmapReader.createAccumulator(w,h);
		try
		{
			if(mode != 0 )
			{
				PixelTransformer o = new PixelTransformer(){
					private final PixelAccumulator accumulator = bd;
					
					@Override
					public void transformPixels(Rect source, int[] pixels, BlockOptions srcRegion, BlockOptions dstRegion)
					{
						accumulator.writePixels(pixels, source.Clone(), srcRegion.Clone(), dstRegion.Clone());
					}
				};
				
				RectangleMapper db = RectangleMapper.create(mode, bitmapReader.getWidth(), bitmapReader.getHeight(), w, h, o);
				bitmapReader.readWith(bitmapReader.getBounds().Clone(), db);
			}
			bd.close();
		} finally{
			if(bd != null){
				bd.dispose();
			}
		}
	}
}
