/*
 * Checks each constraint of RosterConstraintProvider on its own with ConstraintVerifier, giving it
 * a few shifts and availability slots and asserting the exact penalty or reward. Every shift is at
 * the ward spot, which needs the nurse skill. The shift helper builds a shift from a start and a
 * length in hours and gives it a distinct id, and the slot helper builds an 08:00 to 16:00 slot.
 * Each test pairs a case that scores with near misses that must score nothing.
 */
package org.bravotia.employeerostering.domain.roster;

import java.time.LocalDateTime;
import java.util.Set;

import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailability;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailabilityState;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.junit.jupiter.api.Test;
import org.optaplanner.test.api.score.stream.ConstraintVerifier;

public class RosterConstraintProviderTest {

    private static final Skill NURSE = new Skill(1, "Nurse");
    private static final Spot WARD = new Spot(1, "Ward", Set.of(NURSE));

    /**
     * Roster is passed to the verifier as the solution class and Shift as the planning entity
     * class.
     */
    private final ConstraintVerifier<RosterConstraintProvider, Roster> constraintVerifier =
            ConstraintVerifier.build(new RosterConstraintProvider(), Roster.class, Shift.class);
    /**
     * Ann holds the nurse skill the ward needs and Bob holds none; both have a contract built with
     * no maxima.
     */
    private final Employee ann = new Employee(1, "Ann", new Contract(1, "No limits"), Set.of(NURSE));
    private final Employee bob = new Employee(1, "Bob", new Contract(1, "No limits"), Set.of());

    private long lastShiftId = 0L;

    /**
     * Each shift gets a fresh id from lastShiftId; JUnit makes a new test instance for each
     * method, so ids restart at 1 in every test.
     */
    private Shift shift(Employee employee, String start, int hours) {
        LocalDateTime startDateTime = LocalDateTime.parse(start);
        Shift shift = new Shift(1, WARD, startDateTime, startDateTime.plusHours(hours), null);
        shift.setId(++lastShiftId);
        shift.setEmployee(employee);
        return shift;
    }

    /**
     * Every slot covers 08:00 to 16:00 on the day most of the shifts use.
     */
    private static EmployeeAvailability slot(Employee employee, EmployeeAvailabilityState state) {
        return new EmployeeAvailability(1, employee, LocalDateTime.parse("2027-01-04T08:00:00"),
                LocalDateTime.parse("2027-01-04T16:00:00"), state);
    }

    /**
     * Builds an employee with no skills whose contract sets only the given maxima, in minutes.
     */
    private static Employee employee(Integer perDay, Integer perWeek, Integer perMonth, Integer perYear) {
        return new Employee(1, "Cy", new Contract(1, "Limited", perDay, perWeek, perMonth, perYear), Set.of());
    }

    @Test
    public void requiredSkill() {
        // Bob lacks the nurse skill, so the one shift costs a penalty of 1.
        constraintVerifier.verifyThat(RosterConstraintProvider::requiredSkill)
                .given(shift(bob, "2027-01-04T08:00:00", 8)).penalizesBy(1);
        // Neither a qualified employee nor an unassigned shift is penalized.
        constraintVerifier.verifyThat(RosterConstraintProvider::requiredSkill)
                .given(shift(ann, "2027-01-04T08:00:00", 8), shift(null, "2027-01-04T08:00:00", 8)).penalizesBy(0);
    }

