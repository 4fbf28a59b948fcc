/*
 * Groups a flat list of tokens into entries and renders those entries back as text; each entry
 * holds up to four parsed operands, an optional annotation and a marker flag. The list constructor
 * walks the tokens once. Operand tokens fill the entry's slots in order, group tokens attach an
 * annotation, and a GROUP_END token closes the current entry. Problems are reported by creating,
 * catching and printing a ParseException2, so construction always finishes with whatever was
 * collected.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class TokenSequence extends TokenBase {

    /**
     * Set to true only by the no-argument constructor and the single-token path; a sequence built
     * from several tokens leaves it false.
     */
    private boolean wellFormed;

    /**
     * Slots are filled by position: the first operand becomes value, then argument, operator and
     * key in that order.
     */
    private static class Entry {
        private Operand2 value;
        private Operand2 argument;
        private Operand2 operator;
        private Operand2 key;
        private Annotation2 annotation;
        private boolean marked;

        public void setValue(final Operand2 value) {
            this.value = value;
        }

        public void setOperator(final Operand2 operator) {
            this.operator = operator;
        }

        public void setArgument(final Operand2 argument) {
            this.argument = argument;
        }

        public void setKey(final Operand2 key) {
            this.key = key;
        }

        public void setAnnotation(final Annotation2 annotation) {
            this.annotation = annotation;
        }

        public void setMarked(final boolean marked) {
            this.marked = marked;
        }

        public Operand2 getValue() {
            return value;
        }

        public Operand2 getArgument() {
            return argument;
        }

        public Operand2 getOperator() {
            return operator;
        }

        public Operand2 getKey() {
            return key;
        }

        public Annotation2 getAnnotation() {
            return annotation;
        }

        public boolean isMarked() {
            return marked;
        }
    }

    /**
     * Only the list constructor adds entries, and getEntries hands out this same list.
     */
    private IGenericList<Entry> entries = new List<>();

    public TokenSequence() {
        super(Token.createEmpty( ));
		wellFormed = true;
    }

    public TokenSequence(IGenericList<Token> tokens) {
        // The first token becomes the base token before any checks, so the list must hold at least
        // one element; the loop below processes that token again.
        super(tokens.get_Item(0));

        if (tokens.size() == 1) {
            // A lone token that is not ROOT is only reported, and the sequence is still marked
            // well-formed.
            if (tokens.get_Item(0).getEncodingType() != (TokenType.ROOT)) {
                try {
                    throw new ParseException2(tokens.get_Item(0));
                } catch (ParseException2 e) {
                    e.printStackTrace();
                }
            }
            wellFormed = true;
        } else {
            // Counts operands within the current entry and restarts at 1 after each GROUP_END.
            int position = 1;
            Entry entry = new Entry();

            for (Token token : tokens) {
                if (TokenType.MARKER == token.getEncodingType()) {
                    entry.setMarked(true);
                } else if (isOperandToken(token)) {
                    OperandParser operandParser = new OperandParser(false);
                    final Operand2 operand = operandParser.parse(token);
                    // For example, three operand tokens fill value, argument and operator in turn;
                    // a fifth operand before GROUP_END reaches default, is reported and is
                    // dropped.
                    switch (position++) {
                        case 1:
                            entry.setValue(operand);
                            break;
                        case 2:
                            entry.setArgument(operand);
                            break;
                        case 3:
                            entry.setOperator(operand);
                            break;
                        case 4:
                            entry.setKey(operand);
                            break;
                        default:
                            try {
                                throw new ParseException2(token);
                            } catch (ParseException2 e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                } else if (isGroupToken(token)) {
                    final TokenResultParser annotationParser = new TokenResultParser();
                    final ColorSetting as = annotationParser.parseToken(token);
                    // If another group token arrives in the same entry, it replaces this
                    // annotation.
                    entry.setAnnotation(new Annotation2(token, as));
                } else if (token.getEncodingType() == (TokenType.GROUP_END)) {
                    // An entry closed without both a value and an argument is reported but is
                    // still added.
                    if (null == entry.getValue() || null == entry.getArgument()) {
                        try {
                            throw new ParseException2(token);
                        } catch (ParseException2 e) {
                            e.printStackTrace();
                        }
                    }
                    entries.addItem(entry);
                    entry = new Entry();
                    position = 1;
                } else {
                    try {
                        throw new ParseException2(token);
                    } catch (ParseException2 e) {
                        e.printStackTrace();
                    }
                }
            }
            // The trailing entry is always added. A list ending in GROUP_END therefore gains an
            // empty last entry, which is reported here: [OPERAND_1, OPERAND_2, GROUP_END] yields
            // one full entry and then one empty entry.
            if (null == entry.getValue() || null == entry.getArgument()) {
                try {
                    throw new ParseException2(tokens.get_Item(tokens.size() - 1));
                } catch (ParseException2 e) {
                    e.printStackTrace();
                }
            }
            entries.addItem(entry);
        }
    }

    public IGenericList<Entry> getEntries() {
        return entries;
    }

    public boolean isWellFormed() {
        return wellFormed;
    }

    private static boolean isOperandToken(Token token) {
        return token.getEncodingType() == (TokenType.OPERAND_1) ||
                token.getEncodingType() == (TokenType.OPERAND_2) ||
                token.getEncodingType() == (TokenType.OPERAND_3) ||
                token.getEncodingType() == (TokenType.OPERAND_4) ||
                token.getEncodingType() == (TokenType.OPERAND_5) ||
                token.getEncodingType() == (TokenType.OPERAND_6) ||
                token.getEncodingType() == (TokenType.OPERAND_7) ||
                token.getEncodingType() == (TokenType.OPERAND_8);
    }

    private static boolean isGroupToken(Token token) {
        return token.getEncodingType() == (TokenType.GROUP_1) ||
                token.getEncodingType() == (TokenType.GROUP_2) ||
                token.getEncodingType() == (TokenType.GROUP_3);
    }

    public static TokenSequence empty() {
        return new TokenSequence();
    }

    @Override
    public String toString() {
        final StringBuilder tokenContent = new StringBuilder();
        int keyIndex;

        // Each piece is given a " " prefix unless the builder is still empty, so the text never
        // starts with a space.
        for (keyIndex = 0; keyIndex < getEntries().size(); ++keyIndex) {
            final Entry entry = getEntries().get_Item(keyIndex);
            if (entry.isMarked()) {
                ArgumentBuilder.appendFormatted(tokenContent,
                        PngPredictor.decodeString(""),
                        tokenContent.length() == 0 ? "" : " ");
            }
            // Value and argument are written for every entry even when they are null, while
            // operator, key and annotation are written only when set.
            ArgumentBuilder.appendFormatted(tokenContent,
                    KeywordLookup.lookup(""),
                    entry.getValue(), entry.getArgument(), tokenContent.length() == 0 ? "" : " ");

            if (null != entry.getOperator()) {
                ArgumentBuilder.appendFormatted(tokenContent,
                        PngPredictor.decodeString(""),
                        entry.getOperator(), tokenContent.length() == 0 ? "" : " ");
            }
            if (null != entry.getKey()) {
                ArgumentBuilder.appendFormatted(tokenContent,
                        KeywordLookup.lookup(""),
                        entry.getKey(), tokenContent.length() == 0 ? "" : " ");
            }
            if (null != entry.getAnnotation()) {
                ArgumentBuilder.appendFormatted(tokenContent,
                        PngPredictor.decodeString(""),
                        entry.getAnnotation(), tokenContent.length() == 0 ? "" : " ");
            }
            // The separator goes between entries but not after the last one.
            if (keyIndex != getEntries().size() - 1) {
                ArgumentBuilder.appendNullSafe(tokenContent, "");
            }
        }
        return tokenContent.toString();
    }
}
