/*
 * Base visitor with an empty method for each kind of content element, such as canvases, pages,
 * paths with their figures and segments, images, glyphs, fields, annotations, links, bookmarks and
 * outline items, so a subclass overrides only the elements it handles. Begin and end pairs bracket
 * the containers: canvases, pages, paths and path figures. It also holds shared lists for pending
 * items, shapes and annotations, which the constructor creates empty, plus ready and cancelled
 * flags that callers set and read.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/** 
 <para>Base class for any visitor implementations.</para>
 
*/
public class ContentVisitor2
{
	public void visitCanvas(LayoutNode canvas)
	{
	}

	/**
	 * Returns true unless a subclass overrides it.
	 */
	public boolean visitGroup(PathElementBase group)
	{
		return true;
	}

	public void endCanvas(LayoutNode canvas)
	{
	}

	public void visitPage(Page2 page)
	{
	}

	public void visitFormField(FormField2 field)
	{
	}

	public void endPage(Page2 page)
	{
	}

	public void visitField(TextBlock3 field)
	{
	}

	public void visitImage(Image2 image)
	{
	}

	public void visitGlyphs(PdfTextFragment glyphs)
	{
	}

	public void visitOutlineItem(OutlineItem outlineItem)
	{
	}

	public void visitNode(ContentNode node)
	{
	}

	public void visitBookmark(Bookmark bookmark)
	{
	}

	public void visitAnnotationField(AnnotationField field)
	{
	}

	public void visitPath(BorderLine path)
	{
	}

	public void endPath(BorderLine path)
	{
	}

	public void visitPathFigure(PathFigure pathFigure)
	{
	}

	public void endPathFigure(PathFigure pathFigure)
	{
	}

	public void visitSegment(CurveSegment4 segment)
	{
	}

	public void visitLine(Line line)
	{
	}

	public void visitCurveSegment(PointSegment segment)
	{
	}

	public void visitArcSegment(CubicBezier segment)
	{
	}

	public void visitTextSegment(LineSegment2 segment)
	{
	}

	public void reset()
	{
		// Clears only the pending list; shapes, annotations, root, defaults and both flags keep
		// their values.
		this.pending.clear();
	}

	public void finish()
	{
	}

	public ClipRegion root;
	public ArrayList pending;

	public void visitHyperLink(Link hyperLink)
	{
	}

	public TypeCode defaults;
	public ArrayList shapes;
	public ArrayList annotations;

	public ContentVisitor2()
	{
		this.pending = new ArrayList();
		this.shapes = new ArrayList();
		this.annotations = new ArrayList();
		this.defaults = TypeCode.getKindEleven();
	}

	private boolean ready = false;

	/**
	 <para>Gets ready.</para>
	 
	*/
	public boolean isReady()
	{
		return ready;
	}

	/**
	 <para>Sets ready.</para>
	 
	*/
	public void setReady(boolean value)
	{
		ready = value;
	}

	private boolean cancelled;

	/**
	 <para>Gets cancelled.</para>
	 
	*/
	public boolean isCancelled()
	{
		return cancelled;
	}

	/**
	 Sets cancelled.

	*/
	public void setCancelled(boolean value)
	{
		cancelled = value;
	}
}
