/*
 * Exposes one EPL statement to JMX: its text, state, event type, subscriber and current contents.
 * Listener MBean object names are kept in a copy-on-write set, so getListeners can read it while
 * other threads add or remove entries. A single stream-notifier MBean per statement is created on
 * the first subscription and shared by the subscriber ids in a set. It is unregistered when the
 * last subscriber leaves, and both operations are synchronized on this object. Safe iteration
 * reads rows under the statement's safe iterator, with property getters built lazily on first use.
 */
package com.espertech.esper.jmx.agent;

import com.espertech.esper.client.EPStatement;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventPropertyGetter;
import com.espertech.esper.client.SafeIterator;
import com.espertech.esper.core.service.EPStatementSPI;
import com.espertech.esper.jmx.agent.util.EventTypeRenderer;
import com.espertech.esper.jmx.agent.util.InternalObjectNameUtil;
import com.espertech.esper.jmx.agent.util.QueryTabularRenderer;
import com.espertech.esper.jmx.mbean.StatementMBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.management.ObjectName;
import javax.management.openmbean.TabularData;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implementation of a MBean to obtain statistic and state values for a particular statement.
 */
public class StatementMBeanImpl implements StatementMBean
{
	/**
	 * Shared logger for registration and subscriber events.
	 */
	private static Log log = LogFactory.getLog(StatementMBeanImpl.class);
	private final EPStatement statement;
	private final ServiceContext serviceContext;
	private final Set<ObjectName> listeners;
	private EsperJMX esperJMX;
	private StmtStreamNotifierType1MBeanImpl notifierType1;
	/**
	 * Subscriber ids currently sharing the notifier. The plain HashSet is only touched inside the
	 * two synchronized notifier methods.
	 */
	private Set<String> notifierType1Subscribers;
	/**
	 * Volatile so that initializeGetters can check it outside the lock; it stays null until the
	 * first safe iteration.
	 */
	private volatile EventPropertyGetter[] getters;
	
	/**
	 * Ctor.
	 * @param statement statement instance to represent as mbean
	 * @param serviceContext service handles
	 * @param esperJMX listeners to the mbeans
	 */
	public StatementMBeanImpl(EPStatement statement, ServiceContext serviceContext, EsperJMX esperJMX)
	{
		this.statement = statement;
		this.serviceContext = serviceContext;
		this.esperJMX = esperJMX;
		this.listeners = new CopyOnWriteArraySet<ObjectName>();
		this.notifierType1Subscribers = new HashSet<String>();
	}
	
	public int getStatementId()
	{
		return ((EPStatementSPI) statement).getStatementId();
	}

	public String getText()
	{
		return this.statement.getText();
	}

	public String getName()
	{
		return this.statement.getName();
	}
	
	public long getTimeLastStateChange()
	{
		return this.statement.getTimeLastStateChange();
	}

	public String getState()
	{
		return this.statement.getState().toString();
	}

	public boolean isPattern()
	{
		return this.statement.isPattern();
	}

	public String[][] getEventType()
	{
		return EventTypeRenderer.getPropertyNamesAndTypes(statement.getEventType());
	}
	
	public ObjectName[] getListeners()
	{
		return listeners.toArray(new ObjectName[0]);
	}

	/**
	 * Renders the subscriber as class name plus "@" and its hash code, or null when none is set.
	 */
	public String getSubscriber()
	{
		if(this.statement.getSubscriber() != null)
		{
			return this.statement.getSubscriber().getClass().getName() + "@" + this.statement.getSubscriber().hashCode();
		}
		return null;
	}
	
	/**
	 * There is at most one notifier MBean per statement, shared by every subscriber. Later
	 * subscribers can widen the insert and remove flags but never narrow them. A failed
	 * registration is thrown to the caller and records no subscriber id.
	 */
	public synchronized void addStreamNotifierType1(String subscriberId, boolean notifyInsertStream, boolean notifyRemoveStream)
	{
		if(notifierType1 == null)
		{
			try
			{
				ObjectName objectName = InternalObjectNameUtil.toResultObjectName(serviceContext.getDomainName(), statement);
				notifierType1 = new StmtStreamNotifierType1MBeanImpl(objectName, statement, true, serviceContext.getNotificationThreadPool(), notifyInsertStream, notifyRemoveStream);
				log.info("Registering statement notifier mbean with object name " + objectName + " for subscriber " + subscriberId);
				serviceContext.getMbs().registerMBean(notifierType1, objectName);
				esperJMX.addStatementNotifierMBean(objectName);
			}
			catch(Exception e)
			{
				log.error("Error registering mbean", e);
				if(notifierType1 != null)
				{
					notifierType1.destroy();
				}
				notifierType1 = null;
				throw new RuntimeException("Error registering statement notifier mbean: " + e.getMessage(), e);
			}
		}
		else
		{
			log.info("Statement notifier mbean has already been registered for statement " + statement.getName() + ", adding subscriber " + subscriberId);
			notifierType1.setNotifyInsertStream(notifierType1.isNotifyInsertStream() | notifyInsertStream);
			notifierType1.setNotifyRemoveStream(notifierType1.isNotifyRemoveStream() | notifyRemoveStream);
		}
		// A repeated id is stored once, so a single removal of that id drops it.
		notifierType1Subscribers.add(subscriberId);
	}
	
