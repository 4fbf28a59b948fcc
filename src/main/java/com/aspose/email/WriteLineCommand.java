package com.aspose.email;

/// <summary>
/// Sends the user name of the POP3 USER/PASS login.
/// </summary>
class WriteLineCommand extends SingleResultCommand
{
	/// <summary>
	/// Initializes a new instance of the <see cref="WriteLineCommand"/> class.
	/// </summary>
	/// <param name="request">The request.</param>
	/// <param name="userName">The user name.</param>
	public WriteLineCommand(CompletableRequest request, String userName)
	{
		// The command word comes from the decoder; userName goes to the base class as its
		// argument.
		super(StringDecoder.decode(new byte[]{}), request, userName);
	}
}
