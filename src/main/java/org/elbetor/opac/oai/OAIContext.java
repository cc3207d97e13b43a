/*
 * Holds one Spring web application context in a static field so code outside Spring, such as the
 * crosswalks, can look up beans.
 */
package org.elbetor.opac.oai;

import org.springframework.web.context.WebApplicationContext;

public class OAIContext {

    private static WebApplicationContext applicationContext;

    public static WebApplicationContext getApplicationContext() {
        return OAIContext.applicationContext;
    }

    public static void setApplicationContext(WebApplicationContext applicationContext) {
        OAIContext.applicationContext = applicationContext;
    }

}
