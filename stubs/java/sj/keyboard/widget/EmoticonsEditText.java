// Stand-in for XhsEmoticonsKeyboard (sj.keyboard.widget.EmoticonsEditText): the input that emoticons are
// typed into; a plain EditText (an emoticon is inserted as its text, e.g.
// getText().insert(getSelectionStart(), content)).
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EmoticonsEditText extends EditText {

    public EmoticonsEditText(Context context) {
        super(context);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
