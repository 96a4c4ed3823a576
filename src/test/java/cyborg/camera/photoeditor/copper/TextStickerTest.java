/*
 * Each test opens the editor, opens the add-text popup with the selecttext button, types into its
 * field and submits, which puts TextSticker views into the frame. Stickers are found by walking
 * the frame's view tree; inside each, child 0 is the TextView with the label and children 1 and 2
 * are the resize and delete handles. The emoji grid, font list and colour picker are reached
 * through the static ToolViews fields and PhotoEditorActivity.textPopup, so openTextPopup has to
 * run before any of them is read.
 */
package cyborg.camera.photoeditor.copper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import cyborg.camera.photoeditor.copper.autofit.TextSticker;
import cyborg.camera.photoeditor.copper.example.other.ToolViews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The editor's text button: the add-text popup, its emoji, font and colour pickers, and the text
 * stickers that Submit puts on the photo.
 */
@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {

    PhotoEditorActivity editor;
    /**
     * Re-read on every openTextPopup, so it always points at the field of the popup just opened.
     */
    EditText field;

    @Before
    public void openEditor() throws Exception {
        editor = Screens.openEditor();
    }

    @Test
    public void submitAddsATextStickerThatTheNextTextChangesWhileActive() {
        openTextPopup();
        field.setText("Hello");
        submit();
        List<TextSticker> stickers = textStickers();
        assertEquals(1, stickers.size());
        assertEquals("Hello", label(stickers.get(0)));

        // A touch makes it the active sticker; the next text goes to it.
        Screens.tap(stickers.get(0), 60, 40);
        openTextPopup();
        field.setText("World");
        submit();
        // Still one sticker: the active one took the new text instead of a second one being added.
        assertEquals(1, textStickers().size());
        assertEquals("World", label(stickers.get(0)));
    }

    @Test
    public void fontAndColourPickersStyleTheFieldAndTheSticker() {
        openTextPopup();
        field.setText("Hello");
        submit();
        TextSticker sticker = textStickers().get(0);
        Screens.tap(sticker, 60, 40);
        openTextPopup();

        ((AdapterView<?>) ToolViews.emojiPanel.findViewById(R.id.font_list)).performItemClick(null, 0, 0);
        assertSame(field.getTypeface(), text(sticker).getTypeface());
        assertEquals(field.getTypeface(), editor.textTypeface);

        // The test assumes picker coordinates map one to one onto the pixels of the decoded
        // colormap, so the expected colour is the pixel under the finger after the move to (100,
        // 10).
        int underFinger = BitmapFactory.decodeResource(editor.getResources(), R.drawable.nko_colormap).getPixel(100, 10);
        Screens.touch(ToolViews.colorPicker, MotionEvent.ACTION_DOWN, 10, 10);
        Screens.touch(ToolViews.colorPicker, MotionEvent.ACTION_MOVE, 100, 10);
        // The alpha byte is forced to 0xFF, so even a transparent map pixel gives an opaque text
        // colour.
        assertEquals(underFinger | 0xFF000000, field.getCurrentTextColor());
        assertEquals(underFinger | 0xFF000000, text(sticker).getCurrentTextColor());

        // A drag past the map's edges takes the colour at the edge.
        Bitmap map = BitmapFactory.decodeResource(editor.getResources(), R.drawable.nko_colormap);
        // (-20, height + 20) lies outside both edges and is expected to clamp to the bottom-left
        // pixel.
        Screens.touch(ToolViews.colorPicker, MotionEvent.ACTION_MOVE, -20, map.getHeight() + 20);
        assertEquals(map.getPixel(0, map.getHeight() - 1) | 0xFF000000, field.getCurrentTextColor());
        // Only x is past the edge here: it clamps to the last column while y = 10 stays.
        Screens.touch(ToolViews.colorPicker, MotionEvent.ACTION_MOVE, map.getWidth() + 20, 10);
        assertEquals(map.getPixel(map.getWidth() - 1, 10) | 0xFF000000, text(sticker).getCurrentTextColor());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void aSizeSetWithoutAUnitIsInScaledPoints() {
        openTextPopup();
        field.setText("Hi");
        submit();
        TextView text = text(textStickers().get(0));
        // 10 sp is 20 px at xhdpi; the fit tries sizes below the one asked for.
        text.setTextSize(10);
        // Exact to 0: 19 rather than 20 shows both that the unitless 10 was doubled as sp and that
        // the fit then stepped one pixel down.
        assertEquals(19, text.getTextSize(), 0);
    }

    @Test
    public void emojiGoesInAtTheCursorAndBackspaceDeletesOneCharacter() {
        openTextPopup();
        field.setText("Hello");
        // The cursor sits after "He", so the emoji is inserted there, not appended.
        field.setSelection(2);
        ((AdapterView<?>) ToolViews.emojiPanel.findViewById(R.id.emoji_grid)).performItemClick(null, 0, 0);
        // The inserted emoji is a surrogate pair of two chars; one backspace removes both, and the
        // next removes the "e" before the cursor.
        assertEquals("He\uD83D\uDE00llo", field.getText().toString());

        View backspace = ToolViews.emojiPanel.findViewById(R.id.emoji_backspace);
        backspace.performClick();
        assertEquals("Hello", field.getText().toString());
        backspace.performClick();
        assertEquals("Hllo", field.getText().toString());
    }

    @Test
    public void deleteHandleRemovesTheStickerAndAnEmptyFieldGivesTheFallbackLabel() {
        openTextPopup();
        field.setText("Hello");
        submit();
        TextSticker sticker = textStickers().get(0);
        // Children: the text, then the resize handle and the delete handle.
        sticker.getChildAt(2).performClick();
        // Clicking the delete handle removes the TextSticker from the frame's tree.
        assertEquals(0, textStickers().size());

        openTextPopup();
        // An empty field on submit is expected to give the fallback label "ADD TEXT", not an empty
        // sticker.
        field.setText("");
        submit();
        assertEquals(1, textStickers().size());
        assertEquals("ADD TEXT", label(textStickers().get(0)));
    }

    @Test
    public void theTouchedOlderStickerIsEditedAndDeletedAlone() {
        openTextPopup();
        field.setText("First");
        submit();
        openTextPopup();
        field.setText("Second");
        submit();
        // The tree walk yields stickers in child order, so the earlier submit comes first.
        TextSticker first = textStickers().get(0);
        TextSticker second = textStickers().get(1);
        int secondColour = text(second).getCurrentTextColor();

        // Touching the older sticker makes it active, so the text, font and colour below go to it
        // alone.
        Screens.tap(first, 60, 40);
        openTextPopup();
        field.setText("Edited");
        ((AdapterView<?>) ToolViews.emojiPanel.findViewById(R.id.font_list)).performItemClick(null, 0, 0);
        Screens.touch(ToolViews.colorPicker, MotionEvent.ACTION_DOWN, 10, 10);
        Screens.touch(ToolViews.colorPicker, MotionEvent.ACTION_MOVE, 100, 10);
        submit();
        assertEquals("Edited", label(first));
        assertSame(field.getTypeface(), text(first).getTypeface());
        assertEquals(field.getCurrentTextColor(), text(first).getCurrentTextColor());
        assertEquals("Second", label(second));
        // The untouched sticker keeps its typeface and colour although the field has moved on.
        assertNotSame(field.getTypeface(), text(second).getTypeface());
        assertEquals(secondColour, text(second).getCurrentTextColor());
        assertNotEquals(secondColour, field.getCurrentTextColor());

        // Its delete handle removes just that sticker; the list then holds only the other one.
        first.getChildAt(2).performClick();
        assertEquals(Arrays.asList(second), textStickers());
    }

    @Test
    public void resizeHandleShrinksTheBoxAndTheTextIsFittedToIt() {
        openTextPopup();
        field.setText("Hello");
        submit();
        TextSticker sticker = textStickers().get(0);
        TextView text = text(sticker);
        int width = text.getWidth();
        float size = text.getTextSize();

        // Dragging the resize handle left by half the text width is expected to shrink the box by
        // that much.
        View resize = sticker.getChildAt(1);
        Screens.touch(resize, MotionEvent.ACTION_DOWN, 5, 5);
        Screens.touch(resize, MotionEvent.ACTION_MOVE, 5 - width / 2, 5);
        Screens.touch(resize, MotionEvent.ACTION_UP, 5 - width / 2, 5);
        Screens.idle(100);
        // width - width / 2 instead of width / 2 keeps odd widths exact, e.g. 151 - 75 = 76.
        assertEquals(width - width / 2, text.getWidth());
        assertTrue(text.getTextSize() < size);
        // After the fit, "Hello" has to fit inside the text's content width, padding excluded.
        assertTrue(text.getPaint().measureText("Hello") <= text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight());
    }

    private void openTextPopup() {
        editor.findViewById(R.id.selecttext).performClick();
        // textPopup is a static field, so it is read only after the click that shows the popup.
        field = (EditText) PhotoEditorActivity.textPopup.getContentView().findViewById(R.id.emojicon_edit_text);
    }

    private void submit() {
        PhotoEditorActivity.textPopup.getContentView().findViewById(R.id.submit_btn).performClick();
        // Idling lets the sticker be added and laid out before its size or text is read.
        Screens.idle(100);
    }

    private List<TextSticker> textStickers() {
        List<TextSticker> found = new ArrayList<TextSticker>();
        collect((ViewGroup) editor.findViewById(R.id.flEditor), found);
        return found;
    }

    /**
     * Recurses into nested groups but stops at a TextSticker, so its own text and handles are
     * never collected.
     */
    private static void collect(ViewGroup group, List<TextSticker> found) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextSticker) {
                found.add((TextSticker) child);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child, found);
            }
        }
    }

    private static TextView text(TextSticker sticker) {
        return (TextView) sticker.getChildAt(0);
    }

    private static String label(TextSticker sticker) {
        return text(sticker).getText().toString();
    }
}
