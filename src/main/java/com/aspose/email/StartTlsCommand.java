package com.aspose.email;

/// <summary>
/// Asks the POP3 server to start TLS on the connection (STLS, RFC 2595).
/// </summary>
class StartTlsCommand extends SingleResultCommand
{
	/// <summary>
	/// Initializes a new instance of the <see cref="StartTlsCommand"/> class.
	/// </summary>
	/// <param name="request">The request.</param>
	public StartTlsCommand(CompletableRequest request)
	{
		super(StringDecoder.decode(new byte[]{}), request);
	}

	/// <summary>
	/// Loads the result: a server that refuses leaves the connection without TLS, which is an
	/// error.
	/// </summary>
	@Override
	public void loadResult()
	{
		super.loadResult();
		// A missing result is treated like a refusal, so the command fails rather than going on
		// without TLS.
		if (getResult() == null || !getResult().isFlagSet())
		{
			throw new Pop3Exception("The server does not support STLS.");
		}
	}
}
