// Stand-in for the OPAC settings service (es.aragon.dgpc.opac.service): the values of opac-settings.properties.
package es.aragon.dgpc.opac.service.memory;

import org.elbetor.core.settings.NubaProperty;
import org.elbetor.core.settings.NubaSetting;

import es.aragon.dgpc.opac.service.SettingsService;

/**
 * Reads the same settings as NubaSetting; a setting without a value gives null.
 */
public class NubaSettingsService implements SettingsService {

	private final NubaSetting nubaSetting;

	public NubaSettingsService(NubaSetting nubaSetting) {
		this.nubaSetting = nubaSetting;
	}

	@Override
	public String getValueByName(String name) {
		return nubaSetting.getValueAsString(new NubaProperty.Builder<String>(name).build());
	}
}
