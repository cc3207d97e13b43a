<?xml version="1.0" encoding="UTF-8"?>
<!-- The item document (its MARCXML record, archive, attachments, provider and itemId) to an ESE record (europeana:record). -->
<xsl:stylesheet version="1.0"
    xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:marc="http://www.loc.gov/MARC21/slim"
    xmlns:europeana="http://www.europeana.eu/schemas/ese/"
    xmlns:dc="http://purl.org/dc/elements/1.1/"
    xmlns:dcterms="http://purl.org/dc/terms/"
    exclude-result-prefixes="marc">

    <xsl:output method="xml" encoding="UTF-8"/>

    <xsl:template match="/">
        <xsl:variable name="item" select="*"/>
        <europeana:record>
            <!-- the record's URL first: ese2edm.xsl names the provided object by the first dc:identifier -->
            <xsl:for-each select="$item/provider/urlDcIdentifier[normalize-space()]">
                <dc:identifier><xsl:value-of select="."/></dc:identifier>
            </xsl:for-each>
            <xsl:apply-templates select="$item//marc:record"/>
            <!-- the first attachment's object URL, and the first thumbnail -->
            <xsl:for-each select="($item/attachments/attachment/urlObject)[1]">
                <europeana:object><xsl:value-of select="."/></europeana:object>
            </xsl:for-each>
            <europeana:provider><xsl:value-of select="$item/provider/name"/></europeana:provider>
            <europeana:type><xsl:call-template name="type"/></europeana:type>
            <europeana:rights><xsl:value-of select="$item/provider/rightsForEuropeana"/></europeana:rights>
            <xsl:for-each select="$item/archive/name">
                <europeana:dataProvider><xsl:value-of select="."/></europeana:dataProvider>
            </xsl:for-each>
            <xsl:for-each select="($item/attachments/attachment/urlIsShownBy)[1]">
                <europeana:isShownBy><xsl:value-of select="."/></europeana:isShownBy>
            </xsl:for-each>
            <europeana:isShownAt><xsl:value-of select="$item/provider/urlIsShownAt"/></europeana:isShownAt>
        </europeana:record>
    </xsl:template>

    <!-- the same dc fields as marc2dc.xsl -->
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

    <!-- from the type of record (leader/06): graphics and maps IMAGE, sound SOUND, projected VIDEO, else TEXT -->
    <xsl:template name="type">
        <xsl:variable name="t" select="substring(//marc:record/marc:leader, 7, 1)"/>
        <xsl:choose>
            <xsl:when test="$t='k' or $t='e' or $t='f'">IMAGE</xsl:when>
            <xsl:when test="$t='i' or $t='j'">SOUND</xsl:when>
            <xsl:when test="$t='g'">VIDEO</xsl:when>
            <xsl:otherwise>TEXT</xsl:otherwise>
        </xsl:choose>
    </xsl:template>
</xsl:stylesheet>
