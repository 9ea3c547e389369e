/*
 * Defines each rule a roster is scored by, as constraint streams over Shift and
 * EmployeeAvailability. Most rules start from assignedShifts, which keeps only shifts that have an
 * employee. shiftsDuring joins those shifts to overlapping availability slots of one state.
 * maximumMinutes groups shift minutes by employee and period. Hard rules cover skills,
 * unavailability, overlap and contract limits; the medium rule counts unassigned shifts; the soft
 * rules weigh preferences and the rotation.
 */
package org.bravotia.employeerostering.domain.roster;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.TemporalAdjusters;
import java.util.function.Function;

import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailability;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailabilityState;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.optaplanner.core.api.score.buildin.hardmediumsoft.HardMediumSoftScore;
import org.optaplanner.core.api.score.stream.Constraint;
import org.optaplanner.core.api.score.stream.ConstraintCollectors;
import org.optaplanner.core.api.score.stream.ConstraintFactory;
import org.optaplanner.core.api.score.stream.ConstraintProvider;
import org.optaplanner.core.api.score.stream.Joiners;
import org.optaplanner.core.api.score.stream.bi.BiConstraintStream;
import org.optaplanner.core.api.score.stream.uni.UniConstraintStream;

public class RosterConstraintProvider implements ConstraintProvider {

    @Override
    public Constraint[] defineConstraints(ConstraintFactory constraintFactory) {
        // Only rules listed here are scored; a rule method left out of this array has no effect.
        return new Constraint[] {
                requiredSkill(constraintFactory),
                unavailableTimeSlot(constraintFactory),
                noOverlappingShifts(constraintFactory),
                maximumMinutesPerDay(constraintFactory),
                maximumMinutesPerWeek(constraintFactory),
                maximumMinutesPerMonth(constraintFactory),
                maximumMinutesPerYear(constraintFactory),
                unassignedShift(constraintFactory),
                undesiredTimeSlot(constraintFactory),
                desiredTimeSlot(constraintFactory),
                rotationEmployee(constraintFactory)
        };
    }

    private static UniConstraintStream<Shift> assignedShifts(ConstraintFactory constraintFactory) {
        // fromUnfiltered also yields shifts whose employee is null. This filter drops them here,
        // while unassignedShift starts from the same source to count them.
        return constraintFactory.fromUnfiltered(Shift.class).filter(shift -> shift.getEmployee() != null);
    }

    private static BiConstraintStream<Shift, EmployeeAvailability> shiftsDuring(ConstraintFactory constraintFactory,
            EmployeeAvailabilityState state) {
        // Matches on employee, then on overlapping times, then on state. A shift overlapping two
        // matching slots forms two pairs and is counted twice.
        return assignedShifts(constraintFactory).join(EmployeeAvailability.class,
                Joiners.equal(Shift::getEmployee, EmployeeAvailability::getEmployee),
                Joiners.overlapping(Shift::getStartDateTime, Shift::getEndDateTime,
                        EmployeeAvailability::getStartDateTime, EmployeeAvailability::getEndDateTime),
                Joiners.filtering((shift, availability) -> availability.getState() == state));
    }

    private static int getMinutes(Shift shift) {
        // Whole minutes, truncated, so 90 seconds count as 1. A shift whose end precedes its start
        // gives a negative count.
        return (int) Duration.between(shift.getStartDateTime(), shift.getEndDateTime()).toMinutes();
    }

    Constraint requiredSkill(ConstraintFactory constraintFactory) {
        // An empty required set always passes. Example: the spot needs {A, B} and the employee has
        // {A, C}, which costs one hard point, not one per missing skill.
        return assignedShifts(constraintFactory)
                .filter(shift -> !shift.getEmployee().getSkillProficiencySet()
                        .containsAll(shift.getSpot().getRequiredSkillSet()))
                .penalize("Required skill for a shift", HardMediumSoftScore.ONE_HARD);
    }

    Constraint unavailableTimeSlot(ConstraintFactory constraintFactory) {
        return shiftsDuring(constraintFactory, EmployeeAvailabilityState.UNAVAILABLE)
                .penalize("Unavailable time slot for an employee", HardMediumSoftScore.ONE_HARD);
    }

    Constraint noOverlappingShifts(ConstraintFactory constraintFactory) {
        // Each pair is yielded once, so two overlapping shifts cost one hard point and three
        // mutually overlapping shifts cost three. Shifts that only touch end to start do not
        // overlap.
        return constraintFactory.fromUniquePair(Shift.class, Joiners.equal(Shift::getEmployee),
                Joiners.overlapping(Shift::getStartDateTime, Shift::getEndDateTime))
                .filter((shift, other) -> shift.getEmployee() != null)
                .penalize("No overlapping shifts", HardMediumSoftScore.ONE_HARD);
    }

