/*
 * Blurs an image with a weighted kernel applied along rows, columns or both, and separately fades
 * the alpha of an image's non-empty span toward its edges. The constructors and setRadius build
 * the weight tables that filter reads. filter splits the B, G, R, A bytes into per-channel arrays
 * and runs a horizontal pass, a vertical pass, or both, where the vertical pass reads the
 * horizontal results; it then writes the bytes back in the same order. Both image methods release
 * their PixelBuffers in finally blocks.
 */
package com.spire.pdf.packages;

import java.awt.image.BufferedImage;

public class BlurFilter {
	
	private BlurMode mode;
	private int radius;
	
	/**
	 * kernel[j][v] is tap j's weight times channel value v, so each tap costs a table lookup
	 * instead of a multiply; buildKernel gives it 2*radius+1 rows of 256 entries.
	 */
	private int[][] kernel;
	/**
	 * Holds the tap weights rather than offsets; filter reads only its length, as the tap count.
	 */
	private int[] offsetIndex;
	
	/**
	 * Sum of all tap weights; dividing each weighted sum by it keeps a uniform area unchanged.
	 */
	private int kernelSum;
	
	/**
	 * A negative radius makes buildKernel throw NegativeArraySizeException, and radius 0 gives one
	 * tap of weight 1, so filter then copies the image.
	 */
	public BlurFilter(int radius,BlurMode mode) {
		this.radius=radius;
		this.mode=mode;
		buildKernel();
	}
	
	/**
	 * Blurs the image with the current mode and radius.
	 */
	public BitmapImage filter(AbstractImage image) {
		BitmapImage source=new BitmapImage(image);
		PixelBuffer raw=new PixelBuffer(source);
		
		try {
			BitmapImage iOut=new BitmapImage(image.getImageWidth(), image.getImageHeight());
			PixelBuffer out=new PixelBuffer(iOut);
			
			try {
				int size=raw.getWidth()*raw.getHeight();
				
				int[] inputA=new int[size];
				int[] inputR=new int[size];
				int[] inputG=new int[size];
				int[] inputB=new int[size];

				int[] outputA=new int[size];
				int[] outputR=new int[size];
				int[] outputG=new int[size];
				int[] outputB=new int[size];

				int cursor=0;
				// Each pixel takes four bytes in B, G, R, A order, so the data must hold
				// 4*width*height bytes.
				for(int i=0;i<size;i++) {
					inputB[i]=raw.getData()[cursor++]&0xff;
					inputG[i]=raw.getData()[cursor++]&0xff;
					inputR[i]=raw.getData()[cursor++]&0xff;
					inputA[i]=raw.getData()[cursor++]&0xff;
				}
				
				int red,green,blue,alpha,off,offset,inputOffset,outputOffset;
				
				//horizontal
				inputOffset=outputOffset=offset=0;
				// HORIZONTAL and BOTH run this pass; VERTICAL skips it and blurs the input
				// directly.
				if(mode!=BlurMode.VERTICAL) {
					for(int i=0;i<size;i++) {
						red=green=blue=alpha=0;
						
						off=i-radius;
						for(int j=0;j<offsetIndex.length;j++) {
							// Taps are clamped to the first and last pixel of the row starting at
							// inputOffset, so an edge pixel repeats instead of reaching into the
							// neighbouring row.
							offset=off<inputOffset?inputOffset:off>inputOffset+raw.getWidth()-1 ? inputOffset+raw.getWidth()-1 : off;
							red     +=kernel[j][inputR[offset]];
							green   +=kernel[j][inputG[offset]];
							blue    +=kernel[j][inputB[offset]];
							alpha   +=kernel[j][inputA[offset]];
						
							off=off+1;
						}
						
						// Example with radius 1: the weights are 1, 4, 1 and kernelSum is 6, so
						// values 10, 40, 70 give 10+160+70=240, and 240/6=40.
						outputA[i]=alpha/kernelSum;
						outputR[i]=red/kernelSum;
						outputG[i]=green/kernelSum;
						outputB[i]=blue/kernelSum;
						
						// In HORIZONTAL mode the result goes straight to the output bytes; in BOTH
						// mode it stays in the output arrays for the vertical pass.
						if(mode==BlurMode.HORIZONTAL) {
							out.getData()[outputOffset++]=(byte)(blue/kernelSum);
							out.getData()[outputOffset++]=(byte)(green/kernelSum);
							out.getData()[outputOffset++]=(byte)(red/kernelSum);
							out.getData()[outputOffset++]=(byte)(alpha/kernelSum);
						}
						if(i>0 && i % raw.getWidth()==0) {
							inputOffset+=raw.getWidth();
						}
					}
				}
				
				if(mode==BlurMode.HORIZONTAL) {
					// The raster is fetched before the finally blocks dispose the buffers.
					return out.getRaster();
				}
				
				//vertical
				outputOffset=0;
				for(int i=0;i<raw.getHeight();i++) {
					int startRow=i-radius;
					inputOffset=startRow*raw.getWidth();
					
					for(int j=0;j<raw.getWidth();j++) {
						red=green=blue=alpha=0;
						
						off=startRow;
						int pixelOff=inputOffset+j;

						for(int k=0;k<offsetIndex.length;k++) {
							if(mode==BlurMode.VERTICAL) {
								// Rows above the image clamp to the top row (index j) and rows
								// below it to the bottom row; with width 5, height 4 and j=2,
								// size-(width-j)=20-3=17, which is row 3, column 2.
								offset=off<0?j:off>raw.getHeight()-1 ? size-(raw.getWidth()-j) : pixelOff;
								red     +=kernel[k][inputR[offset]];
								green   +=kernel[k][inputG[offset]];
								blue    +=kernel[k][inputB[offset]];
								alpha   +=kernel[k][inputA[offset]];
							}else{
								offset=off<0?j:off>raw.getHeight()-1 ? size-(raw.getWidth()-j) : pixelOff;
								red     +=kernel[k][outputR[offset]];
								green   +=kernel[k][outputG[offset]];
								blue    +=kernel[k][outputB[offset]];
								alpha   +=kernel[k][outputA[offset]];
							}
							off++;
							pixelOff+=raw.getWidth();
						}

						// Each average lies in 0..255, so the byte cast keeps the exact low 8
						// bits.
						out.getData()[outputOffset++]=(byte)(blue/kernelSum);
						out.getData()[outputOffset++]=(byte)(green/kernelSum);
						out.getData()[outputOffset++]=(byte)(red/kernelSum);
						out.getData()[outputOffset++]=(byte)(alpha/kernelSum);
					}
				}
				
				return out.getRaster();
			}finally {
				if(out!=null) {
					out.dispose();
				}
			}
		}finally {
			if(raw!=null) {
				raw.dispose();
			}
		}		
	}
	
