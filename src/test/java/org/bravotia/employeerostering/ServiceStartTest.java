/*
 * Starts the Quarkus application for the test and checks that the OpenAPI document at /q/openapi
 * and the Swagger UI page both answer 200 with the expected text.
 */
package org.bravotia.employeerostering;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;

import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.Test;

@QuarkusTest
public class ServiceStartTest {

    @Test
    public void servesOpenApiAndSwaggerUi() {
        given().get("/q/openapi").then().statusCode(200).body(containsString("openapi"));
        given().get("/swagger-ui.html").then().statusCode(200).body(containsString("swagger"));
    }
}
