package com.spire.pdf.packages;

// Hidden-string holder: formatMessage, getMessage, prefix are stand-ins that return the empty string.

import java.math.BigInteger;

/**
 * 保存参数 p、q 和 g。
 * <p>
 * 除非跳过校验，构造时要求：q 整除 p-1；2 &lt;= g &lt;= p-1；g^q mod p = 1；p 与 q 均为（概率）素数。
 * </p>
 * 
 */
public class ExceptionMessages3 {

	/**
	 * 获取参数 g。
	 * 
	 * @return java.math.BigInteger 类型，参数 g。
	 */
	public BigInteger getG() {
		return this.g;
	}

	/**
	 * 获取参数 p。
	 * 
	 * @return java.math.BigInteger参数 p。
	 */
	public BigInteger getP() {
		return this.p;
	}

	/**
	 * 获取参数 q。
	 * 
	 * @return java.math.BigInteger 类型，参数 q。
	 */
	public BigInteger getQ() {
		return this.q;
	}

	/**
	 * 初始化新实例并校验参数。
	 * 
	 * @param paramBigInteger1 BigInteger 类型，即 p 参数。
	 * @param paramBigInteger2 BigInteger 类型，即 q 参数。
	 * @param paramBigInteger3 BigInteger 类型，即 g 参数。
	 */
	public ExceptionMessages3(BigInteger paramBigInteger1, BigInteger paramBigInteger2, BigInteger paramBigInteger3) {
		this(paramBigInteger1, paramBigInteger2, paramBigInteger3, false);
	}

	/**
	 * 初始化新实例。
	 * 
	 * @param paramBigInteger1 BigInteger 类型，即 p 参数。
	 * @param paramBigInteger2 BigInteger 类型，即 q 参数。
	 * @param paramBigInteger3 BigInteger 类型，即 g 参数。
	 * @param paramBoolean boolean 类型，是否跳过参数校验。
	 */
	public ExceptionMessages3(BigInteger paramBigInteger1, BigInteger paramBigInteger2, BigInteger paramBigInteger3, boolean paramBoolean) {
		Preconditions.checkNotNull(paramBigInteger1, PrinterInfo.decodeText(""));
		Preconditions.checkNotNull(paramBigInteger2, "");
		Preconditions.checkNotNull(paramBigInteger3, "");
		if (!paramBoolean) {
			if (!paramBigInteger1.subtract(Preconditions.ONE).mod(paramBigInteger2).equals(Preconditions.ZERO)) {
				throw new IllegalArgumentException(GdiCompositingQualities.decodeText(""));
			}
			if ((paramBigInteger3.compareTo(BigInteger.valueOf(2L)) == -1) || (paramBigInteger3.compareTo(paramBigInteger1.subtract(Preconditions.ONE)) == 1)) {
				throw new IllegalArgumentException(PrinterInfo.decodeText(""));
			}
			if (!paramBigInteger3.modPow(paramBigInteger2, paramBigInteger1).equals(Preconditions.ONE)) {
				throw new IllegalArgumentException(GdiCompositingQualities.decodeText(""));
			}
			if (!paramBigInteger1.isProbablePrime(20)) {
				throw new IllegalArgumentException(PrinterInfo.decodeText(""));
			}
			if (!paramBigInteger2.isProbablePrime(20)) {
				throw new IllegalArgumentException(GdiCompositingQualities.decodeText(""));
			}
		}
		this.p = paramBigInteger1;
		this.q = paramBigInteger2;
		this.g = paramBigInteger3;
	}

	private final BigInteger p;
	private final BigInteger q;
	private final BigInteger g;

	public static String decodeString(String paramString) {
		int i = (3 ^ 5) << 4 ^ 3;
		int length = paramString.length();
		char[] arrayOfChar = new char[length];
		int secondKey = 4 << 4 ^ (3 ^ 5) << 1;
		int b;
		int j = b = length - 1;
		int firstKey = 4 << 4 ^ 2 << 1;
		// Decodes from the end, alternating between the two XOR keys.
		for (; j >= 0; j = b) {
			int k = b;
			char c1 = paramString.charAt(k);
			b--;
			arrayOfChar[k] = (char) (c1 ^ firstKey);
			if (b < 0)
				break;
			k = b;
			b--;
			arrayOfChar[k] = (char) (paramString.charAt(k) ^ secondKey);
		}
		return new String(arrayOfChar);
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String formatMessage(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String prefix(String s) {
        return "";
    }
}
