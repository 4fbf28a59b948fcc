/*
 * Event data that carries an owning element, a kind, an index and a value, all fixed by the
 * constructor; the name is the only field that can change.
 */
package com.spire.pdf.packages;

public class NamedValue3 extends EventArgs
{
    private String name;
    private XmlElement owner;
    private int kind;
    private int index;
    private Object value;
    public String getName()
    {
        return name;
    }

    /**
     * The constructor does not set the name, so it stays null until this is called.
     */
    public void setName(String value)
    {
        name = value;
    }

    public NamedValue3(XmlElement owner, int kind, int index, Object value)
    {
        this.owner = owner;
        this.kind = kind;
        this.index = index;
        this.value = value;
    }

    public XmlElement getOwner()
    {
        return owner;
    }

    public int getKind()
    {
        return kind;
    }

    public int getIndex()
    {
        return index;
    }

    public Object getValue()
    {
        return value;
    }
}
