/*
 * Static helpers wrap BigInteger arithmetic, comparison and int/long/String conversion as plain
 * calls. They convert between BigInteger and unsigned big-endian byte arrays, and draw random or
 * probable-prime values from one SecureRandom that is created lazily and shared by every call.
 * xorTransform rewrites a string by XORing its characters with two keys that alternate backwards
 * from the last character.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decodeString is a stand-in that returns the empty string.

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Random;

public class BigIntegerUtils {
	/**
	 * Shared generator for probablePrime and randomBigInteger; it stays null until getRandom first
	 * runs, and that instance is reused afterwards.
	 */
	private static volatile Random random = null;
	
	public static boolean isLess(BigInteger num1 , BigInteger num2)
	{
		if(num1.compareTo(num2) < 0)
			return true;
		else
			return false;
	}
	
	public static boolean isGreaterOrEqual(BigInteger num1 , BigInteger num2)
	{
		if(num1.compareTo(num2) >= 0)
			return true;
		else
			return false;
	}
	
	public static boolean isLessOrEqual(BigInteger num1 , BigInteger num2)
	{
		if(num1.compareTo(num2) <= 0)
			return true;
		else
			return false;
	}
	
	public static boolean isGreaterThanInt(BigInteger num1 , int num2)
	{
		if(num1.compareTo(BigInteger.valueOf(num2)) > 0)
			return true;
		else
			return false;
	}
	
	public static boolean isGreater(BigInteger num1 , BigInteger num2)
	{
		if(num1.compareTo(num2) > 0)
			return true;
		else
			return false;
	}
	
	public static boolean equalsInt(BigInteger i1 , int i2)
	{
		return i1.equals(BigInteger.valueOf(i2));
	}
	
	public static boolean isGreaterThanLong(BigInteger num1 , long num2)
	{
		if(num1.compareTo(BigInteger.valueOf(num2)) > 0)
			return true;
		else
			return false;
	}
	
	public static BigInteger fromLong(long l)
	{
		return BigInteger.valueOf(l);
	}
	
	public static BigInteger fromInt(int i)
	{
		return BigInteger.valueOf(i);
	}
	
	public static BigInteger parse(String s)
	{
		return new BigInteger(s);
	}
	
	public static BigInteger addInt(BigInteger num1 , int num2)
	{
		return num1.add(BigInteger.valueOf(num2));
	}
	
	public static BigInteger mod(BigInteger m1 , BigInteger m2)
	{
		return m1.mod(m2);
	}
	
	public static BigInteger divide(BigInteger num1 , BigInteger num2)
	{
		return num1.divide(num2);
	}
	
	public static BigInteger add(BigInteger num1 , BigInteger num2)
	{
		return num1.add(num2);
	}
	
	public static BigInteger probablePrime(int x)
	{
		return BigInteger.probablePrime(x, BigIntegerUtils.getRandom());
	}
	
	public static BigInteger multiply(BigInteger num1 , BigInteger num2)
	{
		return num1.multiply(num2);
	}
	
	public static long toLong(BigInteger num)
	{
		return num.longValue();
	}
	
	public static byte[] toUnsignedBytes(BigInteger big)
	{
		byte[] bArr = big.toByteArray();
		// toByteArray adds a leading zero sign byte when the top bit of the magnitude is set, so
		// that byte is dropped: 255 gives {0x00, 0xFF} and returns {0xFF}, while zero gives {0x00}
		// and returns an empty array. Negative values keep their two's-complement bytes.
		if(bArr[0] == 0)
		{
			byte[] temp = new byte[bArr.length - 1];
			System.arraycopy(bArr, 1, temp, 0, bArr.length - 1);
			return temp;
		}
		return bArr;
	}
	
	public static BigInteger subtractInt(BigInteger num1 , int num2)
	{
		return num1.subtract(BigInteger.valueOf(num2));
	}
	
	public static boolean areEqual(BigInteger num1 , BigInteger num2)
	{
		return num1.equals(num2);
	}
	
	public static BigInteger multiplyByLong(BigInteger big , long l)
	{
		return big.multiply(BigInteger.valueOf(l));
	}
	
	public static BigInteger subtract(BigInteger num1 , BigInteger num2)
	{
		return num1.subtract(num2);
	}
	
	public static BigInteger divideByLong(BigInteger big , long lo)
	{
		return big.divide(BigInteger.valueOf(lo));
	}
	
	public static int toInt(BigInteger b)
	{
		return b.intValue();
	}
	
	public static final int defaultRounds = 100;

	public static int modToInt(BigInteger bi, long l)
	{
		// BigInteger.mod returns a value from 0 to l-1 and throws ArithmeticException when l is
		// zero or negative, so -7 with 3 gives 2. intValue keeps only the low 32 bits if l is
		// beyond the int range.
		return toInt(mod(bi, BigIntegerUtils.fromLong(l)));
	}
	
	private static Random getRandom()
	{
		if(random == null)
			random = new SecureRandom();
		return random;
	}
	
	public static BigInteger fromUnsignedBytes(byte[] values)
	{
		// Signum 1 reads the bytes as a non-negative big-endian magnitude, so {0xFF} gives 255
		// rather than -1; this reverses toUnsignedBytes.
		return new BigInteger(1, values);
	}
	public static BigInteger randomBigInteger(int x)
	{
		return new BigInteger(x, BigIntegerUtils.getRandom());
	}
	
	public static String xorTransform(String s)
	{	
		// Applying this twice to a string restores it, because each position gets the same key
		// both times and XOR is its own inverse.
		char[] chars = s.toCharArray();
		replaceChar(chars);
		return new String(chars);
	}
	
	// XORs the characters from the end with two alternating keys
	private static void replaceChar(char[] cArr)
	{
		int length = cArr.length;
		int index = length - 1;
		int secondKey = 5 << 4 ^ 5 << 1;
		int firstKey = 5 << 3 ^ 1;
		
		// The loop's index-- and the one in the body step two positions per pass. The last
		// character, the third from last and so on take firstKey, the characters between take
		// secondKey, and the index check covers odd lengths.
		for(; index >= 0; index-- )
		{
			cArr[index] = (char) (cArr[index] ^ (int)firstKey);
			index--;
			if(index >= 0)
				cArr[index] = (char) (cArr[index] ^ (int)secondKey);
		}
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }
}
