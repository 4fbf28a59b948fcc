/*
 * Steps a FormatOutput forward from a ProcessingState, one action per call. The constructor starts
 * the output on the inherited sink, resets, sets an option and queues an initial entry. Each
 * isActive call runs close once. While waiting, close only retries the output; otherwise it pulls
 * the next action from the source. isActive reports true only once the run has completed and
 * nothing is waiting.
 */
package com.aspose.email;

/**
 * Drives a FormatOutput from a processing state.
 * 
 */
class OutputFormatWriter extends Context2 {
    private final FormatOutput output;

    protected ProcessingState source;

    protected boolean completed;

    public OutputFormatWriter(ProcessingState source, FormatOutput output) {
        this.source = source;
        this.output = output;

        this.output.begin(super.getSink(), 0, null);
        super.reset();

        super.setOption((byte) 6, false);

        super.getQueue().enqueue((byte) 9, 21, new TypedValue((short) 2, 10));
    }

    @Override
    public boolean isActive() {
        // Checking activity also does one step of work, so repeated polling of isActive is what
        // moves processing forward.
        close();
        return completed && !super.isWaiting();
    }

    private boolean tryFlush() {
        // Waiting is cleared only when the output makes progress; otherwise a later close tries
        // again.
        if (output.process()) {
            super.setWaiting(false);
            return true;
        }

        return false;
    }

    private void applyProperties(Record from) {
        TextNodeList.NodeIterator iter = from.getProperties().getList().iterator();
        while (iter.moveNext()) {
            TextCursor ti = iter.current().copy();
            // The mask reads the depth as unsigned, so a negative depth never equals 16777216 and
            // is skipped.
            if ((ti.getDepth() & 0xFFFFFFFFL) == 16777216L) {
                // Values 0 and 805306368 both set text, and 134217728 and 536870912 both set
                // length. Any value not listed is ignored.
                switch ((int) ti.getNodeValue()) {
                case 0:
                case 805306368:
                    super.setText(ti.getChars(), ti.getIndex(), ti.getCount());
                    break;

                case 134217728:
                case 536870912:
                    super.setLength(ti.getLengthValue());
                    break;

                case 268435456:
                    super.setMode(1);
                    break;

                case 402653184:
                    super.setLimit(ti.getLengthValue());
                    break;

                case 671088640:
                    super.setPosition(ti.getLengthValue());
                    break;
                }
            }
        }
    }

    private void handleAction(int action) {
        switch (action) {
        case 1:
            // Flushing happens before finishing, and completed is set last, so isActive turns true
            // only after both have run.
            super.flush();
            super.finish();
            completed = true;
            break;

        case 2:
            applyProperties(source.getRecord());
            break;

        case 3:
            // The action is dropped unless the output is at its end, and the encoding stays as it
            // was.
            if (!output.isAtEnd()) {
                break;
            }

            // Set the output encoding from the record's code page.
            int c = source.getRecord().getCodePage();
            output.setOutput(CodePageHandler.getEncodingFor(c));
            break;
        }
    }

	/**
	 * Processes pending reading events.
	 * 
	 */
    @Override
    public void close() {
        // While waiting, no new action is read from the source until tryFlush clears the flag.
        if (super.isWaiting()) {
            if (hasPendingOutput()) {
                tryFlush();
            }
        } else {
            if (!completed) {
                // An action of 0 means nothing to do this step. Once completed is set, the source
                // is no longer consulted.
                int ia = source.nextAction();
                if (ia != 0) {
                    handleAction(ia);
                }
            }
        }
    }

    private boolean hasPendingOutput() {
        return output.isRunning();
    }
}
