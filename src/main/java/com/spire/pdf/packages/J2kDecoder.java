package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

import com.github.jaiimageio.jpeg2000.impl.J2KImageReader;
import com.github.jaiimageio.jpeg2000.impl.J2KImageReaderSpi;

/**
 * This class provides methods for decoding a JPEG2000 document into a
 * bitmap. The JPEG2000 document may be supplied as:
 * <ul>
 * <li>a byte array, by calling {@link #readImageBytes}</li>
 * <li>an input stream, by calling {@link #readImage(InputStream)}</li>
 * <li>a file, by calling {@link #readImageFile}</li>
 * </ul>
 * <p>
 * The bitmap is returned in the form of a {@link BufferedImage}.
 */
public class J2kDecoder {
	
	/**
	 * Decodes a JPEG2000 document in the form of a byte array, into a
	 * {@link BufferedImage}.
	 * 
	 * @param j2kdata
	 *            The byte array holding the JPEG2000 document.
	 * @return The image resulting from the decode.
	 */
	public static BufferedImage readImageBytes(byte[] j2kdata) throws Exception {
		return decodeBytes(j2kdata).getImage();
	}

	/**
	 * Decodes a JPEG2000 document into a {@link BufferedImage}.
	 * 
	 * @param stream
	 *            The input stream holding the JPEG2000 document.
	 * @return The image resulting from the decode.
	 */
	public static BufferedImage readImage(InputStream stream) throws Exception {
		return decodeStream(StreamBase.fromInputStream(stream)).getImage();
	}

	/**
	 * Decodes a JPEG2000 document into a {@link BufferedImage}.
	 * 
	 * @param filename
	 *            The name of the file holding the JPEG2000 document.
	 * @return The image resulting from the decode.
	 */
	public static BufferedImage readImageFile(String filename) throws Exception {
		return decodeFile(filename).getImage();
	}

	public static BufferedImage readImage(InputStream stream, boolean invertColor) throws Exception {
		return decodeStream(StreamBase.fromInputStream(stream), invertColor).getImage();
	}

	public static void saveImage(BufferedImage bitmap, String filename) throws Exception {
		writeBitmapToFile(BitmapImage.wrap(bitmap), filename);
	}

	public static void writeBitmapToFile(BitmapImage bitmap, String filename) {
		FileStream2 file = new FileStream2(filename, 4, 3);
		writeBitmap(bitmap, file);
		file.close();
	}

	public static void writeImageToStream(BufferedImage bitmap, InputStream stream) {
		writeBitmap(BitmapImage.wrap(bitmap), StreamBase.fromInputStream(stream));
	}

	public static byte[] encodeImage(BufferedImage bitmap) throws Exception {
		BitmapImage abmp = BitmapImage.wrap(bitmap);
		return encodeBitmap(abmp);
	}
	
	private static void dumpBytes(byte[] bytes) {
		String s = "";
		for (byte b : bytes) {
			s = StringHelper.concatStrings(s, Byte.toString(b));
		}
		FileHelper.deleteEntry(StringHelper.formatObjects(StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble("")), s);
	}

	public static AbstractImage decodeBytes(byte[] j2kdata) throws Exception {
		return decodeStream(new ByteBuffer2(j2kdata));
	}

	public static AbstractImage decodeFile(String filename) throws Exception {
		StreamBase fis = new FileStream2(filename, 3, 1);
		AbstractImage result = decodeStream(fis);
		fis.close();
		return result;
	}

	public static AbstractImage decodeStream(StreamBase stream) throws Exception {
		return decodeStream(stream, false);
	}

