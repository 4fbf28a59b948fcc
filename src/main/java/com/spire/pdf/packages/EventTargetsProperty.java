/*
 * Builds an EventTargets value from the first token's text, taking the property's own token when
 * the list is empty.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A value under its token type, kept as written; its default holds no text.
 */
public class EventTargetsProperty extends TokenListBase<EventTargets> {
    /**
     * Used by newInstance to make a fresh, empty property.
     */
    private EventTargetsProperty() {
    }

    public EventTargetsProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.EVENT_TARGETS, token, tokens);
    }

    public EventTargetsProperty(EventTargets value) {
        super(TokenType2.EVENT_TARGETS, value);
    }

    public static EventTargetsProperty createDefault() {
        // Null text, so toString of the default value returns null.
        return new EventTargetsProperty(new EventTargets(null));
    }

    @Override
    public EventTargets parseValues(IGenericList<Token> tokens) {
        // With an empty list this falls back to getToken(); only the first token counts, so later
        // tokens are dropped.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new EventTargets(token.getText());
    }

    @Override
    public TokenListBase<EventTargets> newInstance() {
        return new EventTargetsProperty();
    }
}
