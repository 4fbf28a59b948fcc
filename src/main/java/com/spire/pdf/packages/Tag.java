/*
 * A mutable tag made of a class, a number and a kind code, where a nonzero kind changes how
 * toString renders it.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public class Tag
{
    private int tagClass;
    private int tagNumber;
    /**
     * 0 means no kind; the no-argument constructor leaves all three fields at 0.
     */
    private int kind = 0;

    public Tag()
    {
    }

    public Tag(int tagClass, int tagNumber, int kind)
    {
        this.tagClass = tagClass;
        this.tagNumber = tagNumber;

        this.kind = kind;
    }

    public int getTagClass()
    {
        return tagClass;
    }

    public void setTagClass(int value)
    {
        tagClass = value;
    }

    public int getTagNumber()
    {
        return tagNumber;
    }

    public void setTagNumber(int value)
    {
        tagNumber = value;
    }

    public int getKind()
    {
        return kind;
    }

    public void setKind(int kind)
    {
        this.kind = kind;
    }

    @Override
    public String toString()
    {
        // A nonzero kind is printed only by its TagKinds name; otherwise the class and the number
        // are printed.
        if (kind != 0)
        {
            return StringHelper.concat(TagStrings.decodeString(""), EnumBase.getName(TagKinds.class, kind), "");
        }

        return StringHelper.concat(TagNumberStrings.decodeString(""), tagClass, TagStrings.decodeString(""),
                tagNumber, "");
    }
}
