/*
 * Configures a CssLexer's token set and strictness for a reading context before the lexer reads.
 * The context switch, the fallback and end helpers and the stop helpers each reset the lexer and
 * then append cached tokens in a fixed order. writeDefinition instead hands the lexer a whole
 * list, built once per definition type id and kept in a static cache shared by all callers. Strict
 * setups read only their listed tokens, while the end, stop, skip and definition setups are
 * non-strict.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class TokenWriter
{
  // Token lists built per definition id, reused on later calls
  private static Dictionary<Integer, IGenericList<CachedToken>> tokenListCache = new Dictionary();

  /**
   * Only static members, so no instance is needed.
   */
  private TokenWriter()
  {
  }

  /**
   * Picks the token list for the context, and every case but END turns strict mode on. A context
   * with no case leaves the lexer as it was and still returns it.
   */
  public static CssLexer writeFor(CssLexer tokenizer, TokenContext use)
  {
    switch (use)
    {
    // Each strict list here and in writeFallback ends with CLOSESQUARE_BRACKET.
    case CATALOG:
      tokenizer.setStrict(true);
      resetAndAppendTokens(tokenizer, new TokenType[]{TokenType.ESCAPED_STRING, TokenType.CATALOG, TokenType.PERIOD, TokenType.OPEN_SQUARE_BRACKET, TokenType.BEGIN, TokenType.SEPARATOR, TokenType.CLOSESQUARE_BRACKET});
      break;
    case END:
      // END is the only case left non-strict, since writeEnd clears strict mode after appending
      // its tokens.
      writeEnd(tokenizer);
      break;
    case APPEARANCE:
      tokenizer.setStrict(true);
      resetAndAppendTokens(tokenizer, new TokenType[]{TokenType.ESCAPED_STRING, TokenType.NEED_APPEARANCES, TokenType.SIGNING, TokenType.NAME, TokenType.CATALOG, TokenType.SEPARATOR, TokenType.OPEN_SQUARE_BRACKET, TokenType.BEGIN, TokenType.PERIOD, TokenType.CLOSESQUARE_BRACKET});
      break;
    case FALLBACK:
      writeFallback(tokenizer);
      break;
    case VERSION:
      tokenizer.setStrict(true);
      resetAndAppendTokens(tokenizer, new TokenType[]{TokenType.ESCAPED_STRING, TokenType.NAME, TokenType.OPEN_ANGLED_BRACKET, TokenType.VERSION, TokenType.CLOSE_ANGLED_BRACKET, TokenType.SEPARATOR, TokenType.CLOSESQUARE_BRACKET});
      break;
    case BOOLEAN:
      tokenizer.setStrict(true);
      resetAndAppendTokens(tokenizer, new TokenType[]{TokenType.BOOLEAN, TokenType.SERIAL_MODULUS, TokenType.TRUE, TokenType.FALSE, TokenType.NAME, TokenType.CLOSESQUARE_BRACKET});
      break;
    case INFO:
      tokenizer.setStrict(true);
      resetAndAppendTokens(tokenizer, new TokenType[]{TokenType.ERROR, TokenType.OPEN_SQUARE_BRACKET, TokenType.CREATION_DATE, TokenType.SUBTYPE, TokenType.TITLE, TokenType.FUNCTIONS, TokenType.TOLERANCE, TokenType.USER_UNIT, TokenType.IRT, TokenType.ANNOTS, TokenType.FIX, TokenType.PRODUCES, TokenType.PERIOD, TokenType.NAME, TokenType.BOOK_COLOR, TokenType.SCALING, TokenType.MATRIX, TokenType.CHANGES, TokenType.RISKS, TokenType.ESCAPED_STRING, TokenType.JOBNAME, TokenType.USERNAME, TokenType.SUBPATH, TokenType.HILITE_MODE, TokenType.JAVASCRIPT, TokenType.START_CHK, TokenType.ENCRYPT, TokenType.LEADER_COLOR, TokenType.MAKERS, TokenType.XREF, TokenType.KEYWORDS, TokenType.SIGNING, TokenType.CLOSESQUARE_BRACKET});
      break;
    // Neither tokens nor strictness change here.
    default:
      break;
  }
    return tokenizer;
}

  /**
   * Sets the lexer up for the given context as {@link #writeFor} does, but non-strict, so that text
   * none of its tokens reads is skipped: what a block's rules are read with.
   */
  public static CssLexer skipAll(CssLexer tokenizer, TokenContext use)
  {
    // writeFor runs first, so this call's non-strict setting overrides the strict one writeFor may
    // set, not the reverse.
    writeFor(tokenizer, use);
    tokenizer.setStrict(false);
    return tokenizer;
  }

  /**
   * Same shape as the strict cases in writeFor: strict mode, a reset, then fifteen tokens.
   */
  private static void writeFallback(CssLexer tokenizer)
  {
    tokenizer.setStrict(true);
    resetAndAppendTokens(tokenizer, new TokenType[]{TokenType.ESCAPED_STRING, TokenType.UNSECURE, TokenType.BYTE, TokenType.XFA, TokenType.WINDOWS_FORMAT, TokenType.ZOOMTYPE, TokenType.ISVISIBLE, TokenType.XREFSTM, TokenType.NEED_APPEARANCES, TokenType.CURSOR, TokenType.PUT, TokenType.TOC, TokenType.KIDS, TokenType.LITERAL, TokenType.CLOSESQUARE_BRACKET});
  }

  public static void resetAndAppendTokens(CssLexer tokenizer, TokenType... swas)
  {
    // The reset runs before appending, so the lexer's tokens come from this call rather than being
    // added to an earlier setup. With no tokens given, the lexer is only reset.
    tokenizer.reset();
    appendTokens(tokenizer, swas);
  }

  public static CssLexer writeDefinition(CssLexer tokenizer, TokenDefinition definition)
  {
    // The list is built only on the first call for a type id. A later definition with the same
    // type id reuses it, even if its own tokens differ.
    if (!tokenListCache.containsKey(Integer.valueOf(definition.getType().getId())))
    {
      IGenericList cachedTokensForValues = new List();
      for (TokenType token : definition.getTokens()) {
        cachedTokensForValues.addItem(CachedToken.getOrCreate(token));
      }
      // Six fixed tokens follow the definition's own, the CATALOG context's list without
      // ESCAPED_STRING. For example, a definition with two tokens yields a list of eight.
      cachedTokensForValues.addItem(CachedToken.getOrCreate(TokenType.CATALOG));
      cachedTokensForValues.addItem(CachedToken.getOrCreate(TokenType.PERIOD));
      cachedTokensForValues.addItem(CachedToken.getOrCreate(TokenType.OPEN_SQUARE_BRACKET));
      cachedTokensForValues.addItem(CachedToken.getOrCreate(TokenType.BEGIN));
      cachedTokensForValues.addItem(CachedToken.getOrCreate(TokenType.SEPARATOR));
      cachedTokensForValues.addItem(CachedToken.getOrCreate(TokenType.CLOSESQUARE_BRACKET));

      tokenListCache.addItem(Integer.valueOf(definition.getType().getId()), cachedTokensForValues);
    }
    // setTokens hands over the cached list whole rather than appending token by token. The lexer
    // is left non-strict, so text outside these tokens is skipped.
    tokenizer.reset();
    tokenizer.setStrict(false);
    tokenizer.setTokens(tokenListCache.get_Item(Integer.valueOf(definition.getType().getId())));
    return tokenizer;
  }

  /**
   * Sets the lexer up to read only the given stop tokens, non-strict, so that all other text is
   * passed over as skipped: what error recovery and look-ahead skip to. The next writeFor sets the
   * lexer up afresh.
   */
  public static void pushStops(CssLexer tokenizer, TokenType... stops)
  {
    resetAndAppendTokens(tokenizer, stops);
    tokenizer.setStrict(false);
  }

  /**
   * Sets the lexer up to read only the two stop tokens, as {@link #pushStops} does.
   */
  public static void writePair(CssLexer tokenizer, TokenType first, TokenType second)
  {
    pushStops(tokenizer, first, second);
  }

  /**
   * Appends in the given order without a reset, wrapping each TokenType with
   * CachedToken.getOrCreate. An empty array appends nothing.
   */
  public static void appendTokens(CssLexer tokenizer, TokenType... tokens)
  {
    for (TokenType token : tokens) {
      tokenizer.writeSeparator(CachedToken.getOrCreate(token));
    }
  }

  private static void writeEnd(CssLexer tokenizer)
  {
    resetAndAppendTokens(tokenizer, new TokenType[]{TokenType.FUNCTION, TokenType.TEXT_ALIGNMENT, TokenType.ENDNODE, TokenType.PERIOD, TokenType.BASEURL, TokenType.NAME, TokenType.RISKS, TokenType.SUBFILTERS, TokenType.TOC, TokenType.LITERAL, TokenType.DICTIONARY_END, TokenType.CAPS, TokenType.SEPARATOR, TokenType.ENDOBJ, TokenType.CLOSESQUARE_BRACKET, TokenType.TRAILER, TokenType.DATE, TokenType.PRODUCER, TokenType.BOOLEAN, TokenType.ERROR, TokenType.HIGHLIGHTING, TokenType.STREAM, TokenType.ENDSTREAM, TokenType.OBJ, TokenType.STARTXREF, TokenType.EOF});
    // Non-strict after the reset, so END skips text that none of its twenty-six tokens reads.
    tokenizer.setStrict(false);
  }

  public static void writeSeparator(CssLexer tokenizer)
  {
    // Adds sixteen tokens to the lexer's current set with no reset and no change to strictness, so
    // it extends whichever setup ran before it.
    appendTokens(tokenizer, new TokenType[]{TokenType.OPEN, TokenType.CHILDREN, TokenType.PARENT, TokenType.NEXT, TokenType.PREV, TokenType.FIRST, TokenType.LAST, TokenType.COUNT, TokenType.DEST, TokenType.ACTION, TokenType.URI, TokenType.FLAGS, TokenType.COLOR, TokenType.STYLE, TokenType.TARGET, TokenType.OUTLINES});
  }
}
