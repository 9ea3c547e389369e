/*
 * REST resource for a tenant's skills on the shared CRUD controller, with no prepare step
 * overridden.
 */
package org.bravotia.employeerostering.service.skill;

import javax.ws.rs.Path;

import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.service.common.AbstractCrudController;

@Path("/rest/tenant/{tenantId}/skill")
public class SkillController extends AbstractCrudController<Skill> {

    public SkillController() {
        super(Skill.class);
    }
}
