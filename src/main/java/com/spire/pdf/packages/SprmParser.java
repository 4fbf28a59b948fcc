/*
 * Parses a token stream from a CssLexer into a RuleSet. parse builds a selector chain from leading
 * operator tokens until a TOKEN_337 token opens a block. parseRanges then reads that block's
 * declarations and nested rules into a ParsedRanges, recursing for each nested block. Tokens that
 * are not expected produce a ParseException2 that is printed rather than thrown, so parsing goes
 * on. The factory passed to the constructor is handed to each TokenDefinition when a declaration
 * is created.
 */
package com.spire.pdf.packages;

// Hidden-string holder: getMessage is a stand-in that returns the empty string.

import com.spire.ms.System.Collections.Generic.List;

public class SprmParser {
    private TextBlock factory;

    public SprmParser(TextBlock factory) {
        this.factory = factory;
    }

    public SinkHolder parse(CssLexer tokenizer) {
        TokenWriter.writeFor(tokenizer, TokenContext.BOOLEAN);
        ParsedRanges ranges = null;
        Selector2 selector = Selector2.of(Token.createEmpty());
        boolean done = false;

        // Example: the tokens 8B, 166, 337 give Concat(Concat(empty, op8B), op166) and then parse
        // the block. The continue after a block re-tests !done and leaves the loop, so tokens
        // after the block are not consumed here.
        while(!done && tokenizer.advance(true)) {
            Token token = tokenizer.next();
            switch(token.getEncodingType()) {
                case TOKEN_337:
                    ranges = this.parseRanges(tokenizer);
                    done = true;
                    continue;
                case TOKEN_8B:
                case TOKEN_70B:
                case TOKEN_166:
                    selector = new ConcatenatedSelector(selector, PdfOperator2.fromToken(token));
                    break;
                default:
                    try {
                        // The exception is thrown and caught at once, so an unexpected token is
                        // printed and skipped, and the loop goes on.
                        throw new ParseException2(token);
                    } catch (ParseException2 e) {
                        e.printStackTrace();
                        break;
                    }
            }
        }

        RuleSet ruleSet = new RuleSet();
        SelectorHolder holder = new SelectorHolder(selector);
        if (ranges != null) {
            // The block's declarations go into the selector's matcher, and its nested style rules
            // go into the rule set's ranges. Both steps are skipped when no block was found.
            holder.getMatcher().mergeAll(ranges.getValues());
        }

        ruleSet.getSinkHolder().setSink(holder);
        if (ranges != null) {
            ruleSet.getRanges().addRange(ranges.getRanges());
        }

        return ruleSet;
    }

    public static void checkToken(TokenType2 type, Token token) {
        // Returns silently for each listed type. Any other type builds a ParseException2 for the
        // token, prints its stack trace and still returns normally, so callers go on to the next
        // step.
        switch(type) {
            case TOKEN_331:
            case TOKEN_5D:
            case TOKEN_67B:
            case TOKEN_195B:
            case TOKEN_186B:
            case TOKEN_191B:
            case TOKEN_28C:
            case TOKEN_217B:
            case TOKEN_309:
            case TOKEN_88B:
            case TOKEN_172B:
            case TOKEN_10B:
            case TOKEN_305:
            case TOKEN_20:
            case TOKEN_320:
            case TOKEN_271:
            case TOKEN_18C:
            case TOKEN_178B:
            case TOKEN_90B:
            case TOKEN_146B:
            case TOKEN_64B:
            case TOKEN_3:
            case TOKEN_286:
            case TOKEN_3D:
            case TOKEN_327:
            case TOKEN_75B:
            case TOKEN_87B:
            case TOKEN_196B:
            case TOKEN_187B:
            case TOKEN_270:
            case TOKEN_182B:
            case TOKEN_304:
            case TOKEN_16:
            case TOKEN_12:
            case TOKEN_12B:
            case TOKEN_37B:
            case TOKEN_72B:
            case TOKEN_300:
            case TOKEN_303:
            case TOKEN_42B:
            case TOKEN_80B:
            case TOKEN_283:
            case TOKEN_6C:
            case TOKEN_9:
            case TOKEN_199B:
            case TOKEN_159B:
            case TOKEN_84B:
            case TOKEN_292:
            case TOKEN_203B:
            case TOKEN_57C:
            case TOKEN_2C:
            case TOKEN_153B:
            case TOKEN_14C:
            case TOKEN_193B:
            case TOKEN_318:
            case TOKEN_73B:
            case TOKEN_16C:
            case TOKEN_332:
            case TOKEN_27C:
            case TOKEN_7B:
            case TOKEN_272:
            case TOKEN_30B:
            case TOKEN_27B:
            case TOKEN_275:
            case TOKEN_273:
            case TOKEN_28B:
            case TOKEN_78B:
            case TOKEN_5:
            case TOKEN_12C:
            case TOKEN_299:
            case TOKEN_9B:
            case TOKEN_173B:
            case TOKEN_206B:
            case TOKEN_45B:
            case TOKEN_22C:
            case TOKEN_310:
            case TOKEN_48B:
                return;
            default:
                try {
                    ParseException2 error = new ParseException2(token);
                    throw error;
                } catch (ParseException2 e) {
                    e.printStackTrace();
                }
        }
    }

