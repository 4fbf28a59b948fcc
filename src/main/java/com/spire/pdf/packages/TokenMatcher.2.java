/*
 * Represents one transition rule of a token-driven state machine, checked by transition, which
 * returns whether the rule applies and writes the next state into slot 0 of the caller's array.
 * Tokens are compared by identity.
 */
package com.spire.pdf.packages;

public class TokenMatcher {
    private StateType fromState;
    private StateType toState;
    private TokenType[] tokens;
    private boolean matchesAnyToken;

    /**
     * Any-state rule: a listed token keeps the current state, and with no tokens it never matches.
     */
    public TokenMatcher(TokenType... tokens) {
        this.tokens = tokens;
        this.matchesAnyToken = true;
    }

    public static TokenMatcher of(TokenType... tokens) {
        return new TokenMatcher(tokens);
    }

    public TokenMatcher(StateType stateType, StateType next, TokenType... tokens) {
        this.fromState = stateType;
        this.toState = next;
        this.tokens = tokens;
    }

    public boolean transition(StateType currentStateType, TokenType token, StateType[] nextStateType) {
        // Reset first so that a false result always leaves NONE in the slot.
        nextStateType[0] = StateType.NONE;
        int index;
        TokenType[] candidates;
        int count;
        TokenType candidate;
        if (this.matchesAnyToken) {
            candidates = this.tokens;
            count = candidates.length;

            for (index = 0; index < count; ++index) {
                candidate = candidates[index];
                if (candidate == token) {
                    nextStateType[0] = currentStateType;
                    return true;
                }
            }

            return false;
        } else if (this.fromState != currentStateType) {
            return false;
        } else if (this.tokens.length == 0) {
            nextStateType[0] = this.toState;
            return true;
        } else {
            candidates = this.tokens;
            count = candidates.length;

            for (index = 0; index < count; ++index) {
                candidate = candidates[index];
                if (candidate == token) {
                    nextStateType[0] = this.toState;
                    return true;
                }
            }

            return false;
        }
    }
}