	/**
	 * The kernel depends only on the radius, so changing the mode needs no rebuild.
	 */
	public void setMode(BlurMode mode) {
		this.mode=mode;
	}
	
	public void setRadius(int radius) {
		this.radius=radius;
		buildKernel();
	}
	
	public static String decodeString(String obfuString) {
		int length=obfuString.length();
		char[] originalChars=new char[length];
		
		int lowKey=5<<3^3;
		int highKey=3<<3^5;
		
		int index=length-1;
		// characters are decoded from the end, alternating the two keys
		while (index >= 0) {
			originalChars[index]=(char) (obfuString.charAt(index)^highKey);
			index--;
			if(index<0) {
				break;
			}
			originalChars[index]=(char) (obfuString.charAt(index)^lowKey);
			index--;
		}
		return new String(originalChars);
	}
	
	private void buildKernel() {
		offsetIndex=new int[radius*2+1];
		kernel=new int[radius*2+1][256];
		kernelSum=0;
		
		for(int i=1;i<=radius;i++) {
			int dec=radius-i;
			int inc=radius+i;
			
			// The weight falls off quadratically from the centre: the tap at distance i gets
			// (radius-i+1)^2. With radius 2 the weights are 1, 4, 9, 4, 1, and their sum is 19.
			offsetIndex[inc]=offsetIndex[dec]=(dec+1)*(dec+1);
			
			kernelSum+=(offsetIndex[dec]+offsetIndex[inc]);
			
			for(int j=0;j<256;j++) {
				kernel[inc][j]=kernel[dec][j]=offsetIndex[inc]*j;
			}
		}
		
		offsetIndex[radius]=(radius+1)*(radius+1);
		kernelSum+=offsetIndex[radius];
		for(int i=0;i<256;i++) {
			kernel[radius][i]=offsetIndex[radius]*i;
		}
	}
	
	public BlurFilter(int radius) {
		this(radius, BlurMode.BOTH);
	}
	
	public BlurMode getMode() {
		return this.mode;
	}
	
	public int getRadius() {
		return this.radius;
	}

	public BlurFilter() {
		this(1, BlurMode.BOTH);
	}
	
