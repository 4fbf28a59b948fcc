package com.spire.pdf.packages;

/**
 * Provides a method to convert a {@link String} to another {@link String}.
 */
public interface StringConverter 
{	
	/**
	 * Converts a {@link String} to another {@link String}.
	 * @param input The {@link String} to convert.
	 * @return Returns the converted {@link String}.
	 */
	abstract public String convert(String input);
}
