/*
 * Callbacks for a stream of parse events: start and end, elements, text, key and value pairs, and
 * references with their attributes.
 */
package com.spire.pdf.packages;

public interface EventListener
{
    public void onKeyValue(String key, String value);

    public void onStart(String name);

    public void onEnd(String name);

    public void onElementBegin(ElementToken ruins);

    public void onText(String text);

    public void onElementEnd(ElementToken ruins);

    public void onReference(String refName, ResultSource attrs);
}
