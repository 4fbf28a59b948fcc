/*
 * Compiles and runs one instruction that applies templates to a selected set of nodes. compile
 * reads the select and mode attributes and walks the child nodes. Child elements of the first name
 * in ELEMENT_NAMES become ParamBinding entries in sorts. Elements of the second name become
 * BorderStyle3 rules, which are wrapped with the select expression in a SortedNodeQuery. evaluate
 * then picks the node set: the current node's children selected with 9 when there is no select
 * expression, else the SortedNodeQuery, else the compiled expression. It passes that set to
 * applyEach with the mode and sorts, and sorts stays null when there were no such elements.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class XslApplyTemplates extends XPathInstruction {
    private static final StringIndex ELEMENT_NAMES;
    private XPathNavigatorWrapper selectExpr;
    private QualifiedName modeAttr;
    private SortedNodeQuery choose;
    private ArrayList sorts;

    @Override
    public void evaluate(final XsltContext context) {
        if (context.getParameters() != null) {
            context.getParameters().trace(context, this.getDebugInput());
        }
        if (this.selectExpr == null) {
            // With no select expression and no second-kind children, the nodes come from
            // selectChildren(9) on the current node.
            context.applyEach(context.getCurrentNode().selectChildren(9), this.modeAttr, this.sorts);
            return;
        }
        context.applyEach((this.choose != null) ? this.choose.evaluate(context) : context.selectNodes(this.selectExpr), this.modeAttr, this.sorts);
    }

    @Override
    public void compile(final CompileContext compileContext) {
        if (compileContext.getDebugger() != null) {
            compileContext.getDebugger().dispatchNavigation(compileContext.getNavigator());
        }
        compileContext.declareAttributes(GraphicsState7.unscramble(""), "select", "mode");
        this.selectExpr = compileContext.compileExpression(compileContext.getAttribute("select"));
        this.modeAttr = compileContext.getQualifiedName("mode");
        ArrayList rules = null;
        // Each continue jumps to the moveToNext test of the do-while. The inner switch either
        // continues or throws in every branch, so node type 1 never falls through to the skipped
        // types 5 to 8.
        if (compileContext.getNavigator().moveToFirstChild()) {
            do {
                switch (compileContext.getNavigator().getNodeType()) {
                    case 1: {
                        // Child elements from any namespace other than the XSLT one are rejected
                        // before their names are looked up.
                        if (!"http://www.w3.org/1999/XSL/Transform".equals(compileContext.getNavigator().getNamespaceURI())) {
                            throw new XmlFormatException(BigIntegerUtils.xorTransform(""), null, compileContext.getNavigator());
                        }
                        switch (XslApplyTemplates.ELEMENT_NAMES.indexOf(compileContext.getNavigator().getLocalName())) {
                            case 0: {
                                if (this.sorts == null) {
                                    this.sorts = new ArrayList();
                                }
                                this.sorts.addItem(new ParamBinding(compileContext));
                                continue;
                            }
                            case 1: {
                                if (rules == null) {
                                    rules = new ArrayList();
                                }
                                // A second-kind child needs a select expression for the
                                // SortedNodeQuery built later, so one is compiled here if the
                                // attribute did not provide one.
                                if (this.selectExpr == null) {
                                    this.selectExpr = compileContext.compileExpression("");
                                }
                                rules.addItem(new BorderStyle3(compileContext));
                                continue;
                            }
                            default: {
                                throw new XmlFormatException(GraphicsState7.unscramble(""), null, compileContext.getNavigator());
                            }
                        }
                    }
                    case 5:
                    case 6:
                    case 7:
                    case 8: {
                        continue;
                    }
                    default: {
                        // Any other node type throws, and the message includes the type's name
                        // from XPathNodeType.
                        throw new XmlFormatException(StringFormatter.format(BigIntegerUtils.xorTransform(""), EnumBase.getName(XPathNodeType.class, compileContext.getNavigator().getNodeType())), null, compileContext.getNavigator());
                    }
                }
            } while (compileContext.getNavigator().moveToNext());
            // Moves the navigator back to this instruction's node after the children are walked,
            // so later compile steps see the same position they started from.
            compileContext.getNavigator().moveToParent();
        }
        if (rules != null) {
            // The collected rules are converted to a BorderStyle3 array, and the SortedNodeQuery
            // then takes over from plain selectNodes in evaluate.
            this.choose = new SortedNodeQuery(this.selectExpr, (BorderStyle3[]) ArrayUtil.unwrap(rules.toArray(VariantConverter.describeType(BorderStyle3.class))));
        }
    }

    public XslApplyTemplates(final CompileContext context) {
        super(context);
    }

    @Override
    public void init() {
    }

    static {
        // The order of these two names sets the case numbers in compile: the first goes to case 0
        // (sorts) and the second to case 1 (rules).
        ELEMENT_NAMES = new StringIndex(GraphicsState7.unscramble(""), BigIntegerUtils.xorTransform(""));
    }
}
