/*
 * Relays a page-added event to each handler in the list it was built with, in list order, passing
 * along the same sender and arguments.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PageAddedEventArgs;
import com.spire.pdf.PageAddedEventHandler;

public class PageAddedForwarder extends PageAddedEventHandler {
    public final PageAddedHandlers handlers;

    public PageAddedForwarder(PageAddedHandlers handlers) {
        this.handlers = handlers;
    }

    @Override
    public void invoke(Object sender, PageAddedEventArgs e) {
        // The list is read from the owner on every event, so handlers added after construction are
        // still reached.
        for (Object handler : PageAddedHandlers.getHandlers(this.handlers)) {
            ((PageAddedEventHandler) handler).invoke(sender, e);
        }
    }
}
