/*
 * Static helpers that convert text by passing it through a stream converter: a string becomes
 * bytes in some encoding, a converter copies one MemoryStream into another, and the output bytes
 * become a string again. Each helper disposes its streams in nested finally blocks, so they are
 * released even when conversion throws. decodeStream also applies the shared replacements table,
 * which the static initializer at the end of the class fills. The class also validates fixed-size
 * records with a 16-bit CRC, and rebuilds a message by hex-escaping high bytes outside
 * length-prefixed segments.
 */
package com.aspose.email;

import com.aspose.email.internal.diagnostics.Trace;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.CharHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.UInt32Helper;
import com.aspose.email.internal.regex.ParseResult;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

class TextCodec
{
	public static String decodeText(String value)
	{
		return decodeTextWith(value, EncodingProvider.getDefault());
	}
	
	public static String decodeTextWith(String value, EncodingProvider encoding)
	{
		// A null encoding is rejected before any bytes are produced from value.
		ArgumentValidator.requireNonNull(encoding, MessageDecoder.decode(new byte[]{ }));
		
		MemoryStream input = new MemoryStream(encoding.getBytes(value));
		try
		{
			MemoryStream output = new MemoryStream();
			try
			{
				TextDecoder decoder = new TextDecoder();
				decoder.setEncoding(encoding);
				// The decoder both reads and writes in the caller's encoding, so the text comes
				// back in the same character set it went in.
				decoder.setOutputEncoding(encoding);
				
				decoder.convert(input, output);
				
				byte[] bytes = output.toArray();
				
				// The bytes are read back with the decoder's encoding as it stands after convert,
				// not with the parameter directly.
				return decoder.getEncoding().getString(bytes);
			}
			finally
			{
				output.dispose();
			}
		}
		finally
		{
			input.dispose();
		}
	}
	
	public static String decodeAscii(String value)
	{
		// Passing null makes decodeStream use StreamDecoder's no-argument constructor.
		return decodeAsciiWith(value, null);
	}
	
	public static String decodeAsciiWith(String value, EncodingProvider encoding)
	{
		// The input is always turned into bytes as ASCII; the encoding argument only reaches the
		// decoder.
		MemoryStream memory = new MemoryStream(EncodingProvider.getAscii().getBytes(value));
		try
		{
			return decodeStream(memory, encoding);
		}
		finally
		{
			memory.dispose();
		}
	}
	
	public static String decodeBytes(byte[] value, EncodingProvider encoding)
	{		
		MemoryStream memory = new MemoryStream(value);
		try
		{
			return decodeStream(memory, encoding);
		}
		finally
		{
			memory.dispose();
		}
	}

	public static String decodeStream(Stream stream, EncodingProvider encoding)
	{
		ArgumentValidator.requireNonNull(stream, MessageDecoder.decode(new byte[]{ }));
		
		MemoryStream output = new MemoryStream();
		try
		{
			// A null encoding selects the decoder's own default instead of failing.
			StreamDecoder decoder = (encoding == null) ? new StreamDecoder() : new StreamDecoder(encoding);
			decoder.convert(stream, output);
						
			byte[] bytes = output.toArray();
			
			TextBuilder builder = new TextBuilder(decoder.getEncoding().getString(bytes));
			
			// The pairs are applied one after another, so a later replacement also sees text
			// produced by an earlier one.
			for (KeyValuePair<String, String> replacement : replacements)
			{
				builder.replace(replacement.getKey(), replacement.getValue());
			}
			
			// Pattern removal runs last, after all literal replacements.
			return PathSplitter.replace(builder.toString(), MessageDecoder.decode(new byte[]{ }), StringHelper.EMPTY);
		}
		finally
		{
			output.dispose();
		}
	}
	/**
	 * Filled by the static block at the end of the class. That block runs after this initializer
	 * because static initializers execute in textual order, so the dictionary exists before it is
	 * filled.
	 */
	private static Dictionary<String, String> replacements = new Dictionary<String, String>();
			
