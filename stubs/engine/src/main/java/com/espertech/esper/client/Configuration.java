// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Engine configuration. {@link #configure(File)} and {@link #configure(URL)} read this XML (all elements optional,
 * root element name free):
 * <pre>
 * &lt;esper-configuration&gt;
 *   &lt;event-type name="Quote" class="com.x.Quote"/&gt;
 *   &lt;event-type name="Tick"&gt;&lt;property name="price" class="double"/&gt;&lt;/event-type&gt;   (a Map type)
 *   &lt;auto-import import-name="com.x.*"/&gt;
 *   &lt;plugin-loader name="web" class-name="com.x.WebAppPlugin"&gt;&lt;init-arg name="port" value="8080"/&gt;&lt;/plugin-loader&gt;
 *   &lt;variable name="threshold" type="int" initialization-value="10"/&gt;
 *   &lt;plugin-view namespace="ns" name="cache" factory-class="com.x.Factory"/&gt;
 *   &lt;plugin-singlerow-function name="f" function-class="com.x.F" function-method="m"/&gt;
 *   &lt;engine-settings&gt;&lt;defaults&gt;&lt;threading&gt;&lt;internal-timer enabled="false"/&gt;&lt;/threading&gt;&lt;/defaults&gt;&lt;/engine-settings&gt;
 * &lt;/esper-configuration&gt;
 * </pre>
 * Type names in "class"/"type" attributes take simple names (int, string, long, ...) or fully qualified class names.
 */
public class Configuration implements ConfigurationInformation, Serializable {
    private final ConfigurationEngineDefaults engineDefaults = new ConfigurationEngineDefaults();
    private final List<ConfigurationPluginLoader> pluginLoaders = new ArrayList<ConfigurationPluginLoader>();
    private final Map<String, String> eventTypeNames = new LinkedHashMap<String, String>();
    private final Map<String, Map<String, Object>> mapEventTypes = new LinkedHashMap<String, Map<String, Object>>();
    private final List<String> imports = new ArrayList<String>();
    private final Map<String, Object[]> variables = new LinkedHashMap<String, Object[]>();
    private final List<String[]> plugInViews = new ArrayList<String[]>();
    private final List<String[]> plugInSingleRowFunctions = new ArrayList<String[]>();

    /**
     * Starts with no auto-imports, unlike Esper, whose constructor registers default imports such
     * as java.lang.* and java.util.*.
     */
    public Configuration() { }

    public Configuration configure(File configFile) throws EPException {
        try (InputStream in = new java.io.FileInputStream(configFile)) {
            return configure(in, configFile.toString());
        } catch (java.io.IOException e) {
            throw new EPException("Failed to read configuration file '" + configFile + "': " + e.getMessage(), e);
        }
    }

    public Configuration configure(URL url) throws EPException {
        try (InputStream in = url.openStream()) {
            return configure(in, url.toString());
        } catch (java.io.IOException e) {
            throw new EPException("Failed to read configuration from '" + url + "': " + e.getMessage(), e);
        }
    }

    protected Configuration configure(InputStream in, String source) throws EPException {
        Document doc;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(false);
            doc = factory.newDocumentBuilder().parse(in);
        } catch (Exception e) {
            throw new EPException("Failed to parse configuration '" + source + "': " + e.getMessage(), e);
        }
        // getElementsByTagName("*") visits every descendant in document order, so a known element
        // counts wherever it is nested (a "variable" inside "engine-settings" is registered too),
        // unlike Esper, whose parser reads only the root's direct children and the set nesting
        // under engine-settings.
        NodeList all = doc.getDocumentElement().getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++) {
            Element el = (Element) all.item(i);
            switch (el.getTagName()) {
                case "event-type":
                    if (el.hasAttribute("class")) {
                        eventTypeNames.put(el.getAttribute("name"), el.getAttribute("class"));
                    } else {
                        // Property types come only from "property" children placed directly under
                        // event-type; Esper's own format wraps them as map-property inside
                        // java-util-map, which this stub does not read, so such a type ends up
                        // with an empty map.
                        Map<String, Object> props = new LinkedHashMap<String, Object>();
                        for (Element p : children(el, "property")) {
                            props.put(p.getAttribute("name"), p.getAttribute("class"));
                        }
                        mapEventTypes.put(el.getAttribute("name"), props);
                    }
                    break;
                case "auto-import":
                    imports.add(el.getAttribute("import-name"));
                    break;
                case "plugin-loader":
                    Properties props = new Properties();
                    for (Element arg : children(el, "init-arg")) {
                        props.put(arg.getAttribute("name"), arg.getAttribute("value"));
                    }
                    addPluginLoader(el.getAttribute("name"), el.getAttribute("class-name"), props);
                    break;
                case "variable":
                    addVariable(el.getAttribute("name"), el.getAttribute("type"),
                            el.hasAttribute("initialization-value") ? el.getAttribute("initialization-value") : null);
                    break;
                case "plugin-view":
                    addPlugInView(el.getAttribute("namespace"), el.getAttribute("name"), el.getAttribute("factory-class"));
                    break;
                case "plugin-singlerow-function":
                    addPlugInSingleRowFunction(el.getAttribute("name"), el.getAttribute("function-class"), el.getAttribute("function-method"));
                    break;
                case "internal-timer":
                    engineDefaults.getThreading().setInternalTimerEnabled(!"false".equals(el.getAttribute("enabled")));
                    break;
                default:
                    break;
            }
        }
        return this;
    }

    private static List<Element> children(Element parent, String name) {
        List<Element> result = new ArrayList<Element>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && ((Element) n).getTagName().equals(name)) {
                result.add((Element) n);
            }
        }
        return result;
    }

    public ConfigurationEngineDefaults getEngineDefaults() { return engineDefaults; }

    public List<ConfigurationPluginLoader> getPluginLoaders() { return pluginLoaders; }

    public void addPluginLoader(String loaderName, String className, Properties configuration) {
        pluginLoaders.add(new ConfigurationPluginLoader(loaderName, className, configuration == null ? new Properties() : configuration));
    }

    public void addEventType(String eventTypeName, String eventClassName) { eventTypeNames.put(eventTypeName, eventClassName); }

    public void addEventType(String eventTypeName, Class eventClass) { eventTypeNames.put(eventTypeName, eventClass.getName()); }

    /** A Map event type; property values are classes or class names. */
    public void addEventType(String eventTypeName, Map<String, Object> typeMap) { mapEventTypes.put(eventTypeName, new LinkedHashMap<String, Object>(typeMap)); }

    public void addImport(String importName) { imports.add(importName); }

    /** The type is a class or a class name; the value is kept as given (a String is parsed when the engine starts). */
    public void addVariable(String variableName, Object type, Object initializationValue) {
        variables.put(variableName, new Object[] {type, initializationValue});
    }

    public void addPlugInView(String namespace, String name, String factoryClassName) {
        plugInViews.add(new String[] {namespace, name, factoryClassName});
    }

    public void addPlugInSingleRowFunction(String functionName, String className, String methodName) {
        plugInSingleRowFunctions.add(new String[] {functionName, className, methodName});
    }

    public Map<String, String> getEventTypeNames() { return eventTypeNames; }
    public Map<String, Map<String, Object>> getEventTypesMapEvents() { return mapEventTypes; }
    public List<String> getImports() { return imports; }
    public Map<String, Object[]> getVariables() { return variables; }
    public List<String[]> getPlugInViews() { return plugInViews; }
    public List<String[]> getPlugInSingleRowFunctions() { return plugInSingleRowFunctions; }
}
