package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorException;
import java.util.Collection;
import java.util.Set;

/**
 * 路径验证
 *
 */
public abstract class PathValidatorBase implements Cloneable
{
	/**
	 * 获得可信的数据
	 * @return
	 */
	public abstract Set getTrustAnchors();

	/**
	 * 克隆
	 * @return
	 */
	@Override
	public abstract Object clone();

	/**
	 * 验证
	 * @param rSA
	 * @param params
	 * @param cert
	 * @param hashes
	 * @throws CertPathValidatorException
	 */
	public abstract void validate(CertPathContext rSA, CertPath params, CertPath cert, Collection hashes) throws CertPathValidatorException;
	
	/**
	 * 从末尾起交替用两个键异或还原字符串
	 */
	public static String unscramble(String text)
	{
		int seed = 5 << 4 ^ (3 << 2 ^ 1);
		int length = text.length();
		char[] chars = new char[length];
		int secondKey = 5;
		int index;
		int start = index = length - 1;
		int firstKey = 1 << 3 ^ 1;
		for (; start >= 0; start = index)
		{
			int current = index;
			char ch = text.charAt(current);
			index--;
			chars[current] = (char)(ch ^ firstKey);
			if (index < 0)
			{
				break;
			}
			int next = index;
			index--;
			chars[next] = (char)(text.charAt(next) ^ secondKey);
		}
		return new String(chars);
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
