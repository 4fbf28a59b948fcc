package com.spire.pdf.packages;

public final class ErrorMessages9
{

	private Point2 startPoint;
	public void setStartPoint(Point2 value)
	{
		startPoint = value;
	}
	public Point2 getStartPoint()
	{
		return startPoint;
	}
	private Point2 controlPoint1;
	public Point2 getControlPoint1()
	{
		return controlPoint1;
	}
	public void setControlPoint1(Point2 value)
	{
		controlPoint1 = value;
	}
	private Point2 controlPoint2;
	public Point2 getControlPoint2()
	{
		return controlPoint2;
	}
	public void setControlPoint2(Point2 value)
	{
		controlPoint2 = value;
	}
	private Point2 endPoint;
	public Point2 getEndPoint()
	{
		return endPoint;
	}
	public void setEndPoint(Point2 value)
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
}
