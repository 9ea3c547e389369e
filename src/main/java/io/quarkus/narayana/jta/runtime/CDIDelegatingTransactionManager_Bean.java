/*
 * Describes the CDIDelegatingTransactionManager bean to the ArC container, reporting its Singleton
 * scope, its bean types, its bean class and an identifier, and building its instances. The
 * instance initializer prepares three EventProvider suppliers, one for each transaction-scope
 * event field, and it also builds the type set. get(CreationalContext) asks the active Singleton
 * context for the instance, and the context calls create when it holds none yet. create constructs
 * the manager and injects its three Event fields from those suppliers, each through a child
 * creational context. Bean equality rests on the identifier string, and hashCode is a fixed value.
 */
package io.quarkus.narayana.jta.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.BeforeDestroyed_Shared_AnnotationLiteral;
import javax.enterprise.context.Destroyed_Shared_AnnotationLiteral;
import javax.enterprise.context.Initialized_Shared_AnnotationLiteral;
import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;
import javax.inject.Singleton;
import javax.transaction.TransactionScoped;

public class CDIDelegatingTransactionManager_Bean implements InjectableBean, Supplier {

    /**
     * Unmodifiable set holding TransactionManager, Serializable, CDIDelegatingTransactionManager
     * and Object, built in the initializer.
     */
    private final Set types;
    /**
     * Each supplier wraps one fixed EventProvider, so every create call draws on the same provider
     * object.
     */
    private final Supplier transactionScopeBeforeDestroyedProviderSupplier;
    private final Supplier transactionScopeDestroyedProviderSupplier;
    private final Supplier transactionScopeInitializedProviderSupplier;

