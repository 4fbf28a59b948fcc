package com.aspose.email;

/**
 * <p>
 * The base of the objects a Google service keeps (calendars, events...): their kind, identifier and entity tag.
 * </p>
 */
public abstract class BaseDataObject
{
    private final String kind;
    private String id;
    private String eTag;

    protected BaseDataObject(String kind)
    {
        this.kind = kind;
    }

    BaseDataObject(String kind, String id, String eTag)
    {
        this.kind = kind;
        this.id = id;
        this.eTag = eTag;
    }

    /**
     * <p>
     * Gets the type of the object, as the service names it.
     * </p>
     */
    public final String getKind()
    {
        return this.kind;
    }

    /**
     * <p>
     * Gets or sets the identifier of the object.
     * </p>
     */
    public final String getId()
    {
        return this.id;
    }

    public final void setId(String value)
    {
        this.id = value;
    }

    /**
     * <p>
     * Gets or sets the entity tag of the object (its version on the service).
     * </p>
     */
    public final String getETag()
    {
        return this.eTag;
    }

    public final void setETag(String value)
    {
        this.eTag = value;
    }
}
