/*
 * Finishes HTTP routing at startup. It stores a graceful shutdown handler under proxykey173,
 * mounts the framework router from proxykey171 onto the root router from proxykey170 under /q/,
 * and wraps the handler from proxykey168 in a HandlerConsumer. It also wraps the handler from
 * proxykey42 in one filter of priority 300. These, with the Vert.x value from proxykey51, the bean
 * container from proxykey152, the executor from proxykey45 and the live reload, HTTP and shutdown
 * configs, go into a single finalizeRouter call. Both routers must already exist from
 * initializeRouter.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HandlerConsumer;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter_617594651 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // Eleven slots: the recorder, the consumer and its alias, the filter and its alias, the
        // filter list and its alias, three configs and an empty Optional.
        Object[] slots = new Object[11];
        deploy_0(context, slots);
    }

    public void deploy_0(final StartupContext context, Object[] slots) {
        {
            slots[0] = new VertxHttpRecorder();

            VertxHttpRecorder recorder = (VertxHttpRecorder) slots[0];
            // Graceful shutdown handler, read back below for finalizeRouter
            context.putValue("proxykey173", recorder.createGracefulShutdownHandler());
            Object rootRouter = context.getValue("proxykey170");
            Object frameworkRouter = context.getValue("proxykey171");
            // Framework routes such as /openapi are added to proxykey171 in initializeRouter; this
            // call attaches that router to the root router with the /q/ prefix.
            recorder.mountFrameworkRouter((RuntimeValue) rootRouter, (RuntimeValue) frameworkRouter, "/q/");
            slots[1] = new HandlerConsumer();
            Object consumerHandler = context.getValue("proxykey168");
            ((HandlerConsumer) slots[1]).setHandler((Handler) consumerHandler);
            // The consumer is passed on later as a Consumer, which is how finalizeRouter receives
            // the proxykey168 handler.
            slots[2] = slots[1];
            // Capacity 1 matches the single filter added below.
            slots[5] = new ArrayList<>(1);
            slots[3] = new Filters.SimpleFilter();
            Object handler = context.getValue("proxykey42");
            ((Filters.SimpleFilter) slots[3]).setHandler((Handler) handler);
            // With only one filter in the list, priority 300 has no other filter from this task to
            // be ordered against.
            Integer filterPriority = 300;
            ((Filters.SimpleFilter) slots[3]).setPriority(filterPriority);
            slots[4] = slots[3];
            ((Collection) slots[5]).add(slots[4]);
            slots[6] = slots[5];
            slots[7] = Config.LiveReloadConfig;
            // An empty Optional is passed as the main router, so the root router from proxykey170
            // is the router finalizeRouter receives.
            slots[8] = Optional.empty();
            slots[9] = Config.HttpConfiguration;
            slots[10] = Config.ShutdownConfig;
            Object beanContainer = context.getValue("proxykey152");
            Consumer handlerConsumer = (Consumer) slots[2];
            List filters = (List) slots[6];
            Object vertxSupplier = context.getValue("proxykey51");
            LiveReloadConfig liveReloadConfig = (LiveReloadConfig) slots[7];
            Optional mainRouter = (Optional) slots[8];
            Object rootRouter1 = context.getValue("proxykey170");
            LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
            // requireBodyHandler is passed as false, and this task never reads the body handler
            // stored under proxykey56.
            Boolean requireBodyHandler = false;
            HttpConfiguration httpConfiguration = (HttpConfiguration) slots[9];
            // The handler stored at the start is cast to GracefulShutdownFilter, so
            // createGracefulShutdownHandler must return that type or a ClassCastException is
            // thrown here.
            Object gracefulShutdownFilter = context.getValue("proxykey173");
            ShutdownConfig shutdownConfig = (ShutdownConfig) slots[10];
            // The executor from proxykey45 is passed as a plain Executor.
            Object executor = context.getValue("proxykey45");
            ((VertxHttpRecorder) slots[0]).finalizeRouter((BeanContainer) beanContainer, handlerConsumer, filters, (Supplier) vertxSupplier, liveReloadConfig, mainRouter, (RuntimeValue) rootRouter1, "/", launchMode, requireBodyHandler, null, httpConfiguration, (GracefulShutdownFilter) gracefulShutdownFilter, shutdownConfig, (Executor) executor);
        }
    }
}