	public static AbstractImage decodeStream(StreamBase stream, boolean invertColor) throws Exception {
		// The codestream (or JP2 file) is decoded by the JPEG 2000 reader of jai-imageio; its raster
		// holds the reconstructed components, which are packed here as the bitmap's pixels.
		Raster raster;
		ImageReader j2kReader = new J2KImageReader(new J2KImageReaderSpi());
		ImageInputStream input = new MemoryCacheImageInputStream(stream.toJavaStream());
		try {
			j2kReader.setInput(input);
			raster = j2kReader.readRaster(0, null);
		} catch (IOException | RuntimeException e) {
			throw new IllegalStateException(StringDecoder.decodeString(""), e);
		} finally {
			j2kReader.dispose();
			input.close();
		}
		int width = raster.getWidth();
		int height = raster.getHeight();
		int comps = raster.getNumBands();
		// bytes per pixel in the output buffer
		int buf_type = 3;
		if (comps == 4) {
			buf_type = 4;
		}
		long dataSize = (long) width * buf_type * height;
		if (width < 0 || height < 0 || dataSize > Integer.MAX_VALUE) {
			throw new IllegalStateException("Invalid image dimensions: " + width + "x" + height);
		}
		int rowStride = width * buf_type;
		byte[] data = new byte[(int) dataSize];
		int[] precision = raster.getSampleModel().getSampleSize();
		int[] sampleValues = new int[comps];
		for (int y = 0; y < height; y++) {
			byte[] outblk = new byte[width * buf_type];
			for (int x = width - 1; x >= 0; x--) {
				for (int i = comps - 1; i >= 0; i--) {
					sampleValues[i] = raster.getSample(raster.getMinX() + x, raster.getMinY() + y, i);
					if (precision[i] != 8) {
						sampleValues[i] = (int) MathExtensions
								.roundHalfEven(sampleValues[i] / Math.pow(2, precision[i]) * 255);
					}
				}
				int idx = x * buf_type;
				
				switch (comps) {
				case 1:
					while(0 == 0) {
						outblk[idx] = (byte) sampleValues[0];
						outblk[idx + 1] = (byte) sampleValues[0];
						outblk[idx + 2] = (byte) sampleValues[0];
						break;
					}
					
					break;
				case 3:
					outblk[idx] = (byte) sampleValues[2];
					outblk[idx + 1] = (byte) sampleValues[1];
					outblk[idx + 2] = (byte) sampleValues[0];
					break;
				case 4:
					double cyan, magenta, yellow;
					outblk[idx] = (byte) sampleValues[3];
					outblk[idx + 1] = (byte) sampleValues[2];
					outblk[idx + 2] = (byte) sampleValues[1];
					outblk[idx + 3] = (byte) sampleValues[0];
					if (invertColor) {
						cyan = cyan = magenta = 0;
						yellow = 0;
						double cyanParameter[] = { cyan };
						double magentaParameter[] = { magenta };
						double yellowParameter[] = { yellow };
						blendAlphaColor((outblk[idx + 3] & 0xff) / (double) 255,
								(outblk[idx + 2] & 0xff) / (double) 255, (outblk[idx + 1] & 0xff) / (double) 255,
								(outblk[idx] & 0xff) / (double) 255, cyanParameter, magentaParameter,
								yellowParameter);
						cyan = cyanParameter[0];
						magenta = magentaParameter[0];
						yellow = yellowParameter[0];
						// scale to 0..255 with rounding
						cyan = cyan * 255.0 + 0.5;
						magenta = magenta * 255.0 + 0.5;
						yellow = yellow * 255.0 + 0.5;
						outblk[idx] = (byte) yellow;
						outblk[idx + 1] = (byte) magenta;
						outblk[idx + 2] = (byte) cyan;
						
						outblk[idx + 3] = (byte) 0xff;
						}
					break;
				default:
					break;
				}
			}
			System.arraycopy(outblk, 0, data, y * rowStride, outblk.length);
		}
		int pixelFormat;
		switch (comps) {
		case 1:
			while(0 == 0) {
				pixelFormat = 137224;
				break;
			}	
			break;
		case 3:
			pixelFormat = 137224;
			break;
		case 4:
			pixelFormat = 2498570;
			break;
		default:
			throw new IllegalStateException(
					new StringBuilder().insert(0, StringDecoder.decodeString("")).append(comps)
							.append(EvenTypeStrings.unscramble("")).toString());
		}		
		BitmapImage img = new BitmapImage(width, height, pixelFormat);
		
		// rows without padding can be copied in one block
		if(rowStride % 4 == 0) {		
			FlagValue r = img.lockRegion(new Rect(0, 0, width, height),
					2, pixelFormat);		
			HandleValue buffer = r.getBuffer();
			ArrayBufferAccess.writeBytes(data, 0, buffer, data.length);
			img.unlockRaster(r);
			return img;
		} 
		else {
			FlagValue r = img.lockRegion(new Rect(0, 0, width, height),
					2, pixelFormat);
			HandleValue tempHandle = r.getBuffer();
			// copy row by row, honouring the stride of the locked region
			for(int i=0;i<height;i++)
			{
				if (HandleValue.getByteSize() == 4){
					tempHandle = new HandleValue(r.getBuffer().getLongValue() + i*r.getStride());
				}          
				else{
					tempHandle = new HandleValue(r.getBuffer().toLong() + i*r.getStride());
				}
				int offset=i*width*buf_type;
				int length=width*buf_type;
				ArrayBufferAccess.writeBytes(data, offset, tempHandle, length);		             
			}		    
			img.unlockRaster(r);
		}

		return img;
	}

