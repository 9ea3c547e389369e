/*
 * REST resource for a tenant's contracts, built on the shared CRUD controller; its prepare hook
 * rejects with IllegalArgumentException any contract whose isValid check fails, before it is
 * stored.
 */
package org.bravotia.employeerostering.service.contract;

import javax.ws.rs.Path;

import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.service.common.AbstractCrudController;

@Path("/rest/tenant/{tenantId}/contract")
public class ContractController extends AbstractCrudController<Contract> {

    public ContractController() {
        super(Contract.class);
    }

    @Override
    protected void prepare(Integer tenantId, Contract contract) {
        if (!contract.isValid()) {
            throw new IllegalArgumentException("The contract (" + contract.getName()
                    + ") has a negative maximum of minutes.");
        }
    }
}
