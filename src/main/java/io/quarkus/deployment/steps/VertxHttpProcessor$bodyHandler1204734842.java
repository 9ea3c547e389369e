/*
 * Turns the HTTP runtime configuration into a body handler during startup, using a fresh recorder
 * on each run; whatever reads proxykey56 must run after this task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

/**
 * Builds the request body handler from HttpConfiguration and stores it under proxykey56.
 */
public class VertxHttpProcessor$bodyHandler1204734842 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(final StartupContext context, Object[] slots) {
        {
            slots[1] = Config.HttpConfiguration;
            slots[0] = new VertxHttpRecorder();

            HttpConfiguration config = (HttpConfiguration) slots[1];
            // No earlier context value is read, so the handler depends only on configuration and
            // this task needs no other task to run before it.
            context.putValue("proxykey56", ((VertxHttpRecorder) slots[0]).createBodyHandler(config));
        }
    }
}
