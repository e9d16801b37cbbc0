/*
 * Contract with two operations: unmarshal a JMS message into an array of event messages, and
 * register a subscription detail.
 */
package com.espertech.esper.ceppushsvc.client.deserialize;

import com.espertech.esper.eeutil.domain.message.EventMessageBase;
import com.espertech.esper.eeutil.domain.push.SubscriptionDetail;

import javax.jms.JMSException;
import javax.jms.Message;

public interface PushServiceClient
{
    public EventMessageBase[] unmarshal(Message message) throws JMSException;
    public void add(SubscriptionDetail subscriptionDetail);
}
