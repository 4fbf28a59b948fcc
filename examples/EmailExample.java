/*
 * Reads a message file named on the command line, prints its subject, sender, recipients and
 * attachment names, then converts it to the other format and saves it beside the input. Which
 * library path is taken depends only on the file extension.
 */
import com.aspose.email.Attachment;
import com.aspose.email.MailAddress;
import com.aspose.email.MailConversionOptions;
import com.aspose.email.MailMessage;
import com.aspose.email.MapiAttachment;
import com.aspose.email.MapiMessage;
import com.aspose.email.MapiRecipient;

/**
 * Reads the message file named on the command line (EML or MSG), prints its subject, sender,
 * recipients and attachment names, and saves it in the other format beside it.
 */
public class EmailExample {
    public static void main(String[] args) {
        // Needs a path as the first argument.
        String path = args[0];
        // Strips only the final extension, so "mail/inbox.v2/note.msg" gives "mail/inbox.v2/note",
        // while "dir.x/file" stays whole because the matched tail may not contain a slash.
        String base = path.replaceAll("\\.[^./\\\\]*$", "");
        // The check ignores case, and every other extension, or none, is read as EML.
        if (path.toLowerCase().endsWith(".msg")) {
            MapiMessage message = MapiMessage.load(path);
            System.out.println("Subject: " + message.getSubject());
            System.out.println("From: " + message.getSenderEmailAddress());
            for (MapiRecipient recipient : message.getRecipients())
                System.out.println("To: " + recipient.getEmailAddress());
            for (MapiAttachment attachment : message.getAttachments())
                System.out.println("Attachment: " + attachment.getLongFileName());
            // The MAPI message is first converted to a MIME message and then written as EML.
            message.toMailMessage(new MailConversionOptions()).save(base + ".eml");
            System.out.println("Saved " + base + ".eml");
        } else {
            MailMessage message = MailMessage.load(path);
            System.out.println("Subject: " + message.getSubject());
            System.out.println("From: " + message.getFrom());
            for (MailAddress recipient : message.getTo())
                System.out.println("To: " + recipient.getAddress());
            for (Attachment attachment : message.getAttachments())
                System.out.println("Attachment: " + attachment.getName());
            MapiMessage.fromMailMessage(message).save(base + ".msg");
            System.out.println("Saved " + base + ".msg");
        }
    }
}
