/*
 * Builds a popup panel meant to sit where the soft keyboard is: an emoji grid, a backspace key, a
 * list of the font files under assets/fonts and a colour-map image, with taps forwarded to
 * listeners set after construction. The colour picker and emoji panel views are also stored in
 * ToolViews for the editor. prepareKeyboardSize installs a layout listener that infers from the
 * window's visible frame whether the keyboard is open, records its height and reports open and
 * close changes through PopupCallback. showAtBottomPending relies on that listener: without it, a
 * request made while the keyboard is closed is only remembered.
 */
package cyborg.camera.photoeditor.copper.example.other;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.io.IOException;

import cyborg.camera.photoeditor.copper.R;
import cyborg.camera.photoeditor.copper.example.emoji.Emojicon;

/**
 * Panel shown in place of the soft keyboard: emoji grid with a backspace key, font list, and a
 * colour picker under them (visible when the editor hides the emoji panel).
 */
public class EmojiKeyboardPopup extends PopupWindow {
    // A bottom inset taller than this is taken for an open keyboard.
    private static final int MIN_KEYBOARD_DP = 150;

    private final View rootView;
    private final float density;
    private final Emojicon[] emojis;
    private final String[] fonts;
    private final View emojiPanel;
    /**
     * Last measured keyboard height in pixels; zero until the keyboard has been seen open, and
     * kept after it closes.
     */
    private int keyboardHeight;
    private boolean keyboardOpen;
    /**
     * Set by showAtBottomPending while the keyboard is closed, and consumed on the next open
     * transition.
     */
    private boolean pendingOpen;
    private PopupCallback popupCallback;
    private PickerListeners.EmojiSelectedListener emojiListener;
    private PickerListeners.FontSelectedListener fontListener;
    private BackspaceListener backspaceListener;

    public interface BackspaceListener {
        void onBackspaceClicked(View v);
    }

    public interface PopupCallback {
        void onKeyboardOpen(int height);

        void onKeyboardClose();
    }

    public EmojiKeyboardPopup(View rootView, Context context) {
        super(context);
        this.rootView = rootView;
        this.density = context.getResources().getDisplayMetrics().density;
        View content = LayoutInflater.from(context).inflate(R.layout.popup_emoji_keyboard, null);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Until a keyboard has been measured.
        setHeight(dp(context.getResources().getInteger(R.integer.text_popup_height)));

        // Emoticons block U+1F600..U+1F64F, then a few more.
        int[] extra = {0x2764, 0x1F44D, 0x1F44F, 0x1F389, 0x1F525, 0x2B50, 0x1F308, 0x1F381};
        // 0x50 gives 80 slots from U+1F600 onward, plus the 8 extras, for 88 emoji in all. labels
        // keeps the same order, so one grid position indexes both arrays.
        emojis = new Emojicon[0x50 + extra.length];
        String[] labels = new String[emojis.length];
        for (int i = 0; i < emojis.length; i++) {
            // For example, i = 3 gives U+1F603, and i = 80 gives the first extra, 0x2764.
            emojis[i] = new Emojicon(i < 0x50 ? 0x1F600 + i : extra[i - 0x50]);
            labels[i] = emojis[i].getEmoji();
        }
        GridView grid = (GridView) content.findViewById(R.id.emoji_grid);
        grid.setAdapter(new ArrayAdapter<String>(context, R.layout.item_emoji, labels));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (emojiListener != null) {
                    emojiListener.onEmojiSelected(emojis[position]);
                }
            }
        });
        content.findViewById(R.id.emoji_backspace).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backspaceListener != null) {
                    backspaceListener.onBackspaceClicked(v);
                }
            }
        });

        String[] names;
        try {
            names = context.getAssets().list("fonts");
        } catch (IOException e) {
            // A failed asset listing leaves the font list empty rather than failing the popup.
            names = new String[0];
        }
        fonts = names;
        ListView fontList = (ListView) content.findViewById(R.id.font_list);
        // fonts backs both the list rows and the click lookup, so a row position maps directly to
        // its file name.
        fontList.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, fonts));
        fontList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (fontListener != null) {
                    fontListener.onFontSelected(fonts[position]);
                }
            }
        });

        // Decoded as the editor decodes its colorMap, and shown unscaled at the view's top-left,
        // so touch coordinates are colormap pixels.
        ImageView colorPicker = (ImageView) content.findViewById(R.id.color_picker);
        colorPicker.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.nko_colormap));

        emojiPanel = content.findViewById(R.id.emoji_panel);
        // These are static fields, so each new popup overwrites the previous popup's views.
        ToolViews.colorPicker = colorPicker;
        ToolViews.emojiPanel = emojiPanel;
    }

    /**
     * Watches the root view's visible frame to follow the soft keyboard.
     */
    public void prepareKeyboardSize() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                rootView.getWindowVisibleDisplayFrame(visible);
                // The inset is the root view's height minus the bottom of the visible frame. For
                // example, root 1920 and visible bottom 1200 give 720 px, which at density 3
                // exceeds dp(150) = 450 and counts as open.
                int height = rootView.getRootView().getHeight() - visible.bottom;
                boolean open = height > dp(MIN_KEYBOARD_DP);
                if (open) {
                    // Only heights taken while open are stored, so a closed keyboard's small inset
                    // never overwrites the last real height.
                    keyboardHeight = height;
                }
                // Callbacks fire only when the open state changes, not on every layout pass.
                if (open && !keyboardOpen) {
                    keyboardOpen = true;
                    if (popupCallback != null) {
                        popupCallback.onKeyboardOpen(height);
                    }
                    if (pendingOpen) {
                        pendingOpen = false;
                        // A deferred show happens after onKeyboardOpen and uses the height just
                        // stored.
                        showAtBottom();
                    }
                } else if (!open && keyboardOpen) {
                    keyboardOpen = false;
                    if (popupCallback != null) {
                        popupCallback.onKeyboardClose();
                    }
                }
            }
        });
    }

    public void setPopupCallback(PopupCallback popupCallback) {
        this.popupCallback = popupCallback;
    }

    public boolean isKeyboardOpen() {
        return keyboardOpen;
    }

    // Shows the panel over the keyboard's place, as tall as the keyboard.
    public void showAtBottom() {
        // Until a keyboard has been measured, the default height from text_popup_height stays.
        if (keyboardHeight > 0) {
            setHeight(keyboardHeight);
        }
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    // Shows the panel now if the keyboard is open, else as soon as it opens.
    public void showAtBottomPending() {
        if (keyboardOpen) {
            showAtBottom();
        } else {
            pendingOpen = true;
        }
    }

    public void setOnEmojiSelectedListener(PickerListeners.EmojiSelectedListener listener) {
        this.emojiListener = listener;
    }

    public void setOnFontSelectedListener(PickerListeners.FontSelectedListener listener) {
        this.fontListener = listener;
    }

    public void setOnPanelClickListener(View.OnClickListener listener) {
        emojiPanel.setOnClickListener(listener);
    }

    public void setOnBackspaceListener(BackspaceListener listener) {
        this.backspaceListener = listener;
    }

    /**
     * Rounds to the nearest pixel: 150 dp at density 2.625 is 393.75, so 394.
     */
    private int dp(int value) {
        return Math.round(value * density);
    }
}
