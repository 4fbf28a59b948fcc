package com.spire.pdf.packages;

// Hidden-string holder: decode, decodeString, getMessage are stand-ins that return the empty string.

public final class ErrorMessages9
{

	private FloatPoint startPoint;
	public void setStartPoint(FloatPoint value)
	{
		startPoint = value;
	}
	public FloatPoint getStartPoint()
	{
		return startPoint;
	}
	private FloatPoint controlPoint1;
	public FloatPoint getControlPoint1()
	{
		return controlPoint1;
	}
	public void setControlPoint1(FloatPoint value)
	{
		controlPoint1 = value;
	}
	private FloatPoint controlPoint2;
	public FloatPoint getControlPoint2()
	{
		return controlPoint2;
	}
	public void setControlPoint2(FloatPoint value)
	{
		controlPoint2 = value;
	}
	private FloatPoint endPoint;
	public FloatPoint getEndPoint()
	{
		return endPoint;
	}
	public void setEndPoint(FloatPoint value)
	{
		endPoint = value;
	}
	// Undoes the alternating XOR masking of embedded strings, working from the last character backwards.
	public static String decodeText(String text)
	{
		int secoundxor = ((2 ^ 5) << 3) ^ (3 ^ 5);
		int firstxor = (4 << 4);
		char[] buf = new char[text.length()];
		int offset = text.length() - 1;
		while (offset >= 0)
		{
			int j = offset--;
			buf[j] = (char)(text.charAt(j) ^ secoundxor);
			if (offset < 0)
			{
				break;
			}
			int k = offset--;
			buf[k] = (char)(text.charAt(k) ^ firstxor);
		}
		return new String(buf);
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        return "";
    }
}
