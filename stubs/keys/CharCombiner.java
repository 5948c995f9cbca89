// Stand-in for the Flutter embedding's KeyCharacterCombiner: a dead key (combining accent) is kept
// and applied to the next character. A key without a character gives null.
package keys;

import android.view.KeyCharacterMap;

public final class CharCombiner {
    private int combiningCharacter;

    public Character combine(int codePoint) {
        if (codePoint == 0) {
            return null;
        }
        char character = (char) codePoint;
        if ((codePoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
            int plain = codePoint & KeyCharacterMap.COMBINING_ACCENT_MASK;
            combiningCharacter = combiningCharacter != 0 ? KeyCharacterMap.getDeadChar(combiningCharacter, plain) : plain;
        } else if (combiningCharacter != 0) {
            int combined = KeyCharacterMap.getDeadChar(combiningCharacter, codePoint);
            if (combined > 0) {
                character = (char) combined;
            }
            combiningCharacter = 0;
        }
        return character;
    }
}
