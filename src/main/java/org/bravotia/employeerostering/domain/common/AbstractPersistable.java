/*
 * Base of every stored item except Tenant. It supplies the database key, which the solver also
 * uses to match items, the version that the persistence layer checks and bumps on each update, and
 * the tenant id that scopes the item.
 */
package org.bravotia.employeerostering.domain.common;

import java.util.Objects;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.Version;

import org.optaplanner.core.api.domain.lookup.PlanningId;

/**
 * An item that belongs to one tenant, with a generated id and a version for optimistic locking.
 */
@MappedSuperclass
public abstract class AbstractPersistable {

    /**
     * Null until the item is first stored.
     */
    @Id
    @GeneratedValue
    @PlanningId
    private Long id;

    /**
     * A mismatch on update ends in the handler's 409 answer.
     */
    @Version
    private Long version;

    private Integer tenantId;

    protected AbstractPersistable() {
    }

    protected AbstractPersistable(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An unsaved item has a null id, so it equals only itself. Items of different subclasses
        // are never equal, even with the same id.
        return o != null && getClass() == o.getClass() && id != null && id.equals(((AbstractPersistable) o).id);
    }

    @Override
    public int hashCode() {
        // The hash changes once an unsaved item gets its id, so an item put in a hash set before
        // it is stored is not found there afterwards.
        return Objects.hash(getClass(), id);
    }
}
