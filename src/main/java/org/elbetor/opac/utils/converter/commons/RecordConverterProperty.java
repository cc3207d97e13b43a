/*
 * Declares the keys, defaults and scopes of the record-converter settings, which
 * RecordConverterSettings and ConfigureTranslets read through NubaSetting. Eight text and URL
 * properties default to an empty string and set no scope. Three stylesheet file names use cluster
 * scope and have stylesheet-name defaults. The translet flag uses cluster-node scope and defaults
 * to true.
 */
package org.elbetor.opac.utils.converter.commons;

import org.elbetor.core.settings.NubaProperty;
import org.elbetor.core.settings.NubaPropertyScope;

public class RecordConverterProperty {

    /**
     * Each constant is built once, when the class loads. The key string is the name NubaSetting
     * looks values up by, so renaming a key stops existing configuration under the old name from
     * being found.
     */
    public static final NubaProperty<String> OPAC_FORMAT_CONVERTER_ESE_RIGHTS_TEXT_DC =
            new NubaProperty.Builder<String>("opac.converter.ese.rights.text.dc")
                    .defaultValue("").build();

    public static final NubaProperty<String> OPAC_FORMAT_CONVERTER_ESE_RIGHTS_TEXT_EUROPEANA =
            new NubaProperty.Builder<String>("opac.converter.ese.rights.text.europeana")
                    .defaultValue("").build();

    public static final NubaProperty<String> OPAC_FORMAT_CONVERTER_ESE_PROVIDER_NAME =
            new NubaProperty.Builder<String>("opac.converter.ese.provider.name")
                    .defaultValue("").build();

    public static final NubaProperty<String> OPAC_FORMAT_CONVERTER_ESE_URL_ISSHOWNAT =
            new NubaProperty.Builder<String>("opac.converter.ese.url.isShownAt")
                    .defaultValue("").build();

    public static final NubaProperty<String> OPAC_FORMAT_CONVERTER_ESE_URL_DCIDENTIFIER =
            new NubaProperty.Builder<String>("opac.converter.ese.url.dcIdentifier")
                    .defaultValue("").build();

    /**
     * Read by getFormatConverterHandler. Nothing in this package parses or checks the value.
     */
    public static final NubaProperty<String> OPAC_FORMAT_CONVERTER_HANDLER =
            new NubaProperty.Builder<String>("opac.converter.handler")
                    .defaultValue("").build();

    public static final NubaProperty<String> OPAC_FORMAT_CONVERTER_URL_OBJECT =
            new NubaProperty.Builder<String>("opac.converter.url.object")
                    .defaultValue("").build();

    /**
     * All three file-name properties share cluster scope. Their defaults are bare names such as
     * marc2dc.xsl and ese2edm.xsl, with no directory part.
     */
    public static final NubaProperty<String> OPAC_FORMAT_CONVERTER_XSL_FILENAME_DC =
            new NubaProperty.Builder<String>("opac.converter.xsl.filename.dc")
                    .scope(NubaPropertyScope.CLUSTER)
                    .defaultValue("marc2dc.xsl").build();

    public static final NubaProperty<String> OPAC_FORMAT_CONVERTER_XSL_FILENAME_ESE =
            new NubaProperty.Builder<String>("opac.converter.xsl.filename.ese")
                    .scope(NubaPropertyScope.CLUSTER)
                    .defaultValue("marc2ese.xsl").build();

    public static final NubaProperty<String> OPAC_FORMAT_CONVERTER_XSL_FILENAME_EDM =
            new NubaProperty.Builder<String>("opac.converter.xsl.filename.edm")
                    .scope(NubaPropertyScope.CLUSTER)
                    .defaultValue("ese2edm.xsl").build();

    /**
     * Declared after the file names, but like the first group it is an unscoped string with an
     * empty default. It is read by getFormatConverterEdmUrlAuthority.
     */
    public static final NubaProperty<String> OPAC_FORMAT_CONVERTER_EDM_URL_AUTHORITY =
            new NubaProperty.Builder<String>("opac.converter.edm.url.authority")
                    .defaultValue("").build();

    /**
     * The only Boolean property here. ConfigureTranslets reads it once during Spring
     * initialization, and RecordConverterSettings has no getter for it.
     */
    public static final NubaProperty<Boolean> TRANSLETS_ENABLED =
            new NubaProperty.Builder<Boolean>("opac.configure.translets.enabled")
                    .scope(NubaPropertyScope.CLUSTER_NODE)
                    .defaultValue(Boolean.TRUE).build();

}
