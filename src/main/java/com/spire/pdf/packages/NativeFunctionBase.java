package com.spire.pdf.packages;

/**
 * Defines a function.
 *
 */
public abstract class NativeFunctionBase extends BaseTask {

    /**
     * Fill result.
     * @param result Function result.
     */
    public final void fillResult(AsyncResult result) {
        // Completes this task through TaskRunner with the given result.
        TaskRunner.endInvoke(this, result);
    }

    /**
     * Evaluate.
     * @param c0 First coordinate.
     * @param c1 Second coordinate.
     * @param functions Functions.
     * @param colorSpace Color space.
     */
    public abstract void evaluate(double c0, double c1, Object[] functions, Object colorSpace);

    /**
     * Evaluate function asynchronously.
     * @param x First coordinate.
     * @param y Second coordinate.
     * @param nativeFunctions Functions.
     * @param nativeColorSpace Color space.
     * @param callback Async callback.
     * @param state State.
     */
    public final AsyncResult evaluateAsync(double x, double y, Object[] nativeFunctions, Object nativeColorSpace,
                                                AsyncCallback2 callback, Object state) {
        // The returned result comes from scheduling, so evaluate runs inside the task body with
        // the captured arguments rather than before this call returns.
        return TaskRunner.beginInvoke(new TaskBody(this, callback, state) {
            @Override
            public void run() {
                NativeFunctionBase.this.evaluate(x, y, nativeFunctions, nativeColorSpace);
            }
        });
    }
}
