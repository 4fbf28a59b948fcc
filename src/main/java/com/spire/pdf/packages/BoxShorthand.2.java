package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

public class BoxShorthand extends ValueBase {

    /**
     * Expands a list having 1, 2, or 3 elements into a list having exactly
     * four elements, making it suitable to represent top, right, bottom and
     * left in that order.
     */
    private static IGenericList<Token> expandSides(IGenericList<Token>
                                                                  sides) {
        Token[] fill = new Token[4];
        sides.copyToTArray(fill, 0);
        switch (sides.size()) {
            case 1: {
                fill[3] = fill[2] = fill[1] = sides.get_Item(0);
                break;
            }

            case 2: {
                fill[2] = sides.get_Item(0);
                fill[3] = sides.get_Item(1);
                break;
            }

            case 3: {
                fill[3] = sides.get_Item(1);
                break;
            }

            default: {
                break;
            }
        }
        return ArrayUtil.asList(fill);
    }

    private Operand2 top;

    private Operand2 right;

    private Operand2 bottom;

    private Operand2 left;

    private boolean important;

    /**
     * Creates a new, default box shorthand with a value of 100 for all sides.
     */
    public BoxShorthand() {
        super(Token.createEmpty());
        top = new Operand2(100.0f, DefaultValues2.DEFAULT);
        bottom = left = right = top;
    }

    /**
     * Creates a box shorthand with the given parameters.
     */
    public BoxShorthand(IGenericList<Token> parameters) {
        super(parameters.get_Item(0));
        IGenericList<Token> filtered = new List<>();

        Iterator<Token> iterator = parameters.iterator();
        while (iterator.hasNext()) {
            Token param = iterator.next();
            if (param.getEncodingType() == TokenType.IMPORTANT) {
                if (important == false)
                    important = true;
                else {
                    try {
                        throw new ParseException2(param);
                    } catch (ParseException2 e) {
                        e.printStackTrace();
                    }
                }
            } else {
                filtered.addItem(param);
            }
        }
        if (filtered.size() > 4) {
            try {
                throw new ParseException2(filtered.get_Item(4));
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }

        filtered = expandSides(filtered);
        TokenParserBase op = new OperandParser();
        top = (Operand2) op.parseToken(filtered.get_Item(0));
        right = (Operand2) op.parseToken(filtered.get_Item(1));
        bottom = (Operand2) op.parseToken(filtered.get_Item(2));
        left = (Operand2) op.parseToken(filtered.get_Item(3));
    }

    /**
     * Gets the specified length of the top side.
     */
    public Operand2 getTop() {
        return top;
    }

    /**
     * Gets the specified length of the right side.
     */
    public Operand2 getRight() {
        return right;
    }

    /**
     * Gets the specified length of the bottom side.
     */
    public Operand2 getBottom() {
        return bottom;
    }

    /**
     * Gets the specified length of the left side.
     */
    public Operand2 getLeft() {
        return left;
    }

    /**
     * Gets if the important label should be applied.
     */
    public boolean isImportant() {
        return important;
    }

    /**
     * Sets the important label.
     */
    public void setImportant(boolean value) {
        important = value;
    }

    /**
     * Formats the four sides as CSS text.
     */
    @Override
    public String format() {
        StringBuilder sb = new StringBuilder();
        TextBuilder.appendFormatted(sb, StringDecoderA.decode(""), getTop(), getRight(), getBottom(), getLeft());
        if (isImportant())
            TextBuilder.appendText(sb, DerEncoder2.encode(""));
        return sb.toString();
    }

    /**
     * Returns the box shorthand initialized to the default value.
     */
    public static BoxShorthand createDefault() {
        return new BoxShorthand();
    }
}
