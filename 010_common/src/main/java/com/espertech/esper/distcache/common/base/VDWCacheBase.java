/*
 * Implements an Esper virtual data window backed by an external cache, configured from annotations
 * on the statement that declares the named window. The constructor reads @ExternalDW,
 * @ExternalDWKey, @ExternalDWValue, @ExternalDWSetting and @ExternalDWListener. From them it
 * chooses the key, value and bean converters, the iterate and listener flags, an optional dispatch
 * thread pool and the cache instance, and it resolves optional close and lookup-completed
 * single-row functions. Subclasses supply the cache-specific hooks, and the constructor calls
 * several of them before it returns, so those hooks cannot rely on fields that the subclass
 * constructor assigns. getLookup picks a lookup strategy for each querying statement.
 * Cache-listener events enter the engine through cacheListenerDispatch, and a stop-window event
 * unregisters the listener, closes the cache and shuts down the pool.
 */
package com.espertech.esper.distcache.common.base;

import com.espertech.esper.client.ConfigurationException;
import com.espertech.esper.client.EPServiceProviderManager;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventBeanFactory;
import com.espertech.esper.client.EventType;
import com.espertech.esper.client.annotation.ExternalDW;
import com.espertech.esper.client.annotation.ExternalDWKey;
import com.espertech.esper.client.annotation.ExternalDWListener;
import com.espertech.esper.client.annotation.ExternalDWQuery;
import com.espertech.esper.client.annotation.ExternalDWSetting;
import com.espertech.esper.client.annotation.ExternalDWValue;
import com.espertech.esper.client.hook.VirtualDataWindow;
import com.espertech.esper.client.hook.VirtualDataWindowEvent;
import com.espertech.esper.client.hook.VirtualDataWindowEventStopWindow;
import com.espertech.esper.client.hook.VirtualDataWindowFactoryContext;
import com.espertech.esper.client.hook.VirtualDataWindowLookup;
import com.espertech.esper.client.hook.VirtualDataWindowLookupContext;
import com.espertech.esper.client.hook.VirtualDataWindowLookupFieldDesc;
import com.espertech.esper.client.hook.VirtualDataWindowOutStream;
import com.espertech.esper.collection.Pair;
import com.espertech.esper.core.service.EPRuntimeSPI;
import com.espertech.esper.distcache.common.context.CacheCloseContext;
import com.espertech.esper.distcache.common.context.CacheLookupCompletedContext;
import com.espertech.esper.distcache.common.context.CacheLookupContext;
import com.espertech.esper.distcache.common.context.CacheOpenContext;
import com.espertech.esper.distcache.common.observer.CacheLookupCompletedObserver;
import com.espertech.esper.distcache.common.observer.NamedWindowStopObserver;
import com.espertech.esper.distcache.common.util.CacheType;
import com.espertech.esper.epl.annotation.AnnotationUtil;
import com.espertech.esper.epl.core.EngineImportSingleRowDesc;
import com.espertech.esper.util.JavaClassHelper;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Virtual data window implementation using various cache implementations.
 */
public abstract class VDWCacheBase implements VirtualDataWindow {

    private static Log log = LogFactory.getLog(VDWCacheBase.class);

    /**
     * Factory context of the named window, supplying the statement annotations, window name, event
     * type, event factory and the method resolution service used to find single-row functions.
     */
    private final VirtualDataWindowFactoryContext context;
    private final KeyGetter keyGetter;
    private final ValueGetter valueGetter;
    private final BeanGetter beanGetter;
    private final String cacheName;
    private final boolean enableIterate;
    private final boolean enableCacheListener;
    /**
     * Runtime of the engine whose URI the window's statement carries; after events are pushed to
     * the output stream, its thread work queue is processed and it is told to dispatch so that
     * engine listeners fire.
     */
    private final EPRuntimeSPI engineRuntimeSPI;

    private final NamedWindowStopObserver namedWindowStopObserver;
    private final CacheLookupCompletedObserver cacheLookupCompletedObserver;
    /**
     * Trimmed key property name, set only when the key comes from property or propertyNames; it
     * stays null for function keys and for GIGASPACES. getLookup compares it with the query's hash
     * fields to decide whether a keyed lookup applies.
     */
    private final String optionalKeyPropertyName;