	public static String compressText(String value)
	{
		// Null is treated like an empty string, so getBytes never receives null.
		if (StringHelper.isNullOrEmpty(value))
		{
			value = StringHelper.EMPTY;
		}

		MemoryStream input = new MemoryStream(EncodingProvider.getDefault().getBytes(value));
		try
		{
			MemoryStream output = new MemoryStream();
			try
			{
				TextEncoder encoder = new TextEncoder();
				encoder.setEncoding(EncodingProvider.getDefault());
				
				encoder.convert(input, output);
				
				byte[] bytes = output.toArray();
				
				// The encoder output is read as ASCII, whatever the input encoding was.
				return EncodingProvider.getAscii().getString(bytes);
			}
			finally
			{
				output.dispose();
			}
		}
		finally
		{
			input.dispose();
		}
	}

	public static String encodeStream(Stream stream, EncodingProvider encoding)
	{
		MemoryStream output = new MemoryStream();
		try
		{
			StreamCodec encoder = new StreamCodec();
			if (encoding != null)
			{
				encoder.setEncoding(encoding);
			}
			
			encoder.convert(stream, output);
				
			byte[] bytes = output.toArray();
			
			return encoder.getEncoding().getString(bytes);
		}
		finally
		{
			output.dispose();
		}
	}
	
	public static String decompressText(String value)
	{
		// Input is taken as ASCII bytes; the result is decoded with the codec's encoding.
		MemoryStream input = new MemoryStream(EncodingProvider.getAscii().getBytes(value));
		try
		{
			MemoryStream output = new MemoryStream();
			try
			{
				StreamCodec decoder = new StreamCodec();
				decoder.convert(input, output);
				
				byte[] bytes = output.toArray();
				
				return decoder.getEncoding().getString(bytes);
			}
			finally
			{
				output.dispose();
			}
		}
		finally
		{
			input.dispose();
		}
	}

	public static String encodeCharset(String value, EncodingProvider encoding)
	{
		// Any RuntimeException, including one from a null encoding at getBytes, is written to
		// Trace and turned into an empty result instead of being thrown.
		try
		{
			MemoryStream input = new MemoryStream(encoding.getBytes(value));
			try
			{
				MemoryStream output = new MemoryStream();
				try
				{
					CharsetTextEncoder encoder = new CharsetTextEncoder();
					// When the requested encoding equals the fallback, the encoder is switched
					// off.
					if(CodePageUtils.areEncodingsEqual(encoding, EncodingProvider.getFallback()))
						encoder.setEnabled(false);
					if(CodePageUtils.areEncodingsEqual(encoding, EncodingProvider.getAscii()) && hasHighCodePoint(value))
					{
						encoding = EncodingProvider.getFallback();
					}
					encoder.setEncoding(encoding);

					encoder.convert(input, output);

					return encoding.getString(output.toArray());
				}
				finally
				{
					output.dispose();
				}
			}
			finally
			{
				input.dispose();
			}
		}
		catch(RuntimeException ex) 
		{
			Trace.writeLine(ex.toString());
			return "";
		}
	}
	
	private static boolean hasHighCodePoint(String value)  
	{
		// The code point is taken from each regex match by skipping a three-character prefix and
		// parsing with the style flag, or by skipping a two-character prefix and parsing with
		// default settings. Surrounding characters are trimmed first.
		for (ParseResult m : PathSplitter.matches(value, MessageDecoder.decode(new byte[]{ }), 66))
		{
			try 
			{
				long codePoint;
				if (StringHelper.startsWith(m.getValue(), MessageDecoder.decode(new byte[]{ })))
				{
					codePoint = UInt32Helper.parse(StringHelper.trim(StringHelper.substring(m.getValue(), 3), new char[]{}), 515);
				} 
				else
				{
					codePoint = UInt32Helper.parse(StringHelper.trim(StringHelper.substring(m.getValue(), 2), new char[]{}));
				}

				// 126 and below is accepted: a match worth 126 lets the scan continue, while 127
				// makes the method return true at once.
				if (codePoint <= 126L)
				{
					continue;
				}
				
				return true;
			}
			catch(RuntimeException ex)
			{
				// A match that fails to parse is ignored rather than counted as high.
				continue;
			}
		}
		
		return false;
	}
	
