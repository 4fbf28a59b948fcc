package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class TokenWriter
{
  // Token lists built per definition id, reused on later calls
  private static Dictionary<Integer, IGenericList<CachedToken>> tokenListCache = new Dictionary();

  /**
   * Only static members, so no instances.
   */
  private TokenWriter()
  {
  }

  public static ContentLexer writeFor(ContentLexer tokenizer, TokenContext use)
  {
    switch (use)
    {
    case CATALOG:
      tokenizer.setStrict(true);
      resetAndAppendTokens(tokenizer, new TokenTypes[]{TokenTypes.ESCAPED_STRING, TokenTypes.CATALOG, TokenTypes.PERIOD, TokenTypes.OPEN_SQUARE_BRACKET, TokenTypes.BEGIN, TokenTypes.SEPARATOR, TokenTypes.CLOSESQUARE_BRACKET});
      break;
    case END:
      writeEnd(tokenizer);
      break;
    case APPEARANCE:
      tokenizer.setStrict(true);
      resetAndAppendTokens(tokenizer, new TokenTypes[]{TokenTypes.ESCAPED_STRING, TokenTypes.NEED_APPEARANCES, TokenTypes.SIGNING, TokenTypes.NAME, TokenTypes.CATALOG, TokenTypes.SEPARATOR, TokenTypes.OPEN_SQUARE_BRACKET, TokenTypes.BEGIN, TokenTypes.PERIOD, TokenTypes.CLOSESQUARE_BRACKET});
      break;
    case FALLBACK:
      writeFallback(tokenizer);
      break;
    case VERSION:
      tokenizer.setStrict(true);
      resetAndAppendTokens(tokenizer, new TokenTypes[]{TokenTypes.ESCAPED_STRING, TokenTypes.NAME, TokenTypes.OPEN_ANGLED_BRACKET, TokenTypes.VERSION, TokenTypes.CLOSE_ANGLED_BRACKET, TokenTypes.SEPARATOR, TokenTypes.CLOSESQUARE_BRACKET});
      break;
    case BOOLEAN:
      tokenizer.setStrict(true);
      resetAndAppendTokens(tokenizer, new TokenTypes[]{TokenTypes.BOOLEAN, TokenTypes.SERIAL_MODULUS, TokenTypes.TRUE, TokenTypes.FALSE, TokenTypes.NAME, TokenTypes.CLOSESQUARE_BRACKET});
      break;
    case INFO:
      tokenizer.setStrict(true);
      resetAndAppendTokens(tokenizer, new TokenTypes[]{TokenTypes.ERROR, TokenTypes.OPEN_SQUARE_BRACKET, TokenTypes.CREATION_DATE, TokenTypes.SUBTYPE, TokenTypes.TITLE, TokenTypes.FUNCTIONS, TokenTypes.TOLERANCE, TokenTypes.USER_UNIT, TokenTypes.IRT, TokenTypes.ANNOTS, TokenTypes.FIX, TokenTypes.PRODUCES, TokenTypes.PERIOD, TokenTypes.NAME, TokenTypes.BOOK_COLOR, TokenTypes.SCALING, TokenTypes.MATRIX, TokenTypes.CHANGES, TokenTypes.RISKS, TokenTypes.ESCAPED_STRING, TokenTypes.JOBNAME, TokenTypes.USERNAME, TokenTypes.SUBPATH, TokenTypes.HILITE_MODE, TokenTypes.JAVASCRIPT, TokenTypes.START_CHK, TokenTypes.ENCRYPT, TokenTypes.LEADER_COLOR, TokenTypes.MAKERS, TokenTypes.XREF, TokenTypes.KEYWORDS, TokenTypes.SIGNING, TokenTypes.CLOSESQUARE_BRACKET});
      break;
    // Any other context leaves the lexer untouched and returns it as passed.
    default:
      break;
  }
    return tokenizer;
}

  private static void writeFallback(ContentLexer tokenizer)
  {
    tokenizer.setStrict(true);
    resetAndAppendTokens(tokenizer, new TokenTypes[]{TokenTypes.ESCAPED_STRING, TokenTypes.UNSECURE, TokenTypes.BYTE, TokenTypes.XFA, TokenTypes.WINDOWS_FORMAT, TokenTypes.ZOOMTYPE, TokenTypes.ISVISIBLE, TokenTypes.XREFSTM, TokenTypes.NEED_APPEARANCES, TokenTypes.CURSOR, TokenTypes.PUT, TokenTypes.TOC, TokenTypes.KIDS, TokenTypes.LITERAL, TokenTypes.CLOSESQUARE_BRACKET});
  }

  /**
   * Clears the lexer before appending, so earlier tokens never carry over. With no tokens given,
   * it only resets.
   */
  public static void resetAndAppendTokens(ContentLexer tokenizer, TokenTypes... swas)
  {
    tokenizer.reset();
    appendTokens(tokenizer, swas);
  }

  public static ContentLexer writeDefinition(ContentLexer tokenizer, TokenDefinition definition)
  {
    // The cache key is the definition's type id, not the definition. The first definition seen for
    // an id fixes the list, and later definitions with that id get the same list even if their
    // tokens differ.
    if (!tokenListCache.containsKey(Integer.valueOf(definition.getType().getId())))
    {
      // The list holds the definition's own tokens in their order, then the same six closing
      // tokens every time.
      IGenericList cachedTokensForValues = new List();
      for (TokenTypes token : definition.getTokens()) {
        cachedTokensForValues.addItem(CachedToken.getOrCreate(token));
      }
      cachedTokensForValues.addItem(CachedToken.getOrCreate(TokenTypes.CATALOG));
      cachedTokensForValues.addItem(CachedToken.getOrCreate(TokenTypes.PERIOD));
      cachedTokensForValues.addItem(CachedToken.getOrCreate(TokenTypes.OPEN_SQUARE_BRACKET));
      cachedTokensForValues.addItem(CachedToken.getOrCreate(TokenTypes.BEGIN));
      cachedTokensForValues.addItem(CachedToken.getOrCreate(TokenTypes.SEPARATOR));
      cachedTokensForValues.addItem(CachedToken.getOrCreate(TokenTypes.CLOSESQUARE_BRACKET));

      tokenListCache.addItem(Integer.valueOf(definition.getType().getId()), cachedTokensForValues);
    }
    // The lexer receives the cached list instance itself on every call for this id, in non-strict
    // mode.
    tokenizer.reset();
    tokenizer.setStrict(false);
    tokenizer.setTokens(tokenListCache.get_Item(Integer.valueOf(definition.getType().getId())));
    return tokenizer;
  }

  /**
   * Tokens are written in the order given, each through CachedToken.getOrCreate.
   */
  public static void appendTokens(ContentLexer tokenizer, TokenTypes... tokens)
  {
    for (TokenTypes token : tokens) {
      tokenizer.writeSeparator(CachedToken.getOrCreate(token));
    }
  }

  private static void writeEnd(ContentLexer tokenizer)
  {
    // Unlike the other contexts, END leaves the lexer non-strict. Strictness is set after the
    // reset here, but before it everywhere else.
    resetAndAppendTokens(tokenizer, new TokenTypes[]{TokenTypes.FUNCTION, TokenTypes.TEXT_ALIGNMENT, TokenTypes.ENDNODE, TokenTypes.PERIOD, TokenTypes.BASEURL, TokenTypes.NAME, TokenTypes.RISKS, TokenTypes.SUBFILTERS, TokenTypes.TOC, TokenTypes.LITERAL, TokenTypes.DICTIONARY_END, TokenTypes.CAPS, TokenTypes.SEPARATOR, TokenTypes.ENDOBJ, TokenTypes.CLOSESQUARE_BRACKET, TokenTypes.TRAILER, TokenTypes.DATE, TokenTypes.PRODUCER, TokenTypes.BOOLEAN, TokenTypes.ERROR, TokenTypes.HIGHLIGHTING, TokenTypes.STREAM, TokenTypes.ENDSTREAM, TokenTypes.OBJ, TokenTypes.STARTXREF, TokenTypes.EOF});
    tokenizer.setStrict(false);
  }

  /**
   * Nothing is reset here. These tokens are added after whatever the lexer already holds.
   */
  public static void writeSeparator(ContentLexer tokenizer)
  {
    appendTokens(tokenizer, new TokenTypes[]{TokenTypes.OPEN, TokenTypes.CHILDREN, TokenTypes.PARENT, TokenTypes.NEXT, TokenTypes.PREV, TokenTypes.FIRST, TokenTypes.LAST, TokenTypes.COUNT, TokenTypes.DEST, TokenTypes.ACTION, TokenTypes.URI, TokenTypes.FLAGS, TokenTypes.COLOR, TokenTypes.STYLE, TokenTypes.TARGET, TokenTypes.OUTLINES});
  }
}