    public static String decodeName(String encoded) {
        int unusedKey = 5 << 4;
        unusedKey ^= 3 << 2 ^ 1;
        int length = encoded.length();
        char[] chars = new char[length];
        // oddKey works out to 80 ^ 9 = 89 and evenKey to 24. As in SprmFlags.decodeText, the last
        // character uses evenKey, and the keys alternate toward index 0.
        int oddKey = 5 << 4;
        oddKey ^= 2 << 2 ^ 1;
        int cursor;
        int index = cursor = length - 1;
        int evenKey = 3 << 3;

        // Walks backwards, alternating between the two keys
        while(index >= 0) {
            index = cursor--;
            chars[index] = (char)(encoded.charAt(index) ^ evenKey);
            if (cursor < 0) {
                break;
            }

            index = cursor--;
            chars[index] = (char)(encoded.charAt(index) ^ oddKey);
            index = cursor;
        }

        return new String(chars);
    }

    private ParsedRanges parseRanges(CssLexer tokenizer) {
        // Puts the lexer into catalog mode, with a separator and non-strict reading, before the
        // first token of the block is examined.
        TokenWriter.writeFor(tokenizer, TokenContext.CATALOG);
        TokenWriter.writeSeparator(tokenizer);
        tokenizer.setStrict(false);
        ParsedRanges result = new ParsedRanges();

        outer:
        while(true) {
            CssLexer lexer = tokenizer;
            while(lexer.advance(true)) {
                // The first TOKEN_16 ends this block. A recursive call therefore returns at its
                // own TOKEN_16 and hands control back to the outer block.
                if (TokenType.TOKEN_16 == tokenizer.next().getEncodingType()) {
                    return result;
                }

                // These four types, and TOKEN_121B below, are skipped: control goes back to
                // advancing the lexer without recording anything.
                if (TokenType.TOKEN_175 == tokenizer.next().getEncodingType() || TokenType.TOKEN_37B == tokenizer.next().getEncodingType() || TokenType.TOKEN_11C == tokenizer.next().getEncodingType() || TokenType.TOKEN_87B == tokenizer.next().getEncodingType()) {
                    continue outer;
                }

                if (TokenType.TOKEN_121B == tokenizer.next().getEncodingType()) {
                    lexer = tokenizer;
                    continue;
                }

                // An operator token starts a nested block. Its text is read as a MarginBox, a
                // TOKEN_337 is required next, and the inner declarations are parsed recursively.
                // They are then wrapped, under an empty selector, into a StyleRule stored in
                // ranges rather than values.
                if (TokenUtil.isOperatorToken(tokenizer.next())) {
                    MarginBox property = MarginBox.valueOf(TypeHandlerRegistry.getHandler(VariantConverter.typeOf(MarginBox.class)).read(tokenizer.next()).toString());
                    TokenWriter.appendTokens(tokenizer, TokenType.TOKEN_337);
                    tokenizer.advance(true);
                    lexer = tokenizer;
                    TokenUtil.expectType(tokenizer.next(), TokenType.TOKEN_337);
                    ParsedRanges nested = this.parseRanges(tokenizer);
                    RunStyle style = new RunStyle();
                    SelectorHolder holder = new SelectorHolder(Selector2.of(Token.createEmpty()));
                    holder.getMatcher().mergeAll(nested.getValues());
                    style.setSelectorHolder(holder);
                    StyleRule rule = new StyleRule(property, style);
                    result.getRanges().add(rule);
                    continue;
                }

                String name = tokenizer.next().getText();
                PropertyIssue prefix = null;
                PropertyIssue[] prefixOut = {prefix};
                String[] nameOut = {name};
                // normalize returns its results through the one-element arrays. It can replace the
                // name and set a prefix, and the lookup below uses the replaced name.
                PropertyNames.normalize(name, prefixOut, nameOut);
                prefix = prefixOut[0];
                TokenDefinition definition = TokenDefinition.find(name = nameOut[0]);
                if (definition == null) {
                    try {
                        throw new ParseException2(tokenizer.next());
                    } catch (ParseException2 e) {
                        e.printStackTrace();
                    }
                }

                try {
                    checkToken(definition.getExpectedType(), tokenizer.next());
                    TokenWriter.writeDefinition(tokenizer, definition);
                    // The declaration is built from the current token and the component values
                    // that follow it, using the factory given to the constructor.
                    result.getValues().add(definition.createDeclaration(tokenizer.next(), DeclarationParser.parseComponentValues(tokenizer), this.factory));
                    // Any token other than TOKEN_16 after a declaration means more declarations
                    // follow. A TOKEN_16 ends the block and returns.
                    if (TokenType.TOKEN_16 != tokenizer.next().getEncodingType()) {
                        continue outer;
                    }
                } finally {
                    // Runs after every declaration, even when an exception is thrown, so the lexer
                    // is back in catalog, non-strict mode before the next token is read.
                    TokenWriter.writeFor(tokenizer, TokenContext.CATALOG);
                    TokenWriter.writeSeparator(tokenizer);
                    tokenizer.setStrict(false);
                }

                return result;
            }

            // The lexer ran out of tokens before a TOKEN_16, so whatever was collected so far is
            // returned.
            return result;
        }
    }

    /**
     * Collects the results of one block: values holds declarations from token definitions, and
     * ranges holds StyleRules from nested blocks. Both lists start empty and are never reassigned.
     */
    private static class ParsedRanges {
        private List values;
        private List ranges;

        public List getRanges() {
            return this.ranges;
        }

        public List getValues() {
            return this.values;
        }

        private ParsedRanges() {
            this.values = new List();
            this.ranges = new List();
        }
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        return "";
    }
}
