package com.aspose.email;

/**
 * Stand-in for a holder of hidden strings: the code keeps some of its strings encoded and
 * decodes them through this class. The strings stay hidden: decoding returns the empty string.
 */
final class zbit
{
	/**
	 * Holds only static members, so it cannot be created from outside.
	 */
	private zbit()
	{
	}

	/**
	 * Stand-in decoder: returns the empty string.
	 */
	static String a(byte[] data)
	{
		return "";
	}
}
