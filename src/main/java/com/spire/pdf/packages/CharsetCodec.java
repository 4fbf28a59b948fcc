package com.spire.pdf.packages;

public class CharsetCodec extends CodePage2
{
	/**
		Gets the maximum number of characters produced by decoding the specified number of bytes.
		
		@param count A number of bytes
		
		@return The maximum number of characters.
	*/
	@Override
	public int getMaxCharCount(int count)
	{
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException2(TaggedResult.transformChars(""));
		}
		return count + 1;
	}
	
	/**
		Gets the maximum number of bytes produced by encoding the specified number of characters.
		
		@param count The number of characters.
		
		@return The maximum number of bytes.
	*/
	@Override
	public int getMaxByteCount(int count)
	{
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException2(ErrorMessages9.getMessage(""));
		}
		return (count + 1) * 4;
	}
	
	/**
		Encodes a set of characters from the specified character array into the specified byte array.
		
		@param chars     A character array containing the set of characters to encode.
		@param charIndex The index of the first character to encode.
		@param charCount The number of characters to encode.
		@param bytes     A byte array to contain the resulting sequence of bytes.
		@param bytesIndex The index at which to start writing the resulting sequence of bytes.
		
		@return The number of bytes written into bytes.
	*/
	@Override
	public int encodeChars(char[] chars, int charIndex, int charCount, byte[] bytes, int bytesIndex)
	{
		return getEncoder().encode(chars, charIndex, charCount, bytes, bytesIndex, true);
	}
	
	/**
		Checks the specified range of bytes and passes it to the decoder.
		
		@param bytes     A byte array containing the sequence of bytes to decode.
		@param byteIndex The index of the first byte to decode.
		@param byteCount The number of bytes to decode.
		
		@return The decoder's result for the range.
		
		@exception NullArgumentException bytes is null.
		@exception ArgumentOutOfRangeException2
				   byteIndex is less than zero or greater than the length of bytes.
				   -or-
				   byteCount is less than zero, or byteIndex and byteCount do not specify a valid range in bytes.
	*/
	@Override
	public int getDecodedCount(byte[] bytes, int byteIndex, int byteCount)
	{
		if (bytes == null)
		{
			throw new NullArgumentException("");
		}
		if (byteIndex < 0 || byteIndex > bytes.length)
		{
			throw new ArgumentOutOfRangeException2("");
		}
		if (byteCount < 0 || byteIndex + byteCount > bytes.length)
		{
			throw new ArgumentOutOfRangeException2(TaggedResult.transformChars(""));
		}
		return getDecoder().decode(bytes, byteIndex, byteCount, true);
	}
	
	/**
		Checks the specified range of characters and passes it to the encoder.
		
		@param chars      A character array containing the characters.
		@param charIndex The index of the first char.
		@param charCount The number of chars.
		
		@return The encoder's result for the range.
		
		@exception NullArgumentException chars is null.
		@exception ArgumentOutOfRangeException2
				   charIndex is less than zero or greater than the length of chars.
				   -or-
				   charCount is less than zero, or charIndex and charCount do not specify a valid range in chars.
	*/
	@Override
	public int getCharCount(char[] chars, int charIndex, int charCount)
	{
		if (chars == null)
		{
			throw new NullArgumentException(ErrorMessages9.getMessage(""));
		}
		if (charIndex < 0 || charIndex > chars.length)
		{
			throw new ArgumentOutOfRangeException2("");
		}
		if (charCount < 0 || charCount > chars.length - charIndex)
		{
			throw new ArgumentOutOfRangeException2(TaggedResult.transformChars(""));
		}
		return getEncoder().decode(chars, charIndex, charCount, true);
	}
	
	/**
		Encodes a specified set of characters into a sequence of bytes.
		
		@param chars      The character array containing the set of characters to encode.
		
		@return A byte array containing the results of encoding the specified set of characters.
		
		@exception NullArgumentException chars is null.
	*/
	@Override
	public byte[] encode(char[] chars)
	{
		if (chars == null)
		{
			throw new NullArgumentException(ErrorMessages9.getMessage(""));
		}
		byte[] bytesPoiner = new byte[chars.length * 6];
		int length = encodeChars(chars, 0, chars.length, bytesPoiner, 0);
		byte[] ret = new byte[length];
		System.arraycopy(bytesPoiner, 0, ret, 0, length);
		return ret;
	}
	
	/**
		Encodes the specified range of characters from a specified character array into a
		sequence of bytes.
		
		@param chars      The character array containing the set of characters to encode.
		@param charIndex The index of the first character to encode.
		@param charCount  The number of characters to encode.
		
		@return A byte array containing the results of encoding the specified set of characters.
		
		@exception NullArgumentException chars is null.
		@exception ArgumentOutOfRangeException2
				   charIndex or  charCount is less than zero.
				-or-
				   charIndex and  charCount do not specify a valid range in  chars.
	*/
	@Override
	public byte[] encodeRange(char[] chars, int charIndex, int charCount)
	{
		if (chars == null)
		{
			throw new NullArgumentException(ErrorMessages9.getMessage(""));
		}
		if (charIndex < 0 || charIndex > chars.length)
		{
			throw new ArgumentOutOfRangeException2(TaggedResult.transformChars(""));
		}
		if (charCount < 0 || charCount > chars.length - charIndex)
		{
			throw new ArgumentOutOfRangeException2(ErrorMessages9.getMessage(""));
		}
		byte[] bytesPoiner = new byte[charCount * 6];
		int length = encodeChars(chars, charIndex, charCount, bytesPoiner, 0);
		byte[] ret = new byte[length];
		System.arraycopy(bytesPoiner, 0, ret, 0, length);
		return ret;
	}
	
	/**
		Decodes a range of bytes into the specified character array.
		
		@param bytes     The byte array containing the sequence of bytes to decode.
		@param byteIndex The index of the first byte of the sequence to be decoded.
		@param byteCount  The number of bytes to be decoded.
		@param chars     A character array to contain the decoded characters.
		@param charsIndex The index at which to start writing the decoded characters.
		
		@return The decoder's result.
	*/
	@Override
	public int decodeToChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charsIndex)
	{
		return getDecoder().encode(bytes, byteIndex, byteCount, chars, charsIndex, true);
	}
	
	public CharsetCodec(int codePage)
	{
		super(codePage);
	}
}
