/*
 * Event that, once built, wires its owner node to broadcast through it.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

/**
 * 监听事件
 */
public class ListenerEvent extends Event<Subscriber<EventfulNode>>
{
    /**
     * 节点
     */
    public final EventfulNode owner;

    public ListenerEvent(EventfulNode owner)
    {
        super();
        this.owner = owner;
        // After this, the owner's notifyListener reaches every handler added to this event.
        EventfulNode.setListener(owner, new ListenerBroadcast(this));
    }

    public static List getListeners(ListenerEvent event)
    {
        // Returns the handlers field itself, so callers see later additions.
        return event.handlers;
    }
}
