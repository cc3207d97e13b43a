// Stand-in for the item store (DESAR): sample items read from data files, each announced as inserted once the context has started.
package es.aragon.dgpc.desar.service.memory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.elbetor.commons.domain.Archive;
import org.elbetor.commons.domain.Attachment;
import org.elbetor.commons.domain.DescriptionLevel;
import org.elbetor.commons.domain.Item;
import org.elbetor.commons.domain.ItemStateType;
import org.elbetor.commons.domain.VisibilityType;
import org.elbetor.commons.event.ItemInsertEvent;
import org.elbetor.commons.marc.MarcRecordUtils;
import org.marc4j.MarcXmlReader;
import org.marc4j.marc.Record;
import org.marc4j.utils.MarcRecord;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import es.aragon.dgpc.desar.service.ItemService;
import es.aragon.dgpc.desar.service.dto.DescriptionLevelDTO;
import es.aragon.dgpc.desar.service.dto.FormDTO;
import es.aragon.dgpc.desar.service.dto.ItemDTO;
import es.aragon.dgpc.desar.service.dto.ItemStateTypeDTO;
import es.aragon.dgpc.desar.service.dto.SuperiorLevelDTO;
import es.aragon.dgpc.desar.service.dto.VisibilityTypeDTO;
import es.aragon.dgpc.opac.service.dto.ArchiveDTO;
import es.aragon.dgpc.opac.service.dto.AttachmentDTO;
import es.aragon.utils.ClassUtils;

/**
 * The items' own attributes come from items.csv (parents listed before their children), their MARC records
 * from items.xml (MARCXML, 001 = the item id), archives and description levels from their own files. The
 * data files are ';'-separated with a header line; lines starting with # are comments.
 */
public class SampleItemService implements ItemService, ApplicationListener<ContextRefreshedEvent>, ApplicationContextAware {

	public static final String ITEMS_FILE = "sample/items.csv";
	public static final String RECORDS_FILE = "sample/items.xml";
	public static final String ARCHIVES_FILE = "sample/archives.csv";
	public static final String LEVELS_FILE = "sample/levels.csv";

	private final PlatformTransactionManager transactionManager;

	private final Map<Integer, Item> items = new LinkedHashMap<Integer, Item>();

	private final Map<Integer, Map<String, String>> attributes = new HashMap<Integer, Map<String, String>>();

	private ApplicationContext applicationContext;

	public SampleItemService(PlatformTransactionManager transactionManager) {
		this.transactionManager = transactionManager;
		Map<Integer, Archive> archives = new HashMap<Integer, Archive>();
		for (Map<String, String> row : readCsv(ARCHIVES_FILE)) {
			Archive archive = new Archive();
			archive.setIdArchive(Integer.valueOf(row.get("id")));
			archive.setArchive(row.get("name"));
			archives.put(archive.getIdArchive(), archive);
		}
		Map<Integer, DescriptionLevel> levels = new HashMap<Integer, DescriptionLevel>();
		for (Map<String, String> row : readCsv(LEVELS_FILE)) {
			DescriptionLevel level = new DescriptionLevel();
			level.setIdDescriptionLevel(Integer.valueOf(row.get("id")));
			level.setDescriptionLevel(row.get("name"));
			level.setShortDesc(row.get("shortDesc"));
			level.setHierarchy(Integer.valueOf(row.get("hierarchy")));
			levels.put(level.getIdDescriptionLevel(), level);
		}
		Map<Integer, Record> records = readRecords();
		for (Map<String, String> row : readCsv(ITEMS_FILE)) {
			Item item = new Item();
			item.setIdItem(Integer.valueOf(row.get("id")));
			item.setParent(row.get("parent") == null ? null : items.get(Integer.valueOf(row.get("parent"))));
			item.setPath(row.get("path"));
			item.setDescriptionLevel(levels.get(Integer.valueOf(row.get("level"))));
			item.setArchive(archives.get(Integer.valueOf(row.get("archive"))));
			item.setState(ItemStateType.valueOf(row.get("state")));
			item.setVisibility(VisibilityType.valueOf(row.get("visibility")));
			item.setTimestamp(date(row.get("lastModified")));
			item.setMarcRecord(records.get(item.getIdItem()));
			item.setTitle(first(item.getMarcRecord(), "245$a"));
			item.setSignature(first(item.getMarcRecord(), "090$g"));
			Set<Attachment> attachments = new LinkedHashSet<Attachment>();
			for (String[] attachmentColumns : attachments(row)) {
				Attachment attachment = new Attachment();
				attachment.setSource(attachmentColumns[1]);
				attachments.add(attachment);
			}
			item.setAttachments(attachments);
			items.put(item.getIdItem(), item);
			attributes.put(item.getIdItem(), row);
		}
	}

