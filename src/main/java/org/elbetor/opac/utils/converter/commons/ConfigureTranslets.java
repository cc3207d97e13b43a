/*
 * Decides once, when Spring initializes this bean, whether the shared document converter should be
 * switched to XSL translets, based on a boolean setting.
 */
package org.elbetor.opac.utils.converter.commons;

import es.aragon.utils.converters.DocumentConverter;

import org.elbetor.core.settings.NubaSetting;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;

public class ConfigureTranslets implements InitializingBean {

    private static final Logger log = LoggerFactory.getLogger(ConfigureTranslets.class);

    private final NubaSetting nubaSetting;

    public ConfigureTranslets(final NubaSetting nubaSetting) {
        this.nubaSetting = nubaSetting;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        // The flag is read only here, at startup, so changing it later has no effect until the
        // bean is created again.
        if (nubaSetting.getValueAsBoolean(RecordConverterProperty.TRANSLETS_ENABLED)) {
            DocumentConverter.configureTranslets();
        } else {
            log.info("XSL translet transformations not enabled");
        }

    }
}
