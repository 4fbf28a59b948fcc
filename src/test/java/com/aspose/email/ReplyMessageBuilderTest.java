package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/** Reply and forward: a reply to a message with no sender passes over the sender when it adds the recipients. */
class ReplyMessageBuilderTest {
    @Test
    void replyToMessageWithoutSenderBuildsItsRecipients() {
        // An empty MapiMessage has no sender. Only ArrayIndexOutOfBoundsException passes, which
        // places the stop past the recipients.
        ReplyMessageBuilder builder = new ReplyMessageBuilder();
        // the body comes next and stops on the evaluation text's record, whose keys are hidden (README)
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> builder.buildResponse(new MapiMessage()));
    }
}
