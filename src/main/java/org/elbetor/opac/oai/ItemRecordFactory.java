package org.elbetor.opac.oai;

import ORG.oclc.oai.server.catalog.RecordFactory;

import es.aragon.dgpc.desar.service.dto.ItemDTO;
import es.aragon.service.dto.IEntityDTO;
import es.aragon.utils.Dates;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  AbstractFactory que produce items que funciona de interface con el OaiCatalogFactory. Oprean sobre objetos de un
 * tipo concreto. Se asume que el id del item es el idItem, en la que se cambia el handle del Id de Item de DESAR
 * por el del repositorio OAI.
 */
public class ItemRecordFactory extends RecordFactory {

    /**
     * Valor de este repositorio en el campo parts del OAI identifier
     */
    private String repositoryIdentifier = null;

    /**
     * Template del identificador local, con %handler% siendo el handler DESAR y %idItem% siendo el id de item de la
     * base de datos local. La base del OAI Identifier es:
     * oai:{repositoryIdentifier}:{localIdentifierTemplateRendered}
     */
    private String localIdentifierTemplate = "";

    /**
     * Handler DESAR con el que reemplazar %handler%.
     */
    private String handler = "";

    /**
     * Valor del conjunto por defecto
     */
    private String defaultSet = "";

    private static final Logger logger = LoggerFactory.getLogger(ItemRecordFactory.class);

    /**
     * Constructor
     * 
     * @param prop properties de entrada
     * @throws IllegalArgumentException propiedades de entrada con problemas
     */
    public ItemRecordFactory(Properties prop) throws IllegalArgumentException {
        // Properties are checked in this order and the first missing one throws. Empty values pass
        // the check.
        super(prop);
        this.localIdentifierTemplate = prop.getProperty("Global.localIdentifier");
        if (this.localIdentifierTemplate == null) {
            throw new IllegalArgumentException("Global.localIdentifier is missing from the properties file");
        }
        this.handler = prop.getProperty("Global.handler");
        if (this.handler == null) {
            throw new IllegalArgumentException("Global.handler is missing from the properties file");
        }
        this.repositoryIdentifier = prop.getProperty("Global.repositoryIdentifier");
        if (this.repositoryIdentifier == null) {
            throw new IllegalArgumentException("Global.repositoryIdentifier is missing from the properties file");
        }
        // Sets.1 must contain setSpec tags, because getSetSpecs parses this value on every call.
        this.defaultSet = prop.getProperty("Sets.1");
        if (this.defaultSet == null) {
            throw new IllegalArgumentException("Sets.1 is missing from the properties file. There is no default set defined");
        }

    }

    /**
     * fromOAIIdentifier
     *
     * @param oaiIdentifier String del oai identifier
     * @return String que contiene solo ID de Item
     */
    public String fromOAIIdentifier(String oaiIdentifier) {
        // Returns only the third ':'-separated token, so "oai:repo:123" gives "123", and for
        // "oai:repo:a:b" the result is "a". StringTokenizer skips empty tokens, so "oai::123" has
        // two tokens and returns null.
        StringTokenizer tokenizer = new StringTokenizer(oaiIdentifier, ":");
        try {
            tokenizer.nextToken(); // skip "oai"
            tokenizer.nextToken(); // repository identifier
            return tokenizer.nextToken(); // ID de Item
        } catch (NoSuchElementException e) {
            return null;
        }
    }

    /**
     * getLocalIdentifier
     * 
     * @param nativeItem item interno del servidor
     * @return Identificador local del Item, extraido del handle en DESAR
     */
    public String getLocalIdentifier(Object nativeItem) {
        // Interpolación del handle en el id local
        String localIdentifier = this.localIdentifierTemplate.replaceAll("%handler%", this.handler);
        //Interpolación del ID del item en el ID local
        String idItem = extractIdItemFromNativeItem(nativeItem);
        // replaceAll interprets '$' and '\' in the replacement text as group references and
        // escapes, and this applies to both the handler and the id.
        localIdentifier = localIdentifier.replaceAll("%idItem%", idItem);
        return localIdentifier;
    }

