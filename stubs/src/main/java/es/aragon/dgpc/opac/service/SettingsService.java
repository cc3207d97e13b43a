// Stand-in for the OPAC settings service: named setting values.
package es.aragon.dgpc.opac.service;

public interface SettingsService {

	/**
	 * @return the value of the setting, or null when it is not set
	 */
	String getValueByName(String name);
}
