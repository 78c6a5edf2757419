// Bukkit API stand-in (see README).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Settings read from a YAML file, with defaults for the keys that it lacks; paths are dotted. */
public class FileConfiguration {
	private final File file;
	private final Map<String, Object> defaults;
	private Map<String, Object> values;
	private boolean copyDefaults;

	public FileConfiguration(File file, InputStream defaults) {
		this.file = file;
		this.defaults = new Yaml().load(defaults);
		try {
			values = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : null;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		if (values == null) values = new LinkedHashMap<>();
	}

	/** The options are kept on the configuration itself. */
	public FileConfiguration options() { return this; }

	public void copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; }

	/**
	 * In this stub, a value in the file that is not a boolean gives false; Bukkit returns the
	 * default's boolean instead.
	 */
	public boolean getBoolean(String path) { return get(path) instanceof Boolean value && value; }

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		// Here every element, maps and nulls included, becomes its String.valueOf text, whereas
		// Bukkit keeps only strings and primitive wrappers.
		if (get(path) instanceof List<?> values) {
			for (Object value : values) list.add(String.valueOf(value));
		}
		return list;
	}

	private Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	private static Object find(Object section, String path) {
		for (String key : path.split("\\.")) section = section instanceof Map<?, ?> map ? map.get(key) : null;
		return section;
	}

	/** Writes the settings to the file, creating its folder; with copyDefaults, the defaults fill the keys that it lacks. */
	public void save() {
		if (copyDefaults) merge(defaults, values);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			Files.createDirectories(file.getParentFile().toPath());
			Files.writeString(file.toPath(), new Yaml(options).dump(values));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> from, Map<String, Object> into) {
		from.forEach((key, value) -> {
			Object own = into.get(key);
			if (own == null) into.put(key, value);
			else if (own instanceof Map && value instanceof Map) merge((Map<String, Object>) value, (Map<String, Object>) own);
		});
	}
}
