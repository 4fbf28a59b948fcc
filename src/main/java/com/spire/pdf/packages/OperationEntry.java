package com.spire.pdf.packages;

/**
 * One property change of a property list: the operation (which names the property and the size
 * of its operand) and the operand bytes that follow it.
 */
public class OperationEntry {
    private OperationBase operation;
    /**
     * Null until set. The array is stored and handed back as it is, not copied.
     */
    private byte[] operandData;

    public OperationBase getOperation() {
        return operation;
    }

    public void setOperation(OperationBase value) {
        operation = value;
    }

    public byte[] getOperandData() {
        return operandData;
    }

    public void setOperandData(byte[] value) {
        operandData = value;
    }
}
