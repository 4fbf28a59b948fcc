package com.spire.pdf.packages;

public interface TextCodec
{
	/**
	 * 编码字符串
	 * 
	 * @return 编码后的字符串
	 */
	String encode(String s);

	String decode(String s);
}
