package com.aspose.email;

import com.aspose.email.system.io.Stream;

/** 
 Supports Metered service.
*/
public class Metered
{
    /** 
     Sets public and private keys of Metered credential for Metered service.
     
     @param publicKey Public key of Metered credential.
     
     @param privateKey Private key of Metered credential.
    */
    public void setMeteredKey(String publicKey, String privateKey) throws Exception
    {
        if (publicKey == null || privateKey == null || publicKey.length() == 0 || privateKey.length() == 0)
        {
            throw new Exception(MessageDecoder.decode(new byte[]{}));
        }

        LicenseChecker activator = new LicenseChecker();
        if (!activator.tryActivate(publicKey, privateKey))
        {
            throw new Exception(MessageDecoder.decode(new byte[]{}));
        }
    }

    /** 
     Returns the consumption quantity.
    */
    public static double getConsumptionQuantity() throws Exception
    {
        LicenseChecker license = LicenseChecker.getInstance();
        return license.getPrimaryBalance();
    }

    /** 
     Returns the consumption credit.
    */
    public static double getConsumptionCredit() throws Exception
    {
        LicenseChecker license = LicenseChecker.getInstance();
        return license.getSecondaryBalance();
    }
    
     static void reportConsumedBytes(long length)
    {
        UsageTracker utracker = UsageTracker.getInstance();
        utracker.addCost(length / 1048576.0, true);
    }
    
     static void reportStreamLength(Stream stream)
    {
        reportConsumedBytes(stream.getLength());
    }
    

     static void reportOperation()
    {
        UsageTracker utracker = UsageTracker.getInstance();
        utracker.addCount(1L);
    }
}
