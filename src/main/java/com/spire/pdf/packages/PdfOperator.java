/*
 * Holds one content-stream operator, made of its name, its operand strings and an optional parent
 * stream, and renders it as text in two layouts. formatOperator, which toString uses, puts the
 * name first and the operands after it. formatLine writes the operands before the name as a
 * content-stream line. close releases the parent's buffer and detaches the parent.
 */
package com.spire.pdf.packages;

// Hidden-string holder: getMessage, named are stand-ins that return the empty string.

public class PdfOperator
{
    private String name;
    private String[] operands;
    private PdfStream parent;
    
    public PdfOperator(final String operator, final String[] operands, final PdfStream parent) {
        this.name = operator;
        this.operands = operands;
        this.parent = parent;
    }
    
    @Override
    public String toString() {
        return this.formatOperator();
    }
    
    public PdfStream getParent() {
        return this.parent;
    }
    
    public String formatOperator() {
        String strLine = "";
        // The name is followed by a separator from LiteralStrings, and the operands are then
        // appended in order.
        strLine = StringHelper.concatStrings(strLine, this.getName() + LiteralStrings.decode(""));
        String[] array;
        for (int length = (array = this.getOperands()).length, i = 0; i < length; ++i) {
            final StringBuilder builder = new StringBuilder().insert(0, "").append(array[i]).append("");
            strLine = StringHelper.concatStrings(strLine, builder.toString());
        }
        return strLine;
    }
    
    public void setOperands(final String[] operands) {
        this.operands = operands;
    }
    
    /**
     * Leaves parent null, so formatLine uses the operand-then-name layout until setParent is
     * called.
     */
    public PdfOperator(final String operator, final String[] operands) {
        this.name = operator;
        this.operands = operands;
    }
    
    public void setName(final String name) {
        this.name = name;
    }
    
    public String formatLine() {
        String strLine = "";
        // This layout needs both a name match through equalsWithMode in mode 1 and a parent. It
        // emits a prefix and only the first operand, so the operands must then be non-empty.
        if (StringHelper.equalsWithMode(this.getName(), TickMarks.xorDecode(""), (short)1) && this.parent != null) {
            strLine = StringHelper.concatStrings(strLine, LiteralStrings.decode("") + this.getOperands()[0]);
        }
        else {
            final String[] array;
            final int length = (array = this.getOperands()).length;
            int i = 0;
            // Every operand is followed by one space and the name ends the line: name re with
            // operands 0 0 10 10 gives "0 0 10 10 re\n".
            while (i < length) {
                final String operand = array[i];
                strLine = StringHelper.concatStrings(strLine, new StringBuilder().insert(0, operand).append(" ").toString());
                ++i;
            }
            strLine = StringHelper.concatStrings(strLine, new StringBuilder().insert(0, this.getName()).append("\n").toString());
        }
        return strLine;
    }
    
    public String[] getOperands() {
        return this.operands;
    }
    
    public void setParent(final PdfStream parent) {
        this.parent = parent;
    }
    
    /**
     * Clearing parent after disposeBuffer makes a second close do nothing.
     */
    public void close() throws Exception {
        if (this.parent != null) {
            this.parent.disposeBuffer();
            this.parent = null;
        }
    }
    
    public String getName() {
        return this.name;
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String named(String s) {
        return "";
    }
}
