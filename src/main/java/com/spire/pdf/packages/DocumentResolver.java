/*
 * Resolves values by filling a fresh ValueHolder3 with a single typed token and reading back what
 * it builds. resolveDescriptor converts the raw value of this holder's own settings,
 * resolveSettings starts from factory default settings, and resolveFormat returns the built token
 * holding an empty function expression. Each method puts its token into a new holder rather than
 * into this one.
 */
package com.spire.pdf.packages;

public class DocumentResolver extends ValueHolder3 {

    public DescriptorValue resolveDescriptor() {
        return DescriptorValue.from(
                new ValueHolder3()
                        .put(TokenType2.DESCRIPTOR,
                                ValueToken.of(
                                        DescriptorValue.convert(getSettings().getRawValue())
                                ))
                        .build()
                        .getValue()
        );
    }

    public SettingsValue resolveSettings() {
        return SettingsValue.from(
                new ValueHolder3()
                        .put(TokenType2.SETTINGS,
                                SettingsFactory.createDefault())
                        .build()
                        .getValue()
                        .unwrap()
        );
    }

    public DocumentResolver(ComputedStyle model) {
        super(model);
    }

    public TypedToken resolveFormat() {
        return new ValueHolder3()
                .put(TokenType2.FORMAT,
                        FunctionExpression.createEmpty())
                .build();
    }

}
