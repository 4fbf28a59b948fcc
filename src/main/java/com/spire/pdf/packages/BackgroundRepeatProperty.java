/*
 * Maps a background-repeat keyword onto the BackgroundRepeat constant of the same name and rejects
 * any other word with ParseException2. The initial value is the REPEAT constant itself rather than
 * text.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The background-repeat property; its initial value is repeat.
 */
public class BackgroundRepeatProperty extends TokenListBase<BackgroundRepeat> {
    private BackgroundRepeatProperty() {
    }

    public BackgroundRepeatProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.BACKGROUND_REPEAT, token, tokens);
    }

    public BackgroundRepeatProperty(BackgroundRepeat value) {
        super(TokenType2.BACKGROUND_REPEAT, value);
    }

    public static BackgroundRepeatProperty createDefault() {
        return new BackgroundRepeatProperty(BackgroundRepeat.REPEAT);
    }

    /** The keyword names the constant ("no-repeat" is NO_REPEAT). */
    @Override
    public BackgroundRepeat parseValues(IGenericList<Token> tokens) {
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        // Hyphens in the token text become underscores, and the result is matched against each
        // constant name ignoring case. So "Repeat-X" gives REPEAT_X, and "no_repeat" is accepted
        // as well.
        for (BackgroundRepeat value : BackgroundRepeat.values()) {
            if (value.name().equalsIgnoreCase(token.getText().replace('-', '_'))) {
                return value;
            }
        }
        throw new ParseException2(token);
    }

    @Override
    public TokenListBase<BackgroundRepeat> newInstance() {
        return new BackgroundRepeatProperty();
    }
}