    @Test
    public void unavailableTimeSlot() {
        EmployeeAvailability unavailable = slot(ann, EmployeeAvailabilityState.UNAVAILABLE);
        // A 10:00 to 12:00 shift lies inside the 08:00 to 16:00 unavailable slot, giving a penalty
        // of 1.
        constraintVerifier.verifyThat(RosterConstraintProvider::unavailableTimeSlot)
                .given(unavailable, shift(ann, "2027-01-04T10:00:00", 2)).penalizesBy(1);
        // No penalty: Ann's 16:00 and 06:00 shifts only touch the slot's ends, Bob has no slot,
        // and the undesired slot is not counted by this constraint.
        constraintVerifier.verifyThat(RosterConstraintProvider::unavailableTimeSlot)
                .given(unavailable, shift(ann, "2027-01-04T16:00:00", 2), shift(bob, "2027-01-04T10:00:00", 2),
                        slot(ann, EmployeeAvailabilityState.UNDESIRED), shift(ann, "2027-01-04T06:00:00", 2))
                .penalizesBy(0);
    }

    @Test
    public void noOverlappingShifts() {
        // The shifts 08:00 to 16:00 and 12:00 to 20:00 overlap by four hours yet cost 1, so the
        // penalty counts pairs, not minutes.
        constraintVerifier.verifyThat(RosterConstraintProvider::noOverlappingShifts)
                .given(shift(ann, "2027-01-04T08:00:00", 8), shift(ann, "2027-01-04T12:00:00", 8)).penalizesBy(1);
        // Back-to-back shifts, shifts of different employees and overlapping unassigned shifts all
        // count 0.
        constraintVerifier.verifyThat(RosterConstraintProvider::noOverlappingShifts)
                .given(shift(ann, "2027-01-04T08:00:00", 8), shift(bob, "2027-01-04T12:00:00", 8),
                        shift(ann, "2027-01-04T16:00:00", 8), shift(null, "2027-01-04T08:00:00", 8),
                        shift(null, "2027-01-04T12:00:00", 8))
                .penalizesBy(0);
    }

    @Test
    public void maximumMinutesPerDay() {
        Employee cy = employee(480, null, null, null);
        // Two six-hour shifts on one day make 720 minutes against a limit of 480, so the penalty
        // is 240, the excess in minutes.
        constraintVerifier.verifyThat(RosterConstraintProvider::maximumMinutesPerDay)
                .given(shift(cy, "2027-01-04T06:00:00", 6), shift(cy, "2027-01-04T14:00:00", 6)).penalizesBy(240);
        // Six hours on each of two days stays under 480 a day, and Ann's contract has no limit, so
        // her 24 hours in one day cost nothing.
        constraintVerifier.verifyThat(RosterConstraintProvider::maximumMinutesPerDay)
                .given(shift(cy, "2027-01-04T06:00:00", 6), shift(cy, "2027-01-05T06:00:00", 6),
                        shift(ann, "2027-01-04T00:00:00", 12), shift(ann, "2027-01-04T12:00:00", 12))
                .penalizesBy(0);
    }

    @Test
    public void maximumMinutesPerWeek() {
        // Shifts on the week's first and last day add up to 720 minutes against 600, giving a
        // penalty of 120.
        Employee cy = employee(null, 600, null, null);
        // 2027-01-04 is a Monday and 2027-01-10 a Sunday.
        constraintVerifier.verifyThat(RosterConstraintProvider::maximumMinutesPerWeek)
                .given(shift(cy, "2027-01-04T08:00:00", 6), shift(cy, "2027-01-10T08:00:00", 6)).penalizesBy(120);
        // Sunday and the following Monday fall in different weeks at 360 minutes each, so weeks
        // here run Monday to Sunday and there is no penalty.
        constraintVerifier.verifyThat(RosterConstraintProvider::maximumMinutesPerWeek)
                .given(shift(cy, "2027-01-10T08:00:00", 6), shift(cy, "2027-01-11T08:00:00", 6)).penalizesBy(0);
    }

