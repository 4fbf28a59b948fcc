/*
 * Encodes an RGB image as a JPEG stream written to a PdfWriter2. An encode or write call extracts
 * the pixel samples; encodeFrame then scales the quantization tables, writes the header, and for
 * each 8x8 block converts colour to Y, Cb and Cr, transforms and quantizes each channel with
 * forwardDct, and Huffman-codes it with encodeBlock. Every bit goes through writeBits, which keeps
 * a partial byte in bitBuffer and bitPosition between calls; encodeFrame flushes that byte before
 * the end marker. DC predictors last for one frame, while samples stay referenced until
 * releaseSamples.
 */
package com.spire.pdf.packages;

import java.awt.image.BufferedImage;

public class JpegEncoder {
	/**
	 * Quality used by the writeImage and write overloads that take no explicit quality.
	 */
	private float quality = 300.0F;
	/**
	 * Entry n has only bit n set; used both to test bits of codes up to 16 bits long and to set
	 * bits 0..7 of bitBuffer.
	 */
	private int[] bitMasks;
	private int width;
	private byte[] cbBlock;
	private byte[] crBlock;
	private int height;
	/**
	 * Pixel samples indexed [first][second][channel], with channels 0, 1 and 2 read as red, green
	 * and blue.
	 */
	private byte[][][] samples;
	/**
	 * Scratch blocks for Y, Cb and Cr, reused for every block: filled by convertColorBlock, then
	 * read by forwardDct.
	 */
	private byte[] yBlock = new byte[64];
	private byte bitBuffer;
	/**
	 * Index of the next bit to fill in bitBuffer, counting down from 7 (most significant); 7 means
	 * the buffer is empty.
	 */
	private byte bitPosition;
	private byte[] lumaQuantTable;
	private byte[] chromaQuantTable;
	
	public byte[] getLumaQuantTable() {
		return lumaQuantTable;
	}
	
	/**
	 * The padded size from padToBlocks is passed as the actual size, so the block loops cover
	 * whole 8x8 blocks, while the header keeps the original size.
	 */
	public void encode(BitmapImage b_in, PdfWriter2 OutputStream, float Quantizer_Quality, ProgressListener progress, OperationListener currentOperation) throws Exception{
		width=b_in.getWidth();
		height=b_in.getHeight();
		IntegerSize size=new IntegerSize(b_in.getWidth(), b_in.getHeight());
		if(null != currentOperation) {
			currentOperation.stepStarted(3);
		}
		samples=ImageConverter.extractSamples(b_in);
		encodeFrame(samples, size, ImageConverter.padToBlocks(size), OutputStream, Quantizer_Quality, progress,currentOperation);
	}
	
	public float getQuality() {
		return quality;
	}
	
	public void encode(BufferedImage b_in, PdfWriter2 OutputStream, float Quantizer_Quality, ProgressListener progress, OperationListener currentOperation) throws Exception{
		width=b_in.getWidth();
		height=b_in.getHeight();
		IntegerSize size=new IntegerSize(b_in.getWidth(), b_in.getHeight());
		if(null != currentOperation) {
			currentOperation.stepStarted(3);
		}
		samples=ImageConverter.extractSamples(b_in);
		encodeFrame(samples, size, ImageConverter.padToBlocks(size), OutputStream, Quantizer_Quality, progress,currentOperation);
	}
	
