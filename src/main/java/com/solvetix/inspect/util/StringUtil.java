/*
 * Converts Minecraft formatting codes in strings by plain substring replacement. replaceFromMap
 * applies each pair of a given map in turn, replacing every occurrence of the key with the value.
 * The three static maps hold the pairs MessageUtil uses to turn ampersand codes into section-sign
 * codes, to turn them back, and to strip both forms.
 */
package com.solvetix.inspect.util;

import java.util.HashMap;
import java.util.Map;

public class StringUtil
{
	/**
	 * Entries are applied one after another over the same buffer, so the output of one pair can be
	 * matched by a later pair, and a HashMap gives no fixed order for them.
	 */
	public static String replaceFromMap(String _string, Map<String, String> _replacements)
	{
		StringBuilder sb = new StringBuilder(_string);
		for (Map.Entry<String, String> entry : _replacements.entrySet())
		{
			String key = entry.getKey();
			String value = entry.getValue();

			int start = sb.indexOf(key, 0);
			while (start > -1)
			{
				int end = start + key.length();
				// The search resumes just past the inserted value so replaced text is not
				// rescanned; for "&a&a" with "&a" to "§a", the first hit is at 0, the search
				// restarts at 2 and finds the second.
				int nextSearchStart = start + value.length();
				sb.replace(start, end, value);
				start = sb.indexOf(key, nextSearchStart);
			}
		}
		return sb.toString();
	}

	/**
	 * Ampersand to section-sign pairs for colours 0 to f plus the k, l, m, n, o and r style codes,
	 * read by MessageUtil.sectionSymbol.
	 */
	public static final Map<String, String> amp2section = new HashMap<>();

	static
	{
// colors
		amp2section.put("&0", "§0");
		amp2section.put("&1", "§1");
		amp2section.put("&2", "§2");
		amp2section.put("&3", "§3");
		amp2section.put("&4", "§4");
		amp2section.put("&5", "§5");
		amp2section.put("&6", "§6");
		amp2section.put("&7", "§7");
		amp2section.put("&8", "§8");
		amp2section.put("&9", "§9");
		amp2section.put("&a", "§a");
		amp2section.put("&b", "§b");
		amp2section.put("&c", "§c");
		amp2section.put("&d", "§d");
		amp2section.put("&e", "§e");
		amp2section.put("&f", "§f");
		amp2section.put("&k", "§k");
		amp2section.put("&l", "§l");
		amp2section.put("&m", "§m");
		amp2section.put("&n", "§n");
		amp2section.put("&o", "§o");
		amp2section.put("&r", "§r");
	}

	/**
	 * Exact reverse of amp2section, read by MessageUtil.ampersand.
	 */
	public static final Map<String, String> section2amp = new HashMap<>();

	static
	{
// colors
		section2amp.put("§0", "&0");
		section2amp.put("§1", "&1");
		section2amp.put("§2", "&2");
		section2amp.put("§3", "&3");
		section2amp.put("§4", "&4");
		section2amp.put("§5", "&5");
		section2amp.put("§6", "&6");
		section2amp.put("§7", "&7");
		section2amp.put("§8", "&8");
		section2amp.put("§9", "&9");
		section2amp.put("§a", "&a");
		section2amp.put("§b", "&b");
		section2amp.put("§c", "&c");
		section2amp.put("§d", "&d");
		section2amp.put("§e", "&e");
		section2amp.put("§f", "&f");
		section2amp.put("§k", "&k");
		section2amp.put("§l", "&l");
		section2amp.put("§m", "&m");
		section2amp.put("§n", "&n");
		section2amp.put("§o", "&o");
		section2amp.put("§r", "&r");
	}

	/**
	 * Maps both the ampersand and section-sign form of every code to an empty string, so
	 * MessageUtil.nocolor removes them before console logging.
	 */
	public static final Map<String, String> color2none = new HashMap<>();

	static
	{
// ampersand
		color2none.put("&0", "");
		color2none.put("&1", "");
		color2none.put("&2", "");
		color2none.put("&3", "");
		color2none.put("&4", "");
		color2none.put("&5", "");
		color2none.put("&6", "");
		color2none.put("&7", "");
		color2none.put("&8", "");
		color2none.put("&9", "");
		color2none.put("&a", "");
		color2none.put("&b", "");
		color2none.put("&c", "");
		color2none.put("&d", "");
		color2none.put("&e", "");
		color2none.put("&f", "");
		color2none.put("&k", "");
		color2none.put("&l", "");
		color2none.put("&m", "");
		color2none.put("&n", "");
		color2none.put("&o", "");
		color2none.put("&r", "");

// section symbols
		color2none.put("§0", "");
		color2none.put("§1", "");
		color2none.put("§2", "");
		color2none.put("§3", "");
		color2none.put("§4", "");
		color2none.put("§5", "");
		color2none.put("§6", "");
		color2none.put("§7", "");
		color2none.put("§8", "");
		color2none.put("§9", "");
		color2none.put("§a", "");
		color2none.put("§b", "");
		color2none.put("§c", "");
		color2none.put("§d", "");
		color2none.put("§e", "");
		color2none.put("§f", "");
		color2none.put("§k", "");
		color2none.put("§l", "");
		color2none.put("§m", "");
		color2none.put("§n", "");
		color2none.put("§o", "");
		color2none.put("§r", "");
	}
}
