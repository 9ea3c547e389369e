/*
 * Checks that the web UI page is served for GET on the root and on a page route such as /shifts,
 * while REST paths and non-GET requests are passed on rather than answered with that page.
 */
package org.bravotia.employeerostering.standalone;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import org.junit.jupiter.api.Test;

@QuarkusTest
public class WebConfigTest {

    @Test
    public void pagePathsAnswerTheWebUi() {
        given().get("/").then().statusCode(200).body(containsString("<title>Employee rostering</title>"));
        given().get("/shifts").then().statusCode(200).body(containsString("<title>Employee rostering</title>"));
    }

    @Test
    public void restCallsPassOn() {
        given().get("/rest/tenant").then().statusCode(200).contentType(ContentType.JSON);
        given().get("/rest/missing").then().statusCode(404).body(not(containsString("<title>")));
        // No status is asserted for this POST; the check is only that the page is not returned.
        given().post("/shifts").then().body(not(containsString("<title>")));
    }
}
