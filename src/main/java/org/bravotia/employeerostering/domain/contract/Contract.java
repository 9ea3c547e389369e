/*
 * A named set of working-time limits in minutes that employees point to. Each maximum feeds one of
 * the four maximum-minutes rules in RosterConstraintProvider, and isValid rejects negative values.
 */
package org.bravotia.employeerostering.domain.contract;

import javax.persistence.Entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import org.bravotia.employeerostering.domain.common.AbstractPersistable;

/**
 * The most minutes an employee may work per day, week, month and year; null means no limit.
 */
@Entity
public class Contract extends AbstractPersistable {

    private String name;
    /**
     * Compared with the summed minutes of one employee's shifts that start on the same calendar
     * day.
     */
    private Integer maximumMinutesPerDay;
    /**
     * Compared per Monday-to-Sunday week, keyed by the shift's start date.
     */
    private Integer maximumMinutesPerWeek;
    /**
     * Compared per calendar month of the shift's start date.
     */
    private Integer maximumMinutesPerMonth;
    /**
     * Compared per calendar year of the shift's start date.
     */
    private Integer maximumMinutesPerYear;

    public Contract() {
    }

    public Contract(Integer tenantId, String name, Integer maximumMinutesPerDay, Integer maximumMinutesPerWeek,
            Integer maximumMinutesPerMonth, Integer maximumMinutesPerYear) {
        super(tenantId);
        this.name = name;
        this.maximumMinutesPerDay = maximumMinutesPerDay;
        this.maximumMinutesPerWeek = maximumMinutesPerWeek;
        this.maximumMinutesPerMonth = maximumMinutesPerMonth;
        this.maximumMinutesPerYear = maximumMinutesPerYear;
    }

    public Contract(Integer tenantId, String name) {
        // All four limits are null, so no maximum-minutes rule ever applies to employees on this
        // contract.
        this(tenantId, name, null, null, null, null);
    }

    /**
     * @return true when every maximum that is set is zero or more
     */
    @JsonIgnore
    public boolean isValid() {
        // For example, a day limit of 480 with a week limit of -1 gives false, and four null
        // limits give true.
        return isUnsetOrNotNegative(maximumMinutesPerDay) && isUnsetOrNotNegative(maximumMinutesPerWeek)
                && isUnsetOrNotNegative(maximumMinutesPerMonth) && isUnsetOrNotNegative(maximumMinutesPerYear);
    }

    private static boolean isUnsetOrNotNegative(Integer maximum) {
        // Zero is allowed and means that any assigned shift of positive length goes over the
        // limit.
        return maximum == null || maximum >= 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getMaximumMinutesPerDay() {
        return maximumMinutesPerDay;
    }

    public void setMaximumMinutesPerDay(Integer maximumMinutesPerDay) {
        this.maximumMinutesPerDay = maximumMinutesPerDay;
    }

    public Integer getMaximumMinutesPerWeek() {
        return maximumMinutesPerWeek;
    }

    public void setMaximumMinutesPerWeek(Integer maximumMinutesPerWeek) {
        this.maximumMinutesPerWeek = maximumMinutesPerWeek;
    }

    public Integer getMaximumMinutesPerMonth() {
        return maximumMinutesPerMonth;
    }

    public void setMaximumMinutesPerMonth(Integer maximumMinutesPerMonth) {
        this.maximumMinutesPerMonth = maximumMinutesPerMonth;
    }

    public Integer getMaximumMinutesPerYear() {
        return maximumMinutesPerYear;
    }

    public void setMaximumMinutesPerYear(Integer maximumMinutesPerYear) {
        this.maximumMinutesPerYear = maximumMinutesPerYear;
    }

    @Override
    public String toString() {
        // The name alone, which may be null.
        return name;
    }
}
