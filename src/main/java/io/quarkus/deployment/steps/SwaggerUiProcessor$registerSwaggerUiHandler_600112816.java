/*
 * Registers the Swagger UI handler at startup. The runtime Swagger UI configuration and a fresh
 * recorder are placed in slots, and the handler built from the static resource folder, the page
 * path and that configuration is stored under proxykey62.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.swaggerui.runtime.SwaggerUiRecorder;
import io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig;

public class SwaggerUiProcessor$registerSwaggerUiHandler_600112816 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SwaggerUiProcessor.registerSwaggerUiHandler");
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(final StartupContext context, Object[] slots) {
        slots[1] = Config.SwaggerUiRuntimeConfig;
        slots[0] = new SwaggerUiRecorder();

        SwaggerUiRuntimeConfig config = (SwaggerUiRuntimeConfig) slots[1];
        // initializeRouter reads proxykey62 twice, binding this one handler to both the exact
        // /swagger-ui.html path and its wildcard form.
        context.putValue("proxykey62", ((SwaggerUiRecorder) slots[0]).handler("META-INF/swagger-ui-files", "/swagger-ui.html", config));
    }
}
