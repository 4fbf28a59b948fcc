/*
 * Reads a short token sequence into an expression of up to three operands plus an optional color
 * annotation, and renders it back as text. The no-argument constructor or a one-token list gives a
 * simple expression with no operands; longer lists are read by position, with OperandParser for
 * operands and TokenResultParser for color settings. Parse failures only print a stack trace, so
 * construction goes on and each affected field keeps whatever the parser left in its slot.
 * getValue and toText read only what the constructor filled.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ParsedExpression extends TokenBase {
    /**
     * True for the empty or single-token form; toText then writes no operands.
     */
    private boolean simple;

    private Operand2 firstOperand;

    private Operand2 secondOperand;

    private Operand2 thirdOperand;

    /**
     * Set only when a color setting was parsed from the third or fourth token.
     */
    private Annotation2 annotation;

    /**
     * Converts the annotation's color setting, or returns null without an annotation.
     */
    public ArgbColor getValue() {
        if (annotation != null) {
            return ArgbColor.fromSetting(annotation.getColorSetting());
        } else {
            return null;
        }
    }

    /**
     * Same result as the no-argument constructor: a simple expression.
     */
    public static ParsedExpression empty() {
        return new ParsedExpression();
    }

    /**
     * Non-simple text always includes the first two operands, then the third operand and the
     * annotation only when present.
     */
    @Override
    public String toText() {
        StringBuilder sb = new StringBuilder();

        if (isSimple()) {
            TextBuilder.appendEmpty(sb, "");
        } else {
            TextBuilder.appendFormatted(sb, FormatVersion.decodeString(""),
                    firstOperand, secondOperand);

            if (thirdOperand != null) {
                TextBuilder.appendFormatted(sb, StreamUtil.unscramble(""), thirdOperand);
            }

            if (annotation != null) {
                TextBuilder.appendFormatted(sb, FormatVersion.decodeString(""), annotation);
            }
        }

        return sb.toString();
    }

    public Operand2 getFirstOperand() {
        return firstOperand;
    }

    public Operand2 getThirdOperand() {
        return thirdOperand;
    }

    public Operand2 getSecondOperand() {
        return secondOperand;
    }

    public boolean isSimple() {
        return simple;
    }

    public ParsedExpression() {
        super(Token.createEmpty());
        simple = true;
    }

    public ParsedExpression(IGenericList<Token> tokens) {
        // The first token becomes the base token; a lone token is expected to be of TYPE_214.
        super(tokens.get_Item(0));
        if (tokens.size() == 1) {
            TokenType type = tokens.get_Item(0).getEncodingType();
            if (TokenType.TYPE_214 != type) {
                try {
                    throw new ParseException2(tokens.get_Item(0));
                } catch (ParseException2 e) {
                    e.printStackTrace();
                }
            }
            simple = true;
        } else {
            simple = false;
            {
                // Each one-element array acts as an out slot for tryParse; its content is copied
                // back whether or not parsing succeeded.
                Operand2[] tempOut_firstOperand = {firstOperand};
                boolean tempVar = !new OperandParser(false).tryParse(tokens.get_Item(0), tempOut_firstOperand);
                firstOperand = tempOut_firstOperand[0];
                if (tempVar) {
                    try {
                        throw new ParseException2(tokens.get_Item(0));
                    } catch (ParseException2 e) {
                        e.printStackTrace();
                    }
                }
            }
            {
                Operand2[] tempOut_secondOperand = {secondOperand};
                boolean tempVar2 = !new OperandParser(false).tryParse(tokens.get_Item(1), tempOut_secondOperand);
                secondOperand = tempOut_secondOperand[0];
                if (tempVar2) {
                    try {
                        throw new ParseException2(tokens.get_Item(1));
                    } catch (ParseException2 e) {
                        e.printStackTrace();
                    }
                }
            }
            // With exactly three tokens, the third token's type sets its role: any of the eight
            // listed types makes it a third operand, anything else is parsed as a color setting
            // for an annotation.
            if (tokens.size() == 3) {
                TokenType type = tokens.get_Item(2).getEncodingType();
                if (TokenType.TYPE_103 == type || TokenType.TYPE_289 == type
                        || TokenType.TYPE_71 == type || TokenType.TYPE_106 == type
                        || TokenType.TYPE_205 == type || TokenType.TYPE_23 == type || TokenType.TYPE_73 == type || TokenType.TYPE_72 == type) {
                    {
                        Operand2[] tempOut_thirdOperand = {thirdOperand};
                        boolean tempVar3 = !new OperandParser(false).tryParse(tokens.get_Item(2), tempOut_thirdOperand);
                        thirdOperand = tempOut_thirdOperand[0];
                        if (tempVar3) {
                            try {
                                throw new ParseException2(tokens.get_Item(2));
                            } catch (ParseException2 e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    ColorSetting colorSetting = null;
                    {
                        ColorSetting[] tempOut_colorSetting = {colorSetting};
                        boolean tempVar4 = !new TokenResultParser().tryParse(tokens.get_Item(2), tempOut_colorSetting);
                        colorSetting = tempOut_colorSetting[0];
                        if (tempVar4) {
                            try {
                                throw new ParseException2(tokens.get_Item(2));
                            } catch (ParseException2 e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    annotation = new Annotation2(tokens.get_Item(2), colorSetting);
                }
            } else if (tokens.size() == 4) {
                {
                    // With four tokens the third is always an operand, and the color setting
                    // parsed from the fourth is paired with the third token in the annotation.
                    Operand2[] tempOut_thirdOperand2 = {thirdOperand};
                    boolean tempVar6 = !new OperandParser(false).tryParse(tokens.get_Item(2), tempOut_thirdOperand2);
                    thirdOperand = tempOut_thirdOperand2[0];
                    if (tempVar6) {
                        try {
                            throw new ParseException2(tokens.get_Item(2));
                        } catch (ParseException2 e) {
                            e.printStackTrace();
                        }
                    }
                }
                ColorSetting colorSetting = null;
                {
                    ColorSetting[] tempOut_colorSetting2 = {colorSetting};
                    boolean tempVar7 = !new TokenResultParser().tryParse(tokens.get_Item(3), tempOut_colorSetting2);
                    colorSetting = tempOut_colorSetting2[0];
                    if (tempVar7) {
                        try {
                            throw new ParseException2(tokens.get_Item(3));
                        } catch (ParseException2 e) {
                            e.printStackTrace();
                        }
                    }
                }
                annotation = new Annotation2(tokens.get_Item(2), colorSetting);
            } else if (tokens.size() > 4) {
                try {
                    throw new ParseException2(tokens.get_Item(4));
                } catch (ParseException2 e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
