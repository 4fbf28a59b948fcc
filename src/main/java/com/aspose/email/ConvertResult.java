package com.aspose.email;

/**
 * What one conversion step of a coder did: the input bytes it used, the output bytes it wrote, and
 * whether all input was taken and all output flushed.
 */
final class ConvertResult {
    private int bytesUsed;
    private int bytesWritten;
    private boolean completed;

    final int getBytesUsed() {
        return this.bytesUsed;
    }

    final void setBytesUsed(int value) {
        this.bytesUsed = value;
    }

    final int getBytesWritten() {
        return this.bytesWritten;
    }

    final void setBytesWritten(int value) {
        this.bytesWritten = value;
    }

    final boolean isCompleted() {
        return this.completed;
    }

    final void setCompleted(boolean value) {
        this.completed = value;
    }
}
