package com.spire.pdf.packages;

/**
 * Runs a Type 2 charstring (Adobe TN 5177) through its interpreter: it reads the program's numbers
 * onto the interpreter's operand stack and hands it each operator by its name; the interpreter
 * runs the subroutines it calls back through {@link #run}. After hintmask and cntrmask the
 * interpreter leaves the number of mask bytes on the stack, and those bytes are skipped.
 */
public class GlyphPathBuilder implements OperatorContext {
    /**
     * Indexed by the one-byte operator 0 to 31. A null slot is an operator not handled here, and
     * it is reported and skipped.
     */
    private static final String[] OPERATORS = {
            null, "hstem", null, "vstem", "vmoveto", "rlineto", "hlineto", "vlineto",
            "rrcurveto", null, "callsubr", "return", null, null, "endchar", null,
            null, null, "hstemhm", "hintmask", "cntrmask", "rmoveto", "hmoveto", "vstemhm",
            "rcurveline", "rlinecurve", "vvcurveto", "hhcurveto", null, "callgsubr", "vhcurveto", "hvcurveto"
    };
    /**
     * Indexed by the byte after escape 12; bytes past the table's end also count as unknown.
     */
    private static final String[] ESCAPED_OPERATORS = {
            null, null, null, "and", "or", "not", null, null,
            null, "abs", "add", "sub", "div", null, "neg", "eq",
            null, null, "drop", null, "put", "get", "ifelse", "random",
            "mul", null, "sqrt", "dup", "exch", "index", "roll", null,
            null, null, "hflex", "flex", "hflex1", "flex1"
    };

    private final double width;
    private PdfFunctionCalculator calculator;
    private boolean ended;

    public GlyphPathBuilder(double width) {
        this.width = width;
    }

    public void setCalculator(PdfFunctionCalculator calculator) {
        this.calculator = calculator;
    }

    /** Runs the glyph's charstring. */
    public void setState(ByteSource2 program) {
        // Cleared for each glyph: an endchar in the previous glyph must not stop this one.
        ended = false;
        run(program);
    }

    @Override
    public void run(ByteSource2 program) {
        // The bytes are taken first: the interpreter reuses one source for the subroutines it calls.
        int length = (int) program.getLength();
        byte[] code = new byte[length];
        for (int k = 0; k < length; k++) {
            code[k] = program.getByte(k);
        }
        int i = 0;
        while (i < length && !ended) {
            int b0 = code[i++] & 0xFF;
            // 32 to 246 stand for -107 to 107: byte 139 is 0 and byte 32 is -107.
            if (b0 >= 32) {
                double value;
                if (b0 <= 246) {
                    value = b0 - 139;
                } else if (b0 <= 250) {
                    // Bytes 247 to 250 start 108 to 1131: 247 followed by 0 is 108, and 250
                    // followed by 255 is 1131.
                    value = (b0 - 247) * 256 + (code[i++] & 0xFF) + 108;
                } else if (b0 <= 254) {
                    // Bytes 251 to 254 are the negatives: 251 followed by 0 is -108.
                    value = -(b0 - 251) * 256 - (code[i++] & 0xFF) - 108;
                } else {
                    // 255 starts a 16.16 fixed-point number: 0x00018000 is 1.5.
                    int fixed = ((code[i] & 0xFF) << 24) | ((code[i + 1] & 0xFF) << 16)
                            | ((code[i + 2] & 0xFF) << 8) | (code[i + 3] & 0xFF);
                    i += 4;
                    value = fixed / 65536.0;
                }
                calculator.getOperands().pushDouble(value);
            } else if (b0 == 28) {
                // 28 starts a signed 16-bit integer, so 0xFFFF is -1.
                short value = (short) (((code[i] & 0xFF) << 8) | (code[i + 1] & 0xFF));
                i += 2;
                calculator.getOperands().pushDouble(value);
            } else {
                String name;
                if (b0 == 12) {
                    int b1 = code[i++] & 0xFF;
                    name = b1 < ESCAPED_OPERATORS.length ? ESCAPED_OPERATORS[b1] : null;
                } else {
                    name = OPERATORS[b0];
                }
                if (name == null) {
                    // The loop carries on with the next byte after an unknown operator. For an
                    // escaped operator, the message names 12, not the second byte.
                    reportError("Unknown operator " + b0);
                    continue;
                }
                if ("return".equals(name)) {
                    // Return ends only this subroutine's run, handing control back to the caller's
                    // loop; it is not passed to the interpreter.
                    return;
                }
                calculator.execute(name);
                if ("endchar".equals(name)) {
                    // Once set, the outer loop and every nested subroutine loop stop at their next
                    // check.
                    ended = true;
                } else if (("hintmask".equals(name) || "cntrmask".equals(name))
                        && calculator.getOperands().size() > 0) {
                    // The mask bytes follow the operator inline; skipping them keeps them from
                    // being read as numbers or operators.
                    i += (int) calculator.getOperands().popDouble();
                }
            }
        }
    }

    @Override
    public void reportError(String message) {
        ErrorReporter.report(message);
    }
}
