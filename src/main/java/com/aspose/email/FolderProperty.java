package com.aspose.email;

/**
 * A well-known folder of a mailbox: the folder's name, and its URI (set once the folder is found).
 */
class FolderProperty
{
    private final String name;
    /**
     * Not final, unlike the name, because setType fills it after construction.
     */
    private String type;

    FolderProperty(String name, String type)
    {
        this.name = name;
        this.type = type;
    }

    /**
     * Gets the name of the folder.
     */
    final String getName()
    {
        return name;
    }

    /**
     * Gets the URI of the folder.
     */
    final String getType()
    {
        return type;
    }

    /**
     * Sets the URI of the folder.
     */
    final void setType(String value)
    {
        type = value;
    }
}
