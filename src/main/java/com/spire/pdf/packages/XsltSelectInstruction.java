/*
 * Compiles the required select attribute into an expression and, at run time, copies what it
 * yields into the current output action. A node iterator is copied node by node and a single
 * navigator as one node, each through writeNode, which rebuilds elements with their namespaces,
 * attributes and children by recursion; any other value is written as text. writeNode moves the
 * navigator it is given and brings it back with moveToParent after each group of moves.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

public class XsltSelectInstruction extends XPathInstruction {
    private NodeNavigatorBase selectExpression;

    /**
     * The debugger, when present, sees the instruction's navigator before select is declared,
     * required and compiled into selectExpression, which evaluate runs later.
     */
    @Override
    public void compile(CompileContext context) {
        if (context.getDebugger() != null) {
            context.getDebugger().dispatchNavigation(context.getNavigator());
        }

        context.declareAttributes(XPathNames.create(""), "select");
        context.requireAttribute("select");
        this.selectExpression = context.compileExpression(context.getAttribute("select"));
    }

    @Override
    public void init() {
    }

    /**
     * Dispatches on the node-type code: 0 copies every child, 1 rebuilds an element, 2 to 4 add an
     * attribute, a namespace or text, 5 and 6 write text with escaping off, and 7 and 8 write a
     * processing instruction or a comment. Other codes write nothing.
     */
    private void writeNode(XsltContext context, XPathNavigator node) {
        TemplateAction action = context.currentAction();
        boolean escaping;
        XPathNodeIterator children;
        switch (node.getNodeType()) {
            case 0:
                children = node.selectChildren(9);
                while (children.moveNext()) {
                    this.writeNode(context, children.getCurrent());
                }
                break;
            case 1:
                // The value from moveWalker is kept until the element ends and is then passed to
                // applyChildren.
                boolean saved = context.moveWalker();
                String prefix = node.getPrefix();
                String namespaceUri = node.getNamespaceURI();
                context.applyTemplateRule(prefix, node.getLocalName(), namespaceUri, false);
                action.startElement(prefix, node.getLocalName(), namespaceUri);
                if (node.moveToFirstNamespace(1)) {
                    XPathNavigator navigator;
                    do {
                        navigator = node;
                        // Skips the namespace whose name equals the element's prefix, and an empty
                        // default namespace on an element with no namespace URI; every other
                        // namespace visited is declared on the output element.
                        if (!StringHelper.sameOrEqual(prefix, node.getName())) {
                            if (node.getName().length() == 0 && namespaceUri.length() == 0) {
                                navigator = node;
                            } else {
                                action.addNamespace(node.getName(), node.getValue());
                                navigator = node;
                            }
                        }
                    } while (navigator.moveToNextNamespace(1));

                    // Returns from the namespace axis to the element, so the attribute walk starts
                    // from it.
                    node.moveToParent();
                }

                if (node.moveToFirstAttribute()) {
                    do {
                        action.addAttribute(node.getPrefix(), node.getLocalName(), node.getNamespaceURI(), node.getValue());
                    } while (node.moveToNextAttribute());

                    node.moveToParent();
                }

                // Children share this navigator. Each recursive call leaves it on the child it
                // started from, so moveToNext continues along the siblings, and moveToParent then
                // returns to the element.
                if (node.moveToFirstChild()) {
                    do {
                        this.writeNode(context, node);
                    } while (node.moveToNext());

                    node.moveToParent();
                }

                // Empty elements end with endEmptyElement and others with close; both then pass
                // the saved walker value to applyChildren.
                if (node.isEmptyElement()) {
                    action.endEmptyElement();
                    context.applyChildren(saved);
                } else {
                    action.close();
                    context.applyChildren(saved);
                }
                break;
            case 2:
                action.addAttribute(node.getPrefix(), node.getLocalName(), node.getNamespaceURI(), node.getValue());
                break;
            case 3:
                // Skips the namespace when its name matches the walker's owner name, or when both
                // its name and the walker's text value are empty.
                if (!StringHelper.sameOrEqual(node.getName(), context.walker.getOwnerName()) && (context.walker.getTextValue().length() > 0 || node.getName().length() > 0)) {
                    action.addNamespace(node.getName(), node.getValue());
                }
                break;
            case 4:
                action.writeText(node.getValue());
                break;
            case 5:
            case 6:
                // Escaping is turned off for this value only and then set back, so later text is
                // escaped as before.
                escaping = action.isEscaping();
                action.setEscaping(false);
                action.writeText(node.getValue());
                action.setEscaping(escaping);
                break;
            case 7:
                action.writeProcessingInstruction(node.getName(), node.getValue());
                break;
            case 8:
                action.writeComment(node.getValue());
        }

    }

    public XsltSelectInstruction(CompileContext context) {
        super(context);
    }

    @Override
    public void evaluate(XsltContext context) {
        if (context.getParameters() != null) {
            context.getParameters().trace(context, this.getDebugInput());
        }

        // Result kinds are tried in order: node iterator, single navigator, then anything else
        // converted with ValueBox.asString; a null value reaches the last branch.
        Object value = context.evaluateValue(this.selectExpression);
        XPathNodeIterator iterator = value instanceof XPathNodeIterator ? (XPathNodeIterator) value : null;
        if (iterator != null) {
            while (iterator.moveNext()) {
                this.writeNode(context, iterator.getCurrent());
            }
        } else {
            XPathNavigator navigator = value instanceof XPathNavigator ? (XPathNavigator) value : null;
            if (navigator != null) {
                this.writeNode(context, navigator);
            } else {
                String text = ValueBox.asString(value);
                context.currentAction().writeText(text);
            }
        }
    }

}
