/*
 * Parses the tokens of a CSS page size into three parts. Orientation and auto keywords set
 * altValue, named paper sizes set value, and any other token is parsed as an operand, first
 * filling operand and then secondOperand. getCssText writes the parts back: a named size wins over
 * the operands, and the keyword follows after a space.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.util.Iterator;

public class SizeSpec extends TokenBase {
    private Operand2 operand;
    private Integer altValue;
    private Operand2 secondOperand;
    private Integer value;

    @Override
    public String getCssText() {
        StringBuilder buffer = new StringBuilder();
        // For example, tokens A4 and landscape produce the named-size text, a space, then the
        // orientation text.
        if (this.getValue() != null) {
            ValueConverter handler = TypeHandlerRegistry.getHandler(VariantConverter.typeOf(IntegerConverter.class));
            ArgumentBuilder.appendNullSafe(buffer, handler.format(this.getValue()));
        } else if (this.getFirstOperand() != null) {
            // After construction secondOperand is never null when operand is set, so both values
            // are always filled into the pooled pattern.
            ArgumentBuilder.appendFormatted(buffer, StringPool.unscramble(""), this.getFirstOperand(), this.getSecondOperand());
        }
        if (this.getAltValue() != null) {
            if (buffer.length() != 0) {
                ArgumentBuilder.appendNullSafe(buffer, " ");
            }
            ArgumentBuilder.appendNullSafe(buffer, TypeHandlerRegistry.getHandler(VariantConverter.typeOf(IntegerConverterAlt.class)).format(this.getAltValue()));
        }
        return buffer.toString();
    }

    public static SizeSpec createAuto() {
        // Built from a single auto token, so only altValue is set.
        return new SizeSpec(ArrayUtil.asList(new Token[] { new Token("auto", TokenType.AUTO, SourcePosition.empty()) }));
    }

    public SizeSpec(final IGenericList<Token> tokens) {
        super(Token.createEmpty());
        final Iterator<Token> iterator = tokens.iterator();
        while (iterator.hasNext()) {
            final Token token = iterator.next();
            this.addToken(token);
        }
        // A single operand applies to both dimensions.
        if (this.operand != null && this.secondOperand == null) {
            this.secondOperand = this.operand;
        }
    }

    public Operand2 getFirstOperand() {
        return this.operand;
    }

    public Operand2 getSecondOperand() {
        return this.secondOperand;
    }

    public Integer getValue() {
        return this.value;
    }

    public Integer getAltValue() {
        return this.altValue;
    }

    private void addToken(final Token token) {
        switch (token.getType()) {
            case AUTO:
            case PORTRAIT:
            case LANDSCAPE: {
                // A later keyword of this group overwrites an earlier one, and the same holds for
                // named sizes below.
                this.altValue = (Integer) TypeHandlerRegistry.getHandler(VariantConverter.typeOf(IntegerConverterAlt.class)).read4(token);
                break;
            }
            case A3:
            case A4:
            case A5:
            case B4:
            case B5:
            case LETTER:
            case LEGAL:
            case LEDGER: {
                this.value = (Integer) TypeHandlerRegistry.getHandler(VariantConverter.typeOf(IntegerConverter.class)).read4(token);
                break;
            }
            default: {
                // Operands fill the first slot and then the second, in token order.
                final Operand2 tempOperand = new OperandParser(false).parse(token);
                if (this.operand == null) {
                    this.operand = tempOperand;
                    break;
                }
                if (this.secondOperand == null) {
                    this.secondOperand = tempOperand;
                    break;
                }
                try {
                    // A third operand throws ParseException2, which is caught at once and printed.
                    // The token is dropped and construction continues.
                    throw new ParseException2(token);
                }
                catch (ParseException2 e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
