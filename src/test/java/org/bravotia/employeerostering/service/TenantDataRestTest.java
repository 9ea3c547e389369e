/*
 * Quarkus integration tests for the tenant-scoped CRUD endpoints covering tenants, skills, spots,
 * contracts, employees and employee availabilities. The static helpers are also used by
 * RosterRestTest: add posts a JSON body and returns the new id, and checkCalls runs create, list,
 * get, update and delete on one collection in that order. Most tests make a fresh tenant first, so
 * list sizes count only that tenant's items. The later tests check refusals across tenants, stale
 * versions, unknown ids, invalid contracts, and the cleanup that follows deleting a tenant.
 */
package org.bravotia.employeerostering.service;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.is;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import org.junit.jupiter.api.Test;

@QuarkusTest
public class TenantDataRestTest {

    static int add(String path, Map<String, Object> item) {
        // Fails the test unless the POST answers 200, then reads the new entity's numeric id from
        // the response.
        return given().contentType(ContentType.JSON).body(item).post(path).then().statusCode(200).extract().path("id");
    }

    static int addTenant() {
        // Rotation length 7, which tenantCalls reads back.
        return add("/rest/tenant", Map.of("name", "Hospital", "rotationLength", 7));
    }

    /** Adds two items, lists, gets, updates the first one's field and deletes it. */
    static void checkCalls(String path, Map<String, Object> first, Map<String, Object> second, String field,
            Object newValue) {
        // The collection must be empty at the start, or the size checks of 2 and 1 fail; first
        // must be a complete body, since it is reused for the PUT.
        int id = add(path, first);
        add(path, second);
        given().get(path).then().statusCode(200).body("size()", is(2));
        given().get(path + "/" + id).then().statusCode(200).body("id", is(id));
        // Copied because Map.of gives an immutable map; version 0 is the new entity's version, and
        // the server answers with version 1.
        Map<String, Object> updated = new HashMap<>(first);
        updated.put("version", 0);
        updated.put(field, newValue);
        given().contentType(ContentType.JSON).body(updated).put(path + "/" + id).then().statusCode(200)
                .body(field, is(newValue), "version", is(1));
        given().delete(path + "/" + id).then().statusCode(200).body(is("true"));
        // Only second is left after the delete.
        given().get(path).then().body("size()", is(1));
    }

    @Test
    public void tenantCalls() {
        int id = addTenant();
        int other = addTenant();
        // hasItem rather than an exact list, since other tests also create tenants.
        given().get("/rest/tenant").then().statusCode(200).body("id", hasItem(id));
        given().get("/rest/tenant/" + id).then().statusCode(200).body("rotationLength", is(7));
        given().delete("/rest/tenant/" + other).then().statusCode(200).body(is("true"));
        // Deleting an id that is already gone still answers 200, but with the text false.
        given().delete("/rest/tenant/" + other).then().statusCode(200).body(is("false"));
    }

    @Test
    public void skillCalls() {
        String path = "/rest/tenant/" + addTenant() + "/skill";
        checkCalls(path, Map.of("name", "Nurse"), Map.of("name", "Doctor"), "name", "Surgeon");
    }

    @Test
    public void spotCalls() {
        String path = "/rest/tenant/" + addTenant();
        List<Map<String, Object>> skills = List.of(Map.of("id", add(path + "/skill", Map.of("name", "Nurse"))));
        checkCalls(path + "/spot", Map.of("name", "Ward"), Map.of("name", "Desk", "requiredSkillSet", skills),
                "name", "Ward B");
        // Only Desk remains after checkCalls, and its skill, sent as a bare id, comes back with
        // its name.
        given().get(path + "/spot").then().body("requiredSkillSet[0].name", contains("Nurse"));
    }

    @Test
    public void contractCalls() {
        String path = "/rest/tenant/" + addTenant() + "/contract";
        checkCalls(path, Map.of("name", "Full", "maximumMinutesPerDay", 480), Map.of("name", "Part"),
                "maximumMinutesPerDay", 240);
    }

