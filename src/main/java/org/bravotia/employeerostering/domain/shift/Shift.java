/*
 * The planning entity of the roster. Spot and times are fixed input; the solver picks employee
 * from the roster's "employeeRange" or leaves it null. A user pin fixes the current employee
 * during solving. RosterConstraintProvider scores each shift against skills, availability, other
 * shifts, contract limits and its rotation employee.
 */
package org.bravotia.employeerostering.domain.shift;

import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.optaplanner.core.api.domain.entity.PlanningEntity;
import org.optaplanner.core.api.domain.entity.PlanningPin;
import org.optaplanner.core.api.domain.variable.PlanningVariable;

/**
 * A time at a spot that one employee works. The solver assigns the employee, unless the shift is
 * pinned by the user; the rotation employee is who the rotation planned for it.
 */
@Entity
@PlanningEntity
public class Shift extends AbstractPersistable {

    @ManyToOne(optional = false)
    private Spot spot;

    /**
     * Both ends are mapped as not null; the overlap joins and the minutes sums read them.
     */
    @Column(nullable = false)
    private LocalDateTime startDateTime;
    @Column(nullable = false)
    private LocalDateTime endDateTime;

    /**
     * nullable lets the solver leave a shift unassigned, which costs a medium point, rather than
     * force a hard break.
     */
    @ManyToOne
    @PlanningVariable(valueRangeProviderRefs = "employeeRange", nullable = true)
    private Employee employee;

    /**
     * Not a planning variable, so the solver never changes it; the rotation rule compares employee
     * with it.
     */
    @ManyToOne
    private Employee rotationEmployee;

    /**
     * While true, the solver keeps employee as it is, null included; the rules still score the
     * shift.
     */
    @PlanningPin
    private boolean pinnedByUser;

    public Shift() {
    }

    public Shift(Integer tenantId, Spot spot, LocalDateTime startDateTime, LocalDateTime endDateTime,
            Employee rotationEmployee) {
        super(tenantId);
        this.spot = spot;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.rotationEmployee = rotationEmployee;
        // Starts the shift assigned to its rotation employee, or unassigned when that is null; the
        // pin stays false.
        this.employee = rotationEmployee;
    }

    public Spot getSpot() {
        return spot;
    }

    public void setSpot(Spot spot) {
        this.spot = spot;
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

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public Employee getRotationEmployee() {
        return rotationEmployee;
    }

    public void setRotationEmployee(Employee rotationEmployee) {
        this.rotationEmployee = rotationEmployee;
    }

    public boolean isPinnedByUser() {
        return pinnedByUser;
    }

    public void setPinnedByUser(boolean pinnedByUser) {
        this.pinnedByUser = pinnedByUser;
    }
}
