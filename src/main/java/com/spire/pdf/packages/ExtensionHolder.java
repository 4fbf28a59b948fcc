package com.spire.pdf.packages;

public class ExtensionHolder extends ValueHolder3 {
    public ModeRegistryValue getPolicy() {
        return ModeRegistryValue.fromValue(getValue(TokenType.POLICY, ModeBase.ofDefault()).getValue().getValue().getRawValue());
    }

    public ExtensionHolder(ComputedStyle model) {
        super(model);
    }

    public SettingsValue getSerial() {
        return getValue(TokenType.SERIAL, SerialBase.createDefault()).getValue();
    }

    public ModeRegistryValue getPolicyAlt() {
        return ModeRegistryValue.fromValue(getValue(TokenType.POLICY_ALT, SerialAltBase.ofDefault()).getValue().getValue().getRawValue());
    }

}