    {
        // Every Class.forName here uses the thread's context class loader at construction time and
        // initializes the class it loads; the local variable and the repeated lookups return the
        // same loader.
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            Set beforeDestroyedQualifiers = new HashSet();
            // The BeforeDestroyed qualifier for TransactionScoped, together with the Event<Object>
            // type below, selects what the transactionScopeBeforeDestroyed field receives.
            BeforeDestroyed_Shared_AnnotationLiteral beforeDestroyedLiteral = new BeforeDestroyed_Shared_AnnotationLiteral(TransactionScoped.class);
            beforeDestroyedQualifiers.add(beforeDestroyedLiteral);
            Type beforeDestroyedArg = Class.forName("java.lang.Object", true, Thread.currentThread().getContextClassLoader());
            Type[] beforeDestroyedArgs = new Type[1];
            beforeDestroyedArgs[0] = beforeDestroyedArg;
            Class beforeDestroyedEventClass = Class.forName("javax.enterprise.event.Event", true, Thread.currentThread().getContextClassLoader());
            // Builds the type Event<Object> from the raw Event class and its single type argument,
            // Object.
            ParameterizedTypeImpl beforeDestroyedType = new ParameterizedTypeImpl(beforeDestroyedEventClass, beforeDestroyedArgs);
            EventProvider beforeDestroyedProvider = new EventProvider(beforeDestroyedType, beforeDestroyedQualifiers);
            this.transactionScopeBeforeDestroyedProviderSupplier = new FixedValueSupplier(beforeDestroyedProvider);
            Set destroyedQualifiers = new HashSet();
            Destroyed_Shared_AnnotationLiteral destroyedLiteral = new Destroyed_Shared_AnnotationLiteral(TransactionScoped.class);
            destroyedQualifiers.add(destroyedLiteral);
            Type destroyedArg = Class.forName("java.lang.Object", true, Thread.currentThread().getContextClassLoader());
            Type[] destroyedArgs = new Type[1];
            destroyedArgs[0] = destroyedArg;
            Class destroyedEventClass = Class.forName("javax.enterprise.event.Event", true, Thread.currentThread().getContextClassLoader());
            ParameterizedTypeImpl destroyedType = new ParameterizedTypeImpl(destroyedEventClass, destroyedArgs);
            EventProvider destroyedProvider = new EventProvider(destroyedType, destroyedQualifiers);
            this.transactionScopeDestroyedProviderSupplier = new FixedValueSupplier(destroyedProvider);
            Set initializedQualifiers = new HashSet();
            Initialized_Shared_AnnotationLiteral initializedLiteral = new Initialized_Shared_AnnotationLiteral(TransactionScoped.class);
            initializedQualifiers.add(initializedLiteral);
            // Unlike the other two events, the initialized event takes
            // javax.transaction.Transaction as its type argument.
            Type initializedArg = Class.forName("javax.transaction.Transaction", true, Thread.currentThread().getContextClassLoader());
            Type[] initializedArgs = new Type[1];
            initializedArgs[0] = initializedArg;
            Class initializedEventClass = Class.forName("javax.enterprise.event.Event", true, Thread.currentThread().getContextClassLoader());
            ParameterizedTypeImpl initializedType = new ParameterizedTypeImpl(initializedEventClass, initializedArgs);
            EventProvider initializedProvider = new EventProvider(initializedType, initializedQualifiers);
            this.transactionScopeInitializedProviderSupplier = new FixedValueSupplier(initializedProvider);
            Set beanTypes = new HashSet();
            Class transactionManagerClass = Class.forName("javax.transaction.TransactionManager", true, contextClassLoader);
            beanTypes.add(transactionManagerClass);
            Class serializableClass = Class.forName("java.io.Serializable", true, contextClassLoader);
            beanTypes.add(serializableClass);
            Class delegatingManagerClass = Class.forName("io.quarkus.narayana.jta.runtime.CDIDelegatingTransactionManager", true, contextClassLoader);
            beanTypes.add(delegatingManagerClass);
            Class objectClass = Class.forName("java.lang.Object", true, contextClassLoader);
            beanTypes.add(objectClass);
            // Made unmodifiable so that getTypes can hand out the same set without callers
            // changing it.
            this.types = Collections.unmodifiableSet(beanTypes);
        }
        catch (Throwable e) {
            // A failure such as ClassNotFoundException leaves the constructor unwrapped, and no
            // bean object is created.
            throw CDIDelegatingTransactionManager_Bean.sneakyThrow(e);
        }
    }

    public java.lang.String getIdentifier() {
        // Fixed identifier that equals compares on; it is written out again there.
        return "c64c2e2293a2faa31865abb05485a44bdc5ff4b8";
    }

    public Object get() {
        // As a Supplier, this bean yields itself rather than a manager instance.
        return this;
    }

    public CDIDelegatingTransactionManager get(CreationalContext creationalContext) {
        // The creational context passed in is not used; a new CreationalContextImpl tied to this
        // bean goes to the Singleton context, which returns its stored instance or creates one
        // through this bean.
        Context context = Arc.container().getActiveContext(Singleton.class);
        CreationalContextImpl childContext = new CreationalContextImpl(this);
        return (CDIDelegatingTransactionManager) context.get(this, childContext);
    }

    public CDIDelegatingTransactionManager create(CreationalContext creationalContext) {
        try {
            // The manager is built with its no-argument constructor, and its three Event fields
            // are then assigned directly in the order below.
            CDIDelegatingTransactionManager manager = new CDIDelegatingTransactionManager();
            try {
                Object provider = this.transactionScopeBeforeDestroyedProviderSupplier.get();
                // The child context records the provider's dependent objects under the caller's
                // creational context before the Event is obtained from the provider.
                CreationalContextImpl child = CreationalContextImpl.child((InjectableReferenceProvider) provider, creationalContext);
                manager.transactionScopeBeforeDestroyed = (Event) ((InjectableReferenceProvider) provider).get(child);
            }
            catch (RuntimeException e) {
                // Wraps the failure with the injection point's full signature so the message names
                // the field that failed; the outer catch passes this wrapper on unchanged.
                throw new RuntimeException("Error injecting javax.enterprise.event.Event<java.lang.Object> io.quarkus.narayana.jta.runtime.CDIDelegatingTransactionManager.transactionScopeBeforeDestroyed", e);
            }
            try {
                Object provider = this.transactionScopeDestroyedProviderSupplier.get();
                CreationalContextImpl child = CreationalContextImpl.child((InjectableReferenceProvider) provider, creationalContext);
                manager.transactionScopeDestroyed = (Event) ((InjectableReferenceProvider) provider).get(child);
            }
            catch (RuntimeException e) {
                throw new RuntimeException("Error injecting javax.enterprise.event.Event<java.lang.Object> io.quarkus.narayana.jta.runtime.CDIDelegatingTransactionManager.transactionScopeDestroyed", e);
            }
            try {
                Object provider = this.transactionScopeInitializedProviderSupplier.get();
                CreationalContextImpl child = CreationalContextImpl.child((InjectableReferenceProvider) provider, creationalContext);
                // The same steps for the initialized event, whose Event is typed for Transaction.
                manager.transactionScopeInitialized = (Event) ((InjectableReferenceProvider) provider).get(child);
            }
            catch (RuntimeException e) {
                throw new RuntimeException("Error injecting javax.enterprise.event.Event<javax.transaction.Transaction> io.quarkus.narayana.jta.runtime.CDIDelegatingTransactionManager.transactionScopeInitialized", e);
            }
            return manager;
        }
        catch (Throwable e) {
            // Rethrows unchanged, including the RuntimeExceptions built above and anything thrown
            // by the constructor.
            throw CDIDelegatingTransactionManager_Bean.sneakyThrow(e);
        }
    }

    public Class getScope() {
        return Singleton.class;
    }

    public java.util.Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return CDIDelegatingTransactionManager.class;
    }

    /**
     * Equality depends on the identifier, not on the class or instance: another InjectableBean is
     * equal when its getIdentifier returns the same string, and null or objects that are not beans
     * are unequal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            if (other instanceof InjectableBean) {
                java.lang.String identifier = "c64c2e2293a2faa31865abb05485a44bdc5ff4b8";
                return identifier.equals(((InjectableBean) other).getIdentifier());
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // The value is the same for every instance, so equal beans of this class always share a
        // hash code.
        return -929914477;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets create and the initializer throw checked exceptions without
        // declaring them.
        throw (T) thrown;
    }
}
