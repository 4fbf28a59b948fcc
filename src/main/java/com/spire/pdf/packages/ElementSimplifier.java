/*
 * Restructures a tree of layout cells by merging, grouping, wrapping and collapsing neighboring
 * cells in place, repeating passes until a round reports no change. Each container holds
 * ElementPointer slots. A cell is moved by adding it to another group or container and then
 * clearing its old slot, and node.invalidate() runs only after a round that changed something.
 * simplify and simplifyTree each recurse into active child containers first, so children are
 * simplified before their parent. simplify then runs only the strict mergeAdjacentPairs loop,
 * while simplifyLocally runs six passes per round. Both finish with absorbIntoComposites and then
 * findBefore, run once. Every pass skips pointers in the shared VisitedElements set; collectLeaves
 * and findFirstContainer are standalone tree helpers.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class ElementSimplifier
{
	/**
	 * Distance handed to findNearby in mergeAdjacentPairs when it looks for the single neighbor of
	 * a leaf group.
	 */
	private static float mergeTolerance = 0.25F;

	/**
	 * Folds a leaf ElementGroup together with its only close neighbor, returning true if any fold
	 * happened. With simple set, two cells are folded only when the taller is less than 2.5 times
	 * the shorter. With simple cleared, height is ignored.
	 */
	private static boolean mergeAdjacentPairs(ElementContainer node, VisitedElements visitedElements, boolean simple)
	{
		int changed = 0;

		Iterator pointers = node.iterator();

		while (pointers.hasNext())
		{
			ElementPointer pointer = (ElementPointer)pointers.next();
			// Containers are skipped here because simplify and simplifyNested handle them by
			// recursion; only leaf cells are paired.
			if (visitedElements.contains(pointer) || (pointer.getCell() instanceof ElementContainer))
			{
                continue;
			}

			if (!pointer.getCell().isActive())
			{
                continue;
			}

			ElementGroup group;
			if ((group = VariantConverter.castTo(pointer.getCell(), ElementGroup.class)) == null)
			{
                continue;
			}

			VisitedElements neighbors;
			// Exactly one neighbor is required; with none, or with two or more candidates, the
			// cell is left alone rather than picking one of them.
			if ((neighbors = node.findNearby(pointer, mergeTolerance, 0.0F)).size() != 1)
			{
                continue;
			}

			if (neighbors.get(0).getCell() instanceof ElementContainer)
			{
                continue;
			}

			if (neighbors.get(0).getCell() instanceof CompositeTextLine)
			{
                continue;
			}

			if (!neighbors.get(0).getCell().isActive())
			{
                continue;
			}

			VisitedElements pair;
			// The union of both boxes is searched for cells. A count of at most two means no third
			// cell lies inside that area, so folding the pair cannot swallow or overlap anything
			// else.
			if ((pair = node.findInside(FloatRect.union(group.getBounds(), neighbors.get(0).getCell().getBounds()))).size() <= 2)
			{
				float maxHeight = Math.max(pair.get(0).getCell().getBounds().getHeight(), pair.get(1).getCell().getBounds().getHeight());
				float minHeight = Math.min(pair.get(0).getCell().getBounds().getHeight(), pair.get(1).getCell().getBounds().getHeight());
				// Example: heights 10 and 20 give 2.0, which is below 2.5, so the pair folds.
				// Heights 10 and 30 give 3.0, so in simple mode they stay apart.
				if (!simple || 2.5 > maxHeight / minHeight)
				{
					// A CompositeTextLine is first wrapped in a new LayoutGroup2 in the same slot
					// so the neighbor is added to the wrapper rather than into the line itself.
					if (group instanceof CompositeTextLine)
					{
						group = ElementSimplifier.wrapInComposite(group, pointer, node);
					}

					changed = 1;
					group.add(neighbors.get(0).getCell());
					// The neighbor's cell now belongs to the group, so its old slot is cleared to
					// keep the cell in only one place.
					neighbors.get(0).clear();
				}
			}
		}

		return changed != 0;
	}

	/**
	 * Walks children in the node's own direction and pairs each with the cells found beside it.
	 * Two containers may fuse into a grid through mergeParallelContainers. Two leaf cells in a
	 * horizontal node are grouped through groupPair when they are adjacent or attachable.
	 */
	private static boolean connectNeighbors(ElementContainer node, VisitedElements visitedElements)
	{
		int changed = 0;

		Dimension2 dimension = node.isVertical() ? Dimension2.VERTICAL : Dimension2.HORIZONTAL;

		Iterator pointers = node.getChildren(dimension, false).iterator();
        while (pointers.hasNext())
		{
			ElementPointer pointer = (ElementPointer)pointers.next();
			if (visitedElements.contains(pointer) || !pointer.getCell().isActive())
			{
                continue;
			}
			// A vertical node searches with findWithin across its full width; a horizontal node
			// searches with findNearby over its full height.
			VisitedElements neighbors = node.isVertical() ? node.findWithin(pointer, 0.0F, node.getBounds().getWidth()) : node.findNearby(pointer, node.getBounds().getHeight(), 0.0F);
			// Visited pointers are dropped from the candidates so they are never merged into
			// anything.
			neighbors.removeAll(visitedElements);

			Iterator neighborIterator = neighbors.iterator();
            while (neighborIterator.hasNext())
			{
				ElementPointer neighbor;
				if (!(neighbor = (ElementPointer)neighborIterator.next()).getCell().isActive())
				{
                    continue;
				}

				int flag = 0;

				if ((pointer.getCell() instanceof ElementContainer) && (neighbor.getCell() instanceof ElementContainer))
				{
					// This assignment ORs into changed, so a later neighbor that fails to merge
					// keeps an earlier success.
					changed |= ElementSimplifier.mergeParallelContainers(pointer, neighbor, node) ? 1 : 0;
				}
				else if (!(pointer.getCell() instanceof ElementContainer) && !(neighbor.getCell() instanceof ElementContainer) && !node.isVertical())
				{
					// A leaf pair in a vertical node never reaches this line, so vertical nodes
					// never group two leaf cells here.
					flag = TextElementComparer.isAdjacent(pointer.getCell(), neighbor.getCell()) || ElementSimplifier.isAttachableTo(pointer.getCell(), neighbor.getCell()) ? 1 : 0;
				}

				if (flag != 0)
				{
					// ORs into changed as well; any successful pair decides this method's
					// return value.
					changed |= ElementSimplifier.groupPair(pointer, neighbor) ? 1:0;
                }

			}

		}

		return changed != 0;
	}

	/**
	 * Fuses two vertical containers with the same child count into one vertical container of
	 * horizontal rows. Row i holds the i-th child, in vertical order, of each input. Example: two
	 * three-line columns become three rows of two cells each.
	 */
	private static boolean mergeParallelContainers(ElementPointer elPtr, ElementPointer neighborPtr, ElementContainer node)
	{
		int changed = 0;

		ElementContainer el = (ElementContainer)elPtr.getCell();
		ElementContainer neighbor = (ElementContainer)neighborPtr.getCell();

		// Equal sizes are checked before haveMatchingChildren, which indexes the second list by
		// the position in the first list.
		if (el.isVertical() && neighbor.isVertical() && (el.size() == neighbor.size()) && ElementSimplifier.haveMatchingChildren(el, neighbor))
		{
			ElementContainer merged = new ElementContainer(true);

			// One horizontal row container is built for each child of el; distributeChildren fills
			// them.
			ArrayList columns = new ArrayList();
			for (int i = 0; i < el.size(); i++)
			{
				ElementContainer column = new ElementContainer(false);

                msArrayList.add(columns, column);
			}

			// el is distributed first, so in every row its cell is added before the neighbor's
			// cell.
			ElementSimplifier.distributeChildren(el, columns);
			ElementSimplifier.distributeChildren(neighbor, columns);

			Iterator columnIterator = columns.iterator();
            while (columnIterator.hasNext())
			{
				ElementContainer column = (ElementContainer)columnIterator.next();
				merged.add(column);
			}


			boolean shouldMerge = false;

            // Despite the name, shouldMerge works as a veto. Rows that overlap, or another sibling
            // lying inside the merged box, both stop the fusion.
            shouldMerge = ElementSimplifier.hasIntersectingChildren(merged) || shouldMerge;
            shouldMerge = shouldMerge || ElementSimplifier.isMergeSafe(merged, node, elPtr, neighborPtr);

			// On success, the neighbor's slot is emptied and el's slot now holds the grid, so both
			// inputs are replaced by one cell.
			if (!shouldMerge)
			{
				neighborPtr.clear();
				elPtr.setCell(merged);
				changed = 1;
			}
		}

        return changed != 0;
	}

	/**
	 * Pulls each LayoutGroup2 that findAfter reports after a vertical container into that
	 * container. Children are visited in horizontal order.
	 */
	private static void absorbIntoComposites(ElementContainer node, VisitedElements visitedElements)
	{
		Iterator pointers = node.getChildren(Dimension2.HORIZONTAL, false).iterator();
        while (pointers.hasNext())
		{
			ElementPointer pointer = (ElementPointer)pointers.next();
			if (visitedElements.contains(pointer) || !pointer.getCell().isActive())
			{
                continue;
			}
			VisitedElements list = node.findAfter(pointer, 0.0F, node.getBounds().getWidth());
			list.removeAll(visitedElements);

			Iterator listIterator = list.iterator();
            while (listIterator.hasNext())
			{
				ElementPointer other;
				if (!(other = (ElementPointer)listIterator.next()).getCell().isActive())
				{
                    continue;
				}
				ElementContainer container;
				// The source must be a vertical ElementContainer and the candidate a LayoutGroup2.
				// Any other type pair is ignored.
				if (((pointer.getCell() instanceof ElementContainer)) && ((other.getCell() instanceof LayoutGroup2)) && ((container = (ElementContainer)pointer.getCell()).isVertical()))
				{
					container.add(other.getCell());
					other.clear();
				}
			}
		}
	}

	/**
	 * Decides whether neighbor, a LayoutGroup2, may join el by comparing its getMaxExtent with the
	 * edge distance between the two cells. Example: extent 5 and distance 3 allow joining; extent
	 * 2 and distance 3 do not.
	 */
	private static boolean isAttachableTo(LayoutElement el, LayoutElement neighbor)
	{
		int result = 0;

		if (el instanceof LayoutGroup2)
		{
			LayoutGroup2 group;
			if ((group = VariantConverter.castTo(neighbor, LayoutGroup2.class)) != null)
			{
				float spacing;
				// For a LayoutGroup2 source a zero extent always refuses. A CompositeTextLine
				// source instead needs a mutual same span, and a zero extent passes only at zero
				// distance.
				result = ((spacing = group.getMaxExtent()) != 0.0F) && (spacing >= TextElementComparer.getEdgeDistance(el, neighbor)) ? 1 : 0;
			}
		}
		else if (el instanceof CompositeTextLine)
		{
			LayoutGroup2 group;
			if ((group = VariantConverter.castTo(neighbor, LayoutGroup2.class)) != null)
			{
				float spacing;
				result = ((spacing = group.getMaxExtent()) >= TextElementComparer.getEdgeDistance(el, neighbor)) && (TextElementComparer.isMutualSameSpan(el, neighbor)) ? 1 : 0;
			}
		}

        // Whatever type branch ran, differing margins always veto the attachment; el types other
        // than LayoutGroup2 or CompositeTextLine always give false.
        result &= neighbor.getMargin() == el.getMargin() ? 1 : 0;

		return result != 0;
	}

	/**
	 * Moves the source cell into the target when the target is a container and the two line up. It
	 * clears the source slot and returns true only then.
	 */
	private static boolean tryAbsorbInto(ElementPointer sourcePtr, ElementPointer targetPtr, boolean goVertical)
	{
		int result = 0;

		if (targetPtr.getCell() instanceof ElementContainer)
		{
			// goVertical selects the nearly-same-span test; otherwise horizontal alignment is
			// tested.
			int match = goVertical ? TextElementComparer.isNearlySameSpan(targetPtr.getCell(), sourcePtr.getCell()) ? 1:0 : TextElementComparer.isHorizontallyAligned(targetPtr.getCell(), sourcePtr.getCell()) ? 1:0;

			if (match != 0)
			{
				((ElementContainer)targetPtr.getCell()).add(sourcePtr.getCell());
				sourcePtr.clear();
				result = 1;
			}
		}

        return result != 0;
	}

	/**
	 * Lighter entry point. After recursing into children, it only repeats the strict
	 * height-limited pair merge, then runs the two closing passes.
	 */
	public static void simplify(ElementContainer node)
	{
		VisitedElements visited = new VisitedElements();

		Iterator pointers = node.iterator();
        while (pointers.hasNext())
		{
			ElementPointer pointer = (ElementPointer)pointers.next();
            // Children are simplified before this node, so the passes below see already reduced
            // child containers.
            if ((visited.contains(pointer)) || (!pointer.getCell().isActive()) || !(pointer.getCell() instanceof ElementContainer))
			{
                continue;
			}
			ElementSimplifier.simplify((ElementContainer)pointer.getCell());
		}

		if (node.isActive())
		{
			int changed;
			do
			{
				changed = 0;
				// The loop ends at the first round in which mergeAdjacentPairs folds nothing.
				changed |= ElementSimplifier.mergeAdjacentPairs(node, visited, true) ? 1:0;
				if (changed != 0)
				{
					node.invalidate();
				}
			}
			while (changed != 0);

			// These closing passes run once, after the loop, and their changes do not trigger
			// another round.
			ElementSimplifier.absorbIntoComposites(node, visited);
			ElementSimplifier.findBefore(node, visited);
		}
	}

	/**
	 * Replaces each unvisited container that has exactly one child with that child, lifting it one
	 * level. Unlike most passes it does not check isActive.
	 */
	private static boolean collapseSingleChildren(ElementContainer node, VisitedElements visitedElements)
	{
		int changed = 0;

		Iterator pointers = node.iterator();
        while (pointers.hasNext())
		{
			ElementPointer pointer = (ElementPointer)pointers.next();
			ElementContainer container;
            if ((visitedElements.contains(pointer)) || !(pointer.getCell() instanceof ElementContainer) || (container = (ElementContainer)pointer.getCell()).size() != 1)
			{
                continue;
			}
			// The first element of the first child list is taken. Its parent is then reset to node
			// because it now sits directly in node's slot.
			pointer.setCell(container.getChildList(0).getElement(0));
			pointer.getCell().setParent(node);
			changed = 1;
		}
		return changed != 0;
	}

	/**
	 * Checks the children of a grid in vertical order. previous is set only once, so each later
	 * row is compared with the first row only, and the method returns on the first overlap found.
	 */
	private static boolean hasIntersectingChildren(ElementContainer el)
	{
		int changed = 0;

		VisitedElements children = el.getChildren(Dimension2.VERTICAL, false);

		ElementPointer previous = null;

		Iterator iterator = children.iterator();
        while (iterator.hasNext())
		{
			ElementPointer current = (ElementPointer)iterator.next();
			if (previous == null)
			{
				previous = current;
			}
			else
			{
				if (TextElementComparer.overlapsWith(previous.getCell(), current.getCell()))
				{
					changed = 1;
					return true;
				}
			}
		}

		return changed != 0;
	}

	/**
	 * Pairs the children of both containers by position in vertical order and requires each pair
	 * to be mutually aligned. The first mismatch returns false.
	 */
	private static boolean haveMatchingChildren(ElementContainer el1, ElementContainer el2)
	{
		boolean result = true;

		VisitedElements children1 = el1.getChildren(Dimension2.VERTICAL, false);
		VisitedElements children2 = el2.getChildren(Dimension2.VERTICAL, false);

		int index = 0;

		Iterator iterator = children1.iterator();

        while (iterator.hasNext())
		{
			ElementPointer child = (ElementPointer)iterator.next();
			// children2 is read at the same index as children1, so it must have at least as many
			// entries. mergeParallelContainers checks equal sizes before calling.
			if (!TextElementComparer.isMutuallyAligned(child.getCell(), children2.get(index++).getCell()))
			{
				result = false;
				return false;
			}
		}

		return result;
	}

	/**
	 * True when every child is a ParagraphElement or a non-empty LayoutGroup2 made only of
	 * ParagraphElements; an empty node also gives true.
	 */
	private static boolean isPictureOnlyContainer(ElementContainer node)
	{
		Iterator iterator = node.iterator();
        while (iterator.hasNext())
		{
			ElementPointer pointer = (ElementPointer)iterator.next();
            if (pointer.getCell() instanceof ParagraphElement)
			{
                continue;
			}
			LayoutGroup2 group;

            if (((group = VariantConverter.castTo(pointer.getCell(), LayoutGroup2.class)) == null) || (group.size() <= 0))
			{
				return false;
			}
			Iterator childIterator = group.iterator();
			while (childIterator.hasNext())
			{
				if (!(((ElementPointer)childIterator.next()).getCell() instanceof ParagraphElement))
				{
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Appends the i-th child of element, in vertical order, to the i-th container in composites.
	 * composites needs at least as many entries as element has children.
	 */
	private static void distributeChildren(ElementContainer element, ArrayList composites)
	{
		// Starts at -1 because the index is incremented before use, so the first child goes to
		// entry 0.
		int index = -1;
		Iterator iterator = element.getChildren(Dimension2.VERTICAL, false).iterator();
    	while (iterator.hasNext())
		{
			index++;

			ElementPointer pointer = (ElementPointer)iterator.next();
			((ElementContainer)composites.get(index)).add(pointer.getCell());
		}
	}

	/**
	 * Full entry point. A fresh VisitedElements is made for each call, including every recursive
	 * call from simplifyNested.
	 */
	public static void simplifyTree(ElementContainer node)
    {
        VisitedElements visited = new VisitedElements();
        ElementSimplifier.simplifyNested(node, visited);
    }

	/**
	 * Gathers composite text lines that share the same left corner X into new LayoutGroup2 groups.
	 * A group is split wherever growing it would cover another cell of the node.
	 */
	private static void groupAlignedElements(ElementContainer node)
	{
		ArrayList columns = new ArrayList();
		ArrayList others = new ArrayList();

		Iterator pointers = node.iterator();
        outer:
        while (pointers.hasNext())
		{
			ElementPointer pointer;
            // A pointer counts as a column line if it holds a CompositeTextLine directly, or a
            // one-child LayoutGroup2 whose child is one. Everything else goes to others, which are
            // used only as obstacles.
            if ((pointer = (ElementPointer)pointers.next()).getCell() instanceof CompositeTextLine)
			{
                msArrayList.add(columns, pointer);
			}
			else
			{
				LayoutGroup2 group;
				if ((group = VariantConverter.castTo(pointer.getCell(), LayoutGroup2.class)) != null)
				{
					if (group.size() == 1)
					{
						int flag = 0;

						Iterator groupIterator = group.iterator();
                        while (groupIterator.hasNext())
						{
							ElementPointer child;
                            if (!((child = (ElementPointer)groupIterator.next()).getCell() instanceof CompositeTextLine))
							{
                                continue;
							}
							msArrayList.add(columns, pointer);
							flag = 1;
							break;
						}

						if (flag != 0)
                        {
                            // Jumping to the outer loop keeps a wrapped line out of others.
                            continue outer;
                        }
					}
				}
				msArrayList.add(others, pointer);
			}
		}

		// cluster the composite lines by matching corner position
		ArrayList clusters = new ArrayList();

        // Clustering is first-fit in iteration order. Example: lines at X 10, 40, 10 give clusters
        // {first, third} and {second}.
        for (int i = 0; i < columns.size(); i++)
		{
			ElementPointer column = (ElementPointer)columns.get(i);

			if (i != 0)
			{
				boolean added = false;
				Iterator clusterIterator = clusters.iterator();
                while (clusterIterator.hasNext())
				{
					ArrayList cluster = (ArrayList)clusterIterator.next();
					LayoutElement firstEl = ((ElementPointer)cluster.get(0)).getCell();
					LayoutElement currentEl = column.getCell();
					// Only the first member of each cluster is compared, so a cluster's key is
					// fixed by its first line.
					if (TextElementComparer.isEqualFloat(firstEl.getCorner().getX(), currentEl.getCorner().getX()))
					{
						added = true;
						msArrayList.add(cluster, column);
						break;
					}
				}

				if (!added)
				{
					ArrayList cluster = new ArrayList();
					msArrayList.add(cluster, column);
					msArrayList.add(clusters, cluster);
				}
			}
			else
			{
				ArrayList cluster = new ArrayList();
				msArrayList.add(cluster, column);
				msArrayList.add(clusters, cluster);
			}
		}

		Iterator clusterIterator = clusters.iterator();
        while (clusterIterator.hasNext())
		{
			ArrayList cluster = (ArrayList)clusterIterator.next();
			// Single-line clusters are skipped, and those lines keep their original slots.
			if (cluster.size() < 2)
			{
                continue;
			}
			LayoutGroup2 group = new LayoutGroup2();
			for (int i = 0; i < cluster.size(); i++)
			{
				ElementPointer member = (ElementPointer)cluster.get(i);
				if (i != 0)
				{
					// Example: lines A, B and C at the same X, with a picture between B and C. The
					// union of A, B and C meets the picture, so {A, B} is added to node and C
					// starts a new group.
					FloatRect joined = FloatRect.union(group.getBounds(), member.getCell().getBounds());

					// start a new group when the joined area would cover another element
					Iterator otherIterator = others.iterator();
                    while (otherIterator.hasNext())
					{
						ElementPointer other = (ElementPointer)otherIterator.next();
						if (joined.intersects(other.getCell().getBounds()))
						{
							node.add(group);
							group = new LayoutGroup2();
							break;
						}
					}

					group.add(member.getCell());
					member.clear();
				}
				else
				{
					group.add(member.getCell());
					member.clear();
				}

			}

			// The last group is added even if it holds one line, because its member's slot was
			// already cleared.
			if (group.size() > 0)
            {
                node.add(group);
            }
        }
    }

	/**
	 * Decides whether a child container can be turned into a flat LayoutGroup2. The first test
	 * needs a vertical, flat node whose first cell is wide text, and no child may be a group, a
	 * container, or have a char spacing ratio of 3.5 or more. If that fails, the fallback accepts
	 * linear nodes with at least two cells that are not picture-only.
	 */
	private static boolean canFlattenToContainer(ElementContainer node)
	{
		// getChildList(0).getElement(0) reads the first cell, so the node is expected to have at
		// least one child list with one element.
		int result = node.isVertical() && (TextElementComparer.isWideText(node.getChildList(0).getElement(0))) && (node.isFlat()) ? 1 : 0;

		Iterator iterator = node.iterator();
        while (iterator.hasNext())
		{
			ElementPointer pointer = (ElementPointer)iterator.next();
            if ((pointer.getCell() instanceof LayoutGroup2) || (pointer.getCell() instanceof ElementContainer) || (TextElementComparer.getCharSpacingRatio(pointer.getCell()) >= 3.5))
			{
				result = 0;
				break;
			}
		}

		if (result == 0)
		{
            // This fallback is evaluated only when the first test failed or was vetoed by the
            // loop.
            result = node.size() >= 2 && node.isLinear() && !isPictureOnlyContainer(node) ? 1 : 0;
		}

		return result != 0;
	}

	/**
	 * Recurses into each unvisited active child container through simplifyTree, then runs the full
	 * local passes on this node if it is active.
	 */
	public static void simplifyNested(ElementContainer node, VisitedElements visitedElements)
	{
		Iterator iterator = node.iterator();
        while (iterator.hasNext())
		{
			ElementPointer pointer;
            if ((visitedElements.contains(pointer = (ElementPointer)iterator.next())) ||
                    (!pointer.getCell().isActive()) ||
                    !(pointer.getCell() instanceof ElementContainer))
			{
                continue;
			}

            // simplifyTree gives the child a new empty VisitedElements, so entries in
            // visitedElements do not carry into deeper levels.
            ElementSimplifier.simplifyTree((ElementContainer)pointer.getCell());
		}

		if (node.isActive())
        {
            ElementSimplifier.simplifyLocally(node, visitedElements);
        }
    }

	/**
	 * Builds a nested LayoutGroup2 that mirrors the container tree. Each container becomes a
	 * nested group and each leaf cell is added as is. An empty container yields an empty group,
	 * and activity is not checked.
	 */
	public static LayoutGroup2 collectLeaves(ElementContainer node)
	{
		LayoutGroup2 result = new LayoutGroup2();

		Iterator iterator = node.iterator();
		while (iterator.hasNext())
		{
			ElementPointer pointer;
			if ((pointer = (ElementPointer)iterator.next()).getCell() instanceof ElementContainer)
			{
				LayoutGroup2 child = ElementSimplifier.collectLeaves((ElementContainer)pointer.getCell());
				result.add(child);
			}
			else
            {
                result.add(pointer.getCell());
            }
		}

		return result;
	}

	/**
	 * Returns true when some other cell of parent, besides the two pointers being fused, lies
	 * inside the merged box. mergeParallelContainers treats true as a reason not to fuse.
	 */
	private static boolean isMergeSafe(ElementContainer el, ElementContainer parent, ElementPointer elPtr, ElementPointer neighborPtr)
	{
		VisitedElements siblings = parent.findInside(el.getBounds());
		siblings.removeElement(elPtr);
		siblings.removeElement(neighborPtr);
		return !siblings.isEmpty();
	}

	/**
	 * For each unvisited active child container, either swaps it for a LayoutGroup2 holding all
	 * its cells or, if it cannot flatten, clusters its aligned lines. Only the swap counts as a
	 * change.
	 */
	private static boolean wrapFlattenableChildren(ElementContainer node, VisitedElements visitedElements)
	{
		int changed = 0;
		Iterator iterator = node.iterator();

        while (iterator.hasNext())
		{
			ElementPointer pointer;
            ElementContainer container;
			if ((visitedElements.contains(pointer = (ElementPointer)iterator.next())) || !(pointer.getCell() instanceof ElementContainer)) {
                continue;
            }

            if (!pointer.getCell().isActive())
            {
                continue;
            }

            if (ElementSimplifier.canFlattenToContainer(container = (ElementContainer)pointer.getCell()))
			{
				LayoutGroup2 group;

                (group = new LayoutGroup2()).setParent(container.getParent());

				Iterator childIterator = container.iterator();
                while (childIterator.hasNext())
				{
					ElementPointer child = (ElementPointer)childIterator.next();
					group.add(child.getCell());
					child.clear();
				}

				// The container's cells were cleared out above, and the slot now holds the group
				// instead.
				pointer.setCell(group);
				changed = 1;
				continue;
			}

			// groupAlignedElements may rebuild the container's contents, but that does not set
			// changed.
			ElementSimplifier.groupAlignedElements(container);
		}
        return changed != 0;
	}

	/**
	 * Puts el inside a new LayoutGroup2 owned by node and places that group in el's slot. The
	 * group is returned, read back from the slot, so callers add to the wrapper instead of to el.
	 */
	private static ElementGroup wrapInComposite(ElementGroup el, ElementPointer elPtr, ElementContainer node)
	{
		LayoutGroup2 group = new LayoutGroup2();
		group.setParent(node);
		group.add(el);
		elPtr.setCell(group);

		return (ElementGroup)elPtr.getCell();
	}

	/**
	 * Returns the nearest ElementContainer ancestor of node, or null if there is none. nodeFind is
	 * a one-element flag shared by all recursive calls; it must start false, and when it is
	 * already true the method returns null at once. Example: for node N under P under container Q,
	 * N's parent fails the test, the call recurses with P, finds Q, sets the flag, and the outer
	 * loop then stops and returns Q.
	 */
	public static LayoutElement findFirstContainer(LayoutElement node, boolean[] nodeFind)
	{
		LayoutElement firstContainer = null;

		LayoutElement current = node;

		while ((current.getParent() != null) && (!nodeFind[0]))
		{
			// The test reads node.getParent(), not current; current moves up one level before each
			// recursive call.
			if((node.getParent() instanceof ElementContainer))
			{
				nodeFind[0] = true;
				firstContainer = node.getParent();
				return firstContainer;
			}

			current = current.getParent();
			firstContainer = ElementSimplifier.findFirstContainer(current, nodeFind);
		}

		return firstContainer;
	}

	/**
	 * Full local simplification. Six passes run in a fixed order every round, and rounds repeat
	 * until none of them changes anything.
	 */
	private static void simplifyLocally(ElementContainer node, VisitedElements visitedElements)
	{
		int changed;

		do
		{
			changed = 0;
			// Each pass is called even when an earlier pass in the round already reported a
			// change, because the results are combined with |= on already evaluated calls.
			changed |= ElementSimplifier.wrapFlattenableChildren(node, visitedElements) ? 1:0;
			changed |= ElementSimplifier.mergeAdjacentPairs(node, visitedElements, false) ? 1:0;
			changed |= ElementSimplifier.collapseSingleChildren(node, visitedElements) ? 1:0;
			changed |= ElementSimplifier.relocateChildren(node, visitedElements) ? 1:0;
			changed |= ElementSimplifier.connectNeighbors(node, visitedElements) ? 1:0;
			changed |= ElementSimplifier.attachToMatchingElement(node, visitedElements) ? 1:0;

			if (changed != 0)
			{
				node.invalidate();
			}

		}
		while (changed != 0);

		ElementSimplifier.absorbIntoComposites(node, visitedElements);
		ElementSimplifier.findBefore(node, visitedElements);
	}

	/**
	 * Scans children in vertical order and moves all cells of one vertical container into another
	 * vertical container that findWithin reports for it. The emptied container's slot is then
	 * cleared.
	 */
	private static void findBefore(ElementContainer node, VisitedElements visitedElements)
	{
		Iterator iterator = node.getChildren(Dimension2.VERTICAL, false).iterator();
        while (iterator.hasNext())
		{
			ElementPointer pointer;
			if ((visitedElements.contains(pointer = (ElementPointer)iterator.next())) || !pointer.getCell().isActive())
			{
                continue;
			}

			VisitedElements list = node.findWithin(pointer, 0.0F, node.getBounds().getWidth());
			list.removeAll(visitedElements);

			Iterator iterator2 = list.iterator();
            while (iterator2.hasNext())
			{
				ElementPointer other;
                if (!(other = (ElementPointer)iterator2.next()).getCell().isActive())
                {
                    continue;
                }

                // Both cells must be containers and both must be vertical; any other pair is left
                // unchanged.
                if ((pointer.getCell() instanceof ElementContainer) && (other.getCell() instanceof ElementContainer))
				{
					ElementContainer first = (ElementContainer)pointer.getCell();
					ElementContainer  second = (ElementContainer)other.getCell();
					if ((first.isVertical()) && (second.isVertical()))
					{
						Iterator secondIterator = second.iterator();
                        while(secondIterator.hasNext())
						{
							ElementPointer child = (ElementPointer)secondIterator.next();
							first.add(child.getCell());
							child.clear();
						}
						other.clear();
					}
				}
			}
		}
	}

	/**
	 * Lets each container child absorb an aligned cell found before or beside it. A container
	 * takes at most one cell per call, because the inner loop stops at its first success.
	 */
	private static boolean relocateChildren(ElementContainer node, VisitedElements visitedElements)
	{
        // The node is invalidated before its children are read, and this happens even if nothing
        // is moved.
        node.invalidate();
		int changed = 0;

        Dimension2 dimension = node.isVertical() ? Dimension2.VERTICAL : Dimension2.HORIZONTAL;

		Iterator iterator = node.getChildren(dimension, false).iterator();
        while (iterator.hasNext())
		{
			ElementPointer pointer;
			if (!(pointer = (ElementPointer)iterator.next()).getCell().isActive())
			{
                continue;
			}

			if (visitedElements.contains(pointer))
			{
                continue;
			}

			VisitedElements list;
			VisitedElements listCopy;

			if (node.isVertical())
			{
				list = node.findAfter(pointer, node.getBounds().getWidth(), 0.0F);
				// listCopy is the same list object as list, not a copy. The addAll and removeAll
				// below therefore also apply to the list that is iterated.
				listCopy = list;
				list.addAll(node.findWithin(pointer, node.getBounds().getWidth(), 0.0F));
			}
			else
			{
				list = node.findBefore(pointer, 0.0F, node.getBounds().getHeight());
				listCopy = list;
				list.addAll(node.findNearby(pointer, 0.0F, node.getBounds().getHeight()));
			}

			list.removeAll(visitedElements);

			Iterator iterator2 = listCopy.iterator();
            while (iterator2.hasNext())
			{
				ElementPointer other;
				if (!(other = (ElementPointer)iterator2.next()).getCell().isActive())
				{
                    continue;
				}

				// The candidate is the source and the current pointer is the target, so cells move
				// into pointer's container.
				if (ElementSimplifier.tryAbsorbInto(other, pointer, node.isVertical()))
				{
					changed = 1;
					break;
				}
            }
        }

		return changed != 0;
	}

	/**
	 * For each unvisited container child whose single near neighbor is a LayoutGroup2, finds the
	 * first inner cell with nearly the same span as that group. It then moves every cell of the
	 * group that fully overlaps that inner cell into it.
	 */
	private static boolean attachToMatchingElement(ElementContainer node, VisitedElements visitedElements)
	{
		int changed = 0;
		Iterator iterator = node.iterator();

        while (iterator.hasNext())
		{
			ElementPointer pointer;
			if ((visitedElements.contains(pointer = (ElementPointer)iterator.next())) || !(pointer.getCell() instanceof ElementContainer))
			{
                continue;
			}
			ElementGroup match = null;
			VisitedElements neighbors;

			// Only a single neighbor within 0.5 is tried, and only when that neighbor is a
			// LayoutGroup2.
			if ((neighbors = node.findNearby(pointer, 0.5F, 0.0F)).size() == 1)
			{
				if ((neighbors.get(0).getCell() instanceof LayoutGroup2))
				{
					Iterator innerIterator = ((ElementContainer)pointer.getCell()).iterator();
                    while (innerIterator.hasNext())
					{
						ElementPointer candidate;
						if (TextElementComparer.isNearlySameSpan((candidate = (ElementPointer)innerIterator.next()).getCell(), neighbors.get(0).getCell()))
						{
							// Only the first inner cell with a matching span is used; later inner
							// cells are not tried, even if this one is not an ElementGroup.
							match = VariantConverter.castTo(candidate.getCell(), ElementGroup.class);
							break;
						}
					}
				}

			}

			if (match != null)
			{
				Iterator innerIterator = ((LayoutGroup2)neighbors.get(0).getCell()).iterator();

                while (innerIterator.hasNext())
				{
					ElementPointer candidate;
					if (TextElementComparer.isFullyOverlapping((candidate = (ElementPointer)innerIterator.next()).getCell(), match))
					{
						match.add(candidate.getCell());
						candidate.clear();
						changed = 1;
					}
				}
			}
		}
		return changed != 0;
	}

	/**
	 * Puts two cells in one LayoutGroup2, reusing elPtr's cell when it already is one. It returns
	 * true if either add succeeded.
	 */
	private static boolean groupPair(ElementPointer elPtr, ElementPointer neighborPtr)
	{
        int changed = 0;

		LayoutGroup2 group;
		if ((elPtr.getCell() instanceof LayoutGroup2))
		{
			group = (LayoutGroup2)elPtr.getCell();
		}
		else
		{
			group = new LayoutGroup2();

			LayoutElement parent = elPtr.getCell().getParent();
            // The slot is replaced and the parent is carried over only when the add succeeds, so
            // the group sits where the cell was.
            if (group.add(elPtr.getCell())) {
                elPtr.setCell(group);
                group.setParent(parent);

                changed = 1;
            }

		}

		if (group.add(neighborPtr.getCell()))
		{
			neighborPtr.clear();
			changed = 1;
		}

        return changed != 0;
	}
}
