package com.spire.pdf.packages;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses a number token of a style sheet, such as "12px", "50%" or "1.5", into an operand: the
 * number and its unit. The unit is the DefaultValues2 constant whose name is the unit's (case
 * aside; "%" is PERCENT); a number without a unit has the unit NUMBER. A parser that does not
 * allow unitless numbers takes one only when it is zero, as for lengths.
 */
public class OperandParser extends TokenParserBase<Operand2> {
    /**
     * Group 1 is the number, such as "12", "1.", ".5" or "1e3". Group 2 is "%", letters, or empty.
     */
    private static final Pattern NUMBER = Pattern.compile(
            "([+-]?(?:\\d+(?:\\.\\d*)?|\\.\\d+)(?:[eE][+-]?\\d+)?)(%|[A-Za-z]*)");

    private final boolean allowUnitless;

    public OperandParser() {
        this(false);
    }

    public OperandParser(boolean allowUnitless) {
        this.allowUnitless = allowUnitless;
    }

    /** Parses the token; a token that is not a number of an allowed unit throws ParseException2. */
    public Operand2 parse(Token token) {
        Operand2[] result = { null };
        if (!this.tryParse(token, result)) {
            throw new ParseException2(token);
        }
        return result[0];
    }

    /** Parses the token into result[0]; says whether it was a number of an allowed unit. */
    public boolean tryParse(Token token, Operand2[] result) {
        // Cleared first, so every failed parse leaves null.
        result[0] = null;
        String text = token.getText();
        if (text == null) {
            return false;
        }
        // Only surrounding space is trimmed. The whole rest must match, so "12 px" fails.
        Matcher m = NUMBER.matcher(text.trim());
        if (!m.matches()) {
            return false;
        }
        // A value too large for a float becomes Infinity rather than failing.
        float value = Float.parseFloat(m.group(1));
        String unit = m.group(2);
        DefaultValues2 kind;
        if (unit.isEmpty()) {
            // A unitless number needs allowUnitless unless it is zero: "0" always passes, "5" only
            // when allowed.
            if (!this.allowUnitless && value != 0f) {
                return false;
            }
            kind = DefaultValues2.NUMBER;
        } else {
            // "%" maps to PERCENT. Any other unit is found by constant name ignoring case, so "px"
            // and "PX" match alike.
            kind = findUnit("%".equals(unit) ? "PERCENT" : unit);
            if (kind == null) {
                return false;
            }
        }
        result[0] = new Operand2(value, kind);
        return true;
    }

    private static DefaultValues2 findUnit(String unit) {
        for (DefaultValues2 kind : DefaultValues2.values()) {
            // The first constant, in declaration order, whose name matches wins.
            if (kind.name().equalsIgnoreCase(unit)) {
                return kind;
            }
        }
        return null;
    }

    @Override
    public Operand2 parseToken(Token tok) {
        return this.parse(tok);
    }

    @Override
    public boolean matchesAny(Token tok, Operand2[] result) {
        return this.tryParse(tok, result);
    }
}
