/*
 * Quarkus integration tests for the roster, rotation and shift REST endpoints, sent through
 * RestAssured to the running application. Each roster test first calls addRotation, which creates
 * a fresh tenant and keeps its base path, spot and two employees in fields. provision then turns
 * that tenant's rotation into shifts, and the test checks the resulting roster, the solver status
 * or the views. The add, addTenant and checkCalls helpers come from TenantDataRestTest, so each
 * entity is created by a POST that must answer 200 with an id.
 */
package org.bravotia.employeerostering.service;

import static io.restassured.RestAssured.given;
import static org.bravotia.employeerostering.service.TenantDataRestTest.add;
import static org.bravotia.employeerostering.service.TenantDataRestTest.addTenant;
import static org.bravotia.employeerostering.service.TenantDataRestTest.checkCalls;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.is;
import static org.hamcrest.Matchers.nullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import io.restassured.response.ValidatableResponse;
import org.junit.jupiter.api.Test;

@QuarkusTest
public class RosterRestTest {

    /**
     * Base path of the tenant made by addRotation; it is null until that runs, so provision and
     * the tests using these fields must call addRotation first.
     */
    private String path;
    /**
     * spot, ann and bob each hold only an id entry, which is how request bodies refer to an
     * existing entity.
     */
    private Map<String, Object> spot;
    private Map<String, Object> ann;
    private Map<String, Object> bob;

    /** A tenant with a two-day rotation: a day shift of Ann's on day 0, a night shift of no one's on day 1. */
    private void addRotation() {
        // Rotation length 2 makes the pattern repeat every two days, which the provision test's
        // dates rely on.
        path = "/rest/tenant/" + add("/rest/tenant", Map.of("name", "Clinic", "rotationLength", 2));
        Map<String, Object> skill = Map.of("id", add(path + "/skill", Map.of("name", "Nurse")));
        spot = Map.of("id", add(path + "/spot", Map.of("name", "Ward", "requiredSkillSet", List.of(skill))));
        Map<String, Object> contract = Map.of("id", add(path + "/contract",
                Map.of("name", "Full", "maximumMinutesPerDay", 600)));
        ann = Map.of("id", add(path + "/employee",
                Map.of("name", "Ann", "contract", contract, "skillProficiencySet", List.of(skill))));
        bob = Map.of("id", add(path + "/employee",
                Map.of("name", "Bob", "contract", contract, "skillProficiencySet", List.of(skill))));
        add(path + "/rotation", Map.of("spot", spot, "rotationEmployee", ann, "startDayOffset", 0,
                "startTime", "08:00:00", "endDayOffset", 0, "endTime", "16:00:00"));
        // This slot has no rotationEmployee, so its shifts start unassigned; an end offset of 0
        // after a start offset of 1 lands on the following day (22:00 to 06:00), as the expected
        // provision end times show.
        add(path + "/rotation", Map.of("spot", spot, "startDayOffset", 1, "startTime", "22:00:00",
                "endDayOffset", 0, "endTime", "06:00:00"));
    }

    /**
     * Provisions 2027-01-04 through 2027-01-07 starting at rotation day 1 and returns the 200
     * response so callers can check its body; the four days map to days 1, 0, 1, 0, giving two
     * night shifts and two of Ann's day shifts.
     */
    private ValidatableResponse provision() {
        return given().contentType(ContentType.JSON)
                .body(Map.of("startRotationOffset", 1, "fromDate", "2027-01-04", "toDate", "2027-01-07"))
                .post(path + "/roster/provision").then().statusCode(200);
    }

    @Test
    public void rotationCalls() {
        // Uses its own tenant and a local path and spot that shadow the fields, since no rotation
        // is needed here.
        String path = "/rest/tenant/" + addTenant();
        Map<String, Object> spot = Map.of("id", add(path + "/spot", Map.of("name", "Ward")));
        Map<String, Object> template = Map.of("spot", spot, "startDayOffset", 0, "startTime", "08:00:00",
                "endDayOffset", 0, "endTime", "16:00:00");
        checkCalls(path + "/rotation", template, template, "endTime", "12:00:00");
        // checkCalls deleted one of the two rotations, so exactly one remains, and its spot
        // reference comes back with the spot's name.
        given().get(path + "/rotation").then().body("spot.name", contains("Ward"));
    }

    @Test
    public void shiftCalls() {
        addRotation();
        // A mutable copy, so the same body can be edited for the update below.
        Map<String, Object> shift = new HashMap<>(Map.of("spot", spot, "employee", bob,
                "startDateTime", "2027-01-04T08:00:00", "endDateTime", "2027-01-04T16:00:00"));
        int id = add(path + "/shift", shift);
        given().get(path + "/shift/" + id).then().statusCode(200).body("employee.name", is("Bob"),
                "pinnedByUser", is(false));
        // Version 0 matches the new shift; dropping employee from the PUT body clears the
        // assignment, as the null check shows.
        shift.putAll(Map.of("version", 0, "pinnedByUser", true));
        shift.remove("employee");
        given().contentType(ContentType.JSON).body(shift).put(path + "/shift/" + id).then().statusCode(200)
                .body("employee", nullValue(), "pinnedByUser", is(true), "spot.name", is("Ward"));
        given().delete(path + "/shift/" + id).then().statusCode(200).body(is("true"));
        given().get(path + "/shift/" + id).then().statusCode(404);
    }

