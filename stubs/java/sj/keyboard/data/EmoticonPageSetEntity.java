// Stand-in for XhsEmoticonsKeyboard (sj.keyboard.data.EmoticonPageSetEntity): a set of emoticons laid out
// in pages of line x row cells (the last cell of each page a delete key when setShowDelBtn(true)); a tap
// goes to the set's EmoticonClickListener with the set's action type.
package sj.keyboard.data;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.interfaces.EmoticonClickListener;

public class EmoticonPageSetEntity extends PageSetEntity {

    public static class Builder {
        private int line = 3;
        private int row = 7;
        private List<EmoticonEntity> emoticonList = new ArrayList<>();
        private boolean showDelBtn;
        private int actionType;
        private EmoticonClickListener listener;

        public Builder setLine(int line) {
            this.line = line;
            return this;
        }

        public Builder setRow(int row) {
            this.row = row;
            return this;
        }

        public Builder setEmoticonList(List<EmoticonEntity> emoticonList) {
            this.emoticonList = emoticonList;
            return this;
        }

        public Builder setShowDelBtn(boolean showDelBtn) {
            this.showDelBtn = showDelBtn;
            return this;
        }

        /** Passed to the listener with every tap, e.g. the app's Statics.EMOTICON_CLICK_TEXT. */
        public Builder setActionType(int actionType) {
            this.actionType = actionType;
            return this;
        }

        public Builder setOnEmoticonClickListener(EmoticonClickListener listener) {
            this.listener = listener;
            return this;
        }

        public EmoticonPageSetEntity build() {
            return new EmoticonPageSetEntity(this);
        }
    }

    private final int line;
    private final int row;
    private final List<EmoticonEntity> emoticons;
    private final boolean showDelBtn;
    private final int actionType;
    private final EmoticonClickListener listener;

    private EmoticonPageSetEntity(Builder builder) {
        this.line = Math.max(1, builder.line);
        this.row = Math.max(1, builder.row);
        this.emoticons = builder.emoticonList == null ? new ArrayList<EmoticonEntity>() : builder.emoticonList;
        this.showDelBtn = builder.showDelBtn;
        this.actionType = builder.actionType;
        this.listener = builder.listener;
    }

    public List<EmoticonEntity> getEmoticonList() {
        return emoticons;
    }

    private int perPage() {
        return Math.max(1, line * row - (showDelBtn ? 1 : 0));
    }

    @Override
    public int getPageCount() {
        return Math.max(1, (emoticons.size() + perPage() - 1) / perPage());
    }

    @Override
    public View instantiatePage(ViewGroup container, int pageIndex) {
        Context context = container.getContext();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        int first = pageIndex * perPage();
        int cell = 0;
        for (int l = 0; l < line; l++) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (int r = 0; r < row; r++, cell++) {
                View view;
                boolean lastCell = cell == line * row - 1;
                if (showDelBtn && lastCell) {
                    view = deleteKey(context);
                } else if (cell < perPage() && first + cell < emoticons.size()) {
                    view = emoticonView(context, emoticons.get(first + cell));
                } else {
                    view = new View(context);
                }
                rowLayout.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            page.addView(rowLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        return page;
    }

    @SuppressWarnings("unchecked")
    private View emoticonView(Context context, final EmoticonEntity emoticon) {
        View view;
        int icon = iconRes(context, emoticon.getIconUri());
        if (icon != 0) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            image.setImageResource(icon);
            view = image;
        } else {
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(22);
            text.setText(emoticon.getContent());
            view = text;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEmoticonClick(emoticon, actionType, false);
                }
            }
        });
        return view;
    }

    @SuppressWarnings("unchecked")
    private View deleteKey(Context context) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(22);
        text.setText("\u232B");
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEmoticonClick(null, actionType, true);
                }
            }
        });
        return text;
    }

    private static int iconRes(Context context, String name) {
        if (name == null || name.isEmpty()) {
            return 0;
        }
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        }
        return id;
    }
}
