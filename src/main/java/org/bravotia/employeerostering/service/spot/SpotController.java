/*
 * REST resource for a tenant's spots on the shared CRUD controller; prepare swaps each required
 * skill reference for the stored skill and turns a null set into an empty one.
 */
package org.bravotia.employeerostering.service.spot;

import javax.ws.rs.Path;

import org.bravotia.employeerostering.domain.spot.Spot;
import org.bravotia.employeerostering.service.common.AbstractCrudController;

@Path("/rest/tenant/{tenantId}/spot")
public class SpotController extends AbstractCrudController<Spot> {

    public SpotController() {
        super(Spot.class);
    }

    @Override
    protected void prepare(Integer tenantId, Spot spot) {
        spot.setRequiredSkillSet(repository.resolveAll(tenantId, spot.getRequiredSkillSet()));
    }
}
