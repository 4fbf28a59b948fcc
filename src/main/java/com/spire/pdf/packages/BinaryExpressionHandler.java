/*
 * Formats a number by evaluating two or three argument expressions against the current evaluation
 * context. The first argument becomes the number and the second a string. An optional third
 * argument becomes a qualified name, resolved with the namespace resolver kept at construction.
 * That name selects a decimal format from the document owning the context node, and the format
 * turns the number and string into the result.
 */
package com.spire.pdf.packages;

/**
 * Evaluates a function taking a number, a string and an optional qualified name argument.
 */
public class BinaryExpressionHandler
        extends AbstractObjectHandler {

    private XPathValue first, second, third;
    private INamespaceResolver context;

    public BinaryExpressionHandler(FunctionArguments node,
                                   INamespaceResolver nsResolver) {
        super(node);
        // The argument chain must hold two or three entries: a null head, a missing second entry
        // or a fourth entry all throw InvalidArityException.
        if (node == null ||
                node.getNext() == null ||
                (node.getNext().getNext() != null &&
                        node.getNext().getNext().getNext() != null)) {
            throw new InvalidArityException
                    (MessageText.decode(""));
        }
        first = node.getValue();
        second = node.getNext().getValue();
        if (node.getNext().getNext() != null) {
            third = node.getNext().getNext().getValue();
            // The resolver is kept only when a third argument exists, since only that argument's
            // name is ever resolved.
            context = nsResolver;

        }
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public Object evaluate(EvaluationContext evaluationContext) {
        double number = first.asNumber(evaluationContext);
        String qname = second.asString(evaluationContext);
        // With no third argument the format lookup uses QualifiedName.EMPTY.
        QualifiedName q = QualifiedName.EMPTY;
        if (third != null)
        {
            q = QualifiedName.parseResolved(third.asString(evaluationContext), context);
        }
        
        		try{
            return ((ContextNode)evaluationContext.getContextNode()).getDocument().getDecimalFormats().getFormat(q).format(number, qname);
        
		}
		catch (ArgumentException2 ex) {
		
			// Rethrows the format failure as an EvaluationException carrying the original
			// exception and the context's current item.
			throw new EvaluationException(ex.getMessage(), ex, evaluationContext.getCurrent());
		
		}
    }

    @Override
    public boolean isLiteral() {
        // An absent third argument does not stop the call being literal; each argument that is
        // present must be literal.
        return first.isLiteral() && second.isLiteral() &&
                (third == null || third.isLiteral());
    }
}