	@Override
	public ItemDTO getItem(Integer idItem) {
		Item item = items.get(idItem);
		return item == null ? null : toDto(item);
	}

	/**
	 * Unknown ids are left out.
	 */
	@Override
	public List<ItemDTO> getItemsList(List<Integer> idsItems) {
		List<ItemDTO> itemsList = new ArrayList<ItemDTO>();
		for (Integer idItem : idsItems) {
			ItemDTO item = getItem(idItem);
			if (item != null) {
				itemsList.add(item);
			}
		}
		return itemsList;
	}

	/**
	 * Once this context has started, every item is announced as inserted, inside one transaction, as the
	 * store does when it creates items.
	 */
	@Override
	public void onApplicationEvent(ContextRefreshedEvent event) {
		if (event.getApplicationContext() != applicationContext) {
			return;
		}
		new TransactionTemplate(transactionManager).executeWithoutResult(status -> {
			for (Item item : items.values()) {
				applicationContext.publishEvent(new ItemInsertEvent(item));
			}
		});
	}

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		this.applicationContext = applicationContext;
	}

	private ItemDTO toDto(Item item) {
		Map<String, String> row = attributes.get(item.getIdItem());
		ItemDTO dto = new ItemDTO();
		dto.setIdItem(item.getIdItem());
		dto.setLastModified(item.getTimestamp());
		dto.setMarcRecord(MarcRecord.copyOf(item.getMarcRecord()));
		dto.setArchive(new ArchiveDTO(item.getArchive().getIdArchive(), item.getArchive().getArchive()));
		List<AttachmentDTO> attachments = new ArrayList<AttachmentDTO>();
		for (String[] attachmentColumns : attachments(row)) {
			attachments.add(new AttachmentDTO(Integer.valueOf(attachmentColumns[0]), attachmentColumns[1]));
		}
		dto.setAttachments(attachments);
		dto.setDescriptionLevel(new DescriptionLevelDTO(item.getDescriptionLevel().getIdDescriptionLevel(), item.getDescriptionLevel().getShortDesc()));
		dto.setSuperiorLevel(item.getParent() == null ? null : new SuperiorLevelDTO(item.getParent().getIdItem()));
		dto.setForm(new FormDTO(Integer.valueOf(row.get("form"))));
		dto.setState(ItemStateTypeDTO.valueOf(item.getState().name()));
		dto.setVisibility(VisibilityTypeDTO.valueOf(item.getVisibility().name()));
		dto.setOrigin(row.get("origin"));
		dto.setOriginalId(row.get("originalId"));
		dto.setRecordCenter(row.get("recordCenter"));
		dto.setCreationDate(date(row.get("creationDate")));
		return dto;
	}

	/**
	 * The attachments column: "id:source" pairs separated by '|'.
	 */
	private static List<String[]> attachments(Map<String, String> row) {
		List<String[]> attachments = new ArrayList<String[]>();
		if (row.get("attachments") != null) {
			for (String attachment : row.get("attachments").split("\\|")) {
				attachments.add(attachment.trim().split(":", 2));
			}
		}
		return attachments;
	}

	private static String first(Record record, String label) {
		List<String> values = MarcRecordUtils.getLabelsValues(record, new String[] { label });
		return values.isEmpty() ? null : values.get(0);
	}

	private static Date date(String value) {
		return value == null ? null : Date.from(Instant.parse(value));
	}

	private static Map<Integer, Record> readRecords() {
		Map<Integer, Record> records = new HashMap<Integer, Record>();
		try (InputStream in = ClassUtils.loadDocumentFromClassloader(RECORDS_FILE)) {
			MarcXmlReader reader = new MarcXmlReader(in);
			while (reader.hasNext()) {
				Record record = reader.next();
				records.put(Integer.valueOf(record.getControlNumber().trim()), record);
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot read " + RECORDS_FILE, e);
		}
		return records;
	}

	/**
	 * The rows by the header's column names; an empty value is left out (null).
	 */
	private static List<Map<String, String>> readCsv(String file) {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(ClassUtils.loadDocumentFromClassloader(file), StandardCharsets.UTF_8))) {
			List<String> header = null;
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().isEmpty() || line.startsWith("#")) {
					continue;
				}
				List<String> columns = Arrays.asList(line.split(";", -1));
				if (header == null) {
					header = columns;
					continue;
				}
				Map<String, String> row = new HashMap<String, String>();
				for (int i = 0; i < header.size(); i++) {
					if (!columns.get(i).trim().isEmpty()) {
						row.put(header.get(i).trim(), columns.get(i).trim());
					}
				}
				rows.add(row);
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot read " + file, e);
		}
		return rows;
	}
}