    private final BlockingQueue<Runnable> listenerDispatchRunnables;
    private final ThreadPoolExecutor listenerDispatchThreadpool;
    private final boolean isUniqueSemantics;

    /**
     * Stream of the engine that listener-originated events are written to, assigned later through
     * setOutputStream.
     */
    private VirtualDataWindowOutStream outputStream;

    /**
     * Class that the object returned by the open function must be or extend; resolveMethod checks
     * the function's declared return type against it.
     */
    public abstract Class getCacheInstanceFunctionClass();
    public abstract void initializeCacheFromDescriptor(Object functionReturnValue);
    /**
     * Used instead of initializeCacheFromDescriptor when no open function is configured.
     */
    public abstract void initializeCacheFromName(String cacheName);
    public abstract CacheLookup getCacheLookupFiltered(VirtualDataWindowLookupContext lookupContext);
    public abstract CacheLookup getCacheLookupFullScan(VirtualDataWindowLookupContext lookupContext);
    /**
     * indexedProperty is the position, within the lookup context's hash fields, of the field whose
     * property equals the key property.
     */
    public abstract CacheLookup getCacheLookupKeyed(VirtualDataWindowLookupContext lookupContext, int indexedProperty);
    public abstract Set<EventBean> getKeyValues(Collection keys);
    public abstract Iterator<EventBean> getCacheIterator();
    public abstract void addCacheListener();
    public abstract void removeCacheListener();
    /**
     * The returned instance is what the close function receives on window stop.
     */
    public abstract Object getCacheInstance();
    /**
     * A non-null result replaces the default KeyGetterProperty. With a null result, only a single
     * key property can be used.
     */
    public abstract KeyGetter getOverrideKeyGetter(String[] properties, EventType eventType);

