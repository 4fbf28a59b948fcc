/*
 * Succeeds only when the context's current element has an item count of zero; the Token is handed
 * to PdfOperator2 unchanged.
 */
package com.spire.pdf.packages;

/**
 * 本类实现 0 个标记符的匹配处理策略。
 */
public class ZeroTokenMatcher extends PdfOperator2 {
	public ZeroTokenMatcher(Token paramArrayOfTextPart) {
		super(paramArrayOfTextPart);
	}

	@Override
	public boolean matches(ParseContext paramParseContext) {
		return paramParseContext.getElement().getItems().getCount() == 0;
	}
}
