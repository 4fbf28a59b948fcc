package com.spire.pdf.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The converter table builds with one converter a value class, and its callers read through it. */
class TypeHandlerRegistryTest {
    @Test
    void formatsAndParsesThroughTheRegisteredConverters() {
        // A second converter under one key would make the table refuse to build on first use.
        assertEquals("inherit", new PdfTypedValue(TokenKind.INHERIT).format());

        // The result is unused; the lookup alone makes the table build for DisplayMode before the
        // calls below.
        TypeHandlerRegistry.getHandler(VariantConverter.typeOf(DisplayMode.class));
        assertEquals("list-item", TypeHandlerRegistry.serialize(DisplayMode.LIST_ITEM));
        // Mixed-case input still maps to TABLE_CELL.
        assertEquals(DisplayMode.TABLE_CELL, TypeHandlerRegistry.<DisplayMode>deserialize("Table-Cell"));
    }
}