    protected VDWCacheBase(CacheType cacheType, VirtualDataWindowFactoryContext context, boolean enableIterateDefault) throws ConfigurationException {
        this.context = context;
        this.engineRuntimeSPI = (EPRuntimeSPI) EPServiceProviderManager.getProvider(context.getStatementContext().getEngineURI()).getEPRuntime();

        // obtain extension annotation
        ExternalDW cache = (ExternalDW) AnnotationUtil.findAnnotation(context.getStatementContext().getAnnotations(), ExternalDW.class);
        // @ExternalDW is the one mandatory annotation, because it supplies the cache name and the
        // unique, open and close settings.
        if (cache == null) {
            throw new ConfigurationException("The @ExternalDW annotation is missing");
        }

        this.isUniqueSemantics = cache.unique();
        this.cacheName = cache.name();

        if (log.isInfoEnabled()) {
            log.info("Initializing named window '" + context.getNamedWindowName() + "' cache type " + cacheType + " cache name '" + cacheName + "'");
        }

        // determine key getter
        ExternalDWKey cacheKey = (ExternalDWKey) AnnotationUtil.findAnnotation(context.getStatementContext().getAnnotations(), ExternalDWKey.class);
        // Every cache type except GIGASPACES needs an explicit key annotation.
        if (cacheKey == null && (cacheType != CacheType.GIGASPACES)) {
            throw new ConfigurationException("Missing ExternalDWKey annotation");
        }

        // For GIGASPACES any key annotation is ignored, leaving both key fields null, so getLookup
        // never picks a keyed lookup for that type.
        if (cacheKey == null || cacheType == CacheType.GIGASPACES) {
            keyGetter = null;
            optionalKeyPropertyName = null;
        } else {

            // The key sources are tried in a fixed precedence: a non-blank property first, then a
            // non-empty propertyNames, then a non-blank function. If none is present, the
            // annotation is rejected.
            if (cacheKey.property() != null && !cacheKey.property().trim().isEmpty()) {
                if (log.isDebugEnabled()) {
                    log.debug("Using cache key getter based on property '" + cacheKey.property() + "'");
                }
                KeyGetter getter = getOverrideKeyGetter(new String[] {cacheKey.property()}, context.getEventType());
                if (getter != null) {
                    keyGetter = getter;
                }
                else {
                    keyGetter = new KeyGetterProperty(cacheKey.property().trim(), context.getEventType());
                }
                optionalKeyPropertyName = cacheKey.property().trim();
            }
            else if (cacheKey.propertyNames() != null && cacheKey.propertyNames().length != 0) {
                if (log.isDebugEnabled()) {
                    log.debug("Using cache key getter based on property '" + Arrays.toString(cacheKey.propertyNames()) + "'");
                }
                KeyGetter getter = getOverrideKeyGetter(cacheKey.propertyNames(), context.getEventType());
                if (getter != null) {
                    keyGetter = getter;
                }
                else {
                    // Several names are accepted only when the subclass override builds a getter
                    // for them. For example, propertyNames {"a","b"} with a null override throws
                    // here.
                    if (cacheKey.propertyNames().length > 1) {
                        throw new ConfigurationException("@ExternalDWKey annotation with multiple property names is not supported by the cache implementation");
                    }
                    keyGetter = new KeyGetterProperty(cacheKey.propertyNames()[0].trim(), context.getEventType());
                }
                // Only the first name is recorded, so with {"a","b"} getLookup treats "a" alone as
                // the key property.
                optionalKeyPropertyName = cacheKey.propertyNames()[0].trim();
            }
            else if (cacheKey.function() != null && !cacheKey.function().trim().isEmpty()) {
                // The key function must take a single Object parameter. Its return type is not
                // checked, because the expected return passed to resolveMethod is null.
                Method method = getCacheKeyFunction(cacheKey.function());
                if (log.isDebugEnabled()) {
                    log.debug("Using cache key based on single-row function '" + cacheKey.function() + "'");
                }
                keyGetter = new KeyGetterSingleRowFunc(cacheKey.function(), context.getNamedWindowName(), method);
                optionalKeyPropertyName = null;
            }
            else
            {
                throw new ConfigurationException("@ExternalDWKey annotation does not specify any key property or function");
            }
        }

        // determine bean-from-event and event-from-bean methods
        ExternalDWValue cacheValue = (ExternalDWValue) AnnotationUtil.findAnnotation(context.getStatementContext().getAnnotations(), ExternalDWValue.class);
        // Bean-to-value conversion uses the configured single-row function when one is named, and
        // otherwise the event's underlying object.
        if (cacheValue != null && cacheValue.functionBeanToValue() != null && !cacheValue.functionBeanToValue().trim().isEmpty()) {
            if (log.isDebugEnabled()) {
                log.debug("Using cache bean-to-value conversion based on single-row function '" + cacheValue.functionBeanToValue() + "'");
            }
            Method method = getCacheValueGetterFunction(cacheValue.functionBeanToValue());
            valueGetter = new ValueGetterSingleRowFunc(cacheValue.functionBeanToValue(), context.getNamedWindowName(), method);
        }
        else {
            if (log.isDebugEnabled()) {
                log.debug("Using cache bean-to-value conversion based on underlying");
            }
            valueGetter = new ValueGetterUnderlying(context.getNamedWindowName());
        }

        // Value-to-bean conversion likewise uses a function taking (Object, EventBeanFactory) or
        // falls back to the underlying object. Both variants build events with the window's event
        // factory.
        if (cacheValue != null && cacheValue.functionValueToBean() != null && !cacheValue.functionValueToBean().trim().isEmpty()) {
            if (log.isDebugEnabled()) {
                log.debug("Using cache value-to-bean conversion based on single-row function '" + cacheValue.functionValueToBean() + "'");
            }
            Method method = getCacheBeanGetterFunction(cacheValue.functionValueToBean());
            beanGetter = new BeanGetterSingleRowFunc(cacheValue.functionValueToBean(), context.getNamedWindowName(), method, context.getEventFactory());
        }
        else {
            if (log.isDebugEnabled()) {
                log.debug("Using cache value-to-bean conversion based on underlying");
            }
            beanGetter = new BeanGetterUnderlying(context.getNamedWindowName(), context.getEventFactory());
        }

        // determine iterator flag
        ExternalDWSetting cacheSetting = (ExternalDWSetting) AnnotationUtil.findAnnotation(context.getStatementContext().getAnnotations(), ExternalDWSetting.class);
        // A present @ExternalDWSetting decides iterability by its own iterable value, overriding
        // enableIterateDefault in either direction.
        if (cacheSetting != null) {
            enableIterate = cacheSetting.iterable();
        }
        else {
            enableIterate = enableIterateDefault;
        }

        // determine cache listener enabled flag
        ExternalDWListener cacheListener = (ExternalDWListener) AnnotationUtil.findAnnotation(context.getStatementContext().getAnnotations(), ExternalDWListener.class);
        // The mere presence of @ExternalDWListener enables cache-listener callbacks; threaded only
        // chooses where the engine dispatch runs.
        if (cacheListener != null) {
            enableCacheListener = true;
            if (cacheListener.threaded()) {
                if (log.isDebugEnabled()) {
                    logDebugIncludeContext("starting " + cacheListener.numThreads() + " threads for cache-listener engine dispatch");
                }
                listenerDispatchRunnables = new LinkedBlockingQueue<Runnable>();
                VDWCacheListenerDispatchThreadFactory threadFactory = new VDWCacheListenerDispatchThreadFactory(context.getStatementContext().getEngineURI(), context.getNamedWindowName(), cacheName);
                // Core and maximum size are both numThreads, so the pool never grows beyond its
                // prestarted threads, and the keep-alive setting does not retire any of them.
                listenerDispatchThreadpool = new ThreadPoolExecutor(cacheListener.numThreads(), cacheListener.numThreads(), 60000, TimeUnit.SECONDS, listenerDispatchRunnables, threadFactory);
                listenerDispatchThreadpool.prestartAllCoreThreads();
            }
            else {
                if (log.isDebugEnabled()) {
                    logDebugIncludeContext("cache-listener engine dispatch to take place in the cache product event thread");
                }
                listenerDispatchRunnables = null;
                listenerDispatchThreadpool = null;
            }
        }
        else {
            listenerDispatchRunnables = null;
            listenerDispatchThreadpool = null;
            enableCacheListener = false;
        }

        // determine cache instance
        if (cache.functionOpen() != null && !cache.functionOpen().trim().isEmpty()) {
            if (log.isDebugEnabled()) {
                log.debug("Obtaining cache instance from single-row function '" + cache.functionOpen() + "'");
            }
            Object cacheInstance = invokeCacheOpenFunction(cacheName, cache.functionOpen(), getCacheInstanceFunctionClass());
            initializeCacheFromDescriptor(cacheInstance);
        }
        else {
            if (log.isDebugEnabled()) {
                log.debug("Obtaining cache instance by name '" + cacheName + "'");
            }
            initializeCacheFromName(cacheName);
        }

        // determine window stop callback
        if (cache.functionClose() != null && !cache.functionClose().trim().isEmpty()) {
            // The close function is resolved now, so a misnamed function fails at window creation
            // rather than at stop.
            Method cacheCloseMethod = getCacheClose(cache.functionClose());
            namedWindowStopObserver = new NamedWindowStopObserver(cache.functionClose(), context.getNamedWindowName(), cacheCloseMethod);
        }
        else {
            namedWindowStopObserver = null;
        }

        // determine cache query complete method
        if (cacheSetting != null && cacheSetting.functionLookupCompleted() != null && !cacheSetting.functionLookupCompleted().trim().isEmpty()) {
            Method cacheLookupCompleteMethod = getCacheLookupCompletedFunction(cacheSetting.functionLookupCompleted());
            cacheLookupCompletedObserver = new CacheLookupCompletedObserver(cacheSetting.functionLookupCompleted(), context.getNamedWindowName(), cacheLookupCompleteMethod);
        }
        else {
            cacheLookupCompletedObserver = null;
        }

        // register for callbacks
        if (enableCacheListener) {
            // The listener is registered last, once the cache instance and dispatch pool exist, so
            // that callbacks arriving immediately find everything configured.
            addCacheListener();
        }

        if (log.isInfoEnabled()) {
            log.info("Initialization completed for named window '" + context.getNamedWindowName() + "' with" +
                " enableCacheListener=" + enableCacheListener +
                " enableIterate=" + enableIterate +
                " unique=" + isUniqueSemantics);
        }
    }

