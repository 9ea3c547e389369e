package org.bravotia.employeerostering.standalone;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpServletRequest;

/**
 * Lets a page's path, such as /skills, open the web UI directly: a GET that is not under /rest/ or
 * /q/ and names no existing file is forwarded to /index.html. Every other request passes on.
 */
@WebFilter("/*")
public class WebConfig implements Filter {

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        HttpServletRequest httpRequest = (HttpServletRequest) request;
        String path = httpRequest.getRequestURI().substring(httpRequest.getContextPath().length());
        if ("GET".equals(httpRequest.getMethod()) && !path.startsWith("/rest/") && !path.startsWith("/q/")
                && request.getServletContext().getResource(path) == null) {
            request.getRequestDispatcher("/index.html").forward(request, response);
        } else {
            chain.doFilter(request, response);
        }
    }
}
