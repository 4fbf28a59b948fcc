package com.aspose.email;

/**
 * Options of the RTF output of a conversion: how much written text is gathered before it goes
 * to the destination stream.
 */
class OutputOptions
{
	private int bufferSize = 4096;

	/**
	 * Gets the number of bytes gathered before they are written to the destination stream.
	 */
	final int getBufferSize()
	{
		return this.bufferSize;
	}

	final void setBufferSize(int value)
	{
		// Zero or negative sizes are raised to 1; the default is 4096.
		this.bufferSize = value < 1 ? 1 : value;
	}
}
