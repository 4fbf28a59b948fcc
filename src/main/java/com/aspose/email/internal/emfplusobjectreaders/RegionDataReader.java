package com.aspose.email.internal.emfplusobjectreaders;

import com.aspose.email.internal.emf.PathReader;
import com.aspose.email.internal.emf.RectangleReader;
import com.aspose.email.internal.emfplusexceptions.EmfPlusException;
import com.aspose.email.internal.emfplusobjects.RegionNode;
import com.aspose.email.internal.emfplusobjects.RegionObject;
import com.aspose.email.internal.io.MapiStreamReader;

/**
 * Reads a region object: version, the number of combining nodes, then the tree of nodes, each a
 * combination of two child nodes, a rectangle, a path, or the empty or infinite region.
 */
public final class RegionDataReader
{
    private static final int NODE_AND = 1;
    private static final int NODE_COMPLEMENT = 5;
    private static final int NODE_RECT = 0x10000000;
    private static final int NODE_PATH = 0x10000001;
    private static final int NODE_EMPTY = 0x10000002;
    private static final int NODE_INFINITE = 0x10000003;

    private RegionDataReader()
    {
    }

    public static RegionObject read(final MapiStreamReader reader)
    {
        final RegionObject region = new RegionObject();
        region.setVersion(reader.readInt32());
        // The count is only stored; the tree is read by recursion on the type codes, not by this
        // count.
        region.setNodeCount(reader.readInt32());
        region.setRoot(readNode(reader));
        return region;
    }

    private static RegionNode readNode(final MapiStreamReader reader)
    {
        final RegionNode node = new RegionNode();
        node.setType(reader.readInt32());
        final int type = node.getType();
        // Types 1 through 5 combine two children, read depth-first, left before right.
        if (type >= NODE_AND && type <= NODE_COMPLEMENT)
        {
            node.setLeft(readNode(reader));
            node.setRight(readNode(reader));
        }
        else if (type == NODE_RECT)
        {
            node.setRectangle(RectangleReader.readRectangle(reader));
        }
        else if (type == NODE_PATH)
        {
            // the path is preceded by its size in bytes
            reader.readInt32();
            node.setPath(PathReader.readPath(reader));
        }
        else if (type != NODE_EMPTY && type != NODE_INFINITE)
        {
            // Empty and infinite nodes carry no data; any other type stops parsing, since its size
            // is unknown.
            throw new EmfPlusException("Unknown region node type: " + type);
        }
        return node;
    }
}
