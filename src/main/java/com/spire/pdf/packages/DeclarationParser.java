/*
 * Reads the declarations of one brace-delimited block from a CssLexer. Each recognised property
 * becomes a StyleDeclaration through its TokenDefinition, and problems are recorded as ErrorInfo
 * entries on the stylesheet's paragraph style. For each property, parseDeclarations calls
 * parseComponentValues, which consumes the colon and the value tokens and stops on the semicolon
 * or closing brace, leaving that terminator as the current token for the caller to inspect. After
 * every declaration the tokenizer is set up again as at the start, and a recovering parser also
 * re-includes the RECOVERY token type each time.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * Parses the declarations of a block from a token stream.
 */
public class DeclarationParser
{
    /**
     * The stylesheet containing this block.
     */
    private TextBlock stylesheet;
    /**
     * If set, the recovery type is included again whenever the tokenizer state is reset.
     */
    private boolean recovering;
    
    /**
     * Parses the declarations of the current block up to its closing curly brace.
     */
    public IGenericList<StyleDeclaration> parseDeclarations(CssLexer tokenizer)
    {
        // Sets up the tokenizer before the first token is read; the finally block below repeats
        // this after every declaration, so each declaration starts from the same setup.
        TokenWriter.writeFor(tokenizer,TokenContext.CATALOG);
        if(recovering)
        {
            tokenizer.include(CachedToken.getOrCreate((TokenType.RECOVERY)));
        }
        List<StyleDeclaration> declarations = new List<StyleDeclaration>();
        // Each pass reads one token; if input runs out before a closing brace, the loop ends and
        // the declarations gathered so far are returned.
        while(tokenizer.advance(true))
        {
            if (tokenizer.next().getEncodingType() == (TokenType.CURLY_BRACKET_CLOSE))
            {
                //Break;
                return declarations;
            }
            else if(tokenizer.next().getEncodingType() == (TokenType.WHITESPACE) || tokenizer.next().getEncodingType() == (TokenType.COMMENT) || tokenizer.next().getEncodingType() == (TokenType.CDO) || tokenizer.next().getEncodingType() == (TokenType.CDC))
            {
                //Do nothing
            }
            else if(tokenizer.next().getEncodingType()==(TokenType.SEMICOLON))
            {
                //Empty declaration
            }
            else
            {
                try
                {
                    String propertyText = tokenizer.next().getText();
                    PropertyIssue issue=null;
                    // One-element arrays act as out parameters: normalize writes the issue and the
                    // normalized name into slot 0, and both are copied back out.
                    PropertyIssue[] issueHolder = new PropertyIssue[]{issue};
                    String[] nameHolder = new String[]{propertyText};
                    PropertyNames.normalize(propertyText, issueHolder, nameHolder);
                    issue = issueHolder[0];
                    propertyText = nameHolder[0];
                    // Lookup uses the normalized name; an unknown name raises ParseException2 at
                    // the name token, and the catch below turns it into an error entry and a skip.
                    TokenDefinition definition=TokenDefinition.forName(propertyText);
                    if (definition!=null)
                    {
                        TokenWriter.writeDefinition(tokenizer, definition);
                        // Java evaluates arguments left to right, so the name token is captured
                        // before parseComponentValues advances past the colon and the value.
                        declarations.add(definition.createDeclaration(tokenizer.next(), parseComponentValues(tokenizer),stylesheet));
                        // parseComponentValues leaves the terminator current; returning on a
                        // closing brace keeps the loop from reading past the end of this block.
                        if (tokenizer.next().getEncodingType() == (TokenType.CURLY_BRACKET_CLOSE))
                        {
                            //Break;
                            return declarations;
                        }
                    }
                    else
                    {
                        //Unknown property
                        throw new ParseException2(tokenizer.next());
                    }
                }
                catch (ParseException2 e)
                {
                    // If the failing token is quoted text, the error is attached to the token
                    // after it rather than to the token the exception carries.
                    if(tokenizer.next().getText().charAt(0)=='\'' || tokenizer.next().getText().charAt( 0)=='"')
                    {
                        tokenizer.advance(true);
                        stylesheet.getParagraphStyle().add( new ErrorInfo(tokenizer.next()));
                    }
                    else
                    {
                        stylesheet.getParagraphStyle().add( new ErrorInfo(e.getToken()));
                    }
                    // A stray nested block is consumed by a separate parser with a fresh
                    // TextBlock, so its declarations and errors do not reach this stylesheet.
                    if(tokenizer.next().getText().charAt( 0)=='{')
                    {
                        //Block start
                        DeclarationParser blockParser=new DeclarationParser(new TextBlock());
                        blockParser.parseDeclarations(tokenizer);
                    }
                    else if(tokenizer.next().getEncodingType()==(TokenType.SEMICOLON))
                    {
                        //Semicolon already ends the declaration
                    }
                    else
                    {
                        // Otherwise tokens are skipped to the next semicolon or closing brace; a
                        // brace ends the block, while a semicolon lets the loop go on to the next
                        // declaration.
                        TokenWriter.writePair(tokenizer,TokenType.CURLY_BRACKET_CLOSE,TokenType.SEMICOLON);
                        tokenizer.skipUntil(TokenType.CURLY_BRACKET_CLOSE, TokenType.SEMICOLON);
                        if(tokenizer.next().getEncodingType()==(TokenType.CURLY_BRACKET_CLOSE))
                        {
                            //Break
                            return declarations;
                        }
                    }
                }
                finally
                {
                    // Runs on every exit from the try, including the early returns, so the
                    // tokenizer setup is restored even when the block is finished.
                    TokenWriter.writeFor(tokenizer,TokenContext.CATALOG);
                    if (recovering)
                    {
                        tokenizer.include(CachedToken.getOrCreate(TokenType.RECOVERY));
                    }
                }
            }
        }
        return declarations;
    }
    
