/*
 * Wraps an int access flag in a typed constant, with NONE, FLAG_4096 and FLAG_8192 as the
 * instances defined here; the constructor is private. equals and hashCode both use the wrapped
 * value, so instances holding the same int compare equal and hash alike.
 */
package com.spire.pdf.packages;

/**
 * 访问标记
 *
 */
public final class AccessFlags3
{
	/**
	 * 空的
	 */
	public static final AccessFlags3 NONE = new AccessFlags3(0);
	public static final AccessFlags3 FLAG_4096;
	public static final AccessFlags3 FLAG_8192;

	/**
	 * 静态初始化
	 */
	static
	{
		FLAG_4096 = new AccessFlags3(4096);
		FLAG_8192 = new AccessFlags3(8192);
	}

	private int value;

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof AccessFlags3))
		{
			return false;
		}

		if (value == ((AccessFlags3)obj).value)
		{
			return true;
		}

		return false;
	}

	/**
	 * 获取访问标记的int值
	 * @return
	 */
	public int getValue()
	{
		return value;
	}

	/**
	 * 访问标记枚举
	 * @param value
	 */
	private AccessFlags3(int value)
	{
		this.value = value;
	}

	/**
	 * 返回访问标记的哈希码
	 */
	@Override
	public int hashCode()
	{
		return value;
	}
}
