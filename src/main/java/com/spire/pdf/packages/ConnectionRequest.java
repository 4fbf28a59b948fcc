package com.spire.pdf.packages;

/**
 * A request as a connection pool sees it when it hands out a kept-alive connection: the address
 * asked for, the proxy it may go through, the credentials it answers challenges with, and whether it
 * may share a connection that another request authenticated.
 */
public class ConnectionRequest
{
	/** The proxy a request goes through: the addresses it is bypassed for, and its own credentials. */
	public interface OverrideSource
	{
		/**
		 * True where requests to the address skip this proxy and go straight to it.
		 */
		boolean isExcluded(Uri address);

		FontResolver getResolver();
	}

	/**
	 * All fields are set once, in the constructor.
	 */
	private final Uri lookupKey;

	private final OverrideSource overrideSource;

	private final FontResolver defaultResolver;

	private final boolean optionEnabled;

	/**
	 * Nulls are kept as given: a null overrideSource means no proxy, and a null defaultResolver
	 * means no credentials.
	 */
	public ConnectionRequest(Uri lookupKey, OverrideSource overrideSource, FontResolver defaultResolver,
			boolean optionEnabled)
	{
		this.lookupKey = lookupKey;
		this.overrideSource = overrideSource;
		this.defaultResolver = defaultResolver;
		this.optionEnabled = optionEnabled;
	}

	/** The address the request is for. */
	public Uri getLookupKey()
	{
		return lookupKey;
	}

	/** The proxy, or null where the request goes straight to its address. */
	public OverrideSource getOverrideSource()
	{
		return overrideSource;
	}

	/** The credentials the request answers the server's challenges with, or null. */
	public FontResolver getDefaultResolver()
	{
		return defaultResolver;
	}

	/** Whether the request may use a connection another request authenticated. */
	public boolean isOptionEnabled()
	{
		return optionEnabled;
	}
}
