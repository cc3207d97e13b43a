<?xml version="1.0" encoding="UTF-8"?>
<!-- The item document (its MARCXML record) to an OAI-PMH Dublin Core record (oai_dc:dc). -->
<xsl:stylesheet version="1.0"
    xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:marc="http://www.loc.gov/MARC21/slim"
    xmlns:oai_dc="http://www.openarchives.org/OAI/2.0/oai_dc/"
    xmlns:dc="http://purl.org/dc/elements/1.1/"
    xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance"
    exclude-result-prefixes="marc">

    <xsl:output method="xml" encoding="UTF-8"/>

    <xsl:template match="/">
        <oai_dc:dc xsi:schemaLocation="http://www.openarchives.org/OAI/2.0/oai_dc/ http://www.openarchives.org/OAI/2.0/oai_dc.xsd">
            <xsl:apply-templates select="//marc:record"/>
        </oai_dc:dc>
    </xsl:template>

    <!-- tags as the ISAD defaults read them: 245 title, 592 dates, 520 scope and content, 090 reference code -->
    <xsl:template match="marc:record">
        <xsl:for-each select="marc:datafield[@tag='245']">
            <dc:title><xsl:call-template name="field"/></dc:title>
        </xsl:for-each>
        <xsl:for-each select="marc:datafield[@tag='100' or @tag='110' or @tag='111' or @tag='700' or @tag='710' or @tag='711']/marc:subfield[@code='a']">
            <dc:creator><xsl:value-of select="."/></dc:creator>
        </xsl:for-each>
        <xsl:for-each select="marc:datafield[@tag='600' or @tag='610' or @tag='611' or @tag='650' or @tag='655']/marc:subfield[@code='a']">
            <dc:subject><xsl:value-of select="."/></dc:subject>
        </xsl:for-each>
        <xsl:for-each select="marc:datafield[@tag='651']/marc:subfield[@code='a']">
            <dc:coverage><xsl:value-of select="."/></dc:coverage>
        </xsl:for-each>
        <xsl:for-each select="marc:datafield[@tag='592' or @tag='260' or @tag='264']">
            <dc:date><xsl:call-template name="field"/></dc:date>
        </xsl:for-each>
        <xsl:for-each select="marc:datafield[@tag='520' or @tag='505' or @tag='545']">
            <dc:description><xsl:call-template name="field"/></dc:description>
        </xsl:for-each>
        <xsl:for-each select="marc:datafield[@tag='300']">
            <dc:format><xsl:call-template name="field"/></dc:format>
        </xsl:for-each>
        <xsl:for-each select="marc:datafield[@tag='090']">
            <dc:identifier><xsl:call-template name="field"/></dc:identifier>
        </xsl:for-each>
        <xsl:for-each select="marc:datafield[@tag='041' or @tag='546']/marc:subfield[@code='a']">
            <dc:language><xsl:value-of select="."/></dc:language>
        </xsl:for-each>
        <xsl:for-each select="marc:datafield[@tag='506' or @tag='540']">
            <dc:rights><xsl:call-template name="field"/></dc:rights>
        </xsl:for-each>
        <xsl:for-each select="marc:datafield[@tag='773']">
            <dc:relation><xsl:call-template name="field"/></dc:relation>
        </xsl:for-each>
    </xsl:template>

    <!-- the whole field: its subfields (but an authority id) joined by a space; the dates of 592 by "-" and
         the archive and signature of 090 by " - ", as the ISAD reader writes them -->
    <xsl:template name="field">
        <xsl:for-each select="marc:subfield[@code!='0']">
            <xsl:if test="position() &gt; 1">
                <xsl:choose>
                    <xsl:when test="../@tag='592'">-</xsl:when>
                    <xsl:when test="../@tag='090'"> - </xsl:when>
                    <xsl:otherwise><xsl:text> </xsl:text></xsl:otherwise>
                </xsl:choose>
            </xsl:if>
            <xsl:value-of select="."/>
        </xsl:for-each>
    </xsl:template>
</xsl:stylesheet>
