/*
 * Decodes a JPEG2000 document, either a JP2-wrapped file or a bare codestream, into a BitmapImage
 * whose pixels are packed at 3 or 4 bytes each. Byte arrays, InputStreams and file names all lead
 * into decodeStream. decodeStream parses the optional JP2 wrapper and reads the main header. It
 * then builds a chain of decoding stages, each made from the one before, ending in
 * ComponentRenderer2 and, for JP2 input with a matching option, a colour-mapping stage. The last
 * stage is read tile by tile and row by row into one byte array, which is copied into the locked
 * raster of the new image. All write and encode methods route through writeBitmap.
 */
package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.io.EOFException;
import java.io.InputStream;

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
		// Wraps the bytes through decodeBytes, decodes with invertColor false, and unwraps the
		// AbstractImage into a BufferedImage.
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
		// Same path as readImageBytes, with the stream adapted to a StreamBase and invertColor
		// false.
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
		// decodeFile opens the file, decodes it with invertColor false and closes it before the
		// image is unwrapped.
		return decodeFile(filename).getImage();
	}

	public static BufferedImage readImage(InputStream stream, boolean invertColor) throws Exception {
		// invertColor changes only four-component images; see the case 4 branch of decodeStream.
		return decodeStream(StreamBase.fromInputStream(stream), invertColor).getImage();
	}

	public static void saveImage(BufferedImage bitmap, String filename) throws Exception {
		// Wraps the image and passes it on to writeBitmapToFile, which calls writeBitmap.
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
	
	/**
	 * Builds one string from each byte's signed decimal value with nothing between them, e.g. {1,
	 * -2} gives "1-2", and hands it to FileHelper.deleteEntry together with a formatted name.
	 */
	private static void dumpBytes(byte[] bytes) {
		String s = "";
		for (byte b : bytes) {
			s = StringHelper.concatStrings(s, Byte.toString(b));
		}
		FileHelper.deleteEntry(StringHelper.formatObjects(StringDecoder.decodeString(""),
				EvenTypeStrings.unscramble("")), s);
	}

	public static AbstractImage decodeBytes(byte[] j2kdata) throws Exception {
		// ByteBuffer2 serves the array as a StreamBase, so byte input takes the same path as
		// stream input.
		return decodeStream(new ByteBuffer2(j2kdata));
	}

	public static AbstractImage decodeFile(String filename) throws Exception {
		StreamBase fis = new FileStream2(filename, 3, 1);
		// The stream is closed after decodeStream returns, by which time the pixels are already
		// copied into the returned image.
		AbstractImage result = decodeStream(fis);
		fis.close();
		return result;
	}

	public static AbstractImage decodeStream(StreamBase stream) throws Exception {
		// Defaults invertColor to false.
		return decodeStream(stream, false);
	}

	public static AbstractImage decodeStream(StreamBase stream, boolean invertColor) throws Exception {
		// One reader is shared by the JP2 parser, the header decoder, the tile decoder and the
		// colour map, so the position set below matters to all of them.
		RandomAccessSource reader = new StreamDataReader2(stream);
		// Options come from buildParameterMap and are wrapped in a second Pipeline, which every
		// stage below reads.
		Pipeline parameterList = J2kDecoder.buildParameterMap(mappingTableA);
		Pipeline pl = new Pipeline(parameterList);
		TableParser jp2Parser = new TableParser(reader);
		// parse the JP2 file format
		jp2Parser.parse();
		// position the data input at the beginning of the codestream
		if (jp2Parser.found) {
			// Without a JP2 wrapper the reader is not repositioned here, and the data is read as a
			// bare codestream.
			reader.seek(jp2Parser.getFirstPosition());
		}
		// decodeState is shared by the header and tile decoders; its bit stream is finished after
		// the main header is read and before the tile decoder is created.
		DecodeState2 decodeState = new DecodeState2();
		CodestreamDecoder headerDecoder;
		try {
			// read the main header
			headerDecoder = new CodestreamDecoder(reader, pl, decodeState);
		} catch (EOFException e) {
			// Running out of data inside the main header is reported as IllegalStateException,
			// with the EOFException kept as cause.
			throw new IllegalStateException(StringDecoder.decodeString(""),
					e);
		}
		TileDecoder4 tileDecoder;
		// The component count sizes bitDepths here and sets the pixel layout later through the
		// renderer.
		int componentCount = headerDecoder.getComponentCount();
		decodeState.bits.finish();// finish the bit stream
		// create a DecoderSpecs
		DecodingSpec decSpec = headerDecoder.getDecodingSpec();
		// create the bitDepths array
		int[] bitDepths = new int[componentCount];
		// One bit depth per component, taken from the header and given to both the tile-component
		// stage and the renderer.
		for (int i = 0; i < componentCount; i++) {
			bitDepths[i] = headerDecoder.getBitDepth(i);
		}
		try {
			// Each stage below is built on the previous one, so their order is fixed. Construction
			// errors are rethrown as IllegalStateException with the original as cause.
			tileDecoder = TileDecoder4.create(reader, headerDecoder, pl, decSpec, false, decodeState);
		} catch (ProcessException e) {
			throw new IllegalStateException(EvenTypeStrings.unscramble(""),
					e);
		} catch (IllegalArgumentException e) {
			throw new IllegalStateException(StringDecoder.decodeString(""),
					e);
		}
		ForwardingLayer decodeLayer;
		try {
			decodeLayer = headerDecoder.createLayer(tileDecoder, pl);
		} catch (IllegalArgumentException e) {
			throw new IllegalStateException(EvenTypeStrings.unscramble(""),
					e);
		}
		RoiDeShifter roiScaler;
		try {
			roiScaler = headerDecoder.createRoi(decodeLayer, pl, decSpec);
		} catch (IllegalArgumentException e) {
			throw new IllegalStateException(StringDecoder.decodeString(""),
					e);
		}
		AbstractTileComponent breconstructor;
		try {
			breconstructor = headerDecoder.createTileComponent(roiScaler, bitDepths, decSpec);
		} catch (IllegalArgumentException e) {
			throw new IllegalStateException(EvenTypeStrings.unscramble(""),
					e);
		}
		FilterDecoder deq = null;
		try {
			deq = FilterDecoder.create(breconstructor, decSpec);
		} catch (IllegalArgumentException e) {
			throw new IllegalStateException(StringDecoder.decodeString(""),
					e);
		}
		// The filter's level is set from the tile decoder's precision before BlockTransformFilter
		// wraps it.
		deq.setLevel(tileDecoder.getPrecision());
		BlockTransformFilter wt = new BlockTransformFilter(deq, 0);
		ComponentRenderer2 colorSpace;
		colorSpace = new ComponentRenderer2(wt, decSpec, bitDepths, pl);
		PointMapping color = null;
		
		PointMapping dc = colorSpace;

		// The colour-mapping chain runs only for JP2 files and only when a given Pipeline option
		// has a given value; bare codestreams always use colorSpace alone.
		if (jp2Parser.found
				&& pl.lookup(EvenTypeStrings.unscramble("")).equals(
						StringDecoder.decodeString(""))) {
			try {
				ColorSpaceMap maskComposer = new ColorSpaceMap(reader, headerDecoder,
						pl);
				// Each call takes the previous result, so buildMask, applyInverse, applyForward
				// and applyMask must run in this order.
				dc = headerDecoder.buildMask(colorSpace, maskComposer);
				dc = headerDecoder.applyInverse(dc, maskComposer);
				dc = headerDecoder.applyForward(dc, maskComposer);
				color = headerDecoder.applyMask(dc, maskComposer);
			} catch (IllegalArgumentException e) {
				throw new IllegalStateException(EvenTypeStrings.unscramble(""),
						e);
			}
		}
		// The final stage is color when the mapping chain produced one, otherwise the renderer
		// output.
		dc = color;
		if (color == null) {
			dc = colorSpace;
		}
		// comps sets the pixel layout: 1 and 3 components give 3 bytes per pixel and 4 give 4. Any
		// other count is still decoded but is rejected when the pixel format is chosen.
		int comps = dc.getIvLength();
		// bytes per pixel in the output buffer
		int buf_type = 3;
		if (comps == 4) {
			buf_type = 4;
		}
		// Multiplied as long so that overflow is caught: e.g. 40000 x 20000 x 3 = 2.4e9 bytes
		// exceeds Integer.MAX_VALUE and throws instead of wrapping to a negative size.
		long dataSize = (long) dc.getBufferSize() * buf_type * dc.getCounter();
		if (dc.getBufferSize() < 0 || dc.getCounter() < 0 || dataSize > Integer.MAX_VALUE) {
			throw new IllegalStateException("Invalid image dimensions: " + dc.getBufferSize() + "x" + dc.getCounter());
		}
		// Bytes per packed output row with no padding: e.g. width 5 at 3 bytes per pixel gives 15.
		int rowStride = dc.getBufferSize() * buf_type;
		byte[] data = new byte[(int) dataSize];
		// tc.x and tc.y give the number of tiles across and down. Tiles are visited row by row,
		// and tileIndex counts them in that order from 0.
		ImageTile tc = dc.decryptBlock(null);
		int tileIndex = 0;
		for (int ty = 0; ty < tc.y; ty++) {
			for (int tx = 0; tx < tc.x; tx++) {
				try {
					// Selects tile (tx, ty) for the calls that follow.
					dc.storeWords(tx, ty);
				} catch (Exception e2) {
				}
				// Block height and width for this tile, clamped below so a block never runs past
				// the image edge.
				int outblksty = dc.combine(tileIndex, 0);
				int outblkstx = dc.xorWords(tileIndex, 0);
				int width = dc.getBufferSize();
				int height = dc.getCounter();
				// clamp the block size to the image size
				if (outblkstx > width)
					outblkstx = width;
				if (outblksty > height)
					outblksty = height;
				// tw and th give where this tile starts in the output, in pixels. Each is a dc
				// value minus a rounded-up quotient, e.g. 512 - ceil(100 / 1.0) = 412.
				int tw = dc.mixWord(0) - (int) Math.ceil(dc.getOffset() / (double) dc.readWord(0));
				int th = dc.lookupSbox(0) - (int) Math.ceil(dc.getStatus() / (double) dc.substitute(0));
				// Per-component buffers and conversion values are rebuilt for each tile.
				DefaultColorOutput cb[] = new DefaultColorOutput[comps];
				int offset[] = new int[comps];
				int maxSample[] = new int[comps];
				int fb[] = new int[comps];
				for (int i = 0; i < comps; i++) {
					cb[i] = new DefaultColorOutput();
					// precision of the data
					offset[i] = 1 << (dc.getIndex(0) - 1);
					maxSample[i] = (1 << dc.getIndex(0)) - 1;
					// fb is the right shift applied to every sample of the component.
					fb[i] = dc.mapIndex(0);
				}
				// Each output row of the block is fetched as a one-row block per component, then
				// converted and packed.
				for (int y = 0; y < outblksty; y++) {
					for (int i = comps - 1; i >= 0; i--) {
						cb[i].x = 0;
						cb[i].y = y;
						cb[i].width = outblkstx;
						cb[i].height = 1;
						try {
							// Fills cb[i] with row y of component i. If this throws, the error is
							// printed and the row is still packed.
							dc.applyTo(cb[i], i);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					int[] bpos = new int[comps];
					for (int i = comps - 1; i >= 0; i--) {
						// Starts at the last sample of the row because x runs from right to left;
						// each bpos is decremented once per pixel.
						bpos[i] = cb[i].offset + outblkstx - 1;
					}
					// One packed row of the block; any byte not written stays zero.
					byte[] outblk = new byte[outblkstx * buf_type];
					try {
					for (int x = outblkstx - 1; x >= 0; x--) {
						int[] sampleValues = new int[comps];
						for (int i = comps - 1; i >= 0; i--) {
							// Shift right by fb, add offset, then clamp to 0..maxSample. With 8
							// bits and fb 0, a raw -200 becomes -72 and is clamped to 0.
							sampleValues[i] = (cb[i].getData()[bpos[i]--] >> fb[i]) + offset[i];
							sampleValues[i] = sampleValues[i] < 0 ? 0 : (sampleValues[i] > maxSample[i] ? maxSample[i]
									: sampleValues[i]);
							// Precision other than 8 is rescaled to 0..255 with round-half-even:
							// at 12 bits, 4095 / 4096 * 255 = 254.94, stored as 255.
							if (dc.getIndex(i) != 8) {
								sampleValues[i] = (int) MathExtensions
										.roundHalfEven(sampleValues[i] / Math.pow(2, dc.getIndex(i)) * 255);
							}
						}
						int idx = x * buf_type;
						
						// Component order is reversed in memory. For 3 components the bytes are
						// component 2, 1, 0; a single component is copied into all three bytes.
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
							// Four components are stored as component 3, 2, 1, 0.
							outblk[idx] = (byte) sampleValues[3];
							outblk[idx + 1] = (byte) sampleValues[2];
							outblk[idx + 2] = (byte) sampleValues[1];
							outblk[idx + 3] = (byte) sampleValues[0];
							// With invertColor, components 0, 1, 2, 3 become blendAlphaColor's
							// colorA, colorR, colorG, colorB. Its outB, outG and outR go to idx,
							// idx+1 and idx+2, and the fourth byte is set to 255.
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
						// Other component counts leave the row zero; the pixel-format switch below
						// then rejects them.
						default:
							break;
						}
					}
					} catch (Exception ignore) {
					}
					// Places the packed row at output row th + y and column tw: e.g. th 0, y 2,
					// rowStride 15, tw 1 gives 2 * 15 + 3 = 33.
					int dataIndex = (th + y) * rowStride + tw * buf_type;
					System.arraycopy(outblk, 0, data, dataIndex, outblk.length);

				}
				tileIndex++;
			}
		}
		int pixelFormat;
		// The pixel format depends only on comps: 1 and 3 share one format, 4 uses another, and
		// any other count throws with the count in the message.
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
		// The image takes the output's full width and height, and its raster is locked over the
		// whole area while data is copied in.
		BitmapImage img = new BitmapImage(dc.getBufferSize(), dc.getCounter(), pixelFormat);
		
		// rows without padding can be copied in one block
		if(rowStride % 4 == 0) {		
			FlagValue r = img.lockRegion(new Rect(0, 0, dc.getBufferSize(), dc.getCounter()),
					2, pixelFormat);		
			HandleValue buffer = r.getBuffer();
			ArrayBufferAccess.writeBytes(data, 0, buffer, data.length);
			img.unlockRaster(r);
			return img;
		} 
		else {
			// Otherwise each row is written at the buffer address plus i * r.getStride(), so any
			// padding at the end of a raster row is skipped. For example, width 5 at 3 bytes packs
			// 15 bytes per row in data.
			FlagValue r = img.lockRegion(new Rect(0, 0, dc.getBufferSize(), dc.getCounter()),
					2, pixelFormat);
			HandleValue tempHandle = r.getBuffer();
			// copy row by row, honouring the stride of the locked region
			for(int i=0;i<dc.getCounter();i++)
			{
				// The base address is read with getLongValue or toLong depending on
				// HandleValue.getByteSize(), and the row offset is added to it.
				if (HandleValue.getByteSize() == 4){
					tempHandle = new HandleValue(r.getBuffer().getLongValue() + i*r.getStride());
				}          
				else{
					tempHandle = new HandleValue(r.getBuffer().toLong() + i*r.getStride());
				}
				// The source offset steps by the packed row width, not by the raster stride.
				int offset=i*dc.getBufferSize()*buf_type;
				int length=dc.getBufferSize()*buf_type;
				ArrayBufferAccess.writeBytes(data, offset, tempHandle, length);		             
			}		    
			img.unlockRaster(r);
		}

		return img;
	}

	/**
	 * Multilinear interpolation over the 16 corners of the unit 4-cube of the inputs. Each
	 * corner's weight is the product, over the four inputs, of x or 1 - x, and it adds that
	 * corner's table values to outR, outG and outB. Corners with no term add nothing. The all-zero
	 * corner adds 1 to each output, so all inputs 0 give 1, 1, 1 and all inputs 1 give 0, 0, 0.
	 */
	public static void blendAlphaColor(double colorA, double colorR, double colorG, double colorB, double[] outR,
			double[] outG, double[] outB) {
		// The input 0, 0, 0, 1 returns zeros directly; the general terms would give 0.1373,
		// 0.1216, 0.1255 there.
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
		// The weights of the 16 corners sum to 1 and every table value lies within 0..1, so each
		// output stays within 0..1.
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
		// Throws PdfTextSetting on every call, so saveImage, writeBitmapToFile,
		// writeImageToStream, encodeImage and encodeBitmap all end in that exception.
		throw new PdfTextSetting();
	}

	public static byte[] encodeBitmap(BitmapImage bitmap) {
		ByteBuffer2 baos = new ByteBuffer2();
		writeBitmap(bitmap, baos);
		return baos.toByteArray();
	}
	
	/**
	 * Fills a fresh Pipeline with a fixed sequence of key/value pairs, two of them with null
	 * values. decodeStream wraps the result in another Pipeline before use.
	 */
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
	
	/**
	 * Rows of four string entries, some of them null or empty; decodeStream passes this table to
	 * buildParameterMap.
	 */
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

	/**
	 * Rows of four string entries in the same shape as mappingTableA, some of them null or empty.
	 */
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
