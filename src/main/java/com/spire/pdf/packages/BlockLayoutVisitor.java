/*
 * Lays out a tree of InlineNode elements as nested paragraph, height and width boxes added to the
 * context's current brush, and falls back to the base handler for anything it cannot place.
 * visitNode resets the state and hands an InlineNode to processNode. processNode sends nodes with
 * grid children to layoutContent and all others to layoutLeaf, and layoutContent recurses through
 * processNode. Each push adds a box to the current brush, saves that brush on stateStack and makes
 * the box the new brush, so every push must be matched by one pop from endHeightBox, endParagraph
 * or restoreState, in reverse order. Boolean results are ANDed, and most loops stop at the first
 * failing cell.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Stack;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class BlockLayoutVisitor extends LayoutHandler
{
	/**
	 * Kind of box opened most recently; layoutLeaf reads it to avoid wrapping a leaf that already
	 * sits in a width box, and each pop resets it to the level it returns to.
	 */
	private LayoutState state;
	/**
	 * Brushes saved by the push methods and restored by the pops in LIFO order; a push without its
	 * pop would leave later boxes nested under the wrong parent.
	 */
	private Stack stateStack = new Stack();

	private void pushWidthBox(float width, boolean hasBoundary)
	{
		// Clamped to the top layer width, e.g. a 700 wide cell on a 595 wide layer becomes 595.
		width = limit(width, context.getTopLayer().getBounds().getWidth());
		SpacedBlock box;

		if (hasBoundary)
		{
			box = new SpacedBlock(width, true);
		}
		else
		{
			box = new SpacedBlock(width, false);
		}
		// The box is added to the old brush before that brush is saved, so the box becomes its
		// child and the matching pop returns to that parent.
		context.getBrush().add(box);
		stateStack.push(context.getBrush());
		context.setBrush(box);
		state = LayoutState.WIDTH_BOX;
	}

	private void pushHeightBox(float height)
	{
		height = limit(height, context.getTopLayer().getBounds().getHeight());
		SizeBox box = new SizeBox(height);
		context.getBrush().add(box);
		stateStack.push(context.getBrush());
		context.setBrush(box);
		state = LayoutState.HEIGHT_BOX;
	}

	private void pushParagraph(Side alignment, float leftIndent, float topMargin)
	{
		ParagraphStyle paragraph = new ParagraphStyle();

		paragraph.getStyle().set(AttributeKey.ALIGNMENT, alignment);

		// The indent is stored only when positive and the top margin only when above 1, so smaller
		// offsets leave the style unset.
		if (leftIndent > 0)
		{
			paragraph.getStyle().set(AttributeKey.LEFT_INDENT, leftIndent);
		}

		if (topMargin > 1)
		{
			paragraph.getStyle().set(AttributeKey.TOP_MARGIN, topMargin);
		}

		context.getBrush().add(paragraph);
		stateStack.push(context.getBrush());
		context.setBrush(paragraph);
		state = LayoutState.PARAGRAPH;
	}

	private void restoreState()
	{
		// Last of the three pops that follow pushParagraph; it marks the visitor idle again.
		context.setBrush((LayoutElement2)stateStack.pop());
		state = LayoutState.IDLE;
	}

	private Side resolveAlignment(InlineNode source)
	{
		// Center is kept when there is no parent or the parent bounds are empty.
		Side alignment = Side.CENTER;

		if ((source.getParent() != null) && !source.getParent().getBounds().isEmpty())
		{
			// pick the alignment whose reference line deviates least from the parent's
			ArrayList deltas = new ArrayList(3);
			msArrayList.add(deltas, Double.valueOf(Math.abs(source.getBox().getLeft() - source.getParent().getBounds().getLeft())));
			msArrayList.add(deltas, Double.valueOf(Math.abs(source.getBox().getWidth() - source.getParent().getBounds().getWidth())));
			msArrayList.add(deltas, Double.valueOf(Math.abs(centerOf(source.getBox()).getX() - centerOf(source.getParent().getBounds()).getX())));

			int minIndex = 0;
			int[] indexHolder = new int[]{ minIndex };
			// minWithIndex reports its position through the one-element array. Example: a box at
			// left 10, width 80, in a parent at left 12, width 200, gives deltas 2, 120 and
			// |50-112| = 62, so index 0 and LEFT win.
			ArrayStatistics.minWithIndex(deltas, indexHolder);
			minIndex = indexHolder[0];

			switch (minIndex)
			{
				case 0:
					alignment = Side.LEFT;
					break;
				// Index 1, the width difference, maps to RIGHT.
				case 1:
					alignment = Side.RIGHT;
					break;
				case 2:
					alignment = Side.CENTER;
					break;
				default:
					throw new java.lang.IllegalArgumentException(MessageDecoder.decode(""));
			}
		}

		return alignment;
	}

	private float computeWidthDelta(InlineNode source) {
		// Gap on the left between the node's bounds and its box; pushParagraph uses it as the left
		// indent only when it is positive.
		float shift = source.getBounds().getLeft() - source.getBox().getLeft();
		return shift;
	}

	private float computeLeftOffset(InlineNode source)
	{
		float dy = 0.0f;

		// The offset is computed only for a node that is not nested in another InlineNode and
		// whose box and bounds share a top edge; otherwise it is 0, which pushParagraph ignores.
		if (!(source.getParent() instanceof InlineNode))
		{
			if ((source.getBox().getTop() - source.getBounds().getTop() == 0.0f) && (source.getParent() != null))
			{
				// The parent-local Y of the bounds' top-left corner, minus the context's Y scale
				// value, becomes the top margin.
				dy = source.getParent().toLocal(new FloatPoint(source.getBounds().getLeft(), source.getBounds().getTop())).getY() - context.getScaleY();
			}
		}

		return dy;
	}

	private boolean layoutLeaf(InlineNode node)
	{
		boolean result = false;
		boolean hasEffectiveChildren;

		// A leaf reached inside a width box is laid out straight into that box; otherwise it opens
		// its own paragraph, height box and width box.
		hasEffectiveChildren = state != LayoutState.WIDTH_BOX;

		// Precondition: only nodes without grid children are leaves, because processNode routes
		// the rest to layoutContent.
		if (node.getChildren().size() != 0)
		{
			throw new java.lang.IllegalArgumentException(CipherFactory2.decodeText(""));
		}

		if (hasEffectiveChildren)
		{
			pushParagraph(resolveAlignment(node), computeWidthDelta(node), computeLeftOffset(node));
			pushHeightBox(node.getChildren().getStyle().getHeight());
			pushWidthBox(node.getChildren().getStyle().getWidth(), node.getChildren().hasBoundary());
		}

		if (node.getChildCount() != 0)
		{
			// When the first grandchild is an ElementContainer, its pointers are visited;
			// otherwise the node's own pointers are.
			ElementContainer container = VariantConverter.castTo(node.getChild(0).getChildAt(0), ElementContainer.class);

			if (container != null)
			{
				if (!container.isEmpty())
				{
					VisitedElements visited = new VisitedElements();

					for (Iterator iterator = container.iterator(); ; )
					{
						if (!iterator.hasNext())
							break;

						Object obj = iterator.next();
						ElementPointer pointer = (ElementPointer)obj;

						// visited keeps a pointer seen earlier from being laid out twice.
						if (!visited.contains(pointer))
						{
							// result is overwritten for each pointer, so it ends as the outcome of
							// the last one visited.
							result = super.visitNode(pointer.getCell());
							if (!result)
							{
								ElementGroup group = ElementSimplifier.collectLeaves(container);
								ElementSimplifier.simplifyNested(container, visited);
								group.setSource(node);
								result = super.visitNode(group);
							}

							visited.addElement(pointer);
						}
					}
				}
				else
				{
					// An empty container puts a spacer in the current brush and counts as success.
					context.getBrush().add(createSpacer());
					result = true;
				}
			}
			else
			{
				Iterator iterator = node.iterator();

				while (iterator.hasNext())
				{
					Object obj = iterator.next();
					ElementPointer pointer = (ElementPointer)obj;
					result = super.visitNode(pointer.getCell());
				}
			}
		}
		else
		{
			// A node with no children succeeds with nothing added except the wrapping boxes.
			result = true;
		}

		if (hasEffectiveChildren)
		{
			// These three pops undo the three pushes above in reverse order.
			endHeightBox();
			endParagraph();
			restoreState();
		}

		return result;
	}

	private boolean layoutSequence(InlineNode node, boolean result)
	{
		int index;
		int i;

		// A non-empty first child selects a grid walk; otherwise the children form a single row.
		if (node.getChildren().get(0).size() != 0)
		{
			// i walks the entries of the first child, with one height box each, and j walks the
			// children, with one width box each. A child with too few entries is laid out whole:
			// with child sizes 3 and 2, row i=2 uses child 1 itself.
			for (i = index = 0; i < node.getChildren().get(0).size(); i = index)
			{
				pushHeightBox(node.getChildren().get(0).get(index).getStyle().getHeight());
				int j;

				for (j = index = 0; j < node.getChildren().size(); j = index)
				{
					if (i < node.getChildren().get(j).size())
					{
						pushWidthBox(node.getChildren().get(j).get(i).getStyle().getWidth(), node.getChildren().get(j).get(i).hasBoundary());
						result &= layoutLeaf((InlineNode)node.getChildren().get(j).get(i).getKey());
					}
					else
					{
						pushWidthBox(node.getChildren().get(j).getStyle().getWidth(), node.getChildren().get(j).hasBoundary());
						result &= layoutLeaf((InlineNode)node.getChildren().get(j).getKey());
					}

					endHeightBox();
					if (!result)
					{
						break;
					}

					index = j + 1;
				}

				// Closes the height box opened for row i.
				endParagraph();
				if (!result)
				{
					break;
				}

				index = i + 1;
			}
		}
		else
		{
			pushHeightBox(node.getChildren().getStyle().getHeight());
			float prev = 0.0f;
			i = index = 0;

			while (i < node.getChildren().size())
			{
				// Only the first cell gets a leading spacer.
				if (index == 0)
				{
					// indent the first cell relative to the nearest enclosing inline node
					LayoutElement parent = node.getParent();

					while ((parent != null) && ((parent instanceof InlineNode) == false))
					{
						parent = parent.getParent();
					}

					// Without an InlineNode ancestor, the top layer's LEFT_INDENT is the
					// reference.
					float dx = (parent != null) ? parent.getBounds().getLeft() : ((Float)context.getTopLayer().getStyle().getValue(AttributeKey.LEFT_INDENT)).floatValue();
					float delta = node.getBounds().getLeft() - dx;
					// A gap above 1 is filled by a boundary width box holding a spacer, e.g. node
					// left 40 against reference 25 gives a spacer 15 wide.
					if (delta > 1.0f)
					{
						pushWidthBox(delta, true);
						context.getBrush().add(createSpacer());
						endHeightBox();
					}
				}

				GridNode child = node.getChildren().get(index);
				float width = child.getStyle().getWidth();
				// A content cell borrows width from the spacer after it, and that spacer shrinks
				// by the same amount. Content 50 before spacer 10 sets prev to 9, so the content
				// box is 59 and the spacer is 1. Before spacer 3, prev stays 4, the content box
				// becomes 54, and the spacer, narrower than prev, becomes 1.
				if (child.isSpacer())
				{
					// prev is not reset after a spacer, so a second spacer in a row is reduced by
					// the same amount.
					if (prev > width)
					{
						width = 1;
					}
					else
					{
						width = width - prev;
					}
				}
				else
				{
					prev = 4;
					if (index + 1 != node.getChildren().size())
					{
						GridNode next = node.getChildren().get(index + 1);
						if ((next.isSpacer()) && (next.getStyle().getWidth() > prev))
						{
							prev = next.getStyle().getWidth() - 1;
						}
					}

					width += prev;
				}

				pushWidthBox(width, child.hasBoundary());
				result &= layoutLeaf((InlineNode)child.getKey());
				endHeightBox();
				if (!result)
				{
					break;
				}

				// index and i advance together, so index is 0 only on the first pass.
				index = i + 1;
				i = index;
			}

			endParagraph();
		}

		return result;
	}

	private boolean layoutTable(InlineNode node)
	{
		boolean result = true;

		// Vertical children go row by row through layoutChildrenSequence; the others go through
		// layoutSequence.
		if (node.getChildren().isVertical())
		{
			return layoutChildrenSequence(node, result);
		}

		return layoutSequence(node, result);
	}

	private boolean layoutChildrenSequence(InlineNode node, boolean result)
	{
		int index;
		for (index = 0; index < node.getChildren().size(); ++index)
		{
			// Each child gets a height box holding a width box per entry, or one width box for
			// itself when it has no entries; endParagraph then closes the height box.
			pushHeightBox(node.getChildren().get(index).getStyle().getHeight());
			if (node.getChildren().get(index).size() != 0)
			{
				int j;
				for (j = 0; j < node.getChildren().get(index).size(); ++j)
				{
					pushWidthBox(node.getChildren().get(index).get(j).getStyle().getWidth(), node.getChildren().get(index).get(j).hasBoundary());
					result &= layoutLeaf((InlineNode)node.getChildren().get(index).get(j).getKey());
					endHeightBox();
					if (!result)
					{
						break;
					}
				}
			}
			else
			{
				pushWidthBox(node.getChildren().get(index).getStyle().getWidth(), node.getChildren().get(index).hasBoundary());
				result = result & layoutLeaf((InlineNode)node.getChildren().get(index).getKey());
				endHeightBox();
			}

			endParagraph();
			if (!result)
			{
				break;
			}
		}

		return result;
	}

	private boolean hasUniformColumns(InlineNode node)
	{
		boolean result = true;

		// -1 means there is no reference child yet; the first child sets the expected entry count
		// and the offsets of all but its last entry.
		int expectedColumnCount = -1;
		ArrayList columnRatios = new ArrayList();
		int i;
		for (i = 0; i < node.getChildren().size(); ++i)
		{
			if (expectedColumnCount == -1)
			{
				expectedColumnCount = node.getChildren().get(i).size();
				int j;
				for (j = 0; j < node.getChildren().get(i).size() - 1; ++j)
				{
					float ratio;
					if (node.getChildren().isVertical())
					{
						// Vertical grids compare anchor X offsets; the others compare point Y
						// offsets.
						ratio = node.getChildren().get(i).get(j).getAnchor().getOffset().getX();
					}
					else
					{
						ratio = node.getChildren().get(i).get(j).getPoint().getOffset().getY();
					}

					msArrayList.add(columnRatios, ratio);
				}
			}
			else if ((node.getChildren().get(i).size() != 0) && (expectedColumnCount != node.getChildren().get(i).size()))
			{
				result = false;
				break;
			}
			else
			{
				int j = 0;

				float ratio;
				for (j = 0; j < node.getChildren().get(i).size() - 1; ++j)
				{
					if (node.getChildren().isVertical())
					{
						ratio = node.getChildren().get(i).get(j).getAnchor().getOffset().getX();
					}
					else
					{
						ratio = node.getChildren().get(i).get(j).getPoint().getOffset().getY();
					}

					if (!TextLayoutEngine.nearlyEqual(ratio, (Float)columnRatios.get(j)))
					{
						result = false;
						break;
					}
				}
			}
		}

		// In this second pass, any entry that has entries of its own rules out the table layout.
		if (result)
		{
			int k;
			for (i = 0; i < node.getChildren().size(); i++)
			{
				k = 0;

				while (k < node.getChildren().get(i).size())
				{
					if (node.getChildren().get(i).get(k).size() != 0)
					{
						result = false;
						break;
					}

					k++;
				}
			}
		}

		return result;
	}

	private boolean processNode(InlineNode node)
	{
		boolean result = true;

		// prepare runs before the children are read.
		node.prepare();
		if (node.getChildren().size() != 0)
		{
			result = layoutContent(node);
		}
		else
		{
			result = layoutLeaf(node);
		}

		return result;
	}

	private boolean layoutContent(InlineNode node)
	{
		boolean result = true;

		Side alignment = resolveAlignment(node);
		float leftIndent = computeWidthDelta(node);
		float topMargin = computeLeftOffset(node);
		// The node's own paragraph wraps whichever branch follows and is popped by restoreState at
		// the end.
		pushParagraph(alignment, leftIndent, topMargin);

		// Uniform children are laid out as a table. Otherwise each child recurses through
		// processNode: with its own height and width box when vertical, or in one shared height
		// box sized by the first child when horizontal.
		if (hasUniformColumns(node))
		{
			result = layoutTable(node);
		}
		else if (node.getChildren().isVertical())
		{
			int i;
			for (i = 0; i < node.getChildren().size(); ++i)
			{
				pushHeightBox(node.getChildren().get(i).getStyle().getHeight());
				pushWidthBox(node.getChildren().get(i).getStyle().getWidth(), node.getChildren().get(i).hasBoundary());
				result &= processNode((InlineNode)node.getChildren().get(i).getKey());
				endHeightBox();
				endParagraph();
				if (!result)
				{
					break;
				}
			}
		}
		else
		{
			// get(0) is safe here because processNode calls this method only for nodes that have
			// children.
			pushHeightBox(node.getChildren().get(0).getStyle().getHeight());
			int i;
			for (i = 0; i < node.getChildren().size(); ++i)
			{
				pushWidthBox(node.getChildren().get(i).getStyle().getWidth(), node.getChildren().get(i).hasBoundary());
				result &= processNode((InlineNode)node.getChildren().get(i).getKey());
				endHeightBox();
				if (!result)
				{
					break;
				}
			}

			endParagraph();
		}

		restoreState();
		return result;
	}

	private void endHeightBox()
	{
		// Pops one level, closing a width box and returning to its height box.
		context.setBrush((LayoutElement2)stateStack.pop());
		state = LayoutState.HEIGHT_BOX;
	}

	private void endParagraph()
	{
		// Pops one level, closing a height box and returning to its paragraph.
		context.setBrush((LayoutElement2)stateStack.pop());
		state = LayoutState.PARAGRAPH;
	}

	public BlockLayoutVisitor(LayoutContext context) {
		// The default inner handler is a TextLayoutHandler over the same context.
		super(new TextLayoutHandler(context), context);
	}

	public BlockLayoutVisitor(LayoutHandler handler, LayoutContext context) {
		super(handler, context);
	}

	@Override
	public boolean visitNode(LayoutElement node) {
		InlineNode inline = VariantConverter.castTo(node, InlineNode.class);
		// Reset so that a top-level leaf gets its own paragraph and boxes.
		state = LayoutState.IDLE;
		boolean result = (inline == null) ? false : processNode(inline);

		// Non-InlineNodes and failed layouts fall back to the base handler; a successful layout is
		// applied only to nodes that have a parent.
		if (!result)
		{
			result = super.visitNode(node);
		}
		else if (node.getParent() != null)
		{
			applyLayout(node, context);
		}

		return result;
	}

	// a box size may not pass the size the enclosing layout allows
	private static float limit(float value, float max)
	{
		return Math.min(value, max);
	}

	private static FloatPoint centerOf(FloatRect bounds)
	{
		// Midpoint of the rectangle, used to compare horizontal centers.
		return new FloatPoint(bounds.getX() + bounds.getWidth() / 2f, bounds.getY() + bounds.getHeight() / 2f);
	}
}
