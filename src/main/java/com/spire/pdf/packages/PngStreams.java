/*
 * Byte-level helpers for PNG coding. They pack big-endian ints and shorts, read from streams and
 * wrap IOException in DecodeFailureException, and write to ImageOutputStream and wrap IOException
 * in UncheckedIOException. They also hold the Paeth and Average filter arithmetic reduced to
 * 0..255, a per-thread CRC32, and fixed-point conversion at a scale of 100000.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

import javax.imageio.stream.ImageOutputStream;

public class PngStreams
{
  public static CodePage2 emptyValue = CodePage2.forName("");
  
  public static CodePage2 placeholder = CodePage2.forName("");
  /**
   * Each thread reuses one CRC32, so callers must call resetChecksum before starting a new
   * checksum.
   */
  private static final ThreadLocal<CRC32> crc32Holder = new ThreadLocal<CRC32>()
  {
    @Override
    public CRC32 initialValue() {
      return new CRC32();
    }
  };

  public static boolean debugEnabled = false;
	
	public static void writeBytes(ImageOutputStream stream, byte[] data) {
		try
		{
			stream.write(data);

			return;
		} catch (IOException ex) {
			throw new java.io.UncheckedIOException(ex);
		}
	}

	public static byte[] emptyBytes() {
		return new byte[0];
	}
	
	/**
	 * The result wraps to 0..255, so 3 - 5 gives 254.
	 */
	public static int subtractUnsigned(int a, int b) { return a - b & 0xFF; }


	public static int readUnsignedByte(InputStream input) {
		try {
			// Returns -1 at end of stream.
			return input.read();
		} catch (IOException e) {
			throw new DecodeFailureException(PageImposer.unscrambleString(""), e);
		}
	}

	public static int readUnsignedShort(byte[] buf, int pos) {
		// Big-endian: bytes 0x01, 0x02 give 258.
		return (buf[pos] & 0xFF) << 8 | buf[(pos + 1)] & 0xFF;
	}

	public static final void resetChecksum(CRC32 crc32) {
		crc32.reset();
	}

	public static int readUnsignedShortFrom(InputStream input) {
		try {
			int b1 = input.read();
			int b2 = input.read();
			// Returns -1 if either byte is missing, though the first byte is still consumed.
			if ((b1 == -1) || (b2 == -1)) {
				return -1;
			}
			return (b1 << 8) + b2;
		} catch (IOException e) {
			throw new DecodeFailureException(Messages.message(""), e);
		}
	}

	public static void putShort(int val, byte[] buf, int pos) {
		buf[pos] = ((byte)(val >> 8 & 0xFF));
		buf[(pos + 1)] = ((byte)(val & 0xFF));
	}

	public static double fixedToDouble(int val) {
		return val / 100000.0D;
	}

	public static final long getChecksumValue(CRC32 crc32) {
		return crc32.getValue();
	}

	public static final int paethPredictor(int a, int b, int c) {
		// The predictor is a + b - c, and whichever neighbor lies nearest wins, with ties going to
		// a, then b. For a=10, b=20, c=15 the predictor is 15, the distances are 5, 5 and 0, and c
		// is returned.
		int predictor = a + b - c;

		int aDistance = predictor >= a ? predictor - a : a - predictor;
		int bDistance = predictor >= b ? predictor - b : b - predictor;
		int cDistance = predictor >= c ? predictor - c : c - predictor;

		if ((aDistance <= bDistance) && (aDistance <= cDistance)) {
			return a;
		}
		if (bDistance <= cDistance) {
			return b;
		}
		return c;
	}

	public static int unfilterPaeth(int xval, int a, int b, int c) {
		// Adds the predictor back modulo 256, which undoes filterPaeth for the same neighbors.
		return xval + paethPredictor(a, b, c) & 0xFF;
	}

	public static void writeEmptyChunk(ImageOutputStream stream, int type) {
		writeBytes(stream, new byte[]{});
	}

	/**
	 * Loops because read may return fewer bytes than asked. Any read returning less than 1 before
	 * len bytes arrive throws, with both the count and len in the message. len 0 returns before
	 * any read.
	 */
	public static void readFully(InputStream input, byte[] buffer, int offset, int len) {
		if (len == 0)
			return;
		try {
			for (int n = 0; n < len;) {
				int i = input.read(buffer, offset + n, len - n);
				if (i < 1) {
					throw new DecodeFailureException(PageImposer.unscrambleString("") + i + Messages.message("") + len);
				}

				n += i;
			}
		}
		catch (IOException e) {
			throw new DecodeFailureException(PageImposer.unscrambleString(""), e);
		}
	}

	public static void putInt(int val, byte[] buf, int pos) {
		// Big-endian: 0x01020304 is stored as 01 02 03 04 starting at pos.
		buf[pos] = ((byte)(val >> 24 & 0xFF));
		buf[(pos + 1)] = ((byte)(val >> 16 & 0xFF));
		buf[(pos + 2)] = ((byte)(val >> 8 & 0xFF));
		buf[(pos + 3)] = ((byte)(val & 0xFF));
	}

	public static int filterPaeth(int xval, int a, int b, int c) {
		return xval - paethPredictor(a, b, c) & 0xFF;
	}

	public static int readInt(byte[] buf, int pos) {
		return (buf[pos] & 0xFF) << 24 | (buf[(pos + 1)] & 0xFF) << 16 | (buf[(pos + 2)] & 0xFF) << 8 | buf[(pos + 3)] & 0xFF;
	}

	public static int readUnsignedByteAt(byte[] buf, int pos) {
		return buf[pos] & 0xFF;
	}

	public static int toUnsignedByte(int i) {
		return i & 0xFF;
	}

	public static int addBytes(int a, int b){ return a + b & 0xFF; }


	public static void skipFully(InputStream input, int count) {
		// Reads into a 32 KB scratch buffer and discards it, never asking for more than remains. A
		// read of 0 loops again and end of stream throws. A count of zero or less reads nothing.
		byte[] buffer = new byte[32768];
		int pos = count;

		try {
			while (pos > 0) {
				int n = input.read(buffer, 0, pos > buffer.length ? buffer.length : pos);
				if (n < 0) {
					throw new DecodeFailureException(Messages.message(""));
				}
				pos -= n;
			}
		} catch (IOException e) {
			throw new DecodeFailureException(PageImposer.unscrambleString(""), e);
		}
	}

	public static int maskByte(int v) {
		return v & 0xFF;
	}

	public static void debugPrint(String msg) {
		if (debugEnabled)
			System.out.print(msg);
	}

	public static int toFixed(double val) {
		// Rounds by adding 0.5 before the cast, which truncates toward zero: 0.000015 gives 2,
		// while -0.000015 gives -1.
		return (int)(val * 100000.0D + 0.5D);
	}

	public static int readIntFrom(InputStream input) {
		try {
			int b1 = input.read();
			int b2 = input.read();
			int b3 = input.read();
			int b4 = input.read();
			// End of stream gives -1, and so does a stored value of 0xFFFFFFFF.
			if ((b1 == -1) || (b2 == -1) || (b3 == -1) || (b4 == -1)) {
				return -1;
			}

			return (b1 << 24) + (b2 << 16) + (b3 << 8) + b4;
		} catch (IOException e) {
			throw new DecodeFailureException(Messages.message(""), e);
		}
	}

	public static CRC32 getCrc32() {
		return crc32Holder.get();
	}

	public static void writeBytesRange(ImageOutputStream stream, byte[] data, int offset, int length) {
		try {
			stream.write(data, offset, length);

			return;
		} catch (IOException ex) {
			throw new java.io.UncheckedIOException(ex);
		}
	}

	public static int addModulo(int a, int b) {
		return a + b & 0xFF;
	}

	public static int filterAverage(int xval, int a, int b) {
		// The average uses integer division: xval 100 with a=7 and b=10 gives 100 - 8 = 92.
		return xval - (a + b) / 2 & 0xFF;
	}

	public static void writeInt(ImageOutputStream stream, int val) {
		byte[] temp = new byte[4];

		putInt(val, temp, 0);

		writeBytes(stream, temp);
	}

	public static int unfilterAverage(int xval, int a, int b) {
		return xval + (a + b) / 2 & 0xFF;
	}

	public static int subtractModulo(int a, int b){ return a - b & 0xFF; }


	public static void writeByte(ImageOutputStream stream, byte b) {
		try {
			stream.write(b);

			return;
		} catch (IOException ex) {
			throw new java.io.UncheckedIOException(ex);
		}
	}
}
