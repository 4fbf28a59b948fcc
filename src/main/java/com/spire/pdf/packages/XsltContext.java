/*
 * Holds the runtime state for running a compiled stylesheet over an XPath document. execute sets
 * the root navigator, evaluates the global declarations with the document root as context, and
 * then applies templates to the root under a root action. Several stacks are shared across calls.
 * The top of iteratorStack is the context for every evaluate and select method. frameStack holds
 * the handler now running, which processCurrentNode uses to look for an overriding rule.
 * actionStack receives output actions. savedLocals and localVariables hold variable slots. Callers
 * must pair each push with its pop so that these stacks stay aligned.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.Stack;
import com.spire.ms.System.Xml.XPathDocument;
import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

import java.util.Iterator;

public class XsltContext {
    private DefaultNumberFormatter formatInfo;
    private String currentMode;
    private GlobalParameters parameters;
    private PropertyStore stylesheet;
    /**
     * Holds the NodeHandler running for each applied node; a null entry marks a frame pushed by
     * pushFrame or callTemplate.
     */
    private Stack frameStack = new Stack();
    private TransformEngine engine;
    private Stylesheet template;
    private TextBuilder textBuffer;
    public Hashtable namespaceTable = new Hashtable();
    public ContextNode walker = new ContextNode(this);
    private XPathNavigator rootNavigator;
    /**
     * The last entry is the current context, and pushIterator only ever adds EvaluationContext
     * instances.
     */
    private ArrayList iteratorStack = new ArrayList();
    /**
     * Value stored by setMarker; isMarked compares by identity, so any other stored value does not
     * count as a mark.
     */
    public static Object sentinel = new Object();
    private Stack actionStack = new Stack();
    private Hashtable documentCache;
    /**
     * Parameter tables returned after a call, which buildParamTable reuses instead of allocating a
     * new table.
     */
    private Stack tablePool = new Stack();
    private Hashtable markerTable = new Hashtable();
    /**
     * Slot array for the current scope; it is null until pushLocals first runs.
     */
    private Object[] localVariables;
    private Stack savedLocals = new Stack();
    /**
     * Index 0 is the XSLT namespace, which copyNamespaces never copies.
     */
    private static final StringIndex RESERVED_NAMESPACES = new StringIndex("http://www.w3.org/1999/XSL/Transform", "http://www.w3.org/XML/1998/namespace", "");

    public XsltContext(TransformEngine engine, Object sourceParams) {
        this.engine = engine;
        this.template = engine.getTemplate();
        if (sourceParams != null) {
            this.parameters = new GlobalParameters(sourceParams);
        }
    }

    public void pushFrame() {
        this.frameStack.push(null);
    }

    /**
     * Returns the first null slot, or the array length when every slot is taken, or 0 when no
     * array exists; for {a, null, b} it returns 1, and for {a, b} it returns 2, an index outside
     * the current array.
     */
    public int findFreeSlot() {
        if (this.localVariables == null) {
            return 0;
        }
        for (int i = 0; i < this.localVariables.length; i++) {
            if (this.localVariables[i] == null) {
                return i;
            }
        }
        return this.localVariables.length;
    }

    /**
     * Adds each prefix-to-URI pair to the action on top of actionStack unless one of these holds:
     * the prefix equals excludePrefix; the URI is in the stylesheet's excluded namespaces; the
     * prefix is already in the template namespace map; the URI is the XSLT namespace; the pair is
     * xml with the XML namespace; both are empty; or the prefix is listed in excludedURIs. A null
     * table does nothing.
     */
    public void copyNamespaces(Hashtable namespaces, ArrayList excludedURIs, String excludePrefix) {
        if (namespaces == null) {
            return;
        }
        Iterator iterator = namespaces.iterator();
        while (true) {
            while (iterator.hasNext()) {
                DictionaryEntry de = (DictionaryEntry) iterator.next();
                String prefix = (String) de.getKey();
                String uri = (String) de.getValue();
                if (!StringHelper.sameOrEqual(excludePrefix, prefix)) {
                    // When excludePrefix is given, the empty default prefix is copied only if the
                    // walker's base name is non-empty.
                    if (excludePrefix == null || prefix.length() != 0 || this.walker.getBaseName().length() != 0) {
                        boolean isExcluded = false;
                        if (this.template.getExcludedNamespaces() != null) {
                            for (QualifiedName eqname : this.template.getExcludedNamespaces()) {
                                if (StringHelper.sameOrEqual(eqname.getNamespaceUri(), uri)) {
                                    isExcluded = true;
                                }
                            }
                        }
                        if (!isExcluded && this.template.getNamespaceMap().get(prefix) == null) {
                            // Index 0 skips the entry; every other index, including not found,
                            // falls through to the remaining checks.
                            switch (RESERVED_NAMESPACES.indexOf(uri)) {
                                case 0:
                                    break;
                                default:
                                    if (!"http://www.w3.org/XML/1998/namespace".equals(uri) || !"xml".equals(prefix)) {
                                        if (!"".equals(uri) || !"".equals(prefix)) {
                                            if (excludedURIs == null || !excludedURIs.contains(prefix)) {
                                                // Requires an action to have been pushed with
                                                // pushAction beforehand.
                                                TemplateAction topAction = (TemplateAction) this.actionStack.peek();
                                                topAction.addNamespace(prefix, uri);
                                                break;
                                            } else {
                                                break;
                                            }
                                        } else {
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                            }
                        }
                    }
                }
            }
            return;
        }
    }

    /**
     * True when any child name of the current mode's template list has both the same local name
     * and the same namespace URI.
     */
    private boolean matchesRule(String localName, String namespaceUri) {
        for (int index = 0; index < getTemplateList().getChildren().length; index++) {
            QualifiedName eqname = getTemplateList().getChildren()[index];
            if (StringHelper.sameOrEqual(eqname.getLocalPart(), localName) && StringHelper.sameOrEqual(eqname.getNamespaceUri(), namespaceUri)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Releases the action before handing it back, so it must be the action the caller pushed last.
     */
    public TemplateAction popAction() {
        TemplateAction result = (TemplateAction) this.actionStack.pop();
        result.release();
        return result;
    }

    public OutputHandler getOutputHandler() {
        return this.engine.getOutputHandler();
    }

    public BodyRule findBinding(QualifiedName eqname) {
        return getEngine().findVariable(eqname);
    }

    /**
     * The index must fall within the array created by the latest pushLocals.
     */
    public Object getLocalVariable(int slotIndex) {
        return this.localVariables[slotIndex];
    }

    public void setMarker(Object id) {
        this.markerTable.set_Item(id, sentinel);
    }

    public TemplateAction currentAction() {
        return (TemplateAction) this.actionStack.peek();
    }

    public void popLocals() {
        this.localVariables = (Object[]) this.savedLocals.pop();
    }

    /**
     * Returns the accumulated text and empties the buffer for the next use; getTextBuffer must
     * have created the buffer first.
     */
    public String flushText() {
        String text = this.textBuffer.toString();
        this.textBuffer.setLength(0);
        return text;
    }

    /**
     * A handler found by the template matcher for the current node wins. Otherwise a built-in
     * handler is chosen by node type: types 0 and 1 get an element handler, which is the shared
     * instance for the empty name and a new named one otherwise. Types 2, 4, 5 and 6 get the text
     * handler, and all other types get the no-op handler.
     */
    private NodeHandler createNodeHandler(XPathNavigator nodeRef, QualifiedName elementEqname) {
        NodeHandler handler = this.template.getMatcher().findHandler(getCurrentNode(), elementEqname, this);
        if (handler != null) {
            return handler;
        }
        switch (nodeRef.getNodeType()) {
            case 0:
            case 1:
                if (QualifiedName.equalsQualified(elementEqname, QualifiedName.EMPTY)) {
                    return ElementHandler.getInstance();
                }
                return new ElementHandler(elementEqname);
            case 2:
            case 4:
            case 5:
            case 6:
                return TextHandler.getInstance();
            default:
                return NoOpTagHandler.getInstance();
            case 7:
            case 8:
                return NoOpTagHandler.getInstance();
        }
    }

    public XPathNavigator getRootNavigator() {
        return this.rootNavigator;
    }

    /**
     * The current node of the top iterator is the context, with that iterator as its node set.
     */
    public boolean evaluateBoolean(NodeNavigatorBase expr) {
        XPathNodeIterator ctx = currentIterator();
        return ctx.getCurrent().evaluateBoolean(expr, ctx, this.walker);
    }

    public boolean moveWalker() {
        return this.walker.advance();
    }

    public XPathNodeIterator currentIterator() {
        return (XPathNodeIterator) this.iteratorStack.get_Item(this.iteratorStack.size() - 1);
    }

    /**
     * Advances the iterator, skipping nodes of type 6 that the walker does not accept; each
     * skipped node adds one recursive call.
     */
    public boolean moveToNextElement(XPathNodeIterator ctx) {
        if (!ctx.moveNext()) {
            return false;
        }
        if (ctx.getCurrent().getNodeType() != 6 || this.walker.isAccepted(ctx.getCurrent())) {
            return true;
        }
        return moveToNextElement(ctx);
    }

    public boolean isMarked(Object id) {
        if (this.markerTable.get_Item(id) == sentinel) {
            return true;
        }
        return false;
    }

    public DefaultNumberFormatter getFormatInfo() {
        return this.formatInfo;
    }

    public Object evaluateValue(NodeNavigatorBase expr) {
        // This cast relies on pushIterator wrapping every context it stores.
        EvaluationContext ctx = (EvaluationContext) currentIterator();
        XPathNavigatorWrapper rx = (XPathNavigatorWrapper) expr;
        // The context node is set only once, from the expression's handler, when no context node
        // has been set yet.
        if (ctx.getContextNode() == null) {
            ctx.setContextNode(rx.getHandler());
        }
        return rx.evaluate(ctx);
    }

    public String getCurrentMode() {
        return this.currentMode;
    }

    /**
     * Returns null when the current mode has no entry, or when its entry is of another type.
     */
    public XmlSettingsReader getTemplateList() {
        Object entry = getTemplates().get_Item(this.currentMode);
        if (entry instanceof XmlSettingsReader) {
            return (XmlSettingsReader) entry;
        }
        return null;
    }

    public XPathNodeIterator selectNodes(NodeNavigatorBase expr) {
        return currentIterator().getCurrent().selectNodes(expr, this.walker);
    }

    public void setLocalVariable(int slotIndex, Object value) {
        this.localVariables[slotIndex] = value;
    }

    public double evaluateNumber(NodeNavigatorBase expr) {
        XPathNodeIterator ctx = currentIterator();
        return ctx.getCurrent().evaluateNumber(expr, ctx, this.walker);
    }

    /**
     * Records whether a rule matches the name on the current action, then restarts the walker and
     * configures it with the result, the mode and the namespace.
     */
    public boolean applyTemplateRule(String modeId, String localName, String namespaceUri, boolean allChildren) {
        boolean success = matchesRule(localName, namespaceUri);
        this.walker.begin();
        currentAction().setMatched(success);
        this.walker.setFlag(success);
        this.walker.setActive(true);
        this.walker.setMode(modeId);
        this.walker.setNamespace(namespaceUri);
        return success;
    }

    public TransformEngine getEngine() {
        return this.engine;
    }

    /**
     * Restarts the walker and records on the current action whether it could advance to a first
     * node.
     */
    public void applyChildren(boolean namespace) {
        this.walker.reset();
        currentAction().setMatched(this.walker.advance());
    }

    /**
     * Evaluates each parameter in list order against this context into a pooled or new table. A
     * null list returns null, so no table is taken from the pool.
     */
    private Hashtable buildParamTable(ArrayList paramList) {
        if (paramList == null) {
            return null;
        }
        ArrayList arrayList = paramList;
        Hashtable params = this.tablePool.size() == 0 ? new Hashtable() : (Hashtable) this.tablePool.pop();
        params.clear();
        for (int i = 0; i < arrayList.size(); i++) {
            ParamBinding param = (ParamBinding) paramList.get_Item(i);
            params.addItem(param.getName(), param.evaluate(this));
        }
        return params;
    }

    /**
     * The null frame means processCurrentNode fails inside a named template. The parameter table
     * goes back to the pool once the handler returns.
     */
    public void callTemplate(QualifiedName eqname, ArrayList paramList) {
        Hashtable params = buildParamTable(paramList);
        NodeHandler handler = getTemplateHandler(eqname);
        this.frameStack.push(null);
        handler.invoke(this, params);
        this.frameStack.pop();
        if (params != null) {
            this.tablePool.push(params);
        }
    }

    /**
     * Saves the current slots, including null, so that popLocals restores them; every pushLocals
     * needs a matching popLocals.
     */
    public void pushLocals(int count) {
        this.savedLocals.push(this.localVariables);
        this.localVariables = new Object[count];
    }

    /**
     * Falls back to outer contexts from the innermost outward. For example, if the top iterator
     * has no current node but the one below sits on the document root, the root is returned.
     */
    public XPathNavigator getCurrentNode() {
        XPathNavigator it = currentIterator().getCurrent();
        if (it != null) {
            return it;
        }
        for (int i = this.iteratorStack.size() - 2; i >= 0; i--) {
            XPathNodeIterator ctx = (XPathNodeIterator) this.iteratorStack.get_Item(i);
            XPathNavigator nr = ctx.getCurrent();
            if (nr != null) {
                return nr;
            }
        }
        return null;
    }

    public void clearMarker(Object id) {
        this.markerTable.removeItem(id);
    }

    public void pushIterator(XPathNodeIterator ctx) {
        EvaluationContext wrapper;
        if (ctx instanceof EvaluationContext) {
            wrapper = (EvaluationContext) ctx;
        } else {
            wrapper = null;
        }
        if (wrapper == null) {
            // Non-evaluation iterators are wrapped. In every case the walker becomes the context
            // node, replacing any earlier one.
            wrapper = new XPathIterator(ctx, null);
        }
        wrapper.setContextNode(this.walker);
        this.iteratorStack.addItem(wrapper);
    }

    public void popFrame() {
        this.frameStack.pop();
    }

    private NodeHandler getTemplateHandler(QualifiedName eqname) {
        NodeHandler result = this.template.getMatcher().findByName(eqname);
        if (result != null) {
            return result;
        }
        // Unknown template names raise an XsltException with the name appended to the message.
        throw new XsltException(ErrorTexts.get("") + eqname, null, getCurrentNode());
    }

    public Hashtable getTemplates() {
        return this.engine.getTemplateTable();
    }

    public boolean matchesPattern(Pattern2 pattern, XPathNavigator candidate) {
        return pattern.matches(candidate, this.walker);
    }

    public GlobalParameters getParameters() {
        return this.parameters;
    }

    public void execute(XPathNavigator document, TemplateAction rootAction, PropertyStore stylesheetProps, DefaultNumberFormatter fmt) {
        this.stylesheet = stylesheetProps;
        this.rootNavigator = document;
        this.formatInfo = fmt != null ? fmt : new DefaultNumberFormatter();
        this.currentMode = StringHelper.EMPTY_STRING;
        // The document is pushed as a temporary context so that global declarations evaluate with
        // the root as their current node.
        pushIterator(new NavigatorNodeIterator(document, this.walker));
        currentIterator().moveNext();
        // With properties given, each DictionaryItemEntry first takes a value from them, looked up
        // by local name and namespace when present, and is then evaluated. The next loop evaluates
        // every other declaration, or all of them when there are no properties.
        if (stylesheetProps != null) {
            Iterator iterator = getEngine().getGlobals().getValues().iterator();
            while (iterator.hasNext()) {
                Declaration decl = (Declaration) iterator.next();
                if (decl instanceof DictionaryItemEntry) {
                    Object cv = stylesheetProps.getPair(decl.getName().getLocalPart(), decl.getName().getNamespaceUri());
                    if (cv != null) {
                        ((DictionaryItemEntry) decl).putItem(this, cv);
                    }
                    decl.evaluate(this);
                }
            }
        }
        for (Declaration decl2 : (ICollection<Declaration>) getEngine().getGlobals().getValues()) {
            if (stylesheetProps == null || !(decl2 instanceof DictionaryItemEntry)) {
                decl2.evaluate(this);
            }
        }
        // The temporary context is removed before templates are applied under the root action.
        popIterator();
        pushAction(rootAction);
        applyEach(new NavigatorNodeIterator(document, this.walker), QualifiedName.EMPTY, null);
        popAction();
    }

    /**
     * Documents are cached by URI, and a cache hit returns a deep clone. A miss parses the
     * document from the stream that formatInfo resolves. skipToken runs on the reader in the
     * finally block, even when parsing fails.
     */
    public XPathNavigator loadDocument(Uri uri) {
        XPathDocument doc;
        XPathNavigator navigator;
        FileReader context = null;
        if (this.documentCache != null) {
            Object entry = this.documentCache.get_Item(uri);
            XPathNavigator xPathNavigator = entry instanceof XPathNavigator ? (XPathNavigator) entry : null;
            XPathNavigator result = xPathNavigator;
            if (result != null) {
                return result.deepClone();
            }
        } else {
            // The cache is created on the first load.
            this.documentCache = new Hashtable();
        }
        try {
            FileReader xtr = new FileReader(uri.toString(), (java.io.InputStream) this.formatInfo.resolveSource(uri, null, null), this.rootNavigator.getNameTable());
            context = xtr;
            PdfXmlReader reader = new PdfXmlReader(xtr);
            reader.setState(0);
            doc = new XPathDocument(reader, 2);
            navigator = doc.createNavigator();
        } finally {
            if (context != null) {
                context.skipToken();
            }
        }
        // cache a copy so the returned navigator can be moved freely
        this.documentCache.set_Item(uri, navigator.deepClone());
        return navigator;
    }

    public void applyEach(XPathNodeIterator collection, QualifiedName templateName, ArrayList paramList) {
        Hashtable params = buildParamTable(paramList);
        // Each accepted node gets the collection itself as its context and a handler pushed as its
        // frame. Every node shares the same parameter table, which returns to the pool after the
        // loop ends.
        while (moveToNextElement(collection)) {
            pushIterator(collection);
            NodeHandler handler = createNodeHandler(getCurrentNode(), templateName);
            this.frameStack.push(handler);
            handler.invoke(this, params);
            this.frameStack.pop();
            popIterator();
        }
        if (params != null) {
            this.tablePool.push(params);
        }
    }

    public PropertyStore getStylesheet() {
        return this.stylesheet;
    }

    public boolean moveCurrentNext() {
        return moveToNextElement(currentIterator());
    }

    public TextBuilder getTextBuffer() {
        if (this.textBuffer == null) {
            this.textBuffer = new TextBuilder();
        }
        return this.textBuffer;
    }

    /**
     * Removes the top context, which must be the one the caller pushed.
     */
    public void popIterator() {
        this.iteratorStack.removeAt(this.iteratorStack.size() - 1);
    }

    public void pushAction(TemplateAction action) {
        this.actionStack.push(action);
    }

    public String evaluateString(NodeNavigatorBase expr) {
        XPathNodeIterator ctx = currentIterator();
        return ctx.getCurrent().evaluateString(expr, ctx, this.walker);
    }

    public boolean hasMoreNodes() {
        return this.walker.hasPending();
    }

    /**
     * Applies the best rule for the current node. It first checks the running handler's rule
     * layers for a matching handler under the same name. If none matches, it falls back to the
     * built-in handler for the node type, as createNodeHandler does. A null frame, as in a named
     * template, raises an XsltException.
     */
    public void processCurrentNode() {
        NodeHandler handler = (NodeHandler) this.frameStack.peek();
        if (handler == null) {
            throw new XsltException(ErrorMessageTable.get(""), null, getCurrentNode());
        }
        // Layers are searched from the last index down, so a later layer takes priority, and the
        // first match is applied.
        for (int i = handler.getRules().getItems().size() - 1; i >= 0; i--) {
            Stylesheet layer = (Stylesheet) handler.getRules().getItems().get_Item(i);
            NodeHandler h = layer.getMatcher().findHandler(getCurrentNode(), handler.getName(), this);
            if (h != null) {
                this.frameStack.push(h);
                h.apply(this);
                this.frameStack.pop();
                return;
            }
        }
        // Each built-in handler is pushed as a frame while it runs, so that nested calls see it as
        // the current handler.
        switch (getCurrentNode().getNodeType()) {
            case 0:
            case 1:
                if (QualifiedName.equalsQualified(handler.getName(), QualifiedName.EMPTY)) {
                    handler = ElementHandler.getInstance();
                } else {
                    handler = new ElementHandler(handler.getName());
                }
                this.frameStack.push(handler);
                handler.apply(this);
                this.frameStack.pop();
                return;
            case 2:
            case 4:
            case 5:
            case 6:
                handler = TextHandler.getInstance();
                this.frameStack.push(handler);
                handler.apply(this);
                this.frameStack.pop();
                return;
            default:
                handler = NoOpTagHandler.getInstance();
                this.frameStack.push(handler);
                handler.apply(this);
                this.frameStack.pop();
                return;
            case 7:
            case 8:
                handler = NoOpTagHandler.getInstance();
                this.frameStack.push(handler);
                handler.apply(this);
                this.frameStack.pop();
                return;
        }
    }
}