	/**
	 * Huffman-codes one quantized block whose 64 coefficients are in zigzag order, so DU[0] is the
	 * DC term; DC[0] holds the previous block's DC value on entry and this block's on return.
	 */
	private void encodeBlock(short[] DU, short[] DC, HuffmanCode[] HTDC, HuffmanCode[] HTAC, PdfWriter2 bw) throws Exception{
		byte position = 0;
		byte end;
		byte last = 63;		
		// AC tables are indexed by run*16 + category: index 0 is the end-of-block code and 240 (a
		// run of 15, category 0) is the code for 16 zeros.
		HuffmanCode endOfBlock = HTAC[position];
		HuffmanCode zeroRun = HTAC[240];
		// the DC coefficient is coded as the difference to the previous block's one
		short value = (short)(DU[position] - DC[0]);
		DC[0] = DU[position];
		if(value == 0) {
			writeBits(HTDC[position],bw);
		}else {
			// The category code is followed by the magnitude bits; both tables are indexed with
			// the value shifted by 32767 so negative differences map to valid slots.
			writeBits(HTDC[JpegTables.category[32767 + value] & 0xff],bw);
			writeBits(JpegTables.magnitudeBits[32767 + value],bw);
		}
		// Finds the last nonzero coefficient; end stays 0 when every AC coefficient is zero, so
		// the loop below writes nothing.
		for(end = last; (end & 0xff) > 0 && DU[end & 0xff] == 0; end--);
		for(position = 1; (position & 0xff) <= (end & 0xff); position++) {
			int runStart = position;
			// The zero scan stops at end at the latest, because DU[end] is nonzero.
			for(; DU[position & 0xff] == 0 && (position & 0xff) <= (end & 0xff); position++);
			// runs of 16 or more zeros are emitted as ZRL codes first
			if(((value = (byte)((position & 0xff) - (runStart & 0xff))) & 0xff) >= 16) {
				byte zeroRuns = 1;
				// Writes value/16 codes; a run of 35 zeros gives two 16-zero codes and leaves a
				// remaining run of 3.
				for(; (zeroRuns & 0xff) <= (value & 0xff) / 16; zeroRuns++) {
					writeBits(zeroRun,bw);
				}
				value = (byte)((value & 0xff) % 16);
			}
			// A run of 3 followed by a coefficient of category 2 selects HTAC[3*16 + 2] =
			// HTAC[50].
			writeBits(HTAC[((value & 0xff) * 16 ) + (JpegTables.category[32767 + DU[position & 0xff]] & 0xff)],bw);
			writeBits(JpegTables.magnitudeBits[32767 + DU[position & 0xff]],bw);
		}
		// End-of-block is written only when trailing zeros remain; a nonzero last coefficient ends
		// the block on its own.
		if(end != 63) {
			writeBits(endOfBlock,bw);
		}
	}
	
	/**
	 * Drops the reference to the sample array; a later encode call extracts samples again.
	 */
	public void releaseSamples() {
		samples = (byte[][][])null;
	}
	
	public void writeImage(BufferedImage image,PdfWriter2 writer) throws Exception{
		writeImage(image,writer,this.quality);
	}
	
	public void setChromaQuantTable(byte[] value) {
		this.chromaQuantTable = value;
	}
	
	/**
	 * Fills the three scratch blocks from the 8x8 area that starts at samples[posX][posY].
	 */
	private void convertColorBlock(int posX, int posY) {
		int row;
		int col;
		int r, g, b;
		for(row = 0; row < 8; row++) {
			for(col = 0; col < 8; col++ ) {
				r = samples[row + posX][col + posY][0];
				g = samples[row + posX][col + posY][1];
				b = samples[row + posX][col + posY][2];
				// For each channel, the three table lookups are summed and shifted right by 16; Y
				// alone is lowered by 128. Each block is stored at row + col*8.
				yBlock[row + ( col << 3)] = (byte)(((JpegTables.yR[r & 0xff] + JpegTables.yG[g & 0xff] + JpegTables.yB[b & 0xff]) >> 16) - 128);
				cbBlock[row + ( col << 3)] = (byte)((JpegTables.cbR[r & 0xff] + JpegTables.cbG[g & 0xff] + JpegTables.cbB[b & 0xff]) >> 16);
				crBlock[row + ( col << 3)] = (byte)((JpegTables.crR[r & 0xff] + JpegTables.crG[g & 0xff] + JpegTables.crB[b & 0xff]) >> 16);
			}
		}
	}

	public JpegEncoder(){
		cbBlock=new byte[64];
		crBlock=new byte[64];
		lumaQuantTable=JpegTables.defaultLumaQuantTable;
		chromaQuantTable=JpegTables.defaultChromaQuantTable;
		bitMasks=new int[]{1,2,4,8,16,32,64,128,256,512,1024,2048,4096,8192,16384,32768};
		bitBuffer=(byte) 0;
		// Starts with an empty buffer, so the first bit lands in the most significant position.
		bitPosition=(byte) 7;
		width=0;
		height=0;
		// Placeholder until an encode call supplies real samples.
		samples=new byte[1][1][1];
	}

	public void setLumaQuantTable(byte[] value) {
		lumaQuantTable=value;
	}

	public byte[] getChromaQuantTable() {
		return chromaQuantTable;
	}
	
	public void write(BitmapImage image, PdfWriter2 writer) throws Exception{
		write(image,writer, this.quality);
	}
	
