/*
 * Loads locale JSON files from the plugin data folder into the shared Inspect.locales map, keyed
 * by each file's language.code, and looks up translated strings from it. loadLocales first
 * installs or upgrades the bundled en_us.json, then lists the folder's .json files, keeps only
 * those whose name equals their own language.code plus ".json", and copies each into a sorted
 * key/value map. translate only reads that map, so a load must run before any lookup;
 * reloadLocales clears the map first so removed files drop out.
 */
package com.solvetix.inspect.storage;

import com.solvetix.inspect.Inspect;
import com.solvetix.inspect.config.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.logging.Level;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class LocaleStorage {

	// Locale version control - If existing file is older than this then notify and back up
	private static final int locale_version = 1;

	public static void reloadLocales() {
		Inspect.locales.clear();
		loadLocales();
	}

	public static void loadLocales() {
		installLocaleFile();
		List<String> jsonFiles = listJsonFiles();
		for (String filename : jsonFiles) {
			String locale = containsLocale(filename);
			// containsLocale returns "" for unreadable files or a name that differs from the code,
			// so those are skipped; fr_fr.json with code "fr_fr" is kept, a copy named
			// fr_fr_old.json is not.
			if (!locale.isEmpty()) {				
				TreeMap<String, String> map = loadLocaleFile(filename);
				Inspect.locales.put(locale, map);
			}
		}
	}

	private static boolean backupFile(File fn) {
		try {
			Path source = Paths.get(fn.getAbsolutePath());
			Path dest   = Paths.get(fn.getAbsolutePath() + ".backup");
			// REPLACE_EXISTING overwrites any earlier .backup, so only the latest old copy is
			// kept.
			Files.copy(source, dest, StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (IOException e) {
			return false;
		}
	}
	
	private static void installLocaleFile() {
		String path = Inspect.plugin.getDataFolder().getPath();
		String filename = "en_us.json";
		String fname = path + File.separator + filename;
		File dir = new File(path);
		if (dir.exists() == false)
			dir.mkdirs();
		File fn = new File(fname);
		if (fn.exists() == false) {
			// With replace false, saveResource writes the bundled en_us.json only when none exists
			// yet.
			Inspect.plugin.saveResource(filename, false);
		} else {
			// File exists, consider version upgrades and backup
			if (isLatest(filename) == false) {
				// The bundled file overwrites the old one only after the backup succeeds; if the
				// copy fails, the old file stays and is still loaded, and loadLocaleFile then
				// warns that it is not latest.
				if (backupFile(fn)) {
					Inspect.plugin.saveResource(filename, true);
					Inspect.logger.log(Level.WARNING, String.format("Warning! Locale file %s has been updated!", filename));
					Inspect.logger.log(Level.WARNING, "A backup of the old file has been saved with .backup extension.");
					Inspect.logger.log(Level.WARNING, "Please update the new file to include any customized translations.");
				} else {
					Inspect.logger.log(Level.WARNING, "Error! Could not backup existing locale file");
				}
			}
		}
	}

	private static List<String> listJsonFiles() {
		List<String> files = new ArrayList<>();
		String path = Inspect.plugin.getDataFolder().getPath();
		File dir = new File(path);
		if (dir.exists()) {
			// The suffix test ignores case, so EN_US.JSON is listed, but containsLocale then needs
			// the name to match the code plus a lowercase ".json" exactly.
			String[] list = dir.list((File file, String name) -> name.toLowerCase().endsWith(".json"));
			if (list != null) files = Arrays.asList(list);
		}
		return files;
	}

	@SuppressWarnings({"rawtypes","unchecked"})
	private static boolean isLatest(String filename) {
		String path = Inspect.plugin.getDataFolder().getPath();
		String fname = path + File.separator + filename;
		File fn = new File(fname);

		if (fn.exists()) {
			JSONParser parser = new JSONParser();
			try (InputStreamReader reader = new InputStreamReader(new FileInputStream(fname), StandardCharsets.UTF_8)) {
				Object object = parser.parse(reader);
				JSONObject jsonObject = (JSONObject) object;
				String version = (String) jsonObject.get("version");
				// A version stored as a JSON number fails the String cast, and a non-numeric
				// string fails parseInt; both are caught below and count as not latest.
				if (version == null) return false;
				if (Integer.parseInt(version) < locale_version) return false;	// Out of date file
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		return false;
	}

	@SuppressWarnings({"rawtypes","unchecked"})
	private static String containsLocale(String filename) {
		String path = Inspect.plugin.getDataFolder().getPath();
		String fname = path + File.separator + filename;
		File fn = new File(fname);

		if (fn.exists()) {
			JSONParser parser = new JSONParser();
			try (InputStreamReader reader = new InputStreamReader(new FileInputStream(fname), StandardCharsets.UTF_8)) {
				Object object = parser.parse(reader);
				JSONObject jsonObject = (JSONObject) object;
				String language = (String) jsonObject.get("language.name");
				String region = (String) jsonObject.get("language.region");
				String locale = (String) jsonObject.get("language.code");
				// The keys are flat names containing dots, not nested objects; a missing code
				// makes this compare against "null.json".
				if (filename.equals(locale + ".json")) {
					if (Config.debug) Inspect.logger.info(String.format("Found locale file %s", filename));
					if (Config.debug) Inspect.logger.info(String.format("language.name = %s", language));
					if (Config.debug) Inspect.logger.info(String.format("language.region = %s", region));
					if (Config.debug) Inspect.logger.info(String.format("language.code = %s", locale));
					return locale;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			}
		}
		return "";
	}

	@SuppressWarnings({"rawtypes","unchecked"})
	private static TreeMap<String, String> loadLocaleFile(String filename) {
		TreeMap<String, String> map = new TreeMap<String, String>();
		String path = Inspect.plugin.getDataFolder().getPath();
		String fname = path + File.separator + filename;
		File fn = new File(fname);

		if (fn.exists()) {
			
			// An outdated file only triggers warnings; it is still read below.
			if (isLatest(filename) == false) {
				Inspect.logger.log(Level.WARNING, String.format("Warning! Locale file %s is not the latest version!", filename));
				Inspect.logger.log(Level.WARNING, "File should be updated to include and missing translations");
			}

			JSONParser parser = new JSONParser();
			try (InputStreamReader reader = new InputStreamReader(new FileInputStream(fname), StandardCharsets.UTF_8)) {
				Object object = parser.parse(reader);
				JSONObject jsonObject = (JSONObject) object;
				for ( Object obj : jsonObject.keySet()) {
					  String key = (String) obj;
					  // Each value must be a string; any other value throws, ends the loop, and
					  // the partly filled map is still returned.
					  String value = (String) jsonObject.get(key);
					  map.put(key, value);
					}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return map;
	}

	/**
	 * An unknown key gives a placeholder; an unknown locale logs twice, sets the global
	 * Config.locale to en_us, and reads en_us instead, so translate("x", "de_de") with no de_de
	 * loaded returns en_us's value for x.
	 */
	public static String translate(String key, String loc) {
		if (Inspect.locales.containsKey(loc)) {
			if (Inspect.locales.get(loc).containsKey(key))
				return Inspect.locales.get(loc).get(key);
			else
				return String.format("<missing translation %s>", key);
		}
		// Fallback to en_us if missing locale
		String fallback = "en_us";
		Inspect.logger.info(String.format("Error! Missing locale %s, falling back to %s", loc, fallback));
		Inspect.logger.info(String.format("Please check the locale in config.yml and that %s.json exists and has correct language.code", loc));
		Config.locale = fallback;
		if (Inspect.locales.get(fallback).containsKey(key))
			return Inspect.locales.get(fallback).get(key);
		else
			return String.format("<missing translation %s>", key);
	}
}
