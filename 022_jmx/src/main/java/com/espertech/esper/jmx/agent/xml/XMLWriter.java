/*
 * Streams element-only XML to a writer: writeEntity opens an element and pushes its name,
 * endEntity closes the innermost open element, and close refuses to finish while any element is
 * still open.
 */
package com.espertech.esper.jmx.agent.xml;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Writes element-only XML: nested entities, and closed entities holding escaped text. A closed
 * entity with null text is not written.
 */
public class XMLWriter {
    private final Writer writer;
    /**
     * Names of the open elements, innermost on top, so endEntity never needs the name repeated.
     */
    private final Deque<String> open = new ArrayDeque<String>();

    public XMLWriter(Writer writer) {
        this.writer = writer;
    }

    public void writeEntity(String name) throws IOException {
        writer.write("<" + name + ">");
        open.push(name);
    }

    public void writeEntityClosed(String name, String text) throws IOException {
        if (text == null) {
            return;
        }
        writer.write("<" + name + ">" + escape(text) + "</" + name + ">");
    }

    public void endEntity() throws IOException {
        if (open.isEmpty()) {
            throw new IOException("No open entity to end");
        }
        writer.write("</" + open.pop() + ">");
    }

    public void close() throws IOException {
        if (!open.isEmpty()) {
            throw new IOException("Unclosed entity " + open.peek());
        }
        writer.close();
    }

    private static String escape(String text) {
        // Ampersand is replaced first; done later, it would turn the '&' of an inserted '&lt;'
        // into '&amp;lt;'.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
