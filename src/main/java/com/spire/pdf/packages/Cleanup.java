/*
 * Provides static hooks whose bodies are empty, so calling them changes nothing.
 */
package com.spire.pdf.packages;

public class Cleanup
{
	public static void discard(Object v)
	{
		
	}
	
	public static void clearAll()
	{
		
	}
	
	public static void flush()
	{
		
	}

}
