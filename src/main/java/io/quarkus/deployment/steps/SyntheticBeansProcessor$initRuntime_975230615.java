/*
 * Collects runtime objects published by earlier startup tasks into a map keyed by bean identifiers
 * and hands it to ArcRecorder.initRuntimeSupplierBeans. Each entry pairs a context value with the
 * bean it backs, such as the Vert.x value under proxykey51, the managed executor under proxykey60,
 * or the main and boss suppliers under proxykey52 and proxykey53. Nothing is created here, so the
 * tasks that store those keys must have run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        // Slot 1 holds the map while it is filled, slot 2 the same map as the recorder argument,
        // and slot 0 the recorder.
        Object[] slots = new Object[3];
        deploy_0(context, slots);
    }

    public void deploy_0(final StartupContext context, Object[] slots) {
        slots[1] = new HashMap<>();
        Map<String, Object> beans = (Map<String, Object>) slots[1];
        Object bossEventLoopGroup = context.getValue("proxykey53");
        // A HashMap keeps one value per key; the two EventLoopGroup identifiers differ only in
        // their suffix, so the boss and main suppliers do not overwrite each other.
        beans.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", bossEventLoopGroup);
        Object vertx = context.getValue("proxykey51");
        beans.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", vertx);
        Object managedExecutor = context.getValue("proxykey60");
        beans.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", managedExecutor);
        Object basicAuthenticationMechanism = context.getValue("proxykey43");
        beans.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", basicAuthenticationMechanism);
        // The raw command-line arguments come from a StartupContext key rather than a proxy key,
        // and are registered under a java.lang.Object bean identifier.
        Object rawCommandLineArgs = context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
        beans.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", rawCommandLineArgs);
        Object mainEventLoopGroup = context.getValue("proxykey52");
        beans.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", mainEventLoopGroup);
        Object agroalDataSource = context.getValue("proxykey37");
        beans.put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", agroalDataSource);
        slots[2] = beans;
        // The recorder is created and called only after all seven entries are in the map, so it
        // receives the full set in one call.
        slots[0] = new ArcRecorder();
        ((ArcRecorder) slots[0]).initRuntimeSupplierBeans((Map) slots[2]);
    }
}
