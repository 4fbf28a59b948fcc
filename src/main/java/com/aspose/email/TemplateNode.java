/*
 * Builds a tree from template text. parse lexes and parses the text, can reject a result that is
 * one lone text node, condenses paired nodes with TreeBuilder and wraps the result in a
 * TemplateNode. Each node's constructor scans its own node list for container nodes whose name
 * matches a fixed name, ignoring case, and turns each one into a child TemplateNode. The whole
 * tree is therefore built recursively while the root is constructed.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.collections.generic.Dictionary;

import java.util.Iterator;

class TemplateNode
{
    private final String name;

    private final PairList nodes;

    public final PairList getNodes()
    {
        return this.nodes;
    }

    private final TemplateNode parent;

    private Dictionary<String, TemplateNode> children;

    public TemplateNode(String name, PairList nodes, TemplateNode parent)
    {
        this.name = name;
        this.nodes = nodes;
        this.parent = parent;
        initChildren();
    }

    public TemplateNode(String name, PairList nodes)
    {
        this.name = name;
        this.nodes = nodes;
        parent = null;
        initChildren();
    }

    private void initChildren()
    {
        // Keys are compared with StringComparer's comparer. A container without the named entry
        // gets the key "?", and a later child with the same key replaces the earlier one through
        // set_Item.
        children = new Dictionary<String, TemplateNode>(StringComparer.getComparer());

        Iterator iterator = nodes.iterator();
        while (iterator.hasNext())
        {
            ContainerNode cn = ArrayHelper.asType((IntPair) iterator.next(), ContainerNode.class);

            if (cn != null && StringHelper.compare(cn.getName(), MessageDecoder.decode(new byte[] {}), true) == 0)
            {
                NamedNode namedNode = ArrayHelper.asType(cn.findEntry(MessageDecoder.decode(new byte[] {})), NamedNode.class);

                String key = namedNode != null ? namedNode.getName() : "?";

                TemplateNode child = new TemplateNode(key, cn.getChildren(), this);
                children.set_Item(key, child);
            }
        }
    }

    public static TemplateNode parse(String name, String templateText, boolean skipListsOfText)
    {
        // Null or whitespace-only text returns null without running the lexer.
        if (templateText == null || StringHelper.trim(templateText).length() == 0)
        {
            return null;
        }
        else
        {
            // Parsing the template text to get tokens
            TemplateLexer lexer = new TemplateLexer(templateText);
            TemplateParser parser = new TemplateParser(lexer);
            PairList entries = parser.parse();

            // If the parsed nodes contain just a single text node, returns null
            if (skipListsOfText && entries.size() == 1 && ArrayHelper.isInstance(entries.get_Item(0), DataNode.class))
            {
                return null;
            }

            // Condense paired nodes
            TreeBuilder builder = new TreeBuilder(entries);
            entries = builder.buildTree();

            // The root has no parent; only the children made in initChildren link back to the node
            // that created them.
            TemplateNode node = new TemplateNode(name, entries);
            return node;
        }
    }
}
