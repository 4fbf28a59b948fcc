/*
 * Turns layout blocks, composite text lines and pictures into result groups for the context's
 * brush. visitNode calls handleNode, which builds a NodeGroup2 for each block from
 * createBlockStyle, gathers the block's text runs and pictures with collectRuns, and merges and
 * appends them through layoutRuns; composite lines are first rebuilt as blocks, and other nodes go
 * to the next handler. createBlockStyle and layoutPicture share state through the context:
 * transform holds the last styled block's parent and scaleY the last bottom edge, so each offset
 * depends on the node handled just before.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class TextLayoutHandler extends LayoutHandler {

	/**
	 * Passed unchanged to every PictureLayout built after it is set.
	 */
	private boolean ignoreWhitespace = false;

	/**
	 * Set by handleNode: true after a block or picture, false after a node passed to the next
	 * handler; visitNode hands its result to the brush only when it is true.
	 */
	private boolean lastWasBlock;

	/**
	 * Group that layoutRuns appends text parts to when it closes a run inside its loop; visitNode
	 * replaces it with each handleNode result, so it is null after a delegated node.
	 */
	private LayoutElement2 previousElement = null;

	/**
	 * Block styled just before; only its margin is read, and it is cleared when the new block's
	 * parent does not match context.transform.
	 */
	private ElementBlock previousBlock = null;

	public TextLayoutHandler(LayoutContext context) {
		this(null, context);
	}

	/**
	 * A node floats when its parent is a non-empty ElementContainer; layoutPicture passes the
	 * negation of this to PictureLayout.
	 */
	private static boolean isFloatingNode(LayoutElement node) {
		return node.getParent() instanceof ElementContainer && (!((ElementContainer) node.getParent()).isEmpty());
	}

	/**
	 * Adds a PictureLayout for the picture, which becomes el[0] when that slot is empty and is
	 * appended to it otherwise. Afterwards scaleY is set to the picture's bottom edge in its
	 * container's local space, so the next block's OFFSET is measured from below the picture.
	 */
	private void layoutPicture(ParagraphElement picture,
			LayoutElement2[] el) {
		PictureLayout layout;
		layout = new PictureLayout(picture, !isFloatingNode(picture),
				ignoreWhitespace, picture.getAlignment(),
				computePictureStyle(picture));

		if (el[0] == null) {
			el[0] = layout;
		} else {
			el[0].append(layout);
		}

		boolean[] isDict = new boolean[1];

		LayoutElement container = ElementSimplifier.findFirstContainer(picture,
				isDict);
		FloatPoint pos = container.toLocal(new FloatPoint(picture
				.getBounds().getMinX(), picture.getBounds().getMaxY()));
		context.setScaleY(pos.getY());
	}

	public TextLayoutHandler(LayoutHandler next,
			LayoutContext context) {
		super(next, context);
	}

	/**
	 * Walks text runs and pictures in order, joining neighbouring runs when the earlier text holds
	 * no carriage return and the newer run reports it can merge. A run becomes a PartResult when a
	 * different run or a picture follows it, and the last pending run is flushed after the loop.
	 */
	private void layoutRuns(ArrayList runCandidates,
			LayoutElement2[] recognizedEl) {
		MessageTextsAlt run = null;
		MessageTextsAlt previous = null;
		float soFar = 0;
		for (int off = 0; off < runCandidates.size(); off++) {
			MessageTextsAlt run2;
			if ((run2 = VariantConverter.castTo(runCandidates.get(off),
					MessageTextsAlt.class)) != null) {

				if (run != null) {
					if (run.getText().indexOf("\r") == -1
							&& run2.canMerge(run)) {
						run.setText(run.getText() + run2.getText());
					} else {

						// The closed run goes to previousElement, which handleNode has just set to
						// the same group as recognizedEl[0].
						PartResult r = createPartResult(run);
						previousElement.append(r);

						previous = run;
						run = run2;
					}
				} else {
					previous = run;
					run = run2;
				}
			} else {
				// A picture closes the current run first, so the text before it is appended ahead
				// of it.
				if (run != null) {

				  recognizedEl[0]
					  .append(createPartResult(run));
					run = null;
				}

				ParagraphElement pic;
				if ((pic = VariantConverter.castTo(runCandidates.get(off),
						ParagraphElement.class)) != null) {
					layoutPicture(pic,recognizedEl);
				}
			}
		}

		// When the last run follows another, layoutText is asked about the gap from the previous
		// run's right edge; a returned single space is prefixed and counted, so "abc" with length
		// 3 becomes " abc" with length 4.
		if (run != null) {
			if (previous != null) {
				String r = run.layoutText(previous.getBounds().getMaxX(),
						-1f, new float[] { soFar });
				if (" ".equals(r)) {
					run.setText(new StringBuilder().insert(0, r).append(run.getText()).toString());
					run.setRunLength(run.getRunLength() + 1);
				}
			}
			PartResult r = createPartResult(run);
			// Only a NodeGroup2 group takes the last run's attributes as its area.
			if (recognizedEl[0] instanceof NodeGroup2) {
				VariantConverter.castTo( recognizedEl[0],
						NodeGroup2.class).setArea(run
						.getAttributes());
			}
			recognizedEl[0].append(r);
		}
	}

	/**
	 * True for ElementBlock and CompositeTextLine, the two kinds handleNode lays out as text.
	 */
	private static boolean isBlockLike(LayoutElement node) {
		boolean rt=true;
		if ( !(node instanceof ElementBlock) && !(node instanceof CompositeTextLine))
		{
		    rt=false;
		}
		return rt;
	}

	public void setIgnoreWhitespace(boolean value) {
		ignoreWhitespace = value;
	}

	/**
	 * Runs handleNode, keeps its result as previousElement and, when it succeeded on a block or
	 * picture, appends that result to the context brush.
	 */
	@Override
	public boolean visitNode(LayoutElement node) {
		boolean rt=true;
    	LayoutElement2[] elements = new LayoutElement2[] { previousElement };
		if (!handleNode(node, elements))
		{
			rt= false;
		}
		previousElement = elements[0];

		if (rt && lastWasBlock) {
			context.getBrush().append(previousElement);
		}

		return rt;
	}

	private static boolean isPicture(LayoutElement node) {
    	return node instanceof ParagraphElement;
	}

	/**
	 * Gathers the text pieces and pictures of a block, line by line, into one list in display
	 * order.
	 */
	private ArrayList collectRuns(ElementBlock curBlock) {
		ArrayList runs = new ArrayList();

		for (int i = 0; i < curBlock.lineCount(); ++i) {
			TextFragmentList line = curBlock.getLine(i);
			// Lines with several elements are arranged along the horizontal dimension before their
			// elements are read.
			if (line.size3() > 1) {
				line.arrange(Dimension2.HORIZONTAL, false);
			}

			for (int c = 0; c < line.size3(); ++c) {
				CompositeTextLine compositeLine;
				// Elements that are neither composite lines nor pictures are dropped.
				if ((compositeLine = VariantConverter.castTo(line.getElement(c),
						CompositeTextLine.class)) == null) {
					ParagraphElement pic;
					if ((pic = VariantConverter.castTo(line.getElement(c),
							ParagraphElement.class)) != null) {
						msArrayList.add(runs, pic);
					}
					continue;
				}
				ArrayList lines;
				// The right limit is -1 in HORIZONTAL format and the block's right edge otherwise;
				// a line that splits into nothing adds no runs.
				if ((lines = compositeLine.splitIntoLines(context.locked,context.context, curBlock
						.getBounds().getMinX(),
						context.context==ExportFormat.HORIZONTAL ? -1
								: curBlock.getBounds().getMaxX())).size() == 0) {
					continue;
				}
				MessageTextsAlt lastLine = VariantConverter.castTo(lines.get(lines
								.size() - 1),
						MessageTextsAlt.class);
				// Every line except the block's last ends with a separator, a carriage return when
				// context.dirty is set and a space otherwise, and the run length grows by one to
				// match; layoutRuns will not merge past a carriage return.
				if (lastLine != null) {
					if (i != curBlock.lineCount() - 1) {
						lastLine.setText(lastLine.getText() + (context.dirty ? '\r' : ' '));
						lastLine.setRunLength(lastLine.getRunLength() + 1);
					}
				}
				runs.addRange(lines);
			}
		}

		return runs;
	}

	/**
	 * Lays out one node into recognizedEl[0], which is cleared first, and returns whether it was
	 * handled. Pictures and blocks are handled here; a composite line is rebuilt as a block with
	 * the same parent and handled again; anything else goes to the next handler and leaves the
	 * slot null.
	 */
	public boolean handleNode(LayoutElement node, LayoutElement2[] recognizedEl) {
    	boolean canHandle = true;
		ElementBlock castBlock = VariantConverter.castTo(node, ElementBlock.class);
        recognizedEl[0]=null;
		if (!isBlockLike(node)){
			if (isPicture(node)) {
				layoutPicture((ParagraphElement) node,recognizedEl);
				lastWasBlock = true;
			} else {
				canHandle = super.visitNode(node);
				lastWasBlock = false;
			}
			return canHandle;
		}

		CompositeTextLine composite;
		if ((composite = VariantConverter.castTo(node,
				CompositeTextLine.class)) != null) {

			ElementBlock parBlock = new ElementBlock();
			parBlock.setParent(node.getParent());
			Iterator<ElementPointer> iterator=composite.iterator();
			while (iterator.hasNext()){
				ElementPointer pointer=iterator.next();
				parBlock.add(pointer.getCell());
			}
			return handleNode(parBlock,recognizedEl);
		}

		// finishBlock runs before createBlockStyle and collectRuns read the block's lines and
		// bounds.
		castBlock.finishBlock();

		FormatTable styleAttributes = createBlockStyle(castBlock);

        recognizedEl[0] = new NodeGroup2(styleAttributes);

		// previousElement must point at the new group before layoutRuns, which appends closed runs
		// to it.
		previousElement = recognizedEl[0];

		ArrayList runs = collectRuns(castBlock);
		layoutRuns(runs, recognizedEl);
		lastWasBlock = true;
		return canHandle;
	}

	/**
	 * Builds width, margin, offset, position and line attributes for a block and updates the
	 * context for the next one: transform becomes this block's parent, scaleY its bottom edge, and
	 * scaleX grows by a compression term.
	 */
	private FormatTable createBlockStyle(ElementBlock curBlock) {
    	FormatTable attribs = new FormatTable();
		float newWidth = curBlock.getWidth();
		boolean sameBounds = true;
		// sameBounds is false when this block's parent matches context.transform by bounds and
		// key, and this method sets context.transform to the parent of each block it styles;
		// otherwise previousBlock is forgotten.
		if (context.transform != null && curBlock.getParent() != null
				&& FloatRect.areEqual(context.transform.getBounds(),
				curBlock.getParent().getBounds())
				&& StringHelper.sameOrEqual(context.transform.getKey(),
						curBlock.getParent().getKey())) {
			sameBounds = false;
		}else {
			previousBlock = null;
		}
		LayoutElement parent;
		// Climbs from the block's parent through consecutive InlineNode ancestors: for parent A
		// under Inline1 under Inline2 under a non-inline node, parent ends as Inline2; without an
		// inline grandparent it stays the block's own parent.
		if ((parent = curBlock.getParent()) != null) {
			LayoutElement p2 = parent;
			while (parent != null
					&& (parent = p2.getParent()) instanceof InlineNode) {
				p2 = parent;
			}
			parent = p2;
		}
		// With sameBounds set and no inline ancestor, the width is the start space in HORIZONTAL
		// format and the end space otherwise.
		if (sameBounds && !(parent instanceof InlineNode)) {
			attribs.put(AttributeKey.WIDTH, context.context==ExportFormat.HORIZONTAL ? curBlock
					.getStartSpace() : curBlock.getEndSpace());
		} else {
			// Otherwise the end space is nudged by its distance from the larger margin, floored at
			// 10: end space 30 and margins of 4 give 30 + (30 - 10) / 10 = 32.
			float w = curBlock.getEndSpace();
			float margin = Math.max(curBlock.getMargin(), previousBlock != null ? previousBlock.getMargin() : curBlock.getMargin());
			float previousWidth = margin > 10 ? margin : 10f;
			w += (w - previousWidth) / previousWidth;
			attribs.put(AttributeKey.WIDTH, w);
		}

		attribs.put(AttributeKey.MARGIN, curBlock.getMarginBottom());

		FloatPoint pos = curBlock.getParent()
				.toLocal(new FloatPoint(curBlock.getBounds().getMinX(),
						curBlock.getBounds().getMinY()));

		// scaleY holds the bottom of the previous block or picture, so shiftY is the vertical gap
		// to it; negatives clamp to 0 and the rest is floored, so a top at 42.7 below a bottom at
		// 30 gives 12.
		float shiftY = pos.getY() - context.getScaleY();
		if (!sameBounds) {
			// For a block matched by the check above, HORIZONTAL format writes no OFFSET.
			if (context.context != ExportFormat.HORIZONTAL) {
				if (shiftY < 0)
					shiftY = 0;
				else
					shiftY = (float) Math.floor(shiftY);
				attribs.put(AttributeKey.OFFSET, shiftY);
			}
		} else {
			InlineNode iLne;
			if ((iLne = VariantConverter.castTo(parent,
					InlineNode.class)) == null
					|| curBlock.lineCount() <= 0) {

				if (shiftY < 0)
					shiftY = 0;
				else
					shiftY = (float) Math.floor(shiftY);
				attribs.put(AttributeKey.OFFSET, shiftY);
			} else {
				// Inside an inline ancestor, the walk up from context.transform looks for a node
				// equal to it by bounds and key. A gap above 1 is kept only when such a node is
				// found; otherwise the offset is the floored distance from the inline node's top
				// to the block's first line.
				float y = curBlock.getLine(0).getBounds().getY();
				LayoutElement le = context.transform;


                LayoutElement le2=le;
				while (le != null) {
					if (FloatRect.areEqual(le2.getBounds(),
							iLne.getBounds())
							&& StringHelper.sameOrEqual(le2.getKey(),
									iLne.getKey())) {
						break;
					}
					le = le2.getParent();
                    le2=le;
				}
				shiftY = shiftY > 1.0f && le != null ? shiftY
						: (float) Math.floor(y - iLne.getBounds().getY());
				attribs.put(AttributeKey.OFFSET, shiftY);
			}
		}



		// Recorded for the next call's sameBounds check and inline walk.
		context.transform = curBlock.getParent();
		// An x at or beyond the brush's MIN_SIZE attribute is reset to 0.
		if (context.getBrush().getAttributes().contains(AttributeKey.MIN_SIZE)
				&& pos.getX() >= (Float)context.getBrush().getAttributes()
				.getValue(AttributeKey.MIN_SIZE)) {
			pos.setX(0f);
		}
		attribs.put(AttributeKey.POSITION, pos.getX());
		// pos becomes the bottom-right corner; its y is stored as scaleY below.
		pos = curBlock.getParent().toLocal(
				new FloatPoint(curBlock.getBounds().getMaxX(), curBlock
						.getBounds().getMaxY()));

		// Multi-line blocks whose parent is narrower than MIN_SIZE get LINE_GAP when dirty is not
		// set: the space between the block's x plus its width and the parent's right edge, never
		// below 0.
		if (curBlock.lineCount()>1&&!context.dirty&&context.getBrush().getAttributes().contains(AttributeKey.MIN_SIZE)&&curBlock.getParent().getBounds().getWidth()<(Float) context.getBrush().getAttributes().getValue(AttributeKey.MIN_SIZE)){

			float w=curBlock.getParent().getBounds().getMaxX()-newWidth-curBlock.getBounds().getX();
			if (w<0){
				w=0f;

			}
			attribs.put(AttributeKey.LINE_GAP, w);
		}

			float baseCompressionAmount = 5.0f;
		float compressionStart = 1.0f;

		float compressionValue;
		float ratio;
		// The ratio of bounds width to getWidth is damped by a fifth, and the height lost when
		// scaling by it is added to scaleX: ratio 2 gives 1.2, so a 12-high block adds 12 - 10 =
		// 2, while a ratio of 1 adds nothing.
		ratio = curBlock.getBounds().getWidth() / newWidth;
		compressionValue = compressionStart + (ratio - compressionStart)
				/ baseCompressionAmount;
		context.setScaleX(context.getScaleX()
				+ (curBlock.getBounds().getHeight() - curBlock.getBounds()
						.getHeight() / compressionValue));

		context.setScaleY(pos.getY());
	    // When the block starts with a composite line, TOP and LEFT come from its first text cell
	    // if it has a prefix or suffix and from the whole line otherwise; BASELINE is that height
	    // plus 1.5 margins, so 10 and 2 give 13.
	    CompositeTextLine cbl=VariantConverter.castTo(curBlock.pointerAt(0, 0).getCell(),CompositeTextLine.class);
		if (cbl!=null){
			FloatRect rect;
			if (cbl.hasPrefix()||cbl.hasSuffix()){
				rect=cbl.getTextPointer(0).getCell().getBounds();
			}else {
                rect=cbl.getBounds();
			}
			float dy=context.getScaleY()-rect.getMinY();
			attribs.put(AttributeKey.TOP,rect.getY());
			attribs.put(AttributeKey.LEFT,rect.getX());
			attribs.put(AttributeKey.BASELINE,rect.getHeight()+curBlock.getMargin()*1.5f);

		}

		previousBlock = curBlock;
		return attribs;
	}

	/**
	 * Locked contexts record only the font name; otherwise ascent, offset and width are recorded,
	 * and spacing is recorded in both cases.
	 */
	private PartResult createPartResult(MessageTextsAlt curPart) {
    	FormatTable props = new FormatTable();
		if (context.locked) {
			props.put(AttributeKey.FONT, curPart.getFontName());
		} else {
			props.put(AttributeKey.HEIGHT, curPart.getAscent());
			props.put(AttributeKey.SHIFT, curPart.getOffset());
			props.put(AttributeKey.ADVANCE, curPart.getWidth());
		}
		props.put(AttributeKey.SPACING, curPart.getSpacing());

		return new PartResult(curPart.getText(), curPart.getRange(), props,
				curPart.getRunLength(), curPart.getMeasuredWidth(),
				curPart.isBreak());
	}

	/**
	 * Compares the picture with its first container by left edges, right edges and horizontal
	 * centres, and stores the side for the smallest distance under MARGIN: left edges map to LEFT,
	 * right edges to TOP and centres to BOTTOM.
	 */
	private static FormatTable computePictureStyle(ParagraphElement pict) {
		LayoutElement container;
    	Side side;
		boolean[] isDict=new boolean[1];
		container = ElementSimplifier.findFirstContainer(pict, isDict);
    	double lDist = Math.abs(pict
				.getBounds()
				.getMinX()
				- container.getBounds().getMinX());
		double rDist = Math
				.abs(pict.getBounds().getMaxX()
						- container.getBounds().getMaxX());
		double wDist = Math.abs(pict.getCenter().getX()
				- container.getCenter().getX());

       double[] distances=new double[3];
       distances[0]=lDist;
       distances[1]=rDist;
       distances[2]=wDist;
       int[] minIndex=new int[1];
	   ArrayStatistics.minWithIndex(distances,minIndex);
		switch (minIndex[0]) {
		case 0:
			side = Side.LEFT;
			break;
		case 1:
			side = Side.TOP;
			break;
		case 2:
			side = Side.BOTTOM;
			break;
		default:
			throw new IllegalStateException(Messages9.messageFor(""));
		}

		FormatTable styleAttributes = new FormatTable();
		styleAttributes.put(AttributeKey.MARGIN,side);

		return styleAttributes;
	}
}
