/*
 * Converts between the border style keywords and BorderStyleToken values in three ways. tryParse
 * looks text up by its position in keywords, tryRead maps a token's encoding type, and format
 * turns a value back into its keyword. Parsed and read values come back through slot 0 of the
 * caller's array, and the boolean tells whether they succeeded.
 */
package com.spire.pdf.packages;

public class BorderStyleConverter extends ValueConverter<BorderStyleToken>
    {
    /**
     * Kept in alphabetical order because tryParse maps each position to a style: 0 is dashed, 6 is
     * none and 9 is solid. Inserting or reordering a keyword moves every later entry onto the
     * wrong style.
     */
    private final static StringIndex keywords = new StringIndex("dashed", "dotted", "double", 
            "groove", "hidden", "inset", "none", "outset", "ridge", "solid");

    /**
     * Lowercases the text first, so "Inset" and "INSET" both find index 5 and give INSET. Any
     * index outside 0 to 9 reaches the default and throws IllegalArgumentException instead of
     * returning false, and a null token fails at toLowerCase with NullPointerException.
     */
    @Override
    public boolean tryParse(String token, BorderStyleToken[] result)
        {
        switch (keywords.indexOf(token.toLowerCase()))
            {
        case 0:
            {
            result[0] = BorderStyleToken.DASHED;
            return true;
            }
        case 1:
            {
            result[0] = BorderStyleToken.DOTTED;
            return true;
            }
        case 2:
            {
            result[0] = BorderStyleToken.DOUBLE;
            return true;
            }
        case 3:
            {
            result[0] = BorderStyleToken.GROOVE;
            return true;
            }
        case 4:
            {
            result[0] = BorderStyleToken.HIDDEN;
            return true;
            }
        case 5:
            {
            result[0] = BorderStyleToken.INSET;
            return true;
            }
        case 6:
            {
            result[0] = BorderStyleToken.NONE;
            return true;
            }
        case 7:
            {
            result[0] = BorderStyleToken.OUTSET;
            return true;
            }
        case 8:
            {
            result[0] = BorderStyleToken.RIDGE;
            return true;
            }
        case 9:
            {
            result[0] = BorderStyleToken.SOLID;
            return true;
            }
        default:
            throw new IllegalArgumentException("value");
            }
        }

    /**
     * Maps each of the ten border style encoding types to the matching value. For any other token
     * it stores what BorderStyleToken.fromString gives for the text of TokenType.UNKNOWN and
     * returns false, so callers must check the result before using slot 0.
     */
    @Override
    public boolean tryRead(Token token, BorderStyleToken[] result)
        {
        switch (token.getEncodingType())
            {
            case DASHED:
                {
                result[0] = BorderStyleToken.DASHED;
                return true;
                }
            case DOTTED:
                {
                result[0] = BorderStyleToken.DOTTED;
                return true;
                }
            case DOUBLE:
                {
                result[0] = BorderStyleToken.DOUBLE;
                return true;
                }
            case GROOVE:
                {
                result[0] = BorderStyleToken.GROOVE;
                return true;
                }
            case HIDDEN:
                {
                result[0] = BorderStyleToken.HIDDEN;
                return true;
                }
            case INSET:
                {
                result[0] = BorderStyleToken.INSET;
                return true;
                }
            case NONE:
                {
                result[0] = BorderStyleToken.NONE;
                return true;
                }
            case OUTSET:
                {
                result[0] = BorderStyleToken.OUTSET;
                return true;
                }
            case RIDGE:
                {
                result[0] = BorderStyleToken.RIDGE;
                return true;
                }
            case SOLID:
                {
                result[0] = BorderStyleToken.SOLID;
                return true;
                }
            default:
                result[0] = BorderStyleToken.fromString(TokenType.UNKNOWN.getText());
                return false;
            }
        }

    /**
     * Inverse of tryParse, since each string here is the lowercase keyword at the matching index;
     * format followed by tryParse gives back the same value. A null value throws
     * NullPointerException from the enum switch.
     */
    @Override
    public String format(BorderStyleToken value)
        {
        switch(value)
	        {
		        case DASHED: return "dashed";
		        case DOTTED: return "dotted";
		        case DOUBLE: return "double";
		        case GROOVE: return "groove";
		        case HIDDEN: return "hidden";
		        case INSET: return "inset";
		        case NONE: return "none";
		        case OUTSET: return "outset";
		        case RIDGE: return "ridge";
		        case SOLID: return "solid";
		        default: throw new IllegalArgumentException("value");
	        }
		
        }
    }
