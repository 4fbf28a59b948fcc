package com.aspose.email;

import com.aspose.email.internal.g.AssertHelper;

/** 
 Helper class to verify conditions.
 
*/
class Verifier
{
	static boolean enabled = false;
	/** 
	 Verify the cond is true.
	 
	 @param cond The cond.
	*/
	public static void verify(boolean cond)
	{
		if (enabled)
			AssertHelper.isTrue(cond);
	}

	/** 
	 Verify the cond is true and display msg if false.
	 
	 @param cond The cond.
	 @param msg The MSG.
	*/
	public static void verifyWithMessage(boolean cond, String msg)
	{
		if (enabled)
			AssertHelper.isTrue(cond, msg);
	}

	/** 
	 Verify the cond is true and display fmtMsg with params args if false.
	 
	 @param cond The cond.
	 @param fmtMsg The FMT MSG.
	 @param args The arguments.
	*/
	public static void verifyWithMessages(boolean cond, String fmtMsg, String args)
	{
		if (enabled)
			AssertHelper.isTrue(cond, fmtMsg, args);
	}

	/** 
	 Writes msg, the text form of a checked value, to the debug output when verification is enabled.
	 
	 @param msg The MSG.
	*/
	public static void verifyText(String msg)
	{
		if (enabled)
			com.aspose.email.internal.diagnostics.Debug.writeLine(msg);
	}

	public static void check(String msg)
	{
		verifyText(msg);
	}

	/** 
	 Writes msg to the debug output when verification is enabled.
	 
	 @param msg The MSG.
	*/
	public static void verify(String msg)
	{
		verifyText(msg);
	}
}
