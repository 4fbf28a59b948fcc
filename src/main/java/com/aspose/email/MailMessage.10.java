package com.aspose.email;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.numerics.DoubleHelper;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.RandomSource;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;

/**
 * Represents an email message.
 */
public class MailMessage extends MessageBase implements IMessage, IPreferredTextEncodingProvider, IDisposable, IGenericEnumerable<MailMessage> {
    private final String uniqueId = StringHelper.concat(new String[] {
        Guid.newGuid().toString(), 
        StringDecoder.decode(new byte[] {}), 
        DateTime.getNow().toLongTimeString(), 
        StringDecoder.decode(new byte[] {}), 
        DoubleHelper.formatGeneral(new RandomSource().nextDouble())
    });
    private static final String PRIMARY_TEXT = StringDecoder.decode(new byte[] {});
    private static final String SECONDARY_TEXT = StringDecoder.decode(new byte[] {});
    AlternateViewCollection alternateViews = new AlternateViewCollection();
    AttachmentCollection attachments = new AttachmentCollection();
    LinkedResourceCollection linkedResources = new LinkedResourceCollection();

    private static String escapeRegexSpecials(String s) {
        s = StringHelper.replace(s, ".", StringDecoder.decode(new byte[] {}));
        s = StringHelper.replace(s, "+", StringDecoder.decode(new byte[] {}));
        s = StringHelper.replace(s, "[", StringDecoder.decode(new byte[] {}));
        s = StringHelper.replace(s, "]", StringDecoder.decode(new byte[] {}));
        s = StringHelper.replace(s, "$", StringDecoder.decode(new byte[] {}));
        s = StringHelper.replace(s, "^", StringDecoder.decode(new byte[] {}));
        s = StringHelper.replace(s, "(", StringDecoder.decode(new byte[] {}));
        s = StringHelper.replace(s, ")", StringDecoder.decode(new byte[] {}));
        s = StringHelper.replace(s, "{", StringDecoder.decode(new byte[] {}));
        s = StringHelper.replace(s, "}", StringDecoder.decode(new byte[] {}));
        return s;
    }

    private String removeContentId(String contentId, String html) {
        String pattern = StringHelper.concat(new String[] {});
        PathSplitter splitter = new PathSplitter(pattern, 66);
        String regex = splitter.replace(html, StringHelper.EMPTY);
        return regex;
    }

    private void initializeDefaults() {
        this.getAlternateViews().clearedEvent.add(new EventHandler() {
            public String getDelegateId() {
                return StringDecoder.decode(new byte[] {});
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                {
                    onAlternateViewsCleared(sender, e);
                }
            }

        });
        this.getAlternateViews().removedEvent.add(new EventHandler() {
            public String getDelegateId() {
                return StringDecoder.decode(new byte[] {});
            }

            public void handle(Object sender, AlternateViewRemovedEventArgs e) {
                onAlternateViewRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                {
                    handle(sender, (AlternateViewRemovedEventArgs) e);
                }
            }

        });
        this.getAlternateViews().linkedResourceRemovedEvent.add(new EventHandler() {
            public String getDelegateId() {
                return StringDecoder.decode(new byte[] {});
            }

            public void handle(Object sender, LinkedResourceRemovedEventArgs e) {
                onLinkedResourceRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                {
                    handle(sender, (LinkedResourceRemovedEventArgs) e);
                }
            }

        });
        this.getLinkedResources().removedEvent.add(new EventHandler() {
            public String getDelegateId() {
                return StringDecoder.decode(new byte[] {});
            }

            public void handle(Object sender, LinkedResourceRemovedEventArgs e) {
                onLinkedResourceRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                {
                    handle(sender, (LinkedResourceRemovedEventArgs) e);
                }
            }

        });
        this.getAttachments().changedEvent.add(new EventHandler() {
            public String getDelegateId() {
                return StringDecoder.decode(new byte[] {});
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                {
                    onAttachmentsChanged(sender, e);
                }
            }

        });
        this.getAlternateViews().changedEvent.add(new EventHandler() {
            public String getDelegateId() {
                return StringDecoder.decode(new byte[] {});
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                {
                    onAlternateViewsChanged(sender, e);
                }
            }

        });
    }

