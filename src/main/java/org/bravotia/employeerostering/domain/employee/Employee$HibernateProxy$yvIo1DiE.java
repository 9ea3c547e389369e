/*
 * Lets an Employee stand in for its entity before the data is loaded. Every override sends its
 * call, arguments and a stub result through the static intercept helper to Hibernate's
 * InterceptorDispatcher, with the interceptor stored on the instance. The Method objects the
 * helper needs are looked up once in the static block. Until $$_hibernate_set_interceptor runs,
 * the stored interceptor is null. The getters and setters for contract and the skill set therefore
 * only reach real data through the interceptor.
 */
package org.bravotia.employeerostering.domain.employee;

import java.lang.reflect.Method;
import java.util.Set;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.domain.skill.Skill;

/**
 * As a subclass of Employee it can be assigned wherever an Employee is expected; the two
 * interfaces add the proxy hooks and the interceptor setter.
 */
public class Employee$HibernateProxy$yvIo1DiE
        extends Employee
        implements HibernateProxy,
        ProxyConfiguration {
    
    
    /**
     * Shared by every override on this instance and written only by $$_hibernate_set_interceptor;
     * it starts out null.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    
    @Override
    protected Object clone()
            throws CloneNotSupportedException {
        // Object.clone is never reached directly; any CloneNotSupportedException can only come
        // back from the interceptor, rethrown unchanged.
        return intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }
    private static final Method cloneMethod;
    
    public Long getVersion() {
        return ((Long) intercept(this, getVersionMethod, new Object[0], null, this.$$_hibernate_interceptor));
    }
    private static final Method getVersionMethod;
    
    public Long getId() {
        // This getter's Method belongs to AbstractPersistable, so the interceptor receives the
        // inherited declaration.
        return ((Long) intercept(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor));
    }
    private static final Method getIdMethod;
    
    public Integer getTenantId() {
        return ((Integer) intercept(this, getTenantIdMethod, new Object[0], null, this.$$_hibernate_interceptor));
    }
    private static final Method getTenantIdMethod;
    
    public void setTenantId(Integer tenantId) {
        // As with every setter here, the result of intercept is discarded and the stub is null.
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
    
    @Override
    public boolean equals(Object o) {
        // The false stub keeps booleanValue from hitting null when a fallback is returned; the
        // compared object goes in as the only argument.
        return ((Boolean) intercept(this, equalsMethod, new Object[] {
                o
        },
                false, this.$$_hibernate_interceptor)).booleanValue();
    }
    private static final Method equalsMethod;
    
    @Override
    public String toString() {
        return ((String) intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor));
    }
    private static final Method toStringMethod;
    
    @Override
    public int hashCode() {
        // The stub is 0 so the Integer can be unboxed with intValue; a null here would throw.
        return ((Integer) intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor)).intValue();
    }
    private static final Method hashCodeMethod;
    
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
    
    public void setSkillProficiencySet(Set<Skill> skillProficiencySet) {
        // The set is handed over as a single argument, so any copying or wrapping is up to the
        // interceptor.
        intercept(this, setSkillProficiencySetMethod, new Object[] {
                skillProficiencySet
        },
                null, this.$$_hibernate_interceptor);
    }
    private static final Method setSkillProficiencySetMethod;
    
    public void setContract(Contract contract) {
        // Contract may itself be a lazy proxy; this method passes it on without touching it.
        intercept(this, setContractMethod, new Object[] {
                contract
        },
                null, this.$$_hibernate_interceptor);
    }
    private static final Method setContractMethod;
    
    public String getShortId() {
        return ((String) intercept(this, getShortIdMethod, new Object[0], null, this.$$_hibernate_interceptor));
    }
    private static final Method getShortIdMethod;
    
    public void setShortId(String shortId) {
        intercept(this, setShortIdMethod, new Object[] {
                shortId
        },
                null, this.$$_hibernate_interceptor);
    }
    private static final Method setShortIdMethod;
    
    public Contract getContract() {
        return ((Contract) intercept(this, getContractMethod, new Object[0], null, this.$$_hibernate_interceptor));
    }
    private static final Method getContractMethod;
    
    public Set<Skill> getSkillProficiencySet() {
        // The result is cast to the raw Set type, which is unchecked; a set holding something
        // other than Skill is only caught when an element is read as a Skill.
        return ((Set) intercept(this, getSkillProficiencySetMethod, new Object[0], null, this.$$_hibernate_interceptor));
    }
    private static final Method getSkillProficiencySetMethod;
    
    public String getColor() {
        return ((String) intercept(this, getColorMethod, new Object[0], null, this.$$_hibernate_interceptor));
    }
    private static final Method getColorMethod;
    
    public void setColor(String color) {
        intercept(this, setColorMethod, new Object[] {
                color
        },
                null, this.$$_hibernate_interceptor);
    }
    private static final Method setColorMethod;
    
    public Object writeReplace() {
        // Serialization looks up writeReplace, so serializing this object writes whatever the
        // interceptor returns in its place.
        return intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }
    private static final Method writeReplaceMethod;
    
    public LazyInitializer getHibernateLazyInitializer() {
        // Dispatched like the others rather than answered here; its Method comes from the
        // HibernateProxy interface.
        return ((LazyInitializer) intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor));
    }
    private static final Method getHibernateLazyInitializerMethod;
    
    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        // No null check or synchronization; passing null puts the instance back into its state
        // right after construction.
        this.$$_hibernate_interceptor = interceptor;
    }
    
    // Calls the dispatcher, which declares Throwable, and rethrows what it throws unchanged
    private static Object intercept(Object proxy, Method method, Object[] arguments, Object stubValue,
            ProxyConfiguration.Interceptor interceptor) {
        try {
            // Each override casts what comes back to its own return type, so a result of the wrong
            // type fails at that caller with a ClassCastException.
            return ProxyConfiguration.InterceptorDispatcher.intercept(proxy, method, arguments, stubValue, interceptor);
        } catch (Throwable throwable) {
            // The throw keyword tells the compiler the path ends; rethrowUnchecked never returns
            // normally.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable)
            throws T {
        // The cast is erased and checks nothing. With T inferred as RuntimeException at call
        // sites, checked throwables pass through undeclared.
        throw (T) throwable;
    }
    
    static {
        try {
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            getIdMethod = AbstractPersistable.class.getMethod("getId");
            // Here equals, hashCode, toString and the name accessors are resolved on Employee,
            // while id, version and tenant use AbstractPersistable; getMethod returns the most
            // specific public match either way.
            equalsMethod = Employee.class.getMethod("equals", new Class[] {
                    Object.class
            });
            getVersionMethod = AbstractPersistable.class.getMethod("getVersion");
            // clone is protected, which getMethod cannot see, so it is fetched with
            // getDeclaredMethod on Object.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            setContractMethod = Employee.class.getMethod("setContract", new Class[] {
                    Contract.class
            });
            setNameMethod = Employee.class.getMethod("setName", new Class[] {
                    String.class
            });
            getContractMethod = Employee.class.getMethod("getContract");
            setColorMethod = Employee.class.getMethod("setColor", new Class[] {
                    String.class
            });
            hashCodeMethod = Employee.class.getMethod("hashCode");
            // Generic parameters are erased, so the lookup uses Set.class, not a set of Skill.
            setSkillProficiencySetMethod = Employee.class.getMethod("setSkillProficiencySet", new Class[] {
                    Set.class
            });
            setVersionMethod = AbstractPersistable.class.getMethod("setVersion", new Class[] {
                    Long.class
            });
            setShortIdMethod = Employee.class.getMethod("setShortId", new Class[] {
                    String.class
            });
            getSkillProficiencySetMethod = Employee.class.getMethod("getSkillProficiencySet");
            getNameMethod = Employee.class.getMethod("getName");
            getTenantIdMethod = AbstractPersistable.class.getMethod("getTenantId");
            setTenantIdMethod = AbstractPersistable.class.getMethod("setTenantId", new Class[] {
                    Integer.class
            });
            getColorMethod = Employee.class.getMethod("getColor");
            getShortIdMethod = Employee.class.getMethod("getShortId");
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            setIdMethod = AbstractPersistable.class.getMethod("setId", new Class[] {
                    Long.class
            });
            toStringMethod = Employee.class.getMethod("toString");
        }
        catch (Throwable throwable) {
            // Any failed lookup is thrown out of class initialization, leaving the class unusable.
            throw rethrowUnchecked(throwable);
        }
    }
    
    /**
     * This relies on a no-argument Employee constructor; the interceptor stays null until it is
     * set.
     */
    public Employee$HibernateProxy$yvIo1DiE() {
    }
    
    public Employee$HibernateProxy$yvIo1DiE(Integer tenantId, String name, Contract contract, Set<Skill> skillProficiencySet, String shortId, String color) {
        // All six values go unchanged to the matching Employee constructor.
        super(tenantId, name, contract, skillProficiencySet, shortId, color);
    }
    
    public Employee$HibernateProxy$yvIo1DiE(Integer tenantId, String name, Contract contract, Set<Skill> skillProficiencySet) {
        // The shorter form passes only tenant, name, contract and skill set; shortId and color are
        // left to Employee's four-argument constructor.
        super(tenantId, name, contract, skillProficiencySet);
    }
}
