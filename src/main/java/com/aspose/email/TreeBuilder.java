/*
 * Turns a flat list of nodes into a nested tree. Data nodes and properties pass through unchanged,
 * and each unclosed container collects the nodes up to a leaf with its own name as its children. A
 * container with an empty name becomes a conditional group whose alternative branches are chained
 * through parent links. A shared index array lets a nested call consume nodes and return the
 * position of its closing leaf.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.numerics.StringHelper;

class TreeBuilder {
	private final PairList nodes;

	public TreeBuilder(PairList nodes) {
		this.nodes = nodes;
	}

	public final PairList buildTree() {
		PairList result = new PairList();
		int i = 0;

		while (i < nodes.size()) {
			IntPair node = nodes.get_Item(i);
			if (ArrayHelper.isInstance(node, DataNode.class)) {
				result.add(node);
			} else if (ArrayHelper.isInstance(node, Property.class)) {
				result.add(node);
			} else if (ArrayHelper.isInstance(node, ContainerNode.class)) {
				// the index is passed by reference so the nested group advances this loop
				int[] ref = new int[]{i};
				ContainerNode group = this.buildGroup((ContainerNode) node, ref);
				result.add(group);
				// The nested call stops on its closing leaf, so the increment below moves past it.
				i = ref[0];
			} else {
				// A leaf reached at this level has no open container, so it is reported as an
				// error, as is any unknown node type.
				if (!ArrayHelper.isInstance(node, NamedLeaf.class)) {
					throw new FormatConstraintException(StringHelper.concat(new String[]{
							StringDecoder.decode(new byte[]{}), ObjectEquality.getType(node).toString()}),
							node.getStart(), node.getEnd());
				}

				throw new FormatConstraintException(StringHelper.concat(new String[]{
						StringDecoder.decode(new byte[]{}), ((NamedLeaf) node).getName(),
						StringDecoder.decode(new byte[]{})}), node.getStart(), node.getEnd());
			}

			++i;
		}

		return result;
	}

	private ContainerNode buildGroup(ContainerNode node, int[] index) {
		// A closed node takes no children, and the index is not advanced.
		if (node.isClosed()) {
			return node;
		} else {
			// The condition is looked up, ignoring case, among the original node's entries.
			if (StringHelper.compare(node.getName(), "", true) == 0) {
				node = new ReferenceGroup(node.getStart(), node.getEnd(),
						node.findEntry(StringDecoder.decode(new byte[]{})));
			}
			ContainerNode current = node;

			for (++index[0]; index[0] < nodes.size(); ++index[0]) {
				IntPair n = nodes.get_Item(index[0]);
				if (ArrayHelper.isInstance(n, DataNode.class)) {
					current.getChildren().add(n);
				} else if (ArrayHelper.isInstance(n, Property.class)) {
					current.getChildren().add(n);
				} else {
					if (ArrayHelper.isInstance(n, ContainerNode.class)) {
						ContainerNode sub = (ContainerNode) n;
						// This marker is accepted only while the current node is a conditional
						// group; it is linked as the alternative branch and receives the children
						// that follow.
						if (StringHelper.compare(sub.getName(), StringDecoder.decode(new byte[]{}),
								true) == 0) {
							ReferenceGroup rrg = ArrayHelper.castOrNull(current, ReferenceGroup.class);
							if (rrg == null) {
								throw new FormatConstraintException(StringDecoder.decode(new byte[]{}),
										sub.getStart(), sub.getEnd());
							}

							rrg.setParent(sub);
							current = sub;
						} else if (StringHelper.compare(sub.getName(),
								StringDecoder.decode(new byte[]{}), true) == 0) {
							ReferenceGroup rrg = ArrayHelper.castOrNull(current, ReferenceGroup.class);
							if (rrg == null) {
								throw new FormatConstraintException(StringDecoder.decode(new byte[]{}),
										sub.getStart(), sub.getEnd());
							}

							// This marker opens a new conditional group with its own condition;
							// the group becomes the alternative branch and receives the children
							// that follow.
							ReferenceGroup rrr = new ReferenceGroup(sub.getStart(), sub.getEnd(),
									sub.findEntry(StringDecoder.decode(new byte[]{})));
							rrg.setParent(rrr);
							current = rrr;
						} else {
							current.getChildren().add(buildGroup(sub, index));
						}
					} else {
						if (!ArrayHelper.isInstance(n, NamedLeaf.class)) {
							throw new FormatConstraintException(
									StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}),
											ObjectEquality.getType(n).toString()}), n.getStart(), n.getEnd());
						}

						NamedLeaf leaf = (NamedLeaf) n;
						// Returns the original node rather than the current branch, so later
						// branches stay reachable through parent links; the index is left on this
						// leaf.
						if (StringHelper.compare(node.getName(), leaf.getName(), true) == 0) {
							return node;
						}

						throw new FormatConstraintException(StringHelper.concat(new String[]{}),
								leaf.getStart(), leaf.getEnd());
					}
				}
			}

			// Running out of nodes before a matching leaf means the container was never closed.
			throw new FormatConstraintException(StringHelper.concat(new String[]{}), node.getStart(), node.getEnd());
		}
	}
}
