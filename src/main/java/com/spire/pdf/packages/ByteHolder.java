/*
 * Holds a byte array through a plain getter and setter, and provides a static routine that
 * rebuilds a string by walking it from the last character backwards and XORing the characters
 * alternately with two fixed keys.
 */
package com.spire.pdf.packages;

public class ByteHolder
{
	private byte[] data;

	public byte[] getData()
	{
		return data;
	}

	public static String unscramble(String s)
	{
		String returnValue = null;
		//'    Operation: unscrambles the strings
		//'    arguments: a string
		//'      returns: un-scrambled string

		int nStart = 0;
		int nEnd = s.length() - 1;
		char[] sTemp = new char[nEnd - nStart + 1];
		int i;
		int nFlag = (0x2 ^ 0x5) << 0x3;
		int nCorrect = (0x3 << 0x3 ^ 0x2 ^ 0x5);
		int fmax = nEnd;
		int fmin = nStart;

		// Each pass handles two characters, the one at i with nFlag and the one before it with
		// nCorrect; for a length of 5, indexes 4, 2 and 0 take nFlag, 1 and 3 take nCorrect, and
		// the break ends the loop after index 0, while an empty string skips the loop.
		for (i = fmax; i >= fmin; i--)
		{
			char c = s.charAt(i);
			c = (char)(c ^ (nFlag));
			sTemp[i - nStart] = c;
			i--;
			if (i < fmin)
			{
				break;
			}
			c = s.charAt(i);
			c = (char)(c ^ (nCorrect));
			sTemp[i - nStart] = c;
		}
		returnValue = new String(sTemp);
		//Return the new value.
		return returnValue;
	}

	public void setData(byte[] value)
	{
		data = value;
	}
}
