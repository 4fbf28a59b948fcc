/*
 * Type 1 gives a NumberedTokenWriter, type 2 a LetteredTokenWriter, and any other value a
 * DecoratedTextWriter.
 */
package com.aspose.email;

class TokenWriterFactory {
    static AbstractTokenWriter create(int type) {
        switch (type) {
            case 1: return new NumberedTokenWriter();
            case 2: return new LetteredTokenWriter();
        }
        return new DecoratedTextWriter();
    }
}
