package cyborg.camera.photoeditor.copper.example.emoji;

/**
 * One emoji of the emoji panel.
 */
public class Emojicon {
    private final String emoji;

    public Emojicon(int codePoint) {
        this.emoji = new String(Character.toChars(codePoint));
    }

    public String getEmoji() {
        return emoji;
    }
}
