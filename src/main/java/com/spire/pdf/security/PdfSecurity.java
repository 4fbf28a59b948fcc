/*
 * Exposes passwords, key size, permissions and encryption state of a PDF document by delegating to
 * a single PdfEncryptor handler, which is created either alone or bound to a cross-reference
 * table. Permission changes go through integer values, which are combined with bitwise operators
 * and then turned back into EnumSets. The encrypt overloads set the user password, owner password,
 * permissions and key size in that order, and the variants taking an original password first check
 * it against the handler. authenticate reads the encrypt dictionary and file ID, checks a
 * password, and on success switches the dictionary out of plain mode and registers the handler in
 * crossTable.
 */
package com.spire.pdf.security;

import com.spire.pdf.packages.ResourceStrings;

import com.spire.pdf.PdfConformanceLevel;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfEncryptor;
import com.spire.pdf.packages.PdfSecurityException;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.PdfaException;
import com.spire.pdf.packages.VariantConverter;

import java.util.EnumSet;

public class PdfSecurity {

    /**
     * Set only by the table-taking constructor; authenticate writes to it, so it needs that
     * constructor when an encrypt dictionary is present.
     */
    public PdfObjectUtil crossTable;
    private PdfEncryptor handler;
    private String cachedOwnerPassword = "";
    private String cachedUserPassword = "";
    /**
     * These flags start true and are only ever set to false by the verify methods; no method here
     * sets them back to true.
     */
    private boolean ownerValid = true;
    private boolean userVerified = true;

    public PdfSecurity() {
        handler = new PdfEncryptor();
    }

    public PdfSecurity(PdfObjectUtil crossTable) throws Exception {
        handler = new PdfEncryptor(crossTable);
        this.crossTable = crossTable;
    }

    public String getOwnerPassword() {
        return handler.getOwnerPassword();
    }

    public void setOwnerPassword(String secret) {
        // In PDF/A-1b mode for the current thread an exception is created, thrown and caught at
        // once, and only its stack trace is printed, so the password is still applied below.
        if(PdfNewDocument.getThreadConformanceLevel() == PdfConformanceLevel.Pdf_A_1_B) {
            try {
                throw new PdfaException(ResourceStrings.decode(""));
            }
            catch (PdfaException e) {
                e.printStackTrace();
            }
        }
        handler.setOwnerPassword(secret);
    }

    public String getUserPassword() {
        return handler.getUserPassword();
    }

    public void setUserPassword(String secret) {
        if(PdfNewDocument.getThreadConformanceLevel() == PdfConformanceLevel.Pdf_A_1_B) {
            try {
                throw new PdfaException(ResourceStrings.decode(""));
            }
            catch (PdfaException e) {
                e.printStackTrace();
            }
        }
        handler.setUserPassword(secret);
    }

    public PdfEncryptionKeySize getKeySize() {
        return handler.getKeySize();
    }

    public void setKeySize(PdfEncryptionKeySize value) {
        handler.setKeySize(value);
    }

    public void setEncryptionEnabled(boolean value)
    {
        handler.setEncryptionEnabled(value);
    }

    public boolean isEncryptionEnabled()
    {
        return handler.isEncryptionEnabled();
    }

    public boolean hasCustomPermissions() {
        return handler.isPermissionRestricted();
    }

    public EnumSet<PdfPermissionsFlags> getPermissions(){
        return handler.getPermissionFlags();
    }

    public boolean allowsPrint() {
        return getPermissions().contains(PdfPermissionsFlags.Print);
    }

    public boolean allowsModify() {
        return getPermissions().contains(PdfPermissionsFlags.EditContent);
    }

    public boolean allowsCopy() {
        return getPermissions().contains(PdfPermissionsFlags.CopyContent);
    }

    public boolean allowsAnnotations() {
        return getPermissions().contains(PdfPermissionsFlags.EditAnnotations);
    }

    public boolean allowsFormFill() {
        return getPermissions().contains(PdfPermissionsFlags.FillFields);
    }

    public boolean allowsAccessibility() {
        return getPermissions().contains(PdfPermissionsFlags.AccessibilityCopyContent);
    }

    public boolean allowsPrintHighRes() {
        return getPermissions().contains(PdfPermissionsFlags.FullQualityPrint);
    }

    public boolean allowsExtract() {
        return getPermissions().contains(PdfPermissionsFlags.AssembleDocument);
    }

    public void setPermissions(EnumSet<PdfPermissionsFlags> value) {
        // The handler is touched only when the integer forms differ, so passing a set equal to the
        // current one leaves the handler unchanged.
        if (PdfPermissionsFlags.toValue(handler.getPermissionFlags()) != PdfPermissionsFlags.toValue(value))
        {
            handler.setPermissions(value);
        }
    }

    public EnumSet<PdfPermissionsFlags> addPermissions(EnumSet<PdfPermissionsFlags> flags) {
        EnumSet userAccessPermissions = getPermissions();
        // Bits are ORed, so current 0b0100 with flags 0b1000 gives 0b1100; the returned set is
        // re-read from the handler after the update.
        int permissionsValue = PdfPermissionsFlags.toValue(userAccessPermissions) | PdfPermissionsFlags.toValue(flags);
        setPermissions(PdfPermissionsFlags.getPermisionsFromValue(permissionsValue));
        return getPermissions();
    }

