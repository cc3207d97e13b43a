// Stand-in for the catalogue's thumbnail service (org.elbetor.core.thumbnail): image sources have thumbnails at a configured URI.
package org.elbetor.core.thumbnail.memory;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.elbetor.core.settings.NubaProperty;
import org.elbetor.core.settings.NubaSetting;
import org.elbetor.core.thumbnail.ThumbnailService;

/**
 * A source has a thumbnail when its extension is one of the image extensions; its URI is the setting
 * thumbnail.uri with %source% replaced by the source.
 */
public class SettingThumbnailService implements ThumbnailService {

	public static final NubaProperty<String> THUMBNAIL_URI =
			new NubaProperty.Builder<String>("thumbnail.uri").defaultValue("http://localhost:8080/thumbnails/%source%").build();

	private static final List<String> IMAGE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "gif", "tif", "tiff");

	private final NubaSetting nubaSetting;

	public SettingThumbnailService(NubaSetting nubaSetting) {
		this.nubaSetting = nubaSetting;
	}

	@Override
	public boolean existsThumbnail(String source) {
		return source != null && IMAGE_EXTENSIONS.contains(StringUtils.substringAfterLast(source, ".").toLowerCase(Locale.ROOT));
	}

	@Override
	public String getThumbnailResourceURI(String source) {
		return StringUtils.replace(nubaSetting.getValueAsString(THUMBNAIL_URI), "%source%", source);
	}
}
