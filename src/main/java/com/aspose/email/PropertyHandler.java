package com.aspose.email;

/** 
 Base property data parser class.
*/
abstract class PropertyHandler implements MapiPropertyParser
{
}
