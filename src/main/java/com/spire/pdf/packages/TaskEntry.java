/*
 * Pairs a Range with an optional Task. CloneTo copies the given range into this entry's own Range
 * at construction. The task stays null until setTask is called.
 */
package com.spire.pdf.packages;

public class TaskEntry {
    private Task task;
    private Range range = new Range();

    public TaskEntry(Range arg0) {
        arg0.CloneTo(range);
        task = null;
    }

    public Task getTask() {
        return task;
    }

    public Range getRange() {
        return range;
    }

    public void setTask(Task arg0) {
        task = arg0;
    }
}