    @Test
    public void maximumMinutesPerMonth() {
        Employee cy = employee(null, null, 600, null);
        // Shifts on the first and last day of one month make 720 minutes against 600, giving a
        // penalty of 120.
        constraintVerifier.verifyThat(RosterConstraintProvider::maximumMinutesPerMonth)
                .given(shift(cy, "2027-01-01T08:00:00", 6), shift(cy, "2027-01-31T08:00:00", 6)).penalizesBy(120);
        // The last day of one month and the first day of the next are counted apart, so there is
        // no penalty.
        constraintVerifier.verifyThat(RosterConstraintProvider::maximumMinutesPerMonth)
                .given(shift(cy, "2027-01-31T08:00:00", 6), shift(cy, "2027-02-01T08:00:00", 6)).penalizesBy(0);
    }

    @Test
    public void maximumMinutesPerYear() {
        Employee cy = employee(null, null, null, 600);
        // Shifts on the first and last day of one year make 720 minutes against 600, giving a
        // penalty of 120.
        constraintVerifier.verifyThat(RosterConstraintProvider::maximumMinutesPerYear)
                .given(shift(cy, "2027-01-01T08:00:00", 6), shift(cy, "2027-12-31T08:00:00", 6)).penalizesBy(120);
        // The last day of one year and the first day of the next are counted apart, so there is no
        // penalty.
        constraintVerifier.verifyThat(RosterConstraintProvider::maximumMinutesPerYear)
                .given(shift(cy, "2026-12-31T08:00:00", 6), shift(cy, "2027-01-01T08:00:00", 6)).penalizesBy(0);
    }

    @Test
    public void unassignedShift() {
        // One unassigned shift costs 1.
        constraintVerifier.verifyThat(RosterConstraintProvider::unassignedShift)
                .given(shift(null, "2027-01-04T08:00:00", 8)).penalizesBy(1);
        constraintVerifier.verifyThat(RosterConstraintProvider::unassignedShift)
                .given(shift(ann, "2027-01-04T08:00:00", 8)).penalizesBy(0);
    }

    @Test
    public void undesiredTimeSlot() {
        // A shift inside an undesired slot costs 1.
        constraintVerifier.verifyThat(RosterConstraintProvider::undesiredTimeSlot)
                .given(slot(ann, EmployeeAvailabilityState.UNDESIRED), shift(ann, "2027-01-04T10:00:00", 2))
                .penalizesBy(1);
        // A desired slot costs nothing under the undesired constraint.
        constraintVerifier.verifyThat(RosterConstraintProvider::undesiredTimeSlot)
                .given(slot(ann, EmployeeAvailabilityState.DESIRED), shift(ann, "2027-01-04T10:00:00", 2))
                .penalizesBy(0);
    }

    @Test
    public void desiredTimeSlot() {
        // A shift inside a desired slot earns a reward of 1.
        constraintVerifier.verifyThat(RosterConstraintProvider::desiredTimeSlot)
                .given(slot(ann, EmployeeAvailabilityState.DESIRED), shift(ann, "2027-01-04T10:00:00", 2))
                .rewardsWith(1);
        // A shift on the day after the slot does not overlap it, so it earns nothing.
        constraintVerifier.verifyThat(RosterConstraintProvider::desiredTimeSlot)
                .given(slot(ann, EmployeeAvailabilityState.DESIRED), shift(ann, "2027-01-05T10:00:00", 2))
                .rewardsWith(0);
    }

    @Test
    public void rotationEmployee() {
        // Bob works a shift whose rotation employee is Ann, giving a penalty of 1.
        Shift annsShiftForBob = shift(bob, "2027-01-04T08:00:00", 8);
        annsShiftForBob.setRotationEmployee(ann);
        constraintVerifier.verifyThat(RosterConstraintProvider::rotationEmployee).given(annsShiftForBob)
                .penalizesBy(1);
        Shift annsShift = shift(ann, "2027-01-04T08:00:00", 8);
        annsShift.setRotationEmployee(ann);
        // No penalty when the rotation employee works the shift, or when a shift has no rotation
        // employee.
        constraintVerifier.verifyThat(RosterConstraintProvider::rotationEmployee)
                .given(annsShift, shift(bob, "2027-01-04T08:00:00", 8)).penalizesBy(0);
    }
}
