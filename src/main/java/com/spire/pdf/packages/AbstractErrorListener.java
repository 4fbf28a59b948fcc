/*
 * Supplies an ErrorListener whose callbacks do nothing and which never reports cancellation; only
 * checkState acts, throwing ProtocolAlertException with code 40 when its flag is false.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class AbstractErrorListener implements ErrorListener {

	public AbstractErrorListener()
	{
	}

	@Override
	public void error(short level, short code, String message, Exception cause)
	{
	}

	@Override
	public void flush() throws IOException
	{
	}

	@Override
	public boolean isCancelled()
	{
		return false;
	}

	@Override
	public void checkState(boolean valid) throws IOException
	{
		if(!valid)
		{
			throw new ProtocolAlertException((short)40);
		} else
		{
			return;
		}
	}

	@Override
	public void warning(short level, short code)
	{
	}
}
