package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.awt.Color;

/**
 * Represents a list of color values.
 */
public class ColorValueArray extends TokenListBase<Annotation2> {

    /**
     * Builds a new instance of {@link ColorValueArray}.
     *
     * @param token  The initial {@link Token}
     *               of {@link ColorValueArray}.
     * @param values The tokens of the current instance.
     */
    public ColorValueArray(Token token, IGenericList<Token> values) {
        super(TokenType2.COLOR_LIST, token, values);
    }

    /**
     * Builds a new default instance of {@link ColorValueArray}.
     *
     * @return The default instance of {@link ColorValueArray}.
     */
    public static ColorValueArray createDefault() {
        return new ColorValueArray(new ColorSetting(Color.BLACK));
    }

    /**
     * Builds a new default instance of {@link ColorValueArray}.
     */
    private ColorValueArray() {
        super();
    }

    /**
     * Gets the value to be added to the current instance.
     *
     * @param values The tokens to process.
     * @return A {@link Annotation2} that contains
     * the encodes color element.
     */
    @Override
    public Annotation2 parseValues(IGenericList<Token> values) {
        TokenScanner parser = new TokenScanner(
                this.getToken(), values);
        parser.scan();
        ColorSetting position = null;
        ColorSetting[] colorSettingHolder = {position};

        boolean booleanHolder = !(new TokenResultParser().tryParse(
                parser.getToken(), colorSettingHolder));
        position = colorSettingHolder[0];
        if (booleanHolder) {
            try {
                throw new ParseException2(parser.getToken());
            } catch (ParseException2 throwables) {
                throwables.printStackTrace();
            }
        }
        this.setTokens(parser.getTokens());

        return new Annotation2(parser.getToken(), position);
    }

    /**
     * Builds a new instance of {@link ColorValueArray}.
     *
     * @param value The color value of the current instance.
     */
    public ColorValueArray(ColorSetting value) {
        super(TokenType2.COLOR_LIST,
                new Annotation2(Token.createEmpty(), value));
    }

    /**
     * Creates a new empty instance of {@link ColorValueArray}.
     *
     * @return A new empty instance of {@link ColorValueArray}.
     */
    @Override
    public TokenListBase<Annotation2> newInstance() {
        return new ColorValueArray();
    }
}