    public final VirtualDataWindowLookup getLookup(VirtualDataWindowLookupContext lookupContext) {

        if (log.isDebugEnabled()) {
            log.debug("Obtaining lookup handler for client statement name '" + CommonCacheUtil.getQueryStatementInfo(lookupContext) + "' id " + lookupContext.getStatementId() +
                    " annotations " + Arrays.toString(lookupContext.getStatementAnnotations()));
        }

        CacheLookup cacheLookup;
        // These annotations belong to the statement querying the window, not to the statement
        // declaring it.
        ExternalDWQuery cacheQuery = (ExternalDWQuery) AnnotationUtil.findAnnotation(lookupContext.getStatementAnnotations(), ExternalDWQuery.class);

        if (cacheQuery != null && cacheQuery.functionKeys() != null && !cacheQuery.functionKeys().trim().isEmpty()) {
            if (log.isDebugEnabled()) {
                log.debug("Found @" + ExternalDWQuery.class.getSimpleName() + " annotation with functionKeys attribute, using single-row function '" +
                        cacheQuery.functionKeys() + "' to provide key collection for cache lookups");
            }
            Method method = getCacheQueryFunction(cacheQuery.functionKeys());
            cacheLookup =  new CacheLookupFunctionKeyset(cacheQuery.functionKeys(), method, this, lookupContext);
        }
        else if (cacheQuery != null && cacheQuery.functionValues() != null && !cacheQuery.functionValues().trim().isEmpty()) {
            if (log.isDebugEnabled()) {
                log.debug("Found @" + ExternalDWQuery.class.getSimpleName() + " annotation with functionValues, using single-row function '" +
                    cacheQuery.functionValues() + "' to provide value collection as the cache lookup result");
            }
            Method method = getCacheQueryFunction(cacheQuery.functionValues());
            cacheLookup = new CacheLookupFunctionValueset(cacheQuery.functionValues(), method, this, lookupContext);
        }
        else if (lookupContext.getHashFields().isEmpty() && lookupContext.getBtreeFields().isEmpty()) {
            if (log.isDebugEnabled()) {
                logDebugIncludeContext("using unqualified (iterate-all) lookup handler for query statement '" + CommonCacheUtil.getQueryStatementInfo(lookupContext) + "'");
            }
            cacheLookup = getCacheLookupFullScan(lookupContext);
        }
        else {
            // -1 means the key property is not among the hash fields. It stays -1 when
            // optionalKeyPropertyName is null, so function-based and GIGASPACES keys always fall
            // through to a filtered lookup.
            int indexedProperty = -1;
            if (optionalKeyPropertyName != null) {
                for (int i = 0; i < lookupContext.getHashFields().size(); i++) {
                    if (lookupContext.getHashFields().get(i).getPropertyName().equals(optionalKeyPropertyName)) {
                        indexedProperty = i;
                        break;
                    }
                }
            }

            if (indexedProperty != -1) {
                if (log.isDebugEnabled()) {
                    logDebugIncludeContext("using key-based lookup handler for query statement '" + CommonCacheUtil.getQueryStatementInfo(lookupContext) + "'");
                }
                cacheLookup = getCacheLookupKeyed(lookupContext, indexedProperty);
            }
            else {
                if (log.isDebugEnabled()) {
                    logDebugIncludeContext("using cache-filter-query lookup handler for query statement '" + CommonCacheUtil.getQueryStatementInfo(lookupContext) + "'");
                }
                cacheLookup = getCacheLookupFiltered(lookupContext);
            }
        }

        // Every strategy is wrapped the same way so that the lookup-completed observer applies
        // whichever branch was taken.
        return new VDWCacheLookup(cacheLookup, cacheLookupCompletedObserver, lookupContext, context);
    }

