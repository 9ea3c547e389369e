/*
 * Offers one admin call that removes every tenant through TenantController.
 */
package org.bravotia.employeerostering.service.admin;

import javax.inject.Inject;
import javax.ws.rs.POST;
import javax.ws.rs.Path;

import org.bravotia.employeerostering.domain.tenant.Tenant;
import org.bravotia.employeerostering.service.tenant.TenantController;

@Path("/rest/admin")
public class AdminController {

    @Inject
    TenantController tenantController;

    /**
     * Stops solving and deletes every tenant and all data.
     */
    @POST
    @Path("/reset")
    public void reset() {
        // Deletes one tenant at a time; a failure partway leaves the later tenants in place and
        // goes to the exception handler.
        for (Tenant tenant : tenantController.getAll()) {
            tenantController.delete(tenant.getId());
        }
    }
}
