package com.aspose.email;

import java.util.Comparator;

class DnsClient
{
    /// <summary>
    /// Gets a list of Mx-hosts for specified domain name.
    /// </summary>
    /// <param name="domainName">Domain name to resolve.</param>
    /// <returns>Array of Mx-host names.</returns>
    static String[] lookupMxHosts(String domainName)
    {
        try
        {
            javax.naming.directory.DirContext context = new javax.naming.directory.InitialDirContext();

            // Get the DNS records.
            javax.naming.directory.Attributes attrs = context.getAttributes(
                    MessageDecoder.decode(new byte[] {}) + domainName,
                    new String[] { "" });

            // Check to see if we have a record.
            javax.naming.directory.Attribute mxAttr = attrs.get("");
            if (mxAttr == null)
            {
                throw new com.aspose.email.system.exceptions.Win32Exception(MessageDecoder.decode(new byte[] {}) + domainName + "'");
            }

            String[][] mxHosts = new String[mxAttr.size()][2];
            // Go through each one.
            for (int i = 0; i < mxAttr.size(); i++)
            {
                // Split it up.
                mxHosts[i] = ("" + mxAttr.get(i)).split(MessageDecoder.decode(new byte[] {}));
            }

            java.util.Arrays.sort(mxHosts, new Comparator<String[]>()
            {
                public int compareByPriority(String[] a, String[] b)
                {
                    // compare the priorities
                    return Integer.parseInt(a[0]) - Integer.parseInt(b[0]);
                }


                @Override
                public int compare(String[] obj1, String[] obj2) {
                    return compareByPriority(obj1, obj2);
                }
            });

            // To store the Mx-hosts.
            String[] output = new String[mxHosts.length];
            for (int i = 0; i < mxHosts.length; i++)
            {
                // To remove additional '.' at end of name.
                output[i] = mxHosts[i][1].endsWith(".") ? mxHosts[i][1].substring(0, mxHosts[i][1].length() - 1) : mxHosts[i][1];
            }

            // Return resolved Mx-host array.
            return output;
        }
        catch (javax.naming.NamingException e)
        {
            throw new com.aspose.email.system.exceptions.Win32Exception(MessageDecoder.decode(new byte[] {}) + domainName + "'", e);
        }

    }


}