    public void setOutputStream(VirtualDataWindowOutStream streamCallback) {
        this.outputStream = streamCallback;
    }

    public VirtualDataWindowOutStream getOutputStream() {
        return outputStream;
    }

    public VirtualDataWindowFactoryContext getContext() {
        return context;
    }

    public KeyGetter getKeyGetter() {
        return keyGetter;
    }

    public String getCacheName() {
        return cacheName;
    }

    public ValueGetter getValueGetter() {
        return valueGetter;
    }

    public BeanGetter getBeanGetter() {
        return beanGetter;
    }

    public boolean isUniqueSemantics() {
        return isUniqueSemantics;
    }

    /**
     * The resolved method is invoked with a null target, so the open function has to be static.
     * Resolution failures and any exception from invocation are both reported as
     * ConfigurationException.
     */
    private Object invokeCacheOpenFunction(String cacheName, String function, Class expectedReturnValue) throws ConfigurationException {
        String message = "Failed to resolve single-row function by name '" + function + "' taking a single " + CacheOpenContext.class.getName() + "-type parameter and returning " + expectedReturnValue.getName();
        Method method = resolveMethod(function, message, new Class[] {CacheOpenContext.class}, expectedReturnValue);

        if (log.isDebugEnabled()) {
            log.debug("Invoking cache-open function " + method.getDeclaringClass().getName() + "." + method.getName() + "'");
        }
        try {
            return method.invoke(null, new CacheOpenContext(context.getNamedWindowName(), cacheName));
        } catch (Exception e) {
            throw new ConfigurationException("Exception invoking single-row function by name '" + function + "': " + e.getMessage(), e);
        }
    }

