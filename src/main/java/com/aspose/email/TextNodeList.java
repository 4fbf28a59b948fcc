package com.aspose.email;

import java.util.ArrayList;

/**
 * A list of text nodes, read through a {@link TextCursor}: each node has a value, a kind, a count, an
 * auxiliary value and a depth. A plain node covers count chars of the list's chars (the plain nodes'
 * chars follow one another in node order); a null node has no chars, its count is its length; a
 * compound node refers by its auxiliary value to a text shared by all lists.
 */
final class TextNodeList
{
	/**
	 * A node of neither of these kinds is a plain node.
	 */
	static final long NULL_KIND = 0x80000000L;
	static final long COMPOUND_KIND = 0xC0000000L;

	/**
	 * Shared texts are only ever added, so the index a compound node holds stays valid. Access is
	 * synchronized because every list uses this one list.
	 */
	private static final ArrayList<char[]> shared = new ArrayList<char[]>();

	final TextNodeList.Node[] nodes;
	final char[] chars;
	/**
	 * The list has one position, and every iterator of the list moves this same object.
	 */
	final TextNodeList.Position position = new TextNodeList.Position();

	TextNodeList(TextNodeList.Node[] nodes, char[] chars)
	{
		this.nodes = nodes;
		this.chars = chars;
	}

	/**
	 * Adds a shared text and gives the reference a compound node names it by.
	 */
	static int share(char[] text)
	{
		synchronized (shared)
		{
			// A copy is kept, so later changes to the caller's array do not alter the shared text.
			shared.add(text.clone());
			return shared.size() - 1;
		}
	}

	private static char[] sharedText(int ref)
	{
		synchronized (shared)
		{
			return shared.get(ref);
		}
	}

	static int getLength(int ref)
	{
		return sharedText(ref).length;
	}

	static char getFirstChar(int ref)
	{
		// An empty shared text makes this method and getLastChar throw
		// ArrayIndexOutOfBoundsException.
		return sharedText(ref)[0];
	}

	static char getLastChar(int ref)
	{
		char[] text = sharedText(ref);
		return text[text.length - 1];
	}

	/**
	 * Copies up to count chars of the node at cursor[0], from its offset on, into buffer at index and
	 * gives the number copied (0 for a null node or at the node's end). The cursor is left as it is.
	 */
	int read(TextNodeList.Position[] cursor, char[] buffer, int index, int count)
	{
		TextNodeList.Node node = nodes[cursor[0].nodeIndex];
		if (node.getKind() == NULL_KIND)
		{
			return 0;
		}

		char[] from = chars;
		// A plain node's chars start at its charIndex in the list's chars, and offset skips those
		// already read. A compound node instead reads its shared text from offset, and its count
		// is not used.
		int start = cursor[0].charIndex + cursor[0].offset;
		int available = node.getCount() - cursor[0].offset;
		if (node.getKind() == COMPOUND_KIND)
		{
			from = sharedText(node.getAuxValue());
			start = cursor[0].offset;
			available = from.length - cursor[0].offset;
		}

		// Clamped so that an offset past the end copies nothing instead of passing a negative
		// length. Count 10 with 3 left copies 3; with -2 left it copies 0.
		int length = Math.max(0, Math.min(count, available));
		System.arraycopy(from, start, buffer, index, length);
		return length;
	}

	/**
	 * Gives an iterator over the nodes; it moves the list's position from node to node.
	 */
	TextNodeList.NodeIterator iterator()
	{
		return new TextNodeList.NodeIterator(this);
	}

	static final class Node
	{
		private final long value;
		private final long kind;
		private final int count;
		private final int auxValue;
		private final long depth;

		Node(long value, long kind, int count, int auxValue, long depth)
		{
			this.value = value;
			this.kind = kind;
			this.count = count;
			this.auxValue = auxValue;
			this.depth = depth;
		}

		long getValue()
		{
			return value;
		}

		long getKind()
		{
			return kind;
		}

		int getCount()
		{
			return count;
		}

		int getAuxValue()
		{
			return auxValue;
		}

		long getDepth()
		{
			return depth;
		}
	}

	/**
	 * A place in the list: the node, the index of its first char, and how many of its chars were read.
	 */
	static final class Position
	{
		int nodeIndex;
		int charIndex;
		int offset;

		void copyTo(TextNodeList.Position target)
		{
			target.nodeIndex = nodeIndex;
			target.charIndex = charIndex;
			target.offset = offset;
		}
	}

	static final class NodeIterator
	{
		private final TextNodeList list;
		private int next;
		private int nextChar;

		NodeIterator(TextNodeList list)
		{
			this.list = list;
		}

		boolean moveNext()
		{
			if (next >= list.nodes.length)
			{
				return false;
			}

			// The list's shared position is moved and its offset reset before the node is read.
			list.position.nodeIndex = next;
			list.position.charIndex = nextChar;
			list.position.offset = 0;
			long kind = list.nodes[next].getKind();
			// Only plain nodes take chars of the list, so only they move the next charIndex.
			// Counts plain 3, null 5, plain 2 give charIndex 0, 3, 3.
			if (kind != NULL_KIND && kind != COMPOUND_KIND)
			{
				nextChar += list.nodes[next].getCount();
			}
			next++;
			return true;
		}

		TextCursor current()
		{
			return new TextCursor(list);
		}
	}
}
