/*
 * Walks a canvas tree as a visitor and collects shadow copies of its paths and images, which
 * computeShadowFigures returns as a list of filled or outlined BorderLine objects. That method is
 * the entry point: it records the canvas's linear transform, builds the anchor-relative shadow
 * transforms, then starts the traversal. Path visits prepare one or two output paths, figure
 * visits create matching shadow figures, and segment visits transform each point and add per-index
 * offsets before appending it. A stack of accumulated transforms is pushed and popped around
 * canvases and paths, and fields carry the current path's lists between the visit and end
 * callbacks.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Stack;
import com.spire.ms.System.Collections.msArrayList;

public class ShadowPathEffect extends ContentVisitor2
{
	public ShadowPathEffect(LayoutBox shadowSettings)
	{
		this.shadowSettings = shadowSettings;
	}

	/**
	 * Seeds the stack with a default LayoutPolicy when it is empty, so callers always get an
	 * entry.
	 */
	private LayoutPolicy currentTransform()
	{
		if (transformStack.size() == 0)
		{
			transformStack.push(new LayoutPolicy());
		}
		return (LayoutPolicy)transformStack.peek();
	}

	private void pushTransform(LayoutPolicy value)
	{
		// Works on a copy so the parent entry stays intact for the matching pop; a null transform
		// contributes a default policy.
		LayoutPolicy newTransform = currentTransform().clone();
		newTransform.concatenateWithOrder(value != null ? value : new LayoutPolicy(), 0);
		transformStack.push(newTransform);
	}

	private void popTransform()
	{
		transformStack.pop();
	}

	private FloatPoint offsetPoint(FloatPoint p, int number)
	{
		// For example, offsets (3, 4) for this index move (10, 10) to (13, 14); index 1 is used
		// only when two shadows are produced.
		return new FloatPoint(
			p.getX() + (float)shadowSettings.lookupValue(number),
			p.getY() + (float)shadowSettings.valueAt(number));
	}

	private LayoutPolicy shadowTransform;

	private LayoutPolicy shadowBaseTransform;

	private LayoutBox shadowSettings;

	/**
	 * Linear part of the canvas transform; left untouched when the canvas has none, so it can keep
	 * a value from an earlier call.
	 */
	private LayoutPolicy canvasTransform;

	private LayoutPolicy finalTransform;

	private Stack transformStack = new Stack();

	private boolean hasFilledPath;

	private FloatPoint transformPoint(FloatPoint p)
	{
		// Order matters: accumulated node transform, then the anchor shift, then the perspective
		// divide, then the final transform.
		p = currentTransform().transformPoint(p);
		p = shadowTransform.transformPoint(p);

		// Perspective division
		float sh = (float)(10 * p.getX() * shadowSettings.getMinY() + 10 * p.getY() * shadowSettings.getMinX() + 1.0);
		// For example, x = 2, y = 0 and getMinY() = 0.05 give a divisor of 10*2*0.05 + 1 = 2,
		// halving the point to (1, 0); zero settings leave points unchanged.
		p = new FloatPoint(p.getX() / sh, p.getY() / sh);

		p = finalTransform.transformPoint(p);

		return p;
	}

	private FloatRect getCanvasBounds(LayoutNode canvas)
	{
		FloatRect bbox = (FloatRect)(new BoundsCalculator().computeBounds(canvas));

		// Bounds are inset by half the first child path's pen width, e.g. (0, 0, 100, 50) with a
		// width-4 pen becomes (2, 2, 96, 46).
		float penWidth = 0;
		BorderLine firstPath = canvas.childCount() > 0 ? VariantConverter.castTo(canvas.getChild(0), BorderLine.class) : null;
		if (firstPath != null && firstPath.getPen() != null)
		{
			penWidth = firstPath.getPen().getWidth();
		}

		bbox = new FloatRect(bbox.getX() + penWidth / 2, bbox.getY() + penWidth / 2, bbox.getWidth() - penWidth, bbox.getHeight() - penWidth);
		return bbox;
	}

	private void setupTransforms(LayoutNode canvas)
	{
		FloatRect bbox = getCanvasBounds(canvas);

		shadowTransform = new LayoutPolicy();
		// The anchor sits at a fraction of the bounds given by the setting plus 0.5, e.g. width
		// 100 and a setting of 0 give dx = 50, the horizontal middle.
		float dx = bbox.getWidth() * ((float)shadowSettings.getHeight() + 0.5f);
		float dy = bbox.getHeight() * ((float)shadowSettings.getMaxY() + 0.5f);
		shadowTransform.translateWithOrder(-dx - bbox.getX(), -dy - bbox.getY(), 1);

		// The four settings values form a linear map with zero translation; translating back by
		// the anchor makes it act around the anchor rather than the origin.
		shadowBaseTransform = new LayoutPolicy(
			(float)shadowSettings.getTotal(),
			(float)shadowSettings.getBaseline(),
			(float)shadowSettings.getMaxX(),
			(float)shadowSettings.getRatio(),
			0,0);

		shadowBaseTransform.translateWithOrder(dx + bbox.getX(), dy + bbox.getY(), 1);
	}

	private void checkFilledPaths(LayoutNode canvas)
	{
		// Reset for each canvas; with zero or one child it stays false, otherwise the scan stops
		// at the first child path with shading.
		hasFilledPath = false;

		if (canvas.childCount() <= 1) return;

		int fi = 0;
		while (fi < canvas.childCount())
		{
			BorderLine p = (BorderLine)VariantConverter.castTo(canvas.getChild(fi), BorderLine.class);
			if (p != null)
			{
				if (p.getShading() != null)
				{
					hasFilledPath = true;
					return;
				}
			}
			fi++;
		}
	}

	@Override
	public void visitCanvas(LayoutNode canvas)
	{
		popTransform();
		super.visitCanvas(canvas);
	}

	@Override
	public void endCanvas(LayoutNode canvas)
	{
		pushTransform(canvas.getTransform());
		checkFilledPaths(canvas);
		super.endCanvas(canvas);
	}

	private FloatRect getPathBounds(BorderLine path)
	{
		FloatRect bbox = (FloatRect)(new BoundsCalculator().computeBounds(path));
		bbox = currentTransform().transformRect(bbox);
		return bbox;
	}

	@Override
	public void visitPath(BorderLine path)
	{
		pushTransform(path.getTransform());

		// A count of 1 adds a second output path; visitPathFigure uses the same rule, so
		// endPathFigure can pair entries by index.
		shadowPathList = new ArrayList();

		msArrayList.add(shadowPathList,new BorderLine(path.getPen()));
		if (shadowSettings.getCount() == 1)
		{
			msArrayList.add(shadowPathList,new BorderLine(path.getPen()));
		}
		updateShadowTransform(path);

		super.visitPath(path);
	}

	private void updateShadowTransform(BorderLine path)
	{
		// Paths lacking a pen or fill, or with a pen no wider than 1, use the base transform plus
		// the canvas transform; finalTransform is the same object as shadowBaseTransform here, so
		// the concatenation changes that field too.
		if (path == null || path.getPen() == null || path.getShading() == null || path.getPen().getWidth() <= 1)
		{
			finalTransform = shadowBaseTransform;
			if (canvasTransform != null)
			{
				finalTransform.concatenateWithOrder(canvasTransform, 1);
			}
		}
		else
		{
			float penWidth = path.getPen().getWidth();

			FloatRect bbox = getPathBounds(path);

			FloatPoint center = new FloatPoint(bbox.getMinX() + bbox.getWidth() / 2, bbox.getMinY() + bbox.getHeight() / 2);
			float outlineWidth = 0;
			float outlineHeight = 0;

			// Scaling about the center by 1 + pen / (size - pen) widens the filled shadow to cover
			// the stroke, e.g. width 100 and pen 10 give about 1.11; a size not above the pen
			// width keeps 1 and avoids a zero or negative divisor.
			if (bbox.getWidth() <= penWidth)
				outlineWidth = 1;
			else
				outlineWidth = (1 + (float)penWidth / (bbox.getWidth() - penWidth));

			if (bbox.getHeight() <= penWidth)
				outlineHeight = 1;
			else
				outlineHeight = (1 + (float)penWidth / (bbox.getHeight() - penWidth));

			finalTransform = new LayoutPolicy();
			finalTransform.translateWithOrder(-center.getX(), -center.getY(), 1);
			finalTransform.scaleWithOrder(outlineWidth, outlineHeight, 1);
			finalTransform.translateWithOrder(center.getX(), center.getY(), 1);

			finalTransform.concatenateWithOrder(shadowBaseTransform, 0);
		}
	}

	private BorderLine createShadowPath(int index)
	{
		// The pen is copied before its brush is replaced, so the collected path's pen is not
		// altered.
		BorderLine shadowPath = (BorderLine)((BorderLine)shadowPathList.get(index)).clone();

		shadowPath.setShading(null);
		shadowPath.setPen(((BorderLine)shadowPathList.get(index)).getPen().copy());
		shadowPath.getPen().setBrush(new Brush2(shadowSettings.getItem(index)));

		return shadowPath;
	}

	private BorderLine createFilledShadow(int index)
	{
		BorderLine shadowPath = (BorderLine)((BorderLine)((BorderLine)shadowPathList.get(index)).clone());

		shadowPath.setPen(null);
		shadowPath.setShading(new Brush2(shadowSettings.getItem(index)));

		return shadowPath;
	}

	@Override
	public void endPath(BorderLine path)
	{
		popTransform();
		if (shadowPathList.size() == 0)
		{
			return;
		}
		// With the locked setting, a path whose fill and stroke are both absent or transparent
		// casts no shadow.
		if (shadowSettings.isLocked() && (path.getShading() == null || path.getShading().isTransparent()) && (path.getPen() == null || path.getPen().getBrush() == null || path.getPen().getBrush().isTransparent()))
		{
			return;
		}

		// Walks from the last index down, so the second shadow is emitted first; entries that
		// never received a figure are skipped, and the source path's fill chooses a filled or an
		// outline shadow.
		int si = shadowPathList.size() - 1;
		while (si >= 0)
		{
			if (((BorderLine)shadowPathList.get(si)).childCount() != 0)
			{
				msArrayList.add(shadowFigures,path.getShading() != null ? createFilledShadow(si) : createShadowPath(si));
			}
			si--;
		}
	}

	private ArrayList pathFigures;

	@Override
	public void visitPathFigure(PathFigure pathFigure)
	{
		pathFigures = new ArrayList();

		// Open figures are dropped when the canvas has a filled path; the new empty figure copies
		// the dirty and closed flags.
		if (!hasFilledPath || pathFigure.isClosed())
		{
			PathFigure shadowPathFigure = new PathFigure();
			shadowPathFigure.dirty = pathFigure.dirty;
			shadowPathFigure.setClosed(pathFigure.isClosed());
			msArrayList.add(pathFigures,shadowPathFigure);
		}

		if (shadowSettings.getCount() == 1 && pathFigures.size() > 0)
		{
			// Copied while still empty, so each figure later collects its own offset segments.
			PathFigure mainPathFigure = ((PathFigure)pathFigures.get(0)).copy();
			msArrayList.add(pathFigures,mainPathFigure);
		}

		super.visitPathFigure(pathFigure);
	}

	private ArrayList shadowPathList;

	@Override
	public void endPathFigure(PathFigure f)
	{

		if (pathFigures.size() == 0)
		{
			return;
		}

		// Each shadow figure goes to the output path at the same index; both lists are sized by
		// the same count rule.
		int pi = 0;
		while (pi < pathFigures.size())
		{
			((BorderLine)shadowPathList.get(pi)).setPath((PathFigure)pathFigures.get(pi++));
		}

		super.visitPathFigure(f);
	}

	@Override
	public void visitTextSegment(LineSegment2 segment)
	{
		if (pathFigures.size() == 0)
		{
			return;
		}

		// Each source point is transformed once, then offset by each figure's index.
		LineSegment2[] shadowSegments = new LineSegment2[pathFigures.size()];

		int ssi = 0;
		while (ssi < pathFigures.size())
		{
			shadowSegments[ssi++] = new LineSegment2();
		}

		int i = 0;
		while (i < segment.getPoints().size())
		{
			FloatPoint p = transformPoint((FloatPoint)segment.getPoints().get(i));

			int si = 0;
			while (si < pathFigures.size())
			{
				msArrayList.add(shadowSegments[si].getPoints(),offsetPoint(p, si++));
			}
			i++;
		}

		int pi = 0;
		while (pi < pathFigures.size())
		{
			((PathFigure)pathFigures.get(pi)).addChild(shadowSegments[pi++]);
		}

		super.visitTextSegment(segment);
	}

	@Override
	public void visitArcSegment(CubicBezier segment)
	{
		if (pathFigures.size() == 0)
		{
			return;
		}

		FloatPoint p0 = transformPoint(segment.getPoints().getStartPoint());
		FloatPoint p2 = transformPoint(segment.getPoints().getEndPoint());

		FloatPoint p1 = transformPoint(segment.getPoints().getStartControl());
		FloatPoint p3 = transformPoint(segment.getPoints().getEndControl());

		int pi = 0;
		while (pi < pathFigures.size())
		{
			// The constructor takes start, start control, end control and end, hence the order p0,
			// p1, p3, p2.
			CubicBezier shadowArcSegment = new CubicBezier(
					 offsetPoint(p0, pi),
					 offsetPoint(p1, pi),
					 offsetPoint(p3, pi),
					 offsetPoint(p2, pi));

			((PathFigure)pathFigures.get(pi++)).addChild(shadowArcSegment);
		}
		super.visitArcSegment(segment);
	}

	@Override
	public void visitImage(Image2 image)
	{
		updateShadowTransform(null);
		// A count of 1 yields two shadows, as for paths.
		int count = shadowSettings.getCount() == 1 ? 2 : 1;

		FloatRect bbox = image.getBounds();

		float x = bbox.getX();
		float y = bbox.getY();
		float offsetY = (float)shadowSettings.valueAt(0);
		float offsetX = (float)shadowSettings.lookupValue(0);
		// The origin moves on an axis only when that offset is at least 6350, e.g. 6350 is added
		// while 6349 leaves the coordinate unchanged.
		x = offsetX >= 6350 ? x + offsetX : x;
		y = offsetY >= 6350 ? y + offsetY : y;
		image.setOrigin(new FloatPoint(x, y));

		// The corners use the bounds read before the origin change.
		FloatPoint[] points = {
			transformPoint(new FloatPoint(bbox.getMinX(), bbox.getMinY())),
			transformPoint(new FloatPoint(bbox.getMaxX(), bbox.getMinY())),
			transformPoint(new FloatPoint(bbox.getMaxX(), bbox.getMaxY())),
			transformPoint(new FloatPoint(bbox.getMinX(), bbox.getMaxY())) };

		shadowPathList = new ArrayList();

		for (int si = 0; si < count; si++)
		{
			LineSegment2 shadowSegment = new LineSegment2();
			for (FloatPoint p : points)
			{
				msArrayList.add(shadowSegment.getPoints(),offsetPoint(p, si));
			}
			PathFigure shadowFigure = new PathFigure();
			shadowFigure.addChild(shadowSegment);
			shadowFigure.setClosed(true);
			BorderLine shadowPath = new BorderLine();
			shadowPath.setPath(shadowFigure);
			msArrayList.add(shadowPathList,shadowPath);
		}

		int shi = shadowPathList.size() - 1;
		while (shi >= 0)
		{
			if (((BorderLine)shadowPathList.get(shi)).childCount() != 0)
			{
				msArrayList.add(shadowFigures,createFilledShadow(shi));
			}
			shi--;
		}

		super.visitImage(image);
	}

	public ArrayList computeShadowFigures(LayoutNode canvas)
	{
		if (canvas.getTransform() != null)
		{
			// Only the linear coefficients are kept; translation is zeroed.
			canvasTransform = new LayoutPolicy(
				 canvas.getTransform().getScaleX(),
				 canvas.getTransform().getShearY(),
				 canvas.getTransform().getShearX(),
				 canvas.getTransform().getScaleY(),
				0,0);
		}

		shadowFigures = new ArrayList();

		// Must precede accept, because the visit callbacks read the transforms it builds.
		setupTransforms(canvas);
		canvas.accept(this);
		return shadowFigures;
	}

	private ArrayList shadowFigures;
}