    /**
     * When iteration is disabled an empty iterator is returned and the cache is not touched at
     * all.
     */
    public final Iterator<EventBean> iterator() {
        if (enableIterate) {
            if (log.isDebugEnabled()) {
                log.debug("Full iteration of named window '" + context.getNamedWindowName() + "' cache '" + cacheName + "'");
            }
            return getCacheIterator();
        }
        else {
            return Collections.<EventBean>emptySet().iterator();
        }
    }

    public boolean isEnableCacheListener() {
        return enableCacheListener;
    }

    /**
     * With a thread pool, the batch is queued and this method returns at once. Without one, the
     * events go to the engine in the calling cache-product thread: the output stream is updated
     * first, and then the thread work queue is processed and dispatched, so listeners fire before
     * this method returns.
     */
    public void cacheListenerDispatch(EventBean[] added, EventBean[] removed) {
        if (listenerDispatchRunnables != null) {
            if (log.isDebugEnabled()) {
                log.debug("Submitting incoming cache-listener event work unit to queue, size is " + listenerDispatchRunnables.size());
            }
            listenerDispatchRunnables.add(new VDWCacheListenerDispatchRunnable(this, added, removed));
        }
        else {
            outputStream.update(added, removed);
            engineRuntimeSPI.processThreadWorkQueue();
            engineRuntimeSPI.dispatch();
        }
    }

    public EPRuntimeSPI getEngineRuntimeSPI() {
        return engineRuntimeSPI;
    }

