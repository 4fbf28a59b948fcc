package com.spire.pdf.packages;

/**
 * Gives access to four operands held by the underlying value holder.
 * 
 * SchemeFactory extends {@link ValueHolder3}
 *
 */
public class SchemeFactory extends ValueHolder3 {
    
    
    /**
     * Constructs SchemeFactory instance with parentModel.
     * @param parentModel the model passed to the value holder.
     */
    public SchemeFactory(ComputedStyle parentModel){
        super(parentModel);
    }
    
    /**
     * Returns the operand stored under TOKEN_A, falling back to a new ValueFactoryA.
     */
    public Operand2 createFirstScheme(){
        Operand2 schemeAction = getOrDefault(TokenType2.TOKEN_A, ValueFactoryA.create()).getResult().getOperand();
        return schemeAction;
    }
    
    /**
     * Returns the operand stored under TOKEN_B, falling back to a new ValueFactoryB.
     */    
    public Operand2 createSecondScheme(){
        Operand2 schemeAction = getOrDefault(TokenType2.TOKEN_B, ValueFactoryB.create()).getResult().getOperand();
        return schemeAction;
    }
    
    /**
     * Returns the operand stored under TOKEN_C, falling back to a new ValueFactoryC.
     */    
    public Operand2 createThirdScheme(){
        Operand2 schemeAction = getOrDefault(TokenType2.TOKEN_C, ValueFactoryC.create()).getResult().getOperand();
        return schemeAction;
    }
    
    /**
     * Returns the operand stored under TOKEN_D, falling back to a new ValueFactoryD.
     */    
    public Operand2 createFourthScheme(){
        Operand2 schemeAction = getOrDefault(TokenType2.TOKEN_D, ValueFactoryD.create()).getResult().getOperand();
        return schemeAction;
    }
}