    Constraint maximumMinutesPerDay(ConstraintFactory constraintFactory) {
        // Each start date is its own period.
        return maximumMinutes(constraintFactory, "Daily minutes must not exceed contract maximum",
                Contract::getMaximumMinutesPerDay, date -> date);
    }

    Constraint maximumMinutesPerWeek(ConstraintFactory constraintFactory) {
        // Weeks run Monday to Sunday; a shift starting on a Sunday is keyed to the Monday six days
        // earlier.
        return maximumMinutes(constraintFactory, "Weekly minutes must not exceed contract maximum",
                Contract::getMaximumMinutesPerWeek,
                date -> date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)));
    }

    Constraint maximumMinutesPerMonth(ConstraintFactory constraintFactory) {
        // Shifts starting on the 1st and on the 31st of one month share a key.
        return maximumMinutes(constraintFactory, "Monthly minutes must not exceed contract maximum",
                Contract::getMaximumMinutesPerMonth, YearMonth::from);
    }

    Constraint maximumMinutesPerYear(ConstraintFactory constraintFactory) {
        // Keyed by the year number of the start date.
        return maximumMinutes(constraintFactory, "Yearly minutes must not exceed contract maximum",
                Contract::getMaximumMinutesPerYear, LocalDate::getYear);
    }

    /**
     * Penalizes, by the minutes over the limit, an employee whose shifts that start in one period
     * last longer than the contract's maximum for that period.
     *
     * @param period maps a shift's start date to its period, such as the week that it falls in
     */
    private static Constraint maximumMinutes(ConstraintFactory constraintFactory, String name,
            Function<Contract, Integer> maximum, Function<LocalDate, Object> period) {
        // Drops shifts of an employee with no contract or with this maximum null, then sums
        // minutes per employee and period key. The maximum is read again after grouping because
        // the group keeps only the employee. A shift past midnight counts fully in its start
        // date's period. Example: weekly maximum 2400, shifts starting that week total 2580, cost
        // 180 hard.
        return assignedShifts(constraintFactory)
                .filter(shift -> shift.getEmployee().getContract() != null
                        && maximum.apply(shift.getEmployee().getContract()) != null)
                .groupBy(Shift::getEmployee, shift -> period.apply(shift.getStartDateTime().toLocalDate()),
                        ConstraintCollectors.sum(RosterConstraintProvider::getMinutes))
                .filter((employee, key, minutes) -> minutes > maximum.apply(employee.getContract()))
                .penalize(name, HardMediumSoftScore.ONE_HARD,
                        (employee, key, minutes) -> minutes - maximum.apply(employee.getContract()));
    }

    Constraint unassignedShift(ConstraintFactory constraintFactory) {
        // One medium point outweighs any soft total, so the solver fills a shift even at a cost to
        // preferences, but never by breaking a hard rule. Pinned unassigned shifts count too.
        return constraintFactory.fromUnfiltered(Shift.class).filter(shift -> shift.getEmployee() == null)
                .penalize("Assign every shift", HardMediumSoftScore.ONE_MEDIUM);
    }

    Constraint undesiredTimeSlot(ConstraintFactory constraintFactory) {
        // One soft point per overlapping slot, however long the overlap.
        return shiftsDuring(constraintFactory, EmployeeAvailabilityState.UNDESIRED)
                .penalize("Undesired time slot for an employee", HardMediumSoftScore.ONE_SOFT);
    }

    Constraint desiredTimeSlot(ConstraintFactory constraintFactory) {
        // Adds a soft point per overlapping desired slot, which can offset an undesired one
        // elsewhere.
        return shiftsDuring(constraintFactory, EmployeeAvailabilityState.DESIRED)
                .reward("Desired time slot for an employee", HardMediumSoftScore.ONE_SOFT);
    }

    Constraint rotationEmployee(ConstraintFactory constraintFactory) {
        // A shift without a rotation employee is open to anyone. The Shift constructor sets the
        // employee to the rotation employee, so this rule holds until the solver changes it.
        return assignedShifts(constraintFactory)
                .filter(shift -> shift.getRotationEmployee() != null
                        && !shift.getRotationEmployee().equals(shift.getEmployee()))
                .penalize("Employee is not rotation employee", HardMediumSoftScore.ONE_SOFT);
    }
}
