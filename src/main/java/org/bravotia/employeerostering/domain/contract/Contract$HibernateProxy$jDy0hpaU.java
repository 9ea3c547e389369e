/*
 * Lets a Contract stand in before its data is loaded: this subclass overrides the Contract and
 * AbstractPersistable methods named in the static block, and no override runs Contract's own body.
 * Each override boxes its arguments into an array and passes them, with a cached Method and a stub
 * result, to the static intercept helper. That helper hands everything to Hibernate's
 * InterceptorDispatcher together with this instance's interceptor field. The static block fills
 * the Method cache once, when the class loads. $$_hibernate_set_interceptor must run on an
 * instance before any of its calls can reach an interceptor.
 */
package org.bravotia.employeerostering.domain.contract;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.bravotia.employeerostering.domain.common.AbstractPersistable;

/**
 * HibernateProxy supplies the lazy-initializer and writeReplace hooks, and ProxyConfiguration
 * supplies the interceptor setter; extending Contract lets the object be used wherever a Contract
 * is expected.
 */
public class Contract$HibernateProxy$jDy0hpaU
        extends Contract
        implements HibernateProxy,
        ProxyConfiguration {
    
    
    /**
     * The target of every proxied call on this instance; it is null from construction until
     * $$_hibernate_set_interceptor runs, and in that state intercept passes null to the
     * dispatcher.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    
    @Override
    protected Object clone()
            throws CloneNotSupportedException {
        // The call goes to the interceptor instead of Object.clone. A CloneNotSupportedException
        // can still reach the caller, but only unchanged through rethrowUnchecked, because
        // intercept declares nothing.
        return intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }
    private static final Method cloneMethod;
    
    public Long getVersion() {
        return ((Long) intercept(this, getVersionMethod, new Object[0], null, this.$$_hibernate_interceptor));
    }
    private static final Method getVersionMethod;
    
    @Override
    public boolean equals(Object o) {
        // The stub is false rather than null so that a fallback result can be unboxed by
        // booleanValue; o is passed as the single array element.
        return ((Boolean) intercept(this, equalsMethod, new Object[] {
                o
        },
                false, this.$$_hibernate_interceptor)).booleanValue();
    }
    private static final Method equalsMethod;
    
    @Override
    public int hashCode() {
        // The stub is 0 for the same reason as in equals: intValue would throw on a null Integer.
        return ((Integer) intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor)).intValue();
    }
    private static final Method hashCodeMethod;
    
    public Long getId() {
        // The Method passed here comes from AbstractPersistable, not Contract, so the interceptor
        // sees the inherited declaration.
        return ((Long) intercept(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor));
    }
    private static final Method getIdMethod;
    
    public Integer getTenantId() {
        return ((Integer) intercept(this, getTenantIdMethod, new Object[0], null, this.$$_hibernate_interceptor));
    }
    private static final Method getTenantIdMethod;
    
    public void setTenantId(Integer tenantId) {
        // Setters ignore intercept's result and pass null as the stub, because there is nothing to
        // return.
        intercept(this, setTenantIdMethod, new Object[] {
                tenantId
        },
                null, this.$$_hibernate_interceptor);
    }
    private static final Method setTenantIdMethod;
    
    public void setVersion(Long version) {
        intercept(this, setVersionMethod, new Object[] {
                version
        },
                null, this.$$_hibernate_interceptor);
    }
    private static final Method setVersionMethod;
    
    public void setId(Long id) {
        intercept(this, setIdMethod, new Object[] {
                id
        },
                null, this.$$_hibernate_interceptor);
    }
    private static final Method setIdMethod;
    
    public boolean isValid() {
        // The return type is primitive, so this uses the false stub, as equals does.
        return ((Boolean) intercept(this, isValidMethod, new Object[0], false, this.$$_hibernate_interceptor)).booleanValue();
    }
    private static final Method isValidMethod;
    
    @Override
    public String toString() {
        return ((String) intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor));
    }
    private static final Method toStringMethod;
    
    public String getName() {
        return ((String) intercept(this, getNameMethod, new Object[0], null, this.$$_hibernate_interceptor));
    }
    private static final Method getNameMethod;
    
    public void setName(String name) {
        intercept(this, setNameMethod, new Object[] {
                name
        },
                null, this.$$_hibernate_interceptor);
    }
    private static final Method setNameMethod;
    
    public Integer getMaximumMinutesPerYear() {
        // The four limit getters return Integer, not int, so a null result is returned as is and
        // never unboxed.
        return ((Integer) intercept(this, getMaximumMinutesPerYearMethod, new Object[0], null, this.$$_hibernate_interceptor));
    }
    private static final Method getMaximumMinutesPerYearMethod;
    
    public Integer getMaximumMinutesPerMonth() {
        return ((Integer) intercept(this, getMaximumMinutesPerMonthMethod, new Object[0], null, this.$$_hibernate_interceptor));
    }
    private static final Method getMaximumMinutesPerMonthMethod;
    
    public Integer getMaximumMinutesPerWeek() {
        return ((Integer) intercept(this, getMaximumMinutesPerWeekMethod, new Object[0], null, this.$$_hibernate_interceptor));
    }
    private static final Method getMaximumMinutesPerWeekMethod;
    
    public Integer getMaximumMinutesPerDay() {
        return ((Integer) intercept(this, getMaximumMinutesPerDayMethod, new Object[0], null, this.$$_hibernate_interceptor));
    }
    private static final Method getMaximumMinutesPerDayMethod;
    
    public void setMaximumMinutesPerDay(Integer maximumMinutesPerDay) {
        intercept(this, setMaximumMinutesPerDayMethod, new Object[] {
                maximumMinutesPerDay
        },
                null, this.$$_hibernate_interceptor);
    }
    private static final Method setMaximumMinutesPerDayMethod;
    
    public void setMaximumMinutesPerWeek(Integer maximumMinutesPerWeek) {
        intercept(this, setMaximumMinutesPerWeekMethod, new Object[] {
                maximumMinutesPerWeek
        },
                null, this.$$_hibernate_interceptor);
    }
    private static final Method setMaximumMinutesPerWeekMethod;
    
    public void setMaximumMinutesPerMonth(Integer maximumMinutesPerMonth) {
        intercept(this, setMaximumMinutesPerMonthMethod, new Object[] {
                maximumMinutesPerMonth
        },
                null, this.$$_hibernate_interceptor);
    }
    private static final Method setMaximumMinutesPerMonthMethod;
    
    public void setMaximumMinutesPerYear(Integer maximumMinutesPerYear) {
        intercept(this, setMaximumMinutesPerYearMethod, new Object[] {
                maximumMinutesPerYear
        },
                null, this.$$_hibernate_interceptor);
    }
    private static final Method setMaximumMinutesPerYearMethod;
    
    public Object writeReplace() {
        // Java serialization calls writeReplace when the method exists, so serializing this object
        // goes through the interceptor and writes whatever it returns in its place.
        return intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }
    private static final Method writeReplaceMethod;
    
    public LazyInitializer getHibernateLazyInitializer() {
        // Even this HibernateProxy accessor is dispatched rather than answered here; its Method
        // comes from the HibernateProxy interface.
        return ((LazyInitializer) intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor));
    }
    private static final Method getHibernateLazyInitializerMethod;
    
    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        // A plain field write with no null check or synchronization; passing null returns the
        // instance to its state right after construction.
        this.$$_hibernate_interceptor = interceptor;
    }
    
    // Calls the dispatcher, which declares Throwable, and rethrows what it throws unchanged
    private static Object intercept(Object proxy, Method method, Object[] arguments, Object stubValue,
            ProxyConfiguration.Interceptor interceptor) {
        try {
            // The cast to each caller's return type happens in the caller, so a result of the
            // wrong type fails there with a ClassCastException.
            return ProxyConfiguration.InterceptorDispatcher.intercept(proxy, method, arguments, stubValue, interceptor);
        } catch (Throwable throwable) {
            // The throw keyword only satisfies the compiler that this path ends; rethrowUnchecked
            // itself never returns normally.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable)
            throws T {
        // The cast to T is erased, so nothing is checked at run time. T is inferred as
        // RuntimeException at the call sites, which lets checked throwables leave methods that do
        // not declare them.
        throw (T) throwable;
    }
    
    static {
        try {
            getNameMethod = Contract.class.getMethod("getName");
            // equals, hashCode and the id, version and tenant accessors are resolved on
            // AbstractPersistable. getMethod also finds inherited public methods, so renaming one
            // of them there makes this lookup fail.
            hashCodeMethod = AbstractPersistable.class.getMethod("hashCode");
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            getIdMethod = AbstractPersistable.class.getMethod("getId");
            toStringMethod = Contract.class.getMethod("toString");
            getMaximumMinutesPerMonthMethod = Contract.class.getMethod("getMaximumMinutesPerMonth");
            getMaximumMinutesPerDayMethod = Contract.class.getMethod("getMaximumMinutesPerDay");
            getVersionMethod = AbstractPersistable.class.getMethod("getVersion");
            isValidMethod = Contract.class.getMethod("isValid");
            // getMethod returns only public methods and clone is protected, so this lookup needs
            // getDeclaredMethod on Object itself.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            getMaximumMinutesPerYearMethod = Contract.class.getMethod("getMaximumMinutesPerYear");
            // Parameter types must match exactly; Integer.class would not find a setter that takes
            // int.
            setMaximumMinutesPerYearMethod = Contract.class.getMethod("setMaximumMinutesPerYear", new Class[] {
                    Integer.class
            });
            setVersionMethod = AbstractPersistable.class.getMethod("setVersion", new Class[] {
                    Long.class
            });
            setMaximumMinutesPerWeekMethod = Contract.class.getMethod("setMaximumMinutesPerWeek", new Class[] {
                    Integer.class
            });
            equalsMethod = AbstractPersistable.class.getMethod("equals", new Class[] {
                    Object.class
            });
            getTenantIdMethod = AbstractPersistable.class.getMethod("getTenantId");
            setTenantIdMethod = AbstractPersistable.class.getMethod("setTenantId", new Class[] {
                    Integer.class
            });
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            setNameMethod = Contract.class.getMethod("setName", new Class[] {
                    String.class
            });
            setIdMethod = AbstractPersistable.class.getMethod("setId", new Class[] {
                    Long.class
            });
            setMaximumMinutesPerMonthMethod = Contract.class.getMethod("setMaximumMinutesPerMonth", new Class[] {
                    Integer.class
            });
            getMaximumMinutesPerWeekMethod = Contract.class.getMethod("getMaximumMinutesPerWeek");
            setMaximumMinutesPerDayMethod = Contract.class.getMethod("setMaximumMinutesPerDay", new Class[] {
                    Integer.class
            });
        }
        catch (Throwable throwable) {
            // A failed lookup such as NoSuchMethodException leaves the static initializer, so the
            // class fails to initialize and cannot be used at all.
            throw rethrowUnchecked(throwable);
        }
    }
    
    /**
     * This runs Contract's no-argument constructor, and the interceptor stays null.
     */
    public Contract$HibernateProxy$jDy0hpaU() {
    }
    
    public Contract$HibernateProxy$jDy0hpaU(Integer tenantId, String name, Integer maximumMinutesPerDay, Integer maximumMinutesPerWeek, Integer maximumMinutesPerMonth, Integer maximumMinutesPerYear) {
        // All six values go unchanged to the matching Contract constructor; no interceptor is set
        // on this path.
        super(tenantId, name, maximumMinutesPerDay, maximumMinutesPerWeek, maximumMinutesPerMonth, maximumMinutesPerYear);
    }
    
    public Contract$HibernateProxy$jDy0hpaU(Integer tenantId, String name) {
        super(tenantId, name);
    }
}
