/*
 * Supplies page, font, border and annotation results from the model's source. Each getter builds a
 * fresh DocumentModel2 from that source and takes the entry for its token type, or a new empty
 * default. It then resolves the entry through resolveNode and converts the node to a ParseResult,
 * so nothing is cached between calls.
 */
package com.spire.pdf.packages;

public class TableBuilder2 extends PdfInfoProvider {
    public TableBuilder2(DocumentModel2 model) {
        super(model);
    }

    @Override
    public ParseResult getPageInfo() {
        // When the source has no PAGE_INFO entry, the fresh TokenListParser default is resolved
        // instead.
        TokenListParser tokenListParser = new DocumentModel2(getModel().getSource())
                .getOrDefault(TokenType.PAGE_INFO,
                        TokenListParser.newInstance());
        return resolveNode(TokenType.PAGE_INFO, tokenListParser).toResult();
    }

    @Override
    public ParseResult getFontInfo() {
        ObjectCreator objectCreator = new DocumentModel2(getModel().getSource())
                .getOrDefault(TokenType.FONT_INFO,
                        ObjectCreator.create());
        return resolveNode(TokenType.FONT_INFO, objectCreator).toResult();
    }

    @Override
    public ParseResult getBorderInfo() {
        ValueParser valueParser = new DocumentModel2(getModel().getSource())
                .getOrDefault(TokenType.BORDER_INFO,
                        ValueParser.empty());
        return resolveNode(TokenType.BORDER_INFO, valueParser).toResult();
    }

    @Override
    public ParseResult getAnnotationInfo() {
        ExpressionNode expressionNode = new DocumentModel2(getModel().getSource())
                .getOrDefault(TokenType.ANNOTATION_INFO,
                        ExpressionNode.emptyNode());
        return resolveNode(TokenType.ANNOTATION_INFO, expressionNode).toResult();
    }
}
