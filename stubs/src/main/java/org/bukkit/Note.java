// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit;

public class Note {

    public enum Tone { G, A, B, C, D, E, F }

    /** Tones of notes 0 to 11 within an octave; note 0 is F sharp. */
    private static final String[] TONES = {"F#", "G", "G#", "A", "A#", "B", "C", "C#", "D", "D#", "E", "F"};

    private final int note;

    public Note(int note) {
        this.note = note;
    }

    public int getOctave() {
        return note / 12;
    }

    public Tone getTone() {
        return Tone.valueOf(TONES[note % 12].substring(0, 1));
    }

    public boolean isSharped() {
        return TONES[note % 12].endsWith("#");
    }
}
