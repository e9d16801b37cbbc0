/*
 * Holds the push-service configuration and fills it from an XML document. configure parses the
 * document, walks the root's child elements and dispatches on tag name to populate settings,
 * providers, subject spaces and channels. Providers and subject spaces are keyed by their name
 * attribute in insertion-ordered maps, and channels are appended to a list. Unknown tags are
 * ignored at every level. The settings objects exist from construction and are changed in place,
 * so calling configure again on the same instance adds channels and overrides same-named entries
 * rather than starting over.
 */
package com.espertech.esper.ceppushsvc.client.config;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Push-service configuration, read by {@link #configure(URL)} from this XML (root element name free):
 * <pre>
 * &lt;esper-pushsvc-configuration&gt;
 *   &lt;settings&gt;
 *     &lt;push-provider provider-name="activemq"/&gt;
 *     &lt;timer enabled="true" resolution-sec="0.05"/&gt;
 *     &lt;work-queue num-threads="2"/&gt;
 *     &lt;session-mgmt enabled="true" interval-msec="10000" expiry-msec="60000"/&gt;
 *   &lt;/settings&gt;
 *   &lt;provider name="activemq" object-name="ConnectionFactory"&gt;
 *     &lt;context name="java.naming.provider.url" value="tcp://127.0.0.1:61616"/&gt;   (JNDI environment)
 *   &lt;/provider&gt;
 *   &lt;subject-space name="all"&gt;&lt;include expression="..."/&gt;&lt;exclude expression="..."/&gt;&lt;/subject-space&gt;
 *   &lt;channel name="default" subject-space="all"&gt;
 *     &lt;jms topic-name="esper.push.default"/&gt;
 *     &lt;batched-service interval-msec="100" count="1000"/&gt;   (count optional)
 *   &lt;/channel&gt;
 * &lt;/esper-pushsvc-configuration&gt;
 * </pre>
 * Subject spaces keep the file's order: the first space that applies to a resource decides its channel.
 */
public class ConfigurationPushSvc
{
    /**
     * Created once with defaults; configure writes into these objects instead of replacing them.
     */
    private final Settings settings = new Settings();
    /**
     * A later provider element with the same name replaces the earlier value, while LinkedHashMap
     * keeps that key's original position.
     */
    private final Map<String, Provider> providers = new LinkedHashMap<String, Provider>();
    /**
     * Insertion order matters here because the first subject space that applies decides a
     * resource's channel.
     */
    private final Map<String, SubjectSpace> subjectSpaces = new LinkedHashMap<String, SubjectSpace>();
    /**
     * A list, not a map, so two channels with the same name are both kept.
     */
    private final List<Channel> channels = new ArrayList<Channel>();

    /**
     * Each getter returns the field itself, so changes made by a caller alter this configuration.
     */
    public Settings getSettings()
    {
        return settings;
    }

    public Map<String, Provider> getProviders()
    {
        return providers;
    }

    public Map<String, SubjectSpace> getSubjectSpaces()
    {
        return subjectSpaces;
    }

    public List<Channel> getChannels()
    {
        return channels;
    }

    /**
     * Reads the configuration from the XML document at the URL.
     * @param url document
     * @return this configuration
     */
    public ConfigurationPushSvc configure(URL url)
    {
        Element root;
        // try-with-resources closes the stream whether parsing succeeds or fails.
        try (InputStream in = url.openStream())
        {
            // The default factory is not namespace-aware, so the tag names compared below include
            // any prefix as written.
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        }
        catch (Exception ex)
        {
            // I/O, parser-setup and parse failures are all wrapped in the unchecked
            // ConfigurationException, keeping the cause and the URL.
            throw new ConfigurationException("Failed to read push service configuration from '" + url + "': " + ex.getMessage(), ex);
        }
        // The root element's own name is never checked, and only its direct element children are
        // visited.
        for (Element element : children(root))
        {
            // Read for every child, but only the provider, subject-space and channel branches use
            // it. DOM getAttribute never returns null, so a missing name still becomes a map key.
            String name = element.getAttribute("name");
            if (element.getTagName().equals("settings"))
            {
                for (Element setting : children(element))
                {
                    String tag = setting.getTagName();
                    if (tag.equals("push-provider"))
                    {
                        settings.getPushProvider().setProviderName(setting.getAttribute("provider-name"));
                    }
                    else if (tag.equals("timer"))
                    {
                        // Boolean.parseBoolean yields true only for "true" in any case, so any
                        // other text disables the timer. A resolution that is not numeric throws
                        // NumberFormatException, which is not wrapped.
                        settings.getTimerSettings().setTimerEnabled(Boolean.parseBoolean(attr(setting, "enabled", "true")));
                        settings.getTimerSettings().setTimerResolutionSec(Double.parseDouble(attr(setting, "resolution-sec", "0.05")));
                    }
                    else if (tag.equals("work-queue"))
                    {
                        // A work-queue element without num-threads sets 0. This replaces any
                        // earlier value instead of keeping it.
                        settings.getWorkQueue().setNumThreads(Integer.parseInt(attr(setting, "num-threads", "0")));
                    }
                    else if (tag.equals("session-mgmt"))
                    {
                        SessionMgmt sessionMgmt = settings.getSessionMgmt();
                        // enabled falls back to "true" when absent, while the two durations below
                        // fall back to their current values.
                        sessionMgmt.setEnabled(Boolean.parseBoolean(attr(setting, "enabled", "true")));
                        // The default is the value already held, so a missing attribute keeps it.
                        // For example, interval-msec="100" with no expiry-msec gives interval 100
                        // and leaves expiry at 60000, or at whatever an earlier document set.
                        sessionMgmt.setIntervalMSec(Long.parseLong(attr(setting, "interval-msec", Long.toString(sessionMgmt.getIntervalMSec()))));
                        sessionMgmt.setExpiryMSec(Long.parseLong(attr(setting, "expiry-msec", Long.toString(sessionMgmt.getExpiryMSec()))));
                    }
                }
            }
            else if (element.getTagName().equals("provider"))
            {
                Provider provider = new Provider();
                provider.setObjectName(element.getAttribute("object-name"));
                // Every child element of a provider is read as a context entry, whatever its tag;
                // a repeated name overwrites the earlier value.
                for (Element context : children(element))
                {
                    provider.getContext().setProperty(context.getAttribute("name"), context.getAttribute("value"));
                }
                providers.put(name, provider);
            }
            else if (element.getTagName().equals("subject-space"))
            {
                SubjectSpace space = new SubjectSpace();
                for (Element entry : children(element))
                {
                    // Only a tag named include yields an including entry; any other tag, exclude
                    // or not, becomes an excluding one. Entries keep document order.
                    space.addExpression(new SubjectSpace.SubjectSpaceEntry(entry.getTagName().equals("include"), entry.getAttribute("expression")));
                }
                subjectSpaces.put(name, space);
            }
            else if (element.getTagName().equals("channel"))
            {
                Channel channel = new Channel();
                channel.setName(name);
                // Unlike name, a missing subject-space is stored as null rather than as DOM's
                // empty value.
                channel.setSubjectSpace(element.hasAttribute("subject-space") ? element.getAttribute("subject-space") : null);
                for (Element item : children(element))
                {
                    if (item.getTagName().equals("jms"))
                    {
                        channel.getJms().setTopicName(item.getAttribute("topic-name"));
                    }
                    else if (item.getTagName().equals("batched-service"))
                    {
                        BatchedService service = new BatchedService();
                        // interval-msec has no default: a missing or non-numeric value makes
                        // parseLong throw NumberFormatException.
                        service.setIntervalMSec(Long.parseLong(item.getAttribute("interval-msec")));
                        // count stays null when absent, leaving only the interval to trigger a
                        // send.
                        service.setCount(item.hasAttribute("count") ? Integer.valueOf(item.getAttribute("count")) : null);
                        // With several batched-service elements in one channel, the last one read
                        // becomes the service.
                        channel.setService(service);
                    }
                }
                // Added even when the channel has no jms or batched-service child; its topic name
                // and service then stay unset.
                channels.add(channel);
            }
        }
        return this;
    }

    /**
     * Separates an absent attribute, which gets the default, from one present with empty text,
     * which is returned as is.
     */
    private static String attr(Element element, String name, String defaultValue)
    {
        return element.hasAttribute(name) ? element.getAttribute(name) : defaultValue;
    }

    /**
     * Collects the direct element children in document order and drops text, whitespace and
     * comment nodes, so callers can cast and compare tags safely.
     */
    private static List<Element> children(Element parent)
    {
        List<Element> result = new ArrayList<Element>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++)
        {
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE)
            {
                result.add((Element) nodes.item(i));
            }
        }
        return result;
    }

    /**
     * General settings of the push service.
     */
    public static class Settings
    {
        /**
         * All four parts are final and created up front, so the getters never return null.
         */
        private final PushProvider pushProvider = new PushProvider();
        private final TimerSettings timerSettings = new TimerSettings();
        private final WorkQueue workQueue = new WorkQueue();
        private final SessionMgmt sessionMgmt = new SessionMgmt();

        public PushProvider getPushProvider()
        {
            return pushProvider;
        }

        public TimerSettings getTimerSettings()
        {
            return timerSettings;
        }

        public WorkQueue getWorkQueue()
        {
            return workQueue;
        }

        public SessionMgmt getSessionMgmt()
        {
            return sessionMgmt;
        }
    }

    /**
     * Names the provider, among the configured ones, that the push service publishes through.
     */
    public static class PushProvider
    {
        /**
         * Stays null unless a push-provider element is read.
         */
        private String providerName;

        public String getProviderName()
        {
            return providerName;
        }

        public void setProviderName(String providerName)
        {
            this.providerName = providerName;
        }
    }

    /**
     * Session expiry: sessions not renewed within the expiry are removed, checked every interval.
     */
    public static class SessionMgmt
    {
        /**
         * These starting values are what configure keeps for a session-mgmt element that omits
         * interval-msec or expiry-msec.
         */
        private boolean enabled = true;
        private long intervalMSec = 10000;
        private long expiryMSec = 60000;

        public boolean isEnabled()
        {
            return enabled;
        }

        public void setEnabled(boolean enabled)
        {
            this.enabled = enabled;
        }

        public long getIntervalMSec()
        {
            return intervalMSec;
        }

        public void setIntervalMSec(long intervalMSec)
        {
            this.intervalMSec = intervalMSec;
        }

        public long getExpiryMSec()
        {
            return expiryMSec;
        }

        public void setExpiryMSec(long expiryMSec)
        {
            this.expiryMSec = expiryMSec;
        }
    }
}
