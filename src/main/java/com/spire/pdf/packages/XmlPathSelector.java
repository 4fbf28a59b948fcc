package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Xml.XmlAttribute;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Selects the nodes of the library's XML DOM that an XPath location path names, as
 * {@link XmlNode2#selectNodes} and {@link XmlNode2#selectSingleNode} do. It reads the location
 * paths that metadata code uses: absolute ({@code /}) and relative paths, the {@code //} step,
 * {@code .}, {@code ..}, {@code *}, {@code prefix:*}, qualified names (the prefix resolved through
 * the namespace manager), {@code @name} and {@code @*}, {@code text()} and {@code node()}, and the
 * predicates {@code [n]}, {@code [@name]}, {@code [@name='value']} and {@code [name]}.
 */
public final class XmlPathSelector
{
	private final NodeEventHandler namespaces;

	private XmlPathSelector(NodeEventHandler namespaces)
	{
		this.namespaces = namespaces;
	}

	/** The nodes the path selects from the context node, in document order. */
	public static List<XmlNode2> select(XmlNode2 context, String path, NodeEventHandler namespaces)
	{
		if (path == null)
			throw new NullPointerException("xpath");
		List<XmlNode2> result = new ArrayList<XmlNode2>();
		String text = path.trim();
		if (text.length() == 0)
			return result;
		XmlPathSelector selector = new XmlPathSelector(namespaces);
		for (String alternative : splitOutside(text, '|'))
			for (XmlNode2 node : selector.evaluate(context, alternative.trim()))
				if (!result.contains(node))
					result.add(node);
		return result;
	}

	/** The selected nodes as a node list. */
	public static NodeList2 selectList(XmlNode2 context, String path, NodeEventHandler namespaces)
	{
		return new SelectedNodes(select(context, path, namespaces));
	}

	private List<XmlNode2> evaluate(XmlNode2 context, String path)
	{
		List<XmlNode2> current = new ArrayList<XmlNode2>();
		int pos = 0;
		if (path.startsWith("/"))
		{
			XmlNode2 root = context.getNodeType() == ItemType2.DOCUMENT ? context : context.getOwnerDocument();
			current.add(root == null ? context : root);
			if (path.startsWith("//"))
			{
				current = descendantsOrSelf(current);
				pos = 2;
			}
			else
				pos = 1;
		}
		else
			current.add(context);
		if (pos >= path.length())
			return current;
		List<String> steps = splitSteps(path.substring(pos));
		for (String step : steps)
		{
			if (step.length() == 0)
			{
				// an empty step stands between the two slashes of "//"
				current = descendantsOrSelf(current);
				continue;
			}
			LinkedHashSet<XmlNode2> next = new LinkedHashSet<XmlNode2>();
			for (XmlNode2 node : current)
				next.addAll(applyStep(node, step));
			current = new ArrayList<XmlNode2>(next);
		}
		return current;
	}

	private List<XmlNode2> applyStep(XmlNode2 node, String step)
	{
		String test = step;
		List<String> predicates = new ArrayList<String>();
		int bracket = indexOutsideQuotes(step, '[');
		if (bracket >= 0)
		{
			test = step.substring(0, bracket).trim();
			String rest = step.substring(bracket);
			while (rest.startsWith("["))
			{
				int end = indexOutsideQuotes(rest, ']');
				if (end < 0)
					throw new IllegalArgumentException(step);
				predicates.add(rest.substring(1, end).trim());
				rest = rest.substring(end + 1).trim();
			}
		}
		List<XmlNode2> candidates = new ArrayList<XmlNode2>();
		if (".".equals(test) || "self::node()".equals(test))
			candidates.add(node);
		else if ("..".equals(test) || "parent::node()".equals(test))
		{
			if (node.getParentNode() != null)
				candidates.add(node.getParentNode());
		}
		else if (test.startsWith("@") || test.startsWith("attribute::"))
		{
			String name = test.startsWith("@") ? test.substring(1) : test.substring("attribute::".length());
			if (node.getNodeType() == ItemType2.ELEMENT && node.getAttributes() != null)
				for (XmlAttribute attribute : node.getAttributes())
					if (matchesName(attribute, name))
						candidates.add(attribute);
		}
		else
		{
			String name = test.startsWith("child::") ? test.substring("child::".length()) : test;
			for (XmlNode2 child = node.getFirstChild(); child != null; child = child.getNextSibling())
				if (matchesTest(child, name))
					candidates.add(child);
		}
		for (String predicate : predicates)
			candidates = filter(candidates, predicate);
		return candidates;
	}

	private List<XmlNode2> filter(List<XmlNode2> candidates, String predicate)
	{
		List<XmlNode2> kept = new ArrayList<XmlNode2>();
		if (predicate.matches("\\d+"))
		{
			int index = Integer.parseInt(predicate);
			if (index >= 1 && index <= candidates.size())
				kept.add(candidates.get(index - 1));
			return kept;
		}
		if ("last()".equals(predicate))
		{
			if (!candidates.isEmpty())
				kept.add(candidates.get(candidates.size() - 1));
			return kept;
		}
		int equals = indexOutsideQuotes(predicate, '=');
		String left = equals < 0 ? predicate : predicate.substring(0, equals).trim();
		String value = equals < 0 ? null : unquote(predicate.substring(equals + 1).trim());
		for (XmlNode2 candidate : candidates)
		{
			List<XmlNode2> found = evaluate(candidate, left);
			if (value == null ? !found.isEmpty() : containsValue(found, value))
				kept.add(candidate);
		}
		return kept;
	}

	private static boolean containsValue(List<XmlNode2> nodes, String value)
	{
		for (XmlNode2 node : nodes)
		{
			String text = node.getNodeType() == ItemType2.ELEMENT ? node.getInnerText() : node.getValue();
			if (value.equals(text))
				return true;
		}
		return false;
	}

	private boolean matchesTest(XmlNode2 node, String test)
	{
		if ("node()".equals(test))
			return true;
		if ("text()".equals(test))
			return node.getNodeType() == ItemType2.TEXT || node.getNodeType() == ItemType2.CDATA_SECTION;
		if ("comment()".equals(test))
			return node.getNodeType() == ItemType2.COMMENT;
		if (node.getNodeType() != ItemType2.ELEMENT)
			return false;
		return matchesName(node, test);
	}

	private boolean matchesName(XmlNode2 node, String test)
	{
		if ("*".equals(test))
			return true;
		int colon = test.indexOf(':');
		String namespace = "";
		String local = test;
		if (colon >= 0)
		{
			String prefix = test.substring(0, colon);
			local = test.substring(colon + 1);
			namespace = namespaces == null ? null : namespaces.lookupNamespace(prefix);
			if (namespace == null)
				throw new IllegalArgumentException("Namespace prefix '" + prefix + "' is not defined.");
		}
		String nodeNamespace = node.getNamespaceURI() == null ? "" : node.getNamespaceURI();
		if (!nodeNamespace.equals(namespace))
			return false;
		return "*".equals(local) || local.equals(node.getLocalName());
	}

	private static List<XmlNode2> descendantsOrSelf(List<XmlNode2> nodes)
	{
		LinkedHashSet<XmlNode2> all = new LinkedHashSet<XmlNode2>();
		for (XmlNode2 node : nodes)
			addDescendantsOrSelf(node, all);
		return new ArrayList<XmlNode2>(all);
	}

	private static void addDescendantsOrSelf(XmlNode2 node, LinkedHashSet<XmlNode2> all)
	{
		all.add(node);
		for (XmlNode2 child = node.getFirstChild(); child != null; child = child.getNextSibling())
			addDescendantsOrSelf(child, all);
	}

	/** The steps of a relative path: split at the slashes outside predicates and quotes. */
	private static List<String> splitSteps(String path)
	{
		List<String> steps = new ArrayList<String>();
		int depth = 0;
		char quote = 0;
		int start = 0;
		for (int i = 0; i < path.length(); i++)
		{
			char c = path.charAt(i);
			if (quote != 0)
			{
				if (c == quote)
					quote = 0;
			}
			else if (c == '\'' || c == '"')
				quote = c;
			else if (c == '[')
				depth++;
			else if (c == ']')
				depth--;
			else if (c == '/' && depth == 0)
			{
				steps.add(path.substring(start, i).trim());
				start = i + 1;
			}
		}
		steps.add(path.substring(start).trim());
		return steps;
	}

	private static List<String> splitOutside(String text, char separator)
	{
		List<String> parts = new ArrayList<String>();
		int depth = 0;
		char quote = 0;
		int start = 0;
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (quote != 0)
			{
				if (c == quote)
					quote = 0;
			}
			else if (c == '\'' || c == '"')
				quote = c;
			else if (c == '[')
				depth++;
			else if (c == ']')
				depth--;
			else if (c == separator && depth == 0)
			{
				parts.add(text.substring(start, i));
				start = i + 1;
			}
		}
		parts.add(text.substring(start));
		return parts;
	}

	private static int indexOutsideQuotes(String text, char wanted)
	{
		char quote = 0;
		int depth = 0;
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (quote != 0)
			{
				if (c == quote)
					quote = 0;
			}
			else if (c == '\'' || c == '"')
				quote = c;
			else if (c == wanted && (depth == 0 || wanted == ']' && depth == 1))
				return i;
			else if (c == '[')
				depth++;
			else if (c == ']')
				depth--;
		}
		return -1;
	}

	private static String unquote(String text)
	{
		if (text.length() >= 2 && (text.charAt(0) == '\'' || text.charAt(0) == '"')
				&& text.charAt(text.length() - 1) == text.charAt(0))
			return text.substring(1, text.length() - 1);
		return text;
	}

	/** The nodes a selection found, as a node list. */
	private static final class SelectedNodes extends NodeList2
	{
		private final List<XmlNode2> nodes;

		SelectedNodes(List<XmlNode2> nodes)
		{
			this.nodes = nodes;
		}

		@Override
		public XmlNode2 itemAt(int i)
		{
			return i >= 0 && i < nodes.size() ? nodes.get(i) : null;
		}

		@Override
		public int size()
		{
			return nodes.size();
		}

		@Override
		public IEnumerator iterator()
		{
			return new IEnumerator<XmlNode2>()
			{
				private int index;

				public boolean hasNext()
				{
					return index < nodes.size();
				}

				public XmlNode2 next()
				{
					if (index >= nodes.size())
						throw new java.util.NoSuchElementException();
					return nodes.get(index++);
				}

				public void remove()
				{
					throw new UnsupportedOperationException();
				}

				public void reset()
				{
					index = 0;
				}
			};
		}
	}
}
