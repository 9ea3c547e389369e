/*
 * Creates the two routers used for HTTP routing and attaches three routes. Both come from
 * initializeRouter over the Vert.x value under proxykey51: the first is stored under proxykey170
 * as the root router, the second under proxykey171 as the framework router. The handler from
 * proxykey33 is bound to /openapi on the framework router as a blocking route. The Swagger UI
 * handler from proxykey62 is bound on the root router to /swagger-ui.html and /swagger-ui.html* as
 * normal routes. finalizeRouter later reads both router keys.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter_2005395277 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // Seven slots: the recorder plus three BasicRoute objects, each stored twice.
        Object[] slots = new Object[7];
        deploy_0(context, slots);
    }

    public void deploy_0(final StartupContext context, Object[] slots) {
        {
            slots[0] = new VertxHttpRecorder();

            Object vertxSupplier = context.getValue("proxykey51");
            context.putValue("proxykey170", ((VertxHttpRecorder) slots[0]).initializeRouter((Supplier) vertxSupplier));
            Object vertxSupplier1 = context.getValue("proxykey51");
            // A second initializeRouter call yields a separate router; the two keys must not be
            // swapped, because each route below targets its router by key.
            context.putValue("proxykey171", ((VertxHttpRecorder) slots[0]).initializeRouter((Supplier) vertxSupplier1));
            slots[1] = new BasicRoute();
            String openapiRoutePath = "/openapi";
            ((BasicRoute) slots[1]).setPath(openapiRoutePath);
            slots[2] = slots[1];
            Object frameworkRouter = context.getValue("proxykey171");
            Object openapiHandler = context.getValue("proxykey33");
            // BLOCKING is chosen for this handler while the Swagger UI routes use NORMAL; valueOf
            // resolves the constant by name and throws IllegalArgumentException on an unknown
            // name.
            HandlerType handlerType = HandlerType.valueOf("BLOCKING");
            ((VertxHttpRecorder) slots[0]).addRoute((RuntimeValue) frameworkRouter, (Function) slots[2], (Handler) openapiHandler, handlerType);
            slots[3] = new BasicRoute();
            String swaggerUiPart1RoutePath = "/swagger-ui.html";
            ((BasicRoute) slots[3]).setPath(swaggerUiPart1RoutePath);
            slots[4] = slots[3];
            Object rootRouter = context.getValue("proxykey170");
            Object swaggerUiPart1Handler = context.getValue("proxykey62");
            HandlerType handlerType1 = HandlerType.valueOf("NORMAL");
            ((VertxHttpRecorder) slots[0]).addRoute((RuntimeValue) rootRouter, (Function) slots[4], (Handler) swaggerUiPart1Handler, handlerType1);
            slots[5] = new BasicRoute();
            // In Vert.x path syntax a trailing * matches any path starting with the prefix, so
            // this route covers the rest of the page path while the exact-path route above covers
            // the page itself.
            String swaggerUiPart2RoutePath = "/swagger-ui.html*";
            ((BasicRoute) slots[5]).setPath(swaggerUiPart2RoutePath);
            slots[6] = slots[5];
            Object rootRouter1 = context.getValue("proxykey170");
            // proxykey62 is read a second time, so both Swagger UI routes share one handler
            // instance.
            Object swaggerUiPart2Handler = context.getValue("proxykey62");
            HandlerType handlerType2 = HandlerType.valueOf("NORMAL");
            ((VertxHttpRecorder) slots[0]).addRoute((RuntimeValue) rootRouter1, (Function) slots[6], (Handler) swaggerUiPart2Handler, handlerType2);
        }
    }
}
