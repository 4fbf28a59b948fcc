/*
 * Parses a conditional block of style rules. It reads a list of conditions and wraps each one in a
 * writer. It then reads the nested rules until the block ends, and each selector, together with
 * its declarations, is added to every writer. The writers are returned when a block-end token
 * arrives or when the tokens run out.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

public class RuleParser
{
  private TextBlock context;
  
  public RuleParser(TextBlock context)
  {
    this.context = context;
  }
  
  public IGenericList<SinkHolder> parseRules(CssLexer tokenizer)
  {
    IGenericList conditions = new ExpressionParser3().parseSequence(tokenizer);
    IGenericList writers = new List<>();
    for (Iterator conditionIterator = conditions.iterator(); conditionIterator.hasNext();) {
      Condition condition = (Condition)conditionIterator.next();
      writers.addItem(new ValueNodeWrapper(condition));
    }
    // The same skip-and-append pair runs in the finally below, so each nested rule starts from the
    // same kind of token position, even after a parse failure.
    TokenWriter.skipAll(tokenizer, TokenContext.INFO);
    TokenWriter.appendTokens(tokenizer, TokenType.BLOCK_END);
    while (tokenizer.advance(true)) {
      // An error token is only reported through a printed stack trace, and the same token then
      // goes on through the checks below.
      if (TokenType.ERROR == tokenizer.next().getType()) {
        try
        {
          throw new ParseException2(tokenizer.next());
        }
        catch (ParseException2 e)
        {
          e.printStackTrace();
        }
      }
      // Whitespace, comments, semicolons and separators between nested rules are passed over.
      if ((TokenType.WHITESPACE == tokenizer.next().getType()) || (TokenType.COMMENT == tokenizer.next().getType()) || (TokenType.SEMICOLON == tokenizer.next().getType())) {
        continue;
      }
      if (TokenType.SEPARATOR == tokenizer.next().getType()) {
        continue;
      }
      // A block-end token closes the block, while the return after the loop covers input that ends
      // without one.
      if (TokenType.BLOCK_END == tokenizer.next().getType()) {
        return writers;
      }
      try
      {
        IGenericList selectors = new SelectorParser().parseExpressionList(tokenizer);
        IGenericList children = new DeclarationParser(context).parseDeclarations(tokenizer);
        // A new SelectorHolder is built for every pair of writer and selector, so two conditions
        // and three selectors add six holders.
        for (Iterator writerIterator = writers.iterator(); writerIterator.hasNext();)
        {
          SinkHolder node = (SinkHolder)writerIterator.next();
          for (Iterator selectorIterator = selectors.iterator(); selectorIterator.hasNext();)
          {
            Selector2 selector = (Selector2)selectorIterator.next();
            SelectorHolder selectorWriter = new SelectorHolder(selector);
            
            selectorWriter.getMatcher().mergeAll(children);
            node.getSink().add(selectorWriter);
          }
        }
      }
      finally
      {
        TokenWriter.skipAll(tokenizer, TokenContext.INFO);
        TokenWriter.appendTokens(tokenizer, TokenType.BLOCK_END);
      }
    }
    return writers;
  }
}
