package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * A shape that is made up of a group of other shapes.
 */
public class ShapeGroup extends DmlShape
{
	private ArrayList shapes = new ArrayList();
	private FlippableRect transform;

	public ShapeGroup()	{
	}

		private static void drawBackground(LayoutNode mainCanvas, FloatSize size)
		{
			BorderLine background;
			background = BorderLine.createFromRect(new FloatRect(0.0F, 0.0F, MathExtensions.toFloat(size.getWidth()), MathExtensions.toFloat(size.getHeight())));
			background.setShading(new Brush2(Color3.empty));
			mainCanvas.addChild(background);
		}

		/**
		 * Retrieves the group transform, creating it on first use.
		 */
		@Override
		public FlippableRect getTransform() {
			if (transform == null ) {
				transform = new FlippableRect();
			}
			return transform;
		}

	/**
	 * Adds a single shape into the group.
	 * @param shape The shape that should be added to the group.
	 */
	public void addShape(DmlShape shape) {
		msArrayList.add(shapes, shape);
	}

	/**
	 * Renders the group's shapes onto a new canvas above a background.
	 * @param renderState The shape's rendering state.
	 * @return The canvas holding the rendered shapes.
	 */
	@Override
	public ContentNode render(SeriesStatistics renderState)
	{
		LayoutNode canvas = new LayoutNode();
		drawBackground(canvas, renderState.getFormat());
		Iterator iterator = shapes.iterator();
		while (iterator.hasNext())
		{
			DmlShape shape = (DmlShape) iterator.next();
			canvas.addChild(shape.render(renderState));
		}
		renderState.getSource().getStatistics().reset();
		renderState.getSource().getStatistics().reset();
		return canvas;
	}
}
