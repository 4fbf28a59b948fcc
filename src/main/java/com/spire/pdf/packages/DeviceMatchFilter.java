/*
 * Matches a device when the argument token's kind equals the kind of the device's transform.
 */
package com.spire.pdf.packages;

@SuppressWarnings("ALL")
public class DeviceMatchFilter extends DeviceFilterBase {
    public DeviceMatchFilter(Token name, Token arg) {
        super(name, arg);
    }

    @Override
    public boolean matches(RenderStateHolder device) {
        return getArgument().getKind() == device.getTransform().getKind();
    }
}
