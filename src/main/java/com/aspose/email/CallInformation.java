package com.aspose.email;

/**
 * <p>The state of a phone call placed through the Exchange unified messaging service.</p>
 */
public class CallInformation
{
	private final int callState;
	private final int connectionFailureCause;
	private final int sipResponseCode;
	/**
	 * Holds whatever text was passed in, null included.
	 */
	private final String sipResponseText;

	/**
	 * Built only inside the package. All fields are final, so an instance never changes once made.
	 */
	CallInformation(int callState, int connectionFailureCause, int sipResponseCode, String sipResponseText)
	{
		this.callState = callState;
		this.connectionFailureCause = connectionFailureCause;
		this.sipResponseCode = sipResponseCode;
		this.sipResponseText = sipResponseText;
	}

	/**
	 * Gets the state of the call.
	 */
	public final int getCallState()
	{
		return this.callState;
	}

	/**
	 * Gets why the call could not be connected.
	 */
	public final int getConnectionFailureCause()
	{
		return this.connectionFailureCause;
	}

	/**
	 * Gets the SIP response code of the call.
	 */
	public final int getSIPResponseCode()
	{
		return this.sipResponseCode;
	}

	/**
	 * Gets the SIP response text of the call.
	 */
	public final String getSIPResponseText()
	{
		return this.sipResponseText;
	}
}
