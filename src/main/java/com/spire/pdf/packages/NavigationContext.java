package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * Makes the validation states of a content model as an element's children are met (one state a
 * particle), and keeps the element declaration that the last child matched ({@link #owner}).
 */
public class NavigationContext
{
    public SchemaElement owner;

    /** A new state for the particle: an element, a choice or the empty particle. */
    public DocumentNode getChildFor(Particle particle)
    {
        if (particle instanceof SchemaElement)
        {
            return new OutlineNavigator((SchemaElement) particle, this);
        }
        if (particle instanceof SchemaChoice)
        {
            return new ChildNodeMatcher((SchemaChoice) particle, this);
        }
        // The empty particle is matched by identity, so only the shared instance counts.
        if (particle == Particle.getEmptyParticle())
        {
            return new EmptyState(this);
        }
        // Any other particle kind is rejected, with its class name as the message.
        throw new NotSupportedException2(particle.getClass().getName());
    }

    public DocumentNode withParticle(Particle particle)
    {
        return getChildFor(particle);
    }

    /** The state that runs head and then rest. */
    public DocumentNode resolveChild(DocumentNode head, DocumentNode rest)
    {
        // An empty head adds nothing, so rest is used as it is, with no wrapper state.
        if (head instanceof EmptyState)
        {
            return rest;
        }
        return new SequenceState(this, head, rest);
    }

    /** Nothing more may come: an end is valid here, any other element is not. */
    private static class EmptyState extends DocumentNode
    {
        EmptyState(NavigationContext owner)
        {
            super(owner);
        }

        @Override
        public DocumentNode createChild(String name, String type)
        {
            // The default instance means "no match", so every element is invalid here.
            return DocumentNode.getDefaultInstance();
        }

        @Override
        public boolean isValid()
        {
            return true;
        }

        @Override
        public boolean isActive()
        {
            return true;
        }

        @Override
        public void collectChildren(ArrayList children)
        {
        }
    }

    /** One state followed by another. */
    private static class SequenceState extends DocumentNode
    {
        private DocumentNode head;
        private final DocumentNode rest;

        SequenceState(NavigationContext owner, DocumentNode head, DocumentNode rest)
        {
            super(owner);
            this.head = head;
            this.rest = rest;
        }

        @Override
        public DocumentNode createChild(String name, String type)
        {
            // Head gets the first try at the element.
            DocumentNode afterHead = head.createChild(name, type);
            if (afterHead != DocumentNode.getDefaultInstance())
            {
                // Head advances in place. Once it is empty, the caller goes on with rest alone,
                // and this sequence is dropped.
                head = afterHead;
                return afterHead instanceof EmptyState ? rest : this;
            }
            // A head that cannot end here makes the element an error, because rest may not be
            // tried past it.
            if (!head.isActive())
            {
                return DocumentNode.getDefaultInstance();
            }
            // Head is passed over, and the state rest returns replaces this whole sequence.
            return rest.createChild(name, type);
        }

        @Override
        public boolean isValid()
        {
            // Ending here needs a head that can end and a rest that is valid.
            return head.isActive() && rest.isValid();
        }

        @Override
        public boolean isActive()
        {
            return head.isActive() && rest.isActive();
        }

        @Override
        public void collectChildren(ArrayList children)
        {
            // Head first, then rest, so children are collected in content-model order.
            head.collectChildren(children);
            rest.collectChildren(children);
        }
    }
}
