/*
 * Re-checks a license's expiry on about one call in eleven and returns the same LicenseFile,
 * possibly with its verified flag or loaded license changed. It first looks for a feature entry
 * that matches the request, either by a context label or by the request's creator name, and
 * returns null when none matches. It then sets the verified flag from a chain of tests: the
 * current time, the request's date, and finally a year and month parsed from the feature's text
 * compared with a context entry. An EXPIRED license that is still not verified at the end is moved
 * to DEFAULT.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfStringLayoutResult;

import java.util.Date;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpiryChecker
{
    private static Random random = new Random();

    /**
     * Validates the expiry of the given license on a random subset of calls.
     * Returns null when no feature of the license matches the request.
     */
    public LicenseFile checkExpiry(LicenseFile info, CrlInfo request, Object bypass)
    {
        if (info != null)
        {
            // The random value mod 11 is compared with the first character of the key mod 11, so
            // about one call in eleven takes this branch. Other calls skip every check and return
            // info unchanged.
            if ((random.nextInt(Integer.MAX_VALUE) % 11) == (info.getKey().charAt(0) % 11))
            {
                ChildEntry expires = null;
                String name = request.getCreator().replace(Suffix.format(""), "");
                ContextItem[] ctx = request.getEntries();
                ContextItem chosenCtx = null;
                // Features are scanned in order and the first match wins. When compareRange(1, 3)
                // on the key data (or on the expiry parts when there is no key data) is
                // non-negative, a context entry whose label equals the feature name selects both
                // the entry and that context.
                for (ChildEntry entry : info.getFeatures())
                {
                    String ctxName = entry.getName().replace(PdfStringLayoutResult.xorString(""), "");
                    if ((info.getKeyData() != null && info.getKeyData().compareRange(1, 3) >= 0)
                        || (info.getKeyData() == null && info.getExpiryParts().compareRange(1, 3) >= 0))
                    {
                        if (ctx != null && ctx.length > 0)
                        {
                            for (ContextItem c : ctx)
                            {
                                if (c.getLabel().equals(ctxName))
                                {
                                    chosenCtx = c;
                                    expires = entry;
                                    break;
                                }
                            }
                        }

                        if (expires != null)
                        {
                            break;
                        }
                    }

                    // Fallback match: the feature name, after stripping, equals the request's
                    // creator name. In this case chosenCtx stays null.
                    if (name.equals(ctxName))
                    {
                        expires = entry;
                        break;
                    }
                }

                if (expires == null)
                {
                    return null;
                }

                // For TRIAL or EXPIRED licenses, the flag becomes true exactly when the expiry
                // date lies before the current time.
                if (info.getLoadedLicense() == License.TRIAL || info.getLoadedLicense() == License.EXPIRED)
                {
                    Date now = new Date();
                    info.setVerified(info.getExpiryDate().compareTo(now) < 0);
                }

                if (!info.getVerified())
                {
                    // If the flag is still false and the request carries a date, the same
                    // comparison is made against that date instead.
                    Date orderDate = request.getDate();
                    if (orderDate != null)
                    {
                        info.setVerified(info.getExpiryDate().compareTo(orderDate) < 0);
                    }
                }

                if (!info.getVerified())
                {
                    String expiryStr = expires.getText();
                    Pattern p = Pattern.compile(Suffix.format(""));
                    Matcher matcher = p.matcher(expiryStr);

                    // Groups 1 and 2 of the pattern are read as year and month. A text that does
                    // not match leaves the flag unchanged.
                    if (matcher.matches())
                    {
                        int year = Base64Codec.parseInt(matcher.group(1));
                        int month = Base64Codec.parseInt(matcher.group(2));

                        int yearDiff, monthDiff;
                        // The differences are taken against the chosen context, or against a
                        // ContextItem built with 1 and 3 when the match came from the creator
                        // name.
                        if (chosenCtx != null)
                        {
                            yearDiff = chosenCtx.getYear() - year;
                            monthDiff = chosenCtx.getMonth() - month;
                        }
                        else
                        {
                            ContextItem ctxExpiry = new ContextItem("", 1, 3);
                            yearDiff = ctxExpiry.getYear() - year;
                            monthDiff = ctxExpiry.getMonth() - month;
                        }

                        // A year difference above 1 sets the flag. A difference of exactly 1 needs
                        // the month difference to be non-negative: context month 3 against feature
                        // month 5 gives -2, so the flag is false. A difference of 0 or less leaves
                        // the flag as it was.
                        if (yearDiff > 1)
                        {
                            info.setVerified(true);
                        }
                        else if (yearDiff == 1)
                        {
                            info.setVerified(monthDiff >= 0);
                        }
                    }

                    if (!info.getVerified() && info.getLoadedLicense() == License.EXPIRED)
                    {
                        info.setLoadedLicense(License.DEFAULT);
                    }
                }
            }
            return info;
        }

        return null;
    }
}
