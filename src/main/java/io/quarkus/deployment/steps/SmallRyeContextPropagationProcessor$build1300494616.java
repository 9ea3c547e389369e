/*
 * Sets up context propagation at startup. A single recorder is first configured with the executor
 * stored under proxykey45 and the shutdown context. It is then asked for a managed executor over
 * that same executor, which is published under proxykey60. The step that stores proxykey45 has to
 * run before this task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        // One slot is enough because only the recorder instance is kept, and deploy_0 reuses it
        // for both calls.
        Object[] slots = new Object[1];
        deploy_0(context, slots);
    }

    public void deploy_0(final StartupContext context, Object[] slots) {
        slots[0] = new SmallRyeContextPropagationRecorder();

        Object executor = context.getValue("proxykey45");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        ((SmallRyeContextPropagationRecorder) slots[0]).configureRuntime((ExecutorService) executor, (ShutdownContext) shutdownContext);
        {
            Object executor1 = context.getValue("proxykey45");
            // The managed executor is built over the same proxykey45 executor configured above;
            // SyntheticBeansProcessor.initRuntime reads proxykey60 to register it as a bean, so it
            // must run after this task.
            context.putValue("proxykey60", ((SmallRyeContextPropagationRecorder) slots[0]).initializeManagedExecutor((ExecutorService) executor1));
        }
    }
}
