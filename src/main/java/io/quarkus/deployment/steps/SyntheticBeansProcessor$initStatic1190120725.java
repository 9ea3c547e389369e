/*
 * Counterpart of the runtime synthetic bean task that calls initStaticSupplierBeans instead. It
 * gathers solver configuration, the servlet context, Hibernate session objects and several
 * configuration support objects from the startup context into one map of bean identifiers to
 * values. None of the values is created here; each comes from a proxy key stored by an earlier
 * task, so those tasks have to run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        // Three slots: the recorder, the map under construction, and the same map as the recorder
        // argument.
        Object[] slots = new Object[3];
        deploy_0(context, slots);
    }

    public void deploy_0(final StartupContext context, Object[] slots) {
        slots[1] = new HashMap<>();
        Map<String, Object> beans = (Map<String, Object>) slots[1];
        Object solverManagerConfig = context.getValue("proxykey109");
        beans.put("org_optaplanner_core_config_solver_SolverManagerConfig_97d170e1550eee4afc0af065b78cda302a97674c", solverManagerConfig);
        Object servletContext = context.getValue("proxykey71");
        beans.put("javax_servlet_ServletContext_97d170e1550eee4afc0af065b78cda302a97674c", servletContext);
        Object solverConfig = context.getValue("proxykey108");
        beans.put("org_optaplanner_core_config_solver_SolverConfig_97d170e1550eee4afc0af065b78cda302a97674c", solverConfig);
        Object sessionFactory = context.getValue("proxykey76");
        // The session factory and the session entries share one identifier suffix, while most
        // other entries share a different one; identifiers must match exactly what the bean side
        // looks up.
        beans.put("org_hibernate_SessionFactory_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", sessionFactory);
        Object jpaConfigSupport = context.getValue("proxykey74");
        beans.put("io_quarkus_hibernate_orm_runtime_JPAConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", jpaConfigSupport);
        Object jacksonConfigSupport = context.getValue("proxykey69");
        beans.put("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", jacksonConfigSupport);
        Object session = context.getValue("proxykey77");
        beans.put("org_hibernate_Session_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", session);
        Object dataSourceSupport = context.getValue("proxykey22");
        beans.put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", dataSourceSupport);
        Object resteasyConfigSupport = context.getValue("proxykey30");
        beans.put("io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", resteasyConfigSupport);
        slots[2] = beans;
        // The map goes into slot 2 and the recorder is created only after all nine entries are
        // added, so initStaticSupplierBeans sees the complete set at once.
        slots[0] = new ArcRecorder();
        ((ArcRecorder) slots[0]).initStaticSupplierBeans((Map) slots[2]);
    }
}
