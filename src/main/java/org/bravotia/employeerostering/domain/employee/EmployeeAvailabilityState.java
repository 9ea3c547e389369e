/*
 * The three states an availability slot can take, each scored differently.
 */
package org.bravotia.employeerostering.domain.employee;

public enum EmployeeAvailabilityState {
    DESIRED,
    UNDESIRED,
    UNAVAILABLE
}
