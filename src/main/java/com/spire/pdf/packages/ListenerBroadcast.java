/*
 * Subscriber that forwards each handle call to every subscriber registered on its ListenerEvent.
 */
package com.spire.pdf.packages;

/**
 * 监听方法广播
 */
public class ListenerBroadcast extends Subscriber<EventfulNode>
{
    /**
     * 监听器事件
     */
    public final ListenerEvent event;
    
    public ListenerBroadcast(ListenerEvent event)
    {
        super();
        this.event = event;
    }

    /**
     * 处理具体方法
     */
    @Override
    public void handle(Object state, EventfulNode arg)
    {
        // Reads the list at call time, so handlers added later are included; a handler that throws
        // stops the remaining ones.
        for (Object listener : ListenerEvent.getListeners(event))
        {
            ((Subscriber) listener).handle(state, arg);
        }
    }

}
