/*
 * Indexes an item's attachments as one ATTACHMENTS_COUNT entry followed by one ATTACHMENT entry
 * per attachment source, in list order.
 */
package org.elbetor.opac.sengine.extractor.impl.core;

import es.aragon.dgpc.opac.sengine.IndexedData;
import es.aragon.dgpc.opac.sengine.extractor.OPACIndexedField;
import es.aragon.dgpc.opac.sengine.extractor.SearchExtractor;

import java.util.LinkedList;
import java.util.List;

import org.elbetor.sengine.type.AttachmentIndex;
import org.elbetor.sengine.type.ItemIndex;

public class AttachmentsSearchExtractor implements SearchExtractor {

    @Override
    public List<IndexedData> extractDataForIndex(ItemIndex item) {
        List<IndexedData> indexedData = new LinkedList<IndexedData>();

        List<AttachmentIndex> attachments = item.getAttachments();
        // The count is added even when there are no attachments, so an item with zero attachments
        // still yields exactly one entry whose value is 0.
        indexedData.add(new IndexedData(OPACIndexedField.ATTACHMENTS_COUNT, attachments.size()));

        for (AttachmentIndex attachment : attachments) {
            indexedData.add(new IndexedData(OPACIndexedField.ATTACHMENT, attachment.getSource()));
        }

        return indexedData;
    }

}
