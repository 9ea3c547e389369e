/*
 * REST resource for reading a tenant's roster and driving the solver. Each view loads the whole
 * roster through RosterService, keeps the shifts and slots whose start date falls in the requested
 * range, and groups them by spot or by employee. The score comes from ScoreManager over the whole
 * loaded roster, not just the range. Solving runs in the background under SolverManager, keyed by
 * tenant id: solve starts it, terminate stops it early and status reports on it.
 */
package org.bravotia.employeerostering.service.roster;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.bravotia.employeerostering.domain.roster.Roster;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.service.common.TenantScopedRepository;
import org.optaplanner.core.api.score.ScoreManager;
import org.optaplanner.core.api.score.buildin.hardmediumsoft.HardMediumSoftScore;
import org.optaplanner.core.api.solver.SolverManager;

/**
 * Views of a tenant's roster between two dates (both included, by the day that a shift or slot
 * starts), provisioning from the rotation, and solving.
 */
@Path("/rest/tenant/{tenantId}/roster")
@Produces(MediaType.APPLICATION_JSON)
public class RosterController {

    @Inject
    RosterService rosterService;

    @Inject
    TenantScopedRepository repository;

    @Inject
    SolverManager<Roster, Integer> solverManager;

    @Inject
    ScoreManager<Roster, HardMediumSoftScore> scoreManager;

    /**
     * @return the shifts by spot id, with the spots and the roster's score
     */
    @GET
    @Path("/shiftRosterView")
    public Map<String, Object> getShiftRosterView(@PathParam("tenantId") Integer tenantId,
            @QueryParam("startDate") String startDate, @QueryParam("endDate") String endDate) {
        // Loading fails with EntityNotFoundException for an unknown tenant.
        Roster roster = rosterService.load(tenantId);
        // The dates are ISO-8601 text; a malformed one throws DateTimeParseException, and a
        // missing one, which arrives as null, throws NullPointerException.
        List<Shift> shifts = getShifts(roster, LocalDate.parse(startDate), LocalDate.parse(endDate));
        // Map.of accepts no null values, and a spot with no shift in the range gets no key in
        // spotIdToShiftList.
        return Map.of("startDate", startDate, "endDate", endDate, "spotList", roster.getSpotList(),
                "spotIdToShiftList", shifts.stream().collect(Collectors.groupingBy(shift -> shift.getSpot().getId())),
                "score", scoreManager.updateScore(roster).toString());
    }

    /**
     * @return the assigned shifts and the availabilities by employee id, the unassigned shifts apart,
     *         with the employees and the roster's score
     */
    @GET
    @Path("/availabilityRosterView")
    public Map<String, Object> getAvailabilityRosterView(@PathParam("tenantId") Integer tenantId,
            @QueryParam("startDate") String startDate, @QueryParam("endDate") String endDate) {
        Roster roster = rosterService.load(tenantId);
        LocalDate from = LocalDate.parse(startDate);
        LocalDate to = LocalDate.parse(endDate);
        // partitioningBy always yields both the true and the false key, so the get calls below
        // never return null, even when one side is empty.
        Map<Boolean, List<Shift>> shiftsByAssigned = getShifts(roster, from, to).stream()
                .collect(Collectors.partitioningBy(shift -> shift.getEmployee() != null));
        // Slots are filtered by start date just as shifts are, and an employee with nothing in the
        // range gets no key in either map.
        return Map.of("startDate", startDate, "endDate", endDate, "employeeList", roster.getEmployeeList(),
                "employeeIdToShiftList", shiftsByAssigned.get(true).stream()
                        .collect(Collectors.groupingBy(shift -> shift.getEmployee().getId())),
                "employeeIdToAvailabilityList", roster.getEmployeeAvailabilityList().stream()
                        .filter(availability -> isBetween(availability.getStartDateTime(), from, to))
                        .collect(Collectors.groupingBy(availability -> availability.getEmployee().getId())),
                "unassignedShiftList", shiftsByAssigned.get(false),
                "score", scoreManager.updateScore(roster).toString());
    }

    private static List<Shift> getShifts(Roster roster, LocalDate from, LocalDate to) {
        return roster.getShiftList().stream()
                .filter(shift -> isBetween(shift.getStartDateTime(), from, to)).collect(Collectors.toList());
    }

    /**
     * Only the start's date is compared. With a range from the 4th to the 10th, a shift starting
     * at 23:00 on the 10th is included, while one starting at 23:00 on the 3rd and running into
     * the 4th is not.
     */
    private static boolean isBetween(LocalDateTime dateTime, LocalDate from, LocalDate to) {
        LocalDate date = dateTime.toLocalDate();
        return !date.isBefore(from) && !date.isAfter(to);
    }

    /**
     * @return the new shifts
     */
    @POST
    @Path("/provision")
    @Consumes(MediaType.APPLICATION_JSON)
    public List<Shift> provision(@PathParam("tenantId") Integer tenantId, Provision provision) {
        // The body's fields go straight to RosterService.provision, which persists the new shifts
        // and returns them.
        return rosterService.provision(tenantId, provision.startRotationOffset, provision.fromDate,
                provision.toDate);
    }

    /**
     * Starts solving the roster in the background; each new best solution's assignments are saved.
     */
    @POST
    @Path("/solve")
    public void solve(@PathParam("tenantId") Integer tenantId) {
        // The tenant is checked first, so an unknown id fails this request with
        // EntityNotFoundException instead of failing inside the background solve.
        repository.findTenant(tenantId);
        // SolverManager calls load with the tenant id to get the problem, and calls save with each
        // new best solution.
        solverManager.solveAndListen(tenantId, rosterService::load, rosterService::save);
    }

    @POST
    @Path("/terminate")
    public void terminate(@PathParam("tenantId") Integer tenantId) {
        // Uses the same tenant id that solve registered as the problem id.
        solverManager.terminateEarly(tenantId);
    }

    @GET
    @Path("/status")
    public Map<String, Object> getStatus(@PathParam("tenantId") Integer tenantId) {
        // The score is computed on a fresh load from the database, so it reflects the saved
        // assignments and not the solver's working copy.
        return Map.of("solverStatus", solverManager.getSolverStatus(tenantId),
                "score", scoreManager.updateScore(rosterService.load(tenantId)).toString());
    }

    /**
     * Body of provision: the rotation day to start at and an inclusive date range;
     * startRotationOffset is a primitive int and so is never null.
     */
    public static class Provision {
        public int startRotationOffset;
        public LocalDate fromDate;
        public LocalDate toDate;
    }
}
