package com.spire.pdf.packages;

/**
 * 创建带有不同标记定义的 TokenParser 实例的静态工厂方法。
 * <p>
 * 本类仅包含静态方法，不能实例化。
 * </p>
 * 
 */
public class TokenIterator {

	private TokenIterator() {
	}

	/**
	 * 本方法返回带有运算符标记定义的 TokenParser 实例。
	 * 
	 * @param paramString java.lang.String 类型，要解析的字符串。
	 * 
	 */
	public static CssLexer createOperator(String paramString) {
		CssLexer iterator = new CssLexer(paramString);
		iterator.addDefinition(CachedToken.getOrCreate(TokenType.TYPE_308));
		return iterator;
	}

	/**
	 * 本方法返回带有默认标记定义的 TokenParser 实例。
	 * 
	 * @param paramString java.lang.String 类型，要解析的字符串。
	 * 
	 */
	public static CssLexer createDefault(String paramString) {
		CssLexer localTokenParser = new CssLexer(paramString);
		localTokenParser.addDefinition(new CachedToken(TokenType.TYPE_42, new FontDirectory(HexCodec.unmaskString(""))));
		localTokenParser.addDefinition(CachedToken.getOrCreate(TokenType.TYPE_166));
		localTokenParser.addDefinition(CachedToken.getOrCreate(TokenType.TYPE_161));
		localTokenParser.addDefinition(CachedToken.getOrCreate(TokenType.TYPE_4));
		localTokenParser.addDefinition(CachedToken.getOrCreate(TokenType.TYPE_3));
		return localTokenParser;
	}

	/**
	 * 本方法返回按 paramType 中所设标志添加标记定义的 TokenParser 实例。
	 * 
	 * @param paramString java.lang.String 类型，要解析的字符串。
	 * @param paramType NumberListMode 类型，其标志（ALL、ORDERED 和
	 *        UNORDERED）决定添加哪些标记定义。
	 * 
	 */
	public static CssLexer createForType(String paramString, NumberListMode paramType) {
		CssLexer localTokenParser = new CssLexer(paramString);
		if ((NumberListMode.ALL.getFlags() & paramType.getFlags()) == NumberListMode.ALL.getFlags()) {
			localTokenParser.addDefinition(CachedToken.getOrCreate(TokenType.TYPE_92));
			localTokenParser.addDefinition(CachedToken.getOrCreate(TokenType.TYPE_103));
			localTokenParser.addDefinition(CachedToken.getOrCreate(TokenType.TYPE_289));
			localTokenParser.addDefinition(CachedToken.getOrCreate(TokenType.TYPE_71));
			localTokenParser.addDefinition(CachedToken.getOrCreate(TokenType.TYPE_106));
			localTokenParser.addDefinition(CachedToken.getOrCreate(TokenType.TYPE_205));
			localTokenParser.addDefinition(CachedToken.getOrCreate(TokenType.TYPE_23));
			localTokenParser.addDefinition(CachedToken.getOrCreate(TokenType.TYPE_73));
			localTokenParser.addDefinition(CachedToken.getOrCreate(TokenType.TYPE_72));
		}
		if (NumberListMode.fromFlags((NumberListMode.ORDERED.getFlags() & paramType.getFlags())) == NumberListMode.ORDERED) {
			localTokenParser.addDefinition(CachedToken.getOrCreate(TokenType.TYPE_3_ALT));
		}
		if (NumberListMode.fromFlags((NumberListMode.UNORDERED.getFlags() & paramType.getFlags())) == NumberListMode.UNORDERED) {
			localTokenParser.addDefinition(CachedToken.getOrCreate(TokenType.TYPE_196));
		}
		return localTokenParser;
	}

	/**
	 * 本方法返回一个 TokenParser 实例，为每个传入的标记类型添加一个标记定义。
	 * 
	 * @param paramString java.lang.String 类型，要解析的字符串。
	 * @param paramVarArgsDecoder 一个 TokenType 类型的数组，列出要添加的标记类型。
	 */
	public static CssLexer createFromTokens(String paramString, TokenType... paramVarArgsDecoder) {
		CssLexer localTokenParser = new CssLexer(paramString);
		for (TokenType token : paramVarArgsDecoder) {
			localTokenParser.addDefinition(CachedToken.getOrCreate(token));
		}
		return localTokenParser;
	}

	/**
	 * Splits an nth-expression written without spaces into the tokens ExpressionParser2 reads: a
	 * number (with its sign where one is written before digits) is NUMBER; a lone sign before the
	 * variable is NEGATIVE_SIGN or POSITIVE_SIGN; the variable is PREFIX_OPERATOR when nothing comes
	 * before it (so "n+1" sums) and IDENT after a coefficient or sign (so "2n" multiplies).
	 */
	public static TokenEnumerable tokenize(String text) {
		TokenEnumerable tokens = new TokenEnumerable();
		int i = 0;
		int length = text.length();
		while (i < length) {
			char c = text.charAt(i);
			int start = i;
			if (c == '+' || c == '-' || Character.isDigit(c)) {
				i++;
				while (i < length && Character.isDigit(text.charAt(i))) {
					i++;
				}
				if (i - start == 1 && !Character.isDigit(c)) {
					tokens.add(new Token(text.substring(start, i), c == '-' ? TokenType.NEGATIVE_SIGN : TokenType.POSITIVE_SIGN, SourcePosition.empty()));
				} else {
					tokens.add(new Token(text.substring(start, i), TokenType.NUMBER, SourcePosition.empty()));
				}
			} else {
				i++;
				while (i < length && Character.isLetter(text.charAt(i))) {
					i++;
				}
				tokens.add(new Token(text.substring(start, i), tokens.size() == 0 ? TokenType.PREFIX_OPERATOR : TokenType.IDENT, SourcePosition.empty()));
			}
		}
		return tokens;
	}
}
