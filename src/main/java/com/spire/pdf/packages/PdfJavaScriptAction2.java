package com.spire.pdf.packages;

import com.spire.pdf.actions.PdfAction;

public class PdfJavaScriptAction2 extends PdfAction
{
    private String script = "";
    
    public String getScript()
    {
        return script;
    }
    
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
        getDictionary().listeners.add(new ChangeListener()
        {
            @Override
            public void onChanged(Object sender, ChangeEventArgs ars)
            {
                PdfJavaScriptAction2.forwardApply(PdfJavaScriptAction2.this, sender, ars);
            }
        });
        getDictionary().put("", new PdfName2(""));
    }
    
    private void applyScript(Object sender, ChangeEventArgs ars)
    {
        getDictionary().put("", new PdfName2(script));
    }

    public static void forwardApply(PdfJavaScriptAction2 action, Object sender, ChangeEventArgs ars)
    {
        action.applyScript(sender, ars);
    }
    
    public PdfJavaScriptAction2(String script)
    {
        this.script = script;
    }
}