    /**
     * Helper method for extracting the native id of any item.
     * Supported types are ItemDTO and Integer
     * @param nativeItem native item
     * @return native id as a string
     */
    private String extractIdItemFromNativeItem(Object nativeItem) {
        // Only ItemDTO and Integer are supported. A null nativeItem reaches the else branch, where
        // getClass throws NullPointerException.
        if (nativeItem instanceof ItemDTO) {
            return extractIdItemFromIEntityDTO(nativeItem);
        } else if (nativeItem instanceof Integer) {
            return nativeItem.toString();
        } else {
            throw new RuntimeException("Unknown native item: " + nativeItem.getClass());
        }

    }

    private String extractIdItemFromIEntityDTO(Object nativeItem) {
        IEntityDTO entityDto = (IEntityDTO) nativeItem;
        String idItem = null;
        // When called from extractIdItemFromNativeItem this check always passes, because
        // instanceof already excludes null.
        if (entityDto != null) {
            idItem = entityDto.getIdEntity().toString();
        }
        return idItem;
    }

    /**
     * getOAIIdentifier. No confundir con el identificador local
     * 
     * @param nativeItem item interno del servidor
     * @return El OAI Identificador del Item.
     */
    public String getOAIIdentifier(Object nativeItem) throws IllegalArgumentException {
        // Example: repositoryIdentifier "repo", template "%handler%-%idItem%", handler "h" and id
        // 42 give "oai:repo:h-42".
        StringBuffer sb = new StringBuffer();
        sb.append("oai");
        sb.append(":");
        sb.append(this.repositoryIdentifier);
        sb.append(":");
        sb.append(getLocalIdentifier(nativeItem));

        return sb.toString();
    }

    /**
     * getDatestamp en formato YYYY-MM-DDThh:mm:ssZ, siempre acabado en Z
     * 
     * @param nativeItem item interno del servidor
     * @return string con el datestamp del item
     */
    public String getDatestamp(Object nativeItem) {
        Date datestamp;
        // For Integer items the datestamp is the time of the call, so it differs on every request.
        // A null item throws NullPointerException in the else branch.
        if (nativeItem instanceof ItemDTO) {
            datestamp = ((ItemDTO) nativeItem).getLastModified();
        } else if (nativeItem instanceof Integer) {
            //No es un ItemDTO, se usa la fecha actual
            datestamp = new Date();
        } else {
            throw new RuntimeException("Unknown native item: " + nativeItem.getClass());
        }
        return Dates.dateToUtcIso8601(datestamp);
    }

    /**
     * getSetSpecs
     * 
     * @return Iterator con un único valor: el setSpec extraído del conjunto por defecto
     */
    public Iterator getSetSpecs(Object nativeItem) throws IllegalArgumentException {
        final String TAG = "setSpec";
        ArrayList<String> sets = new ArrayList<String>();
        // Example: for "<setSpec>abc</setSpec>" the first index is 1 and the last is 14. The
        // substring runs from 1+7+1=9, which skips '>', to 14-2=12, which skips "</", giving
        // "abc".
        int indexBeginSetSpec = this.defaultSet.indexOf(TAG);
        int indexEndSetSpec = this.defaultSet.lastIndexOf(TAG);
        // The tags must not carry attributes or spaces. If "setSpec" is absent, both indexes are
        // -1 and substring throws StringIndexOutOfBoundsException.
        String simpleValue = this.defaultSet.substring(indexBeginSetSpec + TAG.length() + 1, indexEndSetSpec - 2);
        sets.add(simpleValue);
        return sets.iterator();
    }

    /**
     * getAbouts
     * 
     * @param nativeItem item interno del servidor
     * @return null, sin implementar
     */
    public Iterator getAbouts(Object nativeItem) throws IllegalArgumentException {
        return null;
    }

    /**
     * isDeleted() Siempre a false
     * 
     * @param nativeItem item interno del servidor
     * @return false
     */
    public boolean isDeleted(Object nativeItem) throws IllegalArgumentException {
        return false;
    }

    /**
     * quickCreate sin implentar ya que se usa el crosswalk
     * 
     * @param nativeItem item interno del servidor
     * @param schemaLocation localización del esquema
     * @param metadataPrefix prefijo de meta-datos
     * @return null pues no se implementa
     */
    public String quickCreate(Object nativeItem, String schemaLocation, String metadataPrefix) {
        return null;
    }

}
