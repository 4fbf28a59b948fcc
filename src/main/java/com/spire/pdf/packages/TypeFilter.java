/*
 * Layout handler that runs a BlockLayoutVisitor, built from the filter set through setFilter,
 * against container elements. It tries the container's inline node first and then a flattened
 * group of its leaves. Anything that is not an ElementContainer yields false.
 */
package com.spire.pdf.packages;

public class TypeFilter extends LayoutHandler
{
    private LayoutHandler filter;
    private BlockLayoutVisitor evaluator;
    
    public TypeFilter(final LayoutContext context) {
        super(null, context);
    }
    
    public void setFilter(final LayoutHandler filter) {
        this.filter = filter;
    }
    
    @Override
    public boolean visitNode(final LayoutElement element) {
        boolean result = false;
        final Class<ElementContainer> cls = ElementContainer.class;
        // A new visitor is built on every call, so the filter most recently passed to setFilter is
        // used each time.
        this.evaluator = new BlockLayoutVisitor(this.filter, this.context);
        final ElementContainer p = (ElementContainer) VariantConverter.castTo(element, cls);
        if (p != null) {
            final InlineNode node = p.getInlineNode();
            // Disables the inline node's options before the visit, and this change stays on the
            // element afterward.
            node.getOptions().setEnabled(false);
            result = this.evaluator.visitNode(node);
            // If the inline node does not satisfy the visitor, the container's leaves are
            // collected into one group and that group gets a second try.
            if (!result) {
                final LayoutGroup2 flat = ElementSimplifier.collectLeaves(p);
                result = this.evaluator.visitNode(flat);
            }
        }
        return result;
    }
}
