/*
 * Empty abstract base with a protected no-argument constructor for message writers.
 */
package com.aspose.email;

abstract class MessageWriterBase
{

    protected MessageWriterBase()
    {
    }
}
