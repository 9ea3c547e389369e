/*
 * Builds and boots the servlet deployment. It fills fixed sets of static file paths and
 * directories and calls createDeployment with them, the launch mode, the shutdown context and
 * fixed string arguments. It then registers two filters and their mappings, a group of RESTEasy
 * init parameters and a session listener, and finally boots the servlet container. The deployment
 * is stored under "proxykey159" and read back before every later call, so all of them act on that
 * one object. The bean container must already be in the startup context under "proxykey152". The
 * booted result goes under "proxykey166", which the boot task reads as its deployment manager.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.DispatcherType;

public class UndertowBuildStep$build_649634386
implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("UndertowBuildStep.build");
        // The five slots match the indexes 0 to 4 that deploy_0 uses; slot 0 holds the recorder
        // and slots 1 to 4 hold the two sets.
        deploy_0(startupContext, new Object[5]);
    }

    public void deploy_0(StartupContext startupContext, Object[] objectArray) {
        // The try covers every step, including the Class.forName calls, whose checked
        // ClassNotFoundException is passed on through rethrow.
        try {
            // known static resource files
            objectArray[1] = new HashSet<>();
            // A HashSet drops duplicates and keeps no order, so the order of the add calls below
            // has no effect on what createDeployment receives.
            Collection resources = (Collection)objectArray[1];
            // Paths are relative and have no leading slash; a file such as "index.html" has no
            // directory part at all, while the others sit under folders listed in the directory
            // set.
            resources.add("static/media/overpass-bold-italic.c0b5bb3c.woff");
            resources.add("static/media/pfbg_768@2x.0099dea3.jpg");
            resources.add("static/media/RedHatText-Medium.1859370a.eot");
            resources.add("openapi-ui/theme-newspaper.css");
            resources.add("assets/translations/cmn/ScoreDisplay.yaml");
            resources.add("openapi-ui/theme-feeling-blue.css");
            resources.add("openapi-ui/swagger-ui-standalone-preset.js.map");
            resources.add("static/media/RedHatDisplay-Regular.3c2eb037.woff");
            resources.add("static/media/overpass-heavy.196bf61d.ttf");
            resources.add("assets/translations/cmn/ServerSideException.yaml");
            resources.add("static/media/pficon.f69d23d9.woff");
            resources.add("static/media/overpass-semibold-italic.4e4b8fd4.ttf");
            resources.add("service-worker.js");
            resources.add("assets/translations/en/SpotsPage.yaml");
            resources.add("static/media/overpass-extralight.7a42efd1.ttf");
            resources.add("static/media/overpass-thin.94f49172.woff");
            resources.add("static/media/overpass-italic.6a8cb294.eot");
            resources.add("static/media/overpass-mono-bold.75f6145e.woff");
            resources.add("static/media/overpass-light-italic.df98f835.ttf");
            resources.add("static/media/overpass-bold.d031db25.woff2");
            resources.add("openapi-ui/style.css");
            resources.add("static/media/overpass-mono-regular.96c8503e.eot");
            resources.add("assets/translations/cmn/NewTenantFormModal.yaml");
            resources.add("static/media/overpass-extrabold-italic.cd4ba352.woff2");
            resources.add("asset-manifest.json");
            resources.add("static/media/overpass-bold-italic.a3014aca.woff2");
            resources.add("static/media/overpass-regular.f3dbad81.ttf");
            resources.add("assets/translations/en/Navigation.yaml");
            resources.add("static/css/main.2bc56aa8.chunk.css");
            resources.add("static/media/overpass-light.f3914c0c.ttf");
            resources.add("static/js/runtime-main.cf8c75f0.js");
            // Source maps and other side files are listed like any asset, so they count as known
            // files too.
            resources.add("static/js/2.a8dc12bf.chunk.js.map");
            resources.add("assets/translations/en/Alerts.yaml");
            // "template/index.html" and "index.html" are separate entries, since a path is matched
            // as the whole string.
            resources.add("template/index.html");
            resources.add("assets/translations/en/ConnectionStatus.yaml");
            resources.add("assets/translations/cmn/FilterComponent.yaml");
            resources.add("static/media/overpass-mono-light.326c58fb.eot");
            resources.add("assets/translations/en/ShiftEvent.yaml");
            resources.add("static/media/overpass-semibold-italic.d91e16a1.woff2");
            resources.add("static/media/RedHatDisplay-Bold.b72e57f1.eot");
            resources.add("static/media/overpass-thin.964a9d1d.eot");
            resources.add("static/media/overpass-extralight-italic.85914371.woff2");
            resources.add("static/media/overpass-mono-semibold.404c69d4.woff");
            resources.add("assets/translations/cmn/Navigation.yaml");
            resources.add("static/media/overpass-mono-light.3be32ac5.ttf");
            resources.add("static/media/pfbg_992@2x.1423e11e.jpg");
            resources.add("openapi-ui/logo.png");
            resources.add("static/media/RedHatDisplay-Medium.f656301e.woff");
            resources.add("static/js/main.f87395b5.chunk.js.map");
            resources.add("static/media/RedHatDisplay-Bold.ef99e280.woff");
            resources.add("static/media/overpass-semibold-italic.73eb8e6d.eot");
            resources.add("assets/translations/en/Common.yaml");
            resources.add("openapi-ui/theme-material.css");
            resources.add("static/media/overpass-italic.5f705c0e.ttf");
            resources.add("static/media/overpass-heavy.7fe4082d.eot");
            resources.add("static/media/overpass-mono-regular.88c46de6.ttf");
            resources.add("static/media/pfbg_768.c9839717.jpg");
            resources.add("static/media/overpass-heavy.33b983b6.woff2");
            resources.add("static/media/overpass-mono-semibold.3eade9d0.ttf");
            resources.add("static/css/2.9428b750.chunk.css");
            resources.add("static/media/overpass-extrabold-italic.83caef4a.woff");
            resources.add("static/media/overpass-extralight.453031be.eot");
            resources.add("assets/translations/en/EditShiftTemplateModal.yaml");
            resources.add("static/media/overpass-regular.02d9e0ef.woff2");
            resources.add("static/media/RedHatDisplay-Medium.ef5f146c.eot");
            resources.add("assets/translations/en/ServerSideException.yaml");
            resources.add("openapi-ui/theme-outline.css");
            resources.add("static/media/overpass-mono-bold.433b5c73.eot");
            resources.add("static/media/overpass-heavy-italic.9a846a97.woff");
            resources.add("assets/translations/en/EditAvailabilityModal.yaml");
            resources.add("assets/translations/cmn/Alerts.yaml");
            resources.add("static/media/overpass-bold-italic.ad84fcd4.eot");
            resources.add("assets/translations/cmn/SpotsPage.yaml");
            resources.add("static/media/overpass-extralight.86fd9ea3.woff");
            resources.add("assets/translations/en/FilterComponent.yaml");
            resources.add("static/media/overpass-italic.f45ba39e.woff2");
            resources.add("static/media/overpass-extrabold.5174bc0e.ttf");
            resources.add("static/media/pfbg_576@2x.b48e77bc.jpg");
            resources.add("assets/translations/en/RotationPage.yaml");
            resources.add("static/media/RedHatText-Regular.4202115c.woff");
            resources.add("static/media/overpass-light-italic.5b90b726.woff");
            resources.add("openapi-ui/swagger-ui-bundle.js");
            resources.add("static/media/overpass-semibold-italic.e244fb96.woff");
            resources.add("static/media/overpass-thin.69bb205a.ttf");
            resources.add("static/media/overpass-light-italic.6715ec5e.woff2");
            resources.add("openapi-ui/swagger-ui.css.map");
            resources.add("assets/translations/cmn/ShiftRosterPage.yaml");
            resources.add("static/media/RedHatDisplay-Regular.93ba369e.eot");
            resources.add("openapi-ui/swagger-ui.css");
            resources.add("static/media/overpass-heavy-italic.fc408a5c.ttf");
            resources.add("openapi-ui/theme-muted.css");
            resources.add("static/media/overpass-extrabold.b184d3d7.eot");
            resources.add("static/media/overpass-italic.0010a44b.woff");
            resources.add("static/media/pficon.2c4dad0b.svg");
            resources.add("openapi-ui/favicon.ico");
            resources.add("static/media/pficon.ecd431f0.woff2");
            resources.add("assets/translations/en/ExportScheduleModal.yaml");
            resources.add("static/media/overpass-light.b065f905.eot");
            resources.add("static/media/overpass-semibold.5ee7acc2.eot");
            resources.add("assets/translations/en/EmployeesPage.yaml");
            resources.add("assets/translations/cmn/ContractsPage.yaml");
            resources.add("assets/translations/cmn/AvailabilityRosterPage.yaml");
            resources.add("static/media/overpass-extralight-italic.07d68df8.ttf");
            resources.add("assets/translations/en/AdminPage.yaml");
            resources.add("assets/translations/cmn/ShiftEvent.yaml");
            resources.add("openapi-ui/swagger-ui-bundle.js.map");
            resources.add("index.html");
            resources.add("static/media/overpass-light-italic.14564a08.eot");
            resources.add("static/media/overpass-bold-italic.a7525e62.ttf");
            resources.add("openapi-ui/index.html");
            resources.add("static/media/pfbg_576.85341a9c.jpg");
            resources.add("static/media/overpass-heavy.42aa590b.woff");
            resources.add("assets/translations/en/ScoreDisplay.yaml");
            resources.add("assets/translations/en/SkillsPage.yaml");
            resources.add("assets/translations/en/EditShiftModal.yaml");
            resources.add("static/media/overpass-extrabold-italic.1120bb04.ttf");
            resources.add("assets/translations/en/NewTenantFormModal.yaml");
            resources.add("openapi-ui/oauth2-redirect.html");
            resources.add("static/media/overpass-semibold.aabbde80.ttf");
            resources.add("assets/translations/en/ProvisionShiftsModal.yaml");
            resources.add("static/media/overpass-mono-bold.525102cd.ttf");
            resources.add("static/media/overpass-mono-semibold.b430c0bc.eot");
            resources.add("static/media/pfbg_2000.4f598944.jpg");
            resources.add("static/media/overpass-light.c97e1959.woff2");
            resources.add("static/media/overpass-thin-italic.16380cc4.woff2");
            resources.add("assets/translations/en/AvailabilityRosterPage.yaml");
            resources.add("static/media/RedHatText-Regular.74d94f03.eot");
            resources.add("static/css/2.9428b750.chunk.css.map");
            resources.add("assets/translations/cmn/EditAvailabilityModal.yaml");
            resources.add("static/media/pficon.d5a7c121.eot");
            resources.add("static/media/overpass-extrabold-italic.0e4f5b12.eot");
            resources.add("assets/translations/en/ConfirmDialog.yaml");
            resources.add("static/media/RedHatText-Medium.ed5d521b.woff");
            resources.add("assets/translations/cmn/RotationPage.yaml");
            resources.add("static/media/overpass-extralight.c5791995.woff2");
            resources.add("static/media/overpass-mono-regular.cf00f67f.woff");
            resources.add("assets/translations/en/ShiftRosterPage.yaml");
            resources.add("static/media/overpass-extralight-italic.b4ac9dd8.woff");
            resources.add("static/media/overpass-heavy-italic.77a29c6c.woff2");
            resources.add("favicon.ico");
            resources.add("openapi-ui/theme-monokai.css");
            resources.add("static/media/overpass-extrabold.6e768ba3.woff2");
            resources.add("static/media/overpass-thin.8c022f6d.woff2");
            resources.add("assets/images/optaPlannerLogoDarkBackground200px.png");
            resources.add("static/media/overpass-thin-italic.2ad7b693.ttf");
            resources.add("static/js/runtime-main.cf8c75f0.js.map");
            resources.add("static/media/overpass-regular.7b93997b.woff");
            resources.add("assets/translations/en/ContractsPage.yaml");
            resources.add("assets/translations/en/EmployeeStub.yaml");
            resources.add("openapi-ui/swagger-ui-standalone-preset.js");
            resources.add("static/css/main.2bc56aa8.chunk.css.map");
            resources.add("static/media/overpass-mono-regular.052fe015.woff2");
            resources.add("static/media/pfbg_1200.04bbcd23.jpg");
            resources.add("openapi-ui/theme-flattop.css");
            resources.add("static/media/overpass-regular.7053cc87.eot");
            resources.add("assets/translations/cmn/EditShiftModal.yaml");
            // Entries carry content hashes in their names, so a file with a different hash in its
            // name is not in this set.
            resources.add("precache-manifest.e1b652238f871145c7d0ce5c6d18e61e.js");
            resources.add("static/media/overpass-extrabold.1168ce1e.woff");
            resources.add("static/media/overpass-mono-bold.6cb4a77b.woff2");
            resources.add("static/media/overpass-semibold.ec228a39.woff");
            resources.add("static/js/2.a8dc12bf.chunk.js");
            resources.add("static/media/overpass-mono-light.d34d136b.woff2");
            resources.add("static/media/overpass-semibold.ca834120.woff2");
            resources.add("static/media/overpass-thin-italic.a452cd38.eot");
            resources.add("static/media/overpass-light.3875601d.woff");
            resources.add("static/media/overpass-thin-italic.849bc426.woff");
            resources.add("static/media/overpass-bold.1be69fa3.eot");
            resources.add("static/media/overpass-mono-semibold.b199b8f9.woff2");
            resources.add("assets/translations/cmn/Common.yaml");
            resources.add("assets/translations/cmn/EmployeesPage.yaml");
            resources.add("static/media/overpass-extralight-italic.5a7110dd.eot");
            resources.add("assets/translations/cmn/EditShiftTemplateModal.yaml");
            resources.add("manifest.json");
            // Non-asset files such as this text file are part of the set as well, because each
            // entry is just a path string.
            resources.add("static/js/2.a8dc12bf.chunk.js.LICENSE.txt");
            resources.add("static/js/main.f87395b5.chunk.js");
            resources.add("assets/translations/en/SeatJigsaw.yaml");
            resources.add("static/media/overpass-bold.03f13d81.ttf");
            resources.add("static/media/overpass-mono-light.773ec666.woff");
            resources.add("static/media/pficon.55a82a2f.ttf");
            resources.add("static/media/overpass-heavy-italic.e171c10c.eot");
            resources.add("static/media/overpass-bold.c6179bc8.woff");
            // Slot 2 now refers to the same set as slot 1; slot 2 is the one passed on as
            // knownFiles.
            objectArray[2] = resources;
            // known static resource directories
            objectArray[3] = new HashSet<>();
            // This is filled the same way as the file set, and a duplicate add would be ignored.
            Collection directories = (Collection)objectArray[3];
            directories.add("");
            directories.add("static/js");
            directories.add("template");
            directories.add("static");
            // Parent folders are listed even when they directly hold no file, as "assets" and
            // "assets/translations" are here, and each folder of a listed file appears as well.
            directories.add("assets");
            directories.add("assets/images");
            directories.add("static/media");
            directories.add("assets/translations/en");
            directories.add("static/css");
            directories.add("openapi-ui");
            directories.add("assets/translations");
            directories.add("assets/translations/cmn");
            // Slot 4 aliases the set in slot 3, and slot 4 is the one passed as knownDirectories.
            objectArray[4] = directories;
            objectArray[0] = new UndertowDeploymentRecorder();
            Object knownFiles = objectArray[2];
            Object knownDirectories = objectArray[4];
            // valueOf looks the constant up by its name, so a misspelled name would throw
            // IllegalArgumentException at startup.
            LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
            Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
            Boolean proactiveAuth = true;
            Object recorder = objectArray[0];
            // The arguments are the name "test", the file and directory sets, the launch mode, the
            // shutdown context, "/" twice, "UTF-8", two nulls, the proactiveAuth flag and a last
            // null. The returned deployment is stored rather than kept in a local, and later calls
            // read it back from "proxykey159".
            startupContext.putValue("proxykey159", ((UndertowDeploymentRecorder)recorder).createDeployment("test", (Set)knownFiles, (Set)knownDirectories, launchMode, (ShutdownContext)shutdownContext, "/", "/", "UTF-8", null, null, proactiveAuth, null));
            Object deployment = startupContext.getValue("proxykey159");
            // The class is loaded through the thread context class loader with initialization on,
            // so its static initializers run here; a missing class ends startup through rethrow.
            Class webConfigClass = Class.forName("org.bravotia.employeerostering.standalone.WebConfig", true, Thread.currentThread().getContextClassLoader());
            // The WebConfig filter is registered with false in this argument position, while the
            // RESTEasy filter below gets true.
            Boolean webConfigAsyncSupported = false;
            Object beanContainer = startupContext.getValue("proxykey152");
            startupContext.putValue("proxykey161", ((UndertowDeploymentRecorder)recorder).registerFilter((RuntimeValue)deployment, "org.bravotia.employeerostering.standalone.WebConfig", webConfigClass, webConfigAsyncSupported, (BeanContainer)beanContainer, null));
            Object deployment2 = startupContext.getValue("proxykey159");
            DispatcherType requestType = DispatcherType.valueOf("REQUEST");
            ((UndertowDeploymentRecorder)recorder).addFilterURLMapping((RuntimeValue)deployment2, "org.bravotia.employeerostering.standalone.WebConfig", "/*", requestType);
            Object deployment3 = startupContext.getValue("proxykey159");
            Class resteasyFilterClass = Class.forName("io.quarkus.resteasy.runtime.ResteasyFilter", true, Thread.currentThread().getContextClassLoader());
            Boolean resteasyAsyncSupported = true;
            Object beanContainer2 = startupContext.getValue("proxykey152");
            // The RESTEasy filter is registered under the name "javax.ws.rs.core.Application"
            // rather than its class name, and the three servlet-name mappings below refer to it by
            // that name.
            startupContext.putValue("proxykey163", ((UndertowDeploymentRecorder)recorder).registerFilter((RuntimeValue)deployment3, "javax.ws.rs.core.Application", resteasyFilterClass, resteasyAsyncSupported, (BeanContainer)beanContainer2, null));
            Object deployment4 = startupContext.getValue("proxykey159");
            DispatcherType requestType2 = DispatcherType.valueOf("REQUEST");
            ((UndertowDeploymentRecorder)recorder).addFilterServletNameMapping((RuntimeValue)deployment4, "javax.ws.rs.core.Application", "default", requestType2);
            Object deployment5 = startupContext.getValue("proxykey159");
            DispatcherType forwardType = DispatcherType.valueOf("FORWARD");
            ((UndertowDeploymentRecorder)recorder).addFilterServletNameMapping((RuntimeValue)deployment5, "javax.ws.rs.core.Application", "default", forwardType);
            Object deployment6 = startupContext.getValue("proxykey159");
            DispatcherType includeType = DispatcherType.valueOf("INCLUDE");
            ((UndertowDeploymentRecorder)recorder).addFilterServletNameMapping((RuntimeValue)deployment6, "javax.ws.rs.core.Application", "default", includeType);
            Object deployment7 = startupContext.getValue("proxykey159");
            ((UndertowDeploymentRecorder)recorder).addServletInitParameter((RuntimeValue)deployment7, "resteasy.injector.factory", "io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
            Object deployment8 = startupContext.getValue("proxykey159");
            ((UndertowDeploymentRecorder)recorder).addServletInitParameter((RuntimeValue)deployment8, "resteasy.providers", "io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyViolationExceptionMapper,org.jboss.resteasy.plugins.providers.multipart.MultipartFormDataReader,io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver,org.jboss.resteasy.plugins.providers.DefaultTextPlain,io.quarkus.resteasy.multipart.runtime.MultipartInputPartConfigContainerRequestFilter,io.quarkus.resteasy.runtime.vertx.JsonObjectWriter,org.jboss.resteasy.plugins.providers.ReactiveStreamProvider,org.jboss.resteasy.plugins.interceptors.CacheControlFeature,org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature,org.jboss.resteasy.plugins.providers.multipart.MultipartFormAnnotationReader,org.jboss.resteasy.plugins.providers.CompletionStageProvider,org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature,io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper,org.jboss.resteasy.plugins.providers.DefaultNumberWriter,org.jboss.resteasy.plugins.providers.jackson.ResteasyJackson2Provider,org.jboss.resteasy.plugins.providers.multipart.MimeMultipartProvider,org.jboss.resteasy.plugins.providers.jackson.UnrecognizedPropertyExceptionHandler,io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer,io.quarkus.resteasy.runtime.vertx.JsonArrayReader,io.quarkus.resteasy.runtime.vertx.JsonObjectReader,org.jboss.resteasy.plugins.providers.multipart.MultipartReader,org.jboss.resteasy.plugins.providers.FileProvider,io.quarkus.resteasy.runtime.ForbiddenExceptionMapper,io.quarkus.resteasy.runtime.CompositeExceptionMapper,org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter,org.jboss.resteasy.plugins.providers.jackson.PatchMethodFilter,io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper,org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider,org.jboss.resteasy.plugins.providers.ByteArrayProvider,org.jboss.resteasy.plugins.providers.DefaultBooleanWriter,org.jboss.resteasy.plugins.providers.StringTextStar,io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper,io.quarkus.resteasy.runtime.vertx.JsonArrayWriter,io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper,org.jboss.resteasy.plugins.providers.StreamingOutputProvider,org.jboss.resteasy.plugins.providers.ReaderProvider,org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor,org.jboss.resteasy.plugins.providers.DataSourceProvider,org.bravotia.employeerostering.BravoTiaExceptionHandler,org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider,org.jboss.resteasy.plugins.providers.multipart.ListMultipartReader,org.jboss.resteasy.plugins.providers.FileRangeWriter,org.jboss.resteasy.plugins.providers.multipart.MapMultipartFormDataReader,org.jboss.resteasy.plugins.providers.InputStreamProvider");
            Object deployment9 = startupContext.getValue("proxykey159");
            ((UndertowDeploymentRecorder)recorder).addServletInitParameter((RuntimeValue)deployment9, "resteasy.scanned.resources", "org.bravotia.employeerostering.service.employee.EmployeeController,org.bravotia.employeerostering.service.skill.SkillController,org.bravotia.employeerostering.service.roster.RosterController,org.bravotia.employeerostering.service.shift.ShiftController,org.bravotia.employeerostering.service.admin.AdminController,org.bravotia.employeerostering.service.tenant.TenantController,org.bravotia.employeerostering.service.spot.SpotController,org.bravotia.employeerostering.service.contract.ContractController,org.bravotia.employeerostering.service.rotation.RotationController");
            Object deployment10 = startupContext.getValue("proxykey159");
            ((UndertowDeploymentRecorder)recorder).addServletInitParameter((RuntimeValue)deployment10, "resteasy.use.builtin.providers", "false");
            Object deployment11 = startupContext.getValue("proxykey159");
            ((UndertowDeploymentRecorder)recorder).addServletInitParameter((RuntimeValue)deployment11, "resteasy.servlet.mapping.prefix", "/");
            Object deployment12 = startupContext.getValue("proxykey159");
            ((UndertowDeploymentRecorder)recorder).addServletInitParameter((RuntimeValue)deployment12, "resteasy.unwrapped.exceptions", "io.quarkus.arc.ArcUndeclaredThrowableException");
            Object deployment13 = startupContext.getValue("proxykey159");
            // The listener class is loaded the same way as the filter classes, with static
            // initialization and the context class loader.
            Class listenerClass = Class.forName("io.quarkus.undertow.runtime.HttpSessionContext", true, Thread.currentThread().getContextClassLoader());
            Object beanContainer3 = startupContext.getValue("proxykey152");
            ((UndertowDeploymentRecorder)recorder).registerListener((RuntimeValue)deployment13, listenerClass, (BeanContainer)beanContainer3);
            // Booting is the last call on the deployment, made after every filter, mapping, init
            // parameter and listener has been added to it.
            Object deployment14 = startupContext.getValue("proxykey159");
            Object beanContainer4 = startupContext.getValue("proxykey152");
            LaunchMode launchMode2 = LaunchMode.valueOf("NORMAL");
            Object shutdownContext2 = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
            // The value returned by bootServletContainer is stored under "proxykey166", where the
            // boot task reads it as a DeploymentManager.
            startupContext.putValue("proxykey166", ((UndertowDeploymentRecorder)recorder).bootServletContainer((RuntimeValue)deployment14, (BeanContainer)beanContainer4, launchMode2, (ShutdownContext)shutdownContext2));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is inferred as RuntimeException and the cast is erased, the original Throwable
        // is thrown as it is, and the RuntimeException return type lets callers write "throw
        // rethrow(...)".
        throw (T)thrown;
    }
}
