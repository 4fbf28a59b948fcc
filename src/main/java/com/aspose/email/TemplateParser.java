/*
 * Parses the lexer's tokens by recursive descent into a flat list of nodes: raw text, tags, blocks
 * of named entries and parenthesised expressions. One token of lookahead is kept in current.
 * advance returns it and pulls the next one, and expect does the same but throws
 * FormatConstraintException when the type differs. Expressions descend through sum, product,
 * equality, comparison and atom, each looping so that operators of one level nest to the left. A
 * parenthesised expression that fails at node level is rewound and emitted as literal text
 * instead.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.DoubleHelper;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.EnumExtensions;

class TemplateParser {
    private final TemplateLexer lexer;
	/**
	 * Holds the lookahead token, which stays null until parse calls advance for the first time.
	 */
	private TemplateToken current;
	/**
	 * The same list is reused: parse clears it and returns it, so a second parse replaces what an
	 * earlier caller holds.
	 */
	private final PairList nodes;
					
	public TemplateParser(TemplateLexer lexer) 
	{
		this.lexer = lexer;		
		nodes = new PairList();
	}
	
	private TemplateToken advance() 
	{
		TemplateToken token = current;
		current = lexer.nextToken();
		return token;
	}
	
	private TemplateToken expect(int type) 
	{
		TemplateToken token = current;
		current = lexer.nextToken();
		
		// By the time of this check current has already moved on, so the error reports the
		// position of the token after the mismatched one.
		if (token.getType() != type) {
			throw new FormatConstraintException(StringHelper.concat(new String[] {}), current.getStart(), current.getEnd());
		}
		
		return token;
	}
	
	private TemplateToken peek() 
	{
		return current;
	}

    // Parses the token stream into a list of template nodes.
	public final PairList parse() {		
		nodes.clear();
		// Fills current with the first token. The null returned from the empty lookahead is
		// discarded.
		advance();

        while (true)
        {
            IntPair node = parseNode();
            // Only the end token, type 0, yields a null node. Every other type either gives a node
            // or throws.
            if (node == null)
            {
                return nodes;
            }

            nodes.add(node);
        }
	}

    private IntPair parseNode()
	{
		// The token type picks the node: 4 is a block, 7 a tag, 9 a parenthesised expression, 3
		// raw text and 0 the end.
		switch (peek().getType()) {
            case 4:
                return parseBlock();
            case 7:
                return parseTag();
            case 9:
                {
                    TemplateToken savedToken = peek();
                    // The lexer state is copied before trying the expression, so a failure can
                    // rewind the lexer to just after the opener.
                    IntQuintet savedState = lexer.saveState().copy();
                    try  {                        
                        return parseParenthesized();
                    } catch (FormatConstraintException ex) {
                        // Restore the saved position and emit the next token as literal text prefixed with '#'
                        this.current = savedToken;
                        // The restored state differs from the saved one only in fifth, which is
                        // set to 0.
                        savedState.fifth = 0;
                        lexer.restoreState(savedState.copy());
                        // After the rewind current is the type 9 opener again. Advancing drops it,
                        // and the token after it becomes text prefixed with '#'. The second
                        // advance then consumes that token. Example: opener then a token with text
                        // x gives a DataNode with text "#x", and the opener's own text is lost.
                        advance();
                        DataNode literalp = new DataNode(peek().getStart(), peek().getEnd(),
                                StringHelper.concat(
                                        new String[] { "#", peek().getText() }));
                        advance();
                        return literalp;
                    }

                }
            case 3:
                DataNode datap = new DataNode(peek().getStart(), peek().getEnd(), peek().getText());
                advance();
                return datap;
            case 0:
                return null;
		}
		
		// Any other token type at the start of a node is an error that names the type.
		throw new FormatConstraintException(
				StringHelper.concat(new String[] { MessageDecoder.decode(new byte[] {}), EnumExtensions.toString(ResultCode.class, peek().getType()) }), peek().getStart(), peek().getEnd());
	}											

	private NamedLeaf parseTag() {
		// A tag is type 7, a name of type 2, then type 5. The node spans only the name token.
		expect(7);
		TemplateToken tagp = expect(2);
		expect(5);
		return new NamedLeaf(tagp.getStart(), tagp.getEnd(), tagp.getText());
	}

	private Property parseParenthesized() {
		expect(9);
		Property propertyp = parseExpression();
		expect(10);
		
		return propertyp;
	}
	
	private ContainerNode parseBlock() {
		// A block is type 4 and a name, then zero or more entries that each start with a name. It
		// ends with type 5, or with type 6, which also marks the block closed.
		expect(4);
		TemplateToken idp = expect(2);
		ContainerNode blockp = new ContainerNode(idp.getStart(), idp.getEnd(),
				idp.getText());
		// The loop stops at the first token that is not a name, and that token must then be a
		// terminator.
		while (peek().getType() == 2) {
			blockp.getEntries().add(parseBlockItem());
		}
		
		if (peek().getType() == 5) {
			advance();
		} else if (peek().getType() == 6) {
			advance();
			blockp.setClosed(true);
		} else {
			throw new FormatConstraintException(StringHelper.concat(
				new String[] { MessageDecoder.decode(new byte[] {}), com.aspose.email.system.Enum.getName(ResultCode.class, peek().getType()) }), peek().getStart(), peek().getEnd());
		}

		return blockp;
	}

	private NamedEntry parseBlockItem() {
		TemplateToken namep = expect(2);
		expect(8);
		Object propertyp = null;
		
		// An entry value must be a chain opened by type 27, and nothing else is accepted after the
		// type 8 separator.
		if (peek().getType() == 27) {
			propertyp = parseChain();
		} else {
			throw new FormatConstraintException(StringHelper.concat(new String[] { MessageDecoder.decode(new byte[] {}), com.aspose.email.system.Enum.getName(ResultCode.class, peek().getType()), MessageDecoder.decode(new byte[] {}) }), peek().getStart(), peek().getEnd());
		}									

		return new NamedEntry(namep.getText(), (Property) propertyp);
	}

	private Property parseChain() {
		// Collects names (29) and parenthesised expressions until the closing type 28, and
		// reaching the end token first is an error. Example: opener, name a, closer returns the
		// bare NamedNode for a. An empty chain returns an empty NodeCollection.
		TemplateToken firstp = expect(27);
		NodeCollection chainp = new NodeCollection(firstp.getStart(), firstp.getEnd());
		
		while (true) {
			TemplateToken tokenp = peek();
			
			if (tokenp.getType() == 28) {
				advance();
				
				if (chainp.getCount() == 1) {
                    // Unwind single item chains.
					return chainp.getItem(0);
				} else {											
					return chainp;
				}
			} else if (tokenp.getType() == 0) {
				throw new FormatConstraintException(MessageDecoder.decode(new byte[] {}), tokenp.getStart(), tokenp.getEnd());
			} else if (tokenp.getType() == 29) {
				advance();
				chainp.addItem(new NamedNode(tokenp.getStart(), tokenp.getEnd(), tokenp.getText()));
			} else if (tokenp.getType() == 9) {											
				chainp.addItem(parseParenthesized());
			} else {
				throw new FormatConstraintException(
						StringHelper.concat(new String[] {}), tokenp.getStart(), tokenp.getEnd());
			}
		}
	}

	private Property parseExpression() {		
		return parseSum();
	}

	/**
	 * Type 19 binds loosest, then 20, then 21 and 22, then 23 to 26. Example: a 19 b 20 c becomes
	 * a 19 (b 20 c), because parseProduct takes b 20 c whole.
	 */
	private Property parseSum() {									
		Property leftp = parseProduct();
		
		while (peek().getType() == 19) {
			advance();
			Property rightp = parseProduct();
			// Each pair takes its start and end from the left operand only. a 19 b 19 c nests as
			// (a 19 b) 19 c, and both pairs span just a.
			leftp = new NodePair(leftp.getStart(), leftp.getEnd(), leftp,
					19, rightp);
		}
		
		return leftp;
	}

	private Property parseProduct() {									
		Property leftp = parseEquality();
		
		while (peek().getType() == 20) {
			advance();
			Property rightp = parseEquality();
			leftp = new NodePair(leftp.getStart(), leftp.getEnd(), leftp,
					20, rightp);
		}
		
		return leftp;
	}

	private Property parseEquality() {									
		Property leftp = parseComparison();
		
		while (peek().getType() == 21
				|| peek().getType() == 22) {
			// The operator token is kept so that the pair records which of the two types matched.
			TemplateToken operatorp = advance();
			Property rightp = parseComparison();
			leftp = new NodePair(leftp.getStart(), leftp.getEnd(), leftp,
					operatorp.getType(), rightp);
		}
		
		return leftp;
	}

	private Property parseComparison() {									
		Property leftp = parseAtom();
		
		while (peek().getType() == 23
				|| peek().getType() == 25
				|| peek().getType() == 24
				|| peek().getType() == 26) {
			// Comparison operands are atoms, so a comparison never contains an unparenthesised sum
			// or product on either side.
			TemplateToken operatorp = advance();
			Property rightp = parseAtom();
			leftp = new NodePair(leftp.getStart(), leftp.getEnd(), leftp,
					operatorp.getType(), rightp);
		}
		
		return leftp;
	}

	private Property parseAtom() {									
		// An atom is a chain (27), a name with optional call arguments and accessors, an integer
		// (15), a decimal (16), or a sub-expression between 11 and 12.
		if (peek().getType() == 27) {									
			return parseChain();
		} else if (peek().getType() == 2) {
			TemplateToken namep = advance();
			Property argsp = null;
			
			// A name directly followed by 11 becomes a routine call; otherwise it is a variable.
			if (peek().getType() == 11) {									
				advance();
				Property[] argsArrp = parseArguments();
				expect(12);
				argsp = new RoutineCallNode(namep.getStart(), namep.getEnd(),
						namep.getText(), argsArrp);
			} else {
				argsp = new VariableNode(namep.getStart(), namep.getEnd(),
						namep.getText());
			}

            // Accessors apply left to right, each wrapping the node built so far. Type 13 and a
            // name give a member access, or a method call when 11 follows. Type 17 gives an index
            // closed by 18. Example: x 13 y 17 i 18 becomes a Span over an ImapNamedPart over the
            // variable x.
            while (peek().getType()==13 || peek().getType()==17)
            {									
                if (peek().getType()==13)
                {
                    advance();
                    TemplateToken memberToken = expect(2);

                    if (peek().getType()==11)
                    {
                        advance();
                        Property[] memberArgs = parseArguments();
                        expect(12);
                        argsp = new MethodCallNode(memberToken.getStart(), memberToken.getEnd(),
								argsp, memberToken.getText(), memberArgs);                            
                    }
                    else
                    {
                        argsp = new ImapNamedPart(memberToken.getStart(),
								memberToken.getEnd(), argsp, memberToken.getText());
                    }
                }
                else
                {										
                    TemplateToken bracketToken = peek();
                    advance();										
                    Property indexp = parseExpression();
                    expect(18);
                    argsp = new Span(bracketToken.getStart(), bracketToken.getEnd(), argsp, indexp);
                }
            }

            return argsp;
		} else if (peek().getType() == 15) {
			int valuep = IntegerHelper.parseInt32(peek().getText());
			// The node takes the token's span and parsed value before advance moves current on.
			IndexedRange numberp = new IndexedRange(peek().getStart(), peek().getEnd(), valuep);
			advance();
			return numberp;
		} else if (peek().getType() == 16) {
			double valuep = DoubleHelper.parseDouble(peek().getText());
			DoubleValue numberp = new DoubleValue(peek().getStart(), peek().getEnd(), valuep);
			advance();
			return numberp;
		} else if (peek().getType() == 11) {
			// Brackets only group: the inner expression is returned without any wrapper node.
			advance();
			Property propertyp = parseExpression();
			expect(12);
			return propertyp;
		} else {
			throw new FormatConstraintException(StringHelper.concat(new String[] { MessageDecoder.decode(new byte[] {}), com.aspose.email.system.Enum.getName(ResultCode.class, peek().getType()), MessageDecoder.decode(new byte[] {}) }), peek().getStart(), peek().getEnd());
        }
    }

	/**
	 * Reads expressions separated by type 14 until type 12, which is left for the caller's expect.
	 * Zero arguments give an empty array, and every argument after the first needs a separator.
	 * Reaching the end token throws from parseAtom, since type 0 is not an atom.
	 */
	private Property[] parseArguments() {	
		PropertyList itemsp = new PropertyList();
		int countp = 0;
		
		while (peek().getType() != 12) {
			if (countp > 0) {
				expect(14);
			}
			
			itemsp.add(parseExpression());
			countp += 1;
		}
		
		return itemsp.toPropertyArray();
	}
}
