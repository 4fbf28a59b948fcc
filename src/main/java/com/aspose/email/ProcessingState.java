package com.aspose.email;

/**
 * The reading events an {@link OutputFormatWriter} takes: the record being read and the actions still
 * to take on it, in order (1 ends the output, 2 applies the record's properties, 3 sets the output
 * encoding from its code page); 0 once none is left.
 */
class ProcessingState {
    private final Record record;
    private final int[] actions;
    private int next;

    ProcessingState(Record record, int... actions) {
        this.record = record;
        // Copied, so a later change to the caller's array does not alter the actions still to
        // take.
        this.actions = actions.clone();
    }

    final Record getRecord() {
        return record;
    }

    final int nextAction() {
        // Each call consumes one action. Once all are taken, every later call returns 0.
        return next < actions.length ? actions[next++] : 0;
    }
}
