package com.spire.pdf.packages;

/** The method a timer calls when it fires, with the state object it was given. */
public interface TimerCallback {
    /**
     * The state is the object the timer was given, passed through unchanged by invoke.
     */
    void onCallback(Object state);

    /** Calls the callback; the timer's task calls this. */
    default void invoke(Object state) {
        onCallback(state);
    }
}
