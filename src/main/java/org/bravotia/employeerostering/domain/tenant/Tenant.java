/*
 * Owns every other item through their tenantId and holds the rotation length. It extends no base
 * class, so it has an Integer id and no version for optimistic locking.
 */
package org.bravotia.employeerostering.domain.tenant;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * An organisation whose data is kept apart from every other's; its rotation repeats every
 * rotationLength days.
 */
@Entity
public class Tenant {

    @Id
    @GeneratedValue
    private Integer id;

    private String name;
    /**
     * Days per rotation, within which ShiftTemplate day offsets count; null when not set.
     */
    private Integer rotationLength;

    public Tenant() {
    }

    public Tenant(String name, Integer rotationLength) {
        this.name = name;
        this.rotationLength = rotationLength;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getRotationLength() {
        return rotationLength;
    }

    public void setRotationLength(Integer rotationLength) {
        this.rotationLength = rotationLength;
    }
}
