/*
 * Gives each instance its own ConfigHolder3, created in the constructor. decryptString XORs the
 * characters in pairs from the end: index i with mask3^2 and index i-1 with mask4. With an odd
 * length, the first character takes the mask3^2 step and then the loop stops.
 */
package com.spire.pdf.packages;

public class ResourceHolder {
    private ConfigHolder3 settings;
    public ConfigHolder3 getSettings() {
        return settings;
    }
    public ResourceHolder(){
        this.settings = new ConfigHolder3();
    }
    public static String decryptString(final String encoded) {
        int mask1 = 4 << 3;
        int mask2 = 3 << 3 ^4;
        int mask3 = (3^5) << 3;
        int mask4 = 1<< 3 ^ 3 ;
        int length = encoded.length();
        char[] arr = new char[length];
        for(int i = arr.length -1; i >=0; i-=2) {
            char encodedCh = encoded.charAt(i);
            int mask = mask3^2;
            arr[i] = (char) (encodedCh ^ mask);
            if(i-1 <0) break;
            encodedCh = encoded.charAt(i-1);
            mask = mask4;
            arr[i-1] = (char) (encodedCh ^ mask);
            
        }
        return new String(arr);
        
    }
}
