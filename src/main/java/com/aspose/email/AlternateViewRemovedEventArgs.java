package com.aspose.email;

import com.aspose.email.system.EventArgs;

/**
 * Tells which view was removed from an {@link AlternateViewCollection}.
 */
class AlternateViewRemovedEventArgs extends EventArgs {
    /**
     * The view that removeItem took out, or that setItem replaced.
     */
    private final AlternateView alternateView;

    AlternateViewRemovedEventArgs(AlternateView alternateView) {
        this.alternateView = alternateView;
    }

    /**
     * Gets the removed view.
     */
    final AlternateView getAlternateView() {
        return alternateView;
    }
}
