package com.spire.pdf.packages;

/**
 *  Formats values using a specified format and culture provider. 
 */
abstract public interface ValueFormatter
{
	/**
	 *  Format the value using the specified format and culture provider. 
	 */
	String format(String format, Object value,FormatProvider culture);
}
