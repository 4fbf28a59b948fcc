/*
 * Pairs a security-aware source with a byte source. Each build call fetches the source's current
 * security policy and wraps it, together with that byte source, in a new PolicyEncoder.
 */
package com.spire.pdf.packages;

public class ResultBuilder
{
    
    private SecurityAware source;
    
    private ByteSource4 context;
    
    public ResultBuilder(final SecurityAware source, final ByteSource4 context)
    {
        this.source = source;
        this.context = context;
    }
    
    public PolicyEncoder build()
    {
        SecurityPolicy policy = this.source.getSecurityPolicy();
        return new PolicyEncoder(policy, context);
    }
    
}
