package com.aspose.email.internal.threading;

/**
 * Runs clean-up actions so that their failure never hides the outcome of the work they follow:
 * an exception of the action is logged (at the fine level) and not passed on.
 */
public final class SafeExecutor {
    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("com.aspose.email.internal.threading");

    private SafeExecutor() {
    }

    public static void run(ObjectAction action) {
        // The action receives null as its state.
        run(action, null);
    }

    public static void run(ObjectAction action, Object state) {
        try {
            action.invoke(state);
        } catch (RuntimeException e) {
            LOG.log(java.util.logging.Level.FINE, "A clean-up action failed.", e);
        }
    }
}
