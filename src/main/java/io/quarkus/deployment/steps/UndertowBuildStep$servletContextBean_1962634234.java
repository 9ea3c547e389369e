/*
 * Creates a recorder and stores the value returned by servletContextSupplier under "proxykey71" in
 * the startup context, where other tasks can read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

public class UndertowBuildStep$servletContextBean_1962634234
implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("UndertowBuildStep.servletContextBean");
        // A single slot suffices because deploy_0 uses only slot 0, for the recorder.
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] objectArray) {
        objectArray[0] = new UndertowDeploymentRecorder();
        startupContext.putValue("proxykey71", ((UndertowDeploymentRecorder)objectArray[0]).servletContextSupplier());
    }
}
