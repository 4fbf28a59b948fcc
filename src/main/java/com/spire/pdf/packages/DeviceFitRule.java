/*
 * Matches a device when the rule's integer argument is no greater than the maximum value of the
 * device's transform.
 */
package com.spire.pdf.packages;

public class DeviceFitRule extends DeviceMatchFilter {
	public DeviceFitRule(Token name,
			Token value) {
		super(name, value);
	}

	@Override
	public boolean matches(RenderStateHolder device) {
		return getArgument().getIntValue() <= device.getTransform().getMaxValue();
	}
}
