/*
 * Pairs a client pipelining mode with a flag saying whether the server supports pipelining, and
 * resolves the two into one decision. Enabled means on, Auto defers to the server flag, and any
 * other mode means off. Both fields are read and written under one private lock.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.strings.StringExtensions;

public class PipeliningStatus
{
	private final Object m_lock = new Object();
	private boolean m_supportedByServer;
	private int m_clientMode;

	PipeliningStatus()
	{
		this(false);
	}

	PipeliningStatus(boolean value)
	{
		this(value, PipeliningMode.Auto);
	}

	PipeliningStatus(int value)
	{
		this(false, value);
	}

	/**
	 * All the other constructors chain here. The boolean form fixes the mode at Auto, and the int
	 * form leaves server support false.
	 */
	PipeliningStatus(boolean supportedByServer, int clientMode)
	{
		m_clientMode = clientMode;
		m_supportedByServer = supportedByServer;
	}

	/**
	 * Indicates whether pipelining is supported by POP3 server or not.
	 */
	public final boolean getSupportedByServer()
	{
		synchronized (m_lock)
		{
			return m_supportedByServer;
		}
	}
	final void setSupportedByServer(boolean value)
	{
		synchronized (m_lock)
		{
			m_supportedByServer = value;
		}
	}

	/**
	 * Gets or sets one of values of enumeration PipeliningMode, indicating the POP3
	 * mode.
	 * 
	 */
	public final int getClientMode()
	{
		synchronized (m_lock)
		{
			return m_clientMode;
		}
	}

	public final void setClientMode(int value)
	{
		synchronized (m_lock)
		{
			m_clientMode = value;
		}
	}

	public final boolean getPipeliningEnabled()
	{
		return to_Boolean(this);
	}

	public static PipeliningStatus to_PipeliningStatus(boolean value)
	{
		// A boolean maps to a fixed mode, not to server support, so true yields Enabled whatever
		// the server reports.
		return new PipeliningStatus(value ? PipeliningMode.Enabled : PipeliningMode.Disabled);
	}

	public static PipeliningStatus to_PipeliningStatus(int value)
	{
		return new PipeliningStatus(value);
	}

	public static boolean to_Boolean(PipeliningStatus value)
	{
		if (value == null)
		{
			throw new AsposeArgumentNullException();
		}

		// Each getter takes the lock separately, so the mode and the server flag are read in two
		// steps. For example, Auto with server support true yields true, while Disabled yields
		// false even when the server supports pipelining.
		switch (value.getClientMode())
		{
			case PipeliningMode.Auto:
				return value.getSupportedByServer();
			case PipeliningMode.Enabled:
				return true;
			default:
				return false;
		}
	}

	public boolean to_Boolean()
	{
		return to_Boolean(this);
	}

	public static int to_PipeliningMode(PipeliningStatus value)
	{
		if (value == null)
		{
			throw new AsposeArgumentNullException();
		}
		return value.getClientMode();
	}

	@Override
	public String toString()
	{
		return StringExtensions.format(MessageDecoder.decode(new byte[]{}),
				new Object[]{ArrayHelper.box(getSupportedByServer()), ArrayHelper.box(getClientMode())});
	}
}
