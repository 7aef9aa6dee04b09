package com.vallanex.mvpart.douxi.app.emoji;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.data.EmoticonPageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;

/**
 * The comment box's emoticon panel: two sets of Unicode emoji (faces; hands and hearts), inserted
 * into the edit text as characters, with a delete key on every page.
 */
public class SimpleCommonUtils {

    /** Action type of the emoji sets: the tapped emoticon's text goes into the edit text. */
    private static final int EMOTICON_CLICK_TEXT = 1;

    /** Faces: U+1F600 to U+1F637. */
    private static final int FACES_FIRST = 0x1F600;
    private static final int FACES_LAST = 0x1F637;

    /** Hands, hearts and a few other symbols. */
    private static final int[] XHS = {
            0x1F44D, 0x1F44E, 0x1F44C, 0x1F44F, 0x1F64F, 0x1F4AA, 0x270C, 0x1F44B, 0x1F91D, 0x1F64C,
            0x2764, 0x1F494, 0x1F495, 0x1F49D, 0x1F339, 0x1F381, 0x1F382, 0x1F389, 0x2B50, 0x1F31F,
            0x1F525, 0x1F4AF, 0x1F3B5, 0x1F3A4, 0x1F3AC, 0x1F4F7, 0x1F680, 0x1F308, 0x2600, 0x1F319
    };

    /**
     * Emoji are plain Unicode characters here, which the edit text draws itself, so it needs no
     * filter to turn codes into images.
     */
    public static void initEmoticonsEditText(EmoticonsEditText et) {
    }

    /**
     * Inserts the tapped emoticon's text at the cursor (at the end when there is none); the delete
     * key deletes the character before the cursor, as the keyboard's delete key does.
     */
    public static EmoticonClickListener getCommonEmoticonClickListener(final EmoticonsEditText editText) {
        return new EmoticonClickListener() {
            @Override
            public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
                if (isDelBtn) {
                    editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                    return;
                }
                if (o == null || actionType != EMOTICON_CLICK_TEXT) {
                    return;
                }
                String content = ((EmoticonEntity) o).getContent();
                Editable editable = editText.getText();
                int index = editText.getSelectionStart();
                if (index < 0 || index > editable.length()) {
                    editable.append(content);
                } else {
                    editable.insert(index, content);
                }
            }
        };
    }

    /** Adds the faces set, 3 lines of 7 with a delete key. */
    public static void addEmojiPageSetEntity(PageSetAdapter pageSetAdapter, Context context, EmoticonClickListener emoticonClickListener) {
        List<EmoticonEntity> emoticons = new ArrayList<>();
        for (int cp = FACES_FIRST; cp <= FACES_LAST; cp++) {
            emoticons.add(new EmoticonEntity(null, new String(Character.toChars(cp))));
        }
        pageSetAdapter.add(emoticonSet(emoticons, emoticonClickListener));
    }

    /** Adds the second set (hands, hearts, symbols), laid out like the faces. */
    public static void addXhsPageSetEntity(PageSetAdapter pageSetAdapter, Context context, EmoticonClickListener emoticonClickListener) {
        List<EmoticonEntity> emoticons = new ArrayList<>();
        for (int cp : XHS) {
            emoticons.add(new EmoticonEntity(null, new String(Character.toChars(cp))));
        }
        pageSetAdapter.add(emoticonSet(emoticons, emoticonClickListener));
    }

    private static EmoticonPageSetEntity emoticonSet(List<EmoticonEntity> emoticons, EmoticonClickListener listener) {
        return new EmoticonPageSetEntity.Builder()
                .setLine(3)
                .setRow(7)
                .setEmoticonList(emoticons)
                .setShowDelBtn(true)
                .setActionType(EMOTICON_CLICK_TEXT)
                .setOnEmoticonClickListener(listener)
                .build();
    }
}
