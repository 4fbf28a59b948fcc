/*
 * Implements XPath id(). The single argument is evaluated, and its node values or its string form
 * are gathered into one text and split on white space. Each distinct token is looked up with
 * moveToId on a clone of the context node's navigator. Matches are cloned, sorted and returned
 * through NodeListIterator, a list-backed iterator whose clones share the list but keep their own
 * position.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The XPath id(object) function (slot 3 of the core function table): the elements whose ID is one
 * of the white-space separated tokens of the argument (of each node's string value where the
 * argument is a node set), in document order.
 */
public class IdFunction extends AbstractObjectHandler {
    private XPathValue argument;

    public IdFunction(FunctionArguments args) {
        super(args);
        // Exactly one argument is allowed; none or more than one throws XPathException.
        if (args == null || args.getNext() != null) {
            throw new XPathException("id() takes one argument");
        }
        this.argument = args.getValue();
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public Object evaluate(EvaluationContext ctx) {
        StringBuilder text = new StringBuilder();
        Object value = argument.evaluate(ctx);
        if (value instanceof XPathNodeIterator) {
            XPathNodeIterator nodes = (XPathNodeIterator) value;
            while (nodes.moveNext()) {
                // The trailing space keeps values of adjacent nodes apart: nodes "a" and "b" give
                // "a b ", not "ab".
                text.append(nodes.getCurrent().getValue()).append(' ');
            }
        } else {
            text.append(argument.asString(ctx));
        }
        List<XPathNavigator> found = new ArrayList<XPathNavigator>();
        Set<String> seen = new HashSet<String>();
        // A clone is used so that moving to IDs never moves the context's own navigator.
        XPathNavigator navigator = ctx.getCurrent().deepClone();
        // Leading white space yields an empty first token, which the length check skips.
        for (String id : text.toString().split("[ \t\r\n]+")) {
            // The seen set drops repeated tokens before lookup, so "x x" is looked up once; a
            // clone is stored because navigator keeps moving.
            if (id.length() > 0 && seen.add(id) && navigator.moveToId(id)) {
                found.add(navigator.deepClone());
            }
        }
        found.sort(NodeOrderComparer.INSTANCE);
        return new NodeListIterator(found, ctx.getNamespaceResolver());
    }

    @Override
    public String toString() {
        return "id(" + argument + ")";
    }

    /** Iterates over the nodes found. */
    private static class NodeListIterator extends EvaluationContext {
        private final List<XPathNavigator> nodes;
        /**
         * -1 means before the first node, so getCurrent is null until moveNextCore succeeds.
         */
        private int index = -1;

        NodeListIterator(List<XPathNavigator> nodes, INamespaceResolver resolver) {
            super(resolver);
            this.nodes = nodes;
        }

        private NodeListIterator(NodeListIterator other) {
            // The copy shares the node list and starts at the same position.
            super(other);
            this.nodes = other.nodes;
            this.index = other.index;
        }

        @Override
        public XPathNavigator getCurrent() {
            return index < 0 || index >= nodes.size() ? null : nodes.get(index);
        }

        @Override
        public XPathNodeIterator deepClone() {
            return new NodeListIterator(this);
        }

        @Override
        public boolean moveNextCore() {
            // At the end, index stays on the last node and false is returned.
            if (index + 1 >= nodes.size()) {
                return false;
            }
            index++;
            return true;
        }
    }
}
