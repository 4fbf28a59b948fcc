/*
 * Defines the set of writing operations that a concrete content writer must supply, such as
 * elements, names, operators, lines and entries. Two concrete methods route to abstract ones:
 * closeAll goes to closeContent, and openElement goes to beginElement.
 */
package com.spire.pdf.packages;

public abstract class ContentWriter
{

    public abstract void flush();

    public abstract void beginElement(String name);

    public abstract void endElement(String name);

    public abstract void writeName(String name);

    public abstract void writeOperator(String first, String second, String third);

    /**
     * Has no logic of its own, so a subclass changes what closeAll does by implementing
     * closeContent.
     */
    public void closeAll()
    {
        this.closeContent();
    }

    /**
     * Passes the name unchanged, so openElement and beginElement act the same in every subclass.
     */
    public void openElement(String name)
    {
        this.beginElement(name);
    }

    public abstract void reset();

    public abstract void setProperty(String key, String value);

    public abstract void writeLine(String text);

    public abstract void writeTriplet(String first, String second, String third);

    public abstract void addEntry(String first, String second, String third, String fourth);

    public abstract void writeObject(CodePage2 codePage, int value);

    public abstract void closeContent();
}
