package com.spire.pdf.packages;

// Hidden-string holder: decodeMessage, decryptMessage, format, get, getMessage, getText are stand-ins that return the empty string.

import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ErrorMessages23 implements AlgorithmParameterSpec
{
	private Map entries;
	public final static int OFFSET_0 = 0;
	public final static int OFFSET_4 = 4;
	public final static int OFFSET_8 = 8;
	public byte[] getSecondBlock()
	{
		return ByteArrays.copy((byte[])entries.get(Integer.valueOf(OFFSET_8)));
	}
	
	private ErrorMessages23(Map entries)
	{
		this.entries = Collections.unmodifiableMap(entries);
	}
	
	public ErrorMessages23(Map entries, ErrorMessages23AccessTag tag)
	{
		this(entries);
	}
	
	public static Map entriesOf(ErrorMessages23 params)
	{
		return params.entries;
	}
	public final static int OFFSET_48 = 48;
	public final static int OFFSET_12 = 12;
	public final static int OFFSET_63 = 63;
	
	public byte[] getThirdBlock()
	{
		return ByteArrays.copy((byte[])entries.get(Integer.valueOf(OFFSET_12)));
	}
	public final static int OFFSET_16 = 16;
	
	public static String unscramble(String input)
	{
		char[] out = new char[input.length()];
		int pos = input.length() - 1;
		int k1 = ((3 ^ 5) << 3) ^ (3 ^ 5);
		int k2 = ((2 ^ 5) << 4) ^ (4 << 1);
		while(pos >= 0)
		{
			out[pos] = (char) (input.charAt(pos) ^ k1);
			pos--;
			if(pos < 0)
				break;
			out[pos] = (char) (input.charAt(pos) ^ k2);
			pos--;
		}
		return new String(out);
	}
	
	
	public byte[] getFifthBlock()
	{
		return ByteArrays.copy((byte[])entries.get(Integer.valueOf(OFFSET_20)));
	}
	public final static int OFFSET_20 = 20;
	
	public ErrorMessages23()
	{
		this(new HashMap());
	}
	
	public byte[] getFirstBlock()
	{
		return ByteArrays.copy((byte[])entries.get(Integer.valueOf(OFFSET_0)));
	}
	
	public byte[] getFourthBlock()
	{
		return ByteArrays.copy((byte[])entries.get(Integer.valueOf(OFFSET_16)));
	}
	
	public Map getEntries()
	{
		return entries;
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeMessage(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decryptMessage(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String format(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String get(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getText(String s) {
        return "";
    }
}