	/**
	 * Fades the alpha channel of the non-transparent area towards its edges.
	 */
	public BufferedImage applyBlur(BufferedImage image,int w,int h) {
		// w and h are the fade widths in pixels and rows; head and tail are the indices of the
		// first and last pixels with any non-zero byte.
		PixelBuffer source=new PixelBuffer(BitmapImage.wrap(image));
		try {
			BitmapImage rasterImage=new BitmapImage(image.getWidth(),image.getHeight());
			PixelBuffer out=new PixelBuffer(rasterImage);
			try {
					 int size=source.getWidth()*source.getHeight();
					 int[] inputA=new int[size];
					 int[] inputR=new int[size];
					 int[] inputG=new int[size];
					 int[] inputB=new int[size];
					 
					 int[] outputA=new int[size];
					 int[] outputR=new int[size];
					 int[] outputG=new int[size];
					 int[] outputB=new int[size];
					 
					 int cursor=0;
					 int[] toss=new int[4];
					 int head=0, tail=0;
					 
					 // Index of the last data byte; the second search reads backwards from here.
					 int dupPixHead=source.getData().length-1;
					 
					 // first non-empty pixel from the start
					 out:
					 for(int cnt=0;cnt<size;cnt++) {
						 toss[0]=source.getData()[cursor++] & 0xff;
						 toss[1]=source.getData()[cursor++] & 0xff;
						 toss[2]=source.getData()[cursor++] & 0xff;
						 toss[3]=source.getData()[cursor++] & 0xff;
							 											 
						 if(toss[0]!=0 || toss[1]!=0 || toss[2]!=0 || toss[3]!=0) {
							 // Rewinds the cursor to head's first byte, where loading starts
							 // below.
							 cursor-=4;
							 head=cnt;
							 break out;
						 }
					 }
					 
					 // first non-empty pixel from the end
					 out:
					 for(int cnt=size-1;cnt>head;cnt--) {
						 toss[0]=source.getData()[dupPixHead--] & 0xff;
						 toss[1]=source.getData()[dupPixHead--] & 0xff;
						 toss[2]=source.getData()[dupPixHead--] & 0xff;
						 toss[3]=source.getData()[dupPixHead--] & 0xff;
						 
						 if(toss[0]!=0 || toss[1]!=0 || toss[2]!=0 || toss[3]!=0) {
							 dupPixHead+=4;
							 tail=cnt;
							 break out;
						 }
					 }
					 
					 // load channels from the first non-empty pixel on
					 int cnt=head;
					 // Pixels before head are left at zero in the input arrays.
					 while(cnt<size) {
						 inputB[cnt]=source.getData()[cursor++] & 0xff;
						 inputG[cnt]=source.getData()[cursor++] & 0xff;
						 inputR[cnt]=source.getData()[cursor++] & 0xff;
						 inputA[cnt]=source.getData()[cursor++] & 0xff;
						 cnt++;
					 }
					 
					 int wVal,vVal;
					 
					 int sizeNeeded =tail-head;
					 int hOffset=tail/source.getWidth()-head/source.getWidth();
					 
					 wVal=head-source.getWidth()+2;
					 
					 //copy pixel
					 for(int i=head;i<tail;i++) {
						 outputA[i]=inputA[i];
						 outputR[i]=inputR[i];
						 outputG[i]=inputG[i];
						 outputB[i]=inputB[i];
					 }
					 
					 // fade alpha along the top and bottom edges
					 for(int i=head;i<head+source.getWidth()*h;i++) {
						 // The weight rises linearly from 0 to 1 over h rows after head; with
						 // width 100 and h 2, pixel head+50 gets 50/200=0.25.
						 double weight =(i-head)/(double)(source.getWidth()*h);
						 outputA[i]=(int) (outputA[i] * weight);
					 }
					 
					 for(int i=tail;i>tail-source.getWidth()*h;i--) {
						 double weight=(tail-i)/(double)(source.getWidth()*h);
						 outputA[i]=(int) (outputA[i] * weight);
					 }
					 
					 // fade alpha along the left and right edges
					 for(int i=0;i< w;i++) {
						 // Column i counts from head's position, not from column 0. Its weight is
						 // i/w, so the first column is cleared, and stepping by the width visits
						 // every row up to tail.
						 vVal =head+i;
						 
						 while(vVal<tail) {
							 double weight = i/(double)w;
							 
							 outputA[vVal] = (int) (outputA[vVal] * weight);
							 vVal+=source.getWidth();
						 }
					 }
					 
					 for(int i=0;i<w;i++) {
						 // Mirrors the left fade, counting back from tail.
						 vVal=tail-i;
						 
						 while(vVal>head) {
							 double weight=i/(double)w;
							 
							 outputA[vVal]=(int) (outputA[vVal] * weight);
							 vVal-=source.getWidth();
						 }
					 }
					 
					 // write channels back
					 int row=0;
					 for(int idx=0;idx<size;idx++) {
						 out.getData()[row++] = (byte)outputB[idx];
						 out.getData()[row++] = (byte)outputG[idx];
						 out.getData()[row++] = (byte)outputR[idx];
						 out.getData()[row++] = (byte)outputA[idx];
					 }
					 
					 // Converted to a BufferedImage before the finally blocks dispose the buffers.
					 return BitmapImage.toBufferedImage(out.getRaster());
			}finally {
				if(out!=null) {
					out.dispose();
				}
			}
		}finally {
			if(source!=null) {
				source.dispose();
			}
		}
		
	}
	
	
}
