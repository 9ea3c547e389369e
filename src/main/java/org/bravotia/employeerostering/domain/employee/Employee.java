/*
 * A person the solver can put on shifts. The contract limits the minutes they work, and the skill
 * set is checked against each spot's required skills. The short id and color are display fields;
 * the shorter constructor fills them.
 */
package org.bravotia.employeerostering.domain.employee;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.domain.skill.Skill;

@Entity
public class Employee extends AbstractPersistable {

    /**
     * The color given by the four-argument constructor.
     */
    public static final String DEFAULT_COLOR = "#9fc0e7";

    private String name;

    /**
     * May be null; the maximum-minutes rules then skip this employee's shifts.
     */
    @ManyToOne
    private Contract contract;

    /**
     * Loaded together with the employee. It starts empty, so an employee made by the no-argument
     * constructor has no skills rather than a null set.
     */
    @ManyToMany(fetch = FetchType.EAGER)
    private Set<Skill> skillProficiencySet = new HashSet<>();

    private String shortId;
    private String color;

    public Employee() {
    }

    public Employee(Integer tenantId, String name, Contract contract, Set<Skill> skillProficiencySet, String shortId,
            String color) {
        super(tenantId);
        this.name = name;
        this.contract = contract;
        // Keeps the caller's set itself, not a copy, so later changes to that set show here.
        this.skillProficiencySet = skillProficiencySet;
        this.shortId = shortId;
        this.color = color;
    }

    /**
     * The short id is made of the name's initials and the color is {@link #DEFAULT_COLOR}.
     */
    public Employee(Integer tenantId, String name, Contract contract, Set<Skill> skillProficiencySet) {
        // Example: " Jane Q Doe " trims to "Jane Q Doe", splits on runs of whitespace and gives
        // "JQD". The filter drops empty words. A null name throws NullPointerException.
        this(tenantId, name, contract, skillProficiencySet, Arrays.stream(name.trim().split("\\s+"))
                .filter(word -> !word.isEmpty()).map(word -> word.substring(0, 1)).collect(Collectors.joining()),
                DEFAULT_COLOR);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Contract getContract() {
        return contract;
    }

    public void setContract(Contract contract) {
        this.contract = contract;
    }

    public Set<Skill> getSkillProficiencySet() {
        return skillProficiencySet;
    }

    public void setSkillProficiencySet(Set<Skill> skillProficiencySet) {
        this.skillProficiencySet = skillProficiencySet;
    }

    public String getShortId() {
        return shortId;
    }

    public void setShortId(String shortId) {
        this.shortId = shortId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return name;
    }
}
