/*
 * REST resource for a tenant's shift templates on the shared CRUD controller; prepare replaces
 * each template's spot and rotation employee references with the tenant's stored items, and a null
 * reference stays null.
 */
package org.bravotia.employeerostering.service.rotation;

import javax.ws.rs.Path;

import org.bravotia.employeerostering.domain.rotation.ShiftTemplate;
import org.bravotia.employeerostering.service.common.AbstractCrudController;

/**
 * The shift templates of the tenant's rotation, from which the roster is provisioned.
 */
@Path("/rest/tenant/{tenantId}/rotation")
public class RotationController extends AbstractCrudController<ShiftTemplate> {

    public RotationController() {
        super(ShiftTemplate.class);
    }

    @Override
    protected void prepare(Integer tenantId, ShiftTemplate template) {
        template.setSpot(repository.resolve(tenantId, template.getSpot()));
        template.setRotationEmployee(repository.resolve(tenantId, template.getRotationEmployee()));
    }
}
