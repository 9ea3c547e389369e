/*
 * Builds the Vert.x value at startup from the Vert.x configuration, a fixed NORMAL launch mode,
 * the shutdown context, an empty list of event loop option customizers and the executor under
 * proxykey45. One recorder instance publishes three values: the configureVertx result under
 * proxykey51, and its main and boss suppliers under proxykey52 and proxykey53.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build_1776260624 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        Object[] slots = new Object[4];
        deploy_0(context, slots);
    }

    public void deploy_0(final StartupContext context, Object[] slots) {
        slots[1] = Config.VertxConfiguration;
        slots[2] = new ArrayList<>();
        // Slots 2 and 3 refer to one and the same list, which stays empty, so no customizer is
        // passed to configureVertx.
        slots[3] = slots[2];
        slots[0] = new VertxCoreRecorder();

        VertxConfiguration vertxConfiguration = (VertxConfiguration) slots[1];
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        List eventLoopOptionCustomizers = (List) slots[3];
        Object executor = context.getValue("proxykey45");
        VertxCoreRecorder recorder = (VertxCoreRecorder) slots[0];
        // proxykey51 is read later by the router, server and synthetic bean tasks, which therefore
        // depend on this task.
        context.putValue("proxykey51", recorder.configureVertx(vertxConfiguration, launchMode, (ShutdownContext) shutdownContext, eventLoopOptionCustomizers, (ExecutorService) executor));
        // The main and boss suppliers are requested from the same recorder only after
        // configureVertx has returned; SyntheticBeansProcessor.initRuntime registers them as the
        // two EventLoopGroup beans.
        context.putValue("proxykey52", recorder.mainSupplier());
        context.putValue("proxykey53", recorder.bossSupplier());
    }
}