	public static String encodeWith(String value, EncodingProvider encoding)
	{
		// A null encoding falls back to the default provider.
		if (encoding == null)
		{
			encoding = EncodingProvider.getDefault();
		}
		
		try
		{
			MemoryStream input = new MemoryStream(encoding.getBytes(value));
			try
			{
				MemoryStream output = new MemoryStream();
				try
				{
					DefaultTextEncoder encoder = new DefaultTextEncoder();
					encoder.setEncoding(encoding);
					
					encoder.convert(input, output);
					
					byte[] bytes = output.toArray();
					
					return EncodingProvider.getAscii().getString(bytes);
				}
				finally
				{
					output.dispose();
				}
			}
			finally
			{
				input.dispose();
			}
		}
		catch(RuntimeException ex) 
		{
			Trace.writeLine(ex.toString());
			return "";
		}
	}
	
	public static String encodeText(String value)
	{
		return encodeWith(value, null);
	}

	public static String encodeHeader(String value)
	{
		HtmlRtfConverter converter = new HtmlRtfConverter();
		// Plain text is first wrapped with the format pattern, so convertHtml always receives
		// markup.
		if (HtmlRtfConverter.isPlainText(value))
		{
			value = StringHelper.format(MessageDecoder.decode(new byte[]{ }), new Object[]{ value });
		}
		
		return converter.convertHtml(value);
	}
	
	/**
	 Parses the compatibility record header to check whether
	 it has valid content.
	*/
	public static boolean isValidRecord(byte[] record)
	{
		// Records shorter than 128 bytes are rejected; a null record throws.
		if(record.length < 128)
			return false;
		
		byte[] Header = new byte[128];

		// Only the first 128 bytes matter: an exact-size array is used as is, and a longer one has
		// its first 128 bytes copied out.
		if(record.length == 128) 
		{
			Header = record;
		}
		else if(record.length > 128)
		{
			System.arraycopy(record, 0, Header, 0, 128);
		}

		if(Header[0] != 0) 
		{
			return false;
		}

		// Bytes are signed, so a stored value from 128 to 255 is negative and fails the <= 0 test.
		// Only 1 to 63 pass.
		if((Header[1] >= 64) || (Header[1] <= (byte)0)) 
		{
			return false;
		}

		// checksum of the first 124 bytes, stored high byte first at 124
		if(((Header[125] & 0xFF) + ((Header[124] & 0xFF) << 8)) == (crc16(Header, 124) & 0xFFFF))
			return true;
		
		{
			// Reached only when the checksum differs. Here the four bytes at 69 (and at 65 below),
			// read as ASCII, must match expected text, and bytes 74 and 82 must be zero. Example
			// of the earlier check: Header[124]=0x12 and Header[125]=0x34 give 0x1234, which is
			// compared with the CRC of bytes 0 to 123.
			if (!MessageDecoder.decode(new byte[]{ }).equals(EncodingProvider.getAscii().getString(BitConverter.getBytesInt32(BitConverter.toInt32(Header, 69)))))
			{
				return false;
			}
			
			if (!MessageDecoder.decode(new byte[]{ }).equals(EncodingProvider.getAscii().getString(BitConverter.getBytesInt32(BitConverter.toInt32(Header, 65)))))
			{
				return false;
			}
			
			if (Header[74] != 0)
			{
				return false;
			}
			
			if (Header[82] != 0)
			{
				return false;
			}
		}
		
		return true;
	}

	static byte[] rebuildMessage(byte[] xpcMessage)
	{
		// Segments start at each occurrence of the marker sequence. The bytes before, between and
		// after segments are escaped by decodeRange, while each segment is copied unchanged.
		Integer[] syntaxOffsets = HtmlNames.findAllOffsets(xpcMessage, MessageDecoder.decode(new byte[]{ }));

		// A segment is 4 marker bytes, then decimal digits, then 1 delimiter byte, then the number
		// of bytes the digits give.
		final int readOffset = 4;
		final int delimiterLength = 1;
		int index = 0;
		int docOffset;
		int length;
		int docLength;
		List<byte[]> streams = new List<byte[]>();
		
		for (int syntaxOffset : syntaxOffsets)
		{
			streams.addItem(decodeRange(xpcMessage, index, syntaxOffset));
			
			docOffset = syntaxOffset;
  
			int[] ref = { 0 };
			length = parseLength(xpcMessage, docOffset, ref);
			docLength = ref[0];
					
			// A parsed length beyond the array size makes the segment run to the end of the
			// message.
			if (length > xpcMessage.length)
			{
				length = xpcMessage.length - docOffset;
			}
			else
			{
				// Example: a marker at 10 followed by "25" gives docLength 2 and length 25. The
				// segment is then 4+2+1+25=32 bytes, covering 10..41, and index becomes 42.
				length = readOffset + docLength + delimiterLength + length;
			}
				
			streams.addItem(java.util.Arrays.copyOfRange(xpcMessage, docOffset, docOffset + length));

			index = docOffset + length;
		}
			
		streams.addItem(decodeRange(xpcMessage, index, xpcMessage.length));
			
		// The pieces are joined in the order they were added, which keeps the original byte order.
		return StreamUtil.concat(streams);
	}

