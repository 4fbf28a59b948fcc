/*
 * Converter whose newConverter factory returns a fresh instance of this same type.
 */
package com.aspose.email;

class ClonedNode extends MapiMessageConverter
{
    @Override
    MapiMessageConverter newConverter()
    {
        return new ClonedNode();
    }
}
