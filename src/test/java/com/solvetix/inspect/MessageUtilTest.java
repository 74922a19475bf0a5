/*
 * Checks MessageUtil's placeholder filling, number formatting by Config.locale and
 * Config.decimal_format, and colour-code conversion.
 */
package com.solvetix.inspect;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.solvetix.inspect.config.Config;
import com.solvetix.inspect.util.MessageUtil;

import org.bukkit.ChatColor;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MessageUtilTest {

    @AfterEach
    void restoreConfig() {
        // The Config fields are static, so they are reset after each test to keep later tests on
        // en_us and the default pattern.
        Config.locale = "en_us";
        Config.decimal_format = "";
    }

    @Test
    void populateFormatsDecimalsByLocaleAndPatternButNotWholeNumbers() {
        // With no pattern the double is grouped and cut to three places, while the int is printed
        // plainly.
        assertEquals("Bob has 1,234.568 of 1234567", MessageUtil.populate("{0} has {1} of {2}", "Bob", 1234.5678, 1234567));
        Config.locale = "de";
        assertEquals("1.234,568", MessageUtil.populate("{0}", 1234.5678));
        Config.decimal_format = "0.0";
        assertEquals("1234,6 and 2,5", MessageUtil.populate("{0} and {1}", 1234.5678, 2.5f));
        Config.decimal_format = "0.0.0";
        // A pattern that cannot be parsed falls back to the locale's own format, which is why the
        // result matches the one above.
        assertEquals("1.234,568", MessageUtil.populate("{0}", 1234.5678));
    }

    @Test
    void populateFillsEachPlaceholderInTurn() {
        // Placeholders are filled in order, so the "{2}" inserted for {1} is itself replaced by x.
        // The null becomes empty.
        assertEquals("[] x x", MessageUtil.populate("[{0}] {1} {2}", null, "{2}", "x"));
    }

    @Test
    void colourCodesConvertBothWaysOnlyInLowerCase() {
        assertEquals("§aGreen §lbold &L", MessageUtil.sectionSymbol("&aGreen &lbold &L"));
        assertEquals("&aGreen &r§Z", MessageUtil.ampersand("§aGreen §r§Z"));
        assertEquals("plain text", MessageUtil.nocolor("§cplain &4text"));
        assertEquals(ChatColor.DARK_RED, MessageUtil.toColor(" &4 "));
        // A format code such as bold is not a colour, so GRAY is returned.
        assertEquals(ChatColor.GRAY, MessageUtil.toColor("&l"));
    }
}
