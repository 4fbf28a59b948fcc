package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.util.ArrayList;

/**
 * The tokenizer of the style-sheet and selector parsers: it cuts a source text into {@link Token}s by
 * the token definitions it is set up with ({@link CachedToken}: a token kind and the regular expression
 * that reads it; {@link TokenWriter} sets them per context). At each position the longest match of
 * any definition wins, the first registered on a tie; a text that no definition reads becomes one
 * {@link TokenType#INVALID} character in strict mode, and a run of {@link TokenType#SKIPPED} characters
 * otherwise. {@link #next()} is the current token; {@link #advance(boolean)} and its like move on.
 */
public class CssLexer
{
    private final NamedEntity source;
    private final String text;
    private final java.util.List<CachedToken> definitions = new ArrayList<CachedToken>();
    private int offset;
    private int line = 1;
    private int column = 1;
    /**
     * Starts as an empty token, so next() has a token before the first move.
     */
    private Token current = Token.createEmpty();
    /**
     * Strict by default: text that no definition reads becomes INVALID tokens, one character each.
     */
    private boolean strict = true;
    private boolean skipWhitespace;

    public CssLexer(NamedEntity source)
    {
        this.source = source;
        this.text = readText(source);
    }

    public CssLexer(String text)
    {
        this(new SourceRoot("", text, 0));
    }

    private static String readText(NamedEntity source)
    {
        // A null source or null content reads as empty text, so the first move returns false.
        String content = source == null ? null : source.getContent();
        return content == null ? "" : content;
    }

    public NamedEntity getSource()
    {
        return source;
    }

    /** The current token (an empty one before the first move). */
    public Token next()
    {
        return current;
    }

    public boolean isStrict()
    {
        return strict;
    }

    public void setStrict(boolean strict)
    {
        this.strict = strict;
    }

    public boolean isSkipWhitespace()
    {
        return skipWhitespace;
    }

    /** When set, moves pass over whitespace and comment tokens. */
    public void setSkipWhitespace(boolean skipWhitespace)
    {
        this.skipWhitespace = skipWhitespace;
    }

    public void setSkipping(boolean skipping)
    {
        setSkipWhitespace(skipping);
    }

    /** Goes back to the start of the text; the definitions stay. */
    public void initialize()
    {
        // Line and column count from 1, the offset from 0.
        offset = 0;
        line = 1;
        column = 1;
        current = Token.createEmpty();
    }

    /** Drops every token definition, so that the next ones set up start afresh. */
    public void reset()
    {
        // The read position and the current token stay; only the definitions are dropped.
        definitions.clear();
    }

    public void setTokens(IGenericList<CachedToken> tokens)
    {
        definitions.clear();
        // The entries are copied into the lexer's own list, so later changes to tokens do not
        // reach it.
        for (int i = 0; i < tokens.size(); i++)
            definitions.add(tokens.get_Item(i));
    }

    public void writeSeparator(CachedToken definition)
    {
        definitions.add(definition);
    }

    public void registerToken(CachedToken definition)
    {
        definitions.add(definition);
    }

    public void register(CachedToken definition)
    {
        definitions.add(definition);
    }

    public void addDefinition(CachedToken definition)
    {
        definitions.add(definition);
    }

    /** Adds the definition unless one of its kind is there already. */
    public void include(CachedToken definition)
    {
        // The check is by kind, not by definition, so a second pattern for a kind already present
        // is never added.
        if (!includes(definition.getType()))
            definitions.add(definition);
    }

    public boolean includes(TokenType type)
    {
        for (CachedToken definition : definitions)
        {
            if (definition.getType() == type)
                return true;
        }
        return false;
    }

    /** Puts the definition before all others until {@link #popCache} takes it away. */
    public void pushCache(CachedToken definition)
    {
        // At index 0 it wins every tie, because on equal lengths the first definition in the list
        // stays the best.
        definitions.add(0, definition);
    }

    public void popCache(CachedToken definition)
    {
        // Removes the first equal definition; one pushed twice stays once.
        definitions.remove(definition);
    }

    /** Reads the definition's tokens first from now on, as {@link #pushCache} does. */
    public void expectToken(CachedToken definition)
    {
        pushCache(definition);
    }

    /** Stops reading the definition's tokens, as {@link #popCache} does. */
    public void consumeToken(CachedToken definition)
    {
        popCache(definition);
    }

