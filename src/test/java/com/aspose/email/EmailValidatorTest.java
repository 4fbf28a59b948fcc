package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Validator: an empty address is reported as failing the syntax check, not thrown. */
class EmailValidatorTest {
    @Test
    void emptyAddressFailsSyntaxCheck() {
        // validate reports through slot 0 of this array instead of returning a value or throwing.
        ValidationResult[] result = new ValidationResult[1];
        new EmailValidator().validate("", 0, result);
        assertEquals(-1, result[0].getReturnCode());
    }
}
