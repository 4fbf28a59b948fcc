/*
 * Builds a ContentStream3 from a token list: every token except a section break is sent to
 * parseOperator, which reads that token's arguments through a TokenStream. Each argument is
 * converted by an OperandParser into an Operand2, and one operator object built from those values
 * is appended to the shared content field. The switch has no default, so a token whose type has no
 * case adds nothing. getText renders the accumulated content rather than the source tokens, and
 * the no-argument constructor starts from an empty token and empty content.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ContentStreamParser extends TokenListBase {
  public static ContentStreamParser create() {
    return new ContentStreamParser();
  }
  
  public ContentStreamParser() {
    super(Token.createEmpty());
    this.content = new ContentStream3();
  }
  
  private ContentStream3 content;
  public ContentStream3 getContent() {
    return this.content;
  }
  
  /**
   * Each call wraps only this token's arguments in a fresh stream and a fresh parser, so no read
   * position carries over between tokens; nextRequired is used where an operand must be present,
   * while next is used only after hasNext confirms another argument.
   */
  private void parseOperator(Token token) {
   TokenStream stream = TokenIterator.create(token.getArguments(), TokenReadMode.DEFAULT);
   TokenParserBase parser = new OperandParser(true);
   switch (token.getType()) {
     case CURVE_TO_6:
       // The loop condition is false, so the body runs exactly once; it only scopes the six
       // operand locals.
       do {
         Operand2 op1 = (Operand2)parser.parseOperand(stream.nextRequired());
         Operand2 op2 = (Operand2)parser.parseOperand(stream.nextRequired());
         Operand2 op3 = (Operand2)parser.parseOperand(stream.nextRequired());
         Operand2 op4 = (Operand2)parser.parseOperand(stream.nextRequired());
         Operand2 op5 = (Operand2)parser.parseOperand(stream.nextRequired());
         Operand2 op6 = (Operand2)parser.parseOperand(stream.nextRequired());
         // The six values are passed positionally in the order they were read, so swapping any
         // nextRequired call reorders the curve's arguments.
         this.content.add(new CurveTo6Operator(op1.getValue(), op2.getValue(), op3.getValue(), op4.getValue(), op5.getValue(), op6.getValue()));
       } while (0 != 0);
       break;
     // Takes one or two operands: arguments "3 4" produce PointOffset(3, 4), while a lone "3" uses
     // the single-value constructor.
     case POINT_OFFSET:
       Operand2 operand2 = (Operand2)parser.parseOperand(stream.nextRequired());
       if(stream.hasNext()) {
         Operand2 second = (Operand2)parser.parseOperand(stream.next());
         this.content.add(new PointOffset(operand2.getValue(), second.getValue()));
       } else
         this.content.add(new PointOffset(operand2.getValue()));
       break;
     case LINE_WIDTH:
       Operand2 op1 = (Operand2)parser.parseOperand(stream.nextRequired());
       this.content.add(new LineWidth(op1.getValue()));
       break;
     case MITER_LIMIT:
       Operand2 op2 = (Operand2)parser.parseOperand(stream.nextRequired());
       this.content.add(new MiterLimit(op2.getValue()));
       break;
     case FLATNESS:
       Operand2 op3 = (Operand2)parser.parseOperand(stream.nextRequired());
       this.content.add(new Flatness(op3.getValue()));
       break;
     case LEADING:
       Operand2 op4 = (Operand2)parser.parseOperand(stream.nextRequired());
       this.content.add(new Leading(op4.getValue()));
       break;
     case RISE:
       Operand2 op5 = (Operand2)parser.parseOperand(stream.nextRequired());
       this.content.add(new Rise(op5.getValue()));
       break;
     case CHAR_SPACING:
       Operand2 op6 = (Operand2)parser.parseOperand(stream.nextRequired());
       this.content.add(new CharSpacing(op6.getValue()));
       break;
     case WORD_SPACING:
       Operand2 op7 = (Operand2)parser.parseOperand(stream.nextRequired());
       this.content.add(new WordSpacing(op7.getValue()));
       break;
     // SCALE and SKEW follow the same optional second operand pattern as POINT_OFFSET.
     case SCALE:
       Operand2 op8 = (Operand2)parser.parseOperand(stream.nextRequired());
       if(!stream.hasNext()) {
         this.content.add(new ScaleTransform(op8.getValue()));
       } else {
         Operand2 op = (Operand2)parser.parseOperand(stream.next());
         this.content.add(new ScaleTransform(op8.getValue(), op.getValue()));
       }
       break;
     case HORIZONTAL_SCALE:
       Operand2 op9 = (Operand2)parser.parseOperand(stream.nextRequired());
       this.content.add(new HorizontalScale(op9.getValue()));
       break;
     case FLOAT_VALUE:
       Operand2 op10 = (Operand2)parser.parseOperand(stream.nextRequired());
       this.content.add(new FloatValue(op10.getValue()));
       break;
     case PDF_REAL:
       Operand2 op11 = (Operand2)parser.parseOperand(stream.nextRequired());
       this.content.add(new PdfReal(op11.getValue()));
       break;
     case SKEW:
       Operand2 op12 = (Operand2)parser.parseOperand(stream.nextRequired());
       if(!stream.hasNext()) {
         this.content.add(new SkewPoint(op12.getValue()));
       } else {
         Operand2 op = (Operand2)parser.parseOperand(stream.next());
         this.content.add(new SkewPoint(op12.getValue(), op.getValue()));
       }
       break;
     case DOUBLE_VALUE:
       Operand2 op13 = (Operand2)parser.parseOperand(stream.nextRequired());
       this.content.add(new DoubleValue(op13.getValue()));
       break;
     case OBJECT_VALUE:
       Operand2 op14 = (Operand2)parser.parseOperand(stream.nextRequired());
       this.content.add(new ObjectValue(op14.getValue()));
       break;
     // This case and the three after it first register a cached DEFINITION token on the stream and
     // query that token type, and only then read their fixed operand count.
     case RGB_COLOR:
       stream.addDefinition(CachedToken.getOrCreate(TokenType.DEFINITION));
       stream.matchesTokenType(TokenType.DEFINITION);
       Operand2 op15 = (Operand2)parser.parseOperand(stream.nextRequired());
       Operand2 op16 = (Operand2)parser.parseOperand(stream.nextRequired());
       Operand2 op17 = (Operand2)parser.parseOperand(stream.nextRequired());
       this.content.add(new RgbColor(op15.getValue(), op16.getValue(), op17.getValue()));
       break;
     case COORDINATE4:
       stream.addDefinition(CachedToken.getOrCreate(TokenType.DEFINITION));
       stream.matchesTokenType(TokenType.DEFINITION);
       Operand2 op18 = (Operand2)parser.parseOperand(stream.nextRequired());
       Operand2 op19 = (Operand2)parser.parseOperand(stream.nextRequired());
       Operand2 op20 = (Operand2)parser.parseOperand(stream.nextRequired());
       Operand2 op21 = (Operand2)parser.parseOperand(stream.nextRequired());
       this.content.add(new Coordinate4(op18.getValue(), op19.getValue(), op20.getValue(), op21.getValue()));
       break;
     case POINT_WITH_SCALE:
       stream.addDefinition(CachedToken.getOrCreate(TokenType.DEFINITION));
       stream.matchesTokenType(TokenType.DEFINITION);
       Operand2 op22 = (Operand2)parser.parseOperand(stream.nextRequired());
       Operand2 op23 = (Operand2)parser.parseOperand(stream.nextRequired());
       Operand2 op24 = (Operand2)parser.parseOperand(stream.nextRequired());
       this.content.add(new PointWithScale(op22.getValue(), op23.getValue(), op24.getValue()));
       break;
     // Sixteen operands are read in order and passed positionally, so the token must carry at
     // least sixteen arguments; any extra arguments are left unread.
     case MATRIX4:
       stream.addDefinition(CachedToken.getOrCreate(TokenType.DEFINITION));
       stream.matchesTokenType(TokenType.DEFINITION);
       Operand2 op25 = (Operand2)parser.parseOperand(stream.nextRequired());
       Operand2 op26 = (Operand2)parser.parseOperand(stream.nextRequired());
       Operand2 op27 = (Operand2)parser.parseOperand(stream.nextRequired());
       Operand2 op28 = (Operand2)parser.parseOperand(stream.nextRequired());
       Operand2 op29 = (Operand2)parser.parseOperand(stream.nextRequired());
       Operand2 op30 = (Operand2)parser.parseOperand(stream.nextRequired());
       Operand2 op31 = (Operand2)parser.parseOperand(stream.nextRequired());
       Operand2 op32 = (Operand2)parser.parseOperand(stream.nextRequired());
       Operand2 op33 = (Operand2)parser.parseOperand(stream.nextRequired());
       Operand2 op34 = (Operand2)parser.parseOperand(stream.nextRequired());
       Operand2 op35 = (Operand2)parser.parseOperand(stream.nextRequired());
       Operand2 op36 = (Operand2)parser.parseOperand(stream.nextRequired());
       Operand2 op37 = (Operand2)parser.parseOperand(stream.nextRequired());
       Operand2 op38 = (Operand2)parser.parseOperand(stream.nextRequired());
       Operand2 op39 = (Operand2)parser.parseOperand(stream.nextRequired());
       Operand2 op40 = (Operand2)parser.parseOperand(stream.nextRequired());
       this.content.add(new Matrix4(op25.getValue(), op26.getValue(), op27.getValue(), op28.getValue(), op29.getValue(), op30.getValue(), op31.getValue(), op32.getValue(), op33.getValue(), op34.getValue(), op35.getValue(), op36.getValue(), op37.getValue(), op38.getValue(), op39.getValue(), op40.getValue()));
       break;
   } 
 }
  
  /**
   * The first token is handed to the base class, so the list must contain at least one element or
   * get_Item(0) fails.
   */
  public ContentStreamParser(IGenericList<Token> tokens) {
    super(tokens.get_Item(0));
    this.content = new ContentStream3();
    int condition = 0;
    int count = 0;
    // condition is reassigned from ++count on every pass, so both variables step together and each
    // index is visited exactly once.
    for (; condition < tokens.size(); condition = ++count) {
      Token token = tokens.get_Item(count);
      // a section break after the first token is reported but not parsed
      if(count != 0 && token.getType() == TokenType.SECTION_BREAK) {
        // The exception is thrown and caught on the spot, so only a stack trace is printed and
        // parsing continues with the next token.
        try {
          throw new ParseException2(token);
        } catch(ParseException2 e) {
          e.printStackTrace();      
        }     
      }
      // This also skips a section break at index 0, silently and without a trace, so parseOperator
      // never receives a section break.
      if(token.getType() == TokenType.SECTION_BREAK)
        continue; 
      parseOperator(token);
    } 
  }
  
  @Override
  public String getText() {
    return this.content.toString();
  }
}
