/*
 * Creates the main executor at startup and stores it under proxykey45. Its inputs are the thread
 * pool configuration, the shutdown context, a thread factory under proxykey24 and a context
 * handler under proxykey20. Context propagation, Vert.x core setup, router finalization and the
 * synthetic bean tasks all read proxykey45 directly or through values built from it, so this task
 * has to run before them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor_1937095500 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(final StartupContext context, Object[] slots) {
        slots[1] = Config.ThreadPoolConfig;
        slots[0] = new ExecutorRecorder();

        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        ThreadPoolConfig threadPoolConfig = (ThreadPoolConfig) slots[1];
        // Launch mode is fixed to NORMAL by name; valueOf throws IllegalArgumentException for a
        // name that matches no constant.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object threadFactory = context.getValue("proxykey24");
        Object contextHandler = context.getValue("proxykey20");
        // The result is not returned from deploy; other tasks can reach it only through proxykey45
        // in the shared startup context.
        context.putValue("proxykey45", ((ExecutorRecorder) slots[0]).setupRunTime((ShutdownContext) shutdownContext, threadPoolConfig, launchMode, (ThreadFactory) threadFactory, (ContextHandler) contextHandler));
    }
}
