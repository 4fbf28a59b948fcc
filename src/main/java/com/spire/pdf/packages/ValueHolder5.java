/*
 * Abstract holder that keeps the AlgorithmId2 passed at construction and returns it unchanged from
 * getValue.
 */
package com.spire.pdf.packages;

public abstract class ValueHolder5 implements ValueProviderHolder {
    
    private AlgorithmId2 value;
    
    @Override
    public AlgorithmId2 getValue(){
        return this.value;
    }
    
    public ValueHolder5(AlgorithmId2 content){
        this.value = content;
    }
}
