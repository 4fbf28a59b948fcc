package com.aspose.email;

import java.util.ArrayDeque;

/**
 * The state of a conversion into a {@link TextRope}: the rope it writes to (its sink, whose styles
 * are the rows a {@link RowReference} fills), the cell formats gathered for a style (tableState),
 * the cell settings still to apply (the queue), its options, and the text settings a writer passes
 * on. It waits while its sink holds text that the output has not taken yet.
 */
abstract class Context2 {
    private final TextRope sink = new TextRope();

    /**
     * The table state writes into the same sink, which is why reset clears both of them.
     */
    final TableState tableState = new TableState(sink);

    private final Context2.CellQueue queue = new Context2.CellQueue();

    long options;

    int length;

    int mode;

    int limit;

    int position;

    private boolean waiting;

    /**
     * Takes one step of the conversion and tells whether it has ended.
     */
    public abstract boolean isActive();

    /**
     * Processes what is pending.
     */
    public abstract void close();

    final TextRope getSink() {
        return sink;
    }

    final Context2.CellQueue getQueue() {
        return queue;
    }

    final boolean isWaiting() {
        return waiting;
    }

    final void setWaiting(boolean value) {
        waiting = value;
    }

    /**
     * option is a bit number from 0 to 63. The 1L makes the shift cover the whole long.
     */
    final void setOption(byte option, boolean value) {
        if (value) {
            options |= 1L << option;
        } else {
            options &= ~(1L << option);
        }
    }

    /**
     * Also drops queued cell settings that were never flushed.
     */
    void reset() {
        sink.reset();
        tableState.clear();
        queue.clear();
        options = 0;
        length = 0;
        mode = 0;
        limit = 0;
        position = 0;
        waiting = false;
    }

    // Passes text to the sink; the output has it to take
    final void setText(char[] chars, int start, int count) {
        sink.appendText(chars, start, count);
        // Stays true until setWaiting(false) is called, even after more text is appended.
        waiting = true;
    }

    final void setLength(int value) {
        length = value;
    }

    final void setMode(int value) {
        mode = value;
    }

    final void setLimit(int value) {
        limit = value;
    }

    final void setPosition(int value) {
        position = value;
    }

    /**
     * Applies the queued cell settings to the table state.
     */
    final void flush() {
        // Settings are applied in the order they were queued, and the queue is empty afterwards.
        queue.applyTo(tableState);
    }

    /**
     * Ends the text: the last run of the sink is closed, and the output has the rest to take.
     */
    final void finish() {
        sink.resetRunKind();
        waiting = true;
    }

    /**
     * Cell settings (column, cell, value) in the order they are given, as {@link TableState#setCell} takes them.
     */
    static final class CellQueue {
        private final ArrayDeque<Context2.CellQueue.Entry> entries = new ArrayDeque<Context2.CellQueue.Entry>();

        final void enqueue(byte column, int cell, TypedValue value) {
            // Queues value.copy(), not the instance that was passed in.
            entries.add(new Context2.CellQueue.Entry(column, cell, value.copy()));
        }

        final void applyTo(TableState state) {
            Context2.CellQueue.Entry entry;
            // poll removes each entry, so a second call applies nothing.
            while ((entry = entries.poll()) != null) {
                state.setCell(entry.column, entry.cell, entry.value);
            }
        }

        final void clear() {
            entries.clear();
        }

        private static final class Entry {
            final byte column;
            final int cell;
            final TypedValue value;

            Entry(byte column, int cell, TypedValue value) {
                this.column = column;
                this.cell = cell;
                this.value = value;
            }
        }
    }
}
