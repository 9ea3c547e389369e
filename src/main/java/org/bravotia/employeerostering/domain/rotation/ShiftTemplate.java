/*
 * A shift described by spot, by day offset within the tenant's rotation and by time of day, with
 * an optional employee the rotation gives it. It mirrors Shift's spot and rotation employee, with
 * offsets and local times in place of fixed date-times.
 */
package org.bravotia.employeerostering.domain.rotation;

import java.time.LocalTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.spot.Spot;

/**
 * A shift that recurs in the tenant's rotation: it starts on day startDayOffset of the rotation and
 * ends on day endDayOffset, which is earlier when the shift wraps into the next rotation.
 */
@Entity
public class ShiftTemplate extends AbstractPersistable {

    /**
     * Required by the mapping.
     */
    @ManyToOne(optional = false)
    private Spot spot;

    /**
     * Null when the rotation names no employee.
     */
    @ManyToOne
    private Employee rotationEmployee;

    /**
     * Index of the day within the rotation; no range is checked here, and the no-argument
     * constructor leaves it 0.
     */
    private int startDayOffset;
    @Column(nullable = false)
    private LocalTime startTime;
    /**
     * Example: in a 7-day rotation, start offset 6 at 22:00 with end offset 0 at 06:00 describes a
     * night running from the last day into the first day of the next rotation.
     */
    private int endDayOffset;
    @Column(nullable = false)
    private LocalTime endTime;

    public ShiftTemplate() {
    }

    public ShiftTemplate(Integer tenantId, Spot spot, Employee rotationEmployee, int startDayOffset,
            LocalTime startTime, int endDayOffset, LocalTime endTime) {
        super(tenantId);
        this.spot = spot;
        this.rotationEmployee = rotationEmployee;
        this.startDayOffset = startDayOffset;
        this.startTime = startTime;
        this.endDayOffset = endDayOffset;
        this.endTime = endTime;
    }

    public Spot getSpot() {
        return spot;
    }

    public void setSpot(Spot spot) {
        this.spot = spot;
    }

    public Employee getRotationEmployee() {
        return rotationEmployee;
    }

    public void setRotationEmployee(Employee rotationEmployee) {
        this.rotationEmployee = rotationEmployee;
    }

    public int getStartDayOffset() {
        return startDayOffset;
    }

    public void setStartDayOffset(int startDayOffset) {
        this.startDayOffset = startDayOffset;
    }

    public LocalTime getStartTime() {
        return startTime;
    }

    public void setStartTime(LocalTime startTime) {
        this.startTime = startTime;
    }

    public int getEndDayOffset() {
        return endDayOffset;
    }

    public void setEndDayOffset(int endDayOffset) {
        this.endDayOffset = endDayOffset;
    }

    public LocalTime getEndTime() {
        return endTime;
    }

    public void setEndTime(LocalTime endTime) {
        this.endTime = endTime;
    }
}
