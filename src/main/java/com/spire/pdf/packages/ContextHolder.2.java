/*
 * Abstract StateHolder base that creates one StateBox per instance and returns it from getState.
 */
package com.spire.pdf.packages;

public abstract class ContextHolder implements StateHolder {
    private StateBox state;

    public ContextHolder() {
        state = new StateBox();
    }

    @Override
    public StateBox getState() {
        return state;
    }

}
