/*
 * Maps any exception that reaches the REST layer to a JSON error response. The public toResponse
 * walks the cause chain from the thrown exception inward and asks getStatus about each link. It
 * reports the first link that maps to something other than 500. When no link matches, it reports
 * the outer exception with 500. The private toResponse builds the body from the nested
 * ExceptionJson.
 */
package org.bravotia.employeerostering;

import java.time.DateTimeException;

import javax.persistence.EntityNotFoundException;
import javax.persistence.OptimisticLockException;
import javax.validation.ValidationException;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import com.fasterxml.jackson.core.JsonProcessingException;
import org.hibernate.StaleStateException;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Answers every failure as JSON {exceptionClass, exceptionMessage}: 404 when the item is not found,
 * 409 for a stale version, 400 for a request that breaks a rule, 500 otherwise. The first exception
 * in the cause chain that has one of these meanings is the one reported.
 */
@Provider
public class BravoTiaExceptionHandler implements ExceptionMapper<Throwable> {

    @Override
    public Response toResponse(Throwable exception) {
        for (Throwable cause = exception; cause != null; cause = cause.getCause()) {
            // A WebApplicationException whose own response says 500 counts as having no meaning
            // here, so the walk goes on to its cause.
            int status = getStatus(cause);
            if (status != 500) {
                return toResponse(status, cause);
            }
        }
        // The outermost exception is reported, not the deepest one. For example, a
        // RuntimeException wrapping a NullPointerException yields 500 with the RuntimeException's
        // class and message.
        return toResponse(500, exception);
    }

    private static int getStatus(Throwable exception) {
        if (exception instanceof WebApplicationException) {
            // Keeps the status the framework already chose, such as 404 from a NotFoundException.
            return ((WebApplicationException) exception).getResponse().getStatus();
        } else if (exception instanceof EntityNotFoundException) {
            return 404;
        } else if (exception instanceof OptimisticLockException || exception instanceof StaleStateException) {
            // Both mean that the stored version no longer matched the one in the request, so the
            // client must reload before it can retry.
            return 409;
        } else if (exception instanceof IllegalArgumentException || exception instanceof IllegalStateException
                || exception instanceof ValidationException || exception instanceof ConstraintViolationException
                || exception instanceof JsonProcessingException || exception instanceof DateTimeException) {
            // Client mistakes: malformed JSON, a date that cannot be parsed, failed bean
            // validation, or a database constraint such as a duplicate key.
            return 400;
        }
        // 500 also serves as the marker that the public toResponse tests to mean "keep looking".
        return 500;
    }

    private static Response toResponse(int status, Throwable exception) {
        // Uses the fully qualified class name; a null message is passed through unchanged.
        return Response.status(status).type(MediaType.APPLICATION_JSON)
                .entity(new ExceptionJson(exception.getClass().getName(), exception.getMessage())).build();
    }

    /**
     * The JSON serializer reads the public final fields. The class is static, so it holds no
     * reference to a handler.
     */
    public static class ExceptionJson {
        public final String exceptionClass;
        public final String exceptionMessage;

        public ExceptionJson(String exceptionClass, String exceptionMessage) {
            this.exceptionClass = exceptionClass;
            this.exceptionMessage = exceptionMessage;
        }
    }
}
