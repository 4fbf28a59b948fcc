/*
 * Holds the handler list for content events. Its constructor installs a dispatcher as the owner's
 * single content handler, so a call on that slot reaches every handler added here.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class ContentEvent extends Event<ContentEventHandler>
{
    public final EventHost owner;
    
    public static List getHandlers(final ContentEvent closure) {
        return closure.handlers;
    }
    
    public ContentEvent(final EventHost owner) {
        this.owner = owner;
        EventHost.setContentHandler(this.owner, new ContentEventDispatcher(this));
    }
}
