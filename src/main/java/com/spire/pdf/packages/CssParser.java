/*
 * Turns a source into a TextBlock stylesheet with a small state machine. parse creates a fresh
 * stylesheet, and parseSource recurses through source lists. parseStylesheet walks the lexer's
 * tokens, and for each one handleToken asks changeMode for a transition from the current mode,
 * which is looked up in a static, first-match rule table. The mode that results chooses a
 * sub-parser that consumes the whole construct and adds its result to one of the stylesheet's
 * collections. Tokens with no transition, and ParseException2 failures, are recorded as ErrorInfo
 * entries and skipped up to a resumption token. An import is resolved through the loader, parsed
 * by a new CssParser and merged in.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

public class CssParser
{
    /**
     * Current state of the machine; parseSource sets it to ROOT, and afterwards only a matching
     * rule in changeMode changes it.
     */
    private ParserMode mode;
    
    /**
     * Resolver for imported sources, passed on to each nested parser. If it is null, an import
     * that reaches the loading step throws IllegalStateException out of parse.
     */
    private Resolver loader;
    
    /**
     * Stylesheet being built. Each parse call replaces it, so a parser instance holds the result
     * of its latest call only.
     */
    private TextBlock stylesheet;
    
    /**
     * Transition table shared by all instances and built on the first call to getRules.
     */
    private static List rules;
    
    public ParserMode getMode()
    {
        return mode;
    }
    
    /**
     * Each call returns a new TextBlock. A nested import parser fills its own TextBlock, which the
     * caller then merges into this one.
     */
    public TextBlock parse(final NamedEntity source) throws Exception
    {
        this.stylesheet = new TextBlock();
        this.parseSource(source);
        return this.stylesheet;
    }
    
    public CssParser(final Resolver loader) {
        this.loader = loader;
    }
    
    /**
     * Appends the imported sheet's tokens, error entries and run-style entries after the existing
     * ones, keeping their order. Document defaults, formatter, annotations, layout settings and
     * label are not copied.
     */
    private void mergeStylesheet(final TextBlock mergedStylesheet) {
        for (SinkHolder token : mergedStylesheet.getTokens())
            stylesheet.getTokens().add(token);
        for (ErrorInfo paragraphStyle : mergedStylesheet
                .getParagraphStyle())
            stylesheet.getParagraphStyle().append(
                    paragraphStyle);
        for (SelectorHolder runStyle : mergedStylesheet.getRunStyle())
            stylesheet.getRunStyle().add(runStyle);
    }
    
    /**
     * Returns true when the token type moved the mode. Otherwise the mode stays as it was, and the
     * token is recorded as an ErrorInfo before false is returned.
     */
    private boolean handleToken(final Token token) {
        boolean isHandled = true;
        if (!changeMode(token.getEncodingType()))
            isHandled = false;
        if (!isHandled)
            stylesheet.getParagraphStyle().append(
                    new ErrorInfo(token));
        return isHandled;
    }
    
    private void parseSource(final NamedEntity source) throws Exception
    {
        // Every source, including each entry of a list, starts again at ROOT, so a construct left
        // unfinished in one entry does not carry over into the next.
        this.mode = ParserMode.ROOT;

        // a source list is parsed entry by entry into the same stylesheet
        SourceList list = (SourceList) VariantConverter.asType(source, SourceList.class);
        // When the source is a SourceList, each nested entity is parsed depth-first into the same
        // stylesheet; any other source is lexed directly.
        if (list != null)
            for (NamedEntity entity : list)
                this.parseSource(entity);
        else
            this.parseStylesheet(new CssLexer(source));
    }
    
    private void parseStylesheet(final CssLexer tokenizer) throws Exception
    {
        // Runs before the first token and again in the finally block after each handled token, so
        // every iteration starts with the tokenizer in the INFO context whatever a branch pushed.
        TokenWriter.writeFor(tokenizer, TokenContext.INFO);
        // An empty source returns at once, and parse then hands back a stylesheet with no entries.
        if (!tokenizer.moveNext(true)) {
            return;
        }
        do {
            // The token has no transition from the current mode, so the rest of the construct up
            // to the closing brace is skipped and a RECOVERY transition is tried. Because continue
            // sits outside the try, the finally step is not run for this token; the loop condition
            // advances to the next token.
            if (!this.handleToken(tokenizer.next()))
            {
                tokenizer.skipTo(TokenType.CURLY_CLOSE);
                this.changeMode(TokenType.RECOVERY);
                continue;
            }
            // tokens that need no further handling
            if (TokenType.WHITESPACE == tokenizer.next().getEncodingType() ||
                    TokenType.COMMENT == tokenizer.next().getEncodingType() ||
                    TokenType.CDO == tokenizer.next().getEncodingType()) {
                continue;
            }
            if (TokenType.CDC == tokenizer.next().getEncodingType()) {
                continue;
            }
            try
            {
                String label=null;
                // The mode here is the one just entered from the current token. Each branch hands
                // the tokenizer to a sub-parser and then passes the token it stops on to
                // handleToken. According to the rule table that is a SEMICOLON or CURLY_CLOSE,
                // which returns the machine to ROOT; the boolean result is ignored, and a failed
                // step only records an error entry.
                switch (this.getMode()) {
                    case STYLE:
                        FormatStyle styles ;
                        // The starting token is kept so that a null result from StyleParser
                        // reports the error at the start of the construct rather than where
                        // parsing stopped.
                        Token format = tokenizer.next();
                        if (((styles = new StyleParser().parse(tokenizer)) == null)) {
                            throw new ParseException2(format);
                        }
                        this.stylesheet.getDocumentDefaults().addStyle(styles);
                        this.handleToken(tokenizer.next());
                        break;
                    case RULE:
                        this.stylesheet.getTokens().add(new SprmParser(this.stylesheet).parse(tokenizer));
                        this.handleToken(tokenizer.next());
                        break;
                    // An import must be followed by a URL or STRING value and then a SEMICOLON. It
                    // is recorded as an ImportEntry, and the target is loaded and merged.
                    case IMPORT:
                        Token create = tokenizer.next();
                        // Pushes the token types the tokenizer should stop at while the import
                        // value is read.
                        TokenWriter.pushStops(tokenizer,
                                TokenType.URL,
                                TokenType.STRING,
                                TokenType.MEDIA,
                                TokenType.SEMICOLON
                        );
                        if(!tokenizer.moveNext(true)) {
                            throw new ParseException2(create);
                        }
                        label=null;
                        switch (tokenizer.next().getEncodingType()) {
                            case URL:
                            case STRING:
                                Token token2 = tokenizer.next();
                                // tryParse returns the unquoted text through the one-element
                                // array, which becomes label.
                                String[] buff = new String[]{label};
                                boolean res = new QuotedParser().tryParse(token2, buff);
                                label = buff[0];
                                if (!res) {
                                    throw new ParseException2(tokenizer.next());
                                }
                                // When the value is the last token of the source, nothing is
                                // recorded or loaded and the branch simply ends.
                                if(tokenizer.moveNext(true)) {
                                    TokenType tt=tokenizer.next().getEncodingType();
                                    if(tt!=TokenType.SEMICOLON) {
                                        throw new ParseException2(tokenizer.next());
                                    }
                                    // Every run-style entry already in the stylesheet must have a
                                    // selector whose source kind is Fragment. The first one that
                                    // is not rejects the import, with the error reported at the
                                    // import's start token.
                                    Iterator ccs=this.stylesheet.getRunStyle().iterator();
                                    while (ccs.hasNext()){
                                        SelectorHolder cc=(SelectorHolder)ccs.next();
                                        if(cc.getSelector().getToken().getFormat().getSource().getKind()!= SourceKind.Fragment) {
                                            throw new ParseException2(create);
                                        }
                                    }
                                    // The entry is added before loading, so it stays in the
                                    // stylesheet even when resolving or reading the target fails.
                                    SinkHolder token4 = new ImportEntry(token2);
                                    this.stylesheet.getTokens().add(token4);
                                    // This check lies outside the inner try, so the exception is
                                    // not swallowed there. Since it is not a ParseException2, it
                                    // also skips the recovery handler and ends parse.
                                    if(this.loader==null) {
                                        throw new IllegalStateException(StringKeys2.decode(""));
                                    }
                                    try {
                                        // The resolved bytes are decoded with the encoding name it
                                        // reports and read in full. They are then wrapped as a
                                        // SourceFragment that carries the label, the current
                                        // source and the import token's format, and parsed by a
                                        // new parser sharing the loader. Its result is merged
                                        // after everything parsed so far.
                                        ResolvedSource resolved=this.loader.resolve(this,new NamedString(label));
                                        ByteBuffer2 stream = new ByteBuffer2(resolved.getData());
                                        try {
                                            LineReader streamReader = new LineReader(stream,
                                                    CodePage2.forName(resolved.getEncodingName()));
                                            try {
                                                String css=streamReader.readToEnd();
                                                NamedEntity frag=new SourceFragment(label,tokenizer.getSource(),create.getFormat(),css);
                                                CssParser parser=new CssParser(this.loader);
                                                TextBlock sts=parser.parse(frag);
                                                this.mergeStylesheet(sts);
                                            } finally {
                                                if (streamReader != null) {
                                                    streamReader.dispose();
                                                }
                                            }
                                        } finally {
                                            if (stream != null) {
                                                stream.dispose();
                                            }
                                        }
                                    } catch (Exception crep) {
                                        // an imported stylesheet that cannot be loaded is skipped
                                    }
                                }
                                break;
                            default:
                                throw new ParseException2(tokenizer.next());
                        }
                        // Normally this is the SEMICOLON, which matches the IMPORT to ROOT rule.
                        this.handleToken(tokenizer.next());
                        break;
                    case SELECTOR:
                        // All comma-level selectors are read first. The next token must then move
                        // the mode on (CURLY_OPEN leads to BLOCK); otherwise the declarations are
                        // not read and recovery runs.
                        IGenericList selectors = new SelectorParser().parseExpressionList(tokenizer);
                        if (!this.handleToken(tokenizer.next())) {
                            throw new ParseException2(tokenizer.next());
                        }
                        // The declarations are parsed once and merged into a separate
                        // SelectorHolder for each selector. Two selectors sharing one block
                        // therefore add two run-style entries with the same attributes.
                        IGenericList attributes = new DeclarationParser(this.stylesheet).parseDeclarations(tokenizer);
                        for (Object selector : selectors) {
                            SelectorHolder runAttr = new SelectorHolder((Selector2) selector);
                            runAttr.getMatcher().mergeAll(attributes);
                            this.stylesheet.getRunStyle().add(runAttr);
                        }
                        this.handleToken(tokenizer.next());
                        break;
                    case RESOURCE:
                        Token token9 = tokenizer.next();
                        // ContentParser returns null on failure, which reports an error at the
                        // construct's first token; on success the descriptor goes into the
                        // formatter list.
                        PdfDescriptor fi = new ContentParser(stylesheet).parseContent(tokenizer);
                        if (fi == null) {
                            throw new ParseException2(token9);
                        }
                        this.stylesheet.getFormatter().add(fi);
                        this.handleToken(tokenizer.next());
                        break;
                    case RULE_LIST:
                        // All rules parsed inside the block are appended to the token list in one
                        // step.
                        this.stylesheet.getTokens().addRange(new RuleParser(this.stylesheet).parseRules(tokenizer));
                        this.handleToken(tokenizer.next());
                        break;
                    case CHARSET:
                        Token startToken13 = tokenizer.next();
                        // Registers the token type expected next, STRING here and SEMICOLON below.
                        tokenizer.registerToken(CachedToken.getOrCreate(TokenType.STRING));
                        if (!tokenizer.moveNext(true)) {
                            throw new ParseException2(startToken13);
                        }
                        if (tokenizer.next().getEncodingType() != TokenType.STRING) {
                            throw new ParseException2(tokenizer.next());
                        }
                        // The decoded content of the STRING token becomes the stylesheet label. It
                        // is set after handleToken runs, so it is stored even if the closing token
                        // fails to match.
                        final String media = tokenizer.next().getDecodedContent();
                        tokenizer.registerToken(CachedToken.getOrCreate(TokenType.SEMICOLON));
                        tokenizer.hasNext();
                        this.handleToken(tokenizer.next());
                        this.stylesheet.setLabel(media);
                        break;
                    case FAMILY:
                        FontFamilyInfo fa = new FamilyParser(this.stylesheet).parse(tokenizer);
                        this.stylesheet.getAnnotations().addItem(fa);
                        this.handleToken(tokenizer.next());
                        break;
                    // Reads an optional NAME or IDENT prefix and then a URL or STRING value, and
                    // stores the value in the layout settings under that prefix. The prefix keeps
                    // its initial value when none is given.
                    case NAMESPACE:
                        String name = "";
                        tokenizer.registerToken(CachedToken.getOrCreate(TokenType.URL));
                        tokenizer.registerToken(CachedToken.getOrCreate(TokenType.STRING));
                        tokenizer.registerToken(CachedToken.getOrCreate(TokenType.SEMICOLON));
                        tokenizer.setSkipping(false);
                        tokenizer.moveNext(true);
                        // optional prefix before the value
                        if (tokenizer.next().getEncodingType() == TokenType.NAME ||
                                tokenizer.next().getEncodingType() == TokenType.IDENT) {
                            name = tokenizer.next().getText();
                            tokenizer.moveNext(true);
                        }
                        String value;
                        if (tokenizer.next().getEncodingType() == TokenType.URL) {
                            // A URL value is unwrapped by QuotedParser; a STRING value has its
                            // surrounding single and double quotes trimmed; any other token type
                            // is a parse error.
                            value = new QuotedParser().parse(tokenizer.next());
                        } else {
                            if (tokenizer.next().getEncodingType() != TokenType.STRING) {
                                throw new ParseException2(tokenizer.next());
                            }
                            value = StringHelper.trimChars(tokenizer.next().getText(), '\'', '"');
                        }
                        this.stylesheet.getLayoutSettings().put(name, value);
                        // Steps to the terminating token so that handleToken sees it, normally a
                        // SEMICOLON that returns to ROOT.
                        tokenizer.moveNext(true);
                        this.handleToken(tokenizer.next());
                        break;
                    default:
                        // Modes without a branch of their own, such as ROOT and BLOCK, only try a
                        // transition on the current token.
                        this.handleToken(tokenizer.next());
                }
            }
            catch (ParseException2 error)
            {
                // The error is logged and its token recorded. What happens next depends on the
                // mode: modes not listed keep both the tokenizer position and the mode, and the
                // loop goes on with the next token.
                ErrorLogger.log(error);
                this.stylesheet.getParagraphStyle().append(new ErrorInfo(error.getToken()));
                // skip ahead to a point where parsing can resume
                switch (this.getMode()) {
                    case RESOURCE:
                        // Unlike the other cases, RESOURCE is closed by feeding CURLY_CLOSE
                        // itself, which matches the RESOURCE to ROOT rule directly.
                        TokenWriter.pushStops(tokenizer, TokenType.CURLY_CLOSE);

                        tokenizer.skipTo(TokenType.CURLY_CLOSE);
                        this.changeMode(TokenType.CURLY_CLOSE);
                        break;
                    case SELECTOR:
                    case RULE:
                    case BLOCK:
                    case IGNORED:
                        TokenWriter.pushStops(tokenizer, TokenType.CURLY_CLOSE);

                        tokenizer.skipTo(TokenType.CURLY_CLOSE);
                        this.changeMode(TokenType.RECOVERY);
                        break;
                    case IMPORT:
                        // An import can end at a semicolon as well as at a brace, so the skip also
                        // stops at SEMICOLON.
                        TokenWriter.pushStops(tokenizer, TokenType.CURLY_CLOSE, TokenType.SEMICOLON, TokenType.NAME);

                        tokenizer.skipTo(TokenType.CURLY_CLOSE, TokenType.SEMICOLON);
                        this.changeMode(TokenType.RECOVERY);
                        break;
                    default:
                        break;
                }
            }
            finally
            {
                TokenWriter.writeFor(tokenizer, TokenContext.INFO);
            }
        } while (tokenizer.moveNext(true));
    }
    
    /**
     * Scans the rules in list order and stops at the first one whose tryMatch accepts the current
     * mode and token type; the target mode comes back through the one-element array. Since the
     * first match wins, an earlier rule takes precedence over a later one for the same mode, such
     * as SELECTOR to BLOCK on CURLY_OPEN ahead of the SELECTOR to ROOT rule that lists no tokens.
     * Without a match the mode is left unchanged.
     */
    private boolean changeMode(final TokenType token) {
        ParserMode mode = null;
        boolean isMatch = false;
        Iterator ruleIterator = getRules().iterator();
        while (ruleIterator.hasNext()) {
            TransitionRule rule = (TransitionRule) ruleIterator.next();
            final ParserMode[] mode2 = { mode };
            isMatch = rule.tryMatch(this.getMode(), token, mode2);
            mode = mode2[0];
            if (isMatch)
                break;
        }
        if (isMatch)
            this.mode = mode;
        return isMatch;
    }
    
    /**
     * Each entry gives a source mode, a target mode and the token types that trigger it. From
     * ROOT, selector-start tokens lead to SELECTOR and each at-token leads to its own mode.
     * CHARSET, IMPORT and NAMESPACE return to ROOT on SEMICOLON, and the block modes return on
     * CURLY_CLOSE.
     */
    private static List<TransitionRule> getRules() {
        if (rules == null) {
            rules = new List<>();
            rules.add(new TransitionRule(
                    ParserMode.ROOT,
                    ParserMode.SELECTOR,
                    TokenType.HASH, TokenType.IDENT,
                    TokenType.DELIMITER, TokenType.COLON,
                    TokenType.ASTERISK,
                    TokenType.BRACKET_OPEN, TokenType.FUNCTION));
            rules.add(new TransitionRule(
                    ParserMode.ROOT,
                    ParserMode.RULE,
                    TokenType.AT_RULE));
            rules.add(new TransitionRule(
                    ParserMode.ROOT,
                    ParserMode.RULE_LIST,
                    TokenType.AT_RULE_LIST));
            rules.add(new TransitionRule(
                    ParserMode.ROOT,
                    ParserMode.RESOURCE,
                    TokenType.AT_RESOURCE));
            rules.add(new TransitionRule(
                    ParserMode.ROOT,
                    ParserMode.CHARSET,
                    TokenType.AT_CHARSET));
            rules.add(new TransitionRule(
                    ParserMode.ROOT,
                    ParserMode.FAMILY,
                    TokenType.AT_FAMILY));
            rules.add(new TransitionRule(
                    ParserMode.ROOT,
                    ParserMode.STYLE,
                    TokenType.AT_STYLE));
            rules.add(new TransitionRule(
                    ParserMode.ROOT,
                    ParserMode.IMPORT,
                    TokenType.AT_IMPORT));
            rules.add(new TransitionRule(
                    ParserMode.ROOT,
                    ParserMode.NAMESPACE,
                    TokenType.AT_NAMESPACE));
            rules.add(new TransitionRule(
                    ParserMode.SELECTOR,
                    ParserMode.BLOCK,
                    TokenType.CURLY_OPEN));
            rules.add(new TransitionRule(
                    ParserMode.IGNORED,
                    ParserMode.ROOT,
                    TokenType.WHITESPACE));
            rules.add(new TransitionRule(
                    ParserMode.SELECTOR,
                    ParserMode.ROOT));
            rules.add(new TransitionRule(
                    ParserMode.BLOCK,
                    ParserMode.ROOT,
                    TokenType.CURLY_CLOSE));
            rules.add(new TransitionRule(
                    ParserMode.RULE,
                    ParserMode.ROOT,
                    TokenType.CURLY_CLOSE));
            rules.add(new TransitionRule(
                    ParserMode.RULE_LIST,
                    ParserMode.ROOT,
                    TokenType.CURLY_CLOSE));
            rules.add(new TransitionRule(
                    ParserMode.RESOURCE,
                    ParserMode.ROOT,
                    TokenType.CURLY_CLOSE));
            rules.add(new TransitionRule(
                    ParserMode.CHARSET,
                    ParserMode.ROOT,
                    TokenType.SEMICOLON));
            rules.add(new TransitionRule(
                    ParserMode.FAMILY,
                    ParserMode.ROOT,
                    TokenType.CURLY_CLOSE));
            rules.add(new TransitionRule(
                    ParserMode.STYLE,
                    ParserMode.ROOT,
                    TokenType.CURLY_CLOSE));
            rules.add(new TransitionRule(
                    ParserMode.IMPORT,
                    ParserMode.ROOT,
                    TokenType.SEMICOLON));
            rules.add(new TransitionRule(
                    ParserMode.NAMESPACE,
                    ParserMode.ROOT,
                    TokenType.SEMICOLON));
            rules.add(new TransitionRule(
                    ParserMode.BLOCK,
                    ParserMode.ROOT));
            rules.add(new TransitionRule(
                    ParserMode.IMPORT,
                    ParserMode.ROOT));
            // Built through the factory from CDO, CDC and WHITESPACE only, and checked last.
            rules.add(TransitionRule.of(
                    TokenType.CDO,
                    TokenType.CDC,
                    TokenType.WHITESPACE));
        }
        return rules;
    }
}
