/*
 * Holds a script string for a PDF action and copies it into the action's dictionary each time that
 * dictionary raises a change event. initialize must run before any change can reach applyScript:
 * it registers the listener, which routes through forwardApply, and then puts a name entry into
 * the dictionary.
 */
package com.spire.pdf.actions;

import com.spire.pdf.packages.ChangeEventArgs;
import com.spire.pdf.packages.ChangeListener;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.Resources;
import com.spire.pdf.packages.StringHelper;

public class PdfJavaScriptAction extends PdfAction
{
    private String script = "";
    
    public String getScript()
    {
        return script;
    }
    
    /**
     * Rejects null with a NullPointerException and assigns only when StringHelper.sameOrEqual
     * reports a difference; the dictionary is not written here, only on its next change event.
     */
    public void setScript(String value)
    {
        if (value == null)
            throw new NullPointerException(Resources.getString(""));
        if (!StringHelper.sameOrEqual(value, script))
        {
            script = value;
        }
    }

    @Override
    public void initialize()
    {
        super.initialize();
        getDictionary().changeListeners.add(new ChangeListener()
        {
            @Override
            public void invoke(Object sender, ChangeEventArgs ars)
            {
                PdfJavaScriptAction.forwardApply(PdfJavaScriptAction.this, sender, ars);
            }
        });
        getDictionary().put("", new PdfName2(""));
    }
    
    private void applyScript(Object sender, ChangeEventArgs ars)
    {
        getDictionary().put("", new PdfName2(script));
    }

    public static void forwardApply(PdfJavaScriptAction action, Object sender, ChangeEventArgs ars)
    {
        action.applyScript(sender, ars);
    }
    
    public PdfJavaScriptAction(String script)
    {
        this.script = script;
    }
}
