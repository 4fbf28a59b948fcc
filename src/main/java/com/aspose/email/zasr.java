/*
 * Single-response command with a fixed command text, run for the given request.
 */
package com.aspose.email;

class zasr extends SingleResultCommand
{
	public zasr(CompletableRequest temp)
	{
		super(zbit.a(new byte[]{}), temp);
	}
}
