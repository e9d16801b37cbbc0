/*
 * Walks a key iterator lazily. For each key it fetches the element from the Ehcache cache and
 * turns its value into an event through the bean getter, skipping keys that yield nothing. The
 * next field holds one event as a look-ahead buffer shared by hasNext and next, so hasNext may
 * advance the key iterator but repeated calls to it do not.
 */
package com.espertech.esper.distcache.terracotta;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.distcache.common.base.BeanGetter;

import java.util.Iterator;
import java.util.NoSuchElementException;

import net.sf.ehcache.Cache;
import net.sf.ehcache.Element;

public class TerracottaCacheKeyIterator implements Iterator<EventBean> {

    private final BeanGetter beanGetter;
    private final Cache cache;
    private final Iterator keyIterator;

    /**
     * Pending event found by getNext but not yet returned; null means nothing is buffered.
     */
    private EventBean next;

    public TerracottaCacheKeyIterator(BeanGetter beanGetter, Cache cache, Iterator keyIterator) {
        this.beanGetter = beanGetter;
        this.cache = cache;
        this.keyIterator = keyIterator;
    }

    public boolean hasNext() {
        if (next != null) {
            return true;
        }

        getNext();
        return next != null;
    }

    public EventBean next() {
        if (next == null) {
            getNext();
        }
        if (next == null) {
            throw new NoSuchElementException();
        }
        EventBean result = next;
        // Clearing the buffer makes the following hasNext or next call fetch a fresh event instead
        // of returning this one again.
        next = null;
        return result;
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * Leaves next null when the keys run out, and both hasNext and next read that as the end of
     * iteration.
     */
    private void getNext() {

        if (!keyIterator.hasNext()) {
            return;
        }

        // skip keys whose values are gone or do not map to an event
        while (keyIterator.hasNext()) {
            Object nextKey = keyIterator.next();
            Element nextValue = cache.get(nextKey);
            if (nextValue == null || nextValue.getValue() == null) {
                continue;
            }
            EventBean nextBean = beanGetter.valueToBean(nextValue.getValue());
            if (nextBean == null) {
                continue;
            }

            this.next = nextBean;
            break;
        }
    }
}
