package org.elbetor.opac.utils.converter.isad.recordextractors;

import org.apache.commons.lang3.StringUtils;
import org.marc4j.marc.Record;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Matches a record when its path lies under any configured path. The paths and the path extractor
 * must be set before use.
 */
public class RecordExtractorDiscriminatorByPath implements RecordExtractorDiscriminator {

  private static final Logger log = LoggerFactory.getLogger(RecordExtractorDiscriminatorByPath.class);

  public static final String PATH_SEPARATOR = "/";

  private PathRecordExtractor pathRecordExtractor;

  private String[] paths;

  @Override
  public boolean discriminate(Record marcRecord) {
    String recordPath = pathRecordExtractor.getRecordPath(marcRecord);

    return findItemPathInListOfPathsToBeResolved(recordPath);
  }

  /**
   * Find itemPath in a list of paths to be resolved
   * @param itemPath
   * @return True if itemPath is a child of any path to be resolved
   */

  private boolean findItemPathInListOfPathsToBeResolved(String itemPath) {
    // An empty paths array matches nothing and returns false.
    boolean pathIsFoundInList = false;

    for (int i = 0; i < paths.length; i++) {
      String pathToBeResolved = paths[i];

      // Every configured path must start with "/". The check runs only on paths reached before a
      // match, so a bad path after the first match never throws.
      if (!pathToBeResolved.startsWith(PATH_SEPARATOR)) {
        throw new RuntimeException("El path no comienza por el carácter " + PATH_SEPARATOR);
      }

      //Treatment of path to be resolved
      String pathToBeResolvedAmended = amendPath(pathToBeResolved);

      //Treatment of item path
      String itemPathAmended = addSlashAtTheEndIfDoesNotExist(itemPath);

      //Can we resolve this path?
      if (itemPathAmended.startsWith(pathToBeResolvedAmended)) {
        pathIsFoundInList = true;
        break;
      }
    }

    if (log.isTraceEnabled()) {
      log.trace("Is item path '{}' under path '{}'?: {}",
          new Object[] { itemPath, paths, pathIsFoundInList });
    }

    return pathIsFoundInList;
  }

  //Treatment of path to be resolved
  private String amendPath(String path) {
    return removeSpaces(addSlashAtTheEndIfDoesNotExist(path));
  }

  private String removeSpaces(String path) {
    return StringUtils.replace(path, " ", "");
  }

  private String addSlashAtTheEndIfDoesNotExist(String path) {
    StringBuilder pathAmended = new StringBuilder(path);

    if (!path.endsWith(PATH_SEPARATOR)) {
      pathAmended.append(PATH_SEPARATOR);
    }

    return pathAmended.toString();
  }

  public void setPaths(String[] paths) {
    this.paths = paths;
  }

  public void setPathRecordExtractor(PathRecordExtractor pathRecordExtractor) {
    this.pathRecordExtractor = pathRecordExtractor;
  }

}
