package org.bravotia.employeerostering.service.roster;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.transaction.Transactional;

import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailability;
import org.bravotia.employeerostering.domain.rotation.ShiftTemplate;
import org.bravotia.employeerostering.domain.roster.Roster;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.bravotia.employeerostering.service.common.TenantScopedRepository;

/**
 * Loads a tenant's roster for the solver and the views, saves the solver's assignments, and makes
 * shifts from the rotation.
 */
@ApplicationScoped
@Transactional
public class RosterService {

    @Inject
    EntityManager entityManager;

    @Inject
    TenantScopedRepository repository;

    public Roster load(Integer tenantId) {
        repository.findTenant(tenantId);
        return new Roster(tenantId, repository.list(tenantId, Skill.class), repository.list(tenantId, Spot.class),
                repository.list(tenantId, Employee.class), repository.list(tenantId, EmployeeAvailability.class),
                repository.list(tenantId, Shift.class));
    }

    /**
     * Stores the employee that the solver assigned to each shift that still exists and is not pinned.
     */
    public void save(Roster roster) {
        for (Shift shift : roster.getShiftList()) {
            Shift stored = entityManager.find(Shift.class, shift.getId());
            if (stored != null && !stored.isPinnedByUser()) {
                stored.setEmployee(shift.getEmployee() == null ? null
                        : entityManager.find(Employee.class, shift.getEmployee().getId()));
            }
        }
    }

    /**
     * Makes a shift on each date from fromDate to toDate for each template that starts on that date's
     * rotation day, (startRotationOffset + days since fromDate) mod the tenant's rotation length.
     */
    public List<Shift> provision(Integer tenantId, int startRotationOffset, LocalDate fromDate, LocalDate toDate) {
        int rotationLength = repository.findTenant(tenantId).getRotationLength();
        List<ShiftTemplate> templates = repository.list(tenantId, ShiftTemplate.class);
        List<Shift> shifts = new ArrayList<>();
        for (LocalDate date = fromDate; !date.isAfter(toDate); date = date.plusDays(1)) {
            long rotationDay = Math.floorMod(startRotationOffset + ChronoUnit.DAYS.between(fromDate, date),
                    rotationLength);
            for (ShiftTemplate template : templates) {
                if (template.getStartDayOffset() == rotationDay) {
                    int days = template.getEndDayOffset() - template.getStartDayOffset();
                    LocalDate endDate = date.plusDays(days < 0 ? days + rotationLength : days);
                    Shift shift = new Shift(tenantId, template.getSpot(), date.atTime(template.getStartTime()),
                            endDate.atTime(template.getEndTime()), template.getRotationEmployee());
                    entityManager.persist(shift);
                    shifts.add(shift);
                }
            }
        }
        return shifts;
    }
}