	/**
	 * Writes the low bs.length bits of bs.code, most significant first, into bitBuffer from
	 * bitPosition downward, and emits a byte each time all eight bits are filled.
	 */
	private void writeBits(HuffmanCode bs, PdfWriter2 bw) throws Exception{
		int code = bs.code;
		for(int bit = (byte)((bs.length & 0xff) - 1); bit >= 0; bit--) {
			// For length 3 and code 0b101, bits 2 and 0 set buffer bits 7 and 5; bit 1 only moves
			// the position.
			if((code & 0xffff & (bitMasks[bit] & 0xffff)) != 0) {
				bitBuffer |= (byte)(bitMasks[bitPosition] & 0xffff);
			}
			bitPosition--;
			if(bitPosition < 0) {
				// a 0xFF byte is followed by a stuffed zero byte
				if((bitBuffer & 0xff) == 0xff) {
					bw.writeByte((byte)0xffff);
					bw.writeByte((byte)0);
				}else {
					bw.writeByte((byte)(bitBuffer & 0xff));
				}
				bitPosition = (byte)7;
				bitBuffer = (byte)0;
			}
		}
	}
	
	public void setQuality(float value) {
		this.quality = value;
	}

	/**
	 * Runs a separable 8-point transform, first over the eight rows and then over the eight
	 * columns of data, then scales each coefficient by quant_table.
	 */
	private short[] forwardDct(byte[] channel_data, float[] quant_table) {
		float[] data=new float[64]; 
		short[] output=new short[64];
		byte index;
		for(index=0;(index&0xff)<64;index++) {
			data[index&0xff]=channel_data[index&0xff];
		}
		byte pass = (byte) 7;
		byte offset = 0;
		float tmp0, tmp7, tmp1, tmp6, tmp2, tmp5, tmp3, tmp4;
		float tmp10, tmp13, tmp11, tmp12, z1, odd10, odd11;
		float odd12, z5, z2, z4, z3, z11, z13;
		// rows
		while(pass >= 0) {
			tmp0 = (data[0 + offset] + data[7 + offset]);
			tmp7 = (data[0 + offset] - data[7 + offset]);
			tmp1 = (data[1 + offset] + data[6 + offset]);
			tmp6 = (data[1 + offset] - data[6 + offset]);
			tmp2 = (data[2 + offset] + data[5 + offset]);
			tmp5 = (data[2 + offset] - data[5 + offset]);
			tmp3 = (data[3 + offset] + data[4 + offset]);
			tmp4 = (data[3 + offset] - data[4 + offset]);
			tmp10 = (tmp0 + tmp3);
			tmp13 = (tmp0 - tmp3);
			tmp11 = (tmp1 + tmp2);
			tmp12 = (tmp1 - tmp2);
			data[0 + offset] = (tmp10 + tmp11);
			data[4 + offset] = (tmp10 - tmp11);
			// The for initializer holds the rest of the row steps plus the offset and pass
			// updates; the body breaks at once, so they run once per row.
			for(z1=(tmp12 + tmp13) * 0.70710677f,data[2 + offset] = (tmp13 + z1), data[6 + offset] = (tmp13 - z1), odd10 = tmp4 + tmp5, odd11 = tmp5 + tmp6, odd12 = tmp6 + tmp7, z5 = (odd10 - odd12) * 0.38268343f, z2 = 0.5411961f * odd10 + z5, z4 = 1.306563f * odd12 + z5, z3 = odd11 * 0.70710677f, z11 = tmp7 + z3, z13 = tmp7 - z3, data[5 + offset] = (z13 + z2), data[3 + offset] = (z13 - z2), data[1 + offset] = (z11 + z4), data[7 + offset] = (z11 - z4), offset += 8, pass--;;) {
				break;
			}
		}
		// columns
		pass=(byte)7;
		offset=0;
		while(pass>=0) {
			tmp0 = (data[0 + offset] + data[56 + offset]);
			tmp7 = (data[0 + offset] - data[56 + offset]);
			tmp1 = (data[8 + offset] + data[48 + offset]);
			tmp6 = (data[8 + offset] - data[48 + offset]);
			tmp2 = (data[16 + offset] + data[40 + offset]);
			tmp5 = (data[16 + offset] - data[40 + offset]);
			tmp3 = (data[24 + offset] + data[32 + offset]);
			tmp4 = (data[24 + offset] - data[32 + offset]);
			tmp10 = (tmp0 + tmp3);
			tmp13 = (tmp0 - tmp3);
			tmp11 = (tmp1 + tmp2);
			tmp12 = (tmp1 - tmp2);
			data[0 + offset] = (tmp10 + tmp11);
			data[32 + offset] = (tmp10 - tmp11);
			for(z1 = (tmp12 + tmp13) * 0.70710677f, data[16 + offset] = (tmp13 + z1), data[48 + offset] = (tmp13 - z1), odd10 = (tmp4 + tmp5), odd11 = (tmp5 + tmp6), odd12 = (tmp6 + tmp7), z5 = (odd10 - odd12) * 0.38268343f, z2 = 0.5411961f * odd10 + z5, z4 = 1.306563f * odd12 + z5, z3 = odd11 * 0.70710677f, z11 = tmp7 + z3, z13 = tmp7 - z3, data[40 + offset] = (z13 + z2), data[24 + offset] = (z13 - z2), data[8 + offset] = (z11 + z4), data[56 + offset] = z11 - z4, offset++, pass--;;) {
				break;
			}
		}
		// quantize and store in zigzag order
		for(index=0;(index&0xff)<64;index++) {
			z13 = data[index&0xff] * quant_table[index&0xff];
			// Adding 16384.5 makes the value positive before the int cast truncates, which rounds
			// to nearest: -2.7 gives 16381.8, then 16381, then -3.
			output[JpegTables.zigzag[index&0xff] & 0xff] = (short)(((short)(int)(z13 + 16384.5)) - 16384);
		}
		return output;
	}
	
