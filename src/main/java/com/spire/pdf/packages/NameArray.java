/*
 * Parses a token list into a SideValues holding four parts: object number, generation, type and
 * offset. A lone value token as first item sets all four parts to itself; otherwise the first
 * token's text is lexed again and the four parts are read in that fixed order, each either as a
 * plain value token or as an operand produced by OperandParser.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class NameArray extends TokenListBase<SideValues> {
    @Override
    public SideValues parseValues(IGenericList<Token> values) {
        if (values.size() == 0) {
            try {
                throw new ParseException2(getToken());
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }

        // The first item determines the format.
        Token token = values.get_Item(0);

        if (token.getEncodingType() == TokenType.VALUE) {
            // A single value token fills every field.
            SideValues obj = new SideValues();

            obj.setObjectNumber(token);
            obj.setGeneration(token);
            obj.setType(token);
            obj.setOffset(token);

            return obj;
        }

        if (token.getEncodingType() != TokenType.START) {
            try {
                throw new ParseException2(getToken());
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }

        SideValues entry = new SideValues();

        // The first token's text is tokenized again with the ALL, ORDERED and UNORDERED
        // number-list modes combined into one flag set, giving the cursor that the four parts walk
        // over.
        CssLexer cursor = TokenIterator.createForType(token.getText(), NumberListMode.fromFlags(NumberListMode.ALL.getFlags()
                | NumberListMode.ORDERED.getFlags() | NumberListMode.UNORDERED.getFlags()));
        // Shared by all four parts: each parse receives, and then replaces, the operand left by
        // the previous part.
        Operand2 operand = null;

        // Read the object number.
        cursor.hasNext();

        // A value token is stored as is; any other token goes through OperandParser and is stored
        // together with its operand.
        switch (cursor.next().getEncodingType()) {
            case VALUE:
                entry.setObjectNumber(cursor.next());
                break;

            default: {
                // The one-element array is tryParse's out parameter; its content is copied back
                // into operand afterwards.
                Operand2[] parsed = {operand};
                boolean failed = !new OperandParser().tryParse(cursor.next(), parsed);
                operand = parsed[0];

                if (failed) {
                    try {
                        throw new ParseException2(cursor.next());
                    } catch (ParseException2 e) {
                        e.printStackTrace();
                    }
                }

                entry.setObjectNumberOperand(cursor.next(), operand);
                break;
            }
        }

        // Second part: the generation, handled the same way as the object number.
        cursor.hasNext();

        switch (cursor.next().getEncodingType()) {
            case VALUE:
                entry.setGeneration(cursor.next());
                break;

            default: {
                Operand2[] parsed = {operand};
                boolean failed = !new OperandParser().tryParse(cursor.next(), parsed);
                operand = parsed[0];

                if (failed) {
                    try {
                        throw new ParseException2(cursor.next());
                    } catch (ParseException2 e) {
                        e.printStackTrace();
                    }
                }

                entry.setGenerationOperand(cursor.next(), operand);
                break;
            }
        }

        // Third part: the type.
        cursor.hasNext();

        switch (cursor.next().getEncodingType()) {
            case VALUE:
                entry.setType(cursor.next());
                break;

            default: {
                Operand2[] parsed = {operand};
                boolean failed = !new OperandParser().tryParse(cursor.next(), parsed);
                operand = parsed[0];

                if (failed) {
                    try {
                        throw new ParseException2(cursor.next());
                    } catch (ParseException2 e) {
                        e.printStackTrace();
                    }
                }

                entry.setTypeOperand(cursor.next(), operand);
                break;
            }
        }

        // Fourth and last part: the offset; both branches return the finished entry from here.
        cursor.hasNext();

        switch (cursor.next().getEncodingType()) {
            case VALUE:
                entry.setOffset(cursor.next());
                return entry;

            default: {
                Operand2[] parsed = {operand};
                boolean failed = !new OperandParser().tryParse(cursor.next(), parsed);
                operand = parsed[0];

                if (failed) {
                    try {
                        throw new ParseException2(cursor.next());
                    } catch (ParseException2 e) {
                        e.printStackTrace();
                    }
                }

                entry.setOffsetOperand(cursor.next(), operand);
                return entry;
            }
        }
    }

    /**
     * Wraps an already parsed SideValues under the NAME_ARRAY token type.
     */
    public NameArray(SideValues value) {
        super(TokenType2.NAME_ARRAY, value);
    }

    /**
     * Starts from SideValues.createEmpty rather than null.
     */
    public static NameArray createEmpty() {
        return new NameArray(SideValues.createEmpty());
    }

    @Override
    public TokenListBase<SideValues> newInstance() {
        return new NameArray();
    }

    private NameArray() {
        super();
    }

    /**
     * Keeps the owning token and its child tokens under the NAME_ARRAY type.
     */
    public NameArray(Token token, IGenericList<Token> values) {
        super(TokenType2.NAME_ARRAY, token, values);
    }
}
