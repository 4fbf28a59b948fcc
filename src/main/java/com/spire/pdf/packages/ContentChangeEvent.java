package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;

/**
 * A page's content-changed event: raising it calls {@link #_Invoke} with the page and where the
 * change took place. The page's own handler overrides _Invoke (a changed annotation or field
 * appearance marks the page's content changed).
 */
public class ContentChangeEvent {
    public void invoke(PdfPageBase sender, ContentChangeArgs args) {
        // The event always delegates; behaviour comes only from a subclass overriding _Invoke.
        _Invoke(sender, args);
    }

    /** Handles the change; the event itself does nothing with it. */
    protected void _Invoke(PdfPageBase sender, ContentChangeArgs args) {
    }
}