    public boolean matchesAny(TokenType... types)
    {
        for (TokenType type : types)
        {
            if (current.getEncodingType() == type)
                return true;
        }
        return false;
    }

    /** Moves to the next token; false at the end of the text. */
    public boolean hasNext()
    {
        return advance(false);
    }

    /** Moves to the next token, as {@link #advance(boolean)} does; false at the end of the text. */
    public boolean hasNext(boolean skipIgnored)
    {
        return advance(skipIgnored);
    }

    public boolean moveNext(boolean skipIgnored)
    {
        return advance(skipIgnored);
    }

    public boolean matches(boolean skipIgnored)
    {
        return advance(skipIgnored);
    }

    /**
     * Moves to the next token; false at the end of the text. With skipIgnored, skipped text is passed
     * over, and whitespace and comments too while {@link #isSkipWhitespace()} holds.
     */
    public boolean advance(boolean skipIgnored)
    {
        // Passing over a token still moves the position; the loop ends only when a token is kept
        // or the text ends.
        while (read())
        {
            TokenType type = current.getEncodingType();
            // SKIPPED tokens arise only in non-strict mode, so in strict mode nothing is passed
            // over here.
            if (skipIgnored && type == TokenType.SKIPPED)
                continue;
            // Whitespace and comments are passed over even when skipIgnored is false.
            if (skipWhitespace && (type == TokenType.WHITESPACE || type == TokenType.COMMENT))
                continue;
            return true;
        }
        return false;
    }

    /** Moves on until the current token is of one of the kinds (or the text ends). */
    public boolean skipTo(TokenType... types)
    {
        // The current token is not tested before moving, and skipped text never counts as a match.
        while (advance(true))
        {
            if (matchesAny(types))
                return true;
        }
        return false;
    }

    public boolean skipUntil(TokenType... types)
    {
        return skipTo(types);
    }

    public void dispose()
    {
        definitions.clear();
        current = Token.createEmpty();
        // With the offset at the end, every later move returns false.
        offset = text.length();
    }

    private boolean read()
    {
        if (offset >= text.length())
        {
            // At the end the current token also becomes empty, not just the result false.
            current = Token.createEmpty();
            return false;
        }
        // A definition must match at the start of the remaining text; a match further in is
        // ignored.
        String rest = text.substring(offset);
        CachedToken best = null;
        int bestLength = 0;
        for (CachedToken definition : definitions)
        {
            if (definition.getValue() == null)
                continue;
            MatchResult match = definition.getValue().match(rest);
            // Strictly greater: on equal lengths the earlier definition keeps its place. A
            // zero-length match never counts, so each read moves forward.
            if (match.isSuccess() && match.getIndex() == 0 && match.getLength() > bestLength)
            {
                best = definition;
                bestLength = match.getLength();
            }
        }
        TokenType type;
        if (best != null)
        {
            type = best.getType();
        }
        else if (strict)
        {
            type = TokenType.INVALID;
            // One character per INVALID token, so reading resumes at the very next character.
            bestLength = 1;
        }
        else
        {
            type = TokenType.SKIPPED;
            // The whole run up to the next readable position becomes one SKIPPED token.
            bestLength = unreadLength(rest);
        }
        // The position is the token's start, taken before moveBy updates line and column.
        current = new Token(rest.substring(0, bestLength), type, new SourcePosition(source, offset, line, column));
        moveBy(bestLength);
        return true;
    }

    /** How many characters from the start of rest no definition reads (at least one). */
    private int unreadLength(String rest)
    {
        // Starts at 1, so the run is at least one character long. With only a digit definition,
        // "ab1" gives 2.
        for (int i = 1; i < rest.length(); i++)
        {
            String tail = rest.substring(i);
            for (CachedToken definition : definitions)
            {
                if (definition.getValue() == null)
                    continue;
                MatchResult match = definition.getValue().match(tail);
                // A zero-length match does not end the run, because read would not take it either.
                if (match.isSuccess() && match.getIndex() == 0 && match.getLength() > 0)
                    return i;
            }
        }
        // Nothing further on is readable, so the rest of the text is one run.
        return rest.length();
    }

    private void moveBy(int count)
    {
        for (int i = 0; i < count; i++)
        {
            // Only '\n' starts a new line; a '\r' counts as a column.
            if (text.charAt(offset + i) == '\n')
            {
                line++;
                column = 1;
            }
            else
            {
                column++;
            }
        }
        offset += count;
    }
}