    @Test
    public void provisionFollowsTheRotation() {
        addRotation();
        // Offset 1 starts on the night shift's day; a night shift ends on the next day.
        provision().body("startDateTime", contains("2027-01-04T22:00:00", "2027-01-05T08:00:00",
                "2027-01-06T22:00:00", "2027-01-07T08:00:00"),
                "endDateTime", contains("2027-01-05T06:00:00", "2027-01-05T16:00:00",
                        "2027-01-07T06:00:00", "2027-01-07T16:00:00"),
                "collect { it.employee?.name }", contains(null, "Ann", null, "Ann"),
                "collect { it.rotationEmployee?.name }", contains(null, "Ann", null, "Ann"));
        // The expected medium score of -2 matches the two night shifts left without an employee;
        // after solving below it becomes -1, with one unassigned shift.
        given().get(path + "/roster/status").then().body("score", is("0hard/-2medium/0soft"));
    }

    @Test
    public void solveAssignsEveryShiftButThePinnedOne() throws InterruptedException {
        addRotation();
        provision();
        // An unassigned shift pinned by the user, which the solver has to leave as it is.
        add(path + "/shift", Map.of("spot", spot, "pinnedByUser", true,
                "startDateTime", "2027-01-05T12:00:00", "endDateTime", "2027-01-05T13:00:00"));
        // The solve call answers 204 before solving ends, as the polling below expects; a second
        // call right after it is refused with 400.
        given().post(path + "/roster/solve").then().statusCode(204);
        given().post(path + "/roster/solve").then().statusCode(400);
        Map<String, Object> expected = Map.of("solverStatus", "NOT_SOLVING", "score", "0hard/-1medium/0soft");
        // Starting with an empty map makes the loop run at least once; getMap reads the whole JSON
        // object, so the match needs exactly these two keys.
        Map<String, Object> status = Map.of();
        // Polls at most 40 times at 250 ms each, about 10 seconds, then lets assertEquals report
        // the last status seen.
        for (int i = 0; i < 40 && !status.equals(expected); i++) {
            Thread.sleep(250);
            status = given().get(path + "/roster/status").then().statusCode(200).extract().jsonPath().getMap("");
        }
        assertEquals(expected, status);
        // Only the pinned shift is still unassigned, so the two provisioned night shifts received
        // an employee.
        given().get(path + "/roster/availabilityRosterView?startDate=2027-01-04&endDate=2027-01-07")
                .then().body("unassignedShiftList.startDateTime", contains("2027-01-05T12:00:00"));
    }

    @Test
    public void viewsGroupShiftsAndAvailabilities() {
        addRotation();
        provision();
        // Bob's first absence covers 2027-01-05, inside the queried window; the second, on
        // 2027-01-09, lies outside it and must not be listed.
        add(path + "/employee/availability", Map.of("employee", bob, "startDateTime", "2027-01-05T00:00:00",
                "endDateTime", "2027-01-06T00:00:00", "state", "UNAVAILABLE"));
        add(path + "/employee/availability", Map.of("employee", bob, "startDateTime", "2027-01-09T00:00:00",
                "endDateTime", "2027-01-10T00:00:00", "state", "UNAVAILABLE"));
        String dates = "?startDate=2027-01-05&endDate=2027-01-06";
        // The window holds the shifts starting 01-05T08:00 and 01-06T22:00 but not the night shift
        // from 01-04T22:00 that ends on 01-05, so shifts are picked by their start; the score
        // stays -2 because it covers the whole roster, not just the window.
        given().get(path + "/roster/shiftRosterView" + dates).then().statusCode(200)
                .body("spotList.name", contains("Ward"),
                        "spotIdToShiftList." + spot.get("id") + ".startDateTime",
                        contains("2027-01-05T08:00:00", "2027-01-06T22:00:00"),
                        "score", is("0hard/-2medium/0soft"));
        // Only the 01-06 night shift is unassigned inside this window.
        given().get(path + "/roster/availabilityRosterView" + dates).then().statusCode(200)
                .body("employeeList.name", contains("Ann", "Bob"),
                        "employeeIdToShiftList." + ann.get("id") + ".startDateTime", contains("2027-01-05T08:00:00"),
                        "employeeIdToAvailabilityList." + bob.get("id") + ".startDateTime",
                        contains("2027-01-05T00:00:00"),
                        "unassignedShiftList.startDateTime", contains("2027-01-06T22:00:00"));
        // A date that is not in yyyy-MM-dd form is refused with 400.
        given().get(path + "/roster/shiftRosterView?startDate=5 January&endDate=2027-01-06").then().statusCode(400);
    }

    @Test
    public void resetLeavesNoTenant() {
        addRotation();
        provision();
        // Reset removes every tenant, including those made by other tests, so the tenant list is
        // empty afterwards.
        given().post("/rest/admin/reset").then().statusCode(204);
        given().get("/rest/tenant").then().statusCode(200).body("", empty());
        given().get(path + "/roster/status").then().statusCode(404);
    }
}
