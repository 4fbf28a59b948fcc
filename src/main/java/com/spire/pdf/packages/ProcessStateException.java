package com.spire.pdf.packages;

/**
* Exception signalling an invalid state; the message is given a fixed prefix.
*/
public class ProcessStateException extends IllegalStateException {
    /**
    * Constructs a ProcessStateException with the specified detail message.
    *
    * @param message Detail message explaining the state problem
    */
    public ProcessStateException(final String message) {
        super(ExceptionPrefixes.prefix("") + message);
    }

}
