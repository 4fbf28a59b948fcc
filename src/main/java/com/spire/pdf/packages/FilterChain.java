package com.spire.pdf.packages;

/**
 * Runs a CFF DICT (Adobe TN 5176) through the handler set on it: the DICT's numbers go onto the
 * handler's operand stack and each operator is handed to it by the name OperandReader gives.
 * Setting the source runs it.
 */
public class FilterChain implements OperatorContext {
    private OperatorBase filter;

    public void setFilter(OperatorBase filter) {
        this.filter = filter;
    }

    public void setSource(ByteSource2 source) {
        // Runs at once, so the handler must be set first. A null filter throws on the first
        // operand or operator.
        run(source);
    }

    @Override
    public void run(ByteSource2 program) {
        OperandReader reader = new OperandReader(program);
        while (reader.advance()) {
            StackValue kind = reader.getOperandKind();
            // Integers are pushed as doubles too, so the stack holds one number type. Operands
            // come before their operator, so they are on the stack when it runs.
            if (kind == StackValue.INTEGER) {
                filter.getOperands().pushDouble(reader.readIntOperand());
            } else if (kind == StackValue.REAL) {
                filter.getOperands().pushDouble(reader.readRealOperand());
            } else {
                filter.execute(reader.readStringOperand());
            }
        }
    }

    @Override
    public void reportError(String message) {
        ErrorReporter.report(message);
    }
}
