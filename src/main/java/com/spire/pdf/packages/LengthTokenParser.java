/*
 * Turns a token into an Operand2 by looking its content up in a shared pattern table and parsing
 * the matched text as a float with Operand2's default culture. The token's encoding type picks the
 * unit constant attached to the number. parseToken wraps matchesAny and, on a miss, only prints a
 * ParseException2 stack trace and returns null.
 */
package com.spire.pdf.packages;

public class LengthTokenParser extends TokenParserBase<Operand2>
{
    private static FontDirectory sharedTable = null;

    @Override
    public Operand2 parseToken(Token encodedText) {
        Operand2 parseResult = null;
        Operand2[] operand2 = {parseResult};
        boolean isFailed = !matchesAny(encodedText, operand2);
        parseResult = operand2[0];

        if (isFailed) {
           try{
               throw new ParseException2(encodedText);
           } catch (ParseException2 parseException2) {
               parseException2.printStackTrace();
           }
        }

        return parseResult;
    }

    @Override
    public boolean matchesAny(Token encodedText, Operand2[] parseResult) {

        // parseResult must have at least one slot. It is cleared before any check, so a miss
        // always leaves null there.
        MatchResult matchResult = getSharedTable().lookup(encodedText.getContent());
        parseResult[0] = null;

        if (matchResult.isMatched()) {
            float value = FloatUtil.parse(matchResult.getValue(), Operand2.DEFAULT_CULTURE);
            // Encoding types other than the three listed leave the result null, so even a matched
            // table entry yields false.
            switch (encodedText.getEncodingType()) {
                case NAME_TOKEN:
                    parseResult[0] = new Operand2(value, DefaultValues2.VALUE_C);
                    break;
                case INTEGER_TOKEN:
                    parseResult[0] = new Operand2(value, DefaultValues2.VALUE_A);
                    break;
                case REAL_TOKEN:
                    parseResult[0] = new Operand2(value, DefaultValues2.VALUE_B);
                    break;
            }
        }

        return parseResult[0] != null;
    }


    /**
     * The table is built on the first call and the same instance is returned afterwards.
     */
    private static FontDirectory getSharedTable() {
        if (sharedTable != null) {
            return sharedTable;
        }
        else {
            sharedTable = TokenPatterns.create(TokenType.DEFAULT_TYPE, TransformerKind.DEFAULT);
            return sharedTable;
        }

    }
}
