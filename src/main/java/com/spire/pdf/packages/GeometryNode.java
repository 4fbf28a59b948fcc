/*
 * Wraps a PathResult that collects geometry: accept adds a graphics path's data to it, setParent
 * unions another node's geometry into it, and copy builds a new node around geometry.copy(). Null
 * paths and null trees are ignored. The two containment queries throw NullPointerException on null
 * and UnsupportedOperationException otherwise.
 */
package com.spire.pdf.packages;

public class GeometryNode implements PdfNode
{
    private PathResult geometry;

    private GeometryNode(PathResult geometry)
    {
        this.geometry = geometry;
    }

    @Override
    public boolean isChildOf(Presenter ancestor)
    {
        if (ancestor == null)
        {
            throw new NullPointerException(NodeMessages.get(""));
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public void accept(GraphicsPath2 path)
    {
        if (path == null)
        {
            return;
        }
        geometry.addPath((PdfPath2)path.getPathData());
    }

    @Override
    public boolean contains(Presenter value)
    {
        if (value == null)
        {
            throw new NullPointerException(RegionMessages.get(""));
        }
        throw new UnsupportedOperationException();
    }

    public void setGeometry(Object value)
    {
        geometry = (PathResult)value;
    }

    @Override
    public PdfNode copy()
    {
        return new GeometryNode(geometry.copy());
    }

    @Override
    public void setParent(PdfNode tree)
    {
        if (tree == null)
        {
            return;
        }
        // The other node's getGeometry result must be a PathResult, or the cast throws
        // ClassCastException.
        geometry.unionWith((PathResult)tree.getGeometry());
    }

    public GeometryNode()
    {
        geometry = new PathResult();
    }

    @Override
    public Object getGeometry()
    {
        return geometry;
    }
}
