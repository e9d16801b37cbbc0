package com.espertech.esper.ceppushsvc.client.config;

/**
 * A publishing channel: the subject space it serves, its JMS topic and its sending service.
 */
public class Channel
{
    private String name;
    private String subjectSpace;
    private Jms jms = new Jms();
    private Object service;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getSubjectSpace()
    {
        return subjectSpace;
    }

    public void setSubjectSpace(String subjectSpace)
    {
        this.subjectSpace = subjectSpace;
    }

    public Jms getJms()
    {
        return jms;
    }

    /**
     * Returns the sending service, such as a {@link BatchedService}.
     * @return service
     */
    public Object getService()
    {
        return service;
    }

    public void setService(Object service)
    {
        this.service = service;
    }

    /**
     * JMS settings of a channel.
     */
    public static class Jms
    {
        private String topicName;

        public String getTopicName()
        {
            return topicName;
        }

        public void setTopicName(String topicName)
        {
            this.topicName = topicName;
        }
    }
}
