/*
 * REST resource for single shifts, writing through TenantScopedRepository with a prepare step that
 * swaps the spot, employee and rotation employee references for the tenant's stored items.
 */
package org.bravotia.employeerostering.service.shift;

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

import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.service.common.TenantScopedRepository;

/**
 * Shifts one by one; the roster views list them. A shift's employee may be empty, and a shift
 * pinned by the user keeps its employee when the roster is solved.
 */
@Path("/rest/tenant/{tenantId}/shift")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class ShiftController {

    @Inject
    TenantScopedRepository repository;

    @GET
    @Path("/{id}")
    public Shift get(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        return repository.find(tenantId, Shift.class, id);
    }

    @POST
    @Path("/")
    public Shift add(@PathParam("tenantId") Integer tenantId, Shift shift) {
        // The callback runs after the repository has fixed the new shift's tenant, id and version.
        return repository.add(tenantId, shift, it -> prepare(tenantId, it));
    }

    @PUT
    @Path("/{id}")
    public Shift update(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id, Shift shift) {
        // A stale version in the body fails with OptimisticLockException.
        return repository.update(tenantId, id, shift, it -> prepare(tenantId, it));
    }

    @DELETE
    @Path("/{id}")
    public Boolean delete(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        // Returns false when no shift has the id, and throws when the shift belongs to another
        // tenant.
        return repository.delete(tenantId, Shift.class, id);
    }

    /**
     * A null reference stays null, and a reference to an unknown item throws
     * EntityNotFoundException.
     */
    private void prepare(Integer tenantId, Shift shift) {
        shift.setSpot(repository.resolve(tenantId, shift.getSpot()));
        shift.setEmployee(repository.resolve(tenantId, shift.getEmployee()));
        shift.setRotationEmployee(repository.resolve(tenantId, shift.getRotationEmployee()));
    }
}