    /**
     * Only the stop-window event is acted on; any other event type is ignored. The listener is
     * removed first so no new callbacks arrive, then the close function gets the cache instance,
     * then the pool is shut down and waited on for up to five seconds to finish queued batches.
     */
    public final void handleEvent(VirtualDataWindowEvent event) {
        if (event instanceof VirtualDataWindowEventStopWindow) {
            if (log.isDebugEnabled()) {
                log.debug("Handling named window stop/destroy for named window '" + context.getNamedWindowName() + "' cache '" + cacheName + "'");
            }

            if (enableCacheListener) {
                removeCacheListener();
            }

            if (namedWindowStopObserver != null) {
                namedWindowStopObserver.handleClose(getCacheInstance());
            }

            if (listenerDispatchThreadpool != null) {
                logDebugIncludeContext("Shutting down threadpool");
                listenerDispatchThreadpool.shutdown();
                try {
                    listenerDispatchThreadpool.awaitTermination(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // An interruption while waiting is only logged, and the stop handling ends
                    // normally.
                    log.info(e);
                }
            }
        }
    }

    /**
     * Only logs; cache cleanup happens in handleEvent on the stop-window event.
     */
    public final void destroy() {
        if (log.isInfoEnabled()) {
            log.info("Destroyed named window '" + context.getNamedWindowName() + "'");
        }
    }

    private Method getCacheClose(String function) throws ConfigurationException {
        String message = "Failed to resolve single-row function by name '" + function + "' taking a single " + CacheCloseContext.class.getName() + "-type parameter";
        // Passing null as the expected return means any return type, including void, is accepted.
        return resolveMethod(function, message, new Class[] {CacheCloseContext.class}, null);
    }

    private Method getCacheKeyFunction(String function) throws ConfigurationException {
        String message = "Failed to resolve single-row function by name '" + function + "' taking a single Object-type parameter and returning an Object";
        return resolveMethod(function, message, new Class[] {Object.class}, null);

    }
    private Method getCacheValueGetterFunction(String function) throws ConfigurationException {
        String message = "Failed to resolve single-row function by name '" + function + "' taking a single EventBean-type parameter and returning an Object";
        // The value function takes one EventBean and must declare a return type assignable to
        // Object.
        return resolveMethod(function, message, new Class[] {EventBean.class}, Object.class);
    }

    private Method getCacheBeanGetterFunction(String function) throws ConfigurationException {
        String message = "Failed to resolve single-row function by name '" + function + "' taking a two parameters (Object, EventBeanFactory) and returning EventBean";
        // The bean function takes (Object, EventBeanFactory) and must declare EventBean or a
        // subtype as its return type.
        return resolveMethod(function, message, new Class[] {Object.class, EventBeanFactory.class}, EventBean.class);
    }

    private Method getCacheQueryFunction(String function) throws ConfigurationException {
        String message = "Failed to resolve single-row function by name '" + function + "' taking a single " + CacheLookupContext.class.getName() + " parameter and returning Collection";
        // Both functionKeys and functionValues query functions use this signature, taking a
        // CacheLookupContext and returning a Collection.
        return resolveMethod(function, message, new Class[] {CacheLookupContext.class}, Collection.class);
    }

    private Method getCacheLookupCompletedFunction(String function) throws ConfigurationException {
        String message = "Failed to resolve single-row function by name '" + function + "' taking a single " + CacheLookupCompletedContext.class.getName() + "-type parameter";
        return resolveMethod(function, message, new Class[] {CacheLookupCompletedContext.class}, null);
    }

    /**
     * Resolves a single-row function name through the statement's method resolution service to a
     * class and method name, then fetches the public method with exactly the given parameter
     * types. A failure in either step becomes a ConfigurationException carrying the prepared
     * message, with the original exception dropped. A null expectedReturn skips the return-type
     * check.
     */
    private Method resolveMethod(String function, String message, Class[] parameters, Class expectedReturn) {
        Pair<Class, EngineImportSingleRowDesc> singleRowDescPair;
        try {
            singleRowDescPair = context.getStatementContext().getMethodResolutionService().resolveSingleRow(function);
        } catch (Exception e) {
            throw new ConfigurationException(message);
        }

        Method method;
        try {
            method = singleRowDescPair.getFirst().getMethod(singleRowDescPair.getSecond().getMethodName(), parameters);
        } catch (NoSuchMethodException e) {
            throw new ConfigurationException(message);
        }

        if (expectedReturn == null) {
            return method;
        }

        if (method.getReturnType() == null) {
            throw new ConfigurationException(message + ", found a method returning void instead");
        }

        // The declared return type must be expectedReturn or a subtype or implementor. For
        // example, a query function returning List passes the Collection check, while one
        // returning Object fails.
        if (!JavaClassHelper.isSubclassOrImplementsInterface(method.getReturnType(), expectedReturn)) {
            throw new ConfigurationException(message + ", found a method returning " + method.getReturnType().getName() + " instead");
        }

        return method;
    }

    /**
     * Debug message prefixed with the named window and cache name.
     */
    public final void logDebugIncludeContext(String text) {
        logIncludeContext(text, false);
    }

    /**
     * Same prefix as logDebugIncludeContext, logged at warn level.
     */
    public final void logWarnIncludeContext(String text) {
        logIncludeContext(text, true);
    }

    public String getOptionalKeyPropertyName() {
        return optionalKeyPropertyName;
    }

    /**
     * The debug branch does not check isDebugEnabled itself, so callers that build costly text
     * check it first.
     */
    private void logIncludeContext(String text, boolean isWarning) {
        String message = "For named window '" + context.getNamedWindowName() + "' and cache name '" + cacheName + "' " + text;
        if (isWarning) {
            log.warn(message);
        }
        else {
            log.debug(message);
        }
    }
}
