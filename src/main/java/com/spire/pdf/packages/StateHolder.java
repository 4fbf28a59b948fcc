/*
 * Mutable holder for a StateOwner, a StateHandler and an enabled flag. The setters store values as
 * given, with no checks or links between the three.
 */
package com.spire.pdf.packages;

public class StateHolder {
    private StateOwner owner;
    private StateHandler handler;
    /**
     * False until setEnabled is called.
     */
    private boolean enabled;

    public void setHandler(StateHandler handler) {
        this.handler = handler;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public StateOwner getOwner() {
        return owner;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setOwner(StateOwner owner) {
        this.owner = owner;
    }

    public StateHandler getHandler() {
        return handler;
    }
}
