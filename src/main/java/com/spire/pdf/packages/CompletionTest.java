package com.spire.pdf.packages;

/**
 * A step of an asynchronous operation, run with the operation's result.
 */
public interface CompletionTest {
    /**
     * @return true when the step has taken over the result (it completes later); false when the
     *         result is to be completed at once.
     */
    boolean test(AsyncResult result);
}
