/*
 * Starts the HTTP server at startup. startServer receives the Vert.x value from proxykey51, the
 * shutdown context, build-time and runtime HTTP configs, NORMAL launch mode, an I/O thread
 * supplier from proxykey35 and an empty list of websocket subprotocols. Any Throwable from
 * startServer, checked ones included, is rethrown unchanged through a generic helper, since deploy
 * declares no checked exceptions.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        Object[] slots = new Object[5];
        deploy_0(context, slots);
    }

    public void deploy_0(final StartupContext context, Object[] slots) {
        slots[1] = Config.HttpBuildTimeConfig;
        slots[2] = Config.HttpConfiguration;
        slots[3] = new ArrayList<>();
        // Slots 3 and 4 alias one empty list; no subprotocols are added before the call.
        slots[4] = slots[3];
        slots[0] = new VertxHttpRecorder();

        Object vertx = context.getValue("proxykey51");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        HttpBuildTimeConfig httpBuildTimeConfig = (HttpBuildTimeConfig) slots[1];
        HttpConfiguration httpConfiguration = (HttpConfiguration) slots[2];
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Boolean startVirtual = false;
        // Only a real socket is requested: startVirtual is false and startSocket is true.
        Boolean startSocket = true;
        Object ioThreads = context.getValue("proxykey35");
        List websocketSubProtocols = (List) slots[4];
        Boolean auxiliaryApplication = false;
        try {
            ((VertxHttpRecorder) slots[0]).startServer((Supplier) vertx, (ShutdownContext) shutdownContext, httpBuildTimeConfig, httpConfiguration, launchMode, startVirtual, startSocket, (Supplier) ioThreads, websocketSubProtocols, auxiliaryApplication);
        } catch (Throwable undeclared) {
            // rethrow always throws, so this throw statement is never reached; it only lets the
            // catch block end without falling through.
            throw rethrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown as
        // is, checked or not, without wrapping.
        throw (T)thrown;
    }
}
