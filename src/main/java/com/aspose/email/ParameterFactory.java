/*
 * A single-method contract that builds a BaseName from name and value strings.
 */
package com.aspose.email;

interface ParameterFactory
{
	BaseName create(String name, String value);
}
