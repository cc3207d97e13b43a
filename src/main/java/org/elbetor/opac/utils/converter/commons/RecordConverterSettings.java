/*
 * Gives read-only string access to the record-converter settings. Each getter asks the injected
 * NubaSetting for one property declared in RecordConverterProperty and returns the result. Nothing
 * is cached, so every call sees the value configured at that moment. The translet flag is not
 * exposed here.
 */
package org.elbetor.opac.utils.converter.commons;

import static org.elbetor.opac.utils.converter.commons.RecordConverterProperty.*;

import org.elbetor.core.settings.NubaSetting;
import org.springframework.beans.factory.annotation.Autowired;

public class RecordConverterSettings {

    /**
     * Because this is field injection, the object works only when Spring creates it. If it is
     * built with new, the field stays null and every getter throws a NullPointerException.
     */
    @Autowired
    private NubaSetting nubaSetting;

    public String getFormatConverterEseRightsTextDc() {
        return nubaSetting.getValueAsString(OPAC_FORMAT_CONVERTER_ESE_RIGHTS_TEXT_DC);
    }

    public String getFormatConverterEseRightsTextEuropeana() {
        return nubaSetting.getValueAsString(OPAC_FORMAT_CONVERTER_ESE_RIGHTS_TEXT_EUROPEANA);
    }

    public String getFormatConverterEseProviderName() {
        return nubaSetting.getValueAsString(OPAC_FORMAT_CONVERTER_ESE_PROVIDER_NAME);
    }

    public String getFormatConverterEseUrlIsShownAt() {
        return nubaSetting.getValueAsString(OPAC_FORMAT_CONVERTER_ESE_URL_ISSHOWNAT);
    }

    public String getFormatConverterEseUrlDcIdentifier() {
        return nubaSetting.getValueAsString(OPAC_FORMAT_CONVERTER_ESE_URL_DCIDENTIFIER);
    }

    public String getFormatConverterEdmUrlAuthority() {
        return nubaSetting.getValueAsString(OPAC_FORMAT_CONVERTER_EDM_URL_AUTHORITY);
    }

    public String getFormatConverterHandler() {
        return nubaSetting.getValueAsString(OPAC_FORMAT_CONVERTER_HANDLER);
    }

    public String getFormatConverterUrlObject() {
        return nubaSetting.getValueAsString(OPAC_FORMAT_CONVERTER_URL_OBJECT);
    }

    /**
     * These three getters read the cluster-scoped file-name properties. The getters above read
     * properties that declare no explicit scope.
     */
    public String getFormatConverterXslFilenameDc() {
        return nubaSetting.getValueAsString(OPAC_FORMAT_CONVERTER_XSL_FILENAME_DC);
    }

    public String getFormatConverterXslFilenameEse() {
        return nubaSetting.getValueAsString(OPAC_FORMAT_CONVERTER_XSL_FILENAME_ESE);
    }

    public String getFormatConverterXslFilenameEdm() {
        return nubaSetting.getValueAsString(OPAC_FORMAT_CONVERTER_XSL_FILENAME_EDM);
    }
}
