package com.spire.pdf.packages;

// Hidden-string holder: describeValue, getFallbackString, nonNull, unscramble are stand-ins that return the empty string.

 public class StringUtils
 {
    public static final String EMPTY_STRING = "";

public static String xorString(String key)
{		
    //convert string to an array of characters
    char[] messagearray = key.toCharArray();		    
    
	/* Walk the array from the end and XOR the characters
	 * alternately with two fixed constants.
	 */
    int keyA = ((5 << 4) ^ (2 ^ 5));
	int keyB = ((3 << 3) ^ (2));
	int keyC = ((5 << 4) ^ (3 << 2 ^ 1));
    for (int i = messagearray.length-1; i >= 0; i--) 
    {
    	messagearray[i--] ^= keyC; 
    	if ( i < 0 )
        	break;
    	messagearray[i] ^= keyB;
    }
	
    //convert back to string and return
    return new String(messagearray);     
}
 private byte[] data;
 private int index;
 private int length;
 
 /**
  * Obtains the data array referenced by the structure.
  * @return The data array referenced by the structure.
  */
 public byte[] getData() 
 {
	 return data;
 }
 
 /**
  * Obtains the index stored in the structure.
  * @return The index stored in the structure.
  */
 public int getIndex()
 {
	 return index; 
 }
 
 /**
  * Obtains the length stored in the structure.
  * @return The length stored in the structure.
  */
public int getLength()
 {
	 return length;
 }
 
/**
 * Initializes a new instance with a data array, length and index.
 * @param index The index stored in the new structure.
 * @param data The data array being referenced by the new structure.
 * @param length The length stored in the new structure.
 */
public StringUtils(int index, byte[] data, int length)
{
	this.index = index;
	this.data = data;
	this.length = length;
}

	public void setData(byte[] value)
	{
		this.data = value;
	}


	public void setIndex(int value)
	{
		this.index = value;
	}

	public void setLength(int value)
	{
		this.length = value;
	}

 

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String describeValue(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getFallbackString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String nonNull(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unscramble(String s) {
        return "";
    }

    public static int indexOfCharFrom(String s, char c, int start) {
        return s.indexOf(c, start);
    }

    public static int lastIndexOfAny(String s, char[] chars) {
        for (int i = s.length() - 1; i >= 0; i--) {
            for (char c : chars) {
                if (s.charAt(i) == c) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static boolean endsWithPlain(String s, String suffix) {
        return s.endsWith(suffix);
    }

    /** Compares two strings; an odd mode (the ignore-case comparisons) ignores case. */
    public static int compareWithMode(String a, String b, short mode) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? -1 : 1);
        }
        return (mode & 1) == 1 ? a.compareToIgnoreCase(b) : a.compareTo(b);
    }

    public static String[] splitWhitespace(String s) {
        String trimmed = s.trim();
        return trimmed.isEmpty() ? new String[0] : trimmed.split("\\s+");
    }

    public static String replace(String s, char oldChar, char newChar) {
        return s.replace(oldChar, newChar);
    }
}
