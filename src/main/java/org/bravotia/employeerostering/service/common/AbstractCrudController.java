package org.bravotia.employeerostering.service.common;

import java.util.List;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;

/**
 * The five calls on one kind of item of a tenant: list, get, add, update and delete. A controller
 * names its path under /rest/tenant/{tenantId} and resolves its items' references in
 * {@link #prepare(Integer, AbstractPersistable)}.
 */
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public abstract class AbstractCrudController<T extends AbstractPersistable> {

    @Inject
    protected TenantScopedRepository repository;

    private final Class<T> type;

    protected AbstractCrudController(Class<T> type) {
        this.type = type;
    }

    @GET
    @Path("/")
    public List<T> getAll(@PathParam("tenantId") Integer tenantId) {
        return repository.list(tenantId, type);
    }

    @GET
    @Path("/{id}")
    public T get(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        return repository.find(tenantId, type, id);
    }

    @POST
    @Path("/")
    public T add(@PathParam("tenantId") Integer tenantId, T item) {
        return repository.add(tenantId, item, it -> prepare(tenantId, it));
    }

    @PUT
    @Path("/{id}")
    public T update(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id, T item) {
        return repository.update(tenantId, id, item, it -> prepare(tenantId, it));
    }

    @DELETE
    @Path("/{id}")
    public Boolean delete(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        return repository.delete(tenantId, type, id);
    }

    /**
     * Replaces the item's references by the stored items of the tenant and checks its rules.
     */
    protected void prepare(Integer tenantId, T item) {
    }
}