	public static void blendAlphaColor(double colorA, double colorR, double colorG, double colorB, double[] outR,
			double[] outG, double[] outB) {
		if (colorA == 0.0 && colorR == 0.0 && colorG == 0.0 && colorB == 1.0) {
			double zero = 0.0;
			outB[0] = 0.0;
			outG[0] = zero;
			outR[0] = zero;
			return;
		}
		double invA = 1.0 - colorA;
		double invR = 1.0 - colorR;
		double invG = 1.0 - colorG;
		double invB = 1.0 - colorB;
		double weight = invA * invR * invG * invB;
		double base = weight;
		outB[0] = weight;
		outG[0] = base;
		outR[0] = base;
		weight = invA * invR * invG * colorB;
		outR[0] += 0.1373 * weight;
		outG[0] += 0.1216 * weight;
		outB[0] += 0.1255 * weight;
		weight = invA * invR * colorG * invB;
		outR[0] += weight;
		outG[0] += 0.949 * weight;
		weight = invA * invR * colorG * colorB;
		outR[0] += 0.1098 * weight;
		outG[0] += 0.102 * weight;
		weight = invA * colorR * invG * invB;
		outR[0] += 0.9255 * weight;
		outB[0] += 0.549 * weight;
		weight = invA * colorR * invG * colorB;
		outR[0] += 0.1412 * weight;
		weight = invA * colorR * colorG * invB;
		outR[0] += 0.9294 * weight;
		outG[0] += 0.1098 * weight;
		outB[0] += 0.1412 * weight;
		weight = invA * colorR * colorG * colorB;
		outR[0] += 0.1333 * weight;
		weight = colorA * invR * invG * invB;
		outG[0] += 0.6784 * weight;
		outB[0] += 0.9373 * weight;
		weight = colorA * invR * invG * colorB;
		outG[0] += 0.0588 * weight;
		outB[0] += 0.1412 * weight;
		weight = colorA * invR * colorG * invB;
		outG[0] += 0.651 * weight;
		outB[0] += 0.3137 * weight;
		weight = colorA * invR * colorG * colorB;
		outG[0] += 0.0745 * weight;
		weight = colorA * colorR * invG * invB;
		outR[0] += 0.1804 * weight;
		outG[0] += 0.1922 * weight;
		outB[0] += 0.5725 * weight;
		weight = colorA * colorR * invG * colorB;
		outB[0] += 0.0078 * weight;
		weight = colorA * colorR * colorG * invB;
		outR[0] += 0.2118 * weight;
		outG[0] += 0.2119 * weight;
		outB[0] += 0.2235 * weight;
	}

	public static void writeBitmap(BitmapImage bitmap, StreamBase stream) {
		throw new PdfTextSetting();
	}

	public static byte[] encodeBitmap(BitmapImage bitmap) {
		ByteBuffer2 baos = new ByteBuffer2();
		writeBitmap(bitmap, baos);
		return baos.toByteArray();
	}
	
	public static Pipeline buildParameterMap(String[][] pinfo) {
		Pipeline es = new Pipeline();
		es.set(EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""));
		es.set(EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""));
		es.set(EvenTypeStrings.unscramble(""), null);
		es.set(StringDecoder.decodeString(""), null);
		es.set(EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""));
		es.set(EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""));
		es.set(EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""));
		es.set(EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""));		
		es.set(EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""));
		es.set(EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""));		
		es.set(EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""));		
		es.set(EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""));
		es.set(EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""));		
		es.set(EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""));
		es.set(EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""));
		es.set(EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""));
		es.set(EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""));				
		
		return es;
	}
	
	private static String mappingTableA[][] = { 
			{ StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble("") },
			{ "",
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString("") },
			{ EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString("") },
			{ EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble(""),
				null },
			{ StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""),
				null },
			{ "",
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""),
				null },
			{ EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble(""),
				null },
			{ StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble("") },
			{ StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble("") },
			{ StringDecoder.decodeString(""),
				null,
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString("") },
			{ EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString("") },
			{ EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString("") },
			{ EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString("") },
			{ EvenTypeStrings.unscramble(""),
				null,
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble("") },
			{ StringDecoder.decodeString(""),
				null,
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString("") },
			{ EvenTypeStrings.unscramble(""),
				null,
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble("") },
			{ StringDecoder.decodeString(""),
				null,
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString("") },
			{ EvenTypeStrings.unscramble(""),
				null,
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble("") },
			{ StringDecoder.decodeString(""),
				null,
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString("") },
			{ EvenTypeStrings.unscramble(""),
				null,
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble("") } };

	private static String mappingTableB[][] = { 
			{ StringDecoder.decodeString(""),
				null,
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString("") },
			{ EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString("") },
			{ EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString("") },
			{ EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString("") },
			{ EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString("") },
			{ EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble(""),
				null },
			{ StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""),
				"" },
			{ EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString("") },
			{ EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString("") },
			{ "",
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble("") },
			{ StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble("") },
			{ StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble("") },
			{ "",
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble(""),
				null },
			{ StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""),
				null },
			{ EvenTypeStrings.unscramble(""),
				null,
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble("") },
			{ "",
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString("") },
			{ EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble(""),
				StringDecoder.decodeString("") } };
}
