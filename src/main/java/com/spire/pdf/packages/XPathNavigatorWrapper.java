/*
 * Wraps an XPathValue under an expression name and passes string, number, boolean and general
 * evaluation to it. Ordering rules from addNode and addSorted go into a NodeSorter that is created
 * on the first such call. Once that sorter exists, selectNodes sorts the node iterator, and
 * evaluate returns that sorted result instead of calling the wrapped value.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNodeIterator;

import java.util.Comparator;

public class XPathNavigatorWrapper extends NodeNavigatorBase {
    public XPathValue navigator;
    public INamespaceResolver handler;
    /**
     * Null until addNode or addSorted is first called; once it is set, evaluate takes the sorting
     * path.
     */
    private NodeSorter nodeSorter;
    private String name;

    public INamespaceResolver getHandler() {
        return handler;
    }

    @Override
    public void setHandler(NodeEventHandler parameter1) {
        // Both setHandler overloads write the same field, so the last call wins.
        this.handler = parameter1;
    }

    @Override
    public void addNode(Object parameter1, int parameter2, int parameter3, String parameter4, int parameter5) {
        if (nodeSorter == null) {
            nodeSorter = new NodeSorter();
        }
        nodeSorter.addNode(parameter1, parameter2, parameter3, parameter4, parameter5);
    }

    public String getStringValue(EvaluationContext parameter1) {
        return navigator.asString(parameter1);
    }

    @Override
    public int getCount() {
        return navigator.getType();
    }

    public double getNumberValue(EvaluationContext parameter1) {
        return navigator.asNumber(parameter1);
    }

    public XPathNodeIterator selectNodes(EvaluationContext parameter1) {
        EvaluationContext nodes = navigator.asNodeIterator(parameter1);
        if (nodeSorter != null) {
            return nodeSorter.sortNodes(nodes);
        }
        return nodes;
    }

    @Override
    public void setHandler(INamespaceResolver parameter1) {
        this.handler = parameter1;
    }

    @Override
    public void addSorted(Object parameter1, Comparator parameter2) {
        if (nodeSorter == null) {
            nodeSorter = new NodeSorter();
        }
        nodeSorter.addSorted(parameter1, parameter2);
    }

    public Object evaluate(EvaluationContext parameter1) {
        // With a sorter present, the result is always the sorted node set and navigator.evaluate
        // is not called.
        if (nodeSorter != null) {
            return selectNodes(parameter1);
        }
        try {
            return navigator.evaluate(parameter1);
        } catch (XPathException ex) {
            throw ex;
        } catch (XmlParseException ex) {
            throw ex;
        } catch (com.spire.ms.System.Exception ex) {
            throw new XPathException(XorDecoder.decodeXor(""), ex);
        }
    }

    @Override
    public NodeNavigatorBase copy() {
        return new XPathNavigatorWrapper(this);
    }

    public XPathNavigatorWrapper(final String expression, final XPathValue node) {
        // Stores node.asSelf() rather than node itself.
        this.navigator = node.asSelf();
        this.name = expression;
    }

    @Override
    public String getName() {
        return name;
    }

    public XPathValue getNavigator() {
        return navigator;
    }

    /**
     * Copies the handler, the wrapped value and the name by reference. nodeSorter is not copied,
     * so the copy starts with no sort rules and its evaluate calls the wrapped value directly
     * until rules are added.
     */
    private XPathNavigatorWrapper(XPathNavigatorWrapper navigator) {
        this. handler = navigator.handler;
        this. navigator = navigator.navigator;
        this. name = navigator.name;
    }

    public boolean matches(EvaluationContext context) {
        return navigator.asBoolean(context);
    }
}
