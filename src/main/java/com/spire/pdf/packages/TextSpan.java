/*
 * Holds a span's kind, its column and row ranges and a marker, and renders them as text; it also
 * carries a static helper that XORs each character with one of two keys.
 */
package com.spire.pdf.packages;

public class TextSpan
{

    /**
     * startIndex and endIndex become the column range, beginRowIndex and endRowIndex the row
     * range, and startFlag the marker.
     */
    public TextSpan(int kind, int startIndex, int endIndex, int beginRowIndex, int endRowIndex, int startFlag)
    {
        this.kind = kind;
        startColumn = startIndex;
        endColumn = endIndex;
        startRow = beginRowIndex;
        this.endRow = endRowIndex;
        this.marker = startFlag;
    }

    @Override
    public String toString()
    {     
        String text = SpanStringDecoder.decode("");
        // Only kinds 0 to 4 have a label; any other kind makes toString throw PdfException8.
        switch(kind)
        {
        case 0:
            text = StringHelper.concatStrings(text, StringDecoder.decodeString(""));
            break;

        case 1:
            text = StringHelper.concatStrings(text, SpanStringDecoder.decode(""));
            break;

        case 2:
            text = StringHelper.concatStrings(text, StringDecoder.decodeString(""));
            break;

        case 3:
            text = StringHelper.concatStrings(text, SpanStringDecoder.decode(""));
            break;

        case 4:
            text = StringHelper.concatStrings(text, StringDecoder.decodeString(""));
            break;

        default:
            throw new PdfException8(SpanStringDecoder.decode(""));
        }
        text = StringHelper.concatStrings(text, StringDecoder.decodeString("") + startColumn + "" + endColumn + SpanStringDecoder.decode(""));
        text = StringHelper.concatStrings(text, StringDecoder.decodeString("") + startRow + "" + endRow + SpanStringDecoder.decode(""));
        text = StringHelper.concatStrings(text, StringDecoder.decodeString("") + marker);
        return text;
    }
	    
	// decodes from the end, alternating between two XOR keys
	public static String decodeString(String str) {
		int len = str.length();
		char[] data = new char[len];
		int evenKey = (3 ^ 5) << 4 ^ (2 ^ 5) << 1;
		int oddKey = 5 << 4 ^ (2 << 2 ^ 1);
		// Keys are chosen by distance from the end: in a four-character string, indexes 3 and 1
		// use oddKey and indexes 2 and 0 use evenKey. Applying the method twice returns the input,
		// since XOR with the same key undoes itself.
		for (int cx = len - 1; cx >= 0;) {
			data[cx] = (char) (str.charAt(cx) ^ oddKey);
			cx--;
			if (cx < 0) {
				break;
			}
			data[cx] = (char) (str.charAt(cx) ^ evenKey);
			cx--;
		}
		return new String(data);
	}


    
    public int kind;
    public int startColumn;
    public int endColumn;
    public int startRow;
    public int endRow;
    public int marker;
}
