package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * Reads the value of a property that is a sequence of tokens ({@link ParsedSequence}): the value
 * tokens in their order, white space and comments left out. A sequence needs at least one value
 * token; with none, the result's status is NO_VALUE and its token the empty one.
 */
public class SequenceReader {
    private final SequenceReadResult result;

    /**
     * @param property the token that names the property
     * @param tokens the tokens after it
     */
    public SequenceReader(Token property, IGenericList<Token> tokens) {
        List<Token> items = new List<Token>();
        // The scanner gives only value tokens, skipping white space and comments.
        TokenScanner scanner = new TokenScanner(property, tokens);
        while (scanner.scan()) {
            items.add(scanner.getToken());
        }
        // The result is fixed once here; getResult never reads the tokens again.
        this.result = items.size() > 0
                ? new SequenceReadResult(SequenceReadResult.Status.SUCCESS, items, items.get_Item(0))
                : new SequenceReadResult(SequenceReadResult.Status.NO_VALUE, items, Token.createEmpty());
    }

    public SequenceReadResult getResult() {
        return result;
    }
}
