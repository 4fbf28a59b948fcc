/*
 * Matches a device when the argument's value is at least the limit of its transform; value 5
 * against limit 5 matches.
 */
package com.spire.pdf.packages;

public class DeviceMatchOperation extends DeviceMatchFilter
{
	public DeviceMatchOperation(Token token, Token argument)
	{
		super(token, argument);
	}

	@Override
	public boolean matches(RenderStateHolder device)
	{
		return getArgument().getValue() >= device.getTransform().getLimit();
	}
}
