package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.SortedList;

/**
 * Associates storage name with sector Id.
 */
class StorageNode
{
    /**
     * The sector Id.
     */
    private long startSector;

    /**
     * The storage's name.
     */
    private final String name;

    StorageNode(String name)
    {
        this.name = name;
        this.children = new SortedList<String, StorageNode>(LengthFirstComparator.getInstance());
    }

    StorageNode(String name, long sectorId, long size)
    {
        this(name);
        this.size = size;
        this.startSector = sectorId;

    }

    /**
     * Gets the storage's name.
     *
     * @return The result.
     */
    public final String getName()
    {
        return name;
    }

    /**
     * Storage size.
     */
    private long size = -1;

    /**
     * Gets the storage size.
     *
     * @return The result.
     */
    public final long getSize()
    {
        return size;
    }

    /**
     * Child storages sorted by name.
     */
    private final SortedList<String, StorageNode> children;

    /**
     * Gets the children of the storage.
     *
     * @return The result.
     */
    public final SortedList<String, StorageNode> getChildren()
    {
        return children;
    }

    /**
     * Gets the sector identifier.
     *
     * @return The Id.
     */
    public final long getStartSector()
    {
        return startSector;
    }

    /**
     * Search child storage with specified name.
     *
     * @param name Name of the child storage.
     * @return An instance of {@link StorageNode} or null, if there is no such child.
     */
    final StorageNode findChild(String name)
    {
        for (KeyValuePair<String, StorageNode> pair:  this.getChildren())
        {
            if (StringHelper.areEqual(pair.getKey(), name))
                return pair.getValue();
        }

        return null;
    }
}
