/*
 * Adapter that the OAI server library instantiates as its catalog. It fetches the real catalog
 * from the Spring web context, initializes it once with the same properties and servlet context,
 * and forwards each harvesting verb to it. Before each forwarded verb it copies the record factory
 * held by this AbstractCatalog onto the delegate, so identifiers, datestamps and set specs come
 * from whichever factory this instance holds at that moment. close forwards without that step.
 */
package org.elbetor.opac.oai;

import ORG.oclc.oai.server.catalog.AbstractCatalog;
import ORG.oclc.oai.server.verb.BadArgumentException;
import ORG.oclc.oai.server.verb.BadResumptionTokenException;
import ORG.oclc.oai.server.verb.CannotDisseminateFormatException;
import ORG.oclc.oai.server.verb.IdDoesNotExistException;
import ORG.oclc.oai.server.verb.NoItemsMatchException;
import ORG.oclc.oai.server.verb.NoMetadataFormatsException;
import ORG.oclc.oai.server.verb.NoSetHierarchyException;
import ORG.oclc.oai.server.verb.OAIInternalServerError;

import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.ServletContext;

import org.springframework.web.context.ContextLoader;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Fábrica de catálogos OAI para items. Mantiene una instancia de un catálogo en la que delega todas las operaciones.
 */
public class ItemOaiCatalogFactory extends AbstractCatalog {

    /**
     * Delegate fetched once in the constructor. The methods below use it without a null check, so
     * a failed lookup surfaces during construction rather than on a later request.
     */
    private ItemOaiCatalog catalog;

    /**
     * Constructor que inicializa el catálogo con las properties
     * 
     * @param properties properties
     */
    public ItemOaiCatalogFactory(Properties properties) {
        // Used when only properties are passed: the ServletContext is taken from the Spring
        // context bound to the current web application, so a ContextLoader must already have
        // started it or getCurrentWebApplicationContext returns null.
        this(properties, ContextLoader.getCurrentWebApplicationContext().getServletContext());
    }

    /**
     * Se debe usar un ServletContext para acceder al contexto de Spring
     * 
     * @param properties properties
     * @param context ServletContext 
     */
    public ItemOaiCatalogFactory(Properties properties, ServletContext context) {
        //Lee el catálogo desde el contexto de Spring
        WebApplicationContext ctx = WebApplicationContextUtils.getWebApplicationContext(context);
        // The bean name must match the Spring configuration and the bean must be an
        // ItemOaiCatalog, otherwise the lookup or the cast throws and construction fails.
        catalog = (ItemOaiCatalog) ctx.getBean("itemOAICatalog");
        catalog.initialize(properties, context);
    }

    @SuppressWarnings("rawtypes")
    public Map listSets() throws NoSetHierarchyException, OAIInternalServerError {
        // The record factory is read from this wrapper's AbstractCatalog state and pushed onto the
        // delegate before it runs. Every verb below repeats this so the delegate never works with
        // a different factory than the wrapper.
        catalog.setRecordFactory(getRecordFactory());
        return catalog.listSets();//Llama al método en el catálogo
    }

    @SuppressWarnings("rawtypes")
    public Map listSets(String resumptionToken) throws BadResumptionTokenException, OAIInternalServerError {
        catalog.setRecordFactory(getRecordFactory());
        return catalog.listSets(resumptionToken);
    }

    @SuppressWarnings("rawtypes")
    public Vector getSchemaLocations(String identifier) throws IdDoesNotExistException, NoMetadataFormatsException, OAIInternalServerError {
        catalog.setRecordFactory(getRecordFactory());
        return catalog.getSchemaLocations(identifier);
    }

    @SuppressWarnings("rawtypes")
    public Map listIdentifiers(String from, String until, String set, String metadataPrefix) throws BadArgumentException, CannotDisseminateFormatException, NoItemsMatchException, NoSetHierarchyException, OAIInternalServerError {
        catalog.setRecordFactory(getRecordFactory());
        return catalog.listIdentifiers(from, until, set, metadataPrefix);
    }

    @SuppressWarnings("rawtypes")
    public Map listIdentifiers(String resumptionToken) throws BadResumptionTokenException, OAIInternalServerError {
        catalog.setRecordFactory(getRecordFactory());
        return catalog.listIdentifiers(resumptionToken);
    }

    @SuppressWarnings("rawtypes")
    public Map listRecords(String from, String until, String set, String metadataPrefix) throws BadArgumentException, CannotDisseminateFormatException, NoItemsMatchException, NoSetHierarchyException, OAIInternalServerError {
        catalog.setRecordFactory(getRecordFactory());
        return catalog.listRecords(from, until, set, metadataPrefix);
    }

    @SuppressWarnings("rawtypes")
    public Map listRecords(String resumptionToken) throws BadResumptionTokenException, OAIInternalServerError {
        catalog.setRecordFactory(getRecordFactory());
        return catalog.listRecords(resumptionToken);
    }

    public String getRecord(String identifier, String metadataPrefix) throws IdDoesNotExistException, CannotDisseminateFormatException, OAIInternalServerError {
        catalog.setRecordFactory(getRecordFactory());
        return catalog.getRecord(identifier, metadataPrefix);
    }

    public void close() {
        catalog.close();
    }

}
