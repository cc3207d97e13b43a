<?xml version="1.0" encoding="UTF-8"?>
<!-- An ESE record, with the daraspatial, daracreator and darasubject elements of its authorities, to an EDM record (rdf:RDF). -->
<xsl:stylesheet version="1.0"
    xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:europeana="http://www.europeana.eu/schemas/ese/"
    xmlns:rdf="http://www.w3.org/1999/02/22-rdf-syntax-ns#"
    xmlns:edm="http://www.europeana.eu/schemas/edm/"
    xmlns:ore="http://www.openarchives.org/ore/terms/"
    xmlns:skos="http://www.w3.org/2004/02/skos/core#"
    xmlns:dc="http://purl.org/dc/elements/1.1/"
    xmlns:dcterms="http://purl.org/dc/terms/"
    exclude-result-prefixes="europeana">

    <xsl:output method="xml" encoding="UTF-8"/>

    <xsl:template match="/europeana:record">
        <xsl:variable name="cho" select="string(dc:identifier[1])"/>
        <rdf:RDF>
            <edm:ProvidedCHO rdf:about="{$cho}">
                <xsl:for-each select="dc:*">
                    <xsl:element name="dc:{local-name()}"><xsl:value-of select="."/></xsl:element>
                </xsl:for-each>
                <!-- authorities with a resource are linked to it -->
                <xsl:for-each select="daraspatial[@dararesource]">
                    <dcterms:spatial rdf:resource="{@dararesource}"/>
                </xsl:for-each>
                <xsl:for-each select="daracreator[@dararesource]">
                    <dc:creator rdf:resource="{@dararesource}"/>
                </xsl:for-each>
                <xsl:for-each select="darasubject[@dararesource]">
                    <dc:subject rdf:resource="{@dararesource}"/>
                </xsl:for-each>
                <edm:type><xsl:value-of select="europeana:type"/></edm:type>
            </edm:ProvidedCHO>
            <ore:Aggregation rdf:about="{$cho}#aggregation">
                <edm:aggregatedCHO rdf:resource="{$cho}"/>
                <edm:dataProvider><xsl:value-of select="europeana:dataProvider"/></edm:dataProvider>
                <xsl:for-each select="europeana:isShownAt[normalize-space()]">
                    <edm:isShownAt rdf:resource="{.}"/>
                </xsl:for-each>
                <xsl:for-each select="europeana:isShownBy">
                    <edm:isShownBy rdf:resource="{.}"/>
                </xsl:for-each>
                <xsl:for-each select="europeana:object">
                    <edm:object rdf:resource="{.}"/>
                </xsl:for-each>
                <edm:provider><xsl:value-of select="europeana:provider"/></edm:provider>
                <edm:rights rdf:resource="{europeana:rights}"/>
            </ore:Aggregation>
            <!-- one contextual entity for each authority with a resource -->
            <xsl:for-each select="daraspatial[@dararesource]">
                <edm:Place rdf:about="{@dararesource}"><skos:prefLabel><xsl:value-of select="."/></skos:prefLabel></edm:Place>
            </xsl:for-each>
            <xsl:for-each select="daracreator[@dararesource]">
                <edm:Agent rdf:about="{@dararesource}"><skos:prefLabel><xsl:value-of select="."/></skos:prefLabel></edm:Agent>
            </xsl:for-each>
            <xsl:for-each select="darasubject[@dararesource]">
                <skos:Concept rdf:about="{@dararesource}"><skos:prefLabel><xsl:value-of select="."/></skos:prefLabel></skos:Concept>
            </xsl:for-each>
        </rdf:RDF>
    </xsl:template>
</xsl:stylesheet>
