/*
 * Turns a token list into a PropertyCollection with a small state machine. Each recognized token
 * kind adds one property object to the table and moves the state forward. A token whose kind is
 * not allowed in the current state is reported by printing a ParseException2 stack trace, then
 * skipped with the state unchanged, so parsing never fails outright. Entering CONTAINER returns at
 * once, leaving later tokens unread. buildDefaults supplies one default of each property kind the
 * parser can add.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * Parses a token list into a property map. Token groups must appear in a fixed order;
 * a token that arrives out of order is reported and skipped.
 */
public class TokenRuleParser extends ParameterizedBase
{
    /**
     * Used only by newInstance to make an empty copy.
     */
    private TokenRuleParser()
     {

    }
    @Override
    public TokenListBase newInstance()
    {
        return new TokenRuleParser();
    }

    public TokenRuleParser(Token token, IGenericList<Token> values)
    {
        // Tags the rule with TOKEN_328 and passes the token and its values to the base class.
        super(TokenType2.TOKEN_328, token, values);
    }

    @Override
    public PropertyCollection parseTokens(IGenericList<Token> values, PropertyCollection table)
    {
        // An empty incoming table is only reported: the exception is thrown and caught on the
        // spot, its trace is printed, and parsing goes on with that table.
        if (table.getCount()==0)
        {
            try
            {
                throw new ParseException2(getToken());
            }
            catch (ParseException2 e)
            {
                e.printStackTrace();
            }
        }

        State state = State.ROOT;

        for (Token input : values)
        {

            // Tokens of kinds not listed here match no case, so they are passed over with no
            // report and no change of state.
            switch (input.getEncodingType())
            {
                case TOKEN_30:
                case TOKEN_260:
                    // Allowed only before any other group, from ROOT or DONE, where it goes to
                    // FIELD; after ROW it adds a PdfValueList2 and goes to CELL instead. From
                    // FIELD, CELL, GLYPH or BLOCK it is rejected.
                    if(State.ROOT == state  || State.DONE == state )
                    {
                        // Every entry is built from this rule's own token and a fresh empty list;
                        // the input token only chooses the branch.
                        table.put(new InlineProperty(getToken(), new List()));
                        state = State.FIELD;
                        break;
                    }
                    if(State.ROW == state )
                    {
                        table.put(new PdfValueList2(getToken(), new List()));
                        state = State.CELL;
                        break;
                    }
                    try
                    {
                        throw new ParseException2(input);
                    }
                    catch (ParseException2 e)
                    {
                        e.printStackTrace();
                    }

                    break;
                case TOKEN_271:
                case TOKEN_155:
                case TOKEN_207:
                case TOKEN_21:
                case TOKEN_24:
                case TOKEN_154:

                    // Allowed up to FIELD. For example, TOKEN_30 then TOKEN_271 gives FIELD then
                    // ROW, but a second TOKEN_271 is rejected and the state stays ROW.
                    if(State.ROOT == state  || State.DONE == state  || State.FIELD == state )
                    {
                        table.put(new ArrayObject2(getToken(), new List()));
                        state = State.ROW;
                        break;

                    }
                    try
                    {
                        throw new ParseException2(input);
                    }
                    catch (ParseException2 e)
                    {
                        e.printStackTrace();
                    }
                    break;

                case TOKEN_8:
                case TOKEN_94:
                case TOKEN_302:
                case TOKEN_297:
                    // Accepted from every state the loop can be in except BLOCK itself, so a
                    // second font-group token after the first is rejected.
                    if(State.ROOT == state  || State.DONE == state  ||
                            State.FIELD == state  || State.ROW == state  ||
                                    State.CELL == state  || State.GLYPH == state )
                    {
                        table.put(new FontProperty(getToken(), new List()));
                        state = State.BLOCK;
                        break;
                    }
                    try
                    {
                        throw new ParseException2(input);
                    }
                    catch (ParseException2 e)
                    {
                        e.printStackTrace();
                    }
                    break;

                case TOKEN_10:
                case TOKEN_19:
                case TOKEN_201:
                    // Accepted from every state the loop can be in, so the first token of this
                    // group always ends the parse.
                    if(State.ROOT == state  || State.DONE == state  ||
                            State.FIELD == state  || State.ROW == state  ||
                            State.CELL == state  || State.GLYPH == state  ||
                            State.BLOCK == state )
                    {
                        table.put(new SequenceValue(getToken(), new List()));
                        state = State.CONTAINER;
                        break;
                    }
                    try
                    {
                        throw new ParseException2(input);
                    }
                    catch (ParseException2 e)
                    {
                        e.printStackTrace();
                    }
                    break;
                case TOKEN_3:
                case TOKEN_113:
                    // Allowed up to CELL; after GLYPH or BLOCK it is rejected.
                    if(State.ROOT == state  || State.DONE == state  ||
                            State.FIELD == state  || State.ROW == state  ||
                            State.CELL == state )
                    {
                        table.put(new BorderProperty(getToken(), new List()));
                        state = State.GLYPH;
                        break;

                    }
                    try
                    {
                        throw new ParseException2(input);
                    }
                    catch (ParseException2 e)
                    {
                        e.printStackTrace();
                    }
                    break;
                case TOKEN_42:
                case TOKEN_214:
                    // Only as the first accepted token does this add a ListProperty and move to
                    // DONE. Later, TOKEN_214 acts like the sequence group and ends the parse,
                    // while TOKEN_42 is rejected.
                    if(State.ROOT == state )
                    {
                        table.put(new ListProperty(getToken(), new List()));
                        state = State.DONE;
                        break;
                    }
                    if(input.getEncodingType() == TokenType.TOKEN_214)
                    {

                        table.put(new SequenceValue(getToken(), new List()));
                        state = State.CONTAINER;
                        break;
                    }
                    try
                    {
                        throw new ParseException2(input);
                    }
                    catch (ParseException2 e)
                    {
                        e.printStackTrace();
                    }
                    break;
            }
            // A sequence value ends the parsing.
            if(State.CONTAINER == state )
            {
                return table;
            }
        }

        // Reached when the tokens run out without a sequence group, returning whatever entries
        // were added so far.
        return table;
    }

    @Override
    public PropertyCollection buildDefaults()
    {
        // Holds one default for each of the seven property kinds parseTokens can add.
        PropertyCollection result = new PropertyCollection();
        result.put(ListProperty.empty());
        result.put(SequenceValue.ofDefault());
        result.put(InlineProperty.createDefault());
        result.put(PdfValueList2.createDefault());
        result.put(ArrayObject2.createEmpty());
        result.put(BorderProperty.createDefault());
        result.put(FontProperty.createDefault());
        return result;
    }

    /**
     * How far the parse has got: which token group came last. Groups must come in this order.
     */
    private enum State
    {
        /**
         * ROOT is the start state, and DONE accepts the same groups as ROOT except a second
         * TOKEN_42.
         */
        ROOT,
        FIELD,
        ROW,
        CELL,
        GLYPH,
        BLOCK,
        /**
         * CONTAINER is final: parseTokens returns as soon as it is entered, so no case ever tests
         * for it.
         */
        CONTAINER,
        DONE
    }
}