    @Test
    public void employeeAndAvailabilityCalls() {
        String path = "/rest/tenant/" + addTenant();
        Map<String, Object> contract = Map.of("id", add(path + "/contract", Map.of("name", "Full")));
        Map<String, Object> skill = Map.of("id", add(path + "/skill", Map.of("name", "Nurse")));
        // The first employee has no contract or skills, so once it is deleted the listing shows
        // only Bob's.
        checkCalls(path + "/employee", Map.of("name", "Ann Lee"), Map.of("name", "Bob", "contract", contract,
                "skillProficiencySet", List.of(skill)), "color", "#ff0000");
        given().get(path + "/employee").then().body("contract.name", contains("Full"),
                "skillProficiencySet[0].name", contains("Nurse"));

        Map<String, Object> employee = Map.of("id", add(path + "/employee", Map.of("name", "Cy", "contract", contract)));
        Map<String, Object> slot = Map.of("employee", employee, "startDateTime", "2027-01-04T08:00:00",
                "endDateTime", "2027-01-04T16:00:00", "state", "DESIRED");
        // Both slots are identical; checkCalls updates the state of the first one only.
        checkCalls(path + "/employee/availability", slot, slot, "state", "UNAVAILABLE");
        given().get(path + "/employee/availability").then().body("employee.name", contains("Cy"));
    }

    @Test
    public void itemOfAnotherTenantIsRefused() {
        int tenant = addTenant();
        String other = "/rest/tenant/" + addTenant();
        int skill = add("/rest/tenant/" + tenant + "/skill", Map.of("name", "Nurse"));
        // Reading this tenant's skill through another tenant's path gives 400, not 404.
        given().get(other + "/skill/" + skill).then().statusCode(400);
        given().delete(other + "/skill/" + skill).then().statusCode(400);
        given().contentType(ContentType.JSON).body(Map.of("name", "Ward", "requiredSkillSet", List.of(Map.of("id", skill))))
                .post(other + "/spot").then().statusCode(400);
        // A tenantId in the body that differs from the path's tenant is refused as well.
        given().contentType(ContentType.JSON).body(Map.of("name", "Nurse", "tenantId", tenant))
                .post(other + "/skill").then().statusCode(400);
    }

    @Test
    public void staleVersionMissingIdAndInvalidContractAreRefused() {
        String path = "/rest/tenant/" + addTenant();
        int skill = add(path + "/skill", Map.of("name", "Nurse"));
        given().contentType(ContentType.JSON).body(Map.of("name", "Doctor", "version", 0)).put(path + "/skill/" + skill)
                .then().statusCode(200);
        // The first PUT moved the version to 1, so a second PUT with version 0 is rejected with
        // 409, and the exception class is named in the body.
        given().contentType(ContentType.JSON).body(Map.of("name", "Surgeon", "version", 0)).put(path + "/skill/" + skill)
                .then().statusCode(409).body("exceptionClass", is("javax.persistence.OptimisticLockException"));
        // Assumes that no skill has id 999999; the 404 body names the type and the id.
        given().get(path + "/skill/999999").then().statusCode(404).body("exceptionMessage", is("No Skill with id (999999)."));
        // A negative weekly limit is refused on create, and below, a negative yearly limit is
        // refused on update.
        given().contentType(ContentType.JSON).body(Map.of("name", "Bad", "maximumMinutesPerWeek", -1))
                .post(path + "/contract").then().statusCode(400);
        int contract = add(path + "/contract", Map.of("name", "Good"));
        given().contentType(ContentType.JSON).body(Map.of("name", "Bad", "version", 0, "maximumMinutesPerYear", -1))
                .put(path + "/contract/" + contract).then().statusCode(400);
    }

    @Test
    public void deletingTenantRemovesItsData() {
        int tenant = addTenant();
        String path = "/rest/tenant/" + tenant;
        Map<String, Object> skill = Map.of("id", add(path + "/skill", Map.of("name", "Nurse")));
        add(path + "/spot", Map.of("name", "Ward", "requiredSkillSet", List.of(skill)));
        Map<String, Object> contract = Map.of("id", add(path + "/contract", Map.of("name", "Full")));
        Map<String, Object> employee = Map.of("id", add(path + "/employee",
                Map.of("name", "Ann", "contract", contract, "skillProficiencySet", List.of(skill))));
        add(path + "/employee/availability", Map.of("employee", employee, "startDateTime", "2027-01-04T08:00:00",
                "endDateTime", "2027-01-04T16:00:00", "state", "UNDESIRED"));
        given().delete(path).then().statusCode(200).body(is("true"));
        given().get(path).then().statusCode(404);
        // The deleted tenant's item collections still answer 200, but each is empty.
        for (String items : List.of("/skill", "/spot", "/contract", "/employee", "/employee/availability")) {
            given().get(path + items).then().statusCode(200).body("size()", is(0));
        }
    }
}
