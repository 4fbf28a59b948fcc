/*
 * Defines int status codes 0 through 16 as plain constants and, in a static initializer, registers
 * each one under its own name with the enum support so a value can be looked up or printed by
 * name. The private constructor keeps other code from making instances, so the class only holds
 * the constants.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * The status of an attempt to open a transport connection (the values of the .NET
 * WebExceptionStatus).
 */
final class SocketErrorCode extends Enum
{
	/**
	 * Success is 0, the default of an int field, so a status field that is never assigned reads as
	 * Success.
	 */
	public static final int Success = 0;
	public static final int NameResolutionFailure = 1;
	public static final int ConnectFailure = 2;
	public static final int ReceiveFailure = 3;
	public static final int SendFailure = 4;
	public static final int PipelineFailure = 5;
	public static final int RequestCanceled = 6;
	public static final int ProtocolError = 7;
	public static final int ConnectionClosed = 8;
	public static final int TrustFailure = 9;
	public static final int SecureChannelFailure = 10;
	public static final int ServerProtocolViolation = 11;
	public static final int KeepAliveFailure = 12;
	public static final int Pending = 13;
	public static final int Timeout = 14;
	public static final int ProxyNameResolutionFailure = 15;
	public static final int UnknownError = 16;

	static
	{
		// The anonymous subclass's instance initializer adds each constant by name, cast to long
		// for addConstant. A constant added to the fields above but not here gets no name in the
		// registry. Registration runs once, when the class is first initialized.
		register(new SimpleEnum(SocketErrorCode.class, Integer.class)
		{
			{
				addConstant("Success", (long)Success);
				addConstant("NameResolutionFailure", (long)NameResolutionFailure);
				addConstant("ConnectFailure", (long)ConnectFailure);
				addConstant("ReceiveFailure", (long)ReceiveFailure);
				addConstant("SendFailure", (long)SendFailure);
				addConstant("PipelineFailure", (long)PipelineFailure);
				addConstant("RequestCanceled", (long)RequestCanceled);
				addConstant("ProtocolError", (long)ProtocolError);
				addConstant("ConnectionClosed", (long)ConnectionClosed);
				addConstant("TrustFailure", (long)TrustFailure);
				addConstant("SecureChannelFailure", (long)SecureChannelFailure);
				addConstant("ServerProtocolViolation", (long)ServerProtocolViolation);
				addConstant("KeepAliveFailure", (long)KeepAliveFailure);
				addConstant("Pending", (long)Pending);
				addConstant("Timeout", (long)Timeout);
				addConstant("ProxyNameResolutionFailure", (long)ProxyNameResolutionFailure);
				addConstant("UnknownError", (long)UnknownError);
			}
		});
	}

	private SocketErrorCode()
	{
	}
}