	/**
	 * Returns at once when no notifier exists. Otherwise it removes the id, and only an empty
	 * subscriber set leads to destroying and unregistering the MBean. Unregistration errors are
	 * logged, not rethrown.
	 */
	public synchronized void removeStreamNotifierType1(String subscriberId)
	{
		if(notifierType1 == null)
		{
			return;
		}
		
		log.info("StmtStreamNotifierType1MBean has removed for subscriber " + subscriberId);
		
		notifierType1Subscribers.remove(subscriberId);
		if(notifierType1Subscribers.isEmpty())
		{
			log.info("StmtStreamNotifierType1MBean has no more subscribers, unregistering mbean");
			try
			{
				notifierType1.destroy();
				serviceContext.getMbs().unregisterMBean(notifierType1.getObjectName());
				this.esperJMX.removeStatementNotifierMBean(notifierType1.getObjectName());
				notifierType1 = null;
			}
			catch(Exception e)
			{
				log.error("Error unregistering mbean", e);
			}
		}
	}
	
	/**
	 * Copies up to maxRows events into rows of property values, in the order given by the getters;
	 * a negative maxRows reads everything. The limit is checked before next(), so maxRows 0
	 * returns an empty array without reading any event.
	 */
	public Object[][] safeIterateType1(int maxRows)
	{
		initializeGetters();
		
		ArrayList<Object[]> rows = new ArrayList<Object[]>();
		String[] propertyNames = this.statement.getEventType().getPropertyNames();
		SafeIterator<EventBean> it = this.statement.safeIterator();
		try
		{
			while(it.hasNext())
			{
				if(maxRows >= 0)
				{
					if(rows.size() >= maxRows)
					{
						break;
					}
				}
				EventBean event = it.next();
				Object[] row = new Object[propertyNames.length];
				for(int i = 0; i < getters.length; i++)
				{
					Object value = getters[i].get(event);
					row[i] = value;
				}
				rows.add(row);
			}
		}
		finally
		{
			// Closing in finally releases the iterator even when a getter throws part way through.
			it.close();
		}
		return rows.toArray(new Object[rows.size()][]);
	}

	/**
	 * Collects up to maxRows events (all of them when negative) and hands them to
	 * QueryTabularRenderer.
	 */
	public TabularData safeIterateType2(int maxRows)
	{
		initializeGetters();
		
		// Initial list capacity: maxRows when it is between 1 and 1023, otherwise 1024. For
		// example maxRows 50 allocates 50, while 0, -1 or 5000 allocate 1024.
		int maxAlloc = 1024;
		if((maxRows > 0) && (maxRows < 1024))
		{
			maxAlloc = maxRows;
		}
		ArrayList<EventBean> events = new ArrayList<EventBean>(maxAlloc);
		SafeIterator<EventBean> it = this.statement.safeIterator();
		try
		{
			while(it.hasNext())
			{
				if(maxRows >= 0)
				{
					if(events.size() >= maxRows)
					{
						break;
					}
				}
				EventBean event = it.next();
				events.add(event);
			}
		}
		finally
		{
			it.close();
		}

		EventPropertyGetter[] getters = GetterUtility.getGetters(this.statement.getEventType());
		return QueryTabularRenderer.renderTable(this.statement.getEventType(), events.toArray(new EventBean[events.size()]), getters, maxRows);
	}

	protected Set<ObjectName> getListenersObjectName()
	{
		return listeners;
	}
	
	/**
	 * Adds a listener.
	 */
	public void addListener(ObjectName listener)
	{
		listeners.add(listener);
	}

	public void removeListener(ObjectName listener)
	{
		listeners.remove(listener);
	}
	
	protected void removeAllListeners()
	{
		 listeners.clear();
	}
	
	/**
	 * Double-checked initialization: the unsynchronized null test avoids locking once the getters
	 * exist, and the second test inside the lock stops two threads from both building them.
	 */
	private void initializeGetters()
	{
		if(getters == null)
		{
			synchronized(this)
			{
				if(getters == null)
				{
					getters = GetterUtility.getGetters(this.statement.getEventType());
				}
			}
		}
	}
}
