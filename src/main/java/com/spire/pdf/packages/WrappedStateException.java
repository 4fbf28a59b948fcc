/*
 * An IllegalStateException that stores its own cause, set by the constructor and returned by
 * getCause, alongside a static string unscrambling helper that uses the same two alternating XOR
 * keys read from the end.
 */
package com.spire.pdf.packages;

/**
 * 封装状态例外
 *
 */
public class WrappedStateException extends IllegalStateException
{
	/**
	 * 从末尾起交替用两个键异或还原字符串
	 */
	public static String unscramble(String text)
	{
		int seed = 5 << 4 ^ 5 << 1;
		int length = text.length();
		char[] chars = new char[length];
		int secondKey = 4 << 3 ^ 2;
		int index;
		int start = index = length - 1;
		int firstKey = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
		// The last character gets firstKey and the one before it secondKey, repeating toward the
		// start; an odd length ends on a firstKey character.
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
	/**
	 * The superclass receives only the message, so the cause is kept here, and getCause is
	 * overridden to return it.
	 */
	private Throwable cause;

	/**
	 * 获得错误
	 */
	@Override
	public Throwable getCause()
	{
		return cause;
	}
	
	/**
	 * 构造函数
	 * @param msg
	 * @param cause
	 */
	public WrappedStateException(String msg, Throwable cause)
	{
		super(msg);
		this.cause = cause;
	}
}
