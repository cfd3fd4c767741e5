/*
 * Fixed string names, each prefixed cradle-, for the SEUID, UUID and Kits group and company ids;
 * getKey returns them.
 */
package jp.elvevio.cradle.conf;

public enum StorageKey {
	SEUID("cradle-seuid"),
	UUID("cradle-uuid"),
	KitsGroupId("cradle-kits-group-id"),
	KitsCompanyId("cradle-kits-company-id"),
	;

	private final String key;

	private StorageKey(String key) {
		this.key = key;
	}
	public final String getKey() {
		return key;
	}
}
