package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * A style property whose value is parsed from the tokens that follow its name. It keeps the kind
 * of the property, the token that names it, the value tokens and the value. A property made from
 * a value holds that value; one made from tokens parses them on first use with parseValues, which
 * may keep the tokens it did not take as the remaining tokens. It is a style declaration: its
 * kind is the declaration's owner and its name token the declaration's token, so a rule's
 * declaration list and the cascade hold it.
 */
public abstract class TokenListBase<T> extends StyleDeclaration {
    private IGenericList<Token> tokens;
    private T value;
    private boolean parsed;
    private boolean nested;

    /**
     * Left bare for newInstance; createCopy sets every field afterwards.
     */
    protected TokenListBase() {
    }

    protected TokenListBase(TokenType2 type, T value) {
        setOwner(type);
        setToken(Token.createEmpty());
        this.tokens = new List<Token>();
        this.value = value;
        // A value given directly counts as parsed, so parseValues is never called and the tokens
        // stay empty.
        this.parsed = true;
    }

    protected TokenListBase(TokenType2 type, Token token, IGenericList<Token> tokens) {
        setOwner(type);
        setToken(token);
        // Parsed stays false here; the value comes from these tokens on the first getValue.
        this.tokens = tokens;
    }

    protected TokenListBase(TokenType2 type, Token token, Token[] tokens) {
        this(type, token, toList(tokens));
    }

    private static IGenericList<Token> toList(Token[] tokens) {
        List<Token> list = new List<Token>();
        for (Token t : tokens) {
            list.add(t);
        }
        return list;
    }

    /** Parses the value from the given tokens. */
    public abstract T parseValues(IGenericList<Token> tokens);

    /** A new empty property of the same class. */
    public abstract TokenListBase<T> newInstance();

    public IGenericList<Token> getTokens() {
        return this.tokens;
    }

    /** Keeps the tokens that parsing left over. */
    public void setTokens(IGenericList<Token> tokens) {
        this.tokens = tokens;
    }

    public boolean isNested() {
        return this.nested;
    }

    public void setNested(boolean nested) {
        this.nested = nested;
    }

    /** The value, parsed from the tokens the first time it is asked for. */
    public T getValue() {
        if (!this.parsed) {
            // The flag is set before parsing, so a call that comes back into getValue during
            // parseValues gets null instead of parsing again. If parseValues throws, the value
            // stays null for good.
            this.parsed = true;
            this.value = this.parseValues(this.tokens);
        }
        return this.value;
    }

    /** A copy of the property with its value, tokens and declaration. */
    @Override
    public StyleDeclaration createCopy() {
        TokenListBase<T> copy = newInstance();
        // The token list is shared between the copy and this property, not copied.
        copy.tokens = this.tokens;
        copy.value = this.value;
        copy.parsed = this.parsed;
        copy.nested = this.nested;
        return copyTo(copy);
    }

    /** An inherited property takes the parent's declaration as it stands. */
    @Override
    public StyleDeclaration duplicate(StyleDeclaration inherited) {
        // When an inherited declaration is given, the copy is of it and this property is ignored.
        return inherited != null ? inherited.createCopy() : createCopy();
    }

    /** The value, where it is a StyleValue (the kind computeValue gives); null for other kinds. */
    @Override
    public StyleValue computeValue() {
        Object value = this.getValue();
        // A value of another type gives null even when it is set.
        return value instanceof StyleValue ? (StyleValue) value : null;
    }

    @Override
    public String toString() {
        // Printing calls getValue, so it may run the parse; a null value prints as "null".
        return String.valueOf(this.getValue());
    }
}
