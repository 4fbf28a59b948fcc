/*
 * Stores image encoding settings: a Palette handler, a plain integer value, and a bits-per-pixel
 * depth that starts at 1 and accepts only 1, 4 or 8. It also has a static XOR routine that
 * restores text.
 */
package com.spire.pdf.packages;

public class ImageEncodingSettings//表示图像编码设置。
{
	private Palette handler;
	private int value;
	/// <summary>
	/// 图像的每像素位数。
	/// </summary>
	private int bitDepth = 1;
	public void setHandler(Palette value)
	{
		this.handler = value;
	}
	public int getValue()
	{
		return this.value;
	}
	/// <summary>
	/// 设置每像素位数 (BPP)，只接受 1、4 或 8。
	/// </summary>
	public void setBitDepth(int value)
	{
		int num = value;
		// Any other depth, such as 2 or 16, throws UnsupportedFeatureException and keeps the
		// previous depth.
		if (num != 1 && num != 4 && num != 8)
		{
			throw new UnsupportedFeatureException();
		}
		this.bitDepth = value;
	}

	public Palette getHandler()
	{
		return this.handler;
	}
	/**
	 * 图像的每像素位数。
	 */
	public int getBitDepth()
	{
		return this.bitDepth;
	}
	public void setValue(int value)
	{
		this.value = value;
	}
	/// <summary>
	/// 异或解码字符串.
	/// </summary>
	public static String xorDecode(String s)
	{
		int num = 4 << 3 ^ (3 ^ 5);
		int length = s.length();
		char[] array = new char[length];
		int num2 = (3 ^ 5) << 4 ^ (3 << 2 ^ 1);
		int num4 = length - 1;
		int num6 = (2 ^ 5) << 4 ^ (3 ^ 5) << 1;
		// Goes from the last character backwards and alternates two keys, the same scheme as
		// CameraTypeNames.reverseText with different keys.
		while (num4 >= 0)
		{
			array[num4] = (char)(s.charAt(num4) ^ num6);
			if (--num4 < 0)
			{
				break;
			}
			array[num4] = (char)(s.charAt(num4) ^ num2);
			num4--;
		}
		return new String(array);
	}

}
