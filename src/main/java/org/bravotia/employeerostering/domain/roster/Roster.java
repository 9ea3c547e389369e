/*
 * Gathers one tenant's skills, spots, employees, availabilities and shifts into the object the
 * solver plans on. The solver reads the problem-fact lists as fixed input and changes only each
 * shift's employee. It writes the result of RosterConstraintProvider into score. Scores compare
 * hard first, then medium, then soft.
 */
package org.bravotia.employeerostering.domain.roster;

import java.util.List;

import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailability;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.optaplanner.core.api.domain.solution.PlanningEntityCollectionProperty;
import org.optaplanner.core.api.domain.solution.PlanningScore;
import org.optaplanner.core.api.domain.solution.PlanningSolution;
import org.optaplanner.core.api.domain.solution.ProblemFactCollectionProperty;
import org.optaplanner.core.api.domain.valuerange.ValueRangeProvider;
import org.optaplanner.core.api.score.buildin.hardmediumsoft.HardMediumSoftScore;

/**
 * One tenant's whole roster, as the solver sees it: the employees are what it assigns to shifts.
 */
@PlanningSolution
public class Roster {

    /**
     * Carries no solver annotation, so the solver ignores it.
     */
    private Integer tenantId;

    /**
     * Constraints reach skills and spots through employees and shifts; listing them here makes
     * them known to the solver as facts.
     */
    @ProblemFactCollectionProperty
    private List<Skill> skillList;

    @ProblemFactCollectionProperty
    private List<Spot> spotList;

    /**
     * Also the range each shift's employee is drawn from. The id must match valueRangeProviderRefs
     * on Shift.employee.
     */
    @ProblemFactCollectionProperty
    @ValueRangeProvider(id = "employeeRange")
    private List<Employee> employeeList;

    /**
     * The availability joins read only the rows in this list, so a slot missing here has no effect
     * on the score.
     */
    @ProblemFactCollectionProperty
    private List<EmployeeAvailability> employeeAvailabilityList;

    /**
     * The entities whose employee the solver sets; it leaves pinned ones unchanged.
     */
    @PlanningEntityCollectionProperty
    private List<Shift> shiftList;

    /**
     * Null until a solve or score calculation fills it. For example, 0hard/-2medium/5soft means no
     * hard rule broken, two unassigned shifts, and soft rewards exceeding soft penalties by five.
     */
    @PlanningScore
    private HardMediumSoftScore score;

    public Roster() {
    }

    /**
     * Stores the given lists themselves; score stays null.
     */
    public Roster(Integer tenantId, List<Skill> skillList, List<Spot> spotList, List<Employee> employeeList,
            List<EmployeeAvailability> employeeAvailabilityList, List<Shift> shiftList) {
        this.tenantId = tenantId;
        this.skillList = skillList;
        this.spotList = spotList;
        this.employeeList = employeeList;
        this.employeeAvailabilityList = employeeAvailabilityList;
        this.shiftList = shiftList;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public List<Skill> getSkillList() {
        return skillList;
    }

    public void setSkillList(List<Skill> skillList) {
        this.skillList = skillList;
    }

    public List<Spot> getSpotList() {
        return spotList;
    }

    public void setSpotList(List<Spot> spotList) {
        this.spotList = spotList;
    }

    public List<Employee> getEmployeeList() {
        return employeeList;
    }

    public void setEmployeeList(List<Employee> employeeList) {
        this.employeeList = employeeList;
    }

    public List<EmployeeAvailability> getEmployeeAvailabilityList() {
        return employeeAvailabilityList;
    }

    public void setEmployeeAvailabilityList(List<EmployeeAvailability> employeeAvailabilityList) {
        this.employeeAvailabilityList = employeeAvailabilityList;
    }

    public List<Shift> getShiftList() {
        return shiftList;
    }

    public void setShiftList(List<Shift> shiftList) {
        this.shiftList = shiftList;
    }

    public HardMediumSoftScore getScore() {
        return score;
    }

    public void setScore(HardMediumSoftScore score) {
        this.score = score;
    }
}
