/*
 * Marker base class that declares IDisposable and adds no members of its own.
 */
package com.aspose.email;

import com.aspose.email.system.IDisposable;

abstract class AbstractDisposable implements IDisposable
{
}
