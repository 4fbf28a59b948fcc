/*
 * Returns typed settings from the inherited ValueHolder3 store, keyed by TokenType2 and falling
 * back to default instances when an entry is absent; both policy getters map the nested raw value
 * to ModeRegistryValue.
 */
package com.spire.pdf.packages;

public class ExtensionHolder extends ValueHolder3 {
    public ModeRegistryValue getPolicy() {
        return ModeRegistryValue.fromValue(getOrDefault(TokenType2.POLICY, ModeBase.ofDefault()).getValue().getValue().getRawValue());
    }

    public ExtensionHolder(ComputedStyle model) {
        super(model);
    }

    public SettingsValue getSerial() {
        return getOrDefault(TokenType2.SERIAL, SerialBase.createDefault()).getValue();
    }

    public ModeRegistryValue getPolicyAlt() {
        return ModeRegistryValue.fromValue(getOrDefault(TokenType2.POLICY_ALT, SerialAltBase.ofDefault()).getValue().getValue().getRawValue());
    }

}
