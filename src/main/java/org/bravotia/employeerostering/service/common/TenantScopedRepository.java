/*
 * Gives the REST controllers tenant-scoped access to the JPA EntityManager. find, update, delete
 * and resolve throw IllegalStateException when a stored or submitted item carries another tenant's
 * id, and list filters by tenant in its query. add and update take a prepare callback that runs
 * after the id, version and tenant are fixed and before the item is stored, so callers can swap
 * each reference for the stored item through resolve or resolveAll. Writes flush at once, so
 * database errors surface inside the call.
 */
package org.bravotia.employeerostering.service.common;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.EntityNotFoundException;
import javax.persistence.OptimisticLockException;
import javax.transaction.Transactional;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.tenant.Tenant;

/**
 * Reads and writes the items of one tenant: every item that a call names, directly or as a
 * reference inside another item, must belong to the tenant of the call.
 */
@ApplicationScoped
@Transactional
public class TenantScopedRepository {

    @Inject
    EntityManager entityManager;

    public Tenant findTenant(Integer tenantId) {
        Tenant tenant = entityManager.find(Tenant.class, tenantId);
        // An unknown id ends in EntityNotFoundException rather than a null return, so callers can
        // use this call as an existence check.
        if (tenant == null) {
            throw new EntityNotFoundException("No tenant with id (" + tenantId + ").");
        }
        return tenant;
    }

    public <T extends AbstractPersistable> List<T> list(Integer tenantId, Class<T> type) {
        // The entity name is built from the class's simple name, which is the JPA default entity
        // name, and ordering by id keeps the order stable between calls.
        return entityManager.createQuery("select e from " + type.getSimpleName()
                + " e where e.tenantId = :tenantId order by e.id", type)
                .setParameter("tenantId", tenantId).getResultList();
    }

    public <T extends AbstractPersistable> T find(Integer tenantId, Class<T> type, Long id) {
        // The lookup is by id alone and the tenant is checked afterwards, so another tenant's id
        // fails with IllegalStateException rather than not-found.
        T item = entityManager.find(type, id);
        if (item == null) {
            throw new EntityNotFoundException("No " + type.getSimpleName() + " with id (" + id + ").");
        }
        checkTenant(tenantId, item);
        return item;
    }

    /**
     * @param prepare resolves the item's references and checks its rules before it is stored
     */
    public <T extends AbstractPersistable> T add(Integer tenantId, T item, Consumer<T> prepare) {
        // An unknown tenant fails with EntityNotFoundException before anything is stored.
        findTenant(tenantId);
        // This check runs before the tenant id is overwritten, so a body naming another tenant is
        // rejected rather than moved; a body with no tenant id passes.
        checkTenant(tenantId, item);
        // Clearing the id and version makes persist insert a new row, whatever the body held.
        item.setId(null);
        item.setVersion(null);
        item.setTenantId(tenantId);
        // prepare sees the final tenant id, so the resolve calls inside it are scoped to this
        // tenant.
        prepare.accept(item);
        entityManager.persist(item);
        entityManager.flush();
        return item;
    }

    public <T extends AbstractPersistable> T update(Integer tenantId, Long id, T item, Consumer<T> prepare) {
        checkTenant(tenantId, item);
        // The stored item must exist and belong to this tenant, and it is looked up by the
        // submitted item's runtime class.
        T old = find(tenantId, (Class<T>) item.getClass(), id);
        // Objects.equals counts two null versions as equal; a body carrying version 3 while the
        // stored row is at 4 fails here.
        if (!Objects.equals(old.getVersion(), item.getVersion())) {
            throw new OptimisticLockException("The version (" + item.getVersion() + ") of "
                    + item.getClass().getSimpleName() + " (" + id + ") is stale: it is now (" + old.getVersion()
                    + ").");
        }
        // The id in the path wins over any id in the body.
        item.setId(id);
        item.setTenantId(tenantId);
        prepare.accept(item);
        // merge returns the managed copy, and that copy is what callers get back; the passed item
        // is not made managed.
        T merged = entityManager.merge(item);
        entityManager.flush();
        return merged;
    }

    /**
     * @return true if it removed something
     */
    public <T extends AbstractPersistable> Boolean delete(Integer tenantId, Class<T> type, Long id) {
        // A missing id returns false, but the id of another tenant's item throws instead.
        T item = entityManager.find(type, id);
        if (item == null) {
            return false;
        }
        checkTenant(tenantId, item);
        entityManager.remove(item);
        entityManager.flush();
        return true;
    }

    /**
     * @return the stored item that the reference names by its id, or null for no reference
     */
    public <T extends AbstractPersistable> T resolve(Integer tenantId, T reference) {
        // The reference supplies only a class and an id; its other fields give way to the stored
        // item, and find applies the tenant check.
        return reference == null ? null : find(tenantId, (Class<T>) reference.getClass(), reference.getId());
    }

    public <T extends AbstractPersistable> Set<T> resolveAll(Integer tenantId, Set<T> references) {
        // A null set becomes an empty set; each member is resolved as in resolve and collected
        // into a new set.
        return references == null ? new HashSet<>()
                : references.stream().map(reference -> resolve(tenantId, reference)).collect(Collectors.toSet());
    }

    private static void checkTenant(Integer tenantId, AbstractPersistable item) {
        // An item with no tenant id passes, which lets add and update fill the tenant id in.
        if (item.getTenantId() != null && !item.getTenantId().equals(tenantId)) {
            throw new IllegalStateException("The tenantId (" + tenantId + ") does not match the "
                    + item.getClass().getSimpleName() + "'s tenantId (" + item.getTenantId() + ").");
        }
    }
}
