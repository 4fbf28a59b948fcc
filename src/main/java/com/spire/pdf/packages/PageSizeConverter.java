/*
 * Converts between the IntegerConverter page-size constants and their two outside forms, parsed
 * tokens and lowercase names. tryParseToken switches on a token's encoding type, tryParseString
 * looks up the name's position in PAGE_NAMES, and format turns a constant back into text. The two
 * parse methods handle unknown input differently: the token form reports failure, and the string
 * form throws.
 */
package com.spire.pdf.packages;

public class PageSizeConverter extends BaseConverter<IntegerConverter> {
    private static final StringIndex PAGE_NAMES;

    @Override
    public boolean tryParseToken(final Token typeName, final IntegerConverter[] ret) {
        switch (typeName.getEncodingType()) {
            case DEFAULT_SIZE_TOKEN: {
                ret[0] = IntegerConverter.DEFAULT_SIZE;
                break;
            }
            
            case LEGAL_TOKEN:{
                ret[0] = IntegerConverter.LEGAL;
                break;
            }
            
            case LETTER_TOKEN:{
                ret[0] = IntegerConverter.LETTER;
                break;
            }
            
            case THIRD_SIZE_TOKEN:{
                ret[0] = IntegerConverter.THIRD_SIZE;
                break;
            }
            
            case FIRST_SIZE_TOKEN:{
                ret[0] = IntegerConverter.FIRST_SIZE;
                break;
            }
            
            case SECOND_SIZE_TOKEN:{
                ret[0] = IntegerConverter.SECOND_SIZE;
                break;
            }
            
            case FOURTH_SIZE_TOKEN:{
                ret[0] = IntegerConverter.FOURTH_SIZE;
                break;
            }
            
            case LEDGER_TOKEN:{
                ret[0] = IntegerConverter.LEDGER;
                break;
            }
            default:{
                ret[0] = IntegerConverter.DEFAULT_SIZE;
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean tryParseString(final String value, final IntegerConverter[] ret) {
        // The value is lowercased with the default locale before the lookup, so "Legal" gives
        // "legal", position 6, and LEGAL. A null value throws from toLowerCase, and a name that is
        // not found throws IllegalArgumentException instead of returning false.
        switch (PageSizeConverter.PAGE_NAMES.indexOf(value.toLowerCase())) {
            case 0: {
                ret[0] = IntegerConverter.DEFAULT_SIZE;
                break;
            }
            case 1: {
                ret[0] = IntegerConverter.FIRST_SIZE;
                break;
            }
            case 2: {
                ret[0] = IntegerConverter.SECOND_SIZE;
                break;
            }
            case 3: {
                ret[0] = IntegerConverter.THIRD_SIZE;
                break;
            }
            case 4: {
                ret[0] = IntegerConverter.FOURTH_SIZE;
                break;
            }
            case 5: {
                ret[0] = IntegerConverter.LETTER;
                break;
            }
            case 6: {
                ret[0] = IntegerConverter.LEGAL;
                break;
            }
            case 7: {
                ret[0] = IntegerConverter.LEDGER;
                break;
            }
            default: {
                throw new IllegalArgumentException("value");
            }
        }
        return true;
    }

    @Override
    public String format(final IntegerConverter value) {
        // Only LETTER, LEGAL and LEDGER get names of their own here. The other five sizes all give
        // the same empty string, so format cannot tell them apart.
        switch (value) {
            case LETTER: {
                return "letter";
            }
            case LEGAL: {
                return "legal";
            }
            case LEDGER: {
                return "ledger";
            }
            case SECOND_SIZE:
            case THIRD_SIZE:
            case FIRST_SIZE:
            case FOURTH_SIZE:
            case DEFAULT_SIZE: {
                return "";
            }
            default: {
                throw new IllegalArgumentException("value");
            }
        }
    }

    static {
        // The position of each name must match the case numbers in tryParseString: positions 5, 6
        // and 7 are letter, legal and ledger. Reordering these arguments would change which
        // constant a name parses to.
        PAGE_NAMES = new StringIndex("", "", "", "", "", "letter", "legal", "ledger");
    }
}
