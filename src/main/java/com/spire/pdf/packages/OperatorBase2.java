package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A style property whose value is one keyword of an enum, such as a style or clip mode. The
 * keyword is the first value token; it names the constant whose name matches it when case,
 * hyphens and underscores are left aside ("pre-wrap" is PRE_WRAP). The enum is the type argument
 * the subclass gives this class.
 */
public abstract class OperatorBase2<T> extends TokenListBase<Item<T>> {

    protected OperatorBase2() {
    }

    protected OperatorBase2(TokenType2 type, T value) {
        super(type, new Item<T>(Token.createEmpty(), value));
    }

    protected OperatorBase2(TokenType2 type, Item<T> item) {
        super(type, item);
    }

    protected OperatorBase2(TokenType2 type, Token token, IGenericList<Token> tokens) {
        super(type, token, tokens);
    }

    protected OperatorBase2(TokenType2 type, Token token, Token[] tokens) {
        super(type, token, tokens);
    }

    @Override
    public Item<T> parseValues(IGenericList<Token> tokens) {
        // An empty token list falls back to the property's own token.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        T value = findConstant(this.valueClass(), token.getText());
        // No matching constant throws ParseException2 with the token, so a parsed value is never
        // null.
        if (value == null) {
            throw new ParseException2(token);
        }
        return new Item<T>(token, value);
    }

    private Class<?> valueClass() {
        // Walks up from the concrete class to the one that names OperatorBase2 with its type
        // argument. Example: OtherProperty gives BorderStyleToken.
        for (Class<?> c = this.getClass(); c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType
                    && ((ParameterizedType) t).getRawType() == OperatorBase2.class) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                // A type variable in place of a concrete enum gives null, and every keyword then
                // fails to parse.
                return arg instanceof Class ? (Class<?>) arg : null;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T findConstant(Class<?> enumClass, String keyword) {
        if (enumClass == null || !enumClass.isEnum() || keyword == null) {
            return null;
        }
        // Hyphens and underscores are dropped from the keyword, and underscores from each constant
        // name, before a case-blind compare.
        String key = keyword.replace("-", "").replace("_", "");
        // Constants are tried in declaration order and the first match wins, so names equal but
        // for underscores (A_B and AB) resolve to the first declared.
        for (Object constant : enumClass.getEnumConstants()) {
            if (((Enum<?>) constant).name().replace("_", "").equalsIgnoreCase(key)) {
                return (T) constant;
            }
        }
        return null;
    }
}
