/*
 * Wraps a table that maps each integer operator to a list of int operands, and exposes typed get,
 * set and reset accessors over it. Setters create a zero-filled list on first use and overwrite
 * one slot. Getters return 0 when the operator is absent, and resets remove the entry.
 * Serialization goes through CffDictWriter, and the byte length is measured by serializing the
 * whole table again.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;

public class CffTopDict
{
    /**
     * Keeps the caller's table itself, not a copy, so every setter and reset here also changes the
     * table the caller holds.
     */
    public CffTopDict(Hashtable operands)
    {
        this.operands = operands;
    }

    /**
     * Builds the full byte form on each call, so the length reflects all entries present at that
     * moment.
     */
    public int getDataLength()
    {
        return toBytes().length;
    }

    public void resetStrokeColor()
    {
        removeOperator(16);
    }

    public Hashtable getOperands()
    {
        return operands;
    }

    public void setStrokeColor(int color)
    {
        setOperand(16, color);
    }

    public int getStrokeColor()
    {
        return getOperandOr(16, 0, 0);
    }

    public void setFillColor(int color)
    {
        setOperand(17, color);
    }

    public int getFillColor()
    {
        return getOperandOr(17, 0, 0);
    }

    public void setLineCap(int lineCap)
    {
        setOperand(19, lineCap);
    }

    public int getLineCap()
    {
        return getOperandOr(19, 0, 0);
    }

    /**
     * Operator 18 holds two operands: this writes slot 0 and setLineJoinLimit writes slot 1. If 18
     * is absent, setting one slot first creates [0, 0], so the other slot reads back as 0.
     */
    public void setLineJoin(int lineJoin)
    {
        putOperand(18, lineJoin, 0, 2);
    }

    public int getLineJoin()
    {
        return getOperandOr(18, 0, 0);
    }

    public void setLineJoinLimit(int lineJoinLimit)
    {
        putOperand(18, lineJoinLimit, 1, 2);
    }

    public int getLineJoinLimit()
    {
        return getOperandOr(18, 1, 0);
    }

    public void setDashPhase(int dashPhase)
    {
        setOperand(1236, dashPhase);
    }

    public int getDashPhase()
    {
        return getOperandOr(1236, 0, 0);
    }

    public void setMiterLimit(int miterLimit)
    {
        setOperand(1237, miterLimit);
    }

    public int getMiterLimit()
    {
        return getOperandOr(1237, 0, 0);
    }

    public void setTextMode(int textMode)
    {
        setOperand(15, textMode);
    }

    public int getTextMode()
    {
        return getOperandOr(15, 0, 0);
    }

    public void resetTextMode()
    {
        removeOperator(15);
    }

    public void resetLineCap()
    {
        removeOperator(19);
    }

    public void resetLineJoin()
    {
        removeOperator(18);
    }

    public boolean hasFlagMarker()
    {
        return operands.containsKey(1230);
    }

    /**
     * The offset of the Private DICT: the second operand of operator 18 (its first, the size,
     * is read by {@link #getLineJoin}).
     */
    public int getPrivateOffset()
    {
        // Reads the same slot 1 of operator 18 that setLineJoinLimit writes, and defaults to 0
        // when 18 is absent.
        return getOperandOr(KEY_LINE_JOIN, 1, 0);
    }

    public void writeTo(BigEndianWriter writer)
    {
        CffDictWriter.writeDictionary(writer, this);
    }

    public byte[] toBytes()
    {
        // The buffer is closed in the finally block even when writing throws.
        ByteBuffer2 stream = new ByteBuffer2();
        try
        {
            BigEndianWriter writer = new BigEndianWriter(stream);
            writeTo(writer);
            return stream.toByteArray();
        }
        finally
        {
            stream.close();
        }
    }

    private void createOperands(int operator, int operandsLength)
    {
        // The list starts from a zero-filled int array of the given length, so unset slots read
        // back as 0.
        ArrayList operandsList = new ArrayList(msArrayList.ctor(new int[operandsLength]));
        operands.put(operator, operandsList);
    }

    private void setOperand(int operator, int operand)
    {
        putOperand(operator, operand, 0, 1);
    }

    private void putOperand(int operator, int operand, int operandIndex, int operandsLength)
    {
        // Only a missing entry is created; an existing list keeps its length, so setOperand on a
        // list of two entries changes only slot 0.
        if(!operands.containsKey(operator))
        {
            createOperands(operator, operandsLength);
        }
        ArrayList list = (ArrayList)operands.get(operator);
        list.set(operandIndex, operand);
    }

    private int getOperandOr(int operator, int i, int defaultValue)
    {
        ArrayList list = (ArrayList)operands.get(operator);
        if (list == null)
        {
            return defaultValue;
        }

        return (int)list.get(i);
    }
    
    private void removeOperator(int operator)
    {    	
        // Boxes the operator to Integer, the same key type that put and containsKey use, so the
        // entry is matched by equals.
        int obj = operator;
        operands.remove(obj);
    }

    public static final int KEY_TEXT_MODE = 15;
    public static final int KEY_CLIP_MODE = 1220;
    public static final int KEY_FLAG_MARKER = 1230;
    public static final int KEY_STROKE_COLOR = 16;
    public static final int KEY_FILL_COLOR = 17;
    public static final int KEY_LINE_CAP = 19;
    public static final int KEY_LINE_JOIN = 18;
    public static final int KEY_DASH_PHASE = 1236;
    public static final int KEY_MITER_LIMIT = 1237;

    private Hashtable operands;
}
