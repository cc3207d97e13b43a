package org.elbetor.opac.oai;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;
import org.springframework.web.filter.GenericFilterBean;

/**
 * Filtro que almacena en el contexto log información de auditoría de las peticiones al OAI para poder estudiar el uso
 * y el rendimiento del servidor.
 * MDC.put pone valores en un ThreadContext y el pattern define donde recogerlo
 */
public class OaiAuditLog extends GenericFilterBean {

    private static final Logger log = LoggerFactory.getLogger(OaiAuditLog.class);

    public static final String REMOTE_ADDRESS = "REMOTE_ADDRESS";
    public static final String REQUEST_URL = "REQUEST_URL";
    public static final String RESPONSE_RESULT = "RESPONSE_RESULT";

    public void doFilter(ServletRequest  servletRequest, ServletResponse servletResponse, FilterChain  filterChain) throws IOException, ServletException {
        
        HttpServletRequest httpRequest = (HttpServletRequest) servletRequest;
        HttpServletResponse httpResponse = (HttpServletResponse) servletResponse;
        
        //Datos para atender y loguear la petición
        long startTime = System.currentTimeMillis();
        // Set before the chain runs so that log lines written while the request is handled carry
        // the address and URL.
        MDC.put(REMOTE_ADDRESS, getRemoteAddress(httpRequest));
        MDC.put(REQUEST_URL, getRequestURL(httpRequest));
        StringBuffer sb = new StringBuffer();

        try {
            //Atiendo a la petición
            filterChain.doFilter(servletRequest, servletResponse);
            
            //Guardo el resultado también
            long elapsed = calculateElapsed(startTime);
            // Set after the chain so it reflects the response once the request has been handled.
            MDC.put(RESPONSE_RESULT, getResponseResult(httpResponse));

            //Log en caso de todo correcto
            if (log.isInfoEnabled()) {    
                sb.append("End request ").append(elapsed).append("ms.");
                log.info(sb.toString());
            }
            
        } catch (Exception ex) {
            //Log directo en caso de error
            long elapsed = calculateElapsed(startTime);
            MDC.put(RESPONSE_RESULT, getResponseResult(httpResponse));
            if (log.isErrorEnabled()) {
                sb.append("End request ").append(ex).append(", ").append(elapsed).append("ms.");
                log.error(sb.toString());
            }
            // Every exception, including IOException and ServletException, leaves the filter
            // wrapped in RuntimeException.
            throw new RuntimeException(ex);
        } finally {
            // Pooled threads serve other requests next, so nothing of this one stays behind.
            MDC.remove(REMOTE_ADDRESS);
            MDC.remove(REQUEST_URL);
            MDC.remove(RESPONSE_RESULT);
        }
    }

    /**
     * Elapsed wall-clock milliseconds.
     */
    private long calculateElapsed(long startTime) {
        return System.currentTimeMillis()-startTime;
    }

    @Override
    public void destroy() {
        // Removes the keys only from the MDC of the thread that calls destroy, which the container
        // calls once when the filter is taken out of service.
        MDC.remove(REMOTE_ADDRESS);
        MDC.remove(REQUEST_URL);
        MDC.remove(RESPONSE_RESULT);
    }
    
    private String getRemoteAddress(HttpServletRequest httpRequest){
        // The header value is used as it is and can hold several comma-separated addresses. The
        // remote address is used only when the header is absent.
        String ipAddress = httpRequest.getHeader("X-FORWARDED-FOR");
        if (ipAddress == null) return httpRequest.getRemoteAddr();
        return ipAddress;
    }
    
    private String getRequestURL(HttpServletRequest httpRequest){
        String queryString = httpRequest.getQueryString();
        return queryString == null ? httpRequest.getRequestURL().toString() : httpRequest.getRequestURL() + "?" + queryString;
    }
    
    private String getResponseResult(HttpServletResponse httpResponse){
        // Line breaks become spaces so the value stays on one log line. A lone carriage return is
        // left as it is.
        return httpResponse.toString().trim().replaceAll("(\r\n|\n)", " ");
    }

}