    protected void unSubscribeFromEvents() {
        this.getAlternateViews().clearedEvent.remove(new EventHandler() {
            public String getDelegateId() {
                return StringDecoder.decode(new byte[] {});
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                {
                    onAlternateViewsCleared(sender, e);
                }
            }

        });
        this.getAlternateViews().removedEvent.remove(new EventHandler() {
            public String getDelegateId() {
                return StringDecoder.decode(new byte[] {});
            }

            public void handle(Object sender, AlternateViewRemovedEventArgs e) {
                onAlternateViewRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                {
                    handle(sender, (AlternateViewRemovedEventArgs) e);
                }
            }

        });
        this.getAlternateViews().linkedResourceRemovedEvent.remove(new EventHandler() {
            public String getDelegateId() {
                return StringDecoder.decode(new byte[] {});
            }

            public void handle(Object sender, LinkedResourceRemovedEventArgs e) {
                onLinkedResourceRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                {
                    handle(sender, (LinkedResourceRemovedEventArgs) e);
                }
            }

        });
        this.getLinkedResources().removedEvent.remove(new EventHandler() {
            public String getDelegateId() {
                return StringDecoder.decode(new byte[] {});
            }

            public void handle(Object sender, LinkedResourceRemovedEventArgs e) {
                onLinkedResourceRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                {
                    handle(sender, (LinkedResourceRemovedEventArgs) e);
                }
            }

        });
        this.getAttachments().changedEvent.remove(new EventHandler() {
            public String getDelegateId() {
                return StringDecoder.decode(new byte[] {});
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                {
                    onAttachmentsChanged(sender, e);
                }
            }

        });
        this.getAlternateViews().changedEvent.remove(new EventHandler() {
            public String getDelegateId() {
                return StringDecoder.decode(new byte[] {});
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                {
                    onAlternateViewsChanged(sender, e);
                }
            }

        });
    }

    private void onAlternateViewsChanged(Object sender, EventArgs e) {
        this.getHeaders().remove(StringDecoder.decode(new byte[] {}));
    }

    private void onAttachmentsChanged(Object sender, EventArgs e) {
        this.getHeaders().remove(StringDecoder.decode(new byte[] {}));
    }

    private void onAlternateViewRemoved(Object sender, AlternateViewRemovedEventArgs e) {
        if ((e.getAlternateView() == null) || (e.getAlternateView().getContentType() == null) || (StringHelper.isNullOrEmpty(e.getAlternateView().getContentType().getMediaType()))) {
            return;
        }
        String mediaType = e.getAlternateView().getContentType().getMediaType();
        {
            switch (mediaTypeSwitch.indexOf(mediaType)) {
                case 18:
                    plainTextBody = null;
                    break;
                case 19:
                    htmlBody = null;
                    break;
            }
        }
    }

    private void onAlternateViewsCleared(Object sender, EventArgs e) {
        plainTextBody = null;
        htmlBody = null;
    }

    private void onLinkedResourceRemoved(Object sender, LinkedResourceRemovedEventArgs e) {
        String html = this.getHtmlBody();
        for (String contentId : e.getListContentId()) {
             {
                html = removeContentId(contentId, html);
            }
        }
        this.setHtmlBody(html);
    }

    String plainTextBody;
    String htmlBody;
    List<String> boundaries = new List<String>();

    private static class MessageEnumerator implements IGenericEnumerator {
        private final MailMessage owner;
        private boolean consumed;

        public MessageEnumerator(MailMessage owner) {
            this.owner = owner;
            consumed = false;
        }

        public final MailMessage getMessage() {
            return owner;
        }

        public final boolean hasNext() {
            if (consumed) {
                return false;
            }
            consumed = true;
            return true;
        }

        public final void reset() {
            consumed = false;
        }

        public final void dispose() {
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            return getMessage();
        }

    }

    private static final NameTable mediaTypeSwitch = new NameTable(
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}));
}
