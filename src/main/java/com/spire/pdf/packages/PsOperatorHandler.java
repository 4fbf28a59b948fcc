/*
 * Feeds one token per execute call from a CharStringReader into the inherited state: numbers and
 * other values go onto the operand stack, and operators go into the operator list.
 */
package com.spire.pdf.packages;

public class PsOperatorHandler extends OperatorHandler {

    public PsOperatorHandler() {
        super();
    }

    public PsOperatorHandler(ErrorText subroutines) {
        super(subroutines);
    }
	
    @Override
    public void execute(OperandReaderBase parser) {
    	// Only CharStringReader parsers, such as those built by createParser, may be passed; any
    	// other type throws ClassCastException.
    	CharStringReader psParser = (CharStringReader) parser;

		// A type outside these three cases is read but does nothing further.
		switch (psParser.readType()) {
			case TYPE_NUMBER: {
				Object value = psParser.readNumber();
	
				operands.push(value);
				break;
			}
			
			case TYPE_OPERATOR: {
				String token;
	
				if ((token = psParser.readOperator()) == null) {
					applyOperator(token);
					break;
				}
	
				this.getOperators().addOperator(token);
				
				break;
			}
			
			case TYPE_OTHER: {
				Object value = psParser.readOther();
	
				operands.push(value);
				break;
			}
		}
    }
    
    @Override
    public OperandReaderBase createParser(ByteSource2 stream) {
    	return new CharStringReader(stream);
	}
}
