package com.solvetix.inspect.util;

import com.solvetix.inspect.Inspect;
import com.solvetix.inspect.config.Config;
import com.solvetix.inspect.storage.LocaleStorage;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.chat.TranslatableComponent;

import org.apache.commons.lang.WordUtils;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MessageUtil
{
	public static void actionBar(Player _player, String _message)
	{
		// Placeholders are filled before '&' codes become section codes, so colour codes inside a
		// display name are converted too.
		_player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(sectionSymbol(envars(_player, _message))));
	}

	public static String sectionSymbol(String _message)
	{
		return StringUtil.replaceFromMap(_message, StringUtil.amp2section);
	}

	public static String ampersand(String _message)
	{
		return StringUtil.replaceFromMap(_message, StringUtil.section2amp);
	}

	public static String nocolor(String _message)
	{
		return StringUtil.replaceFromMap(_message, StringUtil.color2none);
	}

	/**
	 * Input is trimmed and matched case-sensitively; "&A", format codes such as "&l", and anything
	 * else fall back to GRAY.
	 */
	public static ChatColor toColor(String _color)
	{
		switch (_color.trim())
		{
			case "&4" -> {return ChatColor.DARK_RED;}
			case "&5" -> {return ChatColor.DARK_PURPLE;}
			case "&6" -> {return ChatColor.GOLD;}
			case "&7" -> {return ChatColor.GRAY;}
			case "&8" -> {return ChatColor.DARK_GRAY;}
			case "&9" -> {return ChatColor.BLUE;}
			case "&a" -> {return ChatColor.GREEN;}
			case "&b" -> {return ChatColor.AQUA;}
			case "&c" -> {return ChatColor.RED;}
			case "&d" -> {return ChatColor.LIGHT_PURPLE;}
			case "&e" -> {return ChatColor.YELLOW;}
			case "&f" -> {return ChatColor.WHITE;}
			case "&0" -> {return ChatColor.BLACK;}
			case "&1" -> {return ChatColor.DARK_BLUE;}
			case "&2" -> {return ChatColor.DARK_GREEN;}
			case "&3" -> {return ChatColor.DARK_AQUA;}
		}
		return ChatColor.GRAY;
	}

    public static String envars(Player _player, String _message)
	{
		String world = _player.getWorld().getName();
		String playerName = _player.getDisplayName();

		String message = _message;
		// The prefix is always the fixed text "Inspect", not a configured value.
		message = message.replace("%plugin_prefix%", Inspect.pluginname);
		message = message.replace("%world%", world);
		message = message.replace("%player%", playerName);
		return message;
	}

	public static String readable(String _string)
	{
		// Example: "DIAMOND_SWORD" becomes "Diamond Sword".
		return WordUtils.capitalizeFully(_string.replace("_", " "));
	}

	public static String populate(String _message, Object... _args)
	{
		// Create locale and format for numbers
		Locale loc = Locale.forLanguageTag(Config.locale.replace('_', '-'));
		// The locale format is applied only to Float and Double arguments. Whole numbers go
		// through "%d" and never get grouping or the configured pattern.
		NumberFormat f = NumberFormat.getInstance(loc);
		if (f instanceof DecimalFormat && Config.decimal_format.isEmpty() == false)
		{
			try
			{
				((DecimalFormat) f).applyPattern(Config.decimal_format);
				DecimalFormatSymbols dfs = ((DecimalFormat) f).getDecimalFormatSymbols();
				if (dfs.getGroupingSeparator() == '@')
				{
					f.setGroupingUsed(false);
				}
			}
			catch (IllegalArgumentException | NullPointerException e)
			{
				// an invalid pattern keeps the locale's default format
			}
		}

		// Replace {0}, {1}, {2} with value in _args item
		int pos = 0;
		// Each argument consumes the next index, whatever its type. Nulls and unlisted types
		// become an empty string, so their placeholder is erased. Example with locale "en":
		// populate("{0} has {1}", "Bob", 1234.5678) gives "Bob has 1,234.568".
		for (Object arg : _args)
		{
			String value = "";
			if (arg instanceof String)
			{
				value = arg.toString();
			}
			if (arg instanceof Byte)
			{
				value = String.format("%d", arg);
			}
			if (arg instanceof Short)
			{
				value = String.format("%d", arg);
			}
			if (arg instanceof Integer)
			{
				value = String.format("%d", arg);
			}
			if (arg instanceof Long)
			{
				value = String.format("%d", arg);
			}
			if (arg instanceof Float)
			{
				value = f.format(arg);
			}
			if (arg instanceof Double)
			{
				value = f.format(arg);
			}

			// Every occurrence of the placeholder is replaced, including any inside values already
			// inserted. If argument 0 contains "{1}", that text is replaced by argument 1.
			_message = _message.replace(String.format("{%d}", pos), value);
			pos += 1;
		}

		return _message;
	}

	/**
	 * Log message to server console/log
	 *
	 * @param _key    String
	 * @param _locale String
	 */
	public static void logMessage(String _key, String _locale)
	{
		String translation = MessageUtil.nocolor(LocaleStorage.translate(_key, _locale));
		if (!translation.isEmpty())
			Inspect.logger.info(translation);
	}

	/**
	 * Log message to server console/log
	 *
	 * @param _key    String
	 * @param _locale String
	 * @param _args   Object
	 */
	public static void logMessage(String _key, String _locale, Object... _args)
	{
		String translation = LocaleStorage.translate(_key, _locale);
		// Arguments are inserted before stripping, so colour codes inside them are also removed
		// from the log line.
		translation = MessageUtil.nocolor(populate(translation, _args));
		if (!translation.isEmpty())
			Inspect.logger.info(translation);
	}

	/**
	 * Send message to Player/Console destination sender
	 *
	 * @param _sender  CommandSender
	 * @param _key     String
	 * @param _locale  String
	 */
	public static void sendMessage(CommandSender _sender, String _key, String _locale)
	{
		String translation = MessageUtil.sectionSymbol(LocaleStorage.translate(_key, _locale));
		if (!translation.isEmpty())
			_sender.sendMessage(translation);
	}

	/**
	 * Send message to Player/Console destination sender
	 *
	 * @param _sender  CommandSender
	 * @param _key     String
	 * @param _locale  String
	 * @param _args    Object
	 */
	public static void sendMessage(CommandSender _sender, String _key, String _locale, Object... _args)
	{
		String translation = LocaleStorage.translate(_key, _locale);
		// Substitution runs before '&' conversion so colour codes in arguments take effect, and
		// before the "::" split so arguments can carry item parts.
		translation = MessageUtil.sectionSymbol(populate(translation, _args));
		if (!translation.isEmpty())
			chatMessage(_sender, translateItem(translation));
	}

	/**
	 * Send message to Player destination sender
	 *
	 * @param _world   String
	 * @param _player  Player
	 * @param _key     String
	 * @param _locale  String
	 */
	public static void sendMessage(String _world, Player _player, String _key, String _locale)
	{
		sendMessage(_player, _key, _locale);
	}

	/**
	 * Send message to Player destination sender
	 *
	 * @param _player  Player
	 * @param _key     String
	 * @param _locale  String
	 */
	public static void sendMessage(Player _player, String _key, String _locale)
	{
		// Without arguments the text skips translateItem, so "::{...}::" parts are sent literally.
		String translation = MessageUtil.sectionSymbol(LocaleStorage.translate(_key, _locale));
		if (!translation.isEmpty())
			_player.sendMessage(translation);
	}

	/**
	 * Send message to Player destination sender
	 *
	 * @param _world   String
	 * @param _player  Player
	 * @param _key     String
	 * @param _locale  String
	 * @param _args    Object
	 */
	public static void sendMessage(String _world, Player _player, String _key, String _locale, Object... _args)
	{
		sendMessage(_player, _key, _locale, _args);
	}

	/**
	 * Send message to Player destination sender
	 *
	 * @param _player  Player
	 * @param _key     String
	 * @param _locale  String
	 * @param _args    Object
	 */
	public static void sendMessage(Player _player, String _key, String _locale, Object... _args)
	{
		String translation = LocaleStorage.translate(_key, _locale);
		translation = MessageUtil.sectionSymbol(populate(translation, _args));
		if (!translation.isEmpty())
			chatMessage(_player, translateItem(translation));
	}

	/**
	 * Example: ["a\nb", "", "c\n\nd"] becomes [a, b, c, d]; empty lines are dropped.
	 */
	public static List<String> expand(List<String> _lore)
	{
		List<String> lore = new ArrayList<>();

		for (String entry : _lore)
		{
			String[] lines = entry.split("\n");
			for (String s : lines)
			{
				if (s.isEmpty() == false)
				{
					lore.add(s);
				}
			}
		}

		return lore;
	}

	/**
	 * Split the message on "::" and turn parts wrapped in braces
	 * into translatable components
	 *
	 * @param _message String
	 * @return BaseComponent[]
	 */
	private static BaseComponent[] translateItem(String _message)
	{
		ComponentBuilder component = new ComponentBuilder("");

		// if item, format as special component
		String[] parts = _message.split("::");
		for (String part : parts)
		{
			if (part.startsWith("{") && part.endsWith("}"))
			{
				TranslatableComponent item = new TranslatableComponent(part.replaceAll("[{}]", ""));
				component.append(item);
			}
			else
			{
				// Each part is parsed on its own, so section codes are read only within the part
				// that holds them.
				BaseComponent[] text = TextComponent.fromLegacyText(part);
				component.append(text);
			}
		}
		return component.create();
	}

	/**
	 * Send chat message as legacy text
	 *
	 * @param _sender    CommandSender
	 * @param _component BaseComponent[]
	 */
	private static void chatMessage(CommandSender _sender, BaseComponent[] _component)
	{
		StringBuilder string = new StringBuilder();
		for (BaseComponent bc : _component)
		{
			string.append(TextComponent.toLegacyText(bc));
		}

		_sender.sendMessage(string.toString());
	}

	/**
	 * Send chat message as components
	 *
	 * @param _player    Player
	 * @param _component BaseComponent[]
	 */
	private static void chatMessage(Player _player, BaseComponent[] _component)
	{
		_player.spigot().sendMessage(ChatMessageType.CHAT, _component);
	}
}
