/*
 * Lets Hibernate stand a lazy proxy in for a PanacheEntity by overriding equals, hashCode,
 * toString, clone, writeReplace, getHibernateLazyInitializer and the Panache persist,
 * persistAndFlush, delete and isPersistent calls. Each override hands its Method handle, its
 * arguments, a stub value and the instance's interceptor to
 * ProxyConfiguration.InterceptorDispatcher. The handles are resolved once in the static
 * initializer, while the interceptor is installed per instance through
 * $$_hibernate_set_interceptor before the proxy is used. Any throwable from the dispatcher,
 * checked or not, reaches the caller unchanged through sneakyThrow.
 */
package io.quarkus.hibernate.orm.panache;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class PanacheEntity$HibernateProxy$qDLSJTup extends PanacheEntity implements HibernateProxy, ProxyConfiguration {

	/**
	 * Resolved once when the class initializes and shared by every proxy instance; they tell the
	 * interceptor which method was called.
	 */
	private static final Method persistMethod;
	private static final Method getLazyInitializerMethod;
	private static final Method toStringMethod;
	private static final Method persistAndFlushMethod;
	private static final Method equalsMethod;
	private static final Method writeReplaceMethod;
	private static final Method cloneMethod;
	private static final Method hashCodeMethod;
	private static final Method deleteMethod;
	private static final Method isPersistentMethod;

	/**
	 * Null until $$_hibernate_set_interceptor runs; each forwarded call passes whatever the field
	 * holds at that moment.
	 */
	private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

	public boolean equals(Object o) {
		// The result is cast to Boolean and unboxed, so a null answer from the dispatcher would
		// throw NullPointerException; false is just the stub value handed to it.
		return ((Boolean) intercept(this, equalsMethod,
				new Object[] { o }, false, this.$$_hibernate_interceptor)).booleanValue();
	}

	public int hashCode() {
		// The stub 0 is autoboxed to Integer, and the result must come back as a non-null Integer
		// for intValue to succeed.
		return ((Integer) intercept(this, hashCodeMethod,
				new Object[] {}, 0, this.$$_hibernate_interceptor)).intValue();
	}

	protected Object clone() throws CloneNotSupportedException {
		return intercept(this, cloneMethod, new Object[] {},
				null, this.$$_hibernate_interceptor);
	}

	public void delete() {
		intercept(this, deleteMethod, new Object[] {}, null,
				this.$$_hibernate_interceptor);
	}

	public void persistAndFlush() {
		intercept(this, persistAndFlushMethod, new Object[] {},
				null, this.$$_hibernate_interceptor);
	}

	public boolean isPersistent() {
		return ((Boolean) intercept(this, isPersistentMethod,
				new Object[] {}, false, this.$$_hibernate_interceptor)).booleanValue();
	}

	public void persist() {
		intercept(this, persistMethod, new Object[] {}, null,
				this.$$_hibernate_interceptor);
	}

	public String toString() {
		return (String) intercept(this, toStringMethod, new Object[] {},
				null, this.$$_hibernate_interceptor);
	}

	public Object writeReplace() {
		return intercept(this, writeReplaceMethod, new Object[] {},
				null, this.$$_hibernate_interceptor);
	}

	public LazyInitializer getHibernateLazyInitializer() {
		return (LazyInitializer) intercept(this, getLazyInitializerMethod,
				new Object[] {}, null, this.$$_hibernate_interceptor);
	}

	public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
		this.$$_hibernate_interceptor = interceptor;
	}

	// Calls the dispatcher, which declares Throwable, and rethrows what it throws unchanged
	private static Object intercept(Object proxy, Method method, Object[] arguments, Object stubValue,
			ProxyConfiguration.Interceptor interceptor) {
		try {
			return ProxyConfiguration.InterceptorDispatcher.intercept(proxy, method, arguments, stubValue, interceptor);
		} catch (Throwable throwable) {
			// sneakyThrow never returns; its RuntimeException return type lets the call be written
			// as a throw statement, so no return is needed after it.
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased and checks nothing, so the original throwable propagates as it
		// is.
		throw (T) thrown;
	}

	static {
		try {
			persistMethod = PanacheEntityBase.class.getMethod("persist", new Class[0]);
			getLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
			// Looked up on PanacheEntity, whereas equals, hashCode and clone are looked up on
			// Object.
			toStringMethod = PanacheEntity.class.getMethod("toString");
			persistAndFlushMethod = PanacheEntityBase.class.getMethod("persistAndFlush", new Class[0]);
			equalsMethod = Object.class.getMethod("equals", new Class[] { Object.class });
			writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
			// getDeclaredMethod is needed because clone is protected in Object, and getMethod
			// finds public methods alone.
			cloneMethod = Object.class.getDeclaredMethod("clone");
			hashCodeMethod = Object.class.getMethod("hashCode");
			deleteMethod = PanacheEntityBase.class.getMethod("delete");
			isPersistentMethod = PanacheEntityBase.class.getMethod("isPersistent");
		} catch (Throwable e) {
			// A failed lookup escapes the static initializer; the JVM reports it as
			// ExceptionInInitializerError unless it is already an Error, and the class is then
			// unusable.
			throw sneakyThrow(e);
		}
	}
}