	public void writeImage(BufferedImage image,PdfWriter2 writer,float quantizerQuality) throws Exception{
		encode(image,writer,quantizerQuality,null,null);
	}
	public void write(BitmapImage image, PdfWriter2 writer, float quantizerQuality) throws Exception{
		encode(image,writer,quantizerQuality,null,null);
	}
	
	/**
	 * Scales the instance quant tables, writes the header, codes the blocks row of blocks by row
	 * of blocks, then pads the last byte and writes the end marker.
	 */
	public void encodeFrame(byte[][][] samples, IntegerSize originalDimension, IntegerSize actualDimension, PdfWriter2 OutputStream, float Quantizer_Quality, ProgressListener progress, OperationListener currentOperation) throws Exception {
		width = actualDimension.getWidth();
		height = actualDimension.getHeight();
		this.samples = samples;
		if (currentOperation != null) {
			currentOperation.stepStarted(1);
		}
		JpegTables.scaleQuantTables(Quantizer_Quality, lumaQuantTable, chromaQuantTable);
		if (currentOperation != null) {
			currentOperation.stepStarted(2);
		}
		JpegHeaderWriter.writeJpeg(OutputStream, new IntegerSize(originalDimension.getWidth(), originalDimension.getHeight()));
		int lastDcY = 0;
		int lastDcCb = 0;
		int lastDcCr = 0;
		if (currentOperation != null) {
			currentOperation.stepStarted(4);
		}
		// Both block counters are kept to 16 bits, as are the comparisons with height and width.
		for (int i = 0; (i & 0xFFFF) < height; i = (i + 8) & 0xFFFF) {
			if (progress != null) {
				// Reports the total pixel count and the pixel count of the block rows finished so
				// far.
				progress.update(height * width, width * (i & 0xFFFF));
			}
			for (int k = 0; (k & 0xFFFF) < width; k = (k + 8) & 0xFFFF) {
				convertColorBlock(k & 0xFFFF, i & 0xFFFF);
				short[] yCoefficients = forwardDct(yBlock, JpegTables.lumaDctQuant);
				// One-element arrays let encodeBlock return the new DC predictor, which is carried
				// into the next block of the same channel.
				short[] yDc = { (short) lastDcY };
				encodeBlock(yCoefficients, yDc, JpegTables.dcLuma, JpegTables.acLuma, OutputStream);
				lastDcY = yDc[0];
				short[] cbCoefficients = forwardDct(cbBlock, JpegTables.chromaDctQuant);
				short[] cbDc = { (short) lastDcCb };
				encodeBlock(cbCoefficients, cbDc, JpegTables.dcChroma, JpegTables.acChroma, OutputStream);
				lastDcCb = cbDc[0];
				short[] crCoefficients = forwardDct(crBlock, JpegTables.chromaDctQuant);
				short[] crDc = { (short) lastDcCr };
				encodeBlock(crCoefficients, crDc, JpegTables.dcChroma, JpegTables.acChroma, OutputStream);
				lastDcCr = crDc[0];
			}
		}
		// pad the last partial byte with one bits before the end of image marker
		if (bitPosition != 7) {
			// With bitPosition 3, (1 << 4) - 1 = 0x0F sets the four unused low bits to one.
			bitBuffer |= (byte) ((1 << (bitPosition + 1)) - 1);
			OutputStream.writeByte((byte) (bitBuffer & 0xff));
			// A padded byte of 0xFF gets the same zero stuffing byte as in writeBits.
			if ((bitBuffer & 0xff) == 0xff) {
				OutputStream.writeByte((byte) 0);
			}
			bitPosition = (byte) 7;
			bitBuffer = (byte) 0;
		}
		// end of image marker
		ImageConverter.writeMarker(OutputStream, 65497);
		if (currentOperation != null)
			currentOperation.stepStarted(7);
	}
}
