/*
 * Backs an Esper virtual data window with a WebSphere ObjectGrid, taken either from the shared
 * cache manager singleton or from a descriptor passed in. Filtered, full-scan and keyed lookups go
 * to lookup objects that receive this window. Each read or write gets a session from the
 * singleton, resolves an ObjectMap, and brackets its work with begin and commit calls, committing
 * in a finally block. Events are converted to and from keys and stored values through getters
 * inherited from the base class.
 */
package com.espertech.esper.distcache.websphere;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventType;
import com.espertech.esper.client.hook.VirtualDataWindowFactoryContext;
import com.espertech.esper.client.hook.VirtualDataWindowLookupContext;
import com.espertech.esper.distcache.common.base.CacheLookup;
import com.espertech.esper.distcache.common.base.KeyGetter;
import com.espertech.esper.distcache.common.base.VDWCacheBase;
import com.espertech.esper.distcache.common.util.CacheType;
import com.ibm.websphere.objectgrid.ObjectGrid;
import com.ibm.websphere.objectgrid.ObjectGridException;
import com.ibm.websphere.objectgrid.ObjectMap;
import com.ibm.websphere.objectgrid.Session;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WebsphereVirtualDW extends VDWCacheBase {
	private static Log log = LogFactory.getLog(WebsphereVirtualDW.class);

	/**
	 * Set by one of the two initialize methods and returned by getCacheInstance; it stays null
	 * until one of them runs.
	 */
	private ObjectGrid objectGrid;

	public WebsphereVirtualDW(VirtualDataWindowFactoryContext context) {
		super(CacheType.WEBSPHERE, context, true);
	}

	public void initializeCacheFromName(String cacheName) {
		if (log.isDebugEnabled()) {
			logDebugIncludeContext("Obtaining ObjectGrid instances");
		}
		objectGrid = WebsphereCacheManagerSingleton.getInstance().getObjectGrid();
	}

	public void initializeCacheFromDescriptor(Object cacheDescriptor) {
		objectGrid = (ObjectGrid) cacheDescriptor;
		if (log.isDebugEnabled()) {
			logDebugIncludeContext("Obtained ObjectGrid instance " + objectGrid);
		}
	}

	public CacheLookup getCacheLookupFiltered(VirtualDataWindowLookupContext lookupContext) {
		return new WebsphereCacheLookupFiltered(this, lookupContext);
	}

	public CacheLookup getCacheLookupFullScan(VirtualDataWindowLookupContext lookupContext) {
		return new WebsphereCacheLookupUnqualified(this);
	}

	public CacheLookup getCacheLookupKeyed(VirtualDataWindowLookupContext desc, int keyNumber) {
		return new WebsphereCacheLookupKeyed(this, keyNumber);
	}

	public Object getCacheInstance() {
		return objectGrid;
	}

	public Class getCacheInstanceFunctionClass() {
		return ObjectGrid.class;
	}

	/**
	 * Looks up each key on its own inside one session and converts every value found to an event;
	 * keys with no stored value are skipped, so the set may hold fewer entries than there are
	 * keys. Here the cache name is used as the map name, whereas update and getCacheIterator
	 * resolve the map by the named window name.
	 */
	public Set<EventBean> getKeyValues(Collection keys) {
		Session session = WebsphereCacheManagerSingleton.getInstance().getSession();
		ObjectMap cache = WebsphereCacheUtil.getObjectMapChecked(super.getCacheName(), session, super.getCacheName());
		if (cache == null) {
			throw new RuntimeException("Invalid cache named '" + super.getCacheName() + "' does not exist");
		}

		WebsphereCacheUtil.beginSessionChecked(session);
		try {
			Set<EventBean> result = new HashSet<EventBean>();
			for (Object key : keys) {
				Object value = cache.get(key);
				if (value == null) {
					continue;
				}
				EventBean event = super.getBeanGetter().valueToBean(value);
				result.add(event);
			}
			return result;
		} catch (ObjectGridException e) {
			// If handleException returns rather than throwing, the caller gets null instead of a
			// partial set.
			WebsphereCacheUtil.handleException("get", e);
			return null;
		} finally {
			WebsphereCacheUtil.commitSessionChecked(session);
		}
	}

	public void addCacheListener() {
		if (log.isDebugEnabled()) {
			logWarnIncludeContext("adding a cache listener is not supported for WebSphere");
		}
	}

	public void removeCacheListener() {
	}

	public void update(EventBean[] newData, EventBean[] oldData) {

		Session session = WebsphereCacheManagerSingleton.getInstance().getSession();
		ObjectMap cache = WebsphereCacheUtil.getObjectMapChecked(super.getContext().getNamedWindowName(), session, super.getCacheName());
		WebsphereCacheUtil.beginSessionChecked(session);

		// Holds events displaced by puts under unique semantics: null when there are none, a
		// single EventBean for one, or a Collection once a second arrives or when oldData must be
		// kept with it.
		Object uniqueRemoveData = null;

		try {
			if (oldData != null) {
				for (EventBean event : oldData) {
					Object key = super.getKeyGetter().getKey(event);
					if (log.isDebugEnabled()) {
						logDebugIncludeContext("remove key " + key);
					}
					cache.remove(key);
				}
			}
			if (newData != null) {
				for (EventBean event : newData) {
					Object key = super.getKeyGetter().getKey(event);

					// with unique semantics, values replaced under the same key are also posted as removed
					if (super.isUniqueSemantics()) {
						// This read comes before the put below, so it sees the value the key held
						// before this event; if the same key appears twice in newData, the second
						// read sees the value put for the first.
						Object removedUnique = cache.get(key);
						if (removedUnique != null) {
							EventBean removedUniqueEvent = getBeanGetter().valueToBean(removedUnique);
							if (removedUniqueEvent != null) {
								if (uniqueRemoveData == null) {
									// The deque starts with all of oldData so that the explicit
									// removals are still posted next to the replaced event; for
									// example, one old event plus one replaced key gives a deque
									// of two.
									if (oldData != null) {
										ArrayDeque<EventBean> events = new ArrayDeque<EventBean>(oldData.length + newData.length);
										for (int i = 0; i < oldData.length; i++) {
											events.add(oldData[i]);
										}
										events.add(removedUniqueEvent);
										uniqueRemoveData = events;
									} else {
										uniqueRemoveData = removedUniqueEvent;
									}
								} else if (uniqueRemoveData instanceof Collection) {
									((Collection) uniqueRemoveData).add(removedUniqueEvent);
								} else {
									// A second displaced event with no oldData: the single bean
									// moves into a deque together with the new one.
									ArrayDeque<EventBean> events = new ArrayDeque<EventBean>(newData.length);
									events.add((EventBean) uniqueRemoveData);
									events.add(removedUniqueEvent);
									uniqueRemoveData = events;
								}
							}
						}
					}

					Object value = super.getValueGetter().beanToValue(event);
					if (value != null) {
						if (log.isDebugEnabled()) {
							logDebugIncludeContext("put key " + key + " value " + value);
						}

						cache.put(key, value);
					}
				}
			}
		} catch (ObjectGridException ex) {
			WebsphereCacheUtil.handleException("remove", ex);
		} finally {
			WebsphereCacheUtil.commitSessionChecked(session);
		}

		// Runs after the commit; oldData is replaced so that the output stream receives the
		// explicit removals plus the displaced values, or a one-element array for a single
		// displaced event.
		if (uniqueRemoveData != null) {
			if (uniqueRemoveData instanceof EventBean) {
				oldData = new EventBean[]{(EventBean) uniqueRemoveData};
			} else {
				Collection<EventBean> events = (Collection<EventBean>) uniqueRemoveData;
				oldData = events.toArray(new EventBean[events.size()]);
			}
		}
		super.getOutputStream().update(newData, oldData);
	}

	public Iterator<EventBean> getCacheIterator() {
		Session session = WebsphereCacheManagerSingleton.getInstance().getSession();
		ObjectMap cache = WebsphereCacheUtil.getObjectMapChecked(super.getContext().getNamedWindowName(), session, super.getCacheName());

		WebsphereCacheUtil.beginSessionChecked(session);
		try {
			// The iterator is obtained before the finally block commits the session.
			return WebsphereCacheUtil.getAllRows(session, super.getBeanGetter(), cache, super.getCacheName()).iterator();
		} finally {
			WebsphereCacheUtil.commitSessionChecked(session);
		}
	}

	public KeyGetter getOverrideKeyGetter(String[] properties, EventType eventType) {
		return null;
	}
}
