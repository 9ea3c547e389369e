/*
 * REST resource for a tenant's employees, built on the shared CRUD controller, plus
 * availability-slot endpoints that call TenantScopedRepository directly. Before an employee is
 * stored, prepare replaces its contract and skill references with the tenant's stored items;
 * before a slot is stored, prepareAvailability does the same for the slot's employee.
 */
package org.bravotia.employeerostering.service.employee;

import java.util.List;

import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailability;
import org.bravotia.employeerostering.service.common.AbstractCrudController;

/**
 * Employees, and under /availability the time slots that they want, would rather not or cannot
 * work.
 */
@Path("/rest/tenant/{tenantId}/employee")
public class EmployeeController extends AbstractCrudController<Employee> {

    public EmployeeController() {
        super(Employee.class);
    }

    @Override
    protected void prepare(Integer tenantId, Employee employee) {
        // A null contract stays null, while an id naming an unknown contract or another tenant's
        // contract throws.
        employee.setContract(repository.resolve(tenantId, employee.getContract()));
        // A null skill set becomes an empty set.
        employee.setSkillProficiencySet(repository.resolveAll(tenantId, employee.getSkillProficiencySet()));
    }

    @GET
    @Path("/availability")
    public List<EmployeeAvailability> getAvailabilities(@PathParam("tenantId") Integer tenantId) {
        return repository.list(tenantId, EmployeeAvailability.class);
    }

    @GET
    @Path("/availability/{id}")
    public EmployeeAvailability getAvailability(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        return repository.find(tenantId, EmployeeAvailability.class, id);
    }

    @POST
    @Path("/availability")
    public EmployeeAvailability addAvailability(@PathParam("tenantId") Integer tenantId,
            EmployeeAvailability availability) {
        // The lambda captures tenantId from the path, so references resolve under the same tenant
        // the slot is stored in.
        return repository.add(tenantId, availability, it -> prepareAvailability(tenantId, it));
    }

    @PUT
    @Path("/availability/{id}")
    public EmployeeAvailability updateAvailability(@PathParam("tenantId") Integer tenantId,
            @PathParam("id") Long id, EmployeeAvailability availability) {
        // A stale version in the body fails with OptimisticLockException inside update.
        return repository.update(tenantId, id, availability, it -> prepareAvailability(tenantId, it));
    }

    @DELETE
    @Path("/availability/{id}")
    public Boolean deleteAvailability(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        // Returns false for an unknown id and throws for another tenant's slot.
        return repository.delete(tenantId, EmployeeAvailability.class, id);
    }

    private void prepareAvailability(Integer tenantId, EmployeeAvailability availability) {
        availability.setEmployee(repository.resolve(tenantId, availability.getEmployee()));
    }
}
