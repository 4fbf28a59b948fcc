/*
 * A do-nothing implementation of EventListener in which every callback ignores its arguments. It
 * can stand in where a listener is required but no events need handling, or a subclass can
 * override only the callbacks it uses.
 */
package com.spire.pdf.packages;

public class EventSink implements EventListener
{
    @Override
    public void onStart(String name)
    {
    }

    @Override
    public void onKeyValue(String key, String value)
    {
    }

    @Override
    public void onReference(String id, ResultSource source)
    {
    }

    @Override
    public void onElementEnd(ElementToken token)
    {
    }

    @Override
    public void onElementBegin(ElementToken token)
    {
    }

    @Override
    public void onEnd(String name)
    {
    }

    @Override
    public void onText(String text)
    {
    }
}
