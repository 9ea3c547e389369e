/*
 * REST resource for the tenants themselves, with no tenant scoping: it lists, reads and creates
 * tenants through the EntityManager, and deletes a tenant together with its data. Deletion stops
 * any solve for the tenant, removes each type's items in DATA_TYPES order, and only then removes
 * the tenant row. Because the class is transactional, each call runs in one transaction.
 */
package org.bravotia.employeerostering.service.tenant;

import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.transaction.Transactional;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailability;
import org.bravotia.employeerostering.domain.rotation.ShiftTemplate;
import org.bravotia.employeerostering.domain.roster.Roster;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.bravotia.employeerostering.domain.tenant.Tenant;
import org.bravotia.employeerostering.service.common.TenantScopedRepository;
import org.optaplanner.core.api.solver.SolverManager;

@Path("/rest/tenant")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@Transactional
public class TenantController {

    /**
     * A tenant's data, in an order in which each item is deleted before the items that it refers to.
     */
    private static final List<Class<? extends AbstractPersistable>> DATA_TYPES = List.of(
            Shift.class, ShiftTemplate.class, EmployeeAvailability.class, Employee.class, Contract.class, Spot.class, Skill.class);

    @Inject
    EntityManager entityManager;

    @Inject
    TenantScopedRepository repository;

    @Inject
    SolverManager<Roster, Integer> solverManager;

    @GET
    @Path("/")
    public List<Tenant> getAll() {
        return entityManager.createQuery("select t from Tenant t order by t.id", Tenant.class).getResultList();
    }

    @GET
    @Path("/{id}")
    public Tenant get(@PathParam("id") Integer id) {
        // Throws EntityNotFoundException for an unknown id rather than returning null.
        return repository.findTenant(id);
    }

    @POST
    @Path("/")
    public Tenant add(Tenant tenant) {
        // Clearing the id makes persist insert a new tenant, whatever id the body held.
        tenant.setId(null);
        entityManager.persist(tenant);
        return tenant;
    }

    /**
     * Stops solving the tenant's roster and deletes the tenant and all its data.
     *
     * @return true if it removed something
     */
    @DELETE
    @Path("/{id}")
    public Boolean delete(@PathParam("id") Integer id) {
        Tenant tenant = entityManager.find(Tenant.class, id);
        if (tenant == null) {
            return false;
        }
        // Solving is stopped before any of the tenant's data is removed.
        solverManager.terminateEarly(id);
        for (Class<? extends AbstractPersistable> type : DATA_TYPES) {
            // repository.list keeps to this tenant's items, and the list's order removes the items
            // that refer to others before the items they refer to.
            repository.list(id, type).forEach(entityManager::remove);
        }
        // The tenant row goes last, after every item that carries its id.
        entityManager.remove(tenant);
        return true;
    }
}