    /// Parses a value until the next semicolon or closing curly brace.
    public static IGenericList<Token> parseComponentValues(CssLexer tokenizer)
    {
        // UNTERMINATED_STRING is enabled only when STRING already is, so the trailing-token repair
        // below can see a string that was cut off by the end of input.
        if(tokenizer.includes(TokenType.STRING))
        {
            if (!tokenizer.includes(TokenType.UNTERMINATED_STRING))
            {
                tokenizer.include(CachedToken.getOrCreate(TokenType.UNTERMINATED_STRING));
            }
        }
        IGenericList<Token> components = new List<Token>();
        // These failures are caught at once and only printed, so parsing continues; the token read
        // here is expected to be the colon and is never added to the result.
        if (!tokenizer.advance(true))
        {
            try
            {
                throw new ParseException2(tokenizer.next());
            }
            catch (ParseException2 e)
            {
                e.printStackTrace();
            }
        }
        if (tokenizer.next().getEncodingType() != TokenType.COLON)
        {
            try
            {
                throw new ParseException2(tokenizer.next());
            }
            catch (ParseException2 e)
            {
                e.printStackTrace();
            }
        }
        // Every token up to the semicolon or closing brace is collected; an INVALID token is
        // reported but still added.
        while (tokenizer.advance(true))
        {
            if (tokenizer.next().getEncodingType() == TokenType.INVALID)
            {
                try
                {
                    throw new ParseException2(tokenizer.next());
                }
                catch (ParseException2 e)
                {
                    e.printStackTrace();
                }
            }
            // The terminator is not added and stays the tokenizer's current token, which
            // parseDeclarations checks to decide whether the block ended.
            if (tokenizer.next().getEncodingType() == TokenType.SEMICOLON || tokenizer.next().getEncodingType() == (TokenType.CURLY_BRACKET_CLOSE))
            {
                return components;
            }
            components.addItem(tokenizer.next());
        }
        // Reached only when input ends without a terminator; for example, a last token of type
        // UNTERMINATED_STRING with text x is replaced by a STRING token with text x' and the same
        // format.
        if (components.size() > 0)
        {
            // A trailing unterminated string gets its closing quote
            Token last = components.get_Item(components.size() - 1);
            if (last.getEncodingType() == TokenType.UNTERMINATED_STRING)
            {
                last = new Token(new StringBuilder().insert(0,last.getText()).append('\'').toString(), TokenType.STRING, last.getFormat());
                components.set_Item(components.size() - 1, last);
            }
        }
        return components;
    }
    
    /**
     * Creates a parser for the given stylesheet.
     */
    public DeclarationParser(TextBlock stylesheet)
    {
        // A parser created this way never re-includes the RECOVERY token type.
        this(stylesheet, false);
    }
    
    /**
     * Creates a parser for the given stylesheet.
     */
    public DeclarationParser(TextBlock stylesheet, boolean recovering)
    {
        this.stylesheet=stylesheet;
        this.recovering=recovering;
    }
}
