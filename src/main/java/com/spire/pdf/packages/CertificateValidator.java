/*
 * Parses a certificate list message into a collection and checks it before the signer uses it.
 * processAsTls1, which processAsSsl3 also calls, reads a total length and then length-prefixed
 * certificate blobs, and hands them to verifyCertificate. verifyCertificate takes one of two paths
 * depending on whether the signature settings report trusted. throwChainError lets the settings
 * judge the whole collection through findResult. validateChainStatus gathers error codes from
 * key-usage, name and chain checks and passes them to the settings' verifyChain. Either path
 * rejects by throwing ProtocolAlertException with an alert byte, and update later gives the
 * collection to the context's signer.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

public class CertificateValidator extends CipherStateBase
{
    /**
     * Filled by processAsTls1. Entry 0 is treated as the certificate being checked, and the
     * remaining entries serve as the chain used to build it.
     */
    private X509CertificateCollection certificates;

    private void verifyCertificate(X509CertificateCollection certificates)
    {
        PdfSignature2 sig = (PdfSignature2)this.getContext();

        // When the settings report trusted, findResult makes the whole decision. Otherwise the
        // local checks run and verifyChain decides from the codes they collect.
        if(sig.getSignatureSettings().isTrusted())
        {
            this.throwChainError(sig, (byte)42);
        }else
        {
            this.validateChainStatus(sig,(byte)42);
        }
    }

    @Override
    public void processAsTls1()
    {
        // A new collection is made on each call, so a repeated message replaces the earlier
        // certificates instead of adding to them.
        this.certificates = new X509CertificateCollection();
        // num counts bytes consumed against total: each entry adds 3 for its length prefix plus
        // its own length. Example: total 1203 holding one 1200-byte certificate gives 3 + 1200 =
        // 1203, which ends the loop.
        int num = 0;
        int total = this.readMedium();

        while(num < total)
        {
            num += 3;
            int len = this.readMedium();

            // A zero-length entry adds only its 3 prefix bytes and produces no certificate.
            if(len > 0)
            {
                byte[] data = this.readBytes(len);
                Certificate2 cert = new Certificate2(data);
                this.certificates.add(cert);
                num += len;
            }
        }

        // Verification starts only after the whole list is read, so every check sees the complete
        // chain.
        this.verifyCertificate(this.certificates);
    }

    @Override
    public void update()
    {
        // The base update runs first. The signer then receives the same collection that was
        // verified, and loadPublicKey is called only after that.
        super.update();
        this.getContext().getSigner().setCertificates(this.certificates);
        this.getContext().getSigner().loadPublicKey();
    }

    /**
     * Collects integer error codes instead of stopping at the first failure, and lets the
     * settings' verifyChain decide whether the combination is acceptable. The alert byte starts as
     * pc and is replaced for some chain statuses. The method throws only when verifyChain returns
     * false.
     */
    private void validateChainStatus(PdfSignature2 signature, byte pc)
    {
        byte num2 = pc;
        Certificate2 head = this.certificates.get_Item(0);
        X509Certificate cert = new X509Certificate(head.getRawData());
        ArrayList errors = new ArrayList();

        // Key-usage and name failures add a code but keep the alert byte unchanged.
        if(!this.checkKeyUsage(head))
        {
            errors.addItem(VariantConverter.cloneIfCopyable(-2146762490));
        }

        if(!this.matchesSubject(head))
        {
            errors.addItem(VariantConverter.cloneIfCopyable(-2146762481));
        }

        // The chain builder gets a copy without the head certificate, so only the others act as
        // intermediates and the field itself is left intact.
        X509CertificateCollection col = new X509CertificateCollection(this.certificates);
        col.remove(head);
        TimestampPattern chainBuilder = new TimestampPattern(col);
        boolean flag = false;

        // An exception from chain building counts as an invalid chain, so the status switch below
        // still runs.
        try
        {
            flag = chainBuilder.isValidFor(head);
        }
        catch(RuntimeException ex)
        {
            flag = false;
        }

        if(!flag)
        {
            // Known statuses map to fixed codes, and statuses 1, 32 and 65536 also change the
            // alert byte to 45, 48 and 48. Any other status is added as its own value with byte
            // 46; for example, status 4 adds code 4.
            switch (chainBuilder.getStatus())
            {
                case 1:
                {
                    errors.addItem(VariantConverter.cloneIfCopyable(-2146762495));
                    num2 = 45;
                }
                break;
                case 2:
                {
                    errors.addItem(VariantConverter.cloneIfCopyable(-2146762494));
                }
                break;
                case 8:
                {
                    errors.addItem(VariantConverter.cloneIfCopyable(-2146869232));
                }
                break;
                case 32:
                {
                    errors.addItem(VariantConverter.cloneIfCopyable(-2146762487));
                    num2 = 48;
                }
                break;
                case 1024:
                {
                    errors.addItem(VariantConverter.cloneIfCopyable(-2146869223));
                }
                break;
                case 65536:
                {
                    errors.addItem(VariantConverter.cloneIfCopyable(-2146762486));
                    num2 = 48;
                }
                break;
                default:
                {
                    num2 = 46;
                    errors.addItem(VariantConverter.cloneIfCopyable(chainBuilder.getStatus()));
                }
            }
        }

        // Converts the boxed list to int[]. When every check passed, this is an empty array.
        int[] array2 = VariantConverter.coerceTo(errors.toArray(VariantConverter.describeType(Integer.TYPE)), int[].class);

        if(!signature.getSignatureSettings().verifyChain(cert, array2))
        {
            throw new ProtocolAlertException(num2, XPathNames.lookup(""));
        }
    }

    /**
     * Returns true if any DNS entry of the alternative-name extension matches the settings name by
     * wildcard rules, or if any e-mail entry equals it through sameOrEqual. Otherwise it falls
     * back to the subject name.
     */
    private boolean matchesSubject(Certificate2 certificate)
    {
        PdfSignature2 sig = (PdfSignature2)this.getContext();
        String signerName = sig.getSettings().getName();
        Extension subjectExt;

        if((subjectExt = certificate.getExtensions().getExtension("")) != null)
        {
            SubjectAltNameExtension subjectAltName = new SubjectAltNameExtension(subjectExt);
            String[] names = subjectAltName.getDnsNames();
            int count = names.length;

            for(int i = 0; i < count; ++i)
            {
                if(matchesWildcard(signerName, names[i]))
                {
                    return true;
                }
            }

            String[] addresses = subjectAltName.getEmailAddresses();
            count = addresses.length;

            for(int i = 0; i < count; ++i)
            {
                if(StringHelper.sameOrEqual(addresses[i], signerName))
                {
                    return true;
                }
            }
        }

        // Also reached when the extension exists but none of its entries match.
        return this.matchesSubjectName(certificate.getSubjectName());
    }

    /**
     * Returns normally when findResult succeeds. Otherwise it chooses an alert byte from the
     * result's error code and throws.
     */
    private void throwChainError(PdfSignature2 signature, byte pc)
    {
        byte num = 46;
        long error = 0L;

        CertificateResult result;
        if((result = signature.getSignatureSettings().findResult(this.certificates)).isSuccess())
        {
            return;
        }

        // The error code is narrowed to int for the switch. Two codes map to 48, one maps to 45,
        // and every other code maps to 46.
        switch ((int)(error = result.getErrorCode()))
        {
            case -2146762495:
                num = 45;
                break;
            case -2146762487:
                num = 48;
                break;
            case -2146762486:
                num = 48;
                break;
            default:
                num = 46;
                break;
        }

        // The exception text carries the numeric error code formatted into a template.
        String text = StringHelper.formatObjects(GraphicsUnit.unscramble(""), VariantConverter.cloneIfCopyable(error));
        throw new ProtocolAlertException(num, text);
    }

    /**
     * Certificates below version 3 pass with no checks. From version 3 on, the exchange algorithm
     * type of the signature slot's key picks a usage flag: type 0 gives 8, 3 gives 32 and 4 gives
     * 128. Type 1 fails at once, and any other type leaves the flag at 0.
     */
    private boolean checkKeyUsage(Certificate2 certificate)
    {
        PdfSignature2 sig = (PdfSignature2)this.getContext();
        if(certificate.getVersion() < 3)
        {
            return true;
        }else
        {
            int signatureFlag = 0;
            switch (sig.getSignatureSlotA().getKey().getExchangeAlgorithmType())
            {
                case 0:
                    signatureFlag = 8;
                    break;
                case 1:
                    return false;
                case 3:
                    signatureFlag = 32;
                    break;
                case 4:
                    signatureFlag = 128;
                    break;
                default:
                    break;
            }

            // The two extensions are looked up separately. When both exist, both must pass; when
            // only one exists, that one alone decides.
            KeyUsageParser basicConstraints = null;
            DerSequence derSequence = null;
            Extension constraintExtension;

            if((constraintExtension = certificate.getExtensions().getExtension("")) != null)
            {
                basicConstraints = new KeyUsageParser(constraintExtension);
            }

            Extension usageExtension;
            if((usageExtension = certificate.getExtensions().getExtension("")) != null)
            {
                derSequence = new DerSequence(usageExtension);
            }

            if(basicConstraints != null && derSequence != null)
            {
                if(!basicConstraints.allowsUsage(signatureFlag))
                {
                    return false;
                }
                else
                {
                    return derSequence.getItems().contains(XPathNames.lookup("")) || derSequence.getItems().contains(GraphicsUnit.unscramble(""));
                }
            } else if(basicConstraints != null)
            {
                return basicConstraints.allowsUsage(signatureFlag);
            } else if(derSequence != null)
            {
                return derSequence.getItems().contains(XPathNames.lookup("")) || derSequence.getItems().contains(GraphicsUnit.unscramble(""));
            } else
            {
                // When neither extension is present, a third extension decides through flag 64. If
                // that one is also absent, the certificate passes.
                Extension ext;
                if((ext = certificate.getExtensions().getExtension("")) != null)
                {
                    KeyUsageParser kp = new KeyUsageParser(ext);
                    return kp.hasFlag(64);
                }else
                {
                    return true;
                }
            }
        }
    }

    /**
     * Applies the pattern to the subject name and takes group 1 of the match as the expected name,
     * but only when there is exactly one successful match. Otherwise the empty default is passed
     * to matchesWildcard.
     */
    private boolean matchesSubjectName(String subjectName)
    {
        PdfSignature2 sig = (PdfSignature2)this.getContext();
        String name = sig.getSettings().getName();
        String expectedName = TextUtils.EMPTY_STRING;

        RegexMatches fontRecordSet;
        if((fontRecordSet = new FontDirectory(XPathNames.lookup("")).findAll(subjectName)).count() == 1
                && fontRecordSet.get(0).isSuccess())
        {
            expectedName = fontRecordSet.get(0).getGroups().get(1).getValue().toString();
        }

        return matchesWildcard(name, expectedName);
    }

    /**
     * Comparisons pass true with the cached invariant setting. Without '*', validName must be
     * found at index 0 of name. With '*', the star must be the last character or be followed by
     * '.', and only one star is allowed. The name must also be longer than the text after the star
     * and end with it. Example: "*.example.com" against "a.example.com" has suffix length 12 and
     * name length 13, leaving 1; the first '.' is at 1, which is not below 1, so it matches.
     * "a.b.example.com" leaves 3 with the first '.' at 1, so it fails.
     */
    public static boolean matchesWildcard(String name, String validName)
    {
        int starPos = -1;

        if((starPos = StringHelper.indexOfChar(validName, '*')) == -1)
        {
            return StringHelper.indexOfFlagEngine(name, validName, true, ContextHolder.getCachedInvariant()) == 0;
        } else
        {
            String suffix;
            if(starPos != validName.length() - 1 && validName.charAt(starPos + 1) != '.')
            {
                return false;
            } else if(StringHelper.indexOfCharFrom(validName, '*', starPos + 1) != -1)
            {
                return false;
            } else
            {
                suffix = StringHelper.substringFrom(validName, starPos + 1);
                int minNameLength = 0;

                // The star must cover at least one character of name.
                if((minNameLength = name.length() - suffix.length()) <= 0)
                {
                    return false;
                } else
                {
                    if(StringHelper.compareRegionFlags(name, minNameLength, suffix, 0, suffix.length(), true, ContextHolder.getCachedInvariant()) != 0)
                    {
                        return false;
                    } else if(starPos == 0)
                    {
                        // A leading wildcard must not cover more than one label
                        if((minNameLength = StringHelper.indexOfChar(name, '.')) != -1 && minNameLength < name.length() - suffix.length())
                        {
                            return false;
                        } else
                        {
                            return true;
                        }
                    } else
                    {
                        // For a star that is not leading, the text before the star must match the
                        // start of name.
                        suffix = StringHelper.substringCount(validName, 0, starPos);
                        return StringHelper.compareRegionFlags(name, 0, suffix, 0, suffix.length(), true, ContextHolder.getCachedInvariant()) == 0;
                    }
                }
            }
        }
    }

    public CertificateValidator(PdfSecurityContext segment, byte[] data)
    {
        super(segment, (byte)11, data);
    }

    /**
     * SSL 3 reuses the TLS 1 parsing and checks unchanged.
     */
    @Override
    public void processAsSsl3()
    {
        this.processAsTls1();
    }
}
