package com.spire.pdf.packages;

public class NodeIterator implements NodeTraversal{
	private XmlNode2 root;
	private int whatToShow;
	private XmlNode2 currentNode;
	private boolean disposed;
	private boolean entityReferenceExpansion;
	private NodeFilter filter;

	 @Override
	 public XmlNode2 nextNode() {
		 checkNotDisposed();

			XmlNode2 node = currentNode;

			// Gone to the end of the list
			if (node == null)
			{
				return node;
			}
			while (true)
			{
				if (node.getFirstChild() != null)
				{
					// Children get priority
					node = node.getFirstChild();
				}
				else if (node.getNextSibling() != null)
				{
					node = node.getNextSibling();
				}
				else
				{
					// No children, no siblings, so try testing parents for siblings
					while (true)
					{
						if (node.getParentNode() == root || node.getParentNode() == null)
						{
							return null;
						}
						if (node.getParentNode().getNextSibling() != null)
						{
							node = node.getParentNode().getNextSibling();
							break;
						}
						node = node.getParentNode();
					}
				}

				// If you found an accepted node, exit out. Otherwise continue
				if (node != null && isAccepted(node))
				{
					break;
				}
			}

			// If a node was found, set the current pointer to it
			if (node != null)
			{
				currentNode = node;
			}

			// Return the node if one was found
			return node;
		}

	@Override
	public void setCurrentNode(XmlNode2 value)
	{
		checkNotDisposed();

		// Report a null or rejected node
		if (value == null || !isAccepted(value))
		{
			throw new IllegalArgumentException();
		}

		// Set the node
		currentNode = value;
	}

	/**
	 * Marks the iterator as disposed and releases the current node.
	 */
	@Override public void dispose()
	{
		disposed = true;
		currentNode = null;
	}

	/**
	 * Returns the mask of node types shown by this iterator.
	 */
	@Override
	public int getWhatToShow()
	{
		return whatToShow;
	}

	/**
	 * Moves to the first accepted node among the current node and its previous siblings
	 * and returns it, or null if there is none.
	 */
	@Override
	public XmlNode2 previousNode()
	{
		checkNotDisposed();

		XmlNode2 node = currentNode;

		while (node != null)
		{
			if (isAccepted(node))
			{
				break;
			}

			node = node.getPreviousSibling();
		}

		// If we found a node, set the pointer to it
		if (node != null)
		{
			currentNode = node;
		}

		// Return the resulting node
		return node;
	}

	private void checkNotDisposed()
	{
		if (disposed)
		{
			throw new IllegalStateException();
		}
	}

	/**
	 * Gets the current node.
	 */
	@Override
	public XmlNode2 getCurrentNode()
	{
		checkNotDisposed();

		return currentNode;
	}

	/**
	 * Moves backwards in document order to the previous accepted node, without leaving the root,
	 * and returns it, or null if there is none.
	 */
	@Override
	public XmlNode2 lastNode()
	{
		checkNotDisposed();

		// Steps to the previous sibling and descends as far as possible, otherwise climbs to the parent.
		XmlNode2 node2 = currentNode;

		// Gone to the end of the list
		if (node2 == null)
		{
			return node2;
		}

		// Loop until we run out
		while (true)
		{
			if (node2.getPreviousSibling() != null)
			{
				// Previous siblings get priority
				node2 = node2.getPreviousSibling();

				XmlNode2 n2 = node2;
				while (n2.getFirstChildNode() != null)
				{
					n2 = node2.getFirstChildNode();

					node2 = n2;
				}
			}
			else if (node2.getParentNode() != root && node2.getParentNode() != null)
			{
				node2 = node2.getParentNode();
			}
			else
			{
				node2 = null;
			}

			// If you found an accepted node, exit out. Otherwise continue
			if (node2 != null && isAccepted(node2))
			{
				break;
			}

			if (node2 == null)
			{
				break;
			}
		}

		// Set the current if a node was found
		if (node2 != null)
		{
			currentNode = node2;
		}

		// Return the node (if any)
		return node2;
	}

	private boolean isAccepted(XmlNode2 node)
	{
		boolean isString = false;

		if (!SprmFlags.isVisible(node, whatToShow))
		{
			isString = false;
		}
		else
		{
			if (filter != null)
			{
				// 1 means the filter accepts the node
				if (filter.acceptNode(node) != 1)
				{
					isString = false;
				}
                else
					isString = true;
			}
			else
			{
				isString = true;
			}
		}

		return isString;
	}

	/**
	 * Returns true if entity reference nodes are expanded; otherwise, false.
	 */
	@Override
	public boolean isEntityReferenceExpansion()
	{
		return entityReferenceExpansion;
	}

	/**
	 * Moves to the first accepted node among the current node and its next siblings
	 * and returns it, or null if there is none.
	 */
	@Override
	public XmlNode2 nextSiblingNode()
	{
		checkNotDisposed();

		XmlNode2 node = currentNode;

		while (node != null)
		{
			if (isAccepted(node))
			{
				break;
			}

			node = node.getNextSibling();
		}

		// If we found a node, set the pointer to it
		if (node != null)
		{
			currentNode = node;
		}

		// Return the resulting node
		return node;
	}

	/**
	 * Moves to the last accepted child of the current node
	 * and returns it, or null if there is none.
	 */
	@Override
	public XmlNode2 lastChildNode()
	{
		checkNotDisposed();

		XmlNode2 node = currentNode.getFirstChildNode();

		while (node != null)
		{
			if (isAccepted(node))
			{
				break;
			}

			node = node.getPreviousSibling();
		}

		// If we found a node, set the pointer to it
		if (node != null)
		{
			currentNode = node;
		}

		// Return the resulting node
		return node;
	}

	/**
	 * Gets the root node of the iterator.
	 */
	@Override
	public XmlNode2 getRoot()
	{
		return root;
	}

	/**
	 * Gets the filter of the iterator, or null if there is none.
	 */
	@Override
	public NodeFilter getFilter(){
		return filter;
	}

	/**
	 * Moves to the nearest accepted ancestor below the root
	 * and returns it, or null if there is none.
	 */
	@Override
	public XmlNode2 parentNode()
	{
		checkNotDisposed();

		XmlNode2 node = currentNode;

		while (node != root && node.getParentNode() != null && node.getParentNode() !=root)
		{
			node = node.getParentNode();

			if (isAccepted(node))
			{
				// If we found a node, set the pointer to it
				currentNode = node;

				// Return the resulting node
				return node;
			}
		}

		return null;
	}

	/**
	 * Moves to the first accepted child of the current node
	 * and returns it, or null if there is none.
	 */
	@Override
	public XmlNode2 firstChildNode()
	{
		checkNotDisposed();

		XmlNode2 node = currentNode.getFirstChild();

		while (node != null)
		{
			if (isAccepted(node))
			{
				break;
			}

			node = node.getNextSibling();
		}

		// If we found a node, set the pointer to it
		if (node != null)
		{
			currentNode = node;
		}

		// Return the resulting node
		return node;
	}

	/**
	 * Creates an iterator rooted at the given node.
	 * @param root the root node of the iterator; must not be null
	 */
	public NodeIterator(XmlNode2 root, int whatToShow, NodeFilter filter, boolean entityReferenceExpansion)
	{
		if (root == null)
		{
			throw new NullPointerException("root");
		}

		this.root = root;
		this.whatToShow = whatToShow;
		this.filter = filter;
		this.entityReferenceExpansion = entityReferenceExpansion;
		this.currentNode = root;
	}
}
