package com.spire.pdf.packages;

public class BorderStyleConverter extends ValueConverter<BorderStyle>
    {
    private final static StringIndex keywords = new StringIndex("dashed", "dotted", "double", 
            "groove", "hidden", "inset", "none", "outset", "ridge", "solid");

    @Override
    public boolean tryParse(String token, BorderStyle[] result)
        {
        switch (keywords.indexOf(token.toLowerCase()))
            {
        case 0:
            {
            result[0] = BorderStyle.DASHED;
            return true;
            }
        case 1:
            {
            result[0] = BorderStyle.DOTTED;
            return true;
            }
        case 2:
            {
            result[0] = BorderStyle.DOUBLE;
            return true;
            }
        case 3:
            {
            result[0] = BorderStyle.GROOVE;
            return true;
            }
        case 4:
            {
            result[0] = BorderStyle.HIDDEN;
            return true;
            }
        case 5:
            {
            result[0] = BorderStyle.INSET;
            return true;
            }
        case 6:
            {
            result[0] = BorderStyle.NONE;
            return true;
            }
        case 7:
            {
            result[0] = BorderStyle.OUTSET;
            return true;
            }
        case 8:
            {
            result[0] = BorderStyle.RIDGE;
            return true;
            }
        case 9:
            {
            result[0] = BorderStyle.SOLID;
            return true;
            }
        default:
            throw new IllegalArgumentException("value");
            }
        }

    @Override
    public boolean tryRead(Token token, BorderStyle[] result)
        {
        switch (token.getEncodingType())
            {
            case DASHED:
                {
                result[0] = BorderStyle.DASHED;
                return true;
                }
            case DOTTED:
                {
                result[0] = BorderStyle.DOTTED;
                return true;
                }
            case DOUBLE:
                {
                result[0] = BorderStyle.DOUBLE;
                return true;
                }
            case GROOVE:
                {
                result[0] = BorderStyle.GROOVE;
                return true;
                }
            case HIDDEN:
                {
                result[0] = BorderStyle.HIDDEN;
                return true;
                }
            case INSET:
                {
                result[0] = BorderStyle.INSET;
                return true;
                }
            case NONE:
                {
                result[0] = BorderStyle.NONE;
                return true;
                }
            case OUTSET:
                {
                result[0] = BorderStyle.OUTSET;
                return true;
                }
            case RIDGE:
                {
                result[0] = BorderStyle.RIDGE;
                return true;
                }
            case SOLID:
                {
                result[0] = BorderStyle.SOLID;
                return true;
                }
            default:
                result[0] = BorderStyle.fromString(TokenType.UNKNOWN.getText());
                return false;
            }
        }

    @Override
    public String format(BorderStyle value)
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