	/**
	 * Digits are read from 4 bytes after docOffset until the first non-digit. Their count goes out
	 * through docLengthValue[0] and the value is returned; for example "123:" yields 123 with
	 * count 3.
	 */
	private static int parseLength(byte[] message, int docOffset, int[] docLengthValue)
	{
		int length = 0;
		int docLength = 0;
			
		// decimal digits following the four-byte marker
		for (int i = docOffset + 4; ; i++)
		{
			char c = (char)(message[i] & 0xFF);
			if (CharHelper.isDigit(c))
			{
				length = length * 10 + ((message[i] & 0xFF) - '0');
				docLength++;
			}
			else
			{
				break;
			}
		}
			
		docLengthValue[0] = docLength;
		return length;
	}

	/**
	 * The third parameter is an exclusive end offset, not a count. If index has already reached
	 * it, the result is an empty array.
	 */
	private static byte[] decodeRange(byte[] message, int index, int length)
	{
		if (index >= length)
		{
			return new byte[0];
		}
			
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
			
		for (int i = index; i < length; i++)
		{
			byte b = message[i];
			
			if ((b & 0xFF) < 0x80)
			{
				stream.write(b);
			}
			else
			{
				try
				{
					// Bytes from 0x80 up are replaced by the ASCII text of the format pattern
					// filled with the byte's hex form. Bytes below 0x80 pass through unchanged.
					stream.write(EncodingProvider.getAscii().getBytes(StringHelper.format(MessageDecoder.decode(new byte[]{ }), new Object[]{ ArrayHelper.toHex(b) })));
				}
				catch (IOException e)
				{
					// write(byte[]) is declared to throw IOException, so it is wrapped here.
					throw new AsposeException(e);
				}
			}
		}

		return stream.toByteArray();
	}

	/**
	 * Bitwise CRC-16 with polynomial 0x1021, starting value 0, processed most significant bit
	 * first with no final XOR. Example: the single byte 0x80 yields 0x9188.
	 */
	private static int crc16(byte[] data, int lenght)
	{
		int poly = 0x1021;
		int crcReg = 0x0000;
		int bytePointer = 0;
		int tmp = 0;

		while (bytePointer < lenght)
		{			
			// Each byte is placed in the high 8 bits. In each of the 8 rounds, the top bits of the
			// register and the data decide whether the polynomial is XORed in after the shift.
			tmp = ((data[bytePointer++] & (int)0xFF) << 8) & 0xFFFF;			
			int tempCrc;
			for (int i = 8; i > 0; i--)
			{
				tempCrc = ((crcReg ^ tmp) & 0xFFFF) & 0x8000;					
				if (tempCrc > 0)
				{
					crcReg = ((crcReg << 1) ^ poly) & 0xFFFF;
				}
				else
				{
					crcReg = (crcReg << 1) & 0xFFFF;
				}

				tmp = (tmp << 1) & 0xFFFF;
			}
		}

		return crcReg;
	}
	
	static
	{
		// Fills the table that decodeStream applies. It runs once, at class load, after the field
		// initializer.
		replacements.addItem(MessageDecoder.decode(new byte[]{ }), MessageDecoder.decode(new byte[]{ }));
		replacements.addItem(MessageDecoder.decode(new byte[]{ }), MessageDecoder.decode(new byte[]{  }));
		replacements.addItem(MessageDecoder.decode(new byte[]{ }), MessageDecoder.decode(new byte[]{  }));
	}
}
