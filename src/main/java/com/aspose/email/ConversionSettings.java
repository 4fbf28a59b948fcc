package com.aspose.email;

/**
 * Settings of a restartable conversion: the most output that is kept back from the destination
 * so that the conversion can still be restarted. Past it the output is committed and the
 * conversion can no longer restart.
 */
class ConversionSettings
{
	private int restartLimit = 32768;

	final int getRestartLimit()
	{
		return this.restartLimit;
	}

	final void setRestartLimit(int value)
	{
		this.restartLimit = value < 0 ? 0 : value;
	}
}
