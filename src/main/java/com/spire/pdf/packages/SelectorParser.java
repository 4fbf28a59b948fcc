/*
 * Parses a comma-separated list of CSS-style selectors from a CssLexer into Selector2 trees.
 * parseExpressionList collects one expression per comma-separated part, and parseExpression joins
 * terms with combinators. parseTerm chains simple selectors written without gaps, and parsePrimary
 * builds each simple selector, including negation, functional pseudo-classes and attribute
 * selectors. All methods share the lexer's position, so each must stop on the token its caller
 * expects next.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class SelectorParser {
	private Selector2 parseExpression(CssLexer tokenizer) {
		Selector2 expression = parseTerm(tokenizer);
		while (TokenType.EOF != tokenizer.next().getEncodingType()
				&& TokenType.COMMA != tokenizer.next().getEncodingType()) {
			// A gap with no explicit symbol means a descendant combinator; >, + and ~ override it
			// and are advanced past.
			Combinator combinator = Combinator.DESCENDANT;
			if (TokenType.WHITESPACE == tokenizer.next().getEncodingType())
				if (tokenizer.advance(true))
					combinator = Combinator.DESCENDANT;
			switch (tokenizer.next().getEncodingType()) {
			case GREATER:
				combinator = Combinator.CHILD;
				tokenizer.advance(true);
				break;
			case PLUS:
				combinator = Combinator.ADJACENT_SIBLING;
				tokenizer.advance(true);
				break;
			case TILDE:
				combinator = Combinator.GENERAL_SIBLING;
				tokenizer.advance(true);
				break;
			case COMMA:
			case EOF:
				return expression;
			}
			// Combining is left-associative: "a b > c" becomes Combined(Combined(a, b,
			// DESCENDANT), c, CHILD).
			expression = new CombinedSelector(expression,
					parseTerm(tokenizer), combinator);
			if (TokenType.EOF == tokenizer.next().getEncodingType()
					|| TokenType.COMMA == tokenizer.next().getEncodingType())
				break;
			// The loop stops when the lexer cannot advance past the separator.
			if (!tokenizer.advance(true))
				break;
		}
		return expression;
	}

	public IGenericList<Selector2> parseExpressionList(
			CssLexer tokenizer) {
		IGenericList<Selector2> expressions = new List<Selector2>();
		Selector2 expression;
		// Each expression is appended in order; the loop ends at EOF or when the lexer reports no
		// more tokens.
		do {
			expression = parseExpression(tokenizer);
			if (expression == null)
				try {
					throw new ParseException2(tokenizer.next());
				} catch (ParseException2 e) {
					e.printStackTrace();
				}
			expressions.add(expression);
			if (TokenType.EOF == tokenizer.next().getEncodingType()){
				break;
			}
		} while (tokenizer.hasNext());
		return expressions;
	}

	private Selector2 parseTerm(CssLexer tokenizer) {
		Selector2 selector = null;
		Token next;
		do {
      next = tokenizer.next();
      switch (next.getEncodingType()) {
        case GREATER:
        case PLUS:
        case TILDE:
        case COMMA:
        case WHITESPACE:
        case EOF:
        	// Combinator, comma, whitespace and EOF tokens end the term and return what has been
        	// built so far; a term that starts on one of them yields null.
        	return selector;

        case IDENT:
        case HASH:
        case DOT:
        case STAR:
        case PSEUDO_CLASS:
        case COLON:
        case LBRACKET:
          // Adjacent simple selectors chain left to right: "div.a#b" becomes
          // Concatenated(Concatenated(div, .a), #b).
          if (selector == null)
            selector = parsePrimary(tokenizer);
          else
            selector = new ConcatenatedSelector(selector, parsePrimary(tokenizer));
          break;

        default:
			try {
				throw new ParseException2(next);
			} catch (ParseException2 e) {
				e.printStackTrace();
			}
      }
    } while (tokenizer.hasNext());
		return selector;
	}

	private static IGenericList<Token> collectTokens(CssLexer tokenizer) {
		Token name = tokenizer.next();
		IGenericList<Token> tokens = new List<Token>();
		boolean lastSkipWhitespace = tokenizer.isSkipWhitespace();
		// Whitespace skipping is turned off while arguments are read, and the previous setting is
		// restored in finally, even if collection fails.
		tokenizer.setSkipWhitespace(false);
		try {
			while (tokenizer.hasNext()) {
				Token next = tokenizer.next();
				if (next.getEncodingType() == TokenType.RPAREN)
					break;
				// Collection stops at the closing parenthesis; commas separate arguments and are
				// dropped.
				if (next.getEncodingType() != TokenType.COMMA)
					tokens.add(next);
			}
			if (tokens.size() == 0)
				try {
					throw new ParseException2(name);
				} catch (ParseException2 e) {
					e.printStackTrace();
				}
			return tokens;
		} finally {
			tokenizer.setSkipWhitespace(lastSkipWhitespace);
		}
	}

	private Selector2 parsePrimary(CssLexer tokenizer) {
		Token next = tokenizer.next();
		Selector2 negated;
		switch (next.getEncodingType()) {
		case IDENT:
			return Selector2.fromIdent(next);
		case HASH:
			return Selector2.fromHash(next);
		case DOT:
			return Selector2.fromClass(next);
		case STAR:
			return Selector2.fromUniversal(next);
		case PSEUDO_CLASS:
			return PdfOperator2.fromToken(next);
		case COLON:
			// A colon whose text matches this name starts a negation: the inner simple selector is
			// parsed recursively, and a closing parenthesis is expected after it.
			if (StringHelper.equalsWithMode(next.getText(),TextDecoder.decodeString(""), (short) 5)){
				 tokenizer.advance(true);
				negated = new NotSelector(parsePrimary(tokenizer));
				tokenizer.advance(true);
				if (tokenizer.next().getEncodingType() != TokenType.RPAREN)
					try {
						throw new ParseException2(tokenizer.next());
					} catch (ParseException2 e) {
						e.printStackTrace();
					}
				return negated;
			} else {
				CachedToken cache = CachedToken.getOrCreate(TokenType.FUNCTION_ARGS);
				// The cache pushed here is popped right after the arguments are read, so the push
				// and the pop must stay paired.
				tokenizer.pushCache(cache);
				IGenericList args = collectTokens(tokenizer);
				tokenizer.popCache(cache);
				return PdfOperator2.createWithArguments(next, args);
			}
		case LBRACKET:
			AttributeSelector selector = new AttributeSelector(next);
			 TokenWriter.writeFor(tokenizer, TokenContext.APPEARANCE);
			// The one-element array lets parseAttributes hand back the selector it fills in.
			AttributeSelector[] attributes = new AttributeSelector[] { selector };
			parseAttributes(tokenizer, attributes);
			AttributeSelector result = attributes[0];
			 TokenWriter.writeFor(tokenizer, TokenContext.END);
			return result;
		default:
			try {
				throw new ParseException2(next);
			} catch (ParseException2 e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	private static void parseAttributes(CssLexer tokenizer, AttributeSelector[] attribute) {
		AttributeSelector attrb = attribute[0];
		// The operator starts at NONE; if several operator tokens appear, the last one wins.
		attrb.setOperator(AttributeOperator.NONE);
		while (tokenizer.hasNext()) {
			Token next = tokenizer.next();
			if (next.getEncodingType() == TokenType.RBRACKET)
				break;
			switch (next.getEncodingType()) {
			case EQUALS:
				attrb.setOperator(AttributeOperator.EXACT);
				break;
			case TILDE_EQUALS:
				attrb.setOperator(AttributeOperator.WORD);
				break;
			case PIPE_EQUALS:
				attrb.setOperator(AttributeOperator.DASH);
				break;
			case CARET_EQUALS:
				attrb.setOperator(AttributeOperator.PREFIX);
				break;
			case DOLLAR_EQUALS:
				attrb.setOperator(AttributeOperator.SUFFIX);
				break;
			case STAR_EQUALS:
				attrb.setOperator(AttributeOperator.SUBSTRING);
				break;
			case STRING:
				attrb.setValue(next.getDecodedContent());
				break;
			case QUOTED_STRING:
				 // Quote characters are trimmed from both ends, so 'x' and "x" both give x.
				 attrb.setValue(StringHelper.trimChars(next.getText(), '\'','"'));
				break;
			default:
				try {
					throw new ParseException2(next);
				} catch (ParseException2 e) {
					e.printStackTrace();
				}
				break;
			}
		}
		// An operator with no value is a parse error.
		if (attribute[0].getOperator() != AttributeOperator.NONE
				&& attrb.getValue() == null)
			try {
				throw new ParseException2(tokenizer.next());
			} catch (ParseException2 e) {
				e.printStackTrace();
			}
	}

}
