package com.spire.pdf.packages;


/** 
 UnicodeEncoder. Encode Unicode characters (2-byte) to 1/2-byte characters using a specific unicode table.
*/
public class UnicodeEncoder extends Encoder
{
	private CharTable table = CharTable.DEFAULT;


	/** 
	 Return bytes (1 or 2 bytes) of a given Unicode character.
	*/
	private byte[] charBytes(char ch)
	{
		byte h = table.bytes[ch * 2];
		byte l = table.bytes[ch * 2 + 1];
		if (h != 0)
		{
			return new byte[]{h, l};
		}
		else
		{
			return new byte[]{l};
		}
	}

	/** 
	 @see Encoder#encode(char[], int, int, boolean)
	*/
	@Override
	public int encode(char[] chars, int charIndex, int charCount, boolean flush)
	{
		byte[] bytes = new byte[charCount * 2 + 2];

		return encodeInto(chars, charIndex, charCount, bytes, 0, flush);
	}

	/** 
	 Encode characters as bytes into the given byte array, starting at the given index.
	*/
	@Override
	public int encodeInto(char[] chars, int charIndex, int count, byte[] bytes, int byteIndex, boolean flush)
	{
		if (chars == null)
		{
			throw new NullArgumentException(MessageDecoder.decode(""));
		}
		if (bytes == null)
		{
			throw new NullArgumentException("");
		}
		if (charIndex < 0 || charIndex > chars.length)
		{
			throw new ArgumentOutOfRangeException2(Messages8.getMessage(""));
		}
		if (count < 0 || count > chars.length - charIndex)
		{
			throw new ArgumentOutOfRangeException2(MessageDecoder.decode(""));
		}
		if (byteIndex < 0 || byteIndex > bytes.length)
		{
			throw new ArgumentOutOfRangeException2(Messages8.getMessage(""));
		}

		int oldPosition = byteIndex;
		int index = charIndex;
		int end = charIndex + count;
		for (; index < end; ++index, --count)
		{
			byte[] bytesSrc = charBytes(chars[index]);
			int len = bytesSrc.length;
			for (int i = 0; i < len; ++i)
			{
				{
					bytes[byteIndex++] = bytesSrc[i];
				}
			}
		}
		if (flush)
		{
			reset();
		}

		return byteIndex - oldPosition;
	}
}
