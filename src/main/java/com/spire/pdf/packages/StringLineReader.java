/*
 * Reads characters and lines from a string held in memory, advancing one position up to the length
 * fixed at construction. Closing drops the text, and every read method then calls ensureOpen,
 * which always throws.
 */
package com.spire.pdf.packages;

@SerializableType
public class StringLineReader extends ReadableSource
{
	/**
	 * Shared by all readers and created on the first readLine call.
	 */
	public static char[] lineSeparators; 
	public static void ensureOpen()
	{
		throw new ObjectDisposedException(Messages10.decode(""), DecoderFactory.decodeScrambled(""));
	}
	
	@Override
	public void closeReader(boolean flag)
	{
		this.text = null;
		super.closeReader(flag);
	}
	
	@Override
	public void close()
	{
	    this.closeReader(true);
	}
	
	@Override
	public int read()
	{
	    if (this.text == null) {
	        ensureOpen();
	    }
	    if (this.position >= this.length)
	        return -1;
	    else
	        return this.text.charAt(this.position++);
	}
	
	@Override
	public int read(@InParam @OutParam char[] array, int index, int count)
	{
	    if (this.text == null) {
	        ensureOpen();
	    }
	    if (array == null) {
	        throw new NullArgumentException(Messages10.decode(""));
	    }
	    if (array.length - index < count) {
	        throw new ArgumentException2();
	    }
	    if (index < 0 || count < 0) {
	        throw new ArgumentOutOfRangeException2();
	    }
	    // Copies the smaller of count and what remains and returns that number, which is 0 at the
	    // end. With 10 chars, position 7 and count 5, three are copied and position becomes 10.
	    int charsToCopy = this.length - this.position;
	    if (charsToCopy > count) {
	        charsToCopy = count;
	    }
	    StringHelper.copyChars(this.text, this.position, array, index, charsToCopy);
	    this.position += charsToCopy;
	    return charsToCopy;
	}
	
	@Override
	public String readLine()
	{
	    if (this.text == null) {
	        ensureOpen();
	    }
	    if (this.position >= this.text.length()) {
	        return null;
	    }
	    if (lineSeparators == null) {
	        lineSeparators = new char[] { '\n', '\r' };
	    }
	    
	    int separatorIndex = StringHelper.indexOfAnyFrom(this.text, lineSeparators, this.position);
	    // Without a separator, the rest of the text is the final line.
	    if (separatorIndex == -1) {
	        return this.readToEnd();
	    }
	    // A \r followed by \n counts as one break, so "a\r\nb" yields "a" then "b". A trailing
	    // break adds no empty line, so "a\n" gives "a" then null.
	    boolean twoSeparators = this.text.charAt(separatorIndex) == '\r' && separatorIndex + 1 < this.text.length() && this.text.charAt(separatorIndex + 1) == '\n';
	    String result = StringHelper.substringCount(this.text, this.position, separatorIndex - this.position);
	    this.position = separatorIndex + (twoSeparators ? 2 : 1);
	    return result;
	}
	
	@Override
	public String readToEnd()
	{
	    if (this.text == null)
	    {
	        ensureOpen();
	    }
	    // Returns the remaining text and moves to the end, so later reads see end of input.
	    String result = StringHelper.substringCount(this.text, this.position, this.length - this.position);
	    this.position = this.length;
	    return result;
	}
	
	private String text;
	private int position;
	private int length;

	public StringLineReader(String text)
	{
	    if (text == null)
	    {
	        throw new NullArgumentException("");
	    }
	    this.text = text;
	    this.length = text.length();
	    this.position = 0;
	}
	
	@Override
	public int peek()
	{
	    if (this.text == null)
	    {
	        ensureOpen();
	    }
	    if (this.position >= this.length)
	    {
	        return -1;
	    }
	    return (int)this.text.charAt(this.position);
	}
	
}
