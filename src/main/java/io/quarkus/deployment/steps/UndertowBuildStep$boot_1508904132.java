/*
 * Starts the Undertow server once the servlet deployment exists. It creates a recorder and reads a
 * shutdown context, an executor and a deployment manager from the shared startup context. It
 * passes these, with an empty list and the HTTP and servlet runtime configuration, to
 * startUndertow and stores the result under "proxykey168". The deployment manager comes from
 * "proxykey166", which UndertowBuildStep$build_649634386 stores, so that task must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.undertow.servlet.api.DeploymentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class UndertowBuildStep$boot_1508904132
implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("UndertowBuildStep.boot");
        // The array has five slots because deploy_0 writes slots 0 through 4; a shorter array
        // would throw ArrayIndexOutOfBoundsException.
        deploy_0(startupContext, new Object[5]);
    }

    public void deploy_0(StartupContext startupContext, Object[] objectArray) {
        objectArray[1] = new ArrayList<>();
        // Slot 2 holds the same list object as slot 1, so startUndertow gets the empty list
        // created just above.
        objectArray[2] = objectArray[1];
        objectArray[3] = Config.HttpConfiguration;
        objectArray[4] = Config.ServletRuntimeConfig;
        objectArray[0] = new UndertowDeploymentRecorder();
        // Values come back from the startup context untyped and are cast only at the call, so a
        // wrong type surfaces there as a ClassCastException.
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        Object executor = startupContext.getValue("proxykey45");
        Object deploymentManager = startupContext.getValue("proxykey166");
        Object list = objectArray[2];
        Object httpConfiguration = objectArray[3];
        Object servletRuntimeConfig = objectArray[4];
        try {
            startupContext.putValue("proxykey168", ((UndertowDeploymentRecorder)objectArray[0]).startUndertow((ShutdownContext)shutdownContext, (ExecutorService)executor, (DeploymentManager)deploymentManager, (List)list, (HttpConfiguration)httpConfiguration, (ServletRuntimeConfig)servletRuntimeConfig));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so any
        // Throwable, checked or not, escapes unchanged and unwrapped.
        throw (T)thrown;
    }
}