    public EnumSet<PdfPermissionsFlags> removePermissions(EnumSet<PdfPermissionsFlags> flags) {
        EnumSet userAccessPermissions = getPermissions();
        // Requested bits are cleared with AND NOT, so 0b1100 with flags 0b0100 leaves 0b1000.
        int permissionsValue = PdfPermissionsFlags.toValue(userAccessPermissions) & ~PdfPermissionsFlags.toValue(flags);
        setPermissions(PdfPermissionsFlags.getPermisionsFromValue(permissionsValue));
        return getPermissions();
    }

    public byte[] transformObject(long m_currObjNumber, byte[] n_data, boolean encrypted) throws Exception {
        // The object number, raw bytes and direction flag are passed unchanged to the handler,
        // which returns the transformed bytes.
        return getHandler().processObject(m_currObjNumber, n_data, encrypted);
    }

    public void encrypt(String userPassword, String permissionsPassword, EnumSet<PdfPermissionsFlags> permissions, PdfEncryptionKeySize keySize) {
        // A document that is already encrypted is refused here; the overload taking the original
        // owner password is the one that can re-encrypt it.
        if (handler.isEncrypted()) {
            throw new IllegalStateException(ResourceStrings.decode(""));
        }
        setUserPassword(userPassword);
        setOwnerPassword(permissionsPassword);
        setPermissions(permissions);
        setKeySize(keySize);
    }

    public boolean authenticate(String[] successfulPassword) throws Exception {
        PdfDictionary encryptDictionary = getHandler().getEncryptDict();
        if (encryptDictionary != null) {
            // The one-element array serves as an in/out parameter, so a null entry is replaced
            // with an empty string that the caller also sees.
            if (successfulPassword[0] == null) {
                successfulPassword[0] = "";
            }
            if (getFileID() == null) {
                throw new PdfSecurityException(ResourceStrings.decode(""));
            }
            // Only the first element of the file ID array is passed to the password check.
            PdfString id = VariantConverter.<PdfString>castTo(getFileID().get(0), PdfString.class);

            if (!checkPassword(successfulPassword[0], id)) {
                throw new PdfSecurityException(ResourceStrings.decode(""));
            } else {
                // Plain mode is switched off and the handler is added to the cross table only
                // after the password check succeeds; a failed check throws before either step.
                encryptDictionary.setPlainMode(false);
                crossTable.addObjectToTable(getHandler());
            }

        }
        // Returns whether the handler reports the document as encrypted, whether or not an encrypt
        // dictionary was present.
        return getOriginalEncrypt();
    }

    public void setSecurityDictionary(PdfDictionary dic) throws Exception {
        getHandler().populateEncryptDict(dic);
    }

    public boolean getOriginalEncrypt() {
        return handler.isEncrypted();
    }

    private boolean verifyUserPassword(String password) throws Exception {
        boolean verified = getHandler().checkUserPassword(password);
        if(!verified)
            userVerified = false;

        return verified;
    }

    private boolean verifyOwnerPassword(String password){
        boolean verified = getHandler().checkOwnerPassword(password);
        if(!verified)
            ownerValid = false;
        return verified;
    }

    public PdfEncryptor getStandardHandler() {
        // Returns the handler's copy, so changes to the result do not go through this object's
        // handler.
        return getHandler().copy();
    }

    public void setHandler(PdfEncryptor value) {
        handler = value;
    }

    public PdfEncryptor getHandler() {
        return handler;
    }

    public PdfArray getSecurityKeyData() {
        PdfEncryptor security = getHandler();
        return security.createIdArray();
    }

    public boolean checkPassword(String password, PdfString id) throws Exception {
        return getHandler().authenticate(password, id);
    }

    public PdfArray getFileID() throws Exception {
        return getHandler().getIdArray();
    }

    public void encrypt(String userPassword, String permissionsPassword, PdfPermissionsFlags permissions, PdfEncryptionKeySize keySize) {
        // The single flag is wrapped in a one-element EnumSet and passed to the set-based
        // overload.
        EnumSet<PdfPermissionsFlags> enumSetPermissions = EnumSet.of(permissions);
        encrypt(userPassword, permissionsPassword, enumSetPermissions, keySize);
    }

    public void encrypt(String userPassword, String permissionsPassword, EnumSet<PdfPermissionsFlags> permissions, PdfEncryptionKeySize keySize, String originalPermissionsPassword) throws Exception {
        // The check always runs and clears ownerValid on failure, but it only leads to an
        // exception when the document is already encrypted.
        verifyOwnerPassword(originalPermissionsPassword);
        if (handler.isEncrypted() && !ownerValid) {
            throw new IllegalStateException(ResourceStrings.decode(""));

        }
        setUserPassword(userPassword);
        setOwnerPassword(permissionsPassword);
        setPermissions(permissions);
        setKeySize(keySize);
    }

    public void encrypt(String userPassword, String permissionsPassword, PdfPermissionsFlags permissions, PdfEncryptionKeySize keySize, String originalOpenPassword ) throws Exception {
        EnumSet<PdfPermissionsFlags> enumSetPermissions = EnumSet.of(permissions);
        // The value passed in is forwarded as the original owner password, so it is checked
        // against the owner password and not the user password.
        encrypt(userPassword, permissionsPassword, enumSetPermissions, keySize, originalOpenPassword);
    }
}
