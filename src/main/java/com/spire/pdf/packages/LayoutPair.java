/*
 * Lays out a path between two links. initLayout measures the end points, builds one link from each
 * of two transforms of the source, then attaches their handles to the path's clip path. applyLinks
 * then draws lines using the links' points.
 */
package com.spire.pdf.packages;

public class LayoutPair extends PathLayout{

    @Override
    public void applyLinks()
    {
        // The start point is added as a relative line and the end point as an absolute one; either
        // step is skipped when its link has no point.
        if(startLink.getPoint() != null)
        {
            path.relativeLineTo(startLink.getPoint().getX()
                    ,startLink.getPoint().getY());
        }

        if(endLink.getPoint() != null)
        {
            path.lineTo(endLink.getPoint().getX()
                    ,endLink.getPoint().getY());
        }



    }

    public  LayoutPair(float hsize, PathPainter4 anchor, FloatPoint
            coords0, FloatPoint ctrl0, FloatPoint coords1, FloatPoint ctrl1)
    {
        super(hsize,anchor,coords0,ctrl0,coords1,ctrl1);
    }

    @Override
    public  void initLayout(){
        measure(startPoint,endPoint);

        startLink = createLink(source.getTransform().getTransform());
        endLink = createLink(source.getClipPath().getTransform());
        attach(path.getClipPath().getTransform(), startLink.getHandle());
        attach(path.getClipPath().getClipPath(), endLink.getHandle());
    }

}
