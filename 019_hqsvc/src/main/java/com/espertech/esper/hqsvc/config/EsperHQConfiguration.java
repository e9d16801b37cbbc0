/*
 * Loads the HQ settings from an XML document into the store location, the endpoints by name and
 * the client section. configure parses the whole document with DOM, walks the root's child
 * elements by tag name, and fills the fields through small helpers. children keeps only element
 * nodes, optional returns null for a missing attribute, and required throws for one. Unknown
 * elements are ignored, and the store directory is the one section that must be present.
 */
package com.espertech.esper.hqsvc.config;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * HQ configuration, read by {@link #configure(URL)} from this XML (root element name free):
 * <pre>
 * &lt;esperhq-configuration&gt;
 *   &lt;store&gt;&lt;store-directory path="${ESPEREE_BASE}/data/hqsvc"/&gt;&lt;/store&gt;   (also ${WAR_URL})
 *   &lt;endpoint name="local" default="true"&gt;
 *     &lt;rest-endpoint hosts="local" cepmgmtsvc-token="..." ceppushsvc-token="..."/&gt;   (hosts: "local" or a base URL)
 *     &lt;jms-client-provider object-name="ConnectionFactory"&gt;
 *       &lt;context name="java.naming.provider.url" value="tcp://127.0.0.1:61616"/&gt;   (JNDI environment)
 *     &lt;/jms-client-provider&gt;
 *   &lt;/endpoint&gt;
 *   &lt;client captive="false" websocket-url="ws://..."&gt;   (websocket-url optional)
 *     &lt;authentication provider-type="LOCAL" remember-me="true" password-encoder-hash-type="PLAIN"&gt;   (NONE/LOCAL/SPRING, PLAIN/MD5)
 *       &lt;user name="admin" password="..." authorities="EHQ_ADMIN,EHQ_RO,EHQ_EXEC"/&gt;
 *     &lt;/authentication&gt;
 *     &lt;filter class-name="..."/&gt;
 *   &lt;/client&gt;
 * &lt;/esperhq-configuration&gt;
 * </pre>
 * Endpoints keep the file's order.
 */
public class EsperHQConfiguration
{
    /**
     * A LinkedHashMap, so iteration follows the file's order; a repeated endpoint name replaces
     * the value but keeps the first position.
     */
    private final Map<String, ConfigEndpoint> endpoints = new LinkedHashMap<String, ConfigEndpoint>();
    private ClientConfig client;
    private Store store;

    public Map<String, ConfigEndpoint> getEndpoints()
    {
        return endpoints;
    }

    public ClientConfig getClient()
    {
        return client;
    }

    public Store getStore()
    {
        return store;
    }

    /**
     * Reads the configuration from the XML document at the URL.
     * @param url document
     */
    public void configure(URL url)
    {
        Element root;
        try (InputStream in = url.openStream())
        {
            // Uses a default, namespace-unaware builder, so tag names are compared as written,
            // prefixes included.
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        }
        catch (Exception ex)
        {
            // Any failure opening or parsing the URL, checked or runtime, surfaces as a
            // ConfigurationException carrying the cause.
            throw new ConfigurationException("Failed to read HQ configuration from '" + url + "': " + ex.getMessage(), ex);
        }
        for (Element element : children(root))
        {
            String name = element.getTagName();
            if (name.equals("store"))
            {
                for (Element dir : children(element))
                {
                    if (dir.getTagName().equals("store-directory"))
                    {
                        // With several store-directory elements the last one wins; other children
                        // of store are ignored.
                        store = new Store(new StoreDirectory(required(dir, "path")));
                    }
                }
            }
            else if (name.equals("endpoint"))
            {
                ConfigRestEndpoint rest = null;
                ConfigJMSClientProvider jms = null;
                for (Element child : children(element))
                {
                    if (child.getTagName().equals("rest-endpoint"))
                    {
                        // Tokens are optional and stay null when absent; a second rest-endpoint
                        // child replaces the first.
                        rest = new ConfigRestEndpoint(required(child, "hosts"), optional(child, "cepmgmtsvc-token"), optional(child, "ceppushsvc-token"));
                    }
                    else if (child.getTagName().equals("jms-client-provider"))
                    {
                        Properties context = new Properties();
                        // Every child element becomes a JNDI property, whatever its tag, and each
                        // needs both name and value.
                        for (Element entry : children(child))
                        {
                            context.setProperty(required(entry, "name"), required(entry, "value"));
                        }
                        jms = new ConfigJMSClientProvider(required(child, "object-name"), context);
                    }
                }
                // Boolean.parseBoolean gives false for a missing attribute and true only for
                // 'true' in any letter case.
                endpoints.put(required(element, "name"), new ConfigEndpoint(rest, jms, Boolean.parseBoolean(optional(element, "default"))));
            }
            else if (name.equals("client"))
            {
                // A repeated client element replaces the earlier one, filters included.
                client = new ClientConfig();
                client.setCaptive(Boolean.parseBoolean(optional(element, "captive")));
                client.setWebSocketURL(optional(element, "websocket-url"));
                for (Element child : children(element))
                {
                    if (child.getTagName().equals("authentication"))
                    {
                        client.setAuthentication(readAuthentication(child));
                    }
                    else if (child.getTagName().equals("filter"))
                    {
                        client.getFilters().add(new Filter(required(child, "class-name")));
                    }
                }
            }
        }
        // Checked only after the whole document, so endpoints and client are already filled when
        // this throws; endpoints also accumulate over repeated configure calls.
        if (store == null)
        {
            throw new ConfigurationException("The HQ configuration requires a store directory");
        }
    }

    private static Authentication readAuthentication(Element element)
    {
        Authentication authentication = new Authentication();
        String type = optional(element, "provider-type");
        String hash = optional(element, "password-encoder-hash-type");
        try
        {
            if (type != null)
            {
                // Trimmed and upper-cased with Locale.ROOT, so ' local ' maps to LOCAL whatever
                // the default locale.
                authentication.setProviderType(AuthenticationProviderType.valueOf(type.trim().toUpperCase(Locale.ROOT)));
            }
            if (hash != null)
            {
                authentication.setPasswordEncoderHashType(PasswordEncoderHashType.valueOf(hash.trim().toUpperCase(Locale.ROOT)));
            }
        }
        catch (IllegalArgumentException ex)
        {
            // valueOf throws IllegalArgumentException for an unknown name; the message names both
            // values because either could be the cause.
            throw new ConfigurationException("Authentication provider type '" + type + "' or password hash type '" + hash + "' not recognized");
        }
        authentication.setRememberMe(Boolean.parseBoolean(optional(element, "remember-me")));
        // Every child element is read as a user, whatever its tag; authorities may be null.
        for (Element user : children(element))
        {
            authentication.getUsers().add(new User(required(user, "name"), required(user, "password"), optional(user, "authorities")));
        }
        return authentication;
    }

    private static List<Element> children(Element parent)
    {
        List<Element> result = new ArrayList<Element>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++)
        {
            // Skips text, comment and other non-element nodes, such as the whitespace between
            // tags.
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE)
            {
                result.add((Element) nodes.item(i));
            }
        }
        return result;
    }

    private static String optional(Element element, String attribute)
    {
        // getAttribute returns an empty string for a missing attribute, so hasAttribute is what
        // tells absent (null) from present but empty.
        return element.hasAttribute(attribute) ? element.getAttribute(attribute) : null;
    }

    private static String required(Element element, String attribute)
    {
        // An attribute that is present but empty passes this check.
        if (!element.hasAttribute(attribute))
        {
            throw new ConfigurationException("Element '" + element.getTagName() + "' requires the attribute '" + attribute + "'");
        }
        return element.getAttribute(attribute);
    }

    /**
     * Store section: where the file store keeps its files.
     */
    public static class Store
    {
        private final StoreDirectory storeDirectory;

        public Store(StoreDirectory storeDirectory)
        {
            this.storeDirectory = storeDirectory;
        }

        public StoreDirectory getStoreDirectory()
        {
            return storeDirectory;
        }
    }

    /**
     * Directory of the file store, a path or a file URL, with placeholders the servlet replaces.
     */
    public static class StoreDirectory
    {
        private final String path;

        public StoreDirectory(String path)
        {
            this.path = path;
        }

        public String getPath()
        {
            return path;
        }
    }
}
