/*
 * Keeps a list of tokens and a list of Quote pairs, takes its first token as the base token, and
 * shows itself by writing out each pair's opening and closing quote.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.util.Iterator;

public class TokenList2 extends TokenBase {
    @Override
    public String toDisplayString() {
        StringBuilder sb = new StringBuilder();
        Iterator it = getQuotes().iterator();
        while (it.hasNext()) {
            Quote q = (Quote) it.next();
            // One formatted piece is appended per quote, in list order, so no quotes gives an
            // empty string.
            TextFormatting.appendFormatted(sb, MessageFormats.getMessage(""), q.getOpenQuote(), q.getCloseQuote());
        }
        return sb.toString();
    }

    public TokenList2(IGenericList<Token> tokens, IGenericList<Quote> quotes) {
        // The token list must hold at least one token, since its first item becomes the base
        // token.
        super(tokens.get_Item(0));
        this.quotes = quotes;
        this.tokens = tokens;
    }

    private IGenericList<Quote> quotes;

    public IGenericList<Quote> getQuotes() {
        return quotes;
    }

    public static TokenList2 createEmpty() {
        // One empty token is supplied so the constructor always has a first item.
        return new TokenList2(ArrayUtil.toList(new Token[]{Token.createEmpty()}), ArrayUtil.toList(new Quote[0]));
    }

    private IGenericList<Token> tokens;
}
