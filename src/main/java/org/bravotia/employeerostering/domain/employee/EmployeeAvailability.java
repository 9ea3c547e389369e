/*
 * Ties one employee to a date-time range and a state. RosterConstraintProvider joins each slot to
 * that employee's assigned shifts whose times overlap it. UNAVAILABLE costs a hard point,
 * UNDESIRED costs a soft point and DESIRED earns a soft point.
 */
package org.bravotia.employeerostering.domain.employee;

import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.ManyToOne;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;

/**
 * A time slot that the employee wants to work, would rather not work, or cannot work.
 */
@Entity
public class EmployeeAvailability extends AbstractPersistable {

    /**
     * The join matches on this reference through employee equality, which compares ids.
     */
    @ManyToOne(optional = false)
    private Employee employee;

    /**
     * Both ends are required. The overlap test treats the range as half-open, so a slot ending at
     * 08:00 does not meet a shift starting at 08:00.
     */
    @Column(nullable = false)
    private LocalDateTime startDateTime;
    @Column(nullable = false)
    private LocalDateTime endDateTime;

    /**
     * Stored by constant name: reordering the enum leaves stored rows valid, but renaming a
     * constant does not.
     */
    @Enumerated(EnumType.STRING)
    private EmployeeAvailabilityState state;

    public EmployeeAvailability() {
    }

    public EmployeeAvailability(Integer tenantId, Employee employee, LocalDateTime startDateTime,
            LocalDateTime endDateTime, EmployeeAvailabilityState state) {
        super(tenantId);
        this.employee = employee;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.state = state;
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public LocalDateTime getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(LocalDateTime startDateTime) {
        this.startDateTime = startDateTime;
    }

    public LocalDateTime getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(LocalDateTime endDateTime) {
        this.endDateTime = endDateTime;
    }

    public EmployeeAvailabilityState getState() {
        return state;
    }

    public void setState(EmployeeAvailabilityState state) {
        this.state = state;
    }
}
