package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The character properties of a run (Chpx, MS-DOC 2.9.39): a list of property modifiers
 * (grpprl). The writer adds modifiers ({@link #getModifiers}) and then {@link #finish}es the
 * list, which lays it out as the grpprl; readers walk the modifiers as {@link CharacterRun}s
 * ({@link #getGrpprl}).
 */
public class CharacterProperties {
    private final ArrayList<OperationEntry> modifiers = new ArrayList<OperationEntry>();
    private final ArrayList<CharacterRun> grpprl = new ArrayList<CharacterRun>();
    private byte[] bytes = new byte[0];

    public CharacterProperties() {
    }

    /** Properties read from a Chpx: the modifiers of its grpprl. */
    public CharacterProperties(ArrayList<CharacterRun> grpprl) {
        this.grpprl.addAll(grpprl);
        this.bytes = layOut(this.grpprl);
    }

    /** The modifiers being written, in order. */
    public ArrayList<OperationEntry> getModifiers() {
        return modifiers;
    }

    /** The modifiers of the grpprl. */
    public ArrayList<CharacterRun> getGrpprl() {
        return grpprl;
    }

    /** Takes the written modifiers as the grpprl. */
    public void finish() {
        grpprl.clear();
        for (OperationEntry entry : modifiers) {
            byte[] operand = entry.getOperandData() != null ? entry.getOperandData() : new byte[0];
            grpprl.add(new CharacterRun(((PropertyOperation) entry.getOperation()).encode(), operand));
        }
        bytes = layOut(grpprl);
    }

    private static byte[] layOut(ArrayList<CharacterRun> runs) {
        int size = 0;
        for (CharacterRun run : runs) {
            size += run.getSize();
        }
        byte[] result = new byte[size];
        int pos = 0;
        for (CharacterRun run : runs) {
            int code = run.getSprm().getCode();
            result[pos++] = (byte) code;
            result[pos++] = (byte) (code >> 8);
            System.arraycopy(run.getOperand(), 0, result, pos, run.getOperand().length);
            pos += run.getOperand().length;
        }
        return result;
    }

    /** The Chpx as stored: the grpprl's size in one byte, then the grpprl. */
    public byte[] toBytes() {
        byte[] result = new byte[1 + bytes.length];
        result[0] = (byte) bytes.length;
        System.arraycopy(bytes, 0, result, 1, bytes.length);
        return result;
    }
}
