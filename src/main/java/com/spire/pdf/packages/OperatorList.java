package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The property modifiers (grpprl) of a paragraph or section: written as entries
 * ({@link #getEntries}) and laid out by {@link #updateLength}, read as {@link CharacterRun}s
 * ({@link #getOperators}). The start offset is where the properties apply from in the text.
 */
public class OperatorList {
    private final ArrayList<OperationEntry> entries = new ArrayList<OperationEntry>();
    private final ArrayList<CharacterRun> operators = new ArrayList<CharacterRun>();
    private int startOffset;
    /**
     * Empty until updateLength or the reading constructor runs, so getLength is 0 for a new list.
     */
    private byte[] bytes = new byte[0];

    public OperatorList() {
    }

    /** A list read from a file: its modifiers. */
    public OperatorList(ArrayList<CharacterRun> operators) {
        this.operators.addAll(operators);
        this.bytes = CharacterProperties.layOut(this.operators);
    }

    /** The modifiers being written, in order. */
    public ArrayList<OperationEntry> getEntries() {
        // The live list: callers add entries here, then call updateLength to take them in.
        return entries;
    }

    /** The modifiers of the list. */
    public ArrayList<CharacterRun> getOperators() {
        return operators;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(int value) {
        startOffset = value;
    }

    /** Takes the written entries as the list's modifiers and lays them out. */
    public void updateLength() {
        // The stored bytes are laid out from the modifiers only here, so changes to entries after
        // this leave getLength and toBytes stale until it runs again.
        CharacterProperties.toRuns(entries, operators);
        bytes = CharacterProperties.layOut(operators);
    }

    /** The size in bytes of the modifiers as stored. */
    public int getLength() {
        return bytes.length;
    }

    /** The modifiers as stored. */
    public byte[] toBytes() {
        // A copy, so callers cannot change the stored bytes.
        return bytes.clone();
    }
}
