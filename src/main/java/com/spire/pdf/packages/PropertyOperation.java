/*
 * Packs an operation descriptor into one int and unpacks it again. The layout is kind in bits 13
 * to 15, alignment in bits 10 to 12, an enabled flag in bit 9 and the operand in bits 0 to 8. The
 * static factories build an OperationEntry: a PropertyOperation decoded from the key's code, plus
 * separately encoded operand bytes, clamped first for range-limited keys.
 */
package com.spire.pdf.packages;

public class PropertyOperation extends OperationBase {

/**
 * Get/Set Alignment
 */
    private OperandAlignment Alignment;
    public OperandAlignment getAlignment(){
        return Alignment;
        } 
            public void setAlignment(OperandAlignment value){
        Alignment = value;
        }

    private boolean Enabled;
    public boolean isEnabled(){
        return Enabled;
        } 
            public void setEnabled(boolean value){
        Enabled = value;
        }

    private OperationKind Kind;
    public OperationKind getKind(){
        return Kind;
        } 
            public void setKind(OperationKind value){
        Kind = value;
        }

    private short Operand;
    public short getOperand(){
        return Operand;
        } 
            public void setOperand(short value){
        Operand = value;
        }

    /**
     * Convert to integer for writing to writer object.
     */
    public int encode(){
        return  (((getKind().getCode() << 13) | (getAlignment().getCode() << 10)) | (isEnabled() ? 0x200 : 0)) | getOperand();
    }
    public PropertyOperation(int content){
        decode(content);
    }
    /**
     * Example: 0x2A05 decodes to operand 5 (0x2A05 & 0x1ff), enabled true (bit 9 is set),
     * alignment 2 ((0x2A05 >> 10) & 7) and kind 1 (0x2A05 >> 13).
     */
    private void decode(int content){
        setOperand((short)(content & 0x1ff));
        setEnabled((content & 0x200) == 0x200);
        setAlignment(OperandAlignment.fromCode((content >> 10) & 7));
        setKind(OperationKind.fromCode((content >> 13) & 7));
    }
    public PropertyOperation(){
        super();
        }
    @Override
    public void readContent(ByteStreamReader currentPage){
        int content = 0;
        try
        {
            content = PrimitiveIO.readInt(currentPage);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        decode(content);
    }

    /**
     * Writes properties to writer object
     */
    @Override
    public void writeContent(PdfWriter2 contentWriter){
        int content = encode();
        contentWriter.writeValue(content);
    }

    /**
     * The key's code is decoded as the operation's own bit fields. The value goes into the operand
     * data after clamping and is narrowed back to short.
     */
    public static OperationEntry ofShort(Keys code, short value){
        OperationEntry result = new OperationEntry();
        value = (short)clampOperand(code, value);
        OperationBase operation = new PropertyOperation(code.getCode());
        result.setOperation(operation);
        result.setOperandData(PrimitiveIO.shortToBytes(value));
        return result;
    }

    public static OperationEntry ofInt(Keys code, int value){
        OperationEntry result = new OperationEntry();
        value = clampOperand(code, value);
        OperationBase operation = new PropertyOperation(code.getCode());
        result.setOperation(operation);
        result.setOperandData(PrimitiveIO.intToBytes(value));
        return result;
    }

    /**
     * The bytes are stored as given, with no clamping.
     */
    public static OperationEntry ofBytes(Keys code, byte[] operands){
        OperationEntry result = new OperationEntry();
        OperationBase operation = new PropertyOperation(code.getCode());
        result.setOperation(operation);
        result.setOperandData(operands);
        return result;
    }
    /**
     * Limits operands for specific keys. The signed keys use -31679 to 31681, the unsigned keys
     * use 0 to 31680, and LimitedCount uses 2 to 3276; any other key passes through. For example,
     * SignedMeasure with 40000 becomes 31681, and LimitedCount with 0 becomes 2.
     */
    private static int clampOperand(Keys code, int operand){
        switch (code)
        {
            case SignedMeasure: 
            case SignedOffset: 
                if (operand < -31679)
                {
                    operand = -31679;
                }
                else if (operand > 31681)
                {
                    operand = 31681;
                }
                break;
            case UnsignedMeasure: 
            case UnsignedSize: 
                if (operand < 0)
                {
                    operand = 0;
                }
                else if (operand > 31680)
                {
                    operand = 31680;
                }
                break;
            case LimitedCount: 
                if (operand < 2)
                {
                    operand = 2;
                }
                else if (operand > 3276)
                {
                    operand = 3276;
                }
                break;
            default: 
                break;
        }
        return operand;
    }

    /**
     * Shows the packed integer from encode, not the individual fields.
     */
    public String toString(){
        String result = StringHelper.format("{0}", encode());
        return result;
    }
}
