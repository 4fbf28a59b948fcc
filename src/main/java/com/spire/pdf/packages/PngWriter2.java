/*
 * Writes a PNG stream. The constructor writes the static signature array at once, then each chunk
 * is written as a big-endian data length, four type bytes, the data and a CRC-32 over the type and
 * data. PNG requires the header chunk first and the end chunk last, but this class writes chunks
 * in whatever order its methods are called. The CRC table is built on first use and shared by
 * every instance.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;

/**
 * Writes PNG chunks, each with its length and CRC, to a byte sink.
 */
public class PngWriter2 {

	private StreamBase output;
	/**
	 * Null until the first CRC computation fills it through initCrcTable.
	 */
	private static long[] crcTable;
	private static byte[] signature = { 
	};    

	private static byte[] emptyBytes = JsonUtils.toBytes("");
	private static byte[] paletteType = JsonUtils.toBytes("PLTE");
	private static byte[] dataType = JsonUtils.toBytes("IDAT");
	private static byte[] endType = JsonUtils.toBytes("IEND");
	private static byte[] emptyChunkType = JsonUtils.toBytes("");

	public static void writeIntToStream(int v, OutputStream outp){
		PngWriter2.writeInt(v, SeekableStream.fromOutputStream(outp));
	}
	
	public void writePalette(byte[] data){
		writeChunk(paletteType, data);
	}
	
	/**
	 * The value is written big-endian, most significant byte first, so 258 becomes the bytes 0, 0,
	 * 1, 2.
	 */
	public static void writeInt(int v, StreamBase outp){
		outp.writeByte((byte)(v >> 24));
		outp.writeByte((byte)(v >> 16));
		outp.writeByte((byte)(v >> 8));
		outp.writeByte((byte)v);
	}

	public PngWriter2(OutputStream outp) {
		this(SeekableStream.fromOutputStream(outp));
	}
	
	
	public PngWriter2(StreamBase outp) {
		output = outp;
		// Bytes reach the stream as soon as the writer is constructed, before any chunk is added.
		outp.write(signature, 0, signature.length);
	}
	
	public void writeData(byte[] data){
		writeChunk(dataType, data);
	}
	
	public void writeEnd(){
		writeChunk(endType, new byte[]{});
	}
	
	public void writeChunk(byte[] chunkType, byte[] data){
		// The length counts only the data bytes, not the type or the CRC.
		writeLength(data.length);
		// Only the first four type bytes are written, so chunkType must hold at least four.
		output.write(chunkType, 0, 4);
		output.write(data, 0, data.length);
		// the CRC covers the chunk type followed by the chunk data
		long crc = PngWriter2.updateCrc(4294967295L, chunkType, 0, chunkType.length);
		// The register starts at all ones and is then masked to 32 bits and inverted. The cast to
		// int keeps the low 32 bits, which writeLength then emits big-endian.
		crc = (PngWriter2.updateCrc(crc, data, 0, data.length) & 4294967295L) ^ 4294967295L;
		writeLength((int)crc);
	}
	
	private static long crc(byte[] buf){
		return PngWriter2.crc(buf, 0, buf.length);
	}
	
	/**
	 * Applies the same start-and-invert scheme as writeChunk, over a single buffer range.
	 */
	private static long crc(byte[] buf, int off, int len){
		long c = updateCrc(4294967295L, buf, off, len);
		return ((c ^ 4294967295L) & 4294967295L);
	}
	
	private static long updateCrc(long crc, byte[] buf, int off, int len){
		long c = crc;
		if (crcTable == null) {
			PngWriter2.initCrcTable();
		}
		for (int n = 0; n < len; n++) {
			// The low byte of the register, XORed with the input byte, selects a table entry,
			// which is XORed with the register shifted right by eight. The & 255 keeps the index
			// within 0 to 255 even though Java bytes are signed and sign-extend in the XOR.
			c = PngWriter2.crcTable[(int)((c ^ buf[off + n]) & 255)] ^ (c >> 8);
		}
		return c;
	}
	
	private static void initCrcTable(){
		// Once the table exists, later calls return without rebuilding it.
		if (PngWriter2.crcTable != null) {
			return;
		}
		long[] table = new long[256];
		// Each entry is the CRC of the single byte n. It comes from eight shift steps that XOR in
		// the polynomial constant whenever the bit shifted out is 1.
		for (long n = 0L; n < 256L; n++) {
			long c = (long)n;
			for (int k = 0; k < 8; k++) {
				if ((c & 1) != 0) {
					c = 3988292384L ^ (c >> 1);
				}
				else {
					c >>= 1;
				}
			}
			table[(int)((long)n)] = c;
		}
		// Assigned only after all 256 entries are computed.
		PngWriter2.crcTable = table;
	}
	
	public void writeLength(int v){
		PngWriter2.writeInt(v, output);
	}
	
	/**
	 * Prefixes every row with filter type 0 and writes all rows deflated into one data chunk.
	 */
	public void writeFilteredRows(byte[] buf, int subl){
		ByteBuffer2 b = new ByteBuffer2();
		DeflaterOutput zip = new DeflaterOutput(b, 5);
		int offset = 0;
		// subl must be positive and buf.length a multiple of it. For a 10-byte buffer with subl 5,
		// the loop writes two rows, each preceded by a 0 filter byte. With 12 bytes, the third
		// pass asks write for bytes 10 to 14, past the buffer.
		for (int n = 0; n < buf.length; n += subl) {
			zip.writeByte((byte)0);
			zip.write(buf, offset, subl);
			offset += subl;
		}
		
		// finish comes before b is read so that the compressed output is complete.
		zip.finish();
		if (b.remaining() > 0L) {
			b.setCapacity((int)b.remaining());
		}
		
		writeChunk(dataType, b.toByteArray());
	}
	
	public void writeHeader(int width, int height, int bitDepth, int colorType){
		ByteBuffer2 h = new ByteBuffer2();
		PngWriter2.writeInt(width, h);
		PngWriter2.writeInt(height, h);
		h.writeByte((byte)bitDepth);
		h.writeByte((byte)colorType);
		// These three zero bytes are the compression method, filter method and interlace method
		// fields, which makes the header data 13 bytes in all.
		h.writeByte((byte)0);
		h.writeByte((byte)0);
		h.writeByte((byte)0);
		writeChunk(emptyBytes, h.toByteArray());
	}
	
	/**
	 * Writes the profile name "ICC", a null separator and compression method 0, followed by the deflated profile.
	 */
	public void writeIccProfile(byte[] profile){
		ByteBuffer2 sink = new ByteBuffer2();
		sink.writeByte((byte)73);
		sink.writeByte((byte)67);
		sink.writeByte((byte)67);
		sink.writeByte((byte)0);
		sink.writeByte((byte)0);
		// Only the profile is deflated; the name and the two zero bytes written before the
		// deflater was created stay uncompressed ahead of it in sink.
		DeflaterOutput deflate = new DeflaterOutput(sink, 5);
		deflate.write(profile, 0, profile.length);
		deflate.finish();
		if (sink.remaining() > 0L) {
			sink.setCapacity((int)sink.remaining());
		}
		
		writeChunk(emptyChunkType, sink.toByteArray());
	}
}
