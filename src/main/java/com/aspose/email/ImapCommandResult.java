package com.aspose.email;

import com.aspose.email.system.Enum;

/// <summary>
/// The result of sending a command to the IMAP server.
/// </summary>
public final class ImapCommandResult extends Enum
{
	private ImapCommandResult()
	{
	}
	/// <summary>
	/// The result is undetermined, which means the command wasn't sent or the result has not been checked yet.
	/// </summary>
	public static final int Undetermined = 0;
	/// <summary>
	/// The status is OK and the command was successful.
	/// </summary>
	public static final int Success = 1;
	/// <summary>
	/// The status is NO and the command failed.
	/// </summary>
	public static final int Failure = 2;
	/// <summary>
	/// The status is BAD. It is either a serious failure or a protocol error
	/// for which the client is responsible.
	/// </summary>
	public static final int Error = 3;
	/// <summary>
	/// The continuation request.
	/// </summary>
	public static final int ContinuationRequest = 4;

	static
	{
		Enum.register(new SimpleEnum(ImapCommandResult.class, Integer.class)
		{
			{
				addConstant(StringDecoder.decode(new byte[] {}), 0L);
				addConstant(StringDecoder.decode(new byte[] {}), 1L);
				addConstant(StringDecoder.decode(new byte[] {}), 2L);
				addConstant(StringDecoder.decode(new byte[] {}), 3L);
				addConstant(StringDecoder.decode(new byte[] {}), 4L);

			}
		});
	}
}
