/*
 * SVG node that merges the clip paths of all its descendants into one cached PdfPath2. parseStyle
 * rebuilds the cache when it is missing or dirty, walking the children depth first through
 * appendElementPath. Each element's path has its attribute transforms applied and is then
 * appended. The node's own clip path is an empty path, and its fill mode is Winding.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfFillMode;

import com.spire.ms.System.Collections.DictionaryEntry;

public class SvgElementTree2 extends SvgNode
{

    private PdfPath2 cachedPath;
    private PdfPath2 path;
    private PdfFillMode kind;
    private boolean dirty = true;

    @Override
    public PdfPath2 getClipPath()
    {
        return this.path;
    }

    @Override
    public PdfFillMode getWhiteSpace()
    {
        return kind;
    }

    public PathResult parseStyle(SvgNode inputPath)
    {
        // The dirty flag starts true and is cleared after a build; within this class nothing sets
        // it again, so later calls reuse the cached path.
        if (cachedPath == null || dirty)
        {
            cachedPath = new PdfPath2();
            for (Object elementNode : this.childNodes.entrySet())
            {
                appendElementPath((SvgNode) elementNode, cachedPath);
            }
            dirty = false;
        }
        return new PathResult(cachedPath);
    }

    public SvgElementTree2()
    {
        this.cachedPath = null;
        this.kind = PdfFillMode.Winding;
        this.path = new PdfPath2();
    }

    private void appendElementPath(SvgNode svgElement, PdfPath2 elementPath)
    {
        if (svgElement != null && svgElement.getClipPath() != null)
        {
            // Fill mode is set on the shared output path for each element, so the last element
            // appended decides it: 1 for Winding, otherwise 0.
            elementPath.setFillMode((svgElement.getWhiteSpace() == PdfFillMode.Winding) ? 1 : 0);
            PdfPath2 sourcePath = svgElement.getClipPath();
            if (svgElement.attributes != null)
            {
                for (Object entry : svgElement.attributes.entrySet())
                {
                    // Every attribute value is treated as an AffineMatrix2 and applied, in the
                    // order the entries are iterated, before the path is appended.
                    sourcePath.transformWith((AffineMatrix2) ((DictionaryEntry) entry).getValue());
                }
            }
            elementPath.appendPath(sourcePath, false);
        }
        for (Object nodeChild : svgElement.childNodes.entrySet())
        {
            appendElementPath((SvgNode) nodeChild, elementPath);
        }
    }
}
