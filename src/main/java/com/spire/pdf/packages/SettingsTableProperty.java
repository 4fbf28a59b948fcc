package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The settings property of a style (TokenType2.SETTINGS), as ModelLookups.findSettings reads it:
 * a sequence of literals, empty unless set; parsed as LiteralArray's value is.
 */
public class SettingsTableProperty extends TokenListBase<SettingsTable> {
    /**
     * Private, so that only newInstance makes an instance with no value.
     */
    private SettingsTableProperty() {
    }

    public SettingsTableProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.SETTINGS, token, tokens);
    }

    public SettingsTableProperty(SettingsTable value) {
        super(TokenType2.SETTINGS, value);
    }

    /**
     * The unset state of the property: an empty settings table.
     */
    public static SettingsTableProperty create() {
        return new SettingsTableProperty(SettingsTable.createEmpty());
    }

    @Override
    public SettingsTable parseValues(IGenericList<Token> tokens) {
        // SequenceBuilder reads the items from the tokens and is also given the property's own
        // token.
        return new SettingsTable(new SequenceBuilder(getToken(), tokens).build());
    }

    @Override
    public TokenListBase<SettingsTable> newInstance() {
        return new SettingsTableProperty();
    }
}
