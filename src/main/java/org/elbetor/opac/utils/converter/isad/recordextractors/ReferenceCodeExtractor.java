/*
 * Builds a reference code from two tag groups, archive values and signature values. Each group is
 * joined with "/", and the two are combined as "archive - signature" when both are non-empty.
 */
package org.elbetor.opac.utils.converter.isad.recordextractors;

import es.aragon.utils.Lists;

import java.util.List;

import org.marc4j.marc.Record;
import org.elbetor.commons.marc.MarcRecordUtils;
import org.elbetor.opac.utils.converter.isad.ISADItemMarcTags;
import org.springframework.beans.factory.annotation.Autowired;

public class ReferenceCodeExtractor implements MarcRecordExtractor<String> {

  @Autowired
  private ISADItemMarcTags marcTags;

  /**
   * When false, a record that has archive values but no signature gets an empty code, not the
   * archive alone.
   */
  private boolean allowOnlyArchiveSignature = false;

  @Override
  public String extract(Record marcRecord) {
    String[] marcLabels = marcTags.getReferenceArchiveCodeTags();

    List<String> values = MarcRecordUtils.getLabelsValues(marcRecord, marcLabels);

    String archive = Lists.concatenateList(values, "/");

    marcLabels = marcTags.getReferenceSignatureCodeTags();

    values = MarcRecordUtils.getLabelsValues(marcRecord, marcLabels);

    String signature = Lists.concatenateList(values, "/");

    // There are four cases. Both empty gives "", and only a signature gives the signature. Only an
    // archive depends on the flag, and having both, such as "A" and "S", gives "A - S".
    if (archive.length() == 0) {
      if (signature.length() == 0) {
        return "";
      } else {
        return signature;
      }
    } else if (signature.length() == 0) {
      if (allowOnlyArchiveSignature) {
        return archive;
      } else {
        return "";
      }
    } else {
      return archive + " - " + signature;
    }
  }

  public boolean isAllowOnlyArchiveSignature() {
    return allowOnlyArchiveSignature;
  }

  public void setAllowOnlyArchiveSignature(boolean allowOnlyArchiveSignature) {
    this.allowOnlyArchiveSignature = allowOnlyArchiveSignature;
  }

}
