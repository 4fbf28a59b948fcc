/*
 * A node that carries name, label, value, state and parent data plus a single listener. Building
 * the listeners event installs a ListenerBroadcast as this node's listener, so notifyListener
 * passes its argument to every handler registered on listeners. The listener field has no
 * initializer, which keeps that broadcaster; field initializers run in declaration order and an
 * initializer there would overwrite it.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

/**
 * 事件节点
 */
public class EventfulNode extends EventArgs
{
    /**
     * 监听事件
     */
    public final Event<Subscriber<EventfulNode>> listeners = new ListenerEvent(
                                                     this);
    
    /**
     * 父节点
     */
    private FieldSpec parent;
    
    /**
     * 节点名称
     */
    private String name;
    
    /**
     * 节点标签
     */
    private String label;
    
    /**
     * 节点值
     */
    private Object value;
    
    /**
     * 节点状态
     */
    private int state;
    
    public int mode;

    /**
     * 块
     */
    public IpAddress block;

    public int capacity;

    public int limit;
    
    /**
     * 监听方法
     */
    private Subscriber<EventfulNode> listener;
    
    public TaskScheduler scheduler;

    public int getState()
    {
        return state;
    }

    /**
     * 通知监听方法
     */
    public void notifyListener(Object state)
    {
        // Read once into a local so the null check and the call use the same listener.
        var listen = this.listener;
        if( listen != null)
        {
            listen.handle(state, this);
        }
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setValue(Object value)
    {
        this.value = value;
    }

    public Object getValue()
    {
        return this.value;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public void setState(int state)
    {
        this.state = state;
    }

    public String getLabel()
    {
        return this.label;
    }

    /**
     * 获取名称
     */
    public String getName()
    {
        return name;
    }

    public FieldSpec getParent()
    {
        return parent;
    }
    
    public void setParent(FieldSpec parent)
    {
        this.parent = parent;
    }

    /**
     * Clears state, name, parent and block and sets mode, capacity and limit, but leaves value,
     * label and the listener as they were.
     */
    public void reset(int mode)
    {
        setState(0);
        setName(null);
        setParent(null);

        this.mode = mode;
        this.capacity = VariantConverter.toUnsignedShortAsInt(0, 9);
        this.limit = VariantConverter.toUnsignedShortAsInt(0, 9);
        block = null;
    }

    /**
     * 设置监听方法
     * @param listener
     */
    public static Subscriber setListener(EventfulNode node, Subscriber listener)
    {
        // Replaces any earlier listener, the broadcaster included, so later notifyListener calls
        // go only to the listener given here; returns its argument.
        node.listener = listener;

        return listener;
    }
    
    
}
