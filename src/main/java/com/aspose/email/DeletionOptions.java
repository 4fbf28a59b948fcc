package com.aspose.email;

/**
 * Represents the options of deleting items: whether they are deleted permanently or moved to
 * the Deleted Items folder.
 */
public class DeletionOptions
{
    /** Items are deleted permanently. */
    static final int DELETE_PERMANENTLY = 0;
    /** Items are moved to the Deleted Items folder. */
    static final int MOVE_TO_DELETED_ITEMS = 1;
    /** The default: items are deleted permanently. */
    static final int DEFAULT = 2;

    private int type;

    /**
     * Initializes a new instance with the default option.
     */
    public DeletionOptions()
    {
        // The default keeps its own value, 2, distinct from 0.
        this(DEFAULT);
    }

    DeletionOptions(int type)
    {
        this.type = type;
    }

    /**
     * Gets the options that delete items permanently.
     */
    public static DeletionOptions getDeletePermanently()
    {
        // Each call returns a new instance, so setType on one changes no other.
        return new DeletionOptions(DELETE_PERMANENTLY);
    }

    /**
     * Gets the options that move items to the Deleted Items folder.
     */
    public static DeletionOptions getMoveToDeletedItems()
    {
        return new DeletionOptions(MOVE_TO_DELETED_ITEMS);
    }

    /**
     * Gets the default options.
     */
    public static DeletionOptions getDefault()
    {
        return new DeletionOptions(DEFAULT);
    }

    /**
     * Gets the kind of deletion (0: permanently, 1: to the Deleted Items folder, 2: default).
     */
    public int getType()
    {
        return type;
    }

    /**
     * Sets the kind of deletion.
     */
    public void setType(int value)
    {
        // Any int is stored, with no range check.
        type = value;
    }
}
